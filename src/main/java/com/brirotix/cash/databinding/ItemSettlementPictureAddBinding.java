/*
 * Binds the item_settlement_picture_add layout to an object with direct references to its image,
 * its RelativeLayout and its name text, all found once at construction. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves the three children in order and
 * throws on the first one that is missing. The root itself must be a FrameLayout.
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

public final class ItemSettlementPictureAddBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; any other root type fails with ClassCastException, but only
   * after the child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItemSettlementPictureAdd;

  @NonNull
  public final RelativeLayout layoutItemSettlementPictureAdd;

  @NonNull
  public final TextView tvItemSettlementPictureName;

  private ItemSettlementPictureAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItemSettlementPictureAdd,
      @NonNull RelativeLayout layoutItemSettlementPictureAdd,
      @NonNull TextView tvItemSettlementPictureName) {
    this.rootView = rootView;
    this.imgItemSettlementPictureAdd = imgItemSettlementPictureAdd;
    this.layoutItemSettlementPictureAdd = layoutItemSettlementPictureAdd;
    this.tvItemSettlementPictureName = tvItemSettlementPictureName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws NullPointerException. With
   * it false, the root is inflated against parent's layout params but left detached.
   */
  @NonNull
  public static ItemSettlementPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementPictureAddBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to that view's ID, so only the first absent
    // view among the three is named in the exception.
    missingId: {
      id = R.id.img_item_settlement_picture_add;
      ImageView imgItemSettlementPictureAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSettlementPictureAdd == null) {
        break missingId;
      }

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

      return new ItemSettlementPictureAddBinding((FrameLayout) rootView,
          imgItemSettlementPictureAdd, layoutItemSettlementPictureAdd, tvItemSettlementPictureName);
    }
    // Resolving the name needs the view's Resources, and this runs only on the failure path, so a
    // successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
