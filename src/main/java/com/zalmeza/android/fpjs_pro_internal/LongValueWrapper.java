/*
 * Holds one long and exposes it boxed as a Long through getValue, passing null to the DecoderBase
 * constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongValueWrapper extends DecoderBase {
    private final long value;

    /**
     * Sets lastBoxCount to (state + 71) mod 128, then boxes value with Long.valueOf.
     */
    private Long boxValue() {
        int s = state;
        int a = 2 % 2;
        int d = s + 71;
        lastBoxCount = d % 128;
        if (d % 2 != 0) {
            Long k = Long.valueOf(this.value);
            Object obj = null;
            obj.hashCode();
            throw null;
        } else {
            return Long.valueOf(this.value);
        }
    }

    public LongValueWrapper(long j) {
        super(null);
        this.value = j;
    }
    public static int wrapCounter;
    public static int boxCount;
    private static int state = 1;

    /**
     * Caches Runtime.totalMemory() truncated to int and refreshes it when wrapCounter is a
     * multiple of 7692902, starting with the first call.
     */
    public static int nextBoxCount() {
        int i = wrapCounter % 7692902;
        wrapCounter = wrapCounter + 1;
        if (i != 0) {
            return boxCount;
        }
        boxCount = (int) Runtime.getRuntime().totalMemory();
        return boxCount;
    }

    /**
     * Sets lastBoxCount to (state + 51) mod 128 and branches on its parity before returning
     * boxValue's result.
     */
    @Override
    public Object getValue() {
        int s = state;
        int a = (s ^ 51);
        int b = (s & 51);
        int c = (b << 1);
        int d = (a + c);
        int e = d % 128;
        lastBoxCount = e;
        int f = d % 2;
        if (f != 0) {
            Long l = boxValue();
            Object o = null;
            o.hashCode();
            throw null;
        } else {
            return boxValue();
        }
    }
    private static int lastBoxCount;
}
