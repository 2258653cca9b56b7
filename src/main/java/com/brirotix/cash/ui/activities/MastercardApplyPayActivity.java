/*
 * Shows the fee and delivery summary for a card application and starts the payment the user picks.
 * onCreate fills the views from intent extras and UserInfo, chooses the paying account, rechecks
 * any saved coupon and asks the server for a fee quote. Server replies come back through
 * onPostGet, keyed by the request code given to each HttpConnect call. Dialog results come back
 * through onDialog, where the route picked in the pay dialog starts one of four payment flows.
 * Those flows all read the shared fields tradeId, cardFee, postFee, subAmount and
 * preferentialCode, so these must hold the latest server values. A clicked control is disabled
 * until a reply, a returning result or onResume enables it again.
 */
package com.brirotix.cash.ui.activities;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.InputPreferentialDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPayDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.utils.WeChatPayUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the HTTP callback and the dialog callback for everything it opens, so onPostGet and
 * onDialog tell sources apart only by their numeric what codes.
 */
public class MastercardApplyPayActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener {

	LinearLayout layout_preferential;
	TextView tv_preferential,tv_preferential_title;
	Button btn_next;
	TextView tv_card_fee,tv_post_fee,tv_name,tv_number,tv_account_name,tv_account_number,tv_receiver_name,tv_receiver_mobile,tv_receiver_address,tv_address_title;
	LinearLayout layout_account;
	ImageView img_type;
	/**
	 * Order number sent with every payment request. getTradeId rebuilds it after a coupon is
	 * accepted and after most failed apply attempts, so a retry goes out under a new number.
	 */
	String tradeId;
	int type = 0;
	/**
	 * Card type code taken from the DATA_TYPE_1 extra in initView. It falls back to "0", which
	 * takes the final else branch there.
	 */
	String cardType = "0";
	String accountName = "";
	String accountNumber = "";
	/**
	 * Fees start as local defaults, are replaced by UserInfo values in initView, and are replaced
	 * again when the 1026 fee reply arrives.
	 */
	String cardFee = "0.00";
	String postFee = "0.00";
	/**
	 * Holds a coupon only after the server accepts it; a 1031 reply clears it first and restores
	 * it only on success.
	 */
	String preferentialCode = "";
	/**
	 * Discount amount from an accepted coupon. It stays null until the first 1031 reply, which
	 * sets it to "" before any success, so with no coupon check at all the payment totals subtract
	 * null.
	 */
	String subAmount;
	/**
	 * The call order matters: initView must set cardType before getCardFee sends it, and setTxt
	 * may already have called finish before the two requests go out.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_apply_pay);
		showActionLeft();
		setTitle(R.string.mastercard_str_apply_pay_title);
		tradeId = getTradeId();
		layout_preferential = (LinearLayout) findViewById(R.id.layout_activity_mastercard_apply_pay_preferential);
		tv_preferential = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_preferential);
		tv_preferential_title = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_preferential_title);
		layout_preferential.setOnClickListener(this);
		btn_next = (Button) findViewById(R.id.btn_activity_mastercard_apply_pay_sure);
		btn_next.setOnClickListener(this);
		tv_card_fee = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_card_fee);
		tv_post_fee = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_post_fee);
		tv_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_name);
		tv_address_title = (TextView) findViewById(R.id.tv_activity_apply_pay_address_title);
		tv_number = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_number);
		tv_account_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_account_name);
		tv_account_number = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_account_number);
		tv_receiver_name = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_name);
		tv_receiver_mobile = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_mobile);
		tv_receiver_address = (TextView) findViewById(R.id.tv_activity_mastercard_apply_pay_receiver_address);
		img_type = (ImageView) findViewById(R.id.img_activity_mastercard_apply_pay_account_type);
		layout_account = (LinearLayout) findViewById(R.id.layout_activity_mastercard_apply_pay_account);
		initView();
		setTxt();
		// A coupon saved on UserInfo is sent for checking at once, so the discount row can be
		// filled without user input.
		if (!StringUtil.isEmpty(UserInfo.getInfo().getPreferentialCode())) {
			checkCode(UserInfo.getInfo().getPreferentialCode());
		}
		getCardFee();
	}
	
	/**
	 * Stores the code before sending the request. The 1031 reply reads it back as checkedCode, and
	 * keeps it only if the server accepts it.
	 */
	private void checkCode(String code) {
		preferentialCode = code;
		LoadingDialog.showDialog(MastercardApplyPayActivity.this);
		HttpConnect.checkPreferentialCode(UserInfo.getInfo().getMobileWithCountryCode(), preferentialCode, this, 1031);
	}
	
	/**
	 * Builds "PY" plus the user id, the formatted system time and the string RandomUtil returns
	 * for 5. For user id "123" it is "PY123" followed by those two parts.
	 */
	private String getTradeId(){
		return "PY"+UserInfo.getInfo().getUserId()+DateUtil.getSystemFormatTime()+RandomUtil.getRandomNumStr(5);
	}
	/**
	 * Requests the fee quote for the current cardType and the DATA_COUNTRY_2 extra. The reply
	 * arrives as request code 1026 and overwrites cardFee and postFee.
	 */
	private void getCardFee(){
		LoadingDialog.showDialog(MastercardApplyPayActivity.this);
		HttpConnect.mastercardGetFee(UserInfo.getInfo().getMobileWithCountryCode(), "", "1", cardType, getIntent().getExtras().getString("DATA_COUNTRY_2", ""),this, 1026);
	}
	
	/**
	 * Chooses a provisional card fee and labels for cardType, then fills the holder and delivery
	 * rows from UserInfo and the intent extras.
	 */
	private void initView(){
		// Runs while postFee still holds its default "0.00", so Util.isBig decides between the
		// euro amount and the free-postage text; the 1026 reply repeats this check with the quoted
		// fee.
		tv_post_fee.setText(Util.isBig(postFee, "0")?getResources().getString(R.string.currency_str_eur_icon)+postFee:getResources().getString(R.string.card_post_fee_free));
		cardType = getIntent().getExtras().getString("DATA_TYPE_1","0");
		LogUtil.log("cardType="+cardType);
		// Each known code reads its own UserInfo fee getter. Codes "21", "31", "51" and "41" also
		// relabel the address row as a billing address. Codes "52", "42", "32" and the final else
		// switch to a second getter when DATA_COUNTRY_2 is "CN". For example, "42" with "CN" ends
		// with getVisaAdCnCardFee.
		if ("1".equals(cardType)) {
			cardFee =UserInfo.getInfo().getVCardFee();
			LogUtil.log("cardFee1="+cardFee);
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
		}else if ("21".equals(cardType)) {
			tv_address_title.setText(R.string.bill_address);
			tv_number.setText(R.string.union_pay_virtual);
			cardFee = UserInfo.getInfo().getUnionVCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee21="+cardFee);
		}else if ("31".equals(cardType)) {
			tv_address_title.setText(R.string.bill_address);
			tv_number.setText(R.string.mastercard_str_type_mastercard_virtual);
			cardFee = UserInfo.getInfo().getVCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee31="+cardFee);
		}
		else if ("51".equals(cardType)) {
			tv_address_title.setText(R.string.bill_address);
			tv_number.setText(R.string.card_type_discover_virtual);
			cardFee = UserInfo.getInfo().getDiscoverVCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee51="+cardFee);
		}
		else if ("52".equals(cardType)) {
			tv_number.setText(R.string.card_type_discover_entity);
			cardFee = UserInfo.getInfo().getDiscoverCardFee();
			if ("CN".equals(getIntent().getExtras().getString("DATA_COUNTRY_2"))) {
				cardFee = UserInfo.getInfo().getDiscoverAdCnCardFee();
			}
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee52="+cardFee);
		}
		else if ("41".equals(cardType)) {
			tv_address_title.setText(R.string.bill_address);
			tv_number.setText(R.string.card_type_visa_virtual);
			cardFee = UserInfo.getInfo().getVisaVCardFee();
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee31="+cardFee);
		}
		else if ("42".equals(cardType)) {
			tv_number.setText(R.string.card_type_visa_entity);
			cardFee = UserInfo.getInfo().getVisaCardFee();
			if ("CN".equals(getIntent().getExtras().getString("DATA_COUNTRY_2"))) {
				cardFee = UserInfo.getInfo().getVisaAdCnCardFee();
			}
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee32="+cardFee);
		}
		else if ("32".equals(cardType)) {
			tv_number.setText(R.string.mastercard_str_type_mastercard_entity);
			cardFee = UserInfo.getInfo().getCardFee();
			if ("CN".equals(getIntent().getExtras().getString("DATA_COUNTRY_2"))) {
				cardFee = UserInfo.getInfo().getAdcnCardFee();
			}
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFee32="+cardFee);
		}else {
			cardFee =  UserInfo.getInfo().getCardFee();
			if ("CN".equals(getIntent().getExtras().getString("DATA_COUNTRY_2"))) {
				cardFee = UserInfo.getInfo().getAdcnCardFee();
			}
			tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
			LogUtil.log("cardFeeElse="+cardFee);
		}
		LogUtil.log("cardFee="+cardFee);
		// Given names and surname are each trimmed before being joined with one space.
		tv_name.setText(UserInfo.getInfo().getGivnames().trim()+" "+UserInfo.getInfo().getSurname().trim());
		tv_receiver_name.setText(getIntent().getExtras().getString("DATA_NAME"));
		tv_receiver_mobile.setText(getIntent().getExtras().getString("DATA_MOBILE"));
		// Missing extras are concatenated as the text null, since getString returns null for an
		// absent key.
		tv_receiver_address.setText(getIntent().getExtras().getString("DATA_ADDRESS_1")+" , "+
		getIntent().getExtras().getString("DATA_CITY_NAME")+" "+getIntent().getExtras().getString("DATA_ZIP")+
		" , "+getIntent().getExtras().getString("DATA_COUNTRY_NAME"));
	}

	/**
	 * Hides the soft keyboard for the window that owns the given view, with no extra flags.
	 */
	public void keyboardHide(View v)
	{     
	        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);      
	}
	/**
	 * Turns the confirm button back on whenever the screen returns, for example after a launched
	 * activity is closed.
	 */
	@Override
	protected void onResume() {
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		super.onResume();
	}
	/**
	 * Picks the account shown as payer and fills accountName and accountNumber. With no account
	 * list at all, it clears the login state, closes the tracked activities, opens BeginActivity
	 * and finishes.
	 */
	private void setTxt() {
		img_type.setImageResource(R.drawable.main_account_icon_head_persion);
		if (UserInfo.getInfo().getAccountTotalList() == null||UserInfo.getInfo().getAccountTotalList().isEmpty()) {
			startActivity(new Intent().setClass(MastercardApplyPayActivity.this, BeginActivity.class));
			LoginOutUtil.clean();
			ActivityManager.getInstance().closeList();
			MastercardApplyPayActivity.this.finish();
		}else{
			// The corporate and personal branches run the same search: the first map that has a
			// non-empty "info" list and cardType "Iban" wins, and the method returns there. If no
			// map matches, accountName and accountNumber stay "".
			if ("1".equals(UserInfo.getInfo().getIsCorp())) {
				if (UserInfo.getInfo().getAccountTotalList() != null && UserInfo.getInfo().getAccountTotalList().size() > 0) {
					Iterator<Map> iterator = UserInfo.getInfo().getAccountTotalList().iterator();
					while (iterator.hasNext()) {
						Map map = iterator.next();
						if (map != null && (List)map.get("info") != null && ((List)map.get("info")).size() > 0) {
							if ("Iban".equals((String)map.get("cardType"))) {
								accountName = Util.decodeSpecialStr((String)map.get("enAccountName"));
								accountNumber = (String)map.get("accountNum");
								tv_account_name.setText(accountName);
								tv_account_number.setText("IBAN:"+accountNumber);
								// accountType is cast to Double, so the map must hold it as a
								// Double. A value of 1 shows the business icon, and any other
								// value shows the personal one.
								img_type.setImageResource(1==(((Double)map.get("accountType")).intValue())?R.drawable.main_account_icon_business:R.drawable.main_account_icon_head_persion);
								return ;
							}
						}
					}
				}
			}else {
				if (UserInfo.getInfo().getAccountTotalList() != null && UserInfo.getInfo().getAccountTotalList().size() > 0) {
					Iterator<Map> iterator = UserInfo.getInfo().getAccountTotalList().iterator();
					while (iterator.hasNext()) {
						Map map = iterator.next();
						if (map != null && (List)map.get("info") != null && ((List)map.get("info")).size() > 0) {
							if ("Iban".equals((String)map.get("cardType"))) {
								accountName = Util.decodeSpecialStr((String)map.get("enAccountName"));
								accountNumber = (String)map.get("accountNum");
								tv_account_name.setText(accountName);
								tv_account_number.setText("IBAN:"+accountNumber);
								img_type.setImageResource(1==(((Double)map.get("accountType")).intValue())?R.drawable.main_account_icon_business:R.drawable.main_account_icon_head_persion);
								return ;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Disables the tapped view first so repeated taps cannot start a second dialog or activity.
	 * Each path must enable it again later, either here when it cannot proceed, or in onResume,
	 * onDialog or a reply handler.
	 */
	@Override
	public void onClick(View view) {
		view.setEnabled(false);
		view.setClickable(false);
		switch (view.getId()) {
		case R.id.layout_activity_mastercard_apply_pay_account:
			startActivity(new Intent().setClass(MastercardApplyPayActivity.this, AccountActivity.class));
			break;
		case R.id.layout_activity_mastercard_apply_pay_preferential:
			// The preferential row stays disabled until onDialog case 1062 or a 1031 reply enables
			// it again.
			new InputPreferentialDialog(MastercardApplyPayActivity.this, 1, this).showDialog(getResources().getString(R.string.dialog_str_cancel),getResources().getString(R.string.dialog_str_sure));
			break;
		case R.id.btn_activity_mastercard_apply_pay_sure:
			if (isCanNext()) {
				LogUtil.log("subAmount="+subAmount);
				// The pay dialog shows the sum of cardFee and postFee minus subAmount. Its
				// selection comes back to onDialog as case 1067.
				new MastercardPayDialog(MastercardApplyPayActivity.this, Util.doubleToString(Util.stringSub(""+Util.stringAdd(cardFee, postFee),subAmount)), 2, this).showDialog(getResources().getString(R.string.mastercard_str_apply_pay_card_fee));
			}else {
				view.setEnabled(true);
				view.setClickable(true);
			}
			break;
		default :
			super.onClick(view);
			break;
		}
	}

	private boolean isCanNext(){
		return true;
	}
	
	/**
	 * Forwards all incoming extras plus the payment fields to PayServiceFeePayActivity with
	 * DATA_TYPE 1. DATA_amount and DATA_TOTAL_AMOUNT carry the discounted total, while DATA_FEE
	 * carries the undiscounted fee.
	 */
	private void applyCardUnionPay() {
		Bundle bundle = new Bundle();
		bundle.putAll(getIntent().getExtras());
		// DATA_FEE is the card fee plus the post fee passed through Util.getLongWithString, with
		// no coupon subtracted; the coupon travels separately as DATA_CODE.
		bundle.putString("DATA_FEE", ""+Util.getLongWithString(""+Util.stringAdd(cardFee, postFee)));
		bundle.putString("DATA_amount", Util.doubleToString(Util.stringSub(""+Util.stringAdd(cardFee, postFee),subAmount)));
		bundle.putString("DATA_TOTAL_AMOUNT", Util.doubleToString(Util.stringSub(""+Util.stringAdd(cardFee, postFee),subAmount)));
		bundle.putString("DATA_id", tradeId);
		bundle.putString("DATA_CURRENCY", "EUR");
		bundle.putString("DATA_CODE", preferentialCode);
		bundle.putInt("DATA_TYPE",1);
		startActivity(new Intent().setClass(MastercardApplyPayActivity.this, PayServiceFeePayActivity.class).putExtras(bundle));
	}
	/**
	 * Sends the order to TradePasswordActivity with DATA_TYPE 7 and the chosen account. The result
	 * returns as request code 1087 in onActivityResult.
	 */
	private void applyCard() {
		Bundle bundle = new Bundle();
		bundle.putAll(getIntent().getExtras());
		bundle.putString("DATA_FEE", ""+Util.getLongWithString(""+Util.stringAdd(cardFee, postFee)));
		bundle.putInt("DATA_TYPE", 7);
		bundle.putString("DATA_id", tradeId);
		bundle.putString("DATA_CURRENCY", "EUR");
		bundle.putString("DATA_NUMBER", accountNumber);
		bundle.putString("DATA_CODE", preferentialCode);
		bundle.putString("DATA_ACCOUNT_NAME", accountName);
		startActivityForResult(new Intent().setClass(MastercardApplyPayActivity.this, TradePasswordActivity.class).putExtras(bundle), 1087);
	}
	/**
	 * For request 1087 the confirm button is enabled again on any result. Only RESULT_OK flags the
	 * card info and the record list for refresh, opens the completion screen and finishes this
	 * one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1087:
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if (resultCode == RESULT_OK) {
				MastercardInfo.getInfo().setCheck(1);
				XgPushInfo.getInfo().setRecordsRefresh(true);
				// DATA_notice and DATA_REMARK fall back to "" when the returned Intent or its
				// extras are null.
				startActivity(new Intent(MastercardApplyPayActivity.this, MastercardApplyCompleteActivity.class).
				putExtra("DATA_notice", data != null && data.getExtras() != null?data.getExtras().getString("DATA_notice"):"").
				putExtra("DATA_REMARK", data != null && data.getExtras() != null ?data.getExtras().getString("DATA_REMARK"):""));
				finish();
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * Posts the full application with paymentType "2", an empty pin and the current coupon. The
	 * reply is handled as 1024 in onPostGet.
	 */
	private void mastercardApplyPay() {
		LoadingDialog.showDialog(MastercardApplyPayActivity.this);
		Map<String, String> info = new HashMap<String, String>();
		info.put("orderNo", tradeId);
		info.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
		info.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
		info.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
		info.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
		info.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
		info.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
		info.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
		// mcFee uses the same undiscounted sum as DATA_FEE; the discount is left to the server
		// through couponCode.
		info.put("mcFee", ""+Util.getLongWithString(""+Util.stringAdd(cardFee, postFee)));
		info.put("accountNum", accountNumber);
		info.put("accountName", accountName);
		info.put("currency", "EUR");
		info.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		info.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));
		info.put("pin", "");
		info.put("paymentType", "2");
		info.put("couponCode", preferentialCode);
		HttpConnect.mastercardApplyPay(UserInfo.getInfo().getMobileWithCountryCode(), info, this, 1024);
	}
	
	/**
	 * Each case closes the loading dialog first. Within a case, an http_flag of 200 is parsed by
	 * respCode. A 405 shows the connection error, and a 404 shows its message. A missing Bundle or
	 * any other flag shows nothing.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1031:
			LoadingDialog.closeDialog();
			// Discount state is reset before the reply is read. Every outcome except respCode "00"
			// leaves the code and the discount empty and the row reading -€0.00.
			subAmount = "";
			String checkedCode = preferentialCode;
			preferentialCode = "";
			tv_preferential_title.setText(R.string.mastercard_str_apply_pay_use_preferential);
			tv_preferential.setText("-€0.00");
			layout_preferential.setClickable(true);
			layout_preferential.setEnabled(true);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
					}else if ("00".equals(resultMap.get("respCode"))) {
						// On success the code is restored and the discount is shown in the
						// currency the server returned.
						subAmount = (String)resultMap.get("amount");
						preferentialCode = checkedCode;
						// A new order number follows an accepted coupon, so a payment at the new
						// amount is not sent under the old number.
						tradeId = getTradeId();
						tv_preferential_title.setText(R.string.mastercard_str_apply_pay_preferential);
						tv_preferential.setText("-" + CurrencyUtil.getAmountAndCurrencySymbol(this,
								(String) resultMap.get("currency"), subAmount));
					}
					else if ("98".equals(resultMap.get("respCode"))) {
						// For respCodes "98" and "99", the MyApplication flag ensures only one
						// login notice is shown at a time. The flags 1111 and 1026 given to
						// NoticeDialog decide what onDialog case 1046 does when the notice is
						// closed.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1111,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if ("99".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1026,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_other);
						}
					}
					else{
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String)resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
					}
				}else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
				}else if (404 == msg.getData().getInt("http_flag")) {
					String msgString = msg.getData().getString("http_message");
					// A 404 message containing "Failed to connect" or "Time_out" is replaced by
					// the generic network error text; any other message is shown as received.
					if (!StringUtil.isEmpty(msgString) && (msgString.contains("Failed to connect") || msgString.contains("Time_out"))) {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_net_error);
					}else {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(msgString);
					}
				}
			}
			break;
		case 1025:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
					}else if ("00".equals(resultMap.get("respCode"))) {
						// payParams must be present in a "00" reply; its payUrl opens in
						// Web1Activity under the DATA_TYPE extra.
						Map payParams = (Map) resultMap.get("payParams");
						startActivity(new Intent().setClass(MastercardApplyPayActivity.this, Web1Activity.class).putExtra("DATA_TYPE", (String)payParams.get("payUrl")).putExtra("DATA_NAME",getResources().getString(R.string.mastercard_str_apply_pay_title)));
					}
					else if ("98".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1111,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if ("99".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1026,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_other);
						}
					}
					else{
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String)resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
					}
				}else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
				}else if (404 == msg.getData().getInt("http_flag")) {
					String msgString = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(msgString) && (msgString.contains("Failed to connect") || msgString.contains("Time_out"))) {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_net_error);
					}else {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(msgString);
					}
				}
			}

			break;
		// The confirm button is enabled before the reply is read, so the user can retry after any
		// outcome.
		case 1024:
			LoadingDialog.closeDialog();
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						// Every failure branch in this case except respCode "98" builds a fresh
						// order number, so the next attempt goes out under a new one.
						tradeId = getTradeId();
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
					}else if ("00".equals(resultMap.get("respCode"))) {
						// The "tips" text is saved in MyApplication before wxParams is handed to
						// WeChatPayUtil.weChatPay; a missing tips value is stored as "".
						Map payParams = (Map) resultMap.get("wxParams");
						MyApplication.setTempString(resultMap.get("tips") != null ? (String) resultMap.get("tips") :"");
						WeChatPayUtil.weChatPay(MastercardApplyPayActivity.this, payParams, 1);
					}
					else if ("98".equals(resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1111,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if ("99".equals(resultMap.get("respCode"))) {
						tradeId = getTradeId();
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1026,MastercardApplyPayActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_other);
						}
					}
					else{
						tradeId = getTradeId();
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(StringUtil.isEmpty((String)resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
					}
				}else if (405 == msg.getData().getInt("http_flag")) {
					tradeId = getTradeId();
					new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_connect_error);
				}else if (404 == msg.getData().getInt("http_flag")) {
					tradeId = getTradeId();
					String msgString = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(msgString) && (msgString.contains("Failed to connect") || msgString.contains("Time_out"))) {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(R.string.http_connect_str_net_error);
					}else {
						new NoticeDialog(MastercardApplyPayActivity.this).showDialog(msgString);
					}
				}
			}
			break;
	case 1026:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				// Unlike the other cases, this reply is read through HttpConnectResult.getResult
				// on the whole Bundle, with no http_flag check here.
				Map resultMap = HttpConnectResult.getResult(msg.getData());
				if ("00".equals(resultMap.get("respCode"))) {
					String tempCarFeeString = (String) resultMap.get("cardFee");
					String tempPostFeeString = (String) resultMap.get("expressFee");
					// An empty or missing fee becomes "0" before division. For example, an absent
					// expressFee yields "0" divided by "100", which then takes the free-postage
					// text.
					tempCarFeeString = StringUtil.isEmpty(tempCarFeeString) ? "0" : tempCarFeeString;
					tempPostFeeString = StringUtil.isEmpty(tempPostFeeString) ? "0"	: tempPostFeeString;
					// Both quoted fees are divided by "100" with Util.stringDivide, and these
					// values replace the provisional ones from initView for all later totals.
					postFee = Util.doubleToString(Util.stringDivide(tempPostFeeString, "100"));
					cardFee = Util.doubleToString(Util.stringDivide(tempCarFeeString, "100"));
					tv_card_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+cardFee);
					tv_post_fee.setText(Util.isBig(postFee, "0")?getResources().getString(R.string.currency_str_eur_icon)+postFee:getResources().getString(R.string.card_post_fee_free));
				}
				else if("98".equals(resultMap.get("respCode"))){
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1111,MastercardApplyPayActivity.this);
						noticeDialog.showDialog(R.string.http_connect_str_login_again);
					}
				}
				else if ("99".equals(resultMap.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1026,MastercardApplyPayActivity.this);
						noticeDialog.showDialog(R.string.http_connect_str_login_other);
					}
				}
				else{
					// Flag 1058 matches none of the flags checked in onDialog case 1046, so
					// closing this notice leads to no navigation there.
					NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyPayActivity.this,1058,MastercardApplyPayActivity.this);
					noticeDialog.showDialog(StringUtil.isEmpty((String)resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Requests a payment link for the discounted total under the current tradeId. The reply is
	 * handled as 1025, which opens the returned payUrl.
	 */
	private void getVisaPay(){
		LoadingDialog.showDialog(MastercardApplyPayActivity.this);
		HttpConnect.getPayServiceFeeVisaPay(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, Util.doubleToString(Util.stringSub(""+Util.stringAdd(cardFee, postFee),subAmount)), MastercardApplyPayActivity.this, 1025);
	}
	/**
	 * Messages come from the dialogs created with this listener; each case reads its data from the
	 * message Bundle.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			// DIALOG_FLAG carries the flag given to NoticeDialog. With 1026 it opens
			// LoginActivity, with 1029 the login-or-register screen, and with 1111 it also clears
			// the login state; each of these closes the tracked activities and finishes.
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(MastercardApplyPayActivity.this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				MastercardApplyPayActivity.this.finish();
			}
			break;
		case 1062:
			layout_preferential.setClickable(true);
			layout_preferential.setEnabled(true);
			// The entered coupon arrives under DATA_NUMBER, and an empty entry only enables the
			// row again without sending a check.
			if (msg.getData() != null && !StringUtil.isEmpty(msg.getData().getString("DATA_NUMBER", ""))) {
				checkCode(msg.getData().getString("DATA_NUMBER"));
			}
			break;
		case 1067:
			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				// The chosen route is an int under DATA_NUMBER. 1 is the trade-password flow, 2
				// the direct apply request, 3 PayServiceFeePayActivity and 6 the payment-link
				// request. Any other value just leaves the button enabled.
				int type = msg.getData().getInt("DATA_NUMBER", 0);
				if (type == 1) {
					BranchUtil.setEvent(this, "Select_balance_payment_BuyCard");
					BranchUtil.setEvent(this, "Click_confirm_payment_BuyCard");
					applyCard();
				}
				else if (type == 2) {
					mastercardApplyPay();
				}
				else if (type == 3) {
					BranchUtil.setEvent(this, "Select_UnionPayCard_payment_BuyCard");
					BranchUtil.setEvent(this, "Click_confirm_payment_BuyCard");
					applyCardUnionPay();
				}else if (type == 6) {
					getVisaPay();
				}
			}
			break;
		default :
			break;
		}
	}
	/**
	 * Registers through WeChatPayUtil.regToWx before calling the one-argument weChatPay with this
	 * activity.
	 */
	private void weChatPay() {
		WeChatPayUtil.regToWx(MastercardApplyPayActivity.this);
		WeChatPayUtil.weChatPay(MastercardApplyPayActivity.this);
	}
}
