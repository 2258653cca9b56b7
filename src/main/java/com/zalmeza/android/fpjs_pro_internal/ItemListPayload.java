/*
 * Wraps a list of ItemEntry values and returns it from getValue, which reads it through the
 * private getItems. The static getTotalMemory samples the JVM heap size only now and then and
 * keeps the last sample in totalMemory. The list part and the memory part share no fields.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ItemListPayload extends DecoderBase {
    public static int callCount = 0;
    public static int totalMemory = 0;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Stores the caller's list reference as given; this class does not copy it.
     */
    private final List<ItemEntry> items;

    @Override
    public final Object getValue() {
        int i2 = 2 % 2;
        int i3 = stateA;
        stateB = ((i3 ^ 61) + ((i3 & 61) << 1)) % 128;
        List<ItemEntry> items = getItems();
        int i4 = stateA;
        stateB = (((i4 | 49) << 1) - (i4 ^ 49)) % 128;
        return items;
    }

    public ItemListPayload(List<ItemEntry> list) {
        super(null);
        this.items = list;
    }

    private List<ItemEntry> getItems() {
        int i2 = 2 % 2;
        int i3 = stateA + 107;
        int i4 = stateB = i3 % 128;
        List<ItemEntry> list = this.items;
        stateA = (i4 + 67) % 128;
        return list;
    }

    /**
     * Samples Runtime.totalMemory() only when callCount is a multiple of 9847034: the first call,
     * then the 9847034th, and so on. Other calls return the stored totalMemory. The cast to int
     * keeps only the low 32 bits of the byte count.
     */
    public static int getTotalMemory() {
        int i2 = callCount;
        boolean z = i2 % 9847034 == 0;
        callCount = i2 + 1;
        if (z) {
            totalMemory = (int) Runtime.getRuntime().totalMemory();
        }
        return totalMemory;
    }
}
