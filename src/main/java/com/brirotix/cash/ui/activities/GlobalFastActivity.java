/*
 * Runs a money transfer form that turns a send amount into a receive amount and fee, then places
 * the order and routes the user to pick or add a payee account. On start it requests the country
 * and currency list (1025). Choosing a country or currency requests a rate (1026), whose response
 * fills rate, feeRate, fixFee, freeQuota and feeBySingle that calculateFee reads as the user types
 * in either amount field. Confirming sends the order (1024), which builds mConfirmBundle and then
 * requests the saved account list (1036). That list, or the add-account fields (1032), picks the
 * next screen. All replies arrive in onPostGet, keyed by these request codes.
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 极速全球汇款
 *     rate 汇率,fee 手续费算出来
 */
public class GlobalFastActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
	
	LinearLayout layout_send_currency, layout_send_currency_show, layout_receive_country, layout_rule;
	TextView tv_rate, tv_fee, tv_send_currency, tv_receive_currency, tv_receive_country, tv_balance, tv_withdraw, tv_total;
	ImageView img_send, img_receive, img_country;
	EditText et_send_amount, et_receive_amount, et_postscript;
	Button btn_sure;
	/**
	 * Parallel arrays filled from the 1025 response: index i pairs a country code with its
	 * currency, and onActivityResult reuses that index to pick the currency for the chosen
	 * country.
	 */
	String[] currencyArr, countryArr;
	
	/**
	 * An empty rate means no usable rate: the watchers then clear the other amount instead of
	 * calculating, and confirming fetches a rate first; getRate empties it at each request.
	 */
	String rate = "", feeRate = "0", sendCurrencyType = "", receiveCurrencyType = "", countryCode = "";
	/**
	 * Selects the direction of calculateFee: 0 derives the receive amount from the send amount, 1
	 * derives the send amount from the receive amount.
	 */
	int inputFlag = 0; // 0:发款,1:收款
	/**
	 * Set by the focus listeners to the field the user is editing; each afterTextChanged acts only
	 * when its own field has focus, so text written into the other field by calculateFee does not
	 * trigger a calculation back.
	 */
	int focusFlag = 0;
	/**
	 * Sent with each order and copied into mConfirmBundle; setOrder makes a new one, and onPostGet
	 * makes a new one after every order reply except a successful one.
	 */
	String tradeId = "";
	
	/**
	 * Set when the user confirms before a rate has arrived; the 1026 handler reads and clears it,
	 * and places the order once the new rate is applied.
	 */
	boolean getRateFlag = false;
	/**
	 * Values copied from the rate response; fee holds the fee last shown by setFee and is sent
	 * with the order, while remark and businessType are passed on through mConfirmBundle.
	 */
	String fee = "", freeQuota = "", feeBySingle = "", feeExchangeRate = "", remark = "", fixFee = "", businessType = "0";
	
	/**
	 * Label used for the default receive country "CN", both on start and whenever
	 * setReceiveCountry gets "CN".
	 */
	Country countryCN = new Country("中国(银联卡)", "China(UnionPay Card)", "CN", "86");
	/**
	 * Balance of the account in the send currency, kept as text; setBalance refreshes it, and it
	 * bounds the transfer-all amount.
	 */
	String balance = "0.00";
	/**
	 * True while a transfer-all amount is being fitted to the balance; setFee clears it once the
	 * total no longer exceeds the balance.
	 */
	boolean isTransferAllFlag = false;
	
	@Override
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
		// DATA_TYPE from the launching intent, 0 when absent, is sent with the country and
		// currency request; initView also reads it, taking DATA_COUNTRY as the receive country
		// when it is 2.
		getCountryAndCurrency(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("DATA_TYPE", 0) : 0);
	}
	
	/**
	 * 设置余额
	 */
	private void setBalance() {
		// Shows the balance of the first account whose currency equals sendCurrencyType; with no
		// match it shows 0.00. When the account list is null or empty, neither balance nor the
		// label changes.
		if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
			
			Iterator<Map> iterator = UserInfo.getInfo().getAccountList().iterator();
			Map accountMap;
			while (iterator.hasNext()) {
				accountMap = iterator.next();
				if (sendCurrencyType.equals(accountMap.get("currency"))) {
					balance = (String) accountMap.get("balance");
					tv_balance.setText(getResources().getString(R.string.global_fast_balance) + Util.doubleToStr(Util.getStringDouble(balance)) + sendCurrencyType  + getResources().getString(R.string.account_update_str_point));
					return;
				}
				
			}
			balance = "0.00";
			tv_balance.setText(getResources().getString(R.string.global_fast_balance) + Util.doubleToStr(Util.getStringDouble(balance)) + sendCurrencyType);
		}
	}
	
	/**
	 * Wires both amount fields and sets the starting currencies and country, so it must run after
	 * the views are found in onCreate.
	 */
	private void initView() {
		// These listeners record which field the user is editing; the watchers below rely on this
		// to avoid recalculating from text set by code.
		et_send_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					focusFlag = 0;
				}
			}
		});
		et_receive_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					focusFlag = 1;
				}
			}
		});
		// In onTextChanged the send field is normalised: more than two decimals are cut, so
		// "12.345" becomes "12.34"; a lone "." becomes "0."; and a leading zero not followed by
		// "." collapses to "0", so "05" becomes "0". Each setText calls this watcher again with
		// the corrected text.
		et_send_amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (text.toString().contains(".")) {
					if (text.length()-1-text.toString().indexOf(".") > 2) {
						text = text.toString().subSequence(0,text.toString().indexOf(".")+3);
						et_send_amount.setText(text);
						et_send_amount.setSelection(text.length());
					}
				}
				if (text.toString().trim().substring(0).equals(".")) {
					text = "0"+text;
					et_send_amount.setText(text);
					et_send_amount.setSelection(2);
				}
				
				if (text.toString().startsWith("0") && text.toString().trim().length()>1) {
					if (!text.toString().substring(1,2).equals(".")) {
						et_send_amount.setText(text.subSequence(0,1));
						et_send_amount.setSelection(1);
						return;
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Runs only while the send field has focus. An empty amount or a missing rate
				// clears the receive amount and shows a zero fee. Text like "05" is treated the
				// same way. A positive amount is passed to calculateFee.
				if (focusFlag == 0) {
					inputFlag = 0;
					if (StringUtil.isEmpty(editable.toString().trim()) || StringUtil.isEmpty(rate)) {
						et_receive_amount.setText("");
						setFee("0.00");
					} else {
						if (editable.toString().trim().startsWith("0") && editable.toString().trim().length()>1) {
							if (!editable.toString().trim().substring(1,2).equals(".")) {
								et_receive_amount.setText("");
								setFee("0.00");
								return;
							}
						}
						
						if (Util.getLongWithString(editable.toString().trim()) > 0) {
							calculateFee();
						} else {
							et_receive_amount.setText("");
							setFee("0.00");
						}
					}
					
				}
			}
		});
		// Same two-decimal, "0." and leading-zero rules as the send field, applied to the receive
		// amount.
		et_receive_amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (text.toString().contains(".")) {
					if (text.length()-1-text.toString().indexOf(".") > 2) {
						text = text.toString().subSequence(0,text.toString().indexOf(".")+3);
						et_receive_amount.setText(text);
						et_receive_amount.setSelection(text.length());
					}
				}
				
				if (text.toString().trim().substring(0).equals(".")) {
					text = "0"+text;
					et_receive_amount.setText(text);
					et_receive_amount.setSelection(2);
				}
				
				if (text.toString().startsWith("0") && text.toString().trim().length()>1) {
					if (!text.toString().substring(1,2).equals(".")) {
						et_receive_amount.setText(text.subSequence(0,1));
						et_receive_amount.setSelection(1);
						return;
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Runs only while the receive field has focus. It sets inputFlag to 1 so
				// calculateFee divides by the rate. An empty amount or a missing rate clears the
				// send amount and shows a zero fee. Text like "05", or a non-positive amount, only
				// clears the send amount.
				if (focusFlag == 1) {
					inputFlag = 1;
					if (StringUtil.isEmpty(editable.toString().trim()) || StringUtil.isEmpty(rate)) {
						et_send_amount.setText("");
						setFee("0.00");
					} else {
						if (editable.toString().trim().startsWith("0") && editable.toString().trim().length()>1) {
							if (!editable.toString().trim().substring(1,2).equals(".")) {
								et_send_amount.setText("");
								return;
							}
						}
						
						if (Util.getLongWithString(editable.toString().trim()) > 0) {
							calculateFee();
						} else {
							et_send_amount.setText("");
						}
						
					}
					
				}
			}
		});
		// Defaults: the send currency comes from the selected account, or "EUR" when getCurrency
		// fails; the receive currency is CNY; the country is CN unless the intent asks for
		// DATA_COUNTRY. The 1025 response may later replace the country and currency.
		sendCurrencyType = getCurrency(UserInfo.getInfo().getSelectAccountItem());
		receiveCurrencyType = "CNY";
		tv_send_currency.setText(sendCurrencyType.toUpperCase());
		img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, sendCurrencyType));
		tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
		img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
		
		img_country.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
		if (getIntent().getExtras() != null && 2 == getIntent().getExtras().getInt("DATA_TYPE")) {
			setReceiveCountry(getIntent().getExtras().getString("DATA_COUNTRY"));
		} else {
			countryCode = "CN";
			tv_receive_country.setText(LanguageUtil.isChinese(GlobalFastActivity.this)? countryCN.getText(): countryCN.getEnglish());
		}
		
		
		
		setBalance();
	}
	/**
	 * Shows the fee and the total, which is the send amount plus fee. In transfer-all mode, while
	 * the total exceeds the balance, it lowers the send amount by 0.01 and returns. That setText
	 * runs the send watcher, calculateFee and this method again, so the amount steps down until it
	 * fits, and then the flag is cleared.
	 */
	private void setFee(String fee) {
		this.fee = fee;
		tv_fee.setText(getResources().getString(R.string.payment_confirm_str_payment_fee) + fee + sendCurrencyType);
		
		String totalStr = Util.doubleToStr(Util.stringAdd(et_send_amount.getText().toString().trim(), fee));
		tv_total.setText(getResources().getString(R.string.payment_confirm_str_payment_total) + totalStr + sendCurrencyType);
		
		if (isTransferAllFlag) {
			if (Util.isBig(totalStr, balance)) {
				et_send_amount.setText(Util.doubleToStr(Util.stringSub(et_send_amount.getText().toString().trim(), "0.01")));
				return;
			}
		}
		isTransferAllFlag = false;
		
	}
	
	private void setRate(String rateStr) {
		tv_rate.setText(getResources().getString(R.string.exchange_currency_str_order_rate) + rateStr);
	}
	/**
	 * Loads the flag by resource name, e.g. "US" gives national_flag_us. The label comes from
	 * countryCN for "CN" and otherwise from CityAndCountryList in the current language.
	 */
	private void setReceiveCountry(String code) {
		countryCode = code;
		img_country.setImageResource(GetResourcesUtils.getDrawableId(this, "national_flag_" + code.toLowerCase(Locale.ROOT)));
		if ("CN".equals(countryCode)) {
			tv_receive_country.setText(LanguageUtil.isChinese(GlobalFastActivity.this)? countryCN.getText(): countryCN.getEnglish());
		} else {
			tv_receive_country.setText(LanguageUtil.isChinese(GlobalFastActivity.this)?CityAndCountryList.getList(this).getCountry(code).getText():CityAndCountryList.getList(this).getCountry(code).getEnglish());
		}
	}
	
	/**
	 * Every change of receive currency asks for a new rate, so the amounts and fee are
	 * recalculated when the 1026 response arrives.
	 */
	private void setReceiveCurrency(String currency) {
		receiveCurrencyType = currency;
		tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
		img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
		//切换币别时,就获取一次汇率
		getRate();
	}
	/**
	 * With inputFlag 0 the receive amount is the send amount times rate; with inputFlag 1 the send
	 * amount is the receive amount divided by rate. For example, sending 200 at rate 7 shows 1400.
	 * When the send amount is above freeQuota the fee is fixFee + amount × feeRate, e.g. 1 + 200 ×
	 * 0.01 = 3. Otherwise the fee is feeBySingle divided by 100. With no positive amount the fee
	 * is 0.00.
	 */
	private void calculateFee() {
		if (inputFlag == 0 && !StringUtil.isEmpty(et_send_amount.getText().toString().trim())
				&& Util.getLongWithString(et_send_amount.getText().toString().trim()) > 0) {
			et_receive_amount.setText(Util.doubleToStr(Util.stringMultiply(et_send_amount.getText().toString().trim(), rate)));
			
			if (Util.isBig(Util.getLongWithString(et_send_amount.getText().toString().trim())+"", freeQuota )) {
				setFee(Util.doubleToStr(Util.stringAdd(fixFee, Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate)+"")));
			} else {
				setFee(Util.doubleToStr(Util.stringDivide(feeBySingle, "100")));
			}
		} else if (inputFlag == 1 && !StringUtil.isEmpty(et_receive_amount.getText().toString().trim())
				&& Util.getLongWithString(et_receive_amount.getText().toString().trim()) > 0) {
			et_send_amount.setText(Util.doubleToStr(Util.stringDivide(et_receive_amount.getText().toString().trim(), rate)));
			if (Util.isBig(Util.getLongWithString(et_send_amount.getText().toString().trim())+"", freeQuota )) {
				setFee(Util.doubleToStr(Util.stringAdd(fixFee, Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate)+"")));
			} else {
				setFee(Util.doubleToStr(Util.stringDivide(feeBySingle, "100")));
			}
		} else {
			setFee("0.00");
		}
		
	}
	
	/**
	 * Returns the currency of account i, or of the first account when i is out of range. Any
	 * exception, such as a null or empty account list, gives "EUR".
	 */
	private String getCurrency(int i) {
		try {
			if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > i) {
				return (String) UserInfo.getInfo().getAccountList().get(i).get("currency");
			} else {
				return (String) UserInfo.getInfo().getAccountList().get(0).get("currency");
			}
		} catch (Exception e) {
			return "EUR";
		}
		
	}
	
	/**
	 * Currencies of all accounts in list order, built once on the first tap of the send currency
	 * selector; the DATA_NUMBER index returned by CurrencyWindow is read against it.
	 */
	List<String> sendCurrencyList;
	/**
	 * Opens the saved-account list with the order details from the 1024 response; mConfirmBundle
	 * must already be built.
	 */
	private void next() {
		startActivity(new Intent().setClass(this, GlobalFastAccountListActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 1));
	}
	/**
	 * Re-enables the confirm button, the rule link and the action bar's right button, which
	 * onClick disables when they are tapped.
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
	 * Handles dialog results. Under 1046, DIALOG_FLAG 1026 and 1111 are the flags this class gives
	 * NoticeDialog for the other-device and login-again notices: the first returns to login, and
	 * the second clears the session and returns to the start screen. 1047 re-enables the selectors
	 * that onClick disabled.
	 */
	@Override
	public void onDialog(Message message) {
		int id = message.what;
		switch (id) {
		case 1046:
			if (1046 == message.getData().getInt("DIALOG_FLAG", 0)) {
				finish();
			} else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {  // 被其他设备登录
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			layout_send_currency.setEnabled(true);
			layout_send_currency.setClickable(true);
			layout_receive_country.setEnabled(true);
			layout_receive_country.setClickable(true);
			break;
		case 1068:
			//获取选择之后的币别
			if (message.getData() != null && !message.getData().isEmpty()) {
				if (1 == message.getData().getInt("DIALOG_FLAG", 0)) {
					String cur = sendCurrencyList.get(message.getData().getInt("DATA_NUMBER", 0));
					if (!sendCurrencyType.equals(cur)) {
						sendCurrencyType = cur;
						tv_send_currency.setText(cur);
						img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, sendCurrencyType));
						setBalance();
						getRate();
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Rejects an empty or non-positive send amount. It then compares the amount with the balance
	 * of the first account in the send currency. The fee is not part of this check. When no
	 * account matches, the amount passes.
	 */
	private boolean isCanNext() {
		if(StringUtil.isEmpty(et_send_amount.getText().toString().trim()) 
				|| Util.getLongWithString(et_send_amount.getText().toString().trim()) <= 0) {
			new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.error_str_global_fast_amount_error);
			return false;
		}
		if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
			Iterator<Map> iterator = UserInfo.getInfo().getAccountList().iterator();
			Map accountMap;
			while (iterator.hasNext()) {
				accountMap = iterator.next();
				if (sendCurrencyType.equals(accountMap.get("currency"))) {
					if (Util.getLongWithString(et_send_amount.getText().toString().trim()) > Util.getLongWithString(accountMap.get("balance") + "")) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.error_str_balance);
						return false;
					}
					break;
				}
				
			}
		}
		return true;
	}
	
	@Override
	public void onClick(View v) {
		// The tapped view is disabled first so a double tap cannot start two requests or screens.
		// Each branch re-enables it, or leaves that to a later step such as onResume, onDialog
		// 1047, onActivityResult 1067 or the response handlers.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.layout_activity_currency_exchange_buy_currency:
			
			break;
		case R.id.btn_activity_global_fast_sure:
			// Without a rate the order waits: getRateFlag makes the 1026 handler place it once the
			// rate arrives. With a rate, the country code is stored for the following screens and
			// the order is sent at once.
			if (isCanNext()) {
				if (StringUtil.isEmpty(rate)) {
					getRateFlag = true;
					getRate();
				} else {
					GlobalFastAddInfo.getInfo().setCode(countryCode);
					setOrder();
				}
			} else {
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		case R.id.tv_global_fast_withdraw:
			// Transfer all: focusFlag 0 lets the send watcher recalculate. The start amount is
			// (balance − fixFee) / (1 + feeRate), so balance 102, fixFee 1 and feeRate 0.01 give
			// 100, whose fee 1 + 100 × 0.01 = 2 makes the total 102. When that result is not above
			// zero, the whole balance is used, and setFee then trims it.
			et_send_amount.requestFocus();
			focusFlag = 0;
			isTransferAllFlag = true;
			String maxSend = Util.doubleToStr(Util.stringDivide(Util.stringSub(balance, fixFee)+"", Util.stringAdd("1", feeRate)+""));
			if (Util.isBig(maxSend, "0")) {
				et_send_amount.setText(maxSend);
			} else {
				et_send_amount.setText(balance);
			}
			v.setEnabled(true);
			v.setClickable(true);
			
			break;
		case R.id.layout_activity_global_fast_send_currency:
			if (sendCurrencyList == null) {
				sendCurrencyList = new ArrayList<>();
				for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {
					sendCurrencyList.add(getCurrency(i));
				}
			}
			new CurrencyWindow(GlobalFastActivity.this, 1, sendCurrencyList, this).setPopupWindow(layout_send_currency_show);
			break;
		case R.id.layout_activity_global_fast_country:
			// When no country list has loaded, the picker is offered only "CN"; its choice comes
			// back to onActivityResult under request 1067.
			if (countryArr == null || countryArr.length < 1) {
				countryArr = new String[]{"CN"};
			}
			startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DATA_COUNTRY", countryArr).putExtra("DIALOG_FLAG", 11), 1067);
			break;
		case R.id.layout_activity_global_fast_rule:
			startActivity(new Intent().setClass(this, GlobalFastRuleWithTabActivity.class));
			break;
		case R.id.tv_action_right:
			startActivity(new Intent().setClass(this, CurrencyExchangeListActivity.class));
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * 根据国家获得它的币别
	 */
	private void getCountryAndCurrency(int type) {
		LoadingDialog.showDialog(this);
		HttpConnect.getCountryAndCurrency(UserInfo.getInfo().getMobileWithCountryCode(), type+"", this, 1025);
	}
	
	/**
	 * 获取汇率
	 */
	private void getRate() {
		// The rate is emptied before asking so that nothing calculates with the old rate for a
		// different currency pair while the request is pending.
		rate = "";
		LoadingDialog.showDialog(this);
		HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(),countryCode, sendCurrencyType, receiveCurrencyType, "1", this, 1026);
	}
	
	@Override
	public void onPostGet(Message message) {
		int id = message.what;
		Map dataMap;
		switch (id) {
		// A non-empty list refills both arrays. The current countryCode is kept when the list has
		// it; otherwise the first entry is used. setReceiveCurrency then requests the rate. When
		// the list is empty, any previous arrays stay.
		case 1025: // 获取所有的国家及币别
			LoadingDialog.closeDialog();
			dataMap = HttpConnectResult.getResult(message.getData());
			if (dataMap == null) {
				new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
				return;
			} else if ("00".equals(dataMap.get("respCode"))) {
				List<Map> dataList = (List<Map>) dataMap.get("countryList");
				if (dataList != null && dataList.size() > 0) {
					countryArr = new String[dataList.size()];
					currencyArr = new String[dataList.size()];
					for (int i = 0; i < dataList.size(); i++) {
						currencyArr[i] = (String) dataList.get(i).get("currency");
						countryArr[i] = (String) dataList.get(i).get("country");
					}
				}
				//设置默认的国家及币别
				if (currencyArr != null && currencyArr.length > 0 && countryArr != null && countryArr.length > 0) {
					
					int flag = Util.indexOf(countryArr, countryCode);
					if (flag > -1) {
						setReceiveCountry(countryArr[flag]);
						setReceiveCurrency(currencyArr[flag]);
					} else {
						setReceiveCountry(countryArr[0]);
						setReceiveCurrency(currencyArr[0]);
					}
				}
				
			} else if ("98".equals(dataMap.get("respCode"))) { // 刷新登录
				// The application-wide flag lets only one login notice show, even when several
				// replies report an expired session.
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFastActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals(dataMap.get("respCode"))) { // 在其他设备进行了登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFastActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? 
						getResources().getString(R.string.http_connect_str_connect_error): (String) dataMap.get("msg"));
			}
			break;
		case 1026: // 查询汇率
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			LoadingDialog.closeDialog();
			// The pending-order flag is read before it is cleared, so a failed rate reply drops
			// the order. A missing currencyRate returns with rate still empty.
			boolean orderPending = getRateFlag;
			getRateFlag = false;
			rate = "";
			if (message.getData() != null) {
				if (HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")) {
					dataMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
					if (dataMap == null) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
						return;
					} else if ("00".equals(dataMap.get("respCode"))) {
						if (dataMap.get("currencyRate") == null || StringUtil.isEmpty((String) dataMap.get("currencyRate"))) {
							return;
						}
						// Fields absent from the response become empty strings, so feeRate, fixFee
						// and the others hold "" rather than their earlier values.
						rate = dataMap.get("currencyRate") != null? (String) dataMap.get("currencyRate"): "";
						feeRate = dataMap.get("feeRate") != null? (String) dataMap.get("feeRate"): "";
						feeBySingle = dataMap.get("feeBySingle") != null? (String) dataMap.get("feeBySingle"): "";
						freeQuota = dataMap.get("freeQuota") != null? (String) dataMap.get("freeQuota"): "";
						feeExchangeRate = dataMap.get("feeExchangeRate") != null? (String) dataMap.get("feeExchangeRate"): "";
						remark = dataMap.get("remark") != null? (String) dataMap.get("remark"): "";
						fixFee = dataMap.get("fixFee") != null? (String) dataMap.get("fixFee"): "";
						setRate("1" + sendCurrencyType + "=" + rate + receiveCurrencyType);
						businessType = dataMap.get("businessType") != null? (String) dataMap.get("businessType"): "";
						calculateFee();
						if (orderPending) {
							setOrder();
						}
					} else if ("98".equals(dataMap.get("respCode"))) { // 刷新登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(dataMap.get("respCode"))) { // 在其他设备进行了登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? 
								getResources().getString(R.string.http_connect_str_connect_error): (String) dataMap.get("msg"));
					}
				} else if (HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")) {
					new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_connect_error);
				} else if (HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")) {
					String errorStr = message.getData().getString("http_message");
					if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(errorStr);
						
					}
				}
			}
			break;
		case 1024:
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			LoadingDialog.closeDialog();
			if (message.getData() != null) {
				if (HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")) {
					dataMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
					if (dataMap == null) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("00".equals(dataMap.get("respCode"))) {
						// The order reply is copied into mConfirmBundle, falling back to the
						// current send and receive currencies when the reply omits them. The
						// saved-account request then follows. This break skips the new tradeId
						// below, so the bundle's DATA_id matches the order just placed.
						mConfirmBundle = new Bundle();
						mConfirmBundle.putString("DATA_id", tradeId);
						mConfirmBundle.putString("DATA_UNIQUEID", dataMap.get("uniqueId") != null? (String) dataMap.get("uniqueId"): "");
						mConfirmBundle.putString("DATA_CURRENCY", dataMap.get("currency") != null? (String) dataMap.get("currency"): sendCurrencyType);
						mConfirmBundle.putString("DATA_ACCOUNT_NUMBER", dataMap.get("payAccountNo") != null? (String) dataMap.get("payAccountNo"): "");
						mConfirmBundle.putString("DATA_FEE", dataMap.get("fee") != null? (String) dataMap.get("fee"): "");
						mConfirmBundle.putString("DATA_TOTAL_AMOUNT", dataMap.get("amount") != null? (String) dataMap.get("amount"): "");
						mConfirmBundle.putString("DATA_TYPE_1", dataMap.get("accGrade") != null? (String) dataMap.get("accGrade"): "");
						mConfirmBundle.putString("DATA_DATE", dataMap.get("settlementDate") != null? (String) dataMap.get("settlementDate"): "");
						mConfirmBundle.putBoolean("DATA_ISSUE", dataMap.get("needSMS") != null? (boolean) dataMap.get("needSMS"): false);
						mConfirmBundle.putString("DATA_amount", dataMap.get("exAmount") != null? (String) dataMap.get("exAmount"): "");
						mConfirmBundle.putString("DATA_RATE", dataMap.get("rate") != null? (String) dataMap.get("rate"): "");
						mConfirmBundle.putString("DATA_CURRENCY_1", dataMap.get("exCurrency") != null? (String) dataMap.get("exCurrency"): receiveCurrencyType);
						mConfirmBundle.putString("DATA_REMARK", remark);
						mConfirmBundle.putString("DATA_COUNTRY", countryCode);
						mConfirmBundle.putString("DATA_TYPE_2", businessType);
						getList();
						break;
					} else if ("98".equals(dataMap.get("respCode"))) { // 刷新登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(dataMap.get("respCode"))) { // 在其他设备进行了登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? 
								getResources().getString(R.string.http_connect_str_connect_error): (String) dataMap.get("msg"));
					}
				} else if (HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")) {
					new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_connect_error);
				} else if (HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")) {
					String errorStr = message.getData().getString("http_message");
					if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(errorStr);
						
					}
				}
			}
			// After a failed order a fresh trade id is ready; setOrder also makes its own.
			tradeId = getTradeId();
			break;
		case 1036: // 获取常用渠道列表
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			LoadingDialog.closeDialog();
			if (message.getData() != null) {
				if (HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")) {
					dataMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
					if (dataMap == null) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
						return;
					} else if ("00".equals(dataMap.get("respCode"))) {
						
						// A non-empty saved-account list opens it. With no saved account, the add
						// screen depends on the receive side. CNY to CN opens the bank card form.
						// CNY to CN_ALIPAY builds its field list from inline JSON and opens the
						// matching form. Every other case asks the server for the add-account
						// fields (1032).
						if (dataMap.get("accountList") != null && ((List) dataMap.get("accountList")).size() > 0) {
							next();
						} else { // 列表为空
							if ("CNY".equals(receiveCurrencyType)) {  // 当收款币别为中国币别管理时,有一套单独的极速汇款
								if ("CN".equals(countryCode)) { // 国内银行卡
									startActivity(new Intent(GlobalFastActivity.this, GlobalFastAddChinaBankAccountActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3).putExtra("DATA_TYPE_2", businessType));
								} else if ("CN_ALIPAY".equals(countryCode)) {
									Map aliPayParams = (Map) HttpConnectResult.getResultMap("{\"paramsList\":{\n" +
											"\"name\":\"" + getResources().getString(R.string.global_fast_add_ali_pay) + "\"," +
											"\"defaultBankId\":\"3541\",\n" +
											"\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}").get("paramsList");
									if (aliPayParams != null && !aliPayParams.isEmpty() && aliPayParams.size() > 0) {
										GlobalFastAddInfo.getInfo().setAddInfo(aliPayParams);
									}
									startActivity(new Intent(GlobalFastActivity.this, GlobalFastAddChinaAccountActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));
								} else {
									getAddParameter();
								}
							} else {
								getAddParameter();
							}
						}
					} else if ("10".equals(dataMap.get("respCode"))) { //没有常用渠道列表
						if ("CNY".equals(receiveCurrencyType)) {  // 当收款币别为中国币别管理时,有一套单独的极速汇款
							if ("CN".equals(countryCode)) { // 国内银行卡
								startActivity(new Intent(GlobalFastActivity.this, GlobalFastAddChinaBankAccountActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3).putExtra("DATA_TYPE_2", businessType));
							} else if ("CN_ALIPAY".equals(countryCode)) {
								Map aliPayParams = (Map) HttpConnectResult.getResultMap("{\"paramsList\":{\n" +
										"\"name\":\"" + getResources().getString(R.string.global_fast_add_ali_pay) + "\"," +
										"\"defaultBankId\":\"3541\",\n" +
										"\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}").get("paramsList");
								if (aliPayParams != null && !aliPayParams.isEmpty() && aliPayParams.size() > 0) {
									GlobalFastAddInfo.getInfo().setAddInfo(aliPayParams);
								}
								startActivity(new Intent(GlobalFastActivity.this, GlobalFastAddChinaAccountActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));
							} else {
								getAddParameter();
							}
						} else {
							getAddParameter();
						}
					} else if ("98".equals(dataMap.get("respCode"))) { // 刷新登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(dataMap.get("respCode"))) { // 在其他设备进行了登录
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(GlobalFastActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? 
								getResources().getString(R.string.http_connect_str_connect_error): (String) dataMap.get("msg"));
					}
				} else if (HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")) {
					new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_connect_error);
				} else if (HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")) {
					String errorStr = message.getData().getString("http_message");
					if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
						new NoticeDialog(GlobalFastActivity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(GlobalFastActivity.this).showDialog(errorStr);
						
					}
				}
			}
			
			
			break;
		case 1032: // 获取添加账户中的参数
			LoadingDialog.closeDialog();
			dataMap = HttpConnectResult.getResult(message.getData());
			if (dataMap == null) {
				new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
				return;
			} else if ("00".equals(dataMap.get("respCode"))) {
				// The field definitions are stored in GlobalFastAddInfo for the add-account
				// screen; an empty or missing paramsMap leaves the user on this screen with no
				// message.
				Map dataMap1 = (Map) dataMap.get("paramsMap");
				if (dataMap1 != null && !dataMap1.isEmpty() && dataMap1.size() > 0) {
					GlobalFastAddInfo.getInfo().setAddInfo(dataMap1);
					startActivity(new Intent().setClass(this, GlobalFastAddAccountActivity.class).putExtras(mConfirmBundle).putExtra("DATA_TYPE", 3));
				}
			} else if ("98".equals(dataMap.get("respCode"))) { // 刷新登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFastActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals(dataMap.get("respCode"))) { // 在其他设备进行了登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(GlobalFastActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? 
						getResources().getString(R.string.http_connect_str_connect_error): (String) dataMap.get("msg"));
			}
			break;
		default:
			break;
		}
	}
	private String getTradeId() {
		// Id is "TR" + user id + formatted system time + five random digits.
		return "TR" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// A successful result opens the success screen and closes this one.
		case 1087: // 从极速售汇中返回
			if (resultCode == RESULT_OK) {
				startActivity(new Intent(GlobalFastActivity.this, ExchangeCurrencySaleSuccessActivity.class));
				finish();
			}
			break;
		case 1067:
			layout_receive_country.setEnabled(true);
			layout_receive_country.setClickable(true);
			// A different country clears the send amount and takes the picker's flag and name. Its
			// currency is currencyArr[DATA_id], the same index as in the country list sent to the
			// picker. Without that array, or with a larger index, the currency comes from the
			// country code. The rate is then requested again.
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
				String flag = data.getExtras().getString("DATA_CODE", "");
				if (!flag.equals(countryCode)) {
					et_send_amount.setText("");
					countryCode = flag;
					img_country.setImageResource(data.getExtras().getInt("DATA_PATH", R.drawable.national_flag_cn));
					tv_receive_country.setText(data.getExtras().getString("DATA_NAME", ""));
					int id = data.getExtras().getInt("DATA_id", 0);
					if (currencyArr == null || id > currencyArr.length) {
						receiveCurrencyType = CurrencyUtil.getCurrencyWithCountry(GlobalFastActivity.this, flag);
					} else {
						receiveCurrencyType = currencyArr[id];
					}
					tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
					img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
					getRate();
				}
			}
			break;
		case 1043:
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			// A positive result places the order with the current form values.
			if (resultCode == RESULT_OK) {
				setOrder();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	/**
	 * Order details from the last successful 1024 reply; null until then, and read by next and the
	 * add-account routes.
	 */
	Bundle mConfirmBundle;
	private void setOrder() {
		// Amounts and fee pass through Util.getLongWithString before being sent; the reply is
		// handled under 1024.
		LoadingDialog.showDialog(this);
		tradeId = getTradeId();
		HttpConnect.getGlobalFast(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), countryCode, 
				sendCurrencyType, receiveCurrencyType, Util.getLongWithString(et_send_amount.getText().toString().trim()) + "", 
				tradeId, rate, Util.getLongWithString(et_receive_amount.getText().toString().trim()) + "", Util.getLongWithString(fee) + "", 
				et_postscript.getText().toString().trim(), feeExchangeRate, this, 1024);
	}

	/**
	 * 获取常用渠道列表
	 */
	public void getList() {
		// Asks for the saved payee accounts for this country and receive currency; the reply is
		// handled under 1036.
		HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), "5", countryCode,
				receiveCurrencyType, UserInfo.getInfo().getAccountNum(), this, 1036);
	}
	
	/**
	 * 查询增加账号需要的字段
	 */
	public void getAddParameter() {
		// Asks which fields a new payee account needs for this country and currency; the 1032 case
		// opens the add-account screen with them.
		LoadingDialog.showDialog(this);
		HttpConnect.getAddParameter(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, receiveCurrencyType, this, 1032);
	}
}
