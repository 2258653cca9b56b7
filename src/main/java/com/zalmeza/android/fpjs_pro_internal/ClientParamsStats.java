/*
 * Computes two figures over a list of ClientParams: how many entries have a non-null token, and
 * the timestamp minus offset of the entry with the greatest timestamp. The long-valued entry
 * points wrap the list in a one-element Object array and pass it to dispatch, along with four
 * values from DispatchKeys.next(). dispatch folds its arguments into one int and runs either
 * maxRecordDelta or maxDeltaLong, and maxDeltaLong dispatches once more. Nearly every path steps
 * the shared static state and lastState counters and branches on their parity, so each call
 * changes static state that later calls read.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

public final class ClientParamsStats {
    // Counters that drive the opaque branch conditions below.
    private static int state = 1;
    /**
     * Each step sets one of state and lastState to the other plus a small constant, mod 128, so
     * both stay within 0..127. The bitwise forms (x ^ m) + ((x & m) << 1), ((x | m) << 1) - (x ^
     * m) and (x & m) + (x | m) all equal x + m.
     */
    private static int lastState;

    /**
     * Counts nextSeed calls; its remainder modulo 6992407 decides when seed is redrawn.
     */
    public static int callCount;

    public static int seed;

    /**
     * The four DispatchKeys.next() values are drawn in the order mask, jitter, salt, noise. The
     * Long that dispatch returns is unboxed, so dispatch must yield a Long here.
     */
    public static final long maxDelta(List<ClientParams> paramsList) {
        Object[] args = {paramsList};
        int mask = DispatchKeys.next();
        int jitter = DispatchKeys.next();
        int salt = DispatchKeys.next();
        return ((Long) dispatch(1052230122, args, -1052230121, DispatchKeys.next(), jitter, mask, salt)).longValue();
    }

    /**
     * Takes the element with the largest timestamp (a missing timestamp counts as 0) and returns
     * its timestamp minus its offset. Returns 0 if the list is empty or either value is missing.
     */
    private static final long maxDeltaInternal(List<ClientParams> paramsList) {
        Object[] args = {paramsList};
        int mask = DispatchKeys.next();
        int jitter = DispatchKeys.next();
        int salt = DispatchKeys.next();
        return ((Long) dispatch(1092981938, args, -1092981938, DispatchKeys.next(), jitter, mask, salt)).longValue();
    }

    /**
     * Returns a cached random int and draws a new one when callCount is a multiple of 6992407
     * before the increment. The first call (callCount 0) draws, the next 6992406 calls return the
     * same seed, and the call made with callCount 6992407 draws again.
     */
    public static int nextSeed() {
        int i = callCount % 6992407;
        callCount = callCount + 1;
        if (i != 0) {
            return seed;
        }
        seed = new Random().nextInt();
        return seed;
    }

    /**
     * Returns the token count from countNonNull; the arithmetic around it only advances lastState
     * from state.
     */
    public static final int countItems(List<ClientParams> list) {
        int zero = 2 % 2;
        int step = state + 55;
        lastState = step % 128;
        if (step % 2 != 0) {
            countNonNull(list);
            throw null;
        }
        int count = countNonNull(list);
        int current = state;
        int next = ((current | 0x4b) << 1) - (current ^ 0x4b);
        lastState = next % 128;
        int parity = next % 2;
        return count;
    }


    // Picks the implementation to run from the mixed selector arguments.
    public static Object dispatch(int selector, Object[] args, int complement, int noise, int jitter, int mask, int salt) {
        int notSelector = ~selector;
        int notComplement = ~complement;
        int notMask = ~mask;
        int neitherBits = ~(mask | complement);
        int firstBits = ~(notSelector | notComplement | notMask) | ~(selector | complement) | neitherBits;
        int secondBits = ~(notSelector | complement);
        int thirdBits = neitherBits | (notSelector | ~(notComplement | notMask));
        int linear = selector + complement + jitter + 1349231875 * salt + 1735201104 * noise;
        int linearSquared = linear * linear;
        int inner = selector * 236314795 - 374860141 + complement * 236313123 + firstBits * -836 + secondBits * -836
                + thirdBits * 836 + jitter * 236313959 + salt * -66979019 + noise * -1872492752
                + linearSquared * -417333248;
        int finalized = -413510627 * selector + 1558183936 + 237349861 * complement + firstBits * 325430244
                + 325430244 * secondBits + -325430244 * thirdBits + -88080384 * jitter + -1337982976 * salt
                + 469762048 * noise + 1272971264 * linearSquared + inner * inner * 639631360;
        // A mixed value other than 1 runs the max-timestamp search directly; exactly 1 runs
        // maxDeltaLong, which dispatches again with the selector pair that maxDeltaInternal uses.
        if (finalized != 1) {
            return maxRecordDelta(args);
        }
        return maxDeltaLong(args);
    }
    
    /**
     * Counts the elements whose getToken() is non-null. An empty Collection returns 0 at once;
     * otherwise the method walks the iterator.
     */
    private static final int countNonNull(List<ClientParams> list) {
        int zero = 2 % 2;
        Iterable<ClientParams> iterable = list;
        if (iterable instanceof Collection) {
            int last = lastState;
            int step = (last ^ 0x2d) + ((last & 0x2d) << 1);
            state = step % 128;
            if (step % 2 == 0) {
                ((Collection) iterable).isEmpty();
                throw null;
            }
            if (((Collection) iterable).isEmpty()) {
                return 0;
            }
        }
        Iterator<ClientParams> iterator = iterable.iterator();
        int last = lastState;
        int step = ((last | 0x17) << 1) - (last ^ 0x17);
        state = step % 128;
        int parity = step % 2;
        int count = 0;
        while (iterator.hasNext()) {
            int loopLast = lastState;
            int loopStep = (loopLast & 0x77) + (loopLast | 0x77);
            state = loopStep % 128;
            int loopParity = loopStep % 2;
            int matched;
            // Both branches call DispatchKeys.next() twice, so the shared key sequence advances by
            // two per element whether or not the token is set.
            if (iterator.next().getToken() != null) {
                int current = state;
                int tokenStep = (current & 0x3d) + (current | 0x3d);
                lastState = tokenStep % 128;
                int tokenParity = tokenStep % 2;
                DispatchKeys.next();
                DispatchKeys.next();
                matched = 1;
            } else {
                DispatchKeys.next();
                DispatchKeys.next();
                matched = 0;
            }
            if (matched != 0) {
                int current = state;
                int countStep = ((current | 0x21) << 1) - (current ^ 0x21);
                lastState = countStep % 128;
                if (countStep % 2 != 0) {
                    count += 44;
                    if (count >= 0) {
                        continue;
                    }
                } else {
                    // These two lines add exactly one: added is count + 127, and (added & ~0x7d) +
                    // (added | 0xffffff82) equals added - 126. For count 3 that gives 130 and then
                    // 4.
                    int added = (count & 0x7f) + (count | 0x7f);
                    count = (added & ~0x7d) + (added | 0xffffff82);
                    if (count >= 0) {
                        continue;
                    }
                }
                // Reached when an addition wraps count below zero; the Kotlin helper throws
                // instead of returning a wrapped count.
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }


    /**
     * Unpacks the list from args and runs the max-timestamp computation through dispatch again,
     * with the same selector pair as maxDeltaInternal, and returns the boxed Long.
     */
    private static Object maxDeltaLong(Object[] args) {
        List<ClientParams> list = (List<ClientParams>) args[0];
        int zero = 2 % 2;
        int current = state;
        int next = (current ^ 3) + ((current & 3) << 1);
        lastState = next % 128;
        long result;
        if (next % 2 != 0) {
            Object[] forwarded = {list};
            int mask = DispatchKeys.next();
            int jitter = DispatchKeys.next();
            int salt = DispatchKeys.next();
            result = ((Long) dispatch(1092981938, forwarded, -1092981938, DispatchKeys.next(), jitter, mask, salt)).longValue();
            int crash = 61 / 0;
        } else {
            Object[] forwarded = {list};
            int mask = DispatchKeys.next();
            int jitter = DispatchKeys.next();
            int salt = DispatchKeys.next();
            result = ((Long) dispatch(1092981938, forwarded, -1092981938, DispatchKeys.next(), jitter, mask, salt)).longValue();
        }
        return result;
    }


    /**
     * Performs the scan described on maxDeltaInternal in a single pass over the iterator and
     * returns the result boxed as a Long.
     */
    private static Object maxRecordDelta(Object[] args) {
        List<ClientParams> list = (List<ClientParams>) args[0];
        int zero = 2 % 2;
        int current = state;
        int next = (current ^ 1) + ((current & 1) << 1);
        lastState = next % 128;
        int parity = next % 2;
        Number delta = null;
        if (parity != 0) {
            list.iterator().hasNext();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator<ClientParams> iterator = list.iterator();
        Object best;
        if (!iterator.hasNext()) {
            int last = lastState;
            int step = ((last | 0x33) << 1) - (last ^ 0x33);
            state = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            best = null;
        } else {
            best = iterator.next();
            // A one-element list skips the loop, and that element is used whatever its timestamp.
            if (iterator.hasNext()) {
                Number bestTimestamp = ((ClientParams) best).timestamp;
                long bestTs;
                if (bestTimestamp != null) {
                    int last = lastState;
                    int step = ((last | 0x29) << 1) - (last ^ 0x29);
                    state = step % 128;
                    if (step % 2 == 0) {
                        bestTs = bestTimestamp.longValue();
                        int crash = 22 / 0;
                    } else {
                        bestTs = bestTimestamp.longValue();
                    }
                } else {
                    // A missing timestamp ranks as 0 here and in the loop, so an entry with a
                    // negative timestamp loses to one with no timestamp.
                    bestTs = 0L;
                }
                do {
                    Object candidate = iterator.next();
                    Number timestamp = ((ClientParams) candidate).timestamp;
                    long ts;
                    if (timestamp != null) {
                        ts = timestamp.longValue();
                    } else {
                        ts = 0L;
                    }
                    // The strict comparison keeps the earliest entry among equal timestamps. For
                    // timestamps 5, null, 9, 9 the third entry wins with 9.
                    if (bestTs < ts) {
                        best = candidate;
                        bestTs = ts;
                    }
                } while (iterator.hasNext());
                int last = lastState;
                int step = (last ^ 0x49) + ((last & 0x49) << 1);
                int mixed = step % 128;
                state = mixed;
                int stepParity = step % 2;
                int nextStep = (mixed ^ 0x1b) + ((mixed & 0x1b) << 1);
                lastState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
        ClientParams maxParams = (ClientParams) best;
        // The chosen entry still needs both fields. Timestamp 9 and offset 2 give 7, while a null
        // timestamp or a null offset on that entry leaves delta null.
        if (maxParams != null) {
            int step = state + 101;
            lastState = step % 128;
            done: {
                missingTimestamp: {
                    Long maxTimestamp;
                    if (step % 2 != 0) {
                        maxTimestamp = maxParams.timestamp;
                        int crash = 67 / 0;
                        if (maxTimestamp == null) {
                            break missingTimestamp;
                        }
                    } else {
                        maxTimestamp = maxParams.timestamp;
                        if (maxTimestamp == null) {
                            break missingTimestamp;
                        }
                    }
                    long timestampVal = maxTimestamp.longValue();
                    Long offset = maxParams.offset;
                    if (offset != null) {
                        delta = timestampVal - offset.longValue();
                        break done;
                    }
                    int last = lastState;
                    int after = (last & 0x6f) + (last | 0x6f);
                    state = after % 128;
                    if (after % 2 == 0) {
                        int unused = 3 / 2;
                    }
                    break done;
                }
                int last = lastState;
                int after = (last ^ 0x13) + ((last & 0x13) << 1);
                state = after % 128;
                int afterParity = after % 2;
            }
            if (delta != null) {
                return delta.longValue();
            }
        }
        // Covers an empty list and a chosen entry whose timestamp or offset is missing.
        return 0L;
    }


}
