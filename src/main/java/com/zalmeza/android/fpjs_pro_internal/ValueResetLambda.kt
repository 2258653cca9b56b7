package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

/**
 * Wraps one ClientParams so it can be passed where an Int callback is expected.
 */
internal class ValueResetLambda(
    private val target: ClientParams
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Always fails: the call arguments are read from a null reference.
        throw NullPointerException()
    }

    fun setValue(value: Int) {
        // Always fails: the call arguments are read from a null reference, so the update below is never reached.
        throw NullPointerException()
        target.lastCpu = EnvironmentReader.read()
    }
}
