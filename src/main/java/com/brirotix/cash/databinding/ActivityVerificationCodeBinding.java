/*
 * Binds the activity_verification_code layout to typed fields. The fields are six numbered
 * EditTexts, one further EditText, two TextViews, and the LinearLayout root. inflate builds the
 * tree and delegates to bind. bind checks the nine children in a fixed order and fails fast with
 * the id of the first one it cannot find. Instances exist only after every lookup succeeds, so all
 * public fields are non-null for the object's lifetime.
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

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvActivityVerificationCodeMobile;

  @NonNull
  public final TextView tvActivityVerificationCodeRegainSendCode;

  /**
   * Seven arguments share the EditText type, so swapping two of them still compiles. The order
   * here must match the order used in the constructor call in bind, field for field.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityVerificationCode0, @NonNull EditText etActivityVerificationCode1,
      @NonNull EditText etActivityVerificationCode2, @NonNull EditText etActivityVerificationCode3,
      @NonNull EditText etActivityVerificationCode4, @NonNull EditText etActivityVerificationCode5,
      @NonNull EditText etActivityVerificationCodeInput,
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
    this.tvActivityVerificationCodeMobile = tvActivityVerificationCodeMobile;
    this.tvActivityVerificationCodeRegainSendCode = tvActivityVerificationCodeRegainSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    missingId: {
      // Lookups run from digit 0 to 5, then the input field, then the two TextViews. This order
      // decides which id is reported. If views 2 and 4 were both absent, the exception would name
      // only et_activity_verification_code_2, because the block is left at the first miss.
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

      // This EditText is looked up and stored separately from the six numbered ones. The binding
      // itself sets up no link between them.
      id = R.id.et_activity_verification_code_input;
      EditText etActivityVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerificationCodeInput == null) {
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

      // Reached only when all nine lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout, or a ClassCastException follows.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView,
          etActivityVerificationCode0, etActivityVerificationCode1, etActivityVerificationCode2,
          etActivityVerificationCode3, etActivityVerificationCode4, etActivityVerificationCode5,
          etActivityVerificationCodeInput, tvActivityVerificationCodeMobile,
          tvActivityVerificationCodeRegainSendCode);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
