/*
 * Declares one method, setPivotYN16904, that takes a String key and returns a y.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ac {
   y setPivotYN16904(String key);
}
