/*
 * Collects the mobile number registered with the bank, its country dial code and a six-digit SMS
 * code, then submits one of four card transactions built from the launching Intent's extras.
 * Tapping "get code" checks the number and requests a code under tag 1027. A successful reply
 * stores the server's uniqueId and starts a countdown driven by mHandler. The confirm button runs
 * isCanNext, then dispatches on type to buyMasterPay, unionRecharge, replaceMasterPay or transfer;
 * each sends the dial-code-prefixed number, uniqueId and code under tag 1024. onPostGet handles
 * both replies, and choices made in its notice dialogs come back through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.HashMap;
import java.util.Map;

/** 银行卡交易：短信验证码填写页 */
public class UnionPayCodeActivity extends BaseDealActivity  implements OnHttpConnectListener, OnDialogListener {

	/** 界面元素 start */
	TextView tv_amount;
	TextView tv_card;

	LinearLayout layout_contact_mobile_country;// 收款卡 银行预留手机区号布局（+86）
	TextView tv_contact_mobile_country;
	ImageView img_contact_mobile_country;
	EditText et_mobile;// 收款卡 银行预留手机
	TextView tv_mobile_hint;
	TextView tv_mobile_error;

	EditText et_code;// 验证码
	TextView tv_code_hint;
	TextView tv_code_error;

	TextView tv_get_code;// “获取验证码”
	Button btn_sure;// “确认”
	/** 界面元素 end */
	int type = 0; // 交易类型 1 购卡；2 充值；3 替换卡；其他 快捷支付

	/** 验证标识 start */
	private boolean codeFlag = false; // 验证码
	/**
	 * Set true only while the trimmed number is exactly 11 characters long; the country dial code
	 * does not change this check.
	 */
	private boolean mobileFlag = false; // 手机号码
	/**
	 * True from onCreate onward, because +86 is preset there and onActivityResult only ever sets
	 * it again.
	 */
	private boolean mobileCodeFlag = false; // 手机号码区号

	String tradeId = ""; // 订单号
	/**
	 * Filled from the "uniqueId" field of a successful 1027 reply and sent with every submission,
	 * so it stays empty until a code has been requested successfully.
	 */
	String uniqueId = ""; // 验证码唯一标识

	/**
	 * Holds only the digits; "+" is added whenever it is shown, and the displayed text with "+" is
	 * what gets sent.
	 */
	String mobileCode = ""; // 默认：收款卡 银行预留手机区号 +86

	// 重新获取验证码倒计时（秒）
	int secondShow = 60;
	/**
	 * Runs the resend countdown: each message re-posts itself one second later while secondShow is
	 * above 1, then decrements and redraws. From 60, the first message shows 59, and the message
	 * at about 59 s drops it to 0, which sendButtonShow turns back into the enabled "regain"
	 * state.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (secondShow > 1) {
				sendEmptyMessageDelayed(1, 1000);
			}
			secondShow--;
			sendButtonShow(secondShow);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union_pay_code);

		showActionLeft();

		addDealActivityToList();

		setTitle(R.string.mastercard_str_apply_pay_sure);

		FingerprintUtil.getFingerprint();// 获取指纹

		// 金额
		tv_amount = (TextView) findViewById(R.id.tv_activity_union_pay_code_amount);
		// 收款卡卡号
		tv_card = (TextView) findViewById(R.id.tv_activity_union_pay_code_card);

		// 收款卡 银行预留手机区号（“+86”）
		tv_contact_mobile_country = (TextView) findViewById(R.id.tv_activity_union_pay_mobile_country);
		img_contact_mobile_country = (ImageView) findViewById(R.id.img_activity_union_pay_mobile_country);
		layout_contact_mobile_country = (LinearLayout) findViewById(R.id.layout_activity_union_pay_mobile_country);
		// The layout, the get-code view and the confirm button all route their taps to onClick
		// below.
		layout_contact_mobile_country.setOnClickListener(this);

		// 收款卡 银行预留手机
		et_mobile = (EditText) findViewById(R.id.et_activity_union_pay_code_mobile);
		tv_mobile_hint = (TextView) findViewById(R.id.tv_activity_union_pay_code_mobile_hint);
		tv_mobile_error = (TextView) findViewById(R.id.tv_activity_union_pay_code_mobile_error);
		new EditTextShowUtil(tv_mobile_hint, et_mobile);

		// 收款卡 银行预留手机区号（+86 中国）
		mobileCode = "86";
		// Dial code and flag are preset to China, so a user can request a code without opening the
		// country list.
		tv_contact_mobile_country.setText("+" + mobileCode);
		mobileCodeFlag = true;
		img_contact_mobile_country.setImageDrawable(getResources().getDrawable(
				GetResourcesUtils.getDrawableId(this, "national_flag_cn")));
		mobileCodeFlag = true;

		// 短信验证码
		et_code = (EditText) findViewById(R.id.et_activity_union_pay_code);
		tv_code_hint = (TextView) findViewById(R.id.tv_activity_union_pay_code_hint);
		tv_code_error = (TextView) findViewById(R.id.tv_activity_union_pay_code_error);
		new EditTextShowUtil(tv_code_hint, et_code);

		// 获取验证码
		tv_get_code = (TextView) findViewById(R.id.tv_activity_union_pay_code_get);
		tv_get_code.setOnClickListener(this);
		// Watchers keep codeFlag and mobileFlag current as the user types; isCanNext reads only
		// these flags, not the fields.
		addWatcher(); // 添加监听

		// 确认支付
		btn_sure = (Button) findViewById(R.id.btn_activity_union_pay_code_sure);
		btn_sure.setOnClickListener(this);

		// getExtras() is expected to be present here and in every submit method; type selects
		// which request the confirm button sends.
		type = getIntent().getExtras().getInt("DATA_TYPE", 0);

		// 收款卡卡号
    	tv_card.setText(StringUtil.format4Space(getIntent().getExtras().getString("DATA_NUMBER", "")));
		// Amount and currency come straight from the extras for display only; the submit methods
		// read their own extras again.
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,getIntent().getExtras().getString("DATA_CURRENCY", ""),
				getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", "")));
	}

	/**
	 * 添加监听
	 *
	 */
	private void addWatcher() {
		// 验证码
		et_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimming means " 123456 " counts as six characters and sets the flag, while
				// "12345" clears it. An empty field clears the flag without touching the hint.
				if (StringUtil.isEmpty(s.toString().trim())) {
					// 验证标识置false
					codeFlag = false;
				} else if (s.toString().trim().length() == 6) {
					codeFlag = true;
					// 验证码显示提示
					TextHintShowUtil.TextHintShowUtil(UnionPayCodeActivity.this, tv_code_hint, true);
					tv_code_error.setVisibility(View.INVISIBLE);
				} else {
					codeFlag = false;
					// 验证码隐藏提示
					TextHintShowUtil.TextHintShowUtil(UnionPayCodeActivity.this, tv_code_hint, false);
				}
			}
		});

		// 收款方银行预留手机
		et_mobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same pattern as the code field, with 11 characters as the only accepted length:
				// "12345678901" passes, a 10-character entry does not.
				if (StringUtil.isEmpty(s.toString().trim())) {
					mobileFlag = false;
				} else if (s.toString().trim().length() == 11) {
					mobileFlag = true;
					// 手机号显示提示
					TextHintShowUtil.TextHintShowUtil(UnionPayCodeActivity.this, tv_mobile_hint, true);
					tv_mobile_error.setVisibility(View.INVISIBLE);
				} else {
					mobileFlag = false;
					// 手机号隐藏提示
					TextHintShowUtil.TextHintShowUtil(UnionPayCodeActivity.this, tv_mobile_hint, false);
				}
			}
		});
	}

	/**
	 * 手机号及区号是否符合条件
	 *
	 * @return
	 */
	private boolean isMobileFlag() {
		// The dial code is checked before the number, so when both fail only the dial-code message
		// shows in the shared error view.
		if (!mobileCodeFlag) {// 收款方银行预留手机区号
			tv_mobile_error.setText(R.string.error_str_country_code);
			tv_mobile_error.setVisibility(View.VISIBLE);
			return false;
		}
		if (!mobileFlag) {// 收款方银行预留手机
			tv_mobile_error.setText(R.string.error_str_pay_service_fee_pay_card_mobile);
			tv_mobile_error.setVisibility(View.VISIBLE);
			return false;
		}
		// Reached only when both flags hold, which clears any earlier error.
		tv_mobile_error.setVisibility(View.INVISIBLE);
		return true;
	}

	/**
	 * 是否符合条件
	 *
	 * @return
	 */
	private boolean isCanNext() {
		// 手机
		if (!isMobileFlag())
			return false;
		// 验证码
		if (!codeFlag) {
			// The code is checked only after the mobile checks pass, so at most one group's error
			// is raised per attempt.
			tv_code_error.setText(R.string.send_message_str_title);
			tv_code_error.setVisibility(View.VISIBLE);
			return false;
		}
		tv_code_error.setVisibility(View.INVISIBLE);
		return true;
	}

	/**
	 * Re-enables the confirm button and the action bar's right image, which may have been disabled
	 * by onClick before the user left the page.
	 */
	@Override
	protected void onResume() {
		// 激活按钮
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		// 激活右侧按钮
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown messages so the handler does not update views after the page is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each branch disables the tapped view first to block repeated taps. It is enabled again
		// on a failed check, or later by onPostGet, onActivityResult or onResume.
		switch (v.getId()) {
		case R.id.layout_activity_union_pay_mobile_country: // 国家代码
			v.setClickable(false);
			v.setEnabled(false);
			Util.keyboardHide(this, tv_contact_mobile_country);
			// Request code 1067 is matched in onActivityResult, which also enables this layout
			// again.
			startActivityForResult(new Intent().setClass(this, SearchCountryCodeListActivity.class), 1067);
			break;
		case R.id.tv_activity_union_pay_code_get://获取验证码
			v.setClickable(false);
			v.setEnabled(false);
			// On success the view stays disabled until the 1027 reply arrives; onPostGet then
			// enables it and disables it again if the countdown starts.
			if (isMobileFlag()) {
				getCode();
			} else {
				v.setClickable(true);
				v.setEnabled(true);
			}
			break;
		case R.id.btn_activity_union_pay_code_sure://确认
			v.setClickable(false);
			v.setEnabled(false);
			// 隐藏键盘
			Util.keyboardHide(this, tv_contact_mobile_country);

			// When checks pass the button stays disabled until the 1024 reply enables it in
			// onPostGet. Any type other than 1, 2 or 3, including the default 0, goes to quick
			// pay.
			if (isCanNext()) {
				switch (type) {
				case 1://购卡
					buyMasterPay();
					break;
				case 2://充值
					unionRecharge();
					break;
				case 3://替换卡
					replaceMasterPay();
					break;
				default://快捷支付
					transfer();
					break;
				}
			} else {
				v.setClickable(true);
				v.setEnabled(true);
			}
			break;
		// Views not handled here, such as action bar items, are passed to BaseDealActivity after
		// being disabled.
		default:
			v.setClickable(false);
			v.setEnabled(false);
			super.onClick(v);
			break;
		}
	}

	/**
	 * 获取短信验证码
	 */
	private void getCode() {
		LoadingDialog.showDialog(this);

		// Uses the displayed dial code including "+", so "+86" and "12345678901" become
		// "+8612345678901".
		String mobileTmp = tv_contact_mobile_country.getText().toString().trim() + et_mobile.getText().toString().trim();

		// The reply comes back to onPostGet with what == 1027.
		HttpConnect.getVerificationCode(mobileTmp, UserInfo.getInfo().getUserId(), 9, getIntent().getExtras().getString("DATA_id"), this, 1027);
	}


	/**
	 * 替换卡申请
	 */
	private void replaceMasterPay() {
		LoadingDialog.showDialog(this);

		// Unlike buyMasterPay, the delivery address is passed through Util.base64Encode, and
		// operType may be added.
		Map<String, String> map = new HashMap<>();
		//        订单号
		map.put("orderNo", getIntent().getExtras().getString(
				"DATA_id"));
		//        持卡人姓名
		map.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
		//        收件人
		map.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
		//        收件人手机号码
		map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
		//        国家
		map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
		//        城市
		map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
		//        邮政编码
		map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
		//        收件地址
		map.put("receiveAddress", Util.base64Encode(getIntent().getExtras().getString("DATA_ADDRESS_1", "")));
		//        费用
		map.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));
		//        币种
		map.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));
		//        卡批次
		map.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		//        卡类型
		map.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));
		//        支付类型
		map.put("paymentType", "3");
		// operType is sent only when DATA_TYPE_2 is 3; the same extra later picks DATA_TYPE 3 or 2
		// for the completion page.
		if(3 == getIntent().getExtras().getInt("DATA_TYPE_2", 0)) {
			//        操作类型
			map.put("operType", "3");
		}
		//        代金券编码
		map.put("couponCode", getIntent().getExtras().getString("DATA_CODE", ""));
		//卡号
		map.put("pan", getIntent().getExtras().getString("DATA_NUMBER"));
		//过期日期
		map.put("expiredDate", getIntent().getExtras().getString("DATA_DATE"));
		//CVV
		map.put("cvv", getIntent().getExtras().getString("DATA_CVV"));

		//        唯一标识
		map.put("uniqueId", uniqueId);
		//        验证码
		map.put("validCode", et_code.getText().toString().trim());

		// The full prefixed mobile number goes as a separate argument from the map; the reply uses
		// tag 1024 like every submission.
		HttpConnect.mastercardReplace(tv_contact_mobile_country.getText().toString().trim()
				+ et_mobile.getText().toString().trim(), map, this, 1024);
	}

	/**
	 * 购卡申请
	 */
	private void buyMasterPay() {
		LoadingDialog.showDialog(this);

		// Builds the same keys as replaceMasterPay, except that operType is never added and the
		// address is sent as given.
		Map<String, String> map = new HashMap<>();
		//        订单号
		map.put("orderNo", getIntent().getExtras().getString(
				"DATA_id"));
		//        收件人
		map.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
		//        持卡人姓名
		map.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
		//        收件人手机号码
		map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
		//        国家
		map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
		//        城市
		map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
		//        邮政编码
		map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
		//        收件地址
		map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
		//        费用
		map.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));
		//        币种
		map.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));
		//        卡批次
		map.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		//        卡类型
		map.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));
		//        支付类型
		map.put("paymentType", "3");
		//        代金券编码
		map.put("couponCode", getIntent().getExtras().getString("DATA_CODE", ""));
		//卡号
		map.put("pan", getIntent().getExtras().getString("DATA_NUMBER"));
		//过期日期
		map.put("expiredDate", getIntent().getExtras().getString("DATA_DATE"));
		//CVV
		map.put("cvv", getIntent().getExtras().getString("DATA_CVV"));

		//        唯一标识
		map.put("uniqueId", uniqueId);
		//        验证码
		map.put("validCode", et_code.getText().toString().trim());

		HttpConnect.mastercardApplyPay(tv_contact_mobile_country.getText().toString().trim()
				+ et_mobile.getText().toString().trim(), map, this, 1024);
	}

	/**
	 * 银行卡充值（type == 2）
	 */
	private void unionRecharge() {
		LoadingDialog.showDialog(this);

		// Currency is fixed to "EUR" whatever DATA_CURRENCY holds; amount and fee go through
		// Util.getLongWithString and back to strings.
		HttpConnect.unionRecharge(UserInfo.getInfo().getUserId(),//用户id
				getIntent().getExtras().getString("DATA_id"),//订单号
				getIntent().getExtras().getString("DATA_NUMBER"),//卡号（全号）
				getIntent().getExtras().getString("DATA_DATE"),//过期日期
				getIntent().getExtras().getString("DATA_CVV"),//CVV
				tv_contact_mobile_country.getText().toString().trim()
						+ et_mobile.getText().toString().trim(),//电话号码
				"EUR",//币种
				Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")) + "", //原始金额
				Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE")) + "",
				getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),//底层帐号
				uniqueId,// 唯一标识
				et_code.getText().toString().trim(),// 验证码
				this, 1024);
	}
	/**
	 * 快捷支付
	 */
	private void transfer() {
		LoadingDialog.showDialog(this);

		// The amount comes from the user's open-fee list under "EUR", not from the Intent extras.
		HttpConnect.quickPay(UserInfo.getInfo().getUserId(),//用户id
				getIntent().getExtras().getString("DATA_id"),//订单号
				getIntent().getExtras().getString("DATA_NUMBER"),//卡号（全号）
				getIntent().getExtras().getString("DATA_DATE"),//过期日期
				getIntent().getExtras().getString("DATA_CVV"),//CVV

				tv_contact_mobile_country.getText().toString().trim()
						+ et_mobile.getText().toString().trim(),//电话号码

				UserInfo.getInfo().getOpenFeeList().get("EUR"),//支付金额
				uniqueId,
				et_code.getText().toString().trim(),// 验证码
				this, 1024);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1067: // 国家代码列表
			layout_contact_mobile_country.setEnabled(true);
			layout_contact_mobile_country.setClickable(true);
			// The layout is enabled again on every result, including cancel; the dial code changes
			// only when a non-empty extras bundle comes back.
			if (resultCode == RESULT_OK && null != data && data.getExtras() != null
					&& !data.getExtras().isEmpty()) {
				// 国家代码
				mobileCode = data.getExtras().getString("DATA_NUMBER", "");
				tv_contact_mobile_country.setText("+" + mobileCode);
				// If the number was already valid, the error view is hidden (GONE here, INVISIBLE
				// elsewhere) because a new dial code cannot make it invalid.
				mobileCodeFlag = true;
				// 验证银行预留手机
				if (mobileFlag) {
					// 收款方银行预留手机显示提示
					TextHintShowUtil.TextHintShowUtil(this, tv_mobile_hint, true);
					tv_mobile_error.setVisibility(View.GONE);
				}

				// 设置国旗
				img_contact_mobile_country.setImageDrawable(getResources()
						.getDrawable(data.getExtras().getInt("DATA_PATH")));
			}

			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:// 提示框 确定
			// DIALOG_FLAG is the flag given to NoticeDialog in onPostGet: 1036 after a failed
			// submission only closes this page, 1026 after a login on another device opens
			// LoginActivity, and 1111 for a required re-login clears the session and opens
			// BeginActivity.
			if (1036 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				finish();
			} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				// Both login branches close the tracked activity list so the user cannot navigate
				// back into the flow.
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		default:
			break;
		}
	}

	private void sendButtonShow(int second) {
		String str = "";
		// Zero or below restores the regain text and enables the view; positive values show the
		// formatted seconds in the lighter color while it stays disabled.
		if (second <= 0) {
			str = getResources().getString(R.string.verification_code_str_regain);
			tv_get_code.setTextColor(getResources().getColor(R.color.txt_color_blue));
			tv_get_code.setEnabled(true);
			tv_get_code.setClickable(true);
		} else {
			tv_get_code.setTextColor(getResources().getColor(R.color.txt_color_blue_light));
			str = String.format(getResources().getString(R.string.verification_code_str_regain_with_seconds), second);
		}
		tv_get_code.setText(str);
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1027://获取短信验证码
			LoadingDialog.closeDialog();
			// Enabled on every 1027 reply so the user can retry after a failure; a success
			// disables it again for the countdown.
			tv_get_code.setEnabled(true);
			tv_get_code.setClickable(true);

			Map<String, String> resultMap = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(resultMap.get("respCode"))) {
				// 发送计时器
				secondShow = 60;
				// Kept for the later submission, which must pair this identifier with the code
				// typed in.
				uniqueId = resultMap.get("uniqueId");
				tv_get_code.setEnabled(false);
				tv_get_code.setClickable(false);
				mHandler.sendEmptyMessage(1);
			} else if ("98".equals(resultMap.get("respCode"))) {
				// 需重新登录
				if (!MyApplication.isIsLoginOtherShow()) {
					// Setting the shared MyApplication flag stops further 98 or 99 replies from
					// opening more login dialogs while it stays true.
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1111, this)
							.showDialog(R.string.http_connect_str_login_again);
				}
			} else if ("99".equals(resultMap.get("respCode"))) {
				// 在其他设备登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this)
							.showDialog(R.string.http_connect_str_login_other);
				}
			} else {
				// Other codes show the server's message, or a generic connection error if it is
				// empty, with no flag, so closing it keeps the page open.
				new NoticeDialog(this).showDialog(StringUtil.isEmpty(resultMap.get("msg")) ? getResources()
						.getString(R.string.http_connect_str_connect_error) : resultMap.get("msg"));
			}
			break;
		case 1024://提交交易
			// 关闭加载中对话框
			LoadingDialog.closeDialog();

			// 激活按钮
			btn_sure.setEnabled(true);
			// Enabled on every 1024 reply; on success the page finishes anyway.
			btn_sure.setClickable(true);

			Map<String, String> result = HttpConnectResult.getResult(msg.getData());

			// Each success path opens its completion page, closes the deal activity list and
			// finishes this page.
			if ("00".equals(result.get("respCode"))) {
				// 2 充值
				if (type == 2) {
					// 关闭当前页
					startActivity(new Intent().setClass(this, CompleteActivity.class)
							.putExtras(getIntent().getExtras()).putExtra("DATA_TYPE", 1));
					// All original extras are forwarded, with DATA_TYPE overwritten to 1.
					ActivityManager.getInstance().closeDealList();
					finish();
				} else if (type == 1) {// 1 购卡支付
					MastercardInfo.getInfo().setCheck(1);

					// The server's msg and tips are forwarded, with empty strings replacing
					// missing values.
					startActivity(new Intent(this, MastercardApplyCompleteActivity.class)
							.putExtra("DATA_notice", result.get("msg") == null ? "" : result.get("msg"))
									.putExtra("DATA_REMARK", result.get("tips") == null ? "" : result.get("tips")));

					ActivityManager.getInstance().closeDealList();

					finish();
				} else if (type == 3) {// 3 替换卡支付
					MastercardInfo.getInfo().setCheck(1);

					// The completion page gets DATA_TYPE 3 when DATA_TYPE_2 was 3, otherwise 2,
					// plus the card type defaulting to "1".
					startActivity(new Intent(this, MastercardApplyCompleteActivity.class)
							.putExtra("DATA_TYPE",
									3 == getIntent().getExtras().getInt("DATA_TYPE_2", 0) ? 3 : 2)
									.putExtra("DATA_TYPE_1", getIntent().getExtras().getString("DATA_TYPE_1", "1"))
							.putExtra("DATA_notice", result.get("msg") == null ? "" : result.get("msg"))
									.putExtra("DATA_REMARK", result.get("tips") == null ? "" : result.get("tips")));

					ActivityManager.getInstance().closeDealList();

					finish();
				} else {
					Intent intent = new Intent();
					intent.setClass(this, AccountUpdateCompleteActivity.class);
					startActivity(intent);

					ActivityManager.getInstance().closeDealList();

					finish();
				}
			} else if ("66".equals(result.get("respCode"))) {
				// 错误
				new NoticeDialog(this)
						.showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources()
								.getString(R.string.http_connect_str_connect_error) : result.get("msg"));
			} else if ("99".equals(result.get("respCode"))) {
				// 在其他设备登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this)
							.showDialog(R.string.http_connect_str_login_other);
				}
			} else if ("98".equals(result.get("respCode"))) {
				// 需重新登录
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1111, this)
							.showDialog(R.string.http_connect_str_login_again);
				}
			} else {
				// Unlike code "66", this dialog carries flag 1036, so confirming it finishes the
				// page through onDialog.
				new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty(result
						.get("msg"))
						? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
			}
			break;
		}
	}
}
