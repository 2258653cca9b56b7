/*
 * Holds direct references to the views of the activity_open_account_email_code layout: six
 * single-character code fields, a separate code input field and three text views. Callers either
 * inflate the layout through one of the two inflate methods, which end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required view under the root in a fixed
 * order. It then either builds the binding or throws with the resource name of the first view it
 * could not find. Instances keep no state other than these final view references.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances are created only by bind, so every field is non-null once a caller holds one; the root
 * must be a LinearLayout because bind casts it.
 */
public final class ActivityOpenAccountEmailCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six numbered fields follow the suffixes 0 to 5 of their resource IDs, and bind looks them
   * up in that order before the remaining views.
   */
  @NonNull
  public final EditText etActivityVerificationCode0;

  @NonNull
  public final EditText etActivityVerificationCode1;

  @NonNull
  public final EditText etActivityVerificationCode2;

  @NonNull
  public final EditText etActivityVerificationCode3;

  @NonNull
  public final EditText etActivityVerificationCode4;

  @NonNull
  public final EditText etActivityVerificationCode5;

  @NonNull
  public final EditText etActivityVerificationCodeInput;

  @NonNull
  public final TextView tvActivityAccountUpdateError;

  @NonNull
  public final TextView tvActivityVerificationCodeMobile;

  @NonNull
  public final TextView tvActivityVerificationCodeRegainSendCode;

  /**
   * Private so that a binding can only come from bind, after all ten views have been found.
   */
  private ActivityOpenAccountEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityVerificationCode0, @NonNull EditText etActivityVerificationCode1,
      @NonNull EditText etActivityVerificationCode2, @NonNull EditText etActivityVerificationCode3,
      @NonNull EditText etActivityVerificationCode4, @NonNull EditText etActivityVerificationCode5,
      @NonNull EditText etActivityVerificationCodeInput,
      @NonNull TextView tvActivityAccountUpdateError,
      @NonNull TextView tvActivityVerificationCodeMobile,
      @NonNull TextView tvActivityVerificationCodeRegainSendCode) {
    this.rootView = rootView;
    this.etActivityVerificationCode0 = etActivityVerificationCode0;
    this.etActivityVerificationCode1 = etActivityVerificationCode1;
    this.etActivityVerificationCode2 = etActivityVerificationCode2;
    this.etActivityVerificationCode3 = etActivityVerificationCode3;
    this.etActivityVerificationCode4 = etActivityVerificationCode4;
    this.etActivityVerificationCode5 = etActivityVerificationCode5;
    this.etActivityVerificationCodeInput = etActivityVerificationCodeInput;
    this.tvActivityAccountUpdateError = tvActivityAccountUpdateError;
    this.tvActivityVerificationCodeMobile = tvActivityVerificationCodeMobile;
    this.tvActivityVerificationCodeRegainSendCode = tvActivityVerificationCodeRegainSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_open_account_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountEmailCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and the break
    // leaves the labeled block, id still names the missing view. Example: if codes 0 to 2 are
    // found but et_activity_verification_code_3 is not, the later lookups never run and the
    // message names code_3.
    missingId: {
      id = R.id.et_activity_verification_code_0;
      EditText etActivityVerificationCode0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode0 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_1;
      EditText etActivityVerificationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode1 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_2;
      EditText etActivityVerificationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode2 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_3;
      EditText etActivityVerificationCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode3 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_4;
      EditText etActivityVerificationCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode4 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_5;
      EditText etActivityVerificationCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCode5 == null) {
        break missingId;
      }

      id = R.id.et_activity_verification_code_input;
      EditText etActivityVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_update_error;
      TextView tvActivityAccountUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountUpdateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_verification_code_mobile;
      TextView tvActivityVerificationCodeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerificationCodeMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_verification_code_regain_send_code;
      TextView tvActivityVerificationCodeRegainSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerificationCodeRegainSendCode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOpenAccountEmailCodeBinding((LinearLayout) rootView,
          etActivityVerificationCode0, etActivityVerificationCode1, etActivityVerificationCode2,
          etActivityVerificationCode3, etActivityVerificationCode4, etActivityVerificationCode5,
          etActivityVerificationCodeInput, tvActivityAccountUpdateError,
          tvActivityVerificationCodeMobile, tvActivityVerificationCodeRegainSendCode);
    }
    // getResourceName returns the full package:type/entry name of the ID, for example
    // com.brirotix.cash:id/tv_activity_verification_code_mobile, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
