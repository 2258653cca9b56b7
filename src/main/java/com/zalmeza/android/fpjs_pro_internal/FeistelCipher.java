/*
 * Runs a Feistel network over one 64-bit block held as two ints, using a caller-supplied subkey
 * array and four S-boxes, and writes the two result halves into a two-element output array.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FeistelCipher {
    public static void encryptBlocks(
            int v0,
            int v1,
            boolean decrypt,
            int iterations,
            int[] subKeyRef,
            int[][] sBoxesRef,
            int[] outputArrayRef
    ) {
        // When decrypt is false the subkeys are used last-to-first, and the second reversal puts
        // the caller's array back in its original order.
        if (!decrypt) reverseInPlace(subKeyRef);

        // iterations must not exceed subKeyRef.length, and the array needs at least two entries
        // for the final XORs.
        for (int i = 0; i < iterations; i++) {
            int mixed = v0 ^ subKeyRef[i];
            v0 = v1 ^ roundFunction(mixed, sBoxesRef);
            v1 = mixed;
        }
        // The last two subkeys are XORed into the halves after the rounds, whatever iterations is.
        int encryptedV0 = v0 ^ subKeyRef[subKeyRef.length - 2];
        int encryptedV1 = v1 ^ subKeyRef[subKeyRef.length - 1];

        if (!decrypt) reverseInPlace(subKeyRef);

        // The halves are written swapped, which undoes the swap left by the final round.
        outputArrayRef[0] = encryptedV1;
        outputArrayRef[1] = encryptedV0;
    }

    private static void reverseInPlace(int[] arrayRef) {
        for (int i = 0; i < arrayRef.length / 2; i++) {
            int temp = arrayRef[i];
            arrayRef[i] = arrayRef[arrayRef.length - i - 1];
            arrayRef[arrayRef.length - i - 1] = temp;
        }
    }

    private static int roundFunction(int x, int[][] sBoxesRef) {
        // x >>> 24 already lies in 0..255, so only the lower bytes need masking; each S-box needs
        // at least 256 entries.
        int a = sBoxesRef[0][x >>> 24];
        int b = sBoxesRef[1][x >>> 16 & 255];
        int c = sBoxesRef[2][x >>> 8 & 255];
        int d = sBoxesRef[3][x & 255];
        return ((a + b) ^ c) + d;
    }
}
