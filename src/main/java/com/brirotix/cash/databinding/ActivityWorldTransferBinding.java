/*
 * Binds the views of the activity_world_transfer layout to typed final fields, so callers can
 * reach each one without calling findViewById themselves. Either inflate builds the view tree and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * resolves every required id beneath that root and only then calls the private constructor, which
 * does nothing but store the references. The root must be a ScrollView, and it also fills
 * scrollWorldTransferParent. If any id is absent, no binding is created and a NullPointerException
 * naming the missing resource is thrown.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.brirotix.cash.ui.views.TextItemLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every public field below is set to a view that was actually found. The object holds no state
 * other than these references and adds no behaviour of its own.
 */
public final class ActivityWorldTransferBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns. bind casts the same object into
   * scrollWorldTransferParent, so both fields point at one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Resolved from R.id.btn_activity_world_transfer_account_info_next. Like every field here it is
   * final and assigned once in the constructor, so it cannot be swapped for another view after
   * binding.
   */
  @NonNull
  public final AppCompatButton btnActivityWorldTransferAccountInfoNext;

  /**
   * These TextInputEditText fields, together with the one stored under
   * tvActivityWorldTransferAccountInfoCityCode, are the editable inputs the layout declares. Each
   * comes from the id with the same words in snake_case, for example
   * R.id.et_activity_world_transfer_account_info_aba_code.
   */
  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoAbaCode;

  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoAddress;

  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoBankCode;

  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoSortCode;

  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoSwift;

  @NonNull
  public final TextInputEditText etActivityWorldTransferAccountInfoZipCode;

  /**
   * Typed as the app's own InputItemLayout rather than a platform widget, so the layout entry for
   * this id must be that class or a subclass for the lookup result to fit the field.
   */
  @NonNull
  public final InputItemLayout etWorldTransferMiddleSwift;

  /**
   * Image found under R.id.img_activity_world_transfer_fee_pay_type_notice. It is stored exactly
   * as found, with no listener or state attached here.
   */
  @NonNull
  public final ImageView imgActivityWorldTransferFeePayTypeNotice;

  /**
   * Container views for single fields or groups. Holding them lets callers show, hide or lay out a
   * whole section at once without touching each child view separately.
   */
  @NonNull
  public final LinearLayout layoutActivityWorldTransferAbaCode;

  /**
   * The only RelativeLayout among the containers; the other section wrappers are LinearLayout. The
   * layout must declare this id with a matching type.
   */
  @NonNull
  public final RelativeLayout layoutActivityWorldTransferAccountInfoCityCode;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferAccountInfoProvince;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferAccountInfoSwift;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferBankCode;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferFeePayType;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferSortCode;

  @NonNull
  public final LinearLayout layoutActivityWorldTransferZipCode;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals the object in
   * rootView.
   */
  @NonNull
  public final ScrollView scrollWorldTransferParent;

  /**
   * From here on, most sections come as a view plus an Error and a Hint TextView, each taken from
   * the id ending in _error or _hint. This class only stores them and never sets their text or
   * visibility.
   */
  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoAbaCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoAbaCodeHint;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoAddressError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoAddressHint;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoBankCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoBankCodeHint;

  /**
   * The BenType group has a main TextView plus its Error and Hint views, matching the triple
   * pattern also used by country code, province code and fee pay type.
   */
  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoBenType;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoBenTypeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoBenTypeHint;

  /**
   * Despite its tv prefix this field is a TextInputEditText, not a TextView, and bind looks it up
   * with that type. Code that reads it should treat it as an editable input.
   */
  @NonNull
  public final TextInputEditText tvActivityWorldTransferAccountInfoCityCode;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoCityCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoCityCodeHint;

  /**
   * Country code is shown through a plain TextView, unlike city code, which is an editable field.
   * Its Error and Hint views follow it in the field list.
   */
  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoCountryCode;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoCountryCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoCountryCodeHint;

  /**
   * Province code is also a plain TextView. The field list has no separate province edit text; the
   * province section is reached through layoutActivityWorldTransferAccountInfoProvince.
   */
  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoProvinceCode;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoProvinceCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoProvinceCodeHint;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoSortCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoSortCodeHint;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoSwiftError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoSwiftHint;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoZipCodeError;

  @NonNull
  public final TextView tvActivityWorldTransferAccountInfoZipCodeHint;

  /**
   * Fee pay type follows the same triple of value, Error and Hint TextViews, and sits inside
   * layoutActivityWorldTransferFeePayType with the notice image above.
   */
  @NonNull
  public final TextView tvActivityWorldTransferFeePayType;

  @NonNull
  public final TextView tvActivityWorldTransferFeePayTypeError;

  @NonNull
  public final TextView tvActivityWorldTransferFeePayTypeHint;

  /**
   * The last view resolved by bind, typed as the app's TextItemLayout. A missing id here is still
   * reported only after every earlier lookup has succeeded.
   */
  @NonNull
  public final TextItemLayout tvWorldTransferPurpose;

  /**
   * Private, so the only caller is bind, which passes each argument only after its own null check.
   * Parameters are in the same order as the fields, so the long argument list in bind must match
   * this order exactly when views are added or removed.
   */
  private ActivityWorldTransferBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityWorldTransferAccountInfoNext,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoAbaCode,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoAddress,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoBankCode,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoSortCode,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoSwift,
      @NonNull TextInputEditText etActivityWorldTransferAccountInfoZipCode,
      @NonNull InputItemLayout etWorldTransferMiddleSwift,
      @NonNull ImageView imgActivityWorldTransferFeePayTypeNotice,
      @NonNull LinearLayout layoutActivityWorldTransferAbaCode,
      @NonNull RelativeLayout layoutActivityWorldTransferAccountInfoCityCode,
      @NonNull LinearLayout layoutActivityWorldTransferAccountInfoProvince,
      @NonNull LinearLayout layoutActivityWorldTransferAccountInfoSwift,
      @NonNull LinearLayout layoutActivityWorldTransferBankCode,
      @NonNull LinearLayout layoutActivityWorldTransferFeePayType,
      @NonNull LinearLayout layoutActivityWorldTransferSortCode,
      @NonNull LinearLayout layoutActivityWorldTransferZipCode,
      @NonNull ScrollView scrollWorldTransferParent,
      @NonNull TextView tvActivityWorldTransferAccountInfoAbaCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoAbaCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoAddressError,
      @NonNull TextView tvActivityWorldTransferAccountInfoAddressHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoBankCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoBankCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoBenType,
      @NonNull TextView tvActivityWorldTransferAccountInfoBenTypeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoBenTypeHint,
      @NonNull TextInputEditText tvActivityWorldTransferAccountInfoCityCode,
      @NonNull TextView tvActivityWorldTransferAccountInfoCityCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoCityCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoCountryCode,
      @NonNull TextView tvActivityWorldTransferAccountInfoCountryCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoCountryCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoProvinceCode,
      @NonNull TextView tvActivityWorldTransferAccountInfoProvinceCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoProvinceCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoSortCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoSortCodeHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoSwiftError,
      @NonNull TextView tvActivityWorldTransferAccountInfoSwiftHint,
      @NonNull TextView tvActivityWorldTransferAccountInfoZipCodeError,
      @NonNull TextView tvActivityWorldTransferAccountInfoZipCodeHint,
      @NonNull TextView tvActivityWorldTransferFeePayType,
      @NonNull TextView tvActivityWorldTransferFeePayTypeError,
      @NonNull TextView tvActivityWorldTransferFeePayTypeHint,
      @NonNull TextItemLayout tvWorldTransferPurpose) {
    // Plain reference copies. No view is inspected, configured or given listeners, so constructing
    // a binding has no effect on the UI.
    this.rootView = rootView;
    this.btnActivityWorldTransferAccountInfoNext = btnActivityWorldTransferAccountInfoNext;
    this.etActivityWorldTransferAccountInfoAbaCode = etActivityWorldTransferAccountInfoAbaCode;
    this.etActivityWorldTransferAccountInfoAddress = etActivityWorldTransferAccountInfoAddress;
    this.etActivityWorldTransferAccountInfoBankCode = etActivityWorldTransferAccountInfoBankCode;
    this.etActivityWorldTransferAccountInfoSortCode = etActivityWorldTransferAccountInfoSortCode;
    this.etActivityWorldTransferAccountInfoSwift = etActivityWorldTransferAccountInfoSwift;
    this.etActivityWorldTransferAccountInfoZipCode = etActivityWorldTransferAccountInfoZipCode;
    this.etWorldTransferMiddleSwift = etWorldTransferMiddleSwift;
    this.imgActivityWorldTransferFeePayTypeNotice = imgActivityWorldTransferFeePayTypeNotice;
    this.layoutActivityWorldTransferAbaCode = layoutActivityWorldTransferAbaCode;
    this.layoutActivityWorldTransferAccountInfoCityCode = layoutActivityWorldTransferAccountInfoCityCode;
    this.layoutActivityWorldTransferAccountInfoProvince = layoutActivityWorldTransferAccountInfoProvince;
    this.layoutActivityWorldTransferAccountInfoSwift = layoutActivityWorldTransferAccountInfoSwift;
    this.layoutActivityWorldTransferBankCode = layoutActivityWorldTransferBankCode;
    this.layoutActivityWorldTransferFeePayType = layoutActivityWorldTransferFeePayType;
    this.layoutActivityWorldTransferSortCode = layoutActivityWorldTransferSortCode;
    this.layoutActivityWorldTransferZipCode = layoutActivityWorldTransferZipCode;
    this.scrollWorldTransferParent = scrollWorldTransferParent;
    this.tvActivityWorldTransferAccountInfoAbaCodeError = tvActivityWorldTransferAccountInfoAbaCodeError;
    this.tvActivityWorldTransferAccountInfoAbaCodeHint = tvActivityWorldTransferAccountInfoAbaCodeHint;
    this.tvActivityWorldTransferAccountInfoAddressError = tvActivityWorldTransferAccountInfoAddressError;
    this.tvActivityWorldTransferAccountInfoAddressHint = tvActivityWorldTransferAccountInfoAddressHint;
    this.tvActivityWorldTransferAccountInfoBankCodeError = tvActivityWorldTransferAccountInfoBankCodeError;
    this.tvActivityWorldTransferAccountInfoBankCodeHint = tvActivityWorldTransferAccountInfoBankCodeHint;
    this.tvActivityWorldTransferAccountInfoBenType = tvActivityWorldTransferAccountInfoBenType;
    this.tvActivityWorldTransferAccountInfoBenTypeError = tvActivityWorldTransferAccountInfoBenTypeError;
    this.tvActivityWorldTransferAccountInfoBenTypeHint = tvActivityWorldTransferAccountInfoBenTypeHint;
    this.tvActivityWorldTransferAccountInfoCityCode = tvActivityWorldTransferAccountInfoCityCode;
    this.tvActivityWorldTransferAccountInfoCityCodeError = tvActivityWorldTransferAccountInfoCityCodeError;
    this.tvActivityWorldTransferAccountInfoCityCodeHint = tvActivityWorldTransferAccountInfoCityCodeHint;
    this.tvActivityWorldTransferAccountInfoCountryCode = tvActivityWorldTransferAccountInfoCountryCode;
    this.tvActivityWorldTransferAccountInfoCountryCodeError = tvActivityWorldTransferAccountInfoCountryCodeError;
    this.tvActivityWorldTransferAccountInfoCountryCodeHint = tvActivityWorldTransferAccountInfoCountryCodeHint;
    this.tvActivityWorldTransferAccountInfoProvinceCode = tvActivityWorldTransferAccountInfoProvinceCode;
    this.tvActivityWorldTransferAccountInfoProvinceCodeError = tvActivityWorldTransferAccountInfoProvinceCodeError;
    this.tvActivityWorldTransferAccountInfoProvinceCodeHint = tvActivityWorldTransferAccountInfoProvinceCodeHint;
    this.tvActivityWorldTransferAccountInfoSortCodeError = tvActivityWorldTransferAccountInfoSortCodeError;
    this.tvActivityWorldTransferAccountInfoSortCodeHint = tvActivityWorldTransferAccountInfoSortCodeHint;
    this.tvActivityWorldTransferAccountInfoSwiftError = tvActivityWorldTransferAccountInfoSwiftError;
    this.tvActivityWorldTransferAccountInfoSwiftHint = tvActivityWorldTransferAccountInfoSwiftHint;
    this.tvActivityWorldTransferAccountInfoZipCodeError = tvActivityWorldTransferAccountInfoZipCodeError;
    this.tvActivityWorldTransferAccountInfoZipCodeHint = tvActivityWorldTransferAccountInfoZipCodeHint;
    this.tvActivityWorldTransferFeePayType = tvActivityWorldTransferFeePayType;
    this.tvActivityWorldTransferFeePayTypeError = tvActivityWorldTransferFeePayTypeError;
    this.tvActivityWorldTransferFeePayTypeHint = tvActivityWorldTransferFeePayTypeHint;
    this.tvWorldTransferPurpose = tvWorldTransferPurpose;
  }

  /**
   * Returns the ScrollView, typed more narrowly than the View the ViewBinding interface asks for,
   * so callers such as setContentView get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity's own content: it passes a null parent and no attachment, so
   * the returned root has no parent and the caller must add it somewhere, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityWorldTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads. The parent, when given, is used to produce layout
   * parameters for the root; attachToParent decides whether this method adds the root to it.
   */
  @NonNull
  public static ActivityWorldTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and bind receives the view it expects to be a ScrollView.
    View root = inflater.inflate(R.layout.activity_world_transfer, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces from here, after inflation and after the root may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root as well as on one coming from inflate. The root must be a
   * ScrollView, because it is cast to that type; otherwise a ClassCastException is thrown instead
   * of the missing view message.
   */
  @NonNull
  public static ActivityWorldTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    // A labeled block lets a single break leave all the lookups and fall through to the error path
    // with no extra flag. The label shares its name with the local String declared after the
    // block, which Java allows because labels and variables use separate namespaces.
    missingId: {
      // id is set before each lookup and left unchanged when that lookup fails, so after a break
      // it names exactly the view that was not found.
      id = R.id.btn_activity_world_transfer_account_info_next;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null rather
      // than throwing when nothing matches, so the generic return type lets the result land
      // straight in the typed local.
      AppCompatButton btnActivityWorldTransferAccountInfoNext = ViewBindings.findChildViewById(rootView, id);
      // The same null check follows every lookup. A null result breaks out at once, so later ids
      // are never searched and no partial binding is ever returned.
      if (btnActivityWorldTransferAccountInfoNext == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_aba_code;
      TextInputEditText etActivityWorldTransferAccountInfoAbaCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoAbaCode == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_address;
      TextInputEditText etActivityWorldTransferAccountInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoAddress == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_bank_code;
      TextInputEditText etActivityWorldTransferAccountInfoBankCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoBankCode == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_sort_code;
      TextInputEditText etActivityWorldTransferAccountInfoSortCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoSortCode == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_swift;
      TextInputEditText etActivityWorldTransferAccountInfoSwift = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoSwift == null) {
        break missingId;
      }

      id = R.id.et_activity_world_transfer_account_info_zip_code;
      TextInputEditText etActivityWorldTransferAccountInfoZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityWorldTransferAccountInfoZipCode == null) {
        break missingId;
      }

      // Both the custom InputItemLayout and the fields around it are found the same way; only the
      // declared local type differs, and it has to agree with the view class the layout uses for
      // this id.
      id = R.id.et_world_transfer_middle_swift;
      InputItemLayout etWorldTransferMiddleSwift = ViewBindings.findChildViewById(rootView, id);
      if (etWorldTransferMiddleSwift == null) {
        break missingId;
      }

      id = R.id.img_activity_world_transfer_fee_pay_type_notice;
      ImageView imgActivityWorldTransferFeePayTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityWorldTransferFeePayTypeNotice == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_aba_code;
      LinearLayout layoutActivityWorldTransferAbaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferAbaCode == null) {
        break missingId;
      }

      // RelativeLayout is expected here, unlike the LinearLayout containers around it. If the
      // layout used another class for this id, the assignment would fail on type rather than on a
      // missing view.
      id = R.id.layout_activity_world_transfer_account_info_city_code;
      RelativeLayout layoutActivityWorldTransferAccountInfoCityCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferAccountInfoCityCode == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_account_info_province;
      LinearLayout layoutActivityWorldTransferAccountInfoProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferAccountInfoProvince == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_account_info_swift;
      LinearLayout layoutActivityWorldTransferAccountInfoSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferAccountInfoSwift == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_bank_code;
      LinearLayout layoutActivityWorldTransferBankCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferBankCode == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_fee_pay_type;
      LinearLayout layoutActivityWorldTransferFeePayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferFeePayType == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_sort_code;
      LinearLayout layoutActivityWorldTransferSortCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferSortCode == null) {
        break missingId;
      }

      id = R.id.layout_activity_world_transfer_zip_code;
      LinearLayout layoutActivityWorldTransferZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityWorldTransferZipCode == null) {
        break missingId;
      }

      // No lookup and no null check at this step: the root itself serves as this view, because
      // ViewBindings.findChildViewById searches only beneath the root and would not return the
      // root itself.
      ScrollView scrollWorldTransferParent = (ScrollView) rootView;

      id = R.id.tv_activity_world_transfer_account_info_aba_code_error;
      TextView tvActivityWorldTransferAccountInfoAbaCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoAbaCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_aba_code_hint;
      TextView tvActivityWorldTransferAccountInfoAbaCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoAbaCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_address_error;
      TextView tvActivityWorldTransferAccountInfoAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoAddressError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_address_hint;
      TextView tvActivityWorldTransferAccountInfoAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_bank_code_error;
      TextView tvActivityWorldTransferAccountInfoBankCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoBankCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_bank_code_hint;
      TextView tvActivityWorldTransferAccountInfoBankCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoBankCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_ben_type;
      TextView tvActivityWorldTransferAccountInfoBenType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoBenType == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_ben_type_error;
      TextView tvActivityWorldTransferAccountInfoBenTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoBenTypeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_ben_type_hint;
      TextView tvActivityWorldTransferAccountInfoBenTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoBenTypeHint == null) {
        break missingId;
      }

      // The local is TextInputEditText to match the field, even though its id starts with tv_ like
      // the plain text views around it.
      id = R.id.tv_activity_world_transfer_account_info_city_code;
      TextInputEditText tvActivityWorldTransferAccountInfoCityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCityCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_city_code_error;
      TextView tvActivityWorldTransferAccountInfoCityCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCityCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_city_code_hint;
      TextView tvActivityWorldTransferAccountInfoCityCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCityCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_country_code;
      TextView tvActivityWorldTransferAccountInfoCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_country_code_error;
      TextView tvActivityWorldTransferAccountInfoCountryCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCountryCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_country_code_hint;
      TextView tvActivityWorldTransferAccountInfoCountryCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoCountryCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_province_code;
      TextView tvActivityWorldTransferAccountInfoProvinceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoProvinceCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_province_code_error;
      TextView tvActivityWorldTransferAccountInfoProvinceCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoProvinceCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_province_code_hint;
      TextView tvActivityWorldTransferAccountInfoProvinceCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoProvinceCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_sort_code_error;
      TextView tvActivityWorldTransferAccountInfoSortCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoSortCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_sort_code_hint;
      TextView tvActivityWorldTransferAccountInfoSortCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoSortCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_swift_error;
      TextView tvActivityWorldTransferAccountInfoSwiftError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoSwiftError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_swift_hint;
      TextView tvActivityWorldTransferAccountInfoSwiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoSwiftHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_zip_code_error;
      TextView tvActivityWorldTransferAccountInfoZipCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoZipCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_account_info_zip_code_hint;
      TextView tvActivityWorldTransferAccountInfoZipCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferAccountInfoZipCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_fee_pay_type;
      TextView tvActivityWorldTransferFeePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferFeePayType == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_fee_pay_type_error;
      TextView tvActivityWorldTransferFeePayTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferFeePayTypeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_world_transfer_fee_pay_type_hint;
      TextView tvActivityWorldTransferFeePayTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorldTransferFeePayTypeHint == null) {
        break missingId;
      }

      // Last of the 45 id lookups. Reaching the return below means every required view was
      // present.
      id = R.id.tv_world_transfer_purpose;
      TextItemLayout tvWorldTransferPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldTransferPurpose == null) {
        break missingId;
      }

      // rootView is cast to ScrollView a second time for the root field. Argument order must track
      // the constructor's parameter list exactly, since many arguments share a type and a swap
      // would still compile.
      return new ActivityWorldTransferBinding((ScrollView) rootView,
          btnActivityWorldTransferAccountInfoNext, etActivityWorldTransferAccountInfoAbaCode,
          etActivityWorldTransferAccountInfoAddress, etActivityWorldTransferAccountInfoBankCode,
          etActivityWorldTransferAccountInfoSortCode, etActivityWorldTransferAccountInfoSwift,
          etActivityWorldTransferAccountInfoZipCode, etWorldTransferMiddleSwift,
          imgActivityWorldTransferFeePayTypeNotice, layoutActivityWorldTransferAbaCode,
          layoutActivityWorldTransferAccountInfoCityCode,
          layoutActivityWorldTransferAccountInfoProvince,
          layoutActivityWorldTransferAccountInfoSwift, layoutActivityWorldTransferBankCode,
          layoutActivityWorldTransferFeePayType, layoutActivityWorldTransferSortCode,
          layoutActivityWorldTransferZipCode, scrollWorldTransferParent,
          tvActivityWorldTransferAccountInfoAbaCodeError,
          tvActivityWorldTransferAccountInfoAbaCodeHint,
          tvActivityWorldTransferAccountInfoAddressError,
          tvActivityWorldTransferAccountInfoAddressHint,
          tvActivityWorldTransferAccountInfoBankCodeError,
          tvActivityWorldTransferAccountInfoBankCodeHint, tvActivityWorldTransferAccountInfoBenType,
          tvActivityWorldTransferAccountInfoBenTypeError, tvActivityWorldTransferAccountInfoBenTypeHint,
          tvActivityWorldTransferAccountInfoCityCode, tvActivityWorldTransferAccountInfoCityCodeError,
          tvActivityWorldTransferAccountInfoCityCodeHint, tvActivityWorldTransferAccountInfoCountryCode,
          tvActivityWorldTransferAccountInfoCountryCodeError,
          tvActivityWorldTransferAccountInfoCountryCodeHint, tvActivityWorldTransferAccountInfoProvinceCode,
          tvActivityWorldTransferAccountInfoProvinceCodeError,
          tvActivityWorldTransferAccountInfoProvinceCodeHint, tvActivityWorldTransferAccountInfoSortCodeError,
          tvActivityWorldTransferAccountInfoSortCodeHint, tvActivityWorldTransferAccountInfoSwiftError,
          tvActivityWorldTransferAccountInfoSwiftHint, tvActivityWorldTransferAccountInfoZipCodeError,
          tvActivityWorldTransferAccountInfoZipCodeHint, tvActivityWorldTransferFeePayType,
          tvActivityWorldTransferFeePayTypeError, tvActivityWorldTransferFeePayTypeHint,
          tvWorldTransferPurpose);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // the full package:type/entry form; if, say,
    // R.id.et_activity_world_transfer_account_info_aba_code was the one missing, that entry name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a layout that lacks a required id. Only the first missing
    // view is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
