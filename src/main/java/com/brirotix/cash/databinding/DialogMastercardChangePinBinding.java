/*
 * Binds the views of the dialog_mastercard_change_pin layout to typed, final fields so callers
 * avoid repeated ID lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind resolves nineteen child views by ID and passes them, with the root, to the private
 * constructor. bind either returns a fully populated binding or throws NullPointerException naming
 * the first missing ID, so no field of a returned instance is ever null. Nothing changes after
 * construction, and getRoot returns the FrameLayout root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogMastercardChangePinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so a root of any
   * other type fails with ClassCastException, not with the missing-ID exception.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six fields suffixed 0 to 5 here are plain TextViews, unlike the EditText fields
   * etDialogCardTradePin0 to 5 below, so only the Pin fields return an Editable from getText.
   */
  @NonNull
  public final TextView etDialogCardTradePassword0;

  @NonNull
  public final TextView etDialogCardTradePassword1;

  @NonNull
  public final TextView etDialogCardTradePassword2;

  @NonNull
  public final TextView etDialogCardTradePassword3;

  @NonNull
  public final TextView etDialogCardTradePassword4;

  @NonNull
  public final TextView etDialogCardTradePassword5;

  /**
   * Six EditText fields suffixed 0 to 5, each resolved from its own ID in bind in index order,
   * right after the six TextViews above.
   */
  @NonNull
  public final EditText etDialogCardTradePin0;

  @NonNull
  public final EditText etDialogCardTradePin1;

  @NonNull
  public final EditText etDialogCardTradePin2;

  @NonNull
  public final EditText etDialogCardTradePin3;

  @NonNull
  public final EditText etDialogCardTradePin4;

  @NonNull
  public final EditText etDialogCardTradePin5;

  /**
   * A single EditText kept apart from the six indexed ones and looked up after all of them.
   */
  @NonNull
  public final EditText etMastercardChange6Pin;

  /**
   * Both LinearLayouts are required children, so a layout lacking either one makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutMastercardChange4Pin;

  @NonNull
  public final LinearLayout layoutMastercardChange6Pin;

  /**
   * The four TextViews are looked up last in bind, so one of them is reported missing only when
   * every earlier child was found.
   */
  @NonNull
  public final TextView tvMastercardChangePasswordCancel;

  @NonNull
  public final TextView tvMastercardChangePasswordError;

  @NonNull
  public final TextView tvMastercardChangePasswordSure;

  @NonNull
  public final TextView tvMastercardChangePasswordTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * view found under the same root; the constructor itself stores the arguments without checks.
   */
  private DialogMastercardChangePinBinding(@NonNull FrameLayout rootView,
      @NonNull TextView etDialogCardTradePassword0, @NonNull TextView etDialogCardTradePassword1,
      @NonNull TextView etDialogCardTradePassword2, @NonNull TextView etDialogCardTradePassword3,
      @NonNull TextView etDialogCardTradePassword4, @NonNull TextView etDialogCardTradePassword5,
      @NonNull EditText etDialogCardTradePin0, @NonNull EditText etDialogCardTradePin1,
      @NonNull EditText etDialogCardTradePin2, @NonNull EditText etDialogCardTradePin3,
      @NonNull EditText etDialogCardTradePin4, @NonNull EditText etDialogCardTradePin5,
      @NonNull EditText etMastercardChange6Pin, @NonNull LinearLayout layoutMastercardChange4Pin,
      @NonNull LinearLayout layoutMastercardChange6Pin,
      @NonNull TextView tvMastercardChangePasswordCancel,
      @NonNull TextView tvMastercardChangePasswordError,
      @NonNull TextView tvMastercardChangePasswordSure,
      @NonNull TextView tvMastercardChangePasswordTitle) {
    this.rootView = rootView;
    this.etDialogCardTradePassword0 = etDialogCardTradePassword0;
    this.etDialogCardTradePassword1 = etDialogCardTradePassword1;
    this.etDialogCardTradePassword2 = etDialogCardTradePassword2;
    this.etDialogCardTradePassword3 = etDialogCardTradePassword3;
    this.etDialogCardTradePassword4 = etDialogCardTradePassword4;
    this.etDialogCardTradePassword5 = etDialogCardTradePassword5;
    this.etDialogCardTradePin0 = etDialogCardTradePin0;
    this.etDialogCardTradePin1 = etDialogCardTradePin1;
    this.etDialogCardTradePin2 = etDialogCardTradePin2;
    this.etDialogCardTradePin3 = etDialogCardTradePin3;
    this.etDialogCardTradePin4 = etDialogCardTradePin4;
    this.etDialogCardTradePin5 = etDialogCardTradePin5;
    this.etMastercardChange6Pin = etMastercardChange6Pin;
    this.layoutMastercardChange4Pin = layoutMastercardChange4Pin;
    this.layoutMastercardChange6Pin = layoutMastercardChange6Pin;
    this.tvMastercardChangePasswordCancel = tvMastercardChangePasswordCancel;
    this.tvMastercardChangePasswordError = tvMastercardChangePasswordError;
    this.tvMastercardChangePasswordSure = tvMastercardChangePasswordSure;
    this.tvMastercardChangePasswordTitle = tvMastercardChangePasswordTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMastercardChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogMastercardChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, which bind needs;
    // parent, when given, still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_mastercard_change_pin, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere, as long as it is a FrameLayout containing every required
   * ID somewhere beneath it.
   */
  @NonNull
  public static DialogMastercardChangePinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Any break skips the return and falls to the throw below with id still holding the view just
    // tried. Example: if every lookup succeeds up to et_dialog_card_trade_pin_3, the tenth, id
    // holds that ID, the message names it, and the later IDs are never checked.
    missingId: {
      id = R.id.et_dialog_card_trade_password_0;
      TextView etDialogCardTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_1;
      TextView etDialogCardTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_2;
      TextView etDialogCardTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_3;
      TextView etDialogCardTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_4;
      TextView etDialogCardTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_5;
      TextView etDialogCardTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword5 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_0;
      EditText etDialogCardTradePin0 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin0 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_1;
      EditText etDialogCardTradePin1 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin1 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_2;
      EditText etDialogCardTradePin2 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin2 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_3;
      EditText etDialogCardTradePin3 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin3 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_4;
      EditText etDialogCardTradePin4 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin4 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_pin_5;
      EditText etDialogCardTradePin5 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePin5 == null) {
        break missingId;
      }

      id = R.id.et_mastercard_change_6_pin;
      EditText etMastercardChange6Pin = ViewBindings.findChildViewById(rootView, id);
      if (etMastercardChange6Pin == null) {
        break missingId;
      }

      id = R.id.layout_mastercard_change_4_pin;
      LinearLayout layoutMastercardChange4Pin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMastercardChange4Pin == null) {
        break missingId;
      }

      id = R.id.layout_mastercard_change_6_pin;
      LinearLayout layoutMastercardChange6Pin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMastercardChange6Pin == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_change_password_cancel;
      TextView tvMastercardChangePasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardChangePasswordCancel == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_change_password_error;
      TextView tvMastercardChangePasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardChangePasswordError == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_change_password_sure;
      TextView tvMastercardChangePasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardChangePasswordSure == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_change_password_title;
      TextView tvMastercardChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardChangePasswordTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast comes after them, so a missing
      // child is reported before a wrong root type.
      return new DialogMastercardChangePinBinding((FrameLayout) rootView,
          etDialogCardTradePassword0, etDialogCardTradePassword1, etDialogCardTradePassword2,
          etDialogCardTradePassword3, etDialogCardTradePassword4, etDialogCardTradePassword5,
          etDialogCardTradePin0, etDialogCardTradePin1, etDialogCardTradePin2, etDialogCardTradePin3,
          etDialogCardTradePin4, etDialogCardTradePin5, etMastercardChange6Pin,
          layoutMastercardChange4Pin, layoutMastercardChange6Pin, tvMastercardChangePasswordCancel,
          tvMastercardChangePasswordError, tvMastercardChangePasswordSure,
          tvMastercardChangePasswordTitle);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends with
    // the layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
