/*
 * Gives typed access to the views of the item_trade_records_detail layout through instances
 * created by inflate or bind. Both inflate overloads end in bind. bind resolves three descendants
 * by ID and reuses the root itself as the container field, so that field and getRoot return the
 * same LinearLayout. A missing descendant makes bind throw a NullPointerException naming the first
 * absent ID.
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

public final class ItemTradeRecordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemTradeRecordsDetailCopy;

  /**
   * This holds the same object as rootView, because bind stores the root here instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout layoutItemTradeRecordsDetailContainer;

  @NonNull
  public final TextView tvItemTradeRecordsDetailName;

  @NonNull
  public final TextView tvItemTradeRecordsDetailValue;

  private ItemTradeRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemTradeRecordsDetailCopy,
      @NonNull LinearLayout layoutItemTradeRecordsDetailContainer,
      @NonNull TextView tvItemTradeRecordsDetailName,
      @NonNull TextView tvItemTradeRecordsDetailValue) {
    this.rootView = rootView;
    this.imgItemTradeRecordsDetailCopy = imgItemTradeRecordsDetailCopy;
    this.layoutItemTradeRecordsDetailContainer = layoutItemTradeRecordsDetailContainer;
    this.tvItemTradeRecordsDetailName = tvItemTradeRecordsDetailName;
    this.tvItemTradeRecordsDetailValue = tvItemTradeRecordsDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true, the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trade_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeRecordsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the ID of the absent view.
      id = R.id.img_item_trade_records_detail_copy;
      ImageView imgItemTradeRecordsDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTradeRecordsDetailCopy == null) {
        break missingId;
      }

      // No lookup is done here. findChildViewById searches only below the root, and this field is
      // the root view itself, so it is obtained by a cast and adds no missing-view case.
      LinearLayout layoutItemTradeRecordsDetailContainer = (LinearLayout) rootView;

      id = R.id.tv_item_trade_records_detail_name;
      TextView tvItemTradeRecordsDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTradeRecordsDetailName == null) {
        break missingId;
      }

      id = R.id.tv_item_trade_records_detail_value;
      TextView tvItemTradeRecordsDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTradeRecordsDetailValue == null) {
        break missingId;
      }

      return new ItemTradeRecordsDetailBinding((LinearLayout) rootView,
          imgItemTradeRecordsDetailCopy, layoutItemTradeRecordsDetailContainer,
          tvItemTradeRecordsDetailName, tvItemTradeRecordsDetailValue);
    }
    // Reached only through a break. For example, a missing value text yields "Missing required
    // view with ID: com.brirotix.cash:id/tv_item_trade_records_detail_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
