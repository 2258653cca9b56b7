package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

internal class LocationService(
    private val context: Context,
    private val locationManager: LocationManager,
    private val geocoder: Geocoder?
) {

    val providers: List<String>
        /**
         * Returns the list of all registered location providers, including disabled ones.
         */
        get() {
            return locationManager.allProviders.filterNotNull()
        }

    /**
     * Whether the GPS or the network provider is enabled.
     */
    private fun hasEnabledProvider(): Boolean {
        // These strings are the values of LocationManager.GPS_PROVIDER and NETWORK_PROVIDER.
        return locationManager.isProviderEnabled("gps") ||
                locationManager.isProviderEnabled("network")
    }

    /**
     * On API 30+ requests the current location from the first available provider,
     * otherwise falls back to the request used when GPS or network is enabled. */
    val lastLocation: Location?
        get() {
            // LocationManager.getCurrentLocation exists only from API 30, so older versions use
            // the fused path.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                findLastKnownLocation()
            } else {
                lastLocationInternal
            }
        }

    fun getLastFusedLocation(): Location? {
        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        return BlockingResult<Location?>().let {
            val fusedLocationFetcher = LastLocationFetcher(client)
            fusedLocationFetcher(it)
            it
        }.awaitValue(null)
    }

    fun getCurrentLocation(durationMillis: Long): Location? {
        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val request = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(durationMillis)
            .build()
        return BlockingResult<Location?>().let {
            val currentLocationFetcher = CurrentLocationFetcher(client, request)
            currentLocationFetcher(it)
            it
        }.awaitValue(null)
    }

    fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        maxResults: Int
    ): List<String> {
        // Throws NullPointerException if no geocoder was supplied or the lookup returns null, so
        // check isGeocoderPresent first.
        val addresses = geocoder!!.getFromLocation(latitude, longitude, maxResults)!!
        val res = mutableListOf<String>()
        for (address in addresses) {
            // Null addresses and addresses without a country code are skipped, so the list can be
            // shorter than maxResults or empty.
            res.add(address?.countryCode ?: continue)
        }
        return res
    }

    /**
     * Location used below API 30; null when neither GPS nor network is enabled.
     */
    private val lastLocationInternal: Location?
        get() {
            return requestFusedLocation(this)
        }

    /**
     * Returns a Location indicating the data from the last known location fix obtained
     * from the given provider.
     */
    fun lastKnownLocation(provider: String): Location? {
        return locationManager.getLastKnownLocation(provider)
    }

    /**
     * Returns the first provider of the priority list (gps, network, passive)
     * that the device has, enabled or not.
     */
    private val provider: String?
        get() {
            val providerList = providers
            // The list is in priority order. For example, a device with only network and passive
            // returns "network".
            val providerPriorityList = listOf("gps", "network", "passive")
            for (providerItem in providerPriorityList) {
                if (providerList.contains(providerItem)) {
                    return providerItem
                }
            }
            return null
        }

    /**
     * Requests the current location from the first available provider.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun findLastKnownLocation(): Location? {
        // Returns null without any request when the device has none of gps, network or passive.
        val providerName = provider ?: return null
        return requestSingleLocation(this, providerName)
    }

    /**
     * [isGeocoderPresent] tells whether a geocoder backend is available.
     */
    companion object {
        @JvmStatic
        val isGeocoderPresent: Boolean get() = Geocoder.isPresent()

        /**
         * Permission is not checked here, so callers must already hold coarse or fine location
         * permission.
         */
        @SuppressLint("MissingPermission")
        @RequiresPermission(
            anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
        )
        @RequiresApi(Build.VERSION_CODES.R)
        @JvmStatic
        private fun requestSingleLocation(
            locationService: LocationService,
            provider: String
        ): Location? = if (!locationService.locationManager.isLocationEnabled) {
            null
        } else {
            BlockingResult<Location?>().let {
                val cancellationSignal = CancellationSignal()
                locationService.locationManager.getCurrentLocation(
                    provider,
                    cancellationSignal,
                    ContextCompat.getMainExecutor(locationService.context)
                ) { location ->
                    if (location != null) {
                        it(location)
                        // The first fix completes the result and cancels the request; a null
                        // fix, delivered when none is available, completes the result with null.
                        cancellationSignal.cancel()
                    } else {
                        it(null)
                    }
                }
                it
            }.awaitValue(null)
        }

        @SuppressLint("MissingPermission")
        @RequiresPermission(
            anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
        )
        @JvmStatic
        private fun requestFusedLocation(
            locationService: LocationService
        ): Location? {
            // Skips the fused request entirely when both the GPS and network providers are off.
            if (!locationService.hasEnabledProvider()) {
                return null
            } else {
                return BlockingResult<Location?>().let {
                    val request = LocationRequestLambda(locationService)
                    request(it)
                    it
                }.awaitValue(null)
            }
        }

    }
}
