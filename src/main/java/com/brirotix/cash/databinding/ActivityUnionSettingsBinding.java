package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * A view binding class for the layout file {@code activity_union_settings.xml}.
 */
public final class ActivityUnionSettingsBinding implements ViewBinding {
  /**
   * The root of this binding representing the {@code activity_union_settings.xml} layout file as a
   * {@link ScrollView} subclass
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A reference to the view with  ID {@code layout_activity_union_settings_finger_pay}
   */
  @NonNull
  public final RelativeLayout layoutActivityUnionSettingsFingerPay;

  /**
   * A reference to the view with  ID {@code layout_activity_union_settings_small_amount}
   */
  @NonNull
  public final RelativeLayout layoutActivityUnionSettingsSmallAmount;

  /**
   * bind() calls this only after both lookups succeed, so neither field is ever null.
   */
  private ActivityUnionSettingsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout layoutActivityUnionSettingsFingerPay,
      @NonNull RelativeLayout layoutActivityUnionSettingsSmallAmount) {
    this.rootView = rootView;
    this.layoutActivityUnionSettingsFingerPay = layoutActivityUnionSettingsFingerPay;
    this.layoutActivityUnionSettingsSmallAmount = layoutActivityUnionSettingsSmallAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @param parent The view group to use when passing layout parameters to the inflater.
   * @param attachToParent Whether to attach the inflated view hierarchy to the parent view
   * group.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ScrollView itself; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_union_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the views from the specified {@link View} hierarchy.
   *
   * @param rootView The view hierarchy to use when binding the views.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out; id then holds the missing ID, checked finger_pay first, then
    // small_amount.
    missingId: {
      id = R.id.layout_activity_union_settings_finger_pay;
      RelativeLayout layoutActivityUnionSettingsFingerPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionSettingsFingerPay == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_settings_small_amount;
      RelativeLayout layoutActivityUnionSettingsSmallAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionSettingsSmallAmount == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityUnionSettingsBinding((ScrollView) rootView,
          layoutActivityUnionSettingsFingerPay, layoutActivityUnionSettingsSmallAmount);
    }
    // Only a break reaches here, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
