/*
 * Turns a response body into a DecodeResult using fallback Settings, and wraps the outcome in a
 * Result whose failure type is Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ResponseDecoder {
    Result<DecodeResult, Throwable> decode(byte[] body, Settings fallback);

    /**
     * Pairs the decoded Settings with the SdkEnvironment; nextMemory caches Runtime.totalMemory()
     * as an int, refreshed once every 6555674 calls.
     */
    final class DecodeResult {
        final SdkEnvironment environment;
        final Settings options;


        public static int nextMemory() {
            int i = callCount % 6555674;
            callCount = callCount + 1;
            if (i != 0) {
                return cachedTotalMemory;
            }
            cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
            return cachedTotalMemory;
        }

        public DecodeResult(Settings options, SdkEnvironment sdkEnvironment) {
            this.options = options;
            this.environment = sdkEnvironment;
        }
        public static int callCount;

        public static int cachedTotalMemory;

    }
}
