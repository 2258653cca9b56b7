/*
 * Base screen for the account-opening flow. Each instance adds itself to ActivityManager's
 * open-activity list in onCreate and removes itself in onDestroy. The action-bar left image and
 * the hardware back key both lead to backOrFinish, so subclasses can change both by overriding
 * that one method. Dialog results re-enable the left image. Depending on the DIALOG_FLAG extra,
 * they can also start the login, login-or-register or begin screen, call closeList and finish this
 * activity.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LoginOutUtil;

public class BaseOpenAccountActivity extends BaseActivity implements OnDialogListener {
    /**
     * Defaults to true and is exposed through setCanBackFlag and isCanBackFlag.
     */
    boolean isCanBackFlag = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so each created instance is added once and removed
        // once.
        ActivityManager.getInstance().addOpenActivityToList(this);
    }

    public void setCanBackFlag(boolean iscanback) {
        isCanBackFlag = iscanback;
    }

    public boolean isCanBackFlag() {
        return isCanBackFlag;
    }


    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeOpenActivityFromList(this);
    }

    @Override
    public void onClick(View v) {
        // Only the action-bar left image is handled here; any other view id falls through to
        // BaseActivity's onClick.
        switch (v.getId()) {
            case R.id.img_action_left:
                backOrFinish();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * This is the exit path for both the left image and the back key, so an override changes both
     * at once.
     */
    public void backOrFinish() {
        finish();
    }

    public void goBack() {
        switch (UserInfo.getInfo().getFengkongStatus()) {
            case 1:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the default handling does not also run;
            // other keys go to the superclass.
            backOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDialog(Message msg) {
        // Both handled codes re-enable the action-bar left image; any other what value is ignored.
        switch (msg.what) {
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // DIALOG_FLAG reads as 0 when absent, which matches none of the three branches, so
                // only the image is re-enabled. Each matching branch starts its screen before
                // calling closeList and finishing.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(BaseOpenAccountActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(BaseOpenAccountActivity.this,
                            SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Unlike the other two branches, this one also calls LoginOutUtil.clean before
                    // closing the list.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;

        }
    }

}
