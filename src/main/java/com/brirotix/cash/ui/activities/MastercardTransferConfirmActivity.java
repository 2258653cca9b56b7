/*
 * Shows a transfer's details from the intent extras and, on confirm, walks the user through
 * verification and password entry before the completion screen. onClick calls checkIsSend. When
 * "DATA_ISSUE" is true, it requests a verification code tagged 1027; the reply reaches onPostGet,
 * which opens TradeVerificationCodeActivity on respCode "00". Otherwise, or after that screen
 * returns OK in onActivityResult, TradePasswordActivity is started with request 1087. An OK result
 * for 1087 opens MastercardTransferCompleteActivity with the merged extras and finishes. Session
 * errors go through NoticeDialog callbacks into onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class MastercardTransferConfirmActivity extends BaseDealActivity
		implements OnHttpConnectListener, OnDialogListener {
	TextView tv_amount, tv_receipt_name, tv_number_title, tv_receipt_number_title;
	TextView tv_number, tv_receipt_number, tv_fee, tv_total, tv_date;
	LinearLayout layout_date;
	Button btn_sure;
	/**
	 * Starts as "" and is replaced in initEdit with the "DATA_CURRENCY" extra, which is then used
	 * to format the fee.
	 */
	String currencyType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_transfer_confirm);
		setTitle(R.string.payment_detail_str_title);
		showActionLeft();
		FingerprintUtil.getFingerprint();
		tv_number_title = (TextView) findViewById(R.id.tv_activity_payment_confirm_account_title);
		tv_receipt_number_title = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_account_title);
		tv_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_account);
		tv_receipt_name = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_name);
		tv_receipt_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_account);
		tv_amount = (TextView) findViewById(R.id.tv_activity_payment_confirm_amount);
		tv_fee = (TextView) findViewById(R.id.tv_activity_payment_confirm_fee);
		tv_total = (TextView) findViewById(R.id.tv_activity_payment_confirm_total);
		tv_date = (TextView) findViewById(R.id.tv_activity_payment_confirm_date);
		layout_date = (LinearLayout) findViewById(R.id.layout_activity_payment_confirm_date);
		btn_sure = (Button) findViewById(R.id.btn_activity_payment_confirm_sure);
		btn_sure.setOnClickListener(this);

		// The "" default keeps a missing type from matching. Type "2" switches both the payer and
		// the receiver titles to the card-number label.
		if ("2".equals(getIntent().getExtras().getString("DATA_TYPE_1", ""))) {
			tv_number_title.setText(R.string.union_transfer_confirm_card_number);
			tv_receipt_number_title.setText(R.string.union_transfer_confirm_card_number);
		}
		initEdit();
		FingerprintUtil.getFingerprint();
	}

	@Override
	protected void onResume() {
		// onClick disables every view it handles, so this re-enables the confirm button when the
		// user comes back from a child screen that did not finish the flow.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}

	private boolean isCanNext() {
		if (UserInfo.getInfo().getAccountList() != null
				&& UserInfo.getInfo().getAccountList().size() > 0) {
			for (Map<String, String> account : UserInfo.getInfo().getAccountList()) {
				if (currencyType.equals(account.get("currency"))) {
					if (Util.getLongWithString(getIntent().getExtras().getString(
							"DATA_TOTAL_AMOUNT", ""))
							> Util.getLongWithString((account.get("balance")) + "")) {
						NoticeDialog notice = new NoticeDialog(
								MastercardTransferConfirmActivity.this);
						notice.showDialog(R.string.error_str_balance);
						return false;
					}
					break;
				}
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Disabling the view before acting stops a quick double tap from sending two requests or
		// opening two screens. The button comes back in onResume, or in onPostGet when reply 1027
		// arrives.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_payment_confirm_sure:
			checkIsSend();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void initEdit() {
		currencyType = getIntent().getExtras().getString("DATA_CURRENCY");
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(
				MastercardTransferConfirmActivity.this,
				getIntent().getExtras().getString("DATA_CURRENCY"),
				getIntent().getExtras().getString("DATA_amount")));
		// When "DATA_FEE_1" is set, the fee line reads as the fee in the transfer currency
		// followed by "DATA_FEE_1" formatted as EUR in parentheses. Otherwise only the first part
		// is shown.
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_FEE_1", ""))) {
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(
					MastercardTransferConfirmActivity.this, currencyType, getIntent()
							.getExtras().getString("DATA_FEE"))
					+ "("
					+ CurrencyUtil.getAmountAndCurrencySymbol(
							MastercardTransferConfirmActivity.this, "EUR", getIntent()
									.getExtras().getString("DATA_FEE_1"))
					+ ")");
		} else {
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(
					MastercardTransferConfirmActivity.this, currencyType, getIntent()
							.getExtras().getString("DATA_FEE")));
		}
		tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(
				MastercardTransferConfirmActivity.this,
				getIntent().getExtras().getString("DATA_CURRENCY"), getIntent().getExtras()
						.getString("DATA_TOTAL_AMOUNT")));
		tv_receipt_name.setText(getIntent().getExtras().getString("DATA_NAME"));
		tv_receipt_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
		// The payer's number comes from "DATA_data", while the receiver's comes from
		// "DATA_NUMBER".
		tv_number.setText(getIntent().getExtras().getString("DATA_data"));
		// With no date, the whole date row is GONE and gives up its space.
		if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", ""))) {
			layout_date.setVisibility(View.GONE);
		} else {
			tv_date.setText(getResources().getString(R.string.payment_confirm_str_date)
					+ getIntent().getExtras().getString("DATA_DATE"));
		}
	}

	private void checkIsSend() {
		// getBoolean returns false for a missing key, so without "DATA_ISSUE" the code request is
		// skipped and the password screen opens directly.
		if (getIntent().getExtras().getBoolean("DATA_ISSUE")) {
			LoadingDialog.showDialog(MastercardTransferConfirmActivity.this);
			// The final argument, 1027, is the message code that onPostGet matches to recognise
			// this reply.
			HttpConnect.getVerificationCode(
					UserInfo.getInfo().getMobileWithCountryCode(),
					UserInfo.getInfo().getUserId(),
					getIntent().getExtras().getInt("DATA_TYPE"), getIntent().getExtras()
							.getString("DATA_UNIQUEID"),
					MastercardTransferConfirmActivity.this, 1027);
		} else {
			Intent intent = new Intent();
			intent.setClass(MastercardTransferConfirmActivity.this,
					TradePasswordActivity.class);
			intent.putExtras(getIntent().getExtras());
			// This comes after copying all extras, so it overrides any incoming "DATA_TYPE" with
			// 14 for the password screen.
			intent.putExtra("DATA_TYPE", 14);
			startActivityForResult(intent, 1087);
		}
	}

	@Override
	public void onDialog(Message message) {
		// Only dialog message 1046 is acted on. Flag 1026 comes from the respCode "99" dialog and
		// opens LoginActivity. Flag 1111 comes from "98"; it also runs LoginOutUtil.clean and
		// opens BeginActivity. Both paths close the tracked list and finish.
		if (message.what == 1046) {
			if (1026 == message.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(MastercardTransferConfirmActivity.this,
						LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == message.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(MastercardTransferConfirmActivity.this,
						BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}

	@Override
	public void onPostGet(Message message) {
		// The loading dialog is closed and the button re-enabled before the reply is inspected, so
		// every outcome below leaves the screen usable. If the data is null, nothing more happens.
		if (message.what == 1027) {
			LoadingDialog.closeDialog();
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			if (message.getData() == null) {

			} else {
				// HTTP 200 bodies are parsed by getResultMap. A null map is treated as unreadable
				// and shows the generic connection error.
				if (200 == message.getData().getInt("http_flag")) {
					Map<String, String> map = HttpConnectResult
							.getResultMap(message.getData().getString("http_message"));
					if (map == null) {
						NoticeDialog notice = new NoticeDialog(
								MastercardTransferConfirmActivity.this);
						notice.showDialog(R.string.http_connect_str_connect_error);
					} else {
						if ("00".equals(map.get("respCode"))) {
							Intent intent = new Intent();
							intent.setClass(MastercardTransferConfirmActivity.this,
									TradeVerificationCodeActivity.class);
							intent.putExtra(
									"DATA_UNIQUEID",
									getIntent().getExtras().getString("DATA_UNIQUEID", ""));
							// The response's uniqueId, or "" when it is null or empty, goes out as
							// "DATA_NUMBER". onActivityResult later reads "DATA_NUMBER" from that
							// screen's result and passes it to the password screen as
							// "DATA_UNIQUEID".
							intent.putExtra(
									"DATA_NUMBER",
									map.get("uniqueId") == null
											|| StringUtil.isEmpty(map.get("uniqueId")) ? ""
											: map.get("uniqueId"));
							intent.putExtra("DATA_TYPE", getIntent().getExtras()
									.getString("DATA_TYPE"));
							startActivityForResult(intent, 1027);
						} else if ("98".equals(map.get("respCode"))) {
							// A shared MyApplication flag lets only the first session-ended reply
							// show a dialog. While the flag stays set, later replies return
							// quietly, which also applies to the "99" branch below.
							if (MyApplication.isIsLoginOtherShow()) {
								return;
							} else {
								MyApplication.setIsLoginOtherShow(true);
							}
							NoticeDialog dialog = new NoticeDialog(
									MastercardTransferConfirmActivity.this,
									1111,
									MastercardTransferConfirmActivity.this);
							dialog.showDialog(R.string.http_connect_str_login_again);
						} else if ("99".equals(map.get("respCode"))) {
							if (MyApplication.isIsLoginOtherShow()) {
								return;
							} else {
								MyApplication.setIsLoginOtherShow(true);
							}
							NoticeDialog dialog = new NoticeDialog(
									MastercardTransferConfirmActivity.this,
									1026,
									MastercardTransferConfirmActivity.this);
							dialog.showDialog(R.string.http_connect_str_login_other);
						} else {
							// Any other respCode shows the server's "msg" text, or the generic
							// connection error when "msg" is empty.
							NoticeDialog notice = new NoticeDialog(
									MastercardTransferConfirmActivity.this);
							notice.showDialog(StringUtil.isEmpty(map
									.get("msg")) ? getResources()
									.getString(R.string.http_connect_str_connect_error)
									: map.get("msg"));
						}
					}
				} else if (405 == message.getData()
						.getInt("http_flag")) {
					// 405
					NoticeDialog notice = new NoticeDialog(
							MastercardTransferConfirmActivity.this);
					notice.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == message.getData()
						.getInt("http_flag")) { // 404
					String str = message.getData().getString("http_message");
					// A 404 whose message mentions a failed connection or a timeout shows the
					// network-error string; any other 404 shows the raw message. http_flag values
					// other than 200, 404 and 405 show no dialog.
					if (!StringUtil.isEmpty(str)
							&& (str.contains("Failed to connect") || str
									.contains("Time_out"))) {
						NoticeDialog notice = new NoticeDialog(
								MastercardTransferConfirmActivity.this);
						notice.showDialog(R.string.http_connect_str_net_error);
					} else {
						NoticeDialog notice = new NoticeDialog(
								MastercardTransferConfirmActivity.this);
						notice.showDialog(str);
					}
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1027:
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent();
				intent.setClass(MastercardTransferConfirmActivity.this,
						TradePasswordActivity.class);
				intent.putExtras(getIntent().getExtras());
				// The returned "DATA_CODE" is forwarded as "DATA_DATE_2". The password screen is
				// then started with request 1087, just as on the direct path, so both routes end
				// in the same branch below.
				intent.putExtra("DATA_DATE_2",
						data.getExtras().getString("DATA_CODE"));
				intent.putExtra("DATA_UNIQUEID",
						data.getExtras().getString("DATA_NUMBER"));
				intent.putExtra("DATA_TYPE", 14);
				startActivityForResult(intent, 1087);
			}
			break;
		case 1087:
			if (resultCode == Activity.RESULT_OK) {
				// After the password step succeeds, the MastercardInfo check is set to 1 and the
				// push-record refresh flag is raised. The result extras are copied first and this
				// screen's extras second, so on a shared key the original intent's value wins.
				MastercardInfo.getInfo().setCheck(1);
				XgPushInfo.getInfo().setRecordsRefresh(true);
				Intent intent = new Intent();
				intent.putExtras(data.getExtras());
				intent.putExtras(getIntent().getExtras());
				intent.setClass(MastercardTransferConfirmActivity.this,
						MastercardTransferCompleteActivity.class);
				startActivity(intent);
				finish();
			} else if (resultCode == Activity.RESULT_FIRST_USER) {
				setResult(Activity.RESULT_FIRST_USER);
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
