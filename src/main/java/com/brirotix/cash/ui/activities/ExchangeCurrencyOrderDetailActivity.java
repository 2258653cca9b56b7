/*
 * Shows one currency-exchange order fetched from the server and lets the user cancel it or confirm
 * receipt, depending on its status. onCreate and onNewIntent read the order number and type from
 * the intent extras and send the detail request with code 1024. onPostGet routes each reply by
 * that code: setText fills the views, and initStep colours the three progress steps. Clicking
 * cancel or confirm opens a NoticeDialog whose flag comes back through onDialog, which then sends
 * request 1091 (cancel) or 1026 (confirm receipt). The intent extras act as shared state: confirm,
 * cancel and back all re-read DATA_NUMBER and DIALOG_FLAG from getIntent().
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/***
 * 换汇 订单详情
 */
public class ExchangeCurrencyOrderDetailActivity extends BaseChatActivity implements OnHttpConnectListener{

	/**
	 * Status hint under the order; setText shows and rewrites it as the status checks run, and the
	 * last matching check decides its text.
	 */
	TextView tv_notice;

	ImageView img_buy,img_sure,img_finish;
	TextView tv_amount,tv_rate,tv_price,tv_fee,tv_total,tv_buy_info,
					 tv_id,tv_time,tv_buy_time,tv_finish_time;
	/**
	 * Each progress step has a label plus a bar before and after it; initStep colours all three
	 * together.
	 */
	TextView tv_buy,tv_buy_begin,tv_buy_end,
					 tv_sure,tv_sure_begin,tv_sure_end,
					 tv_finish,tv_finish_begin,tv_finish_end;
	TextView tv_account_bank,tv_account_name,tv_account_number;
	/**
	 * Sections for deal time, buyer and finish time; setText makes them visible only for the
	 * statuses that carry those fields.
	 */
	LinearLayout layout_buy_time,layout_buy_info,layout_finish_time;
	
	/**
	 * Confirm-receipt button; setText shows it and attaches the click listener only at status 7.
	 */
	Button  btn_sure;

	/**
	 * Binds every view before the detail request is sent, because the reply handler writes
	 * straight into these fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_currency_order_detail);
		setTitle(R.string.exchange_currency_str_order_detail_title);
		showActionLeft();
		
		img_buy = (ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_buy);
		img_sure = (ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_sure);
		img_finish = (ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_finish);
		
		tv_buy = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy);
		tv_buy_begin = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy_begin);
		tv_buy_end = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy_end);
		
		tv_sure = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure);
		tv_sure_begin = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure_begin);
		tv_sure_end = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure_end);
		
		tv_finish = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish);
		tv_finish_begin = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish_begin);
		tv_finish_end = (TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish_end);
		
		tv_account_bank = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_account_bank);
		tv_account_name = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_account_name);
		tv_account_number = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_account_number);
		
		tv_amount = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_amount);
		tv_rate = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_rate);
		tv_price = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_price);
		tv_fee = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_fee);
		tv_total = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_total_amount);
		
		tv_buy_info = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_buy);
		
		tv_id = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_id);
		tv_time = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_publish);
		tv_buy_time = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_transaction);
		tv_finish_time = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_finish);
		tv_notice = (TextView)findViewById(R.id.tv_activity_exchange_currency_order_detail_notice);
		
		btn_sure = (Button)findViewById(R.id.btn_activity_exchange_currency_order_detail_sure);
		
		layout_buy_time = (LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_detail_transaction);
		layout_buy_info = (LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_detail_buy);
		layout_finish_time = (LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_detail_finish);
		
		// getExtras() must be non-null here, so any caller has to supply DATA_NUMBER and
		// DATA_TYPE.
		getOrderDetail(getIntent().getExtras().getString("DATA_NUMBER"), getIntent().getExtras().getString("DATA_TYPE"));
		
		// A DIALOG_FLAG of 1 marks an entry that goes through XgPushInfo; its print message is
		// cleared, and goBack later reads the same flag.
		if (1 == getIntent().getExtras().getInt("DIALOG_FLAG", 0)) {
			XgPushInfo.getInfo().setPrintMsg("");
		}
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		// A reused instance keeps the new intent, which confirm, cancel and back read, and reloads
		// the detail for the new order number and type.
		if (intent != null && intent.getExtras() != null) {
			setIntent(intent);
			getOrderDetail(intent.getExtras().getString("DATA_NUMBER"), intent.getExtras().getString("DATA_TYPE"));
			if (1 == intent.getExtras().getInt("DIALOG_FLAG", 0)) {
				XgPushInfo.getInfo().setPrintMsg("");
			}
		}
		super.onNewIntent(intent);
	}
	
	/**
	 * Shows the loading dialog first; onPostGet case 1024 closes it whatever the outcome, as long
	 * as the reply reaches that case.
	 */
	private void getOrderDetail(String order, String type) {
		LoadingDialog.showDialog(this);
		HttpConnect.getExchangeCurrencyOrderDetail(UserInfo.getInfo().getMobileWithCountryCode(), order, type, this, 1024);
	}
	
	/**
	 * Fills the views from the detail reply map, whose keys are the server's field names, and then
	 * applies status-dependent visibility in a fixed order.
	 */
	private void setText(Map<String,String> map) {
		tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, map.get("currency"), map.get("amount")));
		tv_id.setText(map.get("orderNo"));
		// Shows the rate per 100 units of the order currency: a rate of 0.15 is multiplied by 100
		// to 15 and shown as "100" + currency + "=" + the formatted 15 + sellCurrency.
		tv_rate.setText("100" + map.get("currency") + "=" + Util.doubleToStr(Util.stringMultiply("100", map.get("rate"))) + map.get("sellCurrency"));
		tv_price.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, map.get("sellCurrency"), map.get("sellAmount")));
		tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, map.get("currency"), map.get("fee")));
		tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, map.get("currency"), map.get("settlementAmount")));
		
		tv_account_name.setText(Util.decodeSpecialStr(map.get("enAccountName")));
		tv_account_bank.setText(Util.decodeSpecialStr(map.get("enBankName")));
		tv_account_number.setText(map.get("sellAccountNum"));
		tv_time.setText(map.get("releaseDate"));
		
		// An empty or non-numeric orderStatus falls back to 0, which leaves every step gray and
		// every optional section hidden.
		int status = 0;
		try {
			status = Integer.valueOf(StringUtil.isEmpty(map.get("orderStatus")) ? "0" : map.get("orderStatus"));
		} catch (Exception e) {
			status = 0;
		}
		
		initStep(status);
		
		// Status 3 is the only state that offers the cancel action in the action bar.
		if (status == 3) {//订单发布中。显示撤单按钮
			showActionRightTv(R.string.exchange_currency_str_order_detail_cancel_order);
			tv_notice.setVisibility(View.VISIBLE);
			tv_notice.setText(getResources().getString(R.string.exchange_currency_str_order_detail_notice_publish));
		}
		
		// Every status above 4 except 10 has deal data. When status 7, 8 or 9 also matches a later
		// check, that check overrides the notice set here.
		if (status > 4 && status != 10) {//有更多信息
			tv_buy_time.setText(map.get("dealDate"));
			tv_buy_info.setText(Util.decodeSpecialStr(map.get("enBuyAccountName")));
			layout_buy_time.setVisibility(View.VISIBLE);
			layout_buy_info.setVisibility(View.VISIBLE);
			tv_notice.setVisibility(View.VISIBLE);
			tv_notice.setText(getResources().getString(R.string.exchange_currency_str_order_detail_notice_buy));
		}
		
		// The GONE branch hides the button again when a reload brings a new status, because
		// onNewIntent reuses these views.
		if (status == 7) {//待确认
			btn_sure.setVisibility(View.VISIBLE);
			btn_sure.setOnClickListener(this);
			tv_notice.setVisibility(View.VISIBLE);
			tv_notice.setText(getResources().getString(R.string.exchange_currency_str_order_detail_notice_sure));
		} else {
			btn_sure.setVisibility(View.GONE);
		}
		
		// Example: status 8 shows both the deal and finish sections and hides the notice, although
		// the block above had just set its text.
		if (status == 8 || status == 9) {//显示完成时间
			tv_finish_time.setText(map.get("doneDate"));
			layout_finish_time.setVisibility(View.VISIBLE);
			tv_notice.setVisibility(View.GONE);
		}
		
		if (status == 9) {//完成了
			tv_notice.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the step colours from thresholds: buy turns blue from 6, confirm from 7 and finish from
	 * 9. Status 7, for example, gives two blue steps and a gray finish.
	 */
	private void initStep(int status) {
		img_buy.setImageResource(status >= 6 ? R.drawable.exchange_currency_icon_order_detail_circle_blue : R.drawable.exchange_currency_icon_order_detail_circle_gray);
		img_sure.setImageResource(status >= 7 ? R.drawable.exchange_currency_icon_order_detail_circle_blue : R.drawable.exchange_currency_icon_order_detail_circle_gray);
		img_finish.setImageResource(status < 9 ? R.drawable.exchange_currency_icon_order_detail_circle_gray : R.drawable.exchange_currency_icon_order_detail_circle_blue);
		
		tv_buy_begin.setBackgroundColor(status >= 6 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_buy.setTextColor(status >= 6 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_buy_end.setBackgroundColor(status >= 6 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		
		tv_sure_begin.setBackgroundColor(status >= 7 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_sure.setTextColor(status >= 7 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_sure_end.setBackgroundColor(status >= 7 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		
		tv_finish_begin.setBackgroundColor(status >= 9 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_finish.setTextColor(status >= 9 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
		tv_finish_end.setBackgroundColor(status >= 9 ? getResources().getColor(R.color.blue_btn_back) : getResources().getColor(R.color.main_home_histogram_gray));
	}
	
	//点返回需要判断是否需要回到订单界面
	private void goBack() {
		// When the screen was opened with DIALOG_FLAG 1 and ExchangeCurrencyBuyOrderActivity is
		// not in the ActivityManager list, the order screen is started with DATA_TYPE 1 before
		// this one finishes.
		if (1 == getIntent().getExtras().getInt("DIALOG_FLAG", 0)) {
			if (!ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
				startActivity(new Intent().setClass(this, ExchangeCurrencyOrderActivity.class).putExtra("DATA_TYPE", 1));
			}
		}
		finish();
		
	}

	/**
	 * The hardware back key goes through the same goBack path as the action-bar back icon, and the
	 * key event is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Disables the clicked view before dispatch so a double tap cannot open two dialogs. It is
	 * enabled again by onDialog case 1047, and the confirm button also by the reply to request
	 * 1026.
	 */
	@Override
	public void onClick(View v) {
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_exchange_currency_order_detail_sure://确认完成  
			// Dialog flag 1024 comes back in onDialog and leads to confirmOrder; here it is a
			// dialog flag, not the detail request code.
			new NoticeDialog(this, 1024, this).
				showDialog(R.string.exchange_currency_str_order_detail_sure_notice, getResources().getString(R.string.dialog_str_cancel));
			break;
		case R.id.img_action_left://取消   点返回需要判断是否需要回到订单界面
			goBack();
			break;
		case R.id.tv_action_right://撤单
			// Dialog flag 1091 comes back in onDialog, which sends the cancel request with the
			// same number as its request code.
			new NoticeDialog(this, 1091, this).
				showDialog(R.string.exchange_currency_str_order_detail_cancel_notice, getResources().getString(R.string.dialog_str_cancel));
			break;
		default:
			super.onClick(v);
			break;
		}
		
	}
	
	
	/**
	 * Sends the confirm-receipt request with code 1026 for the order number in the current intent;
	 * the reply is handled in onPostGet case 1026.
	 */
	private void confirmOrder() {
		LoadingDialog.showDialog(this);
		HttpConnect.exchangeCurrencyOrderConfirmReceipt(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_NUMBER"),
				this, 1026);
	}
	
	
	/**
	 * Handles NoticeDialog results. For what 1046, the flag in the message data picks the action;
	 * what 1047 re-enables the confirm button and the action-bar text. super.onDialog runs after
	 * both.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			if (1091 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				LoadingDialog.showDialog(this);
				HttpConnect.exchangeCurrencyCancelOrder(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_NUMBER"),
						this, 1091);
			} else if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) { //确认完成
				confirmOrder();
			} else if (1046 == msg.getData().getInt("DIALOG_FLAG", 0)) { //撤单成功 回到上层页面
				finish();
			} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) { //去登录页面  用户在其他地方登录了
				startActivity(new Intent().setClass(this, LoginActivity.class));
				// The login screen is started before ActivityManager.closeList() and finish(), so
				// it remains once the tracked activities are closed.
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {  //下次登录 或登录过期 去登录首页
				startActivity(new Intent().setClass(this, BeginActivity.class));
				// Session expiry (flag 1111) also calls LoginOutUtil.clean() before closing the
				// activity list, which the logged-in-elsewhere path does not.
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			
			// The action bar's custom view must contain tv_action_right; on statuses other than 3
			// it is re-enabled even though it was never offered.
			getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
			break;
		default:
			break;
		}
		super.onDialog(msg);
	}
	
	
	/**
	 * Routes server replies by request code: 1091 is cancel, 1024 is detail and 1026 is confirm
	 * receipt. The three branches share the same error handling; only the success action differs.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		// On a successful cancel, a success dialog with flag 1046 is shown, and its confirmation
		// makes onDialog finish this screen.
		case 1091:
			LoadingDialog.closeDialog();
			if (null != msg.getData()) {
				// http_flag 200 means a body was received; the map is then checked for null before
				// respCode is read.
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String,String> map = HttpConnectResult.getMap(HttpConnectResult.getResultMap(msg.getData().getString("http_message")));
					if (null == map) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else {
						if ("00".equals(map.get("respCode"))) {
							new NoticeDialog(this, 1046, this)
							.showSuccessDialog(R.string.exchange_currency_str_order_detail_cancel_order_success);
						} else if ("98".equals(map.get("respCode"))) {
							// The MyApplication flag allows only one login-again or
							// logged-in-elsewhere dialog to show at a time; later 98 or 99 replies
							// show nothing while it is set.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).
								showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).
								showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? 
									getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					String error = msg.getData().getString("http_message");
					// A 404 message containing "Failed to connect" or "Time_out" becomes a generic
					// network-error string; any other text is shown as it is.
					if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(error);
					}
				}
			}
			break;
		// Only respCode "00" fills the screen, so on errors the views keep their layout defaults
		// or the values from an earlier load.
		case 1024:
			LoadingDialog.closeDialog();
			if (null != msg.getData()) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String,String> map = HttpConnectResult.getMap(HttpConnectResult.getResultMap(msg.getData().getString("http_message")));
					if (null == map) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else {
						if ("00".equals(map.get("respCode"))) {
							setText(map);
						} else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).
								showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).
								showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? 
									getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					String error = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(error);
					}
				}
			}
			break;
		case 1026:
			// The confirm button is re-enabled before the reply is checked, so a failed
			// confirmation can be retried.
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			LoadingDialog.closeDialog();
			if (null != msg.getData()) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String,String> map = HttpConnectResult.getMap(HttpConnectResult.getResultMap(msg.getData().getString("http_message")));
					if (null == map) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else {
						// On success, the success screen opens with DATA_TYPE 1 and this screen
						// finishes, so back does not return to a confirmed order.
						if ("00".equals(map.get("respCode"))) { //去成功页面
							startActivity(new Intent(this, ExchangeCurrencySaleSuccessActivity.class).putExtra("DATA_TYPE", 1));
							finish();
						} else if ("98".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).
								showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).
								showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? 
									getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					String error = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(error);
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
