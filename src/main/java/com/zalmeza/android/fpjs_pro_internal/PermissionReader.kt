/*
 * Reads the permissions the package requests, with their flags, from PackageManager into a
 * name-to-flag map. A missing input or any thrown error becomes OutcomeFailure(Unit). The
 * companion separately caches the runtime's max memory behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

class PermissionReader(private val packageManager: PackageManager?, private val packageName: String?) {
    fun readPermissions(): Outcome<Map<String, Int>, Unit> {
        // Without both a PackageManager and a package name, no lookup is attempted.
        if (packageManager != null && packageName != null) {
            val outcome = runCatching {
                val p = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                val requestedPermissions = p.requestedPermissions
                val flags = p.requestedPermissionsFlags

                // Names and flags are paired by index, so a length mismatch is reported as
                // failure.
                if (requestedPermissions.size != flags.size) {
                    throw IllegalStateException()
                }
                // Null names are dropped; toMap keeps the last flag when a name repeats.
                requestedPermissions.toList().zip(flags.toList())
                    .filter { it.first != null }
                    .toMap()
            }.toOutcome()
            // The exception detail is discarded; callers only see Unit.
            return when (outcome) {
                is OutcomeSuccess -> outcome
                is OutcomeFailure -> OutcomeFailure(Unit)
            }
        } else {
            return OutcomeFailure(Unit)
        }
    }

    companion object {
        @JvmField
        var maxMemoryCacheAccessCounter = 0
        @JvmField
        var maxMemoryCache = 0

        // Refreshes the cached value once every 5766913 calls.
        @JvmStatic
        fun getMaxMemory(): Int {
            // The counter starts at 0, so the first call reads the runtime value, and calls 2
            // through 5766913 return the cached value.
            val poll = maxMemoryCacheAccessCounter % 5766913
            maxMemoryCacheAccessCounter++

            return if (poll == 0) {
                maxMemoryCache = Runtime.getRuntime().maxMemory().toInt()
                maxMemoryCache
            } else {
                maxMemoryCache
            }
        }
    }
}
