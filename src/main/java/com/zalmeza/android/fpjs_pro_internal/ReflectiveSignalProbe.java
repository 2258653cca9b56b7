package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalmeza.android.fpjs_pro.ApiKeyNotFound;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;

public final class ReflectiveSignalProbe extends BaseProbe {
    private static byte[] keyBytes = null;
    private static int cipherSeed;
    private static byte[] cKeyBytes;
    private static int nameSeed = 0;
    private static int stateA;
    private static int stateB;
    private static int cursor;
    private static int indexState;
    private static char[] charTable;
    private static long mixSeed;

    static {
        cipherSeed = 0;
        cKeyBytes = null;
        initStrings();
        stateA = 0;
        stateB = 1;
        initKeys();
        cursor = 0;
        indexState = 1;
        charTable = new char[]{};
        mixSeed = 1058795610495698517L;
    }

    public ReflectiveSignalProbe(FloatMatrixPair floatMatrixPair, BaseProbe.EntryKind entryKind) {
        super(Constants.SharedInstance.INSTANCE.getKey(), floatMatrixPair.getValue(), entryKind);
    }

    // Decodes charType characters from charTable starting at addr, mixing each one through reflectively resolved helpers.
    private static void decodeChars(int charType, char index, int addr, Object[] out) {
        try {
            int i2 = 2 % 2;
            DecodeCursor decodeCursor = new DecodeCursor();
            long[] codes = new long[charType];
            decodeCursor.position = 0;
            int i3 = stateA + 79;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            Throwable failure;
            while (true) {
                if (decodeCursor.position >= charType) {
                    char[] chars = new char[charType];
                    decodeCursor.position = 0;
                    while (true) {
                        if (decodeCursor.position >= charType) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i5 = stateB + 63;
                        stateA = i5 % 128;
                        int i6 = i5 % 2;
                        chars[decodeCursor.position] = (char) (int) codes[decodeCursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeCursor;
                            args[0] = decodeCursor;
                            Object method = ReflectionCache.getCached(2020003388);
                            if (method == null) {
                                int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4736;
                                char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10124);
                                int i8 = 51 - TextUtils.indexOf("", '0', 0, 0);
                                byte count = (byte) 0;
                                byte base = (byte) count;
                                method = ReflectionCache.resolve(i7, key, i8, -238939304, false,
                                        decodeMemberName(count, base, (byte) base),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                int i5 = stateA + 47;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                int position = decodeCursor.position;
                char encoded = charTable[addr + position];
                Long boxed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.getCached(1480709268);
                    if (method == null) {
                        int i7 = View.MeasureSpec.getSize(0) + 6046;
                        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int i8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 52;
                        byte count = (byte) 0;
                        byte base = (byte) (count + 3);
                        method = ReflectionCache.resolve(i7, key, i8, -773518864, false,
                                decodeMemberName(count, base, (byte) (base - 3)),
                                new Class[]{int.class});
                    }
                    boxed = (Long) ((Method) method).invoke(null, args);
                    boxed.longValue();
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                long positionLong = position;
                long seed = mixSeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) index;
                    args[2] = seed;
                    args[1] = positionLong;
                    args[0] = boxed;
                    Object method = ReflectionCache.getCached(-1745711337);
                    if (method == null) {
                        int i7 = 3108 - ImageFormat.getBitsPerPixel(0);
                        char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 11542);
                        int i8 = Gravity.getAbsoluteGravity(0, 0) + 52;
                        byte count = (byte) 0;
                        byte base = (byte) (count + 1);
                        String name = decodeMemberName(count, base, (byte) (base - 1));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = ReflectionCache.resolve(i7, key, i8, 508973683, false, name, types);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                codes[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.getCached(2020003388);
                    if (method == null) {
                        int i7 = 4736 - View.MeasureSpec.getSize(0);
                        char key = (char) (10124 - TextUtils.getOffsetAfter("", 0));
                        int i8 = Color.argb(0, 0, 0, 0) + 52;
                        byte count = (byte) 0;
                        byte base = (byte) count;
                        method = ReflectionCache.resolve(i7, key, i8, -238939304, false,
                                decodeMemberName(count, base, (byte) base),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Returns a four-slot array: {int[1], null, int[1] holding value, int[1] holding a mixed hash}.
    public static Object[] collectSignals(Context context, int value, int flags, int salt) {
        try {
            int i3 = 2 % 2;
            int cursorStart = cursor;
            int i4 = (cursorStart & 0x19) + (cursorStart | 0x19);
            int i5 = i4 % 128;
            indexState = i5;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (context == null) {
                int i6 = i5 + 95;
                cursor = i6 % 128;
                int i7 = i6 % 2;
                Object[] result = new Object[4];
                int[] modified = (int[]) (result[0] = new int[1]);
                int[] original = (int[]) (result[2] = new int[1]);
                int[] hash = (int[]) (result[3] = new int[1]);
                ((int[]) original)[0] = value;
                ((int[]) modified)[0] = value;
                result[1] = null;
                int i8 = ~value;
                int i9 = 557726612 + (value | 0x2ec0ef98) * -50 + (~(0xf5ffde6f | value) | ~(0xbfe4ff9b | i8)) * 50
                        + (~(0x2ec0ef98 | i8) | (~(0xb5e4de0b | i8) | 0x401b0064)) * 50;
                int i10 = ~value;
                int i11 = -(-(i9 * 561 + ~i8 * -560 - ~-(-(~(~i9 | value) * -560)) - 1 + ~(i10 & i9 | i10 ^ i9) * 560));
                int i12 = ((salt | i11) << 1) - (i11 ^ salt);
                int i13 = i12 << 13;
                int i14 = (i13 | i12) & ~(i12 & i13);
                int i15 = i14 ^ i14 >>> 17;
                int i16 = i15 << 5;
                ((int[]) hash)[0] = (i15 | i16) & ~(i15 & i16);
                int i17 = ((i5 | 0x5b) << 1) - (i5 ^ 0x5b);
                cursor = i17 % 128;
                int i18 = i17 % 2;
                return result;
            }
            i5 += 15;
            cursor = i5 % 128;
            int i6 = i5 % 2;
            int inverted;
            Object target;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i8 = 23 - ~-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int i9 = -(-Color.blue(0));
                int i10 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                Object[] className = new Object[1];
                decodeChars(i8, (char) (((i9 | 0x66a1) << 1) - (i9 ^ 0x66a1)), i10, className);
                Class<?> cls = Class.forName((String) className[0]);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                int i11 = keyCodeFromString * -518 - 9324;
                inverted = ~value;
                int i12 = ~(~keyCodeFromString | inverted);
                int i13 = (i12 ^ 0x12 | i12 & 0x12) * 519;
                int i14 = (i11 ^ i13) + ((i11 & i13) << 1);
                int i15 = ~keyCodeFromString;
                int i16 = i15 & inverted | i15 ^ inverted;
                int i17 = ~(i16 & 0x12 | i16 ^ 0x12);
                int i18 = keyCodeFromString | 0x12;
                int i19 = ~(i18 ^ value | i18 & value);
                int i20 = (i17 ^ i19 | i17 & i19) * -519;
                int i21 = ~(value ^ 0x12 | value & 0x12);
                int i22 = -(ViewConfiguration.getTouchSlop() >> 8);
                int i23 = TextUtils.indexOf("", "", 0) + 23;
                Object[] methodName = new Object[1];
                decodeChars(((i14 | i20) << 1) - (i14 ^ i20) + (keyCodeFromString ^ i21 | keyCodeFromString & i21) * 519,
                        (char) ((i22 ^ 0x99a1) + ((i22 & 0x99a1) << 1)), i23, methodName);
                target = cls.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int i8 = KeyEvent.getDeadChar(0, 0) + 34;
            int i9 = KeyEvent.getMaxKeyCode() >> 16;
            int i10 = i9 * -381 + 8892672;
            int i11 = ~i9;
            int i12 = -(-(i11 * -191));
            int i13 = (i10 ^ i12) + ((i12 & i10) << 1) + (i9 | ~(value ^ 0xb4ec | value & 0xb4ec)) * 191;
            int i14 = ~(i11 ^ 0xb4ec | i11 & 0xb4ec);
            int i15 = ~(0xb4ec & inverted | inverted ^ 0xb4ec);
            int i16 = -(-((i14 & i15 | i14 ^ i15) * 191));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i17 = -(-(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            Object[] className = new Object[1];
            decodeChars(i8, (char) ((i13 ^ i16) + ((i13 & i16) << 1)), ((i17 | 0x28) << 1) - (i17 ^ 0x28), className);
            Class<?> cls = Class.forName((String) className[0]);
            int i18 = -(-(ViewConfiguration.getJumpTapTimeout() >> 16));
            char fieldKey = (char) Color.argb(0, 0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i19 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
            Object[] fieldName = new Object[1];
            decodeChars((i18 & 5) + (i18 | 5), fieldKey, (i19 ^ 0x4a) + ((i19 & 0x4a) << 1), fieldName);
            Object[] output;
            if ((cls.getField((String) fieldName[0]).getInt(target) & 2) != 0) {
                int stateValue = indexState;
                int i20 = (stateValue ^ 0x2d) + ((stateValue & 0x2d) << 1);
                cursor = i20 % 128;
                int i21 = i20 % 2;
                output = new Object[4];
                int[] modified = (int[]) (output[0] = new int[1]);
                int[] original = (int[]) (output[2] = new int[1]);
                output[3] = new int[1];
                ((int[]) original)[0] = value;
                ((int[]) modified)[0] = value & ~1 | inverted & 1;
                output[1] = null;
                int nextInt = new Random().nextInt(2042737770);
                int i22 = ~nextInt;
                int i23 = -1949663817 + (~(nextInt | 0x50723c71) | ~(0xd7962ae4 | i22)) * 333
                        + (~(nextInt | 0xd7962ae4) | ~(i22 | 0x50723c71)) * 333;
                int keySalt = ApiKeyNotFound.component9();
                int i24 = -(-(i23 * -68));
                int i25 = ~i23;
                int i26 = i25 & ~0x10 | 0xffffffef ^ i25;
                int i27 = ~(i26 & keySalt | i26 ^ keySalt);
                int i28 = ~(i23 ^ 0x10 | i23 & 0x10 | keySalt);
                int i29 = (0x460 & i24) + (i24 | 0x460) + (i27 & i28 | i27 ^ i28) * 69;
                int i30 = ~(0xffffffef ^ i23 | ~0x10 & i23);
                int i31 = ~(0xffffffef | keySalt);
                int i32 = i30 & i31 | i30 ^ i31;
                int i33 = ~(keySalt & i23 | i23 ^ keySalt);
                int i34 = -(-((i33 & i32 | i32 ^ i33) * -69));
                int i35 = (i29 ^ i34) + ((i34 & i29) << 1);
                int i36 = ~i23;
                int i37 = -(-(~(i36 & 0x10 | i36 ^ 0x10) * 69));
                int i38 = salt + (((i35 | i37) << 1) - (i37 ^ i35));
                int i39 = i38 << 13;
                int i40 = ~i38 & i39 | ~i39 & i38;
                int i41 = i40 >>> 17;
                int i42 = (i40 | i41) & ~(i40 & i41);
                int i43 = i42 << 5;
                ((int[]) output[3])[0] = (i42 | i43) & ~(i42 & i43);
            } else {
                output = new Object[4];
                int[] modified = (int[]) (output[0] = new int[1]);
                int[] original = (int[]) (output[2] = new int[1]);
                output[3] = new int[1];
                ((int[]) original)[0] = value;
                ((int[]) modified)[0] = value;
                output[1] = null;
                int myPid = android.os.Process.myPid();
                int i20 = (~(myPid | 0x2a3f22fd) | 0x4e9cee8f) * 56 + 1119126252
                        + (~(~myPid | 0x4e9cee8f) | 0x2a3f22fd) * 56;
                int keySalt = ApiKeyNotFound.component9();
                int i21 = ~~i20;
                int i22 = 0xffffffff ^ i20 | i20;
                int i23 = ~(keySalt & i22 | i22 ^ keySalt);
                int i24 = ~i20;
                int i25 = i20 * -500 + (i23 & i21 | i21 ^ i23) * 501 - ~-(-(~(i24 | 0xffffffff ^ i24) * 1002)) - 1;
                int i26 = ((salt | i25) << 1) - (i25 ^ salt);
                int i27 = i26 ^ i26 << 13;
                int i28 = i27 >>> 17;
                int i29 = (i27 | i28) & ~(i27 & i28);
                int i30 = i29 << 5;
                ((int[]) output[3])[0] = ~i29 & i30 | ~i30 & i29;
            }
            if (((int[]) output[0])[0] != value) {
                int i20 = indexState + 11;
                cursor = i20 % 128;
                if (i20 % 2 != 0) {
                    throw null;
                }
                return output;
            }
            Set entries;
            try {
                Object method = ReflectionCache.getCached(-448558154);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i20 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5251;
                    char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37470);
                    int i21 = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte base = (byte) (keyBytes[6] - 1);
                    byte start = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeAsciiString(base, start, (byte) (start | 9), methodName);
                    method = ReflectionCache.resolve(i20, key, i21, 1827100370, false, (String) methodName[0],
                            new Class[0]);
                }
                entries = (Set) ((Method) method).invoke(null, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Object fieldRef = ReflectionCache.getCached(-1563369761);
            if (fieldRef == null) {
                int i20 = 5252 - TextUtils.indexOf("", "", 0, 0);
                char key = (char) (37470 - TextUtils.getTrimmedLength(""));
                int i21 = 52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte base = (byte) (keyBytes[6] - 1);
                byte start = (byte) (base >>> 1);
                Object[] nameOut = new Object[1];
                decodeAsciiString(base, start, (byte) start, nameOut);
                fieldRef = ReflectionCache.resolve(i20, key, i21, 729023419, false, (String) nameOut[0], null);
            }
            knownCheck: {
                if (!entries.contains(((Field) fieldRef).get(null))) {
                    Object otherField = ReflectionCache.getCached(-665084816);
                    if (otherField == null) {
                        int i20 = 5252 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char key = (char) (37470 - TextUtils.indexOf("", ""));
                        int i21 = TextUtils.indexOf("", '0', 0, 0) + 53;
                        byte[] table = keyBytes;
                        byte start = (byte) table[30];
                        byte count = (byte) table[31];
                        Object[] nameOut = new Object[1];
                        decodeAsciiString((byte) 0, start, count, nameOut);
                        otherField = ReflectionCache.resolve(i20, key, i21, 1375682836, false, (String) nameOut[0], null);
                    }
                    if (!entries.contains(((Field) otherField).get(null))) {
                        break knownCheck;
                    }
                }
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] result = new Object[4];
                    int[] modified = (int[]) (result[0] = new int[1]);
                    int[] original = (int[]) (result[2] = new int[1]);
                    result[3] = new int[1];
                    ((int[]) original)[0] = value;
                    ((int[]) modified)[0] = value;
                    result[1] = null;
                    int i20 = (~(0xd31c89f3 | inverted) | 0x8e01200) * -241 - 1447849460
                            + (~(0xdbfc9bf3 | inverted) | 0x43188980) * 241;
                    int i21 = (i20 << 1) - i20;
                    int keySalt = ApiKeyNotFound.component9();
                    int i22 = i21 * -183 - ~(salt * 185) - 1;
                    int i23 = ~i21;
                    int i24 = -(-((i23 & salt | salt ^ i23) * -368));
                    int i25 = ~keySalt;
                    int i26 = ~(~i21 | ~salt);
                    int i27 = ~(i25 & i21 | i25 ^ i21);
                    int i28 = i27 & i26 | i26 ^ i27;
                    int i29 = ~(salt & i21 | i21 ^ salt);
                    int i30 = (i22 & i24) + (i22 | i24) + (~salt | i21 | i25) * 184 - ~-(-((i28 & i29 | i28 ^ i29) * 184))
                            - 1;
                    int i31 = i30 << 13;
                    int i32 = (i31 | i30) & ~(i30 & i31);
                    int i33 = i32 >>> 17;
                    int i34 = (i32 | i33) & ~(i32 & i33);
                    int i35 = i34 << 5;
                    ((int[]) result[3])[0] = ~i34 & i35 | ~i35 & i34;
                    int i36 = indexState + 71;
                    cursor = i36 % 128;
                    if (i36 % 2 != 0) {
                        int i37 = 16 / 0;
                    }
                    return result;
                }
            }
            if ((flags & 0x20) == 0) {
                int stateValue = indexState;
                int i20 = ((stateValue | 0x75) << 1) - (stateValue ^ 0x75);
                cursor = i20 % 128;
                int i21 = i20 % 2;
                boolean equals;
                decided: {
                    mismatch: {
                        failed: {
                            String decoded;
                            Exception failure;
                            nameReady: {
                                try {
                                    if (i21 != 0 || Build.VERSION.SDK_INT > 33) {
                                        int i22 = -(android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        int keySalt = ApiKeyNotFound.component9();
                                        int i23 = i22 * 71;
                                        int i24 = ~i22;
                                        int i25 = ~(i24 & 0x1c | i24 ^ 0x1c);
                                        int i26 = ~(keySalt | 0x1c);
                                        int i27 = ((i23 | 0xfffff874) << 1) - (i23 ^ 0xfffff874)
                                                - ~((i25 & i26 | i25 ^ i26) * -140) - 1;
                                        int i28 = i22 | 0x1c;
                                        int i29 = -(-(~(i28 & keySalt | i28 ^ keySalt) * 70));
                                        int i30 = ~i22;
                                        int i31 = ~(i30 & 0x1c | i30 ^ 0x1c);
                                        int i32 = ~(~0x1c & i22 | 0xffffffe3 ^ i22);
                                        int i33 = (i27 & i29) + (i29 | i27) + (~(i22 & keySalt | i22 ^ keySalt)
                                                | (i31 & i32 | i31 ^ i32)) * 70;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int i34 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                        int i35 = i34 * -419;
                                        int i36 = ((i35 | 0x14f08e2) << 1) - (i35 ^ 0x14f08e2);
                                        int i37 = ~(value ^ 0xcbba | value & 0xcbba) * 420;
                                        int i38 = ((i36 | i37) << 1) - (i37 ^ i36);
                                        int i39 = ~i34;
                                        int i40 = -(-((i39 ^ 0xcbba | i39 & 0xcbba) * -420));
                                        int i41 = ((i38 | i40) << 1) - (i40 ^ i38);
                                        int i42 = ~(i39 | 0xffff3445);
                                        int i43 = ~(0xcbba & inverted | inverted ^ 0xcbba);
                                        int i44 = (i42 & i43 | i42 ^ i43) * 420;
                                        int i45 = -(-(ViewConfiguration.getLongPressTimeout() >> 16));
                                        Object[] nameOut = new Object[1];
                                        decodeChars(i33, (char) ((i41 & i44) + (i44 | i41)), (i45 & 0x50) + (i45 | 0x50),
                                                nameOut);
                                        decoded = (String) nameOut[0];
                                        break nameReady;
                                    }
                                    int threadPriority = android.os.Process.getThreadPriority(0);
                                    int i22 = threadPriority * -55;
                                    int i23 = (~0x44b & i22) + (i22 | 0xfffffbb4);
                                    int i24 = -(-((~(value ^ 0x14 | value & 0x14) | threadPriority) * 56));
                                    int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
                                    int i26 = ~(threadPriority ^ 0x14 | threadPriority & 0x14) * -56;
                                    int i27 = ~value;
                                    int i28 = ~(threadPriority & i27 | i27 ^ threadPriority);
                                    int i29 = -(((i25 | i26) << 1) - (i26 ^ i25) - ~((i28 & 0x14 | i28 ^ 0x14) * 56) - 1
                                            >> 6);
                                    int keySalt = ApiKeyNotFound.component9();
                                    int i30 = i29 * 141;
                                    int i31 = (i30 & ~0x70e) + (i30 | 0xfffff8f1);
                                    int i32 = ~i29;
                                    int i33 = (~(i32 ^ 0xd | i32 & 0xd) | ~(i32 | keySalt)) * -280;
                                    int i34 = (i31 ^ i33) + ((i31 & i33) << 1);
                                    int i35 = -(-((~(i32 ^ keySalt | i32 & keySalt)
                                            | ~(~0xd & keySalt | 0xfffffff2 ^ keySalt)) * 140));
                                    int i36 = ~(i32 | 0xfffffff2 | keySalt);
                                    int i37 = ~keySalt;
                                    int i38 = i32 & i37 | i32 ^ i37;
                                    int i39 = ~(i38 & 0xd | i38 ^ 0xd);
                                    int i40 = i37 & ~0xd | 0xfffffff2 ^ i37;
                                    int i41 = (i34 & i35) + (i35 | i34)
                                            + (~(i29 & i40 | i40 ^ i29) | (i39 & i36 | i36 ^ i39)) * 140;
                                    char key = (char) View.combineMeasuredStates(0, 0);
                                    int i42 = ViewConfiguration.getPressedStateDuration() >> 16;
                                    int keySalt2 = ApiKeyNotFound.component9();
                                    int i43 = ~keySalt2;
                                    int i44 = ~(i43 & ~0x6c | 0xffffff93 ^ i43);
                                    int i45 = i42 | 0x6c;
                                    int i46 = ~(i45 & keySalt2 | i45 ^ keySalt2);
                                    int i47 = i42 * -830 + 89856 + (i44 & i46 | i44 ^ i46) * -831
                                            + ~(~0x6c & i42 | 0xffffff93 ^ i42 | keySalt2) * -1662;
                                    int i48 = ~i42;
                                    int i49 = ~keySalt2;
                                    int i50 = ~(i42 & keySalt2 | i42 ^ keySalt2) | ~(i48 & i49 | i48 ^ i49);
                                    int i51 = ~(keySalt2 | 0x6c);
                                    int i52 = (i50 & i51 | i50 ^ i51) * 831;
                                    Object[] nameOut = new Object[1];
                                    decodeChars(i41, key, (i47 ^ i52) + ((i52 & i47) << 1), nameOut);
                                    String lookupKey = (String) nameOut[0];
                                    Object lookupResult;
                                    try {
                                        Object[] args = {lookupKey};
                                        Object method = ReflectionCache.getCached(-417469134);
                                        if (method == null) {
                                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            int i53 = 6203 - (keyTimeout < 0L ? -1
                                                    : keyTimeout == 0L ? 0 : 1);
                                            char charKey = (char) View.resolveSize(0, 0);
                                            int i54 = 50 - TextUtils.lastIndexOf("", '0', 0);
                                            byte base = (byte) keyBytes[25];
                                            Object[] methodName = new Object[1];
                                            decodeAsciiString(base, (byte) 32, (byte) 0, methodName);
                                            method = ReflectionCache.resolve(i53, charKey, i54, 1857630294, false,
                                                    (String) methodName[0], new Class[]{String.class});
                                        }
                                        lookupResult = ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    int i53 = View.resolveSize(0, 0) + 1;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i54 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char charKey = (char) ((i54 & 0xca17) + (i54 | 0xca17));
                                    int i55 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    int i56 = i55 * 398 - 47916;
                                    int i57 = ~i55;
                                    int i58 = ~(i57 | inverted);
                                    int i59 = ~(i57 & 0x79 | i57 ^ 0x79);
                                    int i60 = i59 & i58 | i58 ^ i59;
                                    int i61 = ~(i27 | 0x79);
                                    int i62 = (i61 & i60 | i60 ^ i61) * -397;
                                    int i63 = ~i55;
                                    int i64 = ((i56 | i62) << 1) - (i62 ^ i56)
                                            - ~-(-(~(i63 ^ 0x79 | i63 & 0x79) * -397)) - 1;
                                    int i65 = ~(i63 & 0x79 | i63 ^ 0x79);
                                    int i66 = i65 & value | value ^ i65;
                                    int i67 = ~(i55 & ~0x79 | 0xffffff86 ^ i55);
                                    int i68 = -(-((i66 & i67 | i66 ^ i67) * 397));
                                    Object[] expectedOut = new Object[1];
                                    decodeChars(i53, charKey, (i64 ^ i68) + ((i68 & i64) << 1), expectedOut);
                                    equals = lookupResult.equals((String) expectedOut[0]);
                                } catch (Exception error) {
                                    failure = error;
                                    break failed;
                                }
                                int cursorValue = cursor;
                                int i22 = ((cursorValue | 0x55) << 1) - (cursorValue ^ 0x55);
                                indexState = i22 % 128;
                                if ((i22 % 2 == 0 ? 89 : 94) != 89) {
                                    break decided;
                                }
                                int i23 = 4 / 3;
                                break decided;
                            }
                            long longValue;
                            try {
                                Object[] args = {decoded};
                                Object method = ReflectionCache.getCached(-668483483);
                                if (method == null) {
                                    int i22 = 6046 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int i23 = 52 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    byte[] table = keyBytes;
                                    byte base = (byte) (table[6] - 1);
                                    byte start = (byte) table[4];
                                    byte count = (byte) (cipherSeed & 3);
                                    Object[] methodName = new Object[1];
                                    decodeAsciiString(base, start, count, methodName);
                                    method = ReflectionCache.resolve(i22, key, i23, 1367547137, false,
                                            (String) methodName[0], new Class[]{String.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                try {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                } catch (Exception inner) {
                                    failure = inner;
                                    break failed;
                                }
                            }
                            try {
                                long factor = 1097014921;
                                int myTid = android.os.Process.myTid();
                                long weight = -245;
                                long allOnes = -1;
                                long notResult = longValue ^ allOnes;
                                long tid = myTid;
                                long mixed = allOnes ^ (tid | notResult);
                                long combined = -244 * factor + 246 * longValue
                                        + ((notResult | tid ^ allOnes) ^ allOnes | (notResult | factor) ^ allOnes) * weight
                                        + weight * mixed + 245 * (mixed | factor) + 842535086;
                                int i22 = (int) (combined >> 32) & -818884594 + (0x28cca054 | inverted) * 1324
                                        + (~(0x28dca156 | value) | ~(0x2ccdb454 | value)) * -1324 - 2077469908;
                                int i23 = (int) combined & 2128005965 + ~(0xa76fdf51 | value) * 216
                                        + (0xff7ffffb | inverted) * -216
                                        + (~(0xa76fdf51 | inverted) | 0x2e5cb04) * 216;
                                if (((i22 & i23 | i22 ^ i23) == 1 ? 70 : 10) != 70) {
                                    break mismatch;
                                }
                            } catch (Exception error) {
                                failure = error;
                                break failed;
                            }
                            int currentState = indexState;
                            int i22 = (currentState & 0x6d) + (currentState | 0x6d);
                            cursor = i22 % 128;
                            int i23 = i22 % 2;
                            equals = true;
                            break decided;
                        }
                    }
                    equals = false;
                }
                if ((equals ? 16 : 59) != 59) {
                    int i22 = indexState + 87;
                    cursor = i22 % 128;
                    int i23 = i22 % 2;
                    Object[] result = new Object[4];
                    int[] modified = (int[]) (result[0] = new int[1]);
                    int[] original = (int[]) (result[2] = new int[1]);
                    result[3] = new int[1];
                    ((int[]) original)[0] = value;
                    ((int[]) modified)[0] = value & ~0xa | inverted & 0xa;
                    result[1] = null;
                    int i24 = (int) SystemClock.uptimeMillis();
                    int i25 = ~i24;
                    int i26 = ~(0xb07abe4b | i24);
                    int i27 = 43034648 + (~(0xd6a93027 | i25) | i26) * 1150 + (~(0x4f8541b4 | i25) | i26) * -575
                            + (~(i24 | 0xd6a93027) | ~(i25 | 0x2956cfd8)) * 575;
                    int i28 = ~(0xffffffef ^ i27 | ~0x10 & i27);
                    int i29 = ~(inverted ^ i27 | inverted & i27);
                    int i30 = 9520 + i27 * -1187 + (i28 & i29 | i28 ^ i29) * -1188;
                    int i31 = ~(0xffffffef ^ i27 | ~0x10 & i27);
                    int i32 = ~i27;
                    int i33 = ~(i32 & value | i32 ^ value);
                    int i34 = i31 & i33 | i31 ^ i33;
                    int i35 = ~value;
                    int i36 = i35 ^ 0x10 | i35 & 0x10;
                    int i37 = ~i36;
                    int i38 = -(-((i34 & i37 | i34 ^ i37) * 594));
                    int i39 = (i30 ^ i38) + ((i38 & i30) << 1);
                    int i40 = ~i27;
                    int i41 = ~(i40 ^ i35 | i35 & i40);
                    int i42 = ~(i40 & 0x10 | i40 ^ 0x10);
                    int i43 = i42 & i41 | i41 ^ i42;
                    int i44 = ~i36;
                    int i45 = (i43 & i44 | i43 ^ i44) * 594;
                    int i46 = (i39 ^ i45) + ((i45 & i39) << 1);
                    int keySalt = ApiKeyNotFound.component9();
                    int i47 = ~i46;
                    int i48 = i47 ^ salt | i47 & salt;
                    int i49 = ~(i48 ^ keySalt | i48 & keySalt);
                    int i50 = ~keySalt;
                    int i51 = ~(i50 & i46 | i50 ^ i46 | salt);
                    int i52 = ~i46;
                    int i53 = ~keySalt;
                    int i54 = i46 * 755 + salt * -753 - ~((~(i47 & keySalt | i47 ^ keySalt) | ~i48
                            | ~(salt ^ keySalt | salt & keySalt)) * -754) - 1 + (i49 & i51 | i49 ^ i51) * -754
                            + (i53 & i52 | i52 ^ i53) * 754;
                    int i55 = i54 << 13;
                    int i56 = i55 & ~i54 | ~i55 & i54;
                    int i57 = i56 >>> 17;
                    int i58 = (i56 | i57) & ~(i56 & i57);
                    int i59 = i58 << 5;
                    ((int[]) result[3])[0] = (i58 | i59) & ~(i58 & i59);
                    return result;
                }
            }
            Object[] result = new Object[4];
            int[] modified = (int[]) (result[0] = new int[1]);
            int[] original = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            ((int[]) original)[0] = value;
            ((int[]) modified)[0] = value;
            result[1] = null;
            int i20 = ~(int) android.os.Process.getElapsedCpuTime();
            int i21 = ~(0x49a3dfd | i20);
            int i22 = 1279677200 + (i21 | 0x7441d38f) * 764 + (~(i20 | 0x7441d38f) | 0x9a2c70) * -1528
                    + (0x70dbee72 | i21) * 764;
            int i23 = ~i22;
            int i24 = -(-(i22 * 242)) + ~(0xffffffff ^ i23 | i23) * -241;
            int i25 = i22 * -482;
            int i26 = (i24 ^ i25) + ((i24 & i25) << 1);
            int i27 = ~i23;
            int i28 = ~(0xffffffff ^ i22 | i22);
            int i29 = -(-((i27 & i28 | i27 ^ i28) * 241));
            int i30 = (i26 ^ i29) + ((i29 & i26) << 1);
            int keySalt = ApiKeyNotFound.component9();
            int i31 = ~i30;
            int i32 = ~salt;
            int i33 = i32 & i31 | i31 ^ i32;
            int i34 = ~keySalt;
            int i35 = ~(i33 & i34 | i33 ^ i34);
            int i36 = ~(i30 & salt | i30 ^ salt);
            int i37 = keySalt & i31 | keySalt ^ i31;
            int i38 = ~salt;
            int i39 = i30 * 592 - ~-(-(salt * -590)) - 1 + ~(i31 ^ salt | i31 & salt) * -1182
                    + (i36 & i35 | i35 ^ i36) * -591 + (i37 & i38 | i37 ^ i38) * 591;
            int i40 = i39 << 13 ^ i39;
            int i41 = i40 ^ i40 >>> 17;
            ((int[]) result[3])[0] = i41 ^ i41 << 5;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeMemberName(int count, int base, int start) {
        int last = count * 3;
        byte[] table = cKeyBytes;
        int pos = start * 2 + 4;
        int current = 118 - base;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            current = pos + -current;
            pos++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) current;
            if (index == last) {
                return new String(out, 0);
            }
            byte step = table[pos];
            index++;
            current += -step;
            pos++;
        }
    }

    private static void decodeAsciiString(int base, int start, byte count, Object[] out) {
        int pos = start + 4;
        byte[] table = keyBytes;
        int current = 118 - base;
        byte[] bytes = new byte[count + 1];
        int index;
        if (table == null) {
            int previous = pos;
            pos++;
            current = previous + current - 17;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == count) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte step = table[pos];
            pos++;
            current = current + step - 17;
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        cipherSeed = 207;
    }

    static void initStrings() {
        cKeyBytes = new byte[]{};
        nameSeed = 122;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
