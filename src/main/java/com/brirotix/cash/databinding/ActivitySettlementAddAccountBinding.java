/*
 * Keeps direct references to the views of the settlement add-account layout so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds
 * R.layout.activity_settlement_add_account and passes its root to bind, or from bind alone on a
 * tree inflated elsewhere. bind looks up nineteen child views by id in a fixed order and builds
 * the object only when every one is found. The first missing id stops the lookups and raises a
 * NullPointerException naming that id. Every field is final and set once in the private
 * constructor, so the references never change afterward.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Wraps one inflated view tree; the class is final and has no setters, so the references bind
 * hands it stay fixed for the life of the object.
 */
public final class ActivitySettlementAddAccountBinding implements ViewBinding {
  /**
   * Top of the layout; kept private and exposed through getRoot, while the child views below are
   * public fields.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field matches an id looked up in bind, for example this button comes from
   * R.id.btn_activity_exchange_currency_add_account_save, and none can be null because bind
   * returns only after every lookup succeeds.
   */
  @NonNull
  public final AppCompatButton btnActivityExchangeCurrencyAddAccountSave;

  @NonNull
  public final EditText etActivityExchangeCurrencyAddAccountMobile;

  @NonNull
  public final EditText etActivityExchangeCurrencyAddAccountName;

  @NonNull
  public final EditText etActivityExchangeCurrencyAddAccountNumber;

  /**
   * Field names carry two prefixes, ExchangeCurrency and GlobalFast, exactly as their ids do; bind
   * searches both sets in the same root view.
   */
  @NonNull
  public final EditText etActivityGlobalFastAddAccountIdNo;

  /**
   * The three LinearLayout fields are found by id like the rest; if one of these ids named a view
   * of another class, the typed assignment in bind would throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutGlobalFastAddAccountBankName;

  @NonNull
  public final LinearLayout layoutGlobalFastAddAccountIdNo;

  @NonNull
  public final LinearLayout layoutGlobalFastAddAccountMobile;

  /**
   * Eleven TextView fields follow: this one has no suffix, and the other ten form Error and Hint
   * pairs for Bank, Mobile, Name, Number and IdNo.
   */
  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountBank;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountBankError;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountBankHint;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountMobileError;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountMobileHint;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountNameError;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountNameHint;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountNumberError;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountNumberHint;

  @NonNull
  public final TextView tvActivityGlobalFastAddAccountIdNoError;

  @NonNull
  public final TextView tvActivityGlobalFastAddAccountIdNoHint;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees all
   * nineteen views are present.
   */
  private ActivitySettlementAddAccountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityExchangeCurrencyAddAccountSave,
      @NonNull EditText etActivityExchangeCurrencyAddAccountMobile,
      @NonNull EditText etActivityExchangeCurrencyAddAccountName,
      @NonNull EditText etActivityExchangeCurrencyAddAccountNumber,
      @NonNull EditText etActivityGlobalFastAddAccountIdNo,
      @NonNull LinearLayout layoutGlobalFastAddAccountBankName,
      @NonNull LinearLayout layoutGlobalFastAddAccountIdNo,
      @NonNull LinearLayout layoutGlobalFastAddAccountMobile,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountBank,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountBankError,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountBankHint,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileError,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileHint,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountNameError,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountNameHint,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountNumberError,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountNumberHint,
      @NonNull TextView tvActivityGlobalFastAddAccountIdNoError,
      @NonNull TextView tvActivityGlobalFastAddAccountIdNoHint) {
    // Arguments arrive by position from bind; many share the TextView type, so swapping two in
    // that call or here would still compile and attach a field to the wrong view.
    this.rootView = rootView;
    this.btnActivityExchangeCurrencyAddAccountSave = btnActivityExchangeCurrencyAddAccountSave;
    this.etActivityExchangeCurrencyAddAccountMobile = etActivityExchangeCurrencyAddAccountMobile;
    this.etActivityExchangeCurrencyAddAccountName = etActivityExchangeCurrencyAddAccountName;
    this.etActivityExchangeCurrencyAddAccountNumber = etActivityExchangeCurrencyAddAccountNumber;
    this.etActivityGlobalFastAddAccountIdNo = etActivityGlobalFastAddAccountIdNo;
    this.layoutGlobalFastAddAccountBankName = layoutGlobalFastAddAccountBankName;
    this.layoutGlobalFastAddAccountIdNo = layoutGlobalFastAddAccountIdNo;
    this.layoutGlobalFastAddAccountMobile = layoutGlobalFastAddAccountMobile;
    this.tvActivityExchangeCurrencyAddAccountBank = tvActivityExchangeCurrencyAddAccountBank;
    this.tvActivityExchangeCurrencyAddAccountBankError = tvActivityExchangeCurrencyAddAccountBankError;
    this.tvActivityExchangeCurrencyAddAccountBankHint = tvActivityExchangeCurrencyAddAccountBankHint;
    this.tvActivityExchangeCurrencyAddAccountMobileError = tvActivityExchangeCurrencyAddAccountMobileError;
    this.tvActivityExchangeCurrencyAddAccountMobileHint = tvActivityExchangeCurrencyAddAccountMobileHint;
    this.tvActivityExchangeCurrencyAddAccountNameError = tvActivityExchangeCurrencyAddAccountNameError;
    this.tvActivityExchangeCurrencyAddAccountNameHint = tvActivityExchangeCurrencyAddAccountNameHint;
    this.tvActivityExchangeCurrencyAddAccountNumberError = tvActivityExchangeCurrencyAddAccountNumberError;
    this.tvActivityExchangeCurrencyAddAccountNumberHint = tvActivityExchangeCurrencyAddAccountNumberHint;
    this.tvActivityGlobalFastAddAccountIdNoError = tvActivityGlobalFastAddAccountIdNoError;
    this.tvActivityGlobalFastAddAccountIdNoHint = tvActivityGlobalFastAddAccountIdNoHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false so inflate returns the new root rather than the parent, and that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_settlement_add_account, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking one of the views fails right here,
    // immediately after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementAddAccountBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss, so when several views are absent only
    // the earliest one in this order is reported.
    missingId: {
      // findChildViewById searches rootView's hierarchy for the id and returns null when nothing
      // matches, which is the condition each check below tests.
      id = R.id.btn_activity_exchange_currency_add_account_save;
      AppCompatButton btnActivityExchangeCurrencyAddAccountSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityExchangeCurrencyAddAccountSave == null) {
        break missingId;
      }

      id = R.id.et_activity_exchange_currency_add_account_mobile;
      EditText etActivityExchangeCurrencyAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityExchangeCurrencyAddAccountMobile == null) {
        break missingId;
      }

      id = R.id.et_activity_exchange_currency_add_account_name;
      EditText etActivityExchangeCurrencyAddAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityExchangeCurrencyAddAccountName == null) {
        break missingId;
      }

      id = R.id.et_activity_exchange_currency_add_account_number;
      EditText etActivityExchangeCurrencyAddAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityExchangeCurrencyAddAccountNumber == null) {
        break missingId;
      }

      // The ids switch here from the exchange-currency names to a global-fast name; both kinds
      // must exist in this one layout or bind fails.
      id = R.id.et_activity_global_fast_add_account_id_no;
      EditText etActivityGlobalFastAddAccountIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etActivityGlobalFastAddAccountIdNo == null) {
        break missingId;
      }

      id = R.id.layout_global_fast_add_account_bank_name;
      LinearLayout layoutGlobalFastAddAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastAddAccountBankName == null) {
        break missingId;
      }

      id = R.id.layout_global_fast_add_account_id_no;
      LinearLayout layoutGlobalFastAddAccountIdNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastAddAccountIdNo == null) {
        break missingId;
      }

      id = R.id.layout_global_fast_add_account_mobile;
      LinearLayout layoutGlobalFastAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastAddAccountMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_bank;
      TextView tvActivityExchangeCurrencyAddAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_bank_error;
      TextView tvActivityExchangeCurrencyAddAccountBankError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountBankError == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_bank_hint;
      TextView tvActivityExchangeCurrencyAddAccountBankHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountBankHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_mobile_error;
      TextView tvActivityExchangeCurrencyAddAccountMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_mobile_hint;
      TextView tvActivityExchangeCurrencyAddAccountMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_name_error;
      TextView tvActivityExchangeCurrencyAddAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_name_hint;
      TextView tvActivityExchangeCurrencyAddAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_number_error;
      TextView tvActivityExchangeCurrencyAddAccountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_number_hint;
      TextView tvActivityExchangeCurrencyAddAccountNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_add_account_id_no_error;
      TextView tvActivityGlobalFastAddAccountIdNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastAddAccountIdNoError == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_add_account_id_no_hint;
      TextView tvActivityGlobalFastAddAccountIdNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastAddAccountIdNoHint == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast to ScrollView here, so a
      // root of another class throws ClassCastException instead of the missing-view error.
      return new ActivitySettlementAddAccountBinding((ScrollView) rootView,
          btnActivityExchangeCurrencyAddAccountSave, etActivityExchangeCurrencyAddAccountMobile,
          etActivityExchangeCurrencyAddAccountName, etActivityExchangeCurrencyAddAccountNumber,
          etActivityGlobalFastAddAccountIdNo, layoutGlobalFastAddAccountBankName,
          layoutGlobalFastAddAccountIdNo, layoutGlobalFastAddAccountMobile,
          tvActivityExchangeCurrencyAddAccountBank, tvActivityExchangeCurrencyAddAccountBankError,
          tvActivityExchangeCurrencyAddAccountBankHint, tvActivityExchangeCurrencyAddAccountMobileError,
          tvActivityExchangeCurrencyAddAccountMobileHint, tvActivityExchangeCurrencyAddAccountNameError,
          tvActivityExchangeCurrencyAddAccountNameHint, tvActivityExchangeCurrencyAddAccountNumberError,
          tvActivityExchangeCurrencyAddAccountNumberHint, tvActivityGlobalFastAddAccountIdNoError,
          tvActivityGlobalFastAddAccountIdNoHint);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:id/name form, for example one ending in
    // id/et_activity_exchange_currency_add_account_name when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException at bind time means a missing view is caught here, before
    // any caller dereferences a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
