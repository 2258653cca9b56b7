/*
 * Wraps a list of InputDeviceData and returns it as an Object from getValue, which reads it
 * through the private getItems. ServiceLocator.getClock fills it from an ItemProvider.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListPayload extends DecoderBase {
    private static int stateE = 1;
    private static int stateD = 0;
    /**
     * Stores the caller's list reference; this class makes no copy.
     */
    private final List<InputDeviceData> items;

    @Override
    public final Object getValue() {
        int i2 = 2 % 2;
        int i3 = stateE;
        stateD = ((i3 ^ 105) + ((i3 & 105) << 1)) % 128;
        List<InputDeviceData> items = getItems();
        int i5 = stateE;
        int i6 = ((i5 | 117) << 1) - (i5 ^ 117);
        stateD = i6 % 128;
        if (i6 % 2 != 0) {
            int i4 = 12 / 0;
        }
        return items;
    }

    public ListPayload(List<InputDeviceData> list) {
        super(null);
        this.items = list;
    }

    private List<InputDeviceData> getItems() {
        int i2 = 2 % 2;
        int i3 = stateD;
        stateE = ((i3 & 59) + (i3 | 59)) % 128;
        List<InputDeviceData> list = this.items;
        stateE = ((i3 & 75) + (i3 | 75)) % 128;
        return list;
    }
}
