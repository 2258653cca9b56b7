/*
 * Verifies a passport number typed by the user against the signed-in mobile number, then sends the
 * user on according to the step passed in DATA_TYPE. A text watcher keeps numberFlag in step with
 * the input. The Next click checks that flag and sends an HTTP request whose reply comes back to
 * onPostGet under request code 1024. For step 6 a second request, code 1026, changes the mobile
 * number. Notice dialogs created with this activity as listener report back through onDialog,
 * which leads to the login or start screen.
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
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Map;

public class VerifyPassportActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener{

	/**
	 * controls
	 */
	EditText et_passport;
	/**
	 * The hint view is restyled by TextHintShowUtil as the input changes. The error view is shown
	 * only when Next is pressed with an invalid number, and it is hidden again once the input
	 * becomes valid.
	 */
	TextView tv_passport_hint,tv_passport_error;
	/**
	 * Disabled on each click, and re-enabled when validation fails or when any network reply
	 * arrives in onPostGet.
	 */
	Button btn_next;
	
	/**
	 * 0, 7: go on to set the trade password
	 * 2: go on to set the login password
	 * 6: change the mobile number
	 * others: show success and return to login
	 */
	int step = 0;
	
	/**
	 * flag
	 */
	boolean numberFlag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_passport);
		
		showActionLeft();
		if(getIntent().getExtras() != null){
			// A missing DATA_TYPE while other extras are present gives 7. With no extras at all,
			// step stays 0. Both values lead to the trade password screen.
			step = getIntent().getExtras().getInt("DATA_TYPE",7);
		}
		et_passport = (EditText) findViewById(R.id.et_activity_verify_passport_number);
		tv_passport_hint = (TextView) findViewById(R.id.tv_activity_verify_passport_input_number_hint);
		tv_passport_error = (TextView) findViewById(R.id.tv_activity_verify_passport_number_error);
		new EditTextShowUtil(tv_passport_hint,et_passport);
		btn_next = (Button) findViewById(R.id.btn_activity_verify_passport_next);
		// The click goes to this activity's onClick, which handles Next and passes any other view
		// to the base class.
		btn_next.setOnClickListener(this);
		addWatcher();
	}
	
	/**
	 * Keeps numberFlag current on every edit, so the Next click need not re-read the field. A
	 * trimmed length above 4 sets the flag: "AB123" (5 chars) passes, "1234" fails.
	 */
	private void addWatcher(){
		et_passport.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {						
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty or blank input clears the flag but leaves the hint and error views as they
				// were.
				if(StringUtil.isEmpty(s.toString().trim())){
					numberFlag = false;
				}else{
					if(s.toString().trim().length()>4){
						numberFlag = true;
						TextHintShowUtil.TextHintShowUtil(VerifyPassportActivity.this,tv_passport_hint, true);
						// A valid entry also hides the error label left by an earlier failed Next
						// click.
						tv_passport_error.setVisibility(View.INVISIBLE);
					}else{
						numberFlag = false;
						TextHintShowUtil.TextHintShowUtil(VerifyPassportActivity.this,tv_passport_hint,false);
					}
				}
			}
		});
	}
	
	/**
	 * Shows the id-number error text when the flag is false and hides it otherwise, then returns
	 * the flag itself.
	 */
	private boolean isCanNext(){
		if(!numberFlag){
			tv_passport_error.setText(R.string.error_str_open_id_card_number_error);
			tv_passport_error.setVisibility(View.VISIBLE);
		}else{
			tv_passport_error.setVisibility(View.INVISIBLE);
		}
		
		if(!numberFlag){
			return false;
		}else{
			return true;
		}
	}
	
	@Override
	public void onClick(View v){
		// Disabling first blocks double taps that would send two verification requests. The Next
		// button is re-enabled only on a failed check here or when onPostGet receives a reply.
		v.setEnabled(false);
		v.setClickable(false);
		switch(v.getId()){
			case R.id.btn_activity_verify_passport_next:
				if(isCanNext()){
					next();
				}else{
					v.setEnabled(true);
					v.setClickable(true);
				}
				break;
			default:				
				// Other views, such as the action bar back button, fall to the base handler, which
				// receives them already disabled.
				super.onClick(v);
		}	
	}
	
	/**
	 * Sends the trimmed passport number with the signed-in mobile number. The 1024 comes back as
	 * msg.what in onPostGet, where the loading dialog is closed.
	 */
	private void next(){			
		LoadingDialog.showDialog(this);
		HttpConnect.verifyPassport(UserInfo.getInfo().getMobileWithCountryCode(), et_passport.getText().toString().trim(), 
												VerifyPassportActivity.this, 1024);
	}
	
	@Override
	public void onPostGet(Message msg) {
		// Re-enabled for every reply, whatever its outcome, so the user can retry after an error.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		switch(msg.what){
			case 1024:
				LoadingDialog.closeDialog();
				if(msg.getData() != null){
					// An http_flag of 200 means a body arrived, and respCode inside it decides
					// success. A null map from the parser is reported as a connection error.
					if(200 == msg.getData().getInt("http_flag")){
						Map<String,Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if(map == null){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						}else{
							if("00".equals(map.get("respCode"))){
								 // Each step value leads to a different screen. The typed number
								 // travels on as DATA_NUMBER so the next screen can send it again.
								 if(step == 7 || step == 0){
			                    	startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
			                    			.putExtra("DATA_CODE", getIntent().getStringExtra("DATA_CODE"))
			                    			.putExtra("DATA_NUMBER", et_passport.getText().toString().trim()));
			                    	finish();
			                    }else if(step == 2){
			                    	startActivity(new Intent().setClass(this, RegisterPassWordActivity.class)
			                    			.putExtra("DATA_TYPE",step)
			                    			.putExtra("DATA_NUMBER", et_passport.getText().toString().trim()));
			                    	finish();
			                    	
			                    }else if(step == 6){
									// For step 6 the verification is only the first call. A second
									// request to change the mobile number follows, using the new
									// number from DATA_NUMBER with a leading plus and the code
									// from DATA_CODE; its reply arrives as 1026.
									LoadingDialog.showDialog(this);
									HttpConnect.changeMobile(UserInfo.getInfo().getMobileWithCountryCode(), "+"+getIntent().getExtras().getString("DATA_NUMBER"),
											getIntent().getExtras().getString("DATA_CODE"), et_passport.getText().toString().trim(), 
											VerifyPassportActivity.this, 1026);
								}else{
			                    	// Any other step resets the stored login type to 0 and shows a
			                    	// success dialog with flag 1046, which onDialog turns into a
			                    	// return to login.
			                    	PreferencesUtils.putInt(this,"LOGIN_TYPE",0);
			                    	new NoticeDialog(this,1046,this).
										showSuccessDialog(R.string.trade_password_str_change_success);
			                    }									
							}else{
								if("98".equals(map.get("respCode"))){
									// The shared flag in MyApplication lets only one
									// session-expired or logged-elsewhere dialog appear, even when
									// several requests report it.
									if(!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
									}
								}else if("99".equals(map.get("respCode"))){
									if(!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
									}
								}else{
									// Shows the server's msg when it has one, and otherwise the
									// generic connection error.
									new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?
											getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
								}
							}
						}						
					}else if(405 == msg.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404 == msg.getData().getInt("http_flag")){
						// For 404 the message holds the failure text: connect failures and
						// timeouts get the network error string, and anything else is shown as it
						// is. http_flag values other than 200, 404 and 405 show nothing.
						String error_message = msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(error_message) && (error_message.contains("Failed to connect")
								|| error_message.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(error_message); 
						}
					}
				}
				break;
			// Reply to the change-mobile request sent for step 6. It is handled like 1024, except
			// that success always shows the 1046 success dialog.
			case 1026:
				LoadingDialog.closeDialog();
				if(msg.getData() != null){
					if(200 == msg.getData().getInt("http_flag")){
						Map<String,Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if(map == null){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						}else{
							if("00".equals(map.get("respCode"))){
								new NoticeDialog(this,1046,this).showSuccessDialog(R.string.trade_password_str_change_success);
							}else{
								if("98".equals(map.get("respCode"))){
									if(!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
									}
								}else if("99".equals(map.get("respCode"))){
									if(!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
									}
								}else{
									new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?
											getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
								}
							}
						}			
					}else if(405 == msg.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404 == msg.getData().getInt("http_flag")){
						String error_message = msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(error_message) && (error_message.contains("Failed to connect")
								|| error_message.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(error_message); 
						}
					}
				}
				break;
		}
	}

	/**
	 * Only messages whose what equals 1046 are handled, and their DIALOG_FLAG then picks the
	 * target. Flags 1046 and 1026 open the login screen, while 1111 opens the start screen after
	 * LoginOutUtil.clean. Each branch closes the activities kept by ActivityManager and finishes
	 * this one.
	 */
	@Override
	public void onDialog(Message msg) {
		switch(msg.what){
		case 1046:
			if(1046 
					== msg.getData().getInt("DIALOG_FLAG")){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1026 
					== msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1111 
					== msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		}
	}
}
