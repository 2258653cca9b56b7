/*
 * Collects identity card details during account opening: a Chinese name (required only for Chinese
 * nationality), the card number, and the issue and expiry dates. Each field's validity is kept in
 * a boolean flag. Text watchers set the flags for typed fields, and onDialog sets them for dates
 * picked in a DateDialog. isCanNext reads the flags before the Next button submits step "5"
 * through HttpConnect.openAccount with request code 1024. onPostGet handles that reply. For
 * corporate or range "3" users it sends a second request, code 1031, for step "6" with jumpOver
 * "6" before choosing the next screen. Views that onClick disables are enabled again in onDialog,
 * onPostGet or onResume.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.HashMap;
import java.util.Map;

/**
 * Network replies come back to onPostGet, with msg.what set to the request code passed to
 * HttpConnect.openAccount.
 */
public class OpenAccountInputIdCardActivity extends BaseOpenAccountActivity implements
		OnHttpConnectListener {
	
	LinearLayout layout_chinese_name;
	
	TextView tv_number_error, tv_birth_hint, tv_issue_hint,
			tv_expiration_hint, tv_birth, tv_issue,
			tv_issue_error, tv_expiration, tv_birth_error,
			tv_expiration_error, tv_chinese_name_hint, tv_chinese_name_error;

	EditText et_number, et_chinese_name;
	
	TextView tv_number_hint;
	
	/**
	 * Validity of the card number, recomputed on every edit by the watcher added in initView.
	 */
	boolean numberFlag;
	/**
	 * Set to true only when a date is picked in the dialog or a stored date passes
	 * RegularUtil.isIdCardDate in onCreate.
	 */
	boolean issueFlag, expiryFlag;
	/**
	 * Preset to true for non-Chinese nationalities so that the name check in isCanNext passes for
	 * them.
	 */
	boolean chineseNameFlag;
	
	Button btn_next;
	
	/**
	 * Starts true and is set by setBirth; isCanNext does not read it.
	 */
	boolean birthFlag = true;
	
	/**
	 * Read once in onCreate and later passed to getOpenAccountRefuseNextStep when the submit
	 * succeeds with fengkong status 2.
	 */
	String refuseStep;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_card_input);
		
		refuseStep = UserInfo.getInfo().getStep();
		// An isCorp value of "1" selects the business title; any other value, including null, gets
		// the personal title.
		if("1".equals(UserInfo.getInfo().getIsCorp())) {
			setTitle(R.string.open_account_id_card_str_title_business);
		} else {
			setTitle(R.string.open_account_id_card_str_title);
		}
		showActionLeft();
		showActionRightImg(R.drawable.live_chat_icon_right);
		
		et_chinese_name = (EditText) findViewById(R.id.et_activity_id_card_input_chinese_name);
		tv_chinese_name_error = (TextView) findViewById(R.id.tv_activity_id_card_input_chinese_name_error);

		// For Chinese nationality the name row is shown and the name is required, so its flag
		// starts false until the watcher accepts input.
		if (Util.isChina(UserInfo.getInfo().getNationalityCode())) {
			chineseNameFlag = false;
			layout_chinese_name = (LinearLayout) findViewById(R.id.layout_activity_id_card_chinese_name);
			layout_chinese_name.setVisibility(View.VISIBLE);
			tv_chinese_name_hint = (TextView) findViewById(R.id.tv_activity_id_card_input_chinese_name_hint);
			new EditTextShowUtil(tv_chinese_name_hint, et_chinese_name);
			et_chinese_name.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
					// keep only CJK unified ideographs (U+4E00..U+9FFF)
					if(s.length()>0){
						for(int i=0;i<s.length();i++){
							char keyChar=s.charAt(i);
							if(keyChar < 19968 || keyChar > 40959){
								s.delete(i, i+1);
							}
						}
					}
					
					// A name counts as valid only with at least two characters after trimming; a
					// single ideograph sets the flag false and shows the hint as not correct.
					if(StringUtil.isEmpty(s.toString().trim())) {
						chineseNameFlag = false;
					} else {
						if(s.toString().trim().length() > 1) {
							chineseNameFlag = true;
							TextHintShowUtil.TextHintShowUtil(
									OpenAccountInputIdCardActivity.this,
									tv_chinese_name_hint, true);
							tv_chinese_name_error.setVisibility(View.INVISIBLE);
						} else {
							chineseNameFlag = false;
							TextHintShowUtil.TextHintShowUtil(
									OpenAccountInputIdCardActivity.this,
									tv_chinese_name_hint, false);
						}
					}
				}
			});
		} else {
			chineseNameFlag = true;
		}
		
		tv_number_error = (TextView) findViewById(R.id.tv_activity_id_card_input_number_error);
		et_number = (EditText) findViewById(R.id.et_activity_id_card_input_number);
		tv_number_hint = (TextView) findViewById(R.id.tv_activity_id_card_input_number_hint);
		new EditTextShowUtil(tv_number_hint, et_number);
		
		tv_birth = (TextView) findViewById(R.id.tv_activity_id_card_input_birth);
		tv_birth_hint = (TextView) findViewById(R.id.tv_activity_id_card_input_birth_hint);
		tv_birth_error = (TextView) findViewById(R.id.tv_activity_id_card_input_birth_error);
		new EditTextShowUtil(tv_birth_hint, tv_birth);
		tv_birth.setOnClickListener(this);
		
		tv_issue = (TextView) findViewById(R.id.tv_activity_id_card_input_issue_date);
		tv_issue_hint = (TextView) findViewById(R.id.tv_activity_id_card_input_issue_date_hint);
		tv_issue_error = (TextView) findViewById(R.id.tv_activity_id_card_input_issue_date_error);
		new EditTextShowUtil(tv_issue_hint, tv_issue);
		tv_issue.setOnClickListener(this);
		
		tv_expiration = (TextView) findViewById(R.id.tv_activity_id_card_input_expiration_date);
		tv_expiration_hint = (TextView) findViewById(R.id.tv_activity_id_card_input_expiration_date_hint);
		tv_expiration_error = (TextView) findViewById(R.id.tv_activity_id_card_input_expiration_date_error);
		new EditTextShowUtil(tv_expiration_hint, tv_expiration);
		tv_expiration.setOnClickListener(this);
		
		btn_next = (Button) findViewById(R.id.btn_activity_open_account_input_id_card_next);
		btn_next.setOnClickListener(this);
		initView();
		
		// User ranges "1" and "2" cap the number at 18 characters; the watcher checks the same two
		// ranges with isLegalId.
		if("1".equals(UserInfo.getInfo().getUserRange()) || "2".equals(UserInfo.getInfo().getUserRange())) {
			et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
		}
		
		// initView must run before these setText calls, because setText fires the attached
		// watchers and so recomputes numberFlag (and chineseNameFlag in the Chinese case) from the
		// stored values.
		et_number.setText(OpenAccountInfo.getInfo().getIdno());
		et_chinese_name.setText(OpenAccountInfo.getInfo().getIdName());
		
		LogUtil.log("Issue=" + OpenAccountInfo.getInfo().getIssueDate());
		// A stored issue date is restored only if it is non-empty and matches isIdCardDate;
		// otherwise issueFlag stays false and the user must pick a date.
		if (!StringUtil.isEmpty(OpenAccountInfo.getInfo().getIssueDate()) && RegularUtil.isIdCardDate(OpenAccountInfo.getInfo().getIssueDate())) {
			tv_issue.setText(OpenAccountInfo.getInfo().getIssueDate());
			tv_issue_error.setVisibility(View.INVISIBLE);
			TextHintShowUtil.TextHintShowUtil(this, tv_issue_hint, true);
			issueFlag = true;
		}

		LogUtil.log("Expiry=" + OpenAccountInfo.getInfo().getExpiryDate());
		// The same restore rule applies to the expiry date and expiryFlag.
		if (!StringUtil.isEmpty(OpenAccountInfo.getInfo().getExpiryDate()) && RegularUtil.isIdCardDate(OpenAccountInfo.getInfo().getExpiryDate())) {
			tv_expiration.setText(OpenAccountInfo.getInfo().getExpiryDate());
			tv_expiration_error.setVisibility(View.INVISIBLE);
			TextHintShowUtil.TextHintShowUtil(this, tv_expiration_hint, true);
			expiryFlag = true;
		}
	}
	
	@Override
	protected void onResume() {
		// onClick disables whichever view was tapped, including this chat icon, so the icon is
		// made tappable again each time the screen returns to the foreground.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		super.onResume();
	}
	
	private void initView() {
		
		et_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// Blank or whitespace-only input always fails, whatever the user range.
				if (StringUtil.isEmpty(s.toString().trim())) {
					numberFlag = false;
				} else {
					// Ranges "1" and "2" need RegularUtil.isLegalId to accept the number. Every
					// other range accepts any five or more trimmed characters, so "AB123" passes
					// and "AB12" fails.
					if("1".equals(UserInfo.getInfo().getUserRange()) || "2".equals(UserInfo.getInfo().getUserRange())) {
						if(RegularUtil.isLegalId(s.toString().trim())){
							numberFlag = true;
							EditTextShowUtil.showCorrectly(
									OpenAccountInputIdCardActivity.this, tv_number_hint);
							tv_number_error.setVisibility(View.INVISIBLE);
						}else{
							numberFlag = false;
							EditTextShowUtil.hintCorrectly(tv_number_hint);
						}
					} else {
						if(s.toString().trim().length() >= 5){
							numberFlag = true;
							EditTextShowUtil.showCorrectly(
									OpenAccountInputIdCardActivity.this, tv_number_hint);
							tv_number_error.setVisibility(View.INVISIBLE);
						}else{
							numberFlag = false;
							EditTextShowUtil.hintCorrectly(tv_number_hint);
						}
					}
				}

			}
		});

	}

	/**
	 * Checks run in a fixed order: name, number, issue date, expiry. The first failure shows its
	 * error and returns at once. Error views for later fields are left as they were, and each
	 * check that passes hides its own error. The birth date is not checked.
	 */
	private boolean isCanNext(){
		if(!chineseNameFlag) {
			tv_chinese_name_error.setText(R.string.error_str_open_id_card_chinese_name_error);
			tv_chinese_name_error.setVisibility(View.VISIBLE);
			return false;
		}else {
			tv_chinese_name_error.setVisibility(View.INVISIBLE);
		}
		if(!numberFlag){
			tv_number_error.setText(R.string.error_str_open_id_card_number_error);
			tv_number_error.setVisibility(View.VISIBLE);
			return false;
		}
		else {
			tv_number_error.setVisibility(View.INVISIBLE);
		}
		if(!issueFlag){
			tv_issue_error.setText(R.string.error_str_open_passport_open_error);
			tv_issue_error.setVisibility(View.VISIBLE);
			return false;
		}
		else {
			tv_issue_error.setVisibility(View.INVISIBLE);
		}
		if(!expiryFlag){
			tv_expiration_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
			tv_expiration_error.setVisibility(View.VISIBLE);
			return false;
		}
		else {
			tv_expiration_error.setVisibility(View.INVISIBLE);
		}
		return true;
	}

	// flag: 1 = birth, 2 = issue date, 3 = expiry date
	private void showDatePickDialog(int flag) {
			// Flag 3 (expiry) opens the long date picker and flags 1 and 2 open the normal one;
			// onDialog reads the same flag back as DIALOG_FLAG to decide which field to fill.
			if (flag == 3) {
				DateDialog dateDialog = new DateDialog(this,
						flag, OpenAccountInputIdCardActivity.this);
				dateDialog.showLongDatePickDialog();
			} else {
				DateDialog dateDialog = new DateDialog(this,
						flag, OpenAccountInputIdCardActivity.this);
				dateDialog.showDatePickDialog();
			}
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled before any work to block repeated taps. Date views are
		// enabled again in onDialog (1061 or 1047). The Next button is enabled again below on a
		// validation failure or in onPostGet case 1024. The chat icon is enabled again in
		// onResume.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		
		case R.id.tv_activity_id_card_input_birth:
			showDatePickDialog(1);
			break;
		case R.id.tv_activity_id_card_input_issue_date:
			showDatePickDialog(2);
			break;
		case R.id.tv_activity_id_card_input_expiration_date:
			showDatePickDialog(3);
			break;
		case R.id.btn_activity_open_account_input_id_card_next:
			if(isCanNext()) {
				LoadingDialog.showDialog(
						OpenAccountInputIdCardActivity.this,
						R.string.dialog_str_progress_wait, false);
				
				// The step "5" body sends the trimmed Chinese name Base64-encoded and the card
				// number as typed. idnoIssueDate and idnoExpiryDate are each put twice; the later
				// put replaces the earlier one. The expiry that is sent is therefore "Permanent"
				// when the shown text equals open_account_date_long or its Chinese variant, and
				// otherwise the shown text.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("steps", "5");
				map.put("enName", Util.base64Encode(et_chinese_name.getText().toString().trim()));
				map.put("idnoIssueDate", tv_issue.getText().toString().trim());
				map.put("idnoExpiryDate", (getResources().getString(R.string.account_str_date_long).equals(tv_expiration.getText().toString().trim())) ? ("Permanent") : (tv_expiration.getText().toString().trim()));
				map.put("idno", et_number.getText().toString().trim());
				map.put("idnoIssueDate", tv_issue.getText().toString().trim());
				map.put("idnoExpiryDate", (getResources().getString(R.string.open_account_date_long).equals(tv_expiration.getText().toString().trim()) || getResources().getString(R.string.open_account_date_long_chinese).equals(tv_expiration.getText().toString().trim())) ? ("Permanent") : (tv_expiration.getText().toString().trim()));

				// Request code 1024 comes back as msg.what in onPostGet, which closes the loading
				// dialog and enables the button again.
				HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, OpenAccountInputIdCardActivity.this, 1024);

			}else{
				// On a validation failure no request is sent, so the button is enabled again here
				// and the method returns before the break.
				v.setClickable(true);
				v.setEnabled(true);
				return;
			}
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(OpenAccountInputIdCardActivity.this, v);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * Applies a picked birth date, marks it valid, enables the birth view that onClick disabled
	 * and hides its error.
	 */
	private void setBirth(String date) {
		tv_birth.setText(date);
		birthFlag = true;
		tv_birth.setEnabled(true);
		tv_birth.setClickable(true);
		TextHintShowUtil.TextHintShowUtil(this, tv_birth_hint, true);
		tv_birth_error.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDialog(Message msg) {
		Intent intent = null;

		switch (msg.what) {
		// msg.obj carries the picked date string. DIALOG_FLAG 1, 2 or 3 selects birth, issue or
		// expiry. Each branch sets its flag, fills the view, enables it again and hides its error.
		case 1061: // date picked
			if(msg.getData() != null){
				int DIALOG_FLAG = msg.getData().getInt("DIALOG_FLAG", 0);
				if (1 == DIALOG_FLAG) {
					setBirth((String) msg.obj);
				} else if (2 == DIALOG_FLAG) {
					issueFlag = true;
					tv_issue.setText((String) msg.obj);
					tv_issue.setEnabled(true);
					tv_issue.setClickable(true);
					TextHintShowUtil.TextHintShowUtil(this, tv_issue_hint, true);
					tv_issue_error.setVisibility(View.INVISIBLE);
				} else if (3 == DIALOG_FLAG) {
					expiryFlag = true;
					tv_expiration.setText((String) msg.obj);
					tv_expiration.setEnabled(true);
					tv_expiration.setClickable(true);
					TextHintShowUtil.TextHintShowUtil(this, tv_expiration_hint, true);
					tv_expiration_error.setVisibility(View.INVISIBLE);
				}
			}
			break;
		// When a date dialog closes, every date view and the left action image are enabled again,
		// whichever view opened the dialog.
		case 1047: // date dialog closed
			tv_birth.setEnabled(true);
			tv_birth.setClickable(true);
			if(tv_issue != null) {
				tv_issue.setEnabled(true);
				tv_issue.setClickable(true);
			}
			if(tv_expiration != null) {
				tv_expiration.setEnabled(true);
				tv_expiration.setClickable(true);
			}
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			break;
		// DIALOG_FLAG is the code given to NoticeDialog. onPostGet passes 1026 for respCode "99",
		// which leads to LoginActivity. It passes 1111 for respCode "98", which clears login data
		// through LoginOutUtil and then opens BeginActivity. Code 1029 opens
		// SelectLoginOrRegisterActivity. Each of these branches closes the managed activity list
		// and finishes.
		case 1046: // notice dialog closed
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			if (1026 == msg.getData().getInt("DIALOG_FLAG",0)) {

				intent = new Intent().setClass(this, LoginActivity.class);
				startActivity(intent);
				ActivityManager.getInstance().closeList();
				finish();
			} else if (msg.getData().getInt("DIALOG_FLAG",0) == 1029) {
				intent = new Intent().setClass(this, SelectLoginOrRegisterActivity.class);
				startActivity(intent);
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG",0)) {
				intent = new Intent().setClass(this, BeginActivity.class); 
				startActivity(intent);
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
		Intent intent = null;
		Map<String, Object> map = null;
		switch (msg.what) {
		case 1024: // submit id card
			// Whatever the outcome, the loading dialog from onClick is closed and the Next button
			// is enabled again.
			LoadingDialog.closeDialog();
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if(msg.getData() != null) {
				if(200 == msg.getData().getInt("http_flag")) {
					// A null result map from the 200 reply is shown as a generic connection error.
					map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map == null) {
						new NoticeDialog(OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_connect_error);
					} else {
						if("00".equals(map.get("respCode"))) {
							LogUtil.log("getJumpOver1=" + UserInfo.getInfo().getJumpOver());
							// On success every "5" is removed from the jumpOver string, so "356"
							// becomes "36".
							if(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5")) {
								String jumpOver = UserInfo.getInfo().getJumpOver().replace("5", "");
								UserInfo.getInfo().setJumpOver(jumpOver);
								LogUtil.log("getJumpOver3=" + jumpOver);
							}
							LogUtil.log("getJumpOver2=" + UserInfo.getInfo().getJumpOver());
							// A fengkong status of 2 sends the user to the screen chosen by
							// getOpenAccountRefuseNextStep for the step read in onCreate.
							if (2 == UserInfo.getInfo().getFengkongStatus()) {
								startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
							} else {
								// Corporate users and range "3" users skip step 6 through a second
								// request, code 1031; everyone else goes on to passport selection.
								if("1".equals(UserInfo.getInfo().getIsCorp()) || "3".equals(UserInfo.getInfo().getUserRange())) {
									LoadingDialog.showDialog(OpenAccountInputIdCardActivity.this, R.string.dialog_str_progress_wait, false);
									Map<String, Object> getStateMap = new HashMap<String, Object>();
									getStateMap.put("steps", "6");
									getStateMap.put("jumpOver", "6");
									HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), getStateMap, OpenAccountInputIdCardActivity.this, 1031);
								} else {
									intent = new Intent().setClass(OpenAccountInputIdCardActivity.this, OpenAccountSelectPassportActivity.class);
									startActivity(intent);
								}
							}
						} else if("98".equals(map.get("respCode"))) {
							// The shared isLoginOtherShow flag allows only one such login dialog;
							// while it is set, later "98" or "99" replies show nothing.
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(OpenAccountInputIdCardActivity.this, 1111, OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if("99".equals(map.get("respCode"))) {
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(OpenAccountInputIdCardActivity.this, 1026, OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// Any other respCode shows the server's msg text, or the generic
							// connection error when msg is empty.
							new NoticeDialog(OpenAccountInputIdCardActivity.this).showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
						}
					}
				} else if(405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_connect_error);
				} else if(404 == msg.getData().getInt("http_flag")) {
					// A 404 reply whose text contains "Failed to connect" or "Time_out" shows the
					// network error; any other text is shown as it is.
					String exception = msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(exception) && (exception.contains("Failed to connect") || exception.contains("Time_out"))) {
						new NoticeDialog(OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(OpenAccountInputIdCardActivity.this).showDialog(exception);
					}
				}
			}
			break;
		case 1031: // skip step 6
			// The loading dialog opened before the step 6 request is closed before the reply is
			// examined.
			LoadingDialog.closeDialog();
			if(msg.getData() != null) {
				if(200 == msg.getData().getInt("http_flag")) {
					// This reply is parsed from the Bundle with getResult, not getResultMap.
					map = HttpConnectResult.getResult(msg.getData());
					// On success, fengkong status 2 routes through getOpenAccountRefuseNextStep
					// with "6" and "6". Otherwise corporate users go to business KYC, country "GB"
					// goes to the EEA address screen, and all others go to personal KYC.
					if("00".equals(map.get("respCode"))) {
						if(2 == UserInfo.getInfo().getFengkongStatus()) {
							intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountInputIdCardActivity.this, "6", "6");
							startActivity(intent);
						} else {
							if("1".equals(UserInfo.getInfo().getIsCorp())){
								intent = new Intent().setClass(this, OpenAccountKycBusinessActivity.class);
								startActivity(intent);
							}
							else {
								if("GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
									startActivity(new Intent().setClass(OpenAccountInputIdCardActivity.this, OpenAccountEEAAddressActivity.class));
								} else {
									startActivity(new Intent().setClass(OpenAccountInputIdCardActivity.this, OpenAccountKycPersonActivity.class));
								}
							}
						}
					} else if("98".equals(map.get("respCode"))) {
						if(!MyApplication.isIsLoginOtherShow()){
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(OpenAccountInputIdCardActivity.this, 1111, OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if("99".equals(map.get("respCode"))) {
						if(!MyApplication.isIsLoginOtherShow()){
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(OpenAccountInputIdCardActivity.this, 1026, OpenAccountInputIdCardActivity.this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// Any respCode other than "00", "98" or "99" takes the same navigation as
						// the success path without the fengkong check.
						if("1".equals(UserInfo.getInfo().getIsCorp())){
							intent = new Intent().setClass(this, OpenAccountKycBusinessActivity.class);
							startActivity(intent);
						}
						else {
							if("GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
								startActivity(new Intent().setClass(OpenAccountInputIdCardActivity.this, OpenAccountEEAAddressActivity.class));
							} else {
								startActivity(new Intent().setClass(OpenAccountInputIdCardActivity.this, OpenAccountKycPersonActivity.class));
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
