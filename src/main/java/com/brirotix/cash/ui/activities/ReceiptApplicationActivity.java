/*
 * Screen that asks the server for the user's receiving-account details in one currency, then moves
 * to the next screen based on the reply. onCreate reads the currency and country from the
 * launching intent. The confirm button calls getReceiptInfo, which opens a loading dialog and
 * sends a request tagged 1024. onPostGet handles that reply and chooses a picture, waiting or
 * account-detail activity, or shows a notice. Re-login notices raised there return through
 * onDialog, which starts the login or start screen and closes the listed activities.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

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
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class ReceiptApplicationActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {
	Button btn_next;
	/**
	 * Currency and country from the caller. Both stay empty when the intent has no extras, which
	 * also leaves the UKShow and USShow flags empty in the detail branch.
	 */
	String currencyType = "";
	String countryCode="";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras bundle is null when the activity is started without extras. The check keeps
		// the defaults instead of failing.
		if (getIntent().getExtras() != null) {
			currencyType = getIntent().getExtras().getString("DATA_CURRENCY", "");
			countryCode = getIntent().getExtras().getString("DATA_COUNTRY", "");
		}
		setContentView(R.layout.activity_receipt_application);
		setTitle(R.string.receipt_str_receipt_title);
		showActionLeft();
		btn_next = (Button) findViewById(R.id.btn_activity_receipt_application_sure);
		// The activity itself is the click listener. Views it does not recognise go to the
		// parent's onClick.
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The confirm button stays disabled until onPostGet handles the 1024 reply, so repeated
		// taps do not send extra requests while one is pending.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_receipt_application_sure:
			getReceiptInfo();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Only what 1046 is handled. The flag is compared with the codes given to NoticeDialog in
		// onPostGet, and 0 or any other value does nothing.
		if (msg.what == 1046) {
			int flag = msg.getData().getInt("DIALOG_FLAG", 0);
			// 1026: logged in elsewhere, 1111: login state expired
			if (1026 == flag) {
				// 1026 goes back to the login screen without clearing stored login data. The 1111
				// branch also calls LoginOutUtil.clean and goes to the start screen instead.
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == flag) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}

	/**
	 * Sends the user's mobile with country code, account number, the currency and a fixed "1". The
	 * reply reaches onPostGet with what 1024, where the loading dialog opened here is closed.
	 */
	private void getReceiptInfo() {
		LoadingDialog.showDialog(this);
		HttpConnect.applyReceiptInfo(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(),
				currencyType, "1", this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {

		// The button is re-enabled and the dialog closed before any other check, so every 1024
		// reply restores the screen, even one without data.
		if (msg.what == 1024) {
			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				// A missing http_flag reads as 0. Only 200, 405 and 404 are acted on; other codes
				// leave the screen silent.
				int flag_code = msg.getData().getInt("http_flag");
				if (200 == flag_code) {
					// A null map means the body could not be turned into a result, which is
					// reported as a connection error.
					Map<String, Object> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

					if (resultMap == null) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("03".equals(resultMap.get("respCode"))) {
						if(resultMap.get("needList")!=null){
						startActivity(new Intent().setClass(this, ReceiptPictureActivity.class).putExtra("DATA_CURRENCY",
								currencyType).putExtra("DATA_REMARK", msg.getData().getString("http_message")));
					}}else if ("02".equals(resultMap.get("respCode"))) {
						// For "02" the waiting screen gets type "2" and the server's msg, falling
						// back to the default waiting notice when msg is empty. This screen then
						// finishes.
						startActivity(new Intent().setClass(this, ReceiptApplyWaitActivity.class)
								.putExtra("DATA_CURRENCY", currencyType).putExtra("DATA_TYPE", "2")
								.putExtra("DATA_notice", StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(
										R.string.receipt_str_application_notice_wait) : (String) resultMap.get("msg")));
						finish();
					} else if ("00".equals(resultMap.get("respCode"))) {
						// isSepa selects which account detail screen is opened
						if(resultMap.get("isSepa")!=null){
						// isSepa "0" restarts this same activity with the same currency and
						// country and finishes the current one. A missing isSepa or any value
						// other than "0", "1" or "2" does nothing.
						if("0".equals((String)resultMap.get("isSepa"))){
							startActivity(new Intent().setClass(this, ReceiptApplicationActivity.class).putExtra("DATA_CURRENCY", currencyType).putExtra("DATA_COUNTRY", countryCode));
							finish();
						}else if("1".equals((String)resultMap.get("isSepa"))){
							// For isSepa "1", each text field is the server value when it is
							// non-null and non-empty, otherwise "". remark is passed as a list and
							// may be null, and so may transBank and transBankSwift. The (String)
							// casts throw ClassCastException if an entry is not a string.
							startActivity(new Intent().setClass(this, ReceiptDetailEURActivity.class).putExtra(
									"DATA_NAME",
									resultMap.get("accountName") != null && !StringUtil.isEmpty((String) resultMap.get("accountName")) ? (String) resultMap
											.get("accountName") : "").putExtra(
									"DATA_NUMBER",
									resultMap.get("accountNum") != null && !StringUtil.isEmpty((String) resultMap.get("accountNum")) ? (String) resultMap
											.get("accountNum") : "").putExtra("DATA_PATH",
									resultMap.get("bankName") != null && !StringUtil.isEmpty((String) resultMap.get("bankName")) ? (String) resultMap
											.get("bankName") : "").putExtra(
									"DATA_CODE",
									resultMap.get("swiftCode") != null && !StringUtil.isEmpty((String) resultMap.get("swiftCode")) ? (String) resultMap
											.get("swiftCode") : "").putExtra(
									"DATA_ADDRESS",
									resultMap.get("bankAddress") != null && !StringUtil.isEmpty((String) resultMap.get("bankAddress")) ? (String) resultMap
											.get("bankAddress") : "").putExtra(
									"DATA_notice",
									resultMap.get("remark") != null ? (ArrayList<String>) resultMap.get("remark") : null).putExtra(
									"DATA_REMARK",
									resultMap.get("tips") != null && !StringUtil.isEmpty((String) resultMap.get("tips")) ? (String) resultMap.get("tips")
											: "").putExtra("DATA_BANK_NAME",
									resultMap.get("transBank") != null ? (String) resultMap.get("transBank") : null).putExtra("DATA_SWIFT",
									resultMap.get("transBankSwift") != null ? (String) resultMap.get("transBankSwift") : null));
							finish();
						}else if("2".equals((String)resultMap.get("isSepa"))){
							// For isSepa "2", the same empty-string fallback applies, plus UK and
							// US account fields. UKShow is "1" only for GBP with country GB; for
							// example, GBP with GB gives "1" and GBP with IE gives "". USShow
							// works the same way for USD with US. The uk and us fields are sent
							// whatever these flags are.
							startActivity(new Intent().setClass(this, ReceiptDetailGlobalActivity.class).putExtra("DATA_BANK_NAME",
									resultMap.get("transBank") != null ? (String) resultMap.get("transBank") : null).putExtra("DATA_SWIFT",
									resultMap.get("transBankSwift") != null ? (String) resultMap.get("transBankSwift") : null).putExtra(
									"DATA_NAME",
									resultMap.get("accountName") != null && !StringUtil.isEmpty((String) resultMap.get("accountName")) ? (String) resultMap
											.get("accountName") : "").putExtra(
									"DATA_NUMBER",
									resultMap.get("accountNum") != null && !StringUtil.isEmpty((String) resultMap.get("accountNum")) ? (String) resultMap
											.get("accountNum") : "").putExtra("DATA_PATH",
									resultMap.get("bankName") != null && !StringUtil.isEmpty((String) resultMap.get("bankName")) ? (String) resultMap
											.get("bankName") : "").putExtra(
									"DATA_CODE",
									resultMap.get("swiftCode") != null && !StringUtil.isEmpty((String) resultMap.get("swiftCode")) ? (String) resultMap
											.get("swiftCode") : "")
									.putExtra(
											"DATA_BANK_COUNTRY",
											resultMap.get("bankCountryCode") != null
													&& !StringUtil.isEmpty((String) resultMap.get("bankCountryCode")) ? (String) resultMap
													.get("bankCountryCode") : "")
									.putExtra(
											"DATA_data",
											resultMap.get("referenceCode") != null
													&& !StringUtil.isEmpty((String) resultMap.get("referenceCode")) ? (String) resultMap
													.get("referenceCode") : "").putExtra(
											"DATA_ADDRESS",
											resultMap.get("bankAddress") != null && !StringUtil.isEmpty((String) resultMap.get("bankAddress")) ? (String) resultMap
													.get("bankAddress") : "").putExtra(
											"DATA_notice",
											resultMap.get("remark") != null ? (ArrayList<String>) resultMap.get("remark") : null).putExtra(
											"DATA_TYPE",
											resultMap.get("accType") != null && !StringUtil.isEmpty((String) resultMap.get("accType")) ? (String) resultMap
													.get("accType") : "")
									.putExtra("DATA_STATUS",
											resultMap.get("accStatus") != null && !StringUtil.isEmpty((String) resultMap.get("accStatus")) ? (String) resultMap
													.get("accStatus") : "").putExtra("DATA_REMARK",
											resultMap.get("tips") != null && !StringUtil.isEmpty((String) resultMap.get("tips")) ? (String) resultMap.get("tips") : "")
									.putExtra("UKShow", "GBP".equals(currencyType)&&"GB".equals(countryCode)?"1":"")
									.putExtra("UKDIALOG_FLAG",
											resultMap.get("ukAccType") != null && !StringUtil.isEmpty((String) resultMap.get("ukAccType")) ? (String) resultMap
													.get("ukAccType") : "").putExtra("UKDATA_NAME",
											resultMap.get("ukAccountName") != null && !StringUtil.isEmpty((String) resultMap.get("ukAccountName")) ? (String) resultMap
													.get("ukAccountName") : "").putExtra("UKDATA_NUMBER",
											resultMap.get("ukAccountNum") != null && !StringUtil.isEmpty((String) resultMap.get("ukAccountNum")) ? (String) resultMap
													.get("ukAccountNum") : "").putExtra("UKDATA_PATH",
											resultMap.get("ukBankName") != null && !StringUtil.isEmpty((String) resultMap.get("ukBankName")) ? (String) resultMap
													.get("ukBankName") : "").putExtra("UKDATA_CODE",
											resultMap.get("ukSwiftCode") != null && !StringUtil.isEmpty((String) resultMap.get("ukSwiftCode")) ? (String) resultMap
													.get("ukSwiftCode") : "").putExtra("UKDATA_data",
											resultMap.get("ukSortCode") != null && !StringUtil.isEmpty((String) resultMap.get("ukSortCode")) ? (String) resultMap
													.get("ukSortCode") : "").putExtra("UKDATA_ADDRESS",
											resultMap.get("ukBankAddress") != null && !StringUtil.isEmpty((String) resultMap.get("ukBankAddress")) ? (String) resultMap
													.get("ukBankAddress") : "").putExtra("UKDATA_STATUS",
											resultMap.get("ukAccStatus") != null && !StringUtil.isEmpty((String) resultMap.get("ukAccStatus")) ? (String) resultMap
													.get("ukAccStatus") : "")
									.putExtra("USShow", "USD".equals(currencyType)&&"US".equals(countryCode)?"1":"")
									.putExtra("USDIALOG_FLAG",
									resultMap.get("hasUsAcc") != null && !StringUtil.isEmpty((String) resultMap.get("hasUsAcc")) ? (String) resultMap
											.get("hasUsAcc") : "")
									.putExtra("USDATA_NAME",
											resultMap.get("usAccountName") != null && !StringUtil.isEmpty((String) resultMap.get("usAccountName")) ? (String) resultMap
													.get("usAccountName") : "").putExtra("USDATA_NUMBER",
											resultMap.get("usAccountNum") != null && !StringUtil.isEmpty((String) resultMap.get("usAccountNum")) ? (String) resultMap
													.get("usAccountNum") : "").putExtra("USDATA_PATH",
											resultMap.get("usBankName") != null && !StringUtil.isEmpty((String) resultMap.get("usBankName")) ? (String) resultMap
													.get("usBankName") : "").putExtra("USDATA_CODE",
											resultMap.get("usaAch") != null && !StringUtil.isEmpty((String) resultMap.get("usaAch")) ? (String) resultMap
													.get("usaAch") : "").putExtra("USDATA_data",
											resultMap.get("usaWire") != null && !StringUtil.isEmpty((String) resultMap.get("usaWire")) ? (String) resultMap
													.get("usaWire") : "").putExtra("USDATA_ADDRESS",
											resultMap.get("usBankAddress") != null && !StringUtil.isEmpty((String) resultMap.get("usBankAddress")) ? (String) resultMap
													.get("usBankAddress") : "").putExtra("USDATA_STATUS",
											resultMap.get("usAccStatus") != null && !StringUtil.isEmpty((String) resultMap.get("usAccStatus")) ? (String) resultMap
													.get("usAccStatus") : ""));
							finish();
								}
						}}else if ("98".equals(resultMap.get("respCode"))) {
						// For "98", the shared MyApplication flag lets only one re-login notice be
						// shown. Dialog flag 1111 makes onDialog clear the login and open the
						// start screen.
						if(!MyApplication.isIsLoginOtherShow()){
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this)
									.showDialog(R.string.http_connect_str_login_again);
						}

					} else if ("99".equals(resultMap.get("respCode"))) {
						// For "99", the same shared flag guards the notice. Dialog flag 1026 makes
						// onDialog open the login screen.
						if(!MyApplication.isIsLoginOtherShow()){
							MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// Any other respCode shows the server's msg, or the generic connection
						// error when msg is empty.
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(
								R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
					}

				} else if (405 == flag_code) {
					// 405 always shows the generic connection error without reading the body.
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == flag_code) {
					String exception_info = msg.getData().getString("http_message");
					// For 404, http_message holds error text. Texts containing "Failed to connect"
					// or "Time_out" show the network-error string, and any other text is shown as
					// it is.
					if (!StringUtil.isEmpty(exception_info) && (exception_info.contains("Failed to connect")||
							exception_info.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(exception_info);
					}
				}
			}
		}
	}

}
