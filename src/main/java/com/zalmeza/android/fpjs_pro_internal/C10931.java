package com.zalmeza.android.fpjs_pro_internal;

/**
 * Declares a String accessor D8871 and setPivotYN16904, which returns D8871<Integer, Throwable>.
 */
public interface C10931 {
   String D8871();

   D8871<Integer, Throwable> setPivotYN16904();
}
