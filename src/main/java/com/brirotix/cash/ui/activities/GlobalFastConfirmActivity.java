/*
 * Shows a confirmation of a transfer built from the launching intent's extras, checks the amount
 * against the matching account balance, then routes the user through verification. When DATA_ISSUE
 * is set, it first requests an SMS code (request 1027), opens the code screen, and on that
 * screen's result opens the trade password screen. Otherwise it goes straight to the password
 * screen (request 1087). A successful password result forwards all extras to the complete screen
 * with type 0. The confirm button is disabled on tap and re-enabled on a failed balance check, on
 * the 1027 response and in onResume.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class GlobalFastConfirmActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
	
	TextView tv_number,tv_receive_amount,tv_receipt_name,tv_receipt_number;
	TextView tv_amount,tv_fee,tv_total,tv_date,tv_remark,tv_rate;
	LinearLayout layout_date;
	Button btn_sure;
	/**
	 * This is set from DATA_CURRENCY in initEdit, and isCanNext compares it with each account's
	 * currency.
	 */
	String currencyType = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_global_fast_confirm);
		setTitle(R.string.global_fast_str_confirm_title);
		showActionLeft();
		tv_remark = (TextView)findViewById(R.id.tv_activity_global_fast_confirm_remark);
		tv_number = (TextView)findViewById(R.id.tv_activity_payment_confirm_account);
		tv_receive_amount = (TextView)findViewById(R.id.tv_activity_payment_confirm_receive_amount);
		tv_receipt_name = (TextView)findViewById(R.id.tv_activity_payment_confirm_receipt_name);
		tv_receipt_number = (TextView)findViewById(R.id.tv_activity_payment_confirm_receipt_account);
		
		tv_amount = (TextView)findViewById(R.id.tv_activity_payment_confirm_amount);
		tv_fee = (TextView)findViewById(R.id.tv_activity_payment_confirm_fee);
		tv_total = (TextView)findViewById(R.id.tv_activity_payment_confirm_total);
		tv_date = (TextView)findViewById(R.id.tv_activity_payment_confirm_date);
		tv_rate = (TextView)findViewById(R.id.tv_activity_payment_confirm_rate);
		layout_date = (LinearLayout)findViewById(R.id.layout_activity_payment_confirm_date);
		
		btn_sure = (Button)findViewById(R.id.btn_activity_payment_confirm_sure);
		btn_sure.setOnClickListener(this);
		FingerprintUtil.getFingerprint();
		// initEdit calls getExtras() without a null check, so this screen expects to be started
		// with extras.
		initEdit();
		
	}
	
	/**
	 * Returns false only when an account with the same currency exists and the parsed
	 * DATA_TOTAL_AMOUNT is greater than that account's parsed balance; in that case it also shows
	 * the balance error. A null or empty account list, or no currency match, lets the flow
	 * continue. The loop stops at the first matching account.
	 */
	private boolean isCanNext(){
		if(UserInfo.getInfo().getAccountList() !=null && UserInfo.getInfo().getAccountList().size() > 0){
			for(Map map : UserInfo.getInfo().getAccountList()){
				if(currencyType.equals(map.get("currency"))){
					// The balance is concatenated with an empty string, so a null balance becomes
					// the text "null" rather than a null reference.
					if(Util.getLongWithString(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT","")) > Util.getLongWithString((String)map.get("balance")+"")){
						new NoticeDialog(this).showDialog(R.string.error_str_balance);
						return false;
					}
					return true;
				}
			}
		}
		return true;
	}
	
	@Override
	public void onClick(View v) {
		// The button is disabled first so that repeated taps cannot start a second request or
		// screen while one is pending.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		
		case R.id.btn_activity_payment_confirm_sure:
			if(isCanNext()){
				checkIsSend();
			}else {
				// The button is re-enabled here because no request or screen follows a failed
				// balance check.
				v.setClickable(true);
				v.setEnabled(true);
			}
			
			break;
			
		default:
			super.onClick(v);
			break;
		}
	}
	
	private void initEdit() {
		currencyType = getIntent().getExtras().getString("DATA_CURRENCY");
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")));
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_RATE",""))) {
			tv_rate.setText(getIntent().getExtras().getString("DATA_RATE",""));
		}
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_FEE_1",""))) {
			// When a second fee DATA_FEE_1 is present, it is shown in parentheses in EUR after the
			// fee in the transfer currency.
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_FEE"))
					+"("+CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", getIntent().getExtras().getString("DATA_FEE_1"))+")");
		}else {
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_FEE")));
		}
		// The total is DATA_TOTAL_AMOUNT plus DATA_FEE, added by Util.stringAdd and turned back
		// into text, while the amount line shows DATA_TOTAL_AMOUNT alone.
		tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, Util.doubleToStr(Util.stringAdd(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"),getIntent().getExtras().getString("DATA_FEE")))));
		tv_receipt_name.setText(getIntent().getExtras().getString("DATA_NAME"));
		tv_receipt_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
		tv_number.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"));
		if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE",""))) {
			layout_date.setVisibility(View.GONE);
		}else {
			tv_date.setText(getResources().getString(R.string.payment_confirm_str_date)+getIntent().getExtras().getString("DATA_DATE"));
		}
		// The received amount uses the second currency DATA_CURRENCY_1, and is read from the
		// lowercase-suffixed key DATA_amount and trimmed.
		tv_receive_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY_1"), getIntent().getExtras().getString("DATA_amount","").trim()));
		tv_remark.setText(getIntent().getExtras().getString("DATA_REMARK",""));
	}
	
	private void checkIsSend() {
		// The code request sends type 4 and the stored unique id, and its response arrives in
		// onPostGet under 1027.
		if (getIntent().getExtras().getBoolean("DATA_ISSUE")) {
			LoadingDialog.showDialog(this);
			HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), 4,getIntent().getExtras().getString("DATA_UNIQUEID"), this, 1027);
		}else {
			Intent intent = new Intent();
			intent.setClass(this, TradePasswordActivity.class);
			intent.putExtras(getIntent().getExtras());
			intent.putExtra("DATA_TYPE", 17);
			startActivityForResult(intent, 1087);
		}
	}
	@Override
	public void onDialog(Message msg) {
		// Only what 1046 is handled. Flag 1026 goes to login. Flag 1111 clears login data via
		// LoginOutUtil and goes to the start screen. Both close the activity list before
		// finishing.
		if (msg.what ==1046) {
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
		}
	}
	
	@Override
	protected void onResume() {
		// This restores the confirm button whenever the screen returns, since the tap disabled it
		// before opening another screen.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1087:
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.putExtras(getIntent().getExtras());
				// Extras returned by the password screen are added after the original ones, so a
				// key present in both takes the returned value.
				intent.putExtras(data.getExtras());
				// Type 0 makes the complete screen keep its transfer wording and send regain to
				// the transfer entry screen.
				intent.putExtra("DATA_TYPE", 0);
				intent.setClass(this, GlobalFastCompleteActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		case 1027:
			if (resultCode == RESULT_OK) {
				Intent intent1 = new Intent();
				intent1.setClass(this, TradePasswordActivity.class);
				intent1.putExtras(getIntent().getExtras());
				// The code screen's DATA_CODE and DATA_NUMBER are forwarded as DATA_DATE_2 and
				// DATA_UNIQUEID, and the latter replaces the original unique id.
				intent1.putExtra("DATA_DATE_2", data.getExtras().getString("DATA_CODE"));
				intent1.putExtra("DATA_UNIQUEID", data.getExtras().getString("DATA_NUMBER"));
				intent1.putExtra("DATA_TYPE", 17);
				startActivityForResult(intent1, 1087);
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1027:
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map == null) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else {
						// Code 00 opens the code entry screen with the original unique id and the
						// server's uniqueId, or an empty string if that is missing. Codes 98 and
						// 99 show a login dialog only while the shared app flag is unset. Any
						// other code shows the server's msg or a generic error.
						if ("00".equals(map.get("respCode"))) {
							Intent intent = new Intent();
							intent.setClass(this, TradeVerificationCodeActivity.class);
							intent.putExtra("DATA_UNIQUEID", getIntent().getExtras().getString("DATA_UNIQUEID",""));
							intent.putExtra("DATA_NUMBER",map.get("uniqueId")!=null&&!StringUtil.isEmpty((String)map.get("uniqueId"))?(String)map.get("uniqueId"):"");
							intent.putExtra("DATA_TYPE", 4);
							startActivityForResult(intent, 1027);
						} else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111, this)
										.showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this)
										.showDialog(R.string.http_connect_str_login_other);
							}
						}  else { 
							new NoticeDialog(this).showDialog(
									StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					// For flag 404, the raw message is shown unless it is empty or contains the
					// connect-failure or timeout text; those cases get the generic network error
					// instead.
					String error = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(error)
							&& !error.contains("Failed to connect") 
							&&!error.contains("Time_out")) {
						new NoticeDialog(this).showDialog(error);
					} else {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_net_error);
					}
				}
			}
			break;
		}
	}
}
