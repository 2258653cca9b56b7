/*
 * Supplies the pieces of a visitor request: a base URL copied from a VisitorUrlBuilder, the
 * process-id source singleton, empty headers and empty body parameters. getParams and getBaseUrl
 * pack their inputs into an Object array and hand it to the static dispatch, which forwards it to
 * bodyParams or baseUrlOf. The static branchSeed and branchState counters are rewritten by most
 * calls and are shared by every instance, but each returned value is computed without them.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class RequestInfo implements RequestSource {
    /**
     * Static counters, each stored reduced modulo 128 and shared by all instances.
     */
    private static int branchSeed = 1;
    private static int branchState;
    private final String baseUrl;
    private final ProcessIds.PidSource pidSource;
    /**
     * Set only in the constructor to Kotlin's empty map, which is read-only.
     */
    private final Map<String, String> headers;

    // Routes to bodyParams or baseUrlOf depending on an opaque predicate over the integer arguments
    public static Object dispatch(int n0, int n1, int n2, int n3, int n4, int n5, Object[] args) {
        int notN4 = ~n4;
        int t7 = ~(~n0 | n1) | ~(notN4 | n1);
        int notN1 = ~n1;
        int t9 = ~(notN1 | n0);
        int t10 = ~(notN4 | n0) | (~(notN1 | notN4) | t9);
        int t11 = ~(n4 | notN1) | t9;
        int t12 = n0 + n1 + n2 + 1039959776 * n3 + -2046201414 * n5;
        int t13 = t12 * t12;
        int t14 = n0 * 868240256 - 1765242424 + n1 * 868238279 + t7 * -659 + t10 * 659 + t11 * 659 + n2 * 868239597
                + n3 * 817356128 + n5 * 406493490 + t13 * 645267456;
        // args is passed through untouched; both targets read args[0] as the RequestInfo, and
        // bodyParams also casts args[1] to RequestContext.
        return 357140864 * n0 - 8388608 + -1785926397 * n1 + -2146011519 * t7 + t10 * 2146011519 + 2146011519 * t11
                + -1788870656 * n2 + -201326592 * n3 + -406847488 * n5 + 529399808 * t13 + t14 * t14 * 681705472 != 1
                ? bodyParams(args) : baseUrlOf(args);
    }

    /**
     * Only the base URL comes from the builder; the pid source and headers are the same for every
     * instance.
     */
    public RequestInfo(VisitorUrlBuilder builder) {
        this.baseUrl = builder.getBaseUrl();
        this.pidSource = ProcessIds.PidSource.INSTANCE;
        this.headers = MapsKt.emptyMap();
    }

    @Override
    public final ProcessIds getConfig() {
        int zero = 2 % 2;
        int step = branchSeed + 119;
        branchState = step % 128;
        int parity = step % 2;
        // The ProcessIds returned is the PidSource field, reached through pidSource().
        ProcessIds ids = pidSource();
        int state = branchState;
        int next = (state ^ 0x49) + ((state & 0x49) << 1);
        branchSeed = next % 128;
        int nextParity = next % 2;
        return ids;
    }

    private static Object baseUrlOf(Object[] args) {
        RequestInfo info = (RequestInfo) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int step = state + 117;
        branchSeed = step % 128;
        int parity = step % 2;
        // The string captured at construction is returned, so the builder is not consulted again.
        String url = info.baseUrl;
        if (parity == 0) {
            int trap = 97 / 0;
        }
        int next = (state & 0x5b) + (state | 0x5b);
        branchSeed = next % 128;
        int nextParity = next % 2;
        return url;
    }

    private ProcessIds.PidSource pidSource() {
        int zero = 2 % 2;
        int state = branchState;
        int step = (state ^ 0x23) + ((state & 0x23) << 1);
        int stepState = step % 128;
        branchSeed = stepState;
        if (step % 2 == 0) {
            throw null;
        }
        ProcessIds.PidSource source = this.pidSource;
        int next = (stepState & 0x3b) + (stepState | 0x3b);
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return source;
    }

    @Override
    public final Map<String, String> getHeaders() {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 117;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Returns the empty map set in the constructor.
        Map<String, String> map = headers;
        seed += 37;
        branchState = seed % 128;
        int parity = seed % 2;
        return map;
    }

    private static Object bodyParams(Object[] args) {
        RequestInfo info = (RequestInfo) args[0];
        RequestContext context = (RequestContext) args[1];
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = ((seed | 0x5b) << 1) - (seed ^ 0x5b);
        branchState = step % 128;
        int parity = step % 2;
        // Kotlin's emptyMap is a shared read-only map, so callers cannot add parameters to the
        // returned map.
        Map<String, Object> map = MapsKt.emptyMap();
        if (parity != 0) {
            int trap = 56 / 0;
        }
        int currentSeed = branchSeed;
        int next = (currentSeed ^ 0x6b) + ((currentSeed & 0x6b) << 1);
        branchState = next % 128;
        int nextParity = next % 2;
        return map;
    }

    /**
     * The cast to Map means these constants must lead dispatch to bodyParams, or a
     * ClassCastException follows; Noise.next() values fill the other integer slots.
     */
    public final Map<String, Object> getParams(RequestContext context) {
        Object[] args = {this, context};
        int noise = Noise.next();
        return (Map) dispatch(1242594206, -1242594206, Noise.next(), Noise.next(), noise,
                Noise.next(), args);
    }

    /**
     * Same pattern as getParams with a different constant pair and a one-element array, so
     * dispatch must pick baseUrlOf for the String cast to hold.
     */
    public final String getBaseUrl() {
        Object[] args = {this};
        int noise = Noise.next();
        return (String) dispatch(-74576374, 74576375, Noise.next(), Noise.next(), noise,
                Noise.next(), args);
    }
}
