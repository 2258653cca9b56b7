/*
 * Holds one string and returns it as DecoderBase's Object value through getText. Both methods
 * write the static stateValue on every call, from counterA, which this class never changes.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringSupplier extends DecoderBase {
    private static int counterA = 1;
    private static int stateValue;
    private final String text;

    @Override
    public final Object getValue() {
        int unused = 2 % 2;
        int current = counterA;
        // Branch counters; the odd path is never taken in practice.
        int next = ((current | 0x63) << 1) - (current ^ 0x63);
        // The or-shift-minus-xor form equals counterA + 99. Since counterA stays 1, next is always
        // 100, which is even, so the text is returned.
        stateValue = next % 128;
        if (next % 2 != 0) {
            getText();
            ((Object) null).hashCode();
            throw null;
        }
        String value = getText();
        int current2 = counterA;
        // And plus or equals counterA + 63, which is 64 here.
        int next2 = (current2 & 0x3f) + (current2 | 0x3f);
        stateValue = next2 % 128;
        int parity = next2 % 2;
        return value;
    }

    public StringSupplier(String text) {
        super(null);
        this.text = text;
    }

    private String getText() {
        int unused = 2 % 2;
        int current = counterA;
        // From counterA 1 these steps give 84 and 82, both even, and stateValue ends at 82.
        int next = current + 83;
        stateValue = next % 128;
        int parity = next % 2;
        String value = this.text;
        int next2 = current + 81;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }
}
