/*
 * Binds R.layout.activity_business_review, whose only bound view is its LinearLayout root, so the
 * binding has no child fields. inflate creates the tree, and bind wraps whatever root it is given.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class ActivityBusinessReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBusinessReviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessReviewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly here. With no
    // children to look up, this check and the cast below are the only ones bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBusinessReviewBinding((LinearLayout) rootView);
  }
}
