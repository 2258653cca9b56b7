/*
 * Shows the "under review" screen after a company request is sent. Its back icon asks
 * ActivityManager.closeDealList to close that list's screens and then finishes this one.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;

public class BusinessReviewActivity extends BaseDealActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_review);
		showActionLeft();
	}

	@Override
	public void onClick(View v) {
		// The view stays disabled, since the back branch finishes the screen.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.img_action_left:
			//关闭走单列表
			ActivityManager.getInstance().closeDealList();
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
}
