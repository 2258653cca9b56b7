/*
 * Shows one card order's details, fetched from the server by the order number passed in the
 * DATA_NUMBER extra. onCreate binds the views and calls checkIsSend, which shows a loading dialog
 * and sends the detail request under request code 1024. The reply comes back through onPostGet,
 * which closes the dialog and, on respCode "00", hands the result map to initEdit to fill the rows
 * and show or hide them. Session errors open a NoticeDialog whose flag returns through onDialog to
 * move to a login screen, while the copy icon and the search link act on the texts initEdit wrote
 * into the courier views.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 订卡管理-详情
 */
public class MastercardOrderRecordsDetailActivity extends BaseDealActivity implements OnHttpConnectListener,
		OnDialogListener {


	//旧卡帐号/新卡帐号
	LinearLayout layout_old, layout_new;
	TextView tv_old, tv_new;
	//卡号/快递信息
	LinearLayout layout_card, layout_mail;
	/**
	 * The text of tv_mail_bill is what the copy icon puts on the clipboard, and together with
	 * tv_mail_company it is what the search link forwards, so both carry order data only after
	 * initEdit has run.
	 */
	TextView tv_card, tv_mail_company, tv_mail_bill, tv_mail_search;
	//订单价格/卡片类型/订单编号/订单状态
	TextView tv_fee, tv_type, tv_number, tv_status;
	//收件人/手机号码/收件地址
	TextView tv_name, tv_mobile, tv_address, tv_name_hint;
	/**
	 * Hidden when cardType is "1"; in that case tv_address is not filled here, yet its text is
	 * still what the search link forwards.
	 */
	LinearLayout layout_address;
	//取卡时间
	TextView tv_time;
	LinearLayout layout_time;
	//复制快递单号图标
	ImageView img_mail_copy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_order_detail);
		setTitle(R.string.mastercard_str_order_detail_title);
		showActionLeft();

		layout_old = (LinearLayout) findViewById(R.id.layout_activity_master_order_detail_old_card);
		tv_old = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_old_card);
		layout_new = (LinearLayout) findViewById(R.id.layout_activity_master_order_detail_new_card);
		tv_new = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_new_card);
		layout_card = (LinearLayout) findViewById(R.id.layout_activity_master_order_detail_card);
		tv_card = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_card);
		layout_mail = (LinearLayout) findViewById(R.id.layout_activity_master_order_detail_post_company);
		tv_mail_company = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_post_company);
		tv_mail_bill = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_post_bill);
		tv_mail_search = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_post_search);
		tv_mail_search.setOnClickListener(this);
		img_mail_copy = (ImageView) findViewById(R.id.img_activity_mastercard_order_detail_post_copy);
		img_mail_copy.setOnClickListener(this);
		tv_fee = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_card_fee);
		tv_type = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_card_type);
		tv_number = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_number);
		tv_status = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_status);
		tv_name = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_receiver);
		tv_name_hint = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_receiver_hint);
		tv_mobile = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_mobile);
		tv_address = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_address);
		layout_address = (LinearLayout) findViewById(R.id.layout_activity_mastercard_order_detail_address);
		tv_time = (TextView) findViewById(R.id.tv_activity_mastercard_order_detail_time);
		layout_time = (LinearLayout) findViewById(R.id.layout_activity_mastercard_order_detail_time);

		// Without extras no request is sent and every view keeps its layout defaults.
		if (getIntent() != null && getIntent().getExtras() != null) {
			checkIsSend(getIntent().getExtras().getString("DATA_NUMBER"));
		}
	}

	/**
	 * Each optional row (old card, new card, card, courier, pickup time) is shown only when its
	 * key holds a non-empty value, so a reply missing a key hides that row; fee, order number,
	 * contact name and phone are set without any check.
	 */
	private void initEdit(Map<String, String> map) {
		if (map.get("oldCardAsn") != null && !StringUtil.isEmpty(map.get("oldCardAsn"))) {
			layout_old.setVisibility(View.VISIBLE);
			tv_old.setText(map.get("oldCardAsn"));
		} else {
			layout_old.setVisibility(View.GONE);
		}
		if (map.get("newCardAsn") != null && !StringUtil.isEmpty(map.get("newCardAsn"))) {
			layout_new.setVisibility(View.VISIBLE);
			tv_new.setText(map.get("newCardAsn"));
		} else {
			layout_new.setVisibility(View.GONE);
		}
		if (map.get("cardAsn") != null && !StringUtil.isEmpty(map.get("cardAsn"))) {
			layout_card.setVisibility(View.VISIBLE);
			tv_card.setText(map.get("cardAsn"));
		} else {
			layout_card.setVisibility(View.GONE);
		}
		tv_fee.setText(map.get("cardFee"));

		// In the chain below, the channel "5" and "4" tests must come before the "not channel 2"
		// tests, which would otherwise also catch those channels. For example, cardType "1" with
		// cardChannel "3" fails the first four tests and lands on the virtual mastercard string; a
		// cardType other than "1" or "2" matches nothing and leaves tv_type unchanged.
		String cardType = map.get("cardType");
		String cardChannel = map.get("cardChannel");

		//卡片类型
		if ("1".equals(cardType) && "5".equals(cardChannel)) {
			tv_type.setText(R.string.card_type_discover_virtual);
		} else if ("2".equals(cardType) && "5".equals(cardChannel)) {
			tv_type.setText(R.string.card_type_discover_entity);
		} else if ("1".equals(cardType) && "4".equals(cardChannel)) {
			tv_type.setText(R.string.card_type_visa_virtual);
		} else if ("2".equals(cardType) && "4".equals(cardChannel)) {
			tv_type.setText(R.string.card_type_visa_entity);
		} else if ("1".equals(cardType) && !"2".equals(cardChannel)) {
			tv_type.setText(R.string.mastercard_str_type_mastercard_virtual);
		} else if ("2".equals(cardType) && !"2".equals(cardChannel)) {
			tv_type.setText(R.string.mastercard_str_type_mastercard_entity);
		} else if ("1".equals(cardType) && "2".equals(cardChannel)) {
			tv_type.setText(R.string.union_pay_virtual);
		} else if ("2".equals(cardType) && "2".equals(cardChannel)) {
			tv_type.setText(R.string.union_pay_entity);
		}

		tv_number.setText(map.get("orderNo"));
		String orderStatus = map.get("orderStatus");
		// Only statuses "3", "4" and "5" get a label; any other value, null included, writes a
		// single space into the status row.
		if ("3".equals(orderStatus)) {
			tv_status.setText(R.string.mastercard_str_order_status_card);
		} else if ("4".equals(orderStatus)) {
			tv_status.setText(R.string.mastercard_str_order_status_mail);
		} else if ("5".equals(orderStatus)) {
			tv_status.setText(R.string.mastercard_str_order_status_received);
		} else {
			tv_status.setText(" ");
		}
		if (map.get("logisticsNo") != null && !StringUtil.isEmpty(map.get("logisticsNo"))) {
			layout_mail.setVisibility(View.VISIBLE);
			tv_mail_bill.setText(map.get("logisticsNo"));
			tv_mail_company.setText(map.get("logisticsCompany"));
			// The search link appears only when showExpress is exactly "1"; any other value hides
			// the link, while the courier row itself stays visible.
			if (map.get("showExpress") != null && "1".equals(map.get("showExpress"))) {
				tv_mail_search.setVisibility(View.VISIBLE);
			} else {
				tv_mail_search.setVisibility(View.GONE);
			}
		} else {
			layout_mail.setVisibility(View.GONE);
		}
		tv_name.setText(map.get("contactName"));
		tv_mobile.setText(map.get("contactPhone"));

		// 虚拟卡时收件人标题为姓名
		if ("1".equals(map.get("cardType"))) {
			tv_name_hint.setText(R.string.main_account_str_name);
			layout_address.setVisibility(View.GONE);
		} else {
			tv_name_hint.setText(R.string.mastercard_str_order_detail_receiver);
			layout_address.setVisibility(View.VISIBLE);
			tv_address.setText(map.get("addrLine"));
		}

		// The tips text, when present, fills the pickup time row; an empty value hides that row.
		if (StringUtil.isEmpty(map.get("tips"))) {
			layout_time.setVisibility(View.GONE);
		} else {
			layout_time.setVisibility(View.VISIBLE);
			tv_time.setText(map.get("tips"));
		}

	}

	/**
	 * The order number, which may be null if the extra was absent, is sent with the user's mobile
	 * number and request code 1024, the same code onPostGet switches on.
	 */
	private void checkIsSend(String orderNo) {
		LoadingDialog.showDialog(this);
		HttpConnect.getMastercardOrderDetail(UserInfo.getInfo().getMobileWithCountryCode(), orderNo, this, 1024);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_activity_mastercard_order_detail_post_copy:
				// Copies the trimmed courier bill number as plain text labelled "post info", then
				// shows a success notice with this activity as its listener.
				ClipboardManager clipboard = (ClipboardManager) (getSystemService(Context.CLIPBOARD_SERVICE));
				ClipData textCd = ClipData.newPlainText("post info", tv_mail_bill.getText().toString().trim());
				clipboard.setPrimaryClip(textCd);

				NoticeDialog noticeDialog = new NoticeDialog(MastercardOrderRecordsDetailActivity.this, MastercardOrderRecordsDetailActivity.this);
				noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);

				break;
			case R.id.tv_activity_mastercard_order_detail_post_search:
				// Opens the courier detail screen with the order number from the launching intent
				// and the company, bill number and address texts as currently displayed.
				startActivity(new Intent(this, CardOrderMailDetailActivity.class).putExtra("DATA_NUMBER",
						getIntent().getExtras().getString("DATA_NUMBER")).putExtra("DATA_NAME", tv_mail_company.getText().toString())
						.putExtra("DATA_id", tv_mail_bill.getText().toString()).putExtra("DATA_ADDRESS", tv_address.getText().toString()));
				break;
			default:
				super.onClick(v);
		}
	}

	/**
	 * For message 1046 the DIALOG_FLAG matches the 1026 or 1111 flag given to the NoticeDialog in
	 * onPostGet for respCode "99" or "98"; both paths start another screen, close the activities
	 * tracked by ActivityManager and finish this one, and the 1111 path also clears stored user
	 * data. Message 1047 re-enables the copy icon.
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1046:
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					// 登录过期
					startActivity(new Intent().setClass(this, BeginActivity.class));
					// 清除用户数据
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			case 1047:
				if (img_mail_copy != null) {
					// 启用按钮
					img_mail_copy.setEnabled(true);
					img_mail_copy.setClickable(true);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1024:
				// The loading dialog is closed first for every 1024 reply, whatever its http_flag;
				// flags other than 200, 404 and 405 show nothing further.
				LoadingDialog.closeDialog();
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						// A 200 reply whose body getResultMap cannot turn into a map is reported
						// as a connection error.
						if (null == map) {
							NoticeDialog noticeDialog = new NoticeDialog(this);
							noticeDialog.showDialog(R.string.http_connect_str_connect_error);
						} else {
							if ("00".equals(map.get("respCode"))) {
								initEdit(map);
							} else if ("98".equals(map.get("respCode"))) {
								// The shared MyApplication flag is set before the dialog is shown,
								// so while it stays set, later "98" or "99" replies on this or the
								// list screen show no second dialog.
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
									noticeDialog.showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(map.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
									noticeDialog.showDialog(R.string.http_connect_str_login_other);
								}
							} else {
								NoticeDialog noticeDialog = new NoticeDialog(this);
								// Any other respCode shows the server's msg, falling back to the
								// generic connection error text when msg is empty.
								noticeDialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
							}
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						NoticeDialog noticeDialog = new NoticeDialog(this);
						noticeDialog.showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						String str = msg.getData().getString("http_message");
						// For 404, messages containing "Failed to connect" or "Time_out" get the
						// network error text; any other message is shown as it stands.
						if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
							NoticeDialog noticeDialog = new NoticeDialog(this);
							noticeDialog.showDialog(R.string.http_connect_str_net_error);
						} else {
							NoticeDialog noticeDialog = new NoticeDialog(this);
							noticeDialog.showDialog(str);
						}
					}
				}
				break;
			default:
				break;
		}
	}

}
