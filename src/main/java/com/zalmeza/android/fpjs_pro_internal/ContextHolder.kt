/*
 * Stores the Context that resolveContext picks from a wrapped attempt to read applicationContext
 * and the context passed in.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class ContextHolder(
    context: Context
) {

    /**
     * The !! turns a null applicationContext into an exception, which runCatching captures as a
     * failure.
     */
    private val context: Context = resolveContext(
        toResult(runCatching { context.applicationContext!! }),
        context
    )

    /**
     * @return Context which is not nullable
     */
    fun contextOf() = context
}
