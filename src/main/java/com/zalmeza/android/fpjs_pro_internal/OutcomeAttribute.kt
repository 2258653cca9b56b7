/*
 * Builds an Attribute from a Result2 holding a list of SourceEntry values. On Ok, each entry
 * becomes a pair of its key and a String from SourceEntry.call, with arguments drawn from
 * cachedRandom, and the kind is Empty. On Err, the values are null, the kind is Unknown and the
 * error is discarded. The companion's counters step mod 128, and some of their sums throw on a
 * parity check.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

/**
 * Attribute holding the values of the collected source entries, keyed by entry key.
 */
class OutcomeAttribute private constructor(
    values: Map<String, String>?,
    kind: Attribute.AttributeKind
) : Attribute(Constants.Registry.defaultName(), values, kind) {
    companion object {
        private var initIndex = 0
        private var initCounter = 1
        private var branchIndex = 0
        private var branchCounter = 1

        @JvmField
        var randomCalls = 0

        @JvmField
        var randomValue = 0

        /**
         * Runs at class load; with initIndex 0, start is 55, which is odd, so loading succeeds.
         */
        init {
            val start = initIndex + 55
            initCounter = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun fromOutcome(result: Result2<List<SourceEntry>, Throwable>): OutcomeAttribute {
            // With branchCounter 1, start is 2, which is even, so the when is reached.
            val start = branchCounter + 1
            branchIndex = start % 128
            if (start % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return when (result) {
                is Ok -> {
                    branchCounter = (branchIndex + 0x3d) % 128
                    val attribute = OutcomeAttribute(
                        values = result.value
                            .associate { entry ->
                                branchCounter = (branchIndex + 115) % 128
                                val key = entry.key()
                                val args = arrayOf<Any?>(entry)
                                val first = cachedRandom()
                                val second = cachedRandom()
                                val third = cachedRandom()
                                // Each entry takes four cachedRandom calls, the fourth passed in
                                // the fifth argument slot, so randomCalls grows by 4 per entry.
                                val value = SourceEntry.call(
                                    -1494755291, first, args, second, cachedRandom(), third, 1494755292
                                ) as String
                                branchCounter = (branchIndex + 0x41) % 128
                                key to value
                            },
                        kind = Attribute.AttributeKind.Empty
                    )
                    val end = branchCounter + 0x19
                    branchIndex = end % 128
                    if (end % 2 != 0) {
                        throw NullPointerException()
                    }
                    attribute
                }

                is Err -> OutcomeAttribute(
                    values = null,
                    kind = Attribute.AttributeKind.Unknown
                )
            }
        }

        // Returns a cached random value that is refreshed once every 9482956 calls.
        @JvmStatic
        fun cachedRandom(): Int {
            // The first call sees calls 0 and draws a new value; calls 1 through 9482955 return
            // the cached one.
            val calls = randomCalls
            randomCalls = calls + 1
            if (calls % 9482956 != 0) {
                return randomValue
            }
            randomValue = Random().nextInt()
            return randomValue
        }
    }
}
