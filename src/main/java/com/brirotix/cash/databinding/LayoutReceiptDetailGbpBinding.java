/*
 * Connects the views of the layout_receipt_detail_gbp layout to typed, final fields, so callers
 * reach each view without their own lookups. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up the nine required children in a fixed order and builds an
 * instance only once all of them are found. A missing child makes bind throw a
 * NullPointerException naming that child's resource, so a layout that drops or renames an id fails
 * at bind time.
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
 * The constructor is private and only bind calls it, so every field is non-null in any instance a
 * caller receives.
 */
public final class LayoutReceiptDetailGbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayoutReceiptDetailGbpCopy;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpAccountName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpAccountNumber;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpAddress;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpBankName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpSort;

  /**
   * Found under R.id.table, the same id the other receipt detail bindings look up; each search
   * stays inside its own rootView.
   */
  @NonNull
  public final TextView tvLayoutReceiptDetailGbpSortName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGbpTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so the views are stored as given with
   * no checks.
   */
  private LayoutReceiptDetailGbpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutReceiptDetailGbpCopy, @NonNull TableLayout table,
      @NonNull TextView tvLayoutReceiptDetailGbpAccountName,
      @NonNull TextView tvLayoutReceiptDetailGbpAccountNumber,
      @NonNull TextView tvLayoutReceiptDetailGbpAddress,
      @NonNull TextView tvLayoutReceiptDetailGbpBankName,
      @NonNull TextView tvLayoutReceiptDetailGbpSort,
      @NonNull TextView tvLayoutReceiptDetailGbpSortName,
      @NonNull TextView tvLayoutReceiptDetailGbpTitle) {
    this.rootView = rootView;
    this.imgLayoutReceiptDetailGbpCopy = imgLayoutReceiptDetailGbpCopy;
    this.table = table;
    this.tvLayoutReceiptDetailGbpAccountName = tvLayoutReceiptDetailGbpAccountName;
    this.tvLayoutReceiptDetailGbpAccountNumber = tvLayoutReceiptDetailGbpAccountNumber;
    this.tvLayoutReceiptDetailGbpAddress = tvLayoutReceiptDetailGbpAddress;
    this.tvLayoutReceiptDetailGbpBankName = tvLayoutReceiptDetailGbpBankName;
    this.tvLayoutReceiptDetailGbpSort = tvLayoutReceiptDetailGbpSort;
    this.tvLayoutReceiptDetailGbpSortName = tvLayoutReceiptDetailGbpSortName;
    this.tvLayoutReceiptDetailGbpTitle = tvLayoutReceiptDetailGbpTitle;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root comes back detached and without layout
   * params from a parent.
   */
  @NonNull
  public static LayoutReceiptDetailGbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptDetailGbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // is the view bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_receipt_detail_gbp, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all nine ids; once they are found, it is cast to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public static LayoutReceiptDetailGbpBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Lookups run in field order, so only the first absent id is reported: with both table and
      // the title view missing, the message names table.
      id = R.id.img_layout_receipt_detail_gbp_copy;
      ImageView imgLayoutReceiptDetailGbpCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutReceiptDetailGbpCopy == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_account_name;
      TextView tvLayoutReceiptDetailGbpAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpAccountName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_account_number;
      TextView tvLayoutReceiptDetailGbpAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_address;
      TextView tvLayoutReceiptDetailGbpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpAddress == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_bank_name;
      TextView tvLayoutReceiptDetailGbpBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_sort;
      TextView tvLayoutReceiptDetailGbpSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpSort == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_sort_name;
      TextView tvLayoutReceiptDetailGbpSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpSortName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_gbp_title;
      TextView tvLayoutReceiptDetailGbpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGbpTitle == null) {
        break missingId;
      }

      return new LayoutReceiptDetailGbpBinding((LinearLayout) rootView,
          imgLayoutReceiptDetailGbpCopy, table, tvLayoutReceiptDetailGbpAccountName,
          tvLayoutReceiptDetailGbpAccountNumber, tvLayoutReceiptDetailGbpAddress,
          tvLayoutReceiptDetailGbpBankName, tvLayoutReceiptDetailGbpSort,
          tvLayoutReceiptDetailGbpSortName, tvLayoutReceiptDetailGbpTitle);
    }
    // getResourceName yields the full name, so a missing table reads "Missing required view with
    // ID: com.brirotix.cash:id/table".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
