/*
 * Sends a payment request to a contact for an amount the user types, in the currency of the first
 * account in the user's account list. onCreate fills in the name from the intent extras, shows the
 * currency name and flag, and attaches a watcher that keeps the amount to two decimals. Pressing
 * send checks the amount, then calls createPayRequest tagged 1024. onPostGet either shows a
 * success dialog, whose close in onDialog shuts the deal screens, or opens an SMS composer with
 * the server's message. onActivityResult chains a verification code screen into a completion
 * screen.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * 向联系人发送付款请求
 */
public class PaymentRequestActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener{

	TextView tv_name,tv_currency;
	ImageView img_currency;
	FrameLayout  layout_currency;
	EditText et_amount;
	Button btn_sure;
	
	int type = 0;
	/**
	 * Currency code sent with the request; it is set only as a side effect of getCurrency and
	 * stays empty when the account list is null or empty.
	 */
	String currencyType = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_request_pay);
		
		showActionLeft();
		
		tv_name = (TextView) findViewById(R.id.tv_activity_payment_request_pay_name);
		tv_currency = (TextView) findViewById(R.id.tv_activity_payment_request_pay_currency);
		img_currency = (ImageView) findViewById(R.id.img_activity_payment_request_pay_currency);
		et_amount = (EditText) findViewById(R.id.et_activity_payment_request_pay_amount);
		btn_sure = (Button) findViewById(R.id.btn_activity_payment_request_pay_send);
		
		// getCurrency runs as an argument here, so currencyType is already set when the next line
		// picks the flag.
		tv_currency.setText(CurrencyUtil.getCurrencyName(this, getCurrency(0)));
		img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
		
		tv_currency.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		
		// getExtras is expected to be non-null here; a missing DATA_NAME shows as an empty name.
		tv_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
		
		initEdit();
	}
	
	/**
	 * Reads the currency of the account at index type, stores it in currencyType and also returns
	 * it; with no accounts both are the empty string.
	 */
	private String getCurrency(int type){
		String str = "";
		
		if(null != UserInfo.getInfo().getAccountList() && UserInfo.getInfo().getAccountList().size() > 0 ){
			str = (String) UserInfo.getInfo().getAccountList().get(type).get("currency");
		}
		
		currencyType = str;
		
		return str;
	}
	
	
	/**
	 * Rejects the amount when Util.getLongWithString yields 0 for the trimmed text, and shows the
	 * amount error dialog.
	 */
	private boolean isCanNext(){
		if(0 == Util.getLongWithString(et_amount.getText().toString().trim())){
			new NoticeDialog(this).showDialog(R.string.error_str_payment_transfer_amount_error);
			return false;
		}
		
		return true;
	}

	@Override
	public void onClick(View arg0) {
		
		// Every clicked view is disabled first to block repeat taps; send re-enables it here when
		// the check fails, or in onPostGet after the reply.
		arg0.setEnabled(false);
		arg0.setClickable(false);
		
		switch (arg0.getId()) {

		case R.id.btn_activity_payment_request_pay_send:
			if(isCanNext()){
				LoadingDialog.showDialog(this);
				// Sends the user's number, the contact's trimmed number and name, the amount
				// produced by getLongWithString turned into text, and currencyType; 1024 selects
				// the reply case in onPostGet.
				HttpConnect.createPayRequest(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_NUMBER").trim(), getIntent().getExtras().getString("DATA_NAME").trim(), Util.getLongWithString(et_amount.getText().toString().trim()) + "", currencyType, this, 1024);
			}else{
				arg0.setEnabled(true);
				arg0.setClickable(true);
			}
			break;


		default:
			super.onClick(arg0);
			
			break;
		}
		
	}
	
	private void initEdit(){
		/**
		 * 限制小数点后两位
		 */
		et_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Cuts everything past two decimals: for "12.345", 6 - 1 - 2 = 3 digits follow the
				// point, so the text becomes "12.34" and the cursor moves to its end.
				if(s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".") > 2)){
					s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
					
					// setText runs this watcher again with the shortened text, which then passes
					// the check.
					et_amount.setText(s);
					et_amount.setSelection(s.length());
				}

				// A lone point becomes "0." with the cursor after it; substring(0) returns the
				// whole trimmed string, so this is a plain equality test.
				if(s.toString().trim().substring(0).equals(".")){
					s = "0" + s;
					
					et_amount.setText(s);
					et_amount.setSelection(2);
				}

				// A leading zero that is not followed by a point is cut down to just "0", so "05"
				// becomes "0" while "0.5" is kept.
				if(s.toString().startsWith("0")
						&& s.toString().trim().length() > 1
						&& !s.toString().substring(1, 2).equals(".")){
					
					et_amount.setText(s.subSequence(0, 1));
					et_amount.setSelection(1);
					
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		//验证码
		case 1027:
			
			// 1027 comes back from the verification code screen; on success the completion screen
			// opens, also under 1027.
			if(resultCode == Activity.RESULT_OK){
				Intent it = new Intent();
				it.setClass(PaymentRequestActivity.this, PaymentCompleteActivity.class);
				startActivityForResult(it, 1027);
			}
			
			break;
			
		//发验证码
		case 1087:
			
			// 1087 leads on to the verification code screen, whose result then arrives under 1027.
			if(resultCode == Activity.RESULT_OK){
				Intent it = new Intent();
				it.setClass(PaymentRequestActivity.this, TradeVerificationCodeActivity.class);
				startActivityForResult(it, 1027);
			}
			
			break;


		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1024:
			
			// 1024 is the success dialog built in onPostGet; closing it shuts the deal screens
			// tracked by ActivityManager and then this one.
			ActivityManager.getInstance().closeDealList();
			
			finish();
			
			break;
			
		case 1046:
			
			//异地登陆
			if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				// Flag 1026 goes to login, and flag 1111 below also clears login data and returns
				// to the start screen; both close the managed activity list.
				startActivity((new Intent()).setClass(this, LoginActivity.class));
				
				ActivityManager.getInstance().closeList();
				
				finish();
			}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity((new Intent()).setClass(this, BeginActivity.class));
				
				LoginOutUtil.clean();
				
				ActivityManager.getInstance().closeList();
				
				finish();
			}
			break;
		
		default:
			break;
		}
		
	}

	@Override
	public void onPostGet(Message msg) {
		
		switch (msg.what) {
		case 1024:
			
			LoadingDialog.closeDialog();
			// The send button is looked up again by id and re-enabled, so the user can retry after
			// any reply.
			findViewById(R.id.btn_activity_payment_request_pay_send).setClickable(true);
			findViewById(R.id.btn_activity_payment_request_pay_send).setEnabled(true);
			
			if(null != msg.getData()){
				if(200 == msg.getData().getInt("http_flag")){
					
					Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					
					if(null == map){
						new NoticeDialog(PaymentRequestActivity.this).showDialog(R.string.http_connect_str_connect_error);
					}else{
						if("00".equals(map.get("respCode"))){
							
							// A non-empty reqId means the request was recorded and takes priority
							// over smsMsg; with neither present, a 00 reply shows nothing.
							if(null != map.get("reqId") && !StringUtil.isEmpty((String) map.get("reqId"))){
								new NoticeDialog(PaymentRequestActivity.this, 1024, this).showSuccessDialog(R.string.payment_request_str_send_success);
							}else if(null != map.get("smsMsg") && !StringUtil.isEmpty((String) map.get("smsMsg"))){
								// 定义消息要用的Uri对象
								Uri smsToUri = Uri.parse("smsto:");
								
								Intent sms_intent = new Intent(Intent.ACTION_VIEW, smsToUri);
								
								// The SMS goes to the contact's number as received, only trimmed,
								// with the server's smsMsg as its body.
								sms_intent.putExtra("address", getIntent().getExtras().getString("DATA_NUMBER").trim());
								sms_intent.putExtra("sms_body", (String) map.get("smsMsg"));
								
								sms_intent.setType("vnd.android-dir/mms-sms");
								startActivity(sms_intent);
							}
							
						}
						//需重新登录
						else if("98".equals(map.get("respCode"))){
							// Only one re-login notice is shown across screens; the shared flag
							// stays set after this.
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						}
						//异地登陆
						else if("99".equals(map.get("respCode"))){
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							// Other codes show the server's msg, falling back to the generic
							// connect error when it is empty.
							new NoticeDialog(PaymentRequestActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) :(String) map.get("msg"));
						}
					}
					
				}else if(405 == msg.getData().getInt("http_flag")){
					new NoticeDialog(PaymentRequestActivity.this).showDialog(R.string.http_connect_str_connect_error);
				}else if(404 == msg.getData().getInt("http_flag")){
					String str = msg.getData().getString("http_message");
					
					// Connection failures and timeouts map to the network error text; any other
					// 404 text is shown as it is.
					if(!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))){
						new NoticeDialog(PaymentRequestActivity.this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(PaymentRequestActivity.this).showDialog(str);
					}
				}
				
			}
			
			break;

		default:
			break;
		}
		
	}

}
