/*
 * Holds eight data providers and turns their data into payload objects on request. Each simple
 * getter calls one provider and wraps the result in a new payload. getPayloadO, M, Q, J, U and V
 * instead pass this object to the static dispatch method with a fixed key pair and four
 * NoiseSource draws. dispatch then chooses which provider to call and which payload to build.
 * Providers are called again on every request, so this class caches nothing.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ServiceLocator {
    /**
     * Feeds three payloads: getTimeout for IntPayload, getName for CpuTimePayload and getConfig
     * for ConfigPayload.
     */
    private final ConfigProvider configProvider;
    private final ItemsProvider itemsProvider;
    private final CameraInfoSource itemSource;
    /**
     * getValue feeds getPayloadT, and getText feeds the default branch of dispatch.
     */
    private final NamedValue namedValue;
    private static int stateA = 0;
    private static int stateB = 1;
    private final TimeSource timeSource;
    private final ItemProvider clock;
    /**
     * getData feeds the StringDecoder built in dispatch, and getId feeds getTextPayload.
     */
    private final TokenSource tokenSource;
    private final TokenProvider tokenProvider;

    // Builds one payload; which one is derived from the key and noise arguments.
    public static Object dispatch(int key, int salt, int noiseA, int noiseB, Object[] args, int noiseC, int noiseD) {
        // The complements of salt and key enter the mixed terms i8 and i9. Every argument,
        // including each noise value, therefore takes part in computing branch. All products and
        // sums wrap in 32-bit int arithmetic.
        int i6 = ~salt;
        int i7 = ~key;
        int i8 = ~noiseA | i7;
        int i9 = ~(noiseA | i7);
        int i10 = key + salt + noiseD + -714989572 * noiseC + 1142003473 * noiseB;
        int i11 = i10 * i10;
        int i12 = key * -1158907614 + 1427560840 + salt * -1158905656 + i6 * 979 + i8 * -979 + i9 * 979
                + noiseD * -1158906635 + noiseC * 1387703340 + noiseB * 1202573125 + i11 * -451215360;
        int branch = -190873766 * key - 1983905792 + 1136689320 * salt + i6 * -1483702105 + 1483702105 * i8
                + -1483702105 * i9 + -1674575872 * noiseD + -1891631104 * noiseC + -1355808768 * noiseB
                + -1882259456 * i11 + i12 * i12 * -310837248;
        Object result;
        // Every case casts args[0] to ServiceLocator, so args must hold one at index 0. Any branch
        // value other than 1 to 5 falls to default.
        switch (branch) {
            case 1:
                result = createDeviceInfoPayload(args);
                break;
            case 2: {
                // Wraps timeSource.getStart() in a LongValueWrapper.
                ServiceLocator serviceLocator = (ServiceLocator) args[0];
                int i2 = 2 % 2;
                result = new LongValueWrapper(serviceLocator.timeSource.getStart());
                NoiseSource.next();
                System.identityHashCode(serviceLocator);
                break;
            }
            case 3:
                result = createCpuTimePayload(args);
                break;
            case 4: {
                ServiceLocator serviceLocator = (ServiceLocator) args[0];
                int i2 = 2 % 2;
                result = new ObfuscatedStringProvider(serviceLocator.tokenProvider.getToken());
                int i3 = stateB + 101;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                break;
            }
            case 5: {
                ServiceLocator serviceLocator = (ServiceLocator) args[0];
                int i2 = 2 % 2;
                result = new IntPayload(serviceLocator.configProvider.getTimeout());
                int i3 = stateA + 59;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                break;
            }
            default: {
                // The fallback builds a StringSupplier from namedValue.getText().
                ServiceLocator serviceLocator = (ServiceLocator) args[0];
                int i2 = 2 % 2;
                result = new StringSupplier(serviceLocator.namedValue.getText());
                int i3 = stateA + 75;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                break;
            }
        }
        return result;
    }

    /**
     * Builds a CpuTimePayload from configProvider.getName() of the locator in params[0].
     */
    private static Object createCpuTimePayload(Object[] params) {
        ServiceLocator serviceLocator = (ServiceLocator) params[0];
        int i2 = 2 % 2;
        CpuTimePayload cpuTimePayload = new CpuTimePayload(serviceLocator.configProvider.getName());
        int i3 = ((stateB | 123) << 1) - (stateB ^ 123);
        stateA = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (!z) {
            return cpuTimePayload;
        }
        throw null;
    }

    /**
     * Builds a StringDecoder from tokenSource.getData() of the locator in params[0].
     */
    private static Object createDeviceInfoPayload(Object[] params) {
        ServiceLocator serviceLocator = (ServiceLocator) params[0];
        int i2 = 2 % 2;
        StringDecoder stringDecoder = new StringDecoder(serviceLocator.tokenSource.getData());
        int i3 = stateA;
        int i4 = ((i3 | 83) << 1) - (i3 ^ 83);
        stateB = i4 % 128;
        boolean z = i4 % 2 == 0;
        if (z) {
            int i5 = 32 / 0;
        }
        return stringDecoder;
    }

    /**
     * itemProvider is stored as clock and feeds getClock. cameraInfoSource is stored as itemSource
     * and feeds getPayloadS.
     */
    public ServiceLocator(ConfigProvider configProvider, TimeSource timeSource, ItemsProvider itemsProvider, ItemProvider itemProvider, TokenSource tokenSource, CameraInfoSource cameraInfoSource, TokenProvider tokenProvider, NamedValue namedValue) {
        this.configProvider = configProvider;
        this.timeSource = timeSource;
        this.itemsProvider = itemsProvider;
        this.clock = itemProvider;
        this.tokenSource = tokenSource;
        this.itemSource = cameraInfoSource;
        this.tokenProvider = tokenProvider;
        this.namedValue = namedValue;
    }

    /**
     * Each simple getter builds a new payload on every call; repeated calls query the provider
     * again.
     */
    public final ValuePayload getPayloadT() {
        int i2 = 2 % 2;
        ValuePayload valuePayload = new ValuePayload(this.namedValue.getValue());
        int i3 = stateB;
        stateA = ((i3 ^ 123) + ((i3 & 123) << 1)) % 128;
        return valuePayload;
    }

    /**
     * Wraps timeSource.getTimestamp(), a different reading from the getStart value that dispatch
     * wraps.
     */
    public final TimestampValue getStorage() {
        int i2 = 2 % 2;
        TimestampValue timestampValue = new TimestampValue(this.timeSource.getTimestamp());
        int i3 = stateA;
        stateB = (((i3 | 91) << 1) - (i3 ^ 91)) % 128;
        return timestampValue;
    }

    public final ConfigPayload getPayloadX() {
        int i2 = 2 % 2;
        ConfigPayload configPayload = new ConfigPayload(this.configProvider.getConfig());
        int i3 = stateB;
        int i4 = (i3 & 55) + (i3 | 55);
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return configPayload;
    }

    public final ItemListSupplier getPayloadW() {
        int i2 = 2 % 2;
        ItemListSupplier itemListSupplier = new ItemListSupplier(this.itemsProvider.getItems());
        int i3 = stateB + 93;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return itemListSupplier;
    }

    /**
     * Reads the ItemProvider stored in clock; the payload holds InputDeviceData items.
     */
    public final ListPayload getClock() {
        int i2 = 2 % 2;
        ListPayload listPayload = new ListPayload(this.clock.getItems());
        int i3 = stateB;
        stateA = ((i3 ^ 47) + ((i3 & 47) << 1)) % 128;
        return listPayload;
    }

    /**
     * Wraps tokenSource.getId(); dispatch uses getData() from the same source.
     */
    public final StringPayload getTextPayload() {
        int i2 = 2 % 2;
        StringPayload stringPayload = new StringPayload(this.tokenSource.getId());
        int i3 = stateA;
        stateB = ((i3 ^ 15) + ((i3 & 15) << 1)) % 128;
        return stringPayload;
    }

    public final ItemListPayload getPayloadS() {
        int i2 = 2 % 2;
        ItemListPayload itemListPayload = new ItemListPayload(this.itemSource.getItems());
        int i3 = stateA;
        int i4 = (i3 ^ 91) + ((i3 & 91) << 1);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 43 / 0;
        }
        return itemListPayload;
    }

    public final IntPayload getPayloadO() {
        // Packing this as the only element of args satisfies dispatch's cast of args[0].
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The four draws are passed out of order: the first to noiseA, the fourth to noiseB, the
        // third to noiseC and the second to noiseD. The cast succeeds only when dispatch returns
        // an IntPayload, which only its configProvider.getTimeout() branch builds.
        return (IntPayload) dispatch(-1437437429, 1437437434, noise1, NoiseSource.next(), args, noise3, noise2);
    }

    public final CpuTimePayload getPayloadM() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The cast holds only for the branch that calls createCpuTimePayload.
        return (CpuTimePayload) dispatch(211349446, -211349443, noise1, NoiseSource.next(), args, noise3, noise2);
    }

    public final ObfuscatedStringProvider getPayloadQ() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The cast holds only for dispatch's tokenProvider.getToken() branch.
        return (ObfuscatedStringProvider) dispatch(-738221855, 738221859, noise1, NoiseSource.next(), args, noise3, noise2);
    }

    public final StringDecoder getPayloadJ() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The cast holds only for the branch that calls createDeviceInfoPayload, which returns a
        // StringDecoder.
        return (StringDecoder) dispatch(1673488196, -1673488195, noise1, NoiseSource.next(), args, noise3, noise2);
    }

    public final LongValueWrapper getPayloadU() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The cast holds only for dispatch's timeSource.getStart() branch.
        return (LongValueWrapper) dispatch(-2137566004, 2137566006, noise1, NoiseSource.next(), args, noise3, noise2);
    }

    public final StringSupplier getPayloadV() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // The cast holds only for the default branch, which wraps namedValue.getText().
        return (StringSupplier) dispatch(1664902891, -1664902891, noise1, NoiseSource.next(), args, noise3, noise2);
    }
}
