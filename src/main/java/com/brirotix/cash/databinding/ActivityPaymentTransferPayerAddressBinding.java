/*
 * Binds the activity_payment_transfer_payer_address layout, whose root is a ScrollView. inflate
 * produces the tree and hands it to bind, which looks up thirteen required views by id: one
 * button, two Material TextInputEditText fields and ten TextViews. It stores them all in one
 * holder with final fields. By name, the TextViews form a Hint and an Error view for each of city,
 * country, detail and zip, plus a plain view for city and country. Nothing is returned unless all
 * thirteen are found; the first missing id ends the call with NullPointerException.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityPaymentTransferPayerAddressBinding implements ViewBinding {
  /**
   * ScrollView root, private and returned by getRoot with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityChangeAddressNext;

  @NonNull
  public final TextInputEditText etActivityChangeAddressDetail;

  @NonNull
  public final TextInputEditText etActivityChangeAddressZip;

  @NonNull
  public final TextView tvActivityChangeAddressCity;

  @NonNull
  public final TextView tvActivityChangeAddressCityError;

  @NonNull
  public final TextView tvActivityChangeAddressCityHint;

  @NonNull
  public final TextView tvActivityChangeAddressCountry;

  @NonNull
  public final TextView tvActivityChangeAddressCountryError;

  @NonNull
  public final TextView tvActivityChangeAddressCountryHint;

  @NonNull
  public final TextView tvActivityChangeAddressDetailError;

  @NonNull
  public final TextView tvActivityChangeAddressDetailHint;

  @NonNull
  public final TextView tvActivityChangeAddressZipError;

  @NonNull
  public final TextView tvActivityChangeAddressZipHint;

  /**
   * Takes the fourteen references in the order bind passes them; only bind calls it, after every
   * lookup succeeded.
   */
  private ActivityPaymentTransferPayerAddressBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityChangeAddressNext,
      @NonNull TextInputEditText etActivityChangeAddressDetail,
      @NonNull TextInputEditText etActivityChangeAddressZip,
      @NonNull TextView tvActivityChangeAddressCity,
      @NonNull TextView tvActivityChangeAddressCityError,
      @NonNull TextView tvActivityChangeAddressCityHint,
      @NonNull TextView tvActivityChangeAddressCountry,
      @NonNull TextView tvActivityChangeAddressCountryError,
      @NonNull TextView tvActivityChangeAddressCountryHint,
      @NonNull TextView tvActivityChangeAddressDetailError,
      @NonNull TextView tvActivityChangeAddressDetailHint,
      @NonNull TextView tvActivityChangeAddressZipError,
      @NonNull TextView tvActivityChangeAddressZipHint) {
    this.rootView = rootView;
    this.btnActivityChangeAddressNext = btnActivityChangeAddressNext;
    this.etActivityChangeAddressDetail = etActivityChangeAddressDetail;
    this.etActivityChangeAddressZip = etActivityChangeAddressZip;
    this.tvActivityChangeAddressCity = tvActivityChangeAddressCity;
    this.tvActivityChangeAddressCityError = tvActivityChangeAddressCityError;
    this.tvActivityChangeAddressCityHint = tvActivityChangeAddressCityHint;
    this.tvActivityChangeAddressCountry = tvActivityChangeAddressCountry;
    this.tvActivityChangeAddressCountryError = tvActivityChangeAddressCountryError;
    this.tvActivityChangeAddressCountryHint = tvActivityChangeAddressCountryHint;
    this.tvActivityChangeAddressDetailError = tvActivityChangeAddressDetailError;
    this.tvActivityChangeAddressDetailHint = tvActivityChangeAddressDetailHint;
    this.tvActivityChangeAddressZipError = tvActivityChangeAddressZipError;
    this.tvActivityChangeAddressZipHint = tvActivityChangeAddressZipHint;
  }

  /**
   * Returns ScrollView, matching the cast in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the result is detached and its root gets no layout params
   * from the layout file.
   */
  @NonNull
  public static ActivityPaymentTransferPayerAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, as addView is then called on it.
   */
  @NonNull
  public static ActivityPaymentTransferPayerAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself; with true it would return
    // parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_payment_transfer_payer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentTransferPayerAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from the button through the zip hint and stop at the first null. For example, if
    // both tv_activity_change_address_zip_error and tv_activity_change_address_zip_hint are
    // absent, only the error id is reported because its lookup comes first.
    missingId: {
      id = R.id.btn_activity_change_address_next;
      AppCompatButton btnActivityChangeAddressNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityChangeAddressNext == null) {
        break missingId;
      }

      id = R.id.et_activity_change_address_detail;
      // TextInputEditText is a Material Components class, so the layout must declare this id with
      // that type or a subclass, or the assignment throws ClassCastException.
      TextInputEditText etActivityChangeAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_activity_change_address_zip;
      // Both text fields are looked up before any TextView, so a missing input field is reported
      // ahead of a missing label.
      TextInputEditText etActivityChangeAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAddressZip == null) {
        break missingId;
      }

      // The ten TextView lookups follow, each under the same stop-on-null rule.
      id = R.id.tv_activity_change_address_city;
      TextView tvActivityChangeAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_city_error;
      TextView tvActivityChangeAddressCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_city_hint;
      TextView tvActivityChangeAddressCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_country;
      TextView tvActivityChangeAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_country_error;
      TextView tvActivityChangeAddressCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_country_hint;
      TextView tvActivityChangeAddressCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_detail_error;
      TextView tvActivityChangeAddressDetailError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressDetailError == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_detail_hint;
      TextView tvActivityChangeAddressDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressDetailHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_zip_error;
      TextView tvActivityChangeAddressZipError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressZipError == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_zip_hint;
      TextView tvActivityChangeAddressZipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressZipHint == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, which is not caught.
      return new ActivityPaymentTransferPayerAddressBinding((ScrollView) rootView,
          btnActivityChangeAddressNext, etActivityChangeAddressDetail, etActivityChangeAddressZip,
          tvActivityChangeAddressCity, tvActivityChangeAddressCityError, tvActivityChangeAddressCityHint,
          tvActivityChangeAddressCountry, tvActivityChangeAddressCountryError,
          tvActivityChangeAddressCountryHint, tvActivityChangeAddressDetailError,
          tvActivityChangeAddressDetailHint, tvActivityChangeAddressZipError,
          tvActivityChangeAddressZipHint);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full package:id/name
    // string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced; the
    // message carries the view name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
