/*
 * Makes a BaseProbe holding a Boolean, plus a sampled thread-id reader.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ThreadIdProbe extends BaseProbe {
    public static int callCount = 0;
    public static int threadIdCache = 0;

    /**
     * Stores the Boolean under the BooleanEntry key; the thread id plays no part here.
     */
    public ThreadIdProbe(Boolean bool, BaseProbe.EntryKind entryKind) {
        super(Constants.BooleanEntry.INSTANCE.getKey(), bool, entryKind);
    }

    /**
     * Reads the thread id only when callCount is a multiple of 9222197. The first call fills
     * threadIdCache; later calls return that cached id, even when made from other threads, until
     * the next multiple.
     */
    public static int getThreadId() {
        int iMyTid;
        int i2 = callCount;
        boolean z = i2 % 9222197 == 0;
        callCount = i2 + 1;
        if (z) {
            iMyTid = android.os.Process.myTid();
            threadIdCache = iMyTid;
        } else {
            iMyTid = threadIdCache;
        }
        return iMyTid;
    }
}
