/*
 * Passes a location update from the LocationManager on to a callback, then unregisters itself from
 * the manager held by the service; other listener events are ignored.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

/**
 * Listens to the single location update from the [LocationManager]
 */
internal class SingleLocationListener(
    private val callback: Callback<Location?>,
    private val locationService: LocationService,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        callback(location)
        // If the callback throws, removal is skipped and the listener stays registered.
        locationService.manager.removeUpdates(this)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // Do nothing
    }

    override fun onProviderDisabled(provider: String) {
        // Do nothing
    }

    override fun onProviderEnabled(provider: String) {
        // Do nothing
    }
}
