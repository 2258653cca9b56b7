/*
 * Confirmation screen before an account upgrade: the update button opens AccountUpdateActivity and
 * closes this screen, and the cancel button just closes it.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;

public class AccountUpdateNoticeActivity extends BaseAppCompatActivity implements View.OnClickListener{
    Button btn_update;
    Button btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this class name in ActivityManager's name list.
        ActivityManager.getInstance().addActivityToList(this.getComponentName().getClassName());

        setContentView(R.layout.dialog_account_update);
        btn_cancel = findViewById(R.id.btn_dialog_notice_cancel);
        btn_cancel.setOnClickListener(this);
        btn_update = findViewById(R.id.btn_dialog_notice_sure);
        btn_update.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap disables its button, and nothing re-enables it, since both handled branches
        // finish the activity.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.btn_dialog_notice_cancel://返回
                finish();
                break;
            case R.id.btn_dialog_notice_sure:
                // The next screen is started before finish is called.
                startActivity(new Intent().setClass(this, AccountUpdateActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
