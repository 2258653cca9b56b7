/*
 * Gives typed access to the activity_receipt_select layout: a ScrollView root holding a next
 * button, two linear layouts and seven text views. Country and currency each have a value, a hint
 * and an error text view. The inflate overloads create the view tree and pass its root to bind.
 * bind checks all ten children in a fixed order and builds the object only if every one is
 * present; otherwise it throws an exception naming the first missing id. Every field is final and
 * non-null once construction succeeds.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityReceiptSelectBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityReceiptSelectNext;

  @NonNull
  public final LinearLayout layoutActivityReceiptSelectAllowSwiftNotice;

  @NonNull
  public final LinearLayout layoutActivityReceiptSelectCountry;

  @NonNull
  public final TextView tvActivityReceiptSelectCountry;

  /**
   * Country has three separate text views for value, error and hint, so each can be shown or
   * changed without touching the others. The currency views below follow the same pattern.
   */
  @NonNull
  public final TextView tvActivityReceiptSelectCountryError;

  @NonNull
  public final TextView tvActivityReceiptSelectCountryHint;

  @NonNull
  public final TextView tvActivityReceiptSelectCurrency;

  @NonNull
  public final TextView tvActivityReceiptSelectCurrencyError;

  @NonNull
  public final TextView tvActivityReceiptSelectCurrencyHint;

  @NonNull
  public final TextView tvActivityReceiptSelectNotice;

  /**
   * Private, so bind controls creation and guarantees that no argument is null.
   */
  private ActivityReceiptSelectBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityReceiptSelectNext,
      @NonNull LinearLayout layoutActivityReceiptSelectAllowSwiftNotice,
      @NonNull LinearLayout layoutActivityReceiptSelectCountry,
      @NonNull TextView tvActivityReceiptSelectCountry,
      @NonNull TextView tvActivityReceiptSelectCountryError,
      @NonNull TextView tvActivityReceiptSelectCountryHint,
      @NonNull TextView tvActivityReceiptSelectCurrency,
      @NonNull TextView tvActivityReceiptSelectCurrencyError,
      @NonNull TextView tvActivityReceiptSelectCurrencyHint,
      @NonNull TextView tvActivityReceiptSelectNotice) {
    this.rootView = rootView;
    this.btnActivityReceiptSelectNext = btnActivityReceiptSelectNext;
    this.layoutActivityReceiptSelectAllowSwiftNotice = layoutActivityReceiptSelectAllowSwiftNotice;
    this.layoutActivityReceiptSelectCountry = layoutActivityReceiptSelectCountry;
    this.tvActivityReceiptSelectCountry = tvActivityReceiptSelectCountry;
    this.tvActivityReceiptSelectCountryError = tvActivityReceiptSelectCountryError;
    this.tvActivityReceiptSelectCountryHint = tvActivityReceiptSelectCountryHint;
    this.tvActivityReceiptSelectCurrency = tvActivityReceiptSelectCurrency;
    this.tvActivityReceiptSelectCurrencyError = tvActivityReceiptSelectCurrencyError;
    this.tvActivityReceiptSelectCurrencyHint = tvActivityReceiptSelectCurrencyHint;
    this.tvActivityReceiptSelectNotice = tvActivityReceiptSelectNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachment, it would return the parent,
    // and bind would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_receipt_select, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups run in sequence, and any single miss abandons the rest by breaking to the throw
    // below.
    missingId: {
      id = R.id.btn_activity_receipt_select_next;
      AppCompatButton btnActivityReceiptSelectNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityReceiptSelectNext == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_select_allow_swift_notice;
      // Matches descendants of rootView only, so a root that itself carried this id would still
      // not be found.
      LinearLayout layoutActivityReceiptSelectAllowSwiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptSelectAllowSwiftNotice == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_select_country;
      LinearLayout layoutActivityReceiptSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_country;
      TextView tvActivityReceiptSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_country_error;
      TextView tvActivityReceiptSelectCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_country_hint;
      TextView tvActivityReceiptSelectCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_currency;
      TextView tvActivityReceiptSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_currency_error;
      TextView tvActivityReceiptSelectCurrencyError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCurrencyError == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_currency_hint;
      TextView tvActivityReceiptSelectCurrencyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectCurrencyHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_select_notice;
      TextView tvActivityReceiptSelectNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptSelectNotice == null) {
        break missingId;
      }

      // Constructs only after all ten checks pass. The cast throws ClassCastException if the root
      // passed in is not a ScrollView.
      return new ActivityReceiptSelectBinding((ScrollView) rootView, btnActivityReceiptSelectNext,
          layoutActivityReceiptSelectAllowSwiftNotice, layoutActivityReceiptSelectCountry,
          tvActivityReceiptSelectCountry, tvActivityReceiptSelectCountryError,
          tvActivityReceiptSelectCountryHint, tvActivityReceiptSelectCurrency,
          tvActivityReceiptSelectCurrencyError, tvActivityReceiptSelectCurrencyHint,
          tvActivityReceiptSelectNotice);
    }
    // id holds the first id that failed. Example: if the currency text view is missing, the six
    // lookups before it succeed and the message names tv_activity_receipt_select_currency in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind callers need no throws clause, and a returned binding is never partial.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
