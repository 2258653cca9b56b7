/*
 * Shows the outcome of a finished transfer, using only values passed in the launching intent's
 * extras, and offers two ways to leave. onCreate binds the views and fills the total, amount and
 * fee through CurrencyUtil, all with the same "DATA_CURRENCY" extra. It hides the date notice when
 * no date was passed. onClick asks ActivityManager to close tracked screen lists before finishing,
 * and passes other clicks to the base class.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;

public class MastercardTransferCompleteActivity extends BaseDealActivity {
	TextView tv_amount, tv_name, tv_fee, tv_tx_amount, tv_account,
			tv_account_title;
	TextView tv_notice;
	Button btn_regain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_transfer_complete);
		setTitle(R.string.payment_complete_str_payment_complete);
		showActionRightTv(R.string.payment_complete_str_complete);

		tv_amount = (TextView) findViewById(R.id.tv_activity_payment_complete_amount);
		tv_tx_amount = (TextView) findViewById(R.id.tv_activity_payment_complete_tx_amount);
		tv_fee = (TextView) findViewById(R.id.tv_activity_payment_complete_fee);
		tv_account = (TextView) findViewById(R.id.tv_activity_payment_complete_receipt_account);
		tv_account_title = (TextView) findViewById(R.id.tv_activity_payment_complete_receipt_account_title);
		// Only the type value "2" changes the account label to the card-number string; any other
		// value keeps the title from the layout.
		if ("2".equals(getIntent().getExtras().getString("DATA_TYPE_1"))) {
			tv_account_title.setText(R.string.union_transfer_confirm_card_number);
		}
		tv_name = (TextView) findViewById(R.id.tv_activity_payment_complete_receipt_name);
		tv_notice = (TextView) findViewById(R.id.tv_activity_payment_complete_notice);
		btn_regain = (Button) findViewById(R.id.btn_activity_payment_complete_regain);
		btn_regain.setOnClickListener(this);

		if (getIntent().getExtras() != null) {
			// The total gets a leading minus sign. The amount and fee below use the same currency
			// extra but have no sign.
			tv_amount
					.setText("-"
							+ CurrencyUtil.getAmountAndCurrencySymbol(
									MastercardTransferCompleteActivity.this,
									getIntent().getExtras().getString(
											"DATA_CURRENCY"), getIntent()
											.getExtras().getString(
													"DATA_TOTAL_AMOUNT")));
			tv_name.setText(getIntent().getExtras().getString("DATA_NAME"));
			// A missing or empty date (getString falls back to "") makes the notice INVISIBLE, so
			// it still keeps its space in the layout.
			if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", ""))) {
				tv_notice.setVisibility(View.INVISIBLE);
			} else {
				tv_notice.setText(getResources().getString(
						R.string.payment_confirm_str_date)
						+ getIntent().getExtras().getString("DATA_DATE"));
			}

			String currency = getIntent().getExtras().getString("DATA_CURRENCY");
			tv_tx_amount.setText(CurrencyUtil
					.getAmountAndCurrencySymbol(
							MastercardTransferCompleteActivity.this, currency,
							getIntent().getExtras().getString("DATA_amount")));
			tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(
					MastercardTransferCompleteActivity.this, currency,
					getIntent().getExtras().getString("DATA_FEE")));
			tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The regain button closes only the deal list. The right action text, shown through
		// showActionRightTv in onCreate, also closes the parent list before finishing.
		case R.id.btn_activity_payment_complete_regain:
			ActivityManager.getInstance().closeDealList();
			finish();
			break;
		case R.id.tv_action_right:
			ActivityManager.getInstance().closeDealList();
			ActivityManager.getInstance().closeDealParentList();
			finish();
			break;
		// Any other clicked id goes to the base class handler.
		default:
			super.onClick(v);
			break;
		}
	}
}
