/*
 * Binds activity_service_fee_list, a LinearLayout root with an XScrollListView and two TextViews.
 * bind looks up the list first, then the two titles, and builds the binding only when all three
 * exist. The first id found missing is turned into its resource name for the NullPointerException
 * message.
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
import com.brirotix.cash.ui.views.XScrollListView;

public final class ActivityServiceFeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XScrollListView, so the view under list_activity_list_container must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XScrollListView listActivityListContainer;

  @NonNull
  public final TextView tvItemCardRuleTitle;

  @NonNull
  public final TextView tvItemTitle;

  private ActivityServiceFeeListBinding(@NonNull LinearLayout rootView,
      @NonNull XScrollListView listActivityListContainer,
      @NonNull TextView tvItemCardRuleTitle, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.listActivityListContainer = listActivityListContainer;
    this.tvItemCardRuleTitle = tvItemCardRuleTitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceFeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceFeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when requested; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_service_fee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceFeeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides what is reported: if both title TextViews were missing, the error names
    // tv_item_card_rule_title, since the search stops at the first null.
    missingId: {
      id = R.id.list_activity_list_container;
      XScrollListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_card_rule_title;
      TextView tvItemCardRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ActivityServiceFeeListBinding((LinearLayout) rootView, listActivityListContainer,
          tvItemCardRuleTitle, tvItemTitle);
    }
    // id still holds the id whose lookup failed, because every lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
