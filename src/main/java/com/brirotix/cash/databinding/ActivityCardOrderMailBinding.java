/*
 * Binds R.layout.activity_card_order_mail to final typed fields: a LinearLayout root holding an
 * image view, a ListView and four text views. Either inflate method creates the tree and passes it
 * to bind, which finds all six children before calling the private constructor. A binding
 * therefore always carries every view, and a tree lacking one raises an exception that names the
 * first id found missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCardOrderMailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCardOrderMailCopy;

  @NonNull
  public final ListView listCardOrderMailContainer;

  @NonNull
  public final TextView tvCardOrderMailAddress;

  @NonNull
  public final TextView tvCardOrderMailBill;

  @NonNull
  public final TextView tvCardOrderMailCompany;

  @NonNull
  public final TextView tvCardOrderMailNo;

  /**
   * Reachable only from bind, after all six lookups return non-null views.
   */
  private ActivityCardOrderMailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCardOrderMailCopy, @NonNull ListView listCardOrderMailContainer,
      @NonNull TextView tvCardOrderMailAddress, @NonNull TextView tvCardOrderMailBill,
      @NonNull TextView tvCardOrderMailCompany, @NonNull TextView tvCardOrderMailNo) {
    this.rootView = rootView;
    this.imgCardOrderMailCopy = imgCardOrderMailCopy;
    this.listCardOrderMailContainer = listCardOrderMailContainer;
    this.tvCardOrderMailAddress = tvCardOrderMailAddress;
    this.tvCardOrderMailBill = tvCardOrderMailBill;
    this.tvCardOrderMailCompany = tvCardOrderMailCompany;
    this.tvCardOrderMailNo = tvCardOrderMailNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityCardOrderMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOrderMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the parent only supplies layout params; a
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_card_order_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardOrderMailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The first null lookup breaks out here, skipping the return, so id still holds that view's
    // identifier for the message below.
    missingId: {
      id = R.id.img_card_order_mail_copy;
      ImageView imgCardOrderMailCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCardOrderMailCopy == null) {
        break missingId;
      }

      id = R.id.list_card_order_mail_container;
      // Only the ListView object is captured here; its adapter and items are left to the caller.
      ListView listCardOrderMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (listCardOrderMailContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_address;
      TextView tvCardOrderMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailAddress == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_bill;
      TextView tvCardOrderMailBill = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailBill == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_company;
      TextView tvCardOrderMailCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailCompany == null) {
        break missingId;
      }

      id = R.id.tv_card_order_mail_no;
      TextView tvCardOrderMailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOrderMailNo == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for a root of another type.
      return new ActivityCardOrderMailBinding((LinearLayout) rootView, imgCardOrderMailCopy,
          listCardOrderMailContainer, tvCardOrderMailAddress, tvCardOrderMailBill,
          tvCardOrderMailCompany, tvCardOrderMailNo);
    }
    // For example, if tv_card_order_mail_bill is absent while the views before it exist, the
    // message ends with com.brirotix.cash:id/tv_card_order_mail_bill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
