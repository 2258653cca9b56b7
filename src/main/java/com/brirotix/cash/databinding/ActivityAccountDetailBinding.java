/*
 * Binds the activity_account_detail layout, whose ScrollView root holds four included sub-layouts
 * and two LinearLayouts. For each include, bind finds the include's root view by its ID and hands
 * it to that sub-layout's own binding class, so the result exposes nested bindings rather than raw
 * views. Lookups run in a fixed order and stop at the first missing view, which is reported by its
 * resource name. An instance is built only when all six are found.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each include field is a full binding of its sub-layout, built by that class's bind from the
   * view found under the include's ID.
   */
  @NonNull
  public final LayoutAccountDetailGlobalBinding includeActivityAccountDetailGlobal;

  @NonNull
  public final LayoutAccountDetailIbanBinding includeActivityAccountDetailIban;

  @NonNull
  public final LayoutAccountDetailUsdBinding includeActivityAccountDetailUsd;

  @NonNull
  public final LayoutAccountDetailWalletBinding includeActivityAccountDetailWallet;

  @NonNull
  public final LinearLayout layoutActivityAccountDetailGlobal;

  @NonNull
  public final LinearLayout layoutActivityAccountDetailUsd;

  private ActivityAccountDetailBinding(@NonNull ScrollView rootView,
      @NonNull LayoutAccountDetailGlobalBinding includeActivityAccountDetailGlobal,
      @NonNull LayoutAccountDetailIbanBinding includeActivityAccountDetailIban,
      @NonNull LayoutAccountDetailUsdBinding includeActivityAccountDetailUsd,
      @NonNull LayoutAccountDetailWalletBinding includeActivityAccountDetailWallet,
      @NonNull LinearLayout layoutActivityAccountDetailGlobal,
      @NonNull LinearLayout layoutActivityAccountDetailUsd) {
    this.rootView = rootView;
    this.includeActivityAccountDetailGlobal = includeActivityAccountDetailGlobal;
    this.includeActivityAccountDetailIban = includeActivityAccountDetailIban;
    this.includeActivityAccountDetailUsd = includeActivityAccountDetailUsd;
    this.includeActivityAccountDetailWallet = includeActivityAccountDetailWallet;
    this.layoutActivityAccountDetailGlobal = layoutActivityAccountDetailGlobal;
    this.layoutActivityAccountDetailUsd = layoutActivityAccountDetailUsd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; any
    // attaching is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each ID before its search, so a break leaves the failing one in id. For example,
    // if the global, IBAN and USD includes are found but the wallet include is not, the message
    // names include_activity_account_detail_wallet and the three nested bindings already made are
    // dropped.
    missingId: {
      id = R.id.include_activity_account_detail_global;
      View includeActivityAccountDetailGlobal = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailGlobal == null) {
        break missingId;
      }
      // The nested binding is created right after its include is found and before the next lookup,
      // so its bind runs on the include's root view within the same fixed order.
      LayoutAccountDetailGlobalBinding binding_includeActivityAccountDetailGlobal = LayoutAccountDetailGlobalBinding.bind(includeActivityAccountDetailGlobal);

      id = R.id.include_activity_account_detail_iban;
      View includeActivityAccountDetailIban = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailIban == null) {
        break missingId;
      }
      LayoutAccountDetailIbanBinding binding_includeActivityAccountDetailIban = LayoutAccountDetailIbanBinding.bind(includeActivityAccountDetailIban);

      id = R.id.include_activity_account_detail_usd;
      View includeActivityAccountDetailUsd = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailUsd == null) {
        break missingId;
      }
      LayoutAccountDetailUsdBinding binding_includeActivityAccountDetailUsd = LayoutAccountDetailUsdBinding.bind(includeActivityAccountDetailUsd);

      id = R.id.include_activity_account_detail_wallet;
      View includeActivityAccountDetailWallet = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailWallet == null) {
        break missingId;
      }
      LayoutAccountDetailWalletBinding binding_includeActivityAccountDetailWallet = LayoutAccountDetailWalletBinding.bind(includeActivityAccountDetailWallet);

      // The LinearLayouts are searched only after all four includes have been bound.
      id = R.id.layout_activity_account_detail_global;
      LinearLayout layoutActivityAccountDetailGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountDetailGlobal == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_detail_usd;
      LinearLayout layoutActivityAccountDetailUsd = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountDetailUsd == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException if bind is given a view of another
      // type.
      return new ActivityAccountDetailBinding((ScrollView) rootView,
          binding_includeActivityAccountDetailGlobal, binding_includeActivityAccountDetailIban,
          binding_includeActivityAccountDetailUsd, binding_includeActivityAccountDetailWallet,
          layoutActivityAccountDetailGlobal, layoutActivityAccountDetailUsd);
    }
    // id always holds the ID of the lookup that failed, as every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
