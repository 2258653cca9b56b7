package com.zalmeza.android.fpjs_pro_internal

// Supplies the hashed DRM device id of the given DrmDeviceId
internal class DrmDeviceIdLambda(private val drmDeviceId: DrmDeviceId) : () -> String? {
    override fun invoke(): String? {
        return DrmDeviceId.deviceIdFor(drmDeviceId)
    }

    companion object {
        private const val MAX_MEMORY_DIFFERENTIAL_PERIOD = 9415414

        // Cached max memory, refreshed once every MAX_MEMORY_DIFFERENTIAL_PERIOD calls
        @JvmField
        var maxMemory: Int = 0

        @JvmField
        var callCount = 0

        @JvmStatic
        fun getMaxMemory(): Int {
            // The counter is read before it increments, so the first call (count 0) reads the
            // runtime. Calls 9415414, 18830828 and so on refresh it again; other calls return the
            // cached value.
            val callCount = callCount++
            return if (callCount % MAX_MEMORY_DIFFERENTIAL_PERIOD == 0) {
                maxMemory = Runtime.getRuntime().maxMemory().toInt()
                maxMemory
            } else {
                maxMemory
            }
        }
    }
}
