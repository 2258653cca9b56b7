/*
 * Handles an incoming link. It reads the type and orderId query parameters into the shared
 * XgPushInfo, then either opens UnionScanResultActivity or starts BeginActivity. The scan result
 * screen opens only when MainActivity is in the tracked list, a user id is set, and type is "PPOS"
 * with a non-empty orderId; a missing link or any other values clear both fields. Otherwise
 * XgLogin is set and BeginActivity starts. The activity registers with ActivityManager on create,
 * unregisters on destroy, and finishes within onCreate on every path.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

public class UrlJumpOpenActivity extends BaseAppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addDealActivityToList(this);
		setContentView(R.layout.activity_transparent);
		
		LogUtil.log("UrlJumpOpenActivity="+getPackageName());
		if(getIntent() == null || getIntent().getData() == null) {
			XgPushInfo.getInfo().setType("");
			XgPushInfo.getInfo().setPrintMsg("");
		}else {
			Uri uri = getIntent().getData();
			LogUtil.log("UrlJump=" + uri.toString());
			LogUtil.log("UrlJump_orderId=" + uri.getQueryParameter("orderId"));
			LogUtil.log("UrlJump_type=" + uri.getQueryParameter("type"));
			if("PPOS".equals(uri.getQueryParameter("type")) && !StringUtil.isEmpty(uri.getQueryParameter("orderId"))) {
				XgPushInfo.getInfo().setType("PPOS");
				XgPushInfo.getInfo().setPrintMsg(uri.getQueryParameter("orderId"));
			}else {
				XgPushInfo.getInfo().setType("");
				XgPushInfo.getInfo().setPrintMsg("");
			}
		}
		
		// Logs each tracked activity, stopping at the first null entry or when logging throws.
		int i =0;
        while(ActivityManager.getInstance().getActivityListChildAt(i) != null) {
        	try {
        		LogUtil.log(ActivityManager.getInstance().getActivityListChildAt(i));
        	}catch (Exception ex) {
        		break;
        	}
        	i++;
        }
		
		if(ActivityManager.getInstance().containActivityFromList(
				"com.brirotix.cash.ui.activities.MainActivity") &&
				!StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
			if("PPOS".equals(XgPushInfo.getInfo().getType())) {
				startActivity(new Intent().setClass(this, UnionScanResultActivity.class).
						putExtra("DATA_TYPE_1", 1));
				
				finish();
			}else {
				finish();
			}
		}else {
			// Sets XgLogin before BeginActivity starts, for any path that does not find a
			// logged-in main screen.
			XgPushInfo.getInfo().setXgLogin(true);
			// Both branches start BeginActivity, so the presence of a login screen does not change
			// the target.
			if(ActivityManager.getInstance().containActivityFromList(
					"com.brirotix.cash.ui.activities.SelectLoginOrRegisterActivity")
					|| ActivityManager.getInstance().containActivityFromList(
							"com.brirotix.cash.ui.activities.LoginActivity")
					|| ActivityManager.getInstance().containActivityFromList(
							"com.brirotix.cash.ui.activities.LoginWithFingerActivity")) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
			}else {
				startActivity(new Intent().setClass(this, BeginActivity.class));
			}
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.getInstance().removeDealActivity(this);
	}

}
