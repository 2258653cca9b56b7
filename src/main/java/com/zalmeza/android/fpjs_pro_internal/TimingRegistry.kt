/*
 * Process-wide map from names to Long timings, backed by ConcurrentHashMap for concurrent access.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.ConcurrentHashMap

object TimingRegistry {
    val timings: MutableMap<String, Long> = ConcurrentHashMap()
}
