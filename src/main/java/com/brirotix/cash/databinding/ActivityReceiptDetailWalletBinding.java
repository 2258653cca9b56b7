/*
 * Gives typed access to the views of the activity_receipt_detail_wallet layout: a ScrollView root
 * containing two images, a notice container, a TableLayout and four text views. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the eight children in
 * declaration order and stops at the first one it cannot find, throwing an exception with that
 * resource name. A successful bind leaves every field final and non-null for the life of the
 * object.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityReceiptDetailWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityReceiptDetailEurNotice;

  @NonNull
  public final ImageView imgActivityReceiptEurCopy;

  @NonNull
  public final LinearLayout layoutActivityReceiptDetailEurNotice;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvActivityReceiptEurAccountName;

  @NonNull
  public final TextView tvActivityReceiptEurAccountNumber;

  @NonNull
  public final TextView tvActivityReceiptEurBankName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalTitle;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ActivityReceiptDetailWalletBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityReceiptDetailEurNotice,
      @NonNull ImageView imgActivityReceiptEurCopy,
      @NonNull LinearLayout layoutActivityReceiptDetailEurNotice, @NonNull TableLayout table,
      @NonNull TextView tvActivityReceiptEurAccountName,
      @NonNull TextView tvActivityReceiptEurAccountNumber,
      @NonNull TextView tvActivityReceiptEurBankName,
      @NonNull TextView tvLayoutReceiptDetailGlobalTitle) {
    this.rootView = rootView;
    this.imgActivityReceiptDetailEurNotice = imgActivityReceiptDetailEurNotice;
    this.imgActivityReceiptEurCopy = imgActivityReceiptEurCopy;
    this.layoutActivityReceiptDetailEurNotice = layoutActivityReceiptDetailEurNotice;
    this.table = table;
    this.tvActivityReceiptEurAccountName = tvActivityReceiptEurAccountName;
    this.tvActivityReceiptEurAccountNumber = tvActivityReceiptEurAccountNumber;
    this.tvActivityReceiptEurBankName = tvActivityReceiptEurBankName;
    this.tvLayoutReceiptDetailGlobalTitle = tvLayoutReceiptDetailGlobalTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptDetailWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment, so the root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptDetailWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With true, the inflater would return the parent, and bind
    // would search the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_receipt_detail_wallet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptDetailWalletBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup lands at the throw below, with id holding the id that failed.
    missingId: {
      id = R.id.img_activity_receipt_detail_eur_notice;
      ImageView imgActivityReceiptDetailEurNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityReceiptDetailEurNotice == null) {
        break missingId;
      }

      id = R.id.img_activity_receipt_eur_copy;
      ImageView imgActivityReceiptEurCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityReceiptEurCopy == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_detail_eur_notice;
      LinearLayout layoutActivityReceiptDetailEurNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptDetailEurNotice == null) {
        break missingId;
      }

      id = R.id.table;
      // If more than one descendant carries this id, findChildViewById binds the first one it
      // reaches in child order.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_account_name;
      TextView tvActivityReceiptEurAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_account_number;
      TextView tvActivityReceiptEurAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_bank_name;
      TextView tvActivityReceiptEurBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_title;
      TextView tvLayoutReceiptDetailGlobalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a ScrollView, even though every
      // lookup succeeded.
      return new ActivityReceiptDetailWalletBinding((ScrollView) rootView,
          imgActivityReceiptDetailEurNotice, imgActivityReceiptEurCopy,
          layoutActivityReceiptDetailEurNotice, table, tvActivityReceiptEurAccountName,
          tvActivityReceiptEurAccountNumber, tvActivityReceiptEurBankName,
          tvLayoutReceiptDetailGlobalTitle);
    }
    // Example: if the table is absent, the three lookups before it succeed, id equals R.id.table,
    // and the message ends with that id's package:id/table resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
