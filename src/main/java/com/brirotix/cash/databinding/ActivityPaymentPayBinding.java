/*
 * Binds the activity_payment_pay layout to an object holding two buttons, a LinearLayout and seven
 * text views as non-null fields. inflate inflates the layout, optionally attaches it to a parent,
 * and passes the root to bind; bind can also take a root inflated elsewhere. bind looks up the ten
 * children in a fixed order and stops at the first missing id with a NullPointerException naming
 * that id. Otherwise it casts the root to ScrollView and builds the object through the private
 * constructor, which only stores the references.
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

import com.brirotix.cash.R;

/**
 * bind is the only way to get an instance, so callers can use every field without null checks.
 */
public final class ActivityPaymentPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both buttons are looked up first in bind, so a layout missing either one is reported before
   * any text view is checked.
   */
  @NonNull
  public final AppCompatButton btnActivityPaymentPayCancel;

  @NonNull
  public final AppCompatButton btnActivityPaymentPaySure;

  @NonNull
  public final LinearLayout layoutActivityPaymentPay;

  @NonNull
  public final TextView tvActivityPaymentPayAmount;

  @NonNull
  public final TextView tvActivityPaymentPayBalance;

  @NonNull
  public final TextView tvActivityPaymentPayDate;

  @NonNull
  public final TextView tvActivityPaymentPayHead;

  @NonNull
  public final TextView tvActivityPaymentPayName;

  @NonNull
  public final TextView tvActivityPaymentPayRefuse;

  @NonNull
  public final TextView tvActivityPaymentPayTime;

  /**
   * Private and with no checks, because bind has already confirmed that each argument is non-null.
   */
  private ActivityPaymentPayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentPayCancel,
      @NonNull AppCompatButton btnActivityPaymentPaySure,
      @NonNull LinearLayout layoutActivityPaymentPay,
      @NonNull TextView tvActivityPaymentPayAmount,
      @NonNull TextView tvActivityPaymentPayBalance,
      @NonNull TextView tvActivityPaymentPayDate,
      @NonNull TextView tvActivityPaymentPayHead,
      @NonNull TextView tvActivityPaymentPayName,
      @NonNull TextView tvActivityPaymentPayRefuse,
      @NonNull TextView tvActivityPaymentPayTime) {
    this.rootView = rootView;
    this.btnActivityPaymentPayCancel = btnActivityPaymentPayCancel;
    this.btnActivityPaymentPaySure = btnActivityPaymentPaySure;
    this.layoutActivityPaymentPay = layoutActivityPaymentPay;
    this.tvActivityPaymentPayAmount = tvActivityPaymentPayAmount;
    this.tvActivityPaymentPayBalance = tvActivityPaymentPayBalance;
    this.tvActivityPaymentPayDate = tvActivityPaymentPayDate;
    this.tvActivityPaymentPayHead = tvActivityPaymentPayHead;
    this.tvActivityPaymentPayName = tvActivityPaymentPayName;
    this.tvActivityPaymentPayRefuse = tvActivityPaymentPayRefuse;
    this.tvActivityPaymentPayTime = tvActivityPaymentPayTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout params; attaching, if
    // asked for, happens in the next step, before bind.
    View root = inflater.inflate(R.layout.activity_payment_pay, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block and skips the return; id keeps the failing id for the
    // message after the block.
    missingId: {
      id = R.id.btn_activity_payment_pay_cancel;
      AppCompatButton btnActivityPaymentPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentPayCancel == null) {
        break missingId;
      }

      id = R.id.btn_activity_payment_pay_sure;
      AppCompatButton btnActivityPaymentPaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentPaySure == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_pay;
      LinearLayout layoutActivityPaymentPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentPay == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_amount;
      TextView tvActivityPaymentPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_balance;
      TextView tvActivityPaymentPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_date;
      TextView tvActivityPaymentPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_head;
      TextView tvActivityPaymentPayHead = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayHead == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_name;
      TextView tvActivityPaymentPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_refuse;
      TextView tvActivityPaymentPayRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayRefuse == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_time;
      TextView tvActivityPaymentPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null; a rootView that is not a ScrollView throws
      // ClassCastException at this cast instead of the NullPointerException below.
      return new ActivityPaymentPayBinding((ScrollView) rootView, btnActivityPaymentPayCancel,
          btnActivityPaymentPaySure, layoutActivityPaymentPay, tvActivityPaymentPayAmount,
          tvActivityPaymentPayBalance, tvActivityPaymentPayDate, tvActivityPaymentPayHead,
          tvActivityPaymentPayName, tvActivityPaymentPayRefuse, tvActivityPaymentPayTime);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the error names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
