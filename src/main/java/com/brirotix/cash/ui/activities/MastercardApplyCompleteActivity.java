/*
 * Shows the result page after a card application, card addition or card replacement, choosing the
 * title from the DATA_TYPE extra and the notice text from DATA_notice or DATA_REMARK. The back
 * icon, the confirm button and the hardware back key each run ActivityManager.closeDealList and
 * then finish this page.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.StringUtil;

/**
 * 申请卡提交成功
 */
public class MastercardApplyCompleteActivity extends BaseDealActivity{
	TextView tv_success;//交易提示语
	TextView tv_success_notice;//提示信息
	Button btn_regain;//确定

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_apply_complete);
		showActionLeft();
		tv_success = (TextView) findViewById(R.id.tv_activity_mastercard_apply_complete_success);
		tv_success_notice = (TextView) findViewById(R.id.tv_activity_mastercard_apply_complete_success_notice);
		setTitle(R.string.mastercard_str_apply_success);
		btn_regain = (Button) findViewById(R.id.btn_activity_mastercard_apply_complete_sure);
		btn_regain.setOnClickListener(this);
		// Passes the event name "Successfully_apply_card" to BranchUtil each time this page is
		// created.
		BranchUtil.setEvent(this, "Successfully_apply_card");
		if(getIntent().getExtras() != null){
			// DATA_TYPE 2 gives the add-card title and 3 the replacement title; any other value
			// keeps the apply-success title set above.
			if(2 == getIntent().getExtras().getInt("DATA_TYPE", 0)){//添加卡
					setTitle(R.string.mastercard_str_add_success);
			}else if(3 == getIntent().getExtras().getInt("DATA_TYPE",0)){//卡替换
				setTitle(R.string.card_replace_success);
			}
			if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_notice","")))
			tv_success_notice.setText(getIntent().getExtras().getString("DATA_notice",""));
			// DATA_REMARK is applied after DATA_notice, so when both are non-empty the remark is
			// shown.
			if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_REMARK","")))
			tv_success_notice.setText(getIntent().getExtras().getString("DATA_REMARK", ""));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_action_left://左上角返回键
				ActivityManager.getInstance().closeDealList();
				finish();
				break;

			case R.id.btn_activity_mastercard_apply_complete_sure://确定
				ActivityManager.getInstance().closeDealList();
				finish();
				break;
			default:
				super.onClick(v);
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// The back key is consumed by returning true, so it closes the deal screens the same
			// way as the confirm button instead of only going back one screen.
			case KeyEvent.KEYCODE_BACK:
				ActivityManager.getInstance().closeDealList();
				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
