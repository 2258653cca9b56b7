/*
 * Wraps collected timing data as a probe entry stored under the key from Constants.Timings.key().
 * fromResult turns an Ok result into a ContextType entry holding the map, and a Failure into a
 * NoData entry with a null map.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Contains component timings that are collected during the SDK work
 */
public class ComponentTimings private constructor(
    map: Map<String, Array<Long>>?,
    entryKind: BaseProbe.EntryKind
) : BaseProbe(Constants.Timings.key(), map, entryKind)  {

    internal companion object {
        internal fun fromResult(
            result: Result<Map<String, Array<Long>>, Throwable>
        ): ComponentTimings {
            return when (result) {
                is Ok -> ComponentTimings(
                    result.value,
                    BaseProbe.EntryKind.ContextType
                )

                is Failure -> ComponentTimings(null, BaseProbe.EntryKind.NoData)

                else -> {
                    // This is reached only when the result is neither Ok nor Failure, and it
                    // surfaces as an exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
