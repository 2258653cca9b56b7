/*
 * Logs reports to the Android log under one fixed tag, writing one log entry per line of the
 * message.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Log
import org.json.JSONObject

class ErrorReporter : Logger {

    override fun sendJson(obj: JSONObject) {
        obj.toString(2)
    }

    override fun report(o: Any, s: String) = "${o.javaClass.canonicalName}: $s".split('\n').forEach { line ->
        Log.e("ZalmeZa", line)
    }
}
