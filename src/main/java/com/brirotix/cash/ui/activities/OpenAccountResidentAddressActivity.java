package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.databinding.ActivityResidentAddressBinding;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.listeners.OnItemFocusChangeListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Personal details and resident address: open-account step 1 of a personal account, and the
 * legal representative's details after the company documents. Personal accounts verify the e-mail
 * next; companies continue with the business instructions.
 */
public class OpenAccountResidentAddressActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

	ActivityResidentAddressBinding binding;
	String countryCode = "", cityCode = "", nationalityCode = "";
	/**
	 * isCanNext reads only these flags. They are set by text watchers and picker callbacks. The
	 * e-mail row is hidden for companies, whose e-mail is already verified, so it starts true
	 * there.
	 */
	boolean nameFlag = false, givenNameFlag = false, birthFlag = false, nationalityFlag = false, countryCodeFlag = false,
			cityCodeFlag = false, addressFlag = false, zipFlag = false, emailFlag = false;
	boolean isCorp = false;
	/** Google Map API **/
	PlacesClient placesClient;
	List<String> address = new ArrayList<>();
	String selectAddress = "";
	TextView tv_foot;

	String refuseStep = "-1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityResidentAddressBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		showActionLeft();
		setTitle(R.string.resident_address_str_title);
		showActionRightImg(R.drawable.live_chat_icon_right);
		refuseStep = UserInfo.getInfo().getStep();
		isCorp = "1".equals(UserInfo.getInfo().getIsCorp());
		if (isCorp) {
			binding.layoutResidentEmailParent.setVisibility(View.GONE);
			emailFlag = true;
		}
		binding.scrollParent.setOnClickListener(this);
		tv_foot = new TextView(this);
		tv_foot.setText("powered by Google");
		tv_foot.setGravity(Gravity.CENTER);
		tv_foot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		new EditTextShowUtil(binding.tvActivityIdCardInputNameHint, binding.etActivityIdCardInputName);
		new EditTextShowUtil(binding.tvActivityIdCardInputGivenNameHint, binding.etActivityIdCardInputGivenName);
		new EditTextShowUtil(binding.tvActivityResidentAddressBirthHint, binding.tvActivityResidentAddressBirth);
		new EditTextShowUtil(binding.tvActivityResidentAddressNationalityHint, binding.tvActivityResidentAddressNationality);
		new EditTextShowUtil(binding.tvActivityResidentAddressCountryHint, binding.tvActivityResidentAddressCountry);
		new EditTextShowUtil(binding.tvActivityResidentAddressCityHint, binding.tvActivityResidentAddressCity);
		new EditTextShowUtil(binding.tvActivityResidentAddressZipHint, binding.etActivityResidentAddressZip);
		new EditTextShowUtil(binding.tvActivityResidentAddressEmailHint, binding.etActivityResidentAddressEmail);
		binding.tvActivityResidentAddressBirth.setOnClickListener(this);
		binding.tvActivityResidentAddressNationality.setOnClickListener(this);
		binding.tvActivityResidentAddressCountry.setOnClickListener(this);
		binding.tvActivityResidentAddressCity.setOnClickListener(this);
		binding.btnActivityResidentAddressNext.setOnClickListener(this);

		initView();
		init();
	}

	@Override
	protected void onResume() {
		// onClick disabled the chat icon before leaving the screen, so it is re-enabled on return.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		super.onResume();
	}

	/**
	 * Watches a plain text field: at least 2 trimmed characters are valid.
	 */
	private abstract class LengthWatcher implements TextWatcher {
		TextView hint, error;

		LengthWatcher(TextView hint, TextView error) {
			this.hint = hint;
			this.error = error;
		}

		abstract void setFlag(boolean flag);

		@Override
		public void afterTextChanged(Editable edt) {
			if (StringUtil.isEmpty(edt.toString().trim())) {
				setFlag(false);
			} else if (edt.toString().trim().length() > 1) {
				setFlag(true);
				TextHintShowUtil.TextHintShowUtil(OpenAccountResidentAddressActivity.this, hint, true);
				error.setVisibility(View.INVISIBLE);
			} else {
				setFlag(false);
				TextHintShowUtil.TextHintShowUtil(OpenAccountResidentAddressActivity.this, hint, false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
	}

	private void initView() {
		binding.etActivityIdCardInputName.addTextChangedListener(new LengthWatcher(
				binding.tvActivityIdCardInputNameHint, binding.tvActivityIdCardInputNameError) {
			@Override
			void setFlag(boolean flag) {
				nameFlag = flag;
			}
		});
		binding.etActivityIdCardInputGivenName.addTextChangedListener(new LengthWatcher(
				binding.tvActivityIdCardInputGivenNameHint, binding.tvActivityIdCardInputGivenNameError) {
			@Override
			void setFlag(boolean flag) {
				givenNameFlag = flag;
			}
		});
		binding.etActivityResidentAddressZip.addTextChangedListener(new LengthWatcher(
				binding.tvActivityResidentAddressZipHint, binding.tvActivityResidentAddressZipError) {
			@Override
			void setFlag(boolean flag) {
				zipFlag = flag;
			}
		});
		binding.itemOpenResidentAddress.setOnItemFocusChangeListener(new OnItemFocusChangeListener() {
			@Override
			public void onFocusChange(boolean flag) {
				// The suggestions are hidden when the address field loses focus.
				if (!flag) {
					binding.listApplyAddress.setVisibility(View.GONE);
				}
			}
		});
		binding.etActivityResidentAddressEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				if (StringUtil.isEmpty(edt.toString().trim())) {
					emailFlag = false;
				} else if (Patterns.EMAIL_ADDRESS.matcher(edt.toString().trim()).matches()) {
					emailFlag = true;
					EditTextShowUtil.showCorrectly(OpenAccountResidentAddressActivity.this,
							binding.tvActivityResidentAddressEmailHint);
					binding.tvActivityResidentAddressEmailError.setVisibility(View.INVISIBLE);
				} else {
					emailFlag = false;
					EditTextShowUtil.hintCorrectly(binding.tvActivityResidentAddressEmailHint);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		binding.itemOpenResidentAddress.addEditTextTextWatcher(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				// Characters in U+4E00–U+9FFF are removed as they are typed, as on the business
				// address screen.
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
					binding.itemOpenResidentAddress.hintCorrectly();
					binding.listApplyAddress.setVisibility(View.GONE);
				} else {
					if (edt.toString().trim().length() > 5) {
						binding.itemOpenResidentAddress.showCorrectly();
						addressFlag = true;
					} else {
						addressFlag = false;
					}
					// A text equal to the address just picked from the list starts no new search.
					if (!StringUtil.isEmpty(selectAddress)
							&& selectAddress.equals(binding.itemOpenResidentAddress.getEditText())) {
						binding.listApplyAddress.setVisibility(View.GONE);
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
	}

	private void searchAddress() {
		if (!"CN".equals(countryCode) && !StringUtil.isEmpty(countryCode)
				&& binding.itemOpenResidentAddress.getEditText().length() >= 20) {
			findAutocompletePredictions(binding.itemOpenResidentAddress.getEditText());
		}
	}

	private void init() {
		if (!Places.isInitialized()) {
			Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
		}
		placesClient = Places.createClient(this);
	}

	private void findAutocompletePredictions(String query) {
		try {
			if (!address.isEmpty()) {
				address.clear();
				binding.listApplyAddress.setAdapter(null);
				binding.listApplyAddress.setVisibility(View.GONE);
			}
			FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
					.setQuery(query).setCountries(Arrays.asList(countryCode)).setOrigin(null).setLocationBias(null)
					.setLocationRestriction(null).setTypesFilter(new ArrayList<>());
			builder.setSessionToken(AutocompleteSessionToken.newInstance());
			placesClient.findAutocompletePredictions(builder.build())
					.addOnSuccessListener((response) -> {
						if (!query.equals(binding.itemOpenResidentAddress.getEditText())) {
							return;
						}
						address.clear();
						for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
							address.add(prediction.getFullText(null).toString());
						}
						if (!address.isEmpty()) {
							binding.listApplyAddress.setVisibility(View.VISIBLE);
							binding.listApplyAddress.setAdapter(new SimpleAdapter(this, address));
							if (binding.listApplyAddress.getFooterViewsCount() < 1) {
								binding.listApplyAddress.addFooterView(tv_foot);
							}
							binding.scrollParent.scrollTo(0, Util.getStringInt(binding.layoutItemAddress.getY() + ""));
							binding.listApplyAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									// The "powered by Google" footer sits after the last address.
									if (position < address.size()) {
										selectAddress = address.get(position);
										binding.itemOpenResidentAddress.setEditText(selectAddress);
										binding.listApplyAddress.setVisibility(View.GONE);
									}
								}
							});
							if (StringUtil.isEmpty(binding.itemOpenResidentAddress.getEditText())) {
								binding.listApplyAddress.setVisibility(View.GONE);
							}
						}
					}).addOnFailureListener((e) -> {
						LogUtil.log(e.getMessage());
					});
		} catch (Exception e) {
			if (!StringUtil.isEmpty(e.getMessage())) {
				BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "google map",
						e.getMessage());
			}
			LogUtil.log(e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// Every click disables its view first; each branch re-enables it itself or through the
		// later callback (onPostGet 1024, onDialog 1047/1061, onActivityResult 1063/1067).
		v.setEnabled(false);
		v.setClickable(false);
		binding.listApplyAddress.setVisibility(View.GONE);
		switch (v.getId()) {
			case R.id.scroll_parent:
				setViewEnable(v);
				break;
			case R.id.img_action_right:
				GoToNext.goToServiceTalk(this, v);
				break;
			case R.id.tv_activity_resident_address_birth:
				Util.keyboardHide(this, v);
				new DateDialog(this, 1, this).showDialog();
				break;
			case R.id.tv_activity_resident_address_nationality:
				Util.keyboardHide(this, v);
				startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
						.putExtra("DIALOG_FLAG", 2), 1067);
				break;
			case R.id.tv_activity_resident_address_country:
				Util.keyboardHide(this, v);
				startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
						.putExtra("DIALOG_FLAG", 1), 1067);
				break;
			case R.id.tv_activity_resident_address_city:
				Util.keyboardHide(this, v);
				// A city can't be picked before a country.
				if (StringUtil.isEmpty(countryCode)) {
					binding.tvActivityResidentAddressCityError.setText(R.string.resident_address_str_city_error);
					binding.tvActivityResidentAddressCityError.setVisibility(View.VISIBLE);
					setViewEnable(v);
					return;
				}
				startActivityForResult(new Intent().setClass(this, SearchCityListActivity.class)
						.putExtra("DATA_CODE", countryCode), 1063);
				break;
			case R.id.btn_activity_resident_address_next:
				if (isCanNext()) {
					LoadingDialog.showDialog(this);
					Map<String, Object> map = new HashMap<>();
					map.put("steps", "1");
					// Names and address are Base64-encoded like the business address screen's.
					map.put("surname", Util.base64Encode(getText(binding.etActivityIdCardInputName)));
					map.put("givnames", Util.base64Encode(getText(binding.etActivityIdCardInputGivenName)));
					map.put("birthDate", binding.tvActivityResidentAddressBirth.getText().toString().trim());
					map.put("citizenshipCntrCode", nationalityCode);
					map.put("countryCode", countryCode);
					map.put("town", cityCode);
					map.put("address", Util.base64Encode(binding.itemOpenResidentAddress.getEditText().trim()));
					map.put("houseNumber", binding.itemOpenResidentAddressNumber.getEditText().trim());
					map.put("personalNo", binding.itemPersonalNo.getEditText().trim());
					map.put("postCode", getText(binding.etActivityResidentAddressZip));
					if (!isCorp) {
						map.put("email", getText(binding.etActivityResidentAddressEmail));
					}
					HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
				} else {
					setViewEnable(v);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	private String getText(EditText editText) {
		return editText.getText().toString().trim();
	}

	/**
	 * Fields are checked top to bottom and only the first failure is shown.
	 */
	private boolean isCanNext() {
		if (!nameFlag) {
			binding.tvActivityIdCardInputNameError.setText(R.string.error_str_open_passport_name_error);
			binding.tvActivityIdCardInputNameError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityIdCardInputNameError.setVisibility(View.INVISIBLE);
		if (!givenNameFlag) {
			binding.tvActivityIdCardInputGivenNameError.setText(R.string.error_str_open_passport_given_name_error);
			binding.tvActivityIdCardInputGivenNameError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityIdCardInputGivenNameError.setVisibility(View.INVISIBLE);
		if (!birthFlag) {
			binding.tvActivityResidentAddressBirthError.setText(R.string.error_str_open_passport_birth_error);
			binding.tvActivityResidentAddressBirthError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressBirthError.setVisibility(View.INVISIBLE);
		if (!nationalityFlag) {
			binding.tvActivityResidentAddressNationalityError.setText(R.string.error_str_country_code);
			binding.tvActivityResidentAddressNationalityError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressNationalityError.setVisibility(View.INVISIBLE);
		if (!countryCodeFlag) {
			binding.tvActivityResidentAddressCountryError.setText(R.string.error_str_country_code);
			binding.tvActivityResidentAddressCountryError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressCountryError.setVisibility(View.INVISIBLE);
		if (!cityCodeFlag) {
			binding.tvActivityResidentAddressCityError.setText(R.string.error_str_city_error);
			binding.tvActivityResidentAddressCityError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressCityError.setVisibility(View.INVISIBLE);
		if (!addressFlag) {
			binding.itemOpenResidentAddress.setError(R.string.error_str_business_europe_detail_error);
			return false;
		}
		binding.itemOpenResidentAddress.hintError();
		if (!zipFlag) {
			binding.tvActivityResidentAddressZipError.setText(R.string.error_str_world_transfer_zip);
			binding.tvActivityResidentAddressZipError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressZipError.setVisibility(View.INVISIBLE);
		if (!emailFlag) {
			binding.tvActivityResidentAddressEmailError.setText(R.string.error_str_email_error);
			binding.tvActivityResidentAddressEmailError.setVisibility(View.VISIBLE);
			return false;
		}
		binding.tvActivityResidentAddressEmailError.setVisibility(View.INVISIBLE);
		return true;
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1024:
				LoadingDialog.closeDialog();
				setViewEnable(binding.btnActivityResidentAddressNext);
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map<String, Object> resultMap = HttpConnectResult
								.getResultMap(msg.getData().getString("http_message"));
						if (resultMap == null) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else if ("00".equals(resultMap.get("respCode"))) {
							setCanBackFlag(false);
							// Read later by the KYC screens, the e-mail code screen and the next
							// step rules.
							OpenAccountInfo.getInfo().setName(getText(binding.etActivityIdCardInputGivenName)
									+ " " + getText(binding.etActivityIdCardInputName));
							OpenAccountInfo.getInfo().setBirthDate(binding.tvActivityResidentAddressBirth.getText().toString().trim());
							OpenAccountInfo.getInfo().setCountryCode(countryCode);
							if (!isCorp) {
								OpenAccountInfo.getInfo().setEmail(getText(binding.etActivityResidentAddressEmail));
							}
							if (2 == UserInfo.getInfo().getFengkongStatus()) {
								startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
							} else {
								// Step 2: the e-mail code for a person, the representative's
								// identity document for a company.
								startActivity(OpenAccountNextStepUtil.openAccountNextStep(this, 2));
							}
						} else if ("98".equals(resultMap.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(resultMap.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))
									? getResources().getString(R.string.http_connect_str_connect_error)
									: (String) resultMap.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						String error = msg.getData().getString("http_message");
						if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						} else {
							new NoticeDialog(this).showDialog(error);
						}
					}
				}
				break;
		}
	}

	private void setViewEnable(View v) {
		if (v != null) {
			v.setEnabled(true);
			v.setClickable(true);
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1046:
				setViewEnable(getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			// A picker dialog was dismissed without a choice.
			case 1047:
				setViewEnable(binding.tvActivityResidentAddressBirth);
				setViewEnable(getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
				break;
			// The picked date text arrives in msg.obj.
			case 1061:
				setViewEnable(binding.tvActivityResidentAddressBirth);
				if (msg.getData() != null && 1 == msg.getData().getInt("DIALOG_FLAG") && msg.obj != null) {
					birthFlag = true;
					binding.tvActivityResidentAddressBirth.setText((String) msg.obj);
					TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityResidentAddressBirthHint, true);
					binding.tvActivityResidentAddressBirthError.setVisibility(View.INVISIBLE);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1063:
				setViewEnable(binding.tvActivityResidentAddressCity);
				if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
					cityCodeFlag = true;
					cityCode = data.getExtras().getString("DATA_CODE", "");
					binding.tvActivityResidentAddressCity.setText(data.getExtras().getString("DATA_NAME", ""));
					TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityResidentAddressCityHint, true);
					binding.tvActivityResidentAddressCityError.setVisibility(View.INVISIBLE);
				}
				break;
			case 1067:
				setViewEnable(binding.tvActivityResidentAddressCountry);
				setViewEnable(binding.tvActivityResidentAddressNationality);
				if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
					String code = data.getExtras().getString("DATA_CODE", "");
					// Both country pickers return under 1067; DIALOG_FLAG 1 is the residence
					// country and 2 the nationality.
					if (2 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
						nationalityCode = code;
						nationalityFlag = true;
						binding.tvActivityResidentAddressNationality.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(binding.tvActivityResidentAddressNationality,
								getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityResidentAddressNationalityHint, true);
						binding.tvActivityResidentAddressNationalityError.setVisibility(View.INVISIBLE);
					} else if (!code.equals(countryCode)) {
						// The city list is looked up by country, so a new country clears the city.
						countryCode = code;
						countryCodeFlag = true;
						cityCode = "";
						cityCodeFlag = false;
						binding.tvActivityResidentAddressCity.setText("");
						TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityResidentAddressCityHint, false);
						binding.tvActivityResidentAddressCountry.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(binding.tvActivityResidentAddressCountry,
								getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityResidentAddressCountryHint, true);
						binding.tvActivityResidentAddressCountryError.setVisibility(View.INVISIBLE);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
}
