/*
 * Binds the activity_trade_records_detail layout to a ListView and a TextView under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind finds the list first and the text view
 * second, and throws naming the first absent id instead of returning a partial binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityTradeRecordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id name as the list field in the survey-order binding, where the view is typed
   * XScrollListView. Each binding searches only the tree it is given, so the two do not conflict.
   */
  @NonNull
  public final ListView listActivityTradeRecordsDetailContainer;

  @NonNull
  public final TextView tvActivityTradeRecordsDetailAmount;

  private ActivityTradeRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listActivityTradeRecordsDetailContainer,
      @NonNull TextView tvActivityTradeRecordsDetailAmount) {
    this.rootView = rootView;
    this.listActivityTradeRecordsDetailContainer = listActivityTradeRecordsDetailContainer;
    this.tvActivityTradeRecordsDetailAmount = tvActivityTradeRecordsDetailAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params during inflation. Attachment is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trade_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeRecordsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The list is searched first, so when both views are absent the error names
    // list_activity_trade_records_detail_container.
    missingId: {
      id = R.id.list_activity_trade_records_detail_container;
      ListView listActivityTradeRecordsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityTradeRecordsDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_trade_records_detail_amount;
      TextView tvActivityTradeRecordsDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTradeRecordsDetailAmount == null) {
        break missingId;
      }

      // Both views exist at this point; the root must be a LinearLayout.
      return new ActivityTradeRecordsDetailBinding((LinearLayout) rootView,
          listActivityTradeRecordsDetailContainer, tvActivityTradeRecordsDetailAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
