/*
 * Holds typed references to the views of one screen layout, so callers can reach them without
 * looking each one up. An instance comes from either inflate overload, which builds the layout and
 * passes the new tree to bind, or from calling bind on a tree the caller already has. bind looks
 * up each required id in a fixed order, stops at the first that is absent and throws with that
 * id's resource name. Only when all nineteen child views are found does it call the private
 * constructor, which stores them in final fields, so the object always reflects the one tree it
 * was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityMastercardLookPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object bind received, cast to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six text views whose ids end in _0 to _5; bind requires all six and looks them up
   * before any other view, in index order.
   */
  @NonNull
  public final TextView etActivityChangeTradePassword0;

  @NonNull
  public final TextView etActivityChangeTradePassword1;

  @NonNull
  public final TextView etActivityChangeTradePassword2;

  @NonNull
  public final TextView etActivityChangeTradePassword3;

  @NonNull
  public final TextView etActivityChangeTradePassword4;

  @NonNull
  public final TextView etActivityChangeTradePassword5;

  /**
   * Image views for the ACS and PIN groups; bind looks them up right after the six indexed text
   * views and fails if either id is absent.
   */
  @NonNull
  public final ImageView imgLookPasswordAcsChange;

  @NonNull
  public final ImageView imgLookPasswordPinChange;

  /**
   * Containers for the ACS and PIN groups, typed as LinearLayout; the lookup returns whatever view
   * has the id, so it must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout layoutLookPasswordAcs;

  @NonNull
  public final LinearLayout layoutLookPasswordPin;

  @NonNull
  public final TextView tvActivityMastercardChangePasswordUseNotice;

  @NonNull
  public final TextView tvActivityMastercardLookPasswordNotice;

  /**
   * Second set of six indexed text views, ids tv_master_acs_password_0 to _5, looked up after the
   * two notice texts and before the PIN notice.
   */
  @NonNull
  public final TextView tvMasterAcsPassword0;

  @NonNull
  public final TextView tvMasterAcsPassword1;

  @NonNull
  public final TextView tvMasterAcsPassword2;

  @NonNull
  public final TextView tvMasterAcsPassword3;

  @NonNull
  public final TextView tvMasterAcsPassword4;

  @NonNull
  public final TextView tvMasterAcsPassword5;

  @NonNull
  public final TextView tvMastercardLookPasswordPinNotice;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null; the constructor itself does no checks and just stores every reference.
   */
  private ActivityMastercardLookPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etActivityChangeTradePassword0,
      @NonNull TextView etActivityChangeTradePassword1,
      @NonNull TextView etActivityChangeTradePassword2,
      @NonNull TextView etActivityChangeTradePassword3,
      @NonNull TextView etActivityChangeTradePassword4,
      @NonNull TextView etActivityChangeTradePassword5, @NonNull ImageView imgLookPasswordAcsChange,
      @NonNull ImageView imgLookPasswordPinChange, @NonNull LinearLayout layoutLookPasswordAcs,
      @NonNull LinearLayout layoutLookPasswordPin,
      @NonNull TextView tvActivityMastercardChangePasswordUseNotice,
      @NonNull TextView tvActivityMastercardLookPasswordNotice,
      @NonNull TextView tvMasterAcsPassword0, @NonNull TextView tvMasterAcsPassword1,
      @NonNull TextView tvMasterAcsPassword2, @NonNull TextView tvMasterAcsPassword3,
      @NonNull TextView tvMasterAcsPassword4, @NonNull TextView tvMasterAcsPassword5,
      @NonNull TextView tvMastercardLookPasswordPinNotice) {
    this.rootView = rootView;
    this.etActivityChangeTradePassword0 = etActivityChangeTradePassword0;
    this.etActivityChangeTradePassword1 = etActivityChangeTradePassword1;
    this.etActivityChangeTradePassword2 = etActivityChangeTradePassword2;
    this.etActivityChangeTradePassword3 = etActivityChangeTradePassword3;
    this.etActivityChangeTradePassword4 = etActivityChangeTradePassword4;
    this.etActivityChangeTradePassword5 = etActivityChangeTradePassword5;
    this.imgLookPasswordAcsChange = imgLookPasswordAcsChange;
    this.imgLookPasswordPinChange = imgLookPasswordPinChange;
    this.layoutLookPasswordAcs = layoutLookPasswordAcs;
    this.layoutLookPasswordPin = layoutLookPasswordPin;
    this.tvActivityMastercardChangePasswordUseNotice = tvActivityMastercardChangePasswordUseNotice;
    this.tvActivityMastercardLookPasswordNotice = tvActivityMastercardLookPasswordNotice;
    this.tvMasterAcsPassword0 = tvMasterAcsPassword0;
    this.tvMasterAcsPassword1 = tvMasterAcsPassword1;
    this.tvMasterAcsPassword2 = tvMasterAcsPassword2;
    this.tvMasterAcsPassword3 = tvMasterAcsPassword3;
    this.tvMasterAcsPassword4 = tvMasterAcsPassword4;
    this.tvMasterAcsPassword5 = tvMasterAcsPassword5;
    this.tvMastercardLookPasswordPinNotice = tvMastercardLookPasswordPinNotice;
  }

  /**
   * Returns the exact view bind received, already typed as LinearLayout, so callers need no cast
   * to attach it to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityMastercardLookPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to parent, then binds; when attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityMastercardLookPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching; inflating with true would return parent instead of the layout root, so
    // attaching is done separately below and bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_mastercard_look_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if every child
   * is found but rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityMastercardLookPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The success path returns from inside the block, so the two statements after it run only when
    // a lookup failed.
    missingId: {
      // Each step sets id before its lookup, so after a break id names exactly the view that was
      // not found, not an earlier one.
      id = R.id.et_activity_change_trade_password_0;
      TextView etActivityChangeTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_1;
      TextView etActivityChangeTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_2;
      TextView etActivityChangeTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_3;
      TextView etActivityChangeTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_4;
      TextView etActivityChangeTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_activity_change_trade_password_5;
      TextView etActivityChangeTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeTradePassword5 == null) {
        break missingId;
      }

      id = R.id.img_look_password_acs_change;
      ImageView imgLookPasswordAcsChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLookPasswordAcsChange == null) {
        break missingId;
      }

      id = R.id.img_look_password_pin_change;
      ImageView imgLookPasswordPinChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLookPasswordPinChange == null) {
        break missingId;
      }

      id = R.id.layout_look_password_acs;
      LinearLayout layoutLookPasswordAcs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookPasswordAcs == null) {
        break missingId;
      }

      id = R.id.layout_look_password_pin;
      LinearLayout layoutLookPasswordPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookPasswordPin == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_change_password_use_notice;
      TextView tvActivityMastercardChangePasswordUseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardChangePasswordUseNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_look_password_notice;
      TextView tvActivityMastercardLookPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardLookPasswordNotice == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_0;
      TextView tvMasterAcsPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword0 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_1;
      TextView tvMasterAcsPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_2;
      TextView tvMasterAcsPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_3;
      TextView tvMasterAcsPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword3 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_4;
      TextView tvMasterAcsPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword4 == null) {
        break missingId;
      }

      id = R.id.tv_master_acs_password_5;
      TextView tvMasterAcsPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterAcsPassword5 == null) {
        break missingId;
      }

      // Last of the nineteen lookups; a layout that lacks only this view still fails here, after
      // all eighteen earlier lookups succeeded.
      id = R.id.tv_mastercard_look_password_pin_notice;
      TextView tvMastercardLookPasswordPinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardLookPasswordPinNotice == null) {
        break missingId;
      }

      // The cast happens only after every lookup, so a missing child is reported before a wrong
      // root type is.
      return new ActivityMastercardLookPasswordBinding((LinearLayout) rootView,
          etActivityChangeTradePassword0, etActivityChangeTradePassword1,
          etActivityChangeTradePassword2, etActivityChangeTradePassword3,
          etActivityChangeTradePassword4, etActivityChangeTradePassword5, imgLookPasswordAcsChange,
          imgLookPasswordPinChange, layoutLookPasswordAcs, layoutLookPasswordPin,
          tvActivityMastercardChangePasswordUseNotice, tvActivityMastercardLookPasswordNotice,
          tvMasterAcsPassword0, tvMasterAcsPassword1, tvMasterAcsPassword2, tvMasterAcsPassword3,
          tvMasterAcsPassword4, tvMasterAcsPassword5, tvMastercardLookPasswordPinNotice);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // tv_master_acs_password_3 gives "Missing required view with ID:
    // <package>:id/tv_master_acs_password_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
