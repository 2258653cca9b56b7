/*
 * Holds the flag ImageView and the name TextView of the item_country layout under a LinearLayout
 * root. inflate creates the layout detached and passes it to bind, which looks up both views and
 * builds the instance only if both exist. ItemDialogCountryBinding and
 * ItemDialogCountryCodeBinding look up the same two ids, each within its own layout.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCountryNationalFlag;

  @NonNull
  public final TextView tvItemCountryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCountryNationalFlag, @NonNull TextView tvItemCountryName) {
    this.rootView = rootView;
    this.imgItemCountryNationalFlag = imgItemCountryNationalFlag;
    this.tvItemCountryName = tvItemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The flag is looked up first, so when both views are absent, the error names the flag id.
      id = R.id.img_item_country_national_flag;
      ImageView imgItemCountryNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCountryNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_country_name;
      TextView tvItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemCountryBinding((LinearLayout) rootView, imgItemCountryNationalFlag,
          tvItemCountryName);
    }
    // Example: with only tv_item_country_name absent, the message ends in a name of the form
    // package:id/tv_item_country_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
