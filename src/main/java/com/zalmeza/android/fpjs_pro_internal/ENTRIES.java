/*
 * Passes value and kind to eT28692, taking the first argument from C1722.E17257D21259.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ENTRIES extends eT28692 {
   public ENTRIES(String value, eT28692.D8871 kind) {
      super(C1722.E17257D21259.INSTANCE.setPivotYN16904(), value, kind);
   }
}
