package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error

/**
 * Callback form of reportError: every Error passed in is dropped, and nothing reaches the caller.
 */
internal object ErrorCallback : (Error) -> Unit {
    override fun invoke(p1: Error) {
        reportError(p1)
    }

    // Errors passed to this callback are ignored.
    fun reportError(@Suppress("UNUSED_PARAMETER") error: Error) = Unit
}
