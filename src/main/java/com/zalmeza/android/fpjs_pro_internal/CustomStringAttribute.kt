/*
 * Wraps one custom string in an Attribute stored under Constants.CustomStringKey, and it can be
 * built only through fromResult. An Ok result gives the string value with kind Empty, and an Err
 * gives a null value with kind Fallback. The companion also keeps mutable counters that each call
 * updates. getRandom hands out a cached random int and draws a new one only on calls whose counter
 * is a multiple of 6485404.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

class CustomStringAttribute private constructor(
    customName: String?,
    kind: Attribute.AttributeKind
) : Attribute(
    Constants.CustomStringKey.value(),
    customName,
    kind
) {

    companion object {

        private var classSeed = 1
        private var classParity = 0

        private var resultCounter = 0
        private var resultParity = 1

        @JvmField
        var randomValue = 0

        @JvmField
        var randomCounter = 0

        /**
         * With classSeed 1, the sum is (1 and 0x69) + (1 or 0x69) = 1 + 105 = 106, so classParity
         * becomes 106.
         */
        init {
            val sum = (classSeed and 0x69) + (classSeed or 0x69)
            classParity = sum % 128
        }

        /**
         * Constructs [CustomStringAttribute] from [Result2].
         *
         * [Ok] will produce [CustomStringAttribute] with value, and kind equal to [Attribute.AttributeKind.Empty]
         * [Err] will produce [CustomStringAttribute] with null value, and kind equal to [Attribute.AttributeKind.Fallback]
         */
        @JvmStatic
        fun fromResult(customResult: Result2<String, out Throwable>): CustomStringAttribute {
            val m = 2 % 2
            val start = resultCounter + 27
            resultParity = start % 128
            // The Ok payload is cast to String, so an Ok holding any other type fails here with
            // ClassCastException.
            if (customResult is Ok<*>) {
                val customName = customResult.value as String
                val attribute = CustomStringAttribute(customName, Attribute.AttributeKind.Empty)
                val end = resultParity + 117
                resultCounter = end % 128
                if (end % 2 != 0) {
                    throw NullPointerException()
                }
                return attribute
            }
            // A Result2 that is neither Ok nor Err ends in NoWhenBranchMatchedException.
            if (customResult !is Err<*>) {
                throw NoWhenBranchMatchedException()
            }
            // The Err's throwable is dropped; only the Fallback kind records that the value could
            // not be obtained.
            val attribute = CustomStringAttribute(null, Attribute.AttributeKind.Fallback)
            val end = resultParity + 81
            resultCounter = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            return attribute
        }

        @JvmStatic
        fun getRandom(): Int {
            // The counter starts at 0, so the first call draws a new random int. Calls 1 through
            // 6485403 return the cached value, and call 6485404 draws again. Because randomValue
            // is a public field, outside writes change what is returned until the next draw.
            val current = randomCounter
            val remainder = current % 6485404
            randomCounter = current + 1
            if (remainder != 0) {
                return randomValue
            }
            randomValue = Random().nextInt()
            return randomValue
        }

    }


}
