/*
 * Adapts a Callback into a plain function, forwarding each location, null included, unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

class FusedLocationCallback(
    private val callback: Callback<Location?>
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        callback(location)
    }

}
