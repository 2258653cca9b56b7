/*
 * Holds typed references to the activity_account_detail_apply_global layout's views: a ScrollView
 * root, an AppCompatButton and five TextViews. Both inflate overloads end in bind. bind finds
 * every required view by ID and either returns a complete instance or throws, so no caller gets a
 * partly bound object. The fields are final and set once, which ties each instance to one view
 * tree.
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

public final class ActivityAccountDetailApplyGlobalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityAccountDetailGlobalApplyNext;

  @NonNull
  public final TextView tvActivityAccountDetailApplyGlobalAccountName;

  @NonNull
  public final TextView tvActivityReceiptEurAccountNumber;

  @NonNull
  public final TextView tvActivityReceiptEurAddress;

  @NonNull
  public final TextView tvActivityReceiptEurBankName;

  @NonNull
  public final TextView tvActivityReceiptEurSwift;

  private ActivityAccountDetailApplyGlobalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityAccountDetailGlobalApplyNext,
      @NonNull TextView tvActivityAccountDetailApplyGlobalAccountName,
      @NonNull TextView tvActivityReceiptEurAccountNumber,
      @NonNull TextView tvActivityReceiptEurAddress,
      @NonNull TextView tvActivityReceiptEurBankName,
      @NonNull TextView tvActivityReceiptEurSwift) {
    this.rootView = rootView;
    this.btnActivityAccountDetailGlobalApplyNext = btnActivityAccountDetailGlobalApplyNext;
    this.tvActivityAccountDetailApplyGlobalAccountName = tvActivityAccountDetailApplyGlobalAccountName;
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
  public static ActivityAccountDetailApplyGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailApplyGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only lets the inflater build fitting layout params.
    // Attaching is done separately below so that bind gets the layout's own root rather than the
    // parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_account_detail_apply_global, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call, so callers must supply a
      // parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailApplyGlobalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if the button is found but the account-name TextView is
    // not, the message reports tv_activity_account_detail_apply_global_account_name and the later
    // views are never searched.
    missingId: {
      id = R.id.btn_activity_account_detail_global_apply_next;
      AppCompatButton btnActivityAccountDetailGlobalApplyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAccountDetailGlobalApplyNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_detail_apply_global_account_name;
      TextView tvActivityAccountDetailApplyGlobalAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountDetailApplyGlobalAccountName == null) {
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

      // The cast requires the root to be a ScrollView; any other root type that contains all six
      // IDs fails here with ClassCastException.
      return new ActivityAccountDetailApplyGlobalBinding((ScrollView) rootView,
          btnActivityAccountDetailGlobalApplyNext, tvActivityAccountDetailApplyGlobalAccountName,
          tvActivityReceiptEurAccountNumber, tvActivityReceiptEurAddress,
          tvActivityReceiptEurBankName, tvActivityReceiptEurSwift);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
