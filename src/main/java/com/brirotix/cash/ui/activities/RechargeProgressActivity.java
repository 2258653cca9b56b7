/*
 * Shows a recharge-in-progress screen with the amount and currency taken from the intent extras,
 * and marks records for refresh. Leaving through the action bar's left button or the back key
 * closes both deal activity lists and this screen.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.XgPushInfo;

public class RechargeProgressActivity extends BaseDealActivity {

    TextView tv_amount;
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_progress);

        showActionLeft();


        tv_amount = (TextView) findViewById(R.id.tv_activity_recharge_progress_amount);

        if (type == 2) {
            tv_amount.setText(R.string.open_fee_pay_progress);
        } else {

            // The amount and currency extras are joined with no space, so "10.00" and "EUR" give
            // "10.00EUR" in the formatted text.
            tv_amount
                    .setText(String.format(getResources().getString(
                            R.string.recharge_progress_search), String
                                    .valueOf(getIntent().getExtras().getString("DATA_amount")) + getIntent().getExtras().getString("DATA_CURRENCY")));
        }

        XgPushInfo.getInfo().setRecordsRefresh(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_left:

                // Both deal lists are closed before finishing, so leaving this screen ends the
                // whole recharge flow.
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();

                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();

                finish();
                // Returning true stops the default back handling, so the back key behaves like the
                // left action button.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
