/*
 * Holds typed references to four views of the item_account_number layout, whose root is a
 * LinearLayout: an ImageView, two TextViews and an XScrollListView. inflate creates the layout
 * detached and passes the root to bind. bind resolves each id in turn and builds the instance only
 * when all four are present, so the public fields are never null. The first id that resolves to
 * nothing is turned into a NullPointerException message through the root's resources.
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
import com.brirotix.cash.ui.views.XScrollListView;

public final class ItemAccountNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAccountNumberType;

  @NonNull
  public final XScrollListView listItemAccountNumberContainer;

  @NonNull
  public final TextView tvItemAccountNumberName;

  @NonNull
  public final TextView tvItemAccountNumberNumber;

  /**
   * Reachable only from bind, after all four lookups have succeeded.
   */
  private ItemAccountNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAccountNumberType,
      @NonNull XScrollListView listItemAccountNumberContainer,
      @NonNull TextView tvItemAccountNumberName, @NonNull TextView tvItemAccountNumberNumber) {
    this.rootView = rootView;
    this.imgItemAccountNumberType = imgItemAccountNumberType;
    this.listItemAccountNumberContainer = listItemAccountNumberContainer;
    this.tvItemAccountNumberName = tvItemAccountNumberName;
    this.tvItemAccountNumberNumber = tvItemAccountNumberNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ItemAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_account_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_item_account_number_type;
      ImageView imgItemAccountNumberType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountNumberType == null) {
        break missingId;
      }

      id = R.id.list_item_account_number_container;
      // The lookup's result takes the type of the variable it is assigned to. A view with this id
      // that is not an XScrollListView fails with ClassCastException here, rather than producing
      // null and the missing-view message.
      XScrollListView listItemAccountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemAccountNumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_account_number_name;
      TextView tvItemAccountNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountNumberName == null) {
        break missingId;
      }

      id = R.id.tv_item_account_number_number;
      TextView tvItemAccountNumberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountNumberNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemAccountNumberBinding((LinearLayout) rootView, imgItemAccountNumberType,
          listItemAccountNumberContainer, tvItemAccountNumberName, tvItemAccountNumberNumber);
    }
    // Example: with tv_item_account_number_name absent, the lookup stops at the third step, and
    // the message carries a name of the form package:id/tv_item_account_number_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
