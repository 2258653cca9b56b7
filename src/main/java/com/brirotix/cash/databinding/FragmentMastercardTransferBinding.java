/*
 * Binds the fragment_mastercard_transfer layout into one holder of typed references: a
 * RelativeLayout root holding a LinearLayout, a RecyclerView and a TextView. inflate builds the
 * layout and passes its root to bind. bind checks the three child ids in order and throws for the
 * first one absent, so a returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentMastercardTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentPaymentCommon;

  @NonNull
  public final RecyclerView listFragmentPaymentCommon;

  @NonNull
  public final TextView tvFragmentPaymentFunction;

  private FragmentMastercardTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFragmentPaymentCommon,
      @NonNull RecyclerView listFragmentPaymentCommon,
      @NonNull TextView tvFragmentPaymentFunction) {
    this.rootView = rootView;
    this.layoutFragmentPaymentCommon = layoutFragmentPaymentCommon;
    this.listFragmentPaymentCommon = listFragmentPaymentCommon;
    this.tvFragmentPaymentFunction = tvFragmentPaymentFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMastercardTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMastercardTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind; a true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mastercard_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMastercardTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if this and later views are all missing, the error names
      // layout_fragment_payment_common.
      id = R.id.layout_fragment_payment_common;
      LinearLayout layoutFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.list_fragment_payment_common;
      RecyclerView listFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.tv_fragment_payment_function;
      TextView tvFragmentPaymentFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentPaymentFunction == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top element is some
      // other View type.
      return new FragmentMastercardTransferBinding((RelativeLayout) rootView,
          layoutFragmentPaymentCommon, listFragmentPaymentCommon, tvFragmentPaymentFunction);
    }
    // For example, a layout lacking only the RecyclerView ends with the message Missing required
    // view with ID: com.brirotix.cash:id/list_fragment_payment_common.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
