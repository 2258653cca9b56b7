/*
 * Reports whether the device's current default network carries VPN transport, as a callable object
 * that returns a Result. Without network-state permission it returns a PermissionDenied failure
 * instead of an answer.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.pm.PackageManager
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

internal class ActiveNetworkLookup(private val container: NetworkProbe) :
    () -> Result<Boolean, NetworkProbe.ActiveNetworkCheck.PermissionDenied> {
    override fun invoke(): Result<Boolean, NetworkProbe.ActiveNetworkCheck.PermissionDenied> {
        return checkActiveNetwork()
    }

    fun checkActiveNetwork(): Result<Boolean, NetworkProbe.ActiveNetworkCheck.PermissionDenied> {
        // The permission is checked first, so no ConnectivityManager query runs without
        // ACCESS_NETWORK_STATE.
        val permissionCheck = ContextCompat.checkSelfPermission(container.context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) return Failure(
            NetworkProbe.ActiveNetworkCheck.PermissionDenied
        )
        // With no active network or no capabilities for it, the check reports no VPN
        // transport.
        val currentNetwork = container.connectivityManager!!.activeNetwork ?: return Ok(false)
        val networkCapabilities = container.connectivityManager!!.getNetworkCapabilities(currentNetwork) ?: return Ok(false)
        return Ok(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    }
}
