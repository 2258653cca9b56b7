package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.GlobalFastCommonAdapter;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Payee list of the GlobalFast1Activity remittance (layout activity_global_fast_account_xlist):
 * the same list, add, edit, delete and select as GlobalFastAccountListActivity, with the add row
 * and pull-to-refresh of its own layout. Started with the order bundle and DATA_TYPE 1 (select).
 */
public class GlobalFastAccountList1Activity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

	int type = 0;// 0 show add account list 1 select account
	String currency;
	TextView tv_no;
	ImageView img_no;
	LinearLayout layout_no, layout_add;
	SwipeRefreshLayout layout_refresh;

	List<Map> mList;
	ListView mListView;
	GlobalFastCommonAdapter mAdapter;

	/**
	 * -1 means no dialog-driven action is running; stops double taps as in
	 * GlobalFastAccountListActivity.
	 */
	int clickType = -1;
	int clickNumber = -1;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_global_fast_account_xlist);
		showActionLeft();
		setTitle(R.string.exchange_currency_str_account_list_select_title);

		type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		currency = getIntent().getExtras().getString("DATA_CURRENCY_1", "");
		layout_refresh = (SwipeRefreshLayout) findViewById(R.id.layout_activity_global_fast_list_refresh);
		layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getList();
			}
		});
		layout_no = (LinearLayout) findViewById(R.id.layout_activity_xlist_no);
		tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
		img_no = (ImageView) findViewById(R.id.img_activity_exchange_currency_xlist_no);
		img_no.setImageResource(R.drawable.exchange_currency_icon_card_no);
		layout_add = (LinearLayout) findViewById(R.id.layout_activity_global_fast_account_list_add);
		layout_add.setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.list_activity_xlist_container);

		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
		getList();
	}

	public void getList() {
		HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), "5",
				getIntent().getExtras().getString("DATA_COUNTRY", ""), currency, UserInfo.getInfo().getAccountNum(), this, 1024);
	}

	@Override
	public void onClick(View view) {
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
			case R.id.layout_activity_global_fast_account_list_add:
				addAccount();
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	private void setAddClick() {
		layout_add.setClickable(true);
		layout_add.setEnabled(true);
	}

	/**
	 * CNY to a Chinese bank or Alipay uses local forms, other targets load their form parameters
	 * from the server (reply 1032).
	 */
	private void addAccount() {
		String country = getIntent().getExtras().getString("DATA_COUNTRY");
		if ("CNY".equals(currency) && "CN".equals(country)) {
			startActivityForResult(new Intent(this, GlobalFastAddChinaBankAccountActivity.class)
					.putExtras(getIntent().getExtras())
					.putExtra("DATA_TYPE", 1), 1076);
		} else if ("CNY".equals(currency) && "CN_ALIPAY".equals(country)) {
			String jsonResult = "{\"paramsList\":{\"name\":\"" + getResources().getString(R.string.global_fast_add_ali_pay) + "\",\"defaultBankId\":\"3541\",\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}";
			Map<String, Object> addInfo = (Map<String, Object>) HttpConnectResult.getResultMap(jsonResult).get("paramsList");
			GlobalFastAddInfo.getInfo().setAddInfo(addInfo);
			startActivityForResult(new Intent(this, GlobalFastAddChinaAccountActivity.class)
					.putExtras(getIntent().getExtras())
					.putExtra("DATA_TYPE", 1), 1076);
		} else {
			LoadingDialog.showDialog(this);
			HttpConnect.getAddParameter(UserInfo.getInfo().getMobileWithCountryCode(), country, currency, this, 1032);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1076:
				setAddClick();
				if (resultCode == RESULT_OK) {
					LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
					getList();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Shows the reply's error in the empty view (list load) or a dialog (other requests), and
	 * handles the session codes; returns the map only for respCode "00" and "10".
	 */
	private Map getResult(Message msg, boolean isList) {
		String error;
		if (200 == msg.getData().getInt("http_flag")) {
			Map result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
			if (result == null) {
				error = getResources().getString(R.string.http_connect_str_connect_error);
			} else if ("00".equals(result.get("respCode")) || "10".equals(result.get("respCode"))) {
				return result;
			} else if ("98".equals(result.get("respCode"))) {
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
				}
				return null;
			} else if ("99".equals(result.get("respCode"))) {
				if (!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
				}
				return null;
			} else {
				error = StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg");
			}
		} else if (404 == msg.getData().getInt("http_flag")) {
			String detail = msg.getData().getString("http_message");
			error = !StringUtil.isEmpty(detail) && (detail.contains("Failed to connect") || detail.contains("Time_out"))
					? getResources().getString(R.string.http_connect_str_net_error) : detail;
		} else {
			error = getResources().getString(R.string.http_connect_str_connect_error);
		}
		if (isList) {
			layout_no.setVisibility(View.VISIBLE);
			tv_no.setText(error);
		} else {
			new NoticeDialog(this).showDialog(error);
		}
		return null;
	}

	@Override
	public void onPostGet(Message msg) {
		LoadingDialog.closeDialog();
		if (null == msg.getData()) {
			return;
		}
		Map result;
		switch (msg.what) {
			// account list
			case 1024:
				layout_refresh.setRefreshing(false);
				result = getResult(msg, true);
				if (result == null) {
					break;
				}
				if ("10".equals(result.get("respCode")) || null == result.get("accountList") || ((List) result.get("accountList")).size() <= 0) {
					layout_no.setVisibility(View.VISIBLE);
					tv_no.setText("10".equals(result.get("respCode")) && !StringUtil.isEmpty((String) result.get("msg"))
							? (String) result.get("msg") : getResources().getString(R.string.exchange_currency_str_sale_eur_account_list_no));
					mListView.setAdapter(null);
					// In select mode an empty list goes straight to adding an account.
					if (type == 1) {
						addAccount();
					}
				} else {
					layout_no.setVisibility(View.GONE);
					mList = (List<Map>) result.get("accountList");
					mAdapter = new GlobalFastCommonAdapter(this, 0, this, mList);
					mListView.setAdapter(mAdapter);
				}
				break;
			// delete account
			case 1091:
				clickType = -1;
				result = getResult(msg, false);
				if (result != null) {
					new NoticeDialog(this, 1024, this).showDialog(R.string.exchange_currency_str_account_list_delete_success);
				}
				break;
			// parameters for adding an account
			case 1032:
				clickType = -1;
				setAddClick();
				result = getResult(msg, false);
				if (result != null && "00".equals(result.get("respCode"))) {
					Map<String, Object> params = (Map<String, Object>) result.get("paramsMap");
					if (params != null && !params.isEmpty()) {
						GlobalFastAddInfo.getInfo().setAddInfo(params);
						startActivityForResult(new Intent().setClass(this, GlobalFastAddAccountActivity.class)
								.putExtras(getIntent().getExtras())
								.putExtra("DATA_TYPE", 1), 1076);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		clickType = -1;
		setAddClick();
		super.onResume();
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1046:
				if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
					getList();
				} else if (1091 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					if (clickNumber != -1) {
						LoadingDialog.showDialog(this);
						HttpConnect.deleteCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(),
								"" + ((Double) mList.get(clickNumber).get("id")).intValue(), this, 1091);
						clickNumber = -1;
					}
				} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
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
			case 1047:
				clickType = -1;
				clickNumber = -1;
				break;
			case 1074:
				// select: the confirm screen gets the order bundle plus the payee
				if (clickType == -1 && type == 1) {
					clickType = 3;
					Map account = mList.get(msg.getData().getInt("DATA_NUMBER"));
					startActivity(new Intent().setClass(this, GlobalFastConfirmActivity.class)
							.putExtras(getIntent().getExtras())
							.putExtra("DATA_NAME", Util.decodeSpecialStr((String) account.get("enAccountName")))
							.putExtra("DATA_NUMBER", (String) account.get("accountNum")));
				}
				break;
			case 1076:
				if (clickType == -1) {
					clickType = 1;
					addAccount();
				}
				break;
			case 1091:
				if (clickType == -1) {
					clickNumber = msg.getData().getInt("DATA_NUMBER");
					if (clickNumber > -1) {
						new NoticeDialog(this, 1091, this).showDialog(R.string.exchange_currency_str_account_list_delete_notice,
								getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure));
					}
				}
				break;
			case 1092:
				if (clickType == -1) {
					clickType = 1;
					Map account = mList.get(msg.getData().getInt("DATA_NUMBER"));
					startActivityForResult(new Intent().setClass(this, ExchangeCurrencyAddAccountActivity.class)
							.putExtra("DATA_NAME", Util.decodeSpecialStr((String) account.get("enAccountName")))
							.putExtra("DATA_TYPE", 2)
							.putExtra("DATA_NUMBER", (String) account.get("accountNum"))
							.putExtra("DATA_MOBILE", (String) account.get("telephone"))
							.putExtra("DATA_PATH", Util.decodeSpecialStr((String) account.get("enBankName")))
							.putExtra("DATA_CODE", (String) account.get("bankCode"))
							.putExtra("DATA_CURRENCY", (String) account.get("currency"))
							.putExtra("DATA_id", ((Double) account.get("id")).intValue()), 1076);
				}
				break;
			default:
				break;
		}
	}
}
