/*
 * Shows a plain notice screen with the receipt title, a back action and the text from the
 * DATA_notice extra. The text is empty when that extra is absent.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.brirotix.cash.R;

public class ReceiptApplicationNoticeActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipt_application_notice);
		setTitle(R.string.receipt_str_receipt_title);
		showActionLeft();
		TextView tv_receipt_application_notices = (TextView) findViewById(R.id.tv_activity_receipt_application_notice);
		tv_receipt_application_notices.setText(getIntent().getExtras().getString("DATA_notice",""));
	}

}
