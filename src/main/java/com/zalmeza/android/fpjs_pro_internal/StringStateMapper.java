package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

/**
 * Maps a string to an entry kind depending on whether it is empty.
 */
public final class StringStateMapper {

    public static int callIndex;

    public static int cachedUid;

    /**
     * Returns ContextType if the string is not null or empty, Empty otherwise
     */
    public static final BaseProbe.EntryKind toState(String firstEntry) {
        String input = firstEntry;
        return (input == null || input.length() == 0) ? BaseProbe.EntryKind.Empty.INSTANCE : BaseProbe.EntryKind.ContextType.INSTANCE;
    }

    public static int currentUid() {
        boolean isWrapAround = (callIndex % 8244615) == 0;
        callIndex++;
        if (!isWrapAround) {
            return cachedUid;
        }
        int currentUid = Process.myUid();
        cachedUid = currentUid;
        return currentUid;
    }
}
