/*
 * Gives typed access to the views of the item_exchange_currency_sale layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind walks
 * the required children in a fixed order and either returns a binding with every field set or
 * throws, naming the first ID it could not find. The field layoutItemPaymentContact is not a child
 * but the root itself, so it and getRoot refer to the same LinearLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemExchangeCurrencySaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with this ID must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatButton btnItemExchangeCurrencySaleBuy;

  @NonNull
  public final ImageView imgItemExchangeCurrencySaleCurrency;

  /**
   * Holds the root view, not a descendant; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout layoutItemPaymentContact;

  @NonNull
  public final TextView tvItemExchangeCurrencySaleAmount;

  @NonNull
  public final TextView tvItemExchangeCurrencySaleCurrency;

  @NonNull
  public final TextView tvItemExchangeCurrencySaleId;

  @NonNull
  public final TextView tvItemExchangeCurrencySalePrice;

  @NonNull
  public final TextView tvItemExchangeCurrencySaleRate;

  @NonNull
  public final TextView tvItemExchangeCurrencySaleStatus;

  private ItemExchangeCurrencySaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnItemExchangeCurrencySaleBuy,
      @NonNull ImageView imgItemExchangeCurrencySaleCurrency,
      @NonNull LinearLayout layoutItemPaymentContact,
      @NonNull TextView tvItemExchangeCurrencySaleAmount,
      @NonNull TextView tvItemExchangeCurrencySaleCurrency,
      @NonNull TextView tvItemExchangeCurrencySaleId,
      @NonNull TextView tvItemExchangeCurrencySalePrice,
      @NonNull TextView tvItemExchangeCurrencySaleRate,
      @NonNull TextView tvItemExchangeCurrencySaleStatus) {
    this.rootView = rootView;
    this.btnItemExchangeCurrencySaleBuy = btnItemExchangeCurrencySaleBuy;
    this.imgItemExchangeCurrencySaleCurrency = imgItemExchangeCurrencySaleCurrency;
    this.layoutItemPaymentContact = layoutItemPaymentContact;
    this.tvItemExchangeCurrencySaleAmount = tvItemExchangeCurrencySaleAmount;
    this.tvItemExchangeCurrencySaleCurrency = tvItemExchangeCurrencySaleCurrency;
    this.tvItemExchangeCurrencySaleId = tvItemExchangeCurrencySaleId;
    this.tvItemExchangeCurrencySalePrice = tvItemExchangeCurrencySalePrice;
    this.tvItemExchangeCurrencySaleRate = tvItemExchangeCurrencySaleRate;
    this.tvItemExchangeCurrencySaleStatus = tvItemExchangeCurrencySaleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCurrencySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCurrencySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. The item
    // is attached below if requested, so root is always the item view.
    View root = inflater.inflate(R.layout.item_exchange_currency_sale, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCurrencySaleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_item_exchange_currency_sale_buy;
      // Searches the root's descendants by ID and yields null when none matches, which ends the
      // block through the break.
      AppCompatButton btnItemExchangeCurrencySaleBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnItemExchangeCurrencySaleBuy == null) {
        break missingId;
      }

      id = R.id.img_item_exchange_currency_sale_currency;
      ImageView imgItemExchangeCurrencySaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExchangeCurrencySaleCurrency == null) {
        break missingId;
      }

      // No ID is set and no null check made, because the value is the root itself. The cast runs
      // after the button and image checks, so a non-LinearLayout root with both children present
      // throws ClassCastException here, while a missing earlier child still gives the
      // NullPointerException.
      LinearLayout layoutItemPaymentContact = (LinearLayout) rootView;

      id = R.id.tv_item_exchange_currency_sale_amount;
      TextView tvItemExchangeCurrencySaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_sale_currency;
      TextView tvItemExchangeCurrencySaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySaleCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_sale_id;
      TextView tvItemExchangeCurrencySaleId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySaleId == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_sale_price;
      TextView tvItemExchangeCurrencySalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySalePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_sale_rate;
      TextView tvItemExchangeCurrencySaleRate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySaleRate == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_sale_status;
      TextView tvItemExchangeCurrencySaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencySaleStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutItemPaymentContact, once the status
      // lookup, the last of the eight child checks, has succeeded.
      return new ItemExchangeCurrencySaleBinding((LinearLayout) rootView,
          btnItemExchangeCurrencySaleBuy, imgItemExchangeCurrencySaleCurrency,
          layoutItemPaymentContact, tvItemExchangeCurrencySaleAmount,
          tvItemExchangeCurrencySaleCurrency, tvItemExchangeCurrencySaleId,
          tvItemExchangeCurrencySalePrice, tvItemExchangeCurrencySaleRate,
          tvItemExchangeCurrencySaleStatus);
    }
    // id still holds the ID set just before the failed check. If the rate and status views are
    // both missing, the rate ID is named, because its lookup comes first; getResourceName returns
    // the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
