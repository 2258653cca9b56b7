/*
 * Runs an external command and returns its standard output as a string, with a one-second limit.
 * Process.waitFor is not used for the wait; a local helper polls exitValue instead. Timeouts and
 * non-zero exits throw inside the wrapped block.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.math.min

internal fun runProcess(command: List<String>): Result<String, Throwable> {
    return getOrThrow {
        val process = Runtime.getRuntime().exec(command.toTypedArray())

        if (!process.waitForCompletion(1000L, TimeUnit.MILLISECONDS)) {
            // The process is destroyed before throwing, so a timed-out command does not keep
            // running.
            process.destroy()
            throw TimeoutException()
        }

        process.outputStream.close()
        process.errorStream.close()

        if (process.exitValue() != 0) {
            process.inputStream.close()
            throw Exception()
        }

        // Output is read only after exit, so the whole of stdout is returned as one string.
        return@getOrThrow process.inputStream.use {
            String(it.readBytes())
        }
    }
}

private fun Process.waitForCompletion(timeout: Long, unit: TimeUnit): Boolean {
    var remainingNanos = unit.toNanos(timeout)
    val deadline = System.nanoTime() + remainingNanos

    while (true) {
        try {
            exitValue()
            return true
        } catch (ex: IllegalThreadStateException) {
            if (remainingNanos > 0) {
                // Each poll sleeps at most 100 ms. For example, with 30 ms left it sleeps min(31,
                // 100) = 31 ms, so the next check falls just past the deadline.
                val sleepTimeMillis = min(
                    a = TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1,
                    b = 100
                )
                Thread.sleep(/* millis = */ sleepTimeMillis)
            }
        }

        // The deadline is fixed at the start, so the time left is recomputed from the clock rather
        // than reduced by sleep lengths.
        remainingNanos = deadline - System.nanoTime()
        if (remainingNanos <= 0) return false
    }
}
