/*
 * Gives typed access to the views of the item_exchange_currency_buy_order layout. Both inflate
 * overloads end in bind, which can also take a view inflated elsewhere. bind resolves each
 * required child in a fixed order and calls the private constructor only once all are found;
 * otherwise it throws. The root is a HorizontalScrollViewWithListener, and that one object backs
 * both getRoot and the scroll field, so no separate scroll child is looked up.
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

public final class ItemExchangeCurrencyBuyOrderBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollViewWithListener rootView;

  @NonNull
  public final ImageView imgItemExchangeCurrencyBuyOrder;

  @NonNull
  public final LinearLayout layoutItemExchangeCurrencyBuyOrderItem;

  @NonNull
  public final HorizontalScrollViewWithListener scrollItemExchangeCurrencyBuyOrder;

  @NonNull
  public final TextView tvItemExchangeCurrencyBuyOrderAmount;

  @NonNull
  public final TextView tvItemExchangeCurrencyBuyOrderCurrency;

  /**
   * Declared as a LinearLayout despite its prefix, so the view given this ID in the layout must be
   * a LinearLayout or bind fails.
   */
  @NonNull
  public final LinearLayout tvItemExchangeCurrencyBuyOrderDelete;

  private ItemExchangeCurrencyBuyOrderBinding(@NonNull HorizontalScrollViewWithListener rootView,
      @NonNull ImageView imgItemExchangeCurrencyBuyOrder,
      @NonNull LinearLayout layoutItemExchangeCurrencyBuyOrderItem,
      @NonNull HorizontalScrollViewWithListener scrollItemExchangeCurrencyBuyOrder,
      @NonNull TextView tvItemExchangeCurrencyBuyOrderAmount,
      @NonNull TextView tvItemExchangeCurrencyBuyOrderCurrency,
      @NonNull LinearLayout tvItemExchangeCurrencyBuyOrderDelete) {
    this.rootView = rootView;
    this.imgItemExchangeCurrencyBuyOrder = imgItemExchangeCurrencyBuyOrder;
    this.layoutItemExchangeCurrencyBuyOrderItem = layoutItemExchangeCurrencyBuyOrderItem;
    this.scrollItemExchangeCurrencyBuyOrder = scrollItemExchangeCurrencyBuyOrder;
    this.tvItemExchangeCurrencyBuyOrderAmount = tvItemExchangeCurrencyBuyOrderAmount;
    this.tvItemExchangeCurrencyBuyOrderCurrency = tvItemExchangeCurrencyBuyOrderCurrency;
    this.tvItemExchangeCurrencyBuyOrderDelete = tvItemExchangeCurrencyBuyOrderDelete;
  }

  @Override
  @NonNull
  public HorizontalScrollViewWithListener getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCurrencyBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCurrencyBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and inflate returns the item view itself rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_exchange_currency_buy_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCurrencyBuyOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.img_item_exchange_currency_buy_order;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. A view of another class under this ID fails the typed assignment with a
      // ClassCastException instead.
      ImageView imgItemExchangeCurrencyBuyOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExchangeCurrencyBuyOrder == null) {
        break missingId;
      }

      id = R.id.layout_item_exchange_currency_buy_order_item;
      LinearLayout layoutItemExchangeCurrencyBuyOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemExchangeCurrencyBuyOrderItem == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check. A root that is not a
      // HorizontalScrollViewWithListener throws ClassCastException here, after the image and item
      // layout checks but before the text views are checked.
      HorizontalScrollViewWithListener scrollItemExchangeCurrencyBuyOrder = (HorizontalScrollViewWithListener) rootView;

      id = R.id.tv_item_exchange_currency_buy_order_amount;
      TextView tvItemExchangeCurrencyBuyOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyBuyOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_buy_order_currency;
      TextView tvItemExchangeCurrencyBuyOrderCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyBuyOrderCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_exchange_currency_buy_order_delete;
      LinearLayout tvItemExchangeCurrencyBuyOrderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExchangeCurrencyBuyOrderDelete == null) {
        break missingId;
      }

      return new ItemExchangeCurrencyBuyOrderBinding((HorizontalScrollViewWithListener) rootView,
          imgItemExchangeCurrencyBuyOrder, layoutItemExchangeCurrencyBuyOrderItem,
          scrollItemExchangeCurrencyBuyOrder, tvItemExchangeCurrencyBuyOrderAmount,
          tvItemExchangeCurrencyBuyOrderCurrency, tvItemExchangeCurrencyBuyOrderDelete);
    }
    // Reached only by a break, with id still holding the first ID not found. If the amount and
    // currency views are both missing, only the amount ID is named, since its check runs first;
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
