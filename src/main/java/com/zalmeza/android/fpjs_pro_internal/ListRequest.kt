/*
 * Wraps a list of custom names in an Attribute stored under Constants.CustomListKey with kind
 * Empty. Instances come only from the of factory, which also updates a companion counter.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Custom list attribute representation as [Attribute.AttributeKind.Empty].
 */
class ListRequest private constructor(
    customNames: List<String>
) : Attribute(
    Constants.CustomListKey.value(),
    customNames,
    Attribute.AttributeKind.Empty
) {

    companion object {

        private var classSeed = 1
        private var classParity = 0

        private var factorySeed = 1
        private var factoryParity = 0

        init {
            // With classSeed 1: ((1 or 0x11) shl 1) - (1 xor 0x11) = 34 - 16 = 18, so classParity
            // is 18.
            val sum = ((classSeed or 0x11) shl 1) - (classSeed xor 0x11)
            classParity = sum % 128
        }

        /**
         * Constructs [ListRequest] from list of strings.
         */
        @JvmStatic
        fun of(
            customNames: List<String>
        ): ListRequest {
            val m = 2 % 2
            val r = ListRequest(customNames)
            // With factorySeed 1: (1 and 71) + (1 or 71) = 1 + 71 = 72, so factoryParity becomes
            // 72 on every call.
            factoryParity = ((factorySeed and 71) + (factorySeed or 71)) % 128
            return r
        }

    }

}
