/*
 * Holds typed references to five views of the item_currency_exchange_list layout under a
 * LinearLayout root: one ImageView and four TextViews. inflate creates the layout without
 * attaching it and then calls bind. bind resolves the ids in a fixed sequence and calls the
 * private constructor only after all five are found, so each public field is non-null for the life
 * of the binding. A missing view ends bind with a NullPointerException whose message is the
 * resource name of the first absent id.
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

public final class ItemCurrencyExchangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCurrencyExchangeListCurrency;

  @NonNull
  public final TextView tvItemCurrencyExchangeListBuy;

  @NonNull
  public final TextView tvItemCurrencyExchangeListCurrency;

  @NonNull
  public final TextView tvItemCurrencyExchangeListSell;

  @NonNull
  public final TextView tvItemCurrencyExchangeListTime;

  /**
   * Private, so the only caller is bind, after every lookup has succeeded.
   */
  private ItemCurrencyExchangeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCurrencyExchangeListCurrency,
      @NonNull TextView tvItemCurrencyExchangeListBuy,
      @NonNull TextView tvItemCurrencyExchangeListCurrency,
      @NonNull TextView tvItemCurrencyExchangeListSell,
      @NonNull TextView tvItemCurrencyExchangeListTime) {
    this.rootView = rootView;
    this.imgItemCurrencyExchangeListCurrency = imgItemCurrencyExchangeListCurrency;
    this.tvItemCurrencyExchangeListBuy = tvItemCurrencyExchangeListBuy;
    this.tvItemCurrencyExchangeListCurrency = tvItemCurrencyExchangeListCurrency;
    this.tvItemCurrencyExchangeListSell = tvItemCurrencyExchangeListSell;
    this.tvItemCurrencyExchangeListTime = tvItemCurrencyExchangeListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static ItemCurrencyExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not generated from any parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the layout root, which bind requires.
    // Attaching, if requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_currency_exchange_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyExchangeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order. If several views are absent, only the first in this
      // sequence is reported.
      id = R.id.img_item_currency_exchange_list_currency;
      ImageView imgItemCurrencyExchangeListCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCurrencyExchangeListCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_exchange_list_buy;
      TextView tvItemCurrencyExchangeListBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyExchangeListBuy == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_exchange_list_currency;
      TextView tvItemCurrencyExchangeListCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyExchangeListCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_currency_exchange_list_sell;
      TextView tvItemCurrencyExchangeListSell = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyExchangeListSell == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all five ids resolved.
      id = R.id.tv_item_currency_exchange_list_time;
      TextView tvItemCurrencyExchangeListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyExchangeListTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemCurrencyExchangeListBinding((LinearLayout) rootView,
          imgItemCurrencyExchangeListCurrency, tvItemCurrencyExchangeListBuy,
          tvItemCurrencyExchangeListCurrency, tvItemCurrencyExchangeListSell,
          tvItemCurrencyExchangeListTime);
    }
    // Example: if the image and buy views exist but tv_item_currency_exchange_list_currency does
    // not, id holds that value here, and the message ends in a name of the form
    // package:id/tv_item_currency_exchange_list_currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
