/*
 * Wraps the views of the activity_maxtercard_transfer_detail layout in one object, so callers
 * reach them through typed fields instead of repeated id lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up all twenty child views by id and stops at
 * the first one that is absent, throwing an exception that names that view's resource. The private
 * constructor is called only when every lookup succeeds, so an instance never holds a null view.
 * The object keeps no other state; it only holds references into the inflated hierarchy.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and set once in the constructor, so the references never change after bind returns.
 */
public final class ActivityMaxtercardTransferDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it through getRoot, which narrows the View
   * type that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is filled only by bind from the view whose snake_case id
   * matches, here btn_activity_payment_detail_sure. Renaming an id in the layout needs the same
   * change in bind.
   */
  @NonNull
  public final AppCompatButton btnActivityPaymentDetailSure;

  @NonNull
  public final EditText etActivityPaymentDetailAmount;

  /**
   * The name and remark fields are TextInputEditText, while amount and number are plain EditText.
   * Only the first two can be passed where a TextInputEditText is required. Changing a type here
   * must match the class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etActivityPaymentDetailName;

  @NonNull
  public final EditText etActivityPaymentDetailNumber;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailRemark;

  @NonNull
  public final ImageView imgActivityPaymentDetailCurrency;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCollection;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCurrency;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCurrencyType;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailInput;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailOut;

  @NonNull
  public final TextView tvActivityPaymentDetailCollection;

  @NonNull
  public final TextView tvActivityPaymentDetailCurrency;

  /**
   * Name, number and remark each have an error TextView and a hint TextView; bind looks up each
   * pair in the same order as the fields are declared, error before hint.
   */
  @NonNull
  public final TextView tvActivityPaymentDetailNameError;

  @NonNull
  public final TextView tvActivityPaymentDetailNameHint;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberError;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberHint;

  @NonNull
  public final TextView tvActivityPaymentDetailPay;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkError;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkHint;

  /**
   * Private, so bind is the only way to build an instance and its checks always run first. The
   * arguments follow field declaration order, which the call in bind must match.
   */
  private ActivityMaxtercardTransferDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentDetailSure,
      @NonNull EditText etActivityPaymentDetailAmount,
      @NonNull TextInputEditText etActivityPaymentDetailName,
      @NonNull EditText etActivityPaymentDetailNumber,
      @NonNull TextInputEditText etActivityPaymentDetailRemark,
      @NonNull ImageView imgActivityPaymentDetailCurrency,
      @NonNull LinearLayout layoutActivityPaymentDetailCollection,
      @NonNull LinearLayout layoutActivityPaymentDetailCurrency,
      @NonNull LinearLayout layoutActivityPaymentDetailCurrencyType,
      @NonNull LinearLayout layoutActivityPaymentDetailInput,
      @NonNull LinearLayout layoutActivityPaymentDetailOut,
      @NonNull TextView tvActivityPaymentDetailCollection,
      @NonNull TextView tvActivityPaymentDetailCurrency,
      @NonNull TextView tvActivityPaymentDetailNameError,
      @NonNull TextView tvActivityPaymentDetailNameHint,
      @NonNull TextView tvActivityPaymentDetailNumberError,
      @NonNull TextView tvActivityPaymentDetailNumberHint,
      @NonNull TextView tvActivityPaymentDetailPay,
      @NonNull TextView tvActivityPaymentDetailRemarkError,
      @NonNull TextView tvActivityPaymentDetailRemarkHint) {
    this.rootView = rootView;
    this.btnActivityPaymentDetailSure = btnActivityPaymentDetailSure;
    this.etActivityPaymentDetailAmount = etActivityPaymentDetailAmount;
    this.etActivityPaymentDetailName = etActivityPaymentDetailName;
    this.etActivityPaymentDetailNumber = etActivityPaymentDetailNumber;
    this.etActivityPaymentDetailRemark = etActivityPaymentDetailRemark;
    this.imgActivityPaymentDetailCurrency = imgActivityPaymentDetailCurrency;
    this.layoutActivityPaymentDetailCollection = layoutActivityPaymentDetailCollection;
    this.layoutActivityPaymentDetailCurrency = layoutActivityPaymentDetailCurrency;
    this.layoutActivityPaymentDetailCurrencyType = layoutActivityPaymentDetailCurrencyType;
    this.layoutActivityPaymentDetailInput = layoutActivityPaymentDetailInput;
    this.layoutActivityPaymentDetailOut = layoutActivityPaymentDetailOut;
    this.tvActivityPaymentDetailCollection = tvActivityPaymentDetailCollection;
    this.tvActivityPaymentDetailCurrency = tvActivityPaymentDetailCurrency;
    this.tvActivityPaymentDetailNameError = tvActivityPaymentDetailNameError;
    this.tvActivityPaymentDetailNameHint = tvActivityPaymentDetailNameHint;
    this.tvActivityPaymentDetailNumberError = tvActivityPaymentDetailNumberError;
    this.tvActivityPaymentDetailNumberHint = tvActivityPaymentDetailNumberHint;
    this.tvActivityPaymentDetailPay = tvActivityPaymentDetailPay;
    this.tvActivityPaymentDetailRemarkError = tvActivityPaymentDetailRemarkError;
    this.tvActivityPaymentDetailRemarkHint = tvActivityPaymentDetailRemarkHint;
  }

  /**
   * Returns the same ScrollView that bind cast and stored, so no lookup happens here.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With a null parent the inflater has no container to
   * build layout parameters from, so the root's layout_ attributes from XML take effect only once
   * it is added to a parent.
   */
  @NonNull
  public static ActivityMaxtercardTransferDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMaxtercardTransferDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters. Attachment
    // is false here and, when requested, is done by addView below. This keeps the inflated root as
    // the view passed to bind; inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.activity_maxtercard_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Binds a hierarchy that is already inflated, for example one inflated elsewhere. rootView must
   * be a ScrollView, or the cast before construction throws ClassCastException. It must also
   * contain all twenty ids below among its descendants.
   */
  @NonNull
  public static ActivityMaxtercardTransferDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path; only a complete set of views reaches the return.
    missingId: {
      id = R.id.btn_activity_payment_detail_sure;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches. The result type is inferred from the local, so a
      // view found with this id but of another class throws ClassCastException here.
      AppCompatButton btnActivityPaymentDetailSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentDetailSure == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_amount;
      EditText etActivityPaymentDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailAmount == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_name;
      TextInputEditText etActivityPaymentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailName == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_number;
      EditText etActivityPaymentDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailNumber == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_remark;
      TextInputEditText etActivityPaymentDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailRemark == null) {
        break missingId;
      }

      id = R.id.img_activity_payment_detail_currency;
      ImageView imgActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_collection;
      LinearLayout layoutActivityPaymentDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCollection == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_currency;
      LinearLayout layoutActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_currency_type;
      LinearLayout layoutActivityPaymentDetailCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCurrencyType == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_input;
      LinearLayout layoutActivityPaymentDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailInput == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_out;
      LinearLayout layoutActivityPaymentDetailOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailOut == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_collection;
      TextView tvActivityPaymentDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCollection == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_currency;
      TextView tvActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_name_error;
      TextView tvActivityPaymentDetailNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_name_hint;
      TextView tvActivityPaymentDetailNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_number_error;
      TextView tvActivityPaymentDetailNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_number_hint;
      TextView tvActivityPaymentDetailNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_pay;
      TextView tvActivityPaymentDetailPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailPay == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_remark_error;
      TextView tvActivityPaymentDetailRemarkError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailRemarkError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_remark_hint;
      TextView tvActivityPaymentDetailRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailRemarkHint == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Several neighbouring parameters share a
      // type, so a swapped argument would still compile and bind the wrong view to a field.
      return new ActivityMaxtercardTransferDetailBinding((ScrollView) rootView,
          btnActivityPaymentDetailSure, etActivityPaymentDetailAmount,
          etActivityPaymentDetailName, etActivityPaymentDetailNumber,
          etActivityPaymentDetailRemark, imgActivityPaymentDetailCurrency,
          layoutActivityPaymentDetailCollection, layoutActivityPaymentDetailCurrency,
          layoutActivityPaymentDetailCurrencyType, layoutActivityPaymentDetailInput,
          layoutActivityPaymentDetailOut, tvActivityPaymentDetailCollection,
          tvActivityPaymentDetailCurrency, tvActivityPaymentDetailNameError,
          tvActivityPaymentDetailNameHint, tvActivityPaymentDetailNumberError,
          tvActivityPaymentDetailNumberHint, tvActivityPaymentDetailPay,
          tvActivityPaymentDetailRemarkError, tvActivityPaymentDetailRemarkHint);
    }
    // Turns the numeric id into its full resource name so the message names the layout entry. For
    // example, a missing amount field gives
    // "com.brirotix.cash:id/et_activity_payment_detail_amount". This local may share the label's
    // name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in the order of the lookups above, is reported; if two views are
    // absent, fixing the first reveals the second on the next run. The exception is unchecked, so
    // callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
