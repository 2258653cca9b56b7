/*
 * Wraps one int fixed at construction and returns it boxed as an Integer from getValue.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntPayload extends DecoderBase {
    private static int seed = 0;
    private static int counter = 1;
    /**
     * Never changes after the constructor sets it.
     */
    private final int intValue;

    @Override
    public final Object getValue() {
        int i2 = 2 % 2;
        int i3 = seed;
        int i4 = ((i3 | 57) << 1) - (i3 ^ 57);
        counter = i4 % 128;
        Integer intValue = getIntValue();
        int i5 = counter;
        int i6 = ((i5 | 51) << 1) - (i5 ^ 51);
        seed = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 91 / 0;
        }
        return intValue;
    }

    public IntPayload(int i2) {
        super(null);
        this.intValue = i2;
    }

    /**
     * Boxes the primitive field, so getValue can return it as an Object.
     */
    private Integer getIntValue() {
        int i2 = 2 % 2;
        int i3 = seed;
        counter = ((i3 ^ 47) + ((i3 & 47) << 1)) % 128;
        Integer num = this.intValue;
        int i5 = seed;
        counter = ((i5 & 17) + (i5 | 17)) % 128;
        return num;
    }
}
