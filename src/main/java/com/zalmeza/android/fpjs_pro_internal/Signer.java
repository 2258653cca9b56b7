/*
 * Signs a byte message and returns either the signature bytes or the Throwable that stopped it.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Signer {
  public abstract Result2<byte[], Throwable> sign(byte[] message);
}
