/*
 * Returns the JVM's available processor count as a function value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ProcessorCountProvider: () -> Int {
    override fun invoke(): Int {
        return Runtime.getRuntime()!!.availableProcessors()
    }
}
