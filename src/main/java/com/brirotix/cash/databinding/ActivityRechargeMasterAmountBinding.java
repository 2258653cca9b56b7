/*
 * Wraps the view tree of the activity_recharge_master_amount layout in typed, final references:
 * one button, two text inputs and six text views, all under a ScrollView root. Callers get an
 * instance from inflate, which builds the tree from the layout and hands it to bind, or they call
 * bind directly on a tree they already hold. bind looks up each view by resource id and calls the
 * private constructor only after every lookup succeeds, so an instance never exists with a view
 * missing. The references are the only state, and they stay fixed for the life of the instance.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityRechargeMasterAmountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type lets callers use
   * scroll methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityRechargeMasterAmountNext;

  @NonNull
  public final EditText etActivityRechargeAmountMoney;

  @NonNull
  public final TextInputEditText etActivityRechargeMasterAmountNumber;

  @NonNull
  public final TextView tvActivityRechargeAmountAccount;

  @NonNull
  public final TextView tvActivityRechargeMasterAmountCardType;

  @NonNull
  public final TextView tvActivityRechargeMasterAmountCardTypeError;

  @NonNull
  public final TextView tvActivityRechargeMasterAmountCardTypeHint;

  @NonNull
  public final TextView tvActivityRechargeMasterAmountNumberError;

  @NonNull
  public final TextView tvActivityRechargeMasterAmountNumberHint;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments unchanged and
   * checks nothing itself.
   */
  private ActivityRechargeMasterAmountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityRechargeMasterAmountNext,
      @NonNull EditText etActivityRechargeAmountMoney,
      @NonNull TextInputEditText etActivityRechargeMasterAmountNumber,
      @NonNull TextView tvActivityRechargeAmountAccount,
      @NonNull TextView tvActivityRechargeMasterAmountCardType,
      @NonNull TextView tvActivityRechargeMasterAmountCardTypeError,
      @NonNull TextView tvActivityRechargeMasterAmountCardTypeHint,
      @NonNull TextView tvActivityRechargeMasterAmountNumberError,
      @NonNull TextView tvActivityRechargeMasterAmountNumberHint) {
    this.rootView = rootView;
    this.btnActivityRechargeMasterAmountNext = btnActivityRechargeMasterAmountNext;
    this.etActivityRechargeAmountMoney = etActivityRechargeAmountMoney;
    this.etActivityRechargeMasterAmountNumber = etActivityRechargeMasterAmountNumber;
    this.tvActivityRechargeAmountAccount = tvActivityRechargeAmountAccount;
    this.tvActivityRechargeMasterAmountCardType = tvActivityRechargeMasterAmountCardType;
    this.tvActivityRechargeMasterAmountCardTypeError = tvActivityRechargeMasterAmountCardTypeError;
    this.tvActivityRechargeMasterAmountCardTypeHint = tvActivityRechargeMasterAmountCardTypeHint;
    this.tvActivityRechargeMasterAmountNumberError = tvActivityRechargeMasterAmountNumberError;
    this.tvActivityRechargeMasterAmountNumberHint = tvActivityRechargeMasterAmountNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a tree that will be set as content rather than placed in a container: no parent is
   * given and nothing is attached.
   */
  @NonNull
  public static ActivityRechargeMasterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeMasterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // parameters for the root; the attach, if requested, happens on the next lines and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recharge_master_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeMasterAmountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup leaves the block the
    // variable still names the missing view.
    int id;
    // Lookups run in field order and each failure breaks out of this labelled block, so only the
    // first missing view is reported; with two views absent, the earlier one appears in the
    // message.
    missingId: {
      id = R.id.btn_activity_recharge_master_amount_next;
      AppCompatButton btnActivityRechargeMasterAmountNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityRechargeMasterAmountNext == null) {
        break missingId;
      }

      id = R.id.et_activity_recharge_amount_money;
      EditText etActivityRechargeAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRechargeAmountMoney == null) {
        break missingId;
      }

      id = R.id.et_activity_recharge_master_amount_number;
      TextInputEditText etActivityRechargeMasterAmountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRechargeMasterAmountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_amount_account;
      TextView tvActivityRechargeAmountAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeAmountAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_amount_card_type;
      TextView tvActivityRechargeMasterAmountCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterAmountCardType == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_amount_card_type_error;
      TextView tvActivityRechargeMasterAmountCardTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterAmountCardTypeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_amount_card_type_hint;
      TextView tvActivityRechargeMasterAmountCardTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterAmountCardTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_amount_number_error;
      TextView tvActivityRechargeMasterAmountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterAmountNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_master_amount_number_hint;
      TextView tvActivityRechargeMasterAmountNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeMasterAmountNumberHint == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all nine lookups succeed; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityRechargeMasterAmountBinding((ScrollView) rootView,
          btnActivityRechargeMasterAmountNext, etActivityRechargeAmountMoney,
          etActivityRechargeMasterAmountNumber, tvActivityRechargeAmountAccount,
          tvActivityRechargeMasterAmountCardType, tvActivityRechargeMasterAmountCardTypeError,
          tvActivityRechargeMasterAmountCardTypeHint, tvActivityRechargeMasterAmountNumberError,
          tvActivityRechargeMasterAmountNumberHint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message reads as the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
