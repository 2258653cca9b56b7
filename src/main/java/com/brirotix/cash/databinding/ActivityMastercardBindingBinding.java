/*
 * Binds the activity_mastercard_binding layout: a form with two TextInputEditText fields, a set of
 * hint and error text views, a notice area and a next button. inflate creates the view tree and
 * passes it to bind. bind resolves each view by id under the root and builds the object through
 * the private constructor, or throws naming the first id it could not find. Callers then use the
 * public final fields to read input and update the hint and error views, and call getRoot to
 * display the ScrollView.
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

/**
 * Holds one final reference per required view plus the root; there are no setters, so a new bind
 * call is needed for a different view tree.
 */
public final class ActivityMastercardBindingBinding implements ViewBinding {
  /**
   * ScrollView root, which is also what getRoot returns; bind casts the given view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Button resolved from btn_activity_mastercard_binding_next.
   */
  @NonNull
  public final AppCompatButton btnActivityMastercardBindingNext;

  /**
   * Input field whose text is read through the standard EditText API; the TextInputEditText type
   * comes from the Material library.
   */
  @NonNull
  public final TextInputEditText etActivityMastercardBindingCvv;

  /**
   * Second input field, from et_activity_mastercard_binding_number; it sits alongside its own hint
   * and error text views.
   */
  @NonNull
  public final TextInputEditText etActivityMastercardBindingNumber;

  @NonNull
  public final LinearLayout layoutActivityBindingCardNotice;

  @NonNull
  public final TextView tvActivityMastercardBindingCvvError;

  @NonNull
  public final TextView tvActivityMastercardBindingCvvHint;

  @NonNull
  public final TextView tvActivityMastercardBindingNumberError;

  @NonNull
  public final TextView tvActivityMastercardBindingNumberHint;

  @NonNull
  public final TextView tvActivityMastercardBindingUserFirstName;

  @NonNull
  public final TextView tvActivityMastercardBindingUserFirstNameError;

  @NonNull
  public final TextView tvActivityMastercardBindingUserFirstNameHint;

  @NonNull
  public final TextView tvActivityMastercardBindingUserSurname;

  @NonNull
  public final TextView tvActivityMastercardBindingUserSurnameError;

  @NonNull
  public final TextView tvActivityMastercardBindingUserSurnameHint;

  @NonNull
  public final TextView tvMastercardBindingNotice;

  /**
   * Only bind calls this, after confirming every view exists, so none of the stored references can
   * be null.
   */
  private ActivityMastercardBindingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityMastercardBindingNext,
      @NonNull TextInputEditText etActivityMastercardBindingCvv,
      @NonNull TextInputEditText etActivityMastercardBindingNumber,
      @NonNull LinearLayout layoutActivityBindingCardNotice,
      @NonNull TextView tvActivityMastercardBindingCvvError,
      @NonNull TextView tvActivityMastercardBindingCvvHint,
      @NonNull TextView tvActivityMastercardBindingNumberError,
      @NonNull TextView tvActivityMastercardBindingNumberHint,
      @NonNull TextView tvActivityMastercardBindingUserFirstName,
      @NonNull TextView tvActivityMastercardBindingUserFirstNameError,
      @NonNull TextView tvActivityMastercardBindingUserFirstNameHint,
      @NonNull TextView tvActivityMastercardBindingUserSurname,
      @NonNull TextView tvActivityMastercardBindingUserSurnameError,
      @NonNull TextView tvActivityMastercardBindingUserSurnameHint,
      @NonNull TextView tvMastercardBindingNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardBindingNext = btnActivityMastercardBindingNext;
    this.etActivityMastercardBindingCvv = etActivityMastercardBindingCvv;
    this.etActivityMastercardBindingNumber = etActivityMastercardBindingNumber;
    this.layoutActivityBindingCardNotice = layoutActivityBindingCardNotice;
    this.tvActivityMastercardBindingCvvError = tvActivityMastercardBindingCvvError;
    this.tvActivityMastercardBindingCvvHint = tvActivityMastercardBindingCvvHint;
    this.tvActivityMastercardBindingNumberError = tvActivityMastercardBindingNumberError;
    this.tvActivityMastercardBindingNumberHint = tvActivityMastercardBindingNumberHint;
    this.tvActivityMastercardBindingUserFirstName = tvActivityMastercardBindingUserFirstName;
    this.tvActivityMastercardBindingUserFirstNameError = tvActivityMastercardBindingUserFirstNameError;
    this.tvActivityMastercardBindingUserFirstNameHint = tvActivityMastercardBindingUserFirstNameHint;
    this.tvActivityMastercardBindingUserSurname = tvActivityMastercardBindingUserSurname;
    this.tvActivityMastercardBindingUserSurnameError = tvActivityMastercardBindingUserSurnameError;
    this.tvActivityMastercardBindingUserSurnameHint = tvActivityMastercardBindingUserSurnameHint;
    this.tvMastercardBindingNotice = tvMastercardBindingNotice;
  }

  /**
   * Returns the root captured in the constructor, so repeated calls yield the same view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come from the layout file alone.
   */
  @NonNull
  public static ActivityMastercardBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityMastercardBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; false is always given so that the single addView call
    // below is the only attach.
    View root = inflater.inflate(R.layout.activity_mastercard_binding, parent, false);
    // Attaches after inflation so that, when the flag is true, the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Field resolution is shared with callers of bind, so both entry points apply the same
    // required-view checks.
    return bind(root);
  }

  /**
   * Entry point for a tree inflated elsewhere; it requires a ScrollView root and every id listed
   * below.
   */
  @NonNull
  public static ActivityMastercardBindingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks here, and id then holds the resource id of the view
    // that was not found.
    missingId: {
      id = R.id.btn_activity_mastercard_binding_next;
      AppCompatButton btnActivityMastercardBindingNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardBindingNext == null) {
        break missingId;
      }

      // Input fields are looked up right after the button. If the cvv field is missing, id stays
      // at et_activity_mastercard_binding_cvv and the number field and text views are not
      // searched.
      id = R.id.et_activity_mastercard_binding_cvv;
      TextInputEditText etActivityMastercardBindingCvv = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMastercardBindingCvv == null) {
        break missingId;
      }

      id = R.id.et_activity_mastercard_binding_number;
      TextInputEditText etActivityMastercardBindingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMastercardBindingNumber == null) {
        break missingId;
      }

      id = R.id.layout_activity_binding_card_notice;
      LinearLayout layoutActivityBindingCardNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityBindingCardNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_cvv_error;
      TextView tvActivityMastercardBindingCvvError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCvvError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_cvv_hint;
      TextView tvActivityMastercardBindingCvvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingCvvHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_number_error;
      TextView tvActivityMastercardBindingNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_number_hint;
      TextView tvActivityMastercardBindingNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_first_name;
      TextView tvActivityMastercardBindingUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserFirstName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_first_name_error;
      TextView tvActivityMastercardBindingUserFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserFirstNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_first_name_hint;
      TextView tvActivityMastercardBindingUserFirstNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserFirstNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_surname;
      TextView tvActivityMastercardBindingUserSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserSurname == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_surname_error;
      TextView tvActivityMastercardBindingUserSurnameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserSurnameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_binding_user_surname_hint;
      TextView tvActivityMastercardBindingUserSurnameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardBindingUserSurnameHint == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_binding_notice;
      TextView tvMastercardBindingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardBindingNotice == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null views; a root that is not a
      // ScrollView throws ClassCastException here instead of the NPE below.
      return new ActivityMastercardBindingBinding((ScrollView) rootView,
          btnActivityMastercardBindingNext, etActivityMastercardBindingCvv,
          etActivityMastercardBindingNumber, layoutActivityBindingCardNotice,
          tvActivityMastercardBindingCvvError, tvActivityMastercardBindingCvvHint,
          tvActivityMastercardBindingNumberError, tvActivityMastercardBindingNumberHint,
          tvActivityMastercardBindingUserFirstName, tvActivityMastercardBindingUserFirstNameError,
          tvActivityMastercardBindingUserFirstNameHint, tvActivityMastercardBindingUserSurname,
          tvActivityMastercardBindingUserSurnameError, tvActivityMastercardBindingUserSurnameHint,
          tvMastercardBindingNotice);
    }
    // Resolves the numeric id recorded by the failing lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception type matches the non-null contract of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
