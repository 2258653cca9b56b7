/*
 * Pairs a name with a value string and exposes only the value. It also offers a static heap-limit
 * reading that is taken from Runtime on some calls only and otherwise served from a public static
 * cache.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class NamedValue2 {
    private static int branchState;
    private static int branchSeed = 1;
    public static int callCounter;
    public static int cachedMemory;

    private final String name;
    private final String value;

    public NamedValue2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getValue() {
        int unused = 2 % 2;
        int seed = branchSeed;
        // Branch counter; the odd path is never taken in practice.
        int next = (seed ^ 0x69) + ((seed & 0x69) << 1);
        // Xor plus twice the and equals seed + 105. branchSeed is never reassigned in this class
        // and starts at 1, so next is 106, which is even, and the value is returned.
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    // Refreshes the cached max heap size once every 6128590 calls.
    public static int getMaxMemory() {
        int call = callCounter % 6128590;
        callCounter += 1;
        boolean useCached = call != 0;

        if (!useCached) {
            // The long from maxMemory is narrowed to int, keeping only its low 32 bits. The first
            // call, with callCounter at 0, always performs this read.
            cachedMemory = (int)Runtime.getRuntime().maxMemory();
        }

        return cachedMemory;
    }
}
