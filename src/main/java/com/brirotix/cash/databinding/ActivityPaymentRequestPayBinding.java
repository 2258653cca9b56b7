/*
 * Binds the activity_payment_request_pay layout: inflate creates it and passes the root to bind.
 * bind fetches five required views, a button, an EditText, an ImageView and two TextViews, and
 * keeps them with the LinearLayout root. bind either returns a holder with every view set or
 * throws NullPointerException naming the first id it cannot find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityPaymentRequestPayBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentRequestPaySend;

  @NonNull
  public final EditText etActivityPaymentRequestPayAmount;

  @NonNull
  public final ImageView imgActivityPaymentRequestPayCurrency;

  @NonNull
  public final TextView tvActivityPaymentRequestPayCurrency;

  @NonNull
  public final TextView tvActivityPaymentRequestPayName;

  /**
   * Called only from bind once all five views exist.
   */
  private ActivityPaymentRequestPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentRequestPaySend,
      @NonNull EditText etActivityPaymentRequestPayAmount,
      @NonNull ImageView imgActivityPaymentRequestPayCurrency,
      @NonNull TextView tvActivityPaymentRequestPayCurrency,
      @NonNull TextView tvActivityPaymentRequestPayName) {
    this.rootView = rootView;
    this.btnActivityPaymentRequestPaySend = btnActivityPaymentRequestPaySend;
    this.etActivityPaymentRequestPayAmount = etActivityPaymentRequestPayAmount;
    this.imgActivityPaymentRequestPayCurrency = imgActivityPaymentRequestPayCurrency;
    this.tvActivityPaymentRequestPayCurrency = tvActivityPaymentRequestPayCurrency;
    this.tvActivityPaymentRequestPayName = tvActivityPaymentRequestPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ActivityPaymentRequestPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPaymentRequestPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, not the parent,
    // and that root is what bind searches.
    View root = inflater.inflate(R.layout.activity_payment_request_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_activity_payment_request_pay_send;
      AppCompatButton btnActivityPaymentRequestPaySend = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentRequestPaySend == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_request_pay_amount;
      // The field's declared type fixes the cast: a view with this id that is not an EditText
      // raises ClassCastException here rather than the missing-view error.
      EditText etActivityPaymentRequestPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentRequestPayAmount == null) {
        break missingId;
      }

      id = R.id.img_activity_payment_request_pay_currency;
      ImageView imgActivityPaymentRequestPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPaymentRequestPayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_request_pay_currency;
      TextView tvActivityPaymentRequestPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentRequestPayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_request_pay_name;
      TextView tvActivityPaymentRequestPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentRequestPayName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPaymentRequestPayBinding((LinearLayout) rootView,
          btnActivityPaymentRequestPaySend, etActivityPaymentRequestPayAmount,
          imgActivityPaymentRequestPayCurrency, tvActivityPaymentRequestPayCurrency,
          tvActivityPaymentRequestPayName);
    }
    // id still holds the lookup that returned null; e.g. if only
    // tv_activity_payment_request_pay_name is missing, the four earlier lookups pass and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
