/*
 * Wraps the activity_settlement_confirm layout as typed references to thirteen required
 * descendants: one button, two LinearLayouts and ten TextViews. The layout's root must be a
 * RelativeLayout. inflate creates the tree and hands its root to bind. bind resolves each id in
 * declaration order and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id. Nothing here writes to the views; filling the
 * text fields and handling the button are left to the code that holds the binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySettlementConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as RelativeLayout; bind casts the root to that type before
   * construction, so it really is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once the binding exists, because bind throws before
   * construction if any of the thirteen views is missing.
   */
  @NonNull
  public final AppCompatButton btnActivityPaymentConfirmSure;

  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmDate;

  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmRate;

  /**
   * This view uses a global_fast id while the rest use payment_confirm ids; bind looks it up by
   * exactly that id, so the layout must declare it under that name.
   */
  @NonNull
  public final TextView tvActivityGlobalFastConfirmRemark;

  @NonNull
  public final TextView tvActivityPaymentConfirmAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmDate;

  @NonNull
  public final TextView tvActivityPaymentConfirmFee;

  @NonNull
  public final TextView tvActivityPaymentConfirmRate;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptName;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiveAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmTotal;

  /**
   * Private, since only bind calls it, after every lookup has succeeded; it stores the references
   * in parameter order without checking them.
   */
  private ActivitySettlementConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentConfirmSure,
      @NonNull LinearLayout layoutActivityPaymentConfirmDate,
      @NonNull LinearLayout layoutActivityPaymentConfirmRate,
      @NonNull TextView tvActivityGlobalFastConfirmRemark,
      @NonNull TextView tvActivityPaymentConfirmAccount,
      @NonNull TextView tvActivityPaymentConfirmAmount,
      @NonNull TextView tvActivityPaymentConfirmDate, @NonNull TextView tvActivityPaymentConfirmFee,
      @NonNull TextView tvActivityPaymentConfirmRate,
      @NonNull TextView tvActivityPaymentConfirmReceiptAccount,
      @NonNull TextView tvActivityPaymentConfirmReceiptName,
      @NonNull TextView tvActivityPaymentConfirmReceiveAmount,
      @NonNull TextView tvActivityPaymentConfirmTotal) {
    this.rootView = rootView;
    this.btnActivityPaymentConfirmSure = btnActivityPaymentConfirmSure;
    this.layoutActivityPaymentConfirmDate = layoutActivityPaymentConfirmDate;
    this.layoutActivityPaymentConfirmRate = layoutActivityPaymentConfirmRate;
    this.tvActivityGlobalFastConfirmRemark = tvActivityGlobalFastConfirmRemark;
    this.tvActivityPaymentConfirmAccount = tvActivityPaymentConfirmAccount;
    this.tvActivityPaymentConfirmAmount = tvActivityPaymentConfirmAmount;
    this.tvActivityPaymentConfirmDate = tvActivityPaymentConfirmDate;
    this.tvActivityPaymentConfirmFee = tvActivityPaymentConfirmFee;
    this.tvActivityPaymentConfirmRate = tvActivityPaymentConfirmRate;
    this.tvActivityPaymentConfirmReceiptAccount = tvActivityPaymentConfirmReceiptAccount;
    this.tvActivityPaymentConfirmReceiptName = tvActivityPaymentConfirmReceiptName;
    this.tvActivityPaymentConfirmReceiveAmount = tvActivityPaymentConfirmReceiveAmount;
    this.tvActivityPaymentConfirmTotal = tvActivityPaymentConfirmTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivitySettlementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the RelativeLayout root rather than
   * parent; attaching by hand afterwards keeps bind's cast valid. If parent is given, it still
   * supplies matching layout params.
   */
  @NonNull
  public static ActivitySettlementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_confirm, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so a failure in bind leaves the inflated layout already added to
    // parent.
    return bind(root);
  }

  /**
   * Works for any already inflated view; lookups search only below rootView, so an id on the root
   * itself is not found.
   */
  @NonNull
  public static ActivitySettlementConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so when several views are absent only the earliest one is
      // reported, starting with this button.
      id = R.id.btn_activity_payment_confirm_sure;
      // The generic lookup is cast to AppCompatButton on assignment; a view of another class under
      // this id throws ClassCastException rather than reaching the break.
      AppCompatButton btnActivityPaymentConfirmSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentConfirmSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_date;
      LinearLayout layoutActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_rate;
      LinearLayout layoutActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_global_fast_confirm_remark;
      TextView tvActivityGlobalFastConfirmRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGlobalFastConfirmRemark == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_account;
      TextView tvActivityPaymentConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_amount;
      TextView tvActivityPaymentConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_date;
      TextView tvActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_fee;
      TextView tvActivityPaymentConfirmFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_rate;
      TextView tvActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_account;
      TextView tvActivityPaymentConfirmReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_name;
      TextView tvActivityPaymentConfirmReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receive_amount;
      TextView tvActivityPaymentConfirmReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_total;
      TextView tvActivityPaymentConfirmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmTotal == null) {
        break missingId;
      }

      // Reached only after thirteen successful lookups; a root of any class other than
      // RelativeLayout still throws ClassCastException here.
      return new ActivitySettlementConfirmBinding((RelativeLayout) rootView,
          btnActivityPaymentConfirmSure, layoutActivityPaymentConfirmDate,
          layoutActivityPaymentConfirmRate, tvActivityGlobalFastConfirmRemark,
          tvActivityPaymentConfirmAccount, tvActivityPaymentConfirmAmount,
          tvActivityPaymentConfirmDate, tvActivityPaymentConfirmFee, tvActivityPaymentConfirmRate,
          tvActivityPaymentConfirmReceiptAccount, tvActivityPaymentConfirmReceiptName,
          tvActivityPaymentConfirmReceiveAmount, tvActivityPaymentConfirmTotal);
    }
    // getResourceName turns the failing id into package:type/entry form, so a missing total text
    // gives a name ending in id/tv_activity_payment_confirm_total. An id not known to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null result, so bind and both inflate overloads honour
    // their @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
