/*
 * Runs the instructions step of account opening and sends the user on to passport selection or a
 * KYC screen, chosen by the integer passed as DATA_NUMBER. It also handles results from the ID
 * scan screen and from the photo chooser, and processes the network responses that arrive in
 * onPostGet. Fields number, refuseStep and isFirst are set in onCreate and read later by goNext,
 * onActivityResult and onPostGet. The 98 and 99 session responses open dialogs tagged 1111 or
 * 1026, and onDialog reads that tag back to decide where to go.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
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

public class OpenAccountInstructionsOtherActivity extends BaseOpenAccountActivity implements OnHttpConnectListener,
		ValueCallback<Uri> {

	/**
	 * onClick disables this button when it is tapped, and onResume enables it again when the user
	 * returns to this screen.
	 */
	Button btn_next;

	/**
	 * Set true in onCreate, so the first 1024 response clears it quietly; only later 1024
	 * responses show the upload-again notice.
	 */
	boolean isFirst = false;
	/**
	 * goNext acts only on 0, 5, 6 and 7; any other value makes the next button do nothing.
	 */
	int number = 0; // 显示调用界面所属内容

	/**
	 * Overwritten in onCreate with the user's step; read only when scan result 1038 arrives while
	 * the risk status is 2.
	 */
	String refuseStep = "-1"; // 拒绝后在去掉的原始位置

	/**
	 * Bound to the thread that builds the activity. Message 2 closes the loading dialog and then
	 * opens the chooser with maxSelect 1 and type 0; message 1 opens it with maxSelect 0.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				openCamera(0);
				break;

			case 2:
				LoadingDialog.closeDialog();
				openCamera(1, 0);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_instructions_person);
		showActionLeft();
		// With MainActivity already open, the right action icon opens live chat; otherwise a skip
		// link is shown that leads to MainActivity.
		if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MainActivity")) {
			showActionRightImg(R.drawable.live_chat_icon_right);
		} else {
			findViewById(R.id.tv_instructions_jump).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_instructions_jump).setOnClickListener(this);
		}

		refuseStep = UserInfo.getInfo().getStep();
		isFirst = true;

		btn_next = (Button) findViewById(R.id.btn_activity_open_account_instructions_person_next);
		btn_next.setOnClickListener(this);

		// DATA_TYPE 1 runs goNext at once. Unless number is 7, this screen stays on the back stack
		// underneath the started one.
		if (getIntent().getExtras() != null) {
			number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
			int type = getIntent().getExtras().getInt("DATA_TYPE", 0);
			if (1 == type) {
				goNext();
			}
		}

	}

	/**
	 * 判断下一步跳转页面
	 */
	private void goNext() {
		// 0 and 6 build the same intent, while 5 also passes DATA_TYPE 0. Only the 7 branch
		// finishes this activity, picking the business KYC screen when isCorp is "1".
		if (number == 0) {
			startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
		} else if (number == 5) {
			startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
		} else if (number == 6) {
			startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
		} else if (number == 7) {
			if ("1".equals(UserInfo.getInfo().getIsCorp())) {
				startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
			} else {
				startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
			}
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled first to block double taps; onResume restores only btn_next
		// and the right action image.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_open_account_instructions_person_next:
			goNext();
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(this, v);
			break;
		case R.id.tv_instructions_jump:
			startActivity(new Intent().setClass(this, MainActivity.class));
			// MainActivity is started before closeDealParentList runs, so the user is not left
			// without a screen.
			ActivityManager.getInstance().closeDealParentList();
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}

	/**
	 * 扫描身份证
	 */
	private void scanIdCard() {
		Intent intent = new Intent();
		intent.setClass(this, ScanIdCardActivity.class);
		intent.putExtra("DATA_TYPE", 1);
		// Request code 1039 is matched in onActivityResult, and the scan screen answers with its
		// own result codes.
		startActivityForResult(intent, 1039);
	}

	@Override
	public void onReceiveValue(Uri uri) {
		// A null uri means nothing was picked, so nothing starts. Here the path goes as a Uri
		// under DATA_PATH, while the scan result passes a String under DATA_PATH_1.
		if (uri != null) {
			startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uri)
					.putExtra("DATA_TYPE", 1));
		}
	}

	/**
	 * 打开相机或相册
	 * 
	 * @param type
	 *            选择方式
	 */
	private void openCamera(int type) {
		// Created lazily and shared by both overloads and by the 1088 result branch, so all of
		// them work on the same chooser instance.
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}
		// Delegates to the two-argument overload's behaviour with maxSelect fixed at 0.
		openCameraOrPictureUtil.openFileChooser(this, 0, type);
	}

	OpenCameraOrPictureUtil openCameraOrPictureUtil;

	/**
	 * 打开相机或相册
	 * 
	 * @param maxSelect
	 *            最大选择数
	 * @param type
	 *            选择方式
	 */
	private void openCamera(int maxSelect, int type) {
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this, maxSelect, type);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1039:// 扫描
			// Result 1039 carries an error text in DATA_data, which is shown in a dialog.
			if (resultCode == 1039) {
				if (data != null) {
					new NoticeDialog(this).showDialog(data.getExtras().getString("DATA_data"));
				}
			} else if (resultCode == RESULT_OK) {
				if (data != null) {
					Intent intent = new Intent();
					intent.setClass(this, OpenAccountPictureShowActivity.class);
					intent.putExtra("DATA_PATH_1", data.getExtras().getString("DATA_PATH"));
					intent.putExtra("DATA_TYPE", 1);
					// The ID number and name from the scan go into OpenAccountInfo before the
					// preview starts; both default to "" when absent.
					OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER", ""));
					OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME", ""));
					startActivity(intent);
				}
			} else if (resultCode == 1088) {
				startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra(
						"DATA_TYPE", 0));
			} else if (resultCode == 1089) {
				// Result 1089 shows a loading dialog and posts message 2 with a 1000 ms delay. The
				// chooser therefore opens about one second later, unless onDestroy clears the
				// message first.
				LoadingDialog.showDialog(this);
				mHandler.sendEmptyMessageDelayed(2, 1000);
			} else if (resultCode == 1038) {
				// Risk status 2 resumes at the step derived from refuseStep; any other status goes
				// to passport selection.
				if (2 == UserInfo.getInfo().getFengkongStatus()) {
					startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
				} else {
					startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
				}
			}
			break;

		// 选择照片的返回
		case 1088:
			// Only RESULT_OK is handed to the util, with tag "0"; a cancelled pick is ignored.
			if (resultCode == RESULT_OK) {
				if (openCameraOrPictureUtil != null) {
					openCameraOrPictureUtil.onResult(resultCode, data, "0");
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		// Responses can arrive after the activity is closing, and showing a dialog or starting an
		// activity then would act on a dead window.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		switch (msg.what) {
		// Any response with code 1024 closes the loading dialog first; a flag other than 200 then
		// does nothing more.
		case 1024: // 获取上传参数
			LoadingDialog.closeDialog();
			if (!isFirst) {
				new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
			} else {
				isFirst = false;
			}
			if (msg.getData() != null) {
				int flag;
				flag = msg.getData().getInt("http_flag");
				if (200 == flag) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData()
							.getString("http_message"));
					if (resultMap != null && "00".equals(resultMap.get("respCode"))) {
						// uploadParam is decrypted and parsed, and its six fields are copied into
						// the AliCloudInfo singleton. optString stores "" for any missing key.
						JSONObject jsonObject = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(
								(String) resultMap.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
						if (jsonObject != null) {
							AliCloudInfo.getALiInfo().setEndpoint(jsonObject.optString("endpoint"));
							AliCloudInfo.getALiInfo().setBucketName(jsonObject.optString("bucketName"));
							AliCloudInfo.getALiInfo().setAccessKeyId(jsonObject.optString("accessKeyId"));
							AliCloudInfo.getALiInfo().setAccessKeySecret(jsonObject.optString("accessKeySecret"));
							AliCloudInfo.getALiInfo().setUserId(jsonObject.optString("userId"));
							AliCloudInfo.getALiInfo().setNonce_str(jsonObject.optString("nonce_str"));
						}
					} else if (resultMap != null && "98".equals(resultMap.get("respCode"))) { // 重新登陆
						// MyApplication holds one app-wide flag, so only the first 98 or 99
						// response shows a dialog even when several requests fail together.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if (resultMap != null && "99".equals(resultMap.get("respCode"))) { // 异地内登陆
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}
				}
			}
			break;

		// Submission result: code 00 opens the completion screen and closes this one. Any other
		// code shows the server's msg, or the upload-again text when msg is empty.
		case 1035: // 提交完成
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				int flag;
				String message;
				// 截取数据
				flag = msg.getData().getInt("http_flag");
				if (200 == flag) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString(
							"http_message"));

					if (resultMap == null) {
						new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
					} else if ("00".equals(resultMap.get("respCode"))) { // 成功
						startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
						finish();
					} else if ("98".equals(resultMap.get("respCode"))) { // 重新登陆
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(resultMap.get("respCode"))) { // 异地内登陆
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						message = (String) resultMap.get("msg");
						if (StringUtil.isEmpty(message)) {
							message = getResources().getString(R.string.open_account_str_upload_again);
						}
						new NoticeDialog(this).showDialog(message);
					}
				} else if (405 == flag) { // 网络错误
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == flag) {
					new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
				}
			}
			break;
		case 1031:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				int flag;

				flag = msg.getData().getInt("http_flag");
				if (200 == flag) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString(
							"http_message"));

					if (resultMap == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals(resultMap.get("respCode"))) { // 成功
						// 去认证界面
						if ("1".equals(UserInfo.getInfo().getIsCorp())) {
							startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
						} else {
							startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
						}
						finish();
					} else if ("98".equals(resultMap.get("respCode"))) { // 重新登陆
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(resultMap.get("respCode"))) { // 异地内登陆
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						String message = (String) resultMap.get("msg");
						if (StringUtil.isEmpty(message)) {
							message = getResources().getString(R.string.http_connect_str_connect_error);
						}
						new NoticeDialog(this).showDialog(message);
					}
				} else if (405 == flag) { // 网络错误
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == flag) {
					String message = msg.getData().getString("http_message");
					// Connection-failure and timeout texts are swapped for the generic net error
					// string; any other 404 text is shown unchanged.
					if (!StringUtil.isEmpty(message)
							&& (message.contains("Failed to connect") || message.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(message);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the pending delayed message 2 so the chooser cannot open after this activity is
		// gone.
		mHandler.removeCallbacksAndMessages(null);
		goBack();
		super.onDestroy();
	}

	/**
	 * 防止连击，设置保护
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			// DIALOG_FLAG is the tag given to the NoticeDialog constructor: 1026 leads to login,
			// 1029 to the login/register choice, and 1111 to the begin screen. Each of these
			// clears the activity list and finishes this screen.
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) { // 异地登录
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) { // 过期登录
				startActivity(new Intent().setClass(this, BeginActivity.class));
				// Only the expired-login path calls LoginOutUtil.clean before the activity list is
				// closed.
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;

		case 1047:
			// Message 1047 only re-enables the left action image and does not navigate anywhere.
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			break;
		}
	}

}
