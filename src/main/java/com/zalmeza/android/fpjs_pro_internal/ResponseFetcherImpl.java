/*
 * Turns a probe run into a typed result: fetchResponse starts a time budget, runs the RuntimeProbe
 * with the provider, wraps the returned bytes in a FetchRequest and lets ResponseMapper.map decide
 * success or failure. Successes pass through unchanged, while failures are rebuilt as a new
 * ResultFailure, with the error replaced only in the timeout case. The probe and the cacheEnabled
 * flag are fixed at construction and used by every call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the raw response through the probe and maps it into a result. A network error that occurs
 * after the call's time budget has run out is reported as {@link ClientTimeout}.
 */
public final class ResponseFetcherImpl implements ResponseFetcher {
    private static int branchState;
    private static int branchSeed = 1;
    private final RuntimeProbe probe;
    /**
     * Forwarded into each FetchRequest for ResponseMapper; this class itself does not branch on
     * it.
     */
    private final boolean cacheEnabled;

    public ResponseFetcherImpl(
            RuntimeProbe probe,
            boolean cacheEnabled
    ) {
        this.probe = probe;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final Result2<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> fetchResponse(
            BaseUrlParamsProvider provider,
            Integer timeout,
            Function0<Unit> onComplete,
            Function0<Unit> onFailed) {
        int zero = 2 % 2;
        // The budget is created before probe.run, so time spent inside the probe counts against it
        // when remainingTime() is read later.
        CallOptions callOptions = CallOptions.Companion.withTimeout(CallOptions.cacheDefault, timeout);
        // provider must also be a RequestSource or this cast fails; the same timeout fills both
        // integer arguments, and both callbacks go to the probe untouched.
        ByteHolder byteHolder = probe.run((RequestSource) provider, timeout, timeout, onComplete, onFailed);

        // Only the probe's bytes and cacheEnabled vary between calls; the other FetchRequest
        // arguments are constants.
        Result2<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> response = ResponseMapper.map(
                new FetchRequest(
                        byteHolder.getData(),
                        cacheEnabled,
                        null,
                        4,
                        null
                )
        );

        if (!(response instanceof ResultSuccess)) {
            // Result2 is treated as having just these two outcomes, so any other subtype raises
            // NoWhenBranchMatchedException.
            if (!(response instanceof ResultFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            int step = branchSeed + 101;
            branchState = step % 128;
            int parity = step % 2;
            com.zalmeza.android.fpjs_pro.Error error =
                    (com.zalmeza.android.fpjs_pro.Error) ((ResultFailure) response).error;
            if (error instanceof NetworkError) {
                int seed = branchSeed;
                int mixed = ((seed | 7) << 1) - (seed ^ 7);
                branchState = mixed % 128;
                if (mixed % 2 != 0) {
                    callOptions.remainingTime();
                    throw null;
                }
                Long remaining = callOptions.remainingTime();
                // A null remaining time leaves the NetworkError as it is, and so does zero or
                // more: remaining 0 keeps the network error, while -15 becomes ClientTimeout.
                if (remaining != null) {
                    int check = branchState + 9;
                    branchSeed = check % 128;
                    int checkParity = check % 2;
                    // Time budget exhausted: report a client-side timeout instead of the network error
                    if (remaining.longValue() < 0L) {
                        int timeoutStep = branchState + 5;
                        branchSeed = timeoutStep % 128;
                        int timeoutParity = timeoutStep % 2;
                        error = new ClientTimeout();
                        int after = branchSeed + 29;
                        branchState = after % 128;
                        int afterParity = after % 2;
                    } else {
                        System.identityHashCode(this);
                        Guard.check();
                    }
                }
            }
            // Errors other than NetworkError reach here unchanged, but are wrapped in a fresh
            // ResultFailure instead of returning response itself.
            Result2 result = (Result2) new ResultFailure<>(error);
            int done = branchSeed + 109;
            branchState = done % 128;
            int doneParity = done % 2;
            return result;
        }

        return response;
    }
}
