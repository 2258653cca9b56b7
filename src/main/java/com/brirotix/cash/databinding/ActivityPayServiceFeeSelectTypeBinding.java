/*
 * Inflates or wraps the activity_pay_service_fee_select_type layout. It exposes two LinearLayout
 * containers and an amount TextView under a ScrollView root. Callers get an instance only through
 * inflate or bind, and bind checks that all three children exist before building it. The fields
 * are final and non-null, so a caller can attach click listeners to both containers right away.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * 服务费支付-选择支付方式
 */
public final class ActivityPayServiceFeeSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutActivityPayServiceFeeSelectTypeUnion;

  @NonNull
  public final LinearLayout layoutActivityPayServiceFeeSelectTypeWeChat;

  @NonNull
  public final TextView tvActivityPayServiceFeeSelectTypeAmount;

  /**
   * Reached only from bind, after the three lookups succeeded, so none of the stored references is
   * null.
   */
  private ActivityPayServiceFeeSelectTypeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutActivityPayServiceFeeSelectTypeUnion,
      @NonNull LinearLayout layoutActivityPayServiceFeeSelectTypeWeChat,
      @NonNull TextView tvActivityPayServiceFeeSelectTypeAmount) {
    this.rootView = rootView;
    this.layoutActivityPayServiceFeeSelectTypeUnion = layoutActivityPayServiceFeeSelectTypeUnion;
    this.layoutActivityPayServiceFeeSelectTypeWeChat = layoutActivityPayServiceFeeSelectTypeWeChat;
    this.tvActivityPayServiceFeeSelectTypeAmount = tvActivityPayServiceFeeSelectTypeAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayServiceFeeSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters while the layout is inflated. Adding the root to
   * parent happens here, and only if attachToParent is true, so a null parent with true throws.
   */
  @NonNull
  public static ActivityPayServiceFeeSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_service_fee_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayServiceFeeSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order union, we_chat, amount. The first one that fails breaks out with id
    // set to it, and the rest are not tried.
    missingId: {
      id = R.id.layout_activity_pay_service_fee_select_type_union;
      LinearLayout layoutActivityPayServiceFeeSelectTypeUnion = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPayServiceFeeSelectTypeUnion == null) {
        break missingId;
      }

      id = R.id.layout_activity_pay_service_fee_select_type_we_chat;
      LinearLayout layoutActivityPayServiceFeeSelectTypeWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPayServiceFeeSelectTypeWeChat == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_select_type_amount;
      TextView tvActivityPayServiceFeeSelectTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeeSelectTypeAmount == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityPayServiceFeeSelectTypeBinding((ScrollView) rootView,
          layoutActivityPayServiceFeeSelectTypeUnion, layoutActivityPayServiceFeeSelectTypeWeChat,
          tvActivityPayServiceFeeSelectTypeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
