/*
 * Reads the fused provider's cached last known location and forwards it, possibly null, to the
 * callback through LocationResultHandler, or passes null if the task fails.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Specifies the location result callback on a [FusedLocationProviderClient.getLastLocation] calls
 */
@SuppressLint("MissingPermission")
internal class LastLocationFetcher(
    private val client: FusedLocationProviderClient,
) : (Callback<Location?>) -> Unit {
    override fun invoke(callback: Callback<Location?>) {
        client
            .lastLocation
            .addOnSuccessListener(LocationResultHandler(callback))
            .addOnFailureListener {
                // Callers cannot tell a failure apart from having no cached location.
                callback(null)
            }
    }
}
