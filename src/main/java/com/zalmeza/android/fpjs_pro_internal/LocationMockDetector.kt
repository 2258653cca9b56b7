/*
 * Tells whether a Location is flagged as coming from a mock provider, reading the property that
 * fits the running API level and giving false when the check yields no value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build

internal fun isMockLocation(location: Location): Boolean {
    return setPivotYN16904 {
        val isBeforeApi31: Boolean = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
        if (isBeforeApi31) {
            // below API 31
            location.isFromMockProvider
        } else {
            // API 31 and above
            location.isMock
        }
    }.getOrDefault(false)
}
