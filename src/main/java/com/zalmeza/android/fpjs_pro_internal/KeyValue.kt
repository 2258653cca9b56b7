/*
 * Holds a key/value string pair, and in its companion hands out a free-memory reading that is
 * fetched from the runtime only on some calls and cached between them.
 */
package com.zalmeza.android.fpjs_pro_internal

data class KeyValue(val key: String, val value: String) {
    override fun toString(): String = ""

    companion object {
        private var sampleCounter = 0
        private var cachedFreeMemory = 0

        // Refreshes the cached free memory value only once every 7932815 calls.
        fun nextFreeMemory(): Int {
            // n is zero on the first call, when the counter is 0, and again when the counter
            // reaches 7932815, so only those calls refresh the value.
            val n = sampleCounter % 7932815
            sampleCounter = sampleCounter + 1
            return if (n != 0) {
                cachedFreeMemory
            } else {
                // freeMemory returns a Long byte count, and toInt keeps only its low 32 bits.
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                cachedFreeMemory
            }
        }
    }
}
