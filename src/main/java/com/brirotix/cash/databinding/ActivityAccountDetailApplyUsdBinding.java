/*
 * Gives typed access to the views of the activity_account_detail_apply_usd layout: a ScrollView
 * root, an AppCompatButton and five TextViews, four of which use the same IDs as in the global
 * layout. Callers either inflate or bind, and both routes finish in bind. bind either fills every
 * final field or throws before any instance exists.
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

public final class ActivityAccountDetailApplyUsdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityAccountDetailUsdApplyNext;

  @NonNull
  public final TextView tvActivityAccountDetailApplyUsdAccountName;

  @NonNull
  public final TextView tvActivityReceiptEurAccountNumber;

  @NonNull
  public final TextView tvActivityReceiptEurAddress;

  @NonNull
  public final TextView tvActivityReceiptEurBankName;

  @NonNull
  public final TextView tvActivityReceiptEurSwift;

  private ActivityAccountDetailApplyUsdBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityAccountDetailUsdApplyNext,
      @NonNull TextView tvActivityAccountDetailApplyUsdAccountName,
      @NonNull TextView tvActivityReceiptEurAccountNumber,
      @NonNull TextView tvActivityReceiptEurAddress,
      @NonNull TextView tvActivityReceiptEurBankName,
      @NonNull TextView tvActivityReceiptEurSwift) {
    this.rootView = rootView;
    this.btnActivityAccountDetailUsdApplyNext = btnActivityAccountDetailUsdApplyNext;
    this.tvActivityAccountDetailApplyUsdAccountName = tvActivityAccountDetailApplyUsdAccountName;
    this.tvActivityReceiptEurAccountNumber = tvActivityReceiptEurAccountNumber;
    this.tvActivityReceiptEurAddress = tvActivityReceiptEurAddress;
    this.tvActivityReceiptEurBankName = tvActivityReceiptEurBankName;
    this.tvActivityReceiptEurSwift = tvActivityReceiptEurSwift;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailApplyUsdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailApplyUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs for its lookups and the ScrollView cast. The parent still supplies layout params, and
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_account_detail_apply_usd, parent, false);
    if (attachToParent) {
      // Runs unguarded, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailApplyUsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id still
    // holds that view's ID. With the button and account name present but
    // tv_activity_receipt_eur_address absent, the exception names that address view and the
    // bank-name and swift lookups are skipped.
    missingId: {
      id = R.id.btn_activity_account_detail_usd_apply_next;
      AppCompatButton btnActivityAccountDetailUsdApplyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAccountDetailUsdApplyNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_detail_apply_usd_account_name;
      TextView tvActivityAccountDetailApplyUsdAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountDetailApplyUsdAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_account_number;
      TextView tvActivityReceiptEurAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_address;
      TextView tvActivityReceiptEurAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_bank_name;
      TextView tvActivityReceiptEurBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurBankName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_swift;
      TextView tvActivityReceiptEurSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurSwift == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ScrollView.
      return new ActivityAccountDetailApplyUsdBinding((ScrollView) rootView,
          btnActivityAccountDetailUsdApplyNext, tvActivityAccountDetailApplyUsdAccountName,
          tvActivityReceiptEurAccountNumber, tvActivityReceiptEurAddress,
          tvActivityReceiptEurBankName, tvActivityReceiptEurSwift);
    }
    // Reached only through a break, so id is always set; the resource name replaces the bare
    // integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
