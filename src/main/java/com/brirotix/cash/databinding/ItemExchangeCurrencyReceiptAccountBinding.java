/*
 * Gives typed access to the views of the item_exchange_currency_receipt_account layout, whose root
 * is a LinearLayout. The inflate overloads create the view hierarchy and hand it to bind, which
 * can also be given a view inflated elsewhere. bind looks up all eleven required children by ID,
 * one after another, and stops at the first that is absent. It builds the binding only when every
 * lookup has succeeded, so each public field is non-null for the life of the instance. Unlike the
 * buy order item, the horizontal scroll view here is a child found by ID, not the root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;

public final class ItemExchangeCurrencyReceiptAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemExchangeCurrencyReceiptAccountCurrency;

  @NonNull
  public final ImageView imgItemExchangeCurrencyReceiptAccountEdit;

  @NonNull
  public final LinearLayout layoutActivityGlobalFastAccountListAdd;

  @NonNull
  public final LinearLayout layoutItemExchangeCurrencyReceiptAccountItem;

  /**
   * A descendant of the root found by its own ID, so it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final HorizontalScrollViewWithListener scrollItemExchangeCurrencyReceiptAccountCommon;

  @NonNull
  public final TextView tvItemExchangeCurrencyReceiptAccountBank;

  @NonNull
  public final TextView tvItemExchangeCurrencyReceiptAccountCurrency;

  /**
   * Typed as a LinearLayout despite its prefix; the view carrying this ID in the layout must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tvItemExchangeCurrencyReceiptAccountDelete;

  @NonNull
  public final TextView tvItemExchangeCurrencyReceiptAccountHead;

  @NonNull
  public final TextView tvItemExchangeCurrencyReceiptAccountName;

  @NonNull
  public final TextView tvItemExchangeCurrencyReceiptAccountNumber;

  private ItemExchangeCurrencyReceiptAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemExchangeCurrencyReceiptAccountCurrency,
      @NonNull ImageView imgItemExchangeCurrencyReceiptAccountEdit,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutItemExchangeCurrencyReceiptAccountItem,
      @NonNull HorizontalScrollViewWithListener scrollItemExchangeCurrencyReceiptAccountCommon,
      @NonNull TextView tvItemExchangeCurrencyReceiptAccountBank,
      @NonNull TextView tvItemExchangeCurrencyReceiptAccountCurrency,
      @NonNull LinearLayout tvItemExchangeCurrencyReceiptAccountDelete,
      @NonNull TextView tvItemExchangeCurrencyReceiptAccountHead,
      @NonNull TextView tvItemExchangeCurrencyReceiptAccountName,
      @NonNull TextView tvItemExchangeCurrencyReceiptAccountNumber) {
    this.rootView = rootView;
    this.imgItemExchangeCurrencyReceiptAccountCurrency = imgItemExchangeCurrencyReceiptAccountCurrency;
    this.imgItemExchangeCurrencyReceiptAccountEdit = imgItemExchangeCurrencyReceiptAccountEdit;
    this.layoutActivityGlobalFastAccountListAdd = layoutActivityGlobalFastAccountListAdd;
    this.layoutItemExchangeCurrencyReceiptAccountItem = layoutItemExchangeCurrencyReceiptAccountItem;
    this.scrollItemExchangeCurrencyReceiptAccountCommon = scrollItemExchangeCurrencyReceiptAccountCommon;
    this.tvItemExchangeCurrencyReceiptAccountBank = tvItemExchangeCurrencyReceiptAccountBank;
    this.tvItemExchangeCurrencyReceiptAccountCurrency = tvItemExchangeCurrencyReceiptAccountCurrency;
    this.tvItemExchangeCurrencyReceiptAccountDelete = tvItemExchangeCurrencyReceiptAccountDelete;
    this.tvItemExchangeCurrencyReceiptAccountHead = tvItemExchangeCurrencyReceiptAccountHead;
    this.tvItemExchangeCurrencyReceiptAccountName = tvItemExchangeCurrencyReceiptAccountName;
    this.tvItemExchangeCurrencyReceiptAccountNumber = tvItemExchangeCurrencyReceiptAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCurrencyReceiptAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the item gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCurrencyReceiptAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the item's layout params, while
    // inflate still returns the item's own root view.
    View root = inflater.inflate(R.layout.item_exchange_currency_receipt_account, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; with attachToParent true, a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCurrencyReceiptAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.img_item_exchange_currency_receipt_account_currency;
      // Each lookup stores its ID in id before searching, so when a check breaks out, id names
      // exactly the view that was not found.
      ImageView imgItemExchangeCurrencyReceiptAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExchangeCurrencyReceiptAccountCurrency == null) {
        break missingId;
      }

      id = R.id.img_item_exchange_currency_receipt_account_edit;
      ImageView imgItemExchangeCurrencyReceiptAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExchangeCurrencyReceiptAccountEdit == null) {
        break missingId;
      }

      id = R.id.layout_activity_global_fast_account_list_add;
      LinearLayout layoutActivityGlobalFastAccountListAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGlobalFastAccountListAdd == null) {
        break missingId;
      }

      id = R.id.layout_item_exchange_currency_receipt_account_item;
      LinearLayout layoutItemExchangeCurrencyReceiptAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemExchangeCurrencyReceiptAccountItem == null) {
        break missingId;
      }

      id = R.id.scroll_item_exchange_currency_receipt_account_common;
      // The scroll view is searched like any other child. A view of another class carrying this ID
      // fails the typed assignment with a ClassCastException rather than a break.
      HorizontalScrollViewWithListener scrollItemExchangeCurrencyReceiptAccountCommon = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemExchangeCurrencyReceiptAccountCommon == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_bank;
      TextView tvItemExchangeCurrencyReceiptAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_currency;
      TextView tvItemExchangeCurrencyReceiptAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_delete;
      LinearLayout tvItemExchangeCurrencyReceiptAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_head;
      TextView tvItemExchangeCurrencyReceiptAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountHead == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_name;
      TextView tvItemExchangeCurrencyReceiptAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountName == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_receipt_account_number;
      TextView tvItemExchangeCurrencyReceiptAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyReceiptAccountNumber == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups. A missing child is therefore reported
      // first as a NullPointerException, and a root that is not a LinearLayout surfaces only here,
      // as a ClassCastException.
      return new ItemExchangeCurrencyReceiptAccountBinding((LinearLayout) rootView,
          imgItemExchangeCurrencyReceiptAccountCurrency, imgItemExchangeCurrencyReceiptAccountEdit,
          layoutActivityGlobalFastAccountListAdd, layoutItemExchangeCurrencyReceiptAccountItem,
          scrollItemExchangeCurrencyReceiptAccountCommon, tvItemExchangeCurrencyReceiptAccountBank,
          tvItemExchangeCurrencyReceiptAccountCurrency,
          tvItemExchangeCurrencyReceiptAccountDelete, tvItemExchangeCurrencyReceiptAccountHead,
          tvItemExchangeCurrencyReceiptAccountName,
          tvItemExchangeCurrencyReceiptAccountNumber);
    }
    // Only the first missing ID is reported. If both the bank and head text views are absent, the
    // bank check runs earlier and its ID is the one named, as a full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
