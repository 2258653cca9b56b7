/*
 * Shows one add-account form by hosting a GlobalFastAddAccountFragment that gets this activity's
 * extras with DATA_TYPE_1 set to 0, and registers the activity with ActivityManager.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.ui.fragments.GlobalFastAddAccountFragment;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;

public class GlobalFastAddChinaAccountActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("pay_time_activity"+ DateUtil.getSystemTimeMillis());
		setContentView(R.layout.activity_parent_no_scroll);
		setTitle(R.string.exchange_currency_str_account_list_add);
		showActionLeft();
		GlobalFastAddAccountFragment fragment = new GlobalFastAddAccountFragment();
		Bundle mBundle1 = new Bundle();
		mBundle1.putAll(getIntent().getExtras());
		mBundle1.putInt("DATA_TYPE_1",0);
		fragment.setArguments(mBundle1);
		// The fragment is added only on first creation. After recreation the fragment manager
		// restores it, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_activity_parent_container, fragment)
					.commitAllowingStateLoss();
		}
		ActivityManager.getInstance().addDealParentActivityToList(this);
	}

}
