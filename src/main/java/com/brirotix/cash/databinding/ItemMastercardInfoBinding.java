/*
 * Wraps the item_mastercard_info layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up six required descendants by resource ID, in field order. It stops at the first one that
 * is absent and reports it by name in a NullPointerException. When all are found, it casts the
 * root to LinearLayout and passes everything to the private constructor, so a finished instance
 * holds final, non-null view references.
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

public final class ItemMastercardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemExchangeCurrencyReceiptAccountCurrency;

  @NonNull
  public final LinearLayout layoutItemMastercardInfoItem;

  @NonNull
  public final TextView tvItemMastercardInfoCardType;

  @NonNull
  public final TextView tvItemMastercardInfoHead;

  @NonNull
  public final TextView tvItemMastercardInfoName;

  @NonNull
  public final TextView tvItemMastercardInfoNumber;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null before it arrives here.
   */
  private ItemMastercardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemExchangeCurrencyReceiptAccountCurrency,
      @NonNull LinearLayout layoutItemMastercardInfoItem,
      @NonNull TextView tvItemMastercardInfoCardType, @NonNull TextView tvItemMastercardInfoHead,
      @NonNull TextView tvItemMastercardInfoName, @NonNull TextView tvItemMastercardInfoNumber) {
    this.rootView = rootView;
    this.imgItemExchangeCurrencyReceiptAccountCurrency = imgItemExchangeCurrencyReceiptAccountCurrency;
    this.layoutItemMastercardInfoItem = layoutItemMastercardInfoItem;
    this.tvItemMastercardInfoCardType = tvItemMastercardInfoCardType;
    this.tvItemMastercardInfoHead = tvItemMastercardInfoHead;
    this.tvItemMastercardInfoName = tvItemMastercardInfoName;
    this.tvItemMastercardInfoNumber = tvItemMastercardInfoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMastercardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMastercardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but tells the inflater not to attach, so parent only supplies layout
    // parameters for the root and attaching happens in the next step; with attachToParent true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_mastercard_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMastercardInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup returns null the code after the
    // block can name exactly that view.
    int id;
    missingId: {
      id = R.id.img_item_exchange_currency_receipt_account_currency;
      // Searches the descendants of rootView for this ID and yields null when none matches, which
      // triggers the break.
      ImageView imgItemExchangeCurrencyReceiptAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExchangeCurrencyReceiptAccountCurrency == null) {
        break missingId;
      }

      id = R.id.layout_item_mastercard_info_item;
      LinearLayout layoutItemMastercardInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMastercardInfoItem == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_info_card_type;
      TextView tvItemMastercardInfoCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardInfoCardType == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_info_head;
      TextView tvItemMastercardInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardInfoHead == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_info_name;
      TextView tvItemMastercardInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardInfoName == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_info_number;
      TextView tvItemMastercardInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardInfoNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; any break leaves the labeled block, skips
      // this return and falls through to the exception below.
      return new ItemMastercardInfoBinding((LinearLayout) rootView,
          imgItemExchangeCurrencyReceiptAccountCurrency, layoutItemMastercardInfoItem,
          tvItemMastercardInfoCardType, tvItemMastercardInfoHead, tvItemMastercardInfoName,
          tvItemMastercardInfoNumber);
    }
    // Converts the numeric ID to its full resource name, for example
    // com.brirotix.cash:id/tv_item_mastercard_info_name when the name view is absent, so the
    // message points at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
