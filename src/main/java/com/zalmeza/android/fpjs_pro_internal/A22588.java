/*
 * Passes value and kind to eT28692, taking the first argument from C1722.W15084.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class A22588 extends eT28692 {
   public A22588(String value, eT28692.D8871 kind) {
      super(C1722.W15084.INSTANCE.setPivotYN16904(), value, kind);
   }
}
