/*
 * Binds the tab_payment_label layout, a RelativeLayout root with one TextView, to typed fields.
 * inflate builds the tree and bind finds the TextView by ID, throwing NullPointerException with
 * its resource name if it is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class TabPaymentLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabPaymentLabelName;

  private TabPaymentLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabPaymentLabelName) {
    this.rootView = rootView;
    this.tvTabPaymentLabelName = tvTabPaymentLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPaymentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPaymentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind; parent, if given, only lends
    // layout params, and attachToParent then needs it non-null for addView.
    View root = inflater.inflate(R.layout.tab_payment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPaymentLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_payment_label_name;
      // The search covers rootView's descendants but not rootView itself, so the root cannot stand
      // in for this TextView.
      TextView tvTabPaymentLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPaymentLabelName == null) {
        break missingId;
      }

      return new TabPaymentLabelBinding((RelativeLayout) rootView, tvTabPaymentLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
