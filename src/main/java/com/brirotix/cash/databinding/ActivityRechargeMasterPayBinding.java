/*
 * Binds the activity_recharge_master_pay layout to typed, final references: one button, two
 * TextInputEditText inputs, a LinearLayout container and fourteen text views, all under a
 * ScrollView root. inflate builds the tree from the layout and passes it to bind, and callers
 * holding an existing tree can call bind directly. bind resolves all eighteen views by id in a
 * fixed order and calls the private constructor only when every one is found. Otherwise it throws,
 * naming the first missing id. The instance holds no state beyond these references, and they never
 * change after construction.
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

public final class ActivityRechargeMasterPayBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, so callers reach the root through the ViewBinding
   * contract with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, final and assigned once in the constructor; it is never
   * null because bind builds an instance only when all lookups succeed.
   */
  @NonNull
  public final AppCompatButton btnActivityRechargeMasterPaySure;

  /**
   * Only the CVV and name values are edit texts; amount, card type, date and number are bound as
   * plain TextViews, so this binding offers no editable field for them.
   */
  @NonNull
  public final TextInputEditText etActivityRechargeMasterPayCvv;

  @NonNull
  public final TextInputEditText etActivityRechargeMasterPayName;

  /**
   * The name row's container is bound alongside its input, so the row as a whole is reachable and
   * not only the input inside it.
   */
  @NonNull
  public final LinearLayout layoutActivityRechargeMasterPayName;

  @NonNull
  public final TextView tvActivityRechargeMasterPayAmount;

  @NonNull
  public final TextView tvActivityRechargeMasterPayCardType;

  /**
   * Card type, CVV, date, name and number each have a paired error and hint TextView; the binding
   * keeps them as independent references, and nothing here links one of a pair to the other.
   */
  @NonNull
  public final TextView tvActivityRechargeMasterPayCardTypeError;

  @NonNull
  public final TextView tvActivityRechargeMasterPayCardTypeHint;

  @NonNull
  public final TextView tvActivityRechargeMasterPayCvvError;

  @NonNull
  public final TextView tvActivityRechargeMasterPayCvvHint;

  @NonNull
  public final TextView tvActivityRechargeMasterPayDate;

  @NonNull
  public final TextView tvActivityRechargeMasterPayDateError;

  @NonNull
  public final TextView tvActivityRechargeMasterPayDateHint;

  @NonNull
  public final TextView tvActivityRechargeMasterPayNameError;

  @NonNull
  public final TextView tvActivityRechargeMasterPayNameHint;

  @NonNull
  public final TextView tvActivityRechargeMasterPayNumber;

  @NonNull
  public final TextView tvActivityRechargeMasterPayNumberError;

  @NonNull
  public final TextView tvActivityRechargeMasterPayNumberHint;

  /**
   * Private, so instances come only from bind; every argument is stored as given, with no checks
   * or copying.
   */
  private ActivityRechargeMasterPayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityRechargeMasterPaySure,
      @NonNull TextInputEditText etActivityRechargeMasterPayCvv,
      @NonNull TextInputEditText etActivityRechargeMasterPayName,
      @NonNull LinearLayout layoutActivityRechargeMasterPayName,
      @NonNull TextView tvActivityRechargeMasterPayAmount,
      @NonNull TextView tvActivityRechargeMasterPayCardType,
      @NonNull TextView tvActivityRechargeMasterPayCardTypeError,
      @NonNull TextView tvActivityRechargeMasterPayCardTypeHint,
      @NonNull TextView tvActivityRechargeMasterPayCvvError,
      @NonNull TextView tvActivityRechargeMasterPayCvvHint,
      @NonNull TextView tvActivityRechargeMasterPayDate,
      @NonNull TextView tvActivityRechargeMasterPayDateError,
      @NonNull TextView tvActivityRechargeMasterPayDateHint,
      @NonNull TextView tvActivityRechargeMasterPayNameError,
      @NonNull TextView tvActivityRechargeMasterPayNameHint,
      @NonNull TextView tvActivityRechargeMasterPayNumber,
      @NonNull TextView tvActivityRechargeMasterPayNumberError,
      @NonNull TextView tvActivityRechargeMasterPayNumberHint) {
    this.rootView = rootView;
    this.btnActivityRechargeMasterPaySure = btnActivityRechargeMasterPaySure;
    this.etActivityRechargeMasterPayCvv = etActivityRechargeMasterPayCvv;
    this.etActivityRechargeMasterPayName = etActivityRechargeMasterPayName;
    this.layoutActivityRechargeMasterPayName = layoutActivityRechargeMasterPayName;
    this.tvActivityRechargeMasterPayAmount = tvActivityRechargeMasterPayAmount;
    this.tvActivityRechargeMasterPayCardType = tvActivityRechargeMasterPayCardType;
    this.tvActivityRechargeMasterPayCardTypeError = tvActivityRechargeMasterPayCardTypeError;
    this.tvActivityRechargeMasterPayCardTypeHint = tvActivityRechargeMasterPayCardTypeHint;
    this.tvActivityRechargeMasterPayCvvError = tvActivityRechargeMasterPayCvvError;
    this.tvActivityRechargeMasterPayCvvHint = tvActivityRechargeMasterPayCvvHint;
    this.tvActivityRechargeMasterPayDate = tvActivityRechargeMasterPayDate;
    this.tvActivityRechargeMasterPayDateError = tvActivityRechargeMasterPayDateError;
    this.tvActivityRechargeMasterPayDateHint = tvActivityRechargeMasterPayDateHint;
    this.tvActivityRechargeMasterPayNameError = tvActivityRechargeMasterPayNameError;
    this.tvActivityRechargeMasterPayNameHint = tvActivityRechargeMasterPayNameHint;
    this.tvActivityRechargeMasterPayNumber = tvActivityRechargeMasterPayNumber;
    this.tvActivityRechargeMasterPayNumberError = tvActivityRechargeMasterPayNumberError;
    this.tvActivityRechargeMasterPayNumberHint = tvActivityRechargeMasterPayNumberHint;
  }

  /**
   * Returns the same root view that bind received, so callers can pass it to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for content-view use: inflates with no parent and never attaches.
   */
  @NonNull
  public static ActivityRechargeMasterPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeMasterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters for the root,
    // and when attachToParent is true the root is added by hand below, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_recharge_master_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeMasterPayBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being searched for, so the error path below knows which lookup
    // failed.
    int id;
    // Each lookup that returns null breaks out of this labelled block; the order of the lookups
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btn_activity_recharge_master_pay_sure;
      AppCompatButton btnActivityRechargeMasterPaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityRechargeMasterPaySure == null) {
        break missingId;
      }

      id = R.id.et_activity_recharge_master_pay_cvv;
      TextInputEditText etActivityRechargeMasterPayCvv = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRechargeMasterPayCvv == null) {
        break missingId;
      }

      id = R.id.et_activity_recharge_master_pay_name;
      TextInputEditText etActivityRechargeMasterPayName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRechargeMasterPayName == null) {
        break missingId;
      }

      // The lookup's generic return type is fixed by this assignment, so a view with this id that
      // is not a LinearLayout fails with ClassCastException rather than taking the missing-view
      // path.
      id = R.id.layout_activity_recharge_master_pay_name;
      LinearLayout layoutActivityRechargeMasterPayName = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRechargeMasterPayName == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_amount;
      TextView tvActivityRechargeMasterPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_card_type;
      TextView tvActivityRechargeMasterPayCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayCardType == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_card_type_error;
      TextView tvActivityRechargeMasterPayCardTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayCardTypeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_card_type_hint;
      TextView tvActivityRechargeMasterPayCardTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayCardTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_cvv_error;
      TextView tvActivityRechargeMasterPayCvvError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayCvvError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_cvv_hint;
      TextView tvActivityRechargeMasterPayCvvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayCvvHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_date;
      TextView tvActivityRechargeMasterPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_date_error;
      TextView tvActivityRechargeMasterPayDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_date_hint;
      TextView tvActivityRechargeMasterPayDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_name_error;
      TextView tvActivityRechargeMasterPayNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_name_hint;
      TextView tvActivityRechargeMasterPayNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_number;
      TextView tvActivityRechargeMasterPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_number_error;
      TextView tvActivityRechargeMasterPayNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_pay_number_hint;
      TextView tvActivityRechargeMasterPayNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterPayNumberHint == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast to ScrollView here, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityRechargeMasterPayBinding((ScrollView) rootView,
          btnActivityRechargeMasterPaySure, etActivityRechargeMasterPayCvv,
          etActivityRechargeMasterPayName, layoutActivityRechargeMasterPayName,
          tvActivityRechargeMasterPayAmount, tvActivityRechargeMasterPayCardType,
          tvActivityRechargeMasterPayCardTypeError, tvActivityRechargeMasterPayCardTypeHint,
          tvActivityRechargeMasterPayCvvError, tvActivityRechargeMasterPayCvvHint,
          tvActivityRechargeMasterPayDate, tvActivityRechargeMasterPayDateError,
          tvActivityRechargeMasterPayDateHint, tvActivityRechargeMasterPayNameError,
          tvActivityRechargeMasterPayNameHint, tvActivityRechargeMasterPayNumber,
          tvActivityRechargeMasterPayNumberError, tvActivityRechargeMasterPayNumberHint);
    }
    // The id left by the failed lookup is turned into its package:type/entry resource name and
    // placed in the exception message; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
