/*
 * Defines a closed set of process states as singleton objects, plus a companion that returns a
 * CPU-time reading which is refreshed only on some calls and cached between them.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ProcessState {
    internal companion object {
        private var tickCounter = 0
        private var cachedCpuTicks = 0

        // Refreshes the cached CPU time only once every 9002388 calls.
        fun nextCpuTick(): Int {
            // The first call (counter 0) reads fresh; the next fresh read happens when the counter
            // reaches 9002388.
            val n = tickCounter % 9002388
            tickCounter = tickCounter + 1
            return if (n != 0) {
                cachedCpuTicks
            } else {
                // getElapsedCpuTime returns this process's CPU time in milliseconds as a Long,
                // narrowed here to Int.
                cachedCpuTicks = android.os.Process.getElapsedCpuTime().toInt()
                cachedCpuTicks
            }
        }
    }

    /**
     * Because ProcessState is sealed, a when over all seven objects needs no else branch.
     */
    object Default : ProcessState()
    object Pending : ProcessState()
    object Ready : ProcessState()
    object Unknown : ProcessState()
    object Idle : ProcessState()
    object Done : ProcessState()
    object Stopped : ProcessState()
}
