/*
 * Renders a throwable's stack frames one per line, giving an empty string when the frames cannot
 * be read or there are none.
 */
package com.zalmeza.android.fpjs_pro_internal

internal fun formatStackTrace(e: Throwable): String {
    return (runCatching { e.stackTrace }
        .toResult()
        .getOrDefault(null) ?: emptyArray())
        .filterNotNull()
        .joinToString("\n") { it.toString() }
}
