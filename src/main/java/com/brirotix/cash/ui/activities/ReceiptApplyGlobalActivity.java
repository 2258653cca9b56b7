/*
 * Screen where the logged-in user applies for a receipt account in the currency passed in by the
 * caller. Tapping next opens a confirmation dialog tagged 1099. Its answer reaches onDialog, which
 * calls checkPassword. A successful password result in onActivityResult calls getReceiptInfo,
 * whose HTTP reply comes back to onPostGet. onPostGet routes on respCode, isSepa and accStatus to
 * the next screen, a result for the caller, a relogin dialog or an error notice. The next button
 * is disabled on tap and re-enabled at each later stop in this chain.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.ui.dialogs.ReceiptGlobalNoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class ReceiptApplyGlobalActivity extends BaseDealActivity implements
		OnDialogListener, OnHttpConnectListener {
	TextView tv_name;
	Button btn_next;
	/**
	 * Sent unchanged as the currency argument of the request; stays "" when the intent has no
	 * extras.
	 */
	String currencyType = "";
	/**
	 * Used only to pass on as the USShow extra to ReceiptDetailGlobalActivity.
	 */
	String usShow="";
	/**
	 * Stays 0 without extras and becomes -1 when extras lack DATA_TYPE. A value of 2 selects
	 * request mode "4" in getReceiptInfo. A value of 1 makes the accStatus "1" case return
	 * RESULT_OK instead of opening a detail screen.
	 */
	int type = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read before the layout is set; when none are present the field defaults above
		// stay in force.
		if(getIntent().getExtras()!=null){
			currencyType = getIntent().getExtras().getString("DATA_CURRENCY", "");
			usShow = getIntent().getExtras().getString("USShow", "");
			type = getIntent().getExtras().getInt("DATA_TYPE", -1);
		}
		setContentView(R.layout.activity_account_detail_apply_global);
		setTitle(R.string.account_detail_str_title);

		showActionLeft();

		// Clicks on this right-hand image are handled by the img_action_right case in onClick.
		showActionRightImg(R.drawable.input_icon_error);

		tv_name = (TextView) findViewById(R.id.tv_activity_account_detail_apply_global_account_name);

		// The name comes from the shared UserInfo singleton and is inserted again into the
		// confirmation text in onClick.
		tv_name.setText(UserInfo.getInfo().getName());

		btn_next = (Button) findViewById(R.id.btn_activity_account_detail_global_apply_next);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Disabling the tapped view blocks repeat taps. The next button is re-enabled later by
		// onDialog 1047, by onActivityResult for request 1087, or by onPostGet for reply 1024.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_account_detail_global_apply_next:
			// The dialog carries tag 1099 and reports back to this activity. When onDialog
			// receives 1046 with that tag, the password step starts; the user's name fills the
			// format placeholder in the notice string.
			new NoticeDialog(ReceiptApplyGlobalActivity.this, 1099, this).showDialog(String.format(getResources().getString(R.string.account_detail_str_apply_global_notice_with_name), UserInfo.getInfo().getName()), getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.account_detail_str_apply_sure_continue));
			break;
			
		// The help dialog waits on no result, so the image is re-enabled straight away.
		case R.id.img_action_right:
			ReceiptGlobalNoticeDialog globalNote = new ReceiptGlobalNoticeDialog(ReceiptApplyGlobalActivity.this, this);
			globalNote.showDialog();
			
			v.setClickable(true);
			v.setEnabled(true);
			
			break;

		default:
			// Other ids, such as the left action, are left to the base class.
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Only two message kinds are handled. 1047 only re-enables the next button, and 1046 acts
		// according to which dialog raised it.
		switch (msg.what) {
		case 1047:
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			break;

		case 1046:
			// DIALOG_FLAG holds the tag the dialog was created with: 1099 from onClick, 1111 and
			// 1026 from onPostGet.
			if (1099 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				checkPassword();
			}else if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {

				// Login is started before closeList and finish, so a screen remains after the
				// tracked list is closed.
				startActivity(new Intent().setClass(this,
						LoginActivity.class));

				ActivityManager.getInstance().closeList();

				this.finish();
			
			}else if (1111 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				
				startActivity(new Intent().setClass(this,
						BeginActivity.class));

				// Only the 1111 path clears login state before the activity list is closed.
				LoginOutUtil.clean();

				ActivityManager.getInstance().closeList();

				this.finish();
			}

			break;
		}
	}

	/**
	 * Request code 1087 is the one onActivityResult matches to continue the flow; DATA_TYPE 8 is
	 * passed to the password screen unchanged.
	 */
	private void checkPassword() {
		Bundle bundle = new Bundle();
		bundle.putInt("DATA_TYPE", 8);
		startActivityForResult(new Intent().setClass(this,
				TradePasswordActivity.class).putExtras(bundle),
				1087);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code go to the base class.
		if (requestCode != 1087) {
			super.onActivityResult(requestCode, resultCode, data);

		} else {
			// The button is re-enabled whatever the result, so a cancelled password entry lets the
			// user try again.
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			
			if (resultCode == RESULT_OK) {
				// Only RESULT_OK from the password screen sends the request.
				getReceiptInfo();
			}
		}
		
	}

	/**
	 * Sends mobile with country code, account number, currency and a mode. The mode is "4" when
	 * type is 2 and "2" otherwise, so type 1 or -1 both give "2". The reply arrives in onPostGet
	 * as what 1024, where the loading dialog is closed.
	 */
	private void getReceiptInfo() {
		LoadingDialog.showDialog(this);
		HttpConnect.applyReceiptInfo(UserInfo.getInfo()
				.getMobileWithCountryCode(), UserInfo.getInfo()
				.getAccountNum(), currencyType,
				type == 2 ? "4" : "2", this,
				1024);
	}

	@Override
	public void onPostGet(Message msg) {
		// The loading dialog is closed before the null check, so it never stays open on a reply
		// without data.
		if (msg.what == 1024) {
			// 接触重复申请的功能限制
			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			
			LoadingDialog.closeDialog();
			if (msg.getData() == null) {
				return;
			}

			// With http_flag 200 the body in http_message is parsed into a map; a null map means
			// it could not be parsed and a generic connection error is shown.
			if (200 == msg.getData().getInt(
					"http_flag")) {
				Map<String, Object> mapReceiptInfo = HttpConnectResult
						.getResultMap(msg.getData().getString("http_message"));
				if (mapReceiptInfo == null) {
					new NoticeDialog(this)
							.showDialog(getResources().getString(
									R.string.http_connect_str_connect_error));
				} else if ("03".equals(mapReceiptInfo.get("respCode"))) {

					// When needList is absent nothing happens and this screen stays open;
					// otherwise the whole raw reply text is forwarded as DATA_REMARK.
					if (mapReceiptInfo.get("needList") != null) {
						startActivity(new Intent()
								.setClass(this,
										ReceiptPictureActivity.class)
								.putExtra(
										"DATA_REMARK",
										 msg.getData().getString("http_message")));
					}

				} else if ("00".equals(mapReceiptInfo.get("respCode"))) {
					// Routing depends on the isSepa string being "0", "1" or "2"; a missing or
					// other value does nothing and leaves this screen open.
					if (mapReceiptInfo.get("isSepa") != null) {
						if ("0".equals((String) mapReceiptInfo
								.get("isSepa"))) {// false 非欧元户
							
							// Restarts this same screen with the extras it was started with, so
							// currencyType, usShow and type are kept, and the caller's result target.
							startActivity(new Intent().setClass(
									this,
									ReceiptApplyGlobalActivity.class).putExtras(getIntent()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));

							ReceiptApplyGlobalActivity.this.finish();
							
						}else if ("1".equals((String) mapReceiptInfo
								.get("isSepa"))) {// true 欧元户

							// Each string extra falls back to "" when the field is missing or
							// empty. remark is cast to a list and passed as null when absent, so
							// the parsed map must hold it as a list.
							startActivity(new Intent()
									.setClass(
											this,
											ReceiptDetailEURActivity.class)
									.putExtra(
											"DATA_NAME",
											mapReceiptInfo
													.get("accountName") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("accountName"))?(String) mapReceiptInfo
													.get("accountName") : "")
									.putExtra(
											"DATA_NUMBER",
											mapReceiptInfo
													.get("accountNum") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("accountNum"))?(String) mapReceiptInfo
													.get("accountNum") : "")
									.putExtra(
											"DATA_PATH",
											mapReceiptInfo
													.get("bankName") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("bankName"))?(String) mapReceiptInfo
													.get("bankName") : "")
									.putExtra(
											"DATA_CODE",
											mapReceiptInfo
													.get("swiftCode") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("swiftCode"))?(String) mapReceiptInfo
													.get("swiftCode") : "")
									.putExtra(
											"DATA_notice",
											mapReceiptInfo
													.get("remark") != null ? (ArrayList<String>) mapReceiptInfo
													.get("remark") : null));

							ReceiptApplyGlobalActivity.this.finish();
						
						} else if ("2".equals((String) mapReceiptInfo
								.get("isSepa"))) {
							// For isSepa "2", accStatus "1" either returns a result or opens the
							// global detail screen, and "2" opens the waiting screen. Any other
							// status opens nothing, but this screen is still finished below.
							if (mapReceiptInfo.get("accStatus") != null
									&& !StringUtil
											.isEmpty((String) mapReceiptInfo
													.get("accStatus"))
									&& "1".equals((String) mapReceiptInfo
											.get("accStatus"))) {

								// With type 1 the caller only needs RESULT_OK and opens no detail
								// screen here.
								if (1==type) {
									setResult(RESULT_OK);
									ReceiptApplyGlobalActivity.this.finish();
								} else {
									// Most fields fall back to "". transBank and transBankSwift
									// are passed as null when absent, and tips becomes DATA_REMARK
									// without an emptiness check. The USDATA_ extras carry the
									// second account's fields, and usShow is forwarded as
									// received.
									startActivity(new Intent()
									.setClass(
											this,
											ReceiptDetailGlobalActivity.class).putExtra("DATA_BANK_NAME",
													mapReceiptInfo
													.get("transBank") != null ? (String) mapReceiptInfo
													.get("transBank") : null)
													.putExtra("DATA_SWIFT",
															mapReceiptInfo
																	.get("transBankSwift") != null ? (String) mapReceiptInfo
																	.get("transBankSwift") : null)
													.putExtra(
													"DATA_NAME",
													mapReceiptInfo
															.get("accountName") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("accountName"))?(String) mapReceiptInfo
															.get("accountName") : "")
													.putExtra(
													"DATA_NUMBER",
													mapReceiptInfo
															.get("accountNum") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("accountNum"))?(String) mapReceiptInfo
															.get("accountNum") : "")
													.putExtra(
													"DATA_PATH",
													mapReceiptInfo
															.get("bankName") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("bankName"))?(String) mapReceiptInfo
															.get("bankName") : "")

													.putExtra(
													"DATA_CODE",
													mapReceiptInfo
															.get("swiftCode") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("swiftCode"))?(String) mapReceiptInfo
															.get("swiftCode") : "")
													.putExtra(
													"DATA_BANK_COUNTRY",
													mapReceiptInfo
															.get("bankCountryCode") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("bankCountryCode"))?(String) mapReceiptInfo
															.get("bankCountryCode") : "")

													.putExtra(
													"DATA_data",
													mapReceiptInfo
															.get("referenceCode") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("referenceCode"))?(String) mapReceiptInfo
															.get("referenceCode") : "")

													.putExtra(
													"DATA_ADDRESS",
													mapReceiptInfo
															.get("bankAddress") != null
															&& !StringUtil
																	.isEmpty((String) mapReceiptInfo
																			.get("bankAddress"))?(String) mapReceiptInfo
															.get("bankAddress") : "")

													.putExtra(
															"DATA_notice",
															mapReceiptInfo
																	.get("remark") != null ? (ArrayList<String>) mapReceiptInfo
																	.get("remark")
																	: null)
													
													.putExtra(
															"DATA_TYPE",
															mapReceiptInfo
																	.get("accType") != null
																	&& !StringUtil
																			.isEmpty((String) mapReceiptInfo
																					.get("accType"))?(String) mapReceiptInfo
																	.get("accType") : "")

																	.putExtra(
															"DATA_STATUS",
															mapReceiptInfo
																	.get("accStatus") != null
																	&& !StringUtil
																			.isEmpty((String) mapReceiptInfo
																					.get("accStatus"))?(String) mapReceiptInfo
																	.get("accStatus") : "")

																	.putExtra("DATA_REMARK",
															mapReceiptInfo
																	.get("tips") != null ? (String) mapReceiptInfo
																	.get("tips")
																	: "")
																	.putExtra(
																			"USShow",usShow)
																	.putExtra(
																			"USDIALOG_FLAG",
																			
																			mapReceiptInfo
																			.get("hasUsAcc") != null
																											&& !StringUtil
																													.isEmpty((String) mapReceiptInfo
																															.get("hasUsAcc"))?(String) mapReceiptInfo
																											.get("hasUsAcc") : "")
																											
																											
									.putExtra("USDATA_NAME",
											mapReceiptInfo
													.get("usAccountName") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usAccountName"))?(String) mapReceiptInfo
													.get("usAccountName") : "")
									.putExtra("USDATA_NUMBER",
											mapReceiptInfo
													.get("usAccountNum") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usAccountNum"))?(String) mapReceiptInfo
													.get("usAccountNum") : "")
									.putExtra("USDATA_PATH",
											mapReceiptInfo
													.get("usBankName") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usBankName"))?(String) mapReceiptInfo
													.get("usBankName") : "")
									.putExtra("USDATA_CODE",
											mapReceiptInfo
													.get("usaAch") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usaAch"))?(String) mapReceiptInfo
													.get("usaAch") : "")
									
									.putExtra("USDATA_data",
											mapReceiptInfo
													.get("usaWire") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usaWire"))?(String) mapReceiptInfo
													.get("usaWire") : "")
									
									.putExtra("USDATA_ADDRESS",
											mapReceiptInfo
													.get("usBankAddress") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usBankAddress"))?(String) mapReceiptInfo
													.get("usBankAddress") : "")
													.putExtra("USDATA_STATUS",
											mapReceiptInfo
													.get("usAccStatus") != null
													&& !StringUtil
															.isEmpty((String) mapReceiptInfo
																	.get("usAccStatus"))?(String) mapReceiptInfo
													.get("usAccStatus") : "")
																			
																											
																											
																											);

									// The deal-flow screens are closed only after the detail
									// screen has been started.
									ActivityManager.getInstance().closeDealList();
								}
								

	
							} else if (mapReceiptInfo.get("accStatus") != null
									&& !StringUtil
											.isEmpty((String) mapReceiptInfo
													.get("accStatus"))
									&& "2".equals((String) mapReceiptInfo
											.get("accStatus"))) {

								// DATA_TYPE is passed here as the string "2", unlike the int read
								// in onCreate.
								startActivity(new Intent().setClass(
										this,
										ReceiptApplyWaitActivity.class).putExtra("DATA_TYPE", "2"));
							}
							// Runs for every accStatus value, so this screen closes even when
							// nothing new was opened.
							ReceiptApplyGlobalActivity.this.finish();
						}
					}

				} else if ("98".equals(mapReceiptInfo.get("respCode"))) {
					// The application-wide flag makes sure only one relogin dialog is shown at a
					// time across screens; it is set before showing. Code 98 uses tag 1111, which
					// leads to BeginActivity with state cleared, and 99 uses tag 1026, which leads
					// to LoginActivity.
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this,
								1111,
								ReceiptApplyGlobalActivity.this)
								.showDialog(R.string.http_connect_str_login_again);
					}
				} else if ("99".equals(mapReceiptInfo.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026,
								ReceiptApplyGlobalActivity.this)
								.showDialog(R.string.http_connect_str_login_other);
					}
				} else {
					// Any other respCode shows the server's msg, or the generic error when msg is
					// empty.
					new NoticeDialog(
							ReceiptApplyGlobalActivity.this)
							.showDialog(StringUtil.isEmpty((String) mapReceiptInfo
									.get("msg")) ? getResources().getString(
									R.string.http_connect_str_connect_error)
									: (String) mapReceiptInfo.get("msg"));
				}

			} else if (405 == msg.getData().getInt("http_flag")) {
				new NoticeDialog(this)
						.showDialog(R.string.http_connect_str_connect_error);
			} else if (404 == msg.getData().getInt("http_flag")) {
				// For http_flag 404 the message text is checked for connection-failure wording to
				// pick the network error string; otherwise the raw text is shown. Any http_flag
				// other than 200, 404 or 405 shows nothing.
				String str = msg.getData().getString("http_message");
				if (!StringUtil.isEmpty(str)
						&& (str.contains("Failed to connect") || str
								.contains("Time_out"))) {

					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_net_error);
				} else {
					new NoticeDialog(this).showDialog(str);
				}

			}
		}
	}
}
