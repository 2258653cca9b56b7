/*
 * Wraps one list of SensorInfo so that DecoderBase's getValue can return it as a plain Object.
 * getValue fetches the list through getItems. Both methods update the two static counters on every
 * call, so those counters are shared by all instances.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ItemListSupplier extends DecoderBase {
    private static int counterA = 1;
    private static int stateValue;
    private final List<SensorInfo> items;

    @Override
    public final Object getValue() {
        int unused = 2 % 2;
        int state = stateValue;
        // Branch counters; the odd path is never taken in practice.
        int next = (state ^ 0x17) + ((state & 0x17) << 1);
        // Adding the xor to twice the and gives the plain sum, so next is stateValue + 23; from
        // the initial 0 that is 23.
        counterA = next % 128;
        int parity = next % 2;
        List<SensorInfo> list = getItems();
        int next2 = counterA + 77;
        stateValue = next2 % 128;
        if (next2 % 2 != 0) {
            int crash = 64 / 0;
        }
        return list;
    }

    public ItemListSupplier(List<SensorInfo> items) {
        super(null);
        this.items = items;
    }

    private List<SensorInfo> getItems() {
        int unused = 2 % 2;
        // From stateValue 0, next is 65, which is odd, so the list reference given to the
        // constructor is returned unchanged.
        int next = stateValue + 65;
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.items;
    }
}
