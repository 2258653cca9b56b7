package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class DeviceProbe {
    private static byte[] lookupBytesA = null;
    private static int lookupKeyA = 0;
    private static byte[] lookupBytesB = null;
    private static int lookupKeyB = 0;
    private static int rotorIndexA;
    private static int rotorIndexB;
    private static long seed;
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    static {
        initTableB();
        rotorIndexA = 0;
        rotorIndexB = 1;
        initTableA();
        seed = -8837180703441005170L;
        keyCharA = '\ue642';
        keyCharB = '\ua0df';
        keyCharC = '\u57fb';
        keyCharD = '\uebf7';
    }

    // Decodes a string chained against a key stream; the first four chars only seed the stream.
    private static void decryptStream(String s, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            int i2 = rotorIndexB + 27;
            rotorIndexA = i2 % 128;
            int i3 = i2 % 2;
            Object o;
            if (s != null) {
                o = s.toCharArray();
                int i4 = rotorIndexA + 27;
                rotorIndexB = i4 % 128;
                int i5 = i4 % 2;
            } else {
                o = s;
            }
            char[] cs1 = (char[]) o;
            StreamCursor cursor = new StreamCursor();
            char[] cs3 = StreamCursor.transform(DeviceProbe.seed ^ 0x5b17abb07fcc13f1L, cs1, i);
            cursor.index = 4;
            while (cursor.index < cs3.length) {
                int i4 = rotorIndexB + 73;
                rotorIndexA = i4 % 128;
                int i5 = i4 % 2;
                cursor.lag = cursor.index - 4;
                int index = cursor.index;
                long l = cs3[cursor.index] ^ cs3[cursor.index % 4];
                long l1 = cursor.lag;
                long seedValue = DeviceProbe.seed;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = seedValue;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o1 = ReflectionCache.get(2121983094);
                        if (o1 == null) {
                            int i6 = 6097 - (byte) KeyEvent.getModifierMetaStateMask();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18859);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i7 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51;
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String s1 = nameFromTableB(b, b1, (byte) b1);
                            Class[] cs4 = new Class[3];
                            Class<Long> c1 = long.class;
                            cs4[0] = c1;
                            cs4[1] = c1;
                            cs4[2] = c1;
                            o1 = ReflectionCache.resolve(i6, c, i7, -136431342, false, s1, cs4);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    cs3[index] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = ReflectionCache.get(-1616588279);
                        if (o1 == null) {
                            int i6 = ExpandableListView.getPackedPositionType(0L) + 3265;
                            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i7 = 52 - View.MeasureSpec.getSize(0);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 3);
                            o1 = ReflectionCache.resolve(i6, c, i7, 369102701, false, nameFromTableB(b, b1, (byte) (b1 - 3)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            os[0] = new String(cs3, 4, cs3.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher.
    private static void decryptTea(String s, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            int i2 = rotorIndexA + 91;
            rotorIndexB = i2 % 128;
            Object o;
            l1: {
                if (i2 % 2 == 0) {
                    int i3 = 13 / 0;
                    if (s == null) {
                        o = s;
                        break l1;
                    }
                } else if (s == null) {
                    o = s;
                    break l1;
                }
                o = s.toCharArray();
                int i3 = rotorIndexA + 45;
                rotorIndexB = i3 % 128;
                int i4 = i3 % 2;
            }
            char[] cs1 = (char[]) o;
            BlockCursor cursor = new BlockCursor();
            char[] cs2 = new char[cs1.length];
            cursor.index = 0;
            char[] cs3 = new char[2];
            int i3 = rotorIndexB + 21;
            rotorIndexA = i3 % 128;
            int i4 = i3 % 2;
            while (cursor.index < cs1.length) {
                int i5 = rotorIndexB + 103;
                rotorIndexA = i5 % 128;
                int i6 = i5 % 2;
                cs3[0] = cs1[cursor.index];
                cs3[1] = cs1[cursor.index + 1];
                int i7 = 58224;
                int i8 = 0;
                while (true) {
                    Throwable e;
                    l3: {
                        if (i8 < 16) {
                            int i9 = rotorIndexA + 69;
                            rotorIndexB = i9 % 128;
                            int i10 = i9 % 2;
                            char c = cs3[1];
                            char c1 = cs3[0];
                            int i11 = c1 + i7 ^ (c1 << 4) + (char) (int) (keyCharC ^ 0x5c9116dfb7e189acL);
                            int i12 = c1 >>> 5;
                            char c2 = keyCharD;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c2;
                                os1[2] = i12;
                                os1[1] = i11;
                                os1[0] = (int) c;
                                Object o1 = ReflectionCache.get(13315690);
                                if (o1 == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i13 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5633;
                                    char c3 = (char) View.resolveSize(0, 0);
                                    int i14 = 52 - Color.argb(0, 0, 0, 0);
                                    byte b = (byte) 0;
                                    String s1 = nameFromTableB(b, (byte) (b | 0x29), b);
                                    Class[] cs4 = new Class[4];
                                    Class<Integer> c4 = int.class;
                                    cs4[0] = c4;
                                    cs4[1] = c4;
                                    cs4[2] = c4;
                                    cs4[3] = c4;
                                    o1 = ReflectionCache.resolve(i13, c3, i14, -1989151986, false, s1, cs4);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l3;
                            }
                            cs3[1] = charValue;
                            char c3 = cs3[0];
                            int i13 = charValue + i7
                                    ^ (charValue << 4) + (char) (int) (keyCharA ^ 0x5c9116dfb7e189acL);
                            int i14 = charValue >>> 5;
                            char keyB = DeviceProbe.keyCharB;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) keyB;
                                os1[2] = i14;
                                os1[1] = i13;
                                os1[0] = (int) c3;
                                Object o1 = ReflectionCache.get(13315690);
                                if (o1 == null) {
                                    int i15 = 5633 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char c4 = (char) Color.blue(0);
                                    int i16 = TextUtils.indexOf("", '0', 0) + 53;
                                    byte b = (byte) 0;
                                    String s1 = nameFromTableB(b, (byte) (b | 0x29), b);
                                    Class[] cs4 = new Class[4];
                                    Class<Integer> c5 = int.class;
                                    cs4[0] = c5;
                                    cs4[1] = c5;
                                    cs4[2] = c5;
                                    cs4[3] = c5;
                                    o1 = ReflectionCache.resolve(i15, c4, i16, -1989151986, false, s1, cs4);
                                }
                                charValue1 = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l3;
                            }
                            cs3[0] = charValue1;
                            i7 -= 40503;
                            i8++;
                            continue;
                        }
                        cs2[cursor.index] = cs3[0];
                        cs2[cursor.index + 1] = cs3[1];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            Object o1 = ReflectionCache.get(1265007788);
                            if (o1 == null) {
                                o1 = ReflectionCache.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 2041,
                                        (char) (9856 - View.MeasureSpec.getMode(0)),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 51, -1027431992, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            os[0] = new String(cs2, 0, i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Object[] collect(Context context, int i, int i1, int i2) {
        try {
            int i3 = Color.red(0) + 34;
            Object[] os = new Object[1];
            decryptTea("",
                    i3, os);
            String s = (String) os[0];
            int i4 = -(-(KeyEvent.getMaxKeyCode() >> 16));
            Object[] os1 = new Object[1];
            decryptTea("", (i4 & 7) + (i4 | 7), os1);
            String s1 = (String) os1[0];
            int i5 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] os2 = new Object[1];
            decryptTea("", i5, os2);
            String s2 = (String) os2[0];
            Throwable e;
            l1: {
                if (context == null) {
                    int i6 = -View.resolveSizeAndState(0, 0, 0);
                    Object[] os3 = new Object[1];
                    decryptStream("",
                            (i6 ^ 1) + ((i6 & 1) << 1), os3);
                    String s3 = (String) os3[0];
                    long longValue;
                    try {
                        Object[] os4 = {s3};
                        Object o = ReflectionCache.get(-1355975516);
                        if (o == null) {
                            int i7 = 6045 - TextUtils.lastIndexOf("", '0', 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int i8 = (ViewConfiguration.getScrollBarSize() >> 8) + 52;
                            byte b = (byte) lookupBytesA[8];
                            byte b1 = (byte) b;
                            Object[] os5 = new Object[1];
                            nameFromTableA(b, b1, (byte) (b1 + 4), os5);
                            o = ReflectionCache.resolve(i7, c, i8, 646556096, false, (String) os5[0],
                                    new Class[]{String.class});
                        }
                        longValue = (Long) ((Method) o).invoke(null, os4);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l = longValue;
                    long l1 = -4976593;
                    long l2 = 69;
                    long l3 = -1;
                    long l4 = l1 ^ l3;
                    long l5 = l ^ l3;
                    long l6 = l;
                    long l7 = i;
                    long l8 = 70 * l1 + -68 * l + ((l4 | l5 | l7) ^ l3 | (l1 | l6 | l7) ^ l3) * l2
                            + -69 * ((l4 | l6) ^ l3 | (l4 | l7) ^ l3 | (l6 | l7) ^ l3) + ((l5 | l1) ^ l3) * l2
                            + -335541046;
                    int myUid = android.os.Process.myUid();
                    int i7 = ~myUid;
                    int i8 = (int) (l8 >> 32) & 612352746 + ~(0xc7f2491 | myUid) * 216 + (0xbeffeef7 | i7) * -216
                            + (~(i7 | 0xc7f2491) | 0x492b3119) * 216;
                    int i9 = ~i;
                    int i10 = (int) l8 & -1520785380 + (~(i9 | 0x22b744d6) | 0x58409a00) * 529
                            + (~(0x22b744d6 | i) | 0x78619a80) * 529;
                    Object[] os4;
                    if ((i8 & i10 | i8 ^ i10) != 0) {
                        Object[] os5 = new Object[5];
                        int[] is = (int[]) (os5[0] = new int[1]);
                        int[] is1 = (int[]) (os5[2] = new int[1]);
                        os5[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = ~(i & 0x32) & (i | 0x32);
                        os5[1] = null;
                        os5[4] = null;
                        os4 = os5;
                        int myTid = android.os.Process.myTid();
                        int i11 = ~myTid;
                        int i12 = -1564751475 + (~(0xc965bbd5 | myTid) | ~(0xd504feeb | i11)) * -1808
                                + (~(0xebffbbd5 | myTid) | ~(i11 | 0xf79efeeb)) * 904
                                + (~(myTid | 0x2afb0114) | 0x229a0000 | ~(0x369a442a | i11)) * 904;
                        int i13 = (i12 ^ 0x10) + ((i12 & 0x10) << 1);
                        int i14 = ~i13;
                        int i15 = ~i2;
                        int i16 = ~(i15 & i9 | i15 ^ i9);
                        int i17 = i16 & i14 | i14 ^ i16;
                        int i18 = ~(i2 | i);
                        int i19 = i14 ^ i2 | i14 & i2;
                        int i20 = i13 * -563 - ~(i2 * 565) - 1 + (i17 ^ i18 | i17 & i18) * -564
                                + ~(i19 & i | i19 ^ i) * 1128;
                        int i21 = ~i;
                        int i22 = ~(i14 & i21 | i14 ^ i21);
                        int i23 = ~(i13 | i2);
                        int i24 = (i23 & i22 | i22 ^ i23) * 564;
                        int i25 = ((i20 | i24) << 1) - (i24 ^ i20);
                        int i26 = i25 << 13;
                        int i27 = (i26 | i25) & ~(i25 & i26);
                        int i28 = i27 >>> 17;
                        int i29 = (i27 | i28) & ~(i27 & i28);
                        ((int[]) os4[3])[0] = i29 ^ i29 << 5;
                    } else {
                        Object[] os5 = new Object[5];
                        int[] is = (int[]) (os5[0] = new int[1]);
                        int[] is1 = (int[]) (os5[2] = new int[1]);
                        os5[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = i;
                        os5[1] = null;
                        os5[4] = null;
                        os4 = os5;
                        int i11 = (int) Runtime.getRuntime().freeMemory();
                        int i12 = (~(0x2fff577e | i11) | 0x24601450) * 449 - 1586464716
                                + (~(~i11 | 0x2fff577e) | 0x24601450) * 449;
                        int heldValue = ((ValueHolder.IntValue) null).get();
                        int i13 = i12 * -405;
                        int i14 = -(-(i2 * 407));
                        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                        int i16 = ~i2;
                        int i17 = ~heldValue;
                        int i18 = -(-((~(i16 & heldValue | i16 ^ heldValue) | ~(i17 ^ i12 | i17 & i12 | i2)) * -406));
                        int i19 = ~i2 | i17;
                        int i20 = ~i12;
                        int i21 = ~(heldValue & i20 | i20 ^ heldValue);
                        int i22 = ~(i17 ^ i2 | i17 & i2);
                        int i23 = ((i15 | i18) << 1) - (i18 ^ i15) + ~(i19 & i12 | i19 ^ i12) * -406
                                + (i21 & i22 | i21 ^ i22) * 406;
                        int i24 = i23 << 13;
                        int i25 = ~i23 & i24 | ~i24 & i23;
                        int i26 = i25 >>> 17;
                        int i27 = (i25 | i26) & ~(i25 & i26);
                        int i28 = i27 << 5;
                        ((int[]) os4[3])[0] = (i27 | i28) & ~(i27 & i28);
                    }
                    if (((int[]) os4[0])[0] != i) {
                        return os4;
                    }
                    int i11 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    Object[] os5 = new Object[1];
                    decryptStream("",
                            (i11 ^ 1) + ((i11 & 1) << 1), os5);
                    String s4 = (String) os5[0];
                    long longValue1;
                    try {
                        Object[] os6 = {s4};
                        Object o = ReflectionCache.get(-1355975516);
                        if (o == null) {
                            int i12 = View.MeasureSpec.getMode(0) + 6046;
                            char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i13 = 52 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            byte b = (byte) lookupBytesA[8];
                            byte b1 = (byte) b;
                            Object[] os7 = new Object[1];
                            nameFromTableA(b, b1, (byte) (b1 + 4), os7);
                            o = ReflectionCache.resolve(i12, c, i13, 646556096, false, (String) os7[0],
                                    new Class[]{String.class});
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os6);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l9 = longValue1;
                    long l10 = -326309450;
                    int i12 = i9;
                    long l11 = -783;
                    long l12 = l10 ^ l3;
                    long l13 = l7 ^ l3;
                    long l14 = 784 * l10 + -782 * l9 + (l9 ^ l3) * l11 + l11 * ((l12 | l13 | l9) ^ l3)
                            + 783 * (l12 | (l13 | l9) ^ l3) + -14208189;
                    int i13 = (int) SystemClock.uptimeMillis();
                    int i14 = (int) (l14 >> 32) & 4049722 + (~(0x2a3e39c6 | i13) | 0xd493e41b) * -465
                            + (0x2a3e39c6 | ~(0xd493e41b | i13)) * 930 + (i13 | 0xfebffddf) * 465;
                    int myPid = android.os.Process.myPid();
                    int i15 = (int) l14
                            & (~(0x65d36569 | myPid) | 0x8a049000) * -566 - 798225835 + ~(myPid | 0xefd7f569) * 566;
                    Object[] os6;
                    if ((i14 & i15 | i14 ^ i15) != 0) {
                        Object[] os7 = new Object[5];
                        int[] is = (int[]) (os7[0] = new int[1]);
                        int[] is1 = (int[]) (os7[2] = new int[1]);
                        os7[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = i ^ 0x3c;
                        os7[1] = null;
                        os7[4] = null;
                        os6 = os7;
                        int i16 = (int) android.os.Process.getElapsedCpuTime();
                        int i17 = ~i16;
                        int i18 = -1929974334 + (~(0xfbfffce5 | i17) | ~(0xff64d39f | i16) | ~(0xfcfbef7e | i16)) * 765
                                + (~(0xfb64d085 | i17) | 0x400031a) * 1530
                                + (~(i16 | 0xfb64d085) | ~(i17 | 0xfcfbef7e)) * 765;
                        int i19 = ((i18 | 0x10) << 1) - (i18 ^ 0x10) + i2;
                        int i20 = i19 << 13;
                        int i21 = ~i19 & i20 | ~i20 & i19;
                        int i22 = i21 >>> 17;
                        int i23 = (i21 | i22) & ~(i21 & i22);
                        int i24 = i23 << 5;
                        ((int[]) os6[3])[0] = ~i23 & i24 | ~i24 & i23;
                    } else {
                        Object[] os7 = new Object[5];
                        int[] is = (int[]) (os7[0] = new int[1]);
                        int[] is1 = (int[]) (os7[2] = new int[1]);
                        os7[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = i;
                        os7[1] = null;
                        os7[4] = null;
                        os6 = os7;
                        int i16 = (int) SystemClock.uptimeMillis();
                        int i17 = ~i16;
                        int i18 = -854205277 + (~(0xf98d2655 | i16) | 0x2529080 | ~(0x52c696b | i16)) * -754
                                + (~(0xfdad6f7f | i16) | ~(0x77ef9eb | i17)) * -754 + (i17 | 0xf98d2655) * 754;
                        int i19 = -1 - ~-(-(i18 * 503));
                        int i20 = ~i18;
                        int i21 = ~(i20 ^ i | i20 & i);
                        int i22 = ~i18;
                        int i23 = -(-((i21 & i22 | i21 ^ i22) * -502));
                        int i24 = (i19 ^ i23) + ((i19 & i23) << 1);
                        int i25 = ~(i20 ^ i12 | i20 & i12) * -502;
                        int i26 = ~(0xffffffff ^ i | i);
                        int i27 = ((i24 | i25) << 1) - (i25 ^ i24) - ~-(-((i26 & i20 | i20 ^ i26) * 502)) - 1;
                        int i28 = ((i2 | i27) << 1) - (i2 ^ i27);
                        int i29 = i28 << 13;
                        int i30 = i29 & ~i28 | ~i29 & i28;
                        int i31 = i30 >>> 17;
                        int i32 = (i30 | i31) & ~(i30 & i31);
                        int i33 = i32 << 5;
                        ((int[]) os6[3])[0] = (i32 | i33) & ~(i32 & i33);
                    }
                    if (((int[]) os6[0])[0] != i) {
                        return os6;
                    }
                    int i16 = -TextUtils.lastIndexOf("", '0', 0);
                    Object[] os7 = new Object[1];
                    decryptStream("",
                            i16, os7);
                    String s5 = (String) os7[0];
                    long longValue2;
                    try {
                        Object[] os8 = {s5};
                        Object o = ReflectionCache.get(-1567326429);
                        if (o == null) {
                            int i17 = (android.os.Process.myPid() >> 22) + 6046;
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i18 = 53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte[] bs = lookupBytesA;
                            byte b = (byte) bs[5];
                            byte b1 = (byte) bs[8];
                            Object[] os9 = new Object[1];
                            nameFromTableA(b, b1, (byte) (b1 + 4), os9);
                            o = ReflectionCache.resolve(i17, c, i18, 724607559, false, (String) os9[0],
                                    new Class[]{String.class});
                        }
                        longValue2 = (Long) ((Method) o).invoke(null, os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l15 = longValue2;
                    long l16 = -489179056;
                    long l17 = 530;
                    long l18 = 529;
                    long l19 = 1058 + l17 * l16 + l17 * l15 + ((l13 | l16) ^ l3 | (l16 | l15) ^ l3) * l18
                            + l18 * (l15 ^ l3 | (l16 | l7) ^ l3) + 991933295;
                    int i17 = (int) SystemClock.uptimeMillis();
                    Object[] os8;
                    if (((int) (l19 >> 32) & -1252300858 + (~(0x975de845 | i17) | 0x1255c005) * -502
                            + ~(~i17 | 0xff5dfdf5) * -502 + (~(i17 | 0x12f7c20f) | 0x975de845) * 502 | (int) l19
                            & (~(0xf888dc8b | i12) | ~(0xa2de86e1 | i)) * 959 - 761060505
                            + (~(0xf888dc8b | i) | ~(0xa2de86e1 | i12)) * 959) != 0) {
                        Object[] os9 = new Object[5];
                        int[] is = (int[]) (os9[0] = new int[1]);
                        int[] is1 = (int[]) (os9[2] = new int[1]);
                        os9[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = ~(i & 0x50) & (i | 0x50);
                        os9[1] = null;
                        os9[4] = null;
                        os8 = os9;
                        int i18 = 940770877 + (0xfff6d31e | i12) * 184 + (~(0xb76131a | i12) | 0xf4a0c31e) * 184;
                        int i19 = (i18 ^ 0x10) + ((i18 & 0x10) << 1);
                        int heldValue = ((ValueHolder.IntValue) null).get();
                        int i20 = i19 * 673;
                        int i21 = i2 * -1343;
                        int i22 = ((i20 | i21) << 1) - (i20 ^ i21);
                        int i23 = ~(i19 ^ heldValue | i19 & heldValue);
                        int i24 = (i23 & i2 | i2 ^ i23) * 672;
                        int i25 = ((i22 | i24) << 1) - (i24 ^ i22);
                        int i26 = ~i19;
                        int i27 = ~heldValue;
                        int i28 = ~(i26 & i27 | i26 ^ i27);
                        int i29 = ~(heldValue & i2 | i2 ^ heldValue);
                        int i30 = (i29 & i28 | i28 ^ i29) * -672;
                        int i31 = ~i2;
                        int i32 = ~(i31 ^ i27 | i27 & i31);
                        int i33 = ~(i19 & i31 | i31 ^ i19);
                        int i34 = (i25 ^ i30) + ((i30 & i25) << 1) + (i33 & i32 | i32 ^ i33) * 672;
                        int i35 = i34 << 13;
                        int i36 = (i35 | i34) & ~(i34 & i35);
                        int i37 = i36 >>> 17;
                        int i38 = ~i36 & i37 | ~i37 & i36;
                        int i39 = i38 << 5;
                        ((int[]) os8[3])[0] = (i38 | i39) & ~(i38 & i39);
                    } else {
                        Object[] os9 = new Object[5];
                        int[] is = (int[]) (os9[0] = new int[1]);
                        int[] is1 = (int[]) (os9[2] = new int[1]);
                        int[] is2 = (int[]) (os9[3] = new int[1]);
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = i;
                        os9[1] = null;
                        os9[4] = null;
                        os8 = os9;
                        int i18 = -(-(492461045 + (i | 0x430c09) * 988 + (~(0xde30f2f | i12) | 0xf01c30c0) * -1976
                                + (0x430c09 | ~(0x243cc19 | i) | ~(0xfdbc33e6 | i12)) * 988));
                        int i19 = ((i2 | i18) << 1) - (i18 ^ i2);
                        int i20 = i19 << 13;
                        int i21 = (i20 | i19) & ~(i19 & i20);
                        int i22 = i21 >>> 17;
                        int i23 = ~i21 & i22 | ~i22 & i21;
                        ((int[]) is2)[0] = i23 ^ i23 << 5;
                    }
                    if (((int[]) os8[0])[0] != i) {
                        return os8;
                    }
                    int i18 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] os9 = new Object[1];
                    decryptTea("",
                            ((i18 | 0x2a) << 1) - (i18 ^ 0x2a), os9);
                    String s6 = (String) os9[0];
                    long longValue3;
                    try {
                        Object[] os10 = {s6};
                        Object o = ReflectionCache.get(-1567326429);
                        if (o == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i19 = 6047 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            int i20 = View.combineMeasuredStates(0, 0) + 52;
                            byte[] bs = lookupBytesA;
                            byte b = (byte) bs[5];
                            byte b1 = (byte) bs[8];
                            Object[] os11 = new Object[1];
                            nameFromTableA(b, b1, (byte) (b1 + 4), os11);
                            o = ReflectionCache.resolve(i19, c, i20, 724607559, false, (String) os11[0],
                                    new Class[]{String.class});
                        }
                        longValue3 = (Long) ((Method) o).invoke(null, os10);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l20 = longValue3;
                    long l21 = 293961397;
                    long l22 = 140;
                    long l23 = l21 ^ l3 | l20;
                    long l24 = 141 * l21 + -279 * l20 + (l20 | l7) * l22 + -280 * (l23 ^ l3 | (l13 | l20) ^ l3)
                            + l22 * ((l20 ^ l3 | l21) ^ l3 | (l13 | l21) ^ l3 | (l23 | l7) ^ l3) + 208792842;
                    int myPid1 = android.os.Process.myPid();
                    int i19 = ~myPid1;
                    int i20 = (int) (l24 >> 32) & 725998318 + (0x896dfe5b | myPid1) * -859
                            + (~(myPid1 | 0x77d3a9b4) | ~(0x896dfe5b | i19)) * 859
                            + (~(0x33c3a8b0 | i19) | 0x44100104) * 859;
                    int myPid2 = android.os.Process.myPid();
                    int i21 = ~myPid2;
                    int i22 = (int) l24 & -1738041619 + (~(0x851cf5c | i21) | 0xb2a630a2 | ~(0x4d58864d | i21)) * -1136
                            + (~(0x851cf5c | myPid2) | ~(0x4d58864d | myPid2) | ~(0xf7af79b3 | i21)) * -568
                            + (~(myPid2 | 0x4d59cf5d) | (~(i21 | 0xb2a779b2) | ~(0xf7ae30a3 | i21))) * 568;
                    if ((i20 & i22 | i20 ^ i22) != 0) {
                        Object[] os10 = new Object[5];
                        int[] is = (int[]) (os10[0] = new int[1]);
                        int[] is1 = (int[]) (os10[2] = new int[1]);
                        os10[3] = new int[1];
                        ((int[]) is1)[0] = i;
                        ((int[]) is)[0] = i & ~0x5a | i12 & 0x5a;
                        os10[1] = null;
                        os10[4] = null;
                        Object[] os11 = os10;
                        int i23 = (int) Runtime.getRuntime().totalMemory();
                        int i24 = ~(i23 | 0xd49f7abf) * 420 + 200434173 + (~(~i23 | 0xd49f7abf) | 0x149f4816) * 420;
                        int i25 = (i24 & 0x10) + (i24 | 0x10);
                        int i26 = i25 * -159 - ~-(-(i2 * -159)) - 1;
                        int i27 = -(-((~i25 | i2) * 160));
                        int i28 = ~(i12 | i25);
                        int i29 = ~(i25 ^ i2 | i25 & i2);
                        int i30 = ((i26 | i27) << 1) - (i26 ^ i27) + (i28 & i29 | i28 ^ i29) * -160;
                        int i31 = ~(~i2 | i12);
                        int i32 = (i25 & i31 | i25 ^ i31) * 160;
                        int i33 = (i30 ^ i32) + ((i32 & i30) << 1);
                        int i34 = i33 << 13 ^ i33;
                        int i35 = i34 >>> 17;
                        int i36 = (i34 | i35) & ~(i34 & i35);
                        ((int[]) os11[3])[0] = i36 ^ i36 << 5;
                        return os11;
                    }
                    Object[] os10 = new Object[5];
                    int[] is = (int[]) (os10[0] = new int[1]);
                    int[] is1 = (int[]) (os10[2] = new int[1]);
                    int[] is2 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is1)[0] = i;
                    ((int[]) is)[0] = i;
                    os10[1] = null;
                    os10[4] = null;
                    int i23 = ~(0x1e828f7d | i);
                    int i24 = -15344827 + (~(0xe17d7082 | i) | 0xc008318 | ~(0x12e34c67 | i)) * -880
                            + (~(0xe17d7082 | i12) | 0xed1cb398 | i23) * -880 + i23 * 880;
                    int i25 = ((i2 | i24) << 1) - (i2 ^ i24);
                    int i26 = i25 << 13;
                    int i27 = ~i25 & i26 | ~i26 & i25;
                    int i28 = i27 ^ i27 >>> 17;
                    int i29 = i28 << 5;
                    ((int[]) is2)[0] = (i28 | i29) & ~(i28 & i29);
                    return os10;
                }
                String s3;
                int i6;
                Object o;
                try {
                    int i7 = ViewConfiguration.getEdgeSlop() >> 16;
                    int heldValue = ((ValueHolder.IntValue) null).get();
                    int i8 = i7 * 71 - 1587;
                    int i9 = ~(~i7 | 0x17);
                    int i10 = ~(heldValue ^ 0x17 | heldValue & 0x17);
                    int i11 = (i9 & i10 | i9 ^ i10) * -140;
                    int i12 = ((i8 | i11) << 1) - (i8 ^ i11);
                    int i13 = i7 | 0x17;
                    int i14 = -(-(~(i13 & heldValue | i13 ^ heldValue) * 70));
                    int i15 = ((i12 | i14) << 1) - (i14 ^ i12);
                    int i16 = ~i7;
                    int i17 = ~(i16 & 0x17 | i16 ^ 0x17);
                    int i18 = ~(0xffffffe8 ^ i7 | ~0x17 & i7);
                    int i19 = i17 & i18 | i17 ^ i18;
                    int i20 = ~(i7 & heldValue | i7 ^ heldValue);
                    int i21 = -(-((i20 & i19 | i19 ^ i20) * 70));
                    Object[] os3 = new Object[1];
                    decryptTea("",
                            (i15 ^ i21) + ((i21 & i15) << 1), os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    int i22 = Color.argb(0, 0, 0, 0) + 14;
                    Object[] os4 = new Object[1];
                    decryptTea("", i22, os4);
                    s3 = (String) c.getMethod((String) os4[0], null).invoke(context, null);
                    int i23 = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int heldValue2 = ((ValueHolder.IntValue) null).get();
                    int i24 = i23 * -496 - 11408;
                    int i25 = ~i23;
                    int i26 = -(-(~(i25 | 0xffffffe8) * 497));
                    int i27 = ~(i25 ^ 0xffffffe8 | i25 & ~0x17 | heldValue2);
                    int i28 = ~heldValue2;
                    int i29 = 0xffffffe8 ^ i28 | ~0x17 & i28;
                    int i30 = ~(i29 ^ i23 | i29 & i23);
                    int i31 = (i24 ^ i26) + ((i24 & i26) << 1) - ~-(-((i27 ^ i30 | i27 & i30) * 497)) - 1;
                    int i32 = ~i23;
                    int i33 = ~(i28 & i32 | i32 ^ i28);
                    int i34 = ~(i32 & 0x17 | i32 ^ 0x17);
                    int i35 = i34 & i33 | i33 ^ i34;
                    int i36 = i23 & ~0x17 | 0xffffffe8 ^ i23;
                    int i37 = ~(i36 & heldValue2 | i36 ^ heldValue2);
                    int i38 = (i37 & i35 | i35 ^ i37) * 497;
                    Object[] os5 = new Object[1];
                    decryptTea("",
                            ((i31 | i38) << 1) - (i31 ^ i38), os5);
                    Class<?> c1 = Class.forName((String) os5[0]);
                    int i39 = ViewConfiguration.getScrollBarSize() >> 8;
                    int i40 = i39 * -183 + 3330;
                    int i41 = ~i39;
                    int i42 = -(-((i41 ^ 0x12 | i41 & 0x12) * -368));
                    int i43 = (i40 & i42) + (i40 | i42);
                    int i44 = i39 ^ 0xffffffed | i39 & ~0x12;
                    i6 = ~i;
                    int i45 = (i44 ^ i6 | i44 & i6) * 184;
                    int i46 = (i43 & i45) + (i45 | i43);
                    int i47 = ~(i41 ^ 0xffffffed | i41 & ~0x12);
                    int i48 = ~(i6 ^ i39 | i6 & i39);
                    int i49 = i47 & i48 | i47 ^ i48;
                    int i50 = ~(i39 & 0x12 | i39 ^ 0x12);
                    int i51 = -(-((i50 & i49 | i49 ^ i50) * 184));
                    Object[] os6 = new Object[1];
                    decryptTea("",
                            (i46 & i51) + (i46 | i51), os6);
                    o = c1.getMethod((String) os6[0], null).invoke(context, null);
                } catch (Throwable e1) {
                    Throwable e2 = e1;
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                Object o1 = o;
                int indexOf = ((String) Class.forName(s).getField(s1).get(o1)).indexOf(s3);
                int i7;
                Object[] os3;
                l2: {
                    l3: {
                        if (indexOf > 0) {
                            String s4 = (String) Class.forName(s).getField(s1).get(o1);
                            int i8 = s4.length() - 16;
                            int i9;
                            l4: {
                                if (i8 >= 0) {
                                    int i10 = 0;
                                    while (i10 <= i8) {
                                        int i11 = -8305 - ~(i10 * 521);
                                        int i12 = ~i10;
                                        int i13 = ~(0xffffffef ^ i12 | ~0x10 & i12 | i6);
                                        int i14 = i8;
                                        int i15 = ~(i10 ^ i | i10 & i);
                                        int i16 = (i13 ^ i15 | i15 & i13) * 520;
                                        int i17 = ~(i ^ 0x10 | i & 0x10);
                                        int i18 = (i11 ^ i16) + ((i16 & i11) << 1) - ~((~(~i | i12) | i17) * -1040) - 1;
                                        int i19 = ~(0xffffffef ^ i6 | ~0x10 & i6) | ~(i12 ^ 0x10 | i12 & 0x10);
                                        int i20 = -(-((i19 & i17 | i19 ^ i17) * 520));
                                        String s5 = s4.substring(i10, (i18 ^ i20) + ((i18 & i20) << 1));
                                        String s6;
                                        String s7;
                                        long longValue;
                                        try {
                                            Object[] os4 = new Object[2];
                                            os4[1] = 931995;
                                            os4[0] = s5;
                                            Object[] os5 = os4;
                                            Object o2 = ReflectionCache.get(10827986);
                                            if (o2 == null) {
                                                float length = PointF.length(0.0F, 0.0F);
                                                int i21 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5150;
                                                char c = (char) TextUtils.getOffsetBefore("", 0);
                                                s6 = s4;
                                                int i22 = TextUtils.getCapsMode("", 0, 0) + 52;
                                                byte[] bs = lookupBytesA;
                                                byte b = bs[5];
                                                byte b1 = (byte) bs[8];
                                                s7 = s2;
                                                Object[] os6 = new Object[1];
                                                nameFromTableA((byte) b, b1, (byte) b, os6);
                                                o2 = ReflectionCache.resolve(i21, c, i22, -1996364362, false,
                                                        (String) os6[0], new Class[]{String.class, int.class});
                                            } else {
                                                s6 = s4;
                                                s7 = s2;
                                            }
                                            longValue = (Long) ((Method) o2).invoke(null, os5);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        long l = longValue;
                                        i9 = i6;
                                        long l1 = -900406638;
                                        int nextInt = new Random().nextInt();
                                        int i21 = i10;
                                        long l2 = 46;
                                        Object o2 = o1;
                                        long l3 = -1;
                                        long l4 = l ^ l3;
                                        int i22 = indexOf;
                                        String s8 = s1;
                                        long l5 = nextInt;
                                        long l6 = l5 ^ l3;
                                        long l7 = l2 * l1 + l2 * l + -90 * (l1 | (l4 | l6) ^ l3)
                                                + -45 * ((l4 | l5) ^ l3 | (l | l1) ^ l3)
                                                + 45 * ((l6 | l1) ^ l3 | (l4 | (l5 | l1 ^ l3) ^ l3)) + 1017516542;
                                        int i23 = (int) android.os.Process.getElapsedCpuTime();
                                        if (((int) l7 & -384374209 + (~(0xe00e628 | i9) | 0xb0561056) * 446
                                                + (~(0xbe56f67e | i) | 0x8008028) * 446 + 904951252 | (int) (l7 >> 32)
                                                & ~(0x510e2552 | i23) * 420 + 1023053462
                                                + (~(~i23 | 0x510e2552) | 0xc2050) * 420) == -725904754) {
                                            Object[] os4 = new Object[5];
                                            os4[0] = new int[1];
                                            os4[2] = new int[1];
                                            os4[3] = new int[1];
                                            os3 = os4;
                                            String s9 = (String) Class.forName(s).getField(s8).get(o2);
                                            ((int[]) os3[2])[0] = i;
                                            ((int[]) os3[0])[0] = i ^ 0x14;
                                            os3[1] = null;
                                            os3[4] = s9;
                                            int i24 = (int) android.os.Process.getElapsedCpuTime();
                                            int i25 = ~i24;
                                            int i26 = i2 - ~-(-(-1171607124
                                                    + (~(0x235d4320 | i25) | ~(0xfefebeff | i24)) * -831
                                                    + ~(0x2ffdc736 | i24) * -1662 + (~(i24 | 0xdca2bcdf)
                                                    | (~(i25 | 0xd10379c9) | ~(0x2efc8636 | i24))) * 831 + 16)) - 1;
                                            int i27 = i26 << 13;
                                            int i28 = (i26 | i27) & ~(i26 & i27);
                                            int i29 = i28 >>> 17;
                                            int i30 = ~i28 & i29 | ~i29 & i28;
                                            int i31 = i30 << 5;
                                            ((int[]) os3[3])[0] = ~i30 & i31 | ~i31 & i30;
                                            break l4;
                                        }
                                        s1 = s8;
                                        int i24 = ((i21 | 0xffffffec) << 1) - (i21 ^ 0xffffffec);
                                        i10 = (i24 ^ 0x15) + ((i24 & 0x15) << 1);
                                        o1 = o2;
                                        i6 = i9;
                                        s4 = s6;
                                        s2 = s7;
                                        i8 = i14;
                                        indexOf = i22;
                                    }
                                }
                                Object o2 = o1;
                                int i10 = indexOf;
                                String s5 = s2;
                                i9 = i6;
                                String s6 = (String) Class.forName(s).getField(s1).get(o2);
                                int length = s6.length();
                                int i11 = (length ^ 0xfffffffa) + ((length & ~5) << 1);
                                if (i11 >= 0) {
                                    int i12 = 0;
                                    int i13;
                                    for (; i12 <= i11; i11 = i13) {
                                        int i14 = i12 * -764;
                                        int i15 = ((0xffffdc2a | i14) << 1) - (0xffffdc2a ^ i14);
                                        int i16 = ~i12;
                                        int i17 = 0xfffffff9 ^ i16 | ~6 & i16;
                                        int i18 = ~(i17 & i9 | i17 ^ i9);
                                        int i19 = 0xfffffff9 | i12;
                                        int i20 = ~(i19 ^ i | i19 & i);
                                        int i21 = i18 ^ i20 | i18 & i20;
                                        int i22 = i16 | 6;
                                        int i23 = ~(i22 ^ i | i22 & i);
                                        int i24 = (i21 ^ i23 | i21 & i23) * 765;
                                        int i25 = ((i15 | i24) << 1) - (i24 ^ i15);
                                        int i26 = ~(i16 & ~6 | 0xfffffff9 ^ i16);
                                        int i27 = ~i;
                                        int i28 = ~(i27 & ~6 | 0xfffffff9 ^ i27);
                                        int i29 = -(-((i26 & i28 | i26 ^ i28) * 1530));
                                        int i30 = ~i12;
                                        int i31 = i30 & i9 | i30 ^ i9;
                                        String s7 = s6.substring(i12,
                                                (i25 ^ i29) + ((i25 & i29) << 1)
                                                + (~(0xfffffff9 | i) | ~(i31 & 6 | i31 ^ 6)) * 765);
                                        String s8;
                                        long longValue;
                                        try {
                                            Object[] os4 = new Object[2];
                                            os4[1] = 931995;
                                            os4[0] = s7;
                                            Object[] os5 = os4;
                                            Object o3 = ReflectionCache.get(10827986);
                                            if (o3 == null) {
                                                int i32 = 5149 - MotionEvent.axisFromString("");
                                                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                int i33 = 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                byte[] bs = lookupBytesA;
                                                byte b = bs[5];
                                                byte b1 = (byte) bs[8];
                                                s8 = s6;
                                                i13 = i11;
                                                Object[] os6 = new Object[1];
                                                nameFromTableA((byte) b, b1, (byte) b, os6);
                                                o3 = ReflectionCache.resolve(i32, c, i33, -1996364362, false,
                                                        (String) os6[0], new Class[]{String.class, int.class});
                                            } else {
                                                s8 = s6;
                                                i13 = i11;
                                            }
                                            longValue = (Long) ((Method) o3).invoke(null, os5);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        long l = longValue;
                                        long l1 = -462373731;
                                        int myPid = android.os.Process.myPid();
                                        long l2 = l1;
                                        Object o3 = o2;
                                        int i32 = i12;
                                        long l3 = -1;
                                        long l4 = l2 ^ l3;
                                        String s9 = s1;
                                        long l5 = myPid;
                                        long l6 = 236 * l1 + 471 * l + -235 * (l | (l4 | l5 ^ l3) ^ l3)
                                                + -470 * (l | (l4 | l5) ^ l3)
                                                + 235 * ((l ^ l3 | l2) ^ l3 | (l5 | (l4 | l)) ^ l3) + 579483635;
                                        int i33 = (int) SystemClock.elapsedRealtime();
                                        int i34 = ~i33;
                                        int i35 = (int) (l6 >> 32) & -902512935 + (~(0xf764e5e6 | i34) | 0x900008) * 98
                                                + (~(i34 | 0xb2f0c46e) | 0xf764e5e6 | ~(0x4d0f3b91 | i33)) * -49
                                                + (~(i33 | 0xf764e5e6) | 0xb260c466) * 49;
                                        int myPid1 = android.os.Process.myPid();
                                        int i36 = ~myPid1;
                                        int i37 = ~(myPid1 | 0x7fff5fb5);
                                        int i38 = (int) l6 & (~(0x81a1a05b | i36) | 0x2a564aa0 | i37) * -252
                                                + 1464278997 + (i37 | ~(i36 | 0xabf7eafb)) * 252;
                                        if ((i35 & i38 | i35 ^ i38) == -2096167706) {
                                            Object[] os4 = new Object[5];
                                            os4[0] = new int[1];
                                            os4[2] = new int[1];
                                            os4[3] = new int[1];
                                            os3 = os4;
                                            String s10 = (String) Class.forName(s).getField(s9).get(o3);
                                            ((int[]) os3[2])[0] = i;
                                            ((int[]) os3[0])[0] = ~(i & 0x14) & (i | 0x14);
                                            os3[1] = null;
                                            os3[4] = s10;
                                            int i39 = ~(0xccce4cb0 | i);
                                            int i40 = (0xc00e0890 | i39) * -196 + 1395239125 + (i39 | 0xcc04420) * 196;
                                            int i41 = ((i40 | 0x10) << 1) - (i40 ^ 0x10);
                                            int i42 = i41 * -115 - ~(i2 * -115) - 1;
                                            int i43 = ~i;
                                            int i44 = i43 & i41 | i43 ^ i41;
                                            int i45 = -(-(~(i44 & i2 | i44 ^ i2) * -116));
                                            int i46 = (i42 ^ i45) + ((i42 & i45) << 1);
                                            int i47 = -(-((i41 ^ i | i41 & i) * 116));
                                            int i48 = ~i41;
                                            int i49 = ~i2;
                                            int i50 = ~(i48 & i49 | i48 ^ i49);
                                            int i51 = ~i2;
                                            int i52 = ~(i51 & i | i51 ^ i);
                                            int i53 = ((i46 | i47) << 1) - (i47 ^ i46) + (i50 & i52 | i50 ^ i52) * 116;
                                            int i54 = i53 << 13;
                                            int i55 = i54 & ~i53 | ~i54 & i53;
                                            int i56 = i55 >>> 17;
                                            int i57 = (i55 | i56) & ~(i55 & i56);
                                            int i58 = i57 << 5;
                                            ((int[]) os3[3])[0] = (i57 | i58) & ~(i57 & i58);
                                            break l4;
                                        }
                                        s1 = s9;
                                        int i39 = (i32 ^ 0x5f) + ((i32 & 0x5f) << 1);
                                        i12 = (i39 & ~0x5d) + (i39 | 0xffffffa2);
                                        s6 = s8;
                                        o2 = o3;
                                    }
                                }
                                Object o3 = o2;
                                String s7 = ((String) Class.forName(s).getField(s1).get(o3)).substring(0, i10);
                                int i12 = Color.green(0) + 1;
                                Object[] os4 = new Object[1];
                                decryptStream("", i12, os4);
                                String[] ss = s7.split((String) os4[0]);
                                int length1 = ss.length;
                                int i13 = 0;
                                while (i13 < length1) {
                                    String s8 = ss[i13];
                                    int i14 = -TextUtils.indexOf("", "", 0);
                                    Object[] os5 = new Object[1];
                                    decryptStream("", (i14 & 1) + (i14 | 1), os5);
                                    String[] ss1;
                                    int i15;
                                    String s9;
                                    Object o4;
                                    String s10;
                                    int i16;
                                    l5: {
                                        if (s8.split((String) os5[0]).length > 1) {
                                            Class c = (Class) ReflectionCache.lookupClass((ViewConfiguration.getTouchSlop()
                                                    >> 8) + 4839,
                                                    (char) (49472 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                    View.MeasureSpec.getMode(0) + 52);
                                            Object o5;
                                            String s11;
                                            l6: {
                                                synchronized (c) {
                                                    l7: {
                                                        l8: {
                                                            IOException e1;
                                                            l9: {
                                                                l10: {
                                                                    l11: {
                                                                        l12: {
                                                                            l13: {
                                                                                String s12;
                                                                                Runtime runtime;
                                                                                l14: {
                                                                                    try {
                                                                                        if (false) {
                                                                                            throw (IOException) null;
                                                                                        }
                                                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                                                0);
                                                                                        int i17 = -(packedPositionForChild < 0L ? -1
                                                                                                : packedPositionForChild == 0L ? 0 : 1);
                                                                                        Object[] os6 = new Object[1];
                                                                                        decryptStream("",
                                                                                                i17, os6);
                                                                                        s12 = (String) os6[0];
                                                                                        try {
                                                                                            runtime = Runtime.getRuntime();
                                                                                            ss1 = ss;
                                                                                            i15 = length1;
                                                                                            break l14;
                                                                                        } catch (Exception e2) {
                                                                                            Exception e3 = e2;
                                                                                        }
                                                                                    } catch (IOException e2) {
                                                                                        ss1 = ss;
                                                                                        i15 = length1;
                                                                                        break l13;
                                                                                    }
                                                                                    ss1 = ss;
                                                                                    i15 = length1;
                                                                                    break l12;
                                                                                }
                                                                                l15: {
                                                                                    Exception e2;
                                                                                    Process process;
                                                                                    InputStream inputStream;
                                                                                    try {
                                                                                        int i17 = 2 - ~TextUtils.indexOf("", '0', 0);
                                                                                        Object[] os6 = new Object[1];
                                                                                        decryptTea("", i17, os6);
                                                                                        process = runtime.exec((String) os6[0], null,
                                                                                                null);
                                                                                        inputStream = process.getInputStream();
                                                                                    } catch (Exception e3) {
                                                                                        e2 = e3;
                                                                                        break l15;
                                                                                    }
                                                                                    l16: {
                                                                                        Throwable e3;
                                                                                        Exception e4;
                                                                                        l17: {
                                                                                            Throwable e5;
                                                                                            l18: {
                                                                                                Object[] os6;
                                                                                                Object o6;
                                                                                                try {
                                                                                                os6 = new Object[]{inputStream};
                                                                                                o6 = ReflectionCache.get(-862139665);
                                                                                                } catch (Throwable e6) {
                                                                                                e5 = e6;
                                                                                                break l18;
                                                                                                }
                                                                                                Object o7 = o6;
                                                                                                if (o7 == null) {
                                                                                                try {
                                                                                                o7 = ReflectionCache.resolve(4684
                                                                                                        - View.resolveSize(0, 0),
                                                                                                        (char) (TextUtils.getOffsetAfter("", 0)
                                                                                                        + 57229),
                                                                                                        52 - Drawable.resolveOpacity(0, 0),
                                                                                                        1161303947, false, null,
                                                                                                        new Class[]{InputStream.class});
                                                                                                } catch (Throwable e6) {
                                                                                                e3 = e6;
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                i16 = i13;
                                                                                                i7 = i9;
                                                                                                break l17;
                                                                                                }
                                                                                                }
                                                                                                Object o8;
                                                                                                try {
                                                                                                o8 = ((Constructor) o7).newInstance(os6);
                                                                                                } catch (Throwable e6) {
                                                                                                e5 = e6;
                                                                                                break l18;
                                                                                                }
                                                                                                InputStream errorStream;
                                                                                                try {
                                                                                                errorStream = process.getErrorStream();
                                                                                                } catch (Exception e6) {
                                                                                                e2 = e6;
                                                                                                break l15;
                                                                                                }
                                                                                                Throwable e6;
                                                                                                l19: {
                                                                                                Throwable e7;
                                                                                                l20: {
                                                                                                l21: {
                                                                                                Object[] os7;
                                                                                                try {
                                                                                                os7 = new Object[1];
                                                                                                } catch (Throwable e8) {
                                                                                                e7 = e8;
                                                                                                break l21;
                                                                                                }
                                                                                                Object[] os8;
                                                                                                try {
                                                                                                os7[0] = errorStream;
                                                                                                os8 = os7;
                                                                                                } catch (Throwable e8) {
                                                                                                e7 = e8;
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                i16 = i13;
                                                                                                break l20;
                                                                                                }
                                                                                                Object o9;
                                                                                                try {
                                                                                                o9 = ReflectionCache.get(-862139665);
                                                                                                } catch (Throwable e8) {
                                                                                                e7 = e8;
                                                                                                break l21;
                                                                                                }
                                                                                                Object o10 = o9;
                                                                                                l22: {
                                                                                                if (o10 == null) {
                                                                                                Throwable e8;
                                                                                                l23: {
                                                                                                int i17;
                                                                                                int i18;
                                                                                                char c1;
                                                                                                try {
                                                                                                i17 = (android.os.Process.myPid() >> 22) + 4684;
                                                                                                char c2 = (char) (Color.argb(0, 0, 0, 0) + 57229);
                                                                                                i18 = MotionEvent.axisFromString("") + 53;
                                                                                                i16 = i13;
                                                                                                c1 = c2;
                                                                                                } catch (Throwable e9) {
                                                                                                e8 = e9;
                                                                                                i16 = i13;
                                                                                                break l23;
                                                                                                }
                                                                                                char c2;
                                                                                                int i19;
                                                                                                Class[] cs1;
                                                                                                try {
                                                                                                c2 = c1;
                                                                                                Class[] cs2 = {InputStream.class};
                                                                                                i19 = i17;
                                                                                                cs1 = cs2;
                                                                                                } catch (Throwable e9) {
                                                                                                e8 = e9;
                                                                                                break l23;
                                                                                                }
                                                                                                try {
                                                                                                o10 = ReflectionCache.resolve(i19, c2, i18,
                                                                                                        1161303947, false, null, cs1);
                                                                                                break l22;
                                                                                                } catch (Throwable e9) {
                                                                                                e8 = e9;
                                                                                                }
                                                                                                }
                                                                                                e6 = e8;
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                i7 = i9;
                                                                                                break l19;
                                                                                                }
                                                                                                i16 = i13;
                                                                                                }
                                                                                                Object o11;
                                                                                                try {
                                                                                                o11 = ((Constructor) o10).newInstance(os8);
                                                                                                } catch (Throwable e8) {
                                                                                                e7 = e8;
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                break l20;
                                                                                                }
                                                                                                OutputStream stream;
                                                                                                try {
                                                                                                OutputStream outputStream = process.getOutputStream();
                                                                                                stream = new DataOutputStream(outputStream);
                                                                                                } catch (Exception e8) {
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                break l10;
                                                                                                }
                                                                                                Throwable e8;
                                                                                                l24: {
                                                                                                Class c1;
                                                                                                int i17;
                                                                                                try {
                                                                                                c1 = Class.forName(s5);
                                                                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                                                i17 = elapsedRealtimeNanos < 0L ? -1
                                                                                                        : elapsedRealtimeNanos == 0L ? 0 : 1;
                                                                                                o5 = o3;
                                                                                                s11 = s1;
                                                                                                } catch (Throwable e9) {
                                                                                                e8 = e9;
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                i7 = i9;
                                                                                                break l24;
                                                                                                }
                                                                                                try {
                                                                                                Object[] os9 = new Object[1];
                                                                                                decryptStream("",
                                                                                                        i17, os9);
                                                                                                c1.getMethod((String) os9[0], null)
                                                                                                        .invoke(o8, null);
                                                                                                } catch (Throwable e9) {
                                                                                                e8 = e9;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l24;
                                                                                                }
                                                                                                try {
                                                                                                Class<?> c2 = Class.forName(s5);
                                                                                                int i18 = 0
                                                                                                        - ~-(-(ViewConfiguration.getMinimumFlingVelocity()
                                                                                                        >> 16));
                                                                                                Object[] os9 = new Object[1];
                                                                                                decryptStream("",
                                                                                                        i18, os9);
                                                                                                c2.getMethod((String) os9[0], null)
                                                                                                        .invoke(o11, null);
                                                                                                } catch (Throwable e9) {
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                Throwable e10 = e9;
                                                                                                try {
                                                                                                try {
                                                                                                Throwable cause = e10.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e10;
                                                                                                } catch (Exception e11) {
                                                                                                e4 = e11;
                                                                                                break l16;
                                                                                                }
                                                                                                } catch (IOException e11) {
                                                                                                e1 = e11;
                                                                                                break l8;
                                                                                                }
                                                                                                }
                                                                                                try {
                                                                                                StringBuilder builder = new StringBuilder()
                                                                                                        .append(s12);
                                                                                                int i18 = -(-(ViewConfiguration.getScrollBarFadeDuration()
                                                                                                        >> 16));
                                                                                                Object[] os9 = new Object[1];
                                                                                                decryptTea("", (i18 ^ 1) + ((i18 & 1) << 1),
                                                                                                        os9);
                                                                                                String s13 = builder.append((String) os9[0])
                                                                                                        .toString();
                                                                                                int i19 = (android.os.Process.myPid() >> 22) + 5;
                                                                                                Object[] os10 = new Object[1];
                                                                                                decryptTea("", i19,
                                                                                                        os10);
                                                                                                stream.write(s13.getBytes((String) os10[0]));
                                                                                                stream.flush();
                                                                                                int i20 = ViewConfiguration.getScrollBarSize()
                                                                                                        >> 8;
                                                                                                Object[] os11 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        (i20 & 5) + (i20 | 5), os11);
                                                                                                String s14 = (String) os11[0];
                                                                                                int i21 = 5
                                                                                                        - (ViewConfiguration.getJumpTapTimeout()
                                                                                                        >> 16);
                                                                                                Object[] os12 = new Object[1];
                                                                                                decryptTea("", i21,
                                                                                                        os12);
                                                                                                stream.write(s14.getBytes((String) os12[0]));
                                                                                                stream.flush();
                                                                                                } catch (Exception e9) {
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l9;
                                                                                                }
                                                                                                Throwable e9;
                                                                                                l25: {
                                                                                                Throwable e10;
                                                                                                l26: {
                                                                                                InterruptedException e11;
                                                                                                l27: {
                                                                                                InterruptedException e12;
                                                                                                l28: {
                                                                                                long nanoTime;
                                                                                                long toNanos;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                nanoTime = System.nanoTime();
                                                                                                toNanos = TimeUnit.MILLISECONDS.toNanos(2000L);
                                                                                                } catch (InterruptedException e13) {
                                                                                                e12 = e13;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l28;
                                                                                                } catch (Throwable e13) {
                                                                                                e10 = e13;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l26;
                                                                                                }
                                                                                                while (true) {
                                                                                                InterruptedException e13;
                                                                                                l30: {
                                                                                                l31: {
                                                                                                Throwable e14;
                                                                                                l32: {
                                                                                                l33: {
                                                                                                String s13;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                process.exitValue();
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                s13 = s8;
                                                                                                } catch (IllegalThreadStateException e15) {
                                                                                                l34: {
                                                                                                if (toNanos > 0L) {
                                                                                                long l;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                l = TimeUnit.NANOSECONDS.toMillis(toNanos) + 1L;
                                                                                                i7 = i9;
                                                                                                s13 = s8;
                                                                                                } catch (InterruptedException e16) {
                                                                                                e13 = e16;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                break l30;
                                                                                                } catch (Throwable e16) {
                                                                                                e14 = e16;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                break l32;
                                                                                                }
                                                                                                long min;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                min = Math.min(l, 3L);
                                                                                                } catch (InterruptedException e16) {
                                                                                                e13 = e16;
                                                                                                s9 = s;
                                                                                                break l30;
                                                                                                } catch (Throwable e16) {
                                                                                                e14 = e16;
                                                                                                s9 = s;
                                                                                                break l32;
                                                                                                }
                                                                                                Throwable e16;
                                                                                                l35: {
                                                                                                Object[] os9;
                                                                                                Class c2;
                                                                                                int i18;
                                                                                                try {
                                                                                                os9 = new Object[]{min};
                                                                                                c2 = Class.forName(s5);
                                                                                                int i19 = ViewConfiguration.getScrollDefaultDelay()
                                                                                                        >> 16;
                                                                                                i18 = (i19 & 5) + (i19 | 5);
                                                                                                s9 = s;
                                                                                                } catch (Throwable e17) {
                                                                                                e16 = e17;
                                                                                                s9 = s;
                                                                                                break l35;
                                                                                                }
                                                                                                try {
                                                                                                Object[] os10 = new Object[1];
                                                                                                decryptTea("", i18,
                                                                                                        os10);
                                                                                                c2.getMethod((String) os10[0], long.class)
                                                                                                        .invoke(null, os9);
                                                                                                break l34;
                                                                                                } catch (Throwable e17) {
                                                                                                e16 = e17;
                                                                                                }
                                                                                                }
                                                                                                Throwable e17 = e16;
                                                                                                try {
                                                                                                Throwable cause = e17.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e17;
                                                                                                } catch (InterruptedException e18) {
                                                                                                e13 = e18;
                                                                                                break l31;
                                                                                                } catch (Throwable e18) {
                                                                                                e14 = e18;
                                                                                                break l33;
                                                                                                }
                                                                                                }
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                s13 = s8;
                                                                                                }
                                                                                                long toNanos1;
                                                                                                long nanoTime1;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                toNanos1 = TimeUnit.MILLISECONDS.toNanos(2000L);
                                                                                                nanoTime1 = System.nanoTime();
                                                                                                } catch (InterruptedException e16) {
                                                                                                e12 = e16;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break;
                                                                                                } catch (Throwable e16) {
                                                                                                e10 = e16;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l26;
                                                                                                }
                                                                                                toNanos = toNanos1 - (nanoTime1 - nanoTime);
                                                                                                if (toNanos > 0L) {
                                                                                                i9 = i7;
                                                                                                s8 = s13;
                                                                                                s = s9;
                                                                                                continue;
                                                                                                }
                                                                                                } catch (InterruptedException e15) {
                                                                                                e11 = e15;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l27;
                                                                                                } catch (Throwable e15) {
                                                                                                e9 = e15;
                                                                                                s9 = s;
                                                                                                i7 = i9;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l25;
                                                                                                }
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (InterruptedException) null;
                                                                                                }
                                                                                                try {
                                                                                                stream.close();
                                                                                                } catch (IOException e15) {
                                                                                                IOException e16 = e15;
                                                                                                }
                                                                                                } catch (InterruptedException e15) {
                                                                                                e13 = e15;
                                                                                                break l31;
                                                                                                } catch (Throwable e15) {
                                                                                                e14 = e15;
                                                                                                break l33;
                                                                                                }
                                                                                                Object o12;
                                                                                                InterruptedException e15;
                                                                                                l36: {
                                                                                                Throwable e16;
                                                                                                l37: {
                                                                                                try {
                                                                                                Object[] os9 = {100L};
                                                                                                Class<?> c2 = Class.forName(s5);
                                                                                                int i18 = -Color.argb(0, 0, 0, 0);
                                                                                                Object[] os10 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        (i18 & 4) + (i18 | 4), os10);
                                                                                                c2.getMethod((String) os10[0], long.class)
                                                                                                        .invoke(o8, os9);
                                                                                                } catch (Throwable e17) {
                                                                                                o12 = o5;
                                                                                                s10 = s11;
                                                                                                Throwable e18 = e17;
                                                                                                try {
                                                                                                Throwable cause = e18.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e18;
                                                                                                } catch (InterruptedException e19) {
                                                                                                e15 = e19;
                                                                                                break l36;
                                                                                                } catch (Throwable e19) {
                                                                                                e16 = e19;
                                                                                                break l37;
                                                                                                }
                                                                                                }
                                                                                                try {
                                                                                                Object[] os9 = {10L};
                                                                                                Class<?> c2 = Class.forName(s5);
                                                                                                float maxVolume = AudioTrack.getMaxVolume();
                                                                                                int i18 = -(maxVolume > 0.0F ? 1
                                                                                                        : maxVolume == 0.0F ? 0 : -1);
                                                                                                Object[] os10 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        (i18 & 5) + (i18 | 5), os10);
                                                                                                c2.getMethod((String) os10[0], long.class)
                                                                                                        .invoke(o11, os9);
                                                                                                } catch (Throwable e17) {
                                                                                                o12 = o5;
                                                                                                s10 = s11;
                                                                                                Throwable e18 = e17;
                                                                                                try {
                                                                                                Throwable cause = e18.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e18;
                                                                                                } catch (InterruptedException e19) {
                                                                                                e15 = e19;
                                                                                                break l36;
                                                                                                } catch (Throwable e19) {
                                                                                                e16 = e19;
                                                                                                break l37;
                                                                                                }
                                                                                                }
                                                                                                l38: {
                                                                                                IOException e17;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                process.destroy();
                                                                                                } catch (Exception e18) {
                                                                                                Exception e19 = e18;
                                                                                                }
                                                                                                } catch (IOException e18) {
                                                                                                e17 = e18;
                                                                                                break l38;
                                                                                                }
                                                                                                l39: {
                                                                                                l40: {
                                                                                                l41: {
                                                                                                Exception e18;
                                                                                                IOException e19;
                                                                                                StringBuilder builder;
                                                                                                Object o13;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                builder = new StringBuilder();
                                                                                                o13 = ReflectionCache.get(-1469271033);
                                                                                                } catch (Exception e20) {
                                                                                                e18 = e20;
                                                                                                break l40;
                                                                                                }
                                                                                                } catch (IOException e20) {
                                                                                                e19 = e20;
                                                                                                break l41;
                                                                                                }
                                                                                                Object o14 = o13;
                                                                                                l42: {
                                                                                                Exception e20;
                                                                                                if (o14 == null) {
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                int i18 = 4684 - View.MeasureSpec.getMode(0);
                                                                                                char c2 = (char) (57229 - Color.argb(0, 0, 0, 0));
                                                                                                int i19 = -16777164 - Color.rgb(0, 0, 0);
                                                                                                byte[] bs = lookupBytesA;
                                                                                                byte b = (byte) bs[5];
                                                                                                byte b1 = (byte) bs[8];
                                                                                                Object[] os9 = new Object[1];
                                                                                                nameFromTableA((byte) 32, b, b1, os9);
                                                                                                o14 = ReflectionCache.resolve(i18, c2, i19,
                                                                                                        566782307, false, (String) os9[0], null);
                                                                                                } catch (Exception e21) {
                                                                                                e20 = e21;
                                                                                                break l42;
                                                                                                }
                                                                                                } catch (IOException e21) {
                                                                                                e17 = e21;
                                                                                                break l38;
                                                                                                }
                                                                                                }
                                                                                                StringBuilder builder1;
                                                                                                Object o15;
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                builder1 = builder.append(((Field) o14).get(o8)
                                                                                                        .toString());
                                                                                                o15 = ReflectionCache.get(-1469271033);
                                                                                                } catch (Exception e21) {
                                                                                                e18 = e21;
                                                                                                break l40;
                                                                                                }
                                                                                                } catch (IOException e21) {
                                                                                                e19 = e21;
                                                                                                break l41;
                                                                                                }
                                                                                                Object o16 = o15;
                                                                                                if (o16 == null) {
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                int i18 = (ViewConfiguration.getWindowTouchSlop()
                                                                                                        >> 8) + 4684;
                                                                                                char c2 = (char) ((ViewConfiguration.getFadingEdgeLength()
                                                                                                        >> 16) + 57229);
                                                                                                int i19 = (android.os.Process.getThreadPriority(0)
                                                                                                        + 20 >> 6) + 52;
                                                                                                byte[] bs = lookupBytesA;
                                                                                                byte b = (byte) bs[5];
                                                                                                byte b1 = (byte) bs[8];
                                                                                                Object[] os9 = new Object[1];
                                                                                                nameFromTableA((byte) 32, b, b1, os9);
                                                                                                o16 = ReflectionCache.resolve(i18, c2, i19,
                                                                                                        566782307, false, (String) os9[0], null);
                                                                                                } catch (Exception e21) {
                                                                                                e20 = e21;
                                                                                                break l42;
                                                                                                }
                                                                                                } catch (IOException e21) {
                                                                                                e17 = e21;
                                                                                                break l38;
                                                                                                }
                                                                                                }
                                                                                                l43: {
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                String s14;
                                                                                                try {
                                                                                                s14 = builder1.append(((Field) o16).get(o11)
                                                                                                        .toString()).toString();
                                                                                                } catch (Exception e21) {
                                                                                                e18 = e21;
                                                                                                break l40;
                                                                                                }
                                                                                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                                                                                int i18 = deadChar * -501;
                                                                                                int i19 = (i18 ^ 0x1f7) + ((i18 & 0x1f7) << 1);
                                                                                                int i20 = -(-((~(~1 & i | 0xfffffffe ^ i)
                                                                                                        | ~(deadChar | 1)) * -502));
                                                                                                int i21 = ~i;
                                                                                                int i22 = 0xfffffffe ^ i21 | ~1 & i21;
                                                                                                int i23 = ~deadChar;
                                                                                                int i24 = ~(i23 & i | i23 ^ i);
                                                                                                Object[] os9 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        (i19 ^ i20) + ((i20 & i19) << 1) + ~(i22
                                                                                                        & deadChar | i22 ^ deadChar) * -502
                                                                                                        + (i24 & ~1 | 0xfffffffe ^ i24) * 502,
                                                                                                        os9);
                                                                                                String[] ss2 = s14.split((String) os9[0]);
                                                                                                int length2 = ss2.length;
                                                                                                int i25 = 0;
                                                                                                while (i25 < length2) {
                                                                                                String s15 = ss2[i25];
                                                                                                int i26 = 18 - ~-Color.argb(0, 0, 0, 0);
                                                                                                Object[] os10 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        i26, os10);
                                                                                                boolean startsWith = s15.startsWith((String) os10[0]);
                                                                                                String s16;
                                                                                                if (!startsWith) {
                                                                                                int red = Color.red(0);
                                                                                                int i27 = red * -159;
                                                                                                int i28 = ~red;
                                                                                                int i29 = ~(i21 | red);
                                                                                                int i30 = ~(red ^ 1 | red & 1);
                                                                                                int i31 = ~(0xfffffffe | i7);
                                                                                                Object[] os11 = new Object[1];
                                                                                                decryptStream("",
                                                                                                        (i27 ^ 0xffffff61)
                                                                                                        + ((i27 & ~0x9e) << 1)
                                                                                                        + (i28 & 1 | i28 ^ 1) * 160
                                                                                                        + (i29 ^ i30 | i29 & i30) * -160
                                                                                                        + (i31 & red | red ^ i31) * 160, os11);
                                                                                                if (!s15.startsWith((String) os11[0])) {
                                                                                                int i32 = 7
                                                                                                        - ExpandableListView.getPackedPositionChild(0L);
                                                                                                Object[] os12 = new Object[1];
                                                                                                decryptTea("",
                                                                                                        i32, os12);
                                                                                                if (s15.startsWith((String) os12[0])) {
                                                                                                int i33 = 0 - ~-(ViewConfiguration.getEdgeSlop()
                                                                                                        >> 16);
                                                                                                Object[] os13 = new Object[1];
                                                                                                decryptStream("", i33, os13);
                                                                                                String[] ss3 = s15.split((String) os13[0]);
                                                                                                if (ss3.length > 1) {
                                                                                                String s17 = ss3[1];
                                                                                                s16 = s13;
                                                                                                if (s17.equalsIgnoreCase(s16)) {
                                                                                                break l43;
                                                                                                }
                                                                                                } else {
                                                                                                s16 = s13;
                                                                                                }
                                                                                                } else {
                                                                                                s16 = s13;
                                                                                                }
                                                                                                } else {
                                                                                                s16 = s13;
                                                                                                }
                                                                                                } else {
                                                                                                s16 = s13;
                                                                                                }
                                                                                                i25 = (i25 ^ 0xffffff98) + ((i25 & ~0x67) << 1)
                                                                                                        + 105;
                                                                                                s13 = s16;
                                                                                                }
                                                                                                break l39;
                                                                                                } catch (IOException e21) {
                                                                                                e19 = e21;
                                                                                                break l41;
                                                                                                }
                                                                                                }
                                                                                                break l6;
                                                                                                }
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l9;
                                                                                                }
                                                                                                break l39;
                                                                                                }
                                                                                                s10 = s11;
                                                                                                o4 = o5;
                                                                                                break l9;
                                                                                                }
                                                                                                s10 = s11;
                                                                                                o4 = o5;
                                                                                                break l7;
                                                                                                }
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l7;
                                                                                                }
                                                                                                e9 = e16;
                                                                                                o4 = o12;
                                                                                                break l25;
                                                                                                }
                                                                                                e11 = e15;
                                                                                                o4 = o12;
                                                                                                break l27;
                                                                                                }
                                                                                                }
                                                                                                e9 = e14;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l25;
                                                                                                }
                                                                                                }
                                                                                                e11 = e13;
                                                                                                o4 = o5;
                                                                                                s10 = s11;
                                                                                                break l27;
                                                                                                }
                                                                                                }
                                                                                                e11 = e12;
                                                                                                }
                                                                                                try {
                                                                                                throw e11;
                                                                                                } catch (Throwable e12) {
                                                                                                e10 = e12;
                                                                                                }
                                                                                                }
                                                                                                e9 = e10;
                                                                                                }
                                                                                                try {
                                                                                                if (false) {
                                                                                                throw (IOException) null;
                                                                                                }
                                                                                                try {
                                                                                                process.destroy();
                                                                                                } catch (Exception e10) {
                                                                                                Exception e11 = e10;
                                                                                                }
                                                                                                } catch (IOException e10) {
                                                                                                e1 = e10;
                                                                                                break l8;
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                throw e9;
                                                                                                } catch (Exception e10) {
                                                                                                e4 = e10;
                                                                                                break l16;
                                                                                                }
                                                                                                } catch (IOException e10) {
                                                                                                e1 = e10;
                                                                                                break l8;
                                                                                                }
                                                                                                }
                                                                                                Throwable e9 = e8;
                                                                                                try {
                                                                                                try {
                                                                                                Throwable cause = e9.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e9;
                                                                                                } catch (Exception e10) {
                                                                                                e4 = e10;
                                                                                                break l16;
                                                                                                }
                                                                                                } catch (IOException e10) {
                                                                                                e1 = e10;
                                                                                                break l8;
                                                                                                }
                                                                                                }
                                                                                                s9 = s;
                                                                                                o4 = o3;
                                                                                                s10 = s1;
                                                                                                i16 = i13;
                                                                                                }
                                                                                                i7 = i9;
                                                                                                e6 = e7;
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                Throwable cause = e6.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e6;
                                                                                                } catch (Exception e7) {
                                                                                                e4 = e7;
                                                                                                break l16;
                                                                                                }
                                                                                                } catch (IOException e7) {
                                                                                                e1 = e7;
                                                                                                break l8;
                                                                                                }
                                                                                            }
                                                                                            s9 = s;
                                                                                            o4 = o3;
                                                                                            s10 = s1;
                                                                                            i16 = i13;
                                                                                            i7 = i9;
                                                                                            e3 = e5;
                                                                                        }
                                                                                        try {
                                                                                            try {
                                                                                                Throwable cause = e3.getCause();
                                                                                                if (cause != null) {
                                                                                                throw cause;
                                                                                                }
                                                                                                throw e3;
                                                                                            } catch (Exception e5) {
                                                                                                e4 = e5;
                                                                                            }
                                                                                        } catch (IOException e5) {
                                                                                            e1 = e5;
                                                                                            break l8;
                                                                                        }
                                                                                    }
                                                                                    break l9;
                                                                                }
                                                                                break l12;
                                                                            }
                                                                            s9 = s;
                                                                            o4 = o3;
                                                                            s10 = s1;
                                                                            i16 = i13;
                                                                            break l11;
                                                                        }
                                                                        s9 = s;
                                                                        o4 = o3;
                                                                        s10 = s1;
                                                                        i16 = i13;
                                                                        break l10;
                                                                    }
                                                                    i7 = i9;
                                                                    break l7;
                                                                }
                                                                i7 = i9;
                                                            }
                                                            try {
                                                                int i17 = 0
                                                                        - ~-(-(ViewConfiguration.getTapTimeout() >> 16));
                                                                Object[] os6 = new Object[1];
                                                                decryptStream("",
                                                                        i17, os6);
                                                                String s12 = (String) os6[0];
                                                                throw new IOException(s12);
                                                            } catch (IOException e2) {
                                                                e1 = e2;
                                                            }
                                                        }
                                                    }
                                                    break l5;
                                                }
                                            }
                                            Object[] os6 = new Object[5];
                                            os6[0] = new int[1];
                                            os6[2] = new int[1];
                                            os6[3] = new int[1];
                                            os3 = os6;
                                            String s12 = (String) Class.forName(s9).getField(s11).get(o5);
                                            ((int[]) os3[2])[0] = i;
                                            ((int[]) os3[0])[0] = ~(i & 0x14) & (i | 0x14);
                                            os3[1] = null;
                                            os3[4] = s12;
                                            int myPid = android.os.Process.myPid();
                                            int i17 = ~myPid;
                                            int i18 = (~(0x1fefe5fa | i17) | ~(0xfedf3ef5 | myPid)) * 988 - 1107170895
                                                    + (~(myPid | 0x132fe1da) | 0xcc00420 | ~(i17 | 0xfedf3ef5)) * 988;
                                            int i19 = -(-(i18 * -667));
                                            int i20 = ~i18;
                                            int i21 = i ^ 0x10 | i & 0x10;
                                            int i22 = ~i21;
                                            int i23 = ((0xffffac90 | i19) << 1) - (i19 ^ 0xffffac90)
                                                    + (i22 & i20 | i20 ^ i22) * -668;
                                            int i24 = ~(i20 ^ i | i20 & i);
                                            int i25 = (i24 & 0x10 | i24 ^ 0x10) * 1336;
                                            int i26 = -(-((i23 & i25) + (i25 | i23) + (i20 & i21 | i21 ^ i20) * 668));
                                            int i27 = (i2 ^ i26) + ((i26 & i2) << 1);
                                            int i28 = i27 << 13;
                                            int i29 = i28 & ~i27 | ~i28 & i27;
                                            int i30 = i29 >>> 17;
                                            int i31 = (i29 | i30) & ~(i29 & i30);
                                            int i32 = i31 << 5;
                                            ((int[]) os3[3])[0] = ~i31 & i32 | ~i32 & i31;
                                            break l2;
                                        }
                                        ss1 = ss;
                                        i15 = length1;
                                        s9 = s;
                                        o4 = o3;
                                        s10 = s1;
                                        i16 = i13;
                                        i7 = i9;
                                    }
                                    i13 = ((i16 | 1) << 1) - (i16 ^ 1);
                                    i9 = i7;
                                    s1 = s10;
                                    ss = ss1;
                                    length1 = i15;
                                    o3 = o4;
                                    s = s9;
                                }
                                i7 = i9;
                                break l3;
                            }
                            i7 = i9;
                            break l2;
                        }
                        i7 = i6;
                    }
                    Object[] os4 = new Object[5];
                    int[] is = (int[]) (os4[0] = new int[1]);
                    int[] is1 = (int[]) (os4[2] = new int[1]);
                    os4[3] = new int[1];
                    ((int[]) is1)[0] = i;
                    ((int[]) is)[0] = i;
                    os4[1] = null;
                    os4[4] = null;
                    Object[] os5 = os4;
                    int i8 = ~(0x36faff77 | i);
                    int i9 = 1805352278 + (~(0xdd65de98 | i7) | 0x29a0041 | i8) * -713 + i8 * 1426
                            + ~(0x16fade51 | i7) * 713;
                    int heldValue = ((ValueHolder.IntValue) null).get();
                    int i10 = i9 * 69;
                    int i11 = i2 * -67;
                    int i12 = ~i9;
                    int i13 = ~i2;
                    int i14 = i12 ^ i13 | i12 & i13;
                    int i15 = ~heldValue;
                    int i16 = ~(i14 & i15 | i14 ^ i15);
                    int i17 = ~(i9 | i2);
                    int i18 = i17 & i16 | i16 ^ i17;
                    int i19 = ~(heldValue & i2 | i2 ^ heldValue);
                    int i20 = (i10 ^ i11) + ((i10 & i11) << 1) + (i19 & i18 | i18 ^ i19) * -68;
                    int i21 = i12 ^ i15 | i12 & i15;
                    int i22 = -(-(~(i21 & i2 | i21 ^ i2) * -68));
                    int i23 = (i20 ^ i22) + ((i22 & i20) << 1);
                    int i24 = ~(i13 ^ i15 | i13 & i15);
                    int i25 = (i24 & i12 | i12 ^ i24) * 68;
                    int i26 = ((i23 | i25) << 1) - (i25 ^ i23);
                    int i27 = i26 << 13;
                    int i28 = (i27 | i26) & ~(i26 & i27);
                    int i29 = i28 >>> 17;
                    int i30 = (i28 | i29) & ~(i28 & i29);
                    ((int[]) os5[3])[0] = i30 ^ i30 << 5;
                    os3 = os5;
                }
                if (((int[]) os3[0])[0] != i) {
                    return os3;
                }
                Object[] os4 = new Object[5];
                int[] is = (int[]) (os4[0] = new int[1]);
                int[] is1 = (int[]) (os4[2] = new int[1]);
                os4[3] = new int[1];
                ((int[]) is1)[0] = i;
                ((int[]) is)[0] = i;
                os4[1] = null;
                os4[4] = null;
                Object[] os5 = os4;
                int nextInt = new Random().nextInt(1115000864);
                int i8 = 1391198861 + (~(0xffa0c1e1 | nextInt) | 0x400416) * 104 + ~(~nextInt | 0xb5f3eff) * -104
                        + (nextInt | 0xb4004f7) * 104;
                int heldValue = ((ValueHolder.IntValue) null).get();
                int i9 = -(-(i8 * 408));
                int i10 = ~i8;
                int i11 = ~i10;
                int i12 = ~heldValue;
                int i13 = (i9 << 1) - i9 - ~((i11 & i12 | i11 ^ i12) * -814) - 1;
                int i14 = ~(i10 | ~heldValue) | ~(0xffffffff ^ i8 | i8);
                int i15 = ~heldValue;
                int i16 = -(-((i14 & i15 | i14 ^ i15) * 407));
                int i17 = (i13 ^ i16) + ((i16 & i13) << 1);
                int i18 = ~(0xffffffff ^ i8 | i8);
                int i19 = ~(0xffffffff ^ heldValue | heldValue);
                int i20 = i19 & i18 | i18 ^ i19;
                int i21 = ~(heldValue & i8 | i8 ^ heldValue);
                int i22 = -(-((i21 & i20 | i20 ^ i21) * 407));
                int i23 = i2 + (((i17 | i22) << 1) - (i22 ^ i17));
                int i24 = i23 << 13;
                int i25 = ~i23 & i24 | ~i24 & i23;
                int i26 = i25 >>> 17;
                int i27 = (i25 | i26) & ~(i25 & i26);
                int i28 = i27 << 5;
                ((int[]) os5[3])[0] = ~i27 & i28 | ~i28 & i27;
                if (((int[]) os5[0])[0] != i) {
                    return os5;
                }
                if ((i1 & 1) == 0) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i29 = -(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] os6 = new Object[1];
                    decryptTea("",
                            (i29 ^ 0xe) + ((i29 & 0xe) << 1), os6);
                    String s4 = (String) os6[0];
                    Object[] os7;
                    l44: {
                        l45: {
                            Throwable e1;
                            l46: {
                                Object o2;
                                List list;
                                try {
                                    Object[] os8 = {s4};
                                    int i30 = View.combineMeasuredStates(0, 0) + 23;
                                    Object[] os9 = new Object[1];
                                    decryptTea("",
                                            i30, os9);
                                    Class<?> c = Class.forName((String) os9[0]);
                                    int i31 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    Object[] os10 = new Object[1];
                                    decryptTea("",
                                            i31, os10);
                                    o2 = c.getMethod((String) os10[0], String.class).invoke(context, os8);
                                    if (o2 == null) {
                                        break l45;
                                    }
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i32 = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                                    Object[] os11 = new Object[1];
                                    decryptTea("",
                                            (i32 & 0x26) + (i32 | 0x26), os11);
                                    Class<?> c1 = Class.forName((String) os11[0]);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i33 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                    Object[] os12 = new Object[1];
                                    decryptStream("",
                                            i33, os12);
                                    list = (List) c1.getMethod((String) os12[0], null).invoke(o2, null);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l46;
                                }
                                List list1 = list;
                                if (list1 != null) {
                                    Iterator iterator = list1.iterator();
                                    while (iterator.hasNext()) {
                                        Object o3 = iterator.next();
                                        String s5;
                                        boolean booleanValue;
                                        try {
                                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                            int heldValue2 = ((ValueHolder.IntValue) null).get();
                                            int i30 = keyCodeFromString * -919;
                                            int i31 = ~keyCodeFromString;
                                            int i32 = i31 ^ 0xffffffe2 | i31 & ~0x1d;
                                            int i33 = ~heldValue2;
                                            int i34 = 0xffffffe2 | i33;
                                            int i35 = (i30 ^ 0xffff97e5) + ((i30 & ~0x681a) << 1) - ~-(-((~(i32
                                                    & heldValue2 | i32 ^ heldValue2)
                                                    | ~(i34 ^ keyCodeFromString | i34 & keyCodeFromString)) * 920)) - 1;
                                            int i36 = ~keyCodeFromString;
                                            int i37 = ~(i36 ^ 0xffffffe2 | i36 & ~0x1d);
                                            int i38 = ~heldValue2;
                                            int i39 = ~(i36 ^ i38 | i38 & i36);
                                            int i40 = -(-((i37 ^ i39 | i37 & i39) * 920));
                                            int i41 = (i35 & i40) + (i35 | i40);
                                            int i42 = i36 ^ 0xffffffe2 | i36 & ~0x1d;
                                            int i43 = ~(i42 & i33 | i42 ^ i33);
                                            int i44 = i31 & 0x1d | i31 ^ 0x1d;
                                            int i45 = ~(i44 & heldValue2 | i44 ^ heldValue2);
                                            int i46 = keyCodeFromString & ~0x1d | 0xffffffe2 ^ keyCodeFromString;
                                            int i47 = (~(i46 & heldValue2 | i46 ^ heldValue2)
                                                    | (i45 & i43 | i43 ^ i45)) * 920;
                                            Object[] os8 = new Object[1];
                                            decryptTea("",
                                                    ((i41 | i47) << 1) - (i47 ^ i41), os8);
                                            Class<?> c = Class.forName((String) os8[0]);
                                            int i48 = 14 - (ViewConfiguration.getTouchSlop() >> 8);
                                            Object[] os9 = new Object[1];
                                            decryptTea("",
                                                    i48, os9);
                                            s5 = (String) c.getMethod((String) os9[0], null).invoke(o3, null);
                                            Object[] os10 = {s5};
                                            int i49 = -(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                            Object[] os11 = new Object[1];
                                            decryptTea("",
                                                    (i49 & 0x25) + (i49 | 0x25), os11);
                                            Class<?> c1 = Class.forName((String) os11[0]);
                                            int i50 = -(byte) KeyEvent.getModifierMetaStateMask();
                                            Object[] os12 = new Object[1];
                                            decryptTea("",
                                                    ((i50 | 0x10) << 1) - (i50 ^ 0x10), os12);
                                            booleanValue = (Boolean) c1.getMethod((String) os12[0], String.class)
                                                    .invoke(o2, os10);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break l46;
                                        }
                                        if (booleanValue) {
                                            int length = s5.length();
                                            int i30 = (length & ~0x13) + (length | 0xffffffec);
                                            if (i30 >= 0) {
                                                int i31 = 0;
                                                while (i31 <= i30) {
                                                    String s6 = s5.substring(i31, ((i31 | 0x14) << 1) - (i31 ^ 0x14));
                                                    Object o4;
                                                    long longValue;
                                                    try {
                                                        Object[] os8 = new Object[2];
                                                        os8[1] = 931995;
                                                        os8[0] = s6;
                                                        Object[] os9 = os8;
                                                        Object o5 = ReflectionCache.get(10827986);
                                                        if (o5 == null) {
                                                            int i32 = (ViewConfiguration.getDoubleTapTimeout() >> 16)
                                                                    + 5150;
                                                            char c = (char) ((byte) KeyEvent.getModifierMetaStateMask()
                                                                    + 1);
                                                            int i33 = android.os.Process.getGidForName("") + 53;
                                                            byte[] bs = lookupBytesA;
                                                            byte b = bs[5];
                                                            byte b1 = (byte) bs[8];
                                                            o4 = o2;
                                                            Object[] os10 = new Object[1];
                                                            nameFromTableA((byte) b, b1, (byte) b, os10);
                                                            o5 = ReflectionCache.resolve(i32, c, i33, -1996364362, false,
                                                                    (String) os10[0],
                                                                    new Class[]{String.class, int.class});
                                                        } else {
                                                            o4 = o2;
                                                        }
                                                        longValue = (Long) ((Method) o5).invoke(null, os9);
                                                    } catch (Throwable e2) {
                                                        e = e2;
                                                        break l1;
                                                    }
                                                    long l = longValue;
                                                    long l1 = -79909305;
                                                    Iterator iterator1 = iterator;
                                                    long l2 = l1;
                                                    long l3 = -1;
                                                    long l4 = l ^ l3;
                                                    int i32 = i31;
                                                    int i33 = i30;
                                                    long l5 = i;
                                                    long l6 = l5 ^ l3;
                                                    String s7 = s5;
                                                    long l7 = -830 * l1 + 832 * l
                                                            + -831 * ((l4 | l6) ^ l3 | (l2 | l | l5) ^ l3)
                                                            + -1662 * ((l4 | l2 | l5) ^ l3) + 831
                                                            * ((l5 | l) ^ l3 | ((l2 ^ l3 | l6) ^ l3 | (l2 | l5) ^ l3))
                                                            + 197019209;
                                                    int i34 = (int) (l7 >> 32) & -1771464918
                                                            + (~(0xd2b153c5 | i) | 0x284aa830) * 576
                                                            + (~(0xfafbfbf5 | i7) | 0x110140) * 576 - 1476760576;
                                                    int i35 = (int) l7 & -28724367
                                                            + (~(0xb335861c | i) | 0xf7202439) * 191
                                                            + (~(0xb335861c | i7) | 0x44002021) * 191;
                                                    if ((i35 & i34 | i34 ^ i35) == 1245577864) {
                                                        Object[] os8 = new Object[5];
                                                        int[] is2 = (int[]) (os8[0] = new int[1]);
                                                        int[] is3 = (int[]) (os8[2] = new int[1]);
                                                        os8[3] = new int[1];
                                                        ((int[]) is3)[0] = i;
                                                        ((int[]) is2)[0] = i ^ 0x46;
                                                        os8[1] = null;
                                                        os8[4] = null;
                                                        os7 = os8;
                                                        int i36 = ~(int) SystemClock.elapsedRealtime();
                                                        int i37 = 1236727037 + (0x1ffd6fb7 | i36) * 184
                                                                + (~(i36 | 0x175c6fa7) | 0x1ce14336) * 184;
                                                        int heldValue2 = ((ValueHolder.IntValue) null)
                                                                .get();
                                                        int i38 = -2673 - ~(i37 * -167);
                                                        int i39 = ~i37;
                                                        int i40 = ~(0xffffffef ^ i39 | ~0x10 & i39);
                                                        int i41 = ~i37;
                                                        int i42 = ~heldValue2;
                                                        int i43 = ~(i42 & i41 | i41 ^ i42);
                                                        int i44 = (i40 & i43 | i40 ^ i43) * 168;
                                                        int i45 = 0xffffffef | i41;
                                                        int i46 = (i38 ^ i44) + ((i38 & i44) << 1)
                                                                + ~(i45 & heldValue2 | i45 ^ heldValue2) * 168;
                                                        int i47 = ~heldValue2;
                                                        int i48 = ~(~0x10 & i47 | 0xffffffef ^ i47);
                                                        int i49 = ~(~0x10 & i37 | 0xffffffef ^ i37);
                                                        int i50 = i49 & i48 | i48 ^ i49;
                                                        int i51 = i39 ^ 0x10 | i39 & 0x10;
                                                        int i52 = ~(heldValue2 & i51 | i51 ^ heldValue2);
                                                        int i53 = (i52 & i50 | i50 ^ i52) * 168;
                                                        int i54 = i2 - ~((i46 & i53) + (i53 | i46)) - 1;
                                                        int i55 = i54 << 13;
                                                        int i56 = (i54 | i55) & ~(i54 & i55);
                                                        int i57 = i56 >>> 17;
                                                        int i58 = ~i56 & i57 | ~i57 & i56;
                                                        int i59 = i58 << 5;
                                                        ((int[]) os7[3])[0] = (i58 | i59) & ~(i58 & i59);
                                                        break l44;
                                                    }
                                                    i31 = (i32 ^ 0xffffffc1) + ((i32 & ~0x3e) << 1) + 64;
                                                    o2 = o4;
                                                    iterator = iterator1;
                                                    i30 = i33;
                                                    s5 = s7;
                                                }
                                            }
                                        }
                                    }
                                }
                                break l45;
                            }
                            Throwable e2 = e1;
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        Object[] os8 = new Object[5];
                        int[] is2 = (int[]) (os8[0] = new int[1]);
                        int[] is3 = (int[]) (os8[2] = new int[1]);
                        os8[3] = new int[1];
                        ((int[]) is3)[0] = i;
                        ((int[]) is2)[0] = i;
                        os8[1] = null;
                        os8[4] = null;
                        os7 = os8;
                        int i30 = (int) Runtime.getRuntime().freeMemory();
                        int i31 = i2 - ~(1750342698 + (0xffefc777 | i30) * -381
                                + (~(~i30 | 0xf5ce8647) | 0x1fe1c576) * 381 + 405021288) - 1;
                        int i32 = i31 << 13;
                        int i33 = ~i31 & i32 | ~i32 & i31;
                        int i34 = i33 ^ i33 >>> 17;
                        ((int[]) os7[3])[0] = i34 ^ i34 << 5;
                    }
                    if (((int[]) os7[0])[0] != i) {
                        return os7;
                    }
                }
                int i29 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                Object[] os6 = new Object[1];
                decryptStream("",
                        i29, os6);
                String s4 = (String) os6[0];
                long longValue;
                try {
                    Object[] os7 = {s4};
                    Object o2 = ReflectionCache.get(-1355975516);
                    if (o2 == null) {
                        int i30 = Color.alpha(0) + 6046;
                        char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i31 = View.combineMeasuredStates(0, 0) + 52;
                        byte b = (byte) lookupBytesA[8];
                        byte b1 = (byte) b;
                        Object[] os8 = new Object[1];
                        nameFromTableA(b, b1, (byte) (b1 + 4), os8);
                        o2 = ReflectionCache.resolve(i30, c, i31, 646556096, false, (String) os8[0],
                                new Class[]{String.class});
                    }
                    longValue = (Long) ((Method) o2).invoke(null, os7);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l = longValue;
                long l1 = 899078950;
                int i30 = (int) android.os.Process.getElapsedCpuTime();
                long l2 = 988;
                long l3 = -1;
                long l4 = l ^ l3;
                long l5 = i30;
                long l6 = l5 ^ l3;
                long l7 = l3;
                long l8 = 989 * l1 + -987 * l + ((l4 | l6 | l1) ^ l3 | (l1 | l | l5) ^ l3) * l2 + -988 * (l1 | l4)
                        + l2 * ((l | (l6 | l1)) ^ l7 | ((l5 | l4) ^ l7 | (l1 ^ l7 | l4) ^ l7)) + -1239596589;
                int i31 = ~(0x3fdfb377 | i);
                int i32 = (int) (l8 >> 32)
                        & (~(0xe8355dcc | i7) | 0x15caa233 | i31) * -252 - 920518690 + (i31 | ~(0xfdffffff | i7)) * 252;
                int i33 = (int) Runtime.getRuntime().totalMemory();
                int i34 = ~i33;
                int i35 = (int) l8 & 1363237598
                        + (~(0xef6953d9 | i34) | ~(0x76dfedf7 | i33) | ~(0xfff7bffe | i33)) * 765
                        + (~(0x664941d1 | i34) | 0x1096ac26) * 1530 + (~(i33 | 0x664941d1) | ~(i34 | 0xfff7bffe)) * 765;
                Object[] os7;
                if ((i32 & i35 | i32 ^ i35) != 0) {
                    Object[] os8 = new Object[5];
                    int[] is2 = (int[]) (os8[0] = new int[1]);
                    int[] is3 = (int[]) (os8[2] = new int[1]);
                    os8[3] = new int[1];
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i ^ 0x32;
                    os8[1] = null;
                    os8[4] = null;
                    os7 = os8;
                    int i36 = (int) SystemClock.elapsedRealtime();
                    int i37 = ~i36;
                    int i38 = ~(0xe36fa743 | i37);
                    int i39 = 2025214681 + (~(0x1c9058bc | i36) | ~(0x282f9bd2 | i37) | i38) * -516
                            + (~(i36 | 0xdfd07cbd) | ~(0xf7ffe76f | i37)) * 516 + (0x8001890 | i38) * 516;
                    int i40 = -(-(((i39 | 0x10) << 1) - (i39 ^ 0x10)));
                    int i41 = (i2 & i40) + (i2 | i40);
                    int i42 = i41 << 13;
                    int i43 = (i42 | i41) & ~(i41 & i42);
                    int i44 = i43 >>> 17;
                    int i45 = ~i43 & i44 | ~i44 & i43;
                    ((int[]) os7[3])[0] = i45 ^ i45 << 5;
                } else {
                    Object[] os8 = new Object[5];
                    int[] is2 = (int[]) (os8[0] = new int[1]);
                    int[] is3 = (int[]) (os8[2] = new int[1]);
                    os8[3] = new int[1];
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i;
                    os8[1] = null;
                    os8[4] = null;
                    os7 = os8;
                    int nextInt1 = new Random().nextInt(1834403633);
                    int i36 = ~nextInt1;
                    int i37 = -297110610 + (~(i36 | 0xdc909282) | 0x2f0eb093) * -1042 + (0xdc909282 | nextInt1) * 521
                            + (~(nextInt1 | 0xd0f14f6c) | 0xc009082 | ~(i36 | 0xff9eb293)) * 521;
                    int i38 = i2 + ((i37 << 1) - i37);
                    int i39 = i38 ^ i38 << 13;
                    int i40 = i39 >>> 17;
                    int i41 = (i39 | i40) & ~(i39 & i40);
                    int i42 = i41 << 5;
                    ((int[]) os7[3])[0] = ~i41 & i42 | ~i42 & i41;
                }
                if (((int[]) os7[0])[0] != i) {
                    return os7;
                }
                int i36 = 1 - Color.argb(0, 0, 0, 0);
                Object[] os8 = new Object[1];
                decryptStream("",
                        i36, os8);
                String s5 = (String) os8[0];
                long longValue1;
                try {
                    Object[] os9 = {s5};
                    Object o2 = ReflectionCache.get(-1355975516);
                    if (o2 == null) {
                        int i37 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6046;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i38 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51;
                        byte b = (byte) lookupBytesA[8];
                        byte b1 = (byte) b;
                        Object[] os10 = new Object[1];
                        nameFromTableA(b, b1, (byte) (b1 + 4), os10);
                        o2 = ReflectionCache.resolve(i37, c, i38, 646556096, false, (String) os10[0],
                                new Class[]{String.class});
                    }
                    longValue1 = (Long) ((Method) o2).invoke(null, os9);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l9 = longValue1;
                long l10 = 1437631412;
                int i37 = (int) Runtime.getRuntime().freeMemory();
                long l11 = 193;
                long l12 = i37;
                long l13 = l12 ^ l7;
                long l14 = l10 ^ l7;
                long l15 = l9 ^ l7;
                long l16 = l14 | l15;
                long l17 = l15 | l13;
                long l18 = l11 * l10 + l11 * l9 + -192 * (l13 | (l14 | l9) ^ l7) + -384 * (l16 ^ l7 | l17 ^ l7)
                        + 192 * ((l16 | l12) ^ l7 | (l17 | l10) ^ l7 | (l9 | l10 | l12) ^ l7) + -1778149051;
                int i38 = (int) (l18 >> 32) & 2038856378 + (~(0xa9f4e7f3 | i) | ~(0x76fbff6d | i7)) * 920
                        + (~(0x8964c2f3 | i7) | 0x560b180c) * 920
                        + (~(0xa9f4e7f3 | i7) | ~(0xdf6fdaff | i) | ~(0x76fbff6d | i)) * 920;
                int myUid = android.os.Process.myUid();
                int i39 = (int) l18 & -1196071160 + ~(~myUid | 0x7fee77fe) * 433
                        + (~(0xe63bee03 | myUid) | 0x6f6e67a6) * -433 + (~(myUid | 0x6f6e67a6) | 0x662a6602) * 433;
                Object[] os9;
                if ((i38 & i39 | i38 ^ i39) != 0) {
                    Object[] os10 = new Object[5];
                    int[] is2 = (int[]) (os10[0] = new int[1]);
                    int[] is3 = (int[]) (os10[2] = new int[1]);
                    int[] is4 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i & ~0x3c | i7 & 0x3c;
                    os10[1] = null;
                    os10[4] = null;
                    os9 = os10;
                    int i40 = ~(0xfc062470 | i7);
                    int i41 = -605993479
                            + (~(0xf066e15a | i7) | 0xc000420 | ~(0x3f9db8f | i7) | ~(0xff9f3ef5 | i)) * -84
                            + (~(0x3f9db8f | i) | 0xf991ea5 | i40) * -84 + (0x60c10a | i40) * 84;
                    int i42 = i2 - ~(((i41 | 0x10) << 1) - (i41 ^ 0x10)) - 1;
                    int i43 = i42 ^ i42 << 13;
                    int i44 = i43 >>> 17;
                    int i45 = (i43 | i44) & ~(i43 & i44);
                    int i46 = i45 << 5;
                    ((int[]) is4)[0] = (i45 | i46) & ~(i45 & i46);
                } else {
                    Object[] os10 = new Object[5];
                    int[] is2 = (int[]) (os10[0] = new int[1]);
                    int[] is3 = (int[]) (os10[2] = new int[1]);
                    int[] is4 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i;
                    os10[1] = null;
                    os10[4] = null;
                    os9 = os10;
                    int i40 = -(-(-126670728 + ~(0x2df4558d | i7) * 979 + (i | 0x399398a3) * -979
                            + (~(0x2df4558d | i) | ~(0x399398a3 | i7)) * 979));
                    int i41 = (i2 & i40) + (i2 | i40);
                    int i42 = i41 << 13 ^ i41;
                    int i43 = i42 >>> 17;
                    int i44 = ~i42 & i43 | ~i43 & i42;
                    ((int[]) is4)[0] = i44 ^ i44 << 5;
                }
                if (((int[]) os9[0])[0] != i) {
                    return os9;
                }
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i40 = -(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] os10 = new Object[1];
                decryptStream("",
                        (i40 & 1) + (i40 | 1), os10);
                String s6 = (String) os10[0];
                long longValue2;
                try {
                    Object[] os11 = {s6};
                    Object o2 = ReflectionCache.get(-1567326429);
                    if (o2 == null) {
                        int i41 = ExpandableListView.getPackedPositionGroup(0L) + 6046;
                        char c = (char) (-1 - MotionEvent.axisFromString(""));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i42 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51;
                        byte[] bs = lookupBytesA;
                        byte b = (byte) bs[5];
                        byte b1 = (byte) bs[8];
                        Object[] os12 = new Object[1];
                        nameFromTableA(b, b1, (byte) (b1 + 4), os12);
                        o2 = ReflectionCache.resolve(i41, c, i42, 724607559, false, (String) os12[0],
                                new Class[]{String.class});
                    }
                    longValue2 = (Long) ((Method) o2).invoke(null, os11);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l19 = longValue2;
                long l20 = 80900165;
                int nextInt1 = new Random().nextInt(1411814013);
                long l21 = -375;
                long l22 = 376;
                long l23 = nextInt1;
                long l24 = l20 ^ l7;
                long l25 = (l20 | l19) ^ l7;
                long l26 = l21 * l20 + l21 * l19 + (l23 | (l24 | l19 ^ l7) ^ l7 | l25) * l22
                        + -376 * ((l23 ^ l7 | l20) ^ l7 | l25) + l22 * (l19 | (l24 | l23) ^ l7) + 421854074;
                int i41 = (int) Runtime.getRuntime().freeMemory();
                int i42 = (int) (l26 >> 32) & -2138792186 + (~(0xe174c385 | i41) | 0x8bca6dda) * -668
                        + (0xe174c385 | ~(0x8bca6dda | i41)) * 1336 + (i41 | 0xebfeefdf) * 668;
                int myPid = android.os.Process.myPid();
                int i43 = ~myPid;
                int i44 = (int) l26 & 196787544 + (~(0x8bde063 | i43) | 0x4cec7546) * -865 + ~(myPid | 0xf7421f9c) * 865
                        + (~(0x4cec7546 | i43) | ~(i43 | 0xf7421f9c)) * 865;
                Object[] os11;
                if ((i42 & i44 | i42 ^ i44) != 0) {
                    Object[] os12 = new Object[5];
                    int[] is2 = (int[]) (os12[0] = new int[1]);
                    int[] is3 = (int[]) (os12[2] = new int[1]);
                    os12[3] = new int[1];
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i & ~0x50 | i7 & 0x50;
                    os12[1] = null;
                    os12[4] = null;
                    os11 = os12;
                    int i45 = ~android.os.Process.myUid();
                    int i46 = 94738717 + (0x3fbfff9f | i45) * 184 + (~(i45 | 0x39b7fe9d) | 0x17af451a) * 184;
                    int i47 = i2 - ~((i46 & 0x10) + (i46 | 0x10)) - 1;
                    int i48 = i47 ^ i47 << 13;
                    int i49 = i48 >>> 17;
                    int i50 = (i48 | i49) & ~(i48 & i49);
                    int i51 = i50 << 5;
                    ((int[]) os11[3])[0] = (i50 | i51) & ~(i50 & i51);
                } else {
                    Object[] os12 = new Object[5];
                    int[] is2 = (int[]) (os12[0] = new int[1]);
                    int[] is3 = (int[]) (os12[2] = new int[1]);
                    os12[3] = new int[1];
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i;
                    os12[1] = null;
                    os12[4] = null;
                    os11 = os12;
                    int myUid1 = android.os.Process.myUid();
                    int i45 = ~myUid1;
                    int i46 = -2086314323 + (~(0xdb01bc0d | i45) | 0x209c0300) * 184 + (myUid1 | 0xcb003805) * -184
                            + ~(0xcf6278f7 | i45) * 184;
                    int i47 = -(-((i46 << 1) - i46));
                    int i48 = (i2 ^ i47) + ((i2 & i47) << 1);
                    int i49 = i48 << 13;
                    int i50 = (i49 | i48) & ~(i48 & i49);
                    int i51 = i50 >>> 17;
                    int i52 = ~i50 & i51 | ~i51 & i50;
                    int i53 = i52 << 5;
                    ((int[]) os11[3])[0] = ~i52 & i53 | ~i53 & i52;
                }
                if (((int[]) os11[0])[0] != i) {
                    return os11;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                int i45 = 43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] os12 = new Object[1];
                decryptTea("",
                        i45, os12);
                String s7 = (String) os12[0];
                long longValue3;
                try {
                    Object[] os13 = {s7};
                    Object o2 = ReflectionCache.get(-1567326429);
                    if (o2 == null) {
                        int i46 = 6045 - TextUtils.lastIndexOf("", '0');
                        long uptimeMillis1 = SystemClock.uptimeMillis();
                        char c = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
                        int i47 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52;
                        byte[] bs = lookupBytesA;
                        byte b = (byte) bs[5];
                        byte b1 = (byte) bs[8];
                        Object[] os14 = new Object[1];
                        nameFromTableA(b, b1, (byte) (b1 + 4), os14);
                        o2 = ReflectionCache.resolve(i46, c, i47, 724607559, false, (String) os14[0],
                                new Class[]{String.class});
                    }
                    longValue3 = (Long) ((Method) o2).invoke(null, os13);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l27 = longValue3;
                long l28 = -276262974;
                int myUid1 = android.os.Process.myUid();
                long l29 = l27 ^ l7;
                long l30 = myUid1;
                long l31 = l28 | l30;
                long l32 = -1335 * l28 + -667 * l27 + -668 * (l29 | l31 ^ l7) + 1336 * (l28 | (l30 | l29) ^ l7)
                        + 668 * (l31 | l29) + 779017213;
                int i46 = ~(int) android.os.Process.getElapsedCpuTime();
                int i47 = (int) (l32 >> 32)
                        & -1521456522 + (0xfffbfbb7 | i46) * 494 + (~(i46 | 0xcd5bf131) | 0xbaea6ab7) * 494;
                int i48 = (int) l32 & 831205139 + (~(0x53bff35e | i) | 0x1aa624a) * -502 + ~(0xffbffffe | i7) * -502
                        + (0x53bff35e | ~(0x1ea624b | i)) * 502;
                if ((i47 & i48 | i47 ^ i48) != 0) {
                    Object[] os13 = new Object[5];
                    int[] is2 = (int[]) (os13[0] = new int[1]);
                    int[] is3 = (int[]) (os13[2] = new int[1]);
                    os13[3] = new int[1];
                    ((int[]) is3)[0] = i;
                    ((int[]) is2)[0] = i & ~0x5a | i7 & 0x5a;
                    os13[1] = null;
                    os13[4] = null;
                    Object[] os14 = os13;
                    int nextInt2 = new Random().nextInt();
                    int i49 = ~nextInt2;
                    int i50 = i2 - ~(2123318565 + (~(i49 | 0x3a12a5f5) | (~(0x2e7362df | i49) | 0xc18c1800)) * 464
                            + (0xefff7adf | nextInt2) * -464 + (~(nextInt2 | 0x3a12a5f5) | 0xc18c1800) * 464 + 16) - 1;
                    int i51 = i50 << 13;
                    int i52 = (i50 | i51) & ~(i50 & i51);
                    int i53 = i52 >>> 17;
                    int i54 = (i52 | i53) & ~(i52 & i53);
                    int i55 = i54 << 5;
                    ((int[]) os14[3])[0] = ~i54 & i55 | ~i55 & i54;
                    return os14;
                }
                Object[] os13 = new Object[5];
                int[] is2 = (int[]) (os13[0] = new int[1]);
                int[] is3 = (int[]) (os13[2] = new int[1]);
                int[] is4 = (int[]) (os13[3] = new int[1]);
                ((int[]) is3)[0] = i;
                ((int[]) is2)[0] = i;
                os13[1] = null;
                os13[4] = null;
                int i49 = -(-(-1630155341 + (~(0xf87cf17f | i7) | ~(i | 0x41c3495)) * 333
                        + (~(0xf87cf17f | i) | ~(i7 | 0x41c3495)) * 333));
                int i50 = (i2 ^ i49) + ((i2 & i49) << 1);
                int i51 = i50 << 13;
                int i52 = i51 & ~i50 | ~i51 & i50;
                int i53 = i52 >>> 17;
                int i54 = ~i52 & i53 | ~i53 & i52;
                int i55 = i54 << 5;
                ((int[]) is4)[0] = (i54 | i55) & ~(i54 & i55);
                return os13;
            }
            Throwable e1 = e;
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from the second byte table.
    private static String nameFromTableB(int i, byte b, int i1) {
        byte[] bs = lookupBytesB;
        int i2 = i1 * 3 + 4;
        int i3 = i * 2 + 1;
        int i4 = 106 - b;
        byte[] bs1 = new byte[i3];
        int i5;
        if (bs == null) {
            i4 += -i2;
            i2++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i4;
            if (++i5 == i3) {
                return new String(bs1, 0);
            }
            i4 += -bs[i2];
            i2++;
        }
    }

    // Builds a short name from the first byte table and stores it in os[0].
    private static void nameFromTableA(short s, int i, byte b, Object[] os) {
        int i1 = 100 - s;
        byte[] bs = lookupBytesA;
        int i2 = i * 3 + 4;
        byte[] bs1 = new byte[5 - b];
        int i3 = 4 - b;
        int i4 = -1;
        if (bs == null) {
            i2++;
            i1 = i3 + i1;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i2];
            i2++;
            i1 += b1;
        }
    }

    static void initTableA() {
        lookupBytesA = new byte[]{};
        lookupKeyA = 223;
    }

    static void initTableB() {
        lookupBytesB = new byte[]{};
        lookupKeyB = 218;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
