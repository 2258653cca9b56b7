/*
 * Collects a card delivery or billing address (name, card holder, mobile, country, city, zip,
 * street and door) and either passes it on to the next card screen or uploads it in activation
 * mode. onCreate wires the views, and initView attaches text watchers that keep one validity flag
 * per field. isCanNext reads those flags when Next is pressed. Country and city come back from
 * search screens through onActivityResult or onDialog, and street suggestions come from Google
 * Places autocomplete. Server replies arrive in onPostGet keyed by request code: 1024 prefills the
 * form, 1108 answers the address upload, and 1107 answers the activation request that 1108 can
 * chain.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.SimpleAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CityPopWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.utils.CountryFlagUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements the HTTP and dialog callbacks itself, so each request and dialog is told apart only
 * by the integer code it carries: 1024, 1107 and 1108 for requests, 1063 and 1067 for the search
 * screens, and 1046/1047 for dialog events.
 */
public class MastercardApplyAddressActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
	/**
	 * ISO-style code of the chosen country; "CN" switches the city rules, the street search path
	 * and whether CJK characters are stripped from input. Empty means no country chosen yet, which
	 * blocks city search.
	 */
	String contactCountryCode = "";
	/**
	 * Code of the chosen city; set by the city search result or the prefill and cleared whenever
	 * the city text drops below two characters or the country changes.
	 */
	String contactCityCode = "";
	ImageView img_city_search;
	EditText tv_contact_city;
	ScrollView scroll_parent;

	InputItemLayout item_address;
	InputItemLayout item_card_holder;
	InputItemLayout item_door;

	EditText et_contact_address;

	TextView tv_contact_city_hint;
	TextView tv_contact_country_hint;
	TextView tv_contact_address_detail_hint;
	EditText et_mobile, et_zip, et_name;
	TextView tv_zip_hint, tv_contact_country, tv_mobile_hint, tv_name_hint;
	TextView tv_zip_error, tv_mobile_error, tv_name_error;
	TextView tv_contact_city_error, tv_contact_country_error, tv_contact_address_error;
	TextView tv_foot;
	Button btn_next;
	ListView list_address;

	PlacesClient placesClient;

	/**
	 * Validity flags written by the text watchers and search results and read only by isCanNext;
	 * each is true when its field holds at least two non-blank characters or a picked value.
	 */
	boolean zipFlag = false;
	boolean contactCountryCodeFlag = false;
	boolean contactCityCodeFlag = false;
	boolean contactAddressFlag = false;
	boolean mobileFlag = false;
	boolean nameFlag = false;

	/**
	 * Flow selector taken from the DATA_TYPE extra: 2 to 5 keep the incoming extras, 4 and 5 show
	 * the replacement title and order screen, 2 goes to the add-pay screen, and -1 is forced in
	 * activation mode so Next uploads instead of navigating.
	 */
	int type = 0;

	/**
	 * Channel string from DATA_ISSUE; compared against fixed values to choose the title and the
	 * country search mode, and passed on as DATA_TYPE_1 in the default flow.
	 */
	String cardChannel = "0";
	/**
	 * Intent extra keys shared with the screens that start this one; FROM equal to ACTIVATION
	 * selects activation mode.
	 */
	public static String MASTER_CARD = "master_card";
	public static String USER_RANGE = "user_range";
	public static String IS_EURO = "is_euro";
	public static String ACTIVATION = "activation";
	public static String FROM = "from";

	String contactCityCodeTemp = "";
	/**
	 * Backing list for the suggestion ListView; cleared before each Places request and refilled
	 * from its reply, so list positions match its indices.
	 */
	List<String> address = new ArrayList<>();

	/**
	 * Last street text set from a suggestion or the prefill; when the field equals it, the street
	 * watcher hides the list instead of searching again.
	 */
	String selectAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_apply);
		showActionLeft();
		setTitle(R.string.mastercard_str_apply_address_title);
		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
			cardChannel = getIntent().getExtras().getString("DATA_ISSUE", "0");
		}
		// Types 4 and 5 show an extra heading above the form.
		if (4 == type || type == 5) {
			findViewById(R.id.tv_activity_mastercard_apply_title).setVisibility(View.VISIBLE);
		}
		scroll_parent = findViewById(R.id.scroll_card_apply_parent);
		list_address = findViewById(R.id.list_apply_address);
		scroll_parent.setOnClickListener(this);
		// Footer for the suggestion list, added the first time suggestions are shown; it takes the
		// position just after the last suggestion.
		tv_foot = new TextView(this);
		tv_foot.setText("powered by Google");
		tv_foot.setGravity(Gravity.CENTER);
		tv_foot.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// These channels collect a billing address, so only the title changes; the fields and
		// validation stay the same.
		if ("21".equals(cardChannel) || "31".equals(cardChannel)||"41".equals(cardChannel)||"51".equals(cardChannel)) {
			setTitle(R.string.bill_address);
		}
		btn_next = findViewById(R.id.btn_activity_mastercard_apply_next);
		btn_next.setOnClickListener(this);

		tv_mobile_error = findViewById(R.id.tv_activity_mastercard_apply_receiver_mobile_error);
		et_mobile = findViewById(R.id.et_activity_mastercard_apply_receiver_mobile);
		tv_mobile_hint = findViewById(R.id.tv_activity_mastercard_apply_receiver_mobile_hint);
		new EditTextShowUtil(tv_mobile_hint, et_mobile);

		tv_name_error = findViewById(R.id.tv_activity_mastercard_apply_receiver_error);
		et_name = findViewById(R.id.et_activity_mastercard_apply_receiver);
		tv_name_hint = findViewById(R.id.tv_activity_mastercard_apply_receiver_hint);
		new EditTextShowUtil(tv_name_hint, et_name);

		tv_contact_country_error = findViewById(R.id.tv_activity_mastercard_apply_receiver_country_error);
		tv_contact_country = findViewById(R.id.tv_activity_mastercard_apply_receiver_country_code);
		tv_contact_country_hint = findViewById(R.id.tv_activity_mastercard_apply_receiver_country_code_hint);
		new EditTextShowUtil(tv_contact_country_hint, tv_contact_country);
		tv_contact_country.setOnClickListener(this);

		tv_contact_city_error = findViewById(R.id.tv_activity_mastercard_apply_receiver_city_error);
		tv_contact_city = findViewById(R.id.tv_activity_mastercard_apply_receiver_city);
		tv_contact_city_hint = findViewById(R.id.tv_activity_mastercard_apply_receiver_city_hint);
		new EditTextShowUtil(tv_contact_city_hint, tv_contact_city);
		img_city_search = findViewById(R.id.img_activity_mastercard_apply_city_search);
		img_city_search.setOnClickListener(this);

		item_card_holder = findViewById(R.id.item_card_apply_card_holder);
		item_address = findViewById(R.id.item_card_apply_address);
		item_door = findViewById(R.id.item_card_apply_address_door);

		tv_zip_error = findViewById(R.id.tv_activity_mastercard_apply_receiver_zip_error);
		et_zip = findViewById(R.id.et_activity_mastercard_apply_receiver_zip);
		tv_zip_hint = findViewById(R.id.tv_activity_mastercard_apply_receiver_zip_hint);
		new EditTextShowUtil(tv_zip_hint, et_zip);
		initView();
		init();
		// Activation mode locks name and mobile to the signed-in user's values and removes the
		// city key listener, so the city can be set only through the city search screen; the
		// server prefill is skipped.
		if (getIntent() != null && ACTIVATION.equals(getIntent().getStringExtra(FROM))) {
			setTitle(R.string.mastercard_str_activation_address_title);
			et_name.setHint(getResources().getString(R.string.mastercard_str_activation_name));
			et_name.setText(UserInfo.getInfo().getName());
			et_name.setEnabled(false);
			et_name.setFocusable(false);
			et_name.setFocusableInTouchMode(false);
			et_name.setClickable(false);
			et_mobile.setText(UserInfo.getInfo().getMobileWithCountryCode());
			et_mobile.setEnabled(false);
			et_mobile.setClickable(false);
			et_mobile.setFocusable(false);
			et_mobile.setFocusableInTouchMode(false);
			type = -1;
			tv_contact_city.setKeyListener(null);
		} else {
			// Outside activation mode, the saved delivery address is requested and filled in by
			// onPostGet under code 1024.
			getAddress();
		}
	}

	/**
	 * Attaches a focus listener, an icon click listener and a TextWatcher to each input, so
	 * validity flags and hint styling update as the user types.
	 */
	private void initView() {
		// Tapping the street icon forces a search with flag true, skipping the minimum length that
		// typing requires.
		item_address.setImgIconOnClickLister(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!StringUtil.isEmpty(item_address.getEditText().trim())) {
					searchAddress(true);
				}
			}
		});
		// On focus the form scrolls so the street row sits at the top and the suggestion list
		// below it is visible; losing focus hides the list.
		item_address.getEditView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				item_address.setOnFocusChange(hasFocus);
				if (hasFocus) {
					scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
				} else {
					list_address.setVisibility(View.GONE);
				}
			}
		});
		item_address.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					contactAddressFlag = false;
					item_address.hintCorrectly();
					list_address.setVisibility(View.GONE);
				} else {
					// A street of one visible character counts as invalid, for example "A" gives
					// false and "A1" gives true.
					if (s.toString().trim().length() > 1) {
						contactAddressFlag = true;
						item_address.showCorrectly();
					} else {
						contactAddressFlag = false;
						item_address.hintCorrectly();
					}
					// Skips a new search when the text was just set from a picked suggestion or
					// the prefill, otherwise choosing an item would trigger another lookup of the
					// same text.
					if (!StringUtil.isEmpty(selectAddress) && selectAddress.equals(item_address.getEditText())) {
						list_address.setVisibility(View.GONE);
					} else {
						searchAddress(false);
					}
				}
			}
		});
		// The door field is optional at this point; isCanNext later asks the layout itself,
		// through isFlag, whether it is acceptable.
		item_door.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (StringUtil.isEmpty(s.toString().trim())) {
					item_door.hintCorrectly();
				} else {
					item_door.showCorrectly();
				}
			}
		});
		item_card_holder.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Editing the Editable here calls this watcher again, so each pass removes one
			// underscore, a leading space, or one space from the last double space until none are
			// left; "JOHN  DOE" becomes "JOHN DOE".
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					if (s.toString().contains("_")) {
						s.delete(s.toString().indexOf("_"), s.toString().indexOf("_") + 1);
					}
					if (s.toString().indexOf(" ") == 0) {
						s.delete(0, 1);
					}
					if (s.toString().lastIndexOf("  ") > -1) {
						s.delete(s.toString().lastIndexOf("  "), s.toString().lastIndexOf("  ") + 1);
					}
				}
				// Card holder text longer than 21 characters is shown as not correct, matching the
				// 21-character limit in isCanNext and in the prefill.
				if (StringUtil.isEmpty(s.toString().trim()) || s.toString().length() > 21) {
					item_card_holder.hintCorrectly();
				} else {
					item_card_holder.showCorrectly();
				}
			}
		});
		tv_contact_city.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// For countries other than China, characters in the CJK Unified Ideographs block
				// U+4E00 to U+9FFF are deleted; each delete fires the watcher again on the shorter
				// text.
				if (!"CN".equals(contactCountryCode)) {
					if (s.length() > 0) {
						for (int i = 0; i < s.length(); i++) {
							char ch = s.charAt(i);
							if (ch >= 0x4e00 && ch <= 0x9fff) {
								s.delete(i, i + 1);
							}
						}
					}
				}
				if (StringUtil.isEmpty(s.toString().trim())) {
					contactCityCodeFlag = false;
					contactCityCode = "";
					EditTextShowUtil.hintCorrectly(tv_contact_city_hint);
				} else {
					// Like the other fields, the city needs two or more non-blank characters; a
					// shorter city also clears contactCityCode, so a typed one-letter city never
					// keeps an earlier code.
					if (s.toString().trim().length() > 1) {
						contactCityCodeFlag = true;
						EditTextShowUtil.showCorrectly(MastercardApplyAddressActivity.this, tv_contact_city_hint);
						tv_contact_city_error.setVisibility(View.INVISIBLE);
					} else {
						contactCityCodeFlag = false;
						contactCityCode = "";
						EditTextShowUtil.hintCorrectly(tv_contact_city_hint);
					}
				}
			}
		});
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					nameFlag = false;
					EditTextShowUtil.hintCorrectly(tv_name_hint);
				} else {
					if (s.toString().trim().length() > 1) {
						nameFlag = true;
						EditTextShowUtil.showCorrectly(MastercardApplyAddressActivity.this, tv_name_hint);
						tv_name_error.setVisibility(View.INVISIBLE);
					} else {
						nameFlag = false;
						EditTextShowUtil.hintCorrectly(tv_name_hint);
					}
				}
			}
		});
		et_mobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					mobileFlag = false;
					EditTextShowUtil.hintCorrectly(tv_mobile_hint);
				} else {
					if (s.toString().trim().length() > 1) {
						mobileFlag = true;
						EditTextShowUtil.showCorrectly(MastercardApplyAddressActivity.this, tv_mobile_hint);
						tv_mobile_error.setVisibility(View.INVISIBLE);
					} else {
						mobileFlag = false;
						EditTextShowUtil.hintCorrectly(tv_mobile_hint);
					}
				}
			}
		});
		// Zip always drops characters in the U+4E00 to U+9FFF range, whatever the country, then
		// needs two or more non-blank characters to count as valid.
		et_zip.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					for (int i = 0; i < s.length(); i++) {
						char ch = s.charAt(i);
						if (ch >= 0x4e00 && ch <= 0x9fff) {
							s.delete(i, i + 1);
						}
					}
				}
				if (StringUtil.isEmpty(s.toString().trim())) {
					zipFlag = false;
					EditTextShowUtil.hintCorrectly(tv_zip_hint);
				} else {
					if (s.toString().trim().length() > 1) {
						zipFlag = true;
						EditTextShowUtil.showCorrectly(MastercardApplyAddressActivity.this, tv_zip_hint);
						tv_zip_error.setVisibility(View.INVISIBLE);
					} else {
						zipFlag = false;
						EditTextShowUtil.hintCorrectly(tv_zip_hint);
					}
				}
			}
		});
	}

	/**
	 * Picks the lookup by country: for "CN" it needs a city and either a forced search or more
	 * than 6 characters; for other countries it needs a country and either a forced search or at
	 * least 20 characters. For example, 12 typed characters outside China start no request until
	 * the icon is tapped.
	 */
	private void searchAddress(boolean flag) {
		if (!StringUtil.isEmpty(item_address.getEditText())) {
			if ("CN".equals(contactCountryCode)) {
				if (flag || item_address.getEditText().length() > 6) {
					if (!StringUtil.isEmpty(tv_contact_city.getText().toString().trim())) {
						searchWithBaidu(tv_contact_city.getText().toString().trim(), item_address.getEditText());
					}
				}
			} else {
				if (!StringUtil.isEmpty(contactCountryCode)) {
					if (flag || item_address.getEditText().length() >= 20) {
						findAutocompletePredictions(item_address.getEditText());
					}
				}
			}
		}
	}

	private void searchWithBaidu(String city, String address) {
	}

	/**
	 * Places must be initialized once per process before a client is created; the client made here
	 * is used by every later autocomplete request from this screen.
	 */
	private void init() {
		if (!Places.isInitialized()) {
			Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
		}
		placesClient = Places.createClient(this);
	}

	/**
	 * Sends the street text as an autocomplete query restricted to the chosen country, and on
	 * success fills the suggestion list and its click handling. Replies arrive asynchronously, and
	 * the success listener checks that the field still holds the same query.
	 */
	private void findAutocompletePredictions(String query) {
		try {
			LogUtil.log("findAutocompletePredictions:" + query);
			// Old suggestions are dropped before the request so a stale list is not shown while
			// the new reply is pending.
			if (address != null && !address.isEmpty()) {
				address.clear();
				list_address.setAdapter(null);
				list_address.setVisibility(View.GONE);
			}
			FindAutocompletePredictionsRequest.Builder request =
					FindAutocompletePredictionsRequest.builder()
							.setQuery(query)
							.setCountries(Arrays.asList(contactCountryCode))
							.setOrigin(null)
							.setLocationBias(null)
							.setLocationRestriction(null)
							.setTypesFilter(new ArrayList<>());
			// Each request gets a fresh session token, so no two requests share a session.
			request.setSessionToken(AutocompleteSessionToken.newInstance());
			// Perform autocomplete predictions request.
			Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request.build());
			task.addOnSuccessListener((response) -> {
				try {
					// Only the reply for the text still in the field is shown.
					if (!query.equals(item_address.getEditText())) {
						return;
					}
					address.clear();
					LogUtil.log(response.toString());
					for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
						LogUtil.log(prediction.getFullText(null).toString());
						address.add(prediction.getFullText(null).toString());
					}
					if (address != null && !address.isEmpty()) {
						SimpleAdapter adapter = new SimpleAdapter(this, address);
						list_address.setVisibility(View.VISIBLE);
						list_address.setAdapter(adapter);
						// Footer is added only once, because the success listener runs for every
						// reply.
						if (list_address.getFooterViewsCount() < 1) {
							list_address.addFooterView(tv_foot);
						}
						scroll_parent.scrollTo(0, Util.getStringInt(findViewById(R.id.layout_item_address).getY() + ""));
						list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// The footer row has position address.size(), so this check
								// ignores taps on it.
								if (position < address.size()) {
									selectAddress = address.get(position);
									// Outside China, CJK characters are removed from the chosen
									// text, as in the city and zip fields, before it is stored in
									// selectAddress and the field.
									if (!"CN".equals(contactCountryCode) && !StringUtil.isEmpty(selectAddress)) {
										for (int i = 0; i < address.get(position).length(); i++) {
											char ch = address.get(position).charAt(i);
											if ((ch >= 0x4e00 && ch <= 0x9fff)) {
												selectAddress = selectAddress.replace(ch + "", "");
											}
										}
									}
									// selectAddress is assigned before setEditText, so the street
									// watcher that this call fires finds a match and hides the
									// list instead of searching again.
									item_address.setEditText(selectAddress);
									list_address.setVisibility(View.GONE);
								}
							}
						});
						if (StringUtil.isEmpty(item_address.getEditText())) {
							list_address.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					if (list_address != null) {
						list_address.setVisibility(View.GONE);
					}
				}
			});
			task.addOnFailureListener((e) -> {
				e.printStackTrace();
				LogUtil.log(e.getMessage());
			});
		} catch (Exception e) {
			if (!StringUtil.isEmpty(e.getMessage())) {
				BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "google map", e.getMessage());//加入异步更新,记录google访问错误
			}

			LogUtil.log(e.getMessage());
		}
	}

	/**
	 * Hides the soft keyboard using the given view's window token, so the view must be attached to
	 * this window.
	 */
	public void keyboardHide(View v) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	protected void onResume() {
		// Re-enables Next on return from a later screen, because onClick disables it before
		// navigating.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled first to block double taps; it is enabled again on the paths
		// that stay on this screen, by onResume for Next, or by onActivityResult and onDialog for
		// the search screens.
		v.setEnabled(false);
		v.setClickable(false);
		if (list_address != null) {
			list_address.setVisibility(View.GONE);
		}
		switch (v.getId()) {
			// A tap on the form background only closes the suggestion list, so the view is enabled
			// again at once.
			case R.id.scroll_card_apply_parent:
				v.setEnabled(true);
				v.setClickable(true);
				break;
			case R.id.img_activity_mastercard_apply_city_search:
				keyboardHide(img_city_search);
				// City search needs a country, because the search screen is opened with that
				// country's code.
				if (StringUtil.isEmpty(contactCountryCode)) {
					tv_contact_city_error.setText(R.string.resident_address_str_city_error);
					tv_contact_city_error.setVisibility(View.VISIBLE);
					v.setEnabled(true);
					v.setClickable(true);
				} else {
					// Request code 1063 routes the result to the city case of onActivityResult;
					// the dialog flag is 97 except in activation mode, where type is -1 and 0 is
					// sent.
					startActivityForResult(new Intent().setClass(this, SearchCityListActivity.class).putExtra("DIALOG_FLAG", type != -1 ? 97 : 0).putExtra("DATA_CODE", contactCountryCode), 1063);
				}
				break;
			case R.id.tv_activity_mastercard_apply_receiver_country_code:
				keyboardHide(tv_contact_country);

				// Flag 96 is sent only when type is 0, 4 or 5 and the channel is 52, 42, 32 or 3;
				// every other combination sends 98. The result comes back under request code 1067.
				startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", (0 == type || 4 == type || 5 == type) && ("52".equals(cardChannel) || "42".equals(cardChannel) || "32".equals(cardChannel) || "3".equals(cardChannel)) ? 96 : 98), 1067);
				break;
			case R.id.btn_activity_mastercard_apply_next:
				// On invalid input isCanNext has already shown the error, and Next is enabled
				// again so the user can retry.
				if (isCanNext()) {
					Bundle bundle = new Bundle();
					if (type == -1) {
						toUploadData();
						return;
					}
					// Types 2 to 5 pass along all incoming extras; the address keys put afterwards
					// replace any with the same name.
					if (type == 2 || type == 3 || type == 4 || type == 5) {
						bundle.putAll(getIntent().getExtras());
					}
					bundle.putString("DATA_NAME", et_name.getText().toString().trim());
					bundle.putString("DATA_NAME_1", item_card_holder.getEditText().trim());
					bundle.putString("DATA_MOBILE", et_mobile.getText().toString().trim());
					bundle.putString("DATA_CITY_2", tv_contact_city.getText().toString().trim());
					bundle.putString("DATA_COUNTRY_2", contactCountryCode);
					bundle.putString("DATA_CITY_NAME", tv_contact_city.getText().toString().trim());
					bundle.putString("DATA_COUNTRY_NAME", tv_contact_country.getText().toString().trim());
					bundle.putString("DATA_ZIP", et_zip.getText().toString().trim());
					// Street and door are joined with a space when a door is given, so "Main St 1"
					// and "Apt 2" become "Main St 1 Apt 2". toUploadData joins them the same way.
					bundle.putString("DATA_ADDRESS_1", (item_address.getEditText().trim() + " " + item_door.getEditText().trim()).trim());
					// Types 4 and 5 go to the replacement order screen, type 2 to the add-pay
					// screen, and every other type to the apply-pay screen with the channel added
					// as DATA_TYPE_1.
					if (4 == type || type == 5) {
						startActivity(new Intent().setClass(this, MastercardReplaceOrderActivity.class).putExtras(bundle));
					} else if (type == 2) {
						startActivity(new Intent().setClass(this, MastercardAddPayActivity.class).putExtras(bundle));
					} else {
						bundle.putString("DATA_TYPE_1", cardChannel);
						startActivity(new Intent().setClass(this, MastercardApplyPayActivity.class).putExtras(bundle));
					}
				} else {
					v.setEnabled(true);
					v.setClickable(true);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * Uploads the address for the card named by the MASTER_CARD extra; the loading dialog stays
	 * open until onPostGet handles code 1108.
	 */
	private void toUploadData() {
		LoadingDialog.showDialog(this);
		HttpConnect.activationMasterCard4Address(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getStringExtra(MASTER_CARD), et_name.getText().toString().trim(),
				et_mobile.getText().toString().trim(), contactCountryCode, tv_contact_city.getText().toString().trim(),
				et_zip.getText().toString().trim(), (item_address.getEditText().trim() + " " + item_door.getEditText().trim()).trim(), this, 1108);
	}

	/**
	 * Maps a result code to the next screen: "1", "2" and "4" open the binding-complete screen in
	 * activation mode, "3" opens the first activation screen with the card, and any other code
	 * opens nothing.
	 */
	private void toNext(String code) {
		switch (code) {
			case "1":
			case "2":
			case "4":
				Intent intent = new Intent(this, MastercardBindingCompleteActivity.class);
				intent.putExtra("DATA_ISSUE", getIntent().getStringExtra("DATA_ISSUE"));
				intent.putExtra(MastercardBindingCompleteActivity.ACTIVATION, true);
				startActivity(intent);
				break;
			case "3":
				Intent intent1 = new Intent(this, MastercardActivationFirstActivity.class);
				intent1.putExtra("DATA_ISSUE", getIntent().getStringExtra("DATA_ISSUE"));
				intent1.putExtra(MastercardActivationFirstActivity.MASTER_CARD, getIntent().getStringExtra(MASTER_CARD));
				startActivity(intent1);
				break;
		}
	}

	/**
	 * Checks fields in screen order and stops at the first failure, so only one error shows at a
	 * time: name, card holder (set and at most 21 characters), mobile, country, city, zip, street,
	 * then door.
	 */
	private boolean isCanNext() {
		if (!nameFlag) {
			// Activation mode uses its own name error text, matching the activation name hint set
			// in onCreate.
			if (getIntent() != null && ACTIVATION.equals(getIntent().getStringExtra(FROM))) {
				tv_name_error.setText(R.string.mastercard_str_activation_name_error);
			} else {
				tv_name_error.setText(R.string.error_str_mastercard_apply_name);
			}
			tv_name_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_name_error.setVisibility(View.INVISIBLE);
		}
		if (!item_card_holder.isFlag() || item_card_holder.getEditText().length() > 21) {
			new NoticeDialog(this).showDialog(R.string.mastercard_card_holder_notice);
			return false;
		}
		if (!mobileFlag) {
			tv_mobile_error.setText(R.string.error_str_mastercard_apply_mobile);
			tv_mobile_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_mobile_error.setVisibility(View.INVISIBLE);
		}
		if (!contactCountryCodeFlag) {
			tv_contact_country_error.setText(R.string.error_str_world_transfer_country);
			tv_contact_country_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_contact_country_error.setVisibility(View.INVISIBLE);
		}
		if (!contactCityCodeFlag) {
			// Chinese addresses get a different city error text, matching the different city hint
			// set for "CN".
			if ("CN".equals(contactCountryCode)) {
				tv_contact_city_error.setText(R.string.mastercard_str_error_city);
			} else {
				tv_contact_city_error.setText(R.string.error_str_city_error);
			}
			tv_contact_city_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_contact_city_error.setVisibility(View.INVISIBLE);
		}
		if (!zipFlag) {
			tv_zip_error.setText(R.string.error_str_mastercard_apply_zip);
			tv_zip_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_zip_error.setVisibility(View.INVISIBLE);
		}

		if (!contactAddressFlag) {
			item_address.setError();
			return false;
		}
		if (!item_door.isFlag()) {
			item_door.setError();
			return false;
		}
		return true;
	}

	/**
	 * Asks the server for the saved address; the reply is handled in onPostGet under code 1024.
	 */
	private void getAddress() {
		LoadingDialog.showDialog(this);
		HttpConnect.getMastercardAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}

	/**
	 * Handles server replies by request code. For each code, http_flag 200 means a body to parse,
	 * 405 shows the generic connection error, and 404 shows the server text or a network error.
	 * respCode "00" is success, while "98" and "99" show a relogin dialog only if none is already
	 * shown.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			// Prefill reply: fills the fields from the saved address. Each setText passes through
			// the watchers above, so the validity flags follow the filled values.
			case 1024:
				LoadingDialog.closeDialog();
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (map == null) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else if ("00".equals(map.get("respCode"))) {
							et_name.setText(map.get("receiveName") == null ? "" : ((String) map.get("receiveName")).trim());
							item_card_holder.setEditText(map.get("receiveName") == null ? "" : ((String) map.get("receiveName")).trim());

							// A saved receiver name of 1 to 21 characters is locked as the card
							// holder; an empty or longer name stays editable and shows the card
							// holder notice.
							if (1 > item_card_holder.getEditText().length() || item_card_holder.getEditText().length() > 21) {
								item_card_holder.setError(R.string.mastercard_card_holder_notice);
							} else {
								item_card_holder.setEnabled(false);
								item_card_holder.getEditView().setEnabled(false);
								item_card_holder.getEditView().setFocusable(false);
								item_card_holder.getEditView().setFocusableInTouchMode(false);
								item_card_holder.getEditView().setClickable(false);
							}
							et_mobile.setText(map.get("receiveMobile") == null ? "" : ((String) map.get("receiveMobile")));
							if (map.get("receiveCountry") != null) {
								contactCountryCode = (String) map.get("receiveCountry");
								// The country is applied only if the local country list knows the
								// code; otherwise contactCountryCode is still set but the country
								// flag stays false, so isCanNext asks for a country.
								Country country = CityAndCountryList.getList(this).getCountry(contactCountryCode);
								if (country != null) {
									if ("CN".equals(contactCountryCode)) {
										tv_contact_city.setHint(R.string.resident_address_str_city);
									} else {
										tv_contact_city.setHint(R.string.global_fast_add_city);
									}
									contactCountryCodeFlag = true;
									tv_contact_country.setText(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish());
									tv_contact_country_error.setVisibility(View.INVISIBLE);
									TextHintShowUtil.textSetFlag(tv_contact_country, getResources().getDrawable(CountryFlagUtil.getCountryFlag(this, country.getCode())));
									TextHintShowUtil.TextHintShowUtil(this, tv_contact_country_hint, true);
								}
							}
							// The saved town needs a country code first, because the city lookup
							// is made within that country.
							if (map.get("receiveTown") != null) {
								if (!StringUtil.isEmpty(contactCountryCode)) {
									contactCityCode = (String) map.get("receiveTown");
									CityPopWindow window = new CityPopWindow(this, contactCountryCode, 1, this);
									window.getCity(contactCityCode);
								}
							}
							// selectAddress is set before the street text, so the street watcher
							// sees a match and does not start a suggestion search for the saved
							// address.
							selectAddress = map.get("receiveAddress") == null ? "" : (String) map.get("receiveAddress");
							item_address.setEditText(map.get("receiveAddress") == null ? "" : (String) map.get("receiveAddress"));
							et_zip.setText(map.get("receivePostcode") == null ? "" : (String) map.get("receivePostcode"));
						} else if ("98".equals(map.get("respCode"))) {
							//操作失败，请重新登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							//您的账号于xxx日在设备xxx上登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						//访问被拒绝回调消息
						String data2 = msg.getData().getString("http_message");
						// An empty text, connection failures and timeouts get the generic network message; any
						// other 404 text is shown as the server sent it.
						if (!StringUtil.isEmpty(data2) && !data2.contains("Failed to connect") && !data2.contains("Time_out")) {
							new NoticeDialog(this).showDialog(data2);
						} else {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
				break;
			// With cardStatus "2", the server's userRange value picks the next screen through
			// toNext; cardStatus "1" always goes to the binding-complete screen.
			case 1107://处理完激活返回后的逻辑
				LoadingDialog.closeDialog();
				btn_next.setEnabled(true);
				btn_next.setClickable(true);
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
						if (map == null) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else if ("00".equals(map.get("respCode"))) {
							if (map.get("cardStatus") != null && "1".equals(map.get("cardStatus"))) {
								toNext("1");
							} else if (map.get("cardStatus") != null && "2".equals(map.get("cardStatus"))) {
								toNext(map.get("userRange").toString());
							}
						} else if ("98".equals(map.get("respCode"))) {
							//操作失败，请重新登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							//您的账号于xxx日在设备xxx上登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						//访问被拒绝回调消息
						String data2 = msg.getData().getString("http_message");
						if (!StringUtil.isEmpty(data2) && !data2.contains("Failed to connect") && !data2.contains("Time_out")) {
							new NoticeDialog(this).showDialog(data2);
						} else {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
				break;
			// Upload reply: unlike the other codes, the loading dialog is closed in each branch
			// separately, because one branch starts another request and keeps it open.
			case 1108:
				btn_next.setEnabled(true);
				btn_next.setClickable(true);
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
						if (map == null) {
							LoadingDialog.closeDialog();
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else if ("00".equals(map.get("respCode"))) {
							// Card status "1" finishes at once; status "2" with a USER_RANGE of
							// "2" or "4" sends the activation request, whose reply comes back as
							// 1107; status "2" with any other range goes to the first activation
							// screen; any other status only closes the loading dialog.
							if (map.get("cardStatus") != null && "1".equals(map.get("cardStatus"))) {
								LoadingDialog.closeDialog();
								toNext("1");
							} else if (map.get("cardStatus") != null && "2".equals(map.get("cardStatus"))) {
								if (getIntent() != null && ("2".equals(getIntent().getStringExtra(USER_RANGE)) || "4".equals(getIntent().getStringExtra(USER_RANGE)))) {
									HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getStringExtra(MASTER_CARD), getIntent().getExtras().getString("DATA_ISSUE"), this, 1107);
								} else {
									LoadingDialog.closeDialog();
									toNext("3");
								}
							} else {
								LoadingDialog.closeDialog();
							}
						} else if ("98".equals(map.get("respCode"))) {
							LoadingDialog.closeDialog();
							//操作失败，请重新登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							LoadingDialog.closeDialog();
							//您的账号于xxx日在设备xxx上登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							LoadingDialog.closeDialog();
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						LoadingDialog.closeDialog();
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						LoadingDialog.closeDialog();
						//访问被拒绝回调消息
						String data2 = msg.getData().getString("http_message");
						if (!StringUtil.isEmpty(data2) && !data2.contains("Failed to connect") && !data2.contains("Time_out")) {
							new NoticeDialog(this).showDialog(data2);
						} else {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Handles events raised by this screen's dialogs and by the city helper; the 1063 and 1067
	 * cases repeat the search results handled in onActivityResult, read from a Message bundle
	 * instead.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1046:
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				// The flag set when the dialog was opened picks the target: 1026 goes to login,
				// 1029 to the login-or-register choice, and 1111 to the begin screen after
				// LoginOutUtil.clean. Any other flag returns here without closing screens.
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
				} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
					startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, BeginActivity.class));
					LoginOutUtil.clean();
				} else {
					return;
				}
				// After leaving for login, the tracked activities are closed and this one
				// finishes.
				ActivityManager.getInstance().closeList();
				finish();
				break;
			// Event 1047 only restores the country and city controls that onClick disabled.
			case 1047:
				tv_contact_country.setEnabled(true);
				tv_contact_country.setClickable(true);
				img_city_search.setEnabled(true);
				img_city_search.setClickable(true);
				break;
			case 1063:
				img_city_search.setEnabled(true);
				img_city_search.setClickable(true);
				// A non-empty bundle marks the city as valid directly, even if its name has fewer
				// than two characters.
				if (msg.getData() != null && !msg.getData().isEmpty()) {
					String countryCode = msg.getData().getString("DATA_CODE", "");
					contactCityCodeFlag = true;
					contactCityCode = countryCode;
					tv_contact_city.setText(msg.getData().getString("DATA_NAME", ""));
					TextHintShowUtil.TextHintShowUtil(this, tv_contact_city_hint, true);
					tv_contact_city_error.setVisibility(View.INVISIBLE);
				}
				break;
			case 1067:
				tv_contact_country.setEnabled(true);
				tv_contact_country.setClickable(true);
				if (msg.getData() != null && !msg.getData().isEmpty()) {
					String countryCode = msg.getData().getString("DATA_CODE", "");
					// Picking the same country again changes nothing, so the city already entered
					// is kept.
					if (!countryCode.equals(contactCountryCode)) {
						tv_contact_city.setText("");
						if ("CN".equals(countryCode)) {
							tv_contact_city.setHint(R.string.resident_address_str_city);
						} else {
							tv_contact_city.setHint(R.string.global_fast_add_city);
						}
						contactCityCode = "";
						TextHintShowUtil.TextHintShowUtil(this, tv_contact_city_hint, false);
						contactCityCodeFlag = false;
						contactCountryCode = countryCode;
						contactCountryCodeFlag = true;
						tv_contact_country.setText(msg.getData().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_contact_country, getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, tv_contact_country_hint, true);
						tv_contact_country_error.setVisibility(View.INVISIBLE);
					}
				}
				break;
			default:
				break;
		}

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Receives the choices from the search screens started in onClick; the tapped control is
		// enabled again first, whether or not a choice was made.
		switch (requestCode) {
			case 1063:
				img_city_search.setEnabled(true);
				img_city_search.setClickable(true);
				// Only an OK result with non-empty extras applies a city; cancelling leaves the
				// current city and its flag untouched.
				if (RESULT_OK == resultCode && data != null && !data.getExtras().isEmpty()) {
					String code = data.getExtras().getString("DATA_CODE", "");
					contactCityCodeFlag = true;
					contactCityCode = code;
					String cityName = data.getExtras().getString("DATA_NAME", "");
					tv_contact_city.setText(cityName);
					TextHintShowUtil.TextHintShowUtil(this, tv_contact_city_hint, true);
					tv_contact_city_error.setVisibility(View.INVISIBLE);
				}
				break;
			case 1067:
				tv_contact_country.setEnabled(true);
				tv_contact_country.setClickable(true);
				if (RESULT_OK == resultCode && data != null && !data.getExtras().isEmpty()) {
					String code = data.getExtras().getString("DATA_CODE", "");
					// A different country clears the city text, code and flag, because the old
					// city belonged to the previous country; the city hint then follows the new
					// country.
					if (!code.equals(contactCountryCode)) {
						tv_contact_city.setText("");
						if ("CN".equals(code)) {
							tv_contact_city.setHint(R.string.resident_address_str_city);
						} else {
							tv_contact_city.setHint(R.string.global_fast_add_city);
						}
						contactCityCode = "";
						TextHintShowUtil.TextHintShowUtil(this, tv_contact_city_hint, false);
						contactCityCodeFlag = false;
						contactCountryCode = code;
						contactCountryCodeFlag = true;
						tv_contact_country.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_contact_country, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, tv_contact_country_hint, true);
						tv_contact_country_error.setVisibility(View.INVISIBLE);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
