/*
 * Hosts TradeRecordsSelectFragment in the container layout with a back action; a change message
 * with code 1075 returns its data bundle to the caller as an OK result and closes the screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.fragments.TradeRecordsSelectFragment;

public class TradeRecordsSelectActivity extends BaseActivity{
	
	TradeRecordsSelectFragment tradeRecordsSelectFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_parent_no_scroll);
		
		showActionLeft();
		setTitle(R.string.trade_records_str_select);
		
		
		tradeRecordsSelectFragment = new TradeRecordsSelectFragment();
		
		// Added only on first creation, since after recreation the fragment manager restores the
		// earlier fragment and adding again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container, tradeRecordsSelectFragment).commitAllowingStateLoss();
		}
		
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_action_left:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onChange(Message msg)
	{
		switch (msg.what)
		{
		case 1075:
			
			setResult(RESULT_OK, new Intent().putExtras(msg.getData()));
			
			finish();
			break;
			
		default:
			super.onChange(msg);
			break;
		}
	}
}
