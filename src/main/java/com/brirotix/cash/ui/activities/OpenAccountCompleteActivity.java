/*
 * Final screen of account opening. It starts GetUserInfoService as soon as it is created, and the
 * back key, the Next button and the left action icon all clear the open-account activity list and
 * finish this screen, so the user cannot step back into the flow.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.services.GetUserInfoService;

public class OpenAccountCompleteActivity extends BaseActivity{
	
	Button btn_next;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_complete);
		setTitle(R.string.open_account_complete_str_update_complete);
		btn_next = (Button) findViewById(R.id.btn_activity_open_account_complete_next);
		btn_next.setOnClickListener(this);
		
		// The service is started only once, in onCreate, before any button can be pressed.
		startService(new Intent().setClass(this, GetUserInfoService.class));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, so default navigation never runs on this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityManager.getInstance().cleanOpenActivityList();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Disabled for good, because both handled views finish the screen.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_open_account_complete_next:
		case R.id.img_action_left:
			ActivityManager.getInstance().cleanOpenActivityList();
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
