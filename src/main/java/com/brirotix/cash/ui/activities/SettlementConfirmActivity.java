/*
 * Shows a confirmation screen for a settlement, built entirely from the launching intent's extras,
 * and drives the steps that follow it. When the sure button is pressed, isCanNext checks the
 * payer's balance in the sending currency, then checkIsSend either requests an SMS code (request
 * 1027) or opens trade-password entry directly (request 1087). A successful 1027 reply in
 * onPostGet opens the code screen. Its result in onActivityResult opens the password screen, and a
 * successful password result opens the completion screen and finishes this one. Server codes
 * "98"/"99" raise dialogs whose callbacks in onDialog send the user back to a login screen.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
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

public class SettlementConfirmActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

	TextView tv_remark, tv_number, tv_receive_amount, tv_receipt_number, tv_receipt_name,tv_amount,tv_fee,tv_total,tv_date,tv_rate;
	Button btn_sure;
	LinearLayout layout_date;
	/**
	 * Filled by initEdit from DATA_CURRENCY; isCanNext uses it to pick which account's balance is
	 * compared against the amount.
	 */
	String currencyType = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_confirm);
		setTitle(R.string.global_fast_str_confirm_title);
		showActionLeft();
		FingerprintUtil.getFingerprint();
		tv_remark=(TextView)findViewById(R.id.tv_activity_global_fast_confirm_remark);
		tv_number=(TextView)findViewById(R.id.tv_activity_payment_confirm_account);
		tv_receive_amount=(TextView)findViewById(R.id.tv_activity_payment_confirm_receive_amount);
		
		tv_receipt_name=(TextView)findViewById(R.id.tv_activity_payment_confirm_receipt_name);
		tv_receipt_number=(TextView)findViewById(R.id.tv_activity_payment_confirm_receipt_account);
		tv_amount=(TextView)findViewById(R.id.tv_activity_payment_confirm_amount);
		tv_fee=(TextView)findViewById(R.id.tv_activity_payment_confirm_fee);
		tv_total=(TextView)findViewById(R.id.tv_activity_payment_confirm_total);
		tv_date=(TextView)findViewById(R.id.tv_activity_payment_confirm_date);
		tv_rate=(TextView)findViewById(R.id.tv_activity_payment_confirm_rate);
		layout_date=(LinearLayout)findViewById(R.id.layout_activity_payment_confirm_date);
		
		btn_sure=(Button)findViewById(R.id.btn_activity_payment_confirm_sure);
		btn_sure.setOnClickListener(this);
		// Must run after every view above has been looked up, because it writes into those views.
		initEdit();
	}
	/**
     * 判断是否能够下一步
     * @return
     */
    private boolean isCanNext(){
    	// With a null or empty account list no balance check is made and the step is allowed.
    	// Otherwise only the first account whose "currency" equals currencyType is checked, and
    	// the loop breaks there.
    	if(UserInfo.getInfo().getAccountList()!=null&&UserInfo.getInfo().getAccountList().size()>0){
			for (Map map : UserInfo.getInfo().getAccountList()) {
				if(currencyType.equals(map.get("currency"))){
					// Both sides are converted with Util.getLongWithString before comparing. If
					// the converted amount is 150 and the balance 100, the error dialog shows and
					// false is returned; equal values pass. The ""+ prefix turns a missing balance
					// into the text "null" before conversion.
					if(Util.getLongWithString(getIntent().getExtras().getString("DATA_amount",""))>Util.getLongWithString(""+(String)map.get("balance"))){
						new NoticeDialog(this).showDialog(R.string.error_str_balance);
						return false;
					}
					
					break;
				}
			}
		}else{
			return true;
		}
    	return true;
    }
    @Override
	public void onClick(View view) {
		// The button is disabled first so repeated taps cannot start a second request. It is
		// re-enabled here on a failed check, in onPostGet when the reply arrives, or in onResume
		// after a child screen closes.
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.btn_activity_payment_confirm_sure:
			if (isCanNext()) {
				checkIsSend();
			}else{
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
	 * 初始化编辑
	 */
	private void initEdit(){
		currencyType = getIntent().getExtras().getString("DATA_CURRENCY");
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_amount")));
		if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_RATE", ""))){
			tv_rate.setText(getIntent().getExtras().getString("DATA_RATE",""));
		}
		// Without DATA_FEE_1 the fee shows in the sending currency only; with it, the fee is
		// followed by the DATA_FEE_1 value formatted as EUR in parentheses.
		if(StringUtil.isEmpty(getIntent().getExtras().getString("DATA_FEE_1", ""))){
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_FEE")));
		}else{
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, getIntent().getExtras().getString("DATA_FEE"))+"("+CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", getIntent().getExtras().getString("DATA_FEE_1"))+")");
		}
		// The total is DATA_amount plus DATA_FEE, added by Util.stringAdd and formatted by
		// Util.doubleToStr in the sending currency; for example, 100 and 2 give a total of 102.
		tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currencyType, Util.doubleToStr(Util.stringAdd(getIntent().getExtras().getString("DATA_amount"), getIntent().getExtras().getString("DATA_FEE")))));
		tv_receipt_name.setText(getIntent().getExtras().getString("DATA_NAME"));
		tv_receipt_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
		tv_number.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"));
		// The date row is hidden entirely when DATA_DATE is absent or empty; otherwise the date is
		// shown after the date label string.
		if(StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", ""))){
			layout_date.setVisibility(View.GONE);
		}else{
			tv_date.setText(getResources().getString(R.string.payment_confirm_str_date)+getIntent().getExtras().getString("DATA_DATE"));
		}
		// The received amount uses the second currency, DATA_CURRENCY_1, and the exchange amount,
		// trimmed of surrounding spaces.
		tv_receive_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY_1"), getIntent().getExtras().getString("DATA_EXCHANGE_AMOUNT","").trim()));
	}
	/**
	 * 是否短信验证
	 * 
	 */
	private void checkIsSend(){
		// DATA_ISSUE decides whether an SMS code is needed. The request passes type 4 and the
		// settlement's unique id, and tags the reply with 1027 so that onPostGet can match it.
		if(getIntent().getExtras().getBoolean("DATA_ISSUE")){
			LoadingDialog.showDialog(this);
			HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), 
				4, getIntent().getExtras().getString("DATA_UNIQUEID"), this,
				1027);
		}else{
			// Without a code step, every original extra plus DATA_TYPE 18 goes to the password
			// screen, whose result arrives in onActivityResult under 1087.
			Intent intent=new Intent();
			intent.setClass(this, TradePasswordActivity.class);//跳转到 交易密码验证界面
			intent.putExtras(getIntent().getExtras());
			intent.putExtra("DATA_TYPE", 18);
			startActivityForResult(intent, 1087);
		}
	}
	@Override
	public void onDialog(Message msg) {
		// The flag matches the one given to NoticeDialog in onPostGet: 1026 (kicked) opens the
		// login screen, and 1111 (expired) clears the session via LoginOutUtil.clean and opens the
		// begin screen. Both call ActivityManager's closeList and finish this screen.
		if(msg.what==1046){
			if (1026 == msg
					.getData().getInt("DIALOG_FLAG", 0)) {//被踢
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (1111 == msg.getData()
					.getInt("DIALOG_FLAG",0)) {//登陆过期
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
		
		
		
	}
	@Override
	protected void onResume() {
		// Re-enables the button when the user comes back, for example after leaving the code or
		// password screen without a result.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1027:
			// The button and the loading dialog are reset before the result is inspected, so every
			// branch below leaves the screen usable again.
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				// Only http_flag 200 is parsed. A null parse result shows the generic connection
				// error, and any http_flag other than 200, 404 or 405 shows nothing.
				if(200==msg.getData().getInt("http_flag")){
					Map mapResult=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(mapResult==null){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else{
						if("00".equals(mapResult.get("respCode"))){
							Intent intent=new Intent();
							intent.setClass(this, TradeVerificationCodeActivity.class);//跳转到 验证码界面
							intent.putExtra("DATA_UNIQUEID", getIntent().getExtras().getString("DATA_UNIQUEID",""));
							// The code screen receives the server's uniqueId as DATA_NUMBER, or an
							// empty string when the reply has none.
							intent.putExtra("DATA_NUMBER", 
									mapResult.get("uniqueId")==null
									||StringUtil.isEmpty((String)mapResult.get("uniqueId"))
									?"":(String)mapResult.get("uniqueId"));
							intent.putExtra("DATA_TYPE", 4);
							startActivityForResult(intent, 1027);
						}else if("98".equals(mapResult.get("respCode"))){//登陆过期
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);//是否显示异地登陆的dialog
								new NoticeDialog(this,1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						}else if("99".equals(mapResult.get("respCode"))){//被踢
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);//是否显示异地登陆的dialog
								new NoticeDialog(this,1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							// Any other respCode shows the server's "msg" text, or the generic
							// connection error when that text is empty.
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)mapResult.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)mapResult.get("msg"));
						}
					}
				}else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}else if(404==msg.getData().getInt("http_flag")){//断网
					// Messages containing "Failed to connect" or "Time_out" show the standard
					// network-error text; anything else is shown verbatim.
					String str_net_error=msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(str_net_error)
					&&(str_net_error.contains("Failed to connect")||str_net_error.contains("Time_out"))){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(str_net_error);
					}
				}
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// On success the original extras are passed on, with DATA_DATE_2 set to the entered code.
		// DATA_UNIQUEID is replaced by the code screen's DATA_NUMBER, because putExtra after
		// putExtras overwrites the same key.
		case 1027://输入验证码
			if(resultCode==Activity.RESULT_OK){
				Intent intent=new Intent();
				intent.setClass(this, TradePasswordActivity.class);//跳转到 交易密码验证界面
				intent.putExtras(getIntent().getExtras());
				intent.putExtra("DATA_DATE_2", data.getExtras().getString("DATA_CODE"));
				intent.putExtra("DATA_UNIQUEID", data.getExtras().getString("DATA_NUMBER"));
				intent.putExtra("DATA_TYPE", 18);
				startActivityForResult(intent, 1087);
			}
			break;
		// The password screen's extras are added after the original ones, so its values win on
		// shared keys. finish() keeps Back from returning to this confirmation.
		case 1087://交易密码
			if(resultCode==Activity.RESULT_OK){
				Intent intent=new Intent();
				intent.putExtras(getIntent().getExtras());
				intent.putExtras(data.getExtras());
				intent.putExtra("DATA_TYPE", 1);
				intent.setClass(this, GlobalFastCompleteActivity.class);//跳转到完成界面
				startActivity(intent);
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
