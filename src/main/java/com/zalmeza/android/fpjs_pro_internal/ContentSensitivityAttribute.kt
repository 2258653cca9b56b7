/*
 * Wraps the outcome of a process-state read as a content-sensitivity Attribute: success stores the
 * state's code with kind Empty, failure stores null with kind Error. The companion also keeps a
 * call counter and a cached heap limit, shared by every caller, that maxMemory refreshes
 * periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

class ContentSensitivityAttribute private constructor(
    value: Int?,
    kind: AttributeKind,
) : Attribute(
    key = Constants.ContentSensitivityKey.value(),
    value = value,
    kind = kind,
) {
    companion object Factory {

        var cachedMaxMemory = 0
        var sampleCount = 0

        fun create(d: Result<out ProcessState, Throwable>): ContentSensitivityAttribute {
            return when (d) {
                is Ok -> ContentSensitivityAttribute(
                    value = d.value.toCode(),
                    kind = AttributeKind.Empty,
                )

                is Failure -> ContentSensitivityAttribute(
                    value = null,
                    kind = AttributeKind.Error,
                )
            }
        }

        // Re-reads the heap limit only on every 8,383,886th call, otherwise returns the cached value
        fun maxMemory(): Int {
            // The counter starts at 0, so the first call reads the runtime and calls 1 to
            // 8,383,885 reuse the cache.
            val shouldRefresh = sampleCount % 8_383_886
            sampleCount++

            if (shouldRefresh == 0) {
                // toInt truncates the Long limit, so a limit above Int.MAX_VALUE does not survive
                // intact.
                cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            }

            return cachedMaxMemory
        }
    }
}
