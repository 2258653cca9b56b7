/*
 * Shows what replacing a card will cost and starts the replacement, either paid or free. onCreate
 * calls initView, which reads the intent extras, fills the labels and calls getCardFee. The fee
 * reply (code 1026) arrives in onPostGet and sets cardFee and postFee. The confirm button then
 * opens MastercardPayDialog, or calls addCard when nothing is owed (reply code 1024). The dialog's
 * choice (1067) forwards to a payment or trade password screen, and the trade password result
 * (1087) opens the completion screen.
 */
package com.brirotix.cash.ui.activities;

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
import com.brirotix.cash.ui.dialogs.MastercardPayDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class MastercardReplaceOrderActivity extends BaseDealActivity
		implements OnHttpConnectListener,OnDialogListener {

	Button btn_next;
	TextView tv_card_fee;
	TextView tv_post_fee;
	TextView tv_name;
	TextView tv_type;
	TextView tv_balance;
	TextView tv_balance_line;
	LinearLayout layout_balance;

	/**
	 * Any value other than "21", "31" or "1" falls into the last branch of initView's label
	 * selection, including this default of "0".
	 */
	String cardType = "0";
	String cardChannel = "";//2-UpCard，4-visa卡
	/**
	 * Read from DATA_TYPE. Values 4 and 5 change apiType in getCardFee, and 5 also adds operType
	 * in addCard and DATA_TYPE_2 in both payment bundles.
	 */
	int type = 0;//4-挂失换卡，5-丢失换卡
	/**
	 * Euro amounts kept as strings. They stay "0.00" until the 1026 fee reply replaces them with
	 * server values divided by 100.
	 */
	String cardFee = "0.00";
	String postFee = "0.00";

	/**
	 * Rebuilt on every confirm tap and sent as orderNo in addCard, or as DATA_id to the payment
	 * screens.
	 */
	String tradeId = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_replace_order_detail);

		showActionLeft();
		setTitle(R.string.mastercard_str_order_replace_title);

		btn_next = (Button)findViewById(R.id.btn_activity_mastercard_replace_sure);
		btn_next.setOnClickListener(this);

		tv_card_fee = (TextView)findViewById(R.id.tv_activity_mastercard_replace_detail_card_fee);
		tv_post_fee = (TextView)findViewById(R.id.tv_card_apply_pay_post_fee);
		tv_balance_line = (TextView)findViewById(R.id.tv_balance_line);
		layout_balance = (LinearLayout)findViewById(R.id.layout_replace_balance);

		tv_type = (TextView)findViewById(R.id.tv_activity_mastercard_replace_detail_card_type);
		tv_name = (TextView)findViewById(R.id.tv_activity_mastercard_replace_order_detail_name);
		tv_balance = (TextView)findViewById(R.id.tv_activity_mastercard_order_detail_balance);

		initView();

	}

	/**
	 * Requires the launching intent to carry extras, because every getIntent().getExtras() call
	 * here is dereferenced without a check.
	 */
	private void initView(){
		type = getIntent().getExtras().getInt("DATA_TYPE",0);
		cardType = getIntent().getExtras().getString("DATA_TYPE_1","0");

		cardChannel = getIntent().getExtras().getString("DATA_ISSUE","");
		tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon) + cardFee);
		// The amount is shown only when it is greater than zero; otherwise the free-postage text
		// is shown.
		tv_post_fee.setText(Util.isBig(postFee,"0")?
				getResources().getString(R.string.currency_str_eur_icon) + postFee:getResources().getString(R.string.card_post_fee_free));

		// Codes 21 and 31 pick their label directly. Code 1 and all other codes choose between the
		// UnionPay, Visa and Mastercard labels by cardChannel.
		if("21".equals(cardType)){//UnionPay 虚拟卡
			tv_type.setText(R.string.union_pay_virtual);
		}else if("31".equals(cardType)){//万事达 虚拟卡
			tv_type.setText(R.string.mastercard_str_type_mastercard_virtual);
		}else if("1".equals(cardType)) {//虚拟卡
			//2-UpCard，4-visa卡
			if("2".equals(cardChannel)){
				tv_type.setText(R.string.union_pay_virtual);
			}else if("4".equals(cardChannel)){
				tv_type.setText(R.string.card_type_visa_virtual);
			}else{
				tv_type.setText(R.string.mastercard_str_type_mastercard_virtual);
			}
		}else{//实体卡
			if("2".equals(cardChannel)){
				tv_type.setText(R.string.union_pay_entity);
			}else if("4".equals(cardChannel)){
				tv_type.setText(R.string.card_type_visa_entity);
			}else{
				tv_type.setText(R.string.mastercard_str_type_mastercard_entity);
			}
		}
		tv_name.setText(UserInfo.getInfo().getGivnames().trim() +
				" " + UserInfo.getInfo().getSurname().trim());
		tv_balance.setText(getResources().getString(R.string.currency_str_eur_icon) +
				getIntent().getExtras().getString("DATA_balance","0.00"));

		// Until the fee reply arrives, both fee labels show the initial "0.00" amounts.
		getCardFee();
	}

	@Override
	protected void onResume() {
		// Re-enables the button when coming back from another screen, since onClick leaves the
		// tapped view disabled.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		// Disabling the view first blocks a second tap from creating another order. The button is
		// turned back on in onResume, in the 1024 reply, on dialog result 1067 and on request
		// 1087.
		view.setEnabled(false);
		view.setClickable(false);
		switch (view.getId()) {
			case R.id.btn_activity_mastercard_replace_sure:
				// Order number made of "PY", the user id, the formatted current time and five
				// random digits.
				tradeId = "PY" + UserInfo.getInfo().getUserId() +
						DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
				// Takes the payment path when the two fees add up to more than zero, for example
				// 5.00 + 1.50 = 6.5. When both fees are 0 the request is sent straight away
				// without payment.
				if(Util.isBig("" + Util.stringAdd(cardFee, postFee),"0")){//走支付流程
					showPayDialog(Util.doubleToStr(Util.stringAdd(cardFee, postFee)));
				}else{
					addCard();
				}
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	/**
	 * apiType starts at "1" and becomes "2" for type 4 or "3" for type 5. The reply comes back to
	 * onPostGet under code 1026.
	 */
	private void getCardFee(){
		LoadingDialog.showDialog(this);
		String mobile = UserInfo.getInfo().getMobileWithCountryCode();
		String asn = getIntent().getExtras().getString("DATA_data", "");
		String apiType = "1";//1-开卡,2-补卡，3-丢失补卡
		if(4 == type) apiType = "2";
		if(5 == type) apiType = "3";

		String country = getIntent().getExtras().getString("DATA_COUNTRY_2","");

		HttpConnect.mastercardGetFee(mobile, asn, apiType, country, this, 1026);
	}

	private void showPayDialog(String money){
		// The dialog reports the chosen payment method back through onDialog with code 1067.
		MastercardPayDialog payDialog = new MastercardPayDialog(this, money, 2, this);
		payDialog.showDialog(getResources().getString(R.string.mastercard_str_apply_pay_card_fee));
	}

	/**
	 * Runs only when the total fee is not above zero, which is why mcFee is sent as "0". The reply
	 * comes back to onPostGet under code 1024.
	 */
	private void addCard(){
		LoadingDialog.showDialog(this);

		Map<String,Object> map = new HashMap<String, Object>();
		// Added only for type 5; for other types the key is left out of the request.
		if(5 == type) {
			map.put("operType", "3");// 1-充值  2-消费 3-丢失补卡 4-挂失补卡
		}

		map.put("orderNo",tradeId);

		map.put("cardAsn",getIntent().getExtras().getString("DATA_data", ""));
		map.put("cardHolderName",getIntent().getExtras().getString("DATA_NAME_1",""));
		map.put("receiveName",getIntent().getExtras().getString("DATA_NAME",""));
		map.put("receiveMobile",getIntent().getExtras().getString("DATA_MOBILE",""));
		//邮寄
		map.put("receiveCountry",getIntent().getExtras().getString("DATA_COUNTRY_2",""));
		map.put("receiveTown",getIntent().getExtras().getString("DATA_CITY_2",""));

		map.put("receivePostcode",getIntent().getExtras().getString("DATA_ZIP",""));
		// The address is the only field sent Base64-encoded.
		map.put("receiveAddress", Util.base64Encode(getIntent().getExtras().getString("DATA_ADDRESS_1","")));

		map.put("mcFee", "0");
		HttpConnect.mastercardReplace(UserInfo.getInfo().getMobileWithCountryCode(),
				map, this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			// The loading dialog is closed and the button re-enabled before any check, so they are
			// reset even when the bundle is null.
			case 1024:
				LoadingDialog.closeDialog();
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				if(msg.getData() == null) return;
				if(200 == msg.getData().getInt("http_flag")) {
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(map == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if("00".equals(map.get("respCode"))) {//申请成功
						String msgx = (String)map.get("msg");
						new NoticeDialog(this, 1072, this).showSuccessDialog(StringUtil.isEmpty(msgx)?getResources().getString(R.string.mastercard_replace_success):msgx);
					}else if("98".equals(map.get("respCode"))) {//98-Token 已过期
						// The shared flag is set before the notice is shown, so if a notice is
						// already marked as shown, no second one is opened.
						if(!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else if("99".equals(map.get("respCode"))) {//99-账号在其他设备登录
						if(!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					}else{//其他状态码
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
					}
				}else if(405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if(404 == msg.getData().getInt("http_flag")) {
					String msg_content = msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(msg_content) &&
							(msg_content.contains("Failed to connect") ||
									msg_content.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(msg_content);
					}
				}
				break;
			// Unlike 1024, this reply is read through HttpConnectResult.getResult on the bundle,
			// with no http_flag check.
			case 1026:
				LoadingDialog.closeDialog();
				if(msg.getData() == null) return;
				Map map = HttpConnectResult.getResult(msg.getData());
				if("00".equals(map.get("respCode"))) {//获取费用成功
					String fee = (String)map.get("cardFee");
					if(StringUtil.isEmpty(fee)) fee = "0";
					String fee1 = (String)map.get("expressFee");
					if(StringUtil.isEmpty(fee1)) fee1 = "0";
					// Server amounts are divided by 100. For example, an expressFee of 150 gives
					// 1.5 and a missing cardFee gives 0.
					postFee = Util.doubleToString(Util.stringDivide(fee1,"100"));
					cardFee = Util.doubleToString(Util.stringDivide(fee,"100"));
					tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon) + cardFee);
					tv_post_fee.setText(Util.isBig(postFee,"0")?
							getResources().getString(R.string.currency_str_eur_icon) + postFee:getResources().getString(R.string.card_post_fee_free));
				}else if("98".equals(map.get("respCode"))) {//98-Token 已过期
					if(!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
					}
				}else if("99".equals(map.get("respCode"))) {//99-账号在其他设备登录
					if(!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
					}
				}else{//其他状态码
					// Flag 1058 makes dismissal finish the screen, since the order cannot go on
					// without a fee.
					new NoticeDialog(this, 1058, this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?
							getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
				}
				break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch(msg.what){
			// Flag 1 goes to the e-wallet trade password path with the account name and number,
			// and flag 3 goes to the UnionPay payment screen. Other flags do nothing beyond
			// re-enabling the button.
			case 1067://支付系统费用之后
				btn_next.setEnabled(true);
				btn_next.setClickable(true);
				if(msg.getData() == null || msg.getData().isEmpty()) return;
				int flag = msg.getData().getInt("DATA_NUMBER", 0);
				if(1 == flag) {//e-wallet
					applyIbanCard(msg.getData().getString("DATA_ACCOUNT_NAME"),msg.getData().getString("DATA_ACCOUNT_NUMBER"));
				}else if(3 == flag) {//UnionPay
					applyCardUnionPay();
				}
				break;
			// Result of a NoticeDialog dismissal, dispatched by the flag the dialog was created
			// with.
			case 1046 :
				if(1058 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					finish();
				}else if(1072 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					ActivityManager.getInstance().closeDealList();
					finish();
				}else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
					startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					// Login state is cleared with LoginOutUtil.clean before all screens in the
					// list are closed.
					startActivity(new Intent().setClass(this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
		}
	}

	/**
	 * Copies every original extra and then overrides the payment fields. DATA_FEE holds the total
	 * after Util.getLongWithString, while DATA_amount and DATA_TOTAL_AMOUNT hold the plain sum.
	 * Started without waiting for a result.
	 */
	private void applyCardUnionPay() {
		Bundle bundle = new Bundle();
		bundle.putAll(getIntent().getExtras());
		bundle.putString("DATA_FEE", "" + Util.getLongWithString(""+Util.stringAdd(cardFee, postFee)));
		bundle.putString("DATA_amount", "" + Util.stringAdd(cardFee, postFee));
		bundle.putString("DATA_TOTAL_AMOUNT", "" + Util.stringAdd(cardFee, postFee));
		bundle.putString("DATA_id",tradeId);
		bundle.putString("DATA_CURRENCY", "EUR");
		bundle.putString("DATA_CODE", "");
		bundle.putInt("DATA_TYPE", 3);
		bundle.putString("DATA_TYPE_1", cardType);
		if(5 == type) bundle.putInt("DATA_TYPE_2", 3);
		startActivity(new Intent().setClass(this,PayServiceFeePayActivity.class).putExtras(bundle));
	}

	/**
	 * Differs from the UnionPay bundle in DATA_TYPE 19 and the account fields. It waits for the
	 * result under request code 1087.
	 */
	private void applyIbanCard(String accountName,String accountNumber) {
		Bundle bundle = new Bundle();
		bundle.putAll(getIntent().getExtras());
		bundle.putString("DATA_FEE", "" + Util.getLongWithString(""+Util.stringAdd(cardFee, postFee)));
		bundle.putInt("DATA_TYPE", 19);
		bundle.putString("DATA_id",tradeId);

		bundle.putString("DATA_CURRENCY", "EUR");
		bundle.putString("DATA_NUMBER",accountNumber);
		bundle.putString("DATA_CODE", "");
		if(5 == type) bundle.putInt("DATA_TYPE_2", 3);
		bundle.putString("DATA_ACCOUNT_NAME", accountName);

		startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle),
				1087);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case 1087://交易密码页面
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				// On success, the card check flag and records refresh are marked first. The
				// completion screen then gets DATA_TYPE 3 for type 5 or 2 otherwise, plus the
				// notice and remark from the result, or empty strings when it has no extras.
				if(resultCode == RESULT_OK) {
					MastercardInfo.getInfo().setCheck(1);
					XgPushInfo.getInfo().setRecordsRefresh(true);
					startActivity(new Intent(this, MastercardApplyCompleteActivity.class)
							.putExtra("DATA_TYPE", (5 == type)?3:2)
							.putExtra("DATA_TYPE_1", cardType)
							.putExtra("DATA_notice",(intent == null || intent.getExtras() == null)?"":intent.getExtras().getString("DATA_notice"))
							.putExtra("DATA_REMARK",(intent == null || intent.getExtras() == null)?"":intent.getExtras().getString("DATA_REMARK")));
					finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, intent);
				break;
		}
	}
}
