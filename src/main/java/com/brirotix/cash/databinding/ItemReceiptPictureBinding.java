/*
 * Binds the item_receipt_picture layout, a LinearLayout root containing an image view inside a
 * RelativeLayout container plus name and notice text views, to final fields. Every public field
 * here comes from a child lookup by ID, and the root is kept only for getRoot. Both inflate
 * overloads funnel into bind, which throws on the first view it cannot find.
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

public final class ItemReceiptPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemReceiptPictureShow;

  @NonNull
  public final RelativeLayout layoutItemReceiptPictureShow;

  @NonNull
  public final TextView tvItemReceiptPictureName;

  @NonNull
  public final TextView tvItemReceiptPictureNotice;

  private ItemReceiptPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemReceiptPictureShow,
      @NonNull RelativeLayout layoutItemReceiptPictureShow,
      @NonNull TextView tvItemReceiptPictureName, @NonNull TextView tvItemReceiptPictureNotice) {
    this.rootView = rootView;
    this.imgItemReceiptPictureShow = imgItemReceiptPictureShow;
    this.layoutItemReceiptPictureShow = layoutItemReceiptPictureShow;
    this.tvItemReceiptPictureName = tvItemReceiptPictureName;
    this.tvItemReceiptPictureNotice = tvItemReceiptPictureNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params while
    // still returning the LinearLayout root. The optional addView afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_receipt_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup a single exit: any break skips the constructor
    // call and falls through to the exception below.
    missingId: {
      id = R.id.img_item_receipt_picture_show;
      ImageView imgItemReceiptPictureShow = ViewBindings.findChildViewById(rootView, id);
      if (imgItemReceiptPictureShow == null) {
        break missingId;
      }

      id = R.id.layout_item_receipt_picture_show;
      RelativeLayout layoutItemReceiptPictureShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemReceiptPictureShow == null) {
        break missingId;
      }

      id = R.id.tv_item_receipt_picture_name;
      TextView tvItemReceiptPictureName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReceiptPictureName == null) {
        break missingId;
      }

      id = R.id.tv_item_receipt_picture_notice;
      TextView tvItemReceiptPictureNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReceiptPictureNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups have succeeded, so a
      // root of another type passes every lookup and then throws ClassCastException.
      return new ItemReceiptPictureBinding((LinearLayout) rootView, imgItemReceiptPictureShow,
          layoutItemReceiptPictureShow, tvItemReceiptPictureName, tvItemReceiptPictureNotice);
    }
    // The name reported is that of the first missing view in lookup order. If the image and its
    // RelativeLayout container are both absent, only img_item_receipt_picture_show is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
