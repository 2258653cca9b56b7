/*
 * Two static helpers: an in-place reversal of an int array, and a 32-bit mixing function built
 * from lookups into four shared substitution boxes.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BitUtils {
    public int first;
    public int second;
    public int third;

    public static void reverseArray(int[] iArr) {
        // Swaps mirrored pairs up to the midpoint. With an odd length the middle element stays
        // put, and an empty array is left unchanged.
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    // Blowfish-style round function over the four 256-entry substitution boxes.
    public static int mixByte(int i) {
        SBoxTable table = SBoxTable.INSTANCE;
        // Bytes of i from high to low index boxes 0 to 3; the result is ((S0+S1)^S2)+S3 with int
        // wraparound.
        return ((table.boxes[0][(i >>> 24) & 255] + table.boxes[1][(i >>> 16) & 255]) ^ table.boxes[2][(i >>> 8) & 255]) + table.boxes[3][i & 255];
    }
}
