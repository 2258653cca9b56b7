/*
 * Holds typed references to the views of the resident-address layout, so screen code reaches its
 * inputs, hint labels and error labels without repeated lookups. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * inflate paths end in bind, which looks up each child by resource id in a fixed order. Only when
 * every lookup succeeds does bind call the private constructor, which stores all references in
 * final fields. The first id that comes back null ends the lookups and raises a
 * NullPointerException naming that id, and a built instance never queries the hierarchy again.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.ui.views.XScrollListView;

/**
 * Implements ViewBinding so that getRoot hands back the layout's root. Instances can only come
 * from bind, because the constructor is private.
 */
public final class ActivityResidentAddressBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot. It is typed as RelativeLayout
   * because bind casts whatever root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once. The NonNull marking holds because bind
   * refuses to build an instance while any lookup result is null.
   */
  @NonNull
  public final AppCompatButton btnActivityResidentAddressNext;

  @NonNull
  public final EditText etActivityIdCardInputGivenName;

  @NonNull
  public final EditText etActivityIdCardInputName;

  /**
   * The email and zip inputs are Material TextInputEditText views, while the two name inputs are
   * plain EditText. Each declared type has to match the class the layout uses under that id.
   */
  @NonNull
  public final TextInputEditText etActivityResidentAddressEmail;

  @NonNull
  public final TextInputEditText etActivityResidentAddressZip;

  /**
   * InputItemLayout comes from this app's ui.views package. The binding only stores the reference
   * and calls nothing on it.
   */
  @NonNull
  public final InputItemLayout itemOpenResidentAddress;

  @NonNull
  public final InputItemLayout itemOpenResidentAddressNumber;

  @NonNull
  public final InputItemLayout itemPersonalNo;

  @NonNull
  public final RelativeLayout layoutItemAddress;

  @NonNull
  public final LinearLayout layoutResidentEmailParent;

  /**
   * XScrollListView is likewise a view class from ui.views, held here only as a reference.
   */
  @NonNull
  public final XScrollListView listApplyAddress;

  @NonNull
  public final ScrollView scrollParent;

  /**
   * Most form fields come with a hint label and an error label. The binding stores both and never
   * changes their text or visibility itself.
   */
  @NonNull
  public final TextView tvActivityIdCardInputGivenNameError;

  @NonNull
  public final TextView tvActivityIdCardInputGivenNameHint;

  @NonNull
  public final TextView tvActivityIdCardInputNameError;

  @NonNull
  public final TextView tvActivityIdCardInputNameHint;

  @NonNull
  public final TextView tvActivityResidentAddressBirth;

  @NonNull
  public final TextView tvActivityResidentAddressBirthError;

  @NonNull
  public final TextView tvActivityResidentAddressBirthHint;

  @NonNull
  public final TextView tvActivityResidentAddressCity;

  @NonNull
  public final TextView tvActivityResidentAddressCityError;

  @NonNull
  public final TextView tvActivityResidentAddressCityHint;

  @NonNull
  public final TextView tvActivityResidentAddressCountry;

  @NonNull
  public final TextView tvActivityResidentAddressCountryError;

  @NonNull
  public final TextView tvActivityResidentAddressCountryHint;

  @NonNull
  public final TextView tvActivityResidentAddressEmailError;

  @NonNull
  public final TextView tvActivityResidentAddressEmailHint;

  @NonNull
  public final TextView tvActivityResidentAddressNationality;

  @NonNull
  public final TextView tvActivityResidentAddressNationalityError;

  @NonNull
  public final TextView tvActivityResidentAddressNationalityHint;

  @NonNull
  public final TextView tvActivityResidentAddressZipError;

  @NonNull
  public final TextView tvActivityResidentAddressZipHint;

  /**
   * Argument order must match the constructor call at the end of bind. Most parameters share the
   * TextView type, so two swapped arguments would still compile and silently attach one field's
   * label to another.
   */
  private ActivityResidentAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityResidentAddressNext,
      @NonNull EditText etActivityIdCardInputGivenName,
      @NonNull EditText etActivityIdCardInputName,
      @NonNull TextInputEditText etActivityResidentAddressEmail,
      @NonNull TextInputEditText etActivityResidentAddressZip,
      @NonNull InputItemLayout itemOpenResidentAddress,
      @NonNull InputItemLayout itemOpenResidentAddressNumber,
      @NonNull InputItemLayout itemPersonalNo, @NonNull RelativeLayout layoutItemAddress,
      @NonNull LinearLayout layoutResidentEmailParent,
      @NonNull XScrollListView listApplyAddress, @NonNull ScrollView scrollParent,
      @NonNull TextView tvActivityIdCardInputGivenNameError,
      @NonNull TextView tvActivityIdCardInputGivenNameHint,
      @NonNull TextView tvActivityIdCardInputNameError,
      @NonNull TextView tvActivityIdCardInputNameHint,
      @NonNull TextView tvActivityResidentAddressBirth,
      @NonNull TextView tvActivityResidentAddressBirthError,
      @NonNull TextView tvActivityResidentAddressBirthHint,
      @NonNull TextView tvActivityResidentAddressCity,
      @NonNull TextView tvActivityResidentAddressCityError,
      @NonNull TextView tvActivityResidentAddressCityHint,
      @NonNull TextView tvActivityResidentAddressCountry,
      @NonNull TextView tvActivityResidentAddressCountryError,
      @NonNull TextView tvActivityResidentAddressCountryHint,
      @NonNull TextView tvActivityResidentAddressEmailError,
      @NonNull TextView tvActivityResidentAddressEmailHint,
      @NonNull TextView tvActivityResidentAddressNationality,
      @NonNull TextView tvActivityResidentAddressNationalityError,
      @NonNull TextView tvActivityResidentAddressNationalityHint,
      @NonNull TextView tvActivityResidentAddressZipError,
      @NonNull TextView tvActivityResidentAddressZipHint) {
    this.rootView = rootView;
    this.btnActivityResidentAddressNext = btnActivityResidentAddressNext;
    this.etActivityIdCardInputGivenName = etActivityIdCardInputGivenName;
    this.etActivityIdCardInputName = etActivityIdCardInputName;
    this.etActivityResidentAddressEmail = etActivityResidentAddressEmail;
    this.etActivityResidentAddressZip = etActivityResidentAddressZip;
    this.itemOpenResidentAddress = itemOpenResidentAddress;
    this.itemOpenResidentAddressNumber = itemOpenResidentAddressNumber;
    this.itemPersonalNo = itemPersonalNo;
    this.layoutItemAddress = layoutItemAddress;
    this.layoutResidentEmailParent = layoutResidentEmailParent;
    this.listApplyAddress = listApplyAddress;
    this.scrollParent = scrollParent;
    this.tvActivityIdCardInputGivenNameError = tvActivityIdCardInputGivenNameError;
    this.tvActivityIdCardInputGivenNameHint = tvActivityIdCardInputGivenNameHint;
    this.tvActivityIdCardInputNameError = tvActivityIdCardInputNameError;
    this.tvActivityIdCardInputNameHint = tvActivityIdCardInputNameHint;
    this.tvActivityResidentAddressBirth = tvActivityResidentAddressBirth;
    this.tvActivityResidentAddressBirthError = tvActivityResidentAddressBirthError;
    this.tvActivityResidentAddressBirthHint = tvActivityResidentAddressBirthHint;
    this.tvActivityResidentAddressCity = tvActivityResidentAddressCity;
    this.tvActivityResidentAddressCityError = tvActivityResidentAddressCityError;
    this.tvActivityResidentAddressCityHint = tvActivityResidentAddressCityHint;
    this.tvActivityResidentAddressCountry = tvActivityResidentAddressCountry;
    this.tvActivityResidentAddressCountryError = tvActivityResidentAddressCountryError;
    this.tvActivityResidentAddressCountryHint = tvActivityResidentAddressCountryHint;
    this.tvActivityResidentAddressEmailError = tvActivityResidentAddressEmailError;
    this.tvActivityResidentAddressEmailHint = tvActivityResidentAddressEmailHint;
    this.tvActivityResidentAddressNationality = tvActivityResidentAddressNationality;
    this.tvActivityResidentAddressNationalityError = tvActivityResidentAddressNationalityError;
    this.tvActivityResidentAddressNationalityHint = tvActivityResidentAddressNationalityHint;
    this.tvActivityResidentAddressZipError = tvActivityResidentAddressZipError;
    this.tvActivityResidentAddressZipHint = tvActivityResidentAddressZipHint;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as that
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityResidentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never dereferenced, because attachToParent is false on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResidentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true the inflater would return
    // the parent rather than the layout's own root. Attaching is then done by hand, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_resident_address, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views beneath rootView with ViewBindings.findChildViewById, in the same order as
   * the fields. Any view missing under its id stops the whole bind; there is no partial result.
   */
  @NonNull
  public static ActivityResidentAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block acts as a single exit for failure. Any break jumps past the constructor call
    // to the error path below, while running off the end of the lookups means all of them
    // succeeded.
    missingId: {
      // Worked case: if the button is found but the given-name input is absent, the break fires
      // while id still holds R.id.et_activity_id_card_input_given_name. The exception message then
      // names that id.
      id = R.id.btn_activity_resident_address_next;
      AppCompatButton btnActivityResidentAddressNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityResidentAddressNext == null) {
        break missingId;
      }

      id = R.id.et_activity_id_card_input_given_name;
      EditText etActivityIdCardInputGivenName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityIdCardInputGivenName == null) {
        break missingId;
      }

      id = R.id.et_activity_id_card_input_name;
      EditText etActivityIdCardInputName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityIdCardInputName == null) {
        break missingId;
      }

      id = R.id.et_activity_resident_address_email;
      TextInputEditText etActivityResidentAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityResidentAddressEmail == null) {
        break missingId;
      }

      id = R.id.et_activity_resident_address_zip;
      TextInputEditText etActivityResidentAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityResidentAddressZip == null) {
        break missingId;
      }

      // The three InputItemLayout lookups are ordered the same way as their constructor
      // parameters.
      id = R.id.item_open_resident_address;
      InputItemLayout itemOpenResidentAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenResidentAddress == null) {
        break missingId;
      }

      id = R.id.item_open_resident_address_number;
      InputItemLayout itemOpenResidentAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenResidentAddressNumber == null) {
        break missingId;
      }

      id = R.id.item_personal_no;
      InputItemLayout itemPersonalNo = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalNo == null) {
        break missingId;
      }

      // Container views are required as well, so removing one of these ids from the layout makes
      // every bind fail, even if the code never uses the container.
      id = R.id.layout_item_address;
      RelativeLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddress == null) {
        break missingId;
      }

      id = R.id.layout_resident_email_parent;
      LinearLayout layoutResidentEmailParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutResidentEmailParent == null) {
        break missingId;
      }

      // The result is assigned to a variable of its declared type. If the layout puts a different
      // view class under this id, the failure is a ClassCastException rather than the missing-view
      // path.
      id = R.id.list_apply_address;
      XScrollListView listApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (listApplyAddress == null) {
        break missingId;
      }

      // The scroll container is bound like any other child; the root itself is never looked up by
      // id.
      id = R.id.scroll_parent;
      ScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_given_name_error;
      TextView tvActivityIdCardInputGivenNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputGivenNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_given_name_hint;
      TextView tvActivityIdCardInputGivenNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputGivenNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_name_error;
      TextView tvActivityIdCardInputNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_input_name_hint;
      TextView tvActivityIdCardInputNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardInputNameHint == null) {
        break missingId;
      }

      // The birth value is held as a TextView, not an editable input; only its reference is kept
      // here.
      id = R.id.tv_activity_resident_address_birth;
      TextView tvActivityResidentAddressBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressBirth == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_birth_error;
      TextView tvActivityResidentAddressBirthError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressBirthError == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_birth_hint;
      TextView tvActivityResidentAddressBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressBirthHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_city;
      TextView tvActivityResidentAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_city_error;
      TextView tvActivityResidentAddressCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_city_hint;
      TextView tvActivityResidentAddressCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_country;
      TextView tvActivityResidentAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_country_error;
      TextView tvActivityResidentAddressCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_country_hint;
      TextView tvActivityResidentAddressCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_email_error;
      TextView tvActivityResidentAddressEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressEmailError == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_email_hint;
      TextView tvActivityResidentAddressEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressEmailHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_nationality;
      TextView tvActivityResidentAddressNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressNationality == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_nationality_error;
      TextView tvActivityResidentAddressNationalityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressNationalityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_nationality_hint;
      TextView tvActivityResidentAddressNationalityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressNationalityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_resident_address_zip_error;
      TextView tvActivityResidentAddressZipError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressZipError == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every local variable is non-null.
      id = R.id.tv_activity_resident_address_zip_hint;
      TextView tvActivityResidentAddressZipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityResidentAddressZipHint == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed. A root of another class is therefore
      // reported as a ClassCastException, not as a missing id.
      return new ActivityResidentAddressBinding((RelativeLayout) rootView,
          btnActivityResidentAddressNext, etActivityIdCardInputGivenName, etActivityIdCardInputName,
          etActivityResidentAddressEmail, etActivityResidentAddressZip, itemOpenResidentAddress,
          itemOpenResidentAddressNumber, itemPersonalNo, layoutItemAddress,
          layoutResidentEmailParent, listApplyAddress, scrollParent,
          tvActivityIdCardInputGivenNameError, tvActivityIdCardInputGivenNameHint,
          tvActivityIdCardInputNameError, tvActivityIdCardInputNameHint,
          tvActivityResidentAddressBirth, tvActivityResidentAddressBirthError,
          tvActivityResidentAddressBirthHint, tvActivityResidentAddressCity,
          tvActivityResidentAddressCityError, tvActivityResidentAddressCityHint,
          tvActivityResidentAddressCountry, tvActivityResidentAddressCountryError,
          tvActivityResidentAddressCountryHint, tvActivityResidentAddressEmailError,
          tvActivityResidentAddressEmailHint, tvActivityResidentAddressNationality,
          tvActivityResidentAddressNationalityError, tvActivityResidentAddressNationalityHint,
          tvActivityResidentAddressZipError, tvActivityResidentAddressZipHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing zip hint label gives a name ending in
    // id/tv_activity_resident_address_zip_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull contract. The caller gets a
    // failure that names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
