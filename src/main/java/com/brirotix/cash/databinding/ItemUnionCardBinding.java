/*
 * Holds typed references to the six descendant views of the item_union_card layout, plus its
 * LinearLayout root. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or call bind directly on a view that is already inflated. bind looks each
 * child up in a fixed order. It either builds the binding with all six present or throws a
 * NullPointerException for the first one absent, so a returned binding never has a null field.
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

public final class ItemUnionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUnionCardSelect;

  /**
   * Both LinearLayout fields below are descendants found by their own IDs through
   * findChildViewById, which does not match the root, so neither is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItemUnionCardAddCard;

  @NonNull
  public final LinearLayout layoutItemUnionCardInfoItem;

  @NonNull
  public final TextView tvItemMastercardInfoHead;

  @NonNull
  public final TextView tvItemUnionCardInfoBalance;

  @NonNull
  public final TextView tvItemUnionCardInfoNumber;

  private ItemUnionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUnionCardSelect,
      @NonNull LinearLayout layoutItemUnionCardAddCard,
      @NonNull LinearLayout layoutItemUnionCardInfoItem,
      @NonNull TextView tvItemMastercardInfoHead, @NonNull TextView tvItemUnionCardInfoBalance,
      @NonNull TextView tvItemUnionCardInfoNumber) {
    this.rootView = rootView;
    this.imgUnionCardSelect = imgUnionCardSelect;
    this.layoutItemUnionCardAddCard = layoutItemUnionCardAddCard;
    this.layoutItemUnionCardInfoItem = layoutItemUnionCardInfoItem;
    this.tvItemMastercardInfoHead = tvItemMastercardInfoHead;
    this.tvItemUnionCardInfoBalance = tvItemUnionCardInfoBalance;
    this.tvItemUnionCardInfoNumber = tvItemUnionCardInfoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, for callers that place the returned
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. With true, LayoutInflater would return
    // the parent instead of the layout's root, and bind needs that root. Attaching is done below
    // instead, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_union_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several are absent. For
      // example, if both img_union_card_select and tv_item_union_card_info_number are missing, the
      // message names img_union_card_select.
      id = R.id.img_union_card_select;
      ImageView imgUnionCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgUnionCardSelect == null) {
        break missingId;
      }

      id = R.id.layout_item_union_card_add_card;
      LinearLayout layoutItemUnionCardAddCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemUnionCardAddCard == null) {
        break missingId;
      }

      id = R.id.layout_item_union_card_info_item;
      LinearLayout layoutItemUnionCardInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemUnionCardInfoItem == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_info_head;
      TextView tvItemMastercardInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardInfoHead == null) {
        break missingId;
      }

      id = R.id.tv_item_union_card_info_balance;
      TextView tvItemUnionCardInfoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnionCardInfoBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_union_card_info_number;
      TextView tvItemUnionCardInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnionCardInfoNumber == null) {
        break missingId;
      }

      // rootView is cast without a check. A root that is not a LinearLayout raises a
      // ClassCastException here rather than the missing-view error.
      return new ItemUnionCardBinding((LinearLayout) rootView, imgUnionCardSelect,
          layoutItemUnionCardAddCard, layoutItemUnionCardInfoItem, tvItemMastercardInfoHead,
          tvItemUnionCardInfoBalance, tvItemUnionCardInfoNumber);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.brirotix.cash:id/img_union_card_select". It throws Resources.NotFoundException for an
    // ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
