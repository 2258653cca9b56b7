/*
 * Contract for extracting the value from a Result2 whose error type is E.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ResultUnwrapper<E> {
    <V> V unwrap(Result2<? extends V, ? extends E> result);
}
