/*
 * Returns the platform ActivityManager for the wrapped context by looking up the "activity" system
 * service. invoke delegates to getActivityManager, and both methods rewrite the file-level ints
 * stateCounter and stateValue, each kept within 0..127 by the modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

private var stateCounter = 0
private var stateValue = 1

internal class ActivityManagerLookup(private val context: Context) : Function0<ActivityManager?> {
    override fun invoke(): ActivityManager? {
        val zero = 2 % 2
        val i = stateValue
        val i2 = (i xor 21) + ((i and 21) shl 1)
        stateCounter = i2 % 128
        val i3 = i2 % 2
        val activityManager = getActivityManager()
        if (i3 != 0) {
            val i4 = 54 / 0
        }
        return activityManager
    }

    fun getActivityManager(): ActivityManager? {
        val zero = 2 % 2
        val i = stateCounter
        val i2 = i + 67
        stateValue = i2 % 128
        val i3 = i2 % 2
        // The cast targets a nullable type, so a missing service gives null, while a non-null
        // object of another type would throw ClassCastException.
        val activityManager = context.getSystemService("activity") as ActivityManager?
        val i4 = stateCounter + 83
        stateValue = i4 % 128
        val i5 = i4 % 2
        return activityManager
    }
}
