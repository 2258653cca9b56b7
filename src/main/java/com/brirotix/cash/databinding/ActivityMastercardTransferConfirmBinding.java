/*
 * Binds the eleven views of the activity_mastercard_transfer_confirm layout under a RelativeLayout
 * root: one button, one LinearLayout container and nine text views. The inflate overloads build
 * the layout and pass its root to bind. bind looks up each view below the root in turn and throws
 * at the first one missing, naming it. Only after all eleven are found does it call the private
 * constructor, so each public field refers to a found view.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityMastercardTransferConfirmBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentConfirmSure;

  /**
   * Bound as a container separate from tvActivityPaymentConfirmDate; each is looked up from the
   * root, so the date text is found even if it sits inside this layout.
   */
  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmDate;

  @NonNull
  public final TextView tvActivityPaymentConfirmAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmAccountTitle;

  @NonNull
  public final TextView tvActivityPaymentConfirmAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmDate;

  @NonNull
  public final TextView tvActivityPaymentConfirmFee;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptAccountTitle;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptName;

  @NonNull
  public final TextView tvActivityPaymentConfirmTotal;

  /**
   * Private, so bind is the only way to create an instance here; every argument has already passed
   * its lookup.
   */
  private ActivityMastercardTransferConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentConfirmSure,
      @NonNull LinearLayout layoutActivityPaymentConfirmDate,
      @NonNull TextView tvActivityPaymentConfirmAccount,
      @NonNull TextView tvActivityPaymentConfirmAccountTitle,
      @NonNull TextView tvActivityPaymentConfirmAmount,
      @NonNull TextView tvActivityPaymentConfirmDate,
      @NonNull TextView tvActivityPaymentConfirmFee,
      @NonNull TextView tvActivityPaymentConfirmReceiptAccount,
      @NonNull TextView tvActivityPaymentConfirmReceiptAccountTitle,
      @NonNull TextView tvActivityPaymentConfirmReceiptName,
      @NonNull TextView tvActivityPaymentConfirmTotal) {
    this.rootView = rootView;
    this.btnActivityPaymentConfirmSure = btnActivityPaymentConfirmSure;
    this.layoutActivityPaymentConfirmDate = layoutActivityPaymentConfirmDate;
    this.tvActivityPaymentConfirmAccount = tvActivityPaymentConfirmAccount;
    this.tvActivityPaymentConfirmAccountTitle = tvActivityPaymentConfirmAccountTitle;
    this.tvActivityPaymentConfirmAmount = tvActivityPaymentConfirmAmount;
    this.tvActivityPaymentConfirmDate = tvActivityPaymentConfirmDate;
    this.tvActivityPaymentConfirmFee = tvActivityPaymentConfirmFee;
    this.tvActivityPaymentConfirmReceiptAccount = tvActivityPaymentConfirmReceiptAccount;
    this.tvActivityPaymentConfirmReceiptAccountTitle = tvActivityPaymentConfirmReceiptAccountTitle;
    this.tvActivityPaymentConfirmReceiptName = tvActivityPaymentConfirmReceiptName;
    this.tvActivityPaymentConfirmTotal = tvActivityPaymentConfirmTotal;
  }

  /**
   * A covariant override that narrows ViewBinding's View return type to RelativeLayout, so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root rather than the parent,
    // which bind needs; a given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_mastercard_transfer_confirm, parent, false);
    // Attaching happens only here; a true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardTransferConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id; the
    // return inside runs only after all eleven lookups succeed.
    missingId: {
      // Lookups follow this fixed order, and only the first missing view is reported; if the sure
      // button and the total text are both absent, the sure button is named.
      id = R.id.btn_activity_payment_confirm_sure;
      AppCompatButton btnActivityPaymentConfirmSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentConfirmSure == null) {
        break missingId;
      }

      // The container must have its own id in the layout, separate from the date text, or binding
      // fails here.
      id = R.id.layout_activity_payment_confirm_date;
      LinearLayout layoutActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_account;
      TextView tvActivityPaymentConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_account_title;
      TextView tvActivityPaymentConfirmAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_amount;
      TextView tvActivityPaymentConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_date;
      TextView tvActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_fee;
      TextView tvActivityPaymentConfirmFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_account;
      TextView tvActivityPaymentConfirmReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_account_title;
      TextView tvActivityPaymentConfirmReceiptAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_name;
      TextView tvActivityPaymentConfirmReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_total;
      TextView tvActivityPaymentConfirmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws a
      // ClassCastException rather than the missing-view message.
      return new ActivityMastercardTransferConfirmBinding((RelativeLayout) rootView,
          btnActivityPaymentConfirmSure, layoutActivityPaymentConfirmDate,
          tvActivityPaymentConfirmAccount, tvActivityPaymentConfirmAccountTitle,
          tvActivityPaymentConfirmAmount, tvActivityPaymentConfirmDate, tvActivityPaymentConfirmFee,
          tvActivityPaymentConfirmReceiptAccount, tvActivityPaymentConfirmReceiptAccountTitle,
          tvActivityPaymentConfirmReceiptName, tvActivityPaymentConfirmTotal);
    }
    // getResourceName produces a name of the form package:id/entry, so a failure of only the last
    // lookup gives a message ending in id/tv_activity_payment_confirm_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
