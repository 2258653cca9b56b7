/*
 * Wraps the inflated activity_mastercard_apply_pay layout in an object that holds direct
 * references to its views, so callers read fields instead of searching by id. Both inflate
 * overloads end in bind. bind looks up each required view under the root in a fixed order and
 * calls the private constructor only when all are found; the first missing view aborts with an
 * exception naming its resource. getRoot hands back the ScrollView root that bind received. The
 * object holds no state beyond these final references, which are fixed at construction.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete type.
 */
public final class ActivityMastercardApplyPayBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it is given to ScrollView, so a layout whose root is
   * any other type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Button found under the id btn_activity_mastercard_apply_pay_sure; like every public field it
   * is final and, once bind returns, never null.
   */
  @NonNull
  public final AppCompatButton btnActivityMastercardApplyPaySure;

  /**
   * ImageView found under cb_item_select_account_select; its declared type is ImageView, so
   * callers get no checkable state from this field.
   */
  @NonNull
  public final ImageView cbItemSelectAccountSelect;

  @NonNull
  public final ImageView imgActivityMastercardApplyPayAccountType;

  /**
   * Container views are exposed as well as the text views inside them, so callers can show or hide
   * a whole group at once.
   */
  @NonNull
  public final LinearLayout layoutActivityMastercardApplyPayAccount;

  @NonNull
  public final LinearLayout layoutActivityMastercardApplyPayPreferential;

  @NonNull
  public final TextView tvActivityApplyPayAddressTitle;

  @NonNull
  public final TextView tvActivityMastercardApplyPayAccountName;

  @NonNull
  public final TextView tvActivityMastercardApplyPayAccountNumber;

  @NonNull
  public final TextView tvActivityMastercardApplyPayCardFee;

  @NonNull
  public final TextView tvActivityMastercardApplyPayName;

  @NonNull
  public final TextView tvActivityMastercardApplyPayNumber;

  @NonNull
  public final TextView tvActivityMastercardApplyPayPostFee;

  @NonNull
  public final TextView tvActivityMastercardApplyPayPreferential;

  @NonNull
  public final TextView tvActivityMastercardApplyPayPreferentialTitle;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverAddress;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverMobile;

  @NonNull
  public final TextView tvActivityMastercardApplyPayReceiverName;

  /**
   * Private so that bind is the only way in, which guarantees no field is set before every lookup
   * has succeeded; it only stores the references it is given.
   */
  private ActivityMastercardApplyPayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityMastercardApplyPaySure,
      @NonNull ImageView cbItemSelectAccountSelect,
      @NonNull ImageView imgActivityMastercardApplyPayAccountType,
      @NonNull LinearLayout layoutActivityMastercardApplyPayAccount,
      @NonNull LinearLayout layoutActivityMastercardApplyPayPreferential,
      @NonNull TextView tvActivityApplyPayAddressTitle,
      @NonNull TextView tvActivityMastercardApplyPayAccountName,
      @NonNull TextView tvActivityMastercardApplyPayAccountNumber,
      @NonNull TextView tvActivityMastercardApplyPayCardFee,
      @NonNull TextView tvActivityMastercardApplyPayName,
      @NonNull TextView tvActivityMastercardApplyPayNumber,
      @NonNull TextView tvActivityMastercardApplyPayPostFee,
      @NonNull TextView tvActivityMastercardApplyPayPreferential,
      @NonNull TextView tvActivityMastercardApplyPayPreferentialTitle,
      @NonNull TextView tvActivityMastercardApplyPayReceiverAddress,
      @NonNull TextView tvActivityMastercardApplyPayReceiverMobile,
      @NonNull TextView tvActivityMastercardApplyPayReceiverName) {
    this.rootView = rootView;
    this.btnActivityMastercardApplyPaySure = btnActivityMastercardApplyPaySure;
    this.cbItemSelectAccountSelect = cbItemSelectAccountSelect;
    this.imgActivityMastercardApplyPayAccountType = imgActivityMastercardApplyPayAccountType;
    this.layoutActivityMastercardApplyPayAccount = layoutActivityMastercardApplyPayAccount;
    this.layoutActivityMastercardApplyPayPreferential = layoutActivityMastercardApplyPayPreferential;
    this.tvActivityApplyPayAddressTitle = tvActivityApplyPayAddressTitle;
    this.tvActivityMastercardApplyPayAccountName = tvActivityMastercardApplyPayAccountName;
    this.tvActivityMastercardApplyPayAccountNumber = tvActivityMastercardApplyPayAccountNumber;
    this.tvActivityMastercardApplyPayCardFee = tvActivityMastercardApplyPayCardFee;
    this.tvActivityMastercardApplyPayName = tvActivityMastercardApplyPayName;
    this.tvActivityMastercardApplyPayNumber = tvActivityMastercardApplyPayNumber;
    this.tvActivityMastercardApplyPayPostFee = tvActivityMastercardApplyPayPostFee;
    this.tvActivityMastercardApplyPayPreferential = tvActivityMastercardApplyPayPreferential;
    this.tvActivityMastercardApplyPayPreferentialTitle = tvActivityMastercardApplyPayPreferentialTitle;
    this.tvActivityMastercardApplyPayReceiverAddress = tvActivityMastercardApplyPayReceiverAddress;
    this.tvActivityMastercardApplyPayReceiverMobile = tvActivityMastercardApplyPayReceiverMobile;
    this.tvActivityMastercardApplyPayReceiverName = tvActivityMastercardApplyPayReceiverName;
  }

  /**
   * Returns the same ScrollView instance on every call; it is the view to display or attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated detached, so its root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityMastercardApplyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, because
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityMastercardApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when parent is given, so parent only
    // supplies layout params here and the attach happens in the explicit step below.
    View root = inflater.inflate(R.layout.activity_mastercard_apply_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not fill the fields; bind resolves them from the fresh tree and may
    // still throw if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, as long as it has this layout's ids and a
   * ScrollView root.
   */
  @NonNull
  public static ActivityMastercardApplyPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out of it, skipping the return
    // and falling through to the error path with id still set to the failed lookup.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if the address title
      // view is absent, the six lookups before it succeed, id is left at
      // tv_activity_apply_pay_address_title, and the later views are never searched.
      id = R.id.btn_activity_mastercard_apply_pay_sure;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing carries the id.
      AppCompatButton btnActivityMastercardApplyPaySure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardApplyPaySure == null) {
        break missingId;
      }

      id = R.id.cb_item_select_account_select;
      ImageView cbItemSelectAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbItemSelectAccountSelect == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_apply_pay_account_type;
      ImageView imgActivityMastercardApplyPayAccountType = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardApplyPayAccountType == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_apply_pay_account;
      LinearLayout layoutActivityMastercardApplyPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardApplyPayAccount == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_apply_pay_preferential;
      LinearLayout layoutActivityMastercardApplyPayPreferential = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardApplyPayPreferential == null) {
        break missingId;
      }

      id = R.id.tv_activity_apply_pay_address_title;
      TextView tvActivityApplyPayAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityApplyPayAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_account_name;
      TextView tvActivityMastercardApplyPayAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_account_number;
      TextView tvActivityMastercardApplyPayAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_card_fee;
      TextView tvActivityMastercardApplyPayCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayCardFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_name;
      TextView tvActivityMastercardApplyPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_number;
      TextView tvActivityMastercardApplyPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_post_fee;
      TextView tvActivityMastercardApplyPayPostFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayPostFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_preferential;
      TextView tvActivityMastercardApplyPayPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayPreferential == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_preferential_title;
      TextView tvActivityMastercardApplyPayPreferentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayPreferentialTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_address;
      TextView tvActivityMastercardApplyPayReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_mobile;
      TextView tvActivityMastercardApplyPayReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_pay_receiver_name;
      TextView tvActivityMastercardApplyPayReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyPayReceiverName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null; the cast throws ClassCastException if the root is not a ScrollView.
      return new ActivityMastercardApplyPayBinding((ScrollView) rootView,
          btnActivityMastercardApplyPaySure, cbItemSelectAccountSelect,
          imgActivityMastercardApplyPayAccountType, layoutActivityMastercardApplyPayAccount,
          layoutActivityMastercardApplyPayPreferential, tvActivityApplyPayAddressTitle,
          tvActivityMastercardApplyPayAccountName, tvActivityMastercardApplyPayAccountNumber,
          tvActivityMastercardApplyPayCardFee, tvActivityMastercardApplyPayName,
          tvActivityMastercardApplyPayNumber, tvActivityMastercardApplyPayPostFee,
          tvActivityMastercardApplyPayPreferential, tvActivityMastercardApplyPayPreferentialTitle,
          tvActivityMastercardApplyPayReceiverAddress, tvActivityMastercardApplyPayReceiverMobile,
          tvActivityMastercardApplyPayReceiverName);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields; callers get no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
