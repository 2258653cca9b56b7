/*
 * Turns any Throwable into an UnknownError whose message joins a fixed support notice, the
 * throwable's toString and its formatted stack trace, each ending in a newline.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.UnknownError

object ErrorMapper {
    @JvmStatic
    fun toError(exception: Throwable): Error {
        val errorMessage =
            "Internal unexpected error occurred. Please contact support.\n" +
                    "${exception}\n" +
                    "${StackTraceFormatter.formatStackTrace(exception)}\n"
        return UnknownError(customMessage = errorMessage)
    }
}
