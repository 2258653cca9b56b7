/*
 * Gives typed, non-null access to the views of the activity_code_set_amount layout: the next
 * button, the money and postscript input fields, and the hint and error text views for currency,
 * money and postscript. Both inflate overloads end in bind, which looks up every view by id. bind
 * either returns an instance with all fields filled or throws, naming the first view it could not
 * find. An instance only holds references into the view tree it was bound to and creates no views
 * of its own.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityCodeSetAmountBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, from bind's lookups, and is never null, because bind
   * throws rather than build an instance with a gap.
   */
  @NonNull
  public final AppCompatButton btnActivityCodeSetAmountNext;

  @NonNull
  public final TextInputEditText etActivityCodeSetAmountMoney;

  @NonNull
  public final TextInputEditText etActivityCodeSetAmountPostscript;

  @NonNull
  public final TextView tvActivityCodeSetAmountCurrency;

  @NonNull
  public final TextView tvActivityCodeSetAmountCurrencyError;

  @NonNull
  public final TextView tvActivityCodeSetAmountCurrencyHint;

  @NonNull
  public final TextView tvActivityCodeSetAmountMoneyError;

  @NonNull
  public final TextView tvActivityCodeSetAmountMoneyHint;

  @NonNull
  public final TextView tvActivityCodeSetAmountPostscriptError;

  @NonNull
  public final TextView tvActivityCodeSetAmountPostscriptHint;

  /**
   * Private, so bind is the only way to build an instance and the non-null rule on every field
   * holds.
   */
  private ActivityCodeSetAmountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityCodeSetAmountNext,
      @NonNull TextInputEditText etActivityCodeSetAmountMoney,
      @NonNull TextInputEditText etActivityCodeSetAmountPostscript,
      @NonNull TextView tvActivityCodeSetAmountCurrency,
      @NonNull TextView tvActivityCodeSetAmountCurrencyError,
      @NonNull TextView tvActivityCodeSetAmountCurrencyHint,
      @NonNull TextView tvActivityCodeSetAmountMoneyError,
      @NonNull TextView tvActivityCodeSetAmountMoneyHint,
      @NonNull TextView tvActivityCodeSetAmountPostscriptError,
      @NonNull TextView tvActivityCodeSetAmountPostscriptHint) {
    this.rootView = rootView;
    this.btnActivityCodeSetAmountNext = btnActivityCodeSetAmountNext;
    this.etActivityCodeSetAmountMoney = etActivityCodeSetAmountMoney;
    this.etActivityCodeSetAmountPostscript = etActivityCodeSetAmountPostscript;
    this.tvActivityCodeSetAmountCurrency = tvActivityCodeSetAmountCurrency;
    this.tvActivityCodeSetAmountCurrencyError = tvActivityCodeSetAmountCurrencyError;
    this.tvActivityCodeSetAmountCurrencyHint = tvActivityCodeSetAmountCurrencyHint;
    this.tvActivityCodeSetAmountMoneyError = tvActivityCodeSetAmountMoneyError;
    this.tvActivityCodeSetAmountMoneyHint = tvActivityCodeSetAmountMoneyHint;
    this.tvActivityCodeSetAmountPostscriptError = tvActivityCodeSetAmountPostscriptError;
    this.tvActivityCodeSetAmountPostscriptHint = tvActivityCodeSetAmountPostscriptHint;
  }

  /**
   * Returns the same view that was passed to bind, so the whole layout can be handed to
   * setContentView or added to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCodeSetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeSetAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // happens through the explicit addView below. With true, inflate would return the parent
    // instead of this layout's root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_code_set_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeSetAmountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. If every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.btn_activity_code_set_amount_next;
      // Lookups run in a fixed order and stop at the first null, so only one missing id is
      // reported even when several views are absent.
      AppCompatButton btnActivityCodeSetAmountNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCodeSetAmountNext == null) {
        break missingId;
      }

      id = R.id.et_activity_code_set_amount_money;
      TextInputEditText etActivityCodeSetAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (etActivityCodeSetAmountMoney == null) {
        break missingId;
      }

      id = R.id.et_activity_code_set_amount_postscript;
      TextInputEditText etActivityCodeSetAmountPostscript = ViewBindings.findChildViewById(rootView, id);
      if (etActivityCodeSetAmountPostscript == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_currency;
      TextView tvActivityCodeSetAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_currency_error;
      TextView tvActivityCodeSetAmountCurrencyError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountCurrencyError == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_currency_hint;
      TextView tvActivityCodeSetAmountCurrencyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountCurrencyHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_money_error;
      TextView tvActivityCodeSetAmountMoneyError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountMoneyError == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_money_hint;
      TextView tvActivityCodeSetAmountMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_postscript_error;
      TextView tvActivityCodeSetAmountPostscriptError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountPostscriptError == null) {
        break missingId;
      }

      id = R.id.tv_activity_code_set_amount_postscript_hint;
      TextView tvActivityCodeSetAmountPostscriptHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCodeSetAmountPostscriptHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only accepts
      // a root of that type.
      return new ActivityCodeSetAmountBinding((LinearLayout) rootView, btnActivityCodeSetAmountNext,
          etActivityCodeSetAmountMoney, etActivityCodeSetAmountPostscript,
          tvActivityCodeSetAmountCurrency, tvActivityCodeSetAmountCurrencyError,
          tvActivityCodeSetAmountCurrencyHint, tvActivityCodeSetAmountMoneyError,
          tvActivityCodeSetAmountMoneyHint, tvActivityCodeSetAmountPostscriptError,
          tvActivityCodeSetAmountPostscriptHint);
    }
    // Example: if the button and money field are found but the postscript field is not, id still
    // holds R.id.et_activity_code_set_amount_postscript, and the name read here ends in
    // id/et_activity_code_set_amount_postscript.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails here, at bind time, with its resource name, instead of later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
