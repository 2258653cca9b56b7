/*
 * Turns a Result2 of a ScanState into an Attribute. fromResult maps an Ok to an ApiResult holding
 * the Int that IdGenerator.idOf gives for that state, with kind Empty. It maps an Err to one
 * holding null, with kind Missing.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * The constructor is private, so fromResult is the only way to make an instance. It hands the
 * value and kind to Attribute under the Sentinel default id.
 */
internal class ApiResult private constructor(
    thisRef: Int?,
    empty: Attribute.AttributeKind
) : Attribute(
    AttributeId.Sentinel.defaultValue(),
    thisRef, empty
) {
    companion object {
        private var seed: Int = 1
        private var seedMix: Int = 0

        private var classIdx: Int = 1
        private var stepState: Int = 0

        init {
            val tmpPtr: Int = (seed and 0x15) + (seed or 0x15)
            seedMix = tmpPtr % 128
        }

        fun fromResult(d: Result2<ScanState, Throwable>): ApiResult {
            var local1: Int = 2 % 2
            var tmp: Int = (classIdx xor 0x2b) + ((classIdx and 0x2b) shl 1)
            stepState = tmp % 128
            local1 = tmp % 2
            return if (d is Ok) {
                // The ScanState is taken apart from the Ok and only used to derive the id; the
                // Throwable in the Err branch is not kept.
                var (data: ScanState) = d
                ApiResult(IdGenerator.idOf(data), Attribute.AttributeKind.Empty).also {
                    tmp = classIdx + 113
                    stepState = tmp % 128
                    local1 = tmp % 2
                }
            } else {
                if (d is Err) {
                    val (error: Throwable) = d

                    return ApiResult(null, Attribute.AttributeKind.Missing).also {
                        tmp = (classIdx xor 33) + ((classIdx and 33) shl 1)
                        stepState = tmp % 128
                        if (tmp % 2 != 0)
                            local1 = 30 / 0
                    }
                }

                // Reached only when d is neither Ok nor Err.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
