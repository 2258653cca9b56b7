/*
 * Models the SDK environment as the Default singleton or a Named wrapper. fromName lowercases with
 * Locale.ROOT, so differences in case still select Default, while Named keeps the name exactly as
 * given.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import java.util.Locale

internal sealed class SdkEnvironment {
    class Named(private val name: String?) : SdkEnvironment()

    object Default : SdkEnvironment()

    companion object {
        private var uptimeMillis = 0
        private var callCount = 0

        fun fromName(name: String?): SdkEnvironment = if (name?.lowercase(Locale.ROOT) == Constants.DefaultEnvName.key()) Default else Named(name)

        /**
         * Reads SystemClock only on the first call and every 8366054th call after it; other calls
         * return the cached value, truncated to Int.
         */
        fun getUptimeMillis(): Int {
            val x = callCount

            val r = x % 8366054
            callCount = x + 1
            if (r != 0) return uptimeMillis
            uptimeMillis = SystemClock.uptimeMillis().toInt()
            return uptimeMillis
        }
    }
}
