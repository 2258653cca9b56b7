/*
 * Holds two lists of float lists given to the constructor. setPivotYN16904() returns the list
 * passed first and component5() the list passed second. The static counters are rewritten on each
 * access. component9() returns an elapsed-time value cached in D8871.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

public final class F16286 {
   public static int D8871;
   private static int component8 = 1;
   private static int component9;
   public static int vD14832N6715;
   private final List<List<Float>> component5;
   private final List<List<Float>> setPivotYN16904;

   /**
    * The arguments are cast and stored by reference, so later changes to the caller's lists show
    * through both accessors.
    */
   public F16286(List<? extends List<Float>> first, List<? extends List<Float>> second) {
      this.component5 = (List<List<Float>>) (List) first;
      this.setPivotYN16904 = (List<List<Float>>) (List) second;
   }

   /**
    * Returns the first constructor list, the one stored in component5.
    */
   public final List<List<Float>> setPivotYN16904() {
      int zero = 2 % 2;
      int seed = F16286.component8;
      int next = seed + 93;
      component9 = next % 128;
      int parity = next % 2;
      List<List<Float>> value = this.component5;
      int mix = (seed & 0x31) + (seed | 0x31);
      component9 = mix % 128;
      if (mix % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Returns the second constructor list, the one stored in setPivotYN16904.
    */
   public final List<List<Float>> component5() {
      int zero = 2 % 2;
      int seed = F16286.component8;
      int mix = ((seed | 0x29) << 1) - (seed ^ 0x29);
      int state = component9 = mix % 128;
      int parity = mix % 2;
      List<List<Float>> value = this.setPivotYN16904;
      int next = state + 9;
      F16286.component8 = next % 128;
      int nextParity = next % 2;
      return value;
   }

   /**
    * Refreshes D8871 from SystemClock.elapsedRealtime() when the call count is a multiple of
    * 7605326, so calls 0 and 7605326 refresh it and call 1 returns the cached value. The int cast
    * keeps only the low 32 bits of the milliseconds.
    */
   public static int component9() {
      int calls = F16286.vD14832N6715;
      int remainder = calls % 7605326;
      F16286.vD14832N6715 = calls + 1;
      if (remainder != 0) {
         return D8871;
      }
      return D8871 = (int) SystemClock.elapsedRealtime();
   }
}
