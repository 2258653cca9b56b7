/*
 * Stores a long timestamp given to the constructor. The overridden vD14832N6715() returns it boxed
 * as a Long by way of the private component5(). The static D8871 and component9 counters are
 * rewritten on each read.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TimestampValue extends p {
   private static int D8871;
   private static int component9 = 1;
   private final long setPivotYN16904;

   @Override
   public final Object vD14832N6715() {
      int zero = 2 % 2;
      int seed = D8871;
      int mix = (seed & 0x4d) + (seed | 0x4d);
      TimestampValue.component9 = mix % 128;
      int parity = mix % 2;
      Long value = component5();
      int state = TimestampValue.component9;
      int stateMix = ((state | 0x23) << 1) - (state ^ 0x23);
      D8871 = stateMix % 128;
      if (stateMix % 2 != 0) {
         throw null;
      }
      return value;
   }

   /**
    * The timestamp is stored as given; no unit or range is checked, and the final field never
    * changes after construction.
    */
   public TimestampValue(long timestamp) {
      super(null);
      this.setPivotYN16904 = timestamp;
   }

   /**
    * Both branches read the same field, and autoboxing turns it into a Long.
    */
   private Long component5() {
      int zero = 2 % 2;
      int next = D8871 + 91;
      component9 = next % 128;
      Long value;
      if (next % 2 == 0) {
         value = setPivotYN16904;
         int trap = 22 / 0;
      } else {
         value = setPivotYN16904;
      }
      return value;
   }
}
