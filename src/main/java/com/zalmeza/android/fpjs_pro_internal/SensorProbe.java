package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Sensor probe with a default config that can be replaced by a custom one.
 */
public final class SensorProbe {
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int branchSeed;
    private static int branchSalt;
    private static int configSeed;
    private static int configSalt;
    private static int[] intCodes;
    private static char[] charTable;
    private static char charSeed;

    /**
     * Custom ProbeConfig that overrides default config.
     */
    private ProbeConfig config;

    private final SensorManager sensorManager;

    // ProbeConfig set by default in constructor
    private final ProbeConfig defaultConfig;

    static {
        initKeyBytes();
        branchSeed = 0;
        branchSalt = 1;
        configSeed = 0;
        configSalt = 1;
        intCodes = new int[]{};
        charTable = new char[]{};
        charSeed = '\u0205';
    }

    /**
     * Decrypts pairs of 32-bit blocks with an 18-entry round key array and stores the first
     * {@code length} chars in out[0].
     */
    private static void LoadCharData(int[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] block = new char[4];
            char[] decoded = new char[data.length * 2];
            int[] key = SensorProbe.intCodes;
            Throwable failure;
            decode: {
                if (key != null) {
                    int flow = branchSalt + 109;
                    branchSeed = flow % 128;
                    int keyLength;
                    int[] transformed;
                    if (flow % 2 != 0) {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                    } else {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                    }
                    for (int index = 0; index < keyLength; index++) {
                        int entry = key[index];
                        int mapped;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLoader.find(1359518163);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int loadOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5408;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char loadKey = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                                int loadLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 69;
                                byte zeroByte = (byte) 0;
                                method = MethodLoader.load(loadOffset, loadKey, loadLength, -659798857, false,
                                        decodeName(zeroByte, (byte) (zeroByte | 6), (byte) -1),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        transformed[index] = mapped;
                    }
                    int flowAfter = branchSeed + 25;
                    branchSalt = flowAfter % 128;
                    int parityAfter = flowAfter % 2;
                    key = transformed;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = SensorProbe.intCodes;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] sourceTransformed = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int flow = branchSeed + 87;
                        branchSalt = flow % 128;
                        int parity = flow % 2;
                        int entry = source[index];
                        int mapped;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLoader.find(1359518163);
                            if (method == null) {
                                int loadOffset = TextUtils.lastIndexOf("", '0', 0) + 5409;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char loadKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int loadLength = TextUtils.getCapsMode("", 0, 0) + 69;
                                byte zeroByte = (byte) 0;
                                method = MethodLoader.load(loadOffset, loadKey, loadLength, -659798857, false,
                                        decodeName(zeroByte, (byte) (zeroByte | 6), (byte) -1),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        sourceTransformed[index] = mapped;
                    }
                    source = sourceTransformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    if (state.index >= data.length) {
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    int flow = branchSalt + 125;
                    branchSeed = flow % 128;
                    int parity = flow % 2;
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    state.mask = (block[0] << 16) + block[1];
                    state.counter = (block[2] << 16) + block[3];
                    DecodeState.reverseArray(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        state.mask ^= roundKeys[round];
                        int mixed = DecodeState.mixByte(state.mask);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = MethodLoader.find(1641428335);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int loadOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4788;
                                char loadKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 24796);
                                int loadLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 51;
                                byte zeroByte = (byte) 0;
                                method = MethodLoader.load(loadOffset, loadKey, loadLength, -395122677, false,
                                        decodeName(zeroByte, (byte) (zeroByte | 8), (byte) -1),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break blocks;
                        }
                        state.mask = state.counter;
                        state.counter = roundResult;
                    }
                    int swap = state.mask;
                    state.mask = state.counter;
                    state.counter = swap;
                    state.counter ^= roundKeys[16];
                    state.mask ^= roundKeys[17];
                    int finalMask = state.mask;
                    int finalCounter = state.counter;
                    block[0] = (char) (state.mask >>> 16);
                    block[1] = (char) state.mask;
                    block[2] = (char) (state.counter >>> 16);
                    block[3] = (char) state.counter;
                    DecodeState.reverseArray(roundKeys);
                    decoded[state.index * 2] = block[0];
                    decoded[state.index * 2 + 1] = block[1];
                    decoded[state.index * 2 + 2] = block[2];
                    decoded[state.index * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLoader.find(-1527983471);
                        if (method == null) {
                            int loadOffset = 567 - TextUtils.lastIndexOf("", '0');
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodLoader.load(loadOffset,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), Color.rgb(0, 0, 0) + 16777274,
                                    759697397, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    int flowNext = branchSalt + 121;
                    branchSeed = flowNext % 128;
                    int parityNext = flowNext % 2;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Constructor of SensorProbe
     *
     * @param sensorManager  sensorManager
     * @param defaultConfig  ProbeConfig used by default
     */
    public SensorProbe(SensorManager sensorManager, ProbeConfig defaultConfig) {
        this.sensorManager = sensorManager;
        this.defaultConfig = defaultConfig;
    }

    /**
     * Set config and return itself
     *
     * @param config custom config for SensorProbe
     * @return SensorProbe with the custom config
     */
    public final SensorProbe setConfig(final ProbeConfig config) {
        int zero = 2 % 2;
        int flow = configSalt + 113;
        int flowSeed = configSeed = flow % 128;
        int parity = flow % 2;
        this.config = config;
        int flowNext = flowSeed + 33;
        configSalt = flowNext % 128;
        int parityNext = flowNext % 2;
        return this;
    }

    /**
     * Get result
     *
     * @return sensor result built with the custom config passed by {@link #setConfig(ProbeConfig)},
     *         or with the default config if none was set
     */
    public final SensorResult getResult() {
        ProbeConfig customConfig = this.config;
        ProbeConfig finalConfig = (customConfig == null) ? defaultConfig : customConfig;
        SensorResult result = new SensorEntries(sensorManager, finalConfig);
        return result;
    }

    /**
     * Decrypts a string that was encrypted with a pair substitution cipher over a character grid.
     *
     * @param encrypted Encrypted string representation.
     * @param length    Length of the string.
     * @param shift     Value subtracted from chars that are not looked up in the grid.
     * @param out       Receives the decrypted string at index 0.
     */
    private static void decryptString(String encrypted, int length, byte shift, Object[] out) {
        try {
            int zero = 2 % 2;
            int flow = branchSalt + 47;
            branchSeed = flow % 128;
            if (flow % 2 != 0) {
                throw null;
            }
            char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            PairDecodeState state = new PairDecodeState();
            char[] table = SensorProbe.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] transformed = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MethodLoader.find(1376324211);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int loadOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5149;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char loadKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int loadLength = 51 - TextUtils.indexOf("", '0', 0, 0);
                                byte zeroByte = (byte) 0;
                                method = MethodLoader.load(loadOffset, loadKey, loadLength, -609364201, false,
                                        decodeName(zeroByte, (byte) (zeroByte | 0x38), (byte) -1), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        transformed[index] = mapped;
                    }
                    table = transformed;
                }
                char seed = charSeed;
                char gridSize;
                try {
                    Object[] args = {(int) seed};
                    Object method = MethodLoader.find(1376324211);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int loadOffset = 5151 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char loadKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int loadLength = TextUtils.lastIndexOf("", '0') + 53;
                        byte zeroByte = (byte) 0;
                        method = MethodLoader.load(loadOffset, loadKey, loadLength, -609364201, false,
                                decodeName(zeroByte, (byte) (zeroByte | 0x38), (byte) -1),
                                new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        int flowPair = branchSalt + 105;
                        branchSeed = flowPair % 128;
                        pair: {
                            if (flowPair % 2 != 0) {
                                state.first = chars[state.index];
                                state.second = chars[state.index];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            } else {
                                state.first = chars[state.index];
                                state.second = chars[state.index + 1];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLoader.find(1587243064);
                                if (method == null) {
                                    int loadOffset = TextUtils.getOffsetAfter("", 0) + 6408;
                                    char loadKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41548);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int loadLength = 52
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    String name = decodeName(zeroByte, zeroCopy, (byte) (zeroCopy - 1));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = MethodLoader.load(loadOffset, loadKey, loadLength, -683690660, false, name, types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            if (column == state.secondColumn) {
                                int flowColumn = branchSalt + 63;
                                branchSeed = flowColumn % 128;
                                int parityColumn = flowColumn % 2;
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLoader.find(674328096);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int loadOffset = 3873 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        char loadKey = (char) (KeyEvent.keyCodeFromString("") + 27766);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int loadLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51;
                                        String name = decodeName((byte) 0, (byte) -keyBytes[2], (byte) -1);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = MethodLoader.load(loadOffset, loadKey, loadLength, -1584024764, false, name, types);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[shiftedIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up entries reflectively through the context and compares each parsed entry with two
     * expected objects. Returns four slots: the status in slots 0 and 2, null in slot 1 and a
     * mixed hash in slot 3.
     */
    public static Object[] resolveReflective(Context context, int value, int salt) {
        if (context == null) {
            Object[] result = new Object[4];
            int[] first = (int[]) (result[0] = new int[1]);
            int[] third = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            third[0] = value;
            first[0] = value;
            result[1] = null;
            int notMask = ~(0x3ea4d4a8 | value);
            int base = -695094824 + (0x132844 | notMask) * -814 + (notMask | (~(~value | 0xc5c8c31b) | 0x480c008)) * 407
                    + (~(value | 0x3a373ce4) | (~(0xc15b2b57 | value) | 0x480c008)) * 407;
            int globalSeed = ProbeConfig.getSeed();
            int scaledBase = -(-(base * -1343));
            int doubledBase = (scaledBase << 1) - scaledBase;
            int notSeed = ~globalSeed;
            int seedTerm = -(-((notSeed & base | base ^ notSeed) * 672));
            int notSeedCopy = ~globalSeed;
            int seedMask = ~(0xffffffff ^ notSeedCopy | notSeedCopy);
            int notUnion = ~(globalSeed & base | base ^ globalSeed);
            int partial = (doubledBase ^ seedTerm) + ((seedTerm & doubledBase) << 1) + (notUnion & seedMask | seedMask ^ notUnion) * -672;
            int notBase = ~base;
            int bothSet = ~(notBase & notSeedCopy | notBase ^ notSeedCopy);
            int baseCopy = ~~base;
            int baseTerm = (bothSet & baseCopy | bothSet ^ baseCopy) * 672;
            int mixed = (partial & baseTerm) + (baseTerm | partial);
            int globalSeedAgain = ProbeConfig.getSeed();
            int notMixed = ~mixed;
            int notSalt = ~salt;
            int mixedAndSalt = ~(notMixed & notSalt | notMixed ^ notSalt);
            int saltOnly = ~(notSalt & globalSeedAgain | notSalt ^ globalSeedAgain);
            int saltSum = mixed * -167 - ~(salt * -167) - 1 - ~((mixedAndSalt & saltOnly | mixedAndSalt ^ saltOnly) * 336) - 1;
            int neitherSalt = ~(mixed ^ salt | mixed & salt);
            int neitherSeed = ~(mixed ^ globalSeedAgain | mixed & globalSeedAgain);
            int neitherTerm = -(-((neitherSalt & neitherSeed | neitherSalt ^ neitherSeed) * -168));
            int notSeedAgain = ~globalSeedAgain;
            int combined = ((saltSum | neitherTerm) << 1) - (saltSum ^ neitherTerm) + (~(notSeedAgain & mixed | notSeedAgain ^ mixed) | ~salt) * 168;
            int shiftedLeft = combined << 13;
            int xorLeft = shiftedLeft & ~combined | ~shiftedLeft & combined;
            int shiftedRight = xorLeft >>> 17;
            int xorRight = (xorLeft | shiftedRight) & ~(xorLeft & shiftedRight);
            int shiftedFinal = xorRight << 5;
            ((int[]) result[3])[0] = ~xorRight & shiftedFinal | ~shiftedFinal & xorRight;
            return result;
        }
        try {
            lookup: {
                int valueComplement;
                Object[] expected;
                String firstArgument;
                int notValue;
                Throwable failure;
                try {
                    int[] data = {};
                    int offset = -TextUtils.lastIndexOf("", '0');
                    int scaled = offset * 398;
                    int notOffset = ~offset;
                    notValue = ~value;
                    int both = ~(notOffset ^ notValue | notOffset & notValue);
                    int notOffsetCopy = ~offset;
                    int offsetBits = ~(notOffsetCopy ^ 0x25 | notOffsetCopy & 0x25);
                    int union = both ^ offsetBits | both & offsetBits;
                    valueComplement = ~value;
                    int valueBits = ~(valueComplement ^ 0x25 | valueComplement & 0x25);
                    int partial = (scaled & ~0x393b) + (scaled | 0xffffc6c4) - ~((union ^ valueBits | union & valueBits) * -397) - 1;
                    int offsetTerm = ~(notOffset ^ 0x25 | notOffset & 0x25) * -397;
                    int sum = (partial ^ offsetTerm) + ((offsetTerm & partial) << 1);
                    int valueMask = ~(notOffsetCopy ^ 0x25 | notOffsetCopy & 0x25) | value;
                    int constantBits = ~(~0x25 & offset | 0xffffffda ^ offset);
                    int maskTerm = -(-((valueMask & constantBits | valueMask ^ constantBits) * 397));
                    Object[] decoded = new Object[1];
                    LoadCharData(data, (sum & maskTerm) + (maskTerm | sum), decoded);
                    expected = (Object[]) Array.newInstance(Class.forName((String) decoded[0]), 2);
                    int[] emptyData = {};
                    int nameLength = 31 - TextUtils.indexOf("", "", 0, 0);
                    Object[] decodedArgument = new Object[1];
                    LoadCharData(emptyData, nameLength, decodedArgument);
                    firstArgument = (String) decodedArgument[0];
                } catch (Throwable error) {
                    failure = error;
                    break lookup;
                }
                Object firstExpected;
                try {
                    Object[] args = {firstArgument};
                    int[] data = {};
                    int slop = -(-(ViewConfiguration.getWindowTouchSlop() >> 8));
                    Object[] decoded = new Object[1];
                    LoadCharData(data, ((slop | 0x26) << 1) - (slop ^ 0x26), decoded);
                    firstExpected = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                String secondArgument;
                try {
                    expected[0] = firstExpected;
                    int axis = -MotionEvent.axisFromString("");
                    int scaled = axis * 495;
                    int shifted = (scaled & ~0x39c5) + (scaled | 0xffffc63a);
                    int axisTerm = (axis ^ 0xffffffe1 | axis & ~0x1e) * -988;
                    int sum = (shifted & axisTerm) + (axisTerm | shifted);
                    int notAxis = ~axis;
                    int notAxisBits = notAxis ^ 0x1e | notAxis & 0x1e;
                    int valueTerm = -(-((notAxisBits ^ notValue | notAxisBits & notValue) * 494));
                    int partial = (sum ^ valueTerm) + ((valueTerm & sum) << 1);
                    int maskUnion = ~(notAxis & ~0x1e | notAxis ^ 0xffffffe1) | ~(notValue ^ 0x1e | notValue & 0x1e);
                    int notBoth = ~(axis | 0x1e);
                    int maskTerm = (notBoth & maskUnion | maskUnion ^ notBoth) * 494;
                    byte shift = (byte) (5 - android.os.Process.getGidForName(""));
                    Object[] decoded = new Object[1];
                    decryptString("",
                            ((partial | maskTerm) << 1) - (partial ^ maskTerm), shift, decoded);
                    secondArgument = (String) decoded[0];
                } catch (Throwable error) {
                    failure = error;
                    break lookup;
                }
                Object secondExpected;
                try {
                    Object[] args = {secondArgument};
                    int[] data = {};
                    float minVolume = AudioTrack.getMinVolume();
                    int volumeSign = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    LoadCharData(data, (volumeSign & 0x26) + (volumeSign | 0x26), decoded);
                    secondExpected = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    expected[1] = secondExpected;
                } catch (Throwable error) {
                    failure = error;
                    break lookup;
                }
                Object service;
                try {
                    int[] data = {};
                    int tapShift = -(ViewConfiguration.getTapTimeout() >> 16);
                    int globalSeed = ProbeConfig.getSeed();
                    int notTap = ~tapShift;
                    int partial = tapShift * 592 - 13570 - ~-(-(~(notTap | 0x17) * -1182)) - 1;
                    int notTapCopy = ~tapShift;
                    int tapBits = notTapCopy ^ 0xffffffe8 | notTapCopy & ~0x17;
                    int notSeed = ~globalSeed;
                    int seedTerm = (~(tapBits ^ notSeed | notSeed & tapBits) | ~(tapShift ^ 0x17 | tapShift & 0x17)) * -591;
                    int seedUnion = globalSeed | notTap;
                    Object[] decoded = new Object[1];
                    LoadCharData(data, (partial ^ seedTerm) + ((seedTerm & partial) << 1) - ~((seedUnion & ~0x17 | seedUnion ^ 0xffffffe8) * 591) - 1, decoded);
                    Class<?> type = Class.forName((String) decoded[0]);
                    int positionType = -(-ExpandableListView.getPackedPositionType(0L));
                    int alpha = -Color.alpha(0);
                    Object[] decodedName = new Object[1];
                    decryptString("", (positionType ^ 0x11) + ((positionType & 0x11) << 1),
                            (byte) ((alpha ^ 0x29) + ((alpha & 0x29) << 1)), decodedName);
                    service = type.getMethod((String) decodedName[0], null).invoke(context, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Object name;
                try {
                    int[] data = {};
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    int globalSeed = ProbeConfig.getSeed();
                    int scaled = -(-(threadPriority * -712));
                    int notSeed = ~globalSeed;
                    int seedBits = ~(0xffffffeb ^ notSeed | notSeed & ~0x14);
                    int priorityBits = ~(0xffffffeb ^ threadPriority | ~0x14 & threadPriority);
                    int union = seedBits ^ priorityBits | seedBits & priorityBits;
                    int notPriority = ~threadPriority;
                    int notPriorityBits = notPriority ^ 0x14 | notPriority & 0x14;
                    int neither = ~(notPriorityBits ^ globalSeed | notPriorityBits & globalSeed);
                    int partial = (0x37c8 & scaled) + (scaled | 0x37c8) - ~-(-((union ^ neither | union & neither) * -713)) - 1;
                    int notPriorityBitsCopy = notPriority ^ 0x14 | notPriority & 0x14;
                    int seedTerm = -(-(~(notPriorityBitsCopy & globalSeed | notPriorityBitsCopy ^ globalSeed) * 1426));
                    int sum = (partial ^ seedTerm) + ((partial & seedTerm) << 1);
                    int priorityTerm = -(-(~(notPriority | ~globalSeed) * 713));
                    int reduced = (sum & priorityTerm) + (priorityTerm | sum) >> 6;
                    int valueMask = 0xffffffe8 | notValue;
                    int notReduced = ~reduced;
                    int reducedBits = 0xffffffe8 ^ reduced | reduced & ~0x17;
                    Object[] decoded = new Object[1];
                    LoadCharData(data, reduced * -129 + 3013 - ~(~(valueMask ^ reduced | valueMask & reduced) * 130) - 1
                            - ~-(-(~(0xffffffe8 ^ reduced | ~0x17 & reduced) * -260)) - 1
                            + (~(reducedBits & value | reducedBits ^ value) | ~(notReduced ^ 0x17 | notReduced & 0x17)) * 130, decoded);
                    Class<?> type = Class.forName((String) decoded[0]);
                    int nameLength = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int nanosSign = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] decodedName = new Object[1];
                    decryptString("", nameLength, (byte) (((nanosSign | 0x19) << 1) - (nanosSign ^ 0x19)), decodedName);
                    name = type.getMethod((String) decodedName[0], null).invoke(context, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Object info;
                try {
                    Object[] args = new Object[2];
                    args[1] = 64;
                    args[0] = name;
                    int fadeShift = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int scaled = fadeShift * -963 + 30881;
                    int notFade = ~fadeShift;
                    int valueBits = ~(0xffffffde ^ value | ~0x21 & value);
                    int valueTerm = -(-((notFade ^ valueBits | notFade & valueBits) * -964));
                    int partial = ((scaled | valueTerm) << 1) - (scaled ^ valueTerm);
                    int complementBits = ~(~0x21 & valueComplement | 0xffffffde ^ valueComplement);
                    int fadeBits = ~(0xffffffde ^ fadeShift | fadeShift & ~0x21);
                    int fadeTerm = (fadeBits & complementBits | complementBits ^ fadeBits) * -964;
                    int typeLength = (partial & fadeTerm) + (fadeTerm | partial);
                    int tapShift = -(ViewConfiguration.getTapTimeout() >> 16);
                    int tapScaled = tapShift * 284;
                    int tapOffset = (tapScaled & ~0x28c1) + (tapScaled | 0xffffd73e);
                    int notTap = ~tapShift;
                    int tapBits = ~(notTap ^ 0x25 | notTap & 0x25);
                    int neither = ~(notTap | value);
                    int unionTerm = (tapBits ^ neither | neither & tapBits) * -283;
                    int tapSum = ((tapOffset | unionTerm) << 1) - (unionTerm ^ tapOffset);
                    int constantTerm = ~(0xffffffda ^ tapShift | ~0x25 & tapShift) * 283;
                    int tapTotal = (tapSum & constantTerm) + (tapSum | constantTerm);
                    int notTapCopy = ~tapShift;
                    int notTapBits = notTapCopy & ~0x25 | notTapCopy ^ 0xffffffda;
                    int maskedValueTerm = -(-(~(notTapBits & value | notTapBits ^ value) * 283));
                    Object[] decodedType = new Object[1];
                    decryptString("",
                            typeLength, (byte) ((tapTotal ^ maskedValueTerm) + ((tapTotal & maskedValueTerm) << 1)), decodedType);
                    Class<?> type = Class.forName((String) decodedType[0]);
                    int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                    int indexOffset = -TextUtils.lastIndexOf("", '0', 0, 0);
                    int indexScaled = indexOffset * -391;
                    int notIndexBits = ~(0xffffff82 | indexOffset);
                    int valueUnion = value ^ 0x7d | value & 0x7d;
                    int notValueUnion = ~valueUnion;
                    int indexSum = (indexScaled & ~0x5f36) + (indexScaled | 0xffffa0c9) + (notIndexBits ^ notValueUnion | notValueUnion & notIndexBits) * -196
                            - ~-(-((indexOffset ^ 0x7d | indexOffset & 0x7d) * 392)) - 1;
                    int notIndex = ~indexOffset;
                    int indexBits = ~(notIndex & ~0x7d | notIndex ^ 0xffffff82);
                    int notValueUnionCopy = ~valueUnion;
                    int indexTerm = (notValueUnionCopy & indexBits | indexBits ^ notValueUnionCopy) * 196;
                    Object[] decodedName = new Object[1];
                    decryptString("", nameLength, (byte) (((indexSum | indexTerm) << 1) - (indexTerm ^ indexSum)), decodedName);
                    info = type.getMethod((String) decodedName[0], String.class, int.class).invoke(service, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Object[] entries;
                int entryCount;
                int entryIndex;
                try {
                    int jumpShift = ViewConfiguration.getJumpTapTimeout() >> 16;
                    int globalSeed = ProbeConfig.getSeed();
                    int notSeed = ~globalSeed;
                    int seedBits = ~(notSeed & ~0x1e | 0xffffffe1 ^ notSeed);
                    int jumpBits = jumpShift ^ 0x1e | jumpShift & 0x1e;
                    int neither = ~(jumpBits & globalSeed | jumpBits ^ globalSeed);
                    int jumpMask = ~0x1e & jumpShift | 0xffffffe1 ^ jumpShift;
                    int notJump = ~jumpShift;
                    int notSeedCopy = ~globalSeed;
                    int bothOrNeither = ~(jumpShift & globalSeed | jumpShift ^ globalSeed) | ~(notJump & notSeedCopy | notJump ^ notSeedCopy);
                    int seedConstant = ~(globalSeed & 0x1e | globalSeed ^ 0x1e);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte shift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62);
                    Object[] decodedType = new Object[1];
                    decryptString("",
                            jumpShift * -830 + 24960 + (seedBits & neither | seedBits ^ neither) * -831
                            + ~(jumpMask & globalSeed | jumpMask ^ globalSeed) * -1662 - ~-(-((bothOrNeither & seedConstant | bothOrNeither ^ seedConstant) * 831)) - 1,
                            shift, decodedType);
                    Class<?> type = Class.forName((String) decodedType[0]);
                    int[] data = {};
                    int edgeShift = -(-(ViewConfiguration.getEdgeSlop() >> 16));
                    Object[] decodedField = new Object[1];
                    LoadCharData(data, (edgeShift ^ 0xa) + ((edgeShift & 0xa) << 1), decodedField);
                    entries = (Object[]) type.getField((String) decodedField[0]).get(info);
                    entryCount = entries.length;
                    entryIndex = 0;
                } catch (Throwable error) {
                    failure = error;
                    break lookup;
                }
                entryLoop: while (true) {
                    Object entry;
                    String factoryType;
                    try {
                        if (entryIndex >= entryCount) {
                            break;
                        }
                        entry = entries[entryIndex];
                        int[] data = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int zoomSign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                        int scaled = zoomSign * 980;
                        int offset = (scaled ^ 0xfffff0b8) + ((scaled & ~0xf47) << 1);
                        int valueTerm = -(-(~(~4 & notValue | 0xfffffffb ^ notValue) * 979));
                        int partial = ((offset | valueTerm) << 1) - (valueTerm ^ offset);
                        int unionTerm = (zoomSign ^ value | zoomSign & value) * -979;
                        int notMasked = ~(0xfffffffb | value);
                        int neither = ~(zoomSign | valueComplement);
                        Object[] decoded = new Object[1];
                        LoadCharData(data, ((partial | unionTerm) << 1) - (unionTerm ^ partial) - ~((neither & notMasked | notMasked ^ neither) * 979) - 1, decoded);
                        factoryType = (String) decoded[0];
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    Object factory;
                    try {
                        Object[] args = {factoryType};
                        int indexOf = TextUtils.indexOf("", '0');
                        int globalSeed = ProbeConfig.getSeed();
                        int scaled = indexOf * 398 - 15048;
                        int notIndex = ~indexOf;
                        int notSeed = ~globalSeed;
                        int notIndexCopy = ~indexOf;
                        int indexBits = ~(notIndexCopy ^ 0x26 | notIndexCopy & 0x26);
                        int indexUnion = ~(notIndex ^ notSeed | notSeed & notIndex) | indexBits;
                        int notSeedCopy = ~globalSeed;
                        int seedBits = ~(notSeedCopy ^ 0x26 | notSeedCopy & 0x26);
                        int unionTerm = -(-((indexUnion ^ seedBits | indexUnion & seedBits) * -397));
                        int partial = (scaled ^ unionTerm) + ((unionTerm & scaled) << 1);
                        int indexTerm = -(-(indexBits * -397));
                        int sum = (partial & indexTerm) + (indexTerm | partial);
                        int seedUnion = globalSeed ^ indexBits | globalSeed & indexBits;
                        int constantBits = ~(~0x26 & indexOf | 0xffffffd9 ^ indexOf);
                        int seedTerm = -(-((seedUnion & constantBits | seedUnion ^ constantBits) * 397));
                        int mode = -(-View.MeasureSpec.getMode(0));
                        Object[] decodedType = new Object[1];
                        decryptString("",
                                (sum ^ seedTerm) + ((seedTerm & sum) << 1), (byte) (((mode | 0x3e) << 1) - (mode ^ 0x3e)), decodedType);
                        Class<?> type = Class.forName((String) decodedType[0]);
                        int tidShift = -(-(android.os.Process.myTid() >> 22));
                        int emptyIndex = -TextUtils.indexOf("", "", 0);
                        Object[] decodedName = new Object[1];
                        decryptString("", (tidShift & 0xb) + (tidShift | 0xb),
                                (byte) ((emptyIndex & 0x12) + (emptyIndex | 0x12)), decodedName);
                        factory = type.getMethod((String) decodedName[0], String.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    byte[] bytes;
                    try {
                        int[] data = {};
                        int threadPriority = android.os.Process.getThreadPriority(0);
                        int scaled = 11380 + threadPriority * 569;
                        int notPriority = ~threadPriority;
                        int priorityBits = ~(0xffffffeb ^ notPriority | ~0x14 & notPriority);
                        int complementBits = ~(0xffffffeb ^ valueComplement | ~0x14 & valueComplement);
                        int union = priorityBits ^ complementBits | complementBits & priorityBits;
                        int neither = ~(notPriority & valueComplement | notPriority ^ valueComplement);
                        int unionTerm = (neither & union | union ^ neither) * -1136;
                        int partial = (scaled ^ unionTerm) + ((unionTerm & scaled) << 1);
                        int valueBits = ~(0xffffffeb ^ value | ~0x14 & value);
                        int notPriorityCopy = ~threadPriority;
                        int neitherValue = ~(notPriorityCopy | value);
                        int valueUnion = valueBits ^ neitherValue | valueBits & neitherValue;
                        int notValueMask = notValue | 0x14;
                        int neitherPriority = ~(notValueMask ^ threadPriority | notValueMask & threadPriority);
                        int valueTerm = -(-((valueUnion ^ neitherPriority | neitherPriority & valueUnion) * -568));
                        int notMaskCopy = ~notValueMask;
                        int neitherNot = ~(threadPriority & notValue | notValue ^ threadPriority);
                        int maskUnion = notMaskCopy & neitherNot | notMaskCopy ^ neitherNot;
                        int allClear = ~(notPriorityCopy | 0xffffffeb | value);
                        Object[] decodedType = new Object[1];
                        LoadCharData(data, 28 - ((partial ^ valueTerm) + ((valueTerm & partial) << 1) + (maskUnion & allClear | maskUnion ^ allClear) * 568 >> 6), decodedType);
                        Class<?> type = Class.forName((String) decodedType[0]);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11;
                        int rgb = Color.rgb(0, 0, 0);
                        int globalSeed = ProbeConfig.getSeed();
                        int rgbScaled = rgb * -589;
                        int rgbOffset = (rgbScaled ^ 0x4f003c06) + ((rgbScaled & 0x4f003c06) << 1);
                        int notSeed = ~globalSeed;
                        int seedBits = ~(0xfeffffe5 ^ notSeed | 0xfeffffe5 & notSeed);
                        int rgbMask = 0xfeffffe5 ^ rgb | 0xfeffffe5 & rgb;
                        int notRgbMask = ~rgbMask;
                        int seedUnion = seedBits ^ notRgbMask | notRgbMask & seedBits;
                        int neitherRgb = ~(notSeed ^ rgb | notSeed & rgb);
                        int combined = seedUnion & neitherRgb | seedUnion ^ neitherRgb;
                        int notRgb = ~rgb;
                        int notRgbBits = notRgb ^ 0x100001a | notRgb & 0x100001a;
                        int neitherSeed = ~(notRgbBits ^ globalSeed | notRgbBits & globalSeed);
                        int combinedTerm = -(-((combined ^ neitherSeed | combined & neitherSeed) * 590));
                        int notSeedCopy = ~globalSeed;
                        int seedBitsCopy = ~(0xfeffffe5 ^ notSeedCopy | 0xfeffffe5 & notSeedCopy);
                        int notRgbMaskCopy = ~rgbMask;
                        int seedUnionCopy = seedBitsCopy ^ notRgbMaskCopy | notRgbMaskCopy & seedBitsCopy;
                        int neitherRgbCopy = ~(notSeedCopy ^ rgb | rgb & notSeedCopy);
                        int rgbSum = (rgbOffset ^ combinedTerm) + ((rgbOffset & combinedTerm) << 1) - ~-(-((seedUnionCopy & neitherRgbCopy | seedUnionCopy ^ neitherRgbCopy) * -1180)) - 1;
                        int notBoth = ~(notRgb ^ notSeedCopy | notRgb & notSeedCopy);
                        int seedConstant = ~(notSeedCopy & 0x100001a | notSeedCopy ^ 0x100001a);
                        int constantTerm = -(-((notBoth & seedConstant | notBoth ^ seedConstant) * 590));
                        Object[] decodedName = new Object[1];
                        decryptString("", nameLength, (byte) ((rgbSum & constantTerm) + (constantTerm | rgbSum)), decodedName);
                        bytes = (byte[]) type.getMethod((String) decodedName[0], null).invoke(entry, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ByteArrayInputStream stream;
                    Throwable loopFailure;
                    try {
                        stream = new ByteArrayInputStream(bytes);
                    } catch (Throwable error) {
                        loopFailure = error;
                        break;
                    }
                    Object parsed;
                    try {
                        Object[] args = {stream};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int cpuSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                        int globalSeed = ProbeConfig.getSeed();
                        int notCpu = ~cpuSign;
                        int notSeed = ~globalSeed;
                        int neither = ~(notSeed & notCpu | notCpu ^ notSeed);
                        int cpuBits = ~(notCpu | 0x24);
                        int union = cpuBits & neither | neither ^ cpuBits;
                        int notSeedCopy = ~globalSeed;
                        int seedBits = ~(notSeedCopy & 0x24 | notSeedCopy ^ 0x24);
                        int partial = cpuSign * 398 - 14256 + (union & seedBits | union ^ seedBits) * -397;
                        int notCpuCopy = ~cpuSign;
                        int cpuConstant = ~(notCpuCopy & 0x24 | notCpuCopy ^ 0x24);
                        int cpuTerm = cpuConstant * -397;
                        int sum = (partial ^ cpuTerm) + ((partial & cpuTerm) << 1);
                        int seedUnion = globalSeed & cpuConstant | globalSeed ^ cpuConstant;
                        int cpuMask = ~(cpuSign | 0xffffffdb);
                        int maskTerm = (cpuMask & seedUnion | seedUnion ^ cpuMask) * 397;
                        byte shift = (byte) (60 - ~-TextUtils.indexOf("", '0', 0, 0));
                        Object[] decodedType = new Object[1];
                        decryptString("",
                                (sum ^ maskTerm) + ((maskTerm & sum) << 1), shift, decodedType);
                        Class<?> type = Class.forName((String) decodedType[0]);
                        int emptyIndex = -(-TextUtils.indexOf("", "", 0, 0));
                        int nameLength = (emptyIndex & 0x13) + (emptyIndex | 0x13);
                        int size = View.MeasureSpec.getSize(0);
                        int notSize = ~size;
                        int sizeBits = ~(notSize | 0x76);
                        int notSizeCopy = ~size;
                        int neitherValue = ~(notSizeCopy ^ value | notSizeCopy & value);
                        int neitherValueCopy = ~(notSizeCopy ^ value | notSizeCopy & value);
                        int valueMask = ~(0xffffff89 | value);
                        int partialSize = size * 141 - 16402 + (sizeBits ^ neitherValue | sizeBits & neitherValue) * -280 + (neitherValueCopy ^ valueMask | neitherValueCopy & valueMask) * 140;
                        int sizeMask = notSizeCopy | 0xffffff89;
                        int neitherMask = ~(sizeMask & value | sizeMask ^ value);
                        int complementUnion = notSize & valueComplement | notSize ^ valueComplement;
                        int complementBits = ~(complementUnion & 0x76 | complementUnion ^ 0x76);
                        int bitsUnion = complementBits & neitherMask | neitherMask ^ complementBits;
                        int complementMask = ~0x76 & valueComplement | 0xffffff89 ^ valueComplement;
                        int neitherSize = ~(size & complementMask | complementMask ^ size);
                        int sizeTerm = -(-((neitherSize & bitsUnion | bitsUnion ^ neitherSize) * 140));
                        Object[] decodedName = new Object[1];
                        decryptString("", nameLength,
                                (byte) ((partialSize ^ sizeTerm) + ((sizeTerm & partialSize) << 1)), decodedName);
                        parsed = type.getMethod((String) decodedName[0], InputStream.class).invoke(factory, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int expectedIndex;
                    try {
                        int expectedCount = expected.length;
                        expectedIndex = 0;
                    } catch (Throwable error) {
                        loopFailure = error;
                        break;
                    }
                    while (true) {
                        Object candidate;
                        try {
                            if (expectedIndex >= 2) {
                                entryIndex++;
                                continue entryLoop;
                            }
                            candidate = expected[expectedIndex];
                        } catch (Throwable error) {
                            loopFailure = error;
                            break;
                        }
                        Object actual;
                        try {
                            int[] data = {};
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int realtimeSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            Object[] decodedType = new Object[1];
                            LoadCharData(data, (realtimeSign & 0x23) + (realtimeSign | 0x23), decodedType);
                            Class<?> type = Class.forName((String) decodedType[0]);
                            int repeatShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            int scaled = repeatShift * 85;
                            int notRepeat = ~repeatShift;
                            int repeatBits = ~(notRepeat & ~0x17 | notRepeat ^ 0xffffffe8);
                            int notRepeatCopy = ~repeatShift;
                            int neither = ~(notRepeatCopy ^ notValue | notRepeatCopy & notValue);
                            int union = repeatBits ^ neither | repeatBits & neither | ~(0xffffffe8 ^ notValue | ~0x17 & notValue);
                            int repeatUnion = repeatShift ^ 0x17 | repeatShift & 0x17;
                            int neitherValue = ~(repeatUnion | value);
                            int partial = ((scaled | 0x7a3) << 1) - (scaled ^ 0x7a3) + (union ^ neitherValue | neitherValue & union) * -84;
                            int valueUnion = ~(0xffffffe8 ^ value | ~0x17 & value) | repeatShift;
                            int notValueBits = ~(notValue | 0x17);
                            int unionTerm = (valueUnion & notValueBits | valueUnion ^ notValueBits) * -84;
                            int sum = (partial ^ unionTerm) + ((unionTerm & partial) << 1);
                            int constantTerm = -(-((~(notValue ^ 0x17 | notValue & 0x17) | ~repeatUnion) * 84));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            byte shift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 116);
                            Object[] decodedName = new Object[1];
                            decryptString("",
                                    (sum & constantTerm) + (constantTerm | sum), shift, decodedName);
                            actual = type.getMethod((String) decodedName[0], null).invoke(parsed, null);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        mismatch: {
                            int[] hashSlot;
                            Object[] result;
                            try {
                                if (!candidate.equals(actual)) {
                                    break mismatch;
                                }
                                result = new Object[4];
                                int[] first = (int[]) (result[0] = new int[1]);
                                int[] third = (int[]) (result[2] = new int[1]);
                                hashSlot = (int[]) (result[3] = new int[1]);
                                third[0] = value;
                                first[0] = value ^ 1;
                                result[1] = null;
                            } catch (Throwable error) {
                                loopFailure = error;
                                break;
                            }
                            int base = -(-(~(value | 0x72febb5d) * 420 - 1179002256 + (~(0x72febb5d | valueComplement) | 0xdc120d) * 420
                                    + 16));
                            int mixed = (salt & base) + (base | salt);
                            int shiftedLeft = mixed << 13;
                            int xorLeft = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
                            int shiftedRight = xorLeft >>> 17;
                            int xorRight = (xorLeft | shiftedRight) & ~(xorLeft & shiftedRight);
                            int shiftedFinal = xorRight << 5;
                            hashSlot[0] = ~xorRight & shiftedFinal | ~shiftedFinal & xorRight;
                            return result;
                        }
                        expectedIndex = ((expectedIndex | 0xffffffe2) << 1) - (expectedIndex ^ 0xffffffe2) + 31;
                    }
                    break;
                }
            }
        } catch (Throwable ignored) {}
        Object[] result = new Object[4];
        int[] first = (int[]) (result[0] = new int[1]);
        int[] third = (int[]) (result[2] = new int[1]);
        result[3] = new int[1];
        third[0] = value;
        first[0] = value;
        result[1] = null;
        int base = (~(0xf2f2d37e | value) | 0x4010880) * -283 - 436177140 + ~(value | 0xf6f3dbfe) * 283;
        int globalSeed = ProbeConfig.getSeed();
        int scaledBase = base * -1975;
        int scaledSalt = salt * 989;
        int notBase = ~base;
        int baseUnion = notBase & salt | notBase ^ salt;
        int notSalt = ~salt;
        int neither = ~(notSalt & base | notSalt ^ base);
        int notSeed = ~globalSeed;
        int baseSeed = ~(base | notSeed);
        int partial = ((scaledBase | scaledSalt) << 1) - (scaledBase ^ scaledSalt) - ~-(-((~baseUnion | globalSeed) * 988)) - 1 + (baseSeed & neither | neither ^ baseSeed) * -1976;
        int notUnion = ~baseUnion;
        int notSaltCopy = ~salt;
        int saltSeed = ~(globalSeed & notSaltCopy | notSaltCopy ^ globalSeed);
        int combined = saltSeed & notUnion | notUnion ^ saltSeed;
        int seedSalt = ~(notSeed ^ salt | notSeed & salt);
        int combinedTerm = (combined & seedSalt | combined ^ seedSalt) * 988;
        int mixed = (partial ^ combinedTerm) + ((combinedTerm & partial) << 1);
        int shiftedLeft = mixed << 13;
        int xorLeft = shiftedLeft & ~mixed | ~shiftedLeft & mixed;
        int shiftedRight = xorLeft >>> 17;
        int xorRight = (xorLeft | shiftedRight) & ~(xorLeft & shiftedRight);
        int shiftedFinal = xorRight << 5;
        ((int[]) result[3])[0] = (xorRight | shiftedFinal) & ~(xorRight & shiftedFinal);
        return result;
    }

    /**
     * Builds a byte string of {@code length * 2 + 1} bytes from running differences in the key bytes.
     */
    private static String decodeName(int length, int start, int offset) {
        int current = 122 - start;
        int position = offset + 4;
        byte[] key = keyBytes;
        int size = length * 2 + 1;
        byte[] decoded = new byte[size];
        int index;
        if (key == null) {
            current = size + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            position++;
            if (++index == size) {
                return new String(decoded, 0);
            }
            current += -key[position];
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 12;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
