/*
 * Binds the item_account_card layout, a LinearLayout root holding three images, three inner
 * LinearLayouts, four text views and one XScrollListView from the app's own view package. inflate
 * builds the layout and optionally attaches it, and bind looks up the eleven children by id in a
 * fixed order. All lookups must succeed for a binding to be returned; the first missing one ends
 * the search with a NullPointerException that names its id.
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

public final class ItemAccountCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccountCardStatus;

  @NonNull
  public final ImageView imgFragmentAccountType;

  @NonNull
  public final ImageView imgStatusType;

  /**
   * Found by id beneath the root, so it is a child and not the root itself; layout_container
   * placed on the root would not be matched and bind would throw.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutFragmentAccountItem;

  @NonNull
  public final LinearLayout layoutFragmentAccountStatus;

  /**
   * Typed as XScrollListView, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final XScrollListView listItemAccountNumberContainer;

  @NonNull
  public final TextView tvFragmentAccountCardType;

  @NonNull
  public final TextView tvFragmentAccountName;

  @NonNull
  public final TextView tvFragmentAccountNumber;

  @NonNull
  public final TextView tvFragmentAccountStatus;

  /**
   * Private; bind is the only caller, so each field is set once and is never null.
   */
  private ItemAccountCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccountCardStatus, @NonNull ImageView imgFragmentAccountType,
      @NonNull ImageView imgStatusType, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutFragmentAccountItem,
      @NonNull LinearLayout layoutFragmentAccountStatus,
      @NonNull XScrollListView listItemAccountNumberContainer,
      @NonNull TextView tvFragmentAccountCardType, @NonNull TextView tvFragmentAccountName,
      @NonNull TextView tvFragmentAccountNumber, @NonNull TextView tvFragmentAccountStatus) {
    this.rootView = rootView;
    this.imgAccountCardStatus = imgAccountCardStatus;
    this.imgFragmentAccountType = imgFragmentAccountType;
    this.imgStatusType = imgStatusType;
    this.layoutContainer = layoutContainer;
    this.layoutFragmentAccountItem = layoutFragmentAccountItem;
    this.layoutFragmentAccountStatus = layoutFragmentAccountStatus;
    this.listItemAccountNumberContainer = listItemAccountNumberContainer;
    this.tvFragmentAccountCardType = tvFragmentAccountCardType;
    this.tvFragmentAccountName = tvFragmentAccountName;
    this.tvFragmentAccountNumber = tvFragmentAccountNumber;
    this.tvFragmentAccountStatus = tvFragmentAccountStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than the parent; when attaching is
    // asked for, addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a break leaves the missing id here for the error
    // below.
    int id;
    missingId: {
      id = R.id.img_account_card_status;
      ImageView imgAccountCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountCardStatus == null) {
        break missingId;
      }

      id = R.id.img_fragment_account_type;
      ImageView imgFragmentAccountType = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentAccountType == null) {
        break missingId;
      }

      id = R.id.img_status_type;
      ImageView imgStatusType = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusType == null) {
        break missingId;
      }

      // This lookup sits between the images and the other layouts; its place in the order decides
      // which id is reported when several views are missing.
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_fragment_account_item;
      LinearLayout layoutFragmentAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentAccountItem == null) {
        break missingId;
      }

      id = R.id.layout_fragment_account_status;
      LinearLayout layoutFragmentAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentAccountStatus == null) {
        break missingId;
      }

      id = R.id.list_item_account_number_container;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // this id.
      XScrollListView listItemAccountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemAccountNumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_fragment_account_card_type;
      TextView tvFragmentAccountCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAccountCardType == null) {
        break missingId;
      }

      id = R.id.tv_fragment_account_name;
      TextView tvFragmentAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_account_number;
      TextView tvFragmentAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_account_status;
      TextView tvFragmentAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAccountStatus == null) {
        break missingId;
      }

      // The root is cast only once all eleven lookups pass, so a root of the wrong type throws
      // ClassCastException here.
      return new ItemAccountCardBinding((LinearLayout) rootView, imgAccountCardStatus,
          imgFragmentAccountType, imgStatusType, layoutContainer, layoutFragmentAccountItem,
          layoutFragmentAccountStatus, listItemAccountNumberContainer, tvFragmentAccountCardType,
          tvFragmentAccountName, tvFragmentAccountNumber, tvFragmentAccountStatus);
    }
    // For example, with both img_status_type and tv_fragment_account_name absent, the third lookup
    // breaks first, so only img_status_type is named and the later absence goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
