/*
 * Adapts CameraInfoProvider into a no-argument function returning its camera list, for getCameras
 * to hand to the helper; the companion also caches the process id.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class CameraListLoader(private val provider: CameraInfoProvider) : () -> List<CameraEntry> {
    override fun invoke(): List<CameraEntry> = CameraInfoProvider.camerasOf(provider)

    companion object {
        var pidCallCount: Int = 0
        var cachedPid: Int = 0

        // Refreshes the cached pid once every 9540693 calls.
        fun getPid(): Int {
            val count = pidCallCount
            pidCallCount = count + 1
            // Count 0 passes this check, so the first call always reads Process.myPid().
            if (count % 9540693 != 0) {
                return cachedPid
            }
            cachedPid = Process.myPid()
            return cachedPid
        }
    }
}
