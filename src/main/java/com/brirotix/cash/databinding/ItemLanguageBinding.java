/*
 * Binds the item_language layout to its LinearLayout root and three children: two ImageViews and a
 * TextView. Either inflate overload inflates the layout and hands the root to bind, which looks up
 * the children by id and either returns a populated instance or throws, naming the id it could not
 * find.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemLanguageNationalFlag;

  @NonNull
  public final ImageView imgItemLanguageSelect;

  @NonNull
  public final TextView tvItemLanguageType;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemLanguageNationalFlag, @NonNull ImageView imgItemLanguageSelect,
      @NonNull TextView tvItemLanguageType) {
    this.rootView = rootView;
    this.imgItemLanguageNationalFlag = imgItemLanguageNationalFlag;
    this.imgItemLanguageSelect = imgItemLanguageSelect;
    this.tvItemLanguageType = tvItemLanguageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent while
    // bind still receives the layout root; attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run flag, then select, then type; if several views are missing, only the first in
      // that order is named.
      id = R.id.img_item_language_national_flag;
      ImageView imgItemLanguageNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLanguageNationalFlag == null) {
        break missingId;
      }

      id = R.id.img_item_language_select;
      ImageView imgItemLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLanguageSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_language_type;
      TextView tvItemLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLanguageType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, imgItemLanguageNationalFlag,
          imgItemLanguageSelect, tvItemLanguageType);
    }
    // id still holds the id of the failed lookup, which resolves to a name such as
    // com.brirotix.cash:id/tv_item_language_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
