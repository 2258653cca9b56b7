/*
 * Builds a form with one input row per field, from a "|"-separated field list passed in the
 * launching intent, and submits the filled values as "|"-separated key-value text. onCreate splits
 * the extra into mServiceFee, and setTextView inflates one row per entry through layout(i), which
 * fills the parallel arrays et_values, tv_keys and tv_errors and prefills values from the
 * DATA_notice extra. A tap on the confirm button runs isCanNext, then updateInfo, which sends the
 * request with code 1024; onPostGet handles that reply and re-enables the button. Response codes
 * "98" and "99" open a dialog whose callback, onDialog, leaves for a start or login screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.FundSource;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetFundSourceListService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TradeRecordsSurveyOrderCompleteActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {

	/**
	 * Each entry is one field spec split on "-": the first piece becomes the row's tag (the key
	 * sent back), and the second piece becomes the hint and error label; for example
	 * "acct-Account" gives tag "acct" and label "Account".
	 */
	List<String> mServiceFee;

	/**
	 * These arrays are parallel and indexed like mServiceFee; they are sized in setTextView and
	 * stay null when the DATA_data extra is empty.
	 */
	TextView[] tv_keys, tv_errors;
	EditText[] et_values;

	LinearLayout listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_survey_order_complete);
		setTitle(R.string.survey_order_str_complete_title);
		showActionLeft();

		addDealActivityToList();
		
		// The fund source list is fetched by the service only when nothing is cached yet.
		if(FundSource.getInfo().getMessages() == null || FundSource.getInfo().getMessages().isEmpty()){
			startService(new Intent(this, GetFundSourceListService.class));
		}

		findViewById(R.id.btn_activity_survey_order_complete_sure).setOnClickListener(this);
		listView = (LinearLayout) findViewById(R.id.layout_activity_survey_order_complete_container);

		// The activity must be started with extras, because getExtras() is dereferenced directly.
		String data = getIntent().getExtras().getString("DATA_data");
		if (!StringUtil.isEmpty(data)) {
			// The pipe is escaped because split takes a regex; "acct-Account|name-Name" yields two
			// rows, and trailing empty pieces are dropped by split.
			String[] serviceFee = data.split("\\|");
			if (serviceFee != null && serviceFee.length > 0) {
				mServiceFee = Arrays.asList(serviceFee);
				setTextView();
			}
		}
	}

	/**
	 * 是否可以下一步
	 */
	private boolean isCanNext() {
		// Every row is checked rather than stopping at the first empty one, so all missing fields
		// show their error at once; filled rows use INVISIBLE, so the error line keeps its space.
		boolean rlt = true;

		if (et_values != null && et_values.length > 0)
			for (int i = 0; i < et_values.length; i++) {
				if (StringUtil.isEmpty(et_values[i].getText().toString().trim())) {
					rlt = false;
					tv_errors[i].setVisibility(View.VISIBLE);
					// The label falls back to the whole spec when it has no second "-" piece:
					// "acct-Account" shows "Account", while a bare "acct" shows "acct".
					tv_errors[i].setText(getResources().getString(R.string.survey_order_error_complete_info_please)
							+ (!StringUtil.isEmpty(mServiceFee.get(i)) && mServiceFee.get(i).split("-").length > 1 ? mServiceFee
									.get(i).split("-")[1] : mServiceFee.get(i)));
				}
				else {
					tv_errors[i].setVisibility(View.INVISIBLE);
				}
			}

		return rlt;
	}

	@Override
	public void onClick(View v) {
		// The button is disabled before handling to block double submits; it is re-enabled here
		// when validation fails, or in onPostGet once the reply arrives.
		v.setEnabled(false);
		v.setClickable(false);

		switch (v.getId()) {
		case R.id.btn_activity_survey_order_complete_sure:
			if (isCanNext()) {
				updateInfo();
			}
			else {
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void updateInfo() {
		LoadingDialog.showDialog(this);
		String data = "";
		if (et_values != null && et_values.length > 0) {
			// Each row adds "|tag-value" with quote characters replaced by spaces, and the leading
			// pipe is removed afterwards; tags acct and name with values "123" and "Bo" give
			// "acct-123|name-Bo".
			for (int i = 1; i <= et_values.length; i++) {
				data += "|" + et_values[i - 1].getTag() + "-"
						+ et_values[i - 1].getText().toString().trim().replace("\"", " ").replace("'", " ");
			}
		}

		data = data.replaceFirst("\\|", "");

		// Request code 1024 is what onPostGet matches to recognise this reply; the order number
		// comes from DATA_NUMBER and defaults to "".
		HttpConnect.surveyOrderUpdate(
				UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_NUMBER", ""),
				data,
				this, 1024);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 设置View显示
	 */
	private void setTextView() {
		if (mServiceFee != null && mServiceFee.size() > 0) {
			et_values = new EditText[mServiceFee.size()];
			tv_keys = new TextView[mServiceFee.size()];
			tv_errors = new TextView[mServiceFee.size()];

			for (int i = 0; i < mServiceFee.size(); i++) {
				listView.addView(layout(i));
			}
		}
	}

	/**
	 * 返回一个布局View
	 */
	private View layout(int i) {

		View view = View.inflate(this, R.layout.item_survey_order_complete, null);
		et_values[i] = ((EditText) view.findViewById(R.id.tv_item_pay_service_fee_show_value));
		tv_keys[i] = ((TextView) view.findViewById(R.id.tv_item_pay_service_fee_show_key));
		tv_errors[i] = ((TextView) view.findViewById(R.id.tv_item_pay_service_fee_show_error));

		// "-abc" splits into "" and "abc", so its tag is the empty string while its hint is "abc".
		et_values[i].setTag(!StringUtil.isEmpty(mServiceFee.get(i)) && mServiceFee.get(i).split("-").length > 0 ? mServiceFee.get(i).split("-")[0]
				: mServiceFee.get(i));
		et_values[i].setHint(!StringUtil.isEmpty(mServiceFee.get(i)) && mServiceFee.get(i).split("-").length > 1 ? mServiceFee.get(i).split("-")[1]
				: mServiceFee.get(i));

		new EditTextShowUtil(tv_keys[i], et_values[i], true, tv_errors[i]);
		
		try {
			// Prefill reads DATA_notice, takes its uploadInfoMap and looks up this row by its tag;
			// any exception, such as a missing extra or a wrong value type, is swallowed and
			// leaves the row empty.
			Map<String, Object> result = HttpConnectResult.getResultMap(getIntent().getExtras().getString("DATA_notice"));
			Map<String, String> mapInfo = (Map<String, String>) result.get("uploadInfoMap");
			if (mapInfo != null) {
				et_values[i].setText(mapInfo.get(et_values[i].getTag()));
				// Both branches evaluate to the text length, so the cursor always lands at the end
				// of the prefilled text.
				int pointTo = et_values[i].getText().toString().length() > 0 ? et_values[i].getText().toString().length() : 0;
				et_values[i].setSelection(pointTo);
			}
		} catch (Exception e) {
		}

		return view;
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		// Flag 1026 comes from the "99" reply and goes to the login screen; flag 1111 comes from
		// "98" and also clears the login through LoginOutUtil before going to the start screen;
		// both close every tracked activity.
		case 1046:
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}
			else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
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

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024: {
			// The button is re-enabled for every 1024 reply, whatever its outcome.
			findViewById(R.id.btn_activity_survey_order_complete_sure).setClickable(true);
			findViewById(R.id.btn_activity_survey_order_complete_sure).setEnabled(true);

			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String, String> result = HttpConnectResult.getResultMapString(msg.getData().getString("http_message"));
					if (result == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}
					else if ("00".equals(result.get("respCode"))) {
						
						// When DATA_REMARK is "1" or "2", all extras are forwarded to the picture
						// step and this screen stays open; otherwise the deal activity list, which
						// onCreate joined through addDealActivityToList, is closed together with
						// this screen.
						if("1".equals(getIntent().getExtras().getString("DATA_REMARK")) || "2".equals(getIntent().getExtras().getString("DATA_REMARK"))){
							startActivity(new Intent().setClass(this, TradeSurveyOrderPictureActivity.class).putExtras(getIntent().getExtras()));
						}
						else{
							ActivityManager.getInstance().closeDealList();
							finish();
						}
					}
					else if ("98".equals(result.get("respCode"))) {
						// The shared MyApplication flag lets only one session dialog show at a
						// time; this file sets it but never resets it.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if("99".equals(result.get("respCode"))){
						if(!MyApplication.isIsLoginOtherShow()){
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					}
					else {
						new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
					}
				}
				else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if (404 == msg.getData().getInt("http_flag")) {
					String data = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(data) && (data.contains("Failed to connect") || data.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}
					else {
						new NoticeDialog(this).showDialog(data);
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
