/*
 * Holds a DeviceCollector and, when invoked with no arguments, asks DeviceCollector.dispatch for a
 * DeviceNameProvider and for a device list built from that collector. It then returns the names
 * the provider resolves for those devices. The companion keeps a call counter and a cached
 * free-memory reading.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceNamesLambda(private val fingerprinterDeviceProvider: DeviceCollector) :
    Lambda<List<String>>(0), Function0<List<String>> {
    override fun invoke(): List<String> {
        return deviceNames()
    }

    fun deviceNames(): List<String> {
        val nameProvider = DeviceCollector.dispatch(
            FillerValues.next(), 1553402766, arrayOf<Any?>(fingerprinterDeviceProvider),
            FillerValues.next(), -1553402765, FillerValues.next(), FillerValues.next()
        ) as DeviceNameProvider
        val devices = DeviceCollector.dispatch(
            FillerValues.next(), 2140404088, arrayOf<Any?>(fingerprinterDeviceProvider),
            FillerValues.next(), -2140404088, FillerValues.next(), FillerValues.next()
        ) as List<*>
        // The !! throws NullPointerException if resolveNames returns null, so callers never
        // receive a null list.
        return nameProvider.resolveNames(devices)!!
    }

    companion object {
        // Reads the free memory only once every 7488151 calls and returns the cached value otherwise.
        @JvmStatic
        fun getFreeMemory(): Int {
            // The first call sees 0 and always reads. toInt() truncates a free-memory byte count
            // above Int.MAX_VALUE.
            if (memoryGetSteps++ % 7488151 == 0) {
                fetchedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
            }
            return fetchedFreeMemory
        }

        @JvmField
        var memoryGetSteps: Int = 0
        @JvmField
        var fetchedFreeMemory = 0
    }
}
