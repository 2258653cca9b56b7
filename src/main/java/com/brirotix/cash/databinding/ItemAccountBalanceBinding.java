/*
 * Binds the item_account_balance layout, whose LinearLayout root holds an image, an inner
 * LinearLayout and four text views. bind looks up each child by id and stops at the first one
 * missing with a NullPointerException naming it. The container field is not looked up: it is the
 * root cast to LinearLayout, so it and getRoot return the same object.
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

public final class ItemAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAccountBalanceType;

  @NonNull
  public final LinearLayout layoutItemAccountBalanceBalance;

  /**
   * Always the same object as rootView, since bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout layoutItemAccountBalanceContainer;

  @NonNull
  public final TextView tvItemAccountBalanceBalance;

  @NonNull
  public final TextView tvItemAccountBalanceFreeze;

  @NonNull
  public final TextView tvItemAccountBalanceType;

  @NonNull
  public final TextView tvItemAccountBalanceTypeIcon;

  private ItemAccountBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAccountBalanceType,
      @NonNull LinearLayout layoutItemAccountBalanceBalance,
      @NonNull LinearLayout layoutItemAccountBalanceContainer,
      @NonNull TextView tvItemAccountBalanceBalance, @NonNull TextView tvItemAccountBalanceFreeze,
      @NonNull TextView tvItemAccountBalanceType, @NonNull TextView tvItemAccountBalanceTypeIcon) {
    this.rootView = rootView;
    this.imgItemAccountBalanceType = imgItemAccountBalanceType;
    this.layoutItemAccountBalanceBalance = layoutItemAccountBalanceBalance;
    this.layoutItemAccountBalanceContainer = layoutItemAccountBalanceContainer;
    this.tvItemAccountBalanceBalance = tvItemAccountBalanceBalance;
    this.tvItemAccountBalanceFreeze = tvItemAccountBalanceFreeze;
    this.tvItemAccountBalanceType = tvItemAccountBalanceType;
    this.tvItemAccountBalanceTypeIcon = tvItemAccountBalanceTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent-supplied layout parameters.
   */
  @NonNull
  public static ItemAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBalanceBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view not found.
    int id;
    missingId: {
      id = R.id.img_item_account_balance_type;
      ImageView imgItemAccountBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAccountBalanceType == null) {
        break missingId;
      }

      id = R.id.layout_item_account_balance_balance;
      LinearLayout layoutItemAccountBalanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAccountBalanceBalance == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout layoutItemAccountBalanceContainer = (LinearLayout) rootView;

      // Because the container is taken without a lookup, no failure of bind can name it; a root
      // that is not a LinearLayout fails with ClassCastException at that cast instead, before
      // these text views are checked.
      id = R.id.tv_item_account_balance_balance;
      TextView tvItemAccountBalanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountBalanceBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_account_balance_freeze;
      TextView tvItemAccountBalanceFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountBalanceFreeze == null) {
        break missingId;
      }

      id = R.id.tv_item_account_balance_type;
      TextView tvItemAccountBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountBalanceType == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every looked-up field is non-null.
      id = R.id.tv_item_account_balance_type_icon;
      TextView tvItemAccountBalanceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountBalanceTypeIcon == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored as the container.
      return new ItemAccountBalanceBinding((LinearLayout) rootView, imgItemAccountBalanceType,
          layoutItemAccountBalanceBalance, layoutItemAccountBalanceContainer,
          tvItemAccountBalanceBalance, tvItemAccountBalanceFreeze, tvItemAccountBalanceType,
          tvItemAccountBalanceTypeIcon);
    }
    // For example, if only tv_item_account_balance_freeze is absent, the image, inner layout and
    // balance text are found first, id holds the freeze id at the break, and the type views are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
