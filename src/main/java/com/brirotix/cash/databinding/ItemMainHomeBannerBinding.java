/*
 * Binds the item_main_home_banner layout to its RelativeLayout root and its single
 * XCRoundRectImageView child. inflate builds the view tree and passes its root to bind, which
 * finds the picture by id and either wraps both in a new instance or throws, naming the missing
 * id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XCRoundRectImageView;

public final class ItemMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCRoundRectImageView imgItemMainHomeBannerPicture;

  private ItemMainHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull XCRoundRectImageView imgItemMainHomeBannerPicture) {
    this.rootView = rootView;
    this.imgItemMainHomeBannerPicture = imgItemMainHomeBannerPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the layout root rather
    // than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so any failure here reports img_item_main_home_banner_picture.
    missingId: {
      id = R.id.img_item_main_home_banner_picture;
      XCRoundRectImageView imgItemMainHomeBannerPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMainHomeBannerPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemMainHomeBannerBinding((RelativeLayout) rootView, imgItemMainHomeBannerPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
