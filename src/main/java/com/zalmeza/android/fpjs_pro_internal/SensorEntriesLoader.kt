/*
 * Implements a Callable that loads sensor entries. It fetches a SamplingConfig of the entries
 * through SensorEntries.dispatch and returns an empty list when shouldEntriesBeLoaded is false.
 * Otherwise it passes entriesSeed, entriesAmount and entries2read, along with the entries and the
 * sensor, to a second dispatch, then casts that result to List<V>.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import com.zalmeza.android.fpjs_pro.NotAvailableWithoutUA
import java.util.concurrent.Callable

/**
 * Loads entries from the sensor when loading is enabled in the sampling config of [entries].
 */
class SensorEntriesLoader<V>(private val entries: SensorEntries, private val sensor: Sensor) : Callable<List<V>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<V> {
        // Each prepareEntries() call dispatches again, so the gate and the three values come from
        // four separate config fetches.
        if(!prepareEntries().shouldEntriesBeLoaded) return emptyList()
        val entriesSeed = prepareEntries().entriesSeed
        val entriesAmount = prepareEntries().entriesAmount
        val entries2read = prepareEntries().entries2read
        return readEntries(entriesSeed, entriesAmount, entries2read) as List<V>
    }

    // Dispatch codes 654279297 / -654279297 select the sampling config of the entries.
    private fun prepareEntries(): SamplingConfig {
        val token1 = NotAvailableWithoutUA.dispatchToken()
        val token2 = NotAvailableWithoutUA.dispatchToken()
        val token3 = NotAvailableWithoutUA.dispatchToken()
        return SensorEntries.dispatch(
            token2, NotAvailableWithoutUA.dispatchToken(), 654279297, -654279297,
            arrayOf<Any?>(entries), token3, token1
        ) as SamplingConfig
    }

    // Dispatch codes -2085849857 / 2085849858 select reading entries from the sensor.
    private fun readEntries(entriesSeed: Int, entriesAmount: Long, entries2read: Int): List<*> {
        // The argument array holds the entries, the sensor, then the Int seed, the Long amount and
        // the Int count, the same layout the counting Callable passes with these codes.
        val token1 = NotAvailableWithoutUA.dispatchToken()
        val token2 = NotAvailableWithoutUA.dispatchToken()
        val token3 = NotAvailableWithoutUA.dispatchToken()
        return SensorEntries.dispatch(
            token2, NotAvailableWithoutUA.dispatchToken(), -2085849857, 2085849858,
            arrayOf<Any?>(entries, sensor, entriesSeed, entriesAmount, entries2read), token3, token1
        ) as List<*>
    }
}
