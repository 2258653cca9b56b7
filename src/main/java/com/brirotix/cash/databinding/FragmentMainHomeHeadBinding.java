/*
 * Gives typed access to the views of the fragment_main_home_head layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds twelve descendant views by ID and passes them, with the root, to the private constructor,
 * so every instance holds all thirteen references. The object keeps no other state. If a view is
 * missing, bind throws rather than returning a partly filled binding.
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

/**
 * Instances come only from bind, because the constructor is private. The public fields are final
 * and set once, so a binding always reflects the view tree it was bound to.
 */
public final class FragmentMainHomeHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeRecords;

  @NonNull
  public final TextView tvFragmentMainHomeBalance;

  @NonNull
  public final TextView tvFragmentMainHomeEarn;

  @NonNull
  public final TextView tvFragmentMainHomeEarnHistogram;

  @NonNull
  public final TextView tvFragmentMainHomeEarnTitle;

  /**
   * Typed as a LinearLayout, not a TextView, so callers get a container here despite the tv
   * prefix. The payment and recharge fields below are LinearLayouts too.
   */
  @NonNull
  public final LinearLayout tvFragmentMainHomeExchange;

  @NonNull
  public final TextView tvFragmentMainHomeHistogramDefault;

  @NonNull
  public final TextView tvFragmentMainHomeMore;

  @NonNull
  public final TextView tvFragmentMainHomePay;

  @NonNull
  public final TextView tvFragmentMainHomePayHistogram;

  @NonNull
  public final LinearLayout tvFragmentMainHomePayment;

  @NonNull
  public final LinearLayout tvFragmentMainHomeRecharge;

  /**
   * Only stores references; bind has already done every null check before this runs.
   */
  private FragmentMainHomeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFragmentMainHomeRecords, @NonNull TextView tvFragmentMainHomeBalance,
      @NonNull TextView tvFragmentMainHomeEarn, @NonNull TextView tvFragmentMainHomeEarnHistogram,
      @NonNull TextView tvFragmentMainHomeEarnTitle, @NonNull LinearLayout tvFragmentMainHomeExchange,
      @NonNull TextView tvFragmentMainHomeHistogramDefault, @NonNull TextView tvFragmentMainHomeMore,
      @NonNull TextView tvFragmentMainHomePay, @NonNull TextView tvFragmentMainHomePayHistogram,
      @NonNull LinearLayout tvFragmentMainHomePayment,
      @NonNull LinearLayout tvFragmentMainHomeRecharge) {
    this.rootView = rootView;
    this.layoutFragmentMainHomeRecords = layoutFragmentMainHomeRecords;
    this.tvFragmentMainHomeBalance = tvFragmentMainHomeBalance;
    this.tvFragmentMainHomeEarn = tvFragmentMainHomeEarn;
    this.tvFragmentMainHomeEarnHistogram = tvFragmentMainHomeEarnHistogram;
    this.tvFragmentMainHomeEarnTitle = tvFragmentMainHomeEarnTitle;
    this.tvFragmentMainHomeExchange = tvFragmentMainHomeExchange;
    this.tvFragmentMainHomeHistogramDefault = tvFragmentMainHomeHistogramDefault;
    this.tvFragmentMainHomeMore = tvFragmentMainHomeMore;
    this.tvFragmentMainHomePay = tvFragmentMainHomePay;
    this.tvFragmentMainHomePayHistogram = tvFragmentMainHomePayHistogram;
    this.tvFragmentMainHomePayment = tvFragmentMainHomePayment;
    this.tvFragmentMainHomeRecharge = tvFragmentMainHomeRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no layout params from a container.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, while the parent still shapes the root's layout params. When attachToParent is true,
    // parent must be non-null because the root is added to it next.
    View root = inflater.inflate(R.layout.fragment_main_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it holds the ID of
    // the first view not found. Lookups run in field order, so if two views are missing the
    // earlier one is reported.
    int id;
    missingId: {
      id = R.id.layout_fragment_main_home_records;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches.
      LinearLayout layoutFragmentMainHomeRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeRecords == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_balance;
      TextView tvFragmentMainHomeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeBalance == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn;
      TextView tvFragmentMainHomeEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarn == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn_histogram;
      TextView tvFragmentMainHomeEarnHistogram = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarnHistogram == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn_title;
      TextView tvFragmentMainHomeEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_exchange;
      LinearLayout tvFragmentMainHomeExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_histogram_default;
      TextView tvFragmentMainHomeHistogramDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeHistogramDefault == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_more;
      TextView tvFragmentMainHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeMore == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_pay;
      TextView tvFragmentMainHomePay = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePay == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_pay_histogram;
      TextView tvFragmentMainHomePayHistogram = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePayHistogram == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_payment;
      LinearLayout tvFragmentMainHomePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePayment == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_recharge;
      LinearLayout tvFragmentMainHomeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeRecharge == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups passed.
      return new FragmentMainHomeHeadBinding((LinearLayout) rootView, layoutFragmentMainHomeRecords,
          tvFragmentMainHomeBalance, tvFragmentMainHomeEarn, tvFragmentMainHomeEarnHistogram,
          tvFragmentMainHomeEarnTitle, tvFragmentMainHomeExchange, tvFragmentMainHomeHistogramDefault,
          tvFragmentMainHomeMore, tvFragmentMainHomePay, tvFragmentMainHomePayHistogram,
          tvFragmentMainHomePayment, tvFragmentMainHomeRecharge);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form, so a missing balance text view yields a message naming
    // tv_fragment_main_home_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull contract on every field: a binding is never returned with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
