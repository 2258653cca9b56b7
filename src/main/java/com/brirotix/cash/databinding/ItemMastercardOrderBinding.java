/*
 * Wraps the item_mastercard_order layout, whose root is a RelativeLayout, in typed fields for one
 * image, one linear container and three text views. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the five child views in order, aborts at the first missing ID
 * with a NullPointerException that names it, and otherwise builds the instance through the private
 * constructor.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemMastercardOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemOrderHead;

  @NonNull
  public final LinearLayout layoutItemPayment;

  @NonNull
  public final TextView tvItemMastercardOrderDate;

  @NonNull
  public final TextView tvItemMastercardOrderNumber;

  @NonNull
  public final TextView tvItemMastercardOrderStatus;

  /**
   * Only bind calls this, so every argument has already been found non-null.
   */
  private ItemMastercardOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemOrderHead, @NonNull LinearLayout layoutItemPayment,
      @NonNull TextView tvItemMastercardOrderDate, @NonNull TextView tvItemMastercardOrderNumber,
      @NonNull TextView tvItemMastercardOrderStatus) {
    this.rootView = rootView;
    this.imgItemOrderHead = imgItemOrderHead;
    this.layoutItemPayment = layoutItemPayment;
    this.tvItemMastercardOrderDate = tvItemMastercardOrderDate;
    this.tvItemMastercardOrderNumber = tvItemMastercardOrderNumber;
    this.tvItemMastercardOrderStatus = tvItemMastercardOrderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMastercardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMastercardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here, because attachment is
    // done by hand below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_mastercard_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMastercardOrderBinding bind(@NonNull View rootView) {
    // Records the ID currently being resolved so the failure path after the labeled block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.img_item_order_head;
      // Looks through the root's descendants; a null result means the layout lacks this ID and the
      // code breaks out to the exception.
      ImageView imgItemOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOrderHead == null) {
        break missingId;
      }

      id = R.id.layout_item_payment;
      LinearLayout layoutItemPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPayment == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_date;
      TextView tvItemMastercardOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_number;
      TextView tvItemMastercardOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_mastercard_order_status;
      TextView tvItemMastercardOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMastercardOrderStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast is the point where a
      // non-RelativeLayout root would fail.
      return new ItemMastercardOrderBinding((RelativeLayout) rootView, imgItemOrderHead,
          layoutItemPayment, tvItemMastercardOrderDate, tvItemMastercardOrderNumber,
          tvItemMastercardOrderStatus);
    }
    // Resolves the ID to its package-qualified resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
