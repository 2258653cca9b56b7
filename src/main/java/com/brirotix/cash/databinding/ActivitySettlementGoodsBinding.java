/*
 * Binds the activity_settlement_goods layout: a ScrollView root holding a button and a
 * LinearLayout, both required. inflate produces the tree and passes it to bind. bind finds the two
 * views in order and then either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySettlementGoodsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivitySettlementGoodsSure;

  /**
   * Non-null once bound; this class adds no children to it, so whatever it holds comes from the
   * layout or the caller.
   */
  @NonNull
  public final LinearLayout layoutActivitySettlementGoodsContain;

  private ActivitySettlementGoodsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivitySettlementGoodsSure,
      @NonNull LinearLayout layoutActivitySettlementGoodsContain) {
    this.rootView = rootView;
    this.btnActivitySettlementGoodsSure = btnActivitySettlementGoodsSure;
    this.layoutActivitySettlementGoodsContain = layoutActivitySettlementGoodsContain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned root is the ScrollView itself; if
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivitySettlementGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups search only below rootView; the button is checked first, so if both views are absent
    // the error names the button's id.
    missingId: {
      id = R.id.btn_activity_settlement_goods_sure;
      AppCompatButton btnActivitySettlementGoodsSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementGoodsSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_settlement_goods_contain;
      LinearLayout layoutActivitySettlementGoodsContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettlementGoodsContain == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a wrong root type surfaces
      // here as a ClassCastException.
      return new ActivitySettlementGoodsBinding((ScrollView) rootView, btnActivitySettlementGoodsSure,
          layoutActivitySettlementGoodsContain);
    }
    // Only reached with id set to the lookup that failed, which getResourceName expands to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
