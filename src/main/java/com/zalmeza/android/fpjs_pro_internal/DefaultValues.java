/*
 * Supplies a default value: getDefaultValue returns the empty string on every call, and its only
 * other effect is rewriting the static branchState counter modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DefaultValues {
    private static int branchState;
    private static int branchSeed = 1;

    public static final String getDefaultValue() {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 107;
        branchState = step % 128;
        int parity = step % 2;
        int next = seed + 71;
        branchState = next % 128;
        int nextParity = next % 2;
        return "";
    }
}
