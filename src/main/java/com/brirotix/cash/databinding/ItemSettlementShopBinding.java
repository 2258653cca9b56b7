/*
 * Binds the item_settlement_shop layout, exposing its edit ImageView, three LinearLayouts, a
 * HorizontalScrollViewWithListener and three TextViews as final fields. Both inflate overloads
 * inflate R.layout.item_settlement_shop and pass the root to bind. bind resolves the eight
 * children in a fixed order and calls the private constructor only when all of them are present.
 * The first missing child ends the lookup with a NullPointerException naming its ID. The root must
 * be a LinearLayout, since bind casts it after the lookups.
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

public final class ItemSettlementShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemSettlementShopEdit;

  /**
   * Its ID, layout_activity_global_fast_account_list_add, must exist inside this layout, otherwise
   * bind fails at that step like any other required child.
   */
  @NonNull
  public final LinearLayout layoutActivityGlobalFastAccountListAdd;

  @NonNull
  public final LinearLayout layoutItemSettlementShopItem;

  @NonNull
  public final HorizontalScrollViewWithListener scrollItemSettlementShopCommon;

  @NonNull
  public final TextView tvItemSettlementShopCountry;

  /**
   * Declared as a LinearLayout even though its name begins with tv, so code that uses it as a
   * TextView will not compile against this field.
   */
  @NonNull
  public final LinearLayout tvItemSettlementShopDelete;

  @NonNull
  public final TextView tvItemSettlementShopHead;

  @NonNull
  public final TextView tvItemSettlementShopName;

  private ItemSettlementShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemSettlementShopEdit,
      @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
      @NonNull LinearLayout layoutItemSettlementShopItem,
      @NonNull HorizontalScrollViewWithListener scrollItemSettlementShopCommon,
      @NonNull TextView tvItemSettlementShopCountry, @NonNull LinearLayout tvItemSettlementShopDelete,
      @NonNull TextView tvItemSettlementShopHead, @NonNull TextView tvItemSettlementShopName) {
    this.rootView = rootView;
    this.imgItemSettlementShopEdit = imgItemSettlementShopEdit;
    this.layoutActivityGlobalFastAccountListAdd = layoutActivityGlobalFastAccountListAdd;
    this.layoutItemSettlementShopItem = layoutItemSettlementShopItem;
    this.scrollItemSettlementShopCommon = scrollItemSettlementShopCommon;
    this.tvItemSettlementShopCountry = tvItemSettlementShopCountry;
    this.tvItemSettlementShopDelete = tvItemSettlementShopDelete;
    this.tvItemSettlementShopHead = tvItemSettlementShopHead;
    this.tvItemSettlementShopName = tvItemSettlementShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ItemSettlementShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementShopBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first failure breaks out here; for example, a layout
    // lacking both the country and head texts reports tv_item_settlement_shop_country.
    missingId: {
      id = R.id.img_item_settlement_shop_edit;
      ImageView imgItemSettlementShopEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSettlementShopEdit == null) {
        break missingId;
      }

      id = R.id.layout_activity_global_fast_account_list_add;
      LinearLayout layoutActivityGlobalFastAccountListAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGlobalFastAccountListAdd == null) {
        break missingId;
      }

      id = R.id.layout_item_settlement_shop_item;
      LinearLayout layoutItemSettlementShopItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSettlementShopItem == null) {
        break missingId;
      }

      id = R.id.scroll_item_settlement_shop_common;
      // findChildViewById is generic, so the cast to HorizontalScrollViewWithListener happens at
      // this assignment; a view of another class under this ID throws ClassCastException here
      // instead of returning null.
      HorizontalScrollViewWithListener scrollItemSettlementShopCommon = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemSettlementShopCommon == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_shop_country;
      TextView tvItemSettlementShopCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementShopCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_shop_delete;
      LinearLayout tvItemSettlementShopDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementShopDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_shop_head;
      TextView tvItemSettlementShopHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementShopHead == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_shop_name;
      TextView tvItemSettlementShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementShopName == null) {
        break missingId;
      }

      // Three LinearLayout arguments sit among the others, so their order must match the
      // constructor's parameters; a swap would compile but wire the wrong views.
      return new ItemSettlementShopBinding((LinearLayout) rootView, imgItemSettlementShopEdit,
          layoutActivityGlobalFastAccountListAdd, layoutItemSettlementShopItem,
          scrollItemSettlementShopCommon, tvItemSettlementShopCountry, tvItemSettlementShopDelete,
          tvItemSettlementShopHead, tvItemSettlementShopName);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
