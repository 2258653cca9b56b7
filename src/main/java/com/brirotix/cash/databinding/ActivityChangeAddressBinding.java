/*
 * Maps R.layout.activity_change_address, a RelativeLayout root, to thirteen typed children: one
 * button, two TextInputEditText fields and ten text views. The text views come in groups that
 * share a prefix. City and country each have a plain, an error and a hint text view, while detail
 * and zip each have an error and a hint text view beside their input field. Callers reach bind
 * either directly or through inflate, and bind constructs the binding only after all thirteen
 * lookups succeed, so every field is non-null. The first absent view stops the lookups and is
 * reported by its resource name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so only bind can call it, and only once every one of the thirteen lookups has
   * returned a view; it stores the references as given.
   */
  private ActivityChangeAddressBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so no container layout params apply and the root is returned detached.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. A true
    // attachToParent adds the root below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in the order below and stop at the first null, when break skips the return and
    // id names the absent view.
    missingId: {
      id = R.id.btn_activity_change_address_next;
      AppCompatButton btnActivityChangeAddressNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityChangeAddressNext == null) {
        break missingId;
      }

      // The found view is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.et_activity_change_address_detail;
      TextInputEditText etActivityChangeAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_activity_change_address_zip;
      TextInputEditText etActivityChangeAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAddressZip == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_address_city;
      TextView tvActivityChangeAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressCity == null) {
        break missingId;
      }

      // Each error and hint text view is required just like the inputs; a layout that drops one of
      // them cannot be bound at all.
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

      // Example: if only the country views are absent, the button, both inputs and the three city
      // views are found first, and the throw names tv_activity_change_address_country. The country
      // error and hint views are never searched.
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

      // The last lookup; reaching the return below means all thirteen children were found.
      id = R.id.tv_activity_change_address_zip_hint;
      TextView tvActivityChangeAddressZipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAddressZipHint == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the RelativeLayout
      // cast throws ClassCastException for any other root type.
      return new ActivityChangeAddressBinding((RelativeLayout) rootView, btnActivityChangeAddressNext,
          etActivityChangeAddressDetail, etActivityChangeAddressZip, tvActivityChangeAddressCity,
          tvActivityChangeAddressCityError, tvActivityChangeAddressCityHint,
          tvActivityChangeAddressCountry, tvActivityChangeAddressCountryError,
          tvActivityChangeAddressCountryHint, tvActivityChangeAddressDetailError,
          tvActivityChangeAddressDetailHint, tvActivityChangeAddressZipError,
          tvActivityChangeAddressZipHint);
    }
    // The resource name reads like com.brirotix.cash:id/tv_activity_change_address_zip_hint, which
    // is what the exception message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for an absent view, even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
