/*
 * Checks whether a list holds pC2922.D8871.INSTANCE and returns 0 if it does and 1 if it does not.
 * It also returns a thread id that is sampled only at intervals. The static counters component9
 * and setPivotYN16904 are rewritten on every call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class N11182 {
   public static int D8871_3;
   private static int component9 = 1;
   private static int setPivotYN16904;
   public static int vD14832N6715;

   /**
    * Takes a raw List and passes it to vD14832N6715, which expects elements of pC2922.
    */
   public static final int component9(List list) {
      int zero = 2 % 2;
      int next = N11182.component9 + 123;
      setPivotYN16904 = next % 128;
      int parity = next % 2;
      int flag = vD14832N6715(list);
      int seed = N11182.component9;
      int mix = ((seed | 0x23) << 1) - (seed ^ 0x23);
      setPivotYN16904 = mix % 128;
      if (mix % 2 != 0) {
         int trap = 18 / 0;
      }
      return flag;
   }

   private static final int vD14832N6715(List<? extends pC2922> list) {
      int zero = 2 % 2;
      int seed = N11182.setPivotYN16904;
      int mix = (seed & 0x65) + (seed | 0x65);
      N11182.component9 = mix % 128;
      int parity = mix % 2;
      // The check uses contains, so any equal element counts; an empty list gives 1.
      if (list.contains(pC2922.D8871.INSTANCE)) {
         int state = N11182.component9;
         int stateMix = (state & 0x63) + (state | 0x63);
         int next = stateMix % 128;
         N11182.setPivotYN16904 = next;
         int stateParity = stateMix % 2;
         int nextMix = ((next | 0x2f) << 1) - (next ^ 0x2f);
         N11182.component9 = nextMix % 128;
         int nextParity = nextMix % 2;
         return 0;
      }
      return 1;
   }

   /**
    * Refreshes D8871_3 with Process.myTid() on call 0 and on every 9759118th call after it. The id
    * is that of whichever thread made the refreshing call, so other threads can get a different
    * thread's id.
    */
   public static int component5() {
      int calls = N11182.vD14832N6715;
      int remainder = calls % 9759118;
      N11182.vD14832N6715 = calls + 1;
      if (remainder != 0) {
         return D8871_3;
      }
      return D8871_3 = android.os.Process.myTid();
   }
}
