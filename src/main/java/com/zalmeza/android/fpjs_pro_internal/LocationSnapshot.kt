/*
 * Captures an Android Location as an immutable snapshot and flattens it into a string-keyed map.
 * The companion's create reads the platform object once, turning absent optional readings into
 * nulls and adding the caller's signals, request time and pair. toMap then exposes those fields
 * under Constants keys.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import java.util.Locale

data class LocationSnapshot(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val verticalAccuracy: Float?,
    val isMock: Boolean,
    val provider: String,
    val time: Long,
    val sensorCount: Int,
    val requestedAt: Long,
    val pair: LongPair,
) {

    /**
     * Latitude and longitude are joined into one comma-separated value, so 51.5 and -0.12 become
     * "51.5,-0.12". Null readings stay in the map as null values, and the pair is split into two
     * entries.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            Constants.COORDINATES.key to "$latitude,$longitude",
            Constants.ALTITUDE.key to altitude,
            Constants.ACCURACY.key to accuracy,
            Constants.VERTICAL_ACCURACY.key to verticalAccuracy,
            Constants.IS_MOCK.key to isMock,
            Constants.PROVIDER.key to provider,
            Constants.TIME.key to time,
            Constants.SENSOR_COUNT.key to sensorCount,
            Constants.REQUESTED_AT.key to requestedAt,
            Constants.ELAPSED.key to pair.first,
            Constants.BOOT_TIME.key to pair.second
        )
    }

    // The string form is deliberately empty instead of listing the fields.
    override fun toString(): String = ""

    companion object {
        fun create(
            location: Location,
            signals: List<SignalSource>,
            requestedAt: Long,
            pair: LongPair,
        ): LocationSnapshot {
            // Accuracy and altitude become null when the Location reports none, so a missing
            // reading is not confused with zero. A null provider becomes an empty string, and the
            // root locale keeps lowercasing independent of device language.
            return LocationSnapshot(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = if (location.hasAccuracy()) location.accuracy else null,
                altitude = if (location.hasAltitude()) location.altitude else null,
                verticalAccuracy = location.verticalAccuracyOf(),
                isMock = LocationMockDetector.isMockLocation(location),
                provider = location.provider?.lowercase(Locale.ROOT).orEmpty(),
                time = location.time,
                sensorCount = ThreadInfo.flagFor(signals),
                requestedAt = requestedAt,
                pair = pair,
            )
        }

        // Vertical accuracy is only available from API 26 on.
        private fun Location.verticalAccuracyOf(): Float? {
            // This check must run before hasVerticalAccuracy, because older frameworks lack that
            // method and the call would fail at runtime.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return null
            }
            return if (hasVerticalAccuracy()) verticalAccuracyMeters else null
        }
    }
}
