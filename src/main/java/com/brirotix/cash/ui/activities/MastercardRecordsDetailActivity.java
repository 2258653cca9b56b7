/*
 * Loads one card transaction by the id in the DATA_NUMBER extra and lists its fields as name/value
 * rows. The DATA_TYPE extra selects two parallel string arrays from resources: itemNames holds row
 * labels and itemTypes holds the matching reply keys, paired by index. initList picks the arrays
 * and then requests the detail, whose reply is tagged 1024. onPostGet turns that reply into mList
 * rows, skipping empty optional fields, and hands them to TradeRecordsDetailAdapter. When the
 * reply has showReceipt 1, the action-bar text offers a bank slip, fetched under tag 1026 and
 * opened in RecordsBankSlipActivity. onDialog copies text to the clipboard or handles re-login
 * prompts.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsDetailAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.SignUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易记录详情
 */
public class MastercardRecordsDetailActivity extends BaseNoActionBarActivity
		implements OnHttpConnectListener, OnDialogListener {
	ListView listView;
	TradeRecordsDetailAdapter mAdapter;
	/**
	 * Rows for the adapter. Each map has name and value keys; the trade id row also has copy set
	 * to 1. The list is appended to and never cleared in this class.
	 */
	List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
	TextView tv_amount;
	/**
	 * Must be the same length as itemTypes or longer, because the row loop runs to
	 * itemNames.length and indexes itemTypes with the same i.
	 */
	String[] itemNames;
	String[] itemTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// type defaults to 1 when no DATA_TYPE extra is given. No case in initList matches 1, so
		// the default no-type arrays are used.
		int type = 1;
		if (getIntent() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE",
					1);
		} else {
			finish();
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_records_detail);
		setAction(R.layout.actionbar_transparent);
		showActionLeft();
		listView = (ListView) findViewById(R.id.list_activity_trade_records_detail_container);
		setTitle(R.string.trade_records_str_detail_title);
		tv_amount = (TextView) findViewById(R.id.tv_activity_trade_records_detail_amount);
		// initList runs after the views are bound because it ends by starting the request whose
		// reply fills listView and tv_amount.
		initList(type);
	}

	public void initList(int type) {
		// Several types share arrays. 127 and 129 use the global-fast set, 122 and 123 the
		// currency-exchange set, and 150 and 151 the consumption set. 100 is handled the same as
		// any unknown type.
		switch (type) {
		case 100:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_no_type_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_no_type_item_type);
			break;
		case 110:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_cash_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_cash_item_type);
			break;
		case 127:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_global_fast_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_global_fast_item_type);
			break;
		case 129:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_global_fast_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_global_fast_item_type);
			break;
		case 200:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_settlement_adjustment_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_settlement_adjustment_item_type);
			break;
		case 300:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_balance_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_balance_item_type);
			break;
		case 121:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_transfer_out_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_transfer_out_item_type);
			break;
		case 120:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_transfer_in_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_transfer_in_item_type);
			break;
		case 122:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_currency_exchange_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_currency_exchange_item_type);
			break;
		case 123:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_currency_exchange_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_currency_exchange_item_type);
			break;
		case 150:
		case 151:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_consumption_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_consumption_item_type);
			break;
		case 500:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_fee_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_fee_item_type);
			break;
		default:
			itemNames = getResources().getStringArray(
					R.array.trade_records_detail_no_type_item_name);
			itemTypes = getResources().getStringArray(
					R.array.trade_records_detail_no_type_item_type);
			break;

		}
		// The record id is read as an int from DATA_NUMBER, with 0 when it is absent.
		getDetail(getIntent().getIntExtra("DATA_NUMBER", 0));
	}

	/**
	 * Shows the wait dialog and requests the detail for the user's mobile number, with the id sent
	 * as a decimal string. The reply reaches onPostGet tagged 1024, which closes the dialog.
	 */
	public void getDetail(int data_type) {
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
		HttpConnect.getMastercardTradeDetail(UserInfo.getInfo().getMobile(),
				data_type + "", this,
				1024);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_action_left:
			finish();
			break;
		case R.id.tv_action_right:
			// The action-bar text is disabled while the slip request runs to block repeats. The
			// 1026 branch of onPostGet enables it again whatever the outcome.
			v.setClickable(false);
			v.setEnabled(false);
			getBankSlip();
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	private void getBankSlip() {
		LoadingDialog.showDialog(this);
		// Unlike getDetail, this request sends the mobile number with its country code.
		HttpConnect.getRecordBankSlip(UserInfo.getInfo()
				.getMobileWithCountryCode(), getIntent().getIntExtra(
				"DATA_NUMBER", 0)
				+ "", this, 1026);

	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData()
						.getInt("http_flag")) {
					Map myData = HttpConnectResult
							.getResult(msg.getData());
					if (myData == null) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals(myData
							.get("respCode"))) {
						// The amount text is the sign SignUtil gives for the DATA_TYPE value,
						// followed by the amount formatted with its currency symbol.
						tv_amount
								.setText(SignUtil.getSymbol(getIntent()
										.getExtras().getInt("DATA_TYPE",
												1))
										+ CurrencyUtil
												.getAmountAndCurrencySymbol(
														this,
														(String) myData.get("currency"),
														(String) myData.get("amount")));

						// itemTypes[i] is both the reply key and the rule that formats the row.
						// sepaMode, tips and tradeStatusTxt, the amount fields, discounts and the
						// name and remark fields are skipped when null or empty, so the row count
						// can be lower than itemNames.length.
						for (int i = 0; i < itemNames.length; i++) {
							if ("sepaMode".equals(itemTypes[i])
									&& (myData.get("sepaMode") == null || StringUtil
											.isEmpty((String) myData.get("sepaMode")))) {
								continue;
							}
							if ("tips".equals(itemTypes[i])
									&& (myData.get("tips") == null || StringUtil
											.isEmpty((String) myData.get("tips")))) {
								continue;
							}
							if ("tradeStatusTxt".equals(itemTypes[i])
									&& (myData.get("tradeStatusTxt") == null || StringUtil
											.isEmpty((String) myData.get("tradeStatusTxt")))) {
								continue;
							}
							Map<String, String> map = new HashMap<String, String>();
							// The first row takes its value from tradeTypeTxt, not from the key in
							// itemTypes[0].
							if (i == 0) {
								map.put("name",
										itemNames[i]);
								map.put("value",
										(String) myData.get("tradeTypeTxt"));
							} else if ("txAmount".equals(itemTypes[i])
									|| "fee".equals(itemTypes[i])
									|| "tipFee".equals(itemTypes[i])) {
								// Amount fields get the currency code appended with no space. For
								// example, txAmount 12.50 with currency EUR shows as 12.50EUR.
								if (myData.get(itemTypes[i]) == null
										|| StringUtil.isEmpty((String) myData
												.get(itemTypes[i]))) {
									continue;
								}
								map.put("name",
										itemNames[i]);
								map.put("value",
										(String) myData.get(itemTypes[i])
												+ (String) myData.get("currency"));
							} else if ("discount".equals(itemTypes[i])
									|| "exchangeRate".equals(itemTypes[i])) {
								if (myData.get(itemTypes[i]) == null
										|| StringUtil.isEmpty((String) myData
												.get(itemTypes[i]))) {
									continue;
								}
								map.put("name",
										itemNames[i]);
								map.put("value",
										(String) myData.get(itemTypes[i]));
							} else if ("benBankNameStr".equals(itemTypes[i])) {
								// With no bankCode, the raw beneficiary bank name is shown after
								// Util.decodeSpecialStr. With a bankCode, the name from
								// Util.getNameWithCode is used, or the decoded raw name if the
								// lookup is empty. In that fallback the row is added even when the
								// raw name is missing.
								if (myData.get("bankCode") == null
										|| StringUtil.isEmpty((String) myData
												.get("bankCode"))) {

									if (myData.get(itemTypes[i]) == null
											|| StringUtil.isEmpty((String) myData
													.get(itemTypes[i]))) {
										continue;
									}
									map.put("name",
											itemNames[i]);
									map.put("value", Util
											.decodeSpecialStr((String) myData
													.get(itemTypes[i])));

								} else {
									String bankStr = Util.getNameWithCode(this,
											(String) myData.get("bankCode"));
									if (StringUtil.isEmpty(bankStr)) {
										map.put("name",
												itemNames[i]);
										map.put("value",
												Util.decodeSpecialStr((String) myData
														.get(itemTypes[i])));
									} else {
										map.put("name",
												itemNames[i]);
										map.put("value", bankStr);
									}

								}
							} else if ("benNameStr".equals(itemTypes[i])
									|| "enPayAccountName".equals(itemTypes[i])
									|| "enPayBankName".equals(itemTypes[i])
									|| "remarkStr".equals(itemTypes[i])) {
								if (myData.get(itemTypes[i]) == null
										|| StringUtil.isEmpty((String) myData
												.get(itemTypes[i]))) {
									continue;
								}
								map.put("name",
										itemNames[i]);
								map.put("value", Util
										.decodeSpecialStr((String) myData
												.get(itemTypes[i])));
							} else if ("tradeId".equals(itemTypes[i])) {
								// The trade id row is marked copy=1. Its value goes through
								// Util.getStringInt, so it is shown as an integer string.
								map.put("copy", "1");
								map.put("name",
										itemNames[i]);
								map.put("value",
										Util.getStringInt(""
												+ myData.get(itemTypes[i])) + "");
							} else if ("relatedAmount".equals(itemTypes[i])) {
								// Related amounts use relatedCurrency instead of currency.
								map.put("name",
										itemNames[i]);
								map.put("value",
										(String) myData.get(itemTypes[i])
												+ (String) myData.get("relatedCurrency"));
							} else if ("bankCode".equals(itemTypes[i])) {
								map.put("name",
										itemNames[i]);
								map.put("value",
										Util.getNameWithCode(this,
												(String) myData.get(itemTypes[i])));
							} else {
								map.put("name",
										itemNames[i]);
								map.put("value",
										(String) myData.get(itemTypes[i]));
							}
							mList.add(map);

						}
						// When a status text exists, an extra status row with a resource label is
						// inserted just before the last row. If mList is empty, the index is -1,
						// add throws, and the catch drops that row.
						if (myData.get("tradeStatusTxt") != null
								&& !StringUtil.isEmpty((String) myData
										.get("tradeStatusTxt"))) {

							Map<String, String> map = new HashMap<String, String>();
							map.put("name",
									getResources().getString(
											R.string.trade_records_str_detail_status));
							map.put("value",
									(String) myData.get("tradeStatusTxt"));
							try {
								mList.add(mList.size() - 1, map);
							} catch (Exception e) {

							}
						}
						// The bank-slip action appears only when showReceipt is exactly the string
						// 1.
						if ("1".equals(myData.get("showReceipt"))) {
							showActionRightTv(R.string.trade_records_str_bank_slip);
						}
						// A new adapter is built for every successful reply. This activity is
						// passed as the dialog listener, so row messages come back to onDialog.
						mAdapter = new TradeRecordsDetailAdapter(this, mList,
								this);
						listView.setAdapter(mAdapter);
					} else if ("98".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,
									1111,
									this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(
									this,
									1026,
									this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// Any other respCode shows the server msg, or the generic connection error
						// when msg is empty.
						new NoticeDialog(this).showDialog(StringUtil
								.isEmpty((String) myData.get("msg")) ? getResources()
								.getString(R.string.http_connect_str_connect_error)
								: (String) myData.get("msg"));
					}

				} else if (405 == msg
						.getData().getInt("http_flag")) {
					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData()
						.getInt("http_flag")) {

					// For a 404 flag the message text decides the notice. Text containing Failed
					// to connect or Time_out gets the network-error string, empty text gets the
					// connection error, and anything else is shown as it is.
					String msgStr = msg.getData().getString("http_message");
					if (StringUtil.isEmpty(msgStr)) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if (msgStr.contains("Failed to connect")
							|| msgStr.contains("Time_out")) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(msgStr);
					}
				}

			}
			break;
		case 1026:

			// The action text is enabled again before the reply is checked, so the slip can be
			// requested again after any outcome.
			getSupportActionBar().getCustomView()
					.findViewById(R.id.tv_action_right).setEnabled(true);
			getSupportActionBar().getCustomView()
					.findViewById(R.id.tv_action_right).setClickable(true);
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData()
						.getInt("http_flag")) {
					// The slip reply is parsed from http_message. Success needs both respCode 00
					// and a non-empty filePath; 00 with an empty filePath falls through to the msg
					// notice.
					Map myData = HttpConnectResult
							.getResultMapString(msg.getData().getString(
									"http_message"));
					if (myData == null) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals(myData
							.get("respCode"))
							&& !StringUtil.isEmpty((String) myData.get("filePath"))) {
						// filePath travels under DATA_TYPE, the record id as a string under
						// DATA_NUMBER, and the slip title under DATA_NAME.
						Intent intent = new Intent()
								.setClass(this,
										RecordsBankSlipActivity.class)
								.putExtra("DATA_TYPE",
										(String) myData.get("filePath"))
								.putExtra(
										"DATA_NUMBER",
										getIntent().getIntExtra("DATA_NUMBER",
												0) + "")
								.putExtra(
										"DATA_NAME",
										getResources()
												.getString(
														R.string.trade_records_str_bank_slip));
						startActivity(intent);
					} else if ("98".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this,
									1111,
									this)
									.showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(myData
							.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(
									this,
									1026,
									this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						new NoticeDialog(this).showDialog(StringUtil
								.isEmpty((String) myData.get("msg")) ? getResources()
								.getString(R.string.http_connect_str_connect_error)
								: (String) myData.get("msg"));
					}
				} else if (405 == msg
						.getData().getInt("http_flag")) {
					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData()
						.getInt("http_flag")) {

					String msgStr = msg.getData().getString("http_message");
					if (StringUtil.isEmpty(msgStr)) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if (msgStr.contains("Failed to connect")
							|| msgStr.contains("Time_out")) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(msgStr);
					}

				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1073:
			// Message 1073 carries the text to copy under DATA_NUMBER. It goes onto the system
			// clipboard as plain text labelled bank info, and a success notice follows.
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData mClipData = ClipData.newPlainText("bank info",
					msg.getData().getString("DATA_NUMBER"));
			// 将ClipData内容放到系统剪贴板里。
			cm.setPrimaryClip(mClipData);
			new NoticeDialog(this, this)
					.showSuccessDialog(R.string.account_str_balance_copy_success);
			break;
		case 1046:
			// Flag 1026 matches the dialog built for respCode 99 and opens LoginActivity. Flag
			// 1111 matches respCode 98 and clears the login state with LoginOutUtil.clean() before
			// opening BeginActivity. Both close the tracked activity list and this screen.
			if (1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt(
					"DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		}

	}
}
