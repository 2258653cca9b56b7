/*
 * Builds a BaseProbe, named by the probe key from Constants, out of a Result of response items.
 * fromResult maps an Ok list to one map per item, holding the item's value and enabled flag under
 * the value and flag keys, and tags the probe ContextType. An Err yields no items and the Failed
 * kind. Shared counters step modulo 128 on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.Responses.ResponseItem

internal class FingerprintResponse private constructor(
    items: List<Map<String, Any?>>?,
    kind: BaseProbe.EntryKind,
) : BaseProbe(
    Constants.ProbeName.key(),
    items,
    kind,
) {
    companion object {
        private var initSeed = 0
        private var initState = 1
        private var resultState = 1
        private var resultCounter = 0

        init {
            val seed = initSeed
            // (seed and 0x4f) + (seed or 0x4f) equals seed + 0x4f, so seed 0 gives 79.
            val mixed = (seed and 0x4f) + (seed or 0x4f)
            initState = mixed % 128
            if (mixed % 2 == 0) {
                throw NullPointerException()
            }
        }

        fun fromResult(d: Result<List<ResponseItem>, Throwable>): FingerprintResponse {
            val entry = resultCounter + 21
            resultState = entry % 128
            val isOk = if (entry % 2 == 0) {
                val ok = d is Ok
                val unused = 90 / 0
                ok
            } else {
                d is Ok
            }
            if (isOk) {
                val items = (d as Ok).value
                val step = resultCounter + 79
                resultState = step % 128
                // Keeps item order; an empty list gives an empty probe that is still ContextType,
                // not Failed.
                val mapped = items.map { responseItem ->
                    val before = resultState + 83
                    resultCounter = before % 128
                    val entryMap = mapOf(
                        Constants.ValueKey.key() to responseItem.value,
                        Constants.FlagKey.key() to responseItem.enabled,
                    )
                    val state = resultState
                    val after = (state xor 0x4f) + ((state and 0x4f) shl 1)
                    resultCounter = after % 128
                    entryMap
                }
                return FingerprintResponse(mapped, BaseProbe.EntryKind.ContextType)
            }
            // Only Ok and Err are handled; any other Result subtype throws
            // NoWhenBranchMatchedException.
            if (d !is Err) {
                throw NoWhenBranchMatchedException()
            }
            // The error itself is dropped; only the Failed kind records that the result failed.
            val response = FingerprintResponse(null, BaseProbe.EntryKind.Failed)
            val state = resultState
            val exit = ((state or 0x73) shl 1) - (state xor 0x73)
            resultCounter = exit % 128
            return response
        }
    }
}
