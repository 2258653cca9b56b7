/*
 * Binds the item_settlement_picture layout, giving callers the picture ImageView, a delete
 * ImageView, a RelativeLayout and a name TextView without repeated lookups. Both inflate overloads
 * inflate R.layout.item_settlement_picture and hand the root to bind. bind finds the four children
 * in a fixed order and calls the private constructor only when all of them exist; otherwise it
 * throws, naming the first missing ID. The RelativeLayout and name lookups use the same R.id
 * constants as ItemSettlementPictureAddBinding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemSettlementPictureBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; bind casts the root to this type only after the four lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItemSettlementPicture;

  @NonNull
  public final ImageView imgItemSettlementPictureDelete;

  @NonNull
  public final RelativeLayout layoutItemSettlementPictureAdd;

  @NonNull
  public final TextView tvItemSettlementPictureName;

  /**
   * Only bind calls this, after checking every view. The two ImageView parameters are adjacent and
   * share a type, so their order must match the call in bind exactly or the picture and delete
   * fields would be swapped silently.
   */
  private ItemSettlementPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItemSettlementPicture,
      @NonNull ImageView imgItemSettlementPictureDelete,
      @NonNull RelativeLayout layoutItemSettlementPictureAdd,
      @NonNull TextView tvItemSettlementPictureName) {
    this.rootView = rootView;
    this.imgItemSettlementPicture = imgItemSettlementPicture;
    this.imgItemSettlementPictureDelete = imgItemSettlementPictureDelete;
    this.layoutItemSettlementPictureAdd = layoutItemSettlementPictureAdd;
    this.tvItemSettlementPictureName = tvItemSettlementPictureName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root keeps no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ItemSettlementPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementPictureBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // A break from any lookup carries id to the code after the block, so the message always names
    // the view whose lookup failed first.
    missingId: {
      id = R.id.img_item_settlement_picture;
      ImageView imgItemSettlementPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSettlementPicture == null) {
        break missingId;
      }

      id = R.id.img_item_settlement_picture_delete;
      ImageView imgItemSettlementPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSettlementPictureDelete == null) {
        break missingId;
      }

      // R.id constants are app-wide, so this same ID also identifies the RelativeLayout looked up
      // in the picture-add layout.
      id = R.id.layout_item_settlement_picture_add;
      RelativeLayout layoutItemSettlementPictureAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSettlementPictureAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_picture_name;
      TextView tvItemSettlementPictureName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementPictureName == null) {
        break missingId;
      }

      return new ItemSettlementPictureBinding((FrameLayout) rootView, imgItemSettlementPicture,
          imgItemSettlementPictureDelete, layoutItemSettlementPictureAdd,
          tvItemSettlementPictureName);
    }
    // Builds the message from the failed ID's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
