/*
 * Binds the nine required views of the layout_receipt_detail_usd layout to public final fields:
 * one ImageView, one TableLayout and seven TextViews. Both inflate overloads pass the new root to
 * bind. bind fetches each child by id in a set order and creates the binding only when all are
 * present. An absent child stops the process with a NullPointerException carrying that child's
 * resource name, so callers never receive a binding with a null field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * The constructor is private, which leaves bind as the single place an instance is created.
 */
public final class LayoutReceiptDetailUsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayoutReceiptDetailUsdCopy;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdAccountName;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdAccountNumber;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdAddress;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdBankName;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdRouting;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdTitle;

  @NonNull
  public final TextView tvLayoutReceiptDetailUsdWire;

  /**
   * The arguments are stored unchecked; bind ensures each one is non-null before calling.
   */
  private LayoutReceiptDetailUsdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutReceiptDetailUsdCopy, @NonNull TableLayout table,
      @NonNull TextView tvLayoutReceiptDetailUsdAccountName,
      @NonNull TextView tvLayoutReceiptDetailUsdAccountNumber,
      @NonNull TextView tvLayoutReceiptDetailUsdAddress,
      @NonNull TextView tvLayoutReceiptDetailUsdBankName,
      @NonNull TextView tvLayoutReceiptDetailUsdRouting,
      @NonNull TextView tvLayoutReceiptDetailUsdTitle,
      @NonNull TextView tvLayoutReceiptDetailUsdWire) {
    this.rootView = rootView;
    this.imgLayoutReceiptDetailUsdCopy = imgLayoutReceiptDetailUsdCopy;
    this.table = table;
    this.tvLayoutReceiptDetailUsdAccountName = tvLayoutReceiptDetailUsdAccountName;
    this.tvLayoutReceiptDetailUsdAccountNumber = tvLayoutReceiptDetailUsdAccountNumber;
    this.tvLayoutReceiptDetailUsdAddress = tvLayoutReceiptDetailUsdAddress;
    this.tvLayoutReceiptDetailUsdBankName = tvLayoutReceiptDetailUsdBankName;
    this.tvLayoutReceiptDetailUsdRouting = tvLayoutReceiptDetailUsdRouting;
    this.tvLayoutReceiptDetailUsdTitle = tvLayoutReceiptDetailUsdTitle;
    this.tvLayoutReceiptDetailUsdWire = tvLayoutReceiptDetailUsdWire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, returning a root that is not yet in any
   * container.
   */
  @NonNull
  public static LayoutReceiptDetailUsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptDetailUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root and not parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_receipt_detail_usd, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be this layout's root or any tree with the same ids; after the lookups it is cast
   * to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public static LayoutReceiptDetailUsdBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Only the first missing id is reported: if both the routing and wire views are absent, the
      // message names tv_layout_receipt_detail_usd_routing because routing is checked earlier.
      id = R.id.img_layout_receipt_detail_usd_copy;
      ImageView imgLayoutReceiptDetailUsdCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutReceiptDetailUsdCopy == null) {
        break missingId;
      }

      // R.id.table is the same id the other receipt detail bindings use, but this search stays
      // inside rootView.
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_account_name;
      TextView tvLayoutReceiptDetailUsdAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdAccountName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_account_number;
      TextView tvLayoutReceiptDetailUsdAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_address;
      TextView tvLayoutReceiptDetailUsdAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdAddress == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_bank_name;
      TextView tvLayoutReceiptDetailUsdBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_routing;
      TextView tvLayoutReceiptDetailUsdRouting = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdRouting == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_title;
      TextView tvLayoutReceiptDetailUsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdTitle == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_usd_wire;
      TextView tvLayoutReceiptDetailUsdWire = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailUsdWire == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new LayoutReceiptDetailUsdBinding((LinearLayout) rootView,
          imgLayoutReceiptDetailUsdCopy, table, tvLayoutReceiptDetailUsdAccountName,
          tvLayoutReceiptDetailUsdAccountNumber, tvLayoutReceiptDetailUsdAddress,
          tvLayoutReceiptDetailUsdBankName, tvLayoutReceiptDetailUsdRouting,
          tvLayoutReceiptDetailUsdTitle, tvLayoutReceiptDetailUsdWire);
    }
    // The full resource name goes into the message, e.g. "Missing required view with ID:
    // com.brirotix.cash:id/tv_layout_receipt_detail_usd_wire".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
