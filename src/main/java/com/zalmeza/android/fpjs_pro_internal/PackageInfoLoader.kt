/*
 * Looks up a package's data directory through PackageManager inside safeWithTimeout, and
 * getOrDefault supplies PackageDataInfo(null, null) as the fallback. A null packageManager makes
 * the !! throw inside that block.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

internal class PackageInfoLoader(private val packageManager: PackageManager?) : com.zalmeza.android.fpjs_pro_internal.Resolver
{
    override fun resolve(packageName: String): com.zalmeza.android.fpjs_pro_internal.PackageDataInfo
    {
        return getOrDefault(safeWithTimeout {
            PackageDataInfo(packageName, packageManager!!.getApplicationInfo(packageName, PackageManager.GET_META_DATA).dataDir)
        }, com.zalmeza.android.fpjs_pro_internal.PackageDataInfo(null, null))
    }
}
