/*
 * Declares a sampler that takes a request source, an optional payload length and attempt number,
 * and send hooks that default to no-ops, and returns a ByteHolder. MemorySampler separately caches
 * the heap limit.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface Scheduler {

    fun sample(
        source: RequestSource,
        payloadLength: Int?,
        attemptNumber: Int?,
        beforeSend: () -> Unit = {},
        afterSend: () -> Unit = {},
    ): ByteHolder

    class MemorySampler {
        companion object {
            var cachedMaxMemory = 0
            var sampleCount = 0

            // Re-reads the heap limit only on every 6,184,982nd call, otherwise returns the cached value
            fun maxMemory(): Int {
                // The counter starts at 0, so the first call reads the runtime and calls 1 to
                // 6,184,981 return the cached value.
                val shouldRefresh = sampleCount % 6_184_982
                sampleCount++

                if (shouldRefresh == 0) {
                    cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                }

                return cachedMaxMemory
            }
        }
    }
}
