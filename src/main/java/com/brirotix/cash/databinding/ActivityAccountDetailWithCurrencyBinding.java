/*
 * Binds the activity_account_detail_with_currency layout: a ScrollView root holding the included
 * IBAN and wallet sub-layouts and a notice TextView. bind resolves the two includes first,
 * wrapping each found view in its own binding class, and then the TextView. It throws naming the
 * first ID it cannot find. The inflate methods only produce the view tree and pass it to bind.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAccountDetailWithCurrencyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses the same include ID and binding type as the matching field in
   * ActivityAccountDetailBinding, so both screens bind this sub-layout the same way.
   */
  @NonNull
  public final LayoutAccountDetailIbanBinding includeActivityAccountDetailIban;

  @NonNull
  public final LayoutAccountDetailWalletBinding includeActivityAccountDetailWallet;

  @NonNull
  public final TextView tvActivityAccountDetailWithCurrencyNotice;

  private ActivityAccountDetailWithCurrencyBinding(@NonNull ScrollView rootView,
      @NonNull LayoutAccountDetailIbanBinding includeActivityAccountDetailIban,
      @NonNull LayoutAccountDetailWalletBinding includeActivityAccountDetailWallet,
      @NonNull TextView tvActivityAccountDetailWithCurrencyNotice) {
    this.rootView = rootView;
    this.includeActivityAccountDetailIban = includeActivityAccountDetailIban;
    this.includeActivityAccountDetailWallet = includeActivityAccountDetailWallet;
    this.tvActivityAccountDetailWithCurrencyNotice = tvActivityAccountDetailWithCurrencyNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailWithCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailWithCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_detail_with_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailWithCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search, so a break leaves the missing one there. With
    // both includes present but the notice absent, the message names
    // tv_activity_account_detail_with_currency_notice, and the two nested bindings already built
    // are discarded.
    missingId: {
      id = R.id.include_activity_account_detail_iban;
      View includeActivityAccountDetailIban = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailIban == null) {
        break missingId;
      }
      LayoutAccountDetailIbanBinding binding_includeActivityAccountDetailIban = LayoutAccountDetailIbanBinding.bind(includeActivityAccountDetailIban);

      id = R.id.include_activity_account_detail_wallet;
      View includeActivityAccountDetailWallet = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountDetailWallet == null) {
        break missingId;
      }
      LayoutAccountDetailWalletBinding binding_includeActivityAccountDetailWallet = LayoutAccountDetailWalletBinding.bind(includeActivityAccountDetailWallet);

      id = R.id.tv_activity_account_detail_with_currency_notice;
      TextView tvActivityAccountDetailWithCurrencyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountDetailWithCurrencyNotice == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; otherwise the cast throws ClassCastException.
      return new ActivityAccountDetailWithCurrencyBinding((ScrollView) rootView,
          binding_includeActivityAccountDetailIban, binding_includeActivityAccountDetailWallet,
          tvActivityAccountDetailWithCurrencyNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
