/*
 * Turns slices of a static char table into strings, then uses them to store a packed long in a
 * registry map, doing each lookup through reflection. combine packs its two longs into one and
 * calls decodeChars three times: once for a Long method name, once for a map key and once for a
 * Map method name, all of which it then invokes. decodeChars transforms each char through methods
 * that ReflectiveDecoderUtils caches by int id and loads on a miss, using names built by
 * decodeString from decodeTable. Failures are unwrapped to their cause and rethrown unchecked. The
 * static block sits after the field initializers, so the null and 0 they assign do not overwrite
 * what initTables sets.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveDecoder extends Attribute {
    /**
     * Passed unchanged as the third argument of the per-char transform in decodeChars. Nothing in
     * this class writes it.
     */
    private static long seed = -6261536157894132909L;
    /**
     * slotA is only read, and slotB receives steps computed from it modulo 128. Since slotA stays
     * 0, the per-char step slotA + 11 is 11, which is odd, so decodeChars always takes the lower
     * path of its second loop.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * decodeTable holds the signed byte deltas that decodeString sums. decodeOffset feeds the
     * start byte of one method name as decodeOffset >>> 2.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    /**
     * phase is only read, and counterB is only written, both by combine.
     */
    private static int phase = 0;
    private static int counterB = 1;
    /**
     * Source chars that decodeChars reads at offset + position.
     */
    private static char[] charTable;
    static {
        initTables();
        charTable = new char[]{};
    }
    /**
     * Hands the shared provider from Constants.ProviderHolder.INSTANCE to Attribute, together with
     * the given name and kind.
     */
    public ReflectiveDecoder(String name, Attribute.AttributeKind kind) {
        super(Constants.ProviderHolder.INSTANCE.getProvider(), name, kind);
    }

    // Decodes `length` chars of charTable starting at `offset` into out[0].
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        // Works in two passes. The first fills decoded with one transformed long per char, and the
        // second narrows each long to a char and builds the string. Neither pass increments
        // cursor.index itself. Each pass ends only when the method cached under 2020003388, called
        // with the cursor as both arguments, leaves cursor.index at or past length.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // With length 0 both passes end at once, and out[0] gets a zero-length string.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    int step = slotA + 113;
                    slotB = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (cursor.index >= length) {
                            // The method returns void, so the result travels back through out[0],
                            // which callers read and cast.
                            out[0] = new String(chars);
                            return;
                        }
                        int branch = slotA + 11;
                        slotB = branch % 128;
                        if (branch % 2 == 0) {
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Methods are fetched by int id from the cache. Only on a miss is
                                // loadMethod called, with arguments computed from platform queries
                                // and a name built by decodeString.
                                Object method = ReflectiveDecoderUtils.getCachedMethod(2020003388);
                                if (method == null) {
                                    int idArg = MotionEvent.axisFromString("") + 4737;
                                    char keyArg = (char) (Color.blue(0) + 10124);
                                    int sizeArg = 52 - View.resolveSize(0, 0);
                                    byte startByte = (byte) 0;
                                    byte indexByte = (byte) startByte;
                                    method = ReflectiveDecoderUtils.loadMethod(idArg, keyArg, sizeArg, -238939304, false,
                                            decodeString(startByte, indexByte, (byte) indexByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int crash = 64 / 0;
                            continue;
                        }
                        // The double cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectiveDecoderUtils.getCachedMethod(2020003388);
                            if (method == null) {
                                int idArg = 4736 - TextUtils.getOffsetBefore("", 0);
                                char keyArg = (char) ((android.os.Process.myPid() >> 22) + 10124);
                                int sizeArg = MotionEvent.axisFromString("") + 53;
                                byte startByte = (byte) 0;
                                byte indexByte = (byte) startByte;
                                method = ReflectiveDecoderUtils.loadMethod(idArg, keyArg, sizeArg, -238939304, false,
                                        decodeString(startByte, indexByte, (byte) indexByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int position = cursor.index;
                // offset sets where the slice starts, so this pass reads charTable entries offset
                // through offset + length - 1.
                char encoded = charTable[offset + position];
                Long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectiveDecoderUtils.getCachedMethod(1480709268);
                    if (method == null) {
                        int idArg = 6046 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char keyArg = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int sizeArg = 51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        // Since initTables sets decodeOffset to 14, startByte here is 3 and
                        // indexByte is 0.
                        byte startByte = (byte) (decodeOffset >>> 2);
                        byte indexByte = (byte) (startByte - 3);
                        method = ReflectiveDecoderUtils.loadMethod(idArg, keyArg, sizeArg, -773518864, false,
                                decodeString(startByte, indexByte, (byte) indexByte),
                                new Class[]{int.class});
                    }
                    // The first transform returns a Long. Calling longValue turns a null result
                    // into a NullPointerException, which is caught like any other failure.
                    mixed = (Long) ((Method) method).invoke(null, args);
                    mixed.longValue();
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long positionLong = position;
                long currentSeed = seed;
                long longValue;
                try {
                    // The second transform receives the first transform's result, the char's
                    // position, the static seed and the key, in that argument order.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = currentSeed;
                    args[1] = positionLong;
                    args[0] = mixed;
                    Object method = ReflectiveDecoderUtils.getCachedMethod(-1745711337);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int idArg = 3110 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char keyArg = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11541);
                        int sizeArg = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52;
                        byte startByte = (byte) 1;
                        byte indexByte = (byte) (startByte - 1);
                        String methodName = decodeString(startByte, indexByte, (byte) indexByte);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = ReflectiveDecoderUtils.loadMethod(idArg, keyArg, sizeArg, 508973683, false, methodName,
                                parameterTypes);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // Each slot is written once at the position read before the transforms, so the
                // second pass finds every slot below length filled.
                decoded[position] = longValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectiveDecoderUtils.getCachedMethod(2020003388);
                    if (method == null) {
                        int idArg = 4736 - (android.os.Process.myTid() >> 22);
                        char keyArg = (char) (10123 - TextUtils.lastIndexOf("", '0'));
                        int sizeArg = (ViewConfiguration.getScrollBarSize() >> 8) + 52;
                        byte startByte = (byte) 0;
                        byte indexByte = (byte) startByte;
                        method = ReflectiveDecoderUtils.loadMethod(idArg, keyArg, sizeArg, -238939304, false,
                                decodeString(startByte, indexByte, (byte) indexByte),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // A failed reflective invoke wraps the callee's exception in
            // InvocationTargetException. Throwing the cause, when one exists, surfaces the
            // original throwable instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked throwables leave this method even though it declares
            // no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Packs both values into one long and stores it in the registry map under a decoded key.
    public static void combine(long low, long high) {
        try {
            int unused = 2 % 2;
            // Shift binds tighter than xor, so high moves to the upper 32 bits before low is mixed
            // in: low 5 and high 2 give 0x0000000200000005. A negative low has every upper bit set
            // and flips the upper half, so low -1 and high 0 give -1.
            long packed = low ^ high << 32;
            // The field value is discarded. If the field is absent, the read fails with
            // NoSuchFieldException, which goes straight to the outer handler without cause
            // unwrapping.
            ConstantHolder.class.getField("component5").get(null);
            int current = phase;
            int step = current + 57;
            counterB = step % 128;
            int parity = step % 2;
            int step2 = current + 53;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            Throwable error;
            // Each inner catch records its throwable and breaks out of this block to the shared
            // unwrapping code below. The success path returns from inside the block.
            store: {
                Object boxed;
                try {
                    Object[] args = {packed};
                    char key = (char) (View.resolveSizeAndState(0, 0, 0) + 58652);
                    int length = TextUtils.lastIndexOf("", '0', 0) + 8;
                    int offset = View.getDefaultSize(0, 0);
                    Object[] out = new Object[1];
                    decodeChars(key, length, offset, out);
                    // Because invoke gets null as its receiver, the decoded name must resolve to a
                    // public static method of Long that takes one long.
                    Method method = Long.class.getMethod((String) out[0], long.class);
                    method.setAccessible(true);
                    boxed = method.invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break store;
                }
                // This read sits outside the inner tries, so its failures bypass the cause
                // unwrapping.
                Object registry = TimingRegistry.class.getField("INSTANCE").get(null);
                Object map;
                try {
                    // A null parameter list or argument array is treated by reflection as no
                    // arguments, so this calls a no-argument component5 on the registry.
                    Method method = TimingRegistry.class.getMethod("component5", null);
                    method.setAccessible(true);
                    map = method.invoke(registry, null);
                } catch (Throwable e1) {
                    error = e1;
                    break store;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
                int offset = 7 - Color.alpha(0);
                Object[] out = new Object[1];
                decodeChars(key, length, offset, out);
                // The map key comes from its own charTable slice, with length and offset derived
                // from platform values.
                String mapKey = (String) out[0];
                try {
                    Object[] args = new Object[2];
                    args[1] = boxed;
                    args[0] = mapKey;
                    char putKey = (char) (AndroidCharacter.getMirror('0') + 9871);
                    int putLength = 3 - (android.os.Process.myPid() >> 22);
                    int putOffset = View.MeasureSpec.getSize(0) + 10;
                    Object[] putOut = new Object[1];
                    decodeChars(putKey, putLength, putOffset, putOut);
                    // The Map method found here is called on the registry's map with the decoded
                    // key first and the boxed packed value second.
                    Method method = Map.class.getMethod((String) putOut[0], Object.class, Object.class);
                    method.setAccessible(true);
                    method.invoke(map, args);
                    return;
                } catch (Throwable e1) {
                    error = e1;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a string by accumulating byte deltas from decodeTable.
    private static String decodeString(byte start, byte index, short length) {
        // Reads length * 4 deltas from decodeTable, starting at index * 3 + 4. It adds each delta
        // to a running total that begins at 118 - start, and each total's low byte becomes one
        // character.
        byte[] table = decodeTable;
        int position = index * 3 + 4;
        int end = length * 4;
        int value = 118 - start;
        // One slot holds the starting value and one more is added per delta. With length 0 only
        // the starting value is written and the method returns without touching the table; with
        // length 1 it reads four deltas.
        byte[] result = new byte[end + 1];
        int count;
        // When decodeTable is null, the starting value also absorbs position, and reading begins
        // one entry later.
        if (table == null) {
            value = position + value;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            result[count] = (byte) value;
            int nextCount = count + 1;
            if (count == end) {
                // With high byte 0, the String(byte[], int) constructor maps each byte to the char
                // with the same unsigned value, so a byte of -1 becomes char 255.
                return new String(result, 0);
            }
            value += table[position];
            position++;
            count = nextCount;
        }
    }

    /**
     * Runs from the static block before charTable is assigned, so it must not rely on charTable.
     */
    static void initTables() {
        byte[] decoded = new byte[] {};
        decodeTable = decoded;
        decodeOffset = 14;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the throwable is thrown as it is,
     * whatever its type. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
