package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

/**
 * Transfers the [Location] result in the [Callback]
 */
internal class LocationResultHandler(
    private val callback: Callback<Location?>,
) : (Location?) -> Unit {
    /**
     * A null location, such as when no fix is available, is passed on unchanged.
     */
    override fun invoke(location: Location?) {
        callback(location)
    }
}
