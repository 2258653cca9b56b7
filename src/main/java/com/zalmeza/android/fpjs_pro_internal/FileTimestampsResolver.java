/*
 * Runs an external command on a given path and parses its text output into FileTimestamps, and
 * separately runs a chain of environment checks whose outcome is reported as a four-slot array.
 * resolve hands the command list to ProcessRunner.execute and passes a successful String result to
 * the ResultHolder's parse method, returning a Failure unchanged. collect consults reflectively
 * invoked static methods, a reflectively fetched long value and the first lines of three files,
 * whose names and expected contents all come from decodeChars. Both public methods read and
 * rewrite the static counters stateA and stateB, and every decoding helper depends on the tables
 * that the static initializer sets up first.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

/**
 * Instances carry only the parser; the counters and decoding tables below are static, so every
 * instance and every calling thread reads and rewrites the same values without any locking shown
 * here.
 */
public final class FileTimestampsResolver {

    /**
     * Parser applied to the String carried by a Success; resolve calls it at most once per call
     * and never on the failure path.
     */
    private final ResultHolder result;

    public FileTimestampsResolver(ResultHolder holder) {
        result = holder;
    }

    /**
     * Result2 is treated as a two-case union: a Success holding the command's String output, which
     * is parsed, or a Failure, which is returned as it is; any other subtype ends in
     * NoWhenBranchMatchedException.
     */
    public final Result2<FileTimestamps, Throwable> resolve(String path) {
        int unused = 2 % 2;
        int counter = FileTimestampsResolver.stateB;
        // The form (x & k) + (x | k) always equals x + k, so next is stateB + 79; on a first call,
        // with stateB at 1, next is 80 and stateA becomes 80.
        int next = (counter & 0x4f) + (counter | 0x4f);
        FileTimestampsResolver.stateA = next % 128;
        Result2 output;
        check: {
            // The parity of next picks how the command list is built; in the first-call trace next
            // is 80, which is even, so the two-element list in the else branch is used.
            if (next % 2 != 0) {
                String[] command = new String[3];
                command[0] = Constants.Command.INSTANCE.getExecutable();
                command[0] = path;
                output = ProcessRunner.execute(CollectionsKt.listOf(command));
                if (!(output instanceof Success)) {
                    break check;
                }
            } else {
                // The command is the executable name from Constants.Command followed by the path
                // as its single argument, wrapped into a List by CollectionsKt.listOf.
                output = ProcessRunner.execute(CollectionsKt.listOf(new String[]{Constants.Command.INSTANCE.getExecutable(), path}));
                // Anything other than Success leaves the labelled block and is then checked for
                // Failure below.
                if (!(output instanceof Success)) {
                    break check;
                }
            }
            // stateB + 105 goes into stateA; continuing the first-call trace, stateB is still 1,
            // so step is 106 and stateA becomes 106.
            int step = FileTimestampsResolver.stateB + 105;
            FileTimestampsResolver.stateA = step % 128;
            int stepParity = step % 2;
            // The Success value is cast to String, so a Success carrying any other type would end
            // in ClassCastException before parse runs.
            String text = (String) ((Success) output).value;
            Result2<FileTimestamps, Throwable> parsed = result.parse(text);
            int current = FileTimestampsResolver.stateA;
            // (x ^ k) + ((x & k) << 1) is another way of writing x + k, so after is stateA + 83;
            // with stateA at 106 that gives 189, and stateB becomes 189 % 128 = 61.
            int after = (current ^ 0x53) + ((current & 0x53) << 1);
            FileTimestampsResolver.stateB = after % 128;
            // When after is even the method ends with a NullPointerException from throw null
            // instead of returning; in the trace after is 189, odd, so the parsed result is
            // returned.
            if (after % 2 == 0) {
                throw null;
            }
            return parsed;
        }
        // This mirrors an exhaustive Kotlin when over the two known result types; any third
        // subtype is reported with NoWhenBranchMatchedException.
        if (!(output instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int current = FileTimestampsResolver.stateA;
        // after is stateA + 29 by the same (x & k) + (x | k) identity, and only stateB is
        // rewritten on this path.
        int after = (current & 0x1d) + (current | 0x1d);
        FileTimestampsResolver.stateB = after % 128;
        int afterParity = after % 2;
        // The Failure object returned by ProcessRunner is passed back as it is, through the raw
        // Result2 type, without wrapping or copying.
        return output;
    }

    /**
     * Byte table walked by decodeBytes, which starts from a base value and adds one entry per
     * output byte after the first.
     */
    private static byte[] encodedBytesA;

    /**
     * Character table that decodeChars remaps entry by entry through a reflectively invoked method
     * before it indexes into it.
     */
    private static char[] charTable;

    /**
     * Byte table walked by decodeRange, which subtracts each entry and adds 6 for every output
     * byte after the first.
     */
    private static byte[] encodedBytesB;

    /**
     * Counter shared by resolve and collect; each update stores a value reduced modulo 128, and
     * several branches test its parity.
     */
    private static int stateA;

    /**
     * Counter rewritten inside decodeChars on each call and loop turn, always modulo 128.
     */
    private static int branchCounterA;

    /**
     * Passed to a reflectively invoked method in decodeChars, whose int result becomes the delta
     * subtracted from each decoded character.
     */
    private static int seed;

    private static int encodedSeedA;

    /**
     * Checked only when flagB is false; selects decoding from the chars argument instead of the
     * codes array.
     */
    private static boolean flagA;

    private static int encodedSeedB;

    /**
     * Partner counter of stateA; resolve reads it first, so its initial value of 1 drives the
     * first branch choice.
     */
    private static int stateB;

    private static int branchCounterB;

    /**
     * When true, decodeChars decodes from the bytes of its encoded argument and returns before
     * flagA or the codes path are reached.
     */
    private static boolean flagB;

    static {
        // The two init methods run before any decoding helper can be called, so decodeBytes and
        // decodeRange always see their tables assigned.
        initEncodedA();
        branchCounterA = 0;
        branchCounterB = 1;
        initEncodedB();
        stateA = 0;
        stateB = 1;
        charTable = new char[] {  };
        seed = -1996121642;
        flagA = true;
        flagB = true;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeChars(int[] codes, String chars, int offset, String encoded, Object[] out) {
        // Builds the output in four stages: optionally remaps charTable through a cached
        // reflective method, fetches a delta from another cached method using seed, picks one of
        // three decode loops by flagB and flagA, and stores the resulting String in out[0].
        try {
            int unused = 2 % 2;
            int step = branchCounterB + 85;
            branchCounterA = step % 128;
            int stepParity = step % 2;
            byte[] encodedBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            // ByteDecodeState holds the loop index and length; it is passed to a reflective step
            // method, so both values must live in this shared object rather than in locals.
            ByteDecodeState state = new ByteDecodeState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null charTable skips remapping and the raw table reference is indexed directly
                // by the decode loops.
                if (table != null) {
                    // On a first call with branchCounterB at 1, step above was 86, so tableStep is
                    // 127 and branchCounterB becomes 127.
                    int tableStep = branchCounterA + 41;
                    branchCounterB = tableStep % 128;
                    int tableParity = tableStep % 2;
                    int length = table.length;
                    char[] mappedTable = new char[length];
                    int index = 0;
                    // Each turn recomputes loopStep from branchCounterB, which is unchanged inside
                    // this loop; with branchCounterB at 127, loopStep is 130, branchCounterA
                    // becomes 2, and the even branch below runs for every index.
                    while (index < length) {
                        int loopStep = branchCounterB + 3;
                        branchCounterA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char original = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) original};
                                // ReflectionCache.get returns a cached Method object for the key,
                                // or null; only on a miss is ReflectionCache.load called, so later
                                // calls reuse the same Method without rebuilding its arguments.
                                Object method = ReflectionCache.get(-1231974710);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int start = 4456 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char key = (char) (55064 - ExpandableListView.getPackedPositionType(0L));
                                    int size = 51 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.load(start, key, size, 1060459438, false,
                                            decodeBytes(zero, (byte) (zero - 1), (byte) encodedBytesA.length), new Class[]{int.class});
                                }
                                // invoke is called with a null receiver, so the loaded method must
                                // be static; its result is unboxed from Character.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mappedTable[index] = mapped;
                            continue;
                        }
                        // Even-parity path: maps table[index] through the same cached method and
                        // advances index itself, so the loop finishes after table.length turns.
                        char original = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.get(-1231974710);
                            if (method == null) {
                                int start = KeyEvent.normalizeMetaState(0) + 4455;
                                char key = (char) (55064 - KeyEvent.keyCodeFromString(""));
                                int size = AndroidCharacter.getMirror('0') + 4;
                                byte zero = (byte) 0;
                                method = ReflectionCache.load(start, key, size, 1060459438, false,
                                        decodeBytes(zero, (byte) (zero - 1), (byte) encodedBytesA.length), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedTable[index] = mapped;
                        index++;
                    }
                    // Only the local reference is swapped; the static charTable keeps its unmapped
                    // contents, so every call remaps from the same starting table.
                    table = mappedTable;
                }
                int seedValue = seed;
                int delta;
                try {
                    Object[] args = {seedValue};
                    // The seed is turned into an int delta by a second cached method; a failure
                    // here skips every decode loop and is rethrown below.
                    Object method = ReflectionCache.get(910422024);
                    if (method == null) {
                        int start = -16770808 - Color.rgb(0, 0, 0);
                        char key = (char) (Drawable.resolveOpacity(0, 0) + 41548);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50;
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = ReflectionCache.load(start, key, size, -1075368596, false, decodeBytes(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{int.class});
                    }
                    delta = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Because flagB is initialised to true and nothing shown reassigns it, this
                // byte-based path is the one taken, and the flagA and codes paths below are
                // reached only if flagB is false.
                if (flagB) {
                    int flagStep = branchCounterB + 75;
                    branchCounterA = flagStep % 128;
                    int flagParity = flagStep % 2;
                    state.length = encodedBytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // Nothing in this loop increments state.index; it relies on the reflectively
                    // invoked step method, which receives state, to advance it, so the loop only
                    // ends if that method moves index up to length.
                    while (state.index < state.length) {
                        // With branchCounterB at 1 or 127, loopStep is 96 or 222, both even, so
                        // the reversed-index branch in the else part is the one that runs.
                        int loopStep = branchCounterB + 95;
                        branchCounterA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            decoded[state.index] = (char) (table[encodedBytes[state.length % state.index] >>> offset]
                                    * delta);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(1050500938);
                                if (method == null) {
                                    int start = 6511 - (android.os.Process.myTid() >> 22);
                                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int size = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 51;
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.load(start, key, size, -1220967890, false, decodeBytes(zero, minusOne, (byte) (minusOne + 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            // Reads encoded bytes from the end backwards, shifts each by offset to
                            // index the table, and subtracts delta; for length 3, positions 0, 1
                            // and 2 read bytes 2, 1 and 0.
                            decoded[state.index] = (char) (table[encodedBytes[state.length - 1 - state.index] + offset]
                                    - delta);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(1050500938);
                                if (method == null) {
                                    int start = 6511 - Color.blue(0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int size = 53 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.load(start, key, size, -1220967890, false, decodeBytes(zero, minusOne, (byte) (minusOne + 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    // The decoded characters become the result in out[0]; callers create a
                    // one-element Object array and read it back as a String.
                    out[0] = new String(decoded);
                    return;
                }
                if (flagA) {
                    // Same reversed walk as the byte path, but over the chars argument, again
                    // relying on the reflective step method to advance state.index.
                    state.length = charCodes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[charCodes[state.length - 1 - state.index] - offset]
                                - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(1050500938);
                            if (method == null) {
                                int start = TextUtils.indexOf("", '0') + 6512;
                                char key = (char) TextUtils.getOffsetAfter("", 0);
                                int size = ExpandableListView.getPackedPositionGroup(0L) + 52;
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.load(start, key, size, -1220967890, false, decodeBytes(zero, minusOne, (byte) (minusOne + 4)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Last fallback: decodes the codes array in reverse and advances the position
                // itself, without any reflective step call.
                int position = 0;
                state.length = codes.length;
                char[] decoded = new char[state.length];
                while (true) {
                    state.index = position;
                    if (state.index >= state.length) {
                        break;
                    }
                    decoded[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset]
                            - delta);
                    position = state.index + 1;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException;
            // rethrowing the cause, when present, surfaces the original exception to callers.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so the method declares no
            // checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Returns {status[], detail, input[], hash[]}.
    public static Object[] collect(int code, int salt) {
        // Runs the checks in a fixed order and returns as soon as one changes the status slot:
        // reflective Boolean methods, then a reflectively fetched long, then three files;
        // values[0][0] equals code only when no check has fired, and values[3][0] always holds a
        // hash mixed from salt.
        try {
            int unused = 2 % 2;
            int counter = FileTimestampsResolver.stateA;
            // Equal to stateA + 13 by the xor-plus-carry identity; only stateB is written here.
            int next = (counter ^ 0xd) + ((counter & 0xd) << 1);
            FileTimestampsResolver.stateB = next % 128;
            int parity = next % 2;
            Object[] values;
            checked: {
                failed: {
                    String[] methodNames;
                    int position;
                    Exception error;
                    // Two method names are decoded up front; an exception in either decoding skips
                    // the loop and produces the status code ^ 2 result.
                    try {
                        int indexOf = TextUtils.indexOf("", '0');
                        int opaque = OpaqueValues.get();
                        int scaled = indexOf * 51;
                        int shifted = ((scaled | 0xffffe780) << 1) - (scaled ^ 0xffffe780);
                        int product = -(-((indexOf ^ opaque | indexOf & opaque) * -50));
                        int sum = ((shifted | product) << 1) - (product ^ shifted);
                        int low = ~(~indexOf | 0xffffff7f | opaque);
                        int notOpaque = ~opaque;
                        int mixed = 0xffffff7f ^ notOpaque | notOpaque & ~0x80;
                        int high = ~(mixed ^ indexOf | mixed & indexOf);
                        int weighted = (low ^ high | low & high) * 50;
                        int total = ((sum | weighted) << 1) - (weighted ^ sum);
                        int inverse = ~opaque;
                        int upper = ~(0xffffff7f ^ inverse | ~0x80 & inverse);
                        int lower = ~(0xffffff7f | indexOf);
                        int correction = (~(indexOf | inverse) | (upper & lower | upper ^ lower)) * 50;
                        methodNames = new String[2];
                        Object[] first = new Object[1];
                        decodeChars(null, null, (total ^ correction) + ((correction & total) << 1),
                                "",
                                first);
                        methodNames[0] = (String) first[0];
                        int offsetAfter = -(-TextUtils.getOffsetAfter("", 0));
                        Object[] second = new Object[1];
                        decodeChars(null, null, (offsetAfter & 0x7f) + (offsetAfter | 0x7f),
                                "",
                                second);
                        methodNames[1] = (String) second[0];
                        position = 0;
                    } catch (Exception thrown) {
                        error = thrown;
                        break failed;
                    }
                    while (true) {
                        try {
                            // Once both positions have been checked without a true result, status
                            // stays equal to code and execution continues to the long-value check
                            // after the labelled block.
                            if (position >= 2) {
                                values = new Object[4];
                                int[] status = (int[]) (values[0] = new int[1]);
                                int[] input = (int[]) (values[2] = new int[1]);
                                values[3] = new int[1];
                                input[0] = code;
                                status[0] = code;
                                values[1] = null;
                                // Keeps the bits of the process uid that lie outside the constant
                                // mask; the result only feeds the hash, not the status.
                                int uidMask = ~(~android.os.Process.myUid() | 0x6e0f1e88);
                                int base = (0x64030c88 | uidMask) * -970 + 1521309916 + (uidMask | 0xa0c1200) * 970;
                                int scaled = base * 382;
                                int either = base ^ code | base & code;
                                int negated = (either | ~either) * -381;
                                int sum = ((scaled | negated) << 1) - (scaled ^ negated);
                                int notCode = ~code;
                                int neither = ~(notCode & base | notCode ^ base);
                                int notBase = ~base;
                                int weighted = -(-((neither & notBase | neither ^ notBase) * 381));
                                int total = ((sum | weighted) << 1) - (weighted ^ sum);
                                // salt - ~t - 1 equals salt + t because ~t is -t - 1, and (total
                                // << 1) - total is total, so mixed is simply salt + total.
                                int mixed = salt - ~-(-((total << 1) - total)) - 1;
                                // The three shift-xor steps by 13, 17 and 5 are one round of a
                                // xorshift32 generator; the bitwise forms used below each compute
                                // a plain xor.
                                int hashed13 = mixed ^ mixed << 13;
                                int right17 = hashed13 >>> 17;
                                int hashed17 = (hashed13 | right17) & ~(hashed13 & right17);
                                int left5 = hashed17 << 5;
                                ((int[]) values[3])[0] = ~hashed17 & left5 | ~left5 & hashed17;
                                break checked;
                            }
                        } catch (Exception thrown) {
                            error = thrown;
                            break;
                        }
                        int step = FileTimestampsResolver.stateA + 99;
                        FileTimestampsResolver.stateB = step % 128;
                        int stepParity = step % 2;
                        try {
                            // For each position a class name is decoded, the class is loaded with
                            // Class.forName, and the no-argument static method named at that
                            // position is invoked and unboxed to Boolean.
                            String methodName = methodNames[position];
                            int red = -Color.red(0);
                            int scaled = red * -958;
                            int shifted = ((scaled | 0xfffe24be) << 1) - (scaled ^ 0xfffe24be);
                            int notCode = ~code;
                            int lowBits = ~(0xffffff80 ^ notCode | ~0x7f & notCode);
                            int notRed = ~red;
                            int neither = ~(notRed | code);
                            int combined = lowBits ^ neither | neither & lowBits;
                            int none = ~(notCode | red);
                            int weighted = -(-((combined ^ none | combined & none) * 959));
                            int outer = ~(notRed ^ notCode | notRed & notCode) | ~(0xffffff80 ^ code | ~0x7f & code);
                            int neitherBits = ~(red ^ code | red & code);
                            Object[] className = new Object[1];
                            decodeChars(null, null,
                                    (shifted & weighted) + (shifted | weighted) + ~(red ^ 0x7f | red & 0x7f) * -959
                                    + (outer & neitherBits | outer ^ neitherBits) * 959,
                                    "",
                                    className);
                            Class type = Class.forName((String) className[0]);
                            if (!(Boolean) type.getMethod(methodName, null).invoke(type, null)) {
                                // (p ^ -16) + ((p & -16) << 1) is p - 16, and the next line adds
                                // 17, so position advances by exactly one; for position 0 the
                                // values are -16 and then 1.
                                int decremented = (position ^ 0xfffffff0) + ((position & ~0xf) << 1);
                                position = ((decremented | 0x11) << 1) - (decremented ^ 0x11);
                                continue;
                            }
                        } catch (Exception thrown) {
                            error = thrown;
                            break;
                        }
                        int after = FileTimestampsResolver.stateB + 83;
                        FileTimestampsResolver.stateA = after % 128;
                        int afterParity = after % 2;
                        // A true result from either method yields status code ^ 1, which always
                        // differs from code, so the check below returns this array at once.
                        int flipped = code ^ 1;
                        try {
                            values = new Object[4];
                            int[] status = (int[]) (values[0] = new int[1]);
                            int[] input = (int[]) (values[2] = new int[1]);
                            int[] hash = (int[]) (values[3] = new int[1]);
                            input[0] = code;
                            status[0] = flipped;
                            values[1] = null;
                            int masked = ~(0x63daf24a | code);
                            int base = (0x62dae008 | masked) * -196 + 1684118820 + (masked | 0x1001242) * 196;
                            // ((x | k) << 1) - (x ^ k) equals x + k, so adjusted is base + 16 and
                            // mixed is salt + adjusted.
                            int adjusted = ((base | 0x10) << 1) - (base ^ 0x10);
                            int mixed = (salt & adjusted) + (adjusted | salt);
                            int hashed13 = mixed << 13 ^ mixed;
                            int hashed17 = hashed13 ^ hashed13 >>> 17;
                            int left5 = hashed17 << 5;
                            hash[0] = ~hashed17 & left5 | ~left5 & hashed17;
                            break checked;
                        } catch (Exception thrown) {
                            error = thrown;
                            break;
                        }
                    }
                }
                // Reached only through an exception while decoding or calling the reflective
                // methods; status code ^ 2 always differs from code, so this array is returned by
                // the next check.
                values = new Object[4];
                int[] status = (int[]) (values[0] = new int[1]);
                int[] input = (int[]) (values[2] = new int[1]);
                int[] hash = (int[]) (values[3] = new int[1]);
                input[0] = code;
                status[0] = code ^ 2;
                values[1] = null;
                int masked = ~(0x35b783ba | code);
                int base = (0x76930e68 | masked) * -658 - 1699242916 + (masked | 0x42000c40) * 658;
                int adjusted = (base ^ 0x10) + ((base & 0x10) << 1);
                int linear = adjusted * -716 + salt * 1435;
                int notAdjusted = ~adjusted;
                int saltTerm = (salt ^ notAdjusted | salt & notAdjusted) * -1434;
                int sum = ((linear | saltTerm) << 1) - (linear ^ saltTerm);
                int notCode = ~code;
                int either = adjusted ^ salt | adjusted & salt;
                int outer = ~(notCode & salt | notCode ^ salt) | ~either;
                int invertedAdjusted = ~adjusted;
                int notSalt = ~salt;
                int eitherInverted = invertedAdjusted ^ notSalt | invertedAdjusted & notSalt;
                int neitherCode = ~(eitherInverted & code | eitherInverted ^ code);
                int weighted = (neitherCode & outer | outer ^ neitherCode) * 717;
                int partial = (sum ^ weighted) + ((weighted & sum) << 1);
                int invertedSalt = ~salt;
                int anyInverted = invertedSalt & notAdjusted | notAdjusted ^ invertedSalt;
                int invertedCode = ~code;
                int allSet = ~(anyInverted & invertedCode | anyInverted ^ invertedCode);
                int notEither = ~either;
                int merged = allSet & notEither | allSet ^ notEither;
                int noneSet = ~(salt | code);
                int correction = -(-((merged & noneSet | merged ^ noneSet) * 717));
                int mixed = ((partial | correction) << 1) - (correction ^ partial);
                int left13 = mixed << 13;
                int hashed13 = left13 & ~mixed | ~left13 & mixed;
                int right17 = hashed13 >>> 17;
                int hashed17 = (hashed13 | right17) & ~(hashed13 & right17);
                hash[0] = hashed17 ^ hashed17 << 5;
            }
            // Every status value that differs from code marks a check that fired, and the array is
            // returned unchanged to the caller.
            if (code != ((int[]) values[0])[0]) {
                int step = FileTimestampsResolver.stateA + 111;
                FileTimestampsResolver.stateB = step % 128;
                int stepParity = step % 2;
                return values;
            }
            long longValue;
            try {
                // Fetches a no-argument static method returning Long from the cache, loading it
                // under a name built by decodeRange when the cache is empty.
                Object method = ReflectionCache.get(1793141623);
                if (method == null) {
                    int start = (byte) KeyEvent.getModifierMetaStateMask() + 6358;
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int size = 51 - View.resolveSizeAndState(0, 0, 0);
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] name = new Object[1];
                    decodeRange(zero, same, (byte) same, name);
                    method = ReflectionCache.load(start, key, size, -481954285, false, (String) name[0], new Class[0]);
                }
                longValue = (Long) ((Method) method).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            long constant = 653643791;
            long factor = 569;
            long allOnes = -1;
            long notConstant = constant ^ allOnes;
            long notValue = longValue ^ allOnes;
            long notBoth = notConstant | notValue;
            long codeLong = code;
            long notCodeLong = codeLong ^ allOnes;
            long notCodeOrConstant = notCodeLong | constant;
            // Combines the constant, the fetched long and code in 64-bit arithmetic; overflow
            // wraps silently, as Java long arithmetic always does.
            long mixedLong = factor * constant + factor * longValue + -1136 * (notBoth ^ allOnes | (notConstant | notCodeLong) ^ allOnes | (notValue | notCodeLong) ^ allOnes)
                    + -568 * ((notConstant | codeLong) ^ allOnes | (notValue | codeLong) ^ allOnes | (notCodeOrConstant | longValue) ^ allOnes)
                    + 568 * ((notBoth | codeLong) ^ allOnes | ((notCodeLong | longValue) ^ allOnes | notCodeOrConstant ^ allOnes)) + -901655352;
            int myTid = android.os.Process.myTid();
            int notTid = ~myTid;
            // Because + binds tighter than & in Java, the high 32 bits of mixedLong are masked by
            // the whole sum that follows, built from the thread id, not by the first constant
            // alone.
            int highPart = (int) (mixedLong >> 32) & -122856070 + ~(0x3252361c | myTid) * 216 + (0xfef7f67d | notTid) * -216
                    + (~(notTid | 0x3252361c) | 0x23581f8e) * 216;
            int myPid = android.os.Process.myPid();
            int notPid = ~myPid;
            // The same precedence holds here: the low 32 bits are masked by the full expression
            // built from the process id.
            int lowPart = (int) mixedLong & 321550742 + (~(0xf9c9a415 | notPid) | ~(0xa63f5feb | myPid)) * -831
                    + ~(0xfddfee7f | myPid) * -1662
                    + (~(myPid | 0x6365bea) | (~(notPid | 0x5be0b194) | ~(0xa41f4e6b | myPid))) * 831;
            Object[] checkValues;
            // (a & b) | (a ^ b) is a | b, so this branch is taken when the two masked halves OR
            // together to exactly 1.
            if ((lowPart & highPart | highPart ^ lowPart) == 1) {
                int step = FileTimestampsResolver.stateA + 97;
                FileTimestampsResolver.stateB = step % 128;
                int stepParity = step % 2;
                checkValues = new Object[4];
                int[] status = (int[]) (checkValues[0] = new int[1]);
                int[] input = (int[]) (checkValues[2] = new int[1]);
                checkValues[3] = new int[1];
                input[0] = code;
                // The mixed form computes code ^ 10, which always differs from code, so this array
                // is returned by the check that follows.
                status[0] = code & ~0xa | ~code & 0xa;
                checkValues[1] = null;
                // Only the low 32 bits of the uptime are kept by the int cast before they are
                // mixed into the hash.
                int uptime = (int) SystemClock.uptimeMillis();
                int base = (~(0xbbea3ad6 | uptime) | 0x70d3894a) * 398 + 1752908838
                        + (~(~uptime | 0xbbea3ad6) | 0x70d3894a) * 398 + 16;
                int mixed = ((salt | base) << 1) - (salt ^ base);
                int left13 = mixed << 13;
                int hashed13 = (mixed | left13) & ~(mixed & left13);
                int right17 = hashed13 >>> 17;
                int hashed17 = (hashed13 | right17) & ~(hashed13 & right17);
                int left5 = hashed17 << 5;
                ((int[]) checkValues[3])[0] = ~hashed17 & left5 | ~left5 & hashed17;
            } else {
                checkValues = new Object[4];
                int[] status = (int[]) (checkValues[0] = new int[1]);
                int[] input = (int[]) (checkValues[2] = new int[1]);
                checkValues[3] = new int[1];
                input[0] = code;
                // status stays equal to code here, so execution continues to the file checks with
                // only the counters and this discarded array changed.
                status[0] = code;
                checkValues[1] = null;
                int invertedPid = ~android.os.Process.myPid();
                int base = (~(0xc130d0bb | invertedPid) | 0x3a0c2240) * -241 + 496207940 + (~(invertedPid | 0xfb3cf2fb) | 0xc008) * 241;
                int opaque = OpaqueValues.get();
                int notBase = ~base;
                int zeroMask = ~(0xffffffff ^ opaque | opaque);
                int neither = ~(notBase & opaque | notBase ^ opaque);
                int notOpaque = ~opaque;
                int zeroMaskInverted = ~(0xffffffff ^ notOpaque | notOpaque);
                int baseOrZero = zeroMaskInverted & base | base ^ zeroMaskInverted;
                int invertedOpaque = ~opaque;
                int sum = base * 881 + (neither & zeroMask | zeroMask ^ neither) * -880 - ~((baseOrZero & invertedOpaque | baseOrZero ^ invertedOpaque) * -880) - 1;
                int correction = -(-(invertedOpaque * 880));
                int mixed = salt + ((sum & correction) + (correction | sum));
                int left13 = mixed << 13;
                int hashed13 = ~mixed & left13 | ~left13 & mixed;
                int right17 = hashed13 >>> 17;
                int hashed17 = (hashed13 | right17) & ~(hashed13 & right17);
                int left5 = hashed17 << 5;
                ((int[]) checkValues[3])[0] = ~hashed17 & left5 | ~left5 & hashed17;
                int step = FileTimestampsResolver.stateB + 27;
                FileTimestampsResolver.stateA = step % 128;
                int stepParity = step % 2;
            }
            // A fired timing check returns here; an unchanged status falls through to the file
            // reads.
            if (code != ((int[]) checkValues[0])[0]) {
                int current = FileTimestampsResolver.stateA;
                int step = ((current | 0x55) << 1) - (current ^ 0x55);
                FileTimestampsResolver.stateB = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return checkValues;
            }
            String line;
            readFirst: {
                noFirst: {
                    firstFailed: {
                        Reader reader;
                        BufferedReader bufferedReader;
                        Exception error;
                        try {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int offset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            Object[] pathOut = new Object[1];
                            // The path of the first file is decoded with an offset derived from
                            // the thread's CPU time sign.
                            decodeChars(null, null, offset,
                                    "",
                                    pathOut);
                            String path = (String) pathOut[0];
                            File file = new File(path);
                            // An unreadable or missing file skips the read entirely and leaves
                            // line as null.
                            if (!file.canRead()) {
                                break noFirst;
                            }
                            reader = new FileReader(file);
                            bufferedReader = new BufferedReader(reader);
                            int outcome;
                            try {
                                // readLine returns null for an empty file, and the equals call
                                // below then throws NullPointerException; the handler closes both
                                // readers and the outer catch leaves line as null.
                                line = bufferedReader.readLine();
                                int meta = -KeyEvent.normalizeMetaState(0);
                                int notCode = ~code;
                                int partial = meta * -115 - 14605 + ~(notCode & meta | notCode ^ meta | 0x7f) * -116
                                        - ~((meta ^ code | meta & code) * 116) - 1;
                                int notMeta = ~meta;
                                int correction = -(-((~(notMeta & ~0x7f | notMeta ^ 0xffffff80) | ~(0xffffff80 ^ code | ~0x7f & code)) * 116));
                                Object[] expected = new Object[1];
                                decodeChars(null, null, ((partial | correction) << 1) - (correction ^ partial), "", expected);
                                // outcome 35 means the first line equals the decoded expected text
                                // and 2 means it differs; only a differing line is kept.
                                outcome = !line.equals((String) expected[0]) ? 2 : 35;
                            } catch (Throwable thrown) {
                                reader.close();
                                bufferedReader.close();
                                throw thrown;
                            }
                            // An exact match is closed and discarded, so line becomes null just as
                            // if the file were unreadable.
                            if (outcome == 35) {
                                reader.close();
                                bufferedReader.close();
                                break noFirst;
                            }
                        } catch (Exception thrown) {
                            error = thrown;
                            break firstFailed;
                        }
                        int step = FileTimestampsResolver.stateB + 77;
                        FileTimestampsResolver.stateA = step % 128;
                        int stepParity = step % 2;
                        try {
                            // A differing first line survives only if both close calls succeed; an
                            // exception while closing also ends with line set to null.
                            reader.close();
                            bufferedReader.close();
                            break readFirst;
                        } catch (Exception thrown) {
                            error = thrown;
                        }
                    }
                }
                // Every path except a successfully read, differing first line ends here, so line
                // is non-null only in that single case.
                line = null;
            }
            boolean firstMatches;
            matched: {
                notMatched: {
                    unreadable: {
                        try {
                            int resolved = -View.resolveSize(0, 0);
                            Object[] pathOut = new Object[1];
                            // A second file is read and its first line compared for equality with
                            // another decoded string; the result is kept in firstMatches.
                            decodeChars(null, null, (resolved & 0x7f) + (resolved | 0x7f),
                                    "",
                                    pathOut);
                            String path = (String) pathOut[0];
                            File file = new File(path);
                            // An unreadable second file gives firstMatches false after stepping
                            // the counters.
                            if (!file.canRead()) {
                                break unreadable;
                            }
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String content = bufferedReader.readLine();
                                long elapsed = SystemClock.elapsedRealtime();
                                int sign = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
                                int opaque = OpaqueValues.get();
                                int scaled = sign * 592;
                                int shifted = (scaled & ~0x12263) + (scaled | 0xfffedd9c);
                                int notSign = ~sign;
                                int weighted = ~(notSign & 0x7e | notSign ^ 0x7e) * -1182;
                                int sum = ((shifted | weighted) << 1) - (weighted ^ shifted);
                                int invertedSign = ~sign;
                                int masked = (~(sign & 0x7e | sign ^ 0x7e) | ~(invertedSign | 0xffffff81 | ~opaque)) * -591;
                                int partial = (sum ^ masked) + ((masked & sum) << 1);
                                int either = opaque ^ invertedSign | opaque & invertedSign;
                                int correction = (either & ~0x7e | either ^ 0xffffff81) * 591;
                                Object[] expected = new Object[1];
                                decodeChars(null, null, (partial & correction) + (correction | partial), "", expected);
                                // An empty file makes content null, and the equals call then
                                // throws, which the handler below treats as not matched.
                                firstMatches = content.equals((String) expected[0]);
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } catch (Exception thrown) {
                            // Any exception while decoding, opening, reading or comparing is
                            // treated as no match rather than propagated.
                            break notMatched;
                        }
                        int step = FileTimestampsResolver.stateB + 111;
                        FileTimestampsResolver.stateA = step % 128;
                        int stepParity = step % 2;
                        break matched;
                    }
                    int current = FileTimestampsResolver.stateB;
                    int step = (current & 0x2d) + (current | 0x2d);
                    FileTimestampsResolver.stateA = step % 128;
                    int stepParity = step % 2;
                }
                firstMatches = false;
            }
            decided: {
                // Only a matching second file leads on to the third file; otherwise the default
                // result below is returned.
                if (firstMatches) {
                    boolean secondMatches;
                    secondKnown: {
                        secondFailed: {
                            try {
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                int opaque = OpaqueValues.get();
                                int scaled = indexOf * -830;
                                int shifted = ((scaled | 0x19cc0) << 1) - (scaled ^ 0x19cc0);
                                int notOpaque = ~opaque;
                                int high = ~(0xffffff80 | notOpaque);
                                int lowOrIndex = indexOf ^ 0x7f | indexOf & 0x7f;
                                int neither = ~(lowOrIndex & opaque | lowOrIndex ^ opaque);
                                int weighted = (high & neither | high ^ neither) * -831;
                                int highOrIndex = 0xffffff80 ^ indexOf | ~0x7f & indexOf;
                                int notIndex = ~indexOf;
                                int bothSet = ~(notOpaque & notIndex | notIndex ^ notOpaque);
                                int noneSet = ~(indexOf & opaque | indexOf ^ opaque);
                                int combined = noneSet & bothSet | bothSet ^ noneSet;
                                int lowClear = ~(opaque & 0x7f | opaque ^ 0x7f);
                                Object[] pathOut = new Object[1];
                                decodeChars(null, null,
                                        (shifted & weighted) + (weighted | shifted) + ~(highOrIndex & opaque | highOrIndex ^ opaque) * -1662
                                        - ~-(-((combined & lowClear | combined ^ lowClear) * 831)) - 1,
                                        "",
                                        pathOut);
                                String path = (String) pathOut[0];
                                File file = new File(path);
                                // The ternary compares against 39 to mean the file is readable; an
                                // unreadable file falls through to the counter parity test instead
                                // of reading.
                                if ((!file.canRead() ? 51 : 39) == 39) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    try {
                                        String content = bufferedReader.readLine();
                                        int fading = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                                        int fadingScaled = fading * 624;
                                        int notCode = ~code;
                                        int notFading = ~fading;
                                        int fadingHigh = ~(notFading & 0x7f | notFading ^ 0x7f);
                                        int partial = (fadingScaled ^ 0xfffecb6e) + ((fadingScaled & ~0x13491) << 1)
                                                - ~(~(0xffffff80 ^ fading | ~0x7f & fading | code) * 623) - 1
                                                + (notCode & fadingHigh | notCode ^ fadingHigh) * -623;
                                        int fadingLow = ~(0xffffff80 | fading);
                                        int codeLow = ~(~0x7f & code | 0xffffff80 ^ code);
                                        int lows = codeLow & fadingLow | fadingLow ^ codeLow;
                                        int nothingSet = ~(fading & code | fading ^ code);
                                        int correction = -(-((nothingSet & lows | lows ^ nothingSet) * 623));
                                        Object[] expected = new Object[1];
                                        decodeChars(null, null, (partial & correction) + (correction | partial), "", expected);
                                        // A third file's first line is compared with yet another
                                        // decoded string, and the finally block closes both
                                        // readers whatever the outcome.
                                        secondMatches = content.equals((String) expected[0]);
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                    break secondKnown;
                                }
                            } catch (Exception thrown) {
                                break secondFailed;
                            }
                            // For an unreadable third file the answer comes from counter parity:
                            // an even step counts as a match and an odd one as no match.
                            int step = FileTimestampsResolver.stateA + 93;
                            FileTimestampsResolver.stateB = step % 128;
                            if (step % 2 == 0) {
                                secondMatches = true;
                                break secondKnown;
                            }
                        }
                        secondMatches = false;
                    }
                    // The 63 and 88 ternary is just a test of secondMatches; a false value goes to
                    // the default result.
                    if ((secondMatches ? 63 : 88) != 88) {
                        int opaque = OpaqueValues.get();
                        int cleared = ~(0x8700d06e & opaque | 0x8700d06e ^ opaque);
                        int left = -2036769735 + (cleared & 0x40640d81 | 0x40640d81 ^ cleared) * -140
                                - ~(~(0xc764ddef | opaque) * 70) - 1;
                        int right = -(-((~(opaque | 0xc2644da9) | 0x45649dc7) * 70));
                        int notCode = ~code;
                        int codeTerm = ~(0xff3d0396 ^ notCode | ~0xc2fc69 & notCode) * 979;
                        // A false comparison leads to the branch below, which returns the default
                        // result when line is null and otherwise builds the line result.
                        if (((left ^ right) + ((right & left) << 1) <= (0xe328c512 & codeTerm) + (codeTerm | 0xe328c512)
                                - ~-(-((0xb927b939 | code) * -979)) - 1
                                - ~((~(~0xc2fc69 & code | 0xff3d0396 ^ code) | ~(0xb927b939 & notCode | notCode ^ 0xb927b939)) * 979)
                                - 1 ? 66 : 73) != 66) {
                            if ((line != null ? 31 : 12) != 31) {
                                break decided;
                            }
                        } else {
                            int trap = 0 / 0;
                            if ((line != null ? 57 : 51) == 51) {
                                break decided;
                            }
                        }
                        // The mixed form computes code ^ 20, a status that always differs from
                        // code and so reports this check to the caller.
                        int flippedCode = code & ~0x14 | notCode & 0x14;
                        Object[] lineValues = new Object[4];
                        int[] status = (int[]) (lineValues[0] = new int[1]);
                        int[] input = (int[]) (lineValues[2] = new int[1]);
                        lineValues[3] = new int[1];
                        input[0] = code;
                        status[0] = flippedCode;
                        // This is the only place the detail slot is filled: it carries the first
                        // line of the first file, which is non-null only when that line differed
                        // from its expected text.
                        lineValues[1] = line;
                        // Only the low 32 bits of the process CPU time, inverted, feed the hash
                        // base for this result.
                        int cpuTime = ~(int) android.os.Process.getElapsedCpuTime();
                        int base = -1624010362 + ~(0xfd7edfbf | cpuTime) * -783 + (~(cpuTime | 0x7536d927) | 0xfc5ac79a) * 783;
                        int opaqueAgain = OpaqueValues.get();
                        int scaledBase = -(-(base * -929));
                        int shiftedBase = (0xffffe300 ^ scaledBase) + ((scaledBase & ~0x1cff) << 1);
                        int neither = ~(base ^ opaqueAgain | base & opaqueAgain);
                        int neitherTerm = (neither & ~0x10 | 0xffffffef ^ neither) * -465;
                        int opaqueLow = ~(~0x10 & opaqueAgain | 0xffffffef ^ opaqueAgain);
                        int either = opaqueAgain | base;
                        int mixedBase = ((shiftedBase | neitherTerm) << 1) - (neitherTerm ^ shiftedBase) - ~((opaqueLow & base | base ^ opaqueLow) * 930) - 1
                                - ~-(-((either & ~0x10 | either ^ 0xffffffef) * 465)) - 1;
                        int scaledMix = mixedBase * 530;
                        int offsetMix = (scaledMix & 0x422) + (scaledMix | 0x422);
                        int saltTerm = salt * 530;
                        int notCodeOrMix = ~(notCode | mixedBase);
                        int notMixOrSalt = ~(mixedBase | salt);
                        int partial = (offsetMix ^ saltTerm) + ((saltTerm & offsetMix) << 1) + (notCodeOrMix & notMixOrSalt | notCodeOrMix ^ notMixOrSalt) * 529;
                        int correction = -(-((~salt | ~(code & mixedBase | mixedBase ^ code)) * 529));
                        int mixed = ((partial | correction) << 1) - (correction ^ partial);
                        int hashed13 = mixed << 13 ^ mixed;
                        int right17 = hashed13 >>> 17;
                        int hashed17 = ~hashed13 & right17 | ~right17 & hashed13;
                        int left5 = hashed17 << 5;
                        ((int[]) lineValues[3])[0] = ~hashed17 & left5 | ~left5 & hashed17;
                        int current = FileTimestampsResolver.stateA;
                        int step = (current & 0x3f) + (current | 0x3f);
                        FileTimestampsResolver.stateB = step % 128;
                        if ((step % 2 == 0 ? 33 : 24) == 33) {
                            throw null;
                        }
                        return lineValues;
                    }
                }
            }
            // Reached when no check fired; status equals code and the detail slot is null, so
            // callers see an unchanged status.
            Object[] defaultValues = new Object[4];
            int[] status = (int[]) (defaultValues[0] = new int[1]);
            int[] input = (int[]) (defaultValues[2] = new int[1]);
            defaultValues[3] = new int[1];
            input[0] = code;
            status[0] = code;
            defaultValues[1] = null;
            // The hash base comes from the low 32 bits of the runtime's free memory, so this hash
            // can differ between calls with the same code and salt.
            int freeMemory = (int) Runtime.getRuntime().freeMemory();
            int base = -(-((~(0x9b6476d3 | freeMemory) | 0x40) * 449 + 68131552 + (~(~freeMemory | 0x9b6476d3) | 0x40) * 449));
            int mixed = (salt & base) + (base | salt);
            int left13 = mixed << 13;
            int hashed13 = (left13 | mixed) & ~(mixed & left13);
            int hashed17 = hashed13 ^ hashed13 >>> 17;
            int left5 = hashed17 << 5;
            ((int[]) defaultValues[3])[0] = ~hashed17 & left5 | ~left5 & hashed17;
            return defaultValues;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces count bytes: the first is the starting value, and each later byte adds the next
     * source entry to the running value, starting after offsetKey + 4.
     */
    private static String decodeBytes(byte countKey, byte offsetKey, byte startKey) {
        int value = 111 - startKey;
        byte[] source = encodedBytesA;
        int sourceIndex = offsetKey + 4;
        // With countKey 0, count is 1 and the loop returns right after writing the first byte, so
        // the source table is not read at all.
        int count = 1 - countKey * 3;
        byte[] bytes = new byte[count];
        int index;
        if (source == null) {
            index = 0;
            value = sourceIndex + count;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == count) {
                // String(byte[], int) is the deprecated hibyte constructor; with hibyte 0 each
                // char is its byte taken as an unsigned value from 0 to 255.
                return new String(bytes, 0);
            }
            sourceIndex++;
            byte delta = source[sourceIndex];
            index = nextIndex;
            value += delta;
        }
    }

    /**
     * Builds lengthKey * 4 + 4 bytes from a starting value of 99 - countKey * 4, changing the
     * value by 6 minus the next table entry for each byte after the first.
     */
    private static void decodeRange(int countKey, short lengthKey, short offsetKey, Object[] out) {
        int scaledLength = lengthKey * 4;
        int value = 99 - countKey * 4;
        int sourceIndex = 3 - offsetKey * 2;
        byte[] source = encodedBytesB;
        // With all three keys 0, as in collect, four bytes are produced and the table entries at
        // indexes 4, 5 and 6 are read.
        byte[] bytes = new byte[scaledLength + 4];
        int last = scaledLength + 3;
        int index;
        if (source == null) {
            value = value + -last + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            // The last byte is written before the index test, so the loop writes indexes 0 through
            // last inclusive and fills the whole array.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            sourceIndex++;
            value = value + -source[sourceIndex] + 6;
            index = nextIndex;
        }
    }

    /**
     * Assigns the table used by decodeRange; the static initializer calls it before decodeRange
     * can run.
     */
    static void initEncodedB() {
        FileTimestampsResolver.encodedBytesB = new byte[] {  };
        FileTimestampsResolver.encodedSeedB = 43;
    }

    /**
     * Assigns the table used by decodeBytes and read by decodeChars when it loads a method; the
     * static initializer runs it first.
     */
    static void initEncodedA() {
        FileTimestampsResolver.encodedBytesA = new byte[] {  };
        FileTimestampsResolver.encodedSeedA = 25;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write throw rethrow(x)
        // so the compiler treats the call as ending that path.
        throw (T) thrown;
    }
}
