/*
 * Lists attached input devices as name and vendor-id pairs, and separately keeps a seed in shared
 * static fields that is drawn again only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.input.InputManager

import java.util.Random

class InputDeviceSource(private val inputManager: InputManager) : ItemProvider {
    override fun getItems(): List<InputDeviceData> {
        return D8871 {
            // Ids whose device is gone by lookup time are dropped, and when the wrapped block
            // gives no value the result is an empty list.
            inputManager.inputDeviceIds.mapNotNull { deviceId ->
                val inputDevice = inputManager.getInputDevice(deviceId) ?: return@mapNotNull null
                InputDeviceData(inputDevice.name, inputDevice.vendorId.toString())
            }
        }.getOrDefault(emptyList())
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedSeed = 0

        @JvmStatic
        fun nextSeed(): Int {
            // The post-increment means call 0 draws a fresh seed, calls 1 through 9268701 return
            // the cached one, and call 9268702 draws again.
            if (callCount++ % 9268702 != 0) return cachedSeed
            cachedSeed = Random().nextInt()
            return cachedSeed
        }
    }
}
