/*
 * Wraps one string fixed at construction; getValue returns it as an Object through the private
 * getText. ServiceLocator.getTextPayload fills it from tokenSource.getId().
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringPayload extends DecoderBase {
    private static int counter = 1;
    private static int seed = 0;
    /**
     * Set once by the constructor and never reassigned.
     */
    private final String text;

    @Override
    public final Object getValue() {
        int i2 = 2 % 2;
        int i3 = ((seed | 99) << 1) - (seed ^ 99);
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? '[' : ';') != ';') {
            return getText();
        }
        Object text = getText();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * The superclass gets null; the value lives in text.
     */
    public StringPayload(String str) {
        super(null);
        this.text = str;
    }

    private String getText() {
        String str;
        int i2 = 2 % 2;
        int i3 = ((counter | 61) << 1) - (counter ^ 61);
        seed = i3 % 128;
        boolean z = i3 % 2 != 0;
        String str2 = this.text;
        if (!z) {
            str = str2;
        } else {
            str = str2;
            int i4 = 18 / 0;
        }
        int i5 = counter;
        int i6 = i5 + 105;
        seed = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }
}
