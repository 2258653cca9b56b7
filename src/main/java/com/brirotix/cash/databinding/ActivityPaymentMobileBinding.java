/*
 * Binds the activity_payment_mobile layout to an object holding its button, one text input and
 * five text views as non-null fields. Either inflate overload inflates the layout and passes the
 * root to bind, while bind can also be called directly on a view tree that is already inflated.
 * bind looks up the seven children by id in a fixed order and throws at the first missing one. It
 * then casts the root to LinearLayout and passes everything to the private constructor.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

/**
 * Objects come only from bind, so every field is either set to a found view or no object exists at
 * all.
 */
public final class ActivityPaymentMobileBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so the layout's top element must be one or the cast in bind
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentMobileNext;

  /**
   * The only input field here; its error and hint TextViews are bound separately in the same
   * lookup pass.
   */
  @NonNull
  public final TextInputEditText etActivityPaymentMobileNumber;

  @NonNull
  public final TextView tvActivityPaymentMobileCountryCode;

  @NonNull
  public final TextView tvActivityPaymentMobileCountryCodeError;

  @NonNull
  public final TextView tvActivityPaymentMobileCountryCodeHint;

  @NonNull
  public final TextView tvActivityPaymentMobileNumberError;

  @NonNull
  public final TextView tvActivityPaymentMobileNumberHint;

  /**
   * Private and free of checks; bind has already confirmed that every argument is non-null.
   */
  private ActivityPaymentMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentMobileNext,
      @NonNull TextInputEditText etActivityPaymentMobileNumber,
      @NonNull TextView tvActivityPaymentMobileCountryCode,
      @NonNull TextView tvActivityPaymentMobileCountryCodeError,
      @NonNull TextView tvActivityPaymentMobileCountryCodeHint,
      @NonNull TextView tvActivityPaymentMobileNumberError,
      @NonNull TextView tvActivityPaymentMobileNumberHint) {
    this.rootView = rootView;
    this.btnActivityPaymentMobileNext = btnActivityPaymentMobileNext;
    this.etActivityPaymentMobileNumber = etActivityPaymentMobileNumber;
    this.tvActivityPaymentMobileCountryCode = tvActivityPaymentMobileCountryCode;
    this.tvActivityPaymentMobileCountryCodeError = tvActivityPaymentMobileCountryCodeError;
    this.tvActivityPaymentMobileCountryCodeHint = tvActivityPaymentMobileCountryCodeHint;
    this.tvActivityPaymentMobileNumberError = tvActivityPaymentMobileNumberError;
    this.tvActivityPaymentMobileNumberHint = tvActivityPaymentMobileNumberHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, so a given parent only supplies layout params until
    // addView below.
    View root = inflater.inflate(R.layout.activity_payment_mobile, parent, false);
    // Passing true with a null parent throws from addView before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here and skips the return; id still holds the failing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.btn_activity_payment_mobile_next;
      AppCompatButton btnActivityPaymentMobileNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentMobileNext == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_mobile_number;
      TextInputEditText etActivityPaymentMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_mobile_country_code;
      TextView tvActivityPaymentMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_mobile_country_code_error;
      TextView tvActivityPaymentMobileCountryCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentMobileCountryCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_mobile_country_code_hint;
      TextView tvActivityPaymentMobileCountryCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentMobileCountryCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_mobile_number_error;
      TextView tvActivityPaymentMobileNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentMobileNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_mobile_number_hint;
      TextView tvActivityPaymentMobileNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentMobileNumberHint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; arguments follow the constructor's parameter
      // order.
      return new ActivityPaymentMobileBinding((LinearLayout) rootView,
          btnActivityPaymentMobileNext, etActivityPaymentMobileNumber,
          tvActivityPaymentMobileCountryCode, tvActivityPaymentMobileCountryCodeError,
          tvActivityPaymentMobileCountryCodeHint, tvActivityPaymentMobileNumberError,
          tvActivityPaymentMobileNumberHint);
    }
    // The integer id is turned into its full resource name so the NullPointerException names the
    // first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
