/*
 * Collects a currency and a receiving country, then asks the server for the user's
 * receiving-account details and opens the matching detail or application screen. onCreate binds
 * the views and calls setAllowSwift. For the "Wallet" card type that sets a fixed EUR currency
 * list; otherwise it starts a currency-list request. Country picks come back through
 * onActivityResult or onDialog, and currency picks through onDialog. Both set the selection fields
 * that checkSure reads. The next button then sends getReceiptInfo, and onPostGet routes on the
 * reply's isSepa value. Clicked views are disabled on tap and re-enabled only when their pick or
 * request completes.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.TransferCountryList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 
 *  收款信息
 */
public class ReceiptSelectActivity extends BaseDealActivity implements
		OnDialogListener, OnHttpConnectListener {
	/**
	 * Each view below is bound once in onCreate; the click handlers and callbacks reach them only
	 * after that.
	 */
	LinearLayout layout_country; 
	LinearLayout layout_allow_swift; 
	TextView tv_notice; 
	TextView tv_currency_error; 
	TextView tv_country_error; 
	TextView tv_country_code; 
	TextView tv_country_hint; 
	TextView tv_currency; 
	TextView tv_currency_hint; 
	
	Button btn_next; 
	/**
	 * Currencies offered in the picker; a picked index from CurrencyWindow is looked up here. It
	 * is filled by setAllowSwift for "Wallet", by the 1026 reply, or by the EUR fallback in
	 * onClick.
	 */
	List<String> saleCurrencyList; 
	
	/**
	 * Code of the chosen country, sent to the server and compared with "GB"/"US" when building the
	 * detail extras; it goes back to "" when a currency change clears the country.
	 */
	String countryCode; 
	/**
	 * Currency code picked from saleCurrencyList, sent with the receipt request and forwarded to
	 * the detail screens.
	 */
	String currencyType; 
	
	/**
	 * Set when a country or a currency has been picked; checkSure requires both. countryFlag is
	 * cleared again when a non-EUR currency rejects the current country.
	 */
	boolean countryFlag; 
	boolean currencyFlag; 
	
	public ReceiptSelectActivity() {
		// Starting from "" rather than null lets the currency handler's isEmpty test see "no
		// country yet" without a null case.
		countryCode = ""; 
		currencyType = ""; 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipt_select);
		setTitle(R.string.receipt_str_receipt_info);
		showActionLeft();
		layout_country = (LinearLayout) findViewById(R.id.layout_activity_receipt_select_country);
		layout_allow_swift = (LinearLayout) findViewById(R.id.layout_activity_receipt_select_allow_swift_notice);
		tv_notice = (TextView) findViewById(R.id.tv_activity_receipt_select_notice);
		tv_currency_error = (TextView) findViewById(R.id.tv_activity_receipt_select_currency_error);
		tv_country_error = (TextView) findViewById(R.id.tv_activity_receipt_select_country_error);
		tv_country_code = (TextView) findViewById(R.id.tv_activity_receipt_select_country);
		tv_country_code.setOnClickListener(this);
		tv_country_hint = (TextView) findViewById(R.id.tv_activity_receipt_select_country_hint);
		new EditTextShowUtil(
				tv_country_hint, tv_country_code);
		tv_currency = (TextView) findViewById(R.id.tv_activity_receipt_select_currency);
		tv_currency.setOnClickListener(this);
		tv_currency_hint = (TextView) findViewById(R.id.tv_activity_receipt_select_currency_hint);
		new EditTextShowUtil(
				tv_currency_hint, tv_currency);
		btn_next = (Button) findViewById(R.id.btn_activity_receipt_select_next);
		btn_next.setOnClickListener(this);
		
		// Must run after all views are bound, because the Wallet path writes into
		// layout_allow_swift and tv_notice.
		setAllowSwift();
	}
	
	private void setAllowSwift()
	{
		// Card type "Wallet" shows the notice and offers only "EUR", with no network call. Any
		// other type hides the notice and loads the list from the server.
		if("Wallet".equals(UserInfo.getInfo().getCardType()))//Wallet
		{
			layout_allow_swift.setVisibility(View.VISIBLE); 
			tv_notice.setText(R.string.receipt_select_str_wallet_notice);
			saleCurrencyList = new ArrayList<String>(); 
			saleCurrencyList.add("EUR");
		}
		else
		{
			layout_allow_swift.setVisibility(View.GONE); 
			// Until the 1026 reply arrives, saleCurrencyList stays null, so a currency tap in that
			// window falls back to the single EUR entry.
			showCurrency(); 
		}
		
	}
	
	private void showCurrency()
	{
		LoadingDialog.showDialog(ReceiptSelectActivity.this);
		// Request code 1026 tags this call; its reply is handled by the 1026 case in onPostGet,
		// which replaces saleCurrencyList.
		HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(), "", "1", ReceiptSelectActivity.this, 1026); 
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled at once so a second tap can't launch a duplicate picker or
		// request. Each branch has its own re-enable point: onActivityResult/onDialog 1067 for the
		// country, onDialog 1047 for the currency, and the 1024 reply or a failed checkSure for
		// the button.
		v.setClickable(false); 
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.tv_activity_receipt_select_country:
			// Wallet cards, or an allowSwift value of "0", get the SEPA country search; everyone
			// else gets the wider transfer list. Both use request code 1067, so one result handler
			// serves both.
			if("Wallet".equals(UserInfo.getInfo().getCardType()) || "0".equals(UserInfo.getInfo().getAllowSwift()))
			{
				startActivityForResult(new Intent().setClass(this, SearchSepaCountryListActivity.class), 1067); 
			}
			else
			{
				startActivityForResult(new Intent().setClass(this, SearchTransferCountryListActivity.class), 1067); 
			}
			
			break;
		case R.id.tv_activity_receipt_select_currency:
			// When no list is loaded (request pending or failed), a one-item list holding the EUR
			// string resource keeps the picker usable.
			if(null == saleCurrencyList || saleCurrencyList.isEmpty())
			{
				saleCurrencyList = new ArrayList<String>(); 
				saleCurrencyList.add(this.getResources().getString(R.string.currency_str_eur)); 
			}
			// The 1 passed here comes back as DIALOG_FLAG 1 in onDialog case 1068, which is how
			// that case recognises a pick from this window.
			new CurrencyWindow(this, 1, saleCurrencyList, this).setPopupWindow(tv_currency); 
			break;
		case R.id.btn_activity_receipt_select_next:
			if(checkSure())
			{
				// The button stays disabled until the 1024 reply re-enables it in onPostGet.
				getReceiptInfo(); 
			}
			else
			{
				v.setClickable(true); 
				v.setEnabled(true);
			}
			break; 
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1067:
			// The country view is re-enabled even when the user cancels, because onClick disabled
			// it before starting the search.
			tv_country_code.setEnabled(true);
			tv_country_code.setClickable(true);
			// Only an OK result with non-empty extras counts as a pick; a cancel leaves the
			// previous country and its flag untouched.
			if(Activity.RESULT_OK == resultCode && null != data && null != data.getExtras() && data.getExtras().size() > 0)
			{
				countryFlag = true; 
				countryCode = data.getExtras().getString("DATA_CODE", ""); 
				tv_country_code.setText(data.getExtras().getString("DATA_NAME", "")); 
				Drawable img_flag = null; 
				try {
					// getInt returns 0 when DATA_PATH is absent, and getDrawable(0) throws
					// Resources.NotFoundException. The catch leaves img_flag null, so the country
					// shows without a flag instead of crashing.
					img_flag = getResources().getDrawable(data.getExtras().getInt("DATA_PATH")); 
				} catch (Exception e) { 
				}
				TextHintShowUtil.textSetFlag(tv_country_code, img_flag); 
				tv_country_error.setVisibility(View.INVISIBLE); 
				TextHintShowUtil.TextHintShowUtil(ReceiptSelectActivity.this, tv_country_hint, true);
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onDialog(Message msg) {
		Drawable img_flag; 
		switch (msg.what) {
		// DIALOG_FLAG 1026 matches the NoticeDialog shown for respCode "99" and goes to login.
		// 1111 matches the one for "98" and also clears the session via LoginOutUtil before going
		// to BeginActivity. Both close the other tracked activities.
		case 1046:
			if(1026 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				startActivity(new Intent().setClass(this, LoginActivity.class)); 
				ActivityManager.getInstance().closeList(); 
				finish();
			}
			else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				startActivity(new Intent().setClass(this, BeginActivity.class)); 
				LoginOutUtil.clean(); 
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			// Re-enables the currency view that onClick disabled when the window opened.
			tv_currency.setEnabled(true);
			tv_currency.setClickable(true);
			break;
		case 1067:
			tv_country_code.setEnabled(true);
			tv_country_code.setClickable(true);
			// This applies the same country update as onActivityResult, but reads the values from
			// the message bundle instead of result extras.
			if(null != msg.getData() && !msg.getData().isEmpty())
			{
				countryFlag = true; 
				countryCode = msg.getData().getString("DATA_CODE", ""); 
				tv_country_code.setText(msg.getData().getString("DATA_NAME", "")); 
				img_flag = null; 
				try {
					img_flag = getResources().getDrawable(msg.getData().getInt("DATA_PATH")); 
				} catch (Exception e) { 
				}
				TextHintShowUtil.textSetFlag(tv_country_code, img_flag); 
				tv_country_error.setVisibility(View.INVISIBLE); 
				TextHintShowUtil.TextHintShowUtil(ReceiptSelectActivity.this, tv_country_hint, true);
			}
			break;
		case 1068:
			if(null != msg.getData() && !msg.getData().isEmpty() && 1 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				// DATA_NUMBER is an index into saleCurrencyList, defaulting to 0. The list must be
				// the one shown in the window, so replacing it while the window is open would
				// change what the index means.
				currencyType = saleCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0)); 
				currencyFlag = true; 
				tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType)); 
				tv_currency_error.setVisibility(View.INVISIBLE); 
				TextHintShowUtil.TextHintShowUtil(ReceiptSelectActivity.this, tv_currency_hint, true);
				TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this, currencyType)); 
				
				// Any currency other than EUR is only allowed with a country that
				// TransferCountryList.isCCCountry accepts. For example, choosing USD after a
				// country that list rejects clears the country and its flag, so checkSure then
				// asks for a country again.
				if(!"EUR".equals(currencyType) && null != countryCode &&  !StringUtil.isEmpty(countryCode) && !TransferCountryList.getList(this).isCCCountry(countryCode))
				{
					countryCode = ""; 
					tv_country_code.setText(""); 
					TextHintShowUtil.textSetFlag(tv_country_code, null); 
					countryFlag = false; 
					TextHintShowUtil.TextHintShowUtil(ReceiptSelectActivity.this, tv_country_hint, false);
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 确定
	 */
	private boolean checkSure()
	{
		// Currency is checked before country, so at most one error text shows per tap; with
		// neither chosen, only the currency error appears.
		if(!currencyFlag)
		{
			tv_currency_error.setVisibility(View.VISIBLE); 
			tv_currency_error.setText(R.string.error_str_exchange_currency_type_no); 
			return false; 
		}
		if(!countryFlag)
		{
			tv_country_error.setVisibility(View.VISIBLE); 
			tv_country_error.setText(R.string.error_str_receipt_bank_country); 
			return false; 
		}
		return true; 
	}
	
	/**
	 * 获取收款信息
	 */
	private void getReceiptInfo()
	{
		LoadingDialog.showDialog(this);
		// Request code 1024 tags this call; onPostGet case 1024 handles the reply and re-enables
		// btn_next.
		HttpConnect.getReceiptInfo(UserInfo.getInfo().getMobileWithCountryCode(), countryCode, currencyType, UserInfo.getInfo().getAccountNum(), ReceiptSelectActivity.this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		Map<String, Object> result_map; 
		switch (msg.what) {
		case 1024:
			// The button is re-enabled before any result branch, so every outcome, including
			// failures, allows another try.
			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			LoadingDialog.closeDialog();
			if(null != msg.getData())
			{
				// http_flag 200 means a body arrived and is parsed. 405 and 404 are connection
				// failures handled below; any other value closes the loader and shows nothing.
				if(200 == msg.getData().getInt("http_flag"))
				{
					result_map = HttpConnectResult.getResultMap(msg.getData().getString("http_message")); 
					if(null == result_map)
					{//解析失败
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					}
					else
					{
						// On success, isSepa picks the screen. "0" leads to the wait or
						// application screen, "3" to wallet details, "1" to EUR details and "2" to
						// global details. A missing or other value starts nothing.
						if("00".equals(result_map.get("respCode")))//请求成功
						{
							if(null != result_map.get("isSepa"))
							{
								if("0".equals((String) result_map.get("isSepa")))
								{
									// An applyStatus of "1" opens the wait screen with the
									// server's msg, or a default notice when msg is empty. Any
									// other status opens the application form with the chosen
									// currency and country.
									if("1".equals((String) result_map.get("applyStatus")))//申请中
									{
										startActivity(new Intent().setClass(this, ReceiptApplyWaitActivity.class)
												.putExtra("DATA_CURRENCY", currencyType)
												.putExtra("DATA_TYPE", "2")
												.putExtra("DATA_notice", StringUtil.isEmpty((String) result_map.get("msg")) ? this.getResources().getString(R.string.receipt_str_application_notice_wait) : (String) result_map.get("msg"))); 
									}
									else
									{
										startActivity(new Intent().setClass(this, ReceiptApplicationActivity.class)
												.putExtra("DATA_CURRENCY", currencyType)//币种
												.putExtra("DATA_COUNTRY", countryCode)); 
									}
								}
								else if("3".equals((String) result_map.get("isSepa")))//3.sepa-wallet
								{
									// Every string extra here follows one rule: a missing or empty
									// server field is passed as "". That way the detail screen
									// always receives a non-null string.
									startActivity(new Intent().setClass(this, ReceiptDetailWalletActivity.class)
											.putExtra("DATA_NAME", (null == result_map.get("accountName") || StringUtil.isEmpty((String) result_map.get("accountName"))) ? "" : (String) result_map.get("accountName"))//账户名称
											.putExtra("window_broad_cast", (null == result_map.get("swiftLabel") || StringUtil.isEmpty((String) result_map.get("swiftLabel"))) ? "" : (String) result_map.get("swiftLabel"))
											.putExtra("DATA_NUMBER", (null == result_map.get("accountNum") || StringUtil.isEmpty((String) result_map.get("accountNum"))) ? "" : (String) result_map.get("accountNum"))//账号
											.putExtra("DATA_PATH", (null == result_map.get("bankName") || StringUtil.isEmpty((String) result_map.get("bankName"))) ? "" : (String) result_map.get("bankName"))//银行名称
											.putExtra("DATA_REMARK", (null == result_map.get("tips") || StringUtil.isEmpty((String) result_map.get("tips"))) ? "" : (String) result_map.get("tips")));//备注提醒
								}
								else if("1".equals((String) result_map.get("isSepa")))//1.SEPA
								{
									startActivity(new Intent().setClass(this, ReceiptDetailEURActivity.class)
											.putExtra("window_broad_cast", (null == result_map.get("swiftLabel") || StringUtil.isEmpty((String) result_map.get("swiftLabel"))) ? "" : (String) result_map.get("swiftLabel"))
											.putExtra("DATA_NAME", (null == result_map.get("accountName") || StringUtil.isEmpty((String) result_map.get("accountName"))) ? "" : (String) result_map.get("accountName"))//账户名称
											.putExtra("DATA_NUMBER", (null == result_map.get("accountNum") || StringUtil.isEmpty((String) result_map.get("accountNum"))) ? "" : (String) result_map.get("accountNum"))//账号
											.putExtra("DATA_PATH", (null == result_map.get("bankName") || StringUtil.isEmpty((String) result_map.get("bankName"))) ? "" : (String) result_map.get("bankName"))//银行名称
											.putExtra("DATA_CODE", (null == result_map.get("swiftCode") || StringUtil.isEmpty((String) result_map.get("swiftCode"))) ? "" : (String) result_map.get("swiftCode"))//SWIFT码
											.putExtra("DATA_ADDRESS", (null == result_map.get("bankAddress") || StringUtil.isEmpty((String) result_map.get("bankAddress"))) ? "" : (String) result_map.get("bankAddress"))//银行地址
											.putExtra("DATA_notice", (null == result_map.get("remark")) ? null : (ArrayList<String>) result_map.get("remark"))//提示列表
											.putExtra("DATA_REMARK", (null == result_map.get("tips") || StringUtil.isEmpty((String) result_map.get("tips"))) ? "" : (String) result_map.get("tips")));//备注提醒
								}
								else if("2".equals((String) result_map.get("isSepa")))//2.有CC
								{
									
									startActivity(new Intent().setClass(this, ReceiptDetailGlobalActivity.class)
											.putExtra("window_broad_cast", (null == result_map.get("swiftLabel") || StringUtil.isEmpty((String) result_map.get("swiftLabel"))) ? "" : (String) result_map.get("swiftLabel"))
											.putExtra("DATA_BANK_NAME", (null == result_map.get("transBank")) ? "" : (String) result_map.get("transBank"))//收款中间银行
											.putExtra("DATA_SWIFT", (null == result_map.get("transBankSwift")) ? "" : (String) result_map.get("transBankSwift"))//中间银行SWIFT码
											.putExtra("DATA_ADDRESS_1", (null == result_map.get("transBankAddress")) ? "" : (String) result_map.get("transBankAddress"))//中间银行地址
											.putExtra("DATA_CURRENCY", currencyType)//币種
											.putExtra("DATA_NAME", (null == result_map.get("accountName") || StringUtil.isEmpty((String) result_map.get("accountName"))) ? "" : (String) result_map.get("accountName"))//账户名称
											.putExtra("DATA_NUMBER", (null == result_map.get("accountNum") || StringUtil.isEmpty((String) result_map.get("accountNum"))) ? "" : (String) result_map.get("accountNum"))//账号
											.putExtra("DATA_PATH", (null == result_map.get("bankName") || StringUtil.isEmpty((String) result_map.get("bankName"))) ? "" : (String) result_map.get("bankName"))//银行名称
											.putExtra("DATA_CODE", (null == result_map.get("swiftCode") || StringUtil.isEmpty((String) result_map.get("swiftCode"))) ? "" : (String) result_map.get("swiftCode"))//SWIFT码
											.putExtra("DATA_BANK_COUNTRY", (null == result_map.get("bankCountryCode") || StringUtil.isEmpty((String) result_map.get("bankCountryCode"))) ? "" : (String) result_map.get("bankCountryCode"))//银行国家
											.putExtra("DATA_data", (null == result_map.get("referenceCode") || StringUtil.isEmpty((String) result_map.get("referenceCode"))) ? "" : (String) result_map.get("referenceCode"))//参考编码
											.putExtra("DATA_ADDRESS", (null == result_map.get("bankAddress") || StringUtil.isEmpty((String) result_map.get("bankAddress"))) ? "" : (String) result_map.get("bankAddress"))//银行地址
											.putExtra("DATA_notice", (null == result_map.get("remark")) ? null : (ArrayList<String>) result_map.get("remark"))//提示列表
											.putExtra("DATA_TYPE", (null == result_map.get("accType") || StringUtil.isEmpty((String) result_map.get("accType"))) ? "" : (String) result_map.get("accType"))//账号类型
											.putExtra("DATA_STATUS", (null == result_map.get("accStatus") || StringUtil.isEmpty((String) result_map.get("accStatus"))) ? "" : (String) result_map.get("accStatus"))//账户状态
											.putExtra("DATA_REMARK", (null == result_map.get("tips") || StringUtil.isEmpty((String) result_map.get("tips"))) ? ("1".equals(UserInfo.getInfo().getAccountLevel()) ? Util.base64Encode(getResources().getString(R.string.receipt_detail_global_junior_notice)) : Util.base64Encode(getResources().getString(R.string.receipt_detail_global_normal_notice))) : (String) result_map.get("tips"))//备注提醒
											.putExtra("UKShow", "GBP".equals(currencyType) && "GB".equals(countryCode) ? "1" : "")
											.putExtra("UKDIALOG_FLAG", (null == result_map.get("ukAccType") || StringUtil.isEmpty((String) result_map.get("ukAccType"))) ? "" : (String) result_map.get("ukAccType"))//UK账号类型
											.putExtra("UKwindow_broad_cast", (null == result_map.get("ukSwiftLabel") || StringUtil.isEmpty((String) result_map.get("ukSwiftLabel"))) ? "" : (String) result_map.get("ukSwiftLabel"))
											.putExtra("UKDATA_NAME", (null == result_map.get("ukAccountName") || StringUtil.isEmpty((String) result_map.get("ukAccountName"))) ? "" : (String) result_map.get("ukAccountName"))//账户名称
											.putExtra("UKDATA_NUMBER", (null == result_map.get("ukAccountNum") || StringUtil.isEmpty((String) result_map.get("ukAccountNum"))) ? "" : (String) result_map.get("ukAccountNum"))//账号
											.putExtra("UKDATA_PATH", (null == result_map.get("ukBankName") || StringUtil.isEmpty((String) result_map.get("ukBankName"))) ? "" : (String) result_map.get("ukBankName"))//银行名称
											.putExtra("UKDATA_CODE", (null == result_map.get("ukSwiftCode") || StringUtil.isEmpty((String) result_map.get("ukSwiftCode"))) ? "" : (String) result_map.get("ukSwiftCode"))//SWIFT码
											.putExtra("UKDATA_data", (null == result_map.get("ukSortCode") || StringUtil.isEmpty((String) result_map.get("ukSortCode"))) ? "" : (String) result_map.get("ukSortCode"))//SortCode
											.putExtra("UKDATA_ADDRESS", (null == result_map.get("ukBankAddress") || StringUtil.isEmpty((String) result_map.get("ukBankAddress"))) ? "" : (String) result_map.get("ukBankAddress"))//银行地址
											.putExtra("UKDATA_STATUS", (null == result_map.get("ukAccStatus") || StringUtil.isEmpty((String) result_map.get("ukAccStatus"))) ? "" : (String) result_map.get("ukAccStatus"))//账户状态
											.putExtra("USShow", !"USD".equals(currencyType) || !"US".equals(countryCode) ? "" : "1" )
											.putExtra("USwindow_broad_cast", (null == result_map.get("usSwiftLabel") || StringUtil.isEmpty((String) result_map.get("usSwiftLabel"))) ? "" : (String) result_map.get("usSwiftLabel"))
											.putExtra("USDIALOG_FLAG", (null == result_map.get("hasUsAcc") || StringUtil.isEmpty((String) result_map.get("hasUsAcc"))) ? "" : (String) result_map.get("hasUsAcc"))//是否有美金账号
											.putExtra("USDATA_NAME", (null == result_map.get("usAccountName") || StringUtil.isEmpty((String) result_map.get("usAccountName"))) ? "" : (String) result_map.get("usAccountName"))//账户名称
											.putExtra("USDATA_NUMBER", (null == result_map.get("usAccountNum") || StringUtil.isEmpty((String) result_map.get("usAccountNum"))) ? "" : (String) result_map.get("usAccountNum"))//账号
											.putExtra("USDATA_PATH", (null == result_map.get("usBankName") || StringUtil.isEmpty((String) result_map.get("usBankName"))) ? "" : (String) result_map.get("usBankName"))//银行名称
											.putExtra("USDATA_CODE", (null == result_map.get("usaAch") || StringUtil.isEmpty((String) result_map.get("usaAch"))) ? "" : (String) result_map.get("usaAch"))//ACH
											.putExtra("USDATA_data", (null == result_map.get("usaWire") || StringUtil.isEmpty((String) result_map.get("usaWire"))) ? "" : (String) result_map.get("usaWire"))//Wire
											.putExtra("USDATA_ADDRESS", (null == result_map.get("usBankAddress") || StringUtil.isEmpty((String) result_map.get("usBankAddress"))) ? "" : (String) result_map.get("usBankAddress"))//银行地址
											.putExtra("USDATA_STATUS", (null == result_map.get("usAccStatus") || StringUtil.isEmpty((String) result_map.get("usAccStatus"))) ? "" : (String) result_map.get("usAccStatus")));
								}
							}
						}
						else
						{
							if("98".equals(result_map.get("respCode")))//登录失效
							{
								// The application-wide flag is set before the dialog shows. If
								// several screens get a "98" or "99" reply together, only the
								// first shows a login prompt.
								if(!MyApplication.isIsLoginOtherShow())
								{
									MyApplication.setIsLoginOtherShow(true); 
									// Flag 1111 returns in onDialog case 1046 and leads to
									// clearing the session; 1026 below leads to the login screen.
									new NoticeDialog(ReceiptSelectActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again); 
								}
							}
							else if("99".equals(result_map.get("respCode")))//其他终端登录
							{
								if(!MyApplication.isIsLoginOtherShow())
								{
									MyApplication.setIsLoginOtherShow(true); 
									new NoticeDialog(ReceiptSelectActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other); 
								}
							}
							else//请求失败
							{
								// Any other respCode shows the server's msg, or the generic
								// connection error when msg is empty.
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result_map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result_map.get("msg"));
							}
						}
					}
				}
				else if(405 == msg.getData().getInt("http_flag"))
				{//http连接失败
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if(404 == msg.getData().getInt("http_flag"))
				{//http连接失败
					String error_message = msg.getData().getString("http_message"); 
					// A 404 whose message contains "Failed to connect" or "Time_out" gets the
					// network-error text. Any other message, even an empty one, is shown raw.
					if(!StringUtil.isEmpty(error_message) && (error_message.contains("Failed to connect") || error_message.contains("Time_out")))
					{
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}
					else
					{
						new NoticeDialog(this).showDialog(error_message);
					}
				}
			}
			break;
		case 1026:
			// Unlike case 1024, this reply re-enables no view, because showCurrency is called from
			// setAllowSwift rather than from a click.
			LoadingDialog.closeDialog(); 
			if(null != msg.getData())
			{
				if(200 == msg.getData().getInt("http_flag"))
				{
					result_map = HttpConnectResult.getResultMap(msg.getData().getString("http_message")); 
					if(null == result_map)
					{//解析失败
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					}
					else
					{//解析成功
						if("00".equals(result_map.get("respCode")))//请求成功
						{
							if(null != result_map.get("currencyArray") && !StringUtil.isEmpty((String) result_map.get("currencyArray")))
							{
								// A comma-separated string such as "EUR,USD,GBP" becomes three
								// entries in order. Arrays.asList gives a fixed-size list, which
								// is fine here since the list is only read afterwards.
								String[] exchange_currency = ((String) result_map.get("currencyArray")).split(","); 
								if(null != exchange_currency && exchange_currency.length > 0)
								{
									saleCurrencyList = Arrays.asList(exchange_currency);
								}
							}
						}
						else
						{
							// Session errors from the list request use the same guarded dialogs
							// and flags as the receipt request, so both lead to the same onDialog
							// handling.
							if("98".equals(result_map.get("respCode")))//登录失效
							{
								if(!MyApplication.isIsLoginOtherShow())
								{
									MyApplication.setIsLoginOtherShow(true); 
									new NoticeDialog(ReceiptSelectActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again); 
								}
							}
							else if("99".equals(result_map.get("respCode")))//其他终端登录
							{
								if(!MyApplication.isIsLoginOtherShow())
								{
									MyApplication.setIsLoginOtherShow(true); 
									new NoticeDialog(ReceiptSelectActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other); 
								}
							}
							else//请求失败
							{
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result_map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result_map.get("msg"));
							}
						}
					}
				}
				else if(405 == msg.getData().getInt("http_flag"))
				{//http连接失败
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if(404 == msg.getData().getInt("http_flag"))
				{//http连接失败
					String error_message = msg.getData().getString("http_message"); 
					if(!StringUtil.isEmpty(error_message) && (error_message.contains("Failed to connect") || error_message.contains("Time_out")))
					{
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}
					else
					{
						new NoticeDialog(this).showDialog(error_message);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
