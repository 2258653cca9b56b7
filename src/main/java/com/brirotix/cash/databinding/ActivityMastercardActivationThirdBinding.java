/*
 * Binds the third mastercard activation screen, whose LinearLayout root holds a next
 * AppCompatButton, a default ImageView, an XCRoundRectImageView picture and a RelativeLayout.
 * Either inflate overload inflates that layout and passes the root to bind. bind looks up the four
 * ids in turn. It builds the binding when all are present, or throws with the first missing id's
 * resource name.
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
 * Each public field refers to a view inside the tree returned by getRoot(), not to a copy.
 */
public final class ActivityMastercardActivationThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardActivationThirdNext;

  @NonNull
  public final ImageView ivActivityMastercardActivationThirdDefault;

  @NonNull
  public final XCRoundRectImageView ivActivityMastercardActivationThirdPic;

  @NonNull
  public final RelativeLayout rlActivityMastercardActivationThird;

  private ActivityMastercardActivationThirdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityMastercardActivationThirdNext,
      @NonNull ImageView ivActivityMastercardActivationThirdDefault,
      @NonNull XCRoundRectImageView ivActivityMastercardActivationThirdPic,
      @NonNull RelativeLayout rlActivityMastercardActivationThird) {
    this.rootView = rootView;
    this.btnActivityMastercardActivationThirdNext = btnActivityMastercardActivationThirdNext;
    this.ivActivityMastercardActivationThirdDefault = ivActivityMastercardActivationThirdDefault;
    this.ivActivityMastercardActivationThirdPic = ivActivityMastercardActivationThirdPic;
    this.rlActivityMastercardActivationThird = rlActivityMastercardActivationThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardActivationThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardActivationThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. If attachToParent is true, addView below attaches the root, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_mastercard_activation_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in the order button, default image, picture, container, and stops at the first
   * one missing.
   */
  @NonNull
  public static ActivityMastercardActivationThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activity_mastercard_activation_third_next;
      AppCompatButton btnActivityMastercardActivationThirdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardActivationThirdNext == null) {
        break missingId;
      }

      // If the button was found but this image is missing, the break leaves id =
      // R.id.iv_activity_mastercard_activation_third_default, and the picture and container
      // lookups are skipped.
      id = R.id.iv_activity_mastercard_activation_third_default;
      ImageView ivActivityMastercardActivationThirdDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationThirdDefault == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_activation_third_pic;
      XCRoundRectImageView ivActivityMastercardActivationThirdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardActivationThirdPic == null) {
        break missingId;
      }

      id = R.id.rl_activity_mastercard_activation_third;
      RelativeLayout rlActivityMastercardActivationThird = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityMastercardActivationThird == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityMastercardActivationThirdBinding((LinearLayout) rootView,
          btnActivityMastercardActivationThirdNext, ivActivityMastercardActivationThirdDefault,
          ivActivityMastercardActivationThirdPic, rlActivityMastercardActivationThird);
    }
    // For example, a missing next button gives "Missing required view with ID:
    // com.brirotix.cash:id/btn_activity_mastercard_activation_third_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
