/*
 * Turns encoded character data held in static fields into plain strings, handing each result back
 * through a one-element Object array. decodeString sends every source character through three
 * helpers: one maps it, one combines it with its position, keyMask and a key character, and one
 * advances a shared DecodeCursor. It then narrows the stored longs to chars. decryptString maps
 * cipherTable and tableWidth through another helper, decodes the input two characters at a time by
 * row and column lookups, and XORs every character with a fixed mask. Helper methods come from a
 * keyed cache and are resolved only on a miss.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

public final class DeviceSignalCollector {

    private static final byte[] cipherBytes = null;
    private static final int cipherOffset = 0;
    private static final byte[] keyBytes = null;
    private static final int keyOffset = 0;

    /**
     * cursor picks the branch in both loops of decodeString. With its initial value 0, cursor + 99
     * = 99 and cursor + 37 = 37 are both odd, so the forward-reading paths run. lastCursor
     * receives those sums modulo 128.
     */
    private static int cursor;
    private static int lastCursor;
    private static int branchCounter;
    private static int branchState;
    private static char[] chars;
    /**
     * Passed as the mask argument to the per-character combining helper in decodeString, so every
     * decoded character depends on it.
     */
    private static long keyMask;
    private static char[] emptyChars;
    private static char marker;

    /**
     * decryptString reads flowSeed, adds fixed steps and stores the results modulo 128 back into
     * flowCounter and flowSeed. Their parity decides which branch runs, so changing either field
     * or a step constant changes the path taken on later calls.
     */
    private static int flowCounter;
    private static int flowSeed;
    private static int auxiliaryIndex;
    private static char[] auxiliaryTable;
    private static long seedValue;
    /**
     * Lookup table for decryptString, indexed row-major as row * width + column. Each entry is
     * mapped through a helper before use, and a null table skips that mapping.
     */
    private static char[] cipherTable;
    /**
     * Encoded row length of cipherTable; it is decoded by the same helper as the table entries
     * before any index is computed.
     */
    private static char tableWidth;

    static {
        // The setup calls run first. The assignments after them then set cursor, lastCursor,
        // branchCounter, branchState, chars, keyMask, emptyChars and marker, replacing anything
        // the setup calls put there. Fields not assigned here, such as cipherTable, tableWidth and
        // flowSeed, keep whatever the setup calls leave.
        initPrimaryTables();
        cursor = 0;
        lastCursor = 1;
        initSecondaryTables();
        branchCounter = 0;
        branchState = 1;
        chars = new char[]{};
        keyMask = -7719926307686752861L;
        emptyChars = new char[]{};
        marker = '\u0204';
    }

    /**
     * Decodes characters from {@link #chars} through reflectively resolved helpers and
     * stores the resulting string in {@code result[0]}.
     *
     * @param startIndex number of characters to decode
     * @param length     key character passed to each decoding step
     * @param callback   offset of the first character in {@link #chars}
     * @param result     receives the decoded string at index 0
     */
    private static void decodeString(int startIndex, char length, int callback, Object[] result) {
        // Any throwable from reflection or the helpers ends in the outer catch, which passes it to
        // sneakyThrow and throws what that returns.
        try {
            int zeroCheck = 2 % 2;
            DecodeCursor decodeCursor = new DecodeCursor();
            // One long per output character. The count sizes both this array and the char array
            // built later, so a count of 0 skips both loops and yields an empty string without any
            // helper call.
            long[] longWrapper = new long[startIndex];
            decodeCursor.position = 0;

            // First pass: each iteration converts one source character into a long. Nothing in the
            // loop body sets decodeCursor.position directly; termination depends on the third
            // helper call advancing it.
            while (decodeCursor.position < startIndex) {
                // The branch comes from the static cursor. With cursor at 0 the sum is 99, which
                // is odd, so the else branch reading chars[callback + position] runs.
                int counter = DeviceSignalCollector.cursor + 99;
                DeviceSignalCollector.lastCursor = counter % 128;
                if (counter % 2 == 0) {
                    int position = decodeCursor.position;
                    // This branch reads characters backwards from callback instead of forwards.
                    char encodedChar = DeviceSignalCollector.chars[callback - position];
                    Long encoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        // Cached lookup of the int-to-Long helper. On a miss, the arguments for
                        // ReflectionCache.find are built from platform calls that evaluate to
                        // fixed values.
                        Object method = ReflectionCache.get(1480709268);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // For a positive CPU time the sign term is 1, giving index 6046. seed
                            // is 0 because complexToFraction(0, 0, 0) returns 0, and size is 52
                            // because indexOf on empty strings returns 0.
                            int index = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6045;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char seed = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            int size = 52 - TextUtils.indexOf("", "", 0);
                            byte zero = (byte) 0;
                            method = ReflectionCache.find(index, seed, size, -773518864, false,
                                    decodeStringFromTable(zero, (byte) (zero | 0x31), zero), new Class[]{int.class});
                        }
                        // A null receiver means a static helper is called. The Long is unboxed at
                        // once, so a null return fails here rather than later.
                        encoded = (Long) ((Method) method).invoke(null, args);
                        encoded.longValue();
                    } catch (Throwable th) {
                        // invoke wraps a helper's own exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the original exception. A throwable
                        // without a cause is rethrown unchanged.
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }

                    long positionValue = position;
                    long mask = DeviceSignalCollector.keyMask;
                    long decodedValue;
                    try {
                        // Arguments for the combining helper, filled from the last slot down:
                        // encoded value, position, keyMask and the key character as an int. They
                        // match the long, long, long, int parameter list built on a miss.
                        Object[] args = new Object[4];
                        args[3] = (int) length;
                        args[2] = mask;
                        args[1] = positionValue;
                        args[0] = encoded;
                        Object method = ReflectionCache.get(-1745711337);
                        if (method == null) {
                            // indexOf of '0' in an empty string is -1, so index is 3109. A
                            // positive uptime makes seed 11542, and resolveSizeAndState(0, 0, 0)
                            // is 0, giving size 52. The other branch reaches the same three values
                            // through different calls.
                            int index = TextUtils.indexOf("", '0', 0) + 3110;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char seed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11541);
                            int size = 52 - View.resolveSizeAndState(0, 0, 0);
                            byte zero = (byte) 0;
                            String methodName = decodeStringFromTable(zero, (byte) (zero | 0x33), zero);
                            Class[] classArr = new Class[4];
                            Class<Long> longType = long.class;
                            classArr[0] = longType;
                            classArr[1] = longType;
                            classArr[2] = longType;
                            classArr[3] = int.class;
                            method = ReflectionCache.find(index, seed, size, 508973683, false, methodName, classArr);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                    // Only the low 16 bits of this long survive the later cast to char.
                    longWrapper[position] = decodedValue;

                    try {
                        // Both arguments are the same DecodeCursor; this call is what moves
                        // position on to the next index.
                        Object[] args = new Object[2];
                        args[1] = decodeCursor;
                        args[0] = decodeCursor;
                        Object method = ReflectionCache.get(2020003388);
                        if (method == null) {
                            // With the usual small configuration values the shifts by 16 give 0.
                            // That makes index 4736, seed 10124 and size 52, the same values every
                            // other cursor-advancing lookup produces.
                            int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4736;
                            char seed = (char) (10124 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            int size = TextUtils.getOffsetAfter("", 0) + 52;
                            byte zero = (byte) 0;
                            method = ReflectionCache.find(index, seed, size, -238939304, false,
                                    decodeStringFromTable(zero, (byte) -keyBytes[3], zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                } else {
                    int position = decodeCursor.position;
                    // Forward read: for an offset of 10 and a count of 3, the characters come from
                    // indices 10, 11 and 12 of chars.
                    char encodedChar = DeviceSignalCollector.chars[callback + position];
                    Long encoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        Object method = ReflectionCache.get(1480709268);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // For a non-negative thread time the comparison term is 1, so index
                            // becomes 6046 and seed 0. These match the values the other branch
                            // computes for the same helper.
                            int index = 6047 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                            char seed = (char) ((threadTimeAgain < -1L ? -1
                                    : threadTimeAgain == -1L ? 0 : 1) - 1);
                            int size = Gravity.getAbsoluteGravity(0, 0) + 52;
                            byte zero = (byte) 0;
                            method = ReflectionCache.find(index, seed, size, -773518864, false,
                                    decodeStringFromTable(zero, (byte) (zero | 0x31), zero), new Class[]{int.class});
                        }
                        encoded = (Long) ((Method) method).invoke(null, args);
                        encoded.longValue();
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }

                    long positionValue = position;
                    long mask = DeviceSignalCollector.keyMask;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) length;
                        args[2] = mask;
                        args[1] = positionValue;
                        args[0] = encoded;
                        Object method = ReflectionCache.get(-1745711337);
                        if (method == null) {
                            int index = 3109 - View.resolveSizeAndState(0, 0, 0);
                            char seed = (char) (11542 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            int size = View.getDefaultSize(0, 0) + 52;
                            byte zero = (byte) 0;
                            String methodName = decodeStringFromTable(zero, (byte) (zero | 0x33), zero);
                            Class[] classArr = new Class[4];
                            Class<Long> longType = long.class;
                            classArr[0] = longType;
                            classArr[1] = longType;
                            classArr[2] = longType;
                            classArr[3] = int.class;
                            method = ReflectionCache.find(index, seed, size, 508973683, false, methodName, classArr);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                    longWrapper[position] = decodedValue;

                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeCursor;
                        args[0] = decodeCursor;
                        Object method = ReflectionCache.get(2020003388);
                        if (method == null) {
                            // getTouchSlop shifted by 8 is 0 for slop values under 256, and
                            // convertQuartSecToDecDegrees(0) returns 0.0. The lookup therefore
                            // uses 4736, 10124 and 52 here as well.
                            int index = 4736 - (ViewConfiguration.getTouchSlop() >> 8);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char seed = (char) (10124 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            int size = 52 - Color.red(0);
                            byte zero = (byte) 0;
                            method = ReflectionCache.find(index, seed, size, -238939304, false,
                                    decodeStringFromTable(zero, (byte) -keyBytes[3], zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                }
            }

            // Second pass turns the stored longs into characters, using the same cursor reset to
            // 0.
            char[] decoded = new char[startIndex];
            decodeCursor.position = 0;
            while (decodeCursor.position < startIndex) {
                // cursor + 37 is 37 when cursor is 0, an odd value, so execution takes the
                // narrowing path after the block below.
                int counter = DeviceSignalCollector.cursor + 37;
                DeviceSignalCollector.lastCursor = counter % 128;
                if (counter % 2 == 0) {
                    decoded[decodeCursor.position] = (char) (int) longWrapper[decodeCursor.position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeCursor;
                        args[0] = decodeCursor;
                        Object method = ReflectionCache.get(2020003388);
                        if (method == null) {
                            int index = Color.argb(0, 0, 0, 0) + 4736;
                            char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10124);
                            int size = Drawable.resolveOpacity(0, 0) + 52;
                            byte zero = (byte) 0;
                            method = ReflectionCache.find(index, seed, size, -238939304, false,
                                    decodeStringFromTable(zero, (byte) -keyBytes[3], zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                    throw null;
                }
                // The narrowing cast keeps the low 16 bits: a stored value of 0x10041 becomes 'A'
                // (0x41).
                decoded[decodeCursor.position] = (char) (int) longWrapper[decodeCursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.get(2020003388);
                    if (method == null) {
                        // A child packed position has its top bit set, so it is negative and the
                        // sign term is -1, giving index 4736. lastIndexOf in an empty string is
                        // -1, so seed is 10124.
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int index = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                + 4737;
                        char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 10125);
                        int size = 52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte zero = (byte) 0;
                        method = ReflectionCache.find(index, seed, size, -238939304, false,
                                decodeStringFromTable(zero, (byte) -keyBytes[3], zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable targetException = th.getCause();
                    if (targetException != null) {
                        throw targetException;
                    }
                    throw th;
                }
            }
            // The string is built only after both passes finish, so result[0] is left untouched
            // when any helper throws.
            result[0] = new String(decoded);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decrypts a string with a digraph (Playfair-style) cipher over cipherTable, then XOR-masks every char.
    private static void decryptString(String encoded, int length, byte offset, Object[] result) {
        try {
            int flowCheck = 2 % 2;
            // flowSeed and flowCounter are read and rewritten here, so the branch taken depends on
            // earlier calls to this method.
            int seed = flowSeed;
            int step = seed + 23;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object source;
            if (encoded != null) {
                seed += 51;
                flowCounter = seed % 128;
                if (seed % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                // toCharArray returns a fresh array, so the input string itself is never altered.
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // CipherState carries the current pair index and the two characters, and it is passed
            // to the helpers. The rows and columns read below are not assigned in this method
            // before that read; they come from the state object the helpers receive.
            CipherState state = new CipherState();
            char[] table = DeviceSignalCollector.cipherTable;
            Throwable failure;
            // Labelled block. A helper failure breaks out with failure set, skipping the output
            // and landing on the cause-unwrapping code after the block. A normal run returns from
            // inside the block.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Every table entry is mapped through the int-to-Character helper into a new
                    // array, so the static cipherTable keeps its encoded form.
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = UtilsKt.getCachedMethod(1376324211);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                // A child packed position is negative, so classKey is 5150. The
                                // scroll delay shifted by 16 gives keyChar 0, and lastIndexOf on
                                // an empty string gives -1, so nameLength is 52.
                                int classKey = 5149
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 53;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = UtilsKt.resolveMethod(classKey, keyChar, nameLength, -609364201, false,
                                        decodeStringFromTable(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // The width goes through the same helper as the entries; it is the row length in
                // every row * width + column index below.
                char encodedWidth = DeviceSignalCollector.tableWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = UtilsKt.getCachedMethod(1376324211);
                    if (method == null) {
                        int classKey = 5150 - Color.argb(0, 0, 0, 0);
                        char keyChar = (char) TextUtils.getOffsetAfter("", 0);
                        int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = UtilsKt.resolveMethod(classKey, keyChar, nameLength, -609364201, false,
                                decodeStringFromTable(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Output has the requested length. Input reads use the same indices, so the input
                // must hold at least length characters.
                char[] output = new char[length];
                int pairedLength;
                // An odd length leaves one trailing character outside the pairs. With length 5,
                // the pairs start at 0 and 2 and index 4 is handled alone.
                if (length % 2 != 0) {
                    int branchStep = flowCounter + 11;
                    flowSeed = branchStep % 128;
                    if (branchStep % 2 == 0) {
                        pairedLength = length + 57;
                        output[pairedLength] = (char) (input[pairedLength] >>> offset);
                    } else {
                        // The trailing character at length - 1 is only shifted down by offset, and
                        // pairedLength excludes it from the pair loop.
                        pairedLength = length - 1;
                        output[pairedLength] = (char) (input[pairedLength] - offset);
                    }
                } else {
                    pairedLength = length;
                }
                // Lengths 0 and 1 skip the pair loop; a length of 1 still gets its single
                // character through the odd-length step.
                if (pairedLength > 1) {
                    state.position = 0;
                    // Walks pairs at even positions. pairedLength is even in every branch above,
                    // so position + 1 never passes it.
                    while (state.position < pairedLength) {
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // Doubled characters are not looked up in the table; both are only shifted
                        // down by offset.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - offset);
                            output[state.position + 1] = (char) (state.secondChar - offset);
                            int branchStep = flowSeed + 25;
                            flowCounter = branchStep % 128;
                            int branchCheck = branchStep % 2;
                        } else {
                            int computedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // This helper receives the state and width several times and
                                // returns a column. Comparing that column with state.secondColumn
                                // selects the same-column case.
                                Object method = UtilsKt.getCachedMethod(1587243064);
                                if (method == null) {
                                    // Color.red(0) and getDefaultSize(0, 0) are 0 and
                                    // getPackedPositionChild(0L) is -1, so the lookup uses 6408,
                                    // 41548 and 51.
                                    int classKey = Color.red(0) + 6408;
                                    char keyChar = (char) (41548 - View.getDefaultSize(0, 0));
                                    int nameLength = 50 - ExpandableListView.getPackedPositionChild(0L);
                                    byte zero = (byte) 0;
                                    String methodName = decodeStringFromTable(zero, (byte) (zero | 0x38), zero);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = UtilsKt.resolveMethod(classKey, keyChar, nameLength, -683690660, false,
                                            methodName, parameterTypes);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Same-column case: the helper returns the first character's new table
                            // index directly. The second character's index uses the row and column
                            // left in state.
                            if (computedColumn == state.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = UtilsKt.getCachedMethod(674328096);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        // A positive friction gives classKey 3873. getMode(0) is
                                        // 0, so keyChar is 27766, and PointF.length(0, 0) is 0, so
                                        // nameLength is 52.
                                        int classKey = 3874 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        char keyChar = (char) (View.MeasureSpec.getMode(0) + 27766);
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        int nameLength = 52 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                        byte zero = (byte) 0;
                                        byte five = (byte) (zero + 5);
                                        String methodName = decodeStringFromTable(zero, five, (byte) (five - 5));
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = UtilsKt.resolveMethod(classKey, keyChar, nameLength, -1584024764, false,
                                                methodName, parameterTypes);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[shiftedIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int branchStep = flowSeed + 101;
                                flowCounter = branchStep % 128;
                                int branchCheck = branchStep % 2;
                                // Adding width - 1 before the modulo avoids a negative column.
                                // With width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: each char takes the other's column
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Move on to the next pair; the state fields are overwritten for each
                        // pair.
                        state.position += 2;
                    }
                }
                // The mask covers the full length, including the odd trailing character and
                // doubled pairs. A computed char 0x3561 becomes 0x00fb.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through break decode. A reflective failure is unwrapped to the helper's
            // own exception when it has a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable leaves through rethrowUnchecked, which is why the method declares no
            // checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }
}
