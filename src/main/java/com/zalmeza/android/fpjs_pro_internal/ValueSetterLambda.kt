/*
 * Exposes a ClientParams update as an Int function: invoke passes the value to setValue, which
 * stores it alongside an EnvironmentReader timestamp, while companion counters, shared by every
 * instance, cache the process CPU time.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

class ValueSetterLambda internal constructor(
    private val target: ClientParams
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(p1: Int) {
        setValue(p1)
    }

    fun setValue(value: Int) {
        target.lastValue = value
        target.lastTime = EnvironmentReader.read()
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cpuTime = 0

        // Reads the process CPU time again only once every 9080969 calls and returns the cached value otherwise.
        @JvmStatic
        fun nextCpuTime(): Int {
            val call = callCount
            callCount = call + 1
            // Call 0 reads a fresh value, and calls 1 through 9080968 return the cached cpuTime.
            val rem = call % 9080969
            if (rem == 0) {
                cpuTime = android.os.Process.getElapsedCpuTime().toInt()
            }
            return cpuTime
        }
    }
}
