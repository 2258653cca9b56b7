/*
 * Hosts MastercardTransferFragment for paying to a bank card, handing it the card issue and number
 * from the launching intent, and registers itself as a deal parent activity.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.ui.fragments.MastercardTransferFragment;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;

public class MastercardTransferActivity extends BaseActivity {

    MastercardTransferFragment mPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the current system time in milliseconds under a fixed tag when the screen is
        // created.
        LogUtil.log("pay_time_activity"+DateUtil.getSystemTimeMillis());
        setContentView(R.layout.activity_parent_no_scroll);

        setTitle(R.string.payment_to_bank_card);

        showActionLeft();

        mPayment = new MastercardTransferFragment();
        Bundle bundle= new Bundle();
        // The launching intent must carry extras; a missing DATA_ISSUE or DATA_NUMBER becomes an
        // empty string.
        bundle.putString("DATA_ISSUE", getIntent().getExtras().getString("DATA_ISSUE", ""));
        // DATA_TYPE is always 0 when the fragment is opened from this activity.
        bundle.putInt("DATA_TYPE", 0);
        bundle.putString("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", ""));

        mPayment.setArguments(bundle);
        // Added only on first creation, because after recreation the fragment manager restores the
        // earlier fragment and a second add would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container, mPayment).commitAllowingStateLoss();
        }
        // Registers with ActivityManager so the deal flow can close this screen along with the
        // others.
        ActivityManager.getInstance().addDealParentActivityToList(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
