/*
 * Hosts a PaymentFragment, given DATA_TYPE 0, in the shared no-scroll parent container, and
 * registers the activity in ActivityManager's parent list.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.ui.fragments.PaymentFragment;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;

public class PaymentActivity extends BaseActivity {
    PaymentFragment mPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the current time in milliseconds when the screen is created.
        LogUtil.log("pay_time_activity"+DateUtil.getSystemTimeMillis());

        setContentView(R.layout.activity_parent_no_scroll);
        setTitle(R.string.payment_str_title);
        showActionLeft();
        // On first creation this adds the fragment. After recreation the fragment manager has
        // already restored it, so it is looked up instead, which avoids adding a second copy.
        if (savedInstanceState == null) {
            mPayment = new PaymentFragment();
            Bundle data = new Bundle();
            data.putInt("DATA_TYPE", 0);
            mPayment.setArguments(data);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container, mPayment).commitAllowingStateLoss();
        } else {
            mPayment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.layout_activity_parent_container);
        }
        ActivityManager.getInstance().addDealParentActivityToList(this);

    }

}
