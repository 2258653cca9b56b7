/*
 * Binds the first mastercard activation screen: a LinearLayout root with a next AppCompatButton, a
 * default ImageView, a picture in the app's XCRoundRectImageView, and a RelativeLayout. Both
 * inflate overloads funnel into bind. bind resolves the four ids in order and either returns a
 * binding through the private constructor or throws, naming the first id not found. The Second and
 * Third bindings below have the same shape with their own layout and ids.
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
 * The fields are public and final, so holders read the views directly and cannot point them at
 * another tree.
 */
public final class ActivityMastercardActivationFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardActivationFirstNext;

  @NonNull
  public final ImageView ivActivityMastercardActivationFirstDefault;

  @NonNull
  public final XCRoundRectImageView ivActivityMastercardActivationFirstPic;

  @NonNull
  public final RelativeLayout rlActivityMastercardActivationFirst;

  private ActivityMastercardActivationFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityMastercardActivationFirstNext,
      @NonNull ImageView ivActivityMastercardActivationFirstDefault,
      @NonNull XCRoundRectImageView ivActivityMastercardActivationFirstPic,
      @NonNull RelativeLayout rlActivityMastercardActivationFirst) {
    this.rootView = rootView;
    this.btnActivityMastercardActivationFirstNext = btnActivityMastercardActivationFirstNext;
    this.ivActivityMastercardActivationFirstDefault = ivActivityMastercardActivationFirstDefault;
    this.ivActivityMastercardActivationFirstPic = ivActivityMastercardActivationFirstPic;
    this.rlActivityMastercardActivationFirst = rlActivityMastercardActivationFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardActivationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardActivationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; any attachment comes from addView below, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mastercard_activation_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already placed in parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView. The ids are tried in the order button,
   * default image, picture, container, and id keeps the last one tried for the error message.
   */
  @NonNull
  public static ActivityMastercardActivationFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activity_mastercard_activation_first_next;
      AppCompatButton btnActivityMastercardActivationFirstNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardActivationFirstNext == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_activation_first_default;
      ImageView ivActivityMastercardActivationFirstDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationFirstDefault == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_activation_first_pic;
      // findChildViewById has a generic return type, so the cast happens at this assignment; a
      // view of another class under this id throws ClassCastException here rather than reaching
      // the null check.
      XCRoundRectImageView ivActivityMastercardActivationFirstPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationFirstPic == null) {
        break missingId;
      }

      id = R.id.rl_activity_mastercard_activation_first;
      RelativeLayout rlActivityMastercardActivationFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityMastercardActivationFirst == null) {
        break missingId;
      }

      // Casts the root: a layout whose top view is not a LinearLayout throws ClassCastException
      // even after all four lookups passed.
      return new ActivityMastercardActivationFirstBinding((LinearLayout) rootView,
          btnActivityMastercardActivationFirstNext, ivActivityMastercardActivationFirstDefault,
          ivActivityMastercardActivationFirstPic, rlActivityMastercardActivationFirst);
    }
    // The message names the missing view as package:id/entry, for example
    // com.brirotix.cash:id/btn_activity_mastercard_activation_first_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
