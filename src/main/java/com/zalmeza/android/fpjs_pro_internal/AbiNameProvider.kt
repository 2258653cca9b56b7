/*
 * Yields Build.SUPPORTED_ABIS[0], usable as a function value or through getAbi.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object AbiNameProvider: () -> String {
    override fun invoke(): String {
        return getAbi()
    }

    fun getAbi(): String {
        return Build.SUPPORTED_ABIS[0]!!
    }
}
