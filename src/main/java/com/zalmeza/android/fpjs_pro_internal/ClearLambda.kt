/*
 * Wraps a ClientParams as a no-argument function, where each call overwrites its endTime with a
 * fresh EnvironmentReader reading.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class ClearLambda(
    private val target: ClientParams
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        clear()
    }

    fun clear() {
        target.endTime = EnvironmentReader.read()
    }
}
