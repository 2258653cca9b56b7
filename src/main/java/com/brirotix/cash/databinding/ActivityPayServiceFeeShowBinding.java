/*
 * Inflates or wraps the activity_pay_service_fee_show layout, holding a button and an
 * XScrollListView under a ScrollView root. bind looks both up by id and throws with the missing
 * id's resource name if either is absent, so a returned binding has both views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XScrollListView;

/**
 * 服务费单
 */
public final class ActivityPayServiceFeeShowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityPayServiceFeeShowPay;

  /**
   * Declared as the XScrollListView type, so the layout's view with this id must be an
   * XScrollListView or a subclass for the typed field to hold it.
   */
  @NonNull
  public final XScrollListView listActivityListContainer;

  private ActivityPayServiceFeeShowBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPayServiceFeeShowPay,
      @NonNull XScrollListView listActivityListContainer) {
    this.rootView = rootView;
    this.btnActivityPayServiceFeeShowPay = btnActivityPayServiceFeeShowPay;
    this.listActivityListContainer = listActivityListContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayServiceFeeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent only if attachToParent is true. bind runs on
   * the root in both cases.
   */
  @NonNull
  public static ActivityPayServiceFeeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_service_fee_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayServiceFeeShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activity_pay_service_fee_show_pay;
      AppCompatButton btnActivityPayServiceFeeShowPay = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPayServiceFeeShowPay == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      XScrollListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new ActivityPayServiceFeeShowBinding((ScrollView) rootView, btnActivityPayServiceFeeShowPay,
          listActivityListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
