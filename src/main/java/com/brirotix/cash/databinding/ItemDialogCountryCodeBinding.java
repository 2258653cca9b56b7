/*
 * Holds the flag ImageView and the code and name TextViews of the item_dialog_country_code layout,
 * whose root is a LinearLayout. inflate creates the layout without attaching it and passes the
 * root to bind. bind looks up the three ids in turn and constructs the binding only when all
 * exist. The first absent view causes a NullPointerException whose message names its id.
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

public final class ItemDialogCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCountryNationalFlag;

  @NonNull
  public final TextView tvItemCountryCode;

  @NonNull
  public final TextView tvItemCountryName;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private ItemDialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCountryNationalFlag, @NonNull TextView tvItemCountryCode,
      @NonNull TextView tvItemCountryName) {
    this.rootView = rootView;
    this.imgItemCountryNationalFlag = imgItemCountryNationalFlag;
    this.tvItemCountryCode = tvItemCountryCode;
    this.tvItemCountryName = tvItemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.item_dialog_country_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when more than one view is missing: flag, then
      // code, then name.
      id = R.id.img_item_country_national_flag;
      ImageView imgItemCountryNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCountryNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_country_code;
      TextView tvItemCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_item_country_name;
      TextView tvItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemDialogCountryCodeBinding((LinearLayout) rootView, imgItemCountryNationalFlag,
          tvItemCountryCode, tvItemCountryName);
    }
    // Example: with the flag present but tv_item_country_code absent, the name lookup never runs,
    // and the message ends in a name of the form package:id/tv_item_country_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
