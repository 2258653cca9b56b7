/*
 * Binds the activity_kyc_pep layout, whose root is itself the ScrollView exposed as
 * scrollActivityKycPersonContainer. bind does no child lookups; it checks for null and casts, so
 * getRoot and the public field return the same object.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class ActivityKycPepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollActivityKycPersonContainer;

  private ActivityKycPepBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollActivityKycPersonContainer) {
    this.rootView = rootView;
    this.scrollActivityKycPersonContainer = scrollActivityKycPersonContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_pep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPepBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the container; a root that is not a ScrollView throws
    // ClassCastException here.
    ScrollView scrollActivityKycPersonContainer = (ScrollView) rootView;

    return new ActivityKycPepBinding((ScrollView) rootView, scrollActivityKycPersonContainer);
  }
}
