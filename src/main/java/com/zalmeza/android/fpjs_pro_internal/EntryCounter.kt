/*
 * Implements a Callable that asks SensorEntries.dispatch for a SamplingConfig of the entries. When
 * that config says entries should be counted, it asks dispatch again to read entries for the
 * sensor, passing the config's background value, random seed and read cursor seed. The companion
 * holds a call counter and a cached random seed in mutable static fields that all instances share.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import com.zalmeza.android.fpjs_pro.NotAvailableWithoutUA
import java.util.Random
import java.util.concurrent.Callable

/**
 * Reads entries from the sensor when counting is enabled in the sampling config of [entries].
 */
class EntryCounter<V>(private val entries: SensorEntries, private val sensor: Sensor) : Callable<List<V>> {

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var seed = 0

        /**
         * Returns the cached seed and generates a new one every 9222939 calls.
         */
        @JvmStatic
        fun nextSeed(): Int {
            // The counter starts at 0, so the first call draws a seed, and so do calls 9222939,
            // 18445878 and so on; the calls between them return the cached seed.
            val epochStart = counter % 9222939 == 0
            if (epochStart) {
                // A new seed falls in the range 0 until 1862976623.
                seed = Random().nextInt(1862976623)
            }
            counter++
            return seed
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(): List<V> {
        // Each prepareEntries() call runs a fresh dispatch, so the gate and the three values below
        // come from four separate config fetches, not one snapshot.
        if (!prepareEntries().shouldEntriesBeCounted) return emptyList()

        val backgroundValue = prepareEntries().backgroundValue
        val randSeed = prepareEntries().randSeed
        val readCursorSeed = prepareEntries().readCursorSeed
        // The unchecked cast only retypes the list; elements are not checked against V until the
        // caller reads them.
        return readEntries(backgroundValue, randSeed, readCursorSeed) as List<V>
    }

    // Dispatch codes 654279297 / -654279297 select the sampling config of the entries.
    private fun prepareEntries(): SamplingConfig {
        // Three tokens are drawn first and a fourth inline, then passed in the order token2,
        // fourth, token3, token1 around the codes and arguments.
        val token1 = NotAvailableWithoutUA.dispatchToken()
        val token2 = NotAvailableWithoutUA.dispatchToken()
        val token3 = NotAvailableWithoutUA.dispatchToken()
        return SensorEntries.dispatch(
            token2, NotAvailableWithoutUA.dispatchToken(), 654279297, -654279297,
            arrayOf<Any?>(entries), token3, token1
        ) as SamplingConfig
    }

    // Dispatch codes -2085849857 / 2085849858 select reading entries from the sensor.
    private fun readEntries(backgroundValue: Int, randSeed: Long, readCursorSeed: Int): List<*> {
        val token1 = NotAvailableWithoutUA.dispatchToken()
        val token2 = NotAvailableWithoutUA.dispatchToken()
        val token3 = NotAvailableWithoutUA.dispatchToken()
        return SensorEntries.dispatch(
            token2, NotAvailableWithoutUA.dispatchToken(), -2085849857, 2085849858,
            arrayOf<Any?>(entries, sensor, backgroundValue, randSeed, readCursorSeed), token3, token1
        ) as List<*>
    }
}
