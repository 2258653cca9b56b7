/*
 * Holds one location reading: a possibly null Location, an enabled flag, signal sources, a
 * timestamp and a LongPair.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal data class LocationReading(
    val location: Location?,
    val enabled: Boolean,
    val signals: List<SignalSource>,
    val timestamp: Long,
    val pair: LongPair,
) {
    // The string form is always empty.
    override fun toString(): String = ""
}
