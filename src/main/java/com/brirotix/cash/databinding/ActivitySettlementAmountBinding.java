/*
 * Wraps the activity_settlement_amount layout as typed references to its fourteen required
 * descendant views under a ScrollView root. Both inflate overloads end in bind. bind looks each id
 * up below the root in a fixed order and then either passes every view to the private constructor
 * or throws a NullPointerException for the first view it cannot find. All fields are final and set
 * once, so a binding always describes the view tree it was bound to. Callers read the public
 * fields directly and use getRoot() as the view to show.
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

public final class ActivitySettlementAmountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns it as a ScrollView rather than a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, this is never null, because bind only constructs the
   * binding after it has found all fourteen views.
   */
  @NonNull
  public final AppCompatButton btnActivitySettlementAmountSure;

  /**
   * Neither EditText is read, filled or checked in this class; their contents belong entirely to
   * the caller.
   */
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
  public final LinearLayout layoutActivitySettlementSendCurrency;

  @NonNull
  public final LinearLayout layoutActivitySettlementSendCurrencyShow;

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

  /**
   * Private so that every instance comes from bind, which has already found each view; the
   * constructor only stores the references and performs no checks of its own.
   */
  private ActivitySettlementAmountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivitySettlementAmountSure,
      @NonNull EditText etActivityGlobalFastReceiveAmount,
      @NonNull EditText etActivityGlobalFastSendAmount,
      @NonNull ImageView imgActivityGlobalFastCountryFlag,
      @NonNull ImageView imgActivityGlobalFastReceiveCurrencyFlag,
      @NonNull ImageView imgActivityGlobalFastSendCurrencyFlag,
      @NonNull LinearLayout layoutActivityGlobalFastCountry,
      @NonNull LinearLayout layoutActivitySettlementSendCurrency,
      @NonNull LinearLayout layoutActivitySettlementSendCurrencyShow,
      @NonNull TextView tvActivityGlobalFastCountry, @NonNull TextView tvActivityGlobalFastFee,
      @NonNull TextView tvActivityGlobalFastRate,
      @NonNull TextView tvActivityGlobalFastReceiveCurrency,
      @NonNull TextView tvActivityGlobalFastSendCurrency) {
    this.rootView = rootView;
    this.btnActivitySettlementAmountSure = btnActivitySettlementAmountSure;
    this.etActivityGlobalFastReceiveAmount = etActivityGlobalFastReceiveAmount;
    this.etActivityGlobalFastSendAmount = etActivityGlobalFastSendAmount;
    this.imgActivityGlobalFastCountryFlag = imgActivityGlobalFastCountryFlag;
    this.imgActivityGlobalFastReceiveCurrencyFlag = imgActivityGlobalFastReceiveCurrencyFlag;
    this.imgActivityGlobalFastSendCurrencyFlag = imgActivityGlobalFastSendCurrencyFlag;
    this.layoutActivityGlobalFastCountry = layoutActivityGlobalFastCountry;
    this.layoutActivitySettlementSendCurrency = layoutActivitySettlementSendCurrency;
    this.layoutActivitySettlementSendCurrencyShow = layoutActivitySettlementSendCurrencyShow;
    this.tvActivityGlobalFastCountry = tvActivityGlobalFastCountry;
    this.tvActivityGlobalFastFee = tvActivityGlobalFastFee;
    this.tvActivityGlobalFastRate = tvActivityGlobalFastRate;
    this.tvActivityGlobalFastReceiveCurrency = tvActivityGlobalFastReceiveCurrency;
    this.tvActivityGlobalFastSendCurrency = tvActivityGlobalFastSendCurrency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ActivitySettlementAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the inflater returns the layout's own ScrollView
   * rather than the parent, which bind needs for its cast; parent is still passed so the inflater
   * can build layout params that fit it.
   */
  @NonNull
  public static ActivitySettlementAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_amount, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so if bind throws, the inflated layout stays
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a layout inflated elsewhere; rootView must be a ScrollView with all fourteen
   * ids somewhere below it.
   */
  @NonNull
  public static ActivitySettlementAmountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, so an id set on
      // the root itself would not be found.
      id = R.id.btn_activity_settlement_amount_sure;
      // The lookup is generic, so the result is cast to AppCompatButton on assignment; a view of a
      // different class under this id throws ClassCastException instead of reaching the break.
      AppCompatButton btnActivitySettlementAmountSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementAmountSure == null) {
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

      id = R.id.layout_activity_settlement_send_currency;
      LinearLayout layoutActivitySettlementSendCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettlementSendCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_settlement_send_currency_show;
      LinearLayout layoutActivitySettlementSendCurrencyShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettlementSendCurrencyShow == null) {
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

      // Only reached once all fourteen lookups succeed; the root cast is the last check, so a root
      // that is not a ScrollView still fails here with ClassCastException even when every id is
      // present.
      return new ActivitySettlementAmountBinding((ScrollView) rootView,
          btnActivitySettlementAmountSure, etActivityGlobalFastReceiveAmount,
          etActivityGlobalFastSendAmount, imgActivityGlobalFastCountryFlag,
          imgActivityGlobalFastReceiveCurrencyFlag, imgActivityGlobalFastSendCurrencyFlag,
          layoutActivityGlobalFastCountry, layoutActivitySettlementSendCurrency,
          layoutActivitySettlementSendCurrencyShow, tvActivityGlobalFastCountry,
          tvActivityGlobalFastFee, tvActivityGlobalFastRate,
          tvActivityGlobalFastReceiveCurrency, tvActivityGlobalFastSendCurrency);
    }
    // id still holds the lookup that came back null. getResourceName expands it to
    // package:type/entry form, so a missing fee text reports a name ending in
    // id/tv_activity_global_fast_fee. An id unknown to the resources makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind and both inflate overloads, so no caller ever
    // receives a null binding or a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
