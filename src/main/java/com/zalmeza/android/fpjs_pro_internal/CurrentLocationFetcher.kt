/*
 * Requests one fresh location from the fused provider per invocation and hands the outcome to the
 * callback, via FusedLocationCallback on success or as null on failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Specifies the callback on a [FusedLocationProviderClient.getCurrentLocation] calls
 */
internal class CurrentLocationFetcher(
    private val client: FusedLocationProviderClient,
    private val request: CurrentLocationRequest,
) : (Callback<Location?>) -> Unit {
    @SuppressLint("MissingPermission")
    override fun invoke(callback: Callback<Location?>) {
        // The null argument passes no cancellation token, so the request cannot be cancelled from
        // here.
        client
            .getCurrentLocation(request, null)
            .addOnSuccessListener(FusedLocationCallback(callback))
            .addOnFailureListener {
                callback(null)
            }
    }
}
