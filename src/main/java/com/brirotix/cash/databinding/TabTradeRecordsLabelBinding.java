/*
 * Binds the tab_trade_records_label layout to typed fields: a RelativeLayout root with a
 * LinearLayout container and a TextView. inflate builds the tree and passes the root to bind,
 * which resolves the two children by ID in field order and throws with the first missing one's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class TabTradeRecordsLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTabTradeRecordsLabelContainer;

  @NonNull
  public final TextView tvTabTradeRecordsLabelName;

  private TabTradeRecordsLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTabTradeRecordsLabelContainer,
      @NonNull TextView tvTabTradeRecordsLabelName) {
    this.rootView = rootView;
    this.layoutTabTradeRecordsLabelContainer = layoutTabTradeRecordsLabelContainer;
    this.tvTabTradeRecordsLabelName = tvTabTradeRecordsLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTradeRecordsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTradeRecordsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, not parent.
    View root = inflater.inflate(R.layout.tab_trade_records_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTradeRecordsLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names this container's ID.
      id = R.id.layout_tab_trade_records_label_container;
      LinearLayout layoutTabTradeRecordsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabTradeRecordsLabelContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab_trade_records_label_name;
      TextView tvTabTradeRecordsLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTradeRecordsLabelName == null) {
        break missingId;
      }

      return new TabTradeRecordsLabelBinding((RelativeLayout) rootView,
          layoutTabTradeRecordsLabelContainer, tvTabTradeRecordsLabelName);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
