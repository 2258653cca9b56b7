/*
 * Collects a company name and a confirmation checkbox, then submits the company-opening request
 * together with the data carried in the extras from BusinessInfoShowActivity. The TextWatcher
 * strips characters in the range 0x4E00–0x9FFF as they are typed, and sets nameFlag when the
 * trimmed name is longer than one character. On confirm, isCanNext needs both the flag and the
 * checkbox. HttpConnect.openCompany is then sent tagged 1024, and onPostGet opens
 * BusinessReviewActivity on respCode 00; every other outcome gets an error or session dialog.
 * Session dialogs return through onDialog to the login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import java.util.Map;

public class BusinessNameActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener{

	EditText et_name;
	TextView tv_name_hint;
	TextView tv_error;
	
	/**
	 * Must be checked before the request is sent, but leaving it unchecked shows no message.
	 */
	CheckBox cb_no_can;//已知确定
	
	Button btn_sure;
	
	/**
	 * True when the trimmed name has at least two characters.
	 */
	boolean nameFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_name);
		setTitle(R.string.business_str_name_title);
		showActionLeft();
		
		//error
		tv_error = (TextView) findViewById(R.id.tv_activity_business_name_input_error);
		
		et_name = (EditText) findViewById(R.id.et_activity_business_name_input);
		tv_name_hint = (TextView) findViewById(R.id.tv_activity_business_name_input_hint);
		new EditTextShowUtil(tv_name_hint, et_name);
		
		btn_sure = (Button) findViewById(R.id.btn_activity_business_name_sure);
		btn_sure.setOnClickListener(this);
		
		//cb
		cb_no_can = (CheckBox) findViewById(R.id.cb_activity_business_name_no_can);
		
		//input
		et_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The loop condition re-reads s.length() each pass, so deletions never run past
				// the end. A deletion shifts later characters left while i still advances. With
				// ideographs at indexes 0 and 1, the first is deleted and the second moves to 0
				// unchecked. The Editable change calls afterTextChanged again, and that second
				// pass removes it.
				if(s.length()>0) {
		            for(int i=0; i<s.length(); i++){
		                char c = s.charAt(i);
		                if(c >= 0x4e00 && c <= 0x9fff) {
		                	//删除中文字符
		                	s.delete(i, i+1);
		                }
		            }
		        }
				// After trimming, a single character such as "A" clears the flag and marks the
				// hint invalid, while "AB" sets the flag and hides the error.
				if(StringUtil.isEmpty(s.toString().trim())){
					nameFlag = false;
				} else if(s.toString().trim().length() > 1) {
					nameFlag = true;
					TextHintShowUtil.TextHintShowUtil(BusinessNameActivity.this, tv_name_hint, true);
					tv_error.setVisibility(View.INVISIBLE);
				} else {
					nameFlag = false;
					TextHintShowUtil.TextHintShowUtil(BusinessNameActivity.this, tv_name_hint, false);
				}
			}
		});
	}
	
	/**
	 * The error text reflects only the name flag; an unchecked box makes this return false with no
	 * error shown.
	 */
	private boolean isCanNext(){
		if(!nameFlag){
			tv_error.setText(R.string.error_str_business_europe_code_error);
			tv_error.setVisibility(View.VISIBLE);
		} else {
			tv_error.setVisibility(View.INVISIBLE);
		}
		return (nameFlag && cb_no_can.isChecked());
	}

	@Override
	public void onClick(View v) {
		// The button is restored when validation fails, or in onPostGet when the reply arrives.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.btn_activity_business_name_sure:
			if(isCanNext()){
				//发送申请
				LoadingDialog.showDialog(this);
				// DATA_TYPE is 1 from BusinessInfoShowActivity, with 1 as the fallback too.
				// DATA_CODE, DATA_DATE, DATA_ADDRESS and DATA_NUMBER come from the search reply.
				// DATA_PATH is not among the extras BusinessInputActivity puts, so along that
				// route it falls back to the empty string. The name sent is the typed one, not
				// DATA_NAME.
				HttpConnect.openCompany(UserInfo.getInfo().getMobileWithCountryCode(),
						getIntent().getExtras().getInt("DATA_TYPE", 1),
						getIntent().getExtras().getString("DATA_CODE", ""),
						getIntent().getExtras().getString("DATA_DATE", ""),
						getIntent().getExtras().getString("DATA_PATH", ""),
						getIntent().getExtras().getString("DATA_ADDRESS", ""),
						et_name.getText().toString().trim(),
						getIntent().getExtras().getString("DATA_NUMBER", ""),
						this, 1024);
			} else {
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Same session handling as the search screen. 1026 goes to login; 1111 clears the login
		// and goes to the start screen. Both close the tracked list before finishing.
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

	@Override
	public void onPostGet(Message msg) {
		if(msg.what == 1024){
			LoadingDialog.closeDialog();
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			if(msg.getData() != null){
				if(200 ==
						msg.getData().getInt("http_flag")){
					//success
					Map mResult = 
							HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(mResult == null){
						new NoticeDialog(this).showDialog(
								R.string.http_connect_str_connect_error);
					} else {
						// On success the review screen is opened; this screen is not finished
						// here.
						if("00".equals(mResult.get("respCode"))){
							//申请成功
							startActivity(new Intent().setClass(this, BusinessReviewActivity.class));
						} else if("98".equals(mResult.get("respCode"))){//app请重新登录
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
	
}
