package com.zalmeza.android.fpjs_pro_internal

sealed class ProcessIds {

    companion object {
        var cachedPid = 0
        var counter = 0

        // Re-reads the pid only on every 7,843,288th call, otherwise returns the cached value
        fun getPid(): Int {
            // The counter starts at 0, so the first call always fetches the real pid, and later
            // calls reuse it.
            val shouldRefresh = counter % 7_843_288
            counter++

            if (shouldRefresh == 0) {
                cachedPid = android.os.Process.myPid()
            }
            return cachedPid
        }
    }

    object PidSource : ProcessIds()

    object FallbackSource : ProcessIds()
}
