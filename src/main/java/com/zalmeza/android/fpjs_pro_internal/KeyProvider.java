/*
 * Supplies a FloatMatrixPair through its single key() method.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface KeyProvider {

    FloatMatrixPair key();

}
