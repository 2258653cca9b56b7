/*
 * Connects the item_update_picture layout to typed fields, one of which is a ScrollGridView from
 * the app's own views package. inflate builds the view tree without attaching it, optionally adds
 * it to the given parent, and hands the root to bind. bind finds the four descendants by ID and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first absent ID.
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
import com.brirotix.cash.ui.views.ScrollGridView;

public final class ItemUpdatePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's generic result is assigned to this type in bind. A view of another class
   * under this ID therefore fails there with a ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final ScrollGridView gridItemUpdatePictureFile;

  @NonNull
  public final ImageView imgItemUpdatePictureTypeNotice;

  @NonNull
  public final TextView tvItemUpdatePictureNotice;

  @NonNull
  public final TextView tvItemUpdatePictureTitle;

  private ItemUpdatePictureBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollGridView gridItemUpdatePictureFile,
      @NonNull ImageView imgItemUpdatePictureTypeNotice,
      @NonNull TextView tvItemUpdatePictureNotice, @NonNull TextView tvItemUpdatePictureTitle) {
    this.rootView = rootView;
    this.gridItemUpdatePictureFile = gridItemUpdatePictureFile;
    this.imgItemUpdatePictureTypeNotice = imgItemUpdatePictureTypeNotice;
    this.tvItemUpdatePictureNotice = tvItemUpdatePictureNotice;
    this.tvItemUpdatePictureTitle = tvItemUpdatePictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached, with its layout params not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-params resolution. Adding the root happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_update_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatePictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so the throw after the block reports the view whose absence
      // caused the break.
      id = R.id.grid_item_update_picture_file;
      ScrollGridView gridItemUpdatePictureFile = ViewBindings.findChildViewById(rootView, id);
      if (gridItemUpdatePictureFile == null) {
        break missingId;
      }

      id = R.id.img_item_update_picture_type_notice;
      ImageView imgItemUpdatePictureTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgItemUpdatePictureTypeNotice == null) {
        break missingId;
      }

      id = R.id.tv_item_update_picture_notice;
      TextView tvItemUpdatePictureNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpdatePictureNotice == null) {
        break missingId;
      }

      id = R.id.tv_item_update_picture_title;
      TextView tvItemUpdatePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpdatePictureTitle == null) {
        break missingId;
      }

      return new ItemUpdatePictureBinding((LinearLayout) rootView, gridItemUpdatePictureFile,
          imgItemUpdatePictureTypeNotice, tvItemUpdatePictureNotice, tvItemUpdatePictureTitle);
    }
    // For example, a missing title text gives "Missing required view with ID:
    // com.brirotix.cash:id/tv_item_update_picture_title". An ID the resources do not know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
