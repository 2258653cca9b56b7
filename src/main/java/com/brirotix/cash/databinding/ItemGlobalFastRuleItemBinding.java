/*
 * Binds item_global_fast_rule_item to a container LinearLayout and two TextViews found below the
 * root LinearLayout. inflate builds the view tree and calls bind, which looks up the three views
 * in a fixed order and returns a holder. The holder's final fields keep those references for the
 * life of the binding. A failed lookup stops at the first missing ID and raises a
 * NullPointerException naming it.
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

public final class ItemGlobalFastRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemGlobalFastRuleItemContain;

  @NonNull
  public final TextView tvItemGlobalFastRuleItemName;

  @NonNull
  public final TextView tvItemGlobalFastRuleName;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked against null.
   */
  private ItemGlobalFastRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemGlobalFastRuleItemContain,
      @NonNull TextView tvItemGlobalFastRuleItemName, @NonNull TextView tvItemGlobalFastRuleName) {
    this.rootView = rootView;
    this.layoutItemGlobalFastRuleItemContain = layoutItemGlobalFastRuleItemContain;
    this.tvItemGlobalFastRuleItemName = tvItemGlobalFastRuleItemName;
    this.tvItemGlobalFastRuleName = tvItemGlobalFastRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_fast_rule_item, parent, false);
    if (attachToParent) {
      // The root is added only after inflation because the inflater was told not to attach it.
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastRuleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_item_global_fast_rule_item_contain;
      LinearLayout layoutItemGlobalFastRuleItemContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemGlobalFastRuleItemContain == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_item_name;
      TextView tvItemGlobalFastRuleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_rule_name;
      TextView tvItemGlobalFastRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastRuleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ItemGlobalFastRuleItemBinding((LinearLayout) rootView,
          layoutItemGlobalFastRuleItemContain, tvItemGlobalFastRuleItemName, tvItemGlobalFastRuleName);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
