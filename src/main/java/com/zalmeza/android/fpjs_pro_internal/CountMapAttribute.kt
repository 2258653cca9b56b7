/*
 * Wraps a string-to-count map result as a count-map Attribute: Ok keeps the map with kind Empty,
 * Failure stores null with kind Error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CountMapAttribute private constructor(
    value: Map<String, Int>?,
    kind: AttributeKind,
) : Attribute(
    key = Constants.CountMapKey.value(),
    value = value,
    kind = kind
) {

    companion object Factory {
        /**
         * The failure side is Unit, so no cause is kept, and the private constructor leaves this
         * as the only way to build one.
         */
        fun fromResult(d: Result<out Map<String, Int>, Unit>) = when (d) {

            is Ok -> CountMapAttribute(
                value = d.value,
                kind = AttributeKind.Empty
            )

            is Failure -> CountMapAttribute(
                value = null,
                kind = AttributeKind.Error
            )
        }
    }
}
