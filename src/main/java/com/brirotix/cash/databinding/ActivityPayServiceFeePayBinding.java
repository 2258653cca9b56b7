/*
 * Inflates or wraps the activity_pay_service_fee_pay layout and exposes its views as final fields,
 * so an activity can reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up twenty child views by id in a fixed order and hands them, with the ScrollView
 * root, to the private constructor. The views are a button, five input views (four
 * TextInputEditText and one TextView), an amount text, a card type text, and six error/hint text
 * view pairs. If any id is missing, bind throws instead of returning a partly filled binding.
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

/**
 * 服务费支付
 */
public final class ActivityPayServiceFeePayBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ScrollView because bind casts the view it is given, so the
   * layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityPayServiceFeePaySure;

  @NonNull
  public final TextInputEditText etActivityPayServiceFeePayCvv;

  /**
   * Declared as a plain TextView, unlike the other four et fields, so callers get only the
   * TextView API for it. Changing the type here also means changing the matching lookup in bind.
   */
  @NonNull
  public final TextView etActivityPayServiceFeePayDate;

  @NonNull
  public final TextInputEditText etActivityPayServiceFeePayMobile;

  @NonNull
  public final TextInputEditText etActivityPayServiceFeePayName;

  @NonNull
  public final TextInputEditText etActivityPayServiceFeePayNumber;

  @NonNull
  public final TextView tvActivityPayServiceFeePayAmount;

  @NonNull
  public final TextView tvActivityPayServiceFeePayCardType;

  /**
   * The fields from here to the end are the six error/hint text view pairs. There is one pair each
   * for card type, cvv, date, mobile, name and number, and each must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final TextView tvActivityPayServiceFeePayCardTypeError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayCardTypeHint;

  @NonNull
  public final TextView tvActivityPayServiceFeePayCvvError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayCvvHint;

  @NonNull
  public final TextView tvActivityPayServiceFeePayDateError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayDateHint;

  @NonNull
  public final TextView tvActivityPayServiceFeePayMobileError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayMobileHint;

  @NonNull
  public final TextView tvActivityPayServiceFeePayNameError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayNameHint;

  @NonNull
  public final TextView tvActivityPayServiceFeePayNumberError;

  @NonNull
  public final TextView tvActivityPayServiceFeePayNumberHint;

  /**
   * Private, so the only way to get an instance is through bind. bind calls this only after every
   * lookup returned non-null, so no field of a constructed binding is null.
   */
  private ActivityPayServiceFeePayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPayServiceFeePaySure,
      @NonNull TextInputEditText etActivityPayServiceFeePayCvv,
      @NonNull TextView etActivityPayServiceFeePayDate,
      @NonNull TextInputEditText etActivityPayServiceFeePayMobile,
      @NonNull TextInputEditText etActivityPayServiceFeePayName,
      @NonNull TextInputEditText etActivityPayServiceFeePayNumber,
      @NonNull TextView tvActivityPayServiceFeePayAmount,
      @NonNull TextView tvActivityPayServiceFeePayCardType,
      @NonNull TextView tvActivityPayServiceFeePayCardTypeError,
      @NonNull TextView tvActivityPayServiceFeePayCardTypeHint,
      @NonNull TextView tvActivityPayServiceFeePayCvvError,
      @NonNull TextView tvActivityPayServiceFeePayCvvHint,
      @NonNull TextView tvActivityPayServiceFeePayDateError,
      @NonNull TextView tvActivityPayServiceFeePayDateHint,
      @NonNull TextView tvActivityPayServiceFeePayMobileError,
      @NonNull TextView tvActivityPayServiceFeePayMobileHint,
      @NonNull TextView tvActivityPayServiceFeePayNameError,
      @NonNull TextView tvActivityPayServiceFeePayNameHint,
      @NonNull TextView tvActivityPayServiceFeePayNumberError,
      @NonNull TextView tvActivityPayServiceFeePayNumberHint) {
    this.rootView = rootView;
    this.btnActivityPayServiceFeePaySure = btnActivityPayServiceFeePaySure;
    this.etActivityPayServiceFeePayCvv = etActivityPayServiceFeePayCvv;
    this.etActivityPayServiceFeePayDate = etActivityPayServiceFeePayDate;
    this.etActivityPayServiceFeePayMobile = etActivityPayServiceFeePayMobile;
    this.etActivityPayServiceFeePayName = etActivityPayServiceFeePayName;
    this.etActivityPayServiceFeePayNumber = etActivityPayServiceFeePayNumber;
    this.tvActivityPayServiceFeePayAmount = tvActivityPayServiceFeePayAmount;
    this.tvActivityPayServiceFeePayCardType = tvActivityPayServiceFeePayCardType;
    this.tvActivityPayServiceFeePayCardTypeError = tvActivityPayServiceFeePayCardTypeError;
    this.tvActivityPayServiceFeePayCardTypeHint = tvActivityPayServiceFeePayCardTypeHint;
    this.tvActivityPayServiceFeePayCvvError = tvActivityPayServiceFeePayCvvError;
    this.tvActivityPayServiceFeePayCvvHint = tvActivityPayServiceFeePayCvvHint;
    this.tvActivityPayServiceFeePayDateError = tvActivityPayServiceFeePayDateError;
    this.tvActivityPayServiceFeePayDateHint = tvActivityPayServiceFeePayDateHint;
    this.tvActivityPayServiceFeePayMobileError = tvActivityPayServiceFeePayMobileError;
    this.tvActivityPayServiceFeePayMobileHint = tvActivityPayServiceFeePayMobileHint;
    this.tvActivityPayServiceFeePayNameError = tvActivityPayServiceFeePayNameError;
    this.tvActivityPayServiceFeePayNameHint = tvActivityPayServiceFeePayNameHint;
    this.tvActivityPayServiceFeePayNumberError = tvActivityPayServiceFeePayNumberError;
    this.tvActivityPayServiceFeePayNumberHint = tvActivityPayServiceFeePayNumberHint;
  }

  /**
   * Gives the view to pass to setContentView or add to a container. It is the same object that was
   * given to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The caller then decides where the
   * returned root goes, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityPayServiceFeePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when asked, then binds. The order matters: the
   * views must exist before bind can look them up.
   */
  @NonNull
  public static ActivityPayServiceFeePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameter resolution, but false stops the inflater from
    // attaching. Attaching happens below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_pay_service_fee_pay, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException before
      // any binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated, for example one made by the framework. Each
   * lookup runs under rootView through ViewBindings.findChildViewById, and a null result jumps
   * straight to the error path.
   */
  @NonNull
  public static ActivityPayServiceFeePayBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup fails, id names the view that was not
    // found, and the code after the block reports it.
    int id;
    // Leaving this labelled block by break is the only way to reach the throw. A full pass through
    // the block returns from inside it.
    missingId: {
      id = R.id.btn_activity_pay_service_fee_pay_sure;
      AppCompatButton btnActivityPayServiceFeePaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPayServiceFeePaySure == null) {
        break missingId;
      }

      id = R.id.et_activity_pay_service_fee_pay_cvv;
      TextInputEditText etActivityPayServiceFeePayCvv = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPayServiceFeePayCvv == null) {
        break missingId;
      }

      id = R.id.et_activity_pay_service_fee_pay_date;
      TextView etActivityPayServiceFeePayDate = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPayServiceFeePayDate == null) {
        break missingId;
      }

      id = R.id.et_activity_pay_service_fee_pay_mobile;
      TextInputEditText etActivityPayServiceFeePayMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPayServiceFeePayMobile == null) {
        break missingId;
      }

      id = R.id.et_activity_pay_service_fee_pay_name;
      TextInputEditText etActivityPayServiceFeePayName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPayServiceFeePayName == null) {
        break missingId;
      }

      id = R.id.et_activity_pay_service_fee_pay_number;
      TextInputEditText etActivityPayServiceFeePayNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPayServiceFeePayNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_amount;
      TextView tvActivityPayServiceFeePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_card_type;
      TextView tvActivityPayServiceFeePayCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayCardType == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_card_type_error;
      TextView tvActivityPayServiceFeePayCardTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayCardTypeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_card_type_hint;
      TextView tvActivityPayServiceFeePayCardTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayCardTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_cvv_error;
      TextView tvActivityPayServiceFeePayCvvError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayCvvError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_cvv_hint;
      TextView tvActivityPayServiceFeePayCvvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayCvvHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_date_error;
      TextView tvActivityPayServiceFeePayDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_date_hint;
      TextView tvActivityPayServiceFeePayDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_mobile_error;
      TextView tvActivityPayServiceFeePayMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_mobile_hint;
      TextView tvActivityPayServiceFeePayMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_name_error;
      TextView tvActivityPayServiceFeePayNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_name_hint;
      TextView tvActivityPayServiceFeePayNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_number_error;
      TextView tvActivityPayServiceFeePayNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_pay_number_hint;
      TextView tvActivityPayServiceFeePayNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeePayNumberHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all twenty
      // children were found.
      return new ActivityPayServiceFeePayBinding((ScrollView) rootView, btnActivityPayServiceFeePaySure,
          etActivityPayServiceFeePayCvv, etActivityPayServiceFeePayDate, etActivityPayServiceFeePayMobile,
          etActivityPayServiceFeePayName, etActivityPayServiceFeePayNumber, tvActivityPayServiceFeePayAmount,
          tvActivityPayServiceFeePayCardType, tvActivityPayServiceFeePayCardTypeError,
          tvActivityPayServiceFeePayCardTypeHint, tvActivityPayServiceFeePayCvvError,
          tvActivityPayServiceFeePayCvvHint, tvActivityPayServiceFeePayDateError,
          tvActivityPayServiceFeePayDateHint, tvActivityPayServiceFeePayMobileError,
          tvActivityPayServiceFeePayMobileHint, tvActivityPayServiceFeePayNameError,
          tvActivityPayServiceFeePayNameHint, tvActivityPayServiceFeePayNumberError,
          tvActivityPayServiceFeePayNumberHint);
    }
    // getResourceName gives the full package:type/entry name. For example, if the cvv input is
    // absent, the message ends in id/et_activity_pay_service_fee_pay_cvv. Because lookups go in
    // order, only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
