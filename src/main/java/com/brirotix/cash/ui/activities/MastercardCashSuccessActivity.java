/*
 * Shows the result of a card cash withdrawal, formatting DATA_amount as a negative euro amount and
 * inserting it into a notice string. The sure button closes the deal activity stack and reopens
 * MastercardCashActivity with the same account and card extras; the action-bar text and the back
 * key only close the stack. onPostGet handles two responses. Code 1024 stores decoded upload
 * parameters in AliCloudInfo, and code 1035 opens OpenAccountCompleteActivity on success. Both use
 * the same "98"/"99" re-login dialogs, which onDialog resolves.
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

/**
 * 成功
 */
public class MastercardCashSuccessActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

	TextView tv_amount, tv_balance;

	Button btn_sure;

	int type = 0;

	List<Integer> mList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_cash_complete);

		showActionRightTv(R.string.payment_complete_str_complete);

		setTitle(R.string.mastercard_str_cash_success);

		tv_amount = (TextView) findViewById(R.id.tv_activity_mastercard_recharge_complete_amount);
		tv_balance = (TextView) findViewById(R.id.tv_activity_mastercard_cash_complete_balance);

		btn_sure = (Button) findViewById(R.id.btn_activity_mastercard_recharge_complete_sure);// 完成
		btn_sure.setOnClickListener(this);

		// DATA_amount is parsed and re-formatted by Util before display, and the balance notice
		// below uses the same formatted value.
		tv_amount.setText("-€" + Util.doubleToStr(Util.getStringDouble(getIntent().getExtras().getString("DATA_amount"))));
		tv_balance.setText(String.format(getResources().getString(R.string.mastercard_str_cash_success_notice), Util.doubleToStr(Util.getStringDouble(getIntent().getExtras().getString("DATA_amount")))));
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from ActivityManager's deal list, the same list closeDealList
		// closes, before destruction completes.
		ActivityManager.getInstance().removeDealActivity(this);
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Disabled against repeated taps; both handled branches finish the screen, so they never
		// re-enable it.
		v.setEnabled(false);
		v.setClickable(false);

		switch (v.getId()) {
		case R.id.btn_activity_mastercard_recharge_complete_sure:// 完成
			// Closes this screen and the deal stack, then opens a fresh cash screen. Only name,
			// number and card data are passed, so the new screen starts with an empty amount.
			finish();
			ActivityManager.getInstance().closeDealList();

			startActivity(new Intent().setClass(this, MastercardCashActivity.class)
									  .putExtra("DATA_NAME", getIntent().getExtras().getString("DATA_NAME"))
								   	  .putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER"))
								   	  .putExtra("DATA_data", getIntent().getExtras().getString("DATA_data")));
			break;
		case R.id.tv_action_right:// 完成
			finish();
			ActivityManager.getInstance().closeDealList();
			break;
		default:
			super.onClick(v);
			break;

		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the complete action: it closes every deal activity rather than
		// returning to the verification screen, and returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ActivityManager.getInstance().closeDealList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/* (non-Javadoc)
	 * @see com.brirotix.cash.listeners.OnDialogListener#onDialog(android.os.Message)
	 */
	@Override
	public void onDialog(Message msg) {
		if (msg.what == 1046) {

			// 1026 and 1111 are the flags onPostGet gives the NoticeDialogs for respCode "99" and
			// "98".
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(MastercardCashSuccessActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.brirotix.cash.listeners.OnHttpConnectListener#onPostGet(android.os.Message)
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:// 获取上传阿里参数完成
			LoadingDialog.closeDialog();
			// The re-upload notice appears for every 1024 response, before the result below is
			// examined.
			new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map uploadMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (uploadMap != null) {
						if ("00".equals(uploadMap.get("respCode"))) {
							// uploadParam is decrypted with DES.aliphotoDecryptMode and parsed as
							// JSON; if parsing yields null, AliCloudInfo keeps its previous
							// values.
							JSONObject uploadObject = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) uploadMap.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
							if (uploadObject != null) {
								// optString returns "" for a missing key, so each AliCloudInfo
								// field gets an empty string rather than null.
								AliCloudInfo.getALiInfo().setEndpoint(uploadObject.optString("endpoint"));
								AliCloudInfo.getALiInfo().setBucketName(uploadObject.optString("bucketName"));
								AliCloudInfo.getALiInfo().setAccessKeyId(uploadObject.optString("accessKeyId"));
								AliCloudInfo.getALiInfo().setAccessKeySecret(uploadObject.optString("accessKeySecret"));
								AliCloudInfo.getALiInfo().setUserId(uploadObject.optString("userId"));
								AliCloudInfo.getALiInfo().setNonce_str(uploadObject.optString("nonce_str"));
							}
						} else if ("98".equals(uploadMap.get("respCode"))) {// 未登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(uploadMap.get("respCode"))) {// 登录过期，账号别处登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}
					}	
				}
			}

			break;

		// 1035 marks a finished submission; on "00" this screen is replaced by
		// OpenAccountCompleteActivity.
		case 1035:// 提交完成
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map uploadMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (uploadMap == null) {
						new NoticeDialog(this).showDialog(R.string.open_account_str_face_again);
					} else {
						if ("00".equals(uploadMap.get("respCode"))) {
							startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));

							finish();
						} else if ("98".equals(uploadMap.get("respCode"))) {// 未登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(uploadMap.get("respCode"))) {// 登录过期，账号别处登录
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// Any other respCode shows the server msg, or the face-again text when
							// msg is empty.
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) uploadMap.get("msg")) ? getResources().getString(R.string.open_account_str_face_again) : (String) uploadMap.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {// 网络异常
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					// For 404 the raw http_message is shown without any mapping to friendlier
					// text.
					new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
				}
			}

			break;
		}
	}
}
