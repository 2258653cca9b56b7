/*
 * Holds typed references to the views of the fragment_service_fee layout: a LinearLayout and seven
 * text views under a ScrollView root. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. bind resolves the eight ids one at a
 * time and either returns a binding with all of them or throws, so code using the fields needs no
 * null checks.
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

public final class FragmentServiceFeeBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned unchanged by getRoot; its type comes from the
   * cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutFragmentServiceFeeBack;

  @NonNull
  public final TextView tvFragmentServiceFeeEurIn;

  @NonNull
  public final TextView tvFragmentServiceFeeEurOut;

  @NonNull
  public final TextView tvFragmentServiceFeeMonthFee;

  @NonNull
  public final TextView tvFragmentServiceFeeOpen;

  @NonNull
  public final TextView tvFragmentServiceFeeTransferIn;

  @NonNull
  public final TextView tvFragmentServiceFeeTransferOut;

  @NonNull
  public final TextView tvFragmentServiceFeeType;

  private FragmentServiceFeeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutFragmentServiceFeeBack,
      @NonNull TextView tvFragmentServiceFeeEurIn, @NonNull TextView tvFragmentServiceFeeEurOut,
      @NonNull TextView tvFragmentServiceFeeMonthFee, @NonNull TextView tvFragmentServiceFeeOpen,
      @NonNull TextView tvFragmentServiceFeeTransferIn,
      @NonNull TextView tvFragmentServiceFeeTransferOut,
      @NonNull TextView tvFragmentServiceFeeType) {
    this.rootView = rootView;
    this.layoutFragmentServiceFeeBack = layoutFragmentServiceFeeBack;
    this.tvFragmentServiceFeeEurIn = tvFragmentServiceFeeEurIn;
    this.tvFragmentServiceFeeEurOut = tvFragmentServiceFeeEurOut;
    this.tvFragmentServiceFeeMonthFee = tvFragmentServiceFeeMonthFee;
    this.tvFragmentServiceFeeOpen = tvFragmentServiceFeeOpen;
    this.tvFragmentServiceFeeTransferIn = tvFragmentServiceFeeTransferIn;
    this.tvFragmentServiceFeeTransferOut = tvFragmentServiceFeeTransferOut;
    this.tvFragmentServiceFeeType = tvFragmentServiceFeeType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the new root rather than the
    // parent, which is what bind needs; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.fragment_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFeeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first view not
    // found.
    int id;
    missingId: {
      id = R.id.layout_fragment_service_fee_back;
      // findChildViewById returns null when no view beneath the root carries the id; a view of
      // another type under that id fails instead with ClassCastException on assignment.
      LinearLayout layoutFragmentServiceFeeBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentServiceFeeBack == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_eur_in;
      TextView tvFragmentServiceFeeEurIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeEurIn == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_eur_out;
      TextView tvFragmentServiceFeeEurOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeEurOut == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_month_fee;
      TextView tvFragmentServiceFeeMonthFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeMonthFee == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_open;
      TextView tvFragmentServiceFeeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeOpen == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_transfer_in;
      TextView tvFragmentServiceFeeTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeTransferIn == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_transfer_out;
      TextView tvFragmentServiceFeeTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeTransferOut == null) {
        break missingId;
      }

      id = R.id.tv_fragment_service_fee_type;
      TextView tvFragmentServiceFeeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentServiceFeeType == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view error.
      return new FragmentServiceFeeBinding((ScrollView) rootView, layoutFragmentServiceFeeBack,
          tvFragmentServiceFeeEurIn, tvFragmentServiceFeeEurOut, tvFragmentServiceFeeMonthFee,
          tvFragmentServiceFeeOpen, tvFragmentServiceFeeTransferIn, tvFragmentServiceFeeTransferOut,
          tvFragmentServiceFeeType);
    }
    // For example, if only tv_fragment_service_fee_open is absent, the four earlier lookups pass,
    // id holds that id at the break, and the message ends with its resource name; the three
    // lookups after it are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
