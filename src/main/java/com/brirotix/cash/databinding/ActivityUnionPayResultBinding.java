/*
 * Inflates or binds R.layout.activity_union_pay_result and exposes its button, status image, two
 * row layouts and nine text views as typed fields over a ScrollView root. The inflate overloads
 * create the view tree and hand it to bind, which resolves all thirteen ids beneath the root in
 * field order. If any id is missing, bind stops at that one and throws a NullPointerException
 * carrying its resource name, so no partly filled binding is ever returned.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Fields are final and assigned once in the constructor, so the views bound here stay fixed for
 * the life of the instance.
 */
public final class ActivityUnionPayResultBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnUnionPayRegain;

  @NonNull
  public final ImageView imgActivityUnionPayResultStatus;

  @NonNull
  public final LinearLayout layoutPayResultFee;

  @NonNull
  public final LinearLayout layoutUnionResultDetail;

  @NonNull
  public final TextView tvUnionResultAmount;

  @NonNull
  public final TextView tvUnionResultDate;

  @NonNull
  public final TextView tvUnionResultMerchant;

  @NonNull
  public final TextView tvUnionResultNotice;

  @NonNull
  public final TextView tvUnionResultStatus;

  @NonNull
  public final TextView tvUnionResultTip;

  @NonNull
  public final TextView tvUnionResultTipTitle;

  @NonNull
  public final TextView tvUnionResultTotal;

  @NonNull
  public final TextView tvUnionResultTxAmount;

  /**
   * Private; bind calls it only once every lookup has produced a non-null view.
   */
  private ActivityUnionPayResultBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnUnionPayRegain,
      @NonNull ImageView imgActivityUnionPayResultStatus,
      @NonNull LinearLayout layoutPayResultFee, @NonNull LinearLayout layoutUnionResultDetail,
      @NonNull TextView tvUnionResultAmount, @NonNull TextView tvUnionResultDate,
      @NonNull TextView tvUnionResultMerchant, @NonNull TextView tvUnionResultNotice,
      @NonNull TextView tvUnionResultStatus, @NonNull TextView tvUnionResultTip,
      @NonNull TextView tvUnionResultTipTitle, @NonNull TextView tvUnionResultTotal,
      @NonNull TextView tvUnionResultTxAmount) {
    this.rootView = rootView;
    this.btnUnionPayRegain = btnUnionPayRegain;
    this.imgActivityUnionPayResultStatus = imgActivityUnionPayResultStatus;
    this.layoutPayResultFee = layoutPayResultFee;
    this.layoutUnionResultDetail = layoutUnionResultDetail;
    this.tvUnionResultAmount = tvUnionResultAmount;
    this.tvUnionResultDate = tvUnionResultDate;
    this.tvUnionResultMerchant = tvUnionResultMerchant;
    this.tvUnionResultNotice = tvUnionResultNotice;
    this.tvUnionResultStatus = tvUnionResultStatus;
    this.tvUnionResultTip = tvUnionResultTip;
    this.tvUnionResultTipTitle = tvUnionResultTipTitle;
    this.tvUnionResultTotal = tvUnionResultTotal;
    this.tvUnionResultTxAmount = tvUnionResultTxAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_union_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionPayResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first view not found.
    int id;
    // Breaking out of this labeled block bypasses the constructor and falls to the error lines
    // after it.
    missingId: {
      id = R.id.btn_union_pay_regain;
      AppCompatButton btnUnionPayRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnUnionPayRegain == null) {
        break missingId;
      }

      id = R.id.img_activity_union_pay_result_status;
      ImageView imgActivityUnionPayResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityUnionPayResultStatus == null) {
        break missingId;
      }

      id = R.id.layout_pay_result_fee;
      LinearLayout layoutPayResultFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayResultFee == null) {
        break missingId;
      }

      id = R.id.layout_union_result_detail;
      LinearLayout layoutUnionResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionResultDetail == null) {
        break missingId;
      }

      id = R.id.tv_union_result_amount;
      TextView tvUnionResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultAmount == null) {
        break missingId;
      }

      id = R.id.tv_union_result_date;
      TextView tvUnionResultDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultDate == null) {
        break missingId;
      }

      id = R.id.tv_union_result_merchant;
      TextView tvUnionResultMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultMerchant == null) {
        break missingId;
      }

      id = R.id.tv_union_result_notice;
      TextView tvUnionResultNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultNotice == null) {
        break missingId;
      }

      id = R.id.tv_union_result_status;
      TextView tvUnionResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_union_result_tip;
      TextView tvUnionResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultTip == null) {
        break missingId;
      }

      id = R.id.tv_union_result_tip_title;
      TextView tvUnionResultTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_union_result_total;
      TextView tvUnionResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultTotal == null) {
        break missingId;
      }

      id = R.id.tv_union_result_tx_amount;
      TextView tvUnionResultTxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionResultTxAmount == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ScrollView; otherwise
      // ClassCastException is thrown here.
      return new ActivityUnionPayResultBinding((ScrollView) rootView, btnUnionPayRegain,
          imgActivityUnionPayResultStatus, layoutPayResultFee, layoutUnionResultDetail,
          tvUnionResultAmount, tvUnionResultDate, tvUnionResultMerchant, tvUnionResultNotice,
          tvUnionResultStatus, tvUnionResultTip, tvUnionResultTipTitle, tvUnionResultTotal,
          tvUnionResultTxAmount);
    }
    // The message carries the resource name, for example
    // com.brirotix.cash:id/tv_union_result_total.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, and its message is the prefix plus the missing
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
