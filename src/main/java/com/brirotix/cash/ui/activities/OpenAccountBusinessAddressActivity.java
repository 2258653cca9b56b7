/*
 * Collects a business's account-opening details on one form, checks each field locally, and
 * submits them to the server. Text watchers and picker callbacks set one boolean flag per field.
 * The next button runs isCanNext over those flags in a fixed order and, if all pass, builds a
 * parameter map and posts it with request code 1024. Country, city and dial-code pickers report
 * back through onActivityResult or onDialog, and a change of country clears the chosen city. The
 * address field queries Places autocomplete once the text is long enough, and onCreate also
 * fetches the legal-form options, whose reply arrives in onPostGet under 1026.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.SimpleAdapter;
import com.brirotix.cash.data.BusinessScopeList;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.listeners.OnItemFocusChangeListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.BusinessScopePopWindow;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own OnHttpConnectListener: every HttpConnect call here passes this and a request
 * code, and onPostGet switches on that code. Clicks, dialog results and picker results likewise
 * come back into onClick, onDialog and onActivityResult.
 */
public class OpenAccountBusinessAddressActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

	TextView tv_country, tv_city;
	ScrollView scroll_parent;
	/**
	 * Codes chosen in pickers and sent in the submit map, empty until chosen. mobileCode is the
	 * dial code joined to the contact number on submit. formKey is the server key of the chosen
	 * legal form, or the chosen index as text when no server keys were loaded.
	 */
	String countryCode = "", cityCode = "", mobileCode = "", industryCode = "", formKey = "";
	/**
	 * isCanNext reads only these flags. They are set by text watchers and picker callbacks.
	 * Mobile code starts true; the others start false.
	 */
	boolean countryCodeFlag = false, cityCodeFlag = false, addressFlag = false, mobileCodeFlag = true,
			mobileFlag = false, nameFlag = false, scopeFlag = false, registerCodeFlag = false, zipFlag = false,
			industryFlag = false, formFlag = false, contactNameFlag = false, emailFlag = false, accountNameFlag = false, dateFlag, validFlag;
	/**
	 * Each input has a hint label, switched through EditTextShowUtil or TextHintShowUtil, and an
	 * error label that isCanNext fills and shows.
	 */
	TextView tv_country_hint, tv_city_hint, tv_name_hint, tv_scope_hint, tv_register_code_hint,
			tv_contact_mobile_hint, tv_country_error, tv_city_error, tv_zip_hint, tv_zip_error, tv_contact_name_hint,
			tv_contact_name_error, tv_name_error, tv_scope_error, tv_register_code_error, tv_contact_mobile_error,
			tv_address_detail_hint, tv_email_hint, tv_email_error, tv_industry_hint, tv_industry_error, tv_date_error, tv_date_hint,
			tv_valid_error, tv_valid_hint, tv_account_name_hint, tv_account_name_error, tv_address_error, tv_legal_form_hint, tv_legal_form_error;
	/** Google Map API **/
	PlacesClient placesClient;
	EditText et_name, et_contact_name, et_zip, et_email, et_account_name;
	TextView et_scope, tv_industry, tv_legal_form, tv_date, tv_valid;
	EditText et_register_code, et_address;
	InputItemLayout item_address;
	EditText et_contact_mobile;
	TextView tv_contact_mobile_country;
	LinearLayout layout_contact_mobile_country, layout_contact_mobile;
	ImageView img_contact_mobile_country;
	Button btn_next;

	ListView list_address;
	/**
	 * Full-text suggestions from the latest Places reply. Row positions in list_address index into
	 * this list, so it is cleared before each new query.
	 */
	List<String> address = new ArrayList<>();
	/**
	 * Last suggestion the user tapped, with CJK ideographs removed for countries other than "CN".
	 * The address watcher compares against it so that filling the field from a suggestion does not
	 * start another search.
	 */
	String selectAddress = "";
	/**
	 * Attribution row for list_address, added as a footer on the first non-empty reply.
	 */
	TextView tv_foot;

	String refuseStep = "-1";

	/**
	 * scopeList and formList are filled from string arrays on first tap if still empty. The
	 * server's legal-form reply replaces formList and formKeyList, with each key at the same index
	 * as its name.
	 */
	List<String> scopeList, formList, formKeyList;

	/**
	 * Binds every view, restores the saved dial code, then initializes Places and requests the
	 * legal-form list. The watchers set up in initView and the client made in init both depend on
	 * the views found first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_business_address);
		showActionLeft();
		setTitle(R.string.open_account_business_address_str_title);
		showActionRightImg(R.drawable.live_chat_icon_right);
		refuseStep = UserInfo.getInfo().getStep();
		scroll_parent = findViewById(R.id.scroll_activity_open_account_business_address);
		list_address = findViewById(R.id.list_apply_address);
		// Tapping the scroll area goes through onClick, which hides the suggestion list and then
		// re-enables the scroll view.
		scroll_parent.setOnClickListener(this);
		// The footer is built in code and needs AbsListView layout params because it becomes a
		// ListView footer.
		tv_foot = new TextView(this);
		tv_foot.setText("powered by Google");
		tv_foot.setGravity(Gravity.CENTER);
		tv_foot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		tv_legal_form_hint = findViewById(R.id.tv_activity_kyc_business_form_hint);
		tv_legal_form_error = findViewById(R.id.tv_activity_kyc_business_form_error);
		tv_legal_form = findViewById(R.id.tv_activity_kyc_business_form);
		new EditTextShowUtil(tv_legal_form_hint, tv_legal_form);
		tv_legal_form.setOnClickListener(this);
		tv_industry_hint = findViewById(R.id.tv_activity_kyc_business_industry_hint);
		tv_industry_error = findViewById(R.id.tv_activity_kyc_business_industry_error);
		tv_industry = findViewById(R.id.tv_activity_kyc_business_industry);
		new EditTextShowUtil(tv_industry_hint, tv_industry);
		tv_industry.setOnClickListener(this);
		btn_next = findViewById(R.id.btn_activity_open_account_business_address_next);
		btn_next.setOnClickListener(this);
		et_name = findViewById(R.id.et_activity_open_account_business_name);
		tv_name_error = findViewById(R.id.tv_activity_open_account_business_name_error);
		tv_name_hint = findViewById(R.id.tv_activity_open_account_business_name_hint);
		new EditTextShowUtil(tv_name_hint, et_name);
		et_account_name = findViewById(R.id.et_activity_open_account_business_address_business_account_name);
		tv_account_name_error = findViewById(R.id.tv_activity_open_account_business_address_business_account_name_error);
		tv_account_name_hint = findViewById(R.id.tv_activity_open_account_business_address_business_account_name_hint);
		new EditTextShowUtil(tv_account_name_hint, et_account_name);
		// The account-name row shows an explanatory notice in its error slot from the start. The
		// watcher and isCanNext put the same notice back after a valid entry, and isCanNext
		// replaces it with an error only when the name is missing.
		tv_account_name_error.setText(R.string.open_account_business_address_str_business_account_name_notice);
		tv_account_name_error.setVisibility(View.VISIBLE);

		et_scope = findViewById(R.id.et_activity_open_account_business_manager_scope);
		tv_scope_error = findViewById(R.id.tv_activity_open_account_business_manager_scope_error);
		tv_scope_hint = findViewById(R.id.tv_activity_open_account_business_manager_scope_hint);
		new EditTextShowUtil(tv_scope_hint, et_scope);
		et_scope.setOnClickListener(this);
		et_register_code = findViewById(R.id.et_activity_open_account_business_register_code);
		tv_register_code_error = findViewById(R.id.tv_activity_open_account_business_register_code_error);
		tv_register_code_hint = findViewById(R.id.tv_activity_open_account_business_register_code_hint);
		new EditTextShowUtil(tv_register_code_hint, et_register_code);

		tv_date_error = findViewById(R.id.tv_activity_open_account_business_register_date_error);
		tv_date = findViewById(R.id.tv_activity_open_account_business_register_date);
		tv_date_hint = findViewById(R.id.tv_activity_open_account_business_register_date_hint);
		new EditTextShowUtil(tv_date_hint, tv_date);
		tv_date.setOnClickListener(this);

		tv_valid_error = findViewById(R.id.tv_activity_open_account_business_valid_date_error);
		tv_valid = findViewById(R.id.tv_activity_open_account_business_valid_date);
		tv_valid_hint = findViewById(R.id.tv_activity_open_account_business_valid_date_hint);
		new EditTextShowUtil(tv_valid_hint, tv_valid);
		tv_valid.setOnClickListener(this);

		et_contact_name = findViewById(R.id.et_activity_open_account_business_contact_name);
		tv_contact_name_error = findViewById(R.id.tv_activity_open_account_business_contact_name_error);
		tv_contact_name_hint = findViewById(R.id.tv_activity_open_account_business_contact_name_hint);
		new EditTextShowUtil(tv_contact_name_hint, et_contact_name);
		et_zip = findViewById(R.id.et_activity_open_account_business_zip);
		tv_zip_error = findViewById(R.id.tv_activity_open_account_business_zip_error);
		tv_zip_hint = findViewById(R.id.tv_activity_open_account_business_zip_hint);
		new EditTextShowUtil(tv_zip_hint, et_zip);
		tv_contact_mobile_country = findViewById(R.id.tv_activity_open_account_business_mobile_country);
		img_contact_mobile_country = findViewById(R.id.img_activity_open_account_business_mobile_country);
		layout_contact_mobile_country = findViewById(R.id.layout_activity_open_account_business_mobile_country);
		layout_contact_mobile = findViewById(R.id.layout_activity_open_account_business_mobile);
		layout_contact_mobile_country.setOnClickListener(this);
		et_contact_mobile = findViewById(R.id.et_activity_open_account_business_mobile);
		tv_contact_mobile_error = findViewById(R.id.tv_activity_open_account_business_mobile_error);
		tv_contact_mobile_hint = findViewById(R.id.tv_activity_open_account_business_mobile_hint);
		new EditTextShowUtil(tv_contact_mobile_hint, et_contact_mobile);
		tv_city_error = (TextView) findViewById(R.id.tv_activity_open_account_business_address_city_error);
		tv_country_error = (TextView) findViewById(R.id.tv_activity_open_account_business_address_country_error);
		tv_country = (TextView) findViewById(R.id.tv_activity_open_account_business_address_country);
		tv_country_hint = (TextView) findViewById(R.id.tv_activity_open_account_business_address_country_hint);
		new EditTextShowUtil(tv_country_hint, tv_country);
		tv_city = (TextView) findViewById(R.id.tv_activity_open_account_business_address_city);
		tv_city_hint = (TextView) findViewById(R.id.tv_activity_open_account_business_address_city_hint);
		new EditTextShowUtil(tv_city_hint, tv_city);
		item_address = findViewById(R.id.item_open_business_address);
		et_email = findViewById(R.id.et_activity_business_email);
		tv_email_error = findViewById(R.id.tv_activity_business_email_error);
		tv_email_hint = findViewById(R.id.tv_activity_business_email_hint);
		new EditTextShowUtil(tv_email_hint, et_email);
		tv_country.setOnClickListener(this);
		tv_city.setOnClickListener(this);

		// initView must run after all the findViewById calls, because its watchers use these
		// fields and item_address must already be bound.
		initView();

		// Restores the dial code and flag saved at login, but only when both preferences are
		// non-empty. Otherwise the label is left unchanged, while mobileCodeFlag stays true from
		// its initializer.
		mobileCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE", "");
		String countryCode1 = PreferencesUtils.getString(this, "LOGIN_COUNTRY_FLAG_1", "");
		if (!StringUtil.isEmpty(mobileCode) && !StringUtil.isEmpty(countryCode1)) {
			tv_contact_mobile_country.setText("+" + mobileCode);
			mobileCodeFlag = true;
			// Dial code "86" caps the number at 11 characters and any other code at 20. The same
			// rule is applied again whenever a new dial code is picked.
			if ("86".equals(mobileCode)) {
				et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
			} else {
				et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
			}
			// The flag drawable is found by name: a saved code "GB" looks up "national_flag_gb".
			img_contact_mobile_country.setImageDrawable(getResources().getDrawable(
					GetResourcesUtils.getDrawableId(OpenAccountBusinessAddressActivity.this,
							"national_flag_" + countryCode1.toLowerCase(Locale.ROOT))));
		}
		// init must run before any address search, because findAutocompletePredictions uses
		// placesClient.
		init();
		// The loading dialog shown for this request is closed in the 1026 case of onPostGet.
		getSelectPurpose();
	}

	@Override
	protected void onResume() {
		// onClick disables whatever was tapped, including this right action image before it opens
		// the service chat. Returning to the screen makes the image tappable again.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		super.onResume();
	}

	private void initView() {
		// Hides the suggestion list whenever the address row loses focus.
		item_address.setOnItemFocusChangeListener(new OnItemFocusChangeListener() {
			@Override
			public void onFocusChange(boolean flag) {
				LogUtil.log("item_address:onFocusChange=" + flag);
				LogUtil.log("item_address:y="
						+ Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
				if (!flag) {
					list_address.setVisibility(View.GONE);
				}
			}
		});
		/***** Email *****/
		et_email.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				// Email counts as valid only when the trimmed text matches the platform email
				// pattern. Blank text clears the flag without changing the hint.
				if (StringUtil.isEmpty(edt.toString().trim())) {
					emailFlag = false;
				} else {
					if (Patterns.EMAIL_ADDRESS.matcher(edt.toString().trim()).matches()) {
						emailFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_email_hint);
						tv_email_error.setVisibility(View.INVISIBLE);
					} else {
						emailFlag = false;
						EditTextShowUtil.hintCorrectly(tv_email_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});

		item_address.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				// Removes characters in the CJK Unified Ideographs block (U+4E00 to U+9FFF) from
				// the address as it is typed. Editing the Editable inside afterTextChanged runs
				// this watcher again with the new text.
				if (edt.length() > 0) {
					for (int i = 0; i < edt.length(); i++) {
						char charAt = edt.charAt(i);
						if (charAt >= 0x4E00 && charAt <= 0x9FFF) {
							edt.delete(i, i + 1);
						}
					}
				}
				if (StringUtil.isEmpty(edt.toString().trim())) {
					addressFlag = false;
					item_address.hintCorrectly();
					list_address.setVisibility(View.GONE);
				} else {
					// The address counts as filled only when it has more than five trimmed
					// characters, so "Main 1" (six) passes and "Main" does not.
					if (edt.toString().trim().length() > 5) {
						item_address.showCorrectly();
						addressFlag = true;
					} else {
						addressFlag = false;
					}

					// If the text equals the suggestion just picked, the list stays hidden and no
					// query is sent. Any further edit makes them differ, and searching resumes.
					if (!StringUtil.isEmpty(selectAddress)
							&& selectAddress.equals(item_address.getEditText())) {
						list_address.setVisibility(View.GONE);
						return;
					}
					searchAddress();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/***** 邮政编码 *****/
		et_zip.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				// Applies the same CJK removal as the address field, and the postcode then needs
				// at least two trimmed characters.
				if (edt.length() > 0) {
					for (int i = 0; i < edt.length(); i++) {
						char charAt = edt.charAt(i);
						if (charAt >= 0x4E00 && charAt <= 0x9FFF) {
							edt.delete(i, i + 1);
						}
					}
				}
				if (StringUtil.isEmpty(edt.toString().trim())) {
					zipFlag = false;
				} else {
					if (edt.toString().trim().length() > 1) {
						zipFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								OpenAccountBusinessAddressActivity.this,
								tv_zip_hint, true);
						tv_zip_error.setVisibility(View.INVISIBLE);
					} else {
						zipFlag = false;
						TextHintShowUtil.TextHintShowUtil(
								OpenAccountBusinessAddressActivity.this,
								tv_zip_hint, false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/***** Business Name *****/
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (StringUtil.isEmpty(edt.toString().trim())) {
					nameFlag = false;
				} else {
					// Business name, register code, contact name and mobile all follow the same
					// rule: more than one trimmed character sets the flag, and a single character
					// clears it and resets the hint.
					if (edt.toString().trim().length() > 1) {
						nameFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_name_hint);
						tv_name_error.setVisibility(View.INVISIBLE);
					} else {
						nameFlag = false;
						EditTextShowUtil.hintCorrectly(tv_name_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/***** Business Register Code *****/
		et_register_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (StringUtil.isEmpty(edt.toString().trim())) {
					registerCodeFlag = false;
				} else {
					if (edt.toString().trim().length() > 1) {
						registerCodeFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_register_code_hint);
						tv_register_code_error.setVisibility(View.INVISIBLE);
					} else {
						registerCodeFlag = false;
						EditTextShowUtil.hintCorrectly(tv_register_code_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/***** Contact Name *****/
		et_contact_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (StringUtil.isEmpty(edt.toString().trim())) {
					contactNameFlag = false;
				} else {
					if (edt.toString().trim().length() > 1) {
						contactNameFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_contact_name_hint);
						tv_contact_name_error.setVisibility(View.INVISIBLE);
					} else {
						contactNameFlag = false;
						EditTextShowUtil.hintCorrectly(tv_contact_name_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/*** Contact Mobile ***/
		et_contact_mobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (StringUtil.isEmpty(edt.toString().trim())) {
					mobileFlag = false;
				} else {
					// Only the length of the mobile number is checked. The dial code is kept apart
					// in mobileCode and joined to the number on submit.
					if (edt.toString().trim().length() > 1) {
						mobileFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_contact_mobile_hint);
						tv_contact_mobile_error.setVisibility(View.INVISIBLE);
					} else {
						mobileFlag = false;
						EditTextShowUtil.hintCorrectly(tv_contact_mobile_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		/***** Account Name *****/
		et_account_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (edt.length() > 0) {
					for (int i = 0; i < edt.length(); i++) {
						char charAt = edt.charAt(i);
						if (charAt >= 0x4E00 && charAt <= 0x9FFF) {
							edt.delete(i, i + 1);
						}
					}
				}
				if (StringUtil.isEmpty(edt.toString().trim())) {
					accountNameFlag = false;
				} else {
					if (edt.toString().trim().length() > 1) {
						accountNameFlag = true;
						EditTextShowUtil.showCorrectly(OpenAccountBusinessAddressActivity.this,
								tv_account_name_hint);
						// After a valid account name, the error slot goes back to showing the
						// notice instead of being hidden.
						tv_account_name_error.setText(R.string.open_account_business_address_str_business_account_name_notice);
						tv_account_name_error.setVisibility(View.VISIBLE);
					} else {
						accountNameFlag = false;
						EditTextShowUtil.hintCorrectly(tv_account_name_hint);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
	}

	private void searchAddress() {
		// Queries only when a country is chosen, that country is not "CN", and the address has at
		// least 20 characters; "CN" never queries. With country "FR", a 19-character address sends
		// nothing, and typing the 20th character sends the first query.
		if (!StringUtil.isEmpty(item_address.getEditText())) {
			if ("CN".equals(countryCode)) {
				int length = item_address.getEditText().length();
			} else if (!StringUtil.isEmpty(countryCode) && item_address.getEditText().length() >= 20) {
				findAutocompletePredictions(item_address.getEditText());
			}
		}
	}

	private void init() {
		// Initialize the SDK
		if (!Places.isInitialized()) {
			// Places is initialized once per process. Later calls skip this and only create their
			// own client.
			Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
		}
		// Create a new PlacesClient instance
		placesClient = Places.createClient(this);
	}

	private void findAutocompletePredictions(String address) {
		try {
			LogUtil.log("findAutocompletePredictions:" + address);
			// Old suggestions are cleared and the list is hidden before the new request, so a tap
			// cannot select a row left over from an earlier query.
			if (this.address != null && !this.address.isEmpty()) {
				this.address.clear();
				list_address.setAdapter(null);
				list_address.setVisibility(View.GONE);
			}
			// The query is restricted to the single chosen country code, with no origin, bias,
			// restriction or type filter.
			FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
					.setQuery(address).setCountries(Arrays.asList(countryCode)).setOrigin(null).setLocationBias(null)
					.setLocationRestriction(null).setTypesFilter(new ArrayList<>());
			// Create a new token for the autocomplete session.
			AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
			builder.setSessionToken(token);
			placesClient.findAutocompletePredictions(builder.build())
					.addOnSuccessListener((response) -> {
						LogUtil.log(response.toString());
						// Inside these lambdas, the bare name address is the query string, while
						// this.address is the activity's suggestion list. A reply whose query no
						// longer matches the field's current text is dropped, so a late reply
						// cannot overwrite a newer one.
						if (!address.equals(item_address.getEditText())) {
							return;
						}
						OpenAccountBusinessAddressActivity.this.address.clear();
						for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
							LogUtil.log(prediction.getFullText(null).toString());
							OpenAccountBusinessAddressActivity.this.address.add(prediction.getFullText(null).toString());
						}
						if (this.address != null && !this.address.isEmpty()) {
							SimpleAdapter adapter = new SimpleAdapter(OpenAccountBusinessAddressActivity.this,
									this.address);
							list_address.setVisibility(View.VISIBLE);
							list_address.setAdapter(adapter);
							// The footer is added only once; calling addFooterView on every reply
							// would stack another copy each time.
							if (list_address.getFooterViewsCount() < 1) {
								list_address.addFooterView(tv_foot);
							}
							// Scrolls the form so that the address row, and the list shown below
							// it, come into view.
							scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
							list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									// The footer row sits at position address.size(), so this
									// check ignores taps on it.
									if (position < OpenAccountBusinessAddressActivity.this.address.size()) {
										selectAddress = OpenAccountBusinessAddressActivity.this.address.get(position);
										// For countries other than "CN", the stored selection
										// drops CJK ideographs, matching what the watcher leaves
										// in the field.
										if (!"CN".equals(countryCode) && !StringUtil.isEmpty(selectAddress)) {
											for (int i = 0; i < OpenAccountBusinessAddressActivity.this.address.get(position).length(); i++) {
												char charAt = OpenAccountBusinessAddressActivity.this.address.get(position).charAt(i);
												if (charAt >= 0x4E00 && charAt <= 0x9FFF) {
													selectAddress = selectAddress.replace(charAt + "", "");
												}
											}
										}
										// Setting the text fires the address watcher, which finds
										// selectAddress and skips a new search.
										item_address.setEditText(OpenAccountBusinessAddressActivity.this.address.get(position));
										list_address.setVisibility(View.GONE);
									}
								}
							});
							if (StringUtil.isEmpty(item_address.getEditText())) {
								list_address.setVisibility(View.GONE);
							}
						}
					}).addOnFailureListener((e) -> {
						e.printStackTrace();
						LogUtil.log(e.getMessage());
					});

		} catch (Exception e) {
			// Failures thrown while building or sending the request are reported through BackWork
			// when they carry a message, then logged. Failures after sending reach only the
			// failure listener above.
			if (!StringUtil.isEmpty(e.getMessage())) {
				BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "google map",
						e.getMessage());
			}
			LogUtil.log(e.getMessage());
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the given view.
	 */
	public void keyboardHide(View view) {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // hide
	}

	@Override
	protected void onDestroy() {
		goBack();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each tapped view is disabled at once to block double taps. A picker result, a dialog
		// callback, onResume, a failed validation or the submit reply re-enables it, so any new
		// branch here must arrange its own re-enabling.
		v.setEnabled(false);
		v.setClickable(false);
		// A tap anywhere handled here closes the address suggestions.
		if (list_address != null) {
			list_address.setVisibility(View.GONE);
		}
		switch (v.getId()) {
		case R.id.scroll_activity_open_account_business_address:
			v.setEnabled(true);
			v.setClickable(true);
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(OpenAccountBusinessAddressActivity.this, v);
			break;
		case R.id.tv_activity_open_account_business_register_date:
			// The int passed to DateDialog comes back as DIALOG_FLAG in the 1061 case of onDialog:
			// 1 fills the registration date and 2 the validity date.
			new DateDialog(OpenAccountBusinessAddressActivity.this, 1, this).showDialog();
			break;
		case R.id.tv_activity_open_account_business_valid_date:
			new DateDialog(OpenAccountBusinessAddressActivity.this, 2, this).showLongDatePickDialog();
			break;
		case R.id.tv_activity_open_account_business_address_country:
			keyboardHide(tv_country);
			// The country picker starts with DIALOG_FLAG 1 under request code 1067, the same
			// request code the dial-code picker uses. The DIALOG_FLAG in the result tells the two
			// apart.
			startActivityForResult(new Intent().setClass(OpenAccountBusinessAddressActivity.this,
					SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 1), 1067);
			break;
		case R.id.tv_activity_open_account_business_address_city:
			keyboardHide(tv_city);
			// The city list is keyed by country. Without a country, the tap shows an error,
			// re-enables the field and returns.
			if (StringUtil.isEmpty(countryCode)) {
				tv_city_error.setText(R.string.resident_address_str_city_error);
				tv_city_error.setVisibility(View.VISIBLE);
				v.setEnabled(true);
				v.setClickable(true);
				return;
			}
			startActivityForResult(
					new Intent().setClass(OpenAccountBusinessAddressActivity.this, SearchCityListActivity.class)
							.putExtra("DATA_CODE", countryCode),
					1063);
			break;
		case R.id.btn_activity_open_account_business_address_next:
			// Only a fully valid form shows the loading dialog and sends. Otherwise the button is
			// re-enabled at once.
			if (isCanNext()) {
				LoadingDialog.showDialog(this);
				Map<String, String> map = new HashMap<>();
				UserInfo.getInfo().setBusinessCountry(countryCode);
				map.put("industry", industryCode);
				map.put("corpEmail", et_email.getText().toString().trim());
				map.put("businessCountry", countryCode);
				map.put("businessTown", cityCode);
				// Address, company name and account name are Base64-encoded through Util; the
				// other values are sent as trimmed text.
				map.put("businessAddress", Util.base64Encode(item_address.getEditText().trim()));
				map.put("corpName", Util.base64Encode(et_name.getText().toString().trim()));
				map.put("busunessScope", et_scope.getText().toString().trim());
				map.put("businesslicence", et_register_code.getText().toString().trim());
				map.put("operatorName", et_contact_name.getText().toString().trim());
				// The phone is the dial code followed by the number, with no plus sign: code "44"
				// and number "123456" give "44123456".
				map.put("operatorPhone", mobileCode + et_contact_mobile.getText().toString().trim());
				map.put("corpAccountName", Util.base64Encode(et_account_name.getText().toString().trim()));
				map.put("postCode", et_zip.getText().toString().trim());
				map.put("registrationDate", tv_date.getText().toString().trim());
				map.put("legalForm", formKey);
				// When the validity field shows the long-term date string, the server receives
				// "Permanent" instead of that localized text.
				map.put("expirationDate",
						getResources().getString(R.string.account_str_date_long)
								.equals(tv_valid.getText().toString().trim()) ? "Permanent"
								: tv_valid.getText().toString().trim());
				// The reply arrives in onPostGet with what 1024, which closes the loading dialog
				// and re-enables this button.
				HttpConnect.openAccountBusiness(UserInfo.getInfo().getMobileWithCountryCode(), map, this,
						1024);
			} else {
				setViewEnable(v);
			}
			break;
		case R.id.layout_activity_open_account_business_mobile_country:
			keyboardHide(tv_contact_mobile_country);
			startActivityForResult(new Intent().setClass(OpenAccountBusinessAddressActivity.this,
					SearchCountryCodeListActivity.class), 1067);
			break;
		case R.id.tv_activity_kyc_business_form:
			// Falls back to the bundled legal-form names only if the server reply has not filled
			// formList. A choice from that fallback list produces an index as its key.
			if (formList == null || formList.isEmpty()) {
				formList = Arrays.asList(getResources().getStringArray(R.array.kyc_business_legal_form));
			}
			Util.keyboardHide(this, tv_legal_form);
			// Dialog flag 8 returns the chosen index in the 1069 case of onDialog. Flag 1 for
			// scope and flag 2 for industry below work the same way.
			new SimpleDialog(this, 8, formList, this).setPopupWindow(tv_legal_form);
			break;
		case R.id.tv_activity_kyc_business_industry:
			Util.keyboardHide(this, tv_industry);
			new BusinessScopePopWindow(this, BusinessScopeList.getList(this).getCityList(), 2, this).setPopupWindow(tv_industry);
			break;
		case R.id.et_activity_open_account_business_manager_scope:
			keyboardHide(tv_country);
			if (scopeList == null || scopeList.isEmpty()) {
				scopeList = Arrays.asList(getResources().getStringArray(R.array.open_account_manager_scope));
			}
			new SimpleDialog(this, 1, scopeList, this).setPopupWindow(et_scope);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Checks the flags one at a time in form order and stops at the first unset one, so only that
	 * field's error appears, and error labels of fields already passed are hidden along the way.
	 * Country comes before city, and a new country clears cityCodeFlag, so a form that was valid
	 * fails again at the city after a country change.
	 */
	private boolean isCanNext() {
		if (!nameFlag) {
			tv_name_error.setText(R.string.error_str_open_account_business_address_business_name_error);
			tv_name_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_name_error.setVisibility(View.INVISIBLE);
		if (!accountNameFlag) {
			tv_account_name_error.setText(R.string.error_str_open_account_business_address_account_name_error);
			tv_account_name_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_account_name_error.setText(R.string.open_account_business_address_str_business_account_name_notice);
		tv_account_name_error.setVisibility(View.VISIBLE);
		if (!registerCodeFlag) {
			tv_register_code_error.setText(R.string.error_str_open_account_business_address_register_code_error);
			tv_register_code_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_register_code_error.setVisibility(View.INVISIBLE);
		if (!formFlag) {
			tv_legal_form_error.setText(R.string.kyc_str_business_form_notice);
			tv_legal_form_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_legal_form_error.setVisibility(View.INVISIBLE);
		if (!industryFlag) {
			tv_industry_error.setText(R.string.error_str_kyc_business_industry);
			tv_industry_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_industry_error.setVisibility(View.INVISIBLE);
		if (!dateFlag) {
			tv_date_error.setText(R.string.open_account_business_register_date_notice);
			tv_date_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_date_error.setVisibility(View.INVISIBLE);
		if (!validFlag) {
			tv_valid_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
			tv_valid_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_valid_error.setVisibility(View.INVISIBLE);
		if (!countryCodeFlag) {
			tv_country_error.setText(R.string.error_str_open_account_business_address_country_error);
			tv_country_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_country_error.setVisibility(View.INVISIBLE);
		if (!cityCodeFlag) {
			tv_city_error.setText(R.string.mastercard_str_error_city);
			tv_city_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_city_error.setVisibility(View.INVISIBLE);
		if (!zipFlag) {
			tv_zip_error.setText(R.string.error_str_world_transfer_zip);
			tv_zip_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_zip_error.setVisibility(View.INVISIBLE);
		// The address row reports its own error through item_address; this path does not clear it
		// on success.
		if (!addressFlag) {
			item_address.setError();
			return false;
		}
		if (!contactNameFlag) {
			tv_contact_name_error.setText(R.string.error_str_open_account_business_address_contact_name_error);
			tv_contact_name_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_contact_name_error.setVisibility(View.INVISIBLE);
		// The dial code is checked before the number, so a number entered without a code reports
		// the code error.
		if (!mobileCodeFlag) {
			tv_contact_mobile_error.setText(R.string.error_str_country_code);
			tv_contact_mobile_error.setVisibility(View.VISIBLE);
			return false;
		}
		if (mobileCodeFlag && !mobileFlag) {
			tv_contact_mobile_error.setText(R.string.error_str_open_account_business_contact_person_mobile_error);
			tv_contact_mobile_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_contact_mobile_error.setVisibility(View.INVISIBLE);
		if (!emailFlag) {
			tv_email_error.setText(R.string.error_str_email_error);
			tv_email_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_email_error.setVisibility(View.INVISIBLE);
		return true;
	}

	/**
	 * Fetches the legal-form list; only its dataLegalFormList entries are used.
	 */
	private void getSelectPurpose() {
		LoadingDialog.showDialog(this);
		HttpConnect.getPersonKycPurpose(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
	}

	/**
	 * Both requests reply here, keyed by request code. Each case closes the loading dialog first,
	 * so the dialog never outlives its request.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			setViewEnable(btn_next);
			if (msg.getData() != null) {
				// Only HTTP 200 bodies are parsed. respCode then selects success, a re-login
				// notice or the server's own message.
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String, Object> resultMap = HttpConnectResult
							.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals(resultMap.get("respCode"))) {
                        // After a successful submit, going back is disabled and the user is marked
                        // as corporate with the returned corp type, or an empty one if absent. The
                        // email is stored for the verification screen that opens next.
                        BranchUtil.setEvent(this, "Company_information_submitted");
						setCanBackFlag(false);
						UserInfo.getInfo()
								.setCropType(resultMap.get("corpType") == null ? "" : (String) resultMap.get("corpType"));
						UserInfo.getInfo().setIsCorp("1");
						OpenAccountInfo.getInfo().setEmail(et_email.getText().toString().trim());
						startActivity(new Intent().setClass(OpenAccountBusinessAddressActivity.this,
								OpenAccountEmailCodeActivity.class));
					} else if ("98".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							// The flags 1111 and 1026 given to these NoticeDialogs are the values
							// the 1046 case of onDialog tests DIALOG_FLAG against. 1111 leads to
							// BeginActivity with login state cleared, and 1026 leads to
							// LoginActivity.
							new NoticeDialog(this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))
								? getResources().getString(R.string.http_connect_str_connect_error)
								: (String) resultMap.get("msg"));
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					String httpMessage = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(httpMessage)
							&& (httpMessage.contains("Failed to connect") || httpMessage.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
			case 1026:
				LoadingDialog.closeDialog();
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map<String, Object> resultMap = HttpConnectResult
								.getResultMap(msg.getData().getString("http_message"));
						if (resultMap != null && !resultMap.isEmpty()) {
							// 判断请求结果
							if ("00".equals(resultMap.get("respCode"))) {
								// Each entry supplies a display name (purpose) and a server key
								// (purposeKey) at the same index, and the legal-form choice reads
								// them back by position. An empty or missing list leaves the
								// earlier lists in place.
								List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("dataLegalFormList");
								if (resultList != null && resultList.size() > 0) {
									formList = new ArrayList<>();
									formKeyList = new ArrayList<>();
									for (Map<String, Object> obj : (List<Map<String, Object>>) resultMap.get("dataLegalFormList")) {
										formList.add((String) obj.get("purpose"));
										formKeyList.add((String) obj.get("purposeKey"));
									}
								}
							} else if ("98".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1111, this)
											.showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1026, this)
											.showDialog(R.string.http_connect_str_login_other);
								}
							}
						}
					}
				}
				break;
		}
	}

	/**
	 * Counterpart to the disabling at the top of onClick; a null view is ignored.
	 */
	private void setViewEnable(View v) {
		if (v != null) {
			v.setEnabled(true);
			v.setClickable(true);
		}
	}

	/**
	 * Receives results from the dialogs and pickers created with this as listener, switched on the
	 * message's what code.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			// Re-enables the back image before any navigation that the notice flag triggers.
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(OpenAccountBusinessAddressActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(OpenAccountBusinessAddressActivity.this,
						SelectLoginOrRegisterActivity.class));
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(OpenAccountBusinessAddressActivity.this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			// Re-enables every popup-backed field and the back image together, because any one of
			// them may be the view that onClick disabled.
			setViewEnable(tv_legal_form);
			setViewEnable(tv_industry);
			setViewEnable(tv_valid);
			setViewEnable(tv_date);
			setViewEnable(et_scope);
			setViewEnable(getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
			break;
		case 1067:
			tv_country.setEnabled(true);
			tv_country.setClickable(true);
			layout_contact_mobile_country.setEnabled(true);
			layout_contact_mobile_country.setClickable(true);
			// Handled the same way as the 1067 branch of onActivityResult, but reads the message
			// data instead of intent extras.
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					String code = msg.getData().getString("DATA_CODE", "");
					// Choosing the same country again changes nothing. A different country resets
					// the city code, name and flag, because the city list depends on the country.
					if (!code.equals(countryCode)) {
						countryCode = code;
						tv_city.setText("");
						countryCodeFlag = true;
						cityCode = "";
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_city_hint, false);
						cityCodeFlag = false;
						tv_country.setText(msg.getData().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_country,
								getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_country_hint,
								true);
						tv_country_error.setVisibility(View.INVISIBLE);
					}
				} else if (msg.getData() != null && !msg.getData().isEmpty()) {
					// Any 1067 result without DIALOG_FLAG 1 is treated as a dial code, and the 11
					// or 20 character limit is applied again.
					mobileCode = msg.getData().getString("DATA_NUMBER", "");
					if ("86".equals(mobileCode)) {
						et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
					} else {
						et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
					}
					tv_contact_mobile_country.setText("+" + mobileCode);
					mobileCodeFlag = true;
					if (mobileFlag) {
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_country_hint,
								true);
						tv_country_error.setVisibility(View.GONE);
					}
					img_contact_mobile_country
							.setImageDrawable(getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
				}
			}
			break;
		case 1061:
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				// msg.obj carries the formatted date text, which is shown in the field and later
				// sent unchanged.
				int dialogFlag = msg.getData().getInt("DIALOG_FLAG");
				if (dialogFlag == 1) {
					dateFlag = true;
					tv_date.setText((String) msg.obj);
					TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_date_hint, true);
					tv_date_error.setVisibility(View.INVISIBLE);
				} else if (2 == dialogFlag) {
					validFlag = true;
					tv_valid.setText((String) msg.obj);
					TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_valid_hint, true);
					tv_valid_error.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case 1063:
			setViewEnable(tv_city);
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				cityCodeFlag = true;
				cityCode = msg.getData().getString("DATA_CODE", "");
				tv_city.setText(msg.getData().getString("DATA_NAME", ""));
				TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_city_hint, true);
				tv_city_error.setVisibility(View.INVISIBLE);
			}
			break;
		case 1069:
			if (msg.getData() == null || msg.getData().isEmpty()) {
				break;
			}
			if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// DATA_NUMBER is an index into the list that was given to the dialog, and it
				// defaults to 0 when missing.
				et_scope.setText(scopeList.get(msg.getData().getInt("DATA_NUMBER", 0)));
				scopeFlag = true;
				TextHintShowUtil.TextHintShowUtil(this, tv_scope_hint, true);
				tv_scope_error.setVisibility(View.INVISIBLE);
			} else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				tv_industry.setText(msg.getData().getString("DATA_NAME", ""));
				industryFlag = true;
				industryCode = msg.getData().getString("DATA_CODE", "");
				TextHintShowUtil.TextHintShowUtil(this, tv_industry_hint, true);
				tv_industry_error.setVisibility(View.INVISIBLE);
			} else if (8 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				formFlag = true;
				tv_legal_form.setText(formList.get(msg.getData().getInt("DATA_NUMBER", 0)));
				// The key is taken only when the index falls inside formKeyList. Otherwise the
				// index itself becomes the key, so picking the third bundled name sends "2".
				if (formKeyList != null && !formKeyList.isEmpty() &&
						msg.getData().getInt("DATA_NUMBER", 0) < formKeyList.size()) {
					formKey = formKeyList.get(msg.getData().getInt("DATA_NUMBER", 0));
				} else {
					formKey = msg.getData().getInt("DATA_NUMBER", 0) + "";
				}
				TextHintShowUtil.TextHintShowUtil(this, tv_legal_form_hint, true);
				tv_legal_form_error.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}

	/**
	 * Request code 1063 is the city picker, and 1067 covers the country and dial-code pickers.
	 * Both re-enable their trigger views even when the user cancels, so the fields stay tappable.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1063:
			setViewEnable(tv_city);
			// Only an OK result that carries extras updates the city.
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
				cityCodeFlag = true;
				cityCode = data.getExtras().getString("DATA_CODE", "");
				tv_city.setText(data.getExtras().getString("DATA_NAME", ""));
				TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_city_hint, true);
				tv_city_error.setVisibility(View.INVISIBLE);
			}
			break;
		case 1067:
			setViewEnable(tv_country);
			setViewEnable(layout_contact_mobile_country);
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
				// DIALOG_FLAG 1 marks a country result, echoing the extra the country picker was
				// started with. Other results that carry extras are dial codes.
				if (1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
					String code = data.getExtras().getString("DATA_CODE", "");
					if (!code.equals(countryCode)) {
						countryCode = code;
						tv_city.setText("");
						countryCodeFlag = true;
						cityCode = "";
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_city_hint, false);
						cityCodeFlag = false;
						tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_country,
								getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_country_hint,
								true);
						tv_country_error.setVisibility(View.INVISIBLE);
					}
				} else if (data.getExtras() != null && !data.getExtras().isEmpty()) {
					mobileCode = data.getExtras().getString("DATA_NUMBER", "");
					if ("86".equals(mobileCode)) {
						et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
					} else {
						et_contact_mobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
					}
					tv_contact_mobile_country.setText("+" + mobileCode);
					mobileCodeFlag = true;
					if (mobileFlag) {
						TextHintShowUtil.TextHintShowUtil(OpenAccountBusinessAddressActivity.this, tv_country_hint,
								true);
						tv_country_error.setVisibility(View.GONE);
					}
					img_contact_mobile_country
							.setImageDrawable(getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
				}
			}
			break;
		default:
			// Request codes not handled here go to the base activity.
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
