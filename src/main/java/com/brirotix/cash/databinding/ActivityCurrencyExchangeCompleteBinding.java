/*
 * Gives typed, non-null access to the views of the activity_currency_exchange_complete layout: the
 * regain button and the buy, fee, notice, rate and sale text views. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the six views by id, stops at the first one
 * missing and throws with its name. Otherwise it returns an instance holding every reference.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCurrencyExchangeCompleteBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it is given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityCurrencyExchangeCompleteRegain;

  @NonNull
  public final TextView tvActivityCurrencyExchangeCompleteBuy;

  @NonNull
  public final TextView tvActivityCurrencyExchangeCompleteFee;

  @NonNull
  public final TextView tvActivityCurrencyExchangeCompleteNotice;

  @NonNull
  public final TextView tvActivityCurrencyExchangeCompleteRate;

  @NonNull
  public final TextView tvActivityCurrencyExchangeCompleteSale;

  /**
   * Private, so an instance only comes from bind, where every argument has already been checked to
   * be non-null.
   */
  private ActivityCurrencyExchangeCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityCurrencyExchangeCompleteRegain,
      @NonNull TextView tvActivityCurrencyExchangeCompleteBuy,
      @NonNull TextView tvActivityCurrencyExchangeCompleteFee,
      @NonNull TextView tvActivityCurrencyExchangeCompleteNotice,
      @NonNull TextView tvActivityCurrencyExchangeCompleteRate,
      @NonNull TextView tvActivityCurrencyExchangeCompleteSale) {
    this.rootView = rootView;
    this.btnActivityCurrencyExchangeCompleteRegain = btnActivityCurrencyExchangeCompleteRegain;
    this.tvActivityCurrencyExchangeCompleteBuy = tvActivityCurrencyExchangeCompleteBuy;
    this.tvActivityCurrencyExchangeCompleteFee = tvActivityCurrencyExchangeCompleteFee;
    this.tvActivityCurrencyExchangeCompleteNotice = tvActivityCurrencyExchangeCompleteNotice;
    this.tvActivityCurrencyExchangeCompleteRate = tvActivityCurrencyExchangeCompleteRate;
    this.tvActivityCurrencyExchangeCompleteSale = tvActivityCurrencyExchangeCompleteSale;
  }

  /**
   * Returns the ScrollView that was passed to bind, ready to be set as content or added to a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyExchangeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyExchangeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent.
    // Attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_currency_exchange_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyExchangeCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Completing all six lookups returns from inside this block.
    missingId: {
      id = R.id.btn_activity_currency_exchange_complete_regain;
      // findChildViewById searches the descendants of rootView, so these views may be nested at
      // any depth under it.
      AppCompatButton btnActivityCurrencyExchangeCompleteRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCurrencyExchangeCompleteRegain == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_complete_buy;
      TextView tvActivityCurrencyExchangeCompleteBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeCompleteBuy == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_complete_fee;
      TextView tvActivityCurrencyExchangeCompleteFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeCompleteFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_complete_notice;
      TextView tvActivityCurrencyExchangeCompleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeCompleteNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_complete_rate;
      TextView tvActivityCurrencyExchangeCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_complete_sale;
      TextView tvActivityCurrencyExchangeCompleteSale = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeCompleteSale == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, so bind only accepts a
      // root of that type.
      return new ActivityCurrencyExchangeCompleteBinding((ScrollView) rootView,
          btnActivityCurrencyExchangeCompleteRegain, tvActivityCurrencyExchangeCompleteBuy,
          tvActivityCurrencyExchangeCompleteFee, tvActivityCurrencyExchangeCompleteNotice,
          tvActivityCurrencyExchangeCompleteRate, tvActivityCurrencyExchangeCompleteSale);
    }
    // Example: if the buy and fee views are found but the notice view is not, id holds
    // R.id.tv_activity_currency_exchange_complete_notice, and the name read here ends in
    // id/tv_activity_currency_exchange_complete_notice.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
