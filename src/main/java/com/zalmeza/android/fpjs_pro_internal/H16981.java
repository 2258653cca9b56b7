/*
 * Declares two no-argument String accessors, setPivotYN16904 and vD14832N6715.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface H16981 {
   String setPivotYN16904();

   String vD14832N6715();
}
