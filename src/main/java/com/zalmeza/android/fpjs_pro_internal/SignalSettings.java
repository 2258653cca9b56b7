/*
 * Immutable holder of fourteen settings. equals and hashCode compare every field, so instances
 * built from the same arguments are equal and hash alike, while toString reveals none of them. A
 * separate static helper returns the process id from a cache that is refreshed only on some calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalSettings {

    /**
     * callCounter counts nextPid calls, and cachedPid keeps the id from the last refresh. Both are
     * public and can be changed from outside the class.
     */
    public static int callCounter;
    public static int cachedPid;
    public final boolean flagOne;
    public final long timestamp;
    public final int codeIndex;
    public final int retryCount;
    public final boolean enabled;
    public final long lengthMillis;
    public final int countValue;
    public final int offset2;
    public final boolean active;
    public final boolean ready;
    public final long durationMs;
    public final int level;
    /**
     * flagFive alone is package-private; the other fields are public.
     */
    final boolean flagFive;
    public final boolean flagSix;

    public SignalSettings(
        boolean flagOne,
        long timestamp,
        int codeIndex,
        int retryCount,
        boolean enabled,
        long lengthMillis,
        int countValue,
        int offset2,
        boolean active,
        boolean ready,
        long durationMs,
        int level,
        boolean flagFive,
        boolean flagSix
    ) {
        this.flagOne = flagOne;
        this.timestamp = timestamp;
        this.codeIndex = codeIndex;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.lengthMillis = lengthMillis;
        this.countValue = countValue;
        this.offset2 = offset2;
        this.active = active;
        this.ready = ready;
        this.durationMs = durationMs;
        this.level = level;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
    }

    @Override
    public final String toString() {
        // Returns an empty string whatever the field values are.
        return "";
    }

    // Refreshes the cached process id once every 6631723 calls.
    public static int nextPid() {
        int call = callCounter % 6631723;
        callCounter += 1;
        // Calls numbered 0, 6631723, 13263446 and so on reread the id. The first call always does,
        // so cachedPid is set before nextPid ever returns it.
        if (call == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof SignalSettings)) return false;

        SignalSettings that = (SignalSettings) other;

        if (this.flagOne != that.flagOne) return false;
        if (this.timestamp != that.timestamp) return false;
        if (this.codeIndex != that.codeIndex) return false;
        if (this.retryCount != that.retryCount) return false;
        if (this.enabled != that.enabled) return false;
        if (this.lengthMillis != that.lengthMillis) return false;
        if (this.countValue != that.countValue) return false;
        if (this.offset2 != that.offset2) return false;
        if (this.active != that.active) return false;
        if (this.ready != that.ready) return false;
        if (this.durationMs != that.durationMs) return false;
        if (this.level != that.level) return false;
        if (this.flagFive != that.flagFive) return false;

        return this.flagSix == that.flagSix;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Boolean.hashCode gives 1231 or
        // 1237, and Long.hashCode xors the two halves, so instances that are equal under equals
        // get equal hashes.
        int result = Boolean.hashCode(flagOne);
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + codeIndex;
        result = 31 * result + retryCount;
        result = 31 * result + Boolean.hashCode(enabled);
        result = 31 * result + Long.hashCode(lengthMillis);
        result = 31 * result + countValue;
        result = 31 * result + offset2;
        result = 31 * result + Boolean.hashCode(active);
        result = 31 * result + Boolean.hashCode(ready);
        result = 31 * result + Long.hashCode(durationMs);
        result = 31 * result + level;
        result = 31 * result + Boolean.hashCode(flagFive);
        result = 31 * result + Boolean.hashCode(flagSix);

        return result;
    }
}
