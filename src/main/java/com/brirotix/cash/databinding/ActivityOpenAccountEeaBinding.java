/*
 * Binds the picture-upload layout: a ScrollView root with a button, the project's ScrollGridView,
 * an image and four text views. Every inflate path ends in bind, which resolves all seven children
 * in declaration order. The first child not found stops the search, and its id goes into the
 * thrown NullPointerException. Only a full set of found views reaches the private constructor, so
 * every public field is non-null. The grid is typed as ScrollGridView, so the layout must use that
 * class under its id for the caller to get the grid's own methods.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.ScrollGridView;

public final class ActivityOpenAccountEeaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityUpdatePictureSure;

  /**
   * Typed as the project's ScrollGridView rather than a plain grid, so the layout must declare
   * that class under this id for the lookup's result type to match.
   */
  @NonNull
  public final ScrollGridView gridItemUpdatePictureFile;

  @NonNull
  public final ImageView imgItemUpdatePictureTypeNotice;

  /**
   * One of four TextView fields; bind tells them apart only by resource id, so swapping ids in the
   * layout would swap which view each field holds.
   */
  @NonNull
  public final TextView tvActivityUpdatePictureError;

  @NonNull
  public final TextView tvActivityUpdatePictureTypeNotice;

  @NonNull
  public final TextView tvItemUpdatePictureNotice;

  @NonNull
  public final TextView tvItemUpdatePictureTitle;

  private ActivityOpenAccountEeaBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityUpdatePictureSure,
      @NonNull ScrollGridView gridItemUpdatePictureFile,
      @NonNull ImageView imgItemUpdatePictureTypeNotice,
      @NonNull TextView tvActivityUpdatePictureError,
      @NonNull TextView tvActivityUpdatePictureTypeNotice,
      @NonNull TextView tvItemUpdatePictureNotice, @NonNull TextView tvItemUpdatePictureTitle) {
    // Seven child references plus the root, all null-checked in bind before this constructor runs.
    this.rootView = rootView;
    this.btnActivityUpdatePictureSure = btnActivityUpdatePictureSure;
    this.gridItemUpdatePictureFile = gridItemUpdatePictureFile;
    this.imgItemUpdatePictureTypeNotice = imgItemUpdatePictureTypeNotice;
    this.tvActivityUpdatePictureError = tvActivityUpdatePictureError;
    this.tvActivityUpdatePictureTypeNotice = tvActivityUpdatePictureTypeNotice;
    this.tvItemUpdatePictureNotice = tvItemUpdatePictureNotice;
    this.tvItemUpdatePictureTitle = tvItemUpdatePictureTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountEeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountEeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root rather than the parent, which is the view
    // bind casts and searches.
    View root = inflater.inflate(R.layout.activity_open_account_eea, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountEeaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Seven lookups run button, grid, image, then the error, type-notice, item-notice and title
    // texts. If the error text and the title are both missing, the block exits at the error text,
    // so only its id is reported.
    missingId: {
      id = R.id.btn_activity_update_picture_sure;
      AppCompatButton btnActivityUpdatePictureSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityUpdatePictureSure == null) {
        break missingId;
      }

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

      id = R.id.tv_activity_update_picture_error;
      TextView tvActivityUpdatePictureError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUpdatePictureError == null) {
        break missingId;
      }

      id = R.id.tv_activity_update_picture_type_notice;
      TextView tvActivityUpdatePictureTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUpdatePictureTypeNotice == null) {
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

      // Needs the layout root to be a ScrollView; another root type throws ClassCastException
      // here.
      return new ActivityOpenAccountEeaBinding((ScrollView) rootView, btnActivityUpdatePictureSure,
          gridItemUpdatePictureFile, imgItemUpdatePictureTypeNotice, tvActivityUpdatePictureError,
          tvActivityUpdatePictureTypeNotice, tvItemUpdatePictureNotice, tvItemUpdatePictureTitle);
    }
    // getResourceName turns whichever id stopped the search into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
