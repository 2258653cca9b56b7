/*
 * Runs a money-transfer entry screen: the user picks a sending currency from their own accounts
 * and a destination country, and types an amount on either the send or the receive side. Startup
 * binds the views, sets default currencies and country, then requests the country/currency list
 * (1025); that response picks the receive currency, which requests a rate (1026), and the rate
 * response stores the fee parameters and recomputes both amounts. Every request passes `this` with
 * a request code, and each reply comes back through onPostGet, which switches on that code. The
 * confirm button validates and submits the order (1024), or fetches a missing rate first. A
 * successful order fills mConfirmBundle and requests saved payee accounts (1036), which opens the
 * account list or an add-account screen, sometimes after fetching form parameters (1032). The
 * string fields rate, feeRate, fixFee, freeQuota and feeBySingle are shared by the text watchers,
 * calculateFee, the "transfer all" tap and the order request.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements both listener interfaces so that HTTP replies arrive in onPostGet and NoticeDialog or
 * CurrencyWindow results arrive in onDialog, each keyed by an integer code.
 */
public class GlobalFast1Activity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

	ImageView img_send, img_receive, img_country;

	Button btn_sure;
	LinearLayout layout_send_currency, layout_send_currency_show, layout_rule, layout_receive_country;
	TextView tv_send_currency, tv_receive_currency, tv_rate, tv_fee, tv_receive_country, tv_balance, tv_total,
			tv_withdraw;
	EditText et_send_amount, et_receive_amount, et_postscript;

	/**
	 * Built lazily on the first tap of the send-currency row, in account-list order, so the index
	 * the CurrencyWindow reports maps straight back to a currency.
	 */
	List<String> sendCurrencyList;
	/**
	 * An empty rate means no usable rate is loaded: the watchers then skip conversion, and confirm
	 * fetches a rate before ordering. getRate empties it before every request.
	 */
	String rate = "", feeRate = "0", sendCurrencyType = "", receiveCurrencyType = "", countryCode = "";
	/**
	 * inputFlag records which field the user last typed into, so calculateFee converts in the
	 * right direction. focusFlag records which field has focus, and each watcher only acts while
	 * its own field is focused, so a programmatic setText on the other field does not bounce back.
	 */
	int inputFlag = 0, focusFlag = 0;

	/**
	 * Regenerated by setOrder for every submission and again after a failed order.
	 */
	String tradeId = "";

	/**
	 * Set when confirm is pressed before a rate is loaded; the 1026 response then submits the
	 * order itself.
	 */
	boolean getRateFlag = false;
	/**
	 * Filled only by a successful order response (1024) and passed as extras to every follow-up
	 * screen, so those screens must not open before that response.
	 */
	Bundle mConfirmBundle;

	/**
	 * Last fee passed to setFee, sent with the order.
	 */
	String fee = "";

	/**
	 * Fixed label pair for "CN", because setReceiveCountry does not look CN up in
	 * CityAndCountryList.
	 */
	Country countryCN = new Country("中国(银联卡)", "China(UnionPay Card)", "CN", "86");

	/**
	 * Balance of the account whose currency equals sendCurrencyType, or "0.00" when no account
	 * matches.
	 */
	String balance = "0.00";

	/**
	 * Set by the "transfer all" tap; while set, setFee keeps lowering the amount until amount plus
	 * fee fits the balance.
	 */
	boolean isTransferAllFlag = false;

    /**
     * Fee and display parameters copied from the rate response; each becomes "" when the response
     * lacks it.
     */
    String freeQuota = "",
            feeBySingle = "",
            feeExchangeRate = "",
            remark = "",
			fixFee = "";

	/**
	 * Parallel arrays from the 1025 response: index i pairs a country code with its payout
	 * currency.
	 */
	String[] currencyArr,countryArr;

	/**
	 * Copied from the rate response and forwarded to the add-bank-account screen and the confirm
	 * bundle.
	 */
	String businessType = "0";


	/**
	 * Binds the views and click handlers, then calls initView so that countryCode and the
	 * currencies are set before getCountryAndCurrency's response looks countryCode up.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_global_fast_1);

		setTitle(R.string.global_fast_str_title);
		showActionLeft();

		layout_receive_country = (LinearLayout) findViewById(R.id.layout_activity_global_fast_country);

		layout_rule = (LinearLayout) findViewById(R.id.layout_activity_global_fast_rule);
		layout_rule.setOnClickListener(this);

		img_country = (ImageView) findViewById(R.id.img_activity_global_fast_country_flag);

		tv_receive_country = (TextView) findViewById(R.id.tv_activity_global_fast_country);

		layout_receive_country.setOnClickListener(this);

		tv_balance = (TextView) findViewById(R.id.tv_global_fast_balance);
		tv_withdraw = (TextView) findViewById(R.id.tv_global_fast_withdraw);
		tv_total = (TextView) findViewById(R.id.tv_activity_global_fast_total);

		tv_withdraw.setOnClickListener(this);

		layout_send_currency_show = (LinearLayout) findViewById(R.id.layout_activity_global_fast_send_currency_show);
		layout_send_currency = (LinearLayout) findViewById(R.id.layout_activity_global_fast_send_currency);

		tv_send_currency = (TextView) findViewById(R.id.tv_activity_global_fast_send_currency);
		img_send = (ImageView) findViewById(R.id.img_activity_global_fast_send_currency_flag);

		et_send_amount = (EditText) findViewById(R.id.et_activity_global_fast_send_amount);

		layout_send_currency.setOnClickListener(this);

		tv_rate = (TextView) findViewById(R.id.tv_activity_global_fast_rate);
		tv_fee = (TextView) findViewById(R.id.tv_activity_global_fast_fee);

		tv_receive_currency = (TextView) findViewById(R.id.tv_activity_global_fast_receive_currency);
		img_receive = (ImageView) findViewById(R.id.img_activity_global_fast_receive_currency_flag);

		et_receive_amount = (EditText) findViewById(R.id.et_activity_global_fast_receive_amount);

		et_postscript = (EditText) findViewById(R.id.et_activity_global_fast_postscript);

		btn_sure = (Button) findViewById(R.id.btn_activity_global_fast_sure);
		btn_sure.setOnClickListener(this);

		initView();

		int type = 0;

		// Without extras, type stays 0 and is still sent to the server as "0".
		if (getIntent() != null && getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		}

		getCountryAndCurrency(type);

	}

	/**
	 * Walks the account list for the first entry whose "currency" equals sendCurrencyType and
	 * shows its balance; when the list is null or empty, both the label and the balance field keep
	 * their previous values.
	 */
	private void setBalance() {

		if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {

			boolean isFinish = false;

			Map info;

			for (Iterator iterator = UserInfo.getInfo().getAccountList().iterator(); iterator.hasNext();) {

				info = (Map) iterator.next();

				if (sendCurrencyType.equals(info.get("currency"))) {

					isFinish = true;
					balance = (String) info.get("balance");
					// Only the matched case appends the account_update_str_point suffix to the
					// label.
					tv_balance.setText(getResources().getString(R.string.global_fast_balance)
							+ Util.doubleToStr(Util.getStringDouble(balance)) + sendCurrencyType
							+ getResources().getString(R.string.account_update_str_point));
					break;

				}

			}

			// No account in this currency: the balance is treated as zero.
			if (!isFinish) {

				balance = "0.00";
				tv_balance.setText(getResources().getString(R.string.global_fast_balance)
						+ Util.doubleToStr(Util.getStringDouble(balance)) + sendCurrencyType);

			}

		}

	}

	/**
	 * Wires the focus and text listeners that drive two-way conversion, then sets the default
	 * currencies, the country and the balance label.
	 */
	private void initView() {

		// Focus decides which watcher may react to text changes, so focus has to be set before any
		// typing is handled.
		et_send_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					focusFlag = 0;
				}

			}

		});

		et_receive_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					focusFlag = 1;
				}

			}

		});

		// Send-side watcher: onTextChanged normalizes the input, and afterTextChanged converts it
		// to the receive side.
		et_send_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Keeps at most two decimals. For "12.345" the dot is at index 2 and 6-1-2=3>2, so
				// the text becomes "12.34". setText fires the watcher again with the shortened
				// text, which passes.
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
						et_send_amount.setText(s);
						et_send_amount.setSelection(s.length());
					}
				}
				// A lone "." becomes "0." with the cursor after the dot.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					et_send_amount.setText(s);
					et_send_amount.setSelection(2);
				}

				// A leading zero followed by anything but a dot, e.g. "05", collapses back to "0";
				// "0.5" is left alone.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1
						&& !s.toString().substring(1, 2).equals(".")) {

					et_send_amount.setText(s.subSequence(0, 1));
					et_send_amount.setSelection(1);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {

				// Acts only while the send field has focus, so the text calculateFee writes here
				// in receive-driven mode is ignored.
				if (focusFlag == 0) {

					inputFlag = 0;

					// Empty input or no rate yet clears the receive amount and zeroes the fee.
					if (!StringUtil.isEmpty(editable.toString().trim()) && !StringUtil.isEmpty(rate)) {

						// Accepts "0", "0.x" or any value without a leading zero, the same shapes
						// onTextChanged leaves behind.
						if (!editable.toString().trim().startsWith("0") || editable.toString().trim().length() <= 1
								|| editable.toString().trim().substring(1, 2).equals(".")) {

							// Converts only when Util.getLongWithString reports a positive amount;
							// otherwise the receive side is cleared.
							if (Util.getLongWithString(editable.toString().trim()) > 0) {

								calculateFee();

							} else {

								et_receive_amount.setText("");
								setFee("0.00");

							}
						} else {

							et_receive_amount.setText("");
							setFee("0.00");

						}

					} else {

						et_receive_amount.setText("");
						setFee("0.00");

					}

				}

			}

		});

		// Receive-side watcher, mirroring the send side with inputFlag and focusFlag set to 1.
		et_receive_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
						et_receive_amount.setText(s);
						et_receive_amount.setSelection(s.length());
					}
				}
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					et_receive_amount.setText(s);
					et_receive_amount.setSelection(2);
				}

				if (s.toString().startsWith("0") && s.toString().trim().length() > 1
						&& !s.toString().substring(1, 2).equals(".")) {

					et_receive_amount.setText(s.subSequence(0, 1));
					et_receive_amount.setSelection(1);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {

				// Acts only while the receive field has focus, so the send amount calculateFee
				// writes does not trigger a reverse conversion.
				if (focusFlag == 1) {

					inputFlag = 1;

					if (!StringUtil.isEmpty(editable.toString().trim()) && !StringUtil.isEmpty(rate)) {

						if (!editable.toString().trim().startsWith("0") || editable.toString().trim().length() <= 1
								|| editable.toString().trim().substring(1, 2).equals(".")) {

							if (Util.getLongWithString(editable.toString().trim()) > 0) {

								calculateFee();

							} else {

								// Zero or malformed receive input clears only the send amount; the
								// fee is reset only in the empty or no-rate case below.
								et_send_amount.setText("");

							}
						} else {

							et_send_amount.setText("");

						}

					} else {

						et_send_amount.setText("");
						setFee("0.00");

					}

				}

			}

		});

		// The default send currency comes from the account selected elsewhere in UserInfo, via
		// getCurrency's fallbacks. The receive side starts as CNY until the country list response
		// replaces it.
		sendCurrencyType = getCurrency(UserInfo.getInfo().getSelectAccountItem());
		receiveCurrencyType = "CNY";

		tv_send_currency.setText(sendCurrencyType.toUpperCase());
		img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(GlobalFast1Activity.this, sendCurrencyType));

		tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
		img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(GlobalFast1Activity.this, receiveCurrencyType));
		// The country flag starts as the CNY currency flag until setReceiveCountry or a picker
		// result sets a national flag.
		img_country.setImageDrawable(CurrencyUtil.getCurrencyFlag(GlobalFast1Activity.this, receiveCurrencyType));

		String county = "CN";

		// DATA_TYPE 2 carries a preselected country in DATA_COUNTRY; any other launch starts on CN
		// with the fixed countryCN label.
		if (getIntent().getExtras() != null && 2 == getIntent().getExtras().getInt("DATA_TYPE")) {
			county = getIntent().getExtras().getString("DATA_COUNTRY");
			setReceiveCountry(county);
		} else {
			countryCode = "CN";
			tv_receive_country.setText(LanguageUtil.isChinese(GlobalFast1Activity.this) ? countryCN.getText()
					: countryCN.getEnglish());
		}

		// Runs after sendCurrencyType is set, because the balance lookup matches on it.
		setBalance();

	}

	/**
	 * Stores the fee and shows both the fee and the total (amount + fee) in the send currency.
	 */
	private void setFee(String str) {

		fee = str;

		tv_fee.setText(getResources().getString(R.string.payment_confirm_str_payment_fee) + str + sendCurrencyType);
		String totalStr = Util.doubleToStr(Util.stringAdd(et_send_amount.getText().toString().trim(), str));
		tv_total.setText(getResources().getString(R.string.payment_confirm_str_payment_total) + totalStr
				+ sendCurrencyType);

		// In "transfer all" mode, a total above the balance lowers the amount by 0.01. The send
		// field has focus, so that setText re-runs the watcher, calculateFee and this method, and
		// the loop repeats until the total fits and the flag clears.
		if (isTransferAllFlag && Util.isBig(totalStr, balance)) {

			et_send_amount.setText(Util.doubleToStr(Util.stringSub(et_send_amount.getText().toString().trim(), "0.01")));

		} else {
			isTransferAllFlag = false;
		}

	}

	/**
	 * Shows the rate label built by the 1026 handler, e.g. "1EUR=7.8CNY".
	 */
	private void setRate(String str) {

		tv_rate.setText(getResources().getString(R.string.exchange_currency_str_order_rate) + str);

	}

	/**
	 * Sets countryCode and the flag drawable named national_flag_ plus the lower-cased code, e.g.
	 * "DE" gives national_flag_de. It then labels the country in Chinese or English using
	 * countryCN for CN and CityAndCountryList for the rest.
	 */
	private void setReceiveCountry(String country) {

		countryCode = country;
		img_country.setImageResource(GetResourcesUtils.getDrawableId(this, "national_flag_" + country.toLowerCase(Locale.ROOT)));

		if ("CN".equals(country)) {

			tv_receive_country.setText(LanguageUtil.isChinese(GlobalFast1Activity.this) ? countryCN.getText()
					: countryCN.getEnglish());

		} else {

			tv_receive_country
					.setText(
							LanguageUtil.isChinese(GlobalFast1Activity.this)
									? CityAndCountryList.getList(GlobalFast1Activity.this).getCountry(country)
											.getText()
									: CityAndCountryList.getList(GlobalFast1Activity.this).getCountry(country)
											.getEnglish());

		}

	}

	/**
	 * The rate depends on the currency pair, so a new receive currency always triggers getRate,
	 * which first clears the old rate.
	 */
	private void setReceiveCurrency(String currency) {

		receiveCurrencyType = currency;
		tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
		img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(GlobalFast1Activity.this, receiveCurrencyType));

		getRate();

	}

	/**
	 * Converts in the direction inputFlag records and recomputes the fee. Above freeQuota the fee
	 * is fixFee + amount × feeRate; otherwise it is feeBySingle divided by 100.
	 */
	private void calculateFee() {

		if (inputFlag == 0) {

			if (!StringUtil.isEmpty(et_send_amount.getText().toString().trim())
					&& Util.getLongWithString(et_send_amount.getText().toString().trim()) > 0) {

				// receive = send × rate. For example, 500 at rate 7 shows 3500; with fixFee 2 and
				// feeRate 0.01 the fee is 2 + 5 = 7, and feeBySingle "300" gives a flat 3.
				et_receive_amount.setText(Util.doubleToStr(Util.stringMultiply(et_send_amount.getText().toString().trim(), rate)));

				// freeQuota is compared with the amount as Util.getLongWithString returns it, not
				// the raw text.
				if (Util.isBig("" + Util.getLongWithString(et_send_amount.getText().toString().trim()), freeQuota)) {

					setFee(Util.doubleToStr(Util.stringAdd(fixFee, "" + Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate))));

				} else {

					setFee(Util.doubleToStr(Util.stringDivide(feeBySingle, "100")));

				}

			} else {
				setFee("0.00");
			}

		} else if (inputFlag == 1) {

			if (!StringUtil.isEmpty(et_receive_amount.getText().toString().trim())
					&& Util.getLongWithString(et_receive_amount.getText().toString().trim()) > 0) {

				// send = receive ÷ rate, e.g. 700 at rate 7 gives 100. The fee is always computed
				// from the send amount, whichever side was typed.
				et_send_amount.setText(
						Util.doubleToStr(Util.stringDivide(et_receive_amount.getText().toString().trim(), rate)));

	            if (Util.isBig("" + Util.getLongWithString(et_send_amount.getText().toString().trim()), freeQuota)) {

		            setFee(Util.doubleToStr(Util.stringAdd(fixFee, "" + Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate))));

	            } else {

		            setFee(Util.doubleToStr(Util.stringDivide(feeBySingle, "100")));

	            }

			} else {
				setFee("0.00");
			}

		} else {
			setFee("0.00");
		}

	}

	/**
	 * Returns the "currency" of the account at nowType, falling back to index 0 when the index is
	 * out of range. A null or empty list throws inside the try and yields "EUR".
	 */
	private String getCurrency(int nowType) {

		String currency = "EUR";

		try {

			@SuppressWarnings("rawtypes")
			Map accountInfo;
			if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > nowType) {
				accountInfo = UserInfo.getInfo().getAccountList().get(nowType);
			} else {
				accountInfo = UserInfo.getInfo().getAccountList().get(0);
			}

			currency = (String) accountInfo.get("currency");
		} catch (Exception e) {

		}

		return currency;
	}

	/**
	 * Opens the saved-account list with the order details; mConfirmBundle must already come from a
	 * successful order response.
	 */
	private void next() {

		startActivity(new Intent().setClass(GlobalFast1Activity.this, GlobalFastAccountList1Activity.class)
				.putExtras(mConfirmBundle).putExtra("DATA_TYPE", 1));

	}

	/**
	 * Re-enables the controls that onClick disabled before leaving for another screen, so they
	 * work again on return.
	 */
	@Override
	protected void onResume() {

		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		layout_rule.setClickable(true);
		layout_rule.setEnabled(true);

		getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
		getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);

		super.onResume();
	}

	/**
	 * NoticeDialog and CurrencyWindow results arrive here keyed by msg.what, with details in
	 * msg.getData().
	 */
	@Override
	public void onDialog(Message msg) {

		switch (msg.what) {

		case 1046:

			// The DIALOG_FLAG values match the flags onPostGet gives its NoticeDialogs: 1026
			// ("logged in elsewhere") returns to login, and 1111 ("login again") also clears the
			// session through LoginOutUtil.
			if (1046 == msg.getData().getInt("DIALOG_FLAG", 0)) {

				finish();

			} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {

				startActivity(new Intent().setClass(GlobalFast1Activity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();

			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {

				startActivity(new Intent().setClass(GlobalFast1Activity.this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();

			}

			break;

		case 1047:

			// Re-enables the send-currency and country rows that onClick disabled.
			layout_send_currency.setEnabled(true);
			layout_send_currency.setClickable(true);

            layout_receive_country.setEnabled(true);
            layout_receive_country.setClickable(true);

			break;

		case 1068:

			// Only DIALOG_FLAG 1 is handled, the same value passed to the CurrencyWindow
			// constructor. DATA_NUMBER is an index into sendCurrencyList.
			if (msg.getData() != null && !msg.getData().isEmpty()
					&& 1 == msg.getData().getInt("DIALOG_FLAG", 0)) {

				int number = msg.getData().getInt("DATA_NUMBER", 0);

				String currency = sendCurrencyList.get(number);
				// Choosing the current currency again does nothing; a new one refreshes the
				// balance and requests a rate for the new pair.
				if (!sendCurrencyType.equals(currency)) {

					sendCurrencyType = currency;
					tv_send_currency.setText(currency);
					img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(GlobalFast1Activity.this, sendCurrencyType));

					setBalance();

					getRate();

				}
			}

			break;

		}

	}

	/**
	 * Requires a positive send amount and, when an account in the send currency exists, an amount
	 * no larger than its balance. The fee is not included in this check, and a currency with no
	 * matching account passes.
	 */
	private boolean isCanNext() {

		if (!StringUtil.isEmpty(et_send_amount.getText().toString().trim())
				&& Util.getLongWithString(et_send_amount.getText().toString().trim()) > 0) {

			if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {

				Map info;

				for (Iterator iterator = UserInfo.getInfo().getAccountList().iterator(); iterator.hasNext();) {

					info = (Map) iterator.next();

					if (sendCurrencyType.equals(info.get("currency"))) {

						if (Util.getLongWithString(
								et_send_amount.getText().toString().trim()) > Util.getLongWithString("" + (String) info.get("balance"))) {

							new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.error_str_balance);
							return false;

						}

						break;

					}

				}

			}

			return true;
		}

		new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.error_str_global_fast_amount_error);
		return false;

	}

	/**
	 * Disables the tapped view at once to block double taps. Each branch re-enables it itself or
	 * leaves that to a later response, onResume, onDialog or onActivityResult.
	 */
	@Override
	public void onClick(View v) {

		v.setEnabled(false);
		v.setClickable(false);

		switch (v.getId()) {

		case R.id.btn_activity_global_fast_sure:

			if (isCanNext()) {

				// With no rate loaded, the order is deferred: getRateFlag makes the 1026 handler
				// call setOrder once a rate arrives.
				if (StringUtil.isEmpty(rate)) {
					getRateFlag = true;
					getRate();
				} else {
					// Stores the destination code in GlobalFastAddInfo before ordering, so the
					// follow-up add-account screens can read it.
					GlobalFastAddInfo.getInfo().setCode(countryCode);
					setOrder();
				}

			} else {
				// Validation failed and a dialog was shown, so the button is usable again right
				// away.
				v.setEnabled(true);
				v.setClickable(true);
			}

			break;

		case R.id.layout_activity_global_fast_rule:

			startActivity(new Intent().setClass(GlobalFast1Activity.this, GlobalFastRuleWithTabActivity.class));

			break;

		// "Transfer all" solves amount + fixFee + amount × feeRate = balance, giving amount =
		// (balance − fixFee) ÷ (1 + feeRate). Balance 103, fixFee 2 and feeRate 0.01 give 100, a
		// fee of 3 and a total of 103. Focus moves to the send field first so its watcher handles
		// the new text.
		case R.id.tv_global_fast_withdraw:

			et_send_amount.requestFocus();
			focusFlag = 0;

			isTransferAllFlag = true;

			String amount = Util.doubleToStr(Util.stringDivide("" + Util.stringSub(balance, fixFee),
					"" + Util.stringAdd("1", feeRate)));
			if (Util.isBig(amount, "0")) {
				et_send_amount.setText(amount);
			} else {
				// A non-positive result, e.g. when fixFee exceeds the balance, falls back to
				// filling in the whole balance.
				et_send_amount.setText(balance);
			}

			v.setEnabled(true);
			v.setClickable(true);

			break;

		case R.id.layout_activity_currency_exchange_buy_currency:

			break;

        case R.id.layout_activity_global_fast_country:

            // Before the country list has loaded, the picker is offered CN alone.
            if (countryArr == null || countryArr.length < 1) {
                countryArr = new String[1];
                countryArr[0] = "CN";
            }

            // The picked country returns through onActivityResult under request code 1067, which
            // also re-enables this row.
            startActivityForResult(new Intent().setClass(GlobalFast1Activity.this, SearchCountryListActivity.class)
                    .putExtra("DATA_COUNTRY", countryArr)
                    .putExtra("DIALOG_FLAG", 11), 1067);
            break;

        case R.id.layout_activity_global_fast_send_currency:

			// Built once from the account list; later changes to UserInfo's accounts are not
			// reflected.
			if (sendCurrencyList == null) {

				sendCurrencyList = new ArrayList<>();
				for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {

					sendCurrencyList.add(getCurrency(i));

				}
			}

			// The window anchors to layout_send_currency_show, and the selection returns through
			// onDialog as 1068.
			new CurrencyWindow(GlobalFast1Activity.this, 1, sendCurrencyList, this).setPopupWindow(layout_send_currency_show);

			break;

        case R.id.tv_action_right:

            startActivity(new Intent().setClass(GlobalFast1Activity.this, CurrencyExchangeListActivity.class));

            break;

		default:
			super.onClick(v);
			break;
		}

	}

    /**
     * 获取国家列表
     */

    private void getCountryAndCurrency(int type) {

        // Shows the loading dialog and sends the launch type; the reply is handled as 1025 in
        // onPostGet, which closes the dialog.
        LoadingDialog.showDialog(GlobalFast1Activity.this);
        HttpConnect.getCountryAndCurrency(UserInfo.getInfo().getMobileWithCountryCode(), "" + type, this, 1025);

    }

	private void getRate() {

		// Cleared before the request, so until a good reply arrives the watchers skip conversion
		// and confirm re-requests the rate.
		rate = "";
		LoadingDialog.showDialog(GlobalFast1Activity.this);
		HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, sendCurrencyType,
				receiveCurrencyType, "1", this, 1026);

	}

	@Override
	public void onPostGet(Message msg) {

        switch (msg.what) {

            // Rate reply. It re-enables confirm and clears rate again, so any failure path leaves
            // no rate behind.
            case 1026:

                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);

                LoadingDialog.closeDialog();
                rate = "";

                if (msg.getData() != null) {

                    // Handling is split by http_flag: 200 carries a JSON body in http_message, 405
                    // shows a generic error, and 404 carries a failure text.
                    if (200 == msg.getData().getInt("http_flag")) {

                        Map detailMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (detailMap == null) {
                            new NoticeDialog(GlobalFast1Activity.this)
                                    .showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(detailMap.get("respCode"))) {

                            // Only a non-empty currencyRate is accepted; otherwise rate stays
                            // empty and no dialog is shown.
                            if (detailMap.get("currencyRate") != null
                                    && !StringUtil.isEmpty((String) detailMap.get("currencyRate"))) {

                                rate = detailMap.get("currencyRate") == null ? "" : (String) detailMap.get("currencyRate");
                                feeRate = detailMap.get("feeRate") == null ? "" : (String) detailMap.get("feeRate");
                                feeBySingle = detailMap.get("feeBySingle") == null ? "" : (String) detailMap.get("feeBySingle");
                                freeQuota = detailMap.get("freeQuota") == null ? "" : (String) detailMap.get("freeQuota");
                                feeExchangeRate = detailMap.get("feeExchangeRate") == null ? "" : (String) detailMap.get("feeExchangeRate");
                                remark = detailMap.get("remark") == null ? "" : (String) detailMap.get("remark");
                                fixFee = detailMap.get("fixFee") == null ? "" : (String) detailMap.get("fixFee");

                                setRate("1" + sendCurrencyType + "=" + rate + receiveCurrencyType);

                                businessType = detailMap.get("businessType") == null ? "" : (String) detailMap.get("businessType");

                                // Recomputes the amount already entered with the new rate, in the
                                // direction inputFlag records.
                                calculateFee();

                                if (getRateFlag) {

                                    getRateFlag = false;
                                    setOrder();

                                }

                            }

                        } else if ("98".equals(detailMap.get("respCode"))) {

                            // MyApplication's shared flag lets only one session-expired dialog
                            // show at a time; its flag 1111 is handled in onDialog.
                            if (!MyApplication.isIsLoginOtherShow()) {

                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(GlobalFast1Activity.this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);

                            }

                        } else if ("99".equals(detailMap.get("respCode"))) {

                            // "99" uses flag 1026, which onDialog turns into a return to the login
                            // screen.
                            if (!MyApplication.isIsLoginOtherShow()) {

                                MyApplication.setIsLoginOtherShow(true);

                                new NoticeDialog(GlobalFast1Activity.this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);

                            }

                        } else {
                            // Any other respCode shows the server's msg, or a generic error when
                            // msg is empty.
                            new NoticeDialog(GlobalFast1Activity.this).showDialog(StringUtil.isEmpty((String) detailMap.get("msg"))
                                    ? getResources().getString(R.string.http_connect_str_connect_error)
                                    : (String) detailMap.get("msg"));

                        }

                    } else if (405 == msg.getData().getInt("http_flag")) {

                        new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.http_connect_str_connect_error);

                    } else if (404 == msg.getData().getInt("http_flag")) {

                        // 网络问题
                        String result = msg.getData().getString("http_message");

                        // Connection-failure and timeout texts get a friendly network message; any
                        // other 404 text is shown as it is.
                        if (!StringUtil.isEmpty(result)
                                && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                            new NoticeDialog(GlobalFast1Activity.this)
                                    .showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(GlobalFast1Activity.this).showDialog(result);
                        }

                    }

                }

                // A pending confirm only survives until this response; on failure the user must
                // confirm again.
                getRateFlag = false;

                break;

            // Order reply. On success it copies the server's order fields into mConfirmBundle,
            // falling back to local values for both currencies, then requests saved accounts.
            case 1024:

			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);

			LoadingDialog.closeDialog();

			boolean isNext = false;

			if (msg.getData() != null) {

				if (200 == msg.getData().getInt("http_flag")) {

					Map detailMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (detailMap == null) {
						new NoticeDialog(GlobalFast1Activity.this)
								.showDialog(getResources().getString(R.string.http_connect_str_connect_error));

					} else if ("00".equals(detailMap.get("respCode"))) {

						isNext = true;
						mConfirmBundle = new Bundle();

						mConfirmBundle.putString("DATA_id", tradeId);

						mConfirmBundle.putString("DATA_UNIQUEID",
								detailMap.get("uniqueId") != null ? (String) detailMap.get("uniqueId") : "");

						mConfirmBundle.putString("DATA_CURRENCY",
								detailMap.get("currency") != null ? (String) detailMap.get("currency") : sendCurrencyType);
						mConfirmBundle.putString("DATA_ACCOUNT_NUMBER",
								detailMap.get("payAccountNo") != null ? (String) detailMap.get("payAccountNo") : "");
						mConfirmBundle.putString("DATA_FEE",
								detailMap.get("fee") != null ? (String) detailMap.get("fee") : "");
						mConfirmBundle.putString("DATA_TOTAL_AMOUNT",
								detailMap.get("amount") != null ? (String) detailMap.get("amount") : "");
						mConfirmBundle.putString("DATA_TYPE_1",
								detailMap.get("accGrade") != null ? (String) detailMap.get("accGrade") : "");
						mConfirmBundle.putString("DATA_DATE",
								detailMap.get("settlementDate") != null ? (String) detailMap.get("settlementDate")
										: "");
						// needSMS is read as a Boolean object; a missing value becomes false.
						mConfirmBundle.putBoolean("DATA_ISSUE",
								detailMap.get("needSMS") != null ? (Boolean) detailMap.get("needSMS") : false);
						mConfirmBundle.putString("DATA_amount",
								detailMap.get("exAmount") != null ? (String) detailMap.get("exAmount") : "");
						mConfirmBundle.putString("DATA_RATE",
								detailMap.get("rate") != null ? (String) detailMap.get("rate") : "");
						mConfirmBundle.putString("DATA_CURRENCY_1",
								detailMap.get("exCurrency") != null
										? (String) detailMap.get("exCurrency") : receiveCurrencyType);
						// Remark, country and business type come from the local fields, not this
						// reply.
						mConfirmBundle.putString("DATA_REMARK",
								remark);
						mConfirmBundle.putString("DATA_COUNTRY",
								countryCode);
						mConfirmBundle.putString("DATA_TYPE_2",
								businessType);
						// getList shows no loading dialog; its reply is handled as 1036.
						getList();

					} else if ("98".equals(detailMap.get("respCode"))) {

						if (!MyApplication.isIsLoginOtherShow()) {

							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFast1Activity.this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);

						}

					} else if ("99".equals(detailMap.get("respCode"))) {

						if (!MyApplication.isIsLoginOtherShow()) {

							MyApplication.setIsLoginOtherShow(true);

							new NoticeDialog(GlobalFast1Activity.this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);

						}

					} else {

						new NoticeDialog(GlobalFast1Activity.this).showDialog(StringUtil.isEmpty((String) detailMap.get("msg"))
								? getResources().getString(R.string.http_connect_str_connect_error)
								: (String) detailMap.get("msg"));
					}

				} else if (405 == msg.getData().getInt("http_flag")) {

					new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.http_connect_str_connect_error);

				} else if (404 == msg.getData().getInt("http_flag")) {

					// 网络问题
					String result = msg.getData().getString("http_message");

					if (!StringUtil.isEmpty(result)
							&& (result.contains("Failed to connect") || result.contains("Time_out"))) {
						new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(GlobalFast1Activity.this).showDialog(result);
					}

				}

			}

			// Any failure replaces tradeId, although setOrder generates a new one on the next
			// submission anyway.
			if (!isNext) {
				tradeId = getTradeId();
			}

			break;

		// Country-list reply. It fills the parallel arrays and selects the receive country and
		// currency.
		case 1025:

			LoadingDialog.closeDialog();

			// Unlike the other replies, this one is parsed from the whole Bundle by
			// HttpConnectResult.getResult.
			Map info = HttpConnectResult.getResult(msg.getData());

			if (info == null) {

				new NoticeDialog(GlobalFast1Activity.this)
						.showDialog(getResources().getString(R.string.http_connect_str_connect_error));

			} else if ("00".equals(info.get("respCode"))) {

				List<Map> infoList = (List<Map>) info.get("countryList");

				if (infoList != null && infoList.size() > 0) {

					countryArr = new String[infoList.size()];
					currencyArr = new String[infoList.size()];

					for (int i = 0; i < infoList.size(); i++) {

						currencyArr[i] = (String) infoList.get(i).get("currency");
						countryArr[i] = (String) infoList.get(i).get("country");

					}

				}

				if (currencyArr != null && currencyArr.length > 0 && countryArr != null && countryArr.length > 0) {

					// Keeps the current countryCode when the server lists it, otherwise takes the
					// first entry. setReceiveCurrency fires getRate, which reads countryCode, so
					// the fallback branch sets the country first.
					int i = Util.indexOf(countryArr, countryCode);
					if (i > -1) {

						setReceiveCurrency(currencyArr[i]);

                        setReceiveCountry(countryArr[i]);

					} else {

                        setReceiveCountry(countryArr[0]);

                        setReceiveCurrency(currencyArr[0]);

					}

				}

			} else if ("98".equals(info.get("respCode"))) {

				if (!MyApplication.isIsLoginOtherShow()) {

					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFast1Activity.this, 1111, this)
							.showDialog(R.string.http_connect_str_login_again);

				}

			} else if ("99".equals(info.get("respCode"))) {

				if (!MyApplication.isIsLoginOtherShow()) {

					MyApplication.setIsLoginOtherShow(true);

					new NoticeDialog(GlobalFast1Activity.this, 1026, this)
							.showDialog(R.string.http_connect_str_login_other);

				}

			} else {

				new NoticeDialog(GlobalFast1Activity.this).showDialog(StringUtil.isEmpty((String) info.get("msg"))
						? getResources().getString(R.string.http_connect_str_connect_error) : (String) info.get("msg"));

			}

			break;

		// Saved-account reply. With no accounts the user is sent to add one, otherwise on to the
		// account list.
		case 1036:

			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);

			LoadingDialog.closeDialog();

			if (msg.getData() != null) {

				if (200 == msg.getData().getInt("http_flag")) {

					Map detailMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (detailMap == null) {
						new NoticeDialog(GlobalFast1Activity.this)
								.showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("00".equals(detailMap.get("respCode"))) {

						if (detailMap.get("accountList") == null || ((List) detailMap.get("accountList")).size() <= 0) {

							// The add screen depends on the destination: a CNY payout to CN opens
							// the bank-card form, CN_ALIPAY opens a form whose fields are built
							// locally, and everything else first fetches the form parameters from
							// the server.
							if ("CNY".equals(receiveCurrencyType)) {

								if ("CN".equals(countryCode)) {

									startActivity(new Intent(GlobalFast1Activity.this, GlobalFastAddChinaBankAccountActivity.class)
											.putExtras(mConfirmBundle)
											.putExtra("DATA_TYPE", 3)
                                            .putExtra("DATA_TYPE_2", businessType));

								} else if ("CN_ALIPAY".equals(countryCode)) {

									// The local field set is parsed from an inline JSON literal
									// and stored in GlobalFastAddInfo for the add-account screen.
									Map addInfo = (Map) HttpConnectResult
											.getResultMap("{\"paramsList\":{\n" + "\"name\":\""
													+ getResources().getString(R.string.global_fast_add_ali_pay)
													+ "\",\"defaultBankId\":\"3541\",\n"
													+ "\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}")
											.get("paramsList");

									if (addInfo != null && !addInfo.isEmpty() && addInfo.size() > 0) {
										GlobalFastAddInfo.getInfo().setAddInfo(addInfo);
									}

									startActivity(new Intent(GlobalFast1Activity.this, GlobalFastAddChinaAccountActivity.class)
											.putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));

								} else {
									getAddParameter();
								}

							} else {
								getAddParameter();
							}

						} else {
							next();
						}

					} else if ("10".equals(detailMap.get("respCode"))) {

						if ("CNY".equals(receiveCurrencyType)) {

							if ("CN".equals(countryCode)) {

								startActivity(new Intent(
										GlobalFast1Activity.this, GlobalFastAddChinaBankAccountActivity.class)
												.putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3)
												.putExtra("DATA_TYPE_2", businessType));

							} else if ("CN_ALIPAY".equals(countryCode)) {

								Map addInfo = (Map) HttpConnectResult
										.getResultMap("{\"paramsList\":{\n" + "\"name\":\""
												+ getResources().getString(R.string.global_fast_add_ali_pay)
												+ "\",\"defaultBankId\":\"3541\",\n"
												+ "\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}")
										.get("paramsList");

								if (addInfo != null && !addInfo.isEmpty() && addInfo.size() > 0) {
									GlobalFastAddInfo.getInfo().setAddInfo(addInfo);
								}

								startActivity(new Intent(GlobalFast1Activity.this, GlobalFastAddChinaAccountActivity.class)
										.putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));

							} else {
								getAddParameter();
							}

						} else {
							getAddParameter();
						}

					} else if ("98".equals(detailMap.get("respCode"))) {

						if (!MyApplication.isIsLoginOtherShow()) {

							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFast1Activity.this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);

						}

					} else if ("99".equals(detailMap.get("respCode"))) {

						if (!MyApplication.isIsLoginOtherShow()) {

							MyApplication.setIsLoginOtherShow(true);

							new NoticeDialog(GlobalFast1Activity.this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);

						}

					} else {

						new NoticeDialog(GlobalFast1Activity.this).showDialog(StringUtil.isEmpty((String) detailMap.get("msg"))
								? getResources().getString(R.string.http_connect_str_connect_error)
								: (String) detailMap.get("msg"));
					}

				} else if (405 == msg.getData().getInt("http_flag")) {

					new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.http_connect_str_connect_error);

				} else if (404 == msg.getData().getInt("http_flag")) {

					// 网络问题
					String result = msg.getData().getString("http_message");

					if (!StringUtil.isEmpty(result)
							&& (result.contains("Failed to connect") || result.contains("Time_out"))) {
						new NoticeDialog(GlobalFast1Activity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(GlobalFast1Activity.this).showDialog(result);
					}

				}

			}

			break;

		// Form-parameter reply. GlobalFastAddAccountActivity opens only when paramsMap is
		// non-empty; otherwise nothing happens and no message is shown.
		case 1032:

			LoadingDialog.closeDialog();

			Map detailMap = HttpConnectResult.getResult(msg.getData());

			if (detailMap == null) {
				new NoticeDialog(GlobalFast1Activity.this)
						.showDialog(getResources().getString(R.string.http_connect_str_connect_error));
			} else if ("00".equals(detailMap.get("respCode"))) {

				Map addInfo = (Map) detailMap.get("paramsMap");

				if (addInfo != null && !addInfo.isEmpty() && addInfo.size() > 0) {

					GlobalFastAddInfo.getInfo().setAddInfo(addInfo);

					startActivity(new Intent().setClass(GlobalFast1Activity.this, GlobalFastAddAccountActivity.class)
							.putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));

				}

			} else if ("98".equals(detailMap.get("respCode"))) {

				if (!MyApplication.isIsLoginOtherShow()) {

					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFast1Activity.this, 1111, this)
							.showDialog(R.string.http_connect_str_login_again);

				}

			} else if ("99".equals(detailMap.get("respCode"))) {

				if (!MyApplication.isIsLoginOtherShow()) {

					MyApplication.setIsLoginOtherShow(true);

					new NoticeDialog(GlobalFast1Activity.this, 1026, this)
							.showDialog(R.string.http_connect_str_login_other);

				}

			} else {

				new NoticeDialog(GlobalFast1Activity.this).showDialog(StringUtil.isEmpty((String) detailMap.get("msg"))
						? getResources().getString(R.string.http_connect_str_connect_error)
						: (String) detailMap.get("msg"));
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Builds "TR" + user id + the formatted system time + 5 random digits.
	 */
	private String getTradeId() {
		return "TR" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}

	/**
	 * Handles results from screens started for a result, keyed by request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		// 1043 re-enables confirm and resubmits the order when the screen returns OK.
		case 1043:

			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);

			if (resultCode == RESULT_OK) {

				setOrder();

			}

			break;

		case 1087:

			// 1087 returning OK shows the success screen and closes this one.
			if (resultCode == RESULT_OK) {

				startActivity(new Intent(GlobalFast1Activity.this, ExchangeCurrencySaleSuccessActivity.class));
				finish();

			}

			break;

        case 1067:

            layout_receive_country.setEnabled(true);
            layout_receive_country.setClickable(true);

            // Only an OK result carrying extras changes anything; the country row is re-enabled
            // either way.
            if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {

                // This local countryCode shadows the field, which the code reaches through
                // this.countryCode.
                String countryCode = data.getExtras().getString("DATA_CODE", "");

                if (!countryCode.equals(this.countryCode)) {

                    // The amount is cleared because the rate for the new destination is not known
                    // yet.
                    et_send_amount.setText("");

                    this.countryCode = countryCode;

                    img_country.setImageResource(data.getExtras()
                            .getInt("DATA_PATH", R.drawable.national_flag_cn));

                    tv_receive_country.setText(data.getExtras().getString("DATA_NAME", ""));

                    // 币种

                    int i = data.getExtras().getInt("DATA_id", 0);

                    if (currencyArr != null && i >= 0 && i < currencyArr.length) {

                        receiveCurrencyType = currencyArr[i];

                    } else {

                        receiveCurrencyType = CurrencyUtil.getCurrencyWithCountry(
                                GlobalFast1Activity.this, countryCode);

                    }

                    tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
                    img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(
                            GlobalFast1Activity.this, receiveCurrencyType));

                    // Requests the rate for the new country and currency pair.
                    getRate();

                }

            }

            break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;

		}

	}

	/**
	 * Submits the order with a fresh tradeId. The amounts and fee go through
	 * Util.getLongWithString, while rate and feeExchangeRate are sent as stored. The reply is
	 * handled as 1024.
	 */
	private void setOrder() {

		LoadingDialog.showDialog(GlobalFast1Activity.this);
		tradeId = getTradeId();
		HttpConnect.getGlobalFast(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(),
				countryCode, sendCurrencyType, receiveCurrencyType,
				"" + Util.getLongWithString(et_send_amount.getText().toString().trim()), tradeId, rate,
				"" + Util.getLongWithString(et_receive_amount.getText().toString().trim()),
				"" + Util.getLongWithString(fee), et_postscript.getText().toString().trim(), feeExchangeRate, this,
				1024);

	}

	/**
	 * Asks for saved payee accounts for the current country and receive currency; the reply is
	 * handled as 1036.
	 */
	public void getList() {

		HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), "5", countryCode,
				receiveCurrencyType, UserInfo.getInfo().getAccountNum(), this, 1036);

	}

	/**
	 * Fetches the add-account form fields for the current country and receive currency; the reply
	 * is handled as 1032, which closes the loading dialog.
	 */
	public void getAddParameter() {

		LoadingDialog.showDialog(GlobalFast1Activity.this);
		HttpConnect.getAddParameter(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, receiveCurrencyType, this, 1032);

	}

}
