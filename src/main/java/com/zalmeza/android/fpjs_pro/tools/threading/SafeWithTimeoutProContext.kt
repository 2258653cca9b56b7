/*
 * Lets long-running work stop early: checkInterruption reads and clears the current thread's
 * interrupt flag through Thread.interrupted, and throws InterruptedException when the flag was
 * set.
 */
package com.zalmeza.android.fpjs_pro.tools.threading

internal object SafeWithTimeoutProContext {
    private var initSeed = 1
    private var checkState = 1
    private var checkCounter = 0
    private var initState = 0

    init {
        val seed = initSeed
        // Adds 0x4f to the seed through xor and carry terms, so seed 1 gives 80.
        val mixed = (seed xor 0x4f) + ((seed and 0x4f) shl 1)
        initState = mixed % 128
        if (mixed % 2 != 0) {
            val unused = 80 / 0
        }
    }

    fun checkInterruption() {
        val counter = checkCounter
        // Equals counter + 0x43.
        val next = ((counter or 0x43) shl 1) - (counter xor 0x43)
        checkState = next % 128
        val interrupted = if (next % 2 == 0) {
            val interrupted = Thread.interrupted()
            val unused = 52 / 0
            interrupted
        } else {
            Thread.interrupted()
        }
        if (interrupted) {
            throw InterruptedException()
        }
        val state = checkState
        val mixed = (state xor 0x5d) + ((state and 0x5d) shl 1)
        checkCounter = mixed % 128
    }
}
