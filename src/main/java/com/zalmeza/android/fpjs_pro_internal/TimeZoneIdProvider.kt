/*
 * Supplies the default time zone ID as a function object that takes a context.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

/**
 * Provider of a time zone id
 */
internal object TimeZoneIdProvider : (SafeWithTimeoutProContext) -> String {
    private fun zoneId(context: SafeWithTimeoutProContext): String {
        // The zone is read on each call, so a change to the default zone shows up in the next
        // result.
        return TimeZone.getDefault().id
    }

    override fun invoke(context: SafeWithTimeoutProContext): String {
        return zoneId(context)
    }
}
