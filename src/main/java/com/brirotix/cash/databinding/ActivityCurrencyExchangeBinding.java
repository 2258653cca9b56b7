/*
 * Gives typed, non-null access to the views of the activity_currency_exchange layout: the confirm
 * button, the sale-amount field, the buy and sale currency images and text views, the amount text
 * views, and six LinearLayout containers. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all fourteen views by id in a fixed order and returns an instance
 * only when every one is found. Otherwise it throws, naming the first missing view. Instances hold
 * references only, shared with the view tree they were bound to.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCurrencyExchangeBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityCurrencyExchangeSure;

  /**
   * A plain EditText, unlike the TextInputEditText fields bound for the set-amount layout, so only
   * EditText methods are available through this field.
   */
  @NonNull
  public final EditText etActivityCurrencyExchangeSaleAmount;

  @NonNull
  public final ImageView imgActivityCurrencyExchangeBuyCurrency;

  @NonNull
  public final ImageView imgActivityCurrencyExchangeSaleCurrency;

  /**
   * The containers are bound as well as the views they may hold, so callers can reach a whole row
   * directly without walking its children.
   */
  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeAmount;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeBehavior;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeBuy;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeBuyCurrency;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeSale;

  @NonNull
  public final LinearLayout layoutActivityCurrencyExchangeSaleCurrency;

  @NonNull
  public final TextView tvActivityCurrencyExchangeAmountBehavior;

  @NonNull
  public final TextView tvActivityCurrencyExchangeAmountCurrency;

  @NonNull
  public final TextView tvActivityCurrencyExchangeBuyCurrency;

  @NonNull
  public final TextView tvActivityCurrencyExchangeSaleCurrency;

  /**
   * Private, so bind is the only path to an instance and no field can be null.
   */
  private ActivityCurrencyExchangeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityCurrencyExchangeSure,
      @NonNull EditText etActivityCurrencyExchangeSaleAmount,
      @NonNull ImageView imgActivityCurrencyExchangeBuyCurrency,
      @NonNull ImageView imgActivityCurrencyExchangeSaleCurrency,
      @NonNull LinearLayout layoutActivityCurrencyExchangeAmount,
      @NonNull LinearLayout layoutActivityCurrencyExchangeBehavior,
      @NonNull LinearLayout layoutActivityCurrencyExchangeBuy,
      @NonNull LinearLayout layoutActivityCurrencyExchangeBuyCurrency,
      @NonNull LinearLayout layoutActivityCurrencyExchangeSale,
      @NonNull LinearLayout layoutActivityCurrencyExchangeSaleCurrency,
      @NonNull TextView tvActivityCurrencyExchangeAmountBehavior,
      @NonNull TextView tvActivityCurrencyExchangeAmountCurrency,
      @NonNull TextView tvActivityCurrencyExchangeBuyCurrency,
      @NonNull TextView tvActivityCurrencyExchangeSaleCurrency) {
    this.rootView = rootView;
    this.btnActivityCurrencyExchangeSure = btnActivityCurrencyExchangeSure;
    this.etActivityCurrencyExchangeSaleAmount = etActivityCurrencyExchangeSaleAmount;
    this.imgActivityCurrencyExchangeBuyCurrency = imgActivityCurrencyExchangeBuyCurrency;
    this.imgActivityCurrencyExchangeSaleCurrency = imgActivityCurrencyExchangeSaleCurrency;
    this.layoutActivityCurrencyExchangeAmount = layoutActivityCurrencyExchangeAmount;
    this.layoutActivityCurrencyExchangeBehavior = layoutActivityCurrencyExchangeBehavior;
    this.layoutActivityCurrencyExchangeBuy = layoutActivityCurrencyExchangeBuy;
    this.layoutActivityCurrencyExchangeBuyCurrency = layoutActivityCurrencyExchangeBuyCurrency;
    this.layoutActivityCurrencyExchangeSale = layoutActivityCurrencyExchangeSale;
    this.layoutActivityCurrencyExchangeSaleCurrency = layoutActivityCurrencyExchangeSaleCurrency;
    this.tvActivityCurrencyExchangeAmountBehavior = tvActivityCurrencyExchangeAmountBehavior;
    this.tvActivityCurrencyExchangeAmountCurrency = tvActivityCurrencyExchangeAmountCurrency;
    this.tvActivityCurrencyExchangeBuyCurrency = tvActivityCurrencyExchangeBuyCurrency;
    this.tvActivityCurrencyExchangeSaleCurrency = tvActivityCurrencyExchangeSaleCurrency;
  }

  /**
   * Returns the ScrollView passed to bind, so it can be used as an activity's content or added to
   * a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent. A given
    // parent only supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyExchangeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // A break leaves this labeled block and reaches the throw. Completing all fourteen lookups
    // returns from inside it.
    missingId: {
      id = R.id.btn_activity_currency_exchange_sure;
      // findChildViewById searches every descendant of rootView, so it does not matter whether
      // views sit inside one another, for example inside one of the bound containers.
      AppCompatButton btnActivityCurrencyExchangeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCurrencyExchangeSure == null) {
        break missingId;
      }

      id = R.id.et_activity_currency_exchange_sale_amount;
      EditText etActivityCurrencyExchangeSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityCurrencyExchangeSaleAmount == null) {
        break missingId;
      }

      id = R.id.img_activity_currency_exchange_buy_currency;
      ImageView imgActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCurrencyExchangeBuyCurrency == null) {
        break missingId;
      }

      id = R.id.img_activity_currency_exchange_sale_currency;
      ImageView imgActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCurrencyExchangeSaleCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_amount;
      LinearLayout layoutActivityCurrencyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeAmount == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_behavior;
      LinearLayout layoutActivityCurrencyExchangeBehavior = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeBehavior == null) {
        break missingId;
      }

      // Example: if this container is absent, the six lookups above succeed, this one returns
      // null, and the break leaves id at R.id.layout_activity_currency_exchange_buy, so the
      // message ends in id/layout_activity_currency_exchange_buy.
      id = R.id.layout_activity_currency_exchange_buy;
      LinearLayout layoutActivityCurrencyExchangeBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeBuy == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_buy_currency;
      LinearLayout layoutActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeBuyCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_sale;
      LinearLayout layoutActivityCurrencyExchangeSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeSale == null) {
        break missingId;
      }

      id = R.id.layout_activity_currency_exchange_sale_currency;
      LinearLayout layoutActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCurrencyExchangeSaleCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_amount_behavior;
      TextView tvActivityCurrencyExchangeAmountBehavior = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeAmountBehavior == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_amount_currency;
      TextView tvActivityCurrencyExchangeAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_buy_currency;
      TextView tvActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeBuyCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_currency_exchange_sale_currency;
      TextView tvActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCurrencyExchangeSaleCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // view was found.
      return new ActivityCurrencyExchangeBinding((ScrollView) rootView,
          btnActivityCurrencyExchangeSure, etActivityCurrencyExchangeSaleAmount,
          imgActivityCurrencyExchangeBuyCurrency, imgActivityCurrencyExchangeSaleCurrency,
          layoutActivityCurrencyExchangeAmount, layoutActivityCurrencyExchangeBehavior,
          layoutActivityCurrencyExchangeBuy, layoutActivityCurrencyExchangeBuyCurrency,
          layoutActivityCurrencyExchangeSale, layoutActivityCurrencyExchangeSaleCurrency,
          tvActivityCurrencyExchangeAmountBehavior, tvActivityCurrencyExchangeAmountCurrency,
          tvActivityCurrencyExchangeBuyCurrency, tvActivityCurrencyExchangeSaleCurrency);
    }
    // Turns the numeric id into its resource name, so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind is called, rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
