/*
 * Runs the identity-card step of account opening. The confirm button starts a scanning screen for
 * a result, and onActivityResult routes on the scanner's result code to a preview screen, passport
 * selection, a delayed file chooser, or a refusal-specific next step. Server replies reach
 * onPostGet keyed by message what. Response code "00" fills shared singletons, while "98" and "99"
 * raise one re-login dialog, guarded by a global flag in MyApplication. Dialog confirmations
 * return through onDialog, which reads DIALOG_FLAG to pick the login, start or guest-reset path.
 * Clicked views are disabled on click and re-enabled later in onResume or onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

import org.json.JSONObject;

public class OpenAccountIdCardActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener, ValueCallback<Uri> {
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	
	ImageView img_show;
	TextView tv_other;
	Button btn_next;
	TextView tv_notice;
	/**
	 * Set true in onCreate. The first 1024 reply clears it without showing the "upload again"
	 * notice, and each later 1024 reply shows that notice.
	 */
	boolean isFirst=false;
	
	/**
	 * Overwritten in onCreate from UserInfo; it is read only when the scanner returns 1038 and the
	 * fengkong status is 2.
	 */
	String refuseStep = "-1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_face);
		
		setTitle(R.string.open_account_id_card_str_title);
		showActionRightImg(R.drawable.live_chat_icon_right);
		
		refuseStep = UserInfo.getInfo().getStep();
		
		img_show=(ImageView) findViewById(R.id.img_activity_open_account_continue_show);
		tv_other=(TextView) findViewById(R.id.tv_activity_open_account_continue_other);
		tv_notice=(TextView) findViewById(R.id.tv_activity_open_account_face_notice);
		tv_notice.setText(R.string.open_account_instructions_str_update_id_card);
		tv_other.setOnClickListener(this);
		
		
		// The drawable is set as a background resource so getBackground returns it; the cast
		// throws ClassCastException if that resource is not an AnimationDrawable.
		img_show.setBackgroundResource(R.drawable.img_open_account_continue);
		((AnimationDrawable)img_show.getBackground()).start();
		
		isFirst=true;
		
		
		btn_next=(Button)findViewById(R.id.btn_activity_open_account_continue_sure);
		btn_next.setText(R.string.dialog_str_sure_1);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Disabling the view stops a double tap from launching the scanner or a dialog twice.
		// onResume re-enables only btn_next and the right action image, and onDialog re-enables
		// the left image; tv_other stays disabled, but its path finishes the activity.
		view.setClickable(false);
		view.setEnabled(false);
		switch(view.getId()){
		case R.id.btn_activity_open_account_continue_sure:
			scanIdCard();
			break;
		case R.id.img_action_left:
			// Flag 1029 returns through onDialog, where a confirm closes every tracked activity
			// and opens the login-or-register choice.
			new NoticeDialog(this, 1029, this).showDialog(R.string.settings_str_login_out_notice, R.string.dialog_str_cancel);
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(this, view);
			break;
		case R.id.tv_activity_open_account_continue_other:
			// Leaves the flow: closeDealList closes the tracked deal screens before this one
			// finishes.
			startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
			ActivityManager.getInstance().closeDealList();
			finish();
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and shows the same 1029 dialog as the left action, so leaving
		// this step always needs a confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new NoticeDialog(this, 1029, this).showDialog(R.string.settings_str_login_out_notice, R.string.dialog_str_cancel);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	//身份证扫描
	private void scanIdCard() {
		Intent intent = new Intent();
		intent.setClass(this, ScanIdCardActivity.class);
		// Request code 1039 is the value matched in onActivityResult; the scanner then answers
		// with one of several custom result codes.
		intent.putExtra("DATA_TYPE", 1);
		startActivityForResult(intent, 1039);
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}
	
	@Override
	public void onReceiveValue(Uri uri) {
		// A null Uri means nothing was chosen, so no screen is started.
		if (uri != null) {
			startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uri).putExtra("DATA_TYPE", 1));
		}
	}
	
	//打开相机
	private void openCamera(int type){
		// Created lazily and shared by both overloads; onActivityResult forwards request 1088 only
		// when this instance already exists.
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil=new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this, 0, type);
	}
	private void openCamera(int item, int type){
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil=new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this, item, type);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1039:
			// Result code 1039 carries a message from the scanner under DATA_data, which is shown
			// as is.
			if (resultCode == 1039) {
				if (data != null) {
					new NoticeDialog(this).showDialog(data.getExtras().getString("DATA_data"));
				}
			}
			else if (resultCode == RESULT_OK) {
				if (data != null) {
					Intent intent = new Intent();
					intent.setClass(this, OpenAccountPictureShowActivity.class);
					intent.putExtra("DATA_PATH_1", data.getExtras().getString("DATA_PATH"));
					intent.putExtra("DATA_TYPE", 1);
					
					// Number and name are stored in the OpenAccountInfo singleton, with "" as the
					// default, before the preview starts, so later steps can read them.
					OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER", ""));
					OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME", ""));
					
					startActivity(intent);
				}
			}
			else if (resultCode == 1088) {
				startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
			}
			else if (resultCode == 1089) {
				// Shows the loading dialog, then after 1000 ms handler message 2 closes it and
				// opens the chooser with item 1 and type 0.
				LoadingDialog.showDialog(this);
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
			else if(resultCode == 1038){
				// With fengkong status 2, refuseStep picks the next screen; any other status opens
				// passport selection without a DATA_TYPE extra.
				if (2 == UserInfo.getInfo().getFengkongStatus()) {
					startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
				}
				else {
					startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
				}
			}
			break;
		case 1088:
			// Only a RESULT_OK reply is forwarded, with "0" passed as the string argument.
			if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
				openCameraOrPictureUtil.onResult(resultCode, data, 0+"");
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) 
		{
		case 1024:
			LoadingDialog.closeDialog();
			if (!isFirst) {
				new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
			}
			else {
				isFirst=false;
			}
			if (msg.getData()!=null) {
				if (200==msg.getData().getInt("http_flag")) {
					Map<String, String> map=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map!=null)
					{
						if ("00".equals(map.get("respCode")))
						{
							// uploadParam is decrypted and parsed. If parsing yields null,
							// AliCloudInfo keeps its earlier values; optString stores "" for any
							// missing key.
							JSONObject json = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
							if (json != null) {
								AliCloudInfo.getALiInfo().setEndpoint(json.optString("endpoint"));
								AliCloudInfo.getALiInfo().setBucketName(json.optString("bucketName"));
								AliCloudInfo.getALiInfo().setAccessKeyId(json.optString("accessKeyId"));
								AliCloudInfo.getALiInfo().setAccessKeySecret(json.optString("accessKeySecret"));
								AliCloudInfo.getALiInfo().setUserId(json.optString("userId"));
								AliCloudInfo.getALiInfo().setNonce_str(json.optString("nonce_str"));
							}
						}
						else if ("98".equals(map.get("respCode"))) {
							// The global flag lets only one re-login dialog appear across screens.
							// Flag 1111 ("98") leads to the guest reset in onDialog, and 1026
							// ("99") leads to the login screen.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						}
						else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}
					}
				}
			}
			break;
		// On success the account opening is complete and this screen finishes. Other codes show
		// the server's msg, or the upload-again text when msg is empty.
		case 1035:
			LoadingDialog.closeDialog();
			if (msg.getData()!=null) {
				if (200==msg.getData().getInt("http_flag")) {
					Map<String, String> map=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map!=null)
					{
						if ("00".equals(map.get("respCode")))
						{
							startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
							finish();
						}
						else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						}
						else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}
						else {
							new NoticeDialog(this).showDialog((StringUtil.isEmpty(map.get("msg"))?getResources().getString(R.string.open_account_str_upload_again):map.get("msg")));
						}
					}
					else {
						new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
					}
				}
				else if (405==msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if (404==msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
				}
			}
			break;
		case 1031:
			LoadingDialog.closeDialog();
			if (msg.getData()!=null) {
				if (200==msg.getData().getInt("http_flag")) {
					Map<String, String> map=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map!=null)
					{
						// On success nothing happens beyond closing the loading dialog.
						if ("00".equals(map.get("respCode")))
						{
						}
						else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						}
						else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}
						else {
							new NoticeDialog(this).showDialog((StringUtil.isEmpty(map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):map.get("msg")));
						}
					}
					else {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}
				}
				else if (405==msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if (404==msg.getData().getInt("http_flag")) {
					String str=msg.getData().getString("http_message");
					// A 404 whose text mentions a failed connection or a timeout shows the
					// network-error string; other text is shown directly.
					if (!StringUtil.isEmpty(str)&&(str.contains("Failed to connect")||str.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}
					else {
						new NoticeDialog(this).showDialog(str);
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
		// Both dialog results re-enable the left action image after its click disabled it; only
		// 1046 then acts on DIALOG_FLAG, with 0 when the flag is absent.
		case 1047:
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			break;
		case 1046:
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			if (1026==msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				// Login is started before the tracked list is closed, so this activity finishes
				// itself afterward.
				ActivityManager.getInstance().closeList();
				finish();
			}
			//退出登录
			else if (msg.getData().getInt("DIALOG_FLAG", 0)==1029) {
				ActivityManager.getInstance().closeList();
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				finish();
			}
			//切换到游客模式
			else if (1111==msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				// The guest path also clears login state through LoginOutUtil before closing every
				// tracked activity.
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		default:
			break;
		}
	}

	
	/**
	 * Built on the thread that constructs the activity. Message 1 opens the chooser with item 0,
	 * and message 2 closes the loading dialog and then opens it with item 1.
	 */
	Handler mHandler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) 
			{
			case 1:
				openCamera(0);
				break;
			case 2:
				LoadingDialog.closeDialog();
				openCamera(1, 0);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		// Dropping pending messages keeps the delayed message 2 from opening a chooser after the
		// activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
