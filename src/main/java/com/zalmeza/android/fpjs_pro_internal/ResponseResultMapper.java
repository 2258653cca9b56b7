/*
 * Maps a setTopP6481U32634 holder to a D8871 result. The result is either vD14832N6715 wrapping a
 * ZalmeZaProResponse or setPivotYN16904 wrapping an Error. The holder's component9() is checked
 * first, then its error from component5() and its response from setPivotYN16904(). component5()
 * returns a random int cached between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;

import java.util.Random;

public final class ResponseResultMapper {
   public static int D8871;
   private static int component5 = 1;
   private static int component9;
   public static int setPivotYN16904;

   public static final D8871<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> setPivotYN16904(setTopP6481U32634 holder) {
      int zero = 2 % 2;
      int entrySeed = ResponseResultMapper.component9;
      int entryMix = ((entrySeed | 0x7d) << 1) - (entrySeed ^ 0x7d);
      ResponseResultMapper.component5 = entryMix % 128;
      if (entryMix % 2 == 0) {
         holder.component9();
         ((Object) null).hashCode();
         throw null;
      }
      // A null component9() maps straight to a NetworkError, before the error or the response is
      // read.
      if (holder.component9() == null) {
         NetworkError networkError = new NetworkError(null, 1, null);
         D8871 failure = (D8871) new setPivotYN16904<>(networkError);
         int next = ResponseResultMapper.component5 + 37;
         ResponseResultMapper.component9 = next % 128;
         if (next % 2 != 0) {
            int trap = 50 / 0;
         }
         return failure;
      }
      com.zalmeza.android.fpjs_pro.Error error = holder.component5();
      ZalmeZaProResponse response = holder.setPivotYN16904();
      // The labelled block lets a missing response fall through to the error path even when the
      // holder reports no error.
      check: {
         if (error == null) {
            int errorSeed = ResponseResultMapper.component5;
            int errorMix = (errorSeed ^ 0x19) + ((errorSeed & 0x19) << 1);
            ResponseResultMapper.component9 = errorMix % 128;
            if (errorMix % 2 != 0) {
               int trap = 93 / 0;
               if (response == null) {
                  break check;
               }
            } else if (response == null) {
               break check;
            }
            // A response is returned only when the error is null and the response is non-null.
            D8871 success = (D8871) new vD14832N6715<>(response);
            int responseSeed = ResponseResultMapper.component5;
            int responseMix = ((responseSeed | 0x3d) << 1) - (responseSeed ^ 0x3d);
            ResponseResultMapper.component9 = responseMix % 128;
            int parity = responseMix % 2;
            return success;
         }
      }
      // Reads the error again. With an error and a response both present, the error wins; with
      // neither present, an UnknownError is wrapped instead.
      com.zalmeza.android.fpjs_pro.Error fallbackError = holder.component5();
      if (fallbackError == null) {
         fallbackError = (com.zalmeza.android.fpjs_pro.Error) new com.zalmeza.android.fpjs_pro.UnknownError(null,
               null, 3, null);
         int next = ResponseResultMapper.component9 + 109;
         ResponseResultMapper.component5 = next % 128;
         if (next % 2 == 0) {
            int one = 5 / 5;
         }
      }
      return (D8871) new setPivotYN16904<>(fallbackError);
   }

   /**
    * Replaces D8871 with a new random int on call 0 and on every 6982470th call after it, and
    * otherwise returns the cached value.
    */
   public static int component5() {
      int calls = setPivotYN16904;
      int remainder = calls % 6982470;
      setPivotYN16904 = calls + 1;
      if (remainder != 0) {
         return D8871;
      }
      return D8871 = new Random().nextInt();
   }
}
