/*
 * Displays the outcome of a finished currency exchange from the intent extras that the detail
 * screen forwards, merged with those returned by the trade-password step, and sets the shared
 * records-refresh flag. The regain button opens a new exchange screen, while the right-hand action
 * text only leaves; both close the deal activity list through ActivityManager and then finish this
 * screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.StringUtil;

/**
 * 外汇交易成功
 *
 */
public class CurrencyExchangeCompleteActivity extends BaseDealActivity {

	TextView tv_buy,tv_sale,tv_rate,tv_fee,tv_notice;

	Button btn_regain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_currency_exchange_complete);

		setTitle(R.string.currency_str_success);
		showActionRightTv(R.string.payment_complete_str_complete);

		tv_buy = (TextView) findViewById(R.id.tv_activity_currency_exchange_complete_buy);
		tv_sale = (TextView) findViewById(R.id.tv_activity_currency_exchange_complete_sale);
		tv_rate = (TextView) findViewById(R.id.tv_activity_currency_exchange_complete_rate);
		tv_fee = (TextView) findViewById(R.id.tv_activity_currency_exchange_complete_fee);
		tv_notice = (TextView) findViewById(R.id.tv_activity_currency_exchange_complete_notice);
		btn_regain = (Button) findViewById(R.id.btn_activity_currency_exchange_complete_regain);
		btn_regain.setOnClickListener(this);

		if(getIntent().getExtras() != null) {
			// Each amount is shown as the number followed by its currency code, so DATA_amount
			// "100" with DATA_CURRENCY "EUR" reads "100EUR".
			tv_sale.setText(getIntent().getExtras().getString("DATA_amount")+getIntent().getExtras().getString("DATA_CURRENCY"));
			tv_buy.setText(getIntent().getExtras().getString("DATA_NUMBER")+getIntent().getExtras().getString("DATA_ISSUE"));
			// The rate is stated per one unit of the sold currency, e.g. "1EUR=1.08USD".
			tv_rate.setText("1"+getIntent().getExtras().getString("DATA_CURRENCY")+"="
					+getIntent().getExtras().getString("DATA_data")+getIntent().getExtras().getString("DATA_ISSUE"));

			if(StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE",""))){
				// INVISIBLE rather than GONE keeps the notice's space in the layout when DATA_DATE
				// is absent or empty.
				tv_notice.setVisibility(View.INVISIBLE);
			} else {
				tv_notice.setText(getResources().getString(R.string.currency_str_exchange_entry_time)+getIntent().getExtras().getString("DATA_DATE"));
			}
		}

		// This runs even when the intent has no extras, so the flag is raised whenever this screen
		// is created.
		XgPushInfo.getInfo().setRecordsRefresh(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_activity_currency_exchange_complete_regain:
				// The new exchange screen is started before the deal list is closed and this
				// screen finishes.
				startActivity(new Intent().setClass(CurrencyExchangeCompleteActivity.this,CurrencyExchangeActivity.class));
				ActivityManager.getInstance().closeDealList();
				finish();
				break;
			case R.id.tv_action_right:
				ActivityManager.getInstance().closeDealList();
				finish();
				break;
			default:
				super.onClick(v);
				break;
		}
	}
}
