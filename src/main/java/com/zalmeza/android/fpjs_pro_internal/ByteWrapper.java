/*
 * Abstract base that only forwards its byte array to ByteHolder, adding a type parameter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class ByteWrapper<T> extends ByteHolder {
  public ByteWrapper(byte[] bytes) {
    super(bytes);
  }
}
