/*
 * Settings hub for UnionPay payments, with rows that lead to the small-amount and fingerprint
 * screens. The fingerprint row appears only when Util.checkFingerprint reports support. onClick
 * disables each tapped row and onResume re-enables it, so a double tap opens only one screen.
 * onDialog stores a login type on 1057, and on 1046 it logs out and routes to
 * SelectLoginOrRegisterActivity.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.Util;

public class UnionPaySettingsActivity extends BaseActivity implements OnDialogListener {
    RelativeLayout layout_small, layout_touch_id_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_settings);
        setTitle(R.string.union_pay_setting);
        showActionLeft();
        layout_small = (RelativeLayout) findViewById(R.id.layout_activity_union_settings_small_amount);
        layout_small.setOnClickListener(this);
        layout_touch_id_pay = (RelativeLayout) findViewById(R.id.layout_activity_union_settings_finger_pay);
        layout_touch_id_pay.setOnClickListener(this);
        // This is checked only in onCreate, so a change in fingerprint support is not picked up
        // until the screen is created again.
        if (Util.checkFingerprint(this)) {
            layout_touch_id_pay.setVisibility(View.VISIBLE);
        } else {
            layout_touch_id_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.layout_activity_union_settings_finger_pay:
                Intent fingerPayIntent = new Intent();
                fingerPayIntent.setClass(this, UnionPayFingerPayActivity.class);
                startActivity(fingerPayIntent);
                break;
            case R.id.layout_activity_union_settings_small_amount:
                Intent smallIntent = new Intent();
                smallIntent.setClass(this, UnionPayOpenSmallActivity.class);
                startActivity(smallIntent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Both rows are re-enabled on every resume, covering the return from whichever screen was
        // opened.
        layout_small.setClickable(true);
        layout_small.setEnabled(true);
        layout_touch_id_pay.setClickable(true);
        layout_touch_id_pay.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1057:
                PreferencesUtils.putInt(UnionPaySettingsActivity.this, "LOGIN_TYPE", 1);
                break;
            case 1046:
                // The logout state is cleared and LOGIN_FLAG set to false before the new screen
                // starts, so it opens already logged out.
                LoginOutUtil.clean();
                PreferencesUtils.putBoolean(UnionPaySettingsActivity.this, "LOGIN_FLAG", false);
                Intent intent = new Intent();
                intent.setClass(UnionPaySettingsActivity.this, SelectLoginOrRegisterActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().closeList();
                finish();
                break;
            default:
                break;
        }
    }
}
