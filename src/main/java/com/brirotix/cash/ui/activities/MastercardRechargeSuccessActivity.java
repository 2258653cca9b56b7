/*
 * Shows the result screen after a card top-up. The DATA_amount extra is shown as a euro figure.
 * Every way out (the action-bar text, the back key, the confirm button) finishes this screen and
 * calls ActivityManager.closeDealList(), so the stacked deal screens close together. The confirm
 * button also opens a new MastercardRechargeActivity, passing the DATA_data extra on as
 * DATA_NUMBER. As an OnHttpConnectListener it handles replies tagged 1024 and 1035, and as an
 * OnDialogListener it sends the re-login dialogs raised there to the login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MastercardRechargeSuccessActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener {
	TextView tv_amount, tv_balance;
	Button btn_sure;
	int type = 0;
	List<Integer> mList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_recharge_complete);
		showActionRightTv(R.string.payment_complete_str_complete);
		setTitle(R.string.mastercard_str_recharge_pay_success);
		tv_amount = (TextView) findViewById(R.id.tv_activity_mastercard_recharge_complete_amount);
		tv_balance = (TextView) findViewById(R.id.tv_activity_mastercard_recharge_complete_balance);
		btn_sure = (Button) findViewById(R.id.btn_activity_mastercard_recharge_complete_sure);
		btn_sure.setOnClickListener(this);
		// getExtras() is used without a check, so the launching screen must supply extras. The
		// amount string is parsed to a double and reformatted by Util.doubleToStr before the plus
		// and euro sign are put in front.
		String amount = getIntent().getExtras().getString("DATA_amount");
		tv_amount.setText("+\u20ac"
				+ Util.doubleToStr(Util.getStringDouble(amount)));
	}

	@Override
	protected void onDestroy() {
		// The screen is taken out of ActivityManager's deal list before the base teardown runs.
		ActivityManager.getInstance().removeDealActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The clicked view is disabled before the switch so a double tap cannot run a branch
		// twice. It is not re-enabled, because both handled branches finish the screen.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.tv_action_right:
			finish();
			ActivityManager.getInstance().closeDealList();
			break;
		case R.id.btn_activity_mastercard_recharge_complete_sure:
			// The deal screens are closed first. Then a fresh recharge screen is opened with the
			// original DATA_data extra passed on under the key DATA_NUMBER.
			finish();
			ActivityManager.getInstance().closeDealList();
			Intent intent = new Intent().setClass(this,
					MastercardRechargeActivity.class);
			intent.putExtra("DATA_NUMBER", getIntent().getExtras().getString(
					"DATA_data"));
			startActivity(intent);

			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the default back step does not happen. Instead
		// this screen and the deal list are closed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ActivityManager.getInstance().closeDealList();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDialog(Message msg) {
		// Only dialog messages with what 1046 are handled. Flag 1026 matches the NoticeDialog
		// built for respCode 99 and goes to LoginActivity. Flag 1111 matches the one for respCode
		// 98 and also runs LoginOutUtil.clean() before going to BeginActivity. Any other flag,
		// including the default 0, does nothing.
		if (msg.what == 1046) {
			if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			// The loading dialog is closed and the upload-again notice is shown before the reply
			// is examined, so that notice appears whatever the outcome.
			LoadingDialog.closeDialog();
			new NoticeDialog(this)
					.showDialog(R.string.open_account_str_upload_again);
			if (msg.getData() != null) {
				if (200 == msg.getData()
						.getInt("http_flag")) {
					Map myData = HttpConnectResult.getResultMap(msg
							.getData().getString("http_message"));
					// On respCode 00 the uploadParam field is decrypted and parsed as JSON. Each
					// value is copied with optString, so a missing key is stored as an empty
					// string rather than null.
					if ((myData != null)
							&& ("00".equals(myData
									.get("respCode")))) {
						// upload parameters arrive DES-encrypted
						JSONObject jsonObject = HttpConnectResult
								.getJSONObject(DES
										.aliphotoDecryptMode(
												(String) myData.get("uploadParam"),
												"DES_KEY_PLACEHOLDER"));
						// If decryption or parsing gives null, the shared AliCloudInfo settings
						// keep their earlier values.
						if (jsonObject != null) {
							AliCloudInfo.getALiInfo().setEndpoint(
									jsonObject.optString("endpoint"));
							AliCloudInfo.getALiInfo().setBucketName(
									jsonObject.optString("bucketName"));
							AliCloudInfo.getALiInfo().setAccessKeyId(
									jsonObject.optString("accessKeyId"));
							AliCloudInfo.getALiInfo().setAccessKeySecret(
									jsonObject.optString("accessKeySecret"));
							AliCloudInfo.getALiInfo().setUserId(
									jsonObject.optString("userId"));
							AliCloudInfo.getALiInfo().setNonce_str(
									jsonObject.optString("nonce_str"));

						}
					} else if (myData != null && "98".equals(myData
							.get("respCode"))) {
						// MyApplication's flag acts as a process-wide guard. When several replies
						// report 98 or 99, only the first opens a re-login dialog, because the
						// flag is set before the dialog is shown.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,
									1111,
									this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if (myData != null && "99".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(
									this,
									1026,
									this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}

				}

			}
			break;
		case 1035:
			// A 200 reply with respCode 00 opens OpenAccountCompleteActivity and closes this
			// screen. A body that cannot be parsed asks for the face step again. Other codes show
			// the server msg, falling back to the same face-again text when msg is empty.
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {

				if (200 == msg.getData()
						.getInt("http_flag")) {
					Map myData = HttpConnectResult
							.getResultMap(msg.getData().getString("http_message"));
					if (myData == null) {
						new NoticeDialog(this)
								.showDialog(R.string.open_account_str_face_again);
					} else if ("00".equals(myData
							.get("respCode"))) {
						Intent intent = new Intent().setClass(this,
								OpenAccountCompleteActivity.class);
						startActivity(intent);
						finish();
					} else if ("98".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,
									1111,
									this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(
									this,
									1026,
									this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(this).showDialog(StringUtil
								.isEmpty((String) myData.get("msg")) ? getResources()
								.getString(R.string.open_account_str_face_again)
								: (String) myData.get("msg"));
					}
				} else if (405 == msg
						.getData().getInt("http_flag")) {
					// Flag 405 gets a generic connection-error notice and 404 shows the raw
					// http_message text. Any other flag value shows nothing.
					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData()
						.getInt("http_flag")) {
					new NoticeDialog(this).showDialog(msg.getData().getString(
							"http_message"));
				}

			}
			break;
		default:
			break;
		}
	}

}
