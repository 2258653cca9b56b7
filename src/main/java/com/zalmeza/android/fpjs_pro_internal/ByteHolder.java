/*
 * Holds a byte array passed in at construction and returns it through a single getter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class ByteHolder {
    private static int sequence = 1;
    private final byte[] data;
    private static int cycle;

    public ByteHolder(byte[] bytes) {
        this.data = bytes;
    }

    /**
     * Returns the stored array itself, not a copy, and advances the shared static counters on the
     * way.
     */
    public final byte[] getData() {
        int i = 2 % 2;
        int current = cycle;
        int result = current + 97;
        sequence = result % 128;
        int remainder = result % 2;
        byte[] data = this.data;
        int result2 = current + 17;
        sequence = result2 % 128;
        int remainder2 = result2 % 2;
        return data;
    }
}
