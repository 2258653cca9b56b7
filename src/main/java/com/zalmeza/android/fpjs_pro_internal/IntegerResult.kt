/*
 * Turns a Result holding an Int into an Attribute named by IntegerResultKey. Ok keeps the value
 * with kind Empty, and Failure stores null with kind Failed, dropping the throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

class IntegerResult private constructor(value: Int?, kind: AttributeKind) :
    Attribute<Int>(Constants.IntegerResultKey.key(), value, kind) {

    companion object {
        @JvmStatic
        fun fromResult(d: Result<Int, out Throwable>): IntegerResult {
            return when (d) {
                is Ok -> IntegerResult(d.value, AttributeKind.Empty)
                is Failure -> IntegerResult(null, AttributeKind.Failed)
            }
        }

    }
}
