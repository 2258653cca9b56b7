/*
 * Reports whether any network known to ConnectivityManager, not only the default one, has VPN
 * transport. Without network-state permission it returns an Unavailable failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.pm.PackageManager
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

internal class TransportLookup(private val container: NetworkProbe) :
    () -> Result<Boolean, NetworkProbe.TransportCheck.Unavailable> {
    override fun invoke(): Result<Boolean, NetworkProbe.TransportCheck.Unavailable> {
        return checkTransports()
    }

    fun checkTransports(): Result<Boolean, NetworkProbe.TransportCheck.Unavailable> {
        val permissionCheck = ContextCompat.checkSelfPermission(container.context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) return Failure(NetworkProbe.TransportCheck.Unavailable)
        // Null network entries and networks without capabilities are skipped, and the !! on
        // allNetworks throws if that list is null.
        val localInterfaces = container.connectivityManager!!.allNetworks!!.filterNotNull().mapNotNull {
            container.connectivityManager!!.getNetworkCapabilities(it)
        }
        return Ok(
            localInterfaces.any {
                it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        )
    }
}
