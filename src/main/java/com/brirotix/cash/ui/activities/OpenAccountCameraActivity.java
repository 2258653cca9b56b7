/*
 * Runs the residence-permit capture step. On create it plays a frame animation, then either calls
 * GoToNext.goToVeriff, when the veriff type is RESIDENCE_PERMIT with a non-empty URL, or opens the
 * camera chooser once CAMERA permission is held. A captured image arrives through onReceiveValue
 * and is handed to the picture preview with DATA_TYPE 61. A goToVeriff result comes back as
 * request 1028; on success it marks face auth done and posts updateVeriffResult as request 1025,
 * whose "00" reply strips "61" from jumpOver and routes onward. Session-expiry dialogs return
 * through onDialog, which resets the flow to a login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

import org.json.JSONObject;

public class OpenAccountCameraActivity extends BaseOpenAccountActivity implements OnHttpConnectListener,ValueCallback<Uri>{
	
	TextView tv_notice;
	Button btn_next;
	ImageView img_show;
	TextView tv_other;
	
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	
	/**
	 * Set true in onCreate so that the first 1024 response skips the upload-again notice; later
	 * 1024 responses show it.
	 */
	boolean isFirst = false;
	/**
	 * Snapshot of the user's step, used to resume the refuse flow when FengkongStatus is 2.
	 */
	String refuseStep = "-1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_camera);
		// An IsCorp of "1" selects the business title; this same check later picks the analytics
		// event and the next screen.
		if ("1".equals(UserInfo.getInfo().getIsCorp())) {
			setTitle(R.string.open_account_picture_show_str_eu_residence_permit_business);
		} else {
			setTitle(R.string.open_account_picture_show_str_eu_residence_permit);
		}
		refuseStep = UserInfo.getInfo().getStep();
		img_show = (ImageView) findViewById(R.id.img_activity_open_account_continue_show);
		tv_other = (TextView) findViewById(R.id.tv_activity_open_account_continue_other);
		tv_notice = (TextView) findViewById(R.id.tv_activity_open_account_face_notice);
		tv_notice.setText(R.string.open_account_instructions_str_update_id_card_europe);
		tv_other.setOnClickListener(this);
		
		// The background must be set before getBackground is cast to AnimationDrawable and
		// started.
		img_show.setBackgroundResource(R.drawable.img_open_account_continue);
		AnimationDrawable frameAnimationProgressLogin = (AnimationDrawable) img_show.getBackground();
		frameAnimationProgressLogin.start();
		isFirst = true;
		
		btn_next = (Button) findViewById(R.id.btn_activity_open_account_continue_sure);
		btn_next.setText(R.string.dialog_str_sure_1);
		btn_next.setOnClickListener(this);
		// The same veriff-or-camera choice is repeated on the confirm button and after the
		// permission result, so all three paths act alike.
		if("RESIDENCE_PERMIT".equals(UserInfo.getInfo().getVeriffType())  && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())) {
			GoToNext.goToVeriff(this);
		} else {
			openCamera(2);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Disables the tapped view against double taps; onResume re-enables only btn_next.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_open_account_continue_sure:
			if("RESIDENCE_PERMIT".equals(UserInfo.getInfo().getVeriffType())  && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())) {
				GoToNext.goToVeriff(this);
			} else {
				openCamera(2);
			}
			break;
		case R.id.tv_activity_open_account_continue_other:
			// Leaves the capture flow for the login-or-register screen, closing the activities
			// tracked by ActivityManager before finishing this one.
			startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
			ActivityManager.getInstance().closeList();
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		goBack();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
	}

	@Override
	public void onReceiveValue(Uri uri) {
		// A null Uri, for example when capture is cancelled, opens nothing, and the user stays on
		// this screen.
		if (uri != null) {
			Intent intent = new Intent();
			intent.setClass(this, OpenAccountPictureShowActivity.class);
			intent.putExtra("DATA_TYPE", 61);
			intent.putExtra("DATA_PATH", uri);
			startActivity(intent);
		}
	}
	
	/**
	 * If CAMERA is not granted, asks for it with request code 1106 and returns false, so
	 * openCamera does nothing until onRequestPermissionsResult runs.
	 */
	private boolean checkPermissions() {
	    // 检查相机权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
			return false;
		}
		return true;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The veriff check runs before the grant result is read, so that path proceeds even if the
		// permission was denied; otherwise the camera opens only when the first result is granted,
		// and a denial does nothing.
		if (1106 == requestCode) {
			if("RESIDENCE_PERMIT".equals(UserInfo.getInfo().getVeriffType())  && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())) {
				GoToNext.goToVeriff(this);
			} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera(2);
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	/**
	 * Permission-checked entry; passes 0 as the chooser type and reuses one
	 * OpenCameraOrPictureUtil, created lazily.
	 */
	private void openCamera(int flag) {
		if(checkPermissions()) {
			if(openCameraOrPictureUtil == null) {
				openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
			}
			openCameraOrPictureUtil.openFileChooser(this, 0,flag);
		}
	}

	/**
	 * Same as the one-argument form but lets the caller set the type and skips the permission
	 * check.
	 */
	private void openCamera(int type, int flag) {
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this, type, flag);
	}
	
	private void updateVeriffResult() {
		// The loading dialog stays up until the 1025 response closes it.
		LoadingDialog.showDialog(this);
		if ("1".equals(UserInfo.getInfo().getIsCorp())) {
			BranchUtil.setEvent(this, "Company_face_verified");
		} else {
			BranchUtil.setEvent(this, "Personal_face_verified");
		}
		HttpConnect.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountCameraActivity.this,1025);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1088:
			if(resultCode == Activity.RESULT_OK) {
				if(openCameraOrPictureUtil != null) {
					// Only an RESULT_OK result from request 1088 is passed to the util; the util
					// then reports the image through onReceiveValue.
					openCameraOrPictureUtil.onResult(resultCode,data,"0");
				}
			}
			break;
		case 1028:
			// NeedFaceAuth is set to "0" only when GoToNext.handleResult accepts the returned
			// data, and before the result is posted to the server.
			if (GoToNext.handleResult(data)) {
				UserInfo.getInfo().setNeedFaceAuth("0");
				updateVeriffResult();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
		
	}

	@Override
	public void onPostGet(Message msg) {
		// Shared by both cases, since each request code fills it from a different helper.
		Map map = null;
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			// The upload-again notice is shown on every 1024 response except the first, whatever
			// the response holds.
			if(!isFirst) {
				new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
			} else {
				isFirst = false;
			}
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map != null) {
						if ("00".equals(map.get("respCode"))) {
							// uploadParam is decrypted with DES.aliphotoDecryptMode and parsed as
							// JSON; each optString yields an empty string for a missing key, and a
							// null jsonObject leaves AliCloudInfo unchanged.
							JSONObject jsonObject = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String)map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
							if (jsonObject != null) {
								AliCloudInfo.getALiInfo().setEndpoint(jsonObject.optString("endpoint"));
								AliCloudInfo.getALiInfo().setBucketName(jsonObject.optString("bucketName"));
								AliCloudInfo.getALiInfo().setAccessKeyId(jsonObject.optString("accessKeyId"));
								AliCloudInfo.getALiInfo().setAccessKeySecret(jsonObject.optString("accessKeySecret"));
								AliCloudInfo.getALiInfo().setUserId(jsonObject.optString("userId"));
								AliCloudInfo.getALiInfo().setNonce_str(jsonObject.optString("nonce_str"));
							}
						} else if ("98".equals(map.get("respCode"))) {
							//登录失效
							if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							//其他地方登录
							if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
							}
						}
					}
				}
			}
			break;
		case 1025:
			LoadingDialog.closeDialog();
			// Unlike case 1024, the map comes straight from the message bundle without checking
			// http_flag.
			map = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(map.get("respCode"))) {
				// replace removes every occurrence of "61", so "61,62" becomes ",62".
				if(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("61")) {
					UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver().replace("61", ""));
				}
				// FengkongStatus 2 resumes the refuse flow from refuseStep. Otherwise business
				// accounts go to business KYC and personal accounts go to the address step.
				if (2 == UserInfo.getInfo().getFengkongStatus()) {
					startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
				} else {
					if("1".equals(UserInfo.getInfo().getIsCorp())){
						startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
					} else {
						startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
					}
				}
			} else if ("98".equals(map.get("respCode"))) {
				//登录失效
				if(!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals(map.get("respCode"))) {
				//其他地方登录
				if(!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onDialog(Message msg) {
		// Both 1046 and 1047 re-enable the left action icon; only 1046 reads DIALOG_FLAG, whose
		// values match the tags given to NoticeDialog in onPostGet.
		switch (msg.what) {
		case 1046:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// A 1111 flag opens BeginActivity and clears stored login data with LoginOutUtil
				// before it closes the tracked activities.
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			break;
		default:
			break;
		}
	}
	
}
