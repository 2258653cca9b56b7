/*
 * Holds one string and hands it back as an Object through getValue, which reads it through the
 * private getText. Separately, the static getCpuTime samples the process's elapsed CPU time only
 * now and then and returns a cached value in between. The two parts share no state: the string
 * payload never reads callCount or cpuTimeCache.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CpuTimePayload extends DecoderBase {
    public static int callCount = 0;
    public static int cpuTimeCache = 0;
    private static int index = 1;
    private static int seed;
    /**
     * Set once by the constructor; getText reads it without changing it.
     */
    private final String text;

    @Override
    public final Object getValue() {
        int i2 = 2 % 2;
        int i3 = index;
        int i4 = ((i3 | 47) << 1) - (i3 ^ 47);
        seed = i4 % 128;
        boolean z = i4 % 2 != 0;
        String text = getText();
        if (z) {
            int i5 = 59 / 0;
        }
        int i6 = seed;
        index = ((i6 & 19) + (i6 | 19)) % 128;
        return text;
    }

    /**
     * The superclass gets null; this class keeps its own value in text.
     */
    public CpuTimePayload(String str) {
        super(null);
        this.text = str;
    }

    private String getText() {
        int i2 = 2 % 2;
        int i3 = ((seed | 37) << 1) - (seed ^ 37);
        int i5 = i3 % 128;
        index = i5;
        boolean z = i3 % 2 == 0;
        String str = this.text;
        if (z) {
            int i4 = 84 / 0;
        }
        seed = (i5 + 35) % 128;
        return str;
    }

    /**
     * Reads the CPU time only when callCount is a multiple of 6954374. The first call (count 0)
     * samples it, calls 1 to 6954373 return the cached value, and call 6954374 samples it again.
     * Casting the long millisecond count to int keeps its low 32 bits.
     */
    public static int getCpuTime() {
        int i2;
        int i3 = callCount;
        // Tested before the increment, so the very first call always fills the cache.
        boolean z = i3 % 6954374 == 0;
        callCount = i3 + 1;
        if (z) {
            i2 = (int) android.os.Process.getElapsedCpuTime();
            cpuTimeCache = i2;
        } else {
            i2 = cpuTimeCache;
        }
        return i2;
    }
}
