/*
 * Collects a transfer amount, currency, beneficiary and remark, validates them, and sends a
 * pre-transfer check to the server; a successful reply opens either an international transfer
 * details screen or a confirmation screen. The DATA_TYPE extra picks the mode: 1 takes the
 * beneficiary from intent extras, any other value shows typed name, number and SWIFT fields. Text
 * watchers keep validity flags that isCanNext reads when the confirm button is clicked,
 * checkIsSend then sends request 1024, and onPostGet handles the reply, with getIntent and
 * getBundle building the next screen. onDialog receives currency picks and dialog answers, one of
 * which can send the request 1025 from setMonthFee instead of continuing with the intent held in
 * mTempIntent.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the HTTP and dialog listener interfaces so that HttpConnect replies arrive in
 * onPostGet and dialog or currency window results arrive in onDialog.
 */
public class PaymentTransferActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener {
	TextView tv_name_error, tv_number_error, tv_pay, tv_collection,
			tv_currency, tv_name_hint, tv_number_hint, tv_swift_hint,
			tv_swift_error, tv_remark_hint, tv_remark_error;
	EditText et_name, et_number, et_amount, et_swift, et_remark;
	ImageView img_currency;
	LinearLayout layout_currency, layout_currency_type, layout_input;
	Button btn_sure;
	LinearLayout layout_collection;
	/**
	 * Mode read from the DATA_TYPE extra: 1 means the beneficiary comes from extras, any other
	 * value means manual entry. onCreate, isCanNext, checkIsSend and getBundle all branch on it.
	 */
	int type = 0;
	/**
	 * Index into saleCurrencyList of the currency last picked in the currency window.
	 */
	int currencyFlag = 0;
	/**
	 * currencyType is the currency code sent with the check; it starts as the first account's
	 * currency or as the DATA_CURRENCY extra.
	 */
	String currencyType = "", swiftCode = "", accountName = "";
	/**
	 * Set by the text watchers and read by isCanNext. Name and number start false so they must be
	 * typed; remark and swift start true so blank fields pass.
	 */
	private boolean nameFlag, numberFlag, remarkFlag = true, swiftFlag = true;
	/**
	 * amount and tradeId are captured in checkIsSend and reused by getBundle and getIntent when
	 * the reply arrives, so the next screen gets the values from send time.
	 */
	String uniqueId = "", tradeId = "", amount = "", banlace = "",
			notice = "", account = "";
	/**
	 * Built on the first currency click, one entry per account in list order, so an index returned
	 * by the window maps straight back to a currency code.
	 */
	List<String> saleCurrencyList;
	/**
	 * Holds the next screen's intent while the monthly fee notice is open; onDialog either starts
	 * it or clears it.
	 */
	Intent mTempIntent;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_detail);
		setTitle(R.string.payment_detail_str_title);
		showActionLeft();
		// Without extras, type stays 0 and the screen opens in manual entry mode.
		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		}
		tv_pay = (TextView) findViewById(R.id.tv_activity_payment_detail_pay);
		tv_pay.setText(UserInfo.getInfo().getName());
		layout_currency = (LinearLayout) findViewById(R.id.layout_activity_payment_detail_currency);
		layout_currency_type = (LinearLayout) findViewById(R.id.layout_activity_payment_detail_currency_type);
		layout_currency_type.setOnClickListener(this);
		img_currency = (ImageView) findViewById(R.id.img_activity_payment_detail_currency);
		tv_currency = (TextView) findViewById(R.id.tv_activity_payment_detail_currency);
		et_amount = (EditText) findViewById(R.id.et_activity_payment_detail_amount);
		// On focus the "0.00" hint is cleared and the soft keyboard is forced open; on losing
		// focus the hint comes back.
		et_amount
				.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							et_amount.setHint("");
							InputMethodManager imm = (InputMethodManager) PaymentTransferActivity.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
						} else {
							et_amount.setHint("0.00");
						}
					}
				});
		// Gives the amount field focus when the screen opens, which runs the focus listener above.
		et_amount.requestFocus();
		et_amount.findFocus();
		tv_remark_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_remark_hint);
		tv_remark_error = (TextView) findViewById(R.id.tv_activity_payment_detail_remark_error);
		et_remark = (EditText) findViewById(R.id.et_activity_payment_detail_remark);
		new EditTextShowUtil(tv_remark_hint, et_remark);
		remarkAddWatcher();
		btn_sure = (Button) findViewById(R.id.btn_activity_payment_detail_sure);
		btn_sure.setOnClickListener(this);
		// Beneficiary mode: the name, number and SWIFT views are never looked up here, so those
		// fields stay null and are touched only in code guarded by type != 1.
		if (type == 1) {
			layout_collection = (LinearLayout) findViewById(R.id.layout_activity_payment_detail_collection);
			layout_collection.setVisibility(View.VISIBLE);
			tv_collection = (TextView) findViewById(R.id.tv_activity_payment_detail_collection);
			// DATA_NAME is read without a default and trimmed at once, so callers that pass type 1
			// must supply it.
			accountName = getIntent().getExtras().getString(
					"DATA_NAME").trim();
			tv_collection.setText(accountName);
			// If DATA_CURRENCY is missing, the first account's currency is used.
			currencyType = getIntent().getExtras().getString(
					"DATA_CURRENCY", getCurrency(0));
			tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType));
			img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this,
					currencyType));
			swiftCode = getIntent().getExtras()
					.getString("DATA_CODE", "").trim();
		} else {
			tv_name_error = (TextView) findViewById(R.id.tv_activity_payment_detail_name_error);
			tv_number_error = (TextView) findViewById(R.id.tv_activity_payment_detail_number_error);
			// Manual mode always starts with the first account's currency until one is picked.
			currencyType = getCurrency(0);
			tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType));
			img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this,
					currencyType));
			layout_input = (LinearLayout) findViewById(R.id.layout_activity_payment_detail_input);
			layout_input.setVisibility(View.VISIBLE);
			et_name = (EditText) findViewById(R.id.et_activity_payment_detail_name);
			// The AllCaps filter upper-cases the beneficiary name as it is typed.
			et_name.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
			tv_name_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_name_hint);
			new EditTextShowUtil(tv_name_hint, true, et_name);
			et_number = (EditText) findViewById(R.id.et_activity_payment_detail_number);
			tv_number_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_number_hint);
			new EditTextShowUtil(tv_number_hint, true, et_number);
			tv_swift_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_swift_hint);
			tv_swift_error = (TextView) findViewById(R.id.tv_activity_payment_detail_swift_error);
			et_swift = (EditText) findViewById(R.id.et_activity_payment_detail_swift);
			new EditTextShowUtil(tv_swift_hint, et_swift);
			// The watchers are attached only in manual mode, because only then do et_name,
			// et_number and et_swift exist.
			addWatcher();
		}
		// The amount formatting watcher is attached in both modes.
		initEdit();
	}

	private void addWatcher() {
		et_name.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Editing the Editable here runs this watcher again with the shortened text. After the
			// removal, the name is valid only when its trimmed length is at least 2: "A" clears
			// nameFlag, "AB" sets it and hides the name error.
			public void afterTextChanged(Editable s) {
				// strip CJK characters from the beneficiary name
				if (s.length() > 0) {
					for (int i = 0; i < s.length(); i++) {
						char a = s.charAt(i);
						if (a >= 0x4E00 && a <= 0x9FFF) {
							s.delete(i, i + 1);
						}
					}
				}
				// A blank name clears the flag but leaves the hint label as it was.
				if (StringUtil.isEmpty(s.toString().trim())) {
					nameFlag = false;
				} else {
					if (s.toString().trim().length() > 1) {
						nameFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_name_hint,
								true);
						tv_name_error.setVisibility(View.INVISIBLE);
					} else {
						nameFlag = false;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_name_hint,
								false);
					}
				}
			}
		});
		et_number.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// The account number is valid when its trimmed length is above 5: "12345" fails and
			// "123456" passes and hides the number error.
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					numberFlag = false;
				} else {
					if (s.toString().trim().length() > 5) {
						numberFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_number_hint,
								true);
						tv_number_error.setVisibility(View.INVISIBLE);
					} else {
						numberFlag = false;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_number_hint,
								false);
					}
				}
			}
		});
		et_swift.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Every branch sets swiftFlag to true, so the SWIFT code is optional and only the hint
			// label state changes with the input.
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					swiftFlag = true;
					TextHintShowUtil.TextHintShowUtil(
							PaymentTransferActivity.this, tv_swift_hint, false);
				} else {
					if (s.toString().trim().length() > 0) {
						swiftFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_swift_hint,
								true);
						tv_swift_error.setVisibility(View.INVISIBLE);
					} else {
						swiftFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_swift_hint,
								false);
					}
				}
			}
		});
	}

	private void remarkAddWatcher() {
		et_remark.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Double-quote characters are deleted as they are typed, and the edit runs this
			// watcher again. remarkFlag is set to true in every branch, so the remark never blocks
			// isCanNext; only the hint state follows whether it is blank.
			public void afterTextChanged(Editable s) {
				// strip double quotes from the remark
				if (s.length() > 0) {
					for (int i = 0; i < s.length(); i++) {
						String a = s.charAt(i) + "";
						String b = "\"";
						if (b.equals(a)) {
							s.delete(i, i + 1);
						}
					}
				}
				if (StringUtil.isEmpty(s.toString().trim())) {
					remarkFlag = true;
					TextHintShowUtil.TextHintShowUtil(
							PaymentTransferActivity.this, tv_remark_hint, false);
				} else {
					if (s.toString().trim().length() > 0) {
						remarkFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_remark_hint,
								true);
					} else {
						remarkFlag = true;
						TextHintShowUtil.TextHintShowUtil(
								PaymentTransferActivity.this, tv_remark_hint,
								false);
					}
				}
			}
		});
	}

	/**
	 * Returns the "currency" entry of the account map at position, or "" when the account list is
	 * null or empty. A position past the end of a non-empty list throws IndexOutOfBoundsException.
	 */
	private String getCurrency(int position) {
		if (UserInfo.getInfo().getAccountList() != null
				&& UserInfo.getInfo().getAccountList().size() > 0) {
			return (String) UserInfo.getInfo().getAccountList().get(position)
					.get("currency");
		}
		return "";
	}

	/**
	 * Checks in a fixed order and stops at the first failure: the amount (through a dialog), then
	 * name, number and SWIFT in manual mode only, then the remark. Each field error is shown next
	 * to that field.
	 */
	private boolean isCanNext() {
		// An amount whose Util.getLongWithString value is 0L, such as "0" or an empty field, fails
		// here.
		if (0l == Util.getLongWithString(et_amount.getText().toString().trim())) {
			NoticeDialog dialog = new NoticeDialog(this);
			dialog.showDialog(R.string.error_str_payment_transfer_amount_error);
			return false;
		}
		if (type != 1) {
			if (!nameFlag) {
				tv_name_error
						.setText(R.string.error_str_payment_transfer_name_error);
				tv_name_error.setVisibility(View.VISIBLE);
				return false;
			} else {
				tv_name_error.setVisibility(View.INVISIBLE);
			}
			if (!numberFlag) {
				tv_number_error
						.setText(R.string.error_str_payment_transfer_number_error);
				tv_number_error.setVisibility(View.VISIBLE);
				return false;
			} else {
				tv_number_error.setVisibility(View.INVISIBLE);
			}
			if (!swiftFlag) {
				tv_swift_error
						.setText(R.string.error_str_payment_transfer_swift_error);
				tv_swift_error.setVisibility(View.VISIBLE);
				return false;
			} else {
				tv_swift_error.setVisibility(View.INVISIBLE);
			}
		}
		if (!remarkFlag) {
			tv_remark_error
					.setText(R.string.error_str_payment_transfer_remark_error);
			tv_remark_error.setVisibility(View.VISIBLE);
			return false;
		}
		return true;
	}

	/**
	 * onClick disables the button, so it is enabled again whenever the screen returns to the
	 * foreground, for example after going back from the next screen.
	 */
	@Override
	protected void onResume() {
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}

	/**
	 * The tapped view is disabled first to block double taps. Each path enables it again: the
	 * currency layout in onDialog on 1068 or 1047, the confirm button on a failed check, on the
	 * 1024 reply, or in onResume. Other ids go to BaseDealActivity.
	 */
	public void onClick(View view) {
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.layout_activity_payment_detail_currency_type:
			// The list is built only once, so later changes to the account list are not picked up
			// while this screen lives.
			if (saleCurrencyList == null) {
				saleCurrencyList = new ArrayList<String>();
				for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {
					saleCurrencyList.add(getCurrency(i));
				}
			}
			CurrencyWindow window2 = new CurrencyWindow(
					PaymentTransferActivity.this, saleCurrencyList, this);
			window2.setPopupWindow(layout_currency);
			break;
		case R.id.btn_activity_payment_detail_sure:
			if (isCanNext()) {
				checkIsSend();
			} else {
				view.setClickable(true);
				view.setEnabled(true);
			}
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	/**
	 * Each setText below runs this watcher again with the corrected text, and setSelection puts
	 * the cursor at the end of it.
	 */
	private void initEdit() {
		// limit the amount to two decimals and drop superfluous leading zeros
		et_amount.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString().contains(".")) {
					// The number of digits after the point is length - 1 - indexOf("."). For
					// "12.345" that is 6 - 1 - 2 = 3 > 2, so the text is cut at index 2 + 3 = 5,
					// giving "12.34".
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						et_amount.setText(s);
						et_amount.setSelection(s.length());
					}
				}
				// A lone "." becomes "0." with the cursor after the point at position 2.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					et_amount.setText(s);
					et_amount.setSelection(2);
				}
				// A leading zero followed by anything but a point is reduced to "0": "07" becomes
				// "0", while "0.5" is kept.
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						et_amount.setText(s.subSequence(0, 1));
						et_amount.setSelection(1);
						return;
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Joins "TR", the user id, the formatted system time and RandomUtil.getRandomNumStr(5); it is
	 * called again on each send, so every check gets a new id.
	 */
	private String getTradeId() {
		return "TR" + UserInfo.getInfo().getUserId()
				+ DateUtil.getSystemFormatTime()
				+ RandomUtil.getRandomNumStr(5);
	}

	/**
	 * Shows the loading dialog, takes a snapshot of the amount and a new trade id, and saves the
	 * amount text and its long form in preferences. It then sends the check with request code 1024
	 * and this activity as listener; the reply arrives in onPostGet, which closes the dialog.
	 */
	private void checkIsSend() {
		LoadingDialog.showDialog(this);
		amount = et_amount.getText().toString().trim();
		tradeId = getTradeId();
		PreferencesUtils.putString(this, "DATA_EXCHANGE_AMOUNT",
				amount);
		// The long form from Util.getLongWithString is what goes to the server as the amount,
		// while the typed text is kept in amount for display on later screens.
		String s = Util.getLongWithString(amount) + "";
		PreferencesUtils.putString(this,
				"DATA_EXCHANGE_AMOUNTLONG", s);
		// Beneficiary mode sends the name, number and the DATA_ISSUE int from extras as text.
		// Manual mode sends the typed name and number with "" in that slot; the typed SWIFT code
		// is not part of this request and only travels on through getBundle.
		if (type == 1) {
			account = getIntent().getExtras().getString("DATA_NUMBER", "").trim();
			accountName = getIntent().getExtras().getString("DATA_NAME", "").trim();
			HttpConnect.sepaTransferCheck(
					UserInfo.getInfo().getMobileWithCountryCode(), tradeId,
					UserInfo.getInfo().getAccountNum(), currencyType, s,
					getIntent().getExtras().getString("DATA_NAME", "")
							.trim(),
					getIntent().getExtras().getString("DATA_NUMBER", "")
							.trim(), getIntent().getExtras().getInt("DATA_ISSUE")
							+ "", et_remark.getText().toString().trim(), "", "",
					this, 1024);
		} else {
			accountName = et_name.getText().toString().trim();
			LogUtil.log("accountName="+accountName);
			account = et_number.getText().toString().trim();
			HttpConnect.sepaTransferCheck(
					UserInfo.getInfo().getMobileWithCountryCode(), tradeId,
					UserInfo.getInfo().getAccountNum(), currencyType, s, et_name
							.getText().toString().trim(), et_number.getText()
							.toString().trim(), "", et_remark.getText()
							.toString().trim(), "", "", this,
					1024);
		}
	}

	/**
	 * Builds the extras shared by both next screens, with DATA_TYPE 4, beneficiary, trade id,
	 * currency, amount formatted by Util.doubleToStr(Util.stringAdd(amount, "0")) and remark. In
	 * beneficiary mode the code, name and number come from the extras; in manual mode they come
	 * from the typed fields. getIntent later overrides some of these keys.
	 */
	private Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt("DATA_TYPE", 4);
		if (type == 1) {
			bundle.putString("DATA_CODE", getIntent().getExtras()
					.getString("DATA_CODE", "").trim());
			bundle.putString("DATA_NAME", getIntent().getExtras()
					.getString("DATA_NAME", "").trim());
			bundle.putString("DATA_NUMBER", getIntent().getExtras()
					.getString("DATA_NUMBER", "").trim());
			bundle.putString("DATA_id", tradeId);
			bundle.putString("DATA_CURRENCY", currencyType);
			bundle.putString(
					"DATA_amount",
					Util.doubleToStr(Util.stringAdd(amount,
							"0")));
			bundle.putString("DATA_data", et_remark.getText().toString().trim());
		} else {
			bundle.putString("DATA_NAME", et_name.getText()
					.toString().trim());
			bundle.putString("DATA_NUMBER", et_number.getText()
					.toString().trim());
			bundle.putString("DATA_id", tradeId);
			bundle.putString("DATA_CODE", et_swift.getText()
					.toString().trim());
			bundle.putString("DATA_CURRENCY", currencyType);
			bundle.putString(
					"DATA_amount",
					Util.doubleToStr(Util.stringAdd(amount,
							"0")));
			LogUtil.log("Payment_amount",
					bundle.getString("DATA_amount"));
			bundle.putString("DATA_data", et_remark.getText().toString().trim());
		}
		return bundle;
	}

	/**
	 * Cases 1046 and 1048 are dialog answers that carry DIALOG_FLAG, the code the dialog was
	 * created with in onPostGet. Case 1068 is a currency pick, and case 1047 only enables the
	 * currency layout again.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			if (1030 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				// Clearing mTempIntent means a later 1048 answer for the same notice will not open
				// the next screen.
				mTempIntent = null;
				setMonthFee();
			} else if (1099 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent(PaymentTransferActivity.this,
						AccountUpdateNoticeActivity.class));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(
						PaymentTransferActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				// This path also calls LoginOutUtil.clean before closing the tracked activities,
				// which the 1026 path does not do.
				startActivity(new Intent().setClass(
						PaymentTransferActivity.this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1048:
			if (1030 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				if (mTempIntent != null) {
					startActivity(mTempIntent);
				}
			}
			break;
		case 1068:
			layout_currency_type.setClickable(true);
			layout_currency_type.setEnabled(true);
			// DATA_NUMBER is the picked index into saleCurrencyList; currencyType and the shown
			// name and flag follow it, and the next check uses the new currency.
			currencyFlag = msg.getData().getInt("DATA_NUMBER", 0);
			currencyType = saleCurrencyList.get(currencyFlag);
			tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType));
			img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this,
					currencyType));
			break;
		case 1047:
			layout_currency_type.setClickable(true);
			layout_currency_type.setEnabled(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the loading dialog and sends request 1025 with the plain mobile number and "1"; the
	 * reply is handled in onPostGet, which closes the dialog.
	 */
	private void setMonthFee() {
		LoadingDialog.showDialog(this);
		HttpConnect.setMonthFee(UserInfo.getInfo().getMobile(), "1", this,
				1025);
	}

	/**
	 * The 1024 reply closes the loading dialog and enables the confirm button again before looking
	 * at http_flag: 200 means parse the body, 405 gives a generic error, and 404 is checked for
	 * network failure text.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt(
						"http_flag")) {
					JSONObject o = HttpConnectResult.getJSONObject(msg.getData()
							.getString("http_message"));
					if (o != null) {
						LogUtil.log(o.toString());
					}
					Map<String, Object> result = HttpConnectResult
							.getResultMap(msg.getData().getString(
									"http_message"));
					if (null == result) {
						NoticeDialog errorDialog = new NoticeDialog(this);
						errorDialog
								.showDialog(R.string.http_connect_str_connect_error);
					} else {
						// respCode "00" is success. An accGrade of "1" sends the user to the
						// account update notice instead of the next transfer screen.
						if ("00".equals((String) result.get("respCode"))) {
							if ("1".equals((String) result.get("accGrade"))) {
								startActivity(new Intent(
										PaymentTransferActivity.this,
										AccountUpdateNoticeActivity.class));
								overridePendingTransition(
										android.R.anim.fade_in,
										android.R.anim.fade_out);
							} else {
								// When remindActiveCapped is "1", the next intent is kept and a
								// notice with code 1030 is shown; its answer comes back through
								// onDialog, which either starts mTempIntent or calls setMonthFee.
								// Otherwise the next screen opens at once.
								if (result.get("remindActiveCapped") != null
										&& !StringUtil.isEmpty((String) result
												.get("remindActiveCapped"))
										&& "1"
												.equals((String) result
														.get("remindActiveCapped"))) {
									mTempIntent = getIntent(result);
									NoticeStandardDialog monthNoticeDialog = new NoticeStandardDialog(
											this,
											1030,
											this);
									monthNoticeDialog
											.showDialog(
													R.drawable.main_month_fee_notice,
													(String) result
															.get("remindActiveTips"),
													getResources()
															.getString(
																	R.string.dialog_str_cancel),
													getResources()
															.getString(
																	R.string.main_home_banner_join));
								} else {
									startActivity(getIntent(result));
								}
							}
						} else if ("98".equals((String) result.get("respCode"))) {
							// The app-wide MyApplication flag is set before the dialog is shown,
							// so another "98" or "99" reply while it is set shows nothing more.
							// The dialog's code, 1111 here and 1026 below, picks the onDialog
							// branch.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication
										.setIsLoginOtherShow(true);
								NoticeDialog dialog = new NoticeDialog(
										PaymentTransferActivity.this,
										1111,
										PaymentTransferActivity.this);
								dialog.showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals((String) result.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication
										.setIsLoginOtherShow(true);
								NoticeDialog dialog = new NoticeDialog(
										PaymentTransferActivity.this,
										1026,
										PaymentTransferActivity.this);
								dialog.showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// Any other respCode shows the server's msg, or the generic connect
							// error when msg is empty.
							NoticeDialog errorDialog = new NoticeDialog(this);
							errorDialog
									.showDialog(StringUtil.isEmpty((String) result
											.get("msg")) ? getResources()
											.getString(
													R.string.http_connect_str_connect_error)
											: (String) result.get("msg"));
						}
					}
				} else if (405 == msg.getData()
						.getInt("http_flag")) {
					NoticeDialog errorDialog = new NoticeDialog(this);
					errorDialog
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt(
						"http_flag")) {
					String string = msg.getData().getString(
							"http_message");
					// A 404 message that contains "Failed to connect" or "Time_out" is shown as a
					// network error; any other text is shown as it is.
					if (!StringUtil.isEmpty(string)
							&& (string.contains("Failed to connect") || string
									.contains("Time_out"))) {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.http_connect_str_net_error);
					} else {
						NoticeDialog errorDialog = new NoticeDialog(this);
						errorDialog.showDialog(string);
					}
				}
			}

			break;
		// The 1025 reply is read with HttpConnectResult.getResult on the whole bundle; respCode
		// handling repeats the 1024 pattern, and "00" shows a success dialog.
		case 1025:
			LoadingDialog.closeDialog();
			Map<String, Object> result = HttpConnectResult.getResult(msg
					.getData());
			if ("00".equals((String) result.get("respCode"))) {
				NoticeDialog dialog = new NoticeDialog(this);
				dialog.showSuccessDialog(R.string.main_home_banner_join_success);
			} else if ("98".equals((String) result.get("respCode"))) {
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication
							.setIsLoginOtherShow(true);
					NoticeDialog loginDialog = new NoticeDialog(this,
							1111, this);
					loginDialog
							.showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals((String) result.get("respCode"))) {
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication
							.setIsLoginOtherShow(true);
					NoticeDialog loginDialog = new NoticeDialog(this,
							1026, this);
					loginDialog
							.showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				NoticeDialog errorDialog = new NoticeDialog(this);
				errorDialog.showDialog(StringUtil.isEmpty((String) result
						.get("msg")) ? getResources().getString(
						R.string.http_connect_str_connect_error)
						: (String) result.get("msg"));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Overloads Activity.getIntent() by taking the server's result map. When isSwiftTrade is "1"
	 * it targets WorldTransferAccountInfoActivity, otherwise PaymentTransferConfirmActivity.
	 * Missing entries mostly default to "", with transferType defaulting to "3" or "1", needSMS to
	 * false and payPurpose to null. Entries that are present must hold the cast type, or a
	 * ClassCastException is thrown.
	 */
	private Intent getIntent(Map<String, Object> result) {
		if (result.get("isSwiftTrade") != null
				&& !StringUtil.isEmpty((String) result.get("isSwiftTrade"))
				&& "1".equals((String) result.get("isSwiftTrade"))) {
			Intent intent = new Intent();
			intent.setClass(this,
					WorldTransferAccountInfoActivity.class);
			// The getBundle extras go in first, so the putExtra calls below replace keys with the
			// same name, such as DATA_TYPE going from 4 to 5.
			intent.putExtras(getBundle());
			intent.putExtra("DATA_TYPE",
					5);
			intent.putExtra(
					"DATA_notice",
					result.get("currFreeQuotaText") != null ? (String) result
							.get("currFreeQuotaText") : "");
			intent.putExtra("DATA_ADDRESS_1",
					result.get("needPayerAddress") != null ? (String) result
							.get("needPayerAddress") : "");
			intent.putExtra(
					"DATA_ISSUE",
					result.get("needSMS") != null ? (Boolean) result
							.get("needSMS") : false);
			intent.putExtra("DATA_BANK_COUNTRY",
					result.get("bankCountryCode") != null ? (String) result
							.get("bankCountryCode") : "");
			// When the server sends no swiftCode, the locally held code from getBundle is used:
			// the extra in beneficiary mode, the typed SWIFT field in manual mode.
			intent.putExtra(
					"DATA_CODE",
					result.get("swiftCode") != null ? (String) result
							.get("swiftCode") : getBundle().getString(
							"DATA_CODE", ""));
			intent.putExtra(
					"DATA_ADDRESS",
					result.get("benAddress") != null ? Util
							.decodeSpecialStr((String) result
									.get("enBenAddress")) : "");
			intent.putExtra("DATA_TYPE_1",
					result.get("benType") != null ? (String) result
							.get("benType") : "");
			intent.putExtra("DATA_TYPE_2",
					result.get("transferType") != null ? (String) result
							.get("transferType") : "3");
			intent.putExtra("DATA_PATH",
					result.get("cityCode") != null ? (String) result
							.get("cityCode") : "");
			intent.putExtra("TRANSFER_CITY_DATA",
					result.get("cityName") != null ? (String) result
							.get("cityName") : "");
			intent.putExtra("DATA_BENID",
					result.get("benId") != null ? (String) result.get("benId")
							: "");
			intent.putExtra("DATA_PATH_1",
					result.get("lhCode") != null ? (String) result
							.get("lhCode") : "");
			intent.putExtra("DATA_UNIQUEID",
					result.get("uniqueId") != null ? (String) result
							.get("uniqueId") : "");
			intent.putExtra("DATA_FEE_1",
					result.get("eurFee") != null ? (String) result.get("eurFee") : "");
			intent.putExtra("DATA_RATE",
					result.get("rate") != null ? (String) result.get("rate")
							: "");
			intent.putExtra("DATA_ZIP",
					result.get("zipCode") != null ? (String) result
							.get("zipCode") : "");
			intent.putExtra("DATA_PROVINCE",
					result.get("provinceCode") != null ? (String) result
							.get("provinceCode") : "");
			intent.putExtra("DATA_BANK_NAME",
					result.get("enBankName") != null ? Util
							.decodeSpecialStr((String) result.get("enBankName"))
							: "");
			intent.putExtra(
					"DATA_DATE_2",
					result.get("transBankSwift") != null ? (String) result
							.get("transBankSwift") : "");
			// payPurpose is passed as an ArrayList<String> extra, or null when the server leaves
			// it out.
			intent.putExtra("DATA_REMARK",
					result.get("payPurpose") != null ? (ArrayList<String>) result
							.get("payPurpose") : null);
			return intent;
		} else {
			Intent intent = new Intent();
			intent.setClass(this, PaymentTransferConfirmActivity.class);
			// DATA_NAME and DATA_NUMBER from getBundle are replaced below by the server's
			// beneficiary values, and become "" when those are missing.
			intent.putExtras(getBundle());
			intent.putExtra(
					"DATA_TYPE_2",
					result.get("transferType") != null ? (String) result
							.get("transferType") : "1");
			intent.putExtra("DATA_FEE",
					result.get("fee") != null ? (String) result.get("fee") : "");
			intent.putExtra(
					"DATA_CODE",
					result.get("swiftCode") != null ? (String) result
							.get("swiftCode") : "");
			// When the server sends no amount, the total falls back to the same formatted local
			// amount that getBundle uses.
			intent.putExtra(
					"DATA_TOTAL_AMOUNT",
					result.get("amount") != null ? (String) result
							.get("amount") : Util.doubleToStr(Util.stringAdd(
							amount, "0")));
			intent.putExtra(
					"DATA_NAME",
					result.get("benAccountName") != null ? Util
							.decodeSpecialStr((String) result
									.get("enBenAccountName")) : "");
			intent.putExtra("DATA_NUMBER",
					result.get("benAccountNum") != null ? (String) result
							.get("benAccountNum") : "");
			intent.putExtra("DATA_DATE",
					result.get("settlementDate") != null ? (String) result
							.get("settlementDate") : "");
			intent.putExtra(
					"DATA_ISSUE",
					result.get("needSMS") != null ? (Boolean) result
							.get("needSMS") : false);
			intent.putExtra("DATA_UNIQUEID",
					result.get("uniqueId") != null ? (String) result
							.get("uniqueId") : "");
			intent.putExtra("DATA_FEE_1",
					result.get("eurFee") != null ? (String) result.get("eurFee") : "");
			intent.putExtra("DATA_RATE",
					result.get("rate") != null ? (String) result.get("rate")
							: "");
			intent.putExtra("DATA_notice",
					result.get("currFreeQuotaText") != null ? (String) result
							.get("currFreeQuotaText") : "");
			intent.putExtra("DATA_BANK_NAME",
					result.get("enBankName") != null ? Util
							.decodeSpecialStr((String) result.get("enBankName"))
							: "");
			return intent;
		}

	}

}
