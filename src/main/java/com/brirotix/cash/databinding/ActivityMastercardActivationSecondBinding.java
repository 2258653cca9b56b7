/*
 * Binds the second mastercard activation screen: a LinearLayout root holding a next
 * AppCompatButton, a default ImageView, an XCRoundRectImageView picture and a RelativeLayout
 * container. inflate builds the tree and hands it to bind. bind checks the four ids in order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XCRoundRectImageView;

/**
 * Instances exist only after a successful bind, since the constructor is private.
 */
public final class ActivityMastercardActivationSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardActivationSecondNext;

  @NonNull
  public final ImageView ivActivityMastercardActivationSecondDefault;

  @NonNull
  public final XCRoundRectImageView ivActivityMastercardActivationSecondPic;

  @NonNull
  public final RelativeLayout rlActivityMastercardActivationSecond;

  private ActivityMastercardActivationSecondBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityMastercardActivationSecondNext,
      @NonNull ImageView ivActivityMastercardActivationSecondDefault,
      @NonNull XCRoundRectImageView ivActivityMastercardActivationSecondPic,
      @NonNull RelativeLayout rlActivityMastercardActivationSecond) {
    this.rootView = rootView;
    this.btnActivityMastercardActivationSecondNext = btnActivityMastercardActivationSecondNext;
    this.ivActivityMastercardActivationSecondDefault = ivActivityMastercardActivationSecondDefault;
    this.ivActivityMastercardActivationSecondPic = ivActivityMastercardActivationSecondPic;
    this.rlActivityMastercardActivationSecond = rlActivityMastercardActivationSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardActivationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root without LayoutParams from a parent until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardActivationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps inflation from attaching. parent only shapes the root's
    // LayoutParams, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mastercard_activation_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works in one pass with a labeled block. Each null lookup breaks out with id set to the id that
   * failed, and the constructor runs only if all four lookups return views.
   */
  @NonNull
  public static ActivityMastercardActivationSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activity_mastercard_activation_second_next;
      AppCompatButton btnActivityMastercardActivationSecondNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardActivationSecondNext == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_activation_second_default;
      ImageView ivActivityMastercardActivationSecondDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationSecondDefault == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_activation_second_pic;
      // The generic findChildViewById result is cast on assignment, so a view of another class
      // with this id throws ClassCastException instead of failing the null check.
      XCRoundRectImageView ivActivityMastercardActivationSecondPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationSecondPic == null) {
        break missingId;
      }

      id = R.id.rl_activity_mastercard_activation_second;
      RelativeLayout rlActivityMastercardActivationSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityMastercardActivationSecond == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a different root type throws ClassCastException here after
      // all lookups have passed.
      return new ActivityMastercardActivationSecondBinding((LinearLayout) rootView,
          btnActivityMastercardActivationSecondNext, ivActivityMastercardActivationSecondDefault,
          ivActivityMastercardActivationSecondPic, rlActivityMastercardActivationSecond);
    }
    // Produces a message such as "Missing required view with ID:
    // com.brirotix.cash:id/btn_activity_mastercard_activation_second_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that bind never returns null, matching its @NonNull
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
