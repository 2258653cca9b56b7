/*
 * Binds the views of the item_trade_detail_refund layout to typed fields, with every path going
 * through bind. Both inflate overloads inflate the layout without attaching it, optionally add the
 * root to the parent, then pass that root to bind. bind looks up the four required children by ID.
 * If any is absent, it throws a NullPointerException naming the first absent ID, so no binding is
 * ever built with a partly filled set of fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemTradeDetailRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTradeRecordsDetailRefund;

  @NonNull
  public final ImageView imgTradeDetailRefundCode;

  @NonNull
  public final LinearLayout layoutUnionPayReturnCode;

  @NonNull
  public final TextView tvTradeDetailRefundCode;

  private ItemTradeDetailRefundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTradeRecordsDetailRefund,
      @NonNull ImageView imgTradeDetailRefundCode,
      @NonNull LinearLayout layoutUnionPayReturnCode,
      @NonNull TextView tvTradeDetailRefundCode) {
    this.rootView = rootView;
    this.btnTradeRecordsDetailRefund = btnTradeRecordsDetailRefund;
    this.imgTradeDetailRefundCode = imgTradeDetailRefundCode;
    this.layoutUnionPayReturnCode = layoutUnionPayReturnCode;
    this.tvTradeDetailRefundCode = tvTradeDetailRefundCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeDetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container to resolve its layout params against and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeDetailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // always left to addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_trade_detail_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeDetailRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the ID of the view that was
      // not found. The lookups run in field order, so if several views are missing, only the first
      // is reported.
      id = R.id.btn_trade_records_detail_refund;
      AppCompatButton btnTradeRecordsDetailRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeRecordsDetailRefund == null) {
        break missingId;
      }

      id = R.id.img_trade_detail_refund_code;
      ImageView imgTradeDetailRefundCode = ViewBindings.findChildViewById(rootView, id);
      if (imgTradeDetailRefundCode == null) {
        break missingId;
      }

      id = R.id.layout_union_pay_return_code;
      LinearLayout layoutUnionPayReturnCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionPayReturnCode == null) {
        break missingId;
      }

      id = R.id.tv_trade_detail_refund_code;
      TextView tvTradeDetailRefundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDetailRefundCode == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new ItemTradeDetailRefundBinding((LinearLayout) rootView,
          btnTradeRecordsDetailRefund, imgTradeDetailRefundCode, layoutUnionPayReturnCode,
          tvTradeDetailRefundCode);
    }
    // Reached only through a break. For example, a missing button gives "Missing required view
    // with ID: com.brirotix.cash:id/btn_trade_records_detail_refund".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
