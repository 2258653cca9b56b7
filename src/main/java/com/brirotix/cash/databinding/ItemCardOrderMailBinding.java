/*
 * Holds typed references to the views of the item_card_order_mail layout under a LinearLayout
 * root. inflate creates the layout detached and passes its root to bind. bind looks up one
 * ImageView and four TextViews by id. The root itself serves as the layoutItemPaymentCommon field,
 * so that field and getRoot() refer to the same object. A missing child stops bind with a
 * NullPointerException naming its id.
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

public final class ItemCardOrderMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCardMailPoint;

  @NonNull
  public final LinearLayout layoutItemPaymentCommon;

  @NonNull
  public final TextView tvItemCardMailBottom;

  @NonNull
  public final TextView tvItemCardMailLocation;

  @NonNull
  public final TextView tvItemCardMailTime;

  @NonNull
  public final TextView tvItemCardMailTop;

  /**
   * Private, so instances exist only once bind has resolved every child view.
   */
  private ItemCardOrderMailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCardMailPoint, @NonNull LinearLayout layoutItemPaymentCommon,
      @NonNull TextView tvItemCardMailBottom, @NonNull TextView tvItemCardMailLocation,
      @NonNull TextView tvItemCardMailTime, @NonNull TextView tvItemCardMailTop) {
    this.rootView = rootView;
    this.imgItemCardMailPoint = imgItemCardMailPoint;
    this.layoutItemPaymentCommon = layoutItemPaymentCommon;
    this.tvItemCardMailBottom = tvItemCardMailBottom;
    this.tvItemCardMailLocation = tvItemCardMailLocation;
    this.tvItemCardMailTime = tvItemCardMailTime;
    this.tvItemCardMailTop = tvItemCardMailTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that layoutItemPaymentCommon holds.
    return rootView;
  }

  @NonNull
  public static ItemCardOrderMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOrderMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind is handed the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_card_order_mail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOrderMailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, and the first missing id is the one reported.
      id = R.id.img_item_card_mail_point;
      ImageView imgItemCardMailPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCardMailPoint == null) {
        break missingId;
      }

      // No lookup here: the root is reused as this field, so this step never triggers the
      // missing-view path. Its cast throws ClassCastException for a non-LinearLayout root before
      // any of the later lookups run.
      LinearLayout layoutItemPaymentCommon = (LinearLayout) rootView;

      id = R.id.tv_item_card_mail_bottom;
      TextView tvItemCardMailBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_location;
      TextView tvItemCardMailLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_time;
      TextView tvItemCardMailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailTime == null) {
        break missingId;
      }

      id = R.id.tv_item_card_mail_top;
      TextView tvItemCardMailTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardMailTop == null) {
        break missingId;
      }

      // Both the root and layoutItemPaymentCommon arguments are the same rootView, so changes made
      // through either field affect the same view.
      return new ItemCardOrderMailBinding((LinearLayout) rootView, imgItemCardMailPoint,
          layoutItemPaymentCommon, tvItemCardMailBottom, tvItemCardMailLocation, tvItemCardMailTime,
          tvItemCardMailTop);
    }
    // Example: if the image is found but tv_item_card_mail_location is absent, the lookup fails
    // after the bottom text, and the message names a resource of the form
    // package:id/tv_item_card_mail_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
