/*
 * Shows the payment summary for applying for a Mastercard card, lets the user choose between
 * paying from the account balance or from a bank card, and hands the payment on to
 * TradePasswordActivity. onCreate binds the views, then initView fills the fee, card kind and
 * delivery details from the intent extras and UserInfo, and setTxt finds the IBAN account that
 * balance payment will use. The fields payFee, accountNumber, cardType and payType are written by
 * those steps and by onClick, and addCard reads them all when building the request bundle. A
 * RESULT_OK for request 1087 opens MastercardApplyCompleteActivity and closes this page. onPostGet
 * and onDialog turn HTTP result codes into notices and route session-expiry dialogs to the login
 * screens.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 申请新卡时支付 页面
 */
public class MastercardAddPayActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
	Button btn_next;
	TextView tv_card_fee;//卡费
	TextView tv_type;//卡种
	TextView tv_name;//姓名
	TextView tv_balance;//初始余额
	TextView tv_account_name;//账户名
	TextView tv_account_number;//账号
	TextView tv_receiver_name;//收件人名
	TextView tv_receiver_mobile;//收件人电话
	TextView tv_receiver_address;//收件人地址
	LinearLayout layout_receiver;
	ImageView img_type;//账户图标
	LinearLayout layout_account;//账户布局
	TextView tv_card_name;//银行卡名
	TextView tv_card_number;//银行卡号
	ImageView img_card_type;//银行卡图标
	LinearLayout layout_card;//银行卡布局

	/**
	 * Not read by any method here.
	 */
	int type = 0;
	/**
	 * Read from the DATA_TYPE_1 extra in initView; it decides which fee and title are shown,
	 * whether the receiver block is visible, and the LANGUAGE_TYPE value sent on.
	 */
	int cardType = 0;//卡类型  1 虚拟卡   其他 实体卡
	CheckBox cb_account;
	CheckBox cb_card;
	/**
	 * Starts at 1, so balance payment is chosen until the user taps the bank card row.
	 */
	int payType = 1;//支付类型   1：余额支付   2：银行卡支付
	String payFee = "";//卡费
	String accountName = "";//账户名
	String accountNumber = "";//账号
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_add_pay);
		showActionLeft();
		setTitle(R.string.mastercard_str_apply_pay_title);
		btn_next = (Button) findViewById(R.id.btn_activity_mastercard_apply_pay_sure);
		btn_next.setOnClickListener(this);
		tv_card_fee = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_fee);
		tv_type = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_type);
		tv_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_name);
		tv_balance = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_init_balance);
		tv_account_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_account_name);
		tv_account_number = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_account_number);
		tv_receiver_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_name);
		tv_receiver_mobile = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_mobile);
		tv_receiver_address = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_address);
		layout_receiver = (LinearLayout) findViewById(R.id.layout_activity_mastercard_add_pay_receiver);
		img_type = (ImageView) findViewById(R.id.img_activity_mastercard_apply_pay_account_type);
		layout_account = (LinearLayout) findViewById(R.id.layout_activity_mastercard_apply_pay_account);
		tv_card_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_name);
		tv_card_number = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_number);
		img_card_type = (ImageView) findViewById(R.id.img_activity_mastercard_apply_pay_card_type);
		layout_card = (LinearLayout) findViewById(R.id.layout_activity_mastercard_apply_pay_card);
		cb_account = (CheckBox) findViewById(R.id.cb_item_select_account_select);
		cb_card = (CheckBox) findViewById(R.id.cb_item_select_card_select);
		initView();
		setTxt();
	}

	private void initView() {
		// getExtras() is dereferenced directly, so this page must be started with an extras
		// bundle.
		cardType = getIntent().getExtras().getInt("DATA_TYPE_1", 0);
		if(1 == cardType){//申请虚拟卡
			// Virtual cards use the virtual card fee and need no postal delivery, so the receiver
			// block is hidden.
			payFee = UserInfo.getInfo().getVCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon) + payFee);//卡费
			tv_type.setText(R.string.mastercard_str_type_mastercard_virtual);
			layout_receiver.setVisibility(View.GONE);
		}else{//申请实体卡
			payFee = UserInfo.getInfo().getCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon) + payFee);//卡费
			tv_type.setText(R.string.mastercard_str_type_mastercard_entity);
			tv_receiver_name.setText(getIntent().getExtras().getString("DATA_NAME"));
			tv_receiver_mobile.setText(getIntent().getExtras().getString("DATA_MOBILE"));
			// The address line is built by joining country name, city name and first address line
			// in that order.
			tv_receiver_address.setText(
					getIntent().getExtras().getString("DATA_COUNTRY_NAME")
					+ getIntent().getExtras().getString("DATA_CITY_NAME")
					+ getIntent().getExtras().getString("DATA_ADDRESS_1"));
			
		}
		tv_name.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NAME"));
		tv_balance.setText(getResources().getString(R.string.currency_str_eur_icon) + getIntent().getExtras().getString("DATA_balance"));//初始余额
		tv_card_name.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NAME"));//银行卡名
		// The bank card row shows the DATA_data extra, which addCard also sends as the paying
		// account when payType is 2.
		tv_card_number.setText(getIntent().getExtras().getString("DATA_data"));//银行卡号
		img_card_type.setImageResource(R.drawable.mastercard_icon_item_head);
	}
	/**
	 * 隐藏系统键盘
	 */
	public void keyboardHide(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	@Override
	protected void onResume() {
		// Restores the button that onClick disabled before opening the trade password screen.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		super.onResume();
	}

	/**
	 * 展示IBAN账户信息
	 */
	private void setTxt() {
		img_type.setImageResource(R.drawable.main_account_icon_head_persion);
		// accountName and accountNumber stay empty if no entry qualifies, and addCard then sends
		// an empty account for balance payment.
		if (UserInfo.getInfo().getAccountTotalList() != null
				&& UserInfo.getInfo().getAccountTotalList().size() > 0) {// 是否存在账户
			Map map;//账户map
			Iterator<Map> iter = UserInfo.getInfo().getAccountTotalList().iterator();
			while (iter.hasNext()) {
				map = iter.next();
				if(map != null){
					if(map.get("info")!= null){
						List<Map> list = (List<Map>) map.get("info");
						// Only an entry whose cardType is exactly "Iban" and whose "info" list is
						// non-empty is used; the loop stops at the first such entry.
						if(list.size()> 0 && "Iban".equals((String) map.get("cardType"))){//查找IBAN账户进行展示
							accountName = Util.decodeSpecialStr((String) map.get("enAccountName"));
							accountNumber = (String) map.get("accountNum");
							tv_account_name.setText(accountName);//账户名
							tv_account_number.setText("IBAN:" + accountNumber);//卡号
							// accountType is cast to Double before intValue(), so a value of 1
							// selects the business icon and any other value the personal icon.
							img_type.setImageResource((1 == ((Double)map.get("accountType")).intValue())?R.drawable.main_account_icon_business:
								R.drawable.main_account_icon_head_persion);
							break;//跳出循环
						}
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled first to block repeated taps; every branch except a
		// successful "next" re-enables it, and in that case onResume or onActivityResult
		// re-enables the button later.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()){
			case R.id.btn_activity_mastercard_apply_pay_sure://下一步
				if(isCanNext()){
					addCard();
				}else{
					v.setEnabled(true);
					v.setClickable(true);
				}
				break;
			case R.id.layout_activity_mastercard_apply_pay_account://账户布局（单选框）
			// The row layout and its checkbox share a case, so either one selects balance payment
			// and keeps the two checkboxes mutually exclusive.
			case R.id.cb_item_select_account_select:
				payType = 1;//选择余额支付
				cb_account.setChecked(true);
				cb_card.setChecked(false);
				v.setEnabled(true);
				v.setClickable(true);
				break;
			case R.id.layout_activity_mastercard_apply_pay_card://银行卡布局（单选框）
			case R.id.cb_item_select_card_select:
				payType = 2;//选择银行卡支付
				cb_account.setChecked(false);
				cb_card.setChecked(true);
				v.setEnabled(true);
				v.setClickable(true);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * 下一步
	 */
	private void addCard() {
		Bundle bundle = new Bundle();
		// All incoming extras are copied first, so the keys put below replace earlier values with
		// the same name.
		bundle.putAll(getIntent().getExtras());
		// payFee is the fee text from UserInfo, converted through Util.getLongWithString before
		// being sent as a string.
		bundle.putString("DATA_FEE", "" + Util.getLongWithString(payFee));//卡费
		bundle.putInt("DATA_TYPE", 11);//业务类型
		// LANGUAGE_TYPE carries the card kind: "2" for a virtual card (cardType 1), "1" for any
		// other.
		bundle.putString("LANGUAGE_TYPE",1==cardType ? "2":"1");//卡类型
		// This replaces the int DATA_TYPE_1 card type copied from the extras with the payment type
		// as a String. For example, cardType 1 with payType 2 gives LANGUAGE_TYPE "2", DATA_TYPE_1
		// "2" and the DATA_data card number as DATA_NUMBER.
		bundle.putString("DATA_TYPE_1", payType +"");//支付类型
		bundle.putString("DATA_CURRENCY", "EUR");//币种
		bundle.putString("DATA_NUMBER", 1==payType?
				accountNumber:getIntent().getExtras().getString("DATA_data"));//支付账户
		// Request code 1087 is the one onActivityResult matches.
		startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1087);
	}

	/**
	 * 是否已选择支付方式
	 */
	private boolean isCanNext() {
		// Shows a notice and blocks the next step only when no payment type is set (0).
		if(payType == 0){
			new NoticeDialog(this).showDialog(R.string.mastercard_str_add_pay_select_pay_type);
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1087:// 支付成功后跳转到完成页面
				// The button is re-enabled whatever the result, so cancelling the password screen
				// lets the user retry.
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				if(resultCode == RESULT_OK){
		    		// DATA_TYPE 2 makes the completion page use the "add success" title, and
		    		// cardType is passed on unchanged.
		    		startActivity(new Intent(this, MastercardApplyCompleteActivity.class)
		    			.putExtra("DATA_TYPE", 2)
		    			.putExtra("DATA_TYPE_1", cardType));
		    		finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1024:
				// Handles the reply to request 1024: the loading dialog is closed and the button
				// restored before the response is checked.
				LoadingDialog.closeDialog();
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (map == null) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else {
							// respCode "00" means success and shows nothing; "98" and "99" are
							// session errors, and any other code shows the server's msg, or a
							// generic error when msg is empty.
							if (!"00".equals(map.get("respCode"))) {
								if ("98".equals(map.get("respCode"))) {
									// The shared MyApplication flag ensures only one re-login
									// dialog is shown across pages; the dialog flags 1111 and 1026
									// come back through onDialog.
									if (!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this, 1111, this)
												.showDialog(R.string.http_connect_str_login_again);
									}
								} else if ("99".equals(map.get("respCode"))) {
									if (!MyApplication.isIsLoginOtherShow()){
										MyApplication.setIsLoginOtherShow(true);
										new NoticeDialog(this, 1026, this)
												.showDialog(R.string.http_connect_str_login_other);
									}
								} else {
									new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map
											.get("msg")) ? getResources().getString(
											R.string.http_connect_str_connect_error) : (String) map
											.get("msg"));
								}
							}
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						String message = msg.getData().getString("http_message");
						// A 404 whose message mentions a failed connection or timeout shows the
						// generic network error; otherwise the raw message is shown.
						if(!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(message);
						}
					}
				}
				break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1046:
				// The action bar back button is made clickable again after any dialog is closed.
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					// After navigating to the new screen, closeList runs and then this page
					// finishes; the 1111 branch also calls LoginOutUtil.clean before doing so.
					ActivityManager.getInstance().closeList();
					finish();
				}else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029){
					startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
					startActivity(new Intent().setClass(this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
		}
	}

}
