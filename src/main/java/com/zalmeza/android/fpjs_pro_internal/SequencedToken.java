/*
 * Pairs a token string with a long timestamp fixed at construction. The instance getters advance
 * the static sequence and stateIndex counters. getProcessId caches android.os.Process.myPid() in a
 * public static field and asks the platform again only when callCount is a multiple of 7548467.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SequencedToken {
    private final long createdAt;
    public static int callCount;
    private final String token;
    public static int processId;
    private static int sequence;
    private static int stateIndex = 1;

    public SequencedToken(String str, long time) {
        this.token = str;
        this.createdAt = time;
    }

    public final String getToken() {
        int observed = 2;
        int check = observed % observed;
        int value = sequence;
        // ((value | 81) << 1) - (value ^ 81) is sequence + 81. stateIndex is then replaced by
        // (sequence + 57) % 128.
        int mixed = ((value | 81) << 1) - (value ^ 81);
        stateIndex = mixed % 128;
        if (mixed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String token = this.token;
        value += 57;
        stateIndex = value % 128;
        if (value % 2 == 0) {
            observed = 46 / 0;
        }
        return token;
    }

    public final long getCreatedAt() {
        int observed = 2;
        int check = observed % observed;
        int value = sequence;
        int mixed = ((value | 83) << 1) - (value ^ 83);
        // stateIndex takes (sequence + 83) % 128, then sequence moves 53 past it. Sequence 0 gives
        // stateIndex 83 and sequence 136 % 128 = 8.
        int state = stateIndex = mixed % 128;
        int parity = mixed % 2;
        long createdAt = this.createdAt;
        int next = state + 53;
        sequence = next % 128;
        int nextParity = next % 2;
        return createdAt;
    }

    public static int getProcessId() {
        int count = callCount;
        // The count before the increment decides. Call 0 fetches the pid, and calls 7548467,
        // 15096934 and so on refresh it. In between, the cached processId is returned.
        int remainder = count % 7548467;
        callCount = count + 1;
        return remainder == 0 ? SequencedToken.processId = android.os.Process.myPid() : SequencedToken.processId;
    }
}
