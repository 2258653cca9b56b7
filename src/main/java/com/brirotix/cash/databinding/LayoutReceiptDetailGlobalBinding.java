/*
 * Gives typed, final access to the seventeen views of the layout_receipt_detail_global layout.
 * These are two ImageViews, three LinearLayout containers whose ids begin with layout_activity_, a
 * TableLayout and eleven TextViews. Both inflate overloads end in bind, which checks each id in
 * turn and constructs the binding only after every one is found. The first absent id instead
 * yields a NullPointerException naming it. All fields are final and filled in the private
 * constructor, so a returned binding holds the same view objects for its whole life.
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
 * Only bind calls the private constructor, so an instance exists only when all seventeen required
 * views were present under one root.
 */
public final class LayoutReceiptDetailGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayoutReceiptDetailGlobalCopy;

  @NonNull
  public final ImageView imgLayoutReceiptDetailGlobalNotice;

  /**
   * Held as a container separate from tvActivityReceiptDetailGlobalInterAddress; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutActivityReceiptDetailGlobalInterAddress;

  @NonNull
  public final LinearLayout layoutActivityReceiptDetailGlobalInterBank;

  @NonNull
  public final LinearLayout layoutActivityReceiptDetailGlobalInterSwift;

  /**
   * Looked up by R.id.table, an id the other receipt detail bindings use too; the search is scoped
   * to rootView, so each binding gets the table inside its own layout.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvActivityReceiptDetailGlobalInterAddress;

  @NonNull
  public final TextView tvActivityReceiptDetailGlobalInterBank;

  @NonNull
  public final TextView tvActivityReceiptDetailGlobalInterSwift;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalAccountName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalAccountNumber;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalAddress;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalBankName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalNotice;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalSwift;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalSwiftName;

  @NonNull
  public final TextView tvLayoutReceiptDetailGlobalTitle;

  /**
   * The parameter order follows the lookup order in bind, and nothing is checked here because bind
   * has already rejected null.
   */
  private LayoutReceiptDetailGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutReceiptDetailGlobalCopy,
      @NonNull ImageView imgLayoutReceiptDetailGlobalNotice,
      @NonNull LinearLayout layoutActivityReceiptDetailGlobalInterAddress,
      @NonNull LinearLayout layoutActivityReceiptDetailGlobalInterBank,
      @NonNull LinearLayout layoutActivityReceiptDetailGlobalInterSwift, @NonNull TableLayout table,
      @NonNull TextView tvActivityReceiptDetailGlobalInterAddress,
      @NonNull TextView tvActivityReceiptDetailGlobalInterBank,
      @NonNull TextView tvActivityReceiptDetailGlobalInterSwift,
      @NonNull TextView tvLayoutReceiptDetailGlobalAccountName,
      @NonNull TextView tvLayoutReceiptDetailGlobalAccountNumber,
      @NonNull TextView tvLayoutReceiptDetailGlobalAddress,
      @NonNull TextView tvLayoutReceiptDetailGlobalBankName,
      @NonNull TextView tvLayoutReceiptDetailGlobalNotice,
      @NonNull TextView tvLayoutReceiptDetailGlobalSwift,
      @NonNull TextView tvLayoutReceiptDetailGlobalSwiftName,
      @NonNull TextView tvLayoutReceiptDetailGlobalTitle) {
    this.rootView = rootView;
    this.imgLayoutReceiptDetailGlobalCopy = imgLayoutReceiptDetailGlobalCopy;
    this.imgLayoutReceiptDetailGlobalNotice = imgLayoutReceiptDetailGlobalNotice;
    this.layoutActivityReceiptDetailGlobalInterAddress = layoutActivityReceiptDetailGlobalInterAddress;
    this.layoutActivityReceiptDetailGlobalInterBank = layoutActivityReceiptDetailGlobalInterBank;
    this.layoutActivityReceiptDetailGlobalInterSwift = layoutActivityReceiptDetailGlobalInterSwift;
    this.table = table;
    this.tvActivityReceiptDetailGlobalInterAddress = tvActivityReceiptDetailGlobalInterAddress;
    this.tvActivityReceiptDetailGlobalInterBank = tvActivityReceiptDetailGlobalInterBank;
    this.tvActivityReceiptDetailGlobalInterSwift = tvActivityReceiptDetailGlobalInterSwift;
    this.tvLayoutReceiptDetailGlobalAccountName = tvLayoutReceiptDetailGlobalAccountName;
    this.tvLayoutReceiptDetailGlobalAccountNumber = tvLayoutReceiptDetailGlobalAccountNumber;
    this.tvLayoutReceiptDetailGlobalAddress = tvLayoutReceiptDetailGlobalAddress;
    this.tvLayoutReceiptDetailGlobalBankName = tvLayoutReceiptDetailGlobalBankName;
    this.tvLayoutReceiptDetailGlobalNotice = tvLayoutReceiptDetailGlobalNotice;
    this.tvLayoutReceiptDetailGlobalSwift = tvLayoutReceiptDetailGlobalSwift;
    this.tvLayoutReceiptDetailGlobalSwiftName = tvLayoutReceiptDetailGlobalSwiftName;
    this.tvLayoutReceiptDetailGlobalTitle = tvLayoutReceiptDetailGlobalTitle;
  }

  /**
   * Returns the root stored at construction rather than searching the tree again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static LayoutReceiptDetailGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptDetailGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_receipt_detail_global, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if bind throws, the root stays in parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated some other way; rootView must contain every id below and, once
   * they are found, be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static LayoutReceiptDetailGlobalBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, so when several are absent only the
      // first is reported: with both the notice image and the title missing, the message names
      // img_layout_receipt_detail_global_notice.
      id = R.id.img_layout_receipt_detail_global_copy;
      ImageView imgLayoutReceiptDetailGlobalCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutReceiptDetailGlobalCopy == null) {
        break missingId;
      }

      id = R.id.img_layout_receipt_detail_global_notice;
      ImageView imgLayoutReceiptDetailGlobalNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutReceiptDetailGlobalNotice == null) {
        break missingId;
      }

      // The three containers are checked before their matching TextViews, so when both a container
      // and its text view are absent, the container id is reported.
      id = R.id.layout_activity_receipt_detail_global_inter_address;
      LinearLayout layoutActivityReceiptDetailGlobalInterAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptDetailGlobalInterAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_detail_global_inter_bank;
      LinearLayout layoutActivityReceiptDetailGlobalInterBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptDetailGlobalInterBank == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_detail_global_inter_swift;
      LinearLayout layoutActivityReceiptDetailGlobalInterSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptDetailGlobalInterSwift == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_detail_global_inter_address;
      TextView tvActivityReceiptDetailGlobalInterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptDetailGlobalInterAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_detail_global_inter_bank;
      TextView tvActivityReceiptDetailGlobalInterBank = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptDetailGlobalInterBank == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_detail_global_inter_swift;
      TextView tvActivityReceiptDetailGlobalInterSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptDetailGlobalInterSwift == null) {
        break missingId;
      }

      // The remaining eight TextViews follow; a missing one is reported only if every earlier id
      // was found.
      id = R.id.tv_layout_receipt_detail_global_account_name;
      TextView tvLayoutReceiptDetailGlobalAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalAccountName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_account_number;
      TextView tvLayoutReceiptDetailGlobalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_address;
      TextView tvLayoutReceiptDetailGlobalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalAddress == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_bank_name;
      TextView tvLayoutReceiptDetailGlobalBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_notice;
      TextView tvLayoutReceiptDetailGlobalNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalNotice == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_swift;
      TextView tvLayoutReceiptDetailGlobalSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalSwift == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_swift_name;
      TextView tvLayoutReceiptDetailGlobalSwiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalSwiftName == null) {
        break missingId;
      }

      id = R.id.tv_layout_receipt_detail_global_title;
      TextView tvLayoutReceiptDetailGlobalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutReceiptDetailGlobalTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, so every constructor argument
      // is a real view.
      return new LayoutReceiptDetailGlobalBinding((LinearLayout) rootView,
          imgLayoutReceiptDetailGlobalCopy, imgLayoutReceiptDetailGlobalNotice,
          layoutActivityReceiptDetailGlobalInterAddress, layoutActivityReceiptDetailGlobalInterBank,
          layoutActivityReceiptDetailGlobalInterSwift, table,
          tvActivityReceiptDetailGlobalInterAddress, tvActivityReceiptDetailGlobalInterBank,
          tvActivityReceiptDetailGlobalInterSwift, tvLayoutReceiptDetailGlobalAccountName,
          tvLayoutReceiptDetailGlobalAccountNumber, tvLayoutReceiptDetailGlobalAddress,
          tvLayoutReceiptDetailGlobalBankName, tvLayoutReceiptDetailGlobalNotice,
          tvLayoutReceiptDetailGlobalSwift, tvLayoutReceiptDetailGlobalSwiftName,
          tvLayoutReceiptDetailGlobalTitle);
    }
    // getResourceName returns package, type and entry. A missing swift view reads "Missing
    // required view with ID: com.brirotix.cash:id/tv_layout_receipt_detail_global_swift".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null surfaces the mismatch between layout and binding at the
    // moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
