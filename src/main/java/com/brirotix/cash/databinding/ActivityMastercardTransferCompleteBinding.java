/*
 * Binds the eight views of the activity_mastercard_transfer_complete layout, one button and seven
 * text views, under a ScrollView root. The inflate overloads build the layout and hand its root to
 * bind. bind searches below the root for each view in a fixed order, and the first one missing
 * ends the search with an exception naming that view. The private constructor is called only after
 * all eight are found, so the instance's view fields are never left unset.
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

import com.brirotix.cash.R;

public final class ActivityMastercardTransferCompleteBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, not a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentCompleteRegain;

  @NonNull
  public final TextView tvActivityPaymentCompleteAmount;

  @NonNull
  public final TextView tvActivityPaymentCompleteFee;

  @NonNull
  public final TextView tvActivityPaymentCompleteNotice;

  @NonNull
  public final TextView tvActivityPaymentCompleteReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentCompleteReceiptAccountTitle;

  @NonNull
  public final TextView tvActivityPaymentCompleteReceiptName;

  @NonNull
  public final TextView tvActivityPaymentCompleteTxAmount;

  /**
   * Private, so instances come only from bind, and each argument is a view whose lookup succeeded.
   */
  private ActivityMastercardTransferCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentCompleteRegain,
      @NonNull TextView tvActivityPaymentCompleteAmount,
      @NonNull TextView tvActivityPaymentCompleteFee,
      @NonNull TextView tvActivityPaymentCompleteNotice,
      @NonNull TextView tvActivityPaymentCompleteReceiptAccount,
      @NonNull TextView tvActivityPaymentCompleteReceiptAccountTitle,
      @NonNull TextView tvActivityPaymentCompleteReceiptName,
      @NonNull TextView tvActivityPaymentCompleteTxAmount) {
    this.rootView = rootView;
    this.btnActivityPaymentCompleteRegain = btnActivityPaymentCompleteRegain;
    this.tvActivityPaymentCompleteAmount = tvActivityPaymentCompleteAmount;
    this.tvActivityPaymentCompleteFee = tvActivityPaymentCompleteFee;
    this.tvActivityPaymentCompleteNotice = tvActivityPaymentCompleteNotice;
    this.tvActivityPaymentCompleteReceiptAccount = tvActivityPaymentCompleteReceiptAccount;
    this.tvActivityPaymentCompleteReceiptAccountTitle = tvActivityPaymentCompleteReceiptAccountTitle;
    this.tvActivityPaymentCompleteReceiptName = tvActivityPaymentCompleteReceiptName;
    this.tvActivityPaymentCompleteTxAmount = tvActivityPaymentCompleteTxAmount;
  }

  /**
   * A covariant override that narrows ViewBinding's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardTransferCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardTransferCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView itself rather than the parent, so
    // bind gets the root it needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_mastercard_transfer_complete, parent, false);
    // Attaching is done separately, and a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardTransferCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out of this labeled block with id set to that view's id; falling
    // through to the return means all eight lookups succeeded.
    missingId: {
      // The order is fixed, so when several views are missing only the first is named; if the
      // regain button and the fee text are both absent, the button is reported.
      id = R.id.btn_activity_payment_complete_regain;
      AppCompatButton btnActivityPaymentCompleteRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentCompleteRegain == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_amount;
      TextView tvActivityPaymentCompleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_fee;
      TextView tvActivityPaymentCompleteFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_notice;
      TextView tvActivityPaymentCompleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_receipt_account;
      TextView tvActivityPaymentCompleteReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_receipt_account_title;
      TextView tvActivityPaymentCompleteReceiptAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteReceiptAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_receipt_name;
      TextView tvActivityPaymentCompleteReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_tx_amount;
      TextView tvActivityPaymentCompleteTxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteTxAmount == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws a ClassCastException before any
      // instance exists.
      return new ActivityMastercardTransferCompleteBinding((ScrollView) rootView,
          btnActivityPaymentCompleteRegain, tvActivityPaymentCompleteAmount,
          tvActivityPaymentCompleteFee, tvActivityPaymentCompleteNotice,
          tvActivityPaymentCompleteReceiptAccount, tvActivityPaymentCompleteReceiptAccountTitle,
          tvActivityPaymentCompleteReceiptName, tvActivityPaymentCompleteTxAmount);
    }
    // getResourceName turns the id into a name in the form package:id/entry, for example ending in
    // id/tv_activity_payment_complete_tx_amount when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
