/*
 * Shows a completion screen after a card PIN or authorisation-password change, choosing title and
 * notice from DATA_TYPE: 1 is the PIN and 2 is the authorisation password. Any other type, or
 * missing extras, leaves the layout text unchanged, and the action-bar text simply finishes the
 * screen.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;

public class MastercardChangeCompleteActivity extends BaseDealActivity {

	TextView tv_title, tv_notice;

	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_change_complete);

		showActionRightTv(R.string.payment_complete_str_complete);

		tv_title = (TextView) findViewById(R.id.tv_activity_complete_title);
		tv_notice = (TextView) findViewById(R.id.tv_mastercard_change_complete_notice);

		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);

			if (1 == type) {
				// 修改密码
				tv_title.setText(R.string.mastercard_str_change_pin_success);

				// DATA_ISSUE "2" selects union_change_pin_success_notice; any other value,
				// including a missing one, selects the default PIN notice, and comparing from the
				// literal avoids a null exception.
				if ("2".equals(getIntent().getExtras().getString("DATA_ISSUE"))) {
					tv_notice.setText(R.string.union_change_pin_success_notice);
				} else {
					tv_notice.setText(R.string.mastercard_str_change_pin_success_notice);
				}
			} else if (2 == type) {
				// 修改授权密码
				tv_title.setText(R.string.trade_password_str_change_success);

				tv_notice.setText(R.string.mastercard_str_change_acs_success_notice);
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_action_right:// 完成
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
