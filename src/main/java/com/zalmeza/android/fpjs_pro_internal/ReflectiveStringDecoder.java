/*
 * Turns stored character data into strings at run time and uses those strings as class, method and
 * field names for reflection in inspectContext. Two decoders write their string into out[0]:
 * decodeChars combines chars from encodedChars through reflectively resolved step methods, and
 * decodeWithKeys mixes a data string with a key and a table that it rewrites as it goes. Both
 * update the shared counters predicateSeed and predicateState, and both rethrow failures unchecked
 * through sneakyThrow after unwrapping the cause. With a context, inspectContext builds two
 * reference objects, reaches an entry array through calls on the context, and turns each entry's
 * bytes into an object whose derived value is compared with the references. Every path returns a
 * four-slot array of int holders; a match, a failure and a null context each fill slot 0 and slot
 * 3 in their own way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalmeza.android.fpjs_pro.NotAvailableWithoutUA;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Random;

/**
 * All state lives in static fields shared by every caller, and no method locks, so calls from
 * different threads interleave their updates to the counters and tables.
 */
public final class ReflectiveStringDecoder {

    /**
     * Byte table read by decodeName as running-sum increments; initTables assigns it, and the
     * static block runs initTables before it sets any other field.
     */
    private static byte[] nameBytes = null;
    private static int payloadOffset = 0;

    /**
     * Counter fed by the modulo updates in both decoders; it starts at 0 and every later value is
     * a remainder of a non-negative sum by 128, so it stays within 0 to 127.
     */
    private static int predicateSeed;
    /**
     * Paired counter, also kept within 0 to 127 by the same remainder-by-128 updates;
     * decodeWithKeys reads it to compute the next predicateSeed.
     */
    private static int predicateState;
    /**
     * Source chars for decodeChars, read at offset plus position; each caller's offset and length
     * must keep that index inside this array.
     */
    private static char[] encodedChars;
    /**
     * Key passed as the third argument to the per-char combine step in decodeChars; it is set once
     * in the static block and never changes afterwards.
     */
    private static long charKey;
    /**
     * maskLong, maskInt and maskChar are each XORed with the same long constant in every output
     * char of decodeWithKeys; because the whole expression is narrowed to char, only the low 16
     * bits of each term affect the result.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;

    static {
        // Must run first, so that nameBytes is in place before any decoder can reach decodeName.
        initTables();
        predicateSeed = 0;
        predicateState = 1;
        encodedChars = new char[]{};
        charKey = -9122055958478242418L;
        maskLong = 543169457660631834L;
        maskInt = 1890851610;
        maskChar = '\u8128';
    }

    /**
     * Decodes {@code length} chars of the encoded table starting at {@code offset} and stores the
     * resulting string in {@code out[0]}.
     */
    private static void decodeChars(int length, char seed, int offset, Object[] out) {
        try {
            int ignored = 2 % 2;
            // The cursor is passed to the step method as both arguments, and its index field is
            // the loop position for both passes of this method.
            DecodeCursor cursor = new DecodeCursor();
            // The first pass fills these longs one position at a time; the second pass narrows
            // each long to a char.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // Once every position is combined, the method switches to the second pass; the
                // outer loop only ever leaves through this branch or through a caught error.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    // The first pass leaves the index at length, so it must go back to 0 or the
                    // second pass would end at once and produce an all-zero string.
                    cursor.index = 0;
                    int step = predicateSeed + 25;
                    predicateState = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (cursor.index >= length) {
                            // The string is stored in out[0] only after every position has been
                            // narrowed; on a failure out[0] is left untouched.
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the combined long; for example,
                        // 0x10041 becomes the char 0x0041.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Try to access Method instance if not initialized
                            Object method = ReflectionCache.lookup(2020003388);
                            if (method == null) {
                                // These arguments are computed only when the short lookup returns
                                // null; for any touch slop below 256 the shift gives 0, so t1 is
                                // 4736.
                                int t1 = 4736 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // Any thread time of -1 or more makes the sign term 0 or 1, so t2
                                // is 10125 or 10124.
                                char t2 = (char) (10125
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                int t3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 52;
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                method = ReflectionCache.lookup(t1, t2, t3, -238939304, false,
                                        decodeName(minusOne, zero, (byte) (zero + 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The error is kept and the loop is left; the cause unwrapping after
                            // the loops handles every reflective failure in one place.
                            error = e;
                            break;
                        }
                    }
                    // The inner loop exits only by returning or through the catch, so reaching
                    // this line means error is set.
                    break;
                }
                int step = predicateSeed + 63;
                predicateState = step % 128;
                int parity = step % 2;
                int index = cursor.index;
                // This read sits outside the inner try blocks, so an index past the end of
                // encodedChars skips the cause unwrapping and reaches sneakyThrow directly through
                // the outer catch.
                char encoded = encodedChars[offset + index];
                Long charValue;
                try {
                    // The char is widened to int to match the int.class parameter type given to
                    // the longer lookup.
                    Object[] args = {(int) encoded};
                    // Try to access Method instance if not initialized
                    Object method = ReflectionCache.lookup(1480709268);
                    if (method == null) {
                        int t1 = (ViewConfiguration.getScrollBarSize() >> 8) + 6046;
                        char t2 = (char) View.resolveSizeAndState(0, 0, 0);
                        int t3 = 51 - TextUtils.indexOf("", '0');
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = ReflectionCache.lookup(t1, t2, t3, -773518864, false,
                                decodeName(minusOne, zero, (byte) zero), new Class[]{int.class});
                    }
                    // The step must return a Long; any other type raises ClassCastException, which
                    // the catch below records like any other failure.
                    charValue = (Long) ((Method) method).invoke(null, args);
                    // The result is discarded, but unboxing makes a null return fail here with
                    // NullPointerException, which goes through the same catch.
                    charValue.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The position is widened to long so the argument list matches the long parameter
                // types declared for this step.
                long position = index;
                long keyValue = charKey;
                long value;
                try {
                    // The argument order is the char's value, position, charKey and then seed as
                    // an int, matching the long, long, long, int types built for the lookup.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = charValue;
                    // Try to access Method instance if not initialized
                    Object method = ReflectionCache.lookup(-1745711337);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so
                        // t1 comes to 3109.
                        int t1 = Color.rgb(0, 0, 0) + 16780325;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction(0, 0, 0) gives 0, so the sign term is 0 and t2 is
                        // 11542.
                        char t2 = (char) (11542
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        int t3 = 52 - (ViewConfiguration.getScrollBarSize() >> 8);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        String name = decodeName(minusOne, zero, (byte) (zero + 2));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = ReflectionCache.lookup(t1, t2, t3, 508973683, false, name, types);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The long is stored as is; narrowing to char waits for the second pass.
                decoded[index] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Try to access Method instance if not initialized
                    Object method = ReflectionCache.lookup(2020003388);
                    if (method == null) {
                        int t1 = Color.argb(0, 0, 0, 0) + 4736;
                        char t2 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10125);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int t3 = 53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = ReflectionCache.lookup(t1, t2, t3, -238939304, false,
                                decodeName(minusOne, zero, (byte) (zero + 3)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success continues the first pass; a caught error falls through to the break
                    // below with error already set.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps whatever the invoked method throws in InvocationTargetException,
            // so the original exception is rethrown when there is a cause; errors with no cause,
            // such as a ClassCastException here, are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked throwable leave a method that declares no throws clause;
            // writing throw in front of the call tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes {@code dataText} with a key and a substitution table, both adjusted by the given
     * values, and stores the resulting string in {@code out[0]}.
     */
    private static void decodeWithKeys(String tableText, String keyText, String dataText, int tableShift,
                                       char keyMask, Object[] out) {
        try {
            int ignored = 2 % 2;
            // A null input stays null here, and reading its length further down throws
            // NullPointerException, which the outer catch rethrows.
            char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
            Object keySource;
            if (keyText != null) {
                int step = predicateSeed + 69;
                predicateState = step % 128;
                int parity = step % 2;
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            char[] tableChars = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            CipherCursor cursor = new CipherCursor();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The loop rewrites entries of both key and table, so it works on these copies rather
            // than on the arrays taken from the strings.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // This needs a key of at least one char; with the loop's index modulo 4, the key
            // really needs at least four.
            key[0] ^= keyMask;
            // This needs a table of at least three chars; the addition wraps within 16 bits, so
            // for example 0xFFFF plus 2 becomes 0x0001.
            table[2] += (char) tableShift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            cursor.index = 0;
            // The loop moves forward only through the explicit increment after each output char is
            // written.
            while (cursor.index < dataLength) {
                int step = predicateSeed + 45;
                predicateState = step % 128;
                int parity = step % 2;
                Throwable error;
                failed: {
                    int tableIndex;
                    int swapIndex;
                    try {
                        Object[] args = {cursor};
                        Object method = ReflectionCache.lookup(-156886158);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int t1 = 3474 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char t2 = (char) (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                            int t3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 52;
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            method = ReflectionCache.lookup(t1, t2, t3, 2130888214, false,
                                    decodeName(minusOne, zero, (byte) (zero | 6)), new Class[]{Object.class});
                        }
                        // The step must return an Integer; it indexes table, so a value outside
                        // the table's length throws ArrayIndexOutOfBoundsException, which the
                        // outer catch rethrows.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {cursor};
                        Object method2 = ReflectionCache.lookup(-671190211);
                        if (method2 == null) {
                            int t1 = Color.rgb(0, 0, 0) + 16779153;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method2 = ReflectionCache.lookup(t1,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51, 1583001177, false, "",
                                    new Class[]{Object.class});
                        }
                        // swapIndex indexes both key and table further down, so it must be below
                        // both lengths.
                        swapIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The key chars at positions 0 to 3 are used in turn, so index 6 uses key[2];
                    // the product fits in an int because 65535 times 32718 is 2144174130, below
                    // Integer.MAX_VALUE.
                    int mixedKey = key[cursor.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = cursor;
                        Object method = ReflectionCache.lookup(669877551);
                        if (method == null) {
                            int t1 = TextUtils.getOffsetAfter("", 0) + 2196;
                            char t2 = (char) (Color.alpha(0) + 36090);
                            int t3 = 52 - View.resolveSize(0, 0);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = ReflectionCache.lookup(t1, t2, t3, -1370924981, false, "", types);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int mixedSwapKey = key[swapIndex] * 32718;
                    // The table is not passed to the preceding call, so this reads the same entry
                    // as tableChar.
                    char swapTableChar = table[tableIndex];
                    char swapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapTableChar;
                        args[0] = mixedSwapKey;
                        Object method = ReflectionCache.lookup(1085930810);
                        if (method == null) {
                            int t1 = ExpandableListView.getPackedPositionChild(0L) + 901;
                            char t2 = (char) (21351 - Color.alpha(0));
                            int t3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 59;
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = ReflectionCache.lookup(t1, t2, t3, -920838050, false, "", types);
                        }
                        // The step must return a Character; any other type ends the decode through
                        // the same catch.
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Table and key are rewritten at swapIndex before the output char is computed,
                    // so later positions see the changed state.
                    table[swapIndex] = swapped;
                    key[swapIndex] = cursor.value;
                    // The XOR uses the key char just replaced by cursor.value, not the old one;
                    // the long expression is narrowed to its low 16 bits.
                    result[cursor.index] = (char) (int) (data[cursor.index] ^ key[swapIndex]
                            ^ (maskLong ^ 0x789b9be70b41b1aL) ^ (int) (maskInt ^ 0x789b9be70b41b1aL)
                            ^ (char) (int) (maskChar ^ 0x789b9be70b41b1aL));
                    // This increment is the only change to cursor.index made here; without it the
                    // loop would never end.
                    cursor.index++;
                    int next = predicateState + 59;
                    predicateSeed = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // Same unwrapping as in decodeChars: the cause of an InvocationTargetException is
                // rethrown, and otherwise the error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] is assigned only once every data char has been processed; on any failure it
            // is left unchanged.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a four-slot result array from {@code state} and {@code seed}; with a context the
     * reflective lookups decide which variant is produced.
     */
    public static Object[] inspectContext(Context context, int state, int seed) {
        // With no context the method skips reflection and decoding entirely and builds its result
        // from state and a random value.
        if (context == null) {
            Object[] result = new Object[4];
            // Slots 0, 2 and 3 are one-element int arrays used as value holders, and slot 1 stays
            // null; both slot 0 and slot 2 get state.
            int[] firstSlot = (int[]) (result[0] = new int[1]);
            int[] thirdSlot = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            thirdSlot[0] = state;
            firstSlot[0] = state;
            result[1] = null;
            // A new Random on each call makes slot 3 differ between calls with the same state and
            // seed.
            int nextInt = new Random().nextInt();
            int inverted = ~nextInt;
            // t1 is derived from the random int through bitwise and multiply terms, so it is as
            // unpredictable as the random int itself.
            int t1 = 653094372 + (~(0xa34d8ffa | inverted) | ~(0xe3d65e78 | nextInt)) * -370
                    + (~(nextInt | 0xa34d8ffa) | ~(inverted | 0xe3d65e78) | 0xa3440e78) * -370 - 128128656;
            // ((a | b) << 1) - (a ^ b) equals a + b, so t2 is seed + t1 with int wraparound; for
            // example, a = 5 and b = 7 gives (7 << 1) - 2 = 12.
            int t2 = ((seed | t1) << 1) - (seed ^ t1);
            int t3 = t2 << 13;
            // Each ~a & b | ~b & a form is a ^ b, so these lines apply the xorshift steps with
            // shifts 13, 17 and 5 to t2.
            int t4 = ~t2 & t3 | ~t3 & t2;
            int t5 = t4 >>> 17;
            int t6 = ~t4 & t5 | ~t5 & t4;
            int t7 = t6 << 5;
            ((int[]) result[3])[0] = (t6 | t7) & ~(t6 & t7);
            return result;
        }
        // Any break out of this block goes to the state-derived result at the end of the method.
        fallback: {
            int invertedState;
            int complementState;
            String referenceText;
            Object[] references;
            Throwable error;
            try {
                // MeasureSpec.getMode(0) is 0, which keeps many of the following terms constant.
                int mode = View.MeasureSpec.getMode(0);
                int t1 = ~mode;
                int t2 = ~(t1 | 0xffffffd9);
                // invertedState and complementState both hold ~state, and later mixes read them.
                invertedState = ~state;
                int t3 = ~(t1 | invertedState);
                int t4 = mode * 483 + 9196 + (t3 & t2 | t2 ^ t3) * -241;
                int t5 = -(-((mode ^ 0x26 | mode & 0x26) * -482));
                int t6 = (t4 ^ t5) + ((t4 & t5) << 1);
                int t7 = ~(0xffffffd9 ^ mode | ~0x26 & mode);
                complementState = ~state;
                int t8 = ~(~mode | complementState | 0x26);
                int t9 = -(-((t7 ^ t8 | t8 & t7) * 241));
                float minVolume = AudioTrack.getMinVolume();
                int t10 = -(-(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int trimmedLength = TextUtils.getTrimmedLength("");
                Object[] decoded = new Object[1];
                // (t6 ^ t9) + ((t9 & t6) << 1) is t6 + t9, and (t10 & 0xa7d4) + (t10 | 0xa7d4) is
                // t10 + 0xa7d4; with a minimum volume of 0, the seed comes to 0xa7d4.
                decodeChars((t6 ^ t9) + ((t9 & t6) << 1), (char) ((t10 & 0xa7d4) + (t10 | 0xa7d4)), trimmedLength,
                        decoded);
                // The array's element type is the class named by the decoded string; storing an
                // object of another type later throws ArrayStoreException, which sends control to
                // the fallback.
                references = (Object[]) Array.newInstance(Class.forName((String) decoded[0]), 2);
                int t11 = -TextUtils.indexOf("", "", 0);
                float length = PointF.length(0.0F, 0.0F);
                int t12 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                int t13 = ~(0xffffe0e3 ^ complementState | ~0x1f1c & complementState);
                int t14 = ~(t12 | 0x1f1c | state);
                int t15 = ~0x1f1c & t12 | 0xffffe0e3 ^ t12;
                int t16 = ~t12;
                int t17 = ~(t16 & complementState | t16 ^ complementState);
                int t18 = ~(t12 & state | t12 ^ state);
                int t19 = t18 & t17 | t17 ^ t18;
                int t20 = ~(state | 0x1f1c);
                int t21 = 38 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded2 = new Object[1];
                // By the same sum identity, the length argument is t11 + 0x1f.
                decodeChars((t11 ^ 0x1f) + ((t11 & 0x1f) << 1),
                        (char) (t12 * -830 - -6626048 + (t13 ^ t14 | t13 & t14) * -831
                                + ~(t15 & state | t15 ^ state) * -1662 + (t19 & t20 | t19 ^ t20) * 831), t21,
                        decoded2);
                // This text becomes the constructor argument of the first reference object.
                referenceText = (String) decoded2[0];
            } catch (Throwable e) {
                error = e;
                break fallback;
            }
            // Failures inside this block are unwrapped into nestedError and leave it, ending at
            // the same fallback result.
            failure: {
                Object first;
                Throwable nestedError;
                try {
                    Object[] args = {referenceText};
                    int metaState = KeyEvent.normalizeMetaState(0);
                    int opaque = NotAvailableWithoutUA.opaqueInt();
                    int t1 = metaState * -391 - 7410;
                    int t2 = ~(~0x26 & metaState | 0xffffffd9 ^ metaState);
                    int t3 = ~(opaque | 0x26);
                    int t4 = (t2 ^ t3 | t2 & t3) * -196;
                    int t5 = (t1 ^ t4) + ((t1 & t4) << 1);
                    int t6 = -(-((metaState ^ 0x26 | metaState & 0x26) * 392));
                    int t7 = (t5 ^ t6) + ((t6 & t5) << 1);
                    int t8 = ~metaState;
                    int t9 = ~(t8 & ~0x26 | t8 ^ 0xffffffd9);
                    int t10 = ~(opaque & 0x26 | opaque ^ 0x26);
                    int t11 = (t9 & t10 | t9 ^ t10) * 196;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char t12 = (char) (42964 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int indexOf = TextUtils.indexOf("", '0');
                    Object[] decoded = new Object[1];
                    // ((indexOf | 1) << 1) - (indexOf ^ 1) is indexOf + 1; TextUtils.indexOf on an
                    // empty string gives -1, so the offset is 0.
                    decodeChars((t7 ^ t11) + ((t11 & t7) << 1), t12, ((indexOf | 1) << 1) - (indexOf ^ 1), decoded);
                    // The class must declare a constructor taking one String; newInstance wraps
                    // exceptions thrown by the constructor in InvocationTargetException, which the
                    // catch unwraps.
                    first = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e) {
                    try {
                        // Throwing and catching at once moves the unwrapped cause, or the error
                        // itself, into nestedError before the break.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        nestedError = rethrown;
                        break failure;
                    }
                }
                String secondText;
                try {
                    // Both references must be stored before the scan, because the scan compares
                    // against every slot.
                    references[0] = first;
                    // Any pressed-state duration below 65536 shifts to 0, so t1 and the terms
                    // built from it are usually 0.
                    int t1 = ViewConfiguration.getPressedStateDuration() >> 16;
                    int opaque = NotAvailableWithoutUA.opaqueInt();
                    int t2 = t1 * 370 + 11470;
                    int t3 = t1 ^ 0x1f | t1 & 0x1f;
                    int t4 = ~opaque;
                    int t5 = -(-((t3 ^ t4 | t3 & t4) * -369));
                    int t6 = (t2 & t5) + (t2 | t5);
                    int t7 = ~t1;
                    int t8 = ~(t7 & t4 | t7 ^ t4);
                    int t9 = -(-((t8 & 0x1f | t8 ^ 0x1f) * -369));
                    int t10 = (t6 ^ t9) + ((t6 & t9) << 1);
                    int t11 = ~t1;
                    int t12 = ~opaque;
                    int t13 = (~(t11 & t12 | t11 ^ t12 | 0x1f) | (~(~0x1f & t1 | 0xffffffe0 ^ t1) | ~(t1 | opaque)))
                            * 369;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int t14 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                    int opaque2 = NotAvailableWithoutUA.opaqueInt();
                    int t15 = t14 * -109 - 111;
                    int t16 = ~t14;
                    int t17 = ~(~opaque2 | opaque2);
                    int t18 = -(-((t16 ^ t17 | t17 & t16) * -220));
                    int t19 = (t15 & t18) + (t18 | t15);
                    int t20 = ~t14 * 110;
                    int t21 = TextUtils.lastIndexOf("", '0', 0, 0) + 70;
                    Object[] decoded = new Object[1];
                    // (t10 & t13) + (t13 | t10) is t10 + t13, and ((t19 | t20) << 1) - (t20 ^ t19)
                    // is t19 + t20.
                    decodeChars((t10 & t13) + (t13 | t10), (char) (((t19 | t20) << 1) - (t20 ^ t19)), t21, decoded);
                    secondText = (String) decoded[0];
                } catch (Throwable e) {
                    error = e;
                    break fallback;
                }
                Object second;
                try {
                    Object[] args = {secondText};
                    int t1 = -(-TextUtils.indexOf("", ""));
                    // (t1 & 0x26) + (t1 | 0x26) is t1 + 0x26, the length of the name to decode.
                    int t2 = (t1 & 0x26) + (t1 | 0x26);
                    int t3 = -Gravity.getAbsoluteGravity(0, 0);
                    int opaque = NotAvailableWithoutUA.opaqueInt();
                    int t4 = t3 * 471 - -20236044;
                    int t5 = -(-((t3 ^ 0xa7d4 | t3 & 0xa7d4) * -470));
                    int t6 = ((t4 | t5) << 1) - (t5 ^ t4);
                    int t7 = ~(~t3 | 0xffff582b);
                    int t8 = ~(0xffff582b | opaque);
                    int t9 = t7 ^ t8 | t7 & t8;
                    int t10 = ~opaque;
                    int t11 = t10 ^ t3 | t10 & t3;
                    int t12 = ~(t11 ^ 0xa7d4 | t11 & 0xa7d4);
                    int t13 = (t9 ^ t12 | t9 & t12) * -470;
                    int t14 = 0xffff582b ^ t3 | t3 & ~0xa7d4;
                    int t15 = ~(t14 & opaque | t14 ^ opaque);
                    int t16 = ~(t11 | 0xa7d4);
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int t17 = quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1;
                    Object[] decoded = new Object[1];
                    decodeChars(t2, (char) (((t6 | t13) << 1) - (t6 ^ t13) - ~-(-((t15 & t16 | t15 ^ t16) * 470)) - 1),
                            t17, decoded);
                    // Same pattern as the first reference: the class must declare a constructor
                    // taking one String, and constructor failures reach nestedError.
                    second = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        nestedError = rethrown;
                        break failure;
                    }
                }
                try {
                    // This store is checked against the array's element type; a mismatch leads to
                    // the fallback.
                    references[1] = second;
                } catch (Throwable e) {
                    error = e;
                    break fallback;
                }
                Object service;
                try {
                    int t1 = ViewConfiguration.getPressedStateDuration() >> 16;
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char t2 = (char) (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int t3 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                    int t4 = t3 * -55;
                    int t5 = (t4 & ~0x1544) + (t4 | 0xffffeabb);
                    int t6 = ~(t3 ^ state | t3 & state);
                    int t7 = -(-((t6 ^ 0x63 | t6 & 0x63) * 56));
                    int t8 = (t5 ^ t7) + ((t7 & t5) << 1) + ~(t3 ^ 0x63 | t3 & 0x63) * -56;
                    int t9 = ~(invertedState ^ 0x63 | invertedState & 0x63);
                    int t10 = (t3 & t9 | t3 ^ t9) * 56;
                    Object[] decoded = new Object[1];
                    // (t1 & 0x17) + (t1 | 0x17) is t1 + 0x17, the decode length.
                    decodeChars((t1 & 0x17) + (t1 | 0x17), t2, (t8 ^ t10) + ((t8 & t10) << 1), decoded);
                    Class<?> type = Class.forName((String) decoded[0]);
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    int opaque = NotAvailableWithoutUA.opaqueInt();
                    int t11 = makeMeasureSpec * -574 - 1265379456;
                    int t12 = ~makeMeasureSpec;
                    int t13 = ~opaque;
                    int t14 = ~(t12 & t13 | t12 ^ t13);
                    int t15 = ~(0x9d4ddc3f ^ opaque | 0x9d4ddc3f & opaque);
                    int t16 = -(-((t14 ^ t15 | t14 & t15) * 1150));
                    int t17 = ~(0x9d4ddc3f | opaque);
                    int t18 = ~(t13 ^ 0x62b223c0 | 0x62b223c0 & t13);
                    int t19 = (t11 ^ t16) + ((t11 & t16) << 1) + (t17 & t18 | t17 ^ t18) * -575;
                    int t20 = ~(~makeMeasureSpec | opaque);
                    int t21 = ~opaque;
                    int t22 = ~(makeMeasureSpec & t21 | t21 ^ makeMeasureSpec);
                    int t23 = -(-((t22 & t20 | t20 ^ t22) * 575));
                    int t24 = (t19 & t23) + (t23 | t19);
                    int t25 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    int t26 = t25 * 253;
                    int t27 = ~t25;
                    int t28 = t25 | 0x65fc;
                    int t29 = (t26 ^ 0x64ca0c) + ((t26 & 0x64ca0c) << 1) - ~-(-((~(t27 & ~0x65fc | t27 ^ 0xffff9a03)
                            | ~(~0x65fc & complementState | 0xffff9a03 ^ complementState)
                            | ~(t28 & state | t28 ^ state)) * -252)) - 1;
                    int t30 = t25 ^ 0x65fc | t25 & 0x65fc;
                    int t31 = t30 * -252;
                    int t32 = ((t29 | t31) << 1) - (t31 ^ t29);
                    int t33 = 0xffff9a03 | complementState;
                    int t34 = ~(t25 & t33 | t33 ^ t25);
                    int t35 = ~(t30 & state | t30 ^ state);
                    int t36 = (t34 & t35 | t34 ^ t35) * 252;
                    Object[] decoded2 = new Object[1];
                    // decodeWithKeys supplies the name of the method called on the context.
                    decodeWithKeys("", "",
                            "",
                            t24, (char) (((t32 | t36) << 1) - (t36 ^ t32)), decoded2);
                    // getMethod with null parameter types finds a public method with no
                    // parameters, and invoke with null arguments passes none, so this calls a
                    // no-argument method on context.
                    service = type.getMethod((String) decoded2[0], null).invoke(context, null);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        nestedError = rethrown;
                        break failure;
                    }
                }
                Object contextName;
                try {
                    int t1 = -(-View.resolveSizeAndState(0, 0, 0));
                    // ((t1 | 0x17) << 1) - (t1 ^ 0x17) is t1 + 0x17.
                    int t2 = ((t1 | 0x17) << 1) - (t1 ^ 0x17);
                    char t3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int positionType = ExpandableListView.getPackedPositionType(0L);
                    int opaque = NotAvailableWithoutUA.opaqueInt();
                    int t4 = positionType * 253;
                    int t5 = ~(~positionType | 0xffffff9b);
                    int t6 = ~opaque;
                    int t7 = ~(0xffffff9b | t6);
                    int t8 = t5 ^ t7 | t7 & t5;
                    int t9 = positionType ^ 0x64 | positionType & 0x64;
                    int t10 = t9 ^ opaque | opaque & t9;
                    int t11 = ~t10;
                    int t12 = ((t4 | 0x62d4) << 1) - (t4 ^ 0x62d4) + (t8 ^ t11 | t11 & t8) * -252;
                    int t13 = -(-(t9 * -252));
                    int t14 = (t12 ^ t13) + ((t13 & t12) << 1);
                    int t15 = 0xffffff9b ^ t6 | ~0x64 & t6;
                    int t16 = -(-((~(t15 & positionType | t15 ^ positionType) | ~t10) * 252));
                    Object[] decoded = new Object[1];
                    decodeChars(t2, t3, (t14 & t16) + (t16 | t14), decoded);
                    Class<?> type = Class.forName((String) decoded[0]);
                    int t17 = -(-(ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char t18 = (char) (-(-(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)) - 1);
                    int t19 = TextUtils.indexOf("", "") + 123;
                    Object[] decoded2 = new Object[1];
                    // (t17 ^ 0xe) + ((t17 & 0xe) << 1) is t17 + 14.
                    decodeChars((t17 ^ 0xe) + ((t17 & 0xe) << 1), t18, t19, decoded2);
                    // A second no-argument call on the context; its result becomes the first
                    // argument of the call on service.
                    contextName = type.getMethod((String) decoded2[0], null).invoke(context, null);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        nestedError = rethrown;
                        break failure;
                    }
                }
                Object info;
                try {
                    Object[] args = new Object[2];
                    // The argument order, contextName and then the int 64, matches the String and
                    // int parameter types given to getMethod.
                    args[1] = 64;
                    args[0] = contextName;
                    // Drawable.resolveOpacity returns its first argument when both are equal, so
                    // here it gives 0 and t1 is 1018108091.
                    int t1 = 1018108091 - Drawable.resolveOpacity(0, 0);
                    char t2 = (char) TextUtils.getOffsetBefore("", 0);
                    Object[] decoded = new Object[1];
                    decodeWithKeys("", "",
                            "",
                            t1, t2, decoded);
                    Class<?> type = Class.forName((String) decoded[0]);
                    int t3 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    int t4 = -Gravity.getAbsoluteGravity(0, 0);
                    int t5 = t4 * 1773;
                    int t6 = ~t4;
                    int t7 = ~(t6 & ~0x265f | t6 ^ 0xffffd9a0);
                    int t8 = ~(~0x265f & state | 0xffffd9a0 ^ state);
                    int t9 = t8 & t7 | t7 ^ t8;
                    int t10 = ~(complementState ^ t4 | complementState & t4 | 0x265f);
                    int t11 = ((t5 | 0xff7b5995) << 1) - (t5 ^ 0xff7b5995) - ~((t9 & t10 | t9 ^ t10) * 886) - 1;
                    int t12 = ~(invertedState | 0x265f);
                    int t13 = -(-((t12 & t4 | t4 ^ t12) * -1772));
                    int t14 = ((t11 | t13) << 1) - (t13 ^ t11);
                    int t15 = ~(t4 & complementState | complementState ^ t4) * 886;
                    Object[] decoded2 = new Object[1];
                    decodeWithKeys("", "",
                            "", t3,
                            (char) ((t14 ^ t15) + ((t15 & t14) << 1)), decoded2);
                    // The method is looked up on the decoded type but invoked on service, so
                    // service must be an instance of that type.
                    info = type.getMethod((String) decoded2[0], String.class, int.class).invoke(service, args);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        nestedError = rethrown;
                        break failure;
                    }
                }
                try {
                    // Any failure while preparing the scan leaves this block and ends at the
                    // fallback result.
                    scan: {
                        int entryIndex;
                        Object[] entries;
                        int entryCount;
                        Throwable scanError;
                        try {
                            int t1 = -(-Color.red(0));
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char t2 = (char) (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // ~-x equals x - 1, so t3 is 138 minus the sign of the elapsed time,
                            // which is 137 for any positive time.
                            int t3 = 137 - ~-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            // Color.red(0) is 0, and ((t1 | 0x1e) << 1) - (t1 ^ 0x1e) is t1 + 30,
                            // so the length is 30.
                            decodeChars(((t1 | 0x1e) << 1) - (t1 ^ 0x1e), t2, t3, decoded);
                            Class<?> type = Class.forName((String) decoded[0]);
                            int t4 = KeyEvent.getMaxKeyCode() >> 16;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char t5 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] decoded2 = new Object[1];
                            decodeWithKeys("", "",
                                    "", t4, t5, decoded2);
                            // A public field of info is read and cast to Object[]; a null value or
                            // a primitive array fails here and ends the scan.
                            entries = (Object[]) type.getField((String) decoded2[0]).get(info);
                            entryCount = entries.length;
                            entryIndex = 0;
                        } catch (Throwable e) {
                            scanError = e;
                            break scan;
                        }
                        // Entries are visited in array order, and entryIndex moves on only after
                        // both references have been checked against the current entry.
                        entryLoop: while (true) {
                            Object entry;
                            String factoryText;
                            try {
                                // With no entries, or after the last one, the loop ends without a
                                // match and control reaches the fallback result.
                                if (entryIndex >= entryCount) {
                                    break;
                                }
                                entry = entries[entryIndex];
                                int t1 = -View.resolveSizeAndState(0, 0, 0);
                                int t2 = t1 * 980;
                                int t3 = (t2 & 0x1d4f7e5a) + (t2 | 0x1d4f7e5a)
                                        + ~(0x527be4a4 ^ invertedState | 0x527be4a4 & invertedState) * 979
                                        - ~-(-((t1 ^ state | t1 & state) * -979)) - 1;
                                int t4 = ~(0x527be4a4 & state | 0x527be4a4 ^ state);
                                int t5 = ~(t1 & complementState | complementState ^ t1);
                                int t6 = -(-((t5 & t4 | t4 ^ t5) * 979));
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int t7 = -(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                Object[] decoded = new Object[1];
                                decodeWithKeys("", "", "",
                                        ((t3 | t6) << 1) - (t6 ^ t3), (char) ((t7 ^ 0xb0a4) + ((t7 & 0xb0a4) << 1)),
                                        decoded);
                                factoryText = (String) decoded[0];
                            } catch (Throwable e) {
                                scanError = e;
                                break;
                            }
                            Object factory;
                            try {
                                Object[] args = {factoryText};
                                int t1 = -789082462 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int t2 = -(-TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] decoded = new Object[1];
                                decodeWithKeys("", "",
                                        "",
                                        t1, (char) ((t2 ^ 1) + ((t2 & 1) << 1)), decoded);
                                Class<?> type = Class.forName((String) decoded[0]);
                                int t3 = -(-(ViewConfiguration.getDoubleTapTimeout() >> 16));
                                float maxVolume = AudioTrack.getMaxVolume();
                                int t4 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int t5 = -KeyEvent.keyCodeFromString("");
                                Object[] decoded2 = new Object[1];
                                decodeChars((t3 ^ 0xb) + ((t3 & 0xb) << 1), (char) ((t4 & 0x19e0) + (t4 | 0x19e0)),
                                        ((t5 | 0xa7) << 1) - (t5 ^ 0xa7), decoded2);
                                // Invoking with a null receiver calls a static method, here one
                                // taking a single String.
                                factory = type.getMethod((String) decoded2[0], String.class).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the earlier steps, failures here are rethrown into the
                                // outer catch, so one failing entry ends the whole scan instead of
                                // being skipped.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            byte[] bytes;
                            try {
                                // For any pid below 2^22 the shift gives 0, so t1 is 28.
                                int t1 = 28 - (android.os.Process.myPid() >> 22);
                                int t2 = -TextUtils.getOffsetAfter("", 0);
                                int t3 = ~(0xffff57e4 ^ invertedState | ~0xa81b & invertedState);
                                int t4 = t2 * -112 - 4819920 - ~-(-((t2 ^ t3 | t3 & t2) * 226)) - 1;
                                int t5 = ~t2;
                                int t6 = ~(t5 ^ 0xa81b | t5 & 0xa81b);
                                int t7 = ~(t5 ^ state | t5 & state);
                                int t8 = t6 ^ t7 | t6 & t7;
                                int t9 = ~0xa81b & complementState | 0xffff57e4 ^ complementState;
                                int t10 = ~(t2 & t9 | t9 ^ t2);
                                int t11 = (t8 & t10 | t8 ^ t10) * -113;
                                int t12 = -(android.os.Process.myPid() >> 22);
                                Object[] decoded = new Object[1];
                                decodeChars(t1,
                                        (char) ((t4 ^ t11) + ((t11 & t4) << 1) + ~(~0xa81b & state | 0xffff57e4 ^ state) * 113),
                                        (t12 ^ 0xb2) + ((t12 & 0xb2) << 1), decoded);
                                Class<?> type = Class.forName((String) decoded[0]);
                                int t13 = -Gravity.getAbsoluteGravity(0, 0);
                                int t14 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int t15 = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                Object[] decoded2 = new Object[1];
                                decodeChars((t13 ^ 0xb) + ((t13 & 0xb) << 1), (char) ((t14 ^ 0x6e7c) + ((t14 & 0x6e7c) << 1)),
                                        (t15 ^ 0xcf) + ((t15 & 0xcf) << 1), decoded2);
                                // A no-argument method of the entry must return a byte[]; any
                                // other type fails the cast and ends the scan.
                                bytes = (byte[]) type.getMethod((String) decoded2[0], null).invoke(entry, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ByteArrayInputStream stream;
                            try {
                                // A null byte array makes this constructor throw
                                // NullPointerException; the plain break then leaves the entry
                                // loop.
                                stream = new ByteArrayInputStream(bytes);
                            } catch (Throwable e) {
                                scanError = e;
                                break;
                            }
                            Object parsed;
                            try {
                                Object[] args = {stream};
                                int t1 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                int opaque = NotAvailableWithoutUA.opaqueInt();
                                int t2 = t1 * 319;
                                int t3 = (t2 ^ 0x3d746166) + ((t2 & 0x3d746166) << 1);
                                int t4 = ~t1;
                                int t5 = ~(t4 & opaque | t4 ^ opaque);
                                int t6 = (t5 & 0x2f08715d | 0x2f08715d ^ t5) * -318;
                                int t7 = ~(0x2f08715d ^ opaque | 0x2f08715d & opaque);
                                int t8 = ~opaque;
                                int t9 = t8 ^ t1 | t8 & t1;
                                int t10 = ~(t9 ^ 0xd0f78ea2 | t9 & 0xd0f78ea2);
                                int t11 = ((t3 | t6) << 1) - (t6 ^ t3) + (t7 ^ t10 | t7 & t10) * 318;
                                int t12 = ~(0x2f08715d ^ t8 | 0x2f08715d & t8 | t1);
                                int t13 = t1 & 0xd0f78ea2 | t1 ^ 0xd0f78ea2;
                                int t14 = ~(t13 & opaque | t13 ^ opaque);
                                int t15 = -(-((t14 & t12 | t12 ^ t14) * 318));
                                char t16 = (char) (-MotionEvent.axisFromString("") - 1);
                                Object[] decoded = new Object[1];
                                decodeWithKeys("", "",
                                        "",
                                        (t11 ^ t15) + ((t15 & t11) << 1), t16, decoded);
                                Class<?> type = Class.forName((String) decoded[0]);
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int t17 = -(realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                                int t18 = t17 * -1965;
                                int t19 = ((t18 | 0x10de35d8) << 1) - (t18 ^ 0x10de35d8);
                                int t20 = (0x2ae8e13e | t17) * 983;
                                int t21 = ~t17;
                                int t22 = ~(0x2ae8e13e ^ complementState | 0x2ae8e13e & complementState);
                                int t23 = ((t19 | t20) << 1) - (t19 ^ t20) - ~-(-((t21 ^ t22 | t22 & t21) * -983)) - 1;
                                int t24 = ~t17;
                                int t25 = ~(t24 ^ invertedState | t24 & invertedState);
                                int t26 = ~(t24 | 0xd5171ec1);
                                int t27 = -(-((t26 & t25 | t25 ^ t26) * 983));
                                int t28 = -Color.argb(0, 0, 0, 0);
                                int t29 = t28 * 306 + 610;
                                int t30 = (t29 ^ 0x50b3c8) + ((t29 & 0x50b3c8) << 1);
                                int t31 = ~(t28 ^ 0x4384 | t28 & 0x4384);
                                int t32 = ~(t28 ^ state | t28 & state);
                                int t33 = -(-((t31 ^ t32 | t31 & t32) * 305));
                                int t34 = (t30 ^ t33) + ((t30 & t33) << 1);
                                int t35 = ~(t28 & complementState | complementState ^ t28);
                                int t36 = -(-((0xffffbc7b ^ t35 | t35 & ~0x4384) * 305));
                                Object[] decoded2 = new Object[1];
                                decodeWithKeys("", "",
                                        "",
                                        ((t23 | t27) << 1) - (t27 ^ t23), (char) ((t34 & t36) + (t36 | t34)), decoded2);
                                // The factory method takes the stream and produces the object
                                // whose derived value is compared with the references.
                                parsed = type.getMethod((String) decoded2[0], InputStream.class).invoke(factory, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int referenceIndex;
                            try {
                                int referenceCount = references.length;
                                // The comparison starts at the first reference for each entry.
                                referenceIndex = 0;
                            } catch (Throwable e) {
                                scanError = e;
                                break;
                            }
                            while (true) {
                                Object reference;
                                try {
                                    // The bound of 2 matches the length given when the references
                                    // array was created; passing it moves on to the next entry.
                                    if (referenceIndex >= 2) {
                                        entryIndex++;
                                        break;
                                    }
                                    reference = references[referenceIndex];
                                } catch (Throwable e) {
                                    scanError = e;
                                    break entryLoop;
                                }
                                Object candidate;
                                try {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int t1 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                    int opaque = NotAvailableWithoutUA.opaqueInt();
                                    int t2 = ~opaque;
                                    int t3 = ~t1;
                                    int t4 = ~t3;
                                    int t5 = t1 * -661 + 661 + (t2 ^ t4 | t2 & t4) * 1324;
                                    int t6 = -(-((~(t1 ^ opaque | t1 & opaque) | ~(~opaque | opaque))
                                            * -1324));
                                    int t7 = ((t5 | t6) << 1) - (t6 ^ t5);
                                    int t8 = -(-((~(~t3 | t3) | ~t1) * 662));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char t9 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    Object[] decoded = new Object[1];
                                    decodeWithKeys("", "",
                                            "",
                                            (t7 ^ t8) + ((t8 & t7) << 1), t9, decoded);
                                    Class<?> type = Class.forName((String) decoded[0]);
                                    int t10 = -View.resolveSizeAndState(0, 0, 0);
                                    Object[] decoded2 = new Object[1];
                                    decodeWithKeys("", "",
                                            "",
                                            (t10 | 0xcebc6bb8) + (t10 & 0xcebc6bb8),
                                            (char) View.resolveSizeAndState(0, 0, 0), decoded2);
                                    // The candidate is recomputed for each reference, so the
                                    // no-argument method on parsed runs once per reference.
                                    candidate = type.getMethod((String) decoded2[0], null).invoke(parsed, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object[] matchResult;
                                int threadId;
                                try {
                                    // The comparison uses the reference's equals method; on a
                                    // mismatch the next reference is tried.
                                    if (!reference.equals(candidate)) {
                                        // (r | 1) + (r & 1) is r + 1; for example, 0 becomes 1 and
                                        // 1 becomes 2.
                                        referenceIndex = (referenceIndex | 1) + (referenceIndex & 1);
                                        continue;
                                    }
                                    matchResult = new Object[4];
                                    int[] firstSlot = (int[]) (matchResult[0] = new int[1]);
                                    int[] thirdSlot = (int[]) (matchResult[2] = new int[1]);
                                    matchResult[3] = new int[1];
                                    thirdSlot[0] = state;
                                    // Slot 0 gets state with its low bit flipped, so 6 becomes 7
                                    // and 7 becomes 6; in the fallback result slot 0 equals state
                                    // unchanged, which keeps the two outcomes apart.
                                    firstSlot[0] = state & ~1 | complementState & 1;
                                    matchResult[1] = null;
                                    // The thread id feeds slot 3, so a matching result varies with
                                    // the calling thread.
                                    threadId = android.os.Process.myTid();
                                } catch (Throwable e) {
                                    scanError = e;
                                    break entryLoop;
                                }
                                int t1 = -965849326 + (~(~threadId | 0xc9fb23f9) | 0x42d73586) * -235
                                        + (~(0xc9fb23f9 | threadId) | 0x42d73586) * -470
                                        + (~(threadId | 0xcbff37ff) | 0x40d32180) * 235;
                                int t2 = -(-(t1 * -565));
                                int t3 = (0x2370 & t2) + (t2 | 0x2370);
                                int t4 = ~(0xffffffef ^ t1 | ~0x10 & t1);
                                int t5 = ~(0xffffffef ^ state | ~0x10 & state);
                                int t6 = -(-((t4 & t5 | t4 ^ t5) * -566));
                                int t7 = (t3 & t6) + (t6 | t3);
                                int t8 = ~(~t1 | 0x10) * 566;
                                int t9 = ((t7 | t8) << 1) - (t8 ^ t7);
                                int t10 = ~t1;
                                int t11 = ~0x10 & t10 | 0xffffffef ^ t10;
                                int t12 = -(-(~(t11 & state | t11 ^ state) * 566));
                                int t13 = -(-(((t9 | t12) << 1) - (t12 ^ t9)));
                                // ((seed | t13) << 1) - (t13 ^ seed) is seed + t13, with int
                                // wraparound.
                                int t14 = ((seed | t13) << 1) - (t13 ^ seed);
                                // These lines apply the same xorshift steps with shifts 13, 17 and
                                // 5.
                                int t15 = t14 << 13 ^ t14;
                                int t16 = t15 ^ t15 >>> 17;
                                int t17 = t16 << 5;
                                ((int[]) matchResult[3])[0] = ~t16 & t17 | ~t17 & t16;
                                // The method returns on the first match, so later references and
                                // entries are not examined.
                                return matchResult;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Every failure rethrown by the scan steps lands here; control then falls out
                    // of both blocks to the shared fallback result.
                    nestedError = e;
                }
            }
        }
        // Shared result for a failed step or a scan with no match; its layout is the same as the
        // null-context result.
        Object[] result = new Object[4];
        int[] firstSlot = (int[]) (result[0] = new int[1]);
        int[] thirdSlot = (int[]) (result[2] = new int[1]);
        result[3] = new int[1];
        thirdSlot[0] = state;
        firstSlot[0] = state;
        result[1] = null;
        // Unlike the null-context branch, t1 depends only on state, so this part is the same on
        // every call with the same state.
        int inverted = ~state;
        int t1 = -130878460 + (~(0xbf90217a | inverted) | ~(0xc793ccf8 | state)) * 1900
                + (~(inverted | 0x386c3307) | ~(state | 0x406fde85)) * -950
                + (~(state | 0x386c3307) | ~(inverted | 0x406fde85)) * 950;
        int opaque = NotAvailableWithoutUA.opaqueInt();
        int t2 = ~t1;
        int t3 = ~(t2 ^ seed | t2 & seed);
        int t4 = ~opaque;
        int t5 = ~(t4 ^ seed | t4 & seed);
        int t6 = ~(t2 & seed | t2 ^ seed);
        int t7 = ~seed;
        int t8 = ~(t7 ^ opaque | t7 & opaque);
        int t9 = ~opaque;
        int t10 = ~(t9 & t1 | t9 ^ t1);
        int t11 = ~seed;
        int t12 = ~(t11 & t4 | t11 ^ t4);
        int t13 = ~(t7 ^ t1 | t1 & t7);
        int t14 = t12 & t13 | t12 ^ t13;
        // The multiply-and-mask terms combine t1, seed and the opaqueInt result into one int
        // before the final shifts.
        int t15 = t1 * 595 + seed * -1187 + (t3 & t5 | t3 ^ t5) * -1188 + (t6 & t8 | t6 ^ t8 | t10) * 594
                + (t10 & t14 | t14 ^ t10) * 594;
        // t16 & ~t15 | ~t16 & t15 is t15 ^ t16; together with the next lines this applies xorshift
        // with shifts 13, 17 and 5.
        int t16 = t15 << 13;
        int t17 = t16 & ~t15 | ~t16 & t15;
        int t18 = t17 ^ t17 >>> 17;
        ((int[]) result[3])[0] = t18 ^ t18 << 5;
        return result;
    }

    /**
     * Builds a name from the byte table, each byte being a running sum of table entries.
     *
     * @param offset     - start position in the table
     * @param lengthSeed - value the name length is derived from
     * @param valueSeed  - value the first byte is derived from
     * @return the built name
     */
    private static String decodeName(short offset, byte lengthSeed, byte valueSeed) {
        // The index is incremented before each table read, so the first byte read comes from
        // position offset + 5; an offset of -1 reads from position 4 first.
        int index = offset + 4;
        // The first byte is valueSeed + 115, narrowed to a byte when stored; a value of 140 would
        // be stored as -116.
        int value = valueSeed + 115;
        byte[] table = nameBytes;
        // A lengthSeed of 0 gives length 1 and -1 gives 4; any positive lengthSeed gives a
        // negative length, and the array allocation throws NegativeArraySizeException.
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int position;
        // With no table, the first value is shifted by the length.
        if (table == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            // When length is 1, the method returns before reading the table; every call in this
            // class passes a zero lengthSeed, so each one produces a one-char name taken from
            // valueSeed alone.
            if (next == length) {
                // String(byte[], int hibyte) makes each char hibyte << 8 combined with the
                // unsigned byte, so with 0 every char lies in 0 to 255; a stored -116 becomes char
                // 140.
                return new String(bytes, 0);
            }
            index++;
            // Each later byte is the running sum of the first value and the table entries read so
            // far, wrapped to a byte when stored.
            value += table[index];
            position = next;
        }
    }

    /**
     * Package-visible and also run by the static block; calling it again resets the tables for
     * every later decode.
     */
    static void initTables() {
        nameBytes = new byte[]{};
        payloadOffset = 16;
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, leaves
     * without being wrapped; the RuntimeException return type only lets callers write throw in
     * front of the call, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
