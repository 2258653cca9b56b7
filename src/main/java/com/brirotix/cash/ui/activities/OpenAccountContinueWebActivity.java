/*
 * Shows that the account-information update is complete. The confirm button, the action-bar left
 * icon and the back key all call cleanOpenActivityList on ActivityManager and close the screen.
 * The other entry starts the login/register selection and calls closeList, and the right icon
 * opens support. A 1030 network reply closes the loading dialog, hands the parsed result to
 * HttpConnectResult.getLoginResult and starts GetAccountInfoService.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;

/**
 * 开户信息补充完成
 */
public class OpenAccountContinueWebActivity extends BaseActivity implements OnHttpConnectListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_continue_web);
        showActionLeft();
        setTitle(R.string.open_account_complete_str_update_complete);
        findViewById(R.id.btn_activity_open_account_review_sure).setOnClickListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back acts like the confirm button: cleanOpenActivityList is called on
            // ActivityManager before this screen closes, and returning true stops the default back
            // handling.
            ActivityManager.getInstance().cleanOpenActivityList();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The right icon is disabled by onClick but opening support leaves this screen alive, so
        // it is re-enabled on return.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view first to block repeat taps; the cases that finish the activity
        // never re-enable it.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {//点击事件
            case R.id.tv_activity_open_account_review_other:
                startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
                break;
            case R.id.btn_activity_open_account_review_sure:
            case R.id.img_action_left:
                ActivityManager.getInstance().cleanOpenActivityList();
                finish();
                break;
            case R.id.img_action_right:
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1030:
                LoadingDialog.closeDialog();
                // getResult turns the message data into a result that getLoginResult consumes, and
                // the service is started after it.
                HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
                startService(new Intent(this, GetAccountInfoService.class));
                break;
            default:
                break;
        }
    }
}
