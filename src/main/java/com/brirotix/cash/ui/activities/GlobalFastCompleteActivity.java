/*
 * Shows the screen after a transfer or settlement finishes. It reads the type and remark extras,
 * loads an image from the user's stored invite URL, and marks records for refresh. The complete
 * action, the image tap and the back key all close both deal activity lists and finish. The regain
 * button opens either the settlement or the transfer entry screen and closes only the deal list.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.StringUtil;

public class GlobalFastCompleteActivity extends BaseDealActivity {
	
	ImageView img_ad;
	TextView tv_notice;
	Button btn_regain;
	/**
	 * A value of 1 means the settlement flow, which changes the button text and the regain target.
	 * Any other value means the transfer flow, including the default 0 when no extras are sent.
	 */
	int type = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_global_fast_complete);
		showActionRightTv(R.string.payment_complete_str_complete);
		img_ad = (ImageView)findViewById(R.id.img_global_fast_complete_ad);
		img_ad.setOnClickListener(this);
		tv_notice = (TextView)findViewById(R.id.tv_activity_global_fast_complete_notice);
		btn_regain = (Button)findViewById(R.id.btn_activity_global_fast_complete_regain);
		btn_regain.setOnClickListener(this);
		
		if (getIntent().getExtras()!=null) {
			type = getIntent().getExtras().getInt("DATA_TYPE",0);
			if (type == 1) {
				btn_regain.setText(R.string.settlement_complete_again);
			}
			// A missing or empty remark hides the notice with INVISIBLE, so it still keeps its
			// space in the layout.
			if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_REMARK",""))) {
				tv_notice.setVisibility(View.INVISIBLE);
			}else {
				tv_notice.setText(getResources().getString(R.string.payment_confirm_str_date)+getIntent().getExtras().getString("DATA_REMARK"));
			}
		}
		RequestOptions options = new RequestOptions()
				.override(1000, 1000)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		Glide.with(this)
				.load(UserInfo.getInfo().getInviteUrl())
				.apply(options)
				.into(img_ad);
		img_ad.setVisibility(View.VISIBLE);
		// This flag is set in the shared push info each time this screen is created, whichever way
		// the user leaves it.
		XgPushInfo.getInfo().setRecordsRefresh(true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_action_right:
			ActivityManager.getInstance().closeDealList();
			ActivityManager.getInstance().closeDealParentList();
			finish();
			break;
		case R.id.img_global_fast_complete_ad:
			ActivityManager.getInstance().closeDealList();
			ActivityManager.getInstance().closeDealParentList();
			XgPushInfo.getInfo().setMessageChange(1);
			finish();
			break;
		case R.id.btn_activity_global_fast_complete_regain:
			if (type == 1) {
				startActivity(new Intent().setClass(this, SettlementAmountActivity.class));
			}else {
				startActivity(new Intent().setClass(this, GlobalFastActivity.class));
			}
			// Only the deal list is closed here, because a new entry screen has just been started;
			// the other exits also close the parent list.
			ActivityManager.getInstance().closeDealList();
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityManager.getInstance().closeDealList();
			ActivityManager.getInstance().closeDealParentList();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
