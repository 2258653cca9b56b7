/*
 * Drives the second photo step of the activation flow: the user picks or shoots a picture, it is
 * uploaded, and the server is told before the card-entry screen opens. Taps on the picture area go
 * through a camera-permission check to SelectUpdateTypeDialog, and the chosen image returns in
 * onReceiveValue. Next hands the image to PictureUpdateUtil, and onUpdateCallback reacts to its
 * result. It either reports the photo (reply 1035), fetches credentials (reply 1031) so that
 * onPostGet can store them and retry, or shows an error. Reply codes 98 and 99 raise one notice,
 * and onDialog then signs out or returns to login.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public class MastercardActivationSecondActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener, UpdateCallback, ValueCallback<Uri> {

	/**
	 * The two image views swap visibility in onReceiveValue: iv_pic for a chosen image, iv_default
	 * otherwise.
	 */
	RelativeLayout rl_pic;
	ImageView iv_default;
	ImageView iv_pic;
	Button btn_next;

	/**
	 * 选照片means处理对象
	 */
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	/**
	 * Turned on only by a non-null Uri in onReceiveValue and never turned off, so any earlier pick
	 * keeps Next uploading the current iv_pic drawable.
	 */
	boolean isSure = false;
	/**
	 * The first 1031 reply clears it; each later one shows the upload-again notice before its
	 * content is handled.
	 */
	boolean isFirst = true;

	/**
	 * Extra key read from the incoming intent and passed to OpenAccountInputEUCardActivity under
	 * its own MASTER_CARD key.
	 */
	public static String MASTER_CARD = "master_card";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_activation_second);
		showActionLeft();
		// Unlike the first screen, no skip action is set up here, so onClick has no
		// tv_action_right case.
		setTitle(R.string.open_account_picture_show_str_eu_residence_permit_back);
		rl_pic = (RelativeLayout) findViewById(R.id.rl_activity_mastercard_activation_second);
		rl_pic.setOnClickListener(this);
		iv_default = (ImageView) findViewById(R.id.iv_activity_mastercard_activation_second_default);
		iv_pic = (ImageView) findViewById(R.id.iv_activity_mastercard_activation_second_pic);
		btn_next = (Button) findViewById(R.id.btn_activity_mastercard_activation_second_next);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btn_activity_mastercard_activation_second_next:
				if(isSure){
					LoadingDialog.showDialog(this);
					// Upload type 7 belongs to this screen; the outcome is delivered to
					// onUpdateCallback.
					PictureUpdateUtil.uploadPicture(7, iv_pic.getDrawable(), "jpeg","",this);
				}else {
					new NoticeDialog(this).showDialog(getResources().getString(R.string.mastercard_str_activation_need_pic));
				}
				break;
			case R.id.rl_activity_mastercard_activation_second:
				if(checkPermissions()){
					if (openCameraOrPictureUtil == null) {
						openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
					}
					// The dialog gets 5 as its last argument on this screen; the helper is built
					// once and reused by later taps and by onActivityResult.
					new SelectUpdateTypeDialog(this, this).showChooseNumDialogNew(this, openCameraOrPictureUtil, 5);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * True only if CAMERA is granted already; otherwise it asks with request code 1106 and returns
	 * false, and the picker opens from onRequestPermissionsResult after consent.
	 */
	private boolean checkPermissions(){
		//权限
		int permission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);//检测是否有权限
		if(permission!= PackageManager.PERMISSION_GRANTED){//没有就申请
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA},1106);
			return false;
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode){
			case 1106:
				// Refusal or an empty result array does nothing further; the picker stays closed
				// until the next tap.
				if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					break;
				}
				if (openCameraOrPictureUtil == null) {
					openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
				}
				new SelectUpdateTypeDialog(this, this).showChooseNumDialogNew(this, openCameraOrPictureUtil, 5);
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Handles NoticeDialog confirmations: flag 1026 (sent for code 99) opens the login screen,
		// and 1111 (sent for code 98) clears the session and opens the start screen, each after
		// closing the activities tracked by ActivityManager.
		if (msg.what == 1046) {
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//强制退出
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {//强制登出
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				this.finish();
			}
		}
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			// Credential reply requested from onUpdateCallback on 1083.
			case 1031:
				LoadingDialog.closeDialog();
				if (!isFirst){
					new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
				}else {
					isFirst = false;
				}
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						String resuleStr = msg.getData().getString("http_message");
						Map<String, String> map = HttpConnectResult.getResultMap(resuleStr);
						LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
						if (map != null) {
							// A 00 reply carries encrypted uploadParam; the decoded endpoint,
							// bucket, key id, key secret, user and nonce are saved to
							// AliCloudInfo, and the upload of type 7 starts again even when
							// decoding gave no JSON.
							if ("00".equals(map.get("respCode"))) {
								//解密
								JSONObject jsonObject = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
								if (jsonObject != null) {
									AliCloudInfo.getALiInfo().setEndpoint(jsonObject.optString("endpoint"));//存储阿里图片上传路径
									AliCloudInfo.getALiInfo().setBucketName(jsonObject.optString("bucketName"));//存储阿里图片空间名
									AliCloudInfo.getALiInfo().setAccessKeyId(jsonObject.optString("accessKeyId"));//存储A图片Id
									AliCloudInfo.getALiInfo().setAccessKeySecret(jsonObject.optString("accessKeySecret"));//存储A图片密码
									AliCloudInfo.getALiInfo().setUserId(jsonObject.optString("userId"));//存储A图片用户
									AliCloudInfo.getALiInfo().setNonce_str(jsonObject.optString("nonce_str"));//存储A图片随机字符串
								}
								LoadingDialog.showDialog(this);
								PictureUpdateUtil.uploadPicture(7, iv_pic.getDrawable(), "jpeg", "", this);//调用上传
							} else if ("98".equals(map.get("respCode"))) {
								// While the MyApplication flag is set, further 98 or 99 replies
								// show nothing, which keeps duplicate re-login notices away.
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(map.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
								}
							}
						}
					}
				}
				break;
			// Photo-report reply; success opens OpenAccountInputEUCardActivity with IS_ACTIVATION
			// true plus DATA_ISSUE and the card extra.
			case 1035://上传照片数量类型
				LoadingDialog.closeDialog();
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						String resuleStr = msg.getData().getString("http_message");
						Map<String, String> map = HttpConnectResult.getResultMap(resuleStr);
						LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
						if (map == null) {
							new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
						} else if ("00".equals(map.get("respCode"))) {
							Intent intent = new Intent(this, OpenAccountInputEUCardActivity.class);
							intent.putExtra(OpenAccountInputEUCardActivity.IS_ACTIVATION, true);
							intent.putExtra("DATA_ISSUE", getIntent().getStringExtra("DATA_ISSUE"));
							intent.putExtra(OpenAccountInputEUCardActivity.MASTER_CARD, getIntent().getStringExtra(MASTER_CARD));
							startActivity(intent);
						} else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// For any other code, the server's msg is shown, falling back to the
							// upload-again text when it is empty.
							new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : map.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
					}
				}
				break;
		}
	}

	@Override
	public void onUpdateCallback(int startCode, Message msg) {
		// Next is made clickable again after each callback from the uploader.
		btn_next.setClickable(true);
		btn_next.setEnabled(true);
		// 1084 reports success, so updatePhotos sends the startCode received here; 1082 is an
		// error; 1083 asks for credentials first.
		if (msg.what == 1084) {
			updatePhotos(startCode);//上传

		} else if (msg.what == 1082) {
			LoadingDialog.closeDialog();
			String errormsg = (String) msg.obj;
			NoticeDialog noticeDialog = new NoticeDialog(this);
			if (StringUtil.isEmpty(errormsg)) {
				noticeDialog.showDialog(getResources().getString(R.string.open_account_str_upload_again));
			} else if (errormsg.contains("Failed to connect") || errormsg.contains("Time_out")) {
				noticeDialog.showDialog(getResources().getString(R.string.http_connect_str_net_error));
			} else {
				noticeDialog.showDialog(errormsg);
			}

		} else if (msg.what == 1083) {//初始化
			//首先获取阿里云账户凭证，而非直接上传照片
			HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
		}
	}

	/**
	 * 更新照片个数和类型
	 */
	private void updatePhotos(int startCode) {//向服务器发起请求，告知照片个数和其类型
		// startCode is sent as its decimal string, and the answer comes back to onPostGet as 1035.
		HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), startCode + "", this, 1035);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1088:// 相机上传照片
				// Request 1088 with RESULT_OK goes to the helper with "0"; other result codes for
				// 1088 are ignored, and other requests go to the parent class.
				if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {// 操作成功
					openCameraOrPictureUtil.onResult(resultCode, data, "0");
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * 接收选取的图片
	 */
	@Override
	public void onReceiveValue(Uri uri) {
		// A null Uri shows the placeholder again without clearing isSure, so a previous pick is
		// still accepted by Next.
		if (uri != null) {
			iv_pic.setVisibility(View.VISIBLE);
			iv_default.setVisibility(View.GONE);
			isSure = true;
			//加载图片
			Glide.with(this).load(uri).into(iv_pic);
		} else {
			iv_pic.setVisibility(View.GONE);
			iv_default.setVisibility(View.VISIBLE);
		}

	}
}
