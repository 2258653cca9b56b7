/*
 * Binds dialog_receipt_cc_notice, which exposes no child views, so the binding holds only its
 * FrameLayout root. bind does no id lookups and only rejects a null root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class DialogReceiptCcNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogReceiptCcNoticeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptCcNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptCcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. The parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.dialog_receipt_cc_notice, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptCcNoticeBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast unchanged, and the binding would hold a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogReceiptCcNoticeBinding((FrameLayout) rootView);
  }
}
