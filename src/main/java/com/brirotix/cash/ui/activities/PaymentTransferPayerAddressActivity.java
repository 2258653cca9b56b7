/*
 * Collects the payer's address for an international transfer and sends it with the transfer data
 * for a server-side check before the confirm screen opens. The country and city come from picker
 * screens returned through onActivityResult, while the zip and street address are typed and
 * checked live by text watchers. Each check result goes into a boolean flag, and isCanNext reads
 * those flags when Next is pressed. A passing check calls checkSwift, whose async reply arrives in
 * onPostGet and either opens PaymentTransferConfirmActivity or shows a notice whose button is
 * handled in onDialog.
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
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

import org.json.JSONObject;

/// 转账 汇款人地址
public class PaymentTransferPayerAddressActivity extends BaseDealActivity
									implements OnHttpConnectListener, OnDialogListener {
	/// 界面相关
	TextView tv_country,tv_country_hint,tv_country_error;
	TextView tv_city,tv_city_hint,tv_city_error;
	EditText et_address,et_zip;
	TextView tv_address_detail_hint,tv_zip_hint;
	TextView tv_address_error,tv_zip_error;
	Button btn_next;
	
	/// 数据相关
	// 国家代码
	String countryCode = "";
	// 城市代码
	String cityCode = "";
	// 国家是否选择
	boolean countryFlag;
	// 城市是否选择
	boolean cityFlag;
	// 地址是否有效
	boolean addressFlag;
	// 邮编是否有效
	boolean zipFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_payment_transfer_payer_address);
		setTitle(R.string.payment_transfer_str_payer_address_title);
		showActionLeft();

		btn_next = (Button) findViewById(R.id.btn_activity_change_address_next);
		btn_next.setOnClickListener(this);
		tv_city_error = (TextView) findViewById(R.id.tv_activity_change_address_city_error);
		tv_address_error = (TextView) findViewById(R.id.tv_activity_change_address_detail_error);
		tv_country_error = (TextView) findViewById(R.id.tv_activity_change_address_country_error);
		
		tv_country = (TextView) findViewById(R.id.tv_activity_change_address_country);
		tv_country_hint = (TextView) findViewById(R.id.tv_activity_change_address_country_hint);
		new EditTextShowUtil(tv_country_hint, tv_country);
		tv_city = (TextView) findViewById(R.id.tv_activity_change_address_city);
		tv_city_hint = (TextView) findViewById(R.id.tv_activity_change_address_city_hint);
		new EditTextShowUtil(tv_city_hint, tv_city);
		et_address = (EditText) findViewById(R.id.et_activity_change_address_detail);

		tv_address_detail_hint = (TextView) findViewById(R.id.tv_activity_change_address_detail_hint);
		new EditTextShowUtil(tv_address_detail_hint, et_address);
		et_zip = (EditText) findViewById(R.id.et_activity_change_address_zip);
		tv_zip_hint = (TextView) findViewById(R.id.tv_activity_change_address_zip_hint);
		tv_zip_error = (TextView) findViewById(R.id.tv_activity_change_address_zip_error);
		new EditTextShowUtil(tv_zip_hint, et_zip);
		
		tv_country.setOnClickListener(this);
		tv_city.setOnClickListener(this);
		
		addTextWatcher();
	}
	
	// 请输入正确的详细地址
	// 请输入正确的邮编地址
	private void addTextWatcher() {
		// Zip rule: an empty zip is valid unless the country is "US"; one trimmed character is
		// invalid; two or more are valid, so "A" fails and "AB" passes.
		et_zip.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				if (s.length() > 0){
					for (int i=0; i<s.length(); i++){
						char a = s.charAt(i);
						// Characters in the range 0x4E00 to 0x9FFF are removed from the zip as it
						// is typed.
						if (a >= 0x4E00 && a <= 0x9FFF ){
							s.delete(i, i+1);
						}
					}
				}
				
				// Unlike the branches below, this one leaves the hint and error views untouched
				// and only updates the flag.
				if (StringUtil.isEmpty(s.toString().trim())){
					if ("US".equals(countryCode)){
						zipFlag = false;
					} else {
						zipFlag = true;
					}
				} else if (s.toString().trim().length() > 1) {
					zipFlag = true;
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
							tv_zip_hint, true);
					tv_zip_error.setVisibility(View.INVISIBLE);
				} else {
					zipFlag = false;
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
							tv_zip_hint, false);
					
				}
			}
		});
		
		et_address.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				if (s.length() > 0){
					for (int i=0; i<s.length(); i++){
						char a = s.charAt(i);
						if (a >= 0x4E00 && a <= 0x9FFF ){
							s.delete(i, i+1);
						}
					}
				}
				
				// Address rule: the trimmed text must be longer than five characters, so "12345"
				// fails and "12 Main" passes.
				if (StringUtil.isEmpty(s.toString().trim())){
					addressFlag = false;
				} else if (s.toString().trim().length() > 5) {
					addressFlag = true;
					tv_address_error.setVisibility(View.INVISIBLE);
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
							tv_address_detail_hint, true);
				} else {
					addressFlag = false;
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
							tv_address_detail_hint, false);
					
				}
			}
		});
	}
	

	// 检测是否可以下一步
	private boolean isCanNext(){
		// Checks run in a fixed order (country, city, zip, address) and stop at the first failure,
		// so only one error is shown per press and the error views of later fields keep their
		// previous state.
		if (!countryFlag){
			tv_country_error.setText(R.string.error_str_country_code);
			tv_country_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_country_error.setVisibility(View.INVISIBLE);
		}
		if (!cityFlag){
			tv_city_error.setText(R.string.error_str_city_error);
			tv_city_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_city_error.setVisibility(View.INVISIBLE);
		}
		if (!zipFlag){
			tv_zip_error.setText(R.string.error_str_world_transfer_zip);
			tv_zip_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_zip_error.setVisibility(View.INVISIBLE);
		}
		if (!addressFlag) {
			tv_address_error.setText(R.string.error_str_business_europe_detail_error);
			tv_address_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_address_error.setVisibility(View.INVISIBLE);
		}
		
		return true;
	}
	
	
	@Override
	public void onClick(View v) {
		
		// The tapped view is disabled at once so repeated taps cannot start a second picker or
		// request. Each path re-enables it later: a refused city tap or failed validation does it
		// here, a picker does it in onActivityResult, and the Next button does it in onPostGet.
		v.setClickable(false);
		v.setEnabled(false);
		
		switch (v.getId()) {
		case R.id.tv_activity_change_address_country:
			// 1067 is the request code that onActivityResult matches to apply the chosen country.
			startActivityForResult(new Intent().setClass(PaymentTransferPayerAddressActivity.this,
					SearchTransferCountryListActivity.class), 1067);
			break;
		case R.id.tv_activity_change_address_city:
			// A city list can only be fetched for a chosen country, so the city error is shown and
			// the view is re-enabled right away.
			if (StringUtil.isEmpty(countryCode)){
				tv_city_error.setText(R.string.resident_address_str_city_error);
				tv_city_error.setVisibility(View.VISIBLE);
				v.setClickable(true);
				v.setEnabled(true);
			} else {
				tv_city_error.setVisibility(View.INVISIBLE);
				// The country code is passed as DATA_CODE, and 1063 is the matching request code
				// for the city result.
				startActivityForResult(new Intent().setClass(PaymentTransferPayerAddressActivity.this,
						SearchCityListActivity.class).putExtra("DATA_CODE", countryCode), 1063);
			}

			break;
		case R.id.btn_activity_change_address_next:

			if (isCanNext()) {
				checkSwift(countryCode,
						cityCode,
						et_zip.getText().toString().trim(),
						et_address.getText().toString().trim());
			} else {
				v.setClickable(true);
				v.setEnabled(true);
			}

			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * Sends the incoming transfer extras together with the payer's country, city (passed as
	 * province), zip and address, and shows a loading dialog until onPostGet receives the reply
	 * tagged 1024. Every extra is read from getIntent().getExtras(), so the caller must always
	 * start this screen with extras.
	 */
	private void checkSwift(String countryAdressCode, String province,
							String appZip, String appAddress){
		LoadingDialog.showDialog(PaymentTransferPayerAddressActivity.this);
		HttpConnect.swiftTransferCheck(UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_id", ""),
				getIntent().getExtras().getString("DATA_CURRENCY", ""),
				Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")) + "",
				getIntent().getExtras().getString("DATA_NAME", ""),
				getIntent().getExtras().getString("DATA_NUMBER", ""),
				getIntent().getExtras().getString("TransferbenType", ""),
				getIntent().getExtras().getString("TransferDATA_SWIFT", ""),
				getIntent().getExtras().getString("TransferDATA_COUNTRY", ""),
				getIntent().getExtras().getString("TransferDATA_PROVINCE", ""),
				getIntent().getExtras().getString("TransferDATA_CITY", ""),
				getIntent().getExtras().getString("TransferDATA_CITY_NAME", ""),
				getIntent().getExtras().getString("TransferDATA_ADDRESS", ""),
				getIntent().getExtras().getString("TransferDATA_CODE", ""),
				"",
				getIntent().getExtras().getString("TransferDATA_ZIP", ""),
				getIntent().getExtras().getString("TransferDATA_TYPE_1", ""),
				countryAdressCode, province,
				appZip, appAddress,
				getIntent().getExtras().getString("TransferDATA_DATE_2", ""),
				getIntent().getExtras().getString("TransferDATA_REMARK", ""),
				PaymentTransferPayerAddressActivity.this, 1024);
	}
	
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			// The Next button is re-enabled and the loader closed before the reply is examined, so
			// the user can retry whatever the outcome.
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			
			LoadingDialog.closeDialog();
			if (msg.getData() != null){

				// Only HTTP flags 200, 405 and 404 produce a message; for any other flag the
				// screen simply becomes usable again.
				if (200 == msg.getData().getInt("http_flag")){
					JSONObject jsonObj = HttpConnectResult.getJSONObject(msg.getData().getString("http_message"));
					if (jsonObj != null){
						LogUtil.log(jsonObj.toString());
					}
					Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map == null){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else {
						// On respCode "00" the confirm screen gets every extra this screen
						// received, plus the server's fee, amount, rate and bank details. The
						// server values replace the incoming DATA_NAME, DATA_NUMBER and DATA_CODE.
						if ("00".equals(map.get("respCode"))){

							Intent intent = new Intent();
							intent.setClass(PaymentTransferPayerAddressActivity.this,
									PaymentTransferConfirmActivity.class);
							intent.putExtras(getIntent().getExtras());
							intent.putExtra("DATA_FEE", map.get("fee") != null ? (String) map.get("fee") : "");
							intent.putExtra("DATA_TOTAL_AMOUNT", map.get("amount") != null ? (String) map.get("amount") : "");
							intent.putExtra("DATA_NAME", map.get("benAccountName") != null ? Util.decodeSpecialStr((String) map.get("enBenAccountName")): "");
							intent.putExtra("DATA_NUMBER", map.get("benAccountNum") != null ? (String) map.get("benAccountNum") : "");
							intent.putExtra("DATA_CODE",map.get("swiftCode") != null ? (String) map.get("swiftCode") : "");
							intent.putExtra("DATA_DATE", map.get("settlementDate") != null ? (String) map.get("settlementDate") : "");
							// needSMS and uniqueId fall back to the values this screen received
							// when the server omits them.
							intent.putExtra("DATA_ISSUE", map.get("needSMS") != null ?
									(Boolean) map.get("needSMS") : getIntent().getExtras().getBoolean("DATA_ISSUE", false));
							intent.putExtra("DATA_UNIQUEID", map.get("uniqueId") != null ?
									(String) map.get("uniqueId") : getIntent().getExtras().getString("DATA_UNIQUEID", ""));

							intent.putExtra("DATA_FEE_1", map.get("eurFee") != null ? (String) map.get("eurFee") : "");
							// 汇率
							intent.putExtra("DATA_RATE", map.get("rate") != null ? (String) map.get("rate") : "");
							intent.putExtra("DATA_BANK_NAME", map.get("enBankName") != null ?
									Util.decodeSpecialStr((String) map.get("enBankName")) : "");
							// Request code 1087 lets onActivityResult finish this screen when the
							// confirm step reports success.
							startActivityForResult(intent, 1087);
						} else if ("98".equals(map.get("respCode"))) {
							// The flag in MyApplication keeps a second session dialog from opening
							// while one is already showing. The 1111 tag comes back in onDialog as
							// DIALOG_FLAG 0x0457.
							if (!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								// The 1026 tag is checked in onDialog, which then sends the user
								// to LoginActivity.
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// The server's msg text is shown when present; otherwise the generic
							// connection error is shown.
							new NoticeDialog(this).showDialog(
									StringUtil.isEmpty((String) map.get("msg")) ? 
											(getResources().getString(R.string.http_connect_str_connect_error))
											: (String) map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {

					String strError = msg.getData().getString("http_message");
					// Connection failures and timeouts are recognised by substrings of the message
					// and get the network error text. Any other 404 message is shown as it is.
					if (!StringUtil.isEmpty(strError) && (strError.contains("Failed to connect") || strError.contains("Time_out"))){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						// 操作失败
						new NoticeDialog(this).showDialog(strError);
					}
				}
			}
			break;

		default:
			break;
		}
	}
	

	@Override
	public void onDialog(Message msg) {
		// DIALOG_FLAG carries the tag passed to the NoticeDialog constructor. 1026 comes from the
		// respCode "99" dialog and 0x0457 (1111) from the "98" dialog. 0x0400 equals 1024, but no
		// dialog in this class is created with that tag.
		if (msg.what == 1046){
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				// The activity stack is cleared so that back navigation cannot return to screens
				// of the old session.
				ActivityManager.getInstance().closeList();
				finish();
			} else if (0x0400 == msg.getData().getInt("DIALOG_FLAG", 0)){
				finish();
			} else if (0x0457 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// 重新登录
				startActivity(new Intent().setClass(this, BeginActivity.class));

				// Login data is cleared before the stack is closed, and the user starts again from
				// BeginActivity.
				LoginOutUtil.clean();

				ActivityManager.getInstance().closeList();

				finish();
			} 
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1067:
			// The country view is re-enabled for every result, including a cancelled picker,
			// because onClick disabled it.
			tv_country.setEnabled(true);
			tv_country.setClickable(true);
			
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()){
				String  newCode =  data.getExtras().getString("DATA_CODE", "");
				// Picking the same country again changes nothing. A new country clears the city,
				// because the city list depends on the country.
				if (!newCode.equals(countryCode)){
					countryCode = newCode;
					tv_city.setText("");
					cityCode = "";
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this, tv_city_hint, false);

					countryFlag = true;
					cityFlag = false;
					// An empty zip's validity depends on the country, so it is re-evaluated here.
					// For example, with an empty zip, switching from "US" to any other code turns
					// zipFlag from false to true.
					if (StringUtil.isEmpty(et_zip.getText().toString().trim())){
						zipFlag = !"US".equals(countryCode);
					}
					
					tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
					TextHintShowUtil.textSetFlag(tv_country,
							getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
							tv_country_hint, true);
					tv_country_error.setVisibility(View.INVISIBLE);
				}
			}
			
			break;
		case 1063:
			tv_city.setEnabled(true);
			tv_city.setClickable(true);
			
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()){
				cityCode = data.getExtras().getString("DATA_CODE", "");
				cityFlag = true;
				tv_city.setText(data.getExtras().getString("DATA_NAME", ""));
				
				TextHintShowUtil.TextHintShowUtil(PaymentTransferPayerAddressActivity.this,
						tv_city_hint, true);
				tv_city_error.setVisibility(View.INVISIBLE);
			}
			break;

		case 1087:
			// Result code 1 from the confirm screen is passed back to this screen's caller and
			// this screen closes. Any other result leaves the user here to edit the address.
			if (resultCode == 1){
				
				setResult(1);
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
}
