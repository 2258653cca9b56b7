/*
 * Binds the fragment_payment layout into typed references to its eleven child views: a
 * CircleImageView from the app's own view package, seven LinearLayouts, a RecyclerView and two
 * TextViews. inflate builds the layout under an optional parent and passes the root to bind. bind
 * checks the ids one by one in the order below and throws for the first missing one. A returned
 * instance therefore has every field non-null and typed as declared.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.CircleImageView;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from com.brirotix.cash.ui.views, so the view with this id must be that
   * class or a subclass; any other view type there makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgTransferGlobalCountry;

  @NonNull
  public final LinearLayout layoutFragmentPaymentCard;

  @NonNull
  public final LinearLayout layoutFragmentPaymentCommon;

  @NonNull
  public final LinearLayout layoutFragmentPaymentSwift;

  @NonNull
  public final LinearLayout layoutTransferGlobal;

  /**
   * The RecyclerView is only bound here; giving it an adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView listFragmentPaymentCommon;

  @NonNull
  public final TextView tvFragmentPaymentCommonNo;

  /**
   * Typed LinearLayout, as are tvFragmentPaymentFunction and tvFragmentPaymentGlobalFast, so
   * callers get LinearLayout methods on them and the layout must put a LinearLayout or subclass at
   * these ids.
   */
  @NonNull
  public final LinearLayout tvFragmentPaymentContact;

  @NonNull
  public final LinearLayout tvFragmentPaymentFunction;

  @NonNull
  public final LinearLayout tvFragmentPaymentGlobalFast;

  @NonNull
  public final TextView tvTransferGlobalName;

  /**
   * Parameters are positional and match the call at the end of bind; swapping two views of the
   * same type there would still compile but bind them to the wrong fields.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgTransferGlobalCountry,
      @NonNull LinearLayout layoutFragmentPaymentCard,
      @NonNull LinearLayout layoutFragmentPaymentCommon,
      @NonNull LinearLayout layoutFragmentPaymentSwift, @NonNull LinearLayout layoutTransferGlobal,
      @NonNull RecyclerView listFragmentPaymentCommon,
      @NonNull TextView tvFragmentPaymentCommonNo, @NonNull LinearLayout tvFragmentPaymentContact,
      @NonNull LinearLayout tvFragmentPaymentFunction,
      @NonNull LinearLayout tvFragmentPaymentGlobalFast, @NonNull TextView tvTransferGlobalName) {
    this.rootView = rootView;
    this.imgTransferGlobalCountry = imgTransferGlobalCountry;
    this.layoutFragmentPaymentCard = layoutFragmentPaymentCard;
    this.layoutFragmentPaymentCommon = layoutFragmentPaymentCommon;
    this.layoutFragmentPaymentSwift = layoutFragmentPaymentSwift;
    this.layoutTransferGlobal = layoutTransferGlobal;
    this.listFragmentPaymentCommon = listFragmentPaymentCommon;
    this.tvFragmentPaymentCommonNo = tvFragmentPaymentCommonNo;
    this.tvFragmentPaymentContact = tvFragmentPaymentContact;
    this.tvFragmentPaymentFunction = tvFragmentPaymentFunction;
    this.tvFragmentPaymentGlobalFast = tvFragmentPaymentGlobalFast;
    this.tvTransferGlobalName = tvTransferGlobalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RelativeLayout that bind casts to.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow this order, so with several ids absent the message names the first in the
      // list: a layout missing both the swift layout and tv_transfer_global_name reports
      // layout_fragment_payment_swift.
      id = R.id.img_transfer_global_country;
      CircleImageView imgTransferGlobalCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferGlobalCountry == null) {
        break missingId;
      }

      id = R.id.layout_fragment_payment_card;
      LinearLayout layoutFragmentPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentCard == null) {
        break missingId;
      }

      id = R.id.layout_fragment_payment_common;
      LinearLayout layoutFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.layout_fragment_payment_swift;
      LinearLayout layoutFragmentPaymentSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentSwift == null) {
        break missingId;
      }

      id = R.id.layout_transfer_global;
      LinearLayout layoutTransferGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferGlobal == null) {
        break missingId;
      }

      id = R.id.list_fragment_payment_common;
      RecyclerView listFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.tv_fragment_payment_common_no;
      TextView tvFragmentPaymentCommonNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPaymentCommonNo == null) {
        break missingId;
      }

      id = R.id.tv_fragment_payment_contact;
      LinearLayout tvFragmentPaymentContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPaymentContact == null) {
        break missingId;
      }

      id = R.id.tv_fragment_payment_function;
      LinearLayout tvFragmentPaymentFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPaymentFunction == null) {
        break missingId;
      }

      id = R.id.tv_fragment_payment_global_fast;
      LinearLayout tvFragmentPaymentGlobalFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPaymentGlobalFast == null) {
        break missingId;
      }

      id = R.id.tv_transfer_global_name;
      TextView tvTransferGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferGlobalName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentPaymentBinding((RelativeLayout) rootView, imgTransferGlobalCountry,
          layoutFragmentPaymentCard, layoutFragmentPaymentCommon, layoutFragmentPaymentSwift,
          layoutTransferGlobal, listFragmentPaymentCommon, tvFragmentPaymentCommonNo,
          tvFragmentPaymentContact, tvFragmentPaymentFunction, tvFragmentPaymentGlobalFast,
          tvTransferGlobalName);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
