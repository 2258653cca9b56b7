package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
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

    private static int cursor;
    private static int lastCursor;
    private static int branchCounter;
    private static int branchState;
    private static char[] chars;
    private static long keyMask;
    private static char[] emptyChars;
    private static char marker;

    static {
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
        try {
            int zeroCheck = 2 % 2;
            DecodeCursor decodeCursor = new DecodeCursor();
            long[] longWrapper = new long[startIndex];
            decodeCursor.position = 0;

            while (decodeCursor.position < startIndex) {
                int counter = DeviceSignalCollector.cursor + 99;
                DeviceSignalCollector.lastCursor = counter % 128;
                if (counter % 2 == 0) {
                    int position = decodeCursor.position;
                    char encodedChar = DeviceSignalCollector.chars[callback - position];
                    Long encoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        Object method = ReflectionCache.get(1480709268);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int index = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6045;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char seed = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            int size = 52 - TextUtils.indexOf("", "", 0);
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
                    longWrapper[position] = decodedValue;

                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeCursor;
                        args[0] = decodeCursor;
                        Object method = ReflectionCache.get(2020003388);
                        if (method == null) {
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
                    char encodedChar = DeviceSignalCollector.chars[callback + position];
                    Long encoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        Object method = ReflectionCache.get(1480709268);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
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

            char[] decoded = new char[startIndex];
            decodeCursor.position = 0;
            while (decodeCursor.position < startIndex) {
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
                decoded[decodeCursor.position] = (char) (int) longWrapper[decodeCursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.get(2020003388);
                    if (method == null) {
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
            result[0] = new String(decoded);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
