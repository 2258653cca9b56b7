/*
 * Turns a Result holding a string-to-boolean map into an Attribute named by MapResultKey. Ok keeps
 * the map with kind Empty, and Failure stores null with kind Failed, dropping the throwable. The
 * companion also keeps a call counter and a cached elapsedRealtime reading, which nextElapsed
 * shares across all callers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

class MapResult private constructor(map: Map<String, Boolean>?, kind: AttributeKind) :
    Attribute<Map<String, Boolean>>(Constants.MapResultKey.key(), map, kind) {

    companion object {
        @JvmField
        var elapsedSteps: Int = 0
        @JvmField
        var cachedElapsed: Int = 0

        @JvmStatic
        fun fromResult(d: Result<out Map<String, Boolean>, out Throwable>): MapResult {
            return when (d) {
                is Ok -> MapResult(d.value, AttributeKind.Empty)
                is Failure -> MapResult(null, AttributeKind.Failed)
            }
        }

        // Reads the clock only once every 7687871 calls and returns the cached value otherwise.
        @JvmStatic
        fun nextElapsed(): Int {
            // The first call sees a counter of 0 and always reads the clock. The millisecond count
            // is then cut to an Int by toInt().
            if (elapsedSteps++ % 7687871 == 0) {
                cachedElapsed = SystemClock.elapsedRealtime().toInt()
            }
            return cachedElapsed
        }
    }
}
