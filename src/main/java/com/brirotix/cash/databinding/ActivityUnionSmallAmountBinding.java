package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * A view binding class for the layout file {@code activity_union_small_amount.xml}.
 */
public final class ActivityUnionSmallAmountBinding implements ViewBinding {
  /**
   * The root of this binding representing the {@code activity_union_small_amount.xml} layout file
   * as a {@link ScrollView} subclass
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A reference to the view with  ID {@code cb_activity_union_settings_finger_pay}
   */
  @NonNull
  public final ImageView cbActivityUnionSettingsFingerPay;

  /**
   * A reference to the view with  ID {@code layout_activity_union_settings_finger_pay}
   */
  @NonNull
  public final RelativeLayout layoutActivityUnionSettingsFingerPay;

  /**
   * bind() calls this only once both views are found, so neither field is ever null.
   */
  private ActivityUnionSmallAmountBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cbActivityUnionSettingsFingerPay,
      @NonNull RelativeLayout layoutActivityUnionSettingsFingerPay) {
    this.rootView = rootView;
    this.cbActivityUnionSettingsFingerPay = cbActivityUnionSettingsFingerPay;
    this.layoutActivityUnionSettingsFingerPay = layoutActivityUnionSettingsFingerPay;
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
  public static ActivityUnionSmallAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params; the caller must
    // attach getRoot().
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
  public static ActivityUnionSmallAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so root is the ScrollView itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_union_small_amount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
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
  public static ActivityUnionSmallAmountBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to it. cb_activity_union_settings_finger_pay is
    // checked first, then the layout.
    missingId: {
      id = R.id.cb_activity_union_settings_finger_pay;
      // The ImageView type is enforced by the cast at this assignment; a view of another class
      // throws ClassCastException.
      ImageView cbActivityUnionSettingsFingerPay = ViewBindings.findChildViewById(rootView, id);
      if (cbActivityUnionSettingsFingerPay == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_settings_finger_pay;
      RelativeLayout layoutActivityUnionSettingsFingerPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionSettingsFingerPay == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityUnionSmallAmountBinding((ScrollView) rootView,
          cbActivityUnionSettingsFingerPay, layoutActivityUnionSettingsFingerPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
