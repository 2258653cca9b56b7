/*
 * Binds the views of the item_payment_common layout, whose root is a
 * HorizontalScrollViewWithListener, to typed final fields so callers can reach them without their
 * own lookups. An instance comes from either inflate overload, both of which end in bind, or from
 * calling bind on a view already inflated from this layout. bind resolves the children by ID in a
 * fixed order and stops at the first absent one, throwing an exception that names that view's
 * resource. Once built, the instance keeps the same view objects for its whole life, and getRoot
 * returns the outermost view.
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
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;

public final class ItemPaymentCommonBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollViewWithListener rootView;

  @NonNull
  public final ImageView imgItemPaymentCommonCurrency;

  @NonNull
  public final LinearLayout layoutItemPaymentCommon;

  /**
   * This field is filled from the root view itself rather than from a child lookup, so it and
   * getRoot return one object.
   */
  @NonNull
  public final HorizontalScrollViewWithListener scrollItemPaymentCommon;

  @NonNull
  public final TextView tvItemPaymentCommonAccountDelete;

  @NonNull
  public final TextView tvItemPaymentCommonAccountEdit;

  @NonNull
  public final TextView tvItemPaymentCommonCurrency;

  @NonNull
  public final TextView tvItemPaymentCommonHead;

  @NonNull
  public final TextView tvItemPaymentCommonName;

  @NonNull
  public final TextView tvItemPaymentCommonNumber;

  private ItemPaymentCommonBinding(@NonNull HorizontalScrollViewWithListener rootView,
      @NonNull ImageView imgItemPaymentCommonCurrency,
      @NonNull LinearLayout layoutItemPaymentCommon,
      @NonNull HorizontalScrollViewWithListener scrollItemPaymentCommon,
      @NonNull TextView tvItemPaymentCommonAccountDelete,
      @NonNull TextView tvItemPaymentCommonAccountEdit,
      @NonNull TextView tvItemPaymentCommonCurrency, @NonNull TextView tvItemPaymentCommonHead,
      @NonNull TextView tvItemPaymentCommonName, @NonNull TextView tvItemPaymentCommonNumber) {
    this.rootView = rootView;
    this.imgItemPaymentCommonCurrency = imgItemPaymentCommonCurrency;
    this.layoutItemPaymentCommon = layoutItemPaymentCommon;
    this.scrollItemPaymentCommon = scrollItemPaymentCommon;
    this.tvItemPaymentCommonAccountDelete = tvItemPaymentCommonAccountDelete;
    this.tvItemPaymentCommonAccountEdit = tvItemPaymentCommonAccountEdit;
    this.tvItemPaymentCommonCurrency = tvItemPaymentCommonCurrency;
    this.tvItemPaymentCommonHead = tvItemPaymentCommonHead;
    this.tvItemPaymentCommonName = tvItemPaymentCommonName;
    this.tvItemPaymentCommonNumber = tvItemPaymentCommonNumber;
  }

  @Override
  @NonNull
  public HorizontalScrollViewWithListener getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // and nothing is attached, so use the three-argument overload when the row's container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can build the root's layout params, and attachment is
    // left false so that inflate returns the root itself, which bind needs. Adding to the parent
    // happens separately below, so a true attachToParent requires a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_payment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id still
    // names the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.img_item_payment_common_currency;
      ImageView imgItemPaymentCommonCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPaymentCommonCurrency == null) {
        break missingId;
      }

      id = R.id.layout_item_payment_common;
      LinearLayout layoutItemPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPaymentCommon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and no ID is recorded for this step. A root of
      // another type therefore fails here with ClassCastException instead of the missing-view
      // exception.
      HorizontalScrollViewWithListener scrollItemPaymentCommon = (HorizontalScrollViewWithListener) rootView;

      id = R.id.tv_item_payment_common_account_delete;
      TextView tvItemPaymentCommonAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonAccountDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_common_account_edit;
      TextView tvItemPaymentCommonAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonAccountEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_common_currency;
      TextView tvItemPaymentCommonCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_common_head;
      TextView tvItemPaymentCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonHead == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_common_name;
      TextView tvItemPaymentCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonName == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_common_number;
      TextView tvItemPaymentCommonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonNumber == null) {
        break missingId;
      }

      return new ItemPaymentCommonBinding((HorizontalScrollViewWithListener) rootView,
          imgItemPaymentCommonCurrency, layoutItemPaymentCommon, scrollItemPaymentCommon,
          tvItemPaymentCommonAccountDelete, tvItemPaymentCommonAccountEdit,
          tvItemPaymentCommonCurrency, tvItemPaymentCommonHead, tvItemPaymentCommonName,
          tvItemPaymentCommonNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so if only the number
    // view is missing, the message ends in id/tv_item_payment_common_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
