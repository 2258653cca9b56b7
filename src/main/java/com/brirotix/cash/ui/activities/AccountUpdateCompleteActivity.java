/*
 * Final screen of the account upgrade flow. On creation it zeroes the stored opening fee, picks
 * the completion text from the SWIFT flag, reports the upgrade to BranchUtil and AppsFlyer, and
 * starts GetUserInfoService to refresh the user data. The confirm button, the left action icon and
 * the back key all end the same way, through showNotice.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.services.GetUserInfoService;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountUpdateCompleteActivity extends BaseDealActivity{

    Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fee is cleared first, but sendUpdateToBack takes its revenue from the separate fee
        // list, not from this value.
        UserInfo.getInfo().setOpenFee("0");
        setContentView(R.layout.activity_account_update_complete);

        showActionLeft();
        btn_sure = findViewById(R.id.btn_activity_account_update_complete_sure);
        btn_sure.setOnClickListener(this);
        setTextShow();
        // Only an isCorp value of exactly "1" counts as a company; null or any other string
        // reports the personal event.
        if ("1".equals(UserInfo.getInfo().getIsCorp())) {
            BranchUtil.setEvent(this, "Company_successfully_upgraded");
        } else {
            BranchUtil.setEvent(this, "Personal_successfully_upgraded");
        }
        sendUpdateToBack();
        startService(new Intent().setClass(this, GetUserInfoService.class));
    }

    private void setTextShow() {
        TextView textview = findViewById(R.id.tv_activity_account_update_complete_high);

        if ("1".equals(UserInfo.getInfo().getAllowSwift())) {
            textview.setText(R.string.account_update_str_high_level_account);
        } else {
            textview.setText(R.string.account_update_str_high_level_account_without_swift);
        }
    }




    /**
     * Sends the user id, the current system time and a fixed EUR currency. The revenue is the fee
     * list's entry for "EUR", or "0.00" when the list itself is null.
     */
    private void sendUpdateToBack() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_customer_user_id", UserInfo.getInfo().getUserId());
        eventValue.put("af_date_a", DateUtil.getSystemTime());
        String currency = "EUR";
        eventValue.put("af_currency", currency);
        eventValue.put("af_revenue", UserInfo.getInfo().getOpenFeeList() != null ? UserInfo.getInfo().getOpenFeeList().get(currency) : "0.00");
        AppsFlyerLib.getInstance().trackEvent(this, "升级成功", eventValue);
    }

    @Override
    public void onClick(View v) {
        // The view is disabled at once so a second tap cannot run showNotice twice; it is never
        // re-enabled, because both handled ids finish the activity.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.img_action_left://返回
                showNotice();
                break;
            case R.id.btn_activity_account_update_complete_sure:
                showNotice();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    private void showNotice(){
        // Asks ActivityManager to close its deal list before finishing this screen.
        ActivityManager.getInstance().closeDealList();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the platform's default back handling does not run
        // alongside showNotice.
        if(keyCode == event.KEYCODE_BACK){
            showNotice();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
