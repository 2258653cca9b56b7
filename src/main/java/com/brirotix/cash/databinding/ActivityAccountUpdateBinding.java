/*
 * Wraps the activity_account_update layout, which exposes no child views by id, so the object
 * carries only its RelativeLayout root. bind does no lookups; it checks for null and casts.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class ActivityAccountUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityAccountUpdateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId block, so this explicit check is what rejects a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAccountUpdateBinding((RelativeLayout) rootView);
  }
}
