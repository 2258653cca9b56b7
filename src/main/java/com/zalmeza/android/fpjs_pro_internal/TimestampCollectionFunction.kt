/*
 * Walks the registry's key list, asks the registry's source for each file's timestamps and builds
 * an ordered map keyed by each key's string form. Any throwable inside the loop becomes a Failure,
 * and unwrap turns the Outcome into the return value.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps
import java.util.LinkedHashMap

/**
 * Collects the timestamps of every tracked file of the registry, keyed by the file's key.
 */
internal class TimestampCollectionFunction(
    private val registry: ProviderRegistry
) : () -> Map<String, Array<Long?>?> {

    override fun invoke(): Map<String, Array<Long?>?> {
        return collectTimestamps()
    }

    internal fun collectTimestamps(): Map<String, Array<Long?>?> {
        val outcome: Outcome<Map<String, Array<Long?>?>, Throwable> = try {
            val providers = ProviderRegistry.getProviders(registry)

            val map = LinkedHashMap<String, Array<Long?>?>()

            for (provider in providers) {
                val correlationKey = provider.key().toString()

                val rawProviderValue: FileTimestamps? =
                    ProviderRegistry.getSource(registry).getFileTimestamps(provider.value())

                // Copies the first three components into a new array; a null result from the
                // source still adds the key, mapped to null, so each provider gets one entry.
                val timestamps = rawProviderValue?.let { values ->
                    arrayOf<Long?>(values.component1(), values.component2(), values.component3())
                }

                map[correlationKey] = timestamps
            }

            Success(map)
        } catch (e: Throwable) {
            // An exception part way through discards the partially filled map.
            Failure(e)
        }
        return unwrap(outcome)
    }
}
