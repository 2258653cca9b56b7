/*
 * Gives typed access to the views of the activity_receipt_detail_usd layout, whose root is a
 * ScrollView holding a copy image, a notice container and seven text views. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order, then either builds the object
 * through the private constructor or throws an exception naming the first id it could not find.
 * Once an instance exists, every public field is final and non-null, so callers can read views
 * directly without repeating findViewById.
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

public final class ActivityReceiptDetailUsdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityReceiptUsdCopy;

  @NonNull
  public final LinearLayout layoutActivityReceiptDetailUsdNotice;

  @NonNull
  public final TextView tvActivityReceiptUsdAccountName;

  @NonNull
  public final TextView tvActivityReceiptUsdAccountNumber;

  @NonNull
  public final TextView tvActivityReceiptUsdAddress;

  @NonNull
  public final TextView tvActivityReceiptUsdBankName;

  @NonNull
  public final TextView tvActivityReceiptUsdReference;

  @NonNull
  public final TextView tvActivityReceiptUsdSwift;

  @NonNull
  public final TextView tvActivityReceiptUsdSwiftName;

  /**
   * Private, so bind is the only way to build an instance. By the time it runs, bind has already
   * checked every argument for null.
   */
  private ActivityReceiptDetailUsdBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityReceiptUsdCopy,
      @NonNull LinearLayout layoutActivityReceiptDetailUsdNotice,
      @NonNull TextView tvActivityReceiptUsdAccountName,
      @NonNull TextView tvActivityReceiptUsdAccountNumber,
      @NonNull TextView tvActivityReceiptUsdAddress,
      @NonNull TextView tvActivityReceiptUsdBankName,
      @NonNull TextView tvActivityReceiptUsdReference,
      @NonNull TextView tvActivityReceiptUsdSwift,
      @NonNull TextView tvActivityReceiptUsdSwiftName) {
    this.rootView = rootView;
    this.imgActivityReceiptUsdCopy = imgActivityReceiptUsdCopy;
    this.layoutActivityReceiptDetailUsdNotice = layoutActivityReceiptDetailUsdNotice;
    this.tvActivityReceiptUsdAccountName = tvActivityReceiptUsdAccountName;
    this.tvActivityReceiptUsdAccountNumber = tvActivityReceiptUsdAccountNumber;
    this.tvActivityReceiptUsdAddress = tvActivityReceiptUsdAddress;
    this.tvActivityReceiptUsdBankName = tvActivityReceiptUsdBankName;
    this.tvActivityReceiptUsdReference = tvActivityReceiptUsdReference;
    this.tvActivityReceiptUsdSwift = tvActivityReceiptUsdSwift;
    this.tvActivityReceiptUsdSwiftName = tvActivityReceiptUsdSwiftName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptDetailUsdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptDetailUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search the wrong view. The parent is still passed so
    // that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.activity_receipt_detail_usd, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Passing attachToParent as true with a null
      // parent fails here with a NullPointerException, so any caller that asks to attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptDetailUsdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below it. The block itself ends in
    // a return, so control only reaches the code after it through a break.
    missingId: {
      id = R.id.img_activity_receipt_usd_copy;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when no view carries the id.
      ImageView imgActivityReceiptUsdCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityReceiptUsdCopy == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_detail_usd_notice;
      LinearLayout layoutActivityReceiptDetailUsdNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptDetailUsdNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_account_name;
      TextView tvActivityReceiptUsdAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_account_number;
      TextView tvActivityReceiptUsdAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_address;
      TextView tvActivityReceiptUsdAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_bank_name;
      TextView tvActivityReceiptUsdBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdBankName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_reference;
      TextView tvActivityReceiptUsdReference = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdReference == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_swift;
      TextView tvActivityReceiptUsdSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdSwift == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_usd_swift_name;
      TextView tvActivityReceiptUsdSwiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptUsdSwiftName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, even
      // when all nine children were found.
      return new ActivityReceiptDetailUsdBinding((ScrollView) rootView, imgActivityReceiptUsdCopy,
          layoutActivityReceiptDetailUsdNotice, tvActivityReceiptUsdAccountName,
          tvActivityReceiptUsdAccountNumber, tvActivityReceiptUsdAddress,
          tvActivityReceiptUsdBankName, tvActivityReceiptUsdReference, tvActivityReceiptUsdSwift,
          tvActivityReceiptUsdSwiftName);
    }
    // Here id still holds the id of the first missing view. For example, if only the reference
    // text view is absent, the six lookups before it succeed, and getResourceName yields a name in
    // package:id/tv_activity_receipt_usd_reference form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need not declare it. bind therefore never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
