package com.zalmeza.android.fpjs_pro_internal;

public final class SeedStateInit {
    // Expands a 64-bit seed into four state words using the Mersenne Twister initialization multiplier
    static long[] createSeedState(int seed_hi, int seed_lo) {
        long[] state = new long[4];
        // Masking both halves keeps a negative seed_lo from sign-extending over the high 32 bits.
        state[0] = (((long) seed_hi & 0xFFFFFFFFL) << 32) | ((long) seed_lo & 0xFFFFFFFFL);
        for (int i = 1; i < 4; i++) {
            long prev = state[i - 1];
            state[i] = (1812433253L * (prev ^ (prev >> 30)) + i);
        }
        return state;
    }
}
