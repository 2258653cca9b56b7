/*
 * Holds typed references to the activity_id_card_input layout: a ScrollView root plus seventeen
 * children, namely one AppCompatButton, two TextInputEditTexts, one LinearLayout and thirteen
 * TextViews. The inflate variants load the layout and hand its root to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when all seventeen are found. If
 * any is missing, bind throws a NullPointerException naming the first missing id, so it never
 * returns a partly filled binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityIdCardInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and filled only through the private constructor, so once a
   * binding exists, each reference points at a view found under the same root.
   */
  @NonNull
  public final AppCompatButton btnActivityOpenAccountInputIdCardNext;

  /**
   * findChildViewById returns whatever type the caller asks for. If the layout holds a different
   * view class under this id, bind fails with ClassCastException at the assignment rather than
   * with the missing-id message.
   */
  @NonNull
  public final TextInputEditText etActivityIdCardInputChineseName;

  @NonNull
  public final TextInputEditText etActivityIdCardInputNumber;

  @NonNull
  public final LinearLayout layoutActivityIdCardChineseName;

  @NonNull
  public final TextView tvActivityIdCardInputBirth;

  @NonNull
  public final TextView tvActivityIdCardInputBirthError;

  @NonNull
  public final TextView tvActivityIdCardInputBirthHint;

  @NonNull
  public final TextView tvActivityIdCardInputChineseNameError;

  @NonNull
  public final TextView tvActivityIdCardInputChineseNameHint;

  @NonNull
  public final TextView tvActivityIdCardInputExpirationDate;

  @NonNull
  public final TextView tvActivityIdCardInputExpirationDateError;

  @NonNull
  public final TextView tvActivityIdCardInputExpirationDateHint;

  @NonNull
  public final TextView tvActivityIdCardInputIssueDate;

  @NonNull
  public final TextView tvActivityIdCardInputIssueDateError;

  @NonNull
  public final TextView tvActivityIdCardInputIssueDateHint;

  @NonNull
  public final TextView tvActivityIdCardInputNumberError;

  @NonNull
  public final TextView tvActivityIdCardInputNumberHint;

  /**
   * Only bind calls this. It passes the seventeen children in the same order as the lookups, all
   * already checked for null.
   */
  private ActivityIdCardInputBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountInputIdCardNext,
      @NonNull TextInputEditText etActivityIdCardInputChineseName,
      @NonNull TextInputEditText etActivityIdCardInputNumber,
      @NonNull LinearLayout layoutActivityIdCardChineseName,
      @NonNull TextView tvActivityIdCardInputBirth, @NonNull TextView tvActivityIdCardInputBirthError,
      @NonNull TextView tvActivityIdCardInputBirthHint,
      @NonNull TextView tvActivityIdCardInputChineseNameError,
      @NonNull TextView tvActivityIdCardInputChineseNameHint,
      @NonNull TextView tvActivityIdCardInputExpirationDate,
      @NonNull TextView tvActivityIdCardInputExpirationDateError,
      @NonNull TextView tvActivityIdCardInputExpirationDateHint,
      @NonNull TextView tvActivityIdCardInputIssueDate,
      @NonNull TextView tvActivityIdCardInputIssueDateError,
      @NonNull TextView tvActivityIdCardInputIssueDateHint,
      @NonNull TextView tvActivityIdCardInputNumberError,
      @NonNull TextView tvActivityIdCardInputNumberHint) {
    this.rootView = rootView;
    this.btnActivityOpenAccountInputIdCardNext = btnActivityOpenAccountInputIdCardNext;
    this.etActivityIdCardInputChineseName = etActivityIdCardInputChineseName;
    this.etActivityIdCardInputNumber = etActivityIdCardInputNumber;
    this.layoutActivityIdCardChineseName = layoutActivityIdCardChineseName;
    this.tvActivityIdCardInputBirth = tvActivityIdCardInputBirth;
    this.tvActivityIdCardInputBirthError = tvActivityIdCardInputBirthError;
    this.tvActivityIdCardInputBirthHint = tvActivityIdCardInputBirthHint;
    this.tvActivityIdCardInputChineseNameError = tvActivityIdCardInputChineseNameError;
    this.tvActivityIdCardInputChineseNameHint = tvActivityIdCardInputChineseNameHint;
    this.tvActivityIdCardInputExpirationDate = tvActivityIdCardInputExpirationDate;
    this.tvActivityIdCardInputExpirationDateError = tvActivityIdCardInputExpirationDateError;
    this.tvActivityIdCardInputExpirationDateHint = tvActivityIdCardInputExpirationDateHint;
    this.tvActivityIdCardInputIssueDate = tvActivityIdCardInputIssueDate;
    this.tvActivityIdCardInputIssueDateError = tvActivityIdCardInputIssueDateError;
    this.tvActivityIdCardInputIssueDateHint = tvActivityIdCardInputIssueDateHint;
    this.tvActivityIdCardInputNumberError = tvActivityIdCardInputNumberError;
    this.tvActivityIdCardInputNumberHint = tvActivityIdCardInputNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says, so the call returns the layout
    // root itself, which bind needs; parent, when given, only supplies layout params. Attaching
    // then happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_id_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below. The block otherwise ends by returning, so the code after it runs only on
    // failure.
    missingId: {
      // Order decides what is reported. If both the button and the number field are absent, the
      // button lookup fails first and only its id appears in the message.
      id = R.id.btn_activity_open_account_input_id_card_next;
      AppCompatButton btnActivityOpenAccountInputIdCardNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountInputIdCardNext == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so a view with this id that sits outside
      // rootView's subtree is not found and counts as missing.
      id = R.id.et_activity_id_card_input_chinese_name;
      TextInputEditText etActivityIdCardInputChineseName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityIdCardInputChineseName == null) {
        break missingId;
      }

      id = R.id.et_activity_id_card_input_number;
      TextInputEditText etActivityIdCardInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityIdCardInputNumber == null) {
        break missingId;
      }

      id = R.id.layout_activity_id_card_chinese_name;
      LinearLayout layoutActivityIdCardChineseName = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityIdCardChineseName == null) {
        break missingId;
      }

      // The thirteen TextView lookups follow. A TextView-typed lookup also accepts any TextView
      // subclass placed under the id, since the cast only checks assignability.
      id = R.id.tv_activity_id_card_input_birth;
      TextView tvActivityIdCardInputBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputBirth == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_birth_error;
      TextView tvActivityIdCardInputBirthError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputBirthError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_birth_hint;
      TextView tvActivityIdCardInputBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputBirthHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_chinese_name_error;
      TextView tvActivityIdCardInputChineseNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputChineseNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_chinese_name_hint;
      TextView tvActivityIdCardInputChineseNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputChineseNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_expiration_date;
      TextView tvActivityIdCardInputExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_expiration_date_error;
      TextView tvActivityIdCardInputExpirationDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputExpirationDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_expiration_date_hint;
      TextView tvActivityIdCardInputExpirationDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputExpirationDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_issue_date;
      TextView tvActivityIdCardInputIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_issue_date_error;
      TextView tvActivityIdCardInputIssueDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputIssueDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_issue_date_hint;
      TextView tvActivityIdCardInputIssueDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputIssueDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_number_error;
      TextView tvActivityIdCardInputNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputNumberError == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds, all seventeen locals are non-null and control
      // reaches the constructor call.
      id = R.id.tv_activity_id_card_input_number_hint;
      TextView tvActivityIdCardInputNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputNumberHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; the children go to the private
      // constructor in field order.
      return new ActivityIdCardInputBinding((ScrollView) rootView,
          btnActivityOpenAccountInputIdCardNext, etActivityIdCardInputChineseName,
          etActivityIdCardInputNumber, layoutActivityIdCardChineseName, tvActivityIdCardInputBirth,
          tvActivityIdCardInputBirthError, tvActivityIdCardInputBirthHint,
          tvActivityIdCardInputChineseNameError, tvActivityIdCardInputChineseNameHint,
          tvActivityIdCardInputExpirationDate, tvActivityIdCardInputExpirationDateError,
          tvActivityIdCardInputExpirationDateHint, tvActivityIdCardInputIssueDate,
          tvActivityIdCardInputIssueDateError, tvActivityIdCardInputIssueDateHint,
          tvActivityIdCardInputNumberError, tvActivityIdCardInputNumberHint);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that id into its package:type/entry name, for example ending in
    // id/tv_activity_id_card_input_number_hint if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the same exception type as a null dereference, but with the missing id in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
