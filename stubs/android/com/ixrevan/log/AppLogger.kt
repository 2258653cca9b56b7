// Stand-in for the identity-verification SDK's logger (SDK not served): writes to the Android log.
package com.ixrevan.log

import android.util.Log

object AppLogger {
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }
}

fun AppLogger.logError(tag: String, message: String, error: Throwable?) {
    Log.e(tag, message, error)
}

val Any.logTag: String
    get() = javaClass.simpleName
