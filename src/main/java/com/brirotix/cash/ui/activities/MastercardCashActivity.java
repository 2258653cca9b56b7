/*
 * Collects a withdrawal amount in euros for a card, shows the payout account, and passes both on
 * to trade-password verification before the success screen opens. onCreate wires the views.
 * initView then attaches a watcher that normalises typed amounts and recomputes saleFee on every
 * edit, and setTxt fills in the account from intent extras or from UserInfo. Pressing next checks
 * the amount, and recharge launches TradePasswordActivity with request code 1087. onActivityResult
 * forwards the same extras plus the verification result to MastercardCashSuccessActivity. Clicked
 * views disable themselves and are re-enabled in onResume, when the check fails or when the result
 * comes back.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class MastercardCashActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

	EditText et_amount;

	TextView tv_pay, tv_account_name, tv_account_number, tv_amount_icon, tv_notice;

	LinearLayout layout_amount, layout_account;

	Button btn_next;

	ImageView img_type;
	int type = 0;

	/**
	 * Fee for the current amount, kept as a string; it starts at "0.0" and setFee rewrites it
	 * after every edit, so it always matches the text sent as DATA_amount.
	 */
	String saleFee = "0.0";
	/**
	 * Payout account name and number shown on screen and forwarded as DATA_NAME and DATA_NUMBER;
	 * both are filled by setTxt.
	 */
	String accountName = "";
	String accountNumber = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_cash);
		showActionLeft();

		setTitle(R.string.payment_detail_str_title);

		tv_amount_icon = (TextView) findViewById(R.id.tv_activity_mastercard_cash_amount_icon);// 金额类型
		tv_pay = (TextView) findViewById(R.id.tv_activity_mastercard_cash_pay);// 卡号

		btn_next = (Button) findViewById(R.id.btn_activity_mastercard_recharge_sure);// 下一页
		btn_next.setOnClickListener(this);

		et_amount = (EditText) findViewById(R.id.et_activity_mastercard_recharge_amount);// 金额
		et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// A single space replaces the "0.00" hint while the field has focus, so the
					// placeholder disappears as soon as the user starts typing.
					et_amount.setHint(" ");

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
				} else {
					et_amount.setHint("0.00");
				}
			}
		});
		// Focus is requested during creation, so the focus listener above fires and opens the
		// keyboard as the screen appears.
		et_amount.requestFocus();
		et_amount.findFocus();

		tv_account_name = (TextView) findViewById(R.id.tv_activity_mastercard_recharge_account_name);// name
		tv_account_number = (TextView) findViewById(R.id.tv_activity_mastercard_recharge_account_number);// number
		img_type = (ImageView) findViewById(R.id.img_activity_mastercard_recharge_account_type);// 类型
		layout_account = (LinearLayout) findViewById(R.id.layout_activity_mastercard_recharge_account_item);// 账户

		layout_amount = (LinearLayout) findViewById(R.id.layout_activity_mastercard_recharge_amount);// 金额
		layout_amount.setOnClickListener(this);

		// Only the last four characters of the DATA_data extra are shown; the extra must be
		// present and at least four characters long, or the substring call throws.
		tv_pay.setText(getResources().getString(R.string.mastercard_str_last_number) + getIntent().getExtras().getString("DATA_data").substring(getIntent().getExtras().getString("DATA_data").length() - 4));

		initView();
		setTxt();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		// 价格
		et_amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//小数点
				if (s.toString().contains(".")) {
					// Cuts the text to two decimals: for "12.345" the dot is at index 2, and 6 - 1
					// - 2 = 3 > 2, so the text becomes "12.34" with the cursor at the end. setText
					// re-enters this watcher with text that then passes.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						et_amount.setText(s);
						et_amount.setSelection(s.length());
					}
				}
				//第一位为。
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					et_amount.setText(s);
					et_amount.setSelection(2);
				}

				// A leading zero may only be followed by a dot: "05" is cut back to "0", while
				// "0.5" passes unchanged.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						et_amount.setText(s.subSequence(0, 1));
						et_amount.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty input greys the currency sign and resets the fee to "0.0"; any other text
				// is trimmed before the fee is computed.
				if (StringUtil.isEmpty(s.toString().trim())) {
					tv_amount_icon.setTextColor(getResources().getColor(R.color.txt_color_gray));
					setFee("0.0");
				} else {
					tv_amount_icon.setTextColor(getResources().getColor(R.color.txt_color_black));
					setFee(s.toString().trim());
				}
			}
		});
	}

	/**
	 * 设置手续费
	 * @param s
	 */
	private void setFee(String s) {
		// Combines the amount text with the user's withdrawal fee rate from UserInfo through
		// Util.stringMultiply; the formatted result is what recharge and onActivityResult send as
		// DATA_FEE.
		double percent = Util.stringMultiply(s, UserInfo.getInfo().getMcWithDrawFeeRate());

		saleFee = Util.doubleToStr(percent);
	}

	/**
	 * 关闭软键盘
	 * @param view
	 */
	public void keyboardHide(View view) {
		// Hides the keyboard attached to the window of the given view, whichever view in the
		// screen is passed.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

	@Override
	protected void onResume() {
		// onClick disables the clicked view, and the account branch never re-enables it, so
		// returning to this screen restores both views here.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		layout_account.setEnabled(true);
		layout_account.setClickable(true);

		super.onResume();
	}

	/**
	 * setTxt
	 */
	private void setTxt() {
		// The person icon is the default, shown until a matching account selects another.
		img_type.setImageResource(R.drawable.main_account_icon_head_persion);

		accountName = getIntent().getExtras().getString("DATA_NAME", "");
		accountNumber = getIntent().getExtras().getString("DATA_NUMBER", "");

		// When either extra is missing, both values come from the first UserInfo account that has
		// a non-empty info list and cardType "Iban". If none matches, the text views keep their
		// layout text and the fields keep the extra values.
		if (StringUtil.isEmpty(accountNumber) || StringUtil.isEmpty(accountName)) {
			if (UserInfo.getInfo().getAccountTotalList() != null && UserInfo.getInfo().getAccountTotalList().size() > 0) {
				for (Map map : UserInfo.getInfo().getAccountTotalList()) {
					if (map != null) {
						if (map.get("info") != null && ((List) map.get("info")).size() > 0) {
							if ("Iban".equals((String) map.get("cardType"))) {
								accountName = Util.decodeSpecialStr((String) map.get("enAccountName"));
								accountNumber = (String) map.get("accountNum");
								tv_account_name.setText(accountName);
								tv_account_number.setText("IBAN:" + accountNumber);

								// accountType is stored in the map as a double and cast to int; 1
								// selects the business icon, and any other value selects the
								// person icon.
								img_type.setImageResource((1 == (int) ((double) map.get("accountType")) ? R.drawable.main_account_icon_business : R.drawable.main_account_icon_head_persion));
								break;
							}
						}
					}
				}
			}
		} else {
			tv_account_name.setText(accountName);
			tv_account_number.setText("IBAN:" + accountNumber);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1087 is the request code recharge uses for the trade-password screen.
		switch (requestCode) {
		case 1087:// 交易密码验证
			// The button is re-enabled whatever the result, so a cancelled verification still lets
			// the user try again.
			btn_next.setClickable(true);
			btn_next.setEnabled(true);

			if (resultCode == RESULT_OK) {

				MastercardInfo.getInfo().setCheck(1);
				XgPushInfo.getInfo().setRecordsRefresh(true);

				Bundle bundle = new Bundle();
				// Rebuilds the same extras recharge sent; the verification screen's extras are
				// added last in startActivity, so they override any keys with the same name.
				bundle.putAll(getIntent().getExtras());
				bundle.putString("DATA_FEE", saleFee);
				bundle.putInt("DATA_TYPE", 13);
				bundle.putString("DATA_CURRENCY", "EUR");
				bundle.putString("DATA_NUMBER", accountNumber);
				bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_data"));
				bundle.putString("DATA_amount", et_amount.getText().toString().trim());

				startActivity(new Intent(MastercardCashActivity.this, MastercardCashSuccessActivity.class).putExtras(bundle).putExtras(data.getExtras()));

				// Closing this screen means back from the success screen does not return to the
				// filled-in form.
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Disabling first blocks repeated taps; each branch decides whether the view is re-enabled
		// now or later.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.layout_activity_mastercard_recharge_amount:// 金额
			// The keyboard is forced open only when isSoftShowing reports it hidden, so a tap on
			// an already open keyboard does nothing more.
			if (!isSoftShowing()) {
				et_amount.requestFocus(!StringUtil.isEmpty(et_amount.getText().toString().trim()) ? et_amount.getText().toString().trim().length() : 0);
				et_amount.findFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_amount, InputMethodManager.SHOW_FORCED);
			}
			v.setEnabled(true);
			v.setClickable(true);
			break;
		case R.id.layout_activity_mastercard_recharge_account_item: // 账户
			keyboardHide(layout_account);

			// The account item stays disabled until onResume runs on return.
			startActivity(new Intent().setClass(MastercardCashActivity.this, AccountActivity.class));
			break;
		case R.id.btn_activity_mastercard_recharge_sure:// 下一页
			// On a valid amount the button stays disabled until onActivityResult handles request
			// 1087.
			if (isCanNext()) {
				recharge();
			} else {
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 提现
	 */
	private void recharge() {
		// Starts from every extra this screen received, then overwrites fee, type 13, currency
		// EUR, account and amount.
		Bundle bundle = new Bundle();
		bundle.putAll(getIntent().getExtras());

		bundle.putString("DATA_FEE", saleFee);
		bundle.putInt("DATA_TYPE", 13);
		bundle.putString("DATA_CURRENCY", "EUR");
		bundle.putString("DATA_NUMBER", accountNumber);
		bundle.putString("DATA_NAME", accountName);
		bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_data"));
		bundle.putString("DATA_amount", et_amount.getText().toString().trim());

		startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1087);
	}

	/**
	 * Judge whether show the soft keyboard
	 * @return true or false
	 */
	private boolean isSoftShowing() {
		// Treats the keyboard as shown when the visible frame ends above two thirds of the decor
		// height, using integer maths: with a height of 1800 the threshold is 1200, so a bottom of
		// 1100 returns true.
		int screenHeight = getWindow().getDecorView().getHeight();
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		if (screenHeight * 2 / 3 > r.bottom) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否可以下一页
	 * @return
	 */
	private boolean isCanNext() {
		// Rejects empty input and amounts that parse to zero or less, such as "0" or "0.00",
		// showing a notice and keeping the user on this screen.
		if (StringUtil.isEmpty(et_amount.getText().toString().trim()) || (0.0 >= Util.getStringDouble(et_amount.getText().toString().trim()))) {
			new NoticeDialog(this).showDialog(R.string.error_str_mastercard_str_cash_amount_error);

			return false;
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see com.brirotix.cash.listeners.OnDialogListener#onDialog(android.os.Message)
	 */
	@Override
	public void onDialog(Message msg) {

		// 1046 is the dialog callback; DIALOG_FLAG identifies which NoticeDialog closed, and
		// onPostGet creates 1111 for respCode "98" and 1026 for "99".
		if (msg.what == 1046) {
			// Re-enables the action-bar back icon before the flag is checked.
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(MastercardCashActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				// The 1111 path also clears login state through LoginOutUtil before every tracked
				// activity is closed.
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
		// 1024 marks a finished request; the loading dialog closes and the next button is
		// re-enabled before the result is examined.
		switch (msg.what) {
		case 1024:// 请求完成
			LoadingDialog.closeDialog();
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if (msg.getData() != null) {
				// For http_flag 200 the body is parsed, and respCode "00" needs no action here.
				// "98" and "99" show a re-login dialog only once, guarded by the shared
				// MyApplication flag; other codes show the server msg or a generic error.
				if (200 == msg.getData().getInt("http_flag")) {
					Map uploadMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (uploadMap == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (!"00".equals(uploadMap.get("respCode"))) {
						if ("98".equals(uploadMap.get("respCode"))) {// 未登录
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
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) uploadMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) uploadMap.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {// 网络异常
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);

				} else if (404 == msg.getData().getInt("http_flag")) {
					String error = msg.getData().getString("http_message");

					// 404 messages containing "Failed to connect" or "Time_out" map to the
					// network-error text; any other message is shown as received.
					if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(error);
					}
				}

			}

			break;

		}
	}

}
