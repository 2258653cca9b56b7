/*
 * Binds the activity_mastercard_binding_complete layout, a ScrollView holding two image views, a
 * pin row with its text, tips and password text views, and a confirm button. inflate builds the
 * tree and passes it to bind. bind checks each id in turn and constructs the object only when all
 * are present; otherwise it throws, naming the first absent view.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * A final reference for each required view; the only way to get an instance is through bind or
 * inflate.
 */
public final class ActivityMastercardBindingCompleteBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Resolved from btn_activity_mastercard_recharge_complete_sure even though the layout is the
   * binding-complete one; the field name follows that id.
   */
  @NonNull
  public final AppCompatButton btnActivityMastercardRechargeCompleteSure;

  @NonNull
  public final ImageView ivActivityMastercardBindingCompleteFlagCard;

  @NonNull
  public final ImageView ivActivityMastercardBindingCompleteFlagTrue;

  @NonNull
  public final LinearLayout layoutActivityMastercardBindingCompletePin;

  @NonNull
  public final TextView tvActivityMastercardBindingCompletePin;

  @NonNull
  public final TextView tvActivityMastercardBindingCompleteTips;

  @NonNull
  public final TextView tvBindingCompletePasswordNotice;

  @NonNull
  public final TextView tvBindingCompletePasswordTitle;

  /**
   * Private so no instance can exist with unresolved views; it only assigns the given references.
   */
  private ActivityMastercardBindingCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityMastercardRechargeCompleteSure,
      @NonNull ImageView ivActivityMastercardBindingCompleteFlagCard,
      @NonNull ImageView ivActivityMastercardBindingCompleteFlagTrue,
      @NonNull LinearLayout layoutActivityMastercardBindingCompletePin,
      @NonNull TextView tvActivityMastercardBindingCompletePin,
      @NonNull TextView tvActivityMastercardBindingCompleteTips,
      @NonNull TextView tvBindingCompletePasswordNotice,
      @NonNull TextView tvBindingCompletePasswordTitle) {
    this.rootView = rootView;
    this.btnActivityMastercardRechargeCompleteSure = btnActivityMastercardRechargeCompleteSure;
    this.ivActivityMastercardBindingCompleteFlagCard = ivActivityMastercardBindingCompleteFlagCard;
    this.ivActivityMastercardBindingCompleteFlagTrue = ivActivityMastercardBindingCompleteFlagTrue;
    this.layoutActivityMastercardBindingCompletePin = layoutActivityMastercardBindingCompletePin;
    this.tvActivityMastercardBindingCompletePin = tvActivityMastercardBindingCompletePin;
    this.tvActivityMastercardBindingCompleteTips = tvActivityMastercardBindingCompleteTips;
    this.tvBindingCompletePasswordNotice = tvBindingCompletePasswordNotice;
    this.tvBindingCompletePasswordTitle = tvBindingCompletePasswordTitle;
  }

  /**
   * Gives back the same ScrollView on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityMastercardBindingCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static ActivityMastercardBindingCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the optional attach is done explicitly afterwards, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_mastercard_binding_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups decides which id appears in the error when more than one view is missing: the
   * earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityMastercardBindingCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a break leaves id at the failed lookup's resource and skips the constructor
    // call.
    missingId: {
      id = R.id.btn_activity_mastercard_recharge_complete_sure;
      AppCompatButton btnActivityMastercardRechargeCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardRechargeCompleteSure == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_binding_complete_flag_card;
      ImageView ivActivityMastercardBindingCompleteFlagCard = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardBindingCompleteFlagCard == null) {
        break missingId;
      }

      id = R.id.iv_activity_mastercard_binding_complete_flag_true;
      ImageView ivActivityMastercardBindingCompleteFlagTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMastercardBindingCompleteFlagTrue == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_binding_complete_pin;
      LinearLayout layoutActivityMastercardBindingCompletePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardBindingCompletePin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_complete_pin;
      TextView tvActivityMastercardBindingCompletePin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCompletePin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_complete_tips;
      TextView tvActivityMastercardBindingCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCompleteTips == null) {
        break missingId;
      }

      id = R.id.tv_binding_complete_password_notice;
      TextView tvBindingCompletePasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCompletePasswordNotice == null) {
        break missingId;
      }

      id = R.id.tv_binding_complete_password_title;
      TextView tvBindingCompletePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCompletePasswordTitle == null) {
        break missingId;
      }

      // Every argument here was null-checked above; the ScrollView cast throws ClassCastException
      // for any other root type.
      return new ActivityMastercardBindingCompleteBinding((ScrollView) rootView,
          btnActivityMastercardRechargeCompleteSure, ivActivityMastercardBindingCompleteFlagCard,
          ivActivityMastercardBindingCompleteFlagTrue, layoutActivityMastercardBindingCompletePin,
          tvActivityMastercardBindingCompletePin, tvActivityMastercardBindingCompleteTips,
          tvBindingCompletePasswordNotice, tvBindingCompletePasswordTitle);
    }
    // Converts the leftover id into its resource name, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
