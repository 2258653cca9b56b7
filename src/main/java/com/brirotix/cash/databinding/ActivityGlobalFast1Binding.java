/*
 * Binds the views of the activity_global_fast_1 layout, whose root is a ScrollView, to typed final
 * fields so callers can reach them without repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and constructs the binding only when all nineteen are present. The first id that cannot be found
 * stops the lookup and is reported by resource name in a NullPointerException. So a layout edit
 * that drops or renames one of these ids fails when the binding is made, not later at first use.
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

/**
 * Holds one reference per required child view plus the root; all are set once in the constructor
 * and never reassigned.
 */
public final class ActivityGlobalFast1Binding implements ViewBinding {
/**
 * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
 * ScrollView.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final AppCompatButton btnActivityGlobalFastSure;

@NonNull
public final EditText etActivityGlobalFastPostscript;

@NonNull
public final EditText etActivityGlobalFastReceiveAmount;

@NonNull
public final EditText etActivityGlobalFastSendAmount;

@NonNull
public final ImageView imgActivityGlobalFastCountryFlag;

@NonNull
public final ImageView imgActivityGlobalFastReceiveCurrencyFlag;

@NonNull
public final ImageView imgActivityGlobalFastSendCurrencyFlag;

@NonNull
public final LinearLayout layoutActivityGlobalFastCountry;

@NonNull
public final LinearLayout layoutActivityGlobalFastRule;

@NonNull
public final LinearLayout layoutActivityGlobalFastSendCurrency;

@NonNull
public final LinearLayout layoutActivityGlobalFastSendCurrencyShow;

@NonNull
public final TextView tvActivityGlobalFastCountry;

@NonNull
public final TextView tvActivityGlobalFastFee;

@NonNull
public final TextView tvActivityGlobalFastRate;

@NonNull
public final TextView tvActivityGlobalFastReceiveCurrency;

@NonNull
public final TextView tvActivityGlobalFastSendCurrency;

@NonNull
public final TextView tvActivityGlobalFastTotal;

@NonNull
public final TextView tvGlobalFastBalance;

@NonNull
public final TextView tvGlobalFastWithdraw;

/**
 * Private so instances come only from bind, which has already checked that every argument is
 * non-null; the constructor copies references without validating them again.
 */
private ActivityGlobalFast1Binding(@NonNull ScrollView rootView,
    @NonNull AppCompatButton btnActivityGlobalFastSure,
    @NonNull EditText etActivityGlobalFastPostscript,
    @NonNull EditText etActivityGlobalFastReceiveAmount,
    @NonNull EditText etActivityGlobalFastSendAmount,
    @NonNull ImageView imgActivityGlobalFastCountryFlag,
    @NonNull ImageView imgActivityGlobalFastReceiveCurrencyFlag,
    @NonNull ImageView imgActivityGlobalFastSendCurrencyFlag,
    @NonNull LinearLayout layoutActivityGlobalFastCountry,
    @NonNull LinearLayout layoutActivityGlobalFastRule,
    @NonNull LinearLayout layoutActivityGlobalFastSendCurrency,
    @NonNull LinearLayout layoutActivityGlobalFastSendCurrencyShow,
    @NonNull TextView tvActivityGlobalFastCountry, @NonNull TextView tvActivityGlobalFastFee,
    @NonNull TextView tvActivityGlobalFastRate,
    @NonNull TextView tvActivityGlobalFastReceiveCurrency,
    @NonNull TextView tvActivityGlobalFastSendCurrency, @NonNull TextView tvActivityGlobalFastTotal,
    @NonNull TextView tvGlobalFastBalance, @NonNull TextView tvGlobalFastWithdraw) {
  // References are stored as given; no view state such as text or visibility is changed here.
  this.rootView = rootView;
  this.btnActivityGlobalFastSure = btnActivityGlobalFastSure;
  this.etActivityGlobalFastPostscript = etActivityGlobalFastPostscript;
  this.etActivityGlobalFastReceiveAmount = etActivityGlobalFastReceiveAmount;
  this.etActivityGlobalFastSendAmount = etActivityGlobalFastSendAmount;
  this.imgActivityGlobalFastCountryFlag = imgActivityGlobalFastCountryFlag;
  this.imgActivityGlobalFastReceiveCurrencyFlag = imgActivityGlobalFastReceiveCurrencyFlag;
  this.imgActivityGlobalFastSendCurrencyFlag = imgActivityGlobalFastSendCurrencyFlag;
  this.layoutActivityGlobalFastCountry = layoutActivityGlobalFastCountry;
  this.layoutActivityGlobalFastRule = layoutActivityGlobalFastRule;
  this.layoutActivityGlobalFastSendCurrency = layoutActivityGlobalFastSendCurrency;
  this.layoutActivityGlobalFastSendCurrencyShow = layoutActivityGlobalFastSendCurrencyShow;
  this.tvActivityGlobalFastCountry = tvActivityGlobalFastCountry;
  this.tvActivityGlobalFastFee = tvActivityGlobalFastFee;
  this.tvActivityGlobalFastRate = tvActivityGlobalFastRate;
  this.tvActivityGlobalFastReceiveCurrency = tvActivityGlobalFastReceiveCurrency;
  this.tvActivityGlobalFastSendCurrency = tvActivityGlobalFastSendCurrency;
  this.tvActivityGlobalFastTotal = tvActivityGlobalFastTotal;
  this.tvGlobalFastBalance = tvGlobalFastBalance;
  this.tvGlobalFastWithdraw = tvGlobalFastWithdraw;
}

/**
 * Returns the same ScrollView that was given to bind; the narrower return type lets callers use
 * ScrollView methods without a cast.
 */
@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, so the root's XML layout parameters are not resolved against any
 * container and nothing is attached.
 */
@NonNull
public static ActivityGlobalFast1Binding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGlobalFast1Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attach set to false even when attaching is requested, so the parent only
  // supplies layout parameters and the inflated root itself, not the parent, is returned and
  // bound.
  View root = inflater.inflate(R.layout.activity_global_fast_1, parent, false);
  // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent is
  // true, or addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after any attach, so a missing id still throws even though the root is already
  // added to the parent.
  return bind(root);
}

/**
 * Accepts a view inflated from this layout elsewhere; rootView must be a ScrollView, or the cast
 * at construction throws a ClassCastException, which can only happen after all nineteen lookups
 * succeed.
 */
@NonNull
public static ActivityGlobalFast1Binding bind(@NonNull View rootView) {
  // Holds the id of the lookup in progress, so after a break the error path knows which view was
  // missing.
  int id;
  // Every null lookup breaks out of this labelled block and skips the return, landing on the error
  // path below.
  missingId: {
    // Lookups run in this fixed order, so when several ids are absent the error names the earliest
    // one; for example, with both the fee and rate views gone, only tv_activity_global_fast_fee is
    // reported.
    id = R.id.btn_activity_global_fast_sure;
    AppCompatButton btnActivityGlobalFastSure = ViewBindings.findChildViewById(rootView, id);
    if (btnActivityGlobalFastSure == null) {
      break missingId;
    }

    id = R.id.et_activity_global_fast_postscript;
    EditText etActivityGlobalFastPostscript = ViewBindings.findChildViewById(rootView, id);
    if (etActivityGlobalFastPostscript == null) {
      break missingId;
    }

    id = R.id.et_activity_global_fast_receive_amount;
    EditText etActivityGlobalFastReceiveAmount = ViewBindings.findChildViewById(rootView, id);
    if (etActivityGlobalFastReceiveAmount == null) {
      break missingId;
    }

    id = R.id.et_activity_global_fast_send_amount;
    EditText etActivityGlobalFastSendAmount = ViewBindings.findChildViewById(rootView, id);
    if (etActivityGlobalFastSendAmount == null) {
      break missingId;
    }

    id = R.id.img_activity_global_fast_country_flag;
    ImageView imgActivityGlobalFastCountryFlag = ViewBindings.findChildViewById(rootView, id);
    if (imgActivityGlobalFastCountryFlag == null) {
      break missingId;
    }

    id = R.id.img_activity_global_fast_receive_currency_flag;
    ImageView imgActivityGlobalFastReceiveCurrencyFlag = ViewBindings.findChildViewById(rootView, id);
    if (imgActivityGlobalFastReceiveCurrencyFlag == null) {
      break missingId;
    }

    id = R.id.img_activity_global_fast_send_currency_flag;
    ImageView imgActivityGlobalFastSendCurrencyFlag = ViewBindings.findChildViewById(rootView, id);
    if (imgActivityGlobalFastSendCurrencyFlag == null) {
      break missingId;
    }

    id = R.id.layout_activity_global_fast_country;
    LinearLayout layoutActivityGlobalFastCountry = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityGlobalFastCountry == null) {
      break missingId;
    }

    id = R.id.layout_activity_global_fast_rule;
    LinearLayout layoutActivityGlobalFastRule = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityGlobalFastRule == null) {
      break missingId;
    }

    id = R.id.layout_activity_global_fast_send_currency;
    LinearLayout layoutActivityGlobalFastSendCurrency = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityGlobalFastSendCurrency == null) {
      break missingId;
    }

    id = R.id.layout_activity_global_fast_send_currency_show;
    LinearLayout layoutActivityGlobalFastSendCurrencyShow = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityGlobalFastSendCurrencyShow == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_country;
    TextView tvActivityGlobalFastCountry = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastCountry == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_fee;
    TextView tvActivityGlobalFastFee = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastFee == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_rate;
    TextView tvActivityGlobalFastRate = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastRate == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_receive_currency;
    TextView tvActivityGlobalFastReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastReceiveCurrency == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_send_currency;
    TextView tvActivityGlobalFastSendCurrency = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastSendCurrency == null) {
      break missingId;
    }

    id = R.id.tv_activity_global_fast_total;
    TextView tvActivityGlobalFastTotal = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityGlobalFastTotal == null) {
      break missingId;
    }

    id = R.id.tv_global_fast_balance;
    TextView tvGlobalFastBalance = ViewBindings.findChildViewById(rootView, id);
    if (tvGlobalFastBalance == null) {
      break missingId;
    }

    id = R.id.tv_global_fast_withdraw;
    TextView tvGlobalFastWithdraw = ViewBindings.findChildViewById(rootView, id);
    if (tvGlobalFastWithdraw == null) {
      break missingId;
    }

    // All nineteen children were found; the root cast is the last check and assumes the layout's
    // top element is a ScrollView.
    return new ActivityGlobalFast1Binding((ScrollView) rootView, btnActivityGlobalFastSure,
        etActivityGlobalFastPostscript, etActivityGlobalFastReceiveAmount,
        etActivityGlobalFastSendAmount, imgActivityGlobalFastCountryFlag,
        imgActivityGlobalFastReceiveCurrencyFlag, imgActivityGlobalFastSendCurrencyFlag,
        layoutActivityGlobalFastCountry, layoutActivityGlobalFastRule,
        layoutActivityGlobalFastSendCurrency, layoutActivityGlobalFastSendCurrencyShow,
        tvActivityGlobalFastCountry, tvActivityGlobalFastFee, tvActivityGlobalFastRate,
        tvActivityGlobalFastReceiveCurrency, tvActivityGlobalFastSendCurrency,
        tvActivityGlobalFastTotal, tvGlobalFastBalance, tvGlobalFastWithdraw);
  }
  // Turns the numeric id into a readable name such as com.brirotix.cash:id/tv_global_fast_withdraw
  // for the error message.
  String missingId = rootView.getResources().getResourceName(id);
  // Throws instead of returning null, keeping the @NonNull return contract of bind and both
  // inflate methods.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
