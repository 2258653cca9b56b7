/*
 * Binds the item_mastercard_common layout, whose root is a HorizontalScrollViewWithListener, to
 * typed references for that root, one ImageView, one LinearLayout and five TextViews. Either
 * inflate overload inflates the layout and hands its root to bind, and bind can also be called
 * directly on an existing view. bind resolves seven children by id and takes the scroll view from
 * the root itself. It returns an instance whose fields are all non-null, or throws, naming the
 * first id it could not find.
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

public final class ItemMastercardCommonBinding implements ViewBinding {
  /**
   * Same object as scrollItemPaymentCommon: both hold the root view passed to bind.
   */
  @NonNull
  private final HorizontalScrollViewWithListener rootView;

  @NonNull
  public final ImageView imgItemPaymentCommonCurrency;

  @NonNull
  public final LinearLayout layoutItemPaymentCommon;

  /**
   * Not looked up by id; bind assigns the root view here, so this field equals getRoot() and calls
   * through either reference act on the same view.
   */
  @NonNull
  public final HorizontalScrollViewWithListener scrollItemPaymentCommon;

  @NonNull
  public final TextView tvItemPaymentCommonAccountDelete;

  @NonNull
  public final TextView tvItemPaymentCommonCurrency;

  @NonNull
  public final TextView tvItemPaymentCommonHead;

  @NonNull
  public final TextView tvItemPaymentCommonName;

  @NonNull
  public final TextView tvItemPaymentCommonNumber;

  private ItemMastercardCommonBinding(@NonNull HorizontalScrollViewWithListener rootView,
      @NonNull ImageView imgItemPaymentCommonCurrency,
      @NonNull LinearLayout layoutItemPaymentCommon,
      @NonNull HorizontalScrollViewWithListener scrollItemPaymentCommon,
      @NonNull TextView tvItemPaymentCommonAccountDelete,
      @NonNull TextView tvItemPaymentCommonCurrency, @NonNull TextView tvItemPaymentCommonHead,
      @NonNull TextView tvItemPaymentCommonName, @NonNull TextView tvItemPaymentCommonNumber) {
    this.rootView = rootView;
    this.imgItemPaymentCommonCurrency = imgItemPaymentCommonCurrency;
    this.layoutItemPaymentCommon = layoutItemPaymentCommon;
    this.scrollItemPaymentCommon = scrollItemPaymentCommon;
    this.tvItemPaymentCommonAccountDelete = tvItemPaymentCommonAccountDelete;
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
  public static ItemMastercardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMastercardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the scroll-view root; if the parent were
    // returned instead, the root casts in bind would fail unless parent had the same type. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_mastercard_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMastercardCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; a missing view breaks out with id set to that view's id, and
    // only the first missing view is reported.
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

      // The root is cast here, between lookups, without recording an id, so a root of the wrong
      // type throws ClassCastException before the remaining five views are checked; id keeps the
      // value of layout_item_payment_common but is not read for this step.
      HorizontalScrollViewWithListener scrollItemPaymentCommon = (HorizontalScrollViewWithListener) rootView;

      id = R.id.tv_item_payment_common_account_delete;
      TextView tvItemPaymentCommonAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentCommonAccountDelete == null) {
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

      // The root is passed twice, as rootView and as scrollItemPaymentCommon; this second cast
      // cannot fail, because the same cast already succeeded above.
      return new ItemMastercardCommonBinding((HorizontalScrollViewWithListener) rootView,
          imgItemPaymentCommonCurrency, layoutItemPaymentCommon, scrollItemPaymentCommon,
          tvItemPaymentCommonAccountDelete, tvItemPaymentCommonCurrency, tvItemPaymentCommonHead,
          tvItemPaymentCommonName, tvItemPaymentCommonNumber);
    }
    // id is the one whose lookup returned null; for example, a missing tv_item_payment_common_head
    // gives a message ending with com.brirotix.cash:id/tv_item_payment_common_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
