/*
 * Wraps the dialog_card_recharge_sure layout, giving typed access to its root LinearLayout, an
 * AppCompatButton, two ImageViews and five TextViews. Both inflate overloads end in bind, which
 * resolves the eight child ids in a fixed order; if every one is found it builds the instance,
 * otherwise it throws naming the first missing id. Because the constructor is private, bind is the
 * only way to get an instance, and any instance therefore holds all eight views non-null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/** Dialog for the card recharge confirmation. */
public final class DialogCardRechargeSureBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatButton btnCardChargeSure;

  @NonNull public final ImageView imgCardRechargeClose;

  @NonNull public final ImageView imgCardRechargeFee;

  @NonNull public final TextView tvCardRechargeCardNumber;

  @NonNull public final TextView tvCardRechargeFee;

  @NonNull public final TextView tvCardRechargeReceiveAmount;

  @NonNull public final TextView tvCardRechargeTotalAmount;

  @NonNull public final TextView tvDialogUnionPaySurePassword;

  private DialogCardRechargeSureBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCardChargeSure,
      @NonNull ImageView imgCardRechargeClose,
      @NonNull ImageView imgCardRechargeFee,
      @NonNull TextView tvCardRechargeCardNumber,
      @NonNull TextView tvCardRechargeFee,
      @NonNull TextView tvCardRechargeReceiveAmount,
      @NonNull TextView tvCardRechargeTotalAmount,
      @NonNull TextView tvDialogUnionPaySurePassword) {
    this.rootView = rootView;
    this.btnCardChargeSure = btnCardChargeSure;
    this.imgCardRechargeClose = imgCardRechargeClose;
    this.imgCardRechargeFee = imgCardRechargeFee;
    this.tvCardRechargeCardNumber = tvCardRechargeCardNumber;
    this.tvCardRechargeFee = tvCardRechargeFee;
    this.tvCardRechargeReceiveAmount = tvCardRechargeReceiveAmount;
    this.tvCardRechargeTotalAmount = tvCardRechargeTotalAmount;
    this.tvDialogUnionPaySurePassword = tvDialogUnionPaySurePassword;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardRechargeSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardRechargeSureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, not the parent;
    // when attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_card_recharge_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardRechargeSureBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check lands after this block with id still set to the lookup that
    // failed, so later ids are never searched.
    missingId:
    {
      id = R.id.btn_card_charge_sure;
      // findChildViewById returns its result unchecked, so a view at this id that is not an
      // AppCompatButton fails with ClassCastException on this assignment rather than taking the
      // missing-view path.
      AppCompatButton btnCardChargeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnCardChargeSure == null) {
        break missingId;
      }

      id = R.id.img_card_recharge_close;
      ImageView imgCardRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRechargeClose == null) {
        break missingId;
      }

      id = R.id.img_card_recharge_fee;
      ImageView imgCardRechargeFee = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRechargeFee == null) {
        break missingId;
      }

      id = R.id.tv_card_recharge_card_number;
      TextView tvCardRechargeCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRechargeCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_recharge_fee;
      TextView tvCardRechargeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRechargeFee == null) {
        break missingId;
      }

      id = R.id.tv_card_recharge_receive_amount;
      TextView tvCardRechargeReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRechargeReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_recharge_total_amount;
      TextView tvCardRechargeTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRechargeTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_password;
      TextView tvDialogUnionPaySurePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySurePassword == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogCardRechargeSureBinding(
          (LinearLayout) rootView,
          btnCardChargeSure,
          imgCardRechargeClose,
          imgCardRechargeFee,
          tvCardRechargeCardNumber,
          tvCardRechargeFee,
          tvCardRechargeReceiveAmount,
          tvCardRechargeTotalAmount,
          tvDialogUnionPaySurePassword);
    }
    // getResourceName yields the package:type/entry name, e.g.
    // com.brirotix.cash:id/tv_card_recharge_fee when that view is missing, and the exception
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
