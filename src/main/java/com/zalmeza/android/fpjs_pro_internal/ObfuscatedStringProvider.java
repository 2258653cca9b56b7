/*
 * Holds one string that getValue hands back, and offers static helpers that build strings at run
 * time and a buildArgs routine. buildArgs fills a four-slot array from its integer inputs and from
 * checks on the given Context and the device, made through reflection. decryptInto runs each
 * character through two reflected methods that share a DecodeState. decodeStringShort and
 * decodeStringByte build strings from the static tables that the static initializer fills, so that
 * block must run before either is called. The static counters state, flag, cursorA and cursorB are
 * rewritten modulo 128 by most of the methods as they run.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class ObfuscatedStringProvider extends DecoderBase {
    /**
     * Byte table read by decodeStringByte and indexed directly in buildArgs; set by initKeysA
     * during static initialisation.
     */
    private static byte[] keyBytes = null;
    /**
     * Set to 7 by initKeysA; buildArgs shifts and offsets it to form the start and last-index
     * arguments of one decodeStringByte call.
     */
    private static int keyOffset;
    /**
     * Table read by decodeStringShort; whether it is null picks that method's starting offset and
     * position.
     */
    private static byte[] keyBytesAlt;
    private static int initialSeed = 0;
    /**
     * cursorA and cursorB are counters advanced modulo 128 inside decryptInto.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * state and flag are counters that getValue, getText and buildArgs pass back and forth, each
     * storing a sum modulo 128 into the other.
     */
    private static int state;
    private static int flag;
    /**
     * XORed with a fixed constant in decryptInto to form the mask applied to each mixed character
     * value.
     */
    private static long seed;
    /**
     * The value returned unchanged by getText and therefore by getValue.
     */
    private final String text;

    static {
        // keyOffset and keyBytesAlt are reset before the init calls, so the values those calls
        // assign are the ones that stay.
        keyOffset = 0;
        keyBytesAlt = null;
        initKeysB();
        cursorA = 0;
        cursorB = 1;
        initKeysA();
        state = 0;
        flag = 1;
        seed = -3137245634245237756L;
    }

    // Decodes an obfuscated string with the given key through the cached mixing methods.
    private static void decryptInto(String rawKey, int key, Object[] out) {
        // The whole body sits in a try so that any Throwable, checked ones included, leaves
        // through rethrow without a throws clause.
        try {
            int i = 2 % 2;
            // Counter bookkeeping only: cursorB receives cursorA plus 71 modulo 128 and the parity
            // result is discarded.
            int i1 = cursorA;
            int i2 = i1 + 71;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
            char[] chars;
            if (rawKey != null) {
                i1 += 41;
                cursorB = i1 % 128;
                int i4 = i1 % 2;
                // The key text is split into chars, one output char per input char.
                chars = rawKey.toCharArray();
            } else {
                chars = null;
            }
            // The DecodeState carries the int key as stateSeed and the shared index; both
            // reflected methods receive it and read or move that index.
            DecodeState ctx = new DecodeState();
            ctx.stateSeed = key;
            int length = chars.length;
            // First-pass results, one long per input char, consumed by the second pass.
            long[] temp = new long[length];
            ctx.index = 0;
            Throwable error;
            // Two passes run here: the first maps each char through the reflected mix method and
            // masks it into temp, the second narrows each long to a char. Neither pass increments
            // ctx.index itself; progress comes only from the reflected advance call.
            while (true) {
                if (ctx.index >= chars.length) {
                    char[] decoded = new char[length];
                    // The index is reset so the second pass walks the same positions from zero.
                    ctx.index = 0;
                    while (true) {
                        if (ctx.index >= chars.length) {
                            // Reached once every position is converted; the only normal exit,
                            // handing the string back through out[0].
                            out[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each masked long.
                        decoded[ctx.index] = (char) (int) temp[ctx.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = ctx;
                            args[0] = ctx;
                            // A cached method is looked up by numeric id; when that returns null
                            // it is resolved with ReflectionCache.load, whose arguments come from
                            // platform calls. For example, a positive scroll friction gives 1 +
                            // 297 = 298, and complexToFloat(0) gives char 0, matching 298 -
                            // View.resolveSize(0, 0) and Color.alpha(0) in the first pass's load.
                            Object advance = ReflectionCache.get(1846919219);
                            if (advance == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                advance = ReflectionCache.load((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                        + 297, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), -407823017, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable t) {
                            // The failure is kept and the inner loop left; the following break
                            // then leaves the outer loop to the unwrap code below.
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                // The index is saved before the reflected call, because that call receives ctx and
                // may move its index.
                int position = ctx.index;
                char ch = chars[ctx.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = ctx;
                    args[1] = ctx;
                    // The character goes in as a boxed int alongside two references to the same
                    // context.
                    args[0] = (int) ch;
                    Object mix = ReflectionCache.get(2123814354);
                    if (mix == null) {
                        // When the lookup misses, positive uptime gives 1 + 4129 = 4130, and
                        // TextUtils.indexOf on an empty string returns -1, so keyChar is -1 - (-1)
                        // = 0.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4129;
                        char keyChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i5 = 60 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        byte seedByte = (byte) 0;
                        byte startByte = (byte) seedByte;
                        mix = ReflectionCache.load(i4, keyChar, i5, -147715914, false,
                                decodeStringShort(seedByte, startByte, (byte) startByte),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflected method must return a Long; any other type fails the cast and
                    // is caught below.
                    longValue = (Long) ((Method) mix).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The mixed value is XORed with a mask built from the seed field, then stored at
                // the saved position.
                temp[position] = longValue ^ (seed ^ 0x978c524dc7d1da72L);
                try {
                    Object[] args = new Object[2];
                    args[1] = ctx;
                    args[0] = ctx;
                    Object advance = ReflectionCache.get(1846919219);
                    // With the usual small scroll bar size, (size >> 8) + 63 is 63, so this load
                    // asks for the same method as the one in the second pass.
                    if (advance == null) {
                        advance = ReflectionCache.load(298 - View.resolveSize(0, 0), (char) Color.alpha(0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 63, -407823017, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // Success moves on to the next character; only a caught failure reaches the
                    // break below.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflection wraps a target's exception as the cause of an InvocationTargetException,
            // so the cause is thrown when present, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Routes any Throwable out unchanged through the generic rethrow helper.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the held text through getText, updating the shared counters before and after the
     * call.
     */
    @Override
    public final Object getValue() {
        int i = 2 % 2;
        int i1 = state + 45;
        flag = i1 % 128;
        if (i1 % 2 == 0) {
            getText();
            throw null;
        }
        String value = getText();
        int current = state;
        // (a & b) + (a | b) equals a + b, so this is state + 0x43; with state 5 it gives 1 + 71 =
        // 72.
        int i2 = (current & 0x43) + (current | 0x43);
        flag = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    public ObfuscatedStringProvider(String text) {
        // No value is passed to DecoderBase; the string is kept only in this object's own field.
        super(null);
        this.text = text;
    }

    private String getText() {
        int i = 2 % 2;
        int current = state;
        // ((a | b) << 1) - (a ^ b) equals a + b, so i1 is state + 0x6f; with state 0 it is 222 -
        // 111 = 111.
        int i1 = ((current | 0x6f) << 1) - (current ^ 0x6f);
        int i2 = i1 % 128;
        flag = i2;
        String value;
        if (i1 % 2 == 0) {
            value = this.text;
            int i3 = 6 / 0;
        } else {
            value = this.text;
        }
        // The same identity gives i2 + 0x1f, whose value modulo 128 is written back to state.
        int i3 = ((i2 | 0x1f) << 1) - (i2 ^ 0x1f);
        state = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    // Builds a four-slot array: [0] and [2] carry the context key, [1] is null, [3] a scrambled check value.
    public static Object[] buildArgs(Context ctx, int encCtx, int encCallerClass, int encMethod) {
        // Every path either returns an array built as Object[4] or throws; checked exceptions
        // escape through rethrow.
        try {
            int i3 = 2 % 2;
            int i4 = flag;
            // Adds 0x19 to flag via the (a & b) + (a | b) identity and stores the sum modulo 128
            // in state.
            int i5 = (i4 & 0x19) + (i4 | 0x19);
            state = i5 % 128;
            int i6 = i5 % 2;
            // With no Context no reflective probing is possible, so slots 0 and 2 both keep encCtx
            // and only slot 3 is derived; encCallerClass plays no part here.
            if (ctx == null) {
                i4 += 69;
                int i7 = i4 % 128;
                state = i7;
                int i8 = i4 % 2;
                Object[] result = new Object[4];
                // Each integer slot is a separate int[1], so the value sits in element 0 and a
                // caller reads it as ((int[]) result[n])[0].
                int[] first = (int[]) (result[0] = new int[1]);
                int[] third = (int[]) (result[2] = new int[1]);
                int[] fourth = (int[]) (result[3] = new int[1]);
                third[0] = encCtx;
                first[0] = encCtx;
                result[1] = null;
                int i9 = ~encCtx;
                // A value derived from encCtx alone, through weighted OR and NOT terms around
                // fixed constants.
                int i10 = 1521815276 + (encCtx | 0x1849cdde) * -50 + (~(0xffffbe71 | encCtx) | ~(0x9f6dfddf | i9)) * 50
                        + (~(0x1849cdde | i9) | (~(0x9f6dbc51 | i9) | 0x60920220)) * 50;
                // (x << 1) - x equals x even when the shift overflows, so i11 holds the same value
                // as i10.
                int i11 = (i10 << 1) - i10;
                int i12 = i11 * 595;
                int i13 = encMethod * -1187;
                int i14 = ~encCtx;
                int i15 = ~i11;
                int i16 = ~(i15 & encMethod | i15 ^ encMethod);
                int i17 = ~encMethod;
                int i18 = ~(i17 ^ encCtx | encCtx & i17);
                int i19 = i16 ^ i18 | i18 & i16;
                int i20 = ~(i14 ^ i11 | i14 & i11);
                // Mixes i11 with encMethod through weighted terms; the ((a | b) << 1) - (a ^ b)
                // parts are plain additions.
                int i21 = ((i12 | i13) << 1) - (i12 ^ i13) + (~(~i11 | encMethod) | ~(i14 | encMethod)) * -1188
                        + (i19 & i20 | i19 ^ i20) * 594;
                int i22 = ~(~encMethod | i9);
                int i23 = ~(i17 ^ i11 | i17 & i11);
                int i24 = i22 & i23 | i22 ^ i23;
                int i25 = ~(i9 | i11);
                int i26 = (i24 & i25 | i24 ^ i25) * 594;
                int i27 = ((i21 | i26) << 1) - (i26 ^ i21);
                // Three XOR-shift steps follow: x ^= x << 13, x ^= x >>> 17, x ^= x << 5, each XOR
                // written as (a | b) & ~(a & b) or ~a & b | ~b & a. For x = 1 they give 8193, then
                // 8193, then 270369; x = 0 stays 0.
                int i28 = i27 << 13;
                int i29 = (i28 | i27) & ~(i27 & i28);
                int i30 = i29 >>> 17;
                int i31 = (i29 | i30) & ~(i29 & i30);
                int i32 = i31 << 5;
                fourth[0] = ~i31 & i32 | ~i32 & i31;
                // Counter update: i7 + 0x1f via the (a ^ b) + ((a & b) << 1) identity.
                int i33 = (i7 ^ 0x1f) + ((i7 & 0x1f) << 1);
                flag = i33 % 128;
                if (i33 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }
            // Non-null Context path: probes the context, picks one of several slot-3 formulas, and
            // may change slot 0.
            i4 += 41;
            state = i4 % 128;
            int i7 = i4 % 2;
            int i8;
            Object target;
            try {
                // A normal thread id shifted right by 22 is 0, and ~0 is -1, so the key is 26861.
                int i9 = 26860 - ~(android.os.Process.myTid() >> 22);
                Object[] classOut = new Object[1];
                decryptInto("", i9, classOut);
                Class<?> targetClass = Class.forName((String) classOut[0]);
                // View.resolveSizeAndState(0, 0, 0) is 0, so i10 is 0 and the method-name key
                // below depends on encCtx through i8.
                int i10 = -View.resolveSizeAndState(0, 0, 0);
                int i11 = i10 * -115;
                int i12 = (i11 & ~0x60990a) + (i11 | 0xff9f66f5);
                // i8 holds ~encCtx and is reused further down for bit flips and formula inputs.
                i8 = ~encCtx;
                int i13 = -(-(~(i8 ^ i10 | i8 & i10 | 0xd709) * -116));
                int i14 = (i12 & i13) + (i13 | i12);
                int i15 = (i10 ^ encCtx | i10 & encCtx) * 116;
                int i16 = (i14 & i15) + (i14 | i15);
                int i17 = ~i10;
                int i18 = ~(i17 ^ 0xffff28f6 | i17 & ~0xd709);
                int i19 = ~(0xffff28f6 ^ encCtx | ~0xd709 & encCtx);
                int i20 = -(-((i18 ^ i19 | i18 & i19) * 116));
                Object[] methodOut = new Object[1];
                decryptInto("", ((i16 | i20) << 1) - (i20 ^ i16), methodOut);
                // Calls a no-argument method, resolved by name from the decoded class, on the
                // Context; its result is the object whose field is read below.
                target = targetClass.getMethod((String) methodOut[0], (Class<?>[]) null).invoke(ctx, (Object[]) null);
            } catch (Throwable e) {
                // A failure inside the reflective call is unwrapped to its cause when it has one,
                // as in decryptInto.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // '0' has no mirror character, so getMirror returns 48 and the key is 4879 - 48 =
            // 4831.
            int i9 = 4879 - AndroidCharacter.getMirror('0');
            Object[] fieldClassOut = new Object[1];
            decryptInto("", i9, fieldClassOut);
            Class<?> fieldClass = Class.forName((String) fieldClassOut[0]);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction gives 1, so the field-name key is 1 + 0x5fb2 = 24499 by
            // the (a & b) + (a | b) identity.
            int i10 = -(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] fieldNameOut = new Object[1];
            decryptInto("", (i10 & 0x5fb2) + (i10 | 0x5fb2), fieldNameOut);
            Object[] result;
            // Reads an int field from the probed object and tests the bit with value 2.
            if ((fieldClass.getField((String) fieldNameOut[0]).getInt(target) & 2) != 0) {
                int i11 = flag;
                int i12 = i11 + 109;
                state = i12 % 128;
                int i13 = i12 % 2;
                int i14 = (i11 ^ 0x3d) + ((i11 & 0x3d) << 1);
                state = i14 % 128;
                int i15 = i14 % 2;
                result = new Object[4];
                int[] first = (int[]) (result[0] = new int[1]);
                int[] third = (int[]) (result[2] = new int[1]);
                int[] fourth = (int[]) (result[3] = new int[1]);
                third[0] = encCtx;
                // Keeps every bit of encCtx except bit 0, which comes from ~encCtx, so the slot
                // holds encCtx ^ 1; encCtx 6 becomes 7.
                first[0] = encCtx & ~1 | i8 & 1;
                result[1] = null;
                int i16 = ~(0x2f9b87eb | encCtx);
                // A value from encCtx, shifted by the encMethod addition on the next line, then
                // put through the same XOR-shift steps as above.
                int i17 = -(-((0x66db0e4a | i16) * -658 - 1286456384 + (i16 | 0x40400800) * 658 + 16));
                int i18 = (encMethod & i17) + (i17 | encMethod);
                int i19 = i18 << 13 ^ i18;
                int i20 = i19 ^ i19 >>> 17;
                int i21 = i20 << 5;
                fourth[0] = ~i20 & i21 | ~i21 & i20;
            } else {
                // Bit clear: slot 0 keeps encCtx, and slot 3 mixes uptime, two RuntimeNoise values
                // and encMethod.
                result = new Object[4];
                int[] first = (int[]) (result[0] = new int[1]);
                int[] third = (int[]) (result[2] = new int[1]);
                result[3] = new int[1];
                third[0] = encCtx;
                first[0] = encCtx;
                result[1] = null;
                int i11 = (int) SystemClock.uptimeMillis();
                int i12 = ~i11;
                int i13 = ~(i11 | 0x77cfff77);
                // Depends only on the uptime low bits and constants; the noise values then enter
                // through weighted AND/OR terms.
                int i14 = (~(0xaaf1a5c8 | i12) | 0x10c1215 | i13) * -252 - 2135040456
                        + (i13 | ~(i12 | 0xabfdb7dd)) * 252;
                int noise = RuntimeNoise.value();
                int i15 = ~i14;
                int i16 = ~(~noise | (0xffffffff ^ i15 | i15));
                int i17 = ~i14;
                int i18 = -(-(i14 * -67)) + (i16 ^ i17 | i16 & i17 | ~(i14 ^ noise | i14 & noise)) * -68
                        + ~(0xffffffff ^ i14 | i14) * -68;
                int i19 = ~i14;
                int i20 = ~noise;
                int i21 = ~(i19 & i20 | i19 ^ i20);
                int i22 = -(-((i21 | 0xffffffff ^ i21) * 68));
                int i23 = (i18 & i22) + (i22 | i18);
                int noise2 = RuntimeNoise.value();
                int i24 = i23 ^ encMethod | i23 & encMethod;
                int i25 = ~noise2;
                int i26 = ~i23;
                int i27 = ~noise2;
                int i28 = ~(i26 ^ i27 | i27 & i26);
                int i29 = ~encMethod;
                int i30 = ~(i29 & i23 | i29 ^ i23);
                int i31 = ~(noise2 & i23 | i23 ^ noise2);
                int i32 = ~i23;
                // Sums weighted copies of i23, encMethod and their combinations with noise2 before
                // the XOR-shift steps.
                int i33 = i23 * 370 + encMethod * 370 + (i24 ^ i25 | i24 & i25) * -369
                        - ~-(-((i28 & encMethod | encMethod ^ i28) * -369))
                        - 1 + (i31 & i30 | i30 ^ i31 | ~(i32 & i25 | i32 ^ i25 | encMethod)) * 369;
                int i34 = i33 << 13;
                int i35 = i34 & ~i33 | ~i34 & i33;
                int i36 = i35 >>> 17;
                int i37 = ~i35 & i36 | ~i36 & i35;
                int i38 = i37 << 5;
                ((int[]) result[3])[0] = (i37 | i38) & ~(i37 & i38);
            }
            // At this point only the bit-set branch has changed slot 0, and encCtx ^ 1 always
            // differs from encCtx, so that case returns here and skips the checks below.
            if (((int[]) result[0])[0] != encCtx) {
                int current = state;
                int i11 = (current & 0x51) + (current | 0x51);
                flag = i11 % 128;
                int i12 = i11 % 2;
                int i13 = current + 71;
                flag = i13 % 128;
                if (i13 % 2 == 0) {
                    // Counter bookkeeping around the early return; the array itself is already
                    // final.
                    int i14 = 72 / 0;
                }
                return result;
            }
            Set<?> set;
            try {
                // Resolves and calls a static no-argument method that must return a Set, whose
                // membership is tested next.
                Object cached = ReflectionCache.get(-448558154);
                if (cached == null) {
                    int i11 = 5252 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char keyChar = (char) (TextUtils.getOffsetBefore("", 0) + 37470);
                    float length = PointF.length(0.0F, 0.0F);
                    int i12 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 52;
                    byte seedByte = (byte) keyBytes[23];
                    byte startByte = (byte) (seedByte - 3);
                    Object[] nameOut = new Object[1];
                    // The method name comes from the keyBytes table, using entry 23 as the
                    // starting byte.
                    decodeStringByte(seedByte, startByte, (byte) (startByte & 9), nameOut);
                    cached = ReflectionCache.load(i11, keyChar, i12, 1827100370, false, (String) nameOut[0], new Class[0]);
                }
                set = (Set<?>) ((Method) cached).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A static Field, resolved once by id; its value is looked up in the set.
            Object field = ReflectionCache.get(-1563369761);
            if (field == null) {
                int i11 = 5252 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char keyChar = (char) (37470 - View.combineMeasuredStates(0, 0));
                int i12 = 52 - Color.alpha(0);
                byte[] buf = keyBytes;
                byte seedByte = (byte) buf[23];
                byte startByte = (byte) -buf[9];
                Object[] nameOut = new Object[1];
                decodeStringByte(seedByte, startByte, (byte) (startByte + 1), nameOut);
                field = ReflectionCache.load(i11, keyChar, i12, 729023419, false, (String) nameOut[0], null);
            }
            // If either of the two field values is in the set, control reaches the SDK check; if
            // neither is, the break skips straight to the caller-class test. The second field is
            // looked up only when the first is absent.
            versionCheck:
            {
                if (!set.contains(((Field) field).get(null))) {
                    Object otherField = ReflectionCache.get(-665084816);
                    if (otherField == null) {
                        int i11 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5252;
                        char keyChar = (char) (37470 - Color.alpha(0));
                        int i12 = android.os.Process.getGidForName("") + 53;
                        byte[] buf = keyBytes;
                        byte seedByte = (byte) -buf[25];
                        byte lastByte = (byte) -buf[31];
                        Object[] nameOut = new Object[1];
                        decodeStringByte(seedByte, (byte) (seedByte - 4), lastByte, nameOut);
                        otherField = ReflectionCache.load(i11, keyChar, i12, 1375682836, false, (String) nameOut[0], null);
                    }
                    if (!set.contains(((Field) otherField).get(null))) {
                        break versionCheck;
                    }
                }
                // Only API level 30 takes this branch; slot 0 stays equal to encCtx, so the result
                // differs from the default only in its slot-3 formula.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] sdkResult = new Object[4];
                    int[] first = (int[]) (sdkResult[0] = new int[1]);
                    int[] third = (int[]) (sdkResult[2] = new int[1]);
                    sdkResult[3] = new int[1];
                    third[0] = encCtx;
                    first[0] = encCtx;
                    sdkResult[1] = null;
                    // Derived from i8, that is ~encCtx, and fixed constants before the noise
                    // values are mixed in.
                    int i11 = 1651211844 + (0xf9f77f7d | i8) * 494 + (~(0x71736905 | i8) | 0x89e43e7d) * 494;
                    int noise = RuntimeNoise.value();
                    int i12 = -1 - ~-(-(i11 * -209));
                    int i13 = ~i11;
                    int i14 = -(-(~(0xffffffff ^ i13 | i13) * 210));
                    // ((a | b) << 1) - (a ^ b) and (a & b) + (a | b) are both additions, so i15
                    // and i19 are running sums of the weighted terms.
                    int i15 = ((i12 | i14) << 1) - (i12 ^ i14);
                    int i16 = ~(~i11 | ~noise);
                    int i17 = ~(0xffffffff ^ noise | noise);
                    int i18 = (i16 & i17 | i16 ^ i17) * 210;
                    int i19 = (i15 & i18) + (i18 | i15);
                    int i20 = ~noise;
                    int i21 = i20 | 0xffffffff ^ i20;
                    int i22 = (~(noise & i13 | i13 ^ noise) | ~(i11 & i21 | i21 ^ i11)) * 210;
                    int i23 = (i19 & i22) + (i22 | i19);
                    int noise2 = RuntimeNoise.value();
                    int i24 = i23 * 595;
                    int i25 = -(-(encMethod * -1187));
                    int i26 = ((i24 | i25) << 1) - (i24 ^ i25);
                    int i27 = ~i23;
                    int i28 = ~(i27 ^ encMethod | i27 & encMethod);
                    int i29 = ~noise2;
                    int i30 = ~(i29 ^ encMethod | i29 & encMethod);
                    int i31 = (i28 & i30 | i28 ^ i30) * -1188;
                    int i32 = ((i26 | i31) << 1) - (i31 ^ i26);
                    int i33 = ~(i27 & encMethod | i27 ^ encMethod);
                    int i34 = ~encMethod;
                    int i35 = ~(noise2 & i34 | i34 ^ noise2);
                    int i36 = i29 ^ i23 | i29 & i23;
                    int i37 = -(-((i35 & i33 | i33 ^ i35 | ~i36) * 594));
                    int i38 = ~(i34 ^ i29 | i34 & i29);
                    int i39 = ~(~encMethod | i23);
                    int i40 = i38 & i39 | i38 ^ i39;
                    int i41 = ~i36;
                    int i42 = ((i32 | i37) << 1) - (i37 ^ i32) + (i40 & i41 | i40 ^ i41) * 594;
                    // Same three XOR-shift steps as the other branches, written with OR/AND forms
                    // of XOR.
                    int i43 = i42 << 13;
                    int i44 = (i43 | i42) & ~(i42 & i43);
                    int i45 = i44 ^ i44 >>> 17;
                    int i46 = i45 << 5;
                    ((int[]) sdkResult[3])[0] = ~i45 & i46 | ~i46 & i45;
                    return sdkResult;
                }
            }
            // Bit 0x20 of encCallerClass being set bypasses the name check and leads straight to
            // the default result.
            if ((encCallerClass & 0x20) == 0) {
                boolean matched;
                // The labels split the outcome: breaking out of notMatched sets matched to false,
                // while breaking out of decided keeps the value already assigned.
                decided:
                {
                    notMatched:
                    {
                        try {
                            // The condition is true exactly when SDK_INT is above 33: 48 differs
                            // from 71, while 71 does not.
                            if ((Build.VERSION.SDK_INT > 33 ? 48 : 71) != 71) {
                                // TextUtils.getOffsetBefore("", 0) is 0 and ~-0 is -1, so the key
                                // is 11046 + 1 = 11047.
                                int i11 = 11046 - ~-TextUtils.getOffsetBefore("", 0);
                                Object[] nameOut = new Object[1];
                                decryptInto("", i11, nameOut);
                                String name = (String) nameOut[0];
                                long longValue;
                                try {
                                    Object[] args = {name};
                                    Object cached = ReflectionCache.get(-668483483);
                                    if (cached == null) {
                                        int i12 = 6046 - ExpandableListView.getPackedPositionType(0L);
                                        char keyChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int i13 = 53 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                        byte seedByte = (byte) keyBytes[23];
                                        int i14 = keyOffset;
                                        Object[] methodOut = new Object[1];
                                        decodeStringByte(seedByte, (byte) (i14 << 2), (byte) (i14 - 4), methodOut);
                                        cached = ReflectionCache.load(i12, keyChar, i13, 1367547137, false, (String) methodOut[0],
                                                new Class[]{String.class});
                                    }
                                    // Calls a static method taking the decoded name and returning
                                    // a Long, found through the cache as elsewhere.
                                    longValue = (Long) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                long base = -166184353;
                                long weight = 367;
                                long negWeight = -366;
                                long allOnes = -1;
                                long inverted = longValue ^ allOnes;
                                long ctxValue = encCtx;
                                // 64-bit mix of longValue and encCtx: weighted sums of ORs and
                                // complements (allOnes XOR x is ~x) plus fixed constants.
                                long mixed = weight * base + weight * longValue + (base | longValue) * negWeight
                                        + negWeight * (base | (inverted | ctxValue) ^ allOnes)
                                        + 366 * ((base ^ allOnes | longValue) ^ allOnes | allOnes ^ (ctxValue | (inverted | base)))
                                        + 2105734360;
                                // Free heap memory, truncated to int, feeds the mask applied to
                                // the low half.
                                int i12 = (int) Runtime.getRuntime().freeMemory();
                                // The test reads (high 32 bits & maskA) | (low 32 bits & maskB) ==
                                // 1, since + binds tighter than &, and & tighter than |. maskA
                                // comes from encCtx and maskB from free memory.
                                if ((((int) (mixed >> 32) & -1219723318 + (~(0x57cdb768 | encCtx) | ~(0xad780d13 | i8)) * -1808
                                        + (~(0x57cff7ec | encCtx) | ~(0xad7a4d97 | i8)) * 904
                                        + (~(0x5287f2ec | encCtx) | 0x24084 | ~(0xa8324897 | i8)) * 904 | (int) mixed
                                        & -1566694098 + (~(0xfb9fd3a9 | ~i12) | 0x5a0a8200) * -591
                                        + (i12 | 0xfb9fd3a9) * 591) == 1 ? 1 : 0) != 1) {
                                    // Any other result counts as no match.
                                    break notMatched;
                                }
                                matched = true;
                                break decided;
                            }
                            // API 33 and below: TextUtils.indexOf("", '0') is -1, and this feeds
                            // the key together with a RuntimeNoise value.
                            int indexOf = TextUtils.indexOf("", '0');
                            int noise = RuntimeNoise.value();
                            int i11 = indexOf * 303;
                            int i12 = ~indexOf;
                            int i13 = ~noise | i12;
                            int i14 = ~(i13 & 0x1d76 | i13 ^ 0x1d76);
                            int i15 = indexOf | 0x1d76;
                            int i16 = ~(i15 & noise | i15 ^ noise);
                            int i17 = ((i11 | 0xffdd5c42) << 1) - (i11 ^ 0xffdd5c42)
                                    - ~-(-((i14 & i16 | i14 ^ i16) * -302)) - 1;
                            int i18 = -(-(~(i12 & 0x1d76 | i12 ^ 0x1d76 | noise) * -604));
                            int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
                            int i20 = ~(indexOf & ~0x1d76 | 0xffffe289 ^ indexOf);
                            int i21 = ~(noise | 0x1d76);
                            int i22 = -(-((i20 & i21 | i20 ^ i21) * 302));
                            Object[] nameOut = new Object[1];
                            decryptInto("", ((i19 | i22) << 1) - (i22 ^ i19), nameOut);
                            String name = (String) nameOut[0];
                            Object value;
                            try {
                                Object[] args = {name};
                                Object cached = ReflectionCache.get(-417469134);
                                if (cached == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i23 = 6201
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    char keyChar = (char) TextUtils.getOffsetBefore("", 0);
                                    float length = PointF.length(0.0F, 0.0F);
                                    int i24 = 51 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    byte seedByte = (byte) 0;
                                    Object[] methodOut = new Object[1];
                                    decodeStringByte(seedByte, (byte) (seedByte | 0x1f), seedByte, methodOut);
                                    cached = ReflectionCache.load(i23, keyChar, i24, 1857630294, false, (String) methodOut[0],
                                            new Class[]{String.class});
                                }
                                // Calls a static method that takes the decoded name; its result is
                                // compared as an object below.
                                value = ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // Thread CPU time is at least 0, which is above -1, so the compare
                            // gives 1 and i23 is -1, making the key -1 + 0xc2d0 = 49871.
                            int i23 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            Object[] expectedOut = new Object[1];
                            decryptInto("", (i23 ^ 0xc2d0) + ((i23 & 0xc2d0) << 1), expectedOut);
                            // Match only when the looked-up value equals the second decoded
                            // string; a null value throws and is caught as no match.
                            matched = value.equals((String) expectedOut[0]);
                        } catch (Exception e) {
                            break notMatched;
                        }
                        // Only the lower-SDK branch gets here, with matched already set; the
                        // counter is updated before leaving decided.
                        int i11 = flag + 113;
                        state = i11 % 128;
                        int i12 = i11 % 2;
                        break decided;
                    }
                    matched = false;
                }
                if (matched) {
                    Object[] matchResult = new Object[4];
                    int[] first = (int[]) (matchResult[0] = new int[1]);
                    int[] third = (int[]) (matchResult[2] = new int[1]);
                    matchResult[3] = new int[1];
                    third[0] = encCtx;
                    // ~(a & b) & (a | b) is a ^ b, so slot 0 becomes encCtx ^ 0xa; encCtx 0 gives
                    // 10 and encCtx 10 gives 0.
                    first[0] = ~(encCtx & 0xa) & (encCtx | 0xa);
                    matchResult[1] = null;
                    // A value from encCtx, later mixed with noise and added to encMethod before
                    // the XOR-shift steps.
                    int i11 = 1495275854 + (~(0xe5f3ee6e | encCtx) | ~(0x5ecffffb | encCtx)) * 69
                            + (~(0xe531024c | encCtx) | 0xc2ec22 | ~(encCtx | 0x5e0d13d9)) * -69 + 1413848424;
                    int noise = RuntimeNoise.value();
                    int i12 = 13760 + i11 * -858 - ~-(-((noise ^ 0x10 | noise & 0x10) * -859)) - 1;
                    int i13 = ~noise;
                    int i14 = ~(i13 & 0x10 | i13 ^ 0x10);
                    int i15 = ~i11;
                    int i16 = ~(~0x10 & i15 | 0xffffffef ^ i15 | noise);
                    int i17 = -(-((i14 & i16 | i14 ^ i16) * 859));
                    int i18 = ~noise;
                    int i19 = ~(i18 & i15 | i15 ^ i18);
                    int i20 = ~(i15 | 0x10);
                    // The only place encMethod enters this formula, added to the noise-weighted
                    // sum.
                    int i21 = encMethod + ((i12 ^ i17) + ((i17 & i12) << 1) - ~((i19 & i20 | i19 ^ i20) * 859) - 1);
                    int i22 = i21 << 13;
                    int i23 = (i21 | i22) & ~(i21 & i22);
                    int i24 = i23 >>> 17;
                    int i25 = (i23 | i24) & ~(i23 & i24);
                    int i26 = i25 << 5;
                    ((int[]) matchResult[3])[0] = ~i25 & i26 | ~i26 & i25;
                    int i27 = state + 111;
                    flag = i27 % 128;
                    if (i27 % 2 == 0) {
                        int i28 = 99 / 0;
                    }
                    return matchResult;
                }
            }
            // Default result, reached when no earlier branch returned: slots 0 and 2 hold encCtx
            // and slot 3 mixes uptime, encMethod and ~encCtx.
            Object[] defaultResult = new Object[4];
            int[] first = (int[]) (defaultResult[0] = new int[1]);
            int[] third = (int[]) (defaultResult[2] = new int[1]);
            defaultResult[3] = new int[1];
            third[0] = encCtx;
            first[0] = encCtx;
            defaultResult[1] = null;
            int i11 = (int) SystemClock.uptimeMillis();
            int i12 = ~i11;
            // Derived only from the low 32 bits of uptime and fixed constants.
            int i13 = -1361013036 + (0xa97c1fff | i11) * -676 + (~(0x213418c7 | i12) | 0x5683e000) * 676
                    + (~(i11 | 0x77b7f8c7) | (~(i12 | 0xa858073a) | 0x12418c5)) * 676;
            int i14 = i13 * 375;
            int i15 = -(-(encMethod * -747));
            int i16 = ((i14 | i15) << 1) - (i14 ^ i15);
            int i17 = ~i13;
            int i18 = ~(i17 ^ encMethod | i17 & encMethod);
            // i8, set to ~encCtx in the reflective try block, brings encCtx into this formula.
            int i19 = ~(i8 | i13);
            int i20 = (i18 & i19 | i18 ^ i19) * -374;
            int i21 = (i16 & i20) + (i20 | i16);
            int i22 = ~encMethod;
            int i23 = -(-(~(i22 & i13 | i22 ^ i13) * 748));
            int i24 = ~(~encMethod | i17);
            int i25 = ~encCtx;
            int i26 = ~(i25 & i13 | i25 ^ i13);
            int i27 = (i21 & i23) + (i23 | i21) + (i26 & i24 | i24 ^ i26) * 374;
            int i28 = i27 << 13;
            int i29 = (i28 | i27) & ~(i27 & i28);
            int i30 = i29 >>> 17;
            int i31 = (i29 | i30) & ~(i29 & i30);
            int i32 = i31 << 5;
            ((int[]) defaultResult[3])[0] = (i31 | i32) & ~(i31 & i32);
            int current = state;
            // Final counter update: flag gets state + 0x5b modulo 128 before the default array is
            // returned.
            int i33 = (current & 0x5b) + (current | 0x5b);
            flag = i33 % 128;
            int i34 = i33 % 2;
            return defaultResult;
        } catch (Throwable undeclared) {
            // Undeclared checked exceptions from reflection leave through the generic helper
            // unchanged.
            throw rethrow(undeclared);
        }
    }

    private static String decodeStringShort(short kf, byte ke, int length) {
        // The first output byte is 97 - 4 * kf; each following byte subtracts the next table entry
        // from the running value.
        int offset = 97 - kf * 4;
        // The third parameter sets where in the table reading begins: 3 * length + 4.
        int position = length * 3 + 4;
        byte[] buf = keyBytesAlt;
        int scaled = ke * 3;
        // Output length is 1 - 3 * ke, so ke must be 0 or negative: ke 0 gives one byte, ke -1
        // gives four.
        byte[] out = new byte[1 - scaled];
        // Index of the last byte written, -3 * ke, which ends the loop.
        int last = 0 - scaled;
        int index;
        // A null table lowers the starting value by the start position and skips one table entry.
        if (buf == null) {
            offset += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) offset;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into a char whose high
                // byte is zero.
                return new String(out, 0);
            }
            index++;
            offset += -buf[position];
            position++;
        }
    }

    private static void decodeStringByte(byte kb, int length, int lastIndex, Object[] out) {
        // lastIndex + 1 bytes are produced; lastIndex must be 0 or more.
        int len = lastIndex + 1;
        int position = length + 4;
        // The first byte is kb + 97; each later byte subtracts the next table entry plus 17 from
        // the previous value.
        int offset = kb + 97;
        byte[] buf = keyBytes;
        byte[] bytes = new byte[len];
        int index;
        // A null table starts from position - len - 17 instead of kb + 97.
        if (buf == null) {
            index = 0;
            offset = position + -len - 17;
        } else {
            index = 0;
        }
        while (true) {
            // The position is advanced before use, so the first entry read is length + 5; with
            // length 0 and lastIndex 2, entries 5 and 6 are read and three bytes are built.
            position++;
            bytes[index] = (byte) offset;
            if (++index == len) {
                out[0] = new String(bytes, 0);
                return;
            }
            offset = offset + -buf[position] - 17;
        }
    }

    /**
     * Sets the table and offset that decodeStringByte and buildArgs read; called from the static
     * initializer after initKeysB.
     */
    static void initKeysA() {
        keyBytes = new byte[]{};
        keyOffset = 7;
    }

    /**
     * Sets the table read by decodeStringShort and the initialSeed field; runs first in the static
     * initializer.
     */
    static void initKeysB() {
        keyBytesAlt = new byte[]{};
        initialSeed = 169;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
