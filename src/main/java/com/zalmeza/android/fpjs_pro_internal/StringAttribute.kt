/*
 * Builds StringAttribute values from an Outcome. A Success becomes its string with the Available
 * kind, a Failure becomes null with the Unavailable kind, and both use the default value from
 * Constants.DefaultValues. Because the constructor is private, fromOutcome is how other code
 * obtains an instance. The companion's four private ints are updated modulo 128 in init and on
 * each call.
 */
package com.zalmeza.android.fpjs_pro_internal

class StringAttribute private constructor(value: String?, kind: Attribute.AttributeKind) :
    Attribute(Constants.DefaultValues.defaultValue(), value, kind) {

    companion object {
        private var seed = 1

        private var initMark = 0

        private var buildCount = 1

        private var buildMark = 0

        init {
            val i = seed
            val i1 = (i and 123) + (i or 123)
            initMark = i1 % 128
            val i2 = i1 % 2
        }

        fun fromOutcome(outcome: Outcome<String, Throwable>): StringAttribute {
            val zero = 2 % 2
            val i1 = buildMark + 27
            buildCount = i1 % 128
            if (i1 % 2 == 0) {
                val isSuccess = outcome is Success
                throw NullPointerException()
            }
            // The when is an expression with no else branch, so the compiler accepts Success and
            // Failure as covering every Outcome.
            return when (outcome) {
                is Success -> {
                    val attribute = StringAttribute(outcome.value, Attribute.AttributeKind.Available)
                    val count = buildCount
                    val i2 = (count xor 93) + ((count and 93) shl 1)
                    buildMark = i2 % 128
                    if (i2 % 2 != 0) {
                        val i3 = 92 / 0
                    }
                    attribute
                }
                is Failure -> {
                    // The Failure's Throwable is not kept. Only the Unavailable kind records that
                    // no value was obtained.
                    val attribute = StringAttribute(null, Attribute.AttributeKind.Unavailable)
                    val i2 = buildCount + 35
                    buildMark = i2 % 128
                    val i3 = i2 % 2
                    attribute
                }
            }
        }
    }
}
