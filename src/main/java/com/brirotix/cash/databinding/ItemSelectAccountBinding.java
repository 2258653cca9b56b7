/*
 * Binds the item_select_account layout, a LinearLayout root with a selection CheckBox, a type
 * image and name and number text views, to final fields. Both inflate overloads end in bind. bind
 * looks up the children by ID in a fixed order and throws on the first one absent, so a returned
 * instance always has every field set.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemSelectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItemSelectAccountSelect;

  @NonNull
  public final ImageView imgItemSelectAccountType;

  /**
   * Holds the root view itself, so it and getRoot are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItemSelectAccountItem;

  @NonNull
  public final TextView tvItemSelectAccountName;

  @NonNull
  public final TextView tvItemSelectAccountNumber;

  private ItemSelectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbItemSelectAccountSelect, @NonNull ImageView imgItemSelectAccountType,
      @NonNull LinearLayout layoutItemSelectAccountItem,
      @NonNull TextView tvItemSelectAccountName, @NonNull TextView tvItemSelectAccountNumber) {
    this.rootView = rootView;
    this.cbItemSelectAccountSelect = cbItemSelectAccountSelect;
    this.imgItemSelectAccountType = imgItemSelectAccountType;
    this.layoutItemSelectAccountItem = layoutItemSelectAccountItem;
    this.tvItemSelectAccountName = tvItemSelectAccountName;
    this.tvItemSelectAccountNumber = tvItemSelectAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately below,
    // so the inflated root is what bind receives, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The CheckBox is checked first, so a missing CheckBox is reported even when other views are
      // also absent.
      id = R.id.cb_item_select_account_select;
      CheckBox cbItemSelectAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbItemSelectAccountSelect == null) {
        break missingId;
      }

      id = R.id.img_item_select_account_type;
      ImageView imgItemSelectAccountType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSelectAccountType == null) {
        break missingId;
      }

      // This cast falls between the lookups and records no ID. A non-LinearLayout root therefore
      // throws ClassCastException after the CheckBox and image have been found, before the text
      // views are checked.
      LinearLayout layoutItemSelectAccountItem = (LinearLayout) rootView;

      id = R.id.tv_item_select_account_name;
      TextView tvItemSelectAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectAccountName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_account_number;
      TextView tvItemSelectAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectAccountNumber == null) {
        break missingId;
      }

      return new ItemSelectAccountBinding((LinearLayout) rootView, cbItemSelectAccountSelect,
          imgItemSelectAccountType, layoutItemSelectAccountItem, tvItemSelectAccountName,
          tvItemSelectAccountNumber);
    }
    // If the CheckBox and image exist but the name view does not, id was last set to
    // tv_item_select_account_name, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
