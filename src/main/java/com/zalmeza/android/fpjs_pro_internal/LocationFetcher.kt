/*
 * Finds a device location within one overall time budget and packs it, with the permission states,
 * the budget and start/end timestamps, into a LocationResult. fetchLocation checks permissions
 * first. resolveLocation then asks the provider for its current location and, if none comes back,
 * spends any remaining time on the last known location.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationFetcher(
    private val context: LocationProvider,
    private val permissionProbe: PermissionProbe,
    private val useFused: Boolean,
    private val timeoutMillis: Long
) {

    /**
     * runCatching captures any exception from the permission probe or from resolution, and
     * toOutcome plus flatten merge that with the inner Ok into a single Outcome.
     */
    fun fetchLocation(): Outcome<LocationResult, Throwable> {
        return runCatching {
            val locationPermissionInfo = permissionProbe.locationPermissions()
            // Only an empty list skips the lookup; a non-empty list proceeds even when every entry
            // is Denied.
            val locationResult = if (locationPermissionInfo.isEmpty()) {
                nullLocationResult(locationPermissionInfo)
            } else {
                resolveLocation(locationPermissionInfo)
            }
            Ok(locationResult)
        }.toOutcome().flatten()
    }

    /**
     * Used when no lookup runs: the location is null and latency comes from LongPair.create()
     * rather than measured timestamps.
     */
    private fun nullLocationResult(permissionStates: List<PermissionState>): LocationResult {
        return LocationResult(
            location = null,
            useFused = useFused,
            locationPermissionStates = permissionStates,
            timeoutMillis = timeoutMillis,
            latency = LongPair.create()
        )
    }

    private fun resolveLocation(permissionStates: List<PermissionState>): LocationResult {
        if (!useFused) return nullLocationResult(permissionStates)

        val startMs = System.currentTimeMillis()

        // Phase 1: request the current location within the whole timeout
        val fusedLocation = getCurrentLocationBounded(timeoutMillis)

        if (fusedLocation != null) {
            val endMs = System.currentTimeMillis()
            return LocationResult(
                location = fusedLocation,
                useFused = useFused,
                locationPermissionStates = permissionStates,
                timeoutMillis = timeoutMillis,
                latency = LongPair(
                    first = startMs,
                    second = endMs
                )
            )
        }

        // Phase 2: nothing yet, spend what is left of the timeout on the fallback lookup
        val remainingMs = (startMs + timeoutMillis) - System.currentTimeMillis()
        // The fallback gets only what is left of the shared budget, e.g. a 5000 ms timeout with
        // phase 1 taking 3200 ms leaves 1800 ms; at 5000 ms or more it is skipped and the location
        // stays null.
        val expiredLocation = if (remainingMs > 0) {
            getCurrentLocation(remainingMs)
        } else {
            null
        }

        val endMs = System.currentTimeMillis()
        return LocationResult(
            location = expiredLocation,
            useFused = useFused,
            locationPermissionStates = permissionStates,
            timeoutMillis = timeoutMillis,
            latency = LongPair(
                first = startMs,
                second = endMs
            )
        )
    }

    private fun getCurrentLocationBounded(timeoutMillis: Long): Location? {
        // getOrDefault(null) turns any failed run into null, so resolveLocation moves on to the
        // fallback instead of failing.
        return setPivotYN16904(timeoutMillis) { timeoutContext: SafeWithTimeoutProContext ->
            val location = context.currentLocation(timeoutMillis)
            timeoutContext.checkInterruption()
            location
        }.getOrDefault(null)
    }

    private fun getCurrentLocation(timeoutMillis: Long): Location? {
        // Despite its name, this reads the provider's last known location rather than requesting a
        // fresh one.
        return setPivotYN16904(timeoutMillis) { timeoutContext: SafeWithTimeoutProContext ->
            val location = context.lastLocation()
            timeoutContext.checkInterruption()
            location
        }.getOrDefault(null)
    }
}
