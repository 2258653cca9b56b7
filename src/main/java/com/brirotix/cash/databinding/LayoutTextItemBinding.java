/*
 * Binds the layout_text_item layout to typed fields: a LinearLayout root, two ImageViews and three
 * TextViews. Both inflate overloads build the view tree and pass its root to bind, which finds
 * each required child by ID and throws with the resource name of the first one absent.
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

public final class LayoutTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayoutTextItemFlag;

  @NonNull
  public final ImageView imgLayoutTextItemPicture;

  @NonNull
  public final TextView tvLayoutTextItemError;

  @NonNull
  public final TextView tvLayoutTextItemHint;

  @NonNull
  public final TextView tvLayoutTextItemShow;

  private LayoutTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutTextItemFlag, @NonNull ImageView imgLayoutTextItemPicture,
      @NonNull TextView tvLayoutTextItemError, @NonNull TextView tvLayoutTextItemHint,
      @NonNull TextView tvLayoutTextItemShow) {
    this.rootView = rootView;
    this.imgLayoutTextItemFlag = imgLayoutTextItemFlag;
    this.imgLayoutTextItemPicture = imgLayoutTextItemPicture;
    this.tvLayoutTextItemError = tvLayoutTextItemError;
    this.tvLayoutTextItemHint = tvLayoutTextItemHint;
    this.tvLayoutTextItemShow = tvLayoutTextItemShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, not parent; a non-null parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.layout_text_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so breaking out leaves id naming the
    // first missing view; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.img_layout_text_item_flag;
      ImageView imgLayoutTextItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutTextItemFlag == null) {
        break missingId;
      }

      id = R.id.img_layout_text_item_picture;
      ImageView imgLayoutTextItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutTextItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_error;
      TextView tvLayoutTextItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemError == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_hint;
      TextView tvLayoutTextItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemHint == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_item_show;
      TextView tvLayoutTextItemShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextItemShow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new LayoutTextItemBinding((LinearLayout) rootView, imgLayoutTextItemFlag,
          imgLayoutTextItemPicture, tvLayoutTextItemError, tvLayoutTextItemHint,
          tvLayoutTextItemShow);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message identifies
    // the view; for example, a missing picture view reports the img_layout_text_item_picture
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
