/*
 * Holds typed references to the amount, country and fee TextViews of item_global_fast_rule_value.
 * inflate produces the view tree and hands it to bind. bind searches for those three views below
 * the root LinearLayout in a fixed order, then either builds the binding or throws for the first
 * one that is absent. getRoot returns that LinearLayout for a caller to place or display.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemGlobalFastRuleValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueAmount;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueCountry;

  @NonNull
  public final TextView tvItemGlobalFastRuleValueFee;

  private ItemGlobalFastRuleValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemGlobalFastRuleValueAmount,
      @NonNull TextView tvItemGlobalFastRuleValueCountry,
      @NonNull TextView tvItemGlobalFastRuleValueFee) {
    this.rootView = rootView;
    this.tvItemGlobalFastRuleValueAmount = tvItemGlobalFastRuleValueAmount;
    this.tvItemGlobalFastRuleValueCountry = tvItemGlobalFastRuleValueCountry;
    this.tvItemGlobalFastRuleValueFee = tvItemGlobalFastRuleValueFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching. The returned root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_fast_rule_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastRuleValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the shared error
    // path, so no lookup after the first missing view runs. For example, if the country view is
    // absent, the fee lookup never happens and id stays at tv_item_global_fast_rule_value_country.
    missingId: {
      id = R.id.tv_item_global_fast_rule_value_amount;
      TextView tvItemGlobalFastRuleValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_value_country;
      TextView tvItemGlobalFastRuleValueCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_value_fee;
      TextView tvItemGlobalFastRuleValueFee = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleValueFee == null) {
        break missingId;
      }

      return new ItemGlobalFastRuleValueBinding((LinearLayout) rootView,
          tvItemGlobalFastRuleValueAmount, tvItemGlobalFastRuleValueCountry,
          tvItemGlobalFastRuleValueFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on both the result and every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
