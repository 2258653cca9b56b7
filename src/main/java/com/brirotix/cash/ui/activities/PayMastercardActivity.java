/*
 * Collects a Mastercard card number, an expiry month and year, and a three-character CVV, submits
 * them as a recharge request, and routes the user by the response code. onCreate picks the title
 * and the shown amount from the launching extras, then wires the fields and sets a fixed
 * Mastercard card type. Three flags gate submission: the text watchers and the date-dialog
 * callback set them, and isCanNext reads them. onClick disables the tapped view before acting. The
 * request result comes back through onPostGet under code 1024, which opens the completion screen,
 * asks the user to log in again, or shows the server message.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Mastercard支付页面
 */
public class PayMastercardActivity extends BaseDealActivity implements
		OnDialogListener, OnHttpConnectListener {
	/**
	 * Filled once in onCreate, either from the user's open-fee list or from the DATA_CURRENCY and
	 * DATA_TOTAL_AMOUNT extras.
	 */
	TextView tv_amount;

	String cardType = "";
	TextView tv_card_type;
	TextView tv_card_type_hint;

	/**
	 * True only while the trimmed card number is longer than 8 characters; the number watcher
	 * writes it and isCanNext reads it.
	 */
	private boolean numberFlag;
	EditText et_number;
	TextView tv_number_hint;
	TextView tv_number_error;

	// 缺省默认为false
	private boolean dateFlag = false;
	TextView et_date;
	TextView tv_date_hint;
	TextView tv_date_error;

	/**
	 * True only while the trimmed CVV is exactly 3 characters.
	 */
	private boolean cvvFlag;
	EditText et_cvv;
	TextView tv_cvv_hint;
	TextView tv_cvv_error;

	// 充值流水号
	String tradeId = "";

	Button btn_sure;

	// 页面类型，由DATA_TYPE传入：0-默认，1、2-充值支付
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_mastercard);

		showActionLeft();
		addDealActivityToList();

		btn_sure = (Button) findViewById(R.id.btn_activity_pay_service_fee_pay_sure);
		btn_sure.setOnClickListener(this);

		tv_amount = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_amount);

		// With no extras, or an empty bundle, the page charges the service fee: the amount is the
		// euro icon followed by the "EUR" entry of the open-fee list, and the right action icon
		// opens support through onClick. If extras exist but DATA_TYPE is neither 1 nor 2, the
		// title and amount stay as the layout defines them and type stays 0.
		if (null == getIntent() || null == getIntent().getExtras() || getIntent().getExtras().size() <= 0) {
			setTitle(R.string.pay_service_fee_str_pay_title);
			tv_amount.setText(getResources().getString(R.string.currency_str_eur_icon)
					+ UserInfo.getInfo().getOpenFeeList().get("EUR"));

			showActionRightImg(R.drawable.live_chat_icon_right);
		} else {
			// Types 2 and 1 differ only in the confirm button label; both show DATA_TOTAL_AMOUNT
			// in DATA_CURRENCY, falling back to "0.00" and "EUR".
			if (2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
				type = 2;
				setTitle(R.string.mastercard_str_apply_pay_title);
				tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,
						getIntent().getExtras().getString("DATA_CURRENCY", "EUR"),
						getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", "0.00")));
				btn_sure.setText(R.string.mastercard_str_apply_pay_sure);
			}
			else if (1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
				setTitle(R.string.mastercard_str_apply_pay_title);
				type = 1;
				tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,
						getIntent().getExtras().getString("DATA_CURRENCY", "EUR"),
						getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", "0.00")));
			}
		}

		et_number = (EditText) findViewById(R.id.et_activity_pay_service_fee_pay_number);
		tv_number_hint = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_number_hint);
		tv_number_error = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_number_error);
		new EditTextShowUtil(tv_number_hint, et_number);

		// The expiry is a tappable TextView, not typed input; a tap opens the year-month picker,
		// and its result arrives in onDialog.
		et_date = (TextView) findViewById(R.id.et_activity_pay_service_fee_pay_date);
		et_date.setOnClickListener(this);
		tv_date_hint = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_date_hint);
		tv_date_error = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_date_error);
		new EditTextShowUtil(tv_date_hint, et_date);

		et_cvv = (EditText) findViewById(R.id.et_activity_pay_service_fee_pay_cvv);
		tv_cvv_hint = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_hint);
		tv_cvv_error = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_error);
		new EditTextShowUtil(tv_cvv_hint, et_cvv);

		// 支付卡输入监听
		addWatcher();

		tv_card_type = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_card_type);
		tv_card_type_hint = (TextView) findViewById(R.id.tv_activity_pay_service_fee_pay_card_type_hint);
		new EditTextShowUtil(tv_card_type_hint, tv_card_type);
		tv_card_type.setText(R.string.card_type_master);
		TextHintShowUtil.textSetFlag(tv_card_type, getResources().getDrawable(R.drawable.master_card_pay_icon_master));

		et_number.requestFocus();

		tradeId = getTradeId();
	}

	/**
	 * 添加支付卡输入监听
	 */
	private void addWatcher() {
		et_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank input only clears the flag and leaves the hint alone; for example,
				// "12345678" (8 characters) gives false with the hint in its not-ok state, while
				// "123456789" gives true and hides the error label.
				if (StringUtil.isEmpty(s.toString().trim())) {
					numberFlag = false;
				} else {
					// 如果大于8位数字则认为已填写
					if (s.toString().trim().length() > 8) {
						numberFlag = true;
						TextHintShowUtil.TextHintShowUtil(PayMastercardActivity.this, tv_number_hint, true);
						tv_number_error.setVisibility(View.INVISIBLE);
					}
					// 否则认为未填写
					else {
						numberFlag = false;
						TextHintShowUtil.TextHintShowUtil(PayMastercardActivity.this, tv_number_hint, false);
					}
				}
			}
		});

		et_cvv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// "123" sets the flag and hides the error label; "12" or "1234" clears it and
				// switches the hint to its not-ok state, while a visible error label stays until
				// isCanNext runs again.
				if (StringUtil.isEmpty(s.toString().trim())) {
					cvvFlag = false;
				} else {
					// 如果等于3位则认为已填写
					if (s.toString().trim().length() == 3) {
						cvvFlag = true;
						TextHintShowUtil.TextHintShowUtil(PayMastercardActivity.this, tv_cvv_hint, true);
						tv_cvv_error.setVisibility(View.INVISIBLE);
					}
					// 否则this.cvvFlag=false
					else {
						cvvFlag = false;
						TextHintShowUtil.TextHintShowUtil(PayMastercardActivity.this, tv_cvv_hint, false);
					}
				}
			}
		});
	}

	// 判断填写是否足够
	private boolean isCanNext() {
		// 支付卡号
		if (!numberFlag) {
			// Checks the number, then the date, then the CVV, and stops at the first failure, so
			// only the first missing field shows an error; fields that passed before it have their
			// errors hidden.
			tv_number_error.setText(R.string.error_str_pay_service_fee_pay_card_number);
			tv_number_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_number_error.setVisibility(View.INVISIBLE);
		}

		// 有效期
		if (!dateFlag) {
			tv_date_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
			tv_date_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_date_error.setVisibility(View.INVISIBLE);
		}

		// CVV
		if (!cvvFlag) {
			tv_cvv_error.setText(R.string.error_str_pay_master_card_cvv);
			tv_cvv_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_cvv_error.setVisibility(View.INVISIBLE);
		}

		return true;
	}

	@Override
	protected void onResume() {
		// Undoes the disabling done in onClick once the user returns from a launched screen; this
		// expects the custom action bar view to contain img_action_right.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		
		// 客服图片
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Disabling first blocks double taps. The confirm button is re-enabled right away when
		// validation fails, by onPostGet after a request, or in onResume. The date view is
		// re-enabled by onDialog cases 1061 and 1047.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_pay_service_fee_pay_sure:
			if (isCanNext()) {
				unionRecharge();
			} else {
				v.setClickable(true);
				v.setEnabled(true);
			}
			break;
		case R.id.et_activity_pay_service_fee_pay_date:
			new DateDialog(this, this).showDatePickDialogYearAndMonth();
			break;
		case R.id.img_action_right:
			startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class));
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 获取充值流水号
	 */
	private String getTradeId() {
		// Concatenates the user id, the formatted system time and 5 random digits;
		// getRechargeTradeId builds the same string with "CZ" in front.
		return UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}

	/**
	 * 获取充值流水号 前缀CZ
	 */
	private String getRechargeTradeId() {
		return "CZ" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}

	@Override
	public void onDialog(Message msg) {
		// For message 1046, DIALOG_FLAG holds the code passed to NoticeDialog in onPostGet. 1026
		// goes to login and closes the tracked activities; 1111 also clears the login state first
		// and goes to the begin screen.
		switch (msg.what) {
		case 1046:
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		// 时间选择
		case 1061:
			et_date.setClickable(true);
			et_date.setEnabled(true);
			if (null != msg.getData()) {
				et_date.setText(msg.getData().getString("DATA_REMARK"));
				EditTextShowUtil.showCorrectly(this, tv_date_hint);
				dateFlag = true;
			}
			break;
		// Re-enables the card type and date views without changing dateFlag.
		case 1047:
			tv_card_type.setClickable(true);
			tv_card_type.setEnabled(true);
			et_date.setClickable(true);
			et_date.setEnabled(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 银行卡充值
	 */
	private void unionRecharge() {
		// The loading dialog stays up until onPostGet closes it. The call builds a fresh "CZ"
		// trade id on each attempt, sends the trimmed card fields and "EUR", passes the
		// DATA_amount and DATA_FEE extras through Util.getLongWithString, and tags the reply 1024.
		LoadingDialog.showDialog(this);
		HttpConnect.unionRecharge(UserInfo.getInfo().getUserId(), "2", getRechargeTradeId(),
				et_number.getText().toString().trim(), et_date.getText().toString().trim(),
				et_cvv.getText().toString().trim() + "", UserInfo.getInfo().getMobileWithCountryCode(), "EUR",
				Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")) + "",
				Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE")) + "",
				getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"), "",
				"",
				this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		// 充值
		case 1024:
			// Closing the loader and re-enabling the button before the response is read leaves the
			// page usable on every outcome.
			LoadingDialog.closeDialog();
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);

			Map<String, String> map = HttpConnectResult.getResult(msg.getData());
			// On "00" the completion screen gets all the original extras, with DATA_TYPE
			// overwritten to 1; then the deal activity list and this page are closed.
			if ("00".equals(map.get("respCode"))) {
				startActivity(new Intent().setClass(this, CompleteActivity.class).putExtras(getIntent().getExtras())
						.putExtra("DATA_TYPE", 1));

				// 关闭当前页面
				ActivityManager.getInstance().closeDealList();
				finish();
			} else if ("98".equals(map.get("respCode"))) {
				// The application-wide flag lets only one re-login notice show, even when several
				// responses arrive; 1111 here and 1026 below are the DIALOG_FLAG values that
				// onDialog checks.
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1111, this)
						.showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals(map
					.get("respCode"))) {
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this)
							.showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				// Any other code shows the server's "msg", or a generic connection error when it
				// is empty, under dialog code 1036.
				new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty(map
						.get("msg")) ? getResources().getString(
						R.string.http_connect_str_connect_error) : map.get("msg"));
			}
			break;
		}
	}
}
