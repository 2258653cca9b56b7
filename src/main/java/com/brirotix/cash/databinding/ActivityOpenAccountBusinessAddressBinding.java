/*
 * Gives typed access to the views of the activity_open_account_business_address layout, so screen
 * code can reach each one through a final field instead of looking it up repeatedly. A caller
 * either inflates the layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both inflate paths end in bind, which looks up 54 child views by id, one after
 * another, and hands them with the root to the private constructor. If any of those views is
 * absent, bind throws instead of returning a partly filled object, so every field of a returned
 * binding is non-null. After construction the object holds nothing but these fixed references and
 * has no other state or required call order.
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
import com.brirotix.cash.ui.views.XScrollListView;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing this layout. The root
 * is required to be a RelativeLayout; bind enforces this with a cast only after every child lookup
 * has succeeded.
 */
public final class ActivityOpenAccountBusinessAddressBinding implements ViewBinding {
    /**
     * The view passed into bind itself, not a child found by id. It is kept private and is
     * reachable only through getRoot, which returns it with the narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only AppCompatButton held here. This class attaches no listener to it, so whatever it
     * triggers is wired up by the code that owns the binding.
     */
    @NonNull
    public final AppCompatButton btnActivityOpenAccountBusinessAddressNext;

    /**
     * Each TextInputEditText field below has a matching Error and Hint TextView further down that
     * shares its name stem, for example etActivityBusinessEmail with tvActivityBusinessEmailError
     * and tvActivityBusinessEmailHint. This class sets no text or visibility on any of them, so
     * any link between a field and its Error or Hint view is made by callers.
     */
    @NonNull
    public final TextInputEditText etActivityBusinessEmail;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessAddressBusinessAccountName;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessAddressDetail;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessContactName;

    /**
     * Despite the et prefix this field is a plain TextView, not a TextInputEditText, so callers
     * get only the TextView API on it. The layout must declare a TextView or a subclass under this
     * id, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView etActivityOpenAccountBusinessManagerScope;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessMobile;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessName;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessRegisterCode;

    @NonNull
    public final TextInputEditText etActivityOpenAccountBusinessZip;

    /**
     * An ImageView, unlike the other entries in the mobile country group, which are a LinearLayout
     * and a TextView; bind requires it to exist like every other field.
     */
    @NonNull
    public final ImageView imgActivityOpenAccountBusinessMobileCountry;

    /**
     * InputItemLayout is a project view type. bind only checks that some view with this id exists
     * and casts it to this type, so changing the view's class in the layout XML also requires
     * changing this field and its lookup.
     */
    @NonNull
    public final InputItemLayout itemOpenBusinessAddress;

    /**
     * Two LinearLayouts share the mobile name stem. Their nesting in the layout cannot be seen
     * from this class; each is looked up on its own id and checked separately.
     */
    @NonNull
    public final LinearLayout layoutActivityOpenAccountBusinessMobile;

    @NonNull
    public final LinearLayout layoutActivityOpenAccountBusinessMobileCountry;

    /**
     * A RelativeLayout found by id among the root's descendants; it is a separate object from
     * rootView, even though both have the same type.
     */
    @NonNull
    public final RelativeLayout layoutItemAddress;

    /**
     * Held as the project type XScrollListView. bind casts to exactly this type, so the layout
     * must declare this class or a subclass under list_apply_address.
     */
    @NonNull
    public final XScrollListView listApplyAddress;

    /**
     * The ScrollView is only looked up and stored; any scrolling to a field is done by the code
     * that owns the binding.
     */
    @NonNull
    public final ScrollView scrollActivityOpenAccountBusinessAddress;

    /**
     * Error and Hint TextViews come in pairs per input. Both members of a pair are required by
     * bind, so removing either from the layout makes every bind call throw.
     */
    @NonNull
    public final TextView tvActivityBusinessEmailError;

    @NonNull
    public final TextView tvActivityBusinessEmailHint;

    /**
     * Unlike the TextInputEditText inputs, the value view of this group is a plain TextView, with
     * its own Error and Hint siblings. The same holds for the Industry, City, Country,
     * RegisterDate and ValidDate groups, so their content can only be set from code through the
     * TextView API.
     */
    @NonNull
    public final TextView tvActivityKycBusinessForm;

    @NonNull
    public final TextView tvActivityKycBusinessFormError;

    @NonNull
    public final TextView tvActivityKycBusinessFormHint;

    @NonNull
    public final TextView tvActivityKycBusinessIndustry;

    @NonNull
    public final TextView tvActivityKycBusinessIndustryError;

    @NonNull
    public final TextView tvActivityKycBusinessIndustryHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameHint;

    /**
     * City and Country are value, Error and Hint trios made entirely of TextViews; none of them is
     * an editable TextInputEditText in this binding.
     */
    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCity;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCityError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCityHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCountry;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCountryError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressCountryHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressDetailError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessAddressDetailHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessContactNameError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessContactNameHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessManagerScopeError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessManagerScopeHint;

    /**
     * The mobile country TextView has no Error or Hint partner, unlike most TextViews here, while
     * the mobile number itself has both.
     */
    @NonNull
    public final TextView tvActivityOpenAccountBusinessMobileCountry;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessMobileError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessMobileHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessNameError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessNameHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessRegisterCodeError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessRegisterCodeHint;

    /**
     * RegisterDate and ValidDate each form a trio of value, Error and Hint TextViews; the value
     * views are TextViews, so any date text is set by code rather than typed into an input.
     */
    @NonNull
    public final TextView tvActivityOpenAccountBusinessRegisterDate;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessRegisterDateError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessRegisterDateHint;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessValidDate;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessValidDateError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessValidDateHint;

    /**
     * Last field in declaration order; bind looks this view up last, so it is reported as missing
     * only when every earlier lookup has succeeded.
     */
    @NonNull
    public final TextView tvActivityOpenAccountBusinessZipError;

    @NonNull
    public final TextView tvActivityOpenAccountBusinessZipHint;

    /**
     * Private, so bind is the only way to build an instance and every instance has passed bind's
     * null checks. Most parameters share the type TextView, so the argument order at the call in
     * bind must match this list exactly: swapping two TextViews would still compile but would
     * store each view under the other's name.
     */
    private ActivityOpenAccountBusinessAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountBusinessAddressNext,
      @NonNull TextInputEditText etActivityBusinessEmail,
      @NonNull TextInputEditText etActivityOpenAccountBusinessAddressBusinessAccountName,
      @NonNull TextInputEditText etActivityOpenAccountBusinessAddressDetail,
      @NonNull TextInputEditText etActivityOpenAccountBusinessContactName,
      @NonNull TextView etActivityOpenAccountBusinessManagerScope,
      @NonNull TextInputEditText etActivityOpenAccountBusinessMobile,
      @NonNull TextInputEditText etActivityOpenAccountBusinessName,
      @NonNull TextInputEditText etActivityOpenAccountBusinessRegisterCode,
      @NonNull TextInputEditText etActivityOpenAccountBusinessZip,
      @NonNull ImageView imgActivityOpenAccountBusinessMobileCountry,
      @NonNull InputItemLayout itemOpenBusinessAddress,
      @NonNull LinearLayout layoutActivityOpenAccountBusinessMobile,
      @NonNull LinearLayout layoutActivityOpenAccountBusinessMobileCountry,
      @NonNull RelativeLayout layoutItemAddress, @NonNull XScrollListView listApplyAddress,
      @NonNull ScrollView scrollActivityOpenAccountBusinessAddress,
      @NonNull TextView tvActivityBusinessEmailError, @NonNull TextView tvActivityBusinessEmailHint,
      @NonNull TextView tvActivityKycBusinessForm, @NonNull TextView tvActivityKycBusinessFormError,
      @NonNull TextView tvActivityKycBusinessFormHint,
      @NonNull TextView tvActivityKycBusinessIndustry,
      @NonNull TextView tvActivityKycBusinessIndustryError,
      @NonNull TextView tvActivityKycBusinessIndustryHint,
      @NonNull TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameError,
      @NonNull TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameHint,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCity,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCityError,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCityHint,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCountry,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCountryError,
      @NonNull TextView tvActivityOpenAccountBusinessAddressCountryHint,
      @NonNull TextView tvActivityOpenAccountBusinessAddressDetailError,
      @NonNull TextView tvActivityOpenAccountBusinessAddressDetailHint,
      @NonNull TextView tvActivityOpenAccountBusinessContactNameError,
      @NonNull TextView tvActivityOpenAccountBusinessContactNameHint,
      @NonNull TextView tvActivityOpenAccountBusinessManagerScopeError,
      @NonNull TextView tvActivityOpenAccountBusinessManagerScopeHint,
      @NonNull TextView tvActivityOpenAccountBusinessMobileCountry,
      @NonNull TextView tvActivityOpenAccountBusinessMobileError,
      @NonNull TextView tvActivityOpenAccountBusinessMobileHint,
      @NonNull TextView tvActivityOpenAccountBusinessNameError,
      @NonNull TextView tvActivityOpenAccountBusinessNameHint,
      @NonNull TextView tvActivityOpenAccountBusinessRegisterCodeError,
      @NonNull TextView tvActivityOpenAccountBusinessRegisterCodeHint,
      @NonNull TextView tvActivityOpenAccountBusinessRegisterDate,
      @NonNull TextView tvActivityOpenAccountBusinessRegisterDateError,
      @NonNull TextView tvActivityOpenAccountBusinessRegisterDateHint,
      @NonNull TextView tvActivityOpenAccountBusinessValidDate,
      @NonNull TextView tvActivityOpenAccountBusinessValidDateError,
      @NonNull TextView tvActivityOpenAccountBusinessValidDateHint,
      @NonNull TextView tvActivityOpenAccountBusinessZipError,
      @NonNull TextView tvActivityOpenAccountBusinessZipHint) {
    // Only reference assignments follow. No view is changed, measured or given a listener here, so
    // building the binding has no visible effect on the screen.
    this.rootView = rootView;
    this.btnActivityOpenAccountBusinessAddressNext = btnActivityOpenAccountBusinessAddressNext;
    this.etActivityBusinessEmail = etActivityBusinessEmail;
    this.etActivityOpenAccountBusinessAddressBusinessAccountName = etActivityOpenAccountBusinessAddressBusinessAccountName;
    this.etActivityOpenAccountBusinessAddressDetail = etActivityOpenAccountBusinessAddressDetail;
    this.etActivityOpenAccountBusinessContactName = etActivityOpenAccountBusinessContactName;
    this.etActivityOpenAccountBusinessManagerScope = etActivityOpenAccountBusinessManagerScope;
    this.etActivityOpenAccountBusinessMobile = etActivityOpenAccountBusinessMobile;
    this.etActivityOpenAccountBusinessName = etActivityOpenAccountBusinessName;
    this.etActivityOpenAccountBusinessRegisterCode = etActivityOpenAccountBusinessRegisterCode;
    this.etActivityOpenAccountBusinessZip = etActivityOpenAccountBusinessZip;
    this.imgActivityOpenAccountBusinessMobileCountry = imgActivityOpenAccountBusinessMobileCountry;
    this.itemOpenBusinessAddress = itemOpenBusinessAddress;
    this.layoutActivityOpenAccountBusinessMobile = layoutActivityOpenAccountBusinessMobile;
    this.layoutActivityOpenAccountBusinessMobileCountry = layoutActivityOpenAccountBusinessMobileCountry;
    this.layoutItemAddress = layoutItemAddress;
    this.listApplyAddress = listApplyAddress;
    this.scrollActivityOpenAccountBusinessAddress = scrollActivityOpenAccountBusinessAddress;
    this.tvActivityBusinessEmailError = tvActivityBusinessEmailError;
    this.tvActivityBusinessEmailHint = tvActivityBusinessEmailHint;
    this.tvActivityKycBusinessForm = tvActivityKycBusinessForm;
    this.tvActivityKycBusinessFormError = tvActivityKycBusinessFormError;
    this.tvActivityKycBusinessFormHint = tvActivityKycBusinessFormHint;
    this.tvActivityKycBusinessIndustry = tvActivityKycBusinessIndustry;
    this.tvActivityKycBusinessIndustryError = tvActivityKycBusinessIndustryError;
    this.tvActivityKycBusinessIndustryHint = tvActivityKycBusinessIndustryHint;
    this.tvActivityOpenAccountBusinessAddressBusinessAccountNameError = tvActivityOpenAccountBusinessAddressBusinessAccountNameError;
    this.tvActivityOpenAccountBusinessAddressBusinessAccountNameHint = tvActivityOpenAccountBusinessAddressBusinessAccountNameHint;
    this.tvActivityOpenAccountBusinessAddressCity = tvActivityOpenAccountBusinessAddressCity;
    this.tvActivityOpenAccountBusinessAddressCityError = tvActivityOpenAccountBusinessAddressCityError;
    this.tvActivityOpenAccountBusinessAddressCityHint = tvActivityOpenAccountBusinessAddressCityHint;
    this.tvActivityOpenAccountBusinessAddressCountry = tvActivityOpenAccountBusinessAddressCountry;
    this.tvActivityOpenAccountBusinessAddressCountryError = tvActivityOpenAccountBusinessAddressCountryError;
    this.tvActivityOpenAccountBusinessAddressCountryHint = tvActivityOpenAccountBusinessAddressCountryHint;
    this.tvActivityOpenAccountBusinessAddressDetailError = tvActivityOpenAccountBusinessAddressDetailError;
    this.tvActivityOpenAccountBusinessAddressDetailHint = tvActivityOpenAccountBusinessAddressDetailHint;
    this.tvActivityOpenAccountBusinessContactNameError = tvActivityOpenAccountBusinessContactNameError;
    this.tvActivityOpenAccountBusinessContactNameHint = tvActivityOpenAccountBusinessContactNameHint;
    this.tvActivityOpenAccountBusinessManagerScopeError = tvActivityOpenAccountBusinessManagerScopeError;
    this.tvActivityOpenAccountBusinessManagerScopeHint = tvActivityOpenAccountBusinessManagerScopeHint;
    this.tvActivityOpenAccountBusinessMobileCountry = tvActivityOpenAccountBusinessMobileCountry;
    this.tvActivityOpenAccountBusinessMobileError = tvActivityOpenAccountBusinessMobileError;
    this.tvActivityOpenAccountBusinessMobileHint = tvActivityOpenAccountBusinessMobileHint;
    this.tvActivityOpenAccountBusinessNameError = tvActivityOpenAccountBusinessNameError;
    this.tvActivityOpenAccountBusinessNameHint = tvActivityOpenAccountBusinessNameHint;
    this.tvActivityOpenAccountBusinessRegisterCodeError = tvActivityOpenAccountBusinessRegisterCodeError;
    this.tvActivityOpenAccountBusinessRegisterCodeHint = tvActivityOpenAccountBusinessRegisterCodeHint;
    this.tvActivityOpenAccountBusinessRegisterDate = tvActivityOpenAccountBusinessRegisterDate;
    this.tvActivityOpenAccountBusinessRegisterDateError = tvActivityOpenAccountBusinessRegisterDateError;
    this.tvActivityOpenAccountBusinessRegisterDateHint = tvActivityOpenAccountBusinessRegisterDateHint;
    this.tvActivityOpenAccountBusinessValidDate = tvActivityOpenAccountBusinessValidDate;
    this.tvActivityOpenAccountBusinessValidDateError = tvActivityOpenAccountBusinessValidDateError;
    this.tvActivityOpenAccountBusinessValidDateHint = tvActivityOpenAccountBusinessValidDateHint;
    this.tvActivityOpenAccountBusinessZipError = tvActivityOpenAccountBusinessZipError;
    this.tvActivityOpenAccountBusinessZipHint = tvActivityOpenAccountBusinessZipHint;
  }

  /**
   * Returns the same rootView object on every call. The declared RelativeLayout return type
   * narrows ViewBinding's View, so callers that hold this class get RelativeLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a parent and is attached to nothing; the caller decides where it goes.
   */
  @NonNull
  public static ActivityOpenAccountBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent is used only when the inflated root is created.
   */
  @NonNull
  public static ActivityOpenAccountBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong view and cast the parent to RelativeLayout. When parent is non-null, its
    // layout params still apply to the root.
    View root = inflater.inflate(R.layout.activity_open_account_business_address, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws because a view is missing, the root has already been
      // added to parent and stays there.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view and root-type rules of bind apply to
    // freshly inflated views as well.
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, provided it is a RelativeLayout containing
   * all 54 ids below. It succeeds only if every lookup returns non-null; otherwise it throws, so
   * it never returns null.
   */
  @NonNull
  public static ActivityOpenAccountBusinessAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block acts as a forward jump: any break skips straight to the error code after
    // the block, and reaching the return inside the block means all 54 lookups succeeded.
    missingId: {
      // Each step writes the id into the shared variable before the lookup, so when a null check
      // breaks out, id still names the view that was not found. Setting id after the lookup would
      // make the error name the wrong view.
      id = R.id.btn_activity_open_account_business_address_next;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // carries the id. The result type is inferred from the variable, so a view of another class
      // under this id raises a ClassCastException here rather than a missing-view error.
      AppCompatButton btnActivityOpenAccountBusinessAddressNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountBusinessAddressNext == null) {
        break missingId;
      }

      // Checks run in declaration order, and only the first failure is reported. For example, if
      // both et_activity_business_email and tv_activity_open_account_business_zip_hint are absent,
      // the loop stops here at the second check, and the error names the email field only.
      id = R.id.et_activity_business_email;
      TextInputEditText etActivityBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBusinessEmail == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_address_business_account_name;
      TextInputEditText etActivityOpenAccountBusinessAddressBusinessAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessAddressBusinessAccountName == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_address_detail;
      TextInputEditText etActivityOpenAccountBusinessAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_contact_name;
      TextInputEditText etActivityOpenAccountBusinessContactName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessContactName == null) {
        break missingId;
      }

      // Looked up as a TextView, matching the field type, although its id uses the et prefix like
      // the TextInputEditText ids around it.
      id = R.id.et_activity_open_account_business_manager_scope;
      TextView etActivityOpenAccountBusinessManagerScope = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessManagerScope == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_mobile;
      TextInputEditText etActivityOpenAccountBusinessMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessMobile == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_name;
      TextInputEditText etActivityOpenAccountBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessName == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_register_code;
      TextInputEditText etActivityOpenAccountBusinessRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_activity_open_account_business_zip;
      TextInputEditText etActivityOpenAccountBusinessZip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOpenAccountBusinessZip == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_business_mobile_country;
      ImageView imgActivityOpenAccountBusinessMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountBusinessMobileCountry == null) {
        break missingId;
      }

      // The lookup casts to InputItemLayout, so a plain layout under this id in the XML would fail
      // with a ClassCastException, not with the missing-view error.
      id = R.id.item_open_business_address;
      InputItemLayout itemOpenBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenBusinessAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_business_mobile;
      LinearLayout layoutActivityOpenAccountBusinessMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountBusinessMobile == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_business_mobile_country;
      LinearLayout layoutActivityOpenAccountBusinessMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountBusinessMobileCountry == null) {
        break missingId;
      }

      id = R.id.layout_item_address;
      RelativeLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddress == null) {
        break missingId;
      }

      // Looked up as XScrollListView; only presence and type are checked here, and no adapter or
      // data is attached.
      id = R.id.list_apply_address;
      XScrollListView listApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (listApplyAddress == null) {
        break missingId;
      }

      id = R.id.scroll_activity_open_account_business_address;
      ScrollView scrollActivityOpenAccountBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollActivityOpenAccountBusinessAddress == null) {
        break missingId;
      }

      // From here on, most lookups are Error and Hint TextViews; each one follows the same pattern
      // of setting id, looking up and breaking on null.
      id = R.id.tv_activity_business_email_error;
      TextView tvActivityBusinessEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEmailError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_email_hint;
      TextView tvActivityBusinessEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEmailHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_form;
      TextView tvActivityKycBusinessForm = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessForm == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_form_error;
      TextView tvActivityKycBusinessFormError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessFormError == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_form_hint;
      TextView tvActivityKycBusinessFormHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessFormHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_industry;
      TextView tvActivityKycBusinessIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessIndustry == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_industry_error;
      TextView tvActivityKycBusinessIndustryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessIndustryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_kyc_business_industry_hint;
      TextView tvActivityKycBusinessIndustryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKycBusinessIndustryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_business_account_name_error;
      TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressBusinessAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_business_account_name_hint;
      TextView tvActivityOpenAccountBusinessAddressBusinessAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressBusinessAccountNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_city;
      TextView tvActivityOpenAccountBusinessAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_city_error;
      TextView tvActivityOpenAccountBusinessAddressCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_city_hint;
      TextView tvActivityOpenAccountBusinessAddressCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_country;
      TextView tvActivityOpenAccountBusinessAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_country_error;
      TextView tvActivityOpenAccountBusinessAddressCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_country_hint;
      TextView tvActivityOpenAccountBusinessAddressCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_detail_error;
      TextView tvActivityOpenAccountBusinessAddressDetailError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressDetailError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_address_detail_hint;
      TextView tvActivityOpenAccountBusinessAddressDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessAddressDetailHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_contact_name_error;
      TextView tvActivityOpenAccountBusinessContactNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessContactNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_contact_name_hint;
      TextView tvActivityOpenAccountBusinessContactNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessContactNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_manager_scope_error;
      TextView tvActivityOpenAccountBusinessManagerScopeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessManagerScopeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_manager_scope_hint;
      TextView tvActivityOpenAccountBusinessManagerScopeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessManagerScopeHint == null) {
        break missingId;
      }

      // The mobile country TextView is the only view in its group without Error and Hint partners,
      // yet it is still required like every other view.
      id = R.id.tv_activity_open_account_business_mobile_country;
      TextView tvActivityOpenAccountBusinessMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessMobileCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_mobile_error;
      TextView tvActivityOpenAccountBusinessMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_mobile_hint;
      TextView tvActivityOpenAccountBusinessMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_name_error;
      TextView tvActivityOpenAccountBusinessNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_name_hint;
      TextView tvActivityOpenAccountBusinessNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_register_code_error;
      TextView tvActivityOpenAccountBusinessRegisterCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessRegisterCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_register_code_hint;
      TextView tvActivityOpenAccountBusinessRegisterCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessRegisterCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_register_date;
      TextView tvActivityOpenAccountBusinessRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_register_date_error;
      TextView tvActivityOpenAccountBusinessRegisterDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessRegisterDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_register_date_hint;
      TextView tvActivityOpenAccountBusinessRegisterDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessRegisterDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_valid_date;
      TextView tvActivityOpenAccountBusinessValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessValidDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_valid_date_error;
      TextView tvActivityOpenAccountBusinessValidDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessValidDateError == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_valid_date_hint;
      TextView tvActivityOpenAccountBusinessValidDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessValidDateHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_zip_error;
      TextView tvActivityOpenAccountBusinessZipError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessZipError == null) {
        break missingId;
      }

      // Last check: if only this view is missing, all 53 earlier lookups have already run before
      // the break.
      id = R.id.tv_activity_open_account_business_zip_hint;
      TextView tvActivityOpenAccountBusinessZipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessZipHint == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup has passed, so a root of another
      // type gets through all the checks and then fails here with a ClassCastException, not with
      // the missing-view exception. The argument order must mirror the constructor's parameter
      // list.
      return new ActivityOpenAccountBusinessAddressBinding((RelativeLayout) rootView,
          btnActivityOpenAccountBusinessAddressNext, etActivityBusinessEmail,
          etActivityOpenAccountBusinessAddressBusinessAccountName,
          etActivityOpenAccountBusinessAddressDetail, etActivityOpenAccountBusinessContactName,
          etActivityOpenAccountBusinessManagerScope, etActivityOpenAccountBusinessMobile,
          etActivityOpenAccountBusinessName, etActivityOpenAccountBusinessRegisterCode,
          etActivityOpenAccountBusinessZip, imgActivityOpenAccountBusinessMobileCountry,
          itemOpenBusinessAddress, layoutActivityOpenAccountBusinessMobile,
          layoutActivityOpenAccountBusinessMobileCountry, layoutItemAddress, listApplyAddress,
          scrollActivityOpenAccountBusinessAddress, tvActivityBusinessEmailError,
          tvActivityBusinessEmailHint, tvActivityKycBusinessForm, tvActivityKycBusinessFormError,
          tvActivityKycBusinessFormHint, tvActivityKycBusinessIndustry,
          tvActivityKycBusinessIndustryError, tvActivityKycBusinessIndustryHint,
          tvActivityOpenAccountBusinessAddressBusinessAccountNameError,
          tvActivityOpenAccountBusinessAddressBusinessAccountNameHint,
          tvActivityOpenAccountBusinessAddressCity, tvActivityOpenAccountBusinessAddressCityError,
          tvActivityOpenAccountBusinessAddressCityHint, tvActivityOpenAccountBusinessAddressCountry,
          tvActivityOpenAccountBusinessAddressCountryError, tvActivityOpenAccountBusinessAddressCountryHint,
          tvActivityOpenAccountBusinessAddressDetailError, tvActivityOpenAccountBusinessAddressDetailHint,
          tvActivityOpenAccountBusinessContactNameError, tvActivityOpenAccountBusinessContactNameHint,
          tvActivityOpenAccountBusinessManagerScopeError, tvActivityOpenAccountBusinessManagerScopeHint,
          tvActivityOpenAccountBusinessMobileCountry, tvActivityOpenAccountBusinessMobileError,
          tvActivityOpenAccountBusinessMobileHint, tvActivityOpenAccountBusinessNameError,
          tvActivityOpenAccountBusinessNameHint, tvActivityOpenAccountBusinessRegisterCodeError,
          tvActivityOpenAccountBusinessRegisterCodeHint, tvActivityOpenAccountBusinessRegisterDate,
          tvActivityOpenAccountBusinessRegisterDateError, tvActivityOpenAccountBusinessRegisterDateHint,
          tvActivityOpenAccountBusinessValidDate, tvActivityOpenAccountBusinessValidDateError,
          tvActivityOpenAccountBusinessValidDateHint, tvActivityOpenAccountBusinessZipError,
          tvActivityOpenAccountBusinessZipHint);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // returns the package:type/entry form, so a missing tv_activity_open_account_business_zip_hint
    // gives a name ending in id/tv_activity_open_account_business_zip_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view by throwing a NullPointerException rather than returning null, which
    // keeps the non-null guarantee on every field of any binding that bind or inflate hands back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
