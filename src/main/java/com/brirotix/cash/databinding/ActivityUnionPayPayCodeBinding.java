/*
 * Inflates or binds R.layout.activity_union_pay_pay_code and exposes its image, row and text views
 * as typed final fields over a ScrollView root. Both inflate overloads end in bind, which looks up
 * thirteen ids beneath the root and fails with a NullPointerException naming the first one that is
 * absent. One field, scrollActivityUnionPayCodeParent, is not looked up at all but is the root
 * view itself, so it and getRoot return the same object. A binding exists only once every lookup
 * has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Every field is final and non-null once constructed, so callers can use them without null checks.
 */
public final class ActivityUnionPayPayCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ScrollView rather than the plain View of the interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityUnionPayBarCode;

  @NonNull
  public final ImageView imgActivityUnionPayQrCode;

  @NonNull
  public final ImageView imgCardRight;

  @NonNull
  public final ImageView imgUnionPayCodeMore;

  @NonNull
  public final LinearLayout layoutActivityUnionPayCodePaytendCode;

  @NonNull
  public final LinearLayout layoutActivityUnionPayCodeScan;

  @NonNull
  public final LinearLayout layoutActivityUnionPayPayCodeAddCard;

  @NonNull
  public final LinearLayout layoutActivityUnionPayPayCodeNumber;

  @NonNull
  public final LinearLayout layoutActivityUnionPayPayCodeShow;

  @NonNull
  public final LinearLayout layoutUnionPayPayCodeCard;

  /**
   * Points at the same ScrollView as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ScrollView scrollActivityUnionPayCodeParent;

  @NonNull
  public final TextView tvUnionPayPayCodeCardDefault;

  @NonNull
  public final TextView tvUnionPayPayCodeCardNumber;

  @NonNull
  public final TextView tvUnionPayPayCodeNotice;

  /**
   * Private; bind is the only caller and calls it only after every required view was found.
   */
  private ActivityUnionPayPayCodeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityUnionPayBarCode, @NonNull ImageView imgActivityUnionPayQrCode,
      @NonNull ImageView imgCardRight, @NonNull ImageView imgUnionPayCodeMore,
      @NonNull LinearLayout layoutActivityUnionPayCodePaytendCode,
      @NonNull LinearLayout layoutActivityUnionPayCodeScan,
      @NonNull LinearLayout layoutActivityUnionPayPayCodeAddCard,
      @NonNull LinearLayout layoutActivityUnionPayPayCodeNumber,
      @NonNull LinearLayout layoutActivityUnionPayPayCodeShow,
      @NonNull LinearLayout layoutUnionPayPayCodeCard,
      @NonNull ScrollView scrollActivityUnionPayCodeParent,
      @NonNull TextView tvUnionPayPayCodeCardDefault,
      @NonNull TextView tvUnionPayPayCodeCardNumber, @NonNull TextView tvUnionPayPayCodeNotice) {
    this.rootView = rootView;
    this.imgActivityUnionPayBarCode = imgActivityUnionPayBarCode;
    this.imgActivityUnionPayQrCode = imgActivityUnionPayQrCode;
    this.imgCardRight = imgCardRight;
    this.imgUnionPayCodeMore = imgUnionPayCodeMore;
    this.layoutActivityUnionPayCodePaytendCode = layoutActivityUnionPayCodePaytendCode;
    this.layoutActivityUnionPayCodeScan = layoutActivityUnionPayCodeScan;
    this.layoutActivityUnionPayPayCodeAddCard = layoutActivityUnionPayPayCodeAddCard;
    this.layoutActivityUnionPayPayCodeNumber = layoutActivityUnionPayPayCodeNumber;
    this.layoutActivityUnionPayPayCodeShow = layoutActivityUnionPayPayCodeShow;
    this.layoutUnionPayPayCodeCard = layoutUnionPayPayCodeCard;
    this.scrollActivityUnionPayCodeParent = scrollActivityUnionPayCodeParent;
    this.tvUnionPayPayCodeCardDefault = tvUnionPayPayCodeCardDefault;
    this.tvUnionPayPayCodeCardNumber = tvUnionPayPayCodeCardNumber;
    this.tvUnionPayPayCodeNotice = tvUnionPayPayCodeNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionPayPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionPayPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_union_pay_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionPayPayCodeBinding bind(@NonNull View rootView) {
    // Set right before each lookup, so when a break leaves the block it names the view that caused
    // it.
    int id;
    // A break skips the return at the block's end and lands on the error path that follows.
    missingId: {
      id = R.id.img_activity_union_pay_bar_code;
      ImageView imgActivityUnionPayBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityUnionPayBarCode == null) {
        break missingId;
      }

      id = R.id.img_activity_union_pay_qr_code;
      ImageView imgActivityUnionPayQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityUnionPayQrCode == null) {
        break missingId;
      }

      id = R.id.img_card_right;
      ImageView imgCardRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRight == null) {
        break missingId;
      }

      id = R.id.img_union_pay_code_more;
      ImageView imgUnionPayCodeMore = ViewBindings.findChildViewById(rootView, id);
      if (imgUnionPayCodeMore == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_code_paytend_code;
      LinearLayout layoutActivityUnionPayCodePaytendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayCodePaytendCode == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_code_scan;
      LinearLayout layoutActivityUnionPayCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayCodeScan == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_pay_code_add_card;
      LinearLayout layoutActivityUnionPayPayCodeAddCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayPayCodeAddCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_pay_code_number;
      LinearLayout layoutActivityUnionPayPayCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayPayCodeNumber == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_pay_code_show;
      LinearLayout layoutActivityUnionPayPayCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayPayCodeShow == null) {
        break missingId;
      }

      id = R.id.layout_union_pay_pay_code_card;
      LinearLayout layoutUnionPayPayCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionPayPayCodeCard == null) {
        break missingId;
      }

      // Taken by casting rather than by id, because findChildViewById searches only the root's
      // descendants and would not find the root itself; this needs no null check, but a root that
      // is not a ScrollView throws ClassCastException.
      ScrollView scrollActivityUnionPayCodeParent = (ScrollView) rootView;

      // Lookups resume after the cast, so the three text views are still checked even though the
      // root entry had no id to test.
      id = R.id.tv_union_pay_pay_code_card_default;
      TextView tvUnionPayPayCodeCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionPayPayCodeCardDefault == null) {
        break missingId;
      }

      id = R.id.tv_union_pay_pay_code_card_number;
      TextView tvUnionPayPayCodeCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionPayPayCodeCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_union_pay_pay_code_notice;
      TextView tvUnionPayPayCodeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionPayPayCodeNotice == null) {
        break missingId;
      }

      // Receives rootView twice, once as the root and once as the scroll field, which is why both
      // refer to the same object.
      return new ActivityUnionPayPayCodeBinding((ScrollView) rootView, imgActivityUnionPayBarCode,
          imgActivityUnionPayQrCode, imgCardRight, imgUnionPayCodeMore,
          layoutActivityUnionPayCodePaytendCode, layoutActivityUnionPayCodeScan,
          layoutActivityUnionPayPayCodeAddCard, layoutActivityUnionPayPayCodeNumber,
          layoutActivityUnionPayPayCodeShow, layoutUnionPayPayCodeCard,
          scrollActivityUnionPayCodeParent, tvUnionPayPayCodeCardDefault,
          tvUnionPayPayCodeCardNumber, tvUnionPayPayCodeNotice);
    }
    // Reports the missing view by its resource name, for example
    // com.brirotix.cash:id/img_card_right, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the fixed prefix and the resource name,
    // so that is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
