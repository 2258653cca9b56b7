/*
 * Shows a business customer the address to email documents to, and a reference code made from
 * their mobile number plus a document-type suffix; both are tinted and copied to the clipboard
 * when tapped. The DATA_TYPE extra read in onCreate drives three things: the suffix in the notice,
 * the type code that updatePhotosTypes sends when Next is pressed, and the screen next() opens
 * once the 1031 response reports "00". Next is disabled on tap and re-enabled when the response
 * arrives.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

/**
 * 企业开户发送邮件
 */
public class OpenAccountBusinessSendEmailActivity extends BaseOpenAccountActivity implements OnDialogListener,OnHttpConnectListener{

	Button btn_next;
	TextView tv_notice;
	//回调页面类型
	int type = -1;
	/**
	 * Replaces XXXX in the notice and is copied when its span is tapped; the span is placed by
	 * searching the built text for this exact string.
	 */
	String email = "service@company.example";
	/**
	 * Reference code, set while the notice is built and read later by the copy span, so it keeps
	 * the value computed during onCreate.
	 */
	String object = "";
	String typeStr = "";
	/**
	 * Copied from UserInfo in onCreate and used by next() only when FengkongStatus is 2.
	 */
	String refuseStep = "-1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_business_send_email);
		showActionLeft();
		showActionRightImg(R.drawable.live_chat_icon_right);
		// With no extras, type stays -1; with extras but no DATA_TYPE key, it becomes 0.
		if(getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		}
		refuseStep = UserInfo.getInfo().getStep();
		// Types 0 to 3 map to B1, B2, B3 and B0; any other value leaves typeStr empty, so the
		// reference code is only the digits of the mobile number.
		switch (type) {
		case 0:
			typeStr = "B1";
			break;
		case 1:
			typeStr = "B2";
			break;
		case 2:
			typeStr = "B3";
			break;
		case 3:
			typeStr = "B0";
			break;

		default:
			break;
		}
		
		tv_notice = (TextView) findViewById(R.id.tv_activity_open_account_send_email_notice);
		btn_next = (Button) findViewById(R.id.btn_activity_open_account_send_email_next);
		btn_next.setOnClickListener(this);
		
		// Must run after the switch above, because the reference code embeds typeStr.
		tv_notice.setText(getServiceFeeClickableSpan());
		// Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
		tv_notice.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		// Blocks repeat taps while the request runs; btn_next is re-enabled in the 1031 handler
		// and the right action image in onResume.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.btn_activity_open_account_send_email_next:
			LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
			if(type < 3) {
				// Types below 3 send type plus 11 as both type fields, so type 1 sends "12"; a
				// type of -1 also takes this branch and sends "10". Type 3 uses the fixed "15"
				// instead.
				HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), (type + 11) + "", "", (type + 11) + "", OpenAccountBusinessSendEmailActivity.this,1031);
			} else if (type == 3) {
				HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), "15", "", "15", OpenAccountBusinessSendEmailActivity.this,1031);
			}
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(this, v);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// Re-enables the chat icon, which onClick disabled before opening the service chat.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		super.onResume();
	}
	
	/**
	 * Picks the next screen after a successful upload. If FengkongStatus is 2, the refuse flow
	 * resumes from refuseStep. Type 2, or type 1 when CropType is "1", goes to the resident
	 * address screen. Every other type opens the business files screen with DATA_TYPE one higher,
	 * so type 0 leads to 1 and type 3 leads to 4.
	 */
	private void next() {
		if (2 == UserInfo.getInfo().getFengkongStatus()) {
			startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
		} else {
			if(2 == type) {
				startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
			}else {
				if(type == 1 && "1".equals(UserInfo.getInfo().getCropType())) {
					startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
				} else {
					startActivity(new Intent().setClass(this, OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", type + 1));
				}
			}
		}
	}
	
	private SpannableString getServiceFeeClickableSpan() {
        // With mobile "+123456" and type 1, the code is "123456B2".
        object = UserInfo.getInfo().getMobileWithCountryCode().replace("+", "") + typeStr;
        // The resource text holds XXXX and YYYY markers, which become the email and the reference
        // code.
        String str = getResources().getString(R.string.open_account_str_business_send_email_notice).replace("XXXX", email).replace("YYYY", object);
        SpannableString redSpannableString = new SpannableString(str);
        //更改要跳转的文字
        redSpannableString.setSpan(new NoLineClickSpan() {
        	@Override
            public void onClick(View widget) {
        		// 将内容放到剪贴板
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the reference code and confirms with a success dialog; the span covers
				// the first place the code appears in the text.
				cmb.setPrimaryClip(ClipData.newPlainText("info",object));
        		new NoticeDialog(OpenAccountBusinessSendEmailActivity.this,OpenAccountBusinessSendEmailActivity.this).showSuccessDialog(R.string.account_str_balance_copy_success);//copy  
            }
        }, str.indexOf(object), str.indexOf(object)+object.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //更改文字颜色
        redSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), str.indexOf(object), 
        		str.indexOf(object)+object.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        //更改要跳转的文字
        redSpannableString.setSpan(new NoLineClickSpan() {
        	@Override
            public void onClick(View widget) {
        		// 将内容放到剪贴板
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Same copy-and-confirm behaviour, for the email address.
				cmb.setPrimaryClip(ClipData.newPlainText("info",email));
        		new NoticeDialog(OpenAccountBusinessSendEmailActivity.this,OpenAccountBusinessSendEmailActivity.this).showSuccessDialog(R.string.account_str_balance_copy_success);//copy  
            }
        }, str.indexOf(email), str.indexOf(email)+email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //更改文字颜色
        redSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), str.indexOf(email), 
        		str.indexOf(email)+email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return redSpannableString;
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		// Only request code 1031, sent from onClick, is handled here; the button is re-enabled
		// whatever the outcome.
		case 1031:
			LoadingDialog.closeDialog();
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(map == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if("00".equals(map.get("respCode"))) {
						next();
					} else if("98".equals(map.get("respCode"))) {
						//登录失效
						if(!MyApplication.isIsLoginOtherShow()) {
							// The application-wide flag stops a second session dialog from opening
							// while one is showing; the 1111 and 1026 tags come back through the
							// dialog listener.
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,1111,OpenAccountBusinessSendEmailActivity.this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if("99".equals(map.get("respCode"))) {
						//其他地方登录
						if(!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,1026,OpenAccountBusinessSendEmailActivity.this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
					}
				} else if (405 == msg.getData().getInt("http_flag")) {//没有访问权限
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if(404 == msg.getData().getInt("http_flag")) {
					String str = msg.getData().getString("http_message");
					if(StringUtil.isEmpty(str)) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else {
						// A 404 whose text mentions a connect failure or a timeout shows the
						// network error string; any other text is shown as it is.
						if(str.contains("Failed to connect") || str.contains("Time_out")) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						} else {
							new NoticeDialog(this).showDialog(str);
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
