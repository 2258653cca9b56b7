/*
 * Supplies the context's ActivityManager by fetching the "activity" system service and returning
 * it only when the object really is an ActivityManager, otherwise null. invoke delegates to
 * getManager, which calls CallTrace.record just before handing back a manager it found. The
 * file-level ints enterCount and leaveCount are rewritten modulo 128 as the methods run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

private var enterCount = 0
private var leaveCount = 1

internal class ActivityManagerProvider(private val context: Context) : Function0<ActivityManager?> {
    override fun invoke(): ActivityManager? {
        val zero = 2 % 2
        val i = enterCount
        val i2 = (i xor 89) + ((i and 89) shl 1)
        leaveCount = i2 % 128
        if (i2 % 2 == 0) {
            getManager()
            throw NullPointerException()
        }
        return getManager()
    }

    fun getManager(): ActivityManager? {
        val zero = 2 % 2
        val i = enterCount
        val i2 = i + 113
        leaveCount = i2 % 128
        val systemService: Any?
        if (i2 % 2 == 0) {
            systemService = context.getSystemService("activity")
            val isManager = systemService is ActivityManager
            val i3 = 52 / 0
            if (isManager) {
                val activityManager = systemService as ActivityManager
                System.identityHashCode(this)
                CallTrace.record()
                return activityManager
            }
        } else {
            systemService = context.getSystemService("activity")
            // The is check replaces an unchecked cast, so a service of an unexpected type falls
            // through to the null return instead of throwing.
            if (systemService is ActivityManager) {
                val activityManager2 = systemService
                System.identityHashCode(this)
                CallTrace.record()
                return activityManager2
            }
        }
        val i4 = leaveCount + 89
        enterCount = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 67 / 0
        }
        // Reached when the service is absent or is not an ActivityManager, so CallTrace.record is
        // skipped.
        return null
    }
}
