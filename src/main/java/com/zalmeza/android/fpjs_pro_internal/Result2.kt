/*
 * Declares the sealed result type that the fromResult methods test as Ok or Err.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class Result2<out T, out E> {
    companion object
}
