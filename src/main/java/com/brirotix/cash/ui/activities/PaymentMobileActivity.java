/*
 * Collects a country code and mobile number for a payment, then either forwards them straight to a
 * payment request screen or asks the server whether the number has an account. The countryFlag and
 * mobileFlag fields are set by the country picker result and the text watcher, and isCanNext
 * checks both before Next proceeds. onClick disables the tapped view to block repeat taps, and the
 * result handlers turn it back on. The server reply in onPostGet opens a transfer screen for an
 * existing account or an SMS invite. A session reply code instead raises a dialog, and onDialog's
 * handler for it sends the user to the login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * 手机号码
 */
public class PaymentMobileActivity extends BaseDealActivity implements OnDialogListener,OnHttpConnectListener{

	TextView tv_country_code, tv_country_hint, tv_mobile_hint;
	EditText et_mobile;
	/**
	 * Error labels are filled and shown only by isCanNext; the watcher can hide the mobile one
	 * again.
	 */
	TextView tv_country_error, tv_mobile_error;
	/**
	 * Holds digits only, without "+", e.g. "86"; stays empty until a code is picked or inferred.
	 */
	String countryCode = "";
	/**
	 * countryFlag is set once a code is chosen and never cleared; mobileFlag follows the watcher's
	 * length check.
	 */
	boolean countryFlag, mobileFlag;
	// 0:转账；1:转账申请；3:通讯录邀请
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_mobile);
		
		//获取数据类型
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when DATA_TYPE is missing, so a plain transfer is the default.
			type = getIntent().getExtras().getInt("DATA_TYPE");
		}
		
		showActionLeft();
		
		//如果是邀请通讯录联系人，显示通讯录按钮
		if (type == 3) {
			setTitle(R.string.payment_str_transfer_contact);
			showActionRightImg(R.drawable.search_icon_purple);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setPadding(15, 15, 15, 15);
		}
		
		tv_country_error = (TextView) findViewById(R.id.tv_activity_payment_mobile_country_code_error);
		tv_mobile_error = (TextView) findViewById(R.id.tv_activity_payment_mobile_number_error);
		// 国籍
		tv_country_code = (TextView) findViewById(R.id.tv_activity_payment_mobile_country_code);
		// A tap opens the country list with request 1067, handled in onActivityResult.
		tv_country_code.setOnClickListener(this);
		tv_country_hint = (TextView) findViewById(R.id.tv_activity_payment_mobile_country_code_hint);
		new EditTextShowUtil(tv_country_hint, tv_country_code);
		// 手机号码
		et_mobile = (EditText) findViewById(R.id.et_activity_payment_mobile_number);
		tv_mobile_hint = (TextView) findViewById(R.id.tv_activity_payment_mobile_number_hint);
		new EditTextShowUtil(tv_mobile_hint, et_mobile);
		// The watcher must be attached before the prefill below, so that setText also sets
		// mobileFlag for a prefilled number.
		addWatcher();
		//数据信息
		if (type != 3 && getIntent().getExtras() != null) {
			// Type 3 skips the prefill because its number comes from the contact picker instead.
			String mobile = getIntent().getExtras().getString("DATA_NUMBER", "");
			et_mobile.setText(mobile);
			//中国国籍码
			if (RegularUtil.isChinaPhoneNumber(mobile)) {
				// A number in China's format preselects +86 so the user need not pick; any other
				// number leaves countryFlag false.
				countryCode = "86";
				countryFlag = true;
				tv_country_code.setText("+" + countryCode);
				TextHintShowUtil.textSetFlag(tv_country_code, getResources().getDrawable(R.drawable.national_flag_cn));
				TextHintShowUtil.TextHintShowUtil(PaymentMobileActivity.this, tv_country_hint, true);
			}
		}
		// 下一步
		findViewById(R.id.btn_activity_payment_mobile_next).setOnClickListener(this);
	}

	/**
	 * 监听手机号码的文字输入改变
	 */
	private void addWatcher(){
		et_mobile.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable editable){
				//不为空
				if(!StringUtil.isEmpty(editable.toString().trim())){
					//验证长度
					if(editable.toString().trim().length() > 1){
						mobileFlag = true;
						TextHintShowUtil.TextHintShowUtil(PaymentMobileActivity.this, tv_mobile_hint, true);
						tv_mobile_error.setVisibility(View.INVISIBLE);
					}else{
						mobileFlag = false;
						TextHintShowUtil.TextHintShowUtil(PaymentMobileActivity.this, tv_mobile_hint, false);
					}
				}else{
					// Empty input clears the flag but leaves the hint as it was.
					mobileFlag = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after){}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count){}
		});
	}

	/**
	 * 判断是否可以点击下一步
	 * @return
	 */
	private boolean isCanNext(){
		//判断是否已选择国家代码
		if(!countryFlag){
			// The country check runs first and returns at once, so the mobile error label is not
			// updated when the country is missing.
			tv_country_error.setText(R.string.error_str_country_code);
			tv_country_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_country_error.setVisibility(View.INVISIBLE);

		//手机号码格式是否正确
		if(!mobileFlag){
			tv_mobile_error.setText(R.string.register_str_mobile_error);
			tv_mobile_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_mobile_error.setVisibility(View.INVISIBLE);
		return true;
	}

	@Override
	public void onClick(View v){
		// The view stays disabled until a path below or a later callback re-enables it; a branch
		// that never does leaves it dead.
		v.setClickable(false);
		v.setEnabled(false);
		switch(v.getId()){
			//下一步
			case R.id.btn_activity_payment_mobile_next:
				if(isCanNext()){
					// A transfer request (type 1) skips the server lookup. It sends the typed
					// number prefixed with the country code without "+", e.g. "86" and
					// "13800000000" give "8613800000000". Type 1 only comes from extras, so
					// getExtras() here is non-null.
					if (type == 1) {
						Intent i = new Intent();
						i.setClass(PaymentMobileActivity.this, PaymentRequestActivity.class);
						i.putExtra("DATA_NAME", getIntent().getExtras().getString("DATA_NAME", ""));
						i.putExtra("DATA_NUMBER",countryCode+et_mobile.getText().toString().trim());
						startActivity(i);
						finish();
					}else {
						LoadingDialog.showDialog(this);
						// Unlike the type 1 path, this sends "+" plus the untrimmed text; the
						// reply comes back to onPostGet with what 1024.
						HttpConnect.checkMobile(UserInfo.getInfo().getMobileWithCountryCode(), "+"+countryCode + et_mobile.getText().toString(), this, 1024);
					}
				}else{
					// A failed validation re-enables Next at once, since no request was sent.
					v.setClickable(true);
					v.setEnabled(true);
				}
				break;
				
			case R.id.img_action_right:
				Intent i = new Intent();
				i.setClass(this, TransferContactActivity.class);
				i.putExtra("DATA_TYPE", 3);
				// Result 1090 puts the picked contact's number into et_mobile; the country code is
				// left unchanged.
				startActivityForResult(i, 1090);
				break;
				
			//选择国家
			case R.id.tv_activity_payment_mobile_country_code:
				startActivityForResult(new Intent().setClass(PaymentMobileActivity.this, SearchCountryCodeListActivity.class), 1067);
				break;

			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch (requestCode) {
			//通讯录
			case 1090:
				// Runs for every result, including a cancel, so the right icon is restored.
				setActionRightImgClick();
				if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
					// setText fires the watcher, so mobileFlag follows the picked number.
					et_mobile.setText(data.getExtras().getString("DATA_NUMBER"));
				}
				break;
				
			//国家列表
			case 1067:
				// Re-enabled before the result check so a cancelled pick still restores the field.
				tv_country_code.setEnabled(true);
				tv_country_code.setClickable(true);
				
				if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
					// The picker returns the code in DATA_NUMBER and a drawable resource id for
					// the flag in DATA_PATH.
					countryCode = data.getExtras().getString("DATA_NUMBER", "");
					int imgPath = data.getExtras().getInt("DATA_PATH");
					countryFlag = true;
					tv_country_code.setText("+" + countryCode);
					TextHintShowUtil.textSetFlag(tv_country_code, getResources().getDrawable(imgPath));
					TextHintShowUtil.TextHintShowUtil(PaymentMobileActivity.this, tv_country_hint, true);
				}
				break;
				
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onPostGet(Message msg){
		// Only the checkMobile request uses tag 1024; other messages are ignored.
		if (msg.what == 1024) {
			LoadingDialog.closeDialog();
			// Next was disabled in onClick and is re-enabled here whatever the outcome.
			findViewById(R.id.btn_activity_payment_mobile_next).setClickable(true);
			findViewById(R.id.btn_activity_payment_mobile_next).setEnabled(true);
			
			if (msg.getData() != null) {
				//连接成功
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					
					if (map == null) {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.http_connect_str_connect_error);
					}else if ("00".equals((String)map.get("respCode"))) {
						//有账户
						if (map.get("hasAccount") != null && (boolean) map.get("hasAccount")) {
							// Passes the number without "+" as DATA_data, plus the server's
							// account name, number, currency, bank name and SWIFT code (empty when
							// absent).
							Intent i = new Intent();
							i.setClass(this, PaymentTransferActivity.class);
							i.putExtra("DATA_TYPE", 1);
							i.putExtra("DATA_data",countryCode + et_mobile.getText().toString().trim());
							i.putExtra("DATA_NAME", Util.decodeSpecialStr((String)map.get("enAccName")));
							i.putExtra("DATA_NUMBER", (String)map.get("accountNum"));
							i.putExtra("DATA_CURRENCY", (String)map.get("currency"));
							i.putExtra("DATA_PATH", Util.decodeSpecialStr((String)map.get("enBankName")));
							i.putExtra("DATA_CODE", map.get("swiftCode") == null ? "" : (String)map.get("swiftCode"));
							startActivity(i);
						}
						//无账户
						else if (map.get("enSmsMsg") != null && !StringUtil.isEmpty(Util.decodeSpecialStr((String)map.get("enSmsMsg")))){
							// With no account but a non-empty invite text, opens the SMS composer
							// addressed to the typed number (no country code) with that text; with
							// neither, nothing happens.
							Uri uri = Uri.parse("smsto:");
							Intent i =  new Intent(Intent.ACTION_VIEW,uri);
							i.putExtra("address", et_mobile.getText().toString());
							i.putExtra("sms_body", Util.decodeSpecialStr((String)map.get("enSmsMsg")));
							i.setType("vnd.android-dir/mms-sms");
							startActivity(i);
						}
					}else if ("98".equals((String)map.get("respCode"))) {
						// The shared MyApplication flag keeps a single session dialog showing
						// across screens; tag 1111 here and 1026 for code 99 are handled in
						// onDialog.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1111, this);
							dialog.showDialog(R.string.http_connect_str_login_again);
						}
					}else if ("99".equals((String)map.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1026, this);
							dialog.showDialog(R.string.http_connect_str_login_other);
						}
					}else {
						NoticeDialog dialog = new NoticeDialog(this);
						// Falls back to the generic error text when the server sends no msg.
						dialog.showDialog(StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
					}
				}
				//连接错误
				else if (405 == msg.getData().getInt("http_flag")) {
					//连接异常
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(R.string.http_connect_str_connect_error);
				}
				//连接失败
				else if (404 == msg.getData().getInt("http_flag")) {
					//服务器异常
					String message = msg.getData().getString("http_message");
					// Messages containing "Failed to connect" or "Time_out" get the network error
					// text; any other message is shown as it is.
					if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") ||message.contains("Time_out"))) {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.http_connect_str_net_error);
					}
					//连接错误
					else {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(message);
					}
				}
			}
		}
	}

	@Override
	public void onDialog(Message msg){
		switch(msg.what){
			//电话国籍
			case 1067:
				// Same handling as request 1067 in onActivityResult, but the code and flag id come
				// from the message bundle.
				tv_country_code.setEnabled(true);
				tv_country_code.setClickable(true);
				if (msg.getData() != null && !msg.getData().isEmpty()) {
					countryCode = msg.getData().getString("DATA_NUMBER", "");
					int imgPath = msg.getData().getInt("DATA_PATH");
					countryFlag = true;
					tv_country_code.setText("+" + countryCode);
					TextHintShowUtil.textSetFlag(tv_country_code, getResources().getDrawable(imgPath));
					TextHintShowUtil.TextHintShowUtil(PaymentMobileActivity.this, tv_country_hint, true);
				}
				break;
				
			case 1046:
				// DIALOG_FLAG carries the tag given to NoticeDialog: 1026 opens login, and 1111
				// opens the start screen after LoginOutUtil.clean(); both close the tracked
				// activity list.
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					//返回登陆
					Intent i = new Intent();
					i.setClass(PaymentMobileActivity.this, LoginActivity.class);
					startActivity(i);
					ActivityManager.getInstance().closeList();
					finish();
				}else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					Intent i = new Intent();
					i.setClass(this, BeginActivity.class);
					startActivity(i);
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
