/*
 * Binds the activity_verify_passport layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind finds a button, a Material TextInputEditText and two TextViews,
 * then wraps them with the ScrollView root. An instance is only returned when all four are
 * present, and each public field is final and non-null from then on.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityVerifyPassportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityVerifyPassportNext;

  @NonNull
  public final TextInputEditText etActivityVerifyPassportNumber;

  @NonNull
  public final TextView tvActivityVerifyPassportInputNumberHint;

  @NonNull
  public final TextView tvActivityVerifyPassportNumberError;

  private ActivityVerifyPassportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityVerifyPassportNext,
      @NonNull TextInputEditText etActivityVerifyPassportNumber,
      @NonNull TextView tvActivityVerifyPassportInputNumberHint,
      @NonNull TextView tvActivityVerifyPassportNumberError) {
    this.rootView = rootView;
    this.btnActivityVerifyPassportNext = btnActivityVerifyPassportNext;
    this.etActivityVerifyPassportNumber = etActivityVerifyPassportNumber;
    this.tvActivityVerifyPassportInputNumberHint = tvActivityVerifyPassportInputNumberHint;
    this.tvActivityVerifyPassportNumberError = tvActivityVerifyPassportNumberError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. It receives the root
    // only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPassportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_verify_passport_next;
      AppCompatButton btnActivityVerifyPassportNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityVerifyPassportNext == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the target type. If the view at this id were
      // a plain EditText instead of a TextInputEditText, this assignment would throw
      // ClassCastException rather than break to the missing-id path.
      id = R.id.et_activity_verify_passport_number;
      TextInputEditText etActivityVerifyPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityVerifyPassportNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_verify_passport_input_number_hint;
      TextView tvActivityVerifyPassportInputNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerifyPassportInputNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_verify_passport_number_error;
      TextView tvActivityVerifyPassportNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVerifyPassportNumberError == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ScrollView for this cast
      // to hold.
      return new ActivityVerifyPassportBinding((ScrollView) rootView, btnActivityVerifyPassportNext,
          etActivityVerifyPassportNumber, tvActivityVerifyPassportInputNumberHint,
          tvActivityVerifyPassportNumberError);
    }
    // id still holds the value from the step that failed. If the hint TextView is absent, the
    // message ends in id/tv_activity_verify_passport_input_number_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
