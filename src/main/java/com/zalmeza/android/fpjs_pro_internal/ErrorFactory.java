/*
 * Builds an Error from a type, a message and an identifier.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ErrorFactory {
    com.zalmeza.android.fpjs_pro.Error createError(String type, String message, String identifier);
}
