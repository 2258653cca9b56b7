/*
 * Gives typed access to the activity_recharge_amount layout. Its root is a LinearLayout holding a
 * next button, an amount input and three text views. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the five children in order and either constructs the object or
 * throws an exception with the name of the first missing id. After construction, every field is
 * final and non-null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityRechargeAmountBinding implements ViewBinding {
  /**
   * Unlike a scrolling root, this is a LinearLayout, and getRoot returns it under that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityRechargeAmountNext;

  @NonNull
  public final EditText etActivityRechargeAmountMoney;

  @NonNull
  public final TextView tvActivityRechargeAmountAccount;

  @NonNull
  public final TextView tvActivityRechargeAmountFee;

  @NonNull
  public final TextView tvActivityRechargeAmountFeeHint;

  /**
   * Private, so instances come only from bind with views already checked.
   */
  private ActivityRechargeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityRechargeAmountNext,
      @NonNull EditText etActivityRechargeAmountMoney,
      @NonNull TextView tvActivityRechargeAmountAccount,
      @NonNull TextView tvActivityRechargeAmountFee,
      @NonNull TextView tvActivityRechargeAmountFeeHint) {
    this.rootView = rootView;
    this.btnActivityRechargeAmountNext = btnActivityRechargeAmountNext;
    this.etActivityRechargeAmountMoney = etActivityRechargeAmountMoney;
    this.tvActivityRechargeAmountAccount = tvActivityRechargeAmountAccount;
    this.tvActivityRechargeAmountFee = tvActivityRechargeAmountFee;
    this.tvActivityRechargeAmountFeeHint = tvActivityRechargeAmountFeeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the inflater returns this layout's root rather than
    // the parent. The parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.activity_recharge_amount, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeAmountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id available to the
    // throw below.
    missingId: {
      id = R.id.btn_activity_recharge_amount_next;
      AppCompatButton btnActivityRechargeAmountNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityRechargeAmountNext == null) {
        break missingId;
      }

      id = R.id.et_activity_recharge_amount_money;
      // The amount input is bound as a plain EditText. It is found only among the root's
      // descendants.
      EditText etActivityRechargeAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRechargeAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_amount_account;
      TextView tvActivityRechargeAmountAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeAmountAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_amount_fee;
      TextView tvActivityRechargeAmountFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeAmountFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_amount_fee_hint;
      TextView tvActivityRechargeAmountFeeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeAmountFeeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityRechargeAmountBinding((LinearLayout) rootView, btnActivityRechargeAmountNext,
          etActivityRechargeAmountMoney, tvActivityRechargeAmountAccount, tvActivityRechargeAmountFee,
          tvActivityRechargeAmountFeeHint);
    }
    // Example: if the fee hint is the only missing view, the four lookups before it succeed and
    // the message names tv_activity_recharge_amount_fee_hint in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
