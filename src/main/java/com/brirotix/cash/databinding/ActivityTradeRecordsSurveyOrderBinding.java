/*
 * Binds the activity_trade_records_survey_order layout, rooted in a ScrollView, to two buttons, a
 * LinearLayout container, the custom XScrollListView and a TextView. The inflate overloads create
 * the tree and hand the root to bind. bind looks up the five children by id in field order and
 * builds the binding only when all are present. The list and amount ids share names with the
 * trade-records detail binding, but here the list is typed XScrollListView, so the view under that
 * id in this layout must be that class. Any missing child makes bind throw with that child's
 * resource name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XScrollListView;

public final class ActivityTradeRecordsSurveyOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityTradeRecordsSurveyOrderNext;

  @NonNull
  public final AppCompatButton btnTradeSurveyOrderRefund;

  @NonNull
  public final LinearLayout layoutActivityTradeRecordsDetailContainer;

  /**
   * Typed as the custom XScrollListView, and the assignment in bind checks this type, so a plain
   * ListView under the id would throw ClassCastException.
   */
  @NonNull
  public final XScrollListView listActivityTradeRecordsDetailContainer;

  @NonNull
  public final TextView tvActivityTradeRecordsDetailAmount;

  private ActivityTradeRecordsSurveyOrderBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityTradeRecordsSurveyOrderNext,
      @NonNull AppCompatButton btnTradeSurveyOrderRefund,
      @NonNull LinearLayout layoutActivityTradeRecordsDetailContainer,
      @NonNull XScrollListView listActivityTradeRecordsDetailContainer,
      @NonNull TextView tvActivityTradeRecordsDetailAmount) {
    this.rootView = rootView;
    this.btnActivityTradeRecordsSurveyOrderNext = btnActivityTradeRecordsSurveyOrderNext;
    this.btnTradeSurveyOrderRefund = btnTradeSurveyOrderRefund;
    this.layoutActivityTradeRecordsDetailContainer = layoutActivityTradeRecordsDetailContainer;
    this.listActivityTradeRecordsDetailContainer = listActivityTradeRecordsDetailContainer;
    this.tvActivityTradeRecordsDetailAmount = tvActivityTradeRecordsDetailAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeRecordsSurveyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeRecordsSurveyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params. Attaching happens via addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trade_records_survey_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeRecordsSurveyOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is next button, refund button, container, list, amount. A layout lacking both the
    // container and the list reports layout_activity_trade_records_detail_container.
    missingId: {
      id = R.id.btn_activity_trade_records_survey_order_next;
      AppCompatButton btnActivityTradeRecordsSurveyOrderNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityTradeRecordsSurveyOrderNext == null) {
        break missingId;
      }

      id = R.id.btn_trade_survey_order_refund;
      AppCompatButton btnTradeSurveyOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeSurveyOrderRefund == null) {
        break missingId;
      }

      id = R.id.layout_activity_trade_records_detail_container;
      LinearLayout layoutActivityTradeRecordsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityTradeRecordsDetailContainer == null) {
        break missingId;
      }

      id = R.id.list_activity_trade_records_detail_container;
      XScrollListView listActivityTradeRecordsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityTradeRecordsDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_trade_records_detail_amount;
      TextView tvActivityTradeRecordsDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTradeRecordsDetailAmount == null) {
        break missingId;
      }

      // Reached with all five views present; the root must be a ScrollView for this cast.
      return new ActivityTradeRecordsSurveyOrderBinding((ScrollView) rootView,
          btnActivityTradeRecordsSurveyOrderNext, btnTradeSurveyOrderRefund,
          layoutActivityTradeRecordsDetailContainer, listActivityTradeRecordsDetailContainer,
          tvActivityTradeRecordsDetailAmount);
    }
    // The failing id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
