/*
 * Singleton that returns a StatFs for the system root directory from Environment.getRootDirectory,
 * or null when the StatFs cannot be built. invoke delegates to getRootStatFs, and the object's
 * private ints are stepped modulo 128 in init and during each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal object RootStatFsProvider : Function0<StatFs?> {
    private var stateValue = 1

    private var counter = 0

    private var seed = 0

    private var initMark = 1

    init {
        val i = seed
        val i1 = (i and 115) + (i or 115)
        initMark = i1 % 128
        val i2 = i1 % 2
    }

    override fun invoke(): StatFs? {
        val zero = 2 % 2
        val i = counter
        val i2 = ((i or 61) shl 1) - (i xor 61)
        stateValue = i2 % 128
        if (i2 % 2 == 0) {
            getRootStatFs()
            throw NullPointerException()
        }
        return getRootStatFs()
    }

    fun getRootStatFs(): StatFs? {
        val zero = 2 % 2
        // An exception from the StatFs constructor is held in the Result instead of propagating,
        // and getOrNull below maps that case to null.
        val result = SystemServiceProviders.runCatching { StatFs(Environment.getRootDirectory().absolutePath) }
        if (result.isFailure) {
            val i = counter
            val i2 = (i xor 23) + ((i and 23) shl 1)
            stateValue = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 32 / 0
            }
        }
        val fs = result.getOrNull()
        val i4 = counter + 103
        stateValue = i4 % 128
        val i5 = i4 % 2
        return fs
    }
}
