/*
 * Lets the user choose how to pay a contact: either to the contact's account found by mobile
 * number, or by another route that continues to the transfer screen. onCreate reads the contact's
 * name and number from the intent extras and strips leading zeros and plus signs from the number.
 * The two option rows set the type field, which decides what the continue button does. For the
 * account route, a mobile lookup tagged 1024 answers in onPostGet, which either forwards the
 * account details to the transfer screen or opens an SMS composer with a server-supplied message.
 * Session replies raise a notice dialog whose choice comes back through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * 向联系人付款：选择 Passport Cash 账户或其他方式
 */
public class PaymentPayContactActivity extends BaseDealActivity implements  OnHttpConnectListener, OnDialogListener{

	Button btn_continue;
	TextView tv_user,tv_passport_cash,tv_other;
	ImageView img_passport_cash,img_other;
	LinearLayout layout_passport_cash,layout_other;
	
	String name = "";
	String mobile = "";
	String countryCode = "";
	
	/**
	 * Chosen payment route, set by the option rows in onClick and read when continue is pressed;
	 * it starts at 0, so continue does the account lookup until the other row is tapped.
	 */
	int type = 0;//0，passport；1，其他；
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_pay_contact);
		
		showActionLeft();
		
		// When no extras arrive, name and mobile keep their empty defaults.
		if(null != getIntent().getExtras()){
			name = getIntent().getExtras().getString("DATA_NAME");
			mobile = getIntent().getExtras().getString("DATA_NUMBER");
			if(!StringUtil.isEmpty(mobile)){
				// The number is normalized once here, so the lookup and the SMS address both use
				// the same digits.
				if(mobile.startsWith("0") || mobile.startsWith("+")){
					delPlus();
				}
			}
		}
		
		tv_user = (TextView) findViewById(R.id.tv_activity_payment_pay_contact_user);
		tv_user.setText(getResources().getString(R.string.payment_detail_str_will_pay) + name);
		
		tv_passport_cash = (TextView) findViewById(R.id.tv_activity_payment_pay_contact_passport_cash);
		tv_passport_cash.setText(String.format(getResources().getString(R.string.payment_detail_str_will_pay_passport), name));
		
		tv_other = (TextView) findViewById(R.id.tv_activity_payment_pay_contact_other);
		
		img_passport_cash = (ImageView) findViewById(R.id.img_activity_payment_pay_contact_passport_cash);
		img_other = (ImageView) findViewById(R.id.img_activity_payment_pay_contact_other);
		
		layout_passport_cash = (LinearLayout) findViewById(R.id.layout_activity_payment_pay_contact_passport_cash);
		layout_other = (LinearLayout) findViewById(R.id.layout_activity_payment_pay_contact_other);
		layout_other.setOnClickListener(this);
		layout_passport_cash.setOnClickListener(this);
		
		btn_continue = (Button) findViewById(R.id.btn_activity_payment_contact_continue);
		btn_continue.setOnClickListener(this);
		
	}
	
	/**
	 * Shows the green circle on the row matching type and gray on the other; a value other than 0
	 * or 1 leaves both gray.
	 */
	private void changeSelect(int type){
		img_passport_cash.setImageResource((type == 0) ? R.drawable.select_icon_circle_green : R.drawable.select_icon_circle_gray);
		
		img_other.setImageResource((type == 1) ? R.drawable.select_icon_circle_green : R.drawable.select_icon_circle_gray);
	}
	
	@Override
	protected void onResume() {
		
		// Re-enables continue on return, since pressing it disables it and the other-route branch
		// starts a new screen without enabling it again.
		btn_continue.setEnabled(true);
		btn_continue.setClickable(true);
		
		super.onResume();
	}
	
	@Override
	public void onClick(View arg0) {
		
		switch (arg0.getId()) {
		case R.id.layout_activity_payment_pay_contact_passport_cash:
			type = 0;
			
			changeSelect(type);
			
			break;

		case R.id.layout_activity_payment_pay_contact_other:
			type = 1;
			
			changeSelect(type);
			
			break;
			
		case R.id.btn_activity_payment_contact_continue:
			
			// Disabling blocks a double tap from sending two lookups; onPostGet or onResume turns
			// it back on.
			arg0.setEnabled(false);
			arg0.setClickable(false);
			
			if(type == 0){
				// Request code 1024 routes the reply to the matching case in onPostGet.
				HttpConnect.checkMobile(UserInfo.getInfo().getMobileWithCountryCode(), mobile, this, 1024);
			}else{
				
				Intent it = new Intent();
				it.setClass(PaymentPayContactActivity.this, PaymentTransferActivity.class);
				startActivity(it);
				
			}
			
			break;


		default:
			// Other views, such as the left action button, are handled by the base class.
			super.onClick(arg0);
			
			break;
		}
		
	}
	
	/**
	 * Removes one leading character per call and recurses until the first character is neither 0
	 * nor +, so "+00123" becomes "123"; a number made only of these characters ends as an empty
	 * string.
	 */
	private void delPlus(){
		if(!StringUtil.isEmpty(mobile)){
			if(mobile.startsWith("0") || mobile.startsWith("+")){
				mobile = mobile.substring(1);
				
				delPlus();
			}
		}
		
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:

			// The button is enabled again before the reply is examined, so every outcome allows a
			// retry.
			LoadingDialog.closeDialog();
			btn_continue.setClickable(true);
			btn_continue.setEnabled(true);
			
			if(null != msg.getData()){
				// http_flag carries the status: 200 has a body to parse, 405 shows a generic
				// error, and 404 carries an error text in http_message.
				if(200 == msg.getData().getInt("http_flag")){
					
					Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					
					if(null == map){
						new NoticeDialog(PaymentPayContactActivity.this).showDialog(R.string.http_connect_str_connect_error);
					}else{
						if("00".equals(map.get("respCode"))){
							
							// hasAccount must be present and true; the cast expects the parsed
							// value to be a Boolean.
							if(null != map.get("hasAccount") && (Boolean) map.get("hasAccount")){
								Intent it = new Intent();
								it.setClass(PaymentPayContactActivity.this, PaymentTransferActivity.class);
								// DATA_TYPE 1 and the account fields tell the transfer screen to
								// pay this account; a missing swiftCode is sent as an empty string
								// rather than null.
								it.putExtra("DATA_TYPE", 1);
								it.putExtra("DATA_data", mobile);
								it.putExtra("DATA_NAME", Util.decodeSpecialStr((String) map.get("enAccName")));
								it.putExtra("DATA_NUMBER", (String) map.get("accountNum"));
								it.putExtra("DATA_CURRENCY", (String) map.get("currency"));
								it.putExtra("DATA_PATH", Util.decodeSpecialStr((String) map.get("enBankName")));
								it.putExtra("DATA_CODE", map.get("swiftCode") == null ? "" : (String) map.get("swiftCode"));
								startActivity(it);
							}else{
								// Without an account, the contact is invited by SMS only if the
								// server sent a message that is non-empty after decoding;
								// otherwise nothing is shown.
								if(null != map.get("enSmsMsg") && !StringUtil.isEmpty(Util.decodeSpecialStr((String) map.get("enSmsMsg")))){
									// 定义消息要用的Uri对象
									Uri smsToUri = Uri.parse("smsto:");
									
									Intent sms_intent = new Intent(Intent.ACTION_VIEW, smsToUri);
									
									sms_intent.putExtra("address", mobile);
									sms_intent.putExtra("sms_body", Util.decodeSpecialStr((String) map.get("enSmsMsg")));
									
									// The type lets an SMS app accept the intent; the recipient
									// and the text travel as the address and sms_body extras.
									sms_intent.setType("vnd.android-dir/mms-sms");
									startActivity(sms_intent);
								}
								
							}
							
						}
						//需重新登录
						else if("98".equals(map.get("respCode"))){
							// The shared application flag lets only one re-login notice appear
							// even if several screens get this reply; this screen leaves it set
							// after showing the dialog.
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
							// Any other code shows the server's msg, or the generic connect error
							// when msg is empty.
							new NoticeDialog(PaymentPayContactActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) :(String) map.get("msg"));
						}
					}
					
				}else if(405 == msg.getData().getInt("http_flag")){
					new NoticeDialog(PaymentPayContactActivity.this).showDialog(R.string.http_connect_str_connect_error);
				}else if(404 == msg.getData().getInt("http_flag")){
					String str = msg.getData().getString("http_message");
					
					// Connection failures and timeouts get the network error text; any other 404
					// text is shown as sent.
					if(!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))){
						new NoticeDialog(PaymentPayContactActivity.this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(PaymentPayContactActivity.this).showDialog(str);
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
		switch (msg.what) {
		case 1046:
			//异地登陆
			if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity((new Intent()).setClass(this, LoginActivity.class));
				
				// Closing the managed activity list before finish leaves only the newly started
				// screen.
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
	
	

}
