/*
 * Pairs two strings fixed at construction and reads them back. Each read also moves the static
 * position counter, which is derived from counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SensorInfo {
    private final String first;
    private static int counter = 1;
    private static int position;
    private final String second;

    public SensorInfo(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public final String readFirst() {
        int mod = 2;
        int ok = mod % mod;
        // position becomes (counter + 101) % 128. counter itself is never written by this class.
        int next = counter + 101;
        position = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.first;
    }

    public final String getSecond() {
        int mod = 2;
        int ok = mod % mod;
        int current = counter;
        // (current & 69) + (current | 69) is counter + 69. position is then overwritten with
        // counter + 15, both taken from the same counter value.
        int mixed = (current & 69) + (current | 69);
        position = mixed % 128;
        int parity = mixed % 2;
        String second = this.second;
        int next = (current & 15) + (current | 15);
        position = next % 128;
        if (next % 2 != 0) {
            mod = 7 / 0;
        }
        return second;
    }
}
