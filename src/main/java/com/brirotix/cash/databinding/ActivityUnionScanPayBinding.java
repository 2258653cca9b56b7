package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * A view binding class for the layout file {@code activity_union_scan_pay.xml}.
 */
public final class ActivityUnionScanPayBinding implements ViewBinding {
  /**
   * The root of this binding representing the {@code activity_union_scan_pay.xml} layout file as
   * a {@link RelativeLayout} subclass
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the view with  ID {@code btn_union_scan_pay_add_card}
   */
  @NonNull
  public final AppCompatButton btnUnionScanPayAddCard;

  /**
   * A reference to the view with  ID {@code btn_union_scan_pay_sure}
   */
  @NonNull
  public final AppCompatButton btnUnionScanPaySure;

  /**
   * A reference to the view with  ID {@code et_union_scan_pay_amount}
   */
  @NonNull
  public final EditText etUnionScanPayAmount;

  /**
   * A reference to the view with  ID {@code et_union_scan_pay_tip}
   */
  @NonNull
  public final EditText etUnionScanPayTip;

  /**
   * A reference to the view with  ID {@code img_card_right}
   */
  @NonNull
  public final ImageView imgCardRight;

  /**
   * A reference to the view with  ID {@code img_union_scan_pay_card}
   */
  @NonNull
  public final ImageView imgUnionScanPayCard;

  /**
   * A reference to the view with  ID {@code layout_union_scan_pay_card}
   */
  @NonNull
  public final LinearLayout layoutUnionScanPayCard;

  /**
   * A reference to the view with  ID {@code layout_union_scan_pay_remark}
   */
  @NonNull
  public final LinearLayout layoutUnionScanPayRemark;

  /**
   * A reference to the view with  ID {@code layout_union_scan_pay_tip}
   */
  @NonNull
  public final LinearLayout layoutUnionScanPayTip;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_amount_currency}
   */
  @NonNull
  public final TextView tvUnionScanPayAmountCurrency;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_card_number}
   */
  @NonNull
  public final TextView tvUnionScanPayCardNumber;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_merchant}
   */
  @NonNull
  public final TextView tvUnionScanPayMerchant;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_merchant_notice}
   */
  @NonNull
  public final TextView tvUnionScanPayMerchantNotice;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_remark}
   */
  @NonNull
  public final TextView tvUnionScanPayRemark;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_remark_add}
   */
  @NonNull
  public final TextView tvUnionScanPayRemarkAdd;

  /**
   * A reference to the view with  ID {@code tv_union_scan_pay_tip_currency}
   */
  @NonNull
  public final TextView tvUnionScanPayTipCurrency;

  /**
   * The arguments are positional, and many share a type (nine TextViews or EditTexts, three
   * LinearLayouts, two buttons). Reordering parameters here or in bind() would still compile but
   * would wire fields to the wrong views.
   */
  private ActivityUnionScanPayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnUnionScanPayAddCard,
      @NonNull AppCompatButton btnUnionScanPaySure, @NonNull EditText etUnionScanPayAmount,
      @NonNull EditText etUnionScanPayTip, @NonNull ImageView imgCardRight,
      @NonNull ImageView imgUnionScanPayCard, @NonNull LinearLayout layoutUnionScanPayCard,
      @NonNull LinearLayout layoutUnionScanPayRemark, @NonNull LinearLayout layoutUnionScanPayTip,
      @NonNull TextView tvUnionScanPayAmountCurrency, @NonNull TextView tvUnionScanPayCardNumber,
      @NonNull TextView tvUnionScanPayMerchant, @NonNull TextView tvUnionScanPayMerchantNotice,
      @NonNull TextView tvUnionScanPayRemark, @NonNull TextView tvUnionScanPayRemarkAdd,
      @NonNull TextView tvUnionScanPayTipCurrency) {
    this.rootView = rootView;
    // Only bind() calls this constructor, once all sixteen views are non-null, so every field is
    // set once and is never null.
    this.btnUnionScanPayAddCard = btnUnionScanPayAddCard;
    this.btnUnionScanPaySure = btnUnionScanPaySure;
    this.etUnionScanPayAmount = etUnionScanPayAmount;
    this.etUnionScanPayTip = etUnionScanPayTip;
    this.imgCardRight = imgCardRight;
    this.imgUnionScanPayCard = imgUnionScanPayCard;
    this.layoutUnionScanPayCard = layoutUnionScanPayCard;
    this.layoutUnionScanPayRemark = layoutUnionScanPayRemark;
    this.layoutUnionScanPayTip = layoutUnionScanPayTip;
    this.tvUnionScanPayAmountCurrency = tvUnionScanPayAmountCurrency;
    this.tvUnionScanPayCardNumber = tvUnionScanPayCardNumber;
    this.tvUnionScanPayMerchant = tvUnionScanPayMerchant;
    this.tvUnionScanPayMerchantNotice = tvUnionScanPayMerchantNotice;
    this.tvUnionScanPayRemark = tvUnionScanPayRemark;
    this.tvUnionScanPayRemarkAdd = tvUnionScanPayRemarkAdd;
    this.tvUnionScanPayTipCurrency = tvUnionScanPayTipCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @param parent The view group to use when passing layout parameters to the inflater.
   * @param attachToParent Whether to attach the inflated view hierarchy to the parent view
   * group.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the inflated layout itself; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_union_scan_pay, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the views from the specified {@link View} hierarchy.
   *
   * @param rootView The view hierarchy to use when binding the views.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanPayBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the error path. id keeps the ID that failed, so with
    // several views missing the message names the first in this ID-name order.
    missingId: {
      id = R.id.btn_union_scan_pay_add_card;
      // The variable's type casts the lookup result. A view of another type under this ID throws
      // ClassCastException at the assignment, not the missing-view error.
      AppCompatButton btnUnionScanPayAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUnionScanPayAddCard == null) {
        break missingId;
      }

      id = R.id.btn_union_scan_pay_sure;
      AppCompatButton btnUnionScanPaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnUnionScanPaySure == null) {
        break missingId;
      }

      id = R.id.et_union_scan_pay_amount;
      // Amount and tip both need an EditText; a plain TextView under either ID fails the cast at
      // this kind of assignment.
      EditText etUnionScanPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUnionScanPayAmount == null) {
        break missingId;
      }

      id = R.id.et_union_scan_pay_tip;
      EditText etUnionScanPayTip = ViewBindings.findChildViewById(rootView, id);
      if (etUnionScanPayTip == null) {
        break missingId;
      }

      id = R.id.img_card_right;
      ImageView imgCardRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRight == null) {
        break missingId;
      }

      id = R.id.img_union_scan_pay_card;
      ImageView imgUnionScanPayCard = ViewBindings.findChildViewById(rootView, id);
      if (imgUnionScanPayCard == null) {
        break missingId;
      }

      id = R.id.layout_union_scan_pay_card;
      LinearLayout layoutUnionScanPayCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanPayCard == null) {
        break missingId;
      }

      id = R.id.layout_union_scan_pay_remark;
      LinearLayout layoutUnionScanPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanPayRemark == null) {
        break missingId;
      }

      id = R.id.layout_union_scan_pay_tip;
      LinearLayout layoutUnionScanPayTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanPayTip == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_amount_currency;
      TextView tvUnionScanPayAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_card_number;
      TextView tvUnionScanPayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_merchant;
      TextView tvUnionScanPayMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayMerchant == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_merchant_notice;
      TextView tvUnionScanPayMerchantNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayMerchantNotice == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_remark;
      TextView tvUnionScanPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayRemark == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_remark_add;
      TextView tvUnionScanPayRemarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayRemarkAdd == null) {
        break missingId;
      }

      id = R.id.tv_union_scan_pay_tip_currency;
      TextView tvUnionScanPayTipCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionScanPayTipCurrency == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityUnionScanPayBinding((RelativeLayout) rootView, btnUnionScanPayAddCard,
          btnUnionScanPaySure, etUnionScanPayAmount, etUnionScanPayTip, imgCardRight,
          imgUnionScanPayCard, layoutUnionScanPayCard, layoutUnionScanPayRemark,
          layoutUnionScanPayTip, tvUnionScanPayAmountCurrency, tvUnionScanPayCardNumber,
          tvUnionScanPayMerchant, tvUnionScanPayMerchantNotice, tvUnionScanPayRemark,
          tvUnionScanPayRemarkAdd, tvUnionScanPayTipCurrency);
    }
    // Only a break reaches here, so id is the failed R.id value and getResourceName resolves it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
