/*
 * Probe holding a JSON value and entry kind under the constant entries key, plus a cached uptime
 * value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

public final class EntriesProbe extends BaseProbe {

    public EntriesProbe(String jsonValue, EntryKind entryKind) {
        super(Constants.ENTRIES.INSTANCE.key(), jsonValue, entryKind);
    }
    public static int callCount;

    public static int cachedUptime;

    /**
     * Returns uptimeMillis truncated to int, refreshed once every 7995436 calls.
     */
    public static int currentUptime() {
        int i = callCount % 7995436;
        callCount = callCount + 1;
        if (i != 0) {
            return cachedUptime;
        }
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }

}
