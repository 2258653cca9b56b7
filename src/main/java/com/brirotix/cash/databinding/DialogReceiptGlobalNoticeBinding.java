/*
 * Binds dialog_receipt_global_notice, which has no child views to expose, so only the FrameLayout
 * root is kept. bind does no lookups, rejects a null root and casts the view.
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

public final class DialogReceiptGlobalNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogReceiptGlobalNoticeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent. A given parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_receipt_global_notice, parent, false);
    // Needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptGlobalNoticeBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast silently and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
      // A root that is not a FrameLayout causes ClassCastException here.
      return new DialogReceiptGlobalNoticeBinding((FrameLayout) rootView);
  }
}
