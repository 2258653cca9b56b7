/*
 * Takes an 18-character unit code, asks the server for the matching company and opens
 * BusinessInfoShowActivity with the reply. A TextWatcher keeps codeFlag in step with the input.
 * The search button checks that flag, shows a loading dialog and calls HttpConnect.searchBusiness
 * tagged 1024. onPostGet then closes the dialog, re-enables the button and branches first on the
 * HTTP flag and then on respCode. Session-expiry dialogs report back through onDialog, which
 * leaves for the login or start screen.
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
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class BusinessInputActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener{

	EditText et_input;//单位编码
	TextView tv_hint;//输入框提示
	TextView tv_error;//错误信息
	
	Button btn_search;//查询
	
	/**
	 * True only while the trimmed input is exactly 18 characters long; it is recomputed on every
	 * edit.
	 */
	boolean codeFlag;//验证单位编码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_input);
		showActionLeft();
		
		et_input = (EditText) findViewById(R.id.et_activity_business_input_code);
		tv_hint = (TextView) findViewById(R.id.tv_activity_business_input_code_hint);
		tv_error = (TextView) findViewById(R.id.tv_activity_business_input_code_error);
		new EditTextShowUtil(tv_hint, et_input);
		
		btn_search = (Button) findViewById(R.id.btn_activity_business_input_search);
		btn_search.setOnClickListener(this);
		
		//输入框监听
		setWatcher();
	}
	
	//设置输入框监听方法
	private void setWatcher(){
		et_input.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				//编码效验
				if(StringUtil.isEmpty(s.toString().trim())){
					codeFlag = false;
				} else if(s.toString().trim().length() == 18) {
					TextHintShowUtil.TextHintShowUtil(BusinessInputActivity.this, tv_hint, true);
					codeFlag = true;
					tv_error.setVisibility(View.INVISIBLE);
				} else {
					TextHintShowUtil.TextHintShowUtil(BusinessInputActivity.this, tv_hint, false);
					codeFlag = false;
				}
			}
		});
	}
	
	/**
	 * Only shows or hides the error and returns the flag; it makes no network call.
	 */
	private boolean isCanNext(){
		if(!codeFlag){//18位编码效验
			tv_error.setText(R.string.error_str_business_europe_code_error);
			tv_error.setVisibility(View.VISIBLE);
		} else {
			tv_error.setVisibility(View.INVISIBLE);
		}
		return codeFlag;
	}
	
	@Override
	public void onClick(View v) {
		// Disabling blocks repeat requests. The button is enabled again in the else branch when
		// validation fails, or in onPostGet once the reply arrives.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_business_input_search:
			if(isCanNext()){
				//查询
				LoadingDialog.showDialog(this);
				// Request code 1024 tags the reply so onPostGet can tell it apart from other what
				// values.
				HttpConnect.searchBusiness(UserInfo.getInfo().getMobileWithCountryCode(), 
						et_input.getText().toString().trim(), this, 1024);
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

	@Override
	public void onPostGet(Message msg) {
		if(msg.what == 1024){
			LoadingDialog.closeDialog();
			btn_search.setClickable(true);
			btn_search.setEnabled(true);
			if(msg.getData() != null){
				// http_flag 200 means a reply body arrived; it is parsed into a map, and a null
				// map is reported as a connection error.
				if(200 ==
						msg.getData().getInt("http_flag")){
					//success
					Map mResult = 
							HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(mResult == null){
						new NoticeDialog(this).showDialog(
								R.string.http_connect_str_connect_error);
					} else {
						// On respCode 00, each reply field is copied into an extra. Name, address
						// and scope pass through Util.decodeSpecialStr; the rest go raw, with
						// socialCode under DATA_CODE and businessNumber under DATA_NUMBER.
						if("00".equals(mResult.get("respCode"))){
							//查询成功
							startActivity(new Intent().setClass(this, BusinessInfoShowActivity.class)
									.putExtra("DATA_CODE", (String) mResult.get("socialCode"))
									.putExtra("DATA_ADDRESS", Util.decodeSpecialStr((String) mResult.get("enRegisterAddr")))
									.putExtra("DATA_DATE", (String) mResult.get("registrationDate"))
									.putExtra("DATA_NUMBER", (String) mResult.get("businessNumber"))
									.putExtra("DATA_data", Util.decodeSpecialStr((String) mResult.get("enBusinessScope")))
									.putExtra("DATA_NAME", Util.decodeSpecialStr((String) mResult.get("enCompName")))
								);
						} else if("98".equals(mResult.get("respCode"))){//app请重新登录
							// The app-wide isLoginOtherShow flag is set before the dialog is
							// shown, so a second reply in flight does not stack another session
							// dialog. The flag 1111 or 1026 given to NoticeDialog comes back to
							// onDialog.
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(
										R.string.http_connect_str_login_again);
							}
						} else if("99".equals(mResult.get("respCode"))){//账号在其他地方登录
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(
										R.string.http_connect_str_login_other);
							}
						} else {
							// Any other respCode shows the server's msg, or the generic connection
							// error when msg is empty.
							new NoticeDialog(this).showDialog(
									StringUtil.isEmpty((String) mResult.get("msg")) ? 
											getResources().getString(R.string.http_connect_str_connect_error) :
												(String) mResult.get("msg") );
						}
					}
				} else {
					//failed
					if(405 == 
							msg.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(
								R.string.http_connect_str_connect_error);
					} else if(404 == 
							msg.getData().getInt("http_flag")){
						String mFailedStr = msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(mFailedStr) &&
								(mFailedStr.contains("Failed to connect") 
										|| mFailedStr.contains("Time_out"))){
							new NoticeDialog(this).showDialog(
									R.string.http_connect_str_net_error);
						} else {
							new NoticeDialog(this).showDialog(mFailedStr);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Only what 1046 is handled. DIALOG_FLAG defaults to 0, which matches neither branch. 1026
		// opens LoginActivity; 1111 opens BeginActivity and clears the login with
		// LoginOutUtil.clean. Both then close the tracked activity list and finish this one.
		if(msg.what == 1046){
			//账号在其他地方登录
			if(1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
				//app重新登录
			} else if(1111 == msg.getData()
					.getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}
	
	
	
}
