/*
 * Screen offered after account opening to turn on fingerprint login or skip it. Every exit writes
 * LOGIN_TYPE to preferences and opens MainActivity: 0 when skipping, or by the back icon or back
 * key, and 1 after fingerprint succeeds. The fingerprint path runs through FingerDialog, whose
 * outcome comes back to onDialog: 1057 enables fingerprint, 1058 re-enables the button, and 1070
 * shows the given text. The checkbox feeds noticeFlag, which is saved as FINGER_LOGIN_NOTICE only
 * when the skip button is used.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.PreferencesUtils;

public class OpenAccountQuickLoginActivity extends BaseActivity implements OnDialogListener {

    Button btn_jump;
    Button btn_finger;
    CheckBox cb_notice;
    /**
     * Inverse of the checkbox: ticking it stores false for FINGER_LOGIN_NOTICE; left unticked,
     * true is stored.
     */
    boolean noticeFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_quick_login);
        setTitle(R.string.open_account_quick_login_str_title);
        showActionLeft();
        btn_jump = this.findViewById(R.id.btn_activity_open_account_quick_login_jump);
        btn_jump.setOnClickListener(this);

        btn_finger = this.findViewById(R.id.btn_activity_open_account_quick_login_finger);
        btn_finger.setOnClickListener(this);
        cb_notice = this.findViewById(R.id.cb_quick_login_no_notice);
        cb_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noticeFlag = !isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapped views are disabled against double taps; onResume and onDialog turn the buttons
        // back on.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_quick_login_jump:
                // Only this skip button saves the notice preference; the back icon and back key
                // leave it unchanged.
                PreferencesUtils.putBoolean(this, "FINGER_LOGIN_NOTICE", noticeFlag);
                //未启用快速登录方式-默认登录方式0
                PreferencesUtils.putInt(OpenAccountQuickLoginActivity.this, "LOGIN_TYPE", 0);
                startActivity(new Intent().setClass(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_activity_open_account_quick_login_finger:
                // Fingerprint setup happens in the dialog; its result arrives through onDialog on
                // this activity.
                FingerDialog dialog = new FingerDialog(this, 0, this);
                dialog.showDialog();
                break;
            case R.id.img_action_left:
                //未启用快速登录方式-默认登录方式0
                PreferencesUtils.putInt(OpenAccountQuickLoginActivity.this, "LOGIN_TYPE", 0);
                startActivity(new Intent().setClass(this, MainActivity.class));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like skipping, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //未启用快速登录方式-默认登录方式0
            PreferencesUtils.putInt(OpenAccountQuickLoginActivity.this, "LOGIN_TYPE", 0);
            startActivity(new Intent().setClass(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Re-enables both buttons that onClick disabled before the screen left the foreground.
        btn_finger.setClickable(true);
        btn_finger.setEnabled(true);
        btn_jump.setEnabled(true);
        btn_jump.setClickable(true);
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        // The fingerprint button is re-enabled for every dialog message, whatever its type.
        btn_finger.setEnabled(true);
        btn_finger.setClickable(true);
        switch (msg.what) {
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flag 1029 opens MainActivity without writing LOGIN_TYPE.
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, MainActivity.class));
                    finish();
                }
                break;
            case 1070:
                NoticeDialog dialog = new NoticeDialog(this);
                dialog.showDialog((String) msg.obj);
                break;
            case 1057:
                //启用快速登录方式 1：指纹
                PreferencesUtils.putInt(OpenAccountQuickLoginActivity.this, "LOGIN_TYPE", 1);

                OpenAccountQuickLoginActivity.this.startActivity(new Intent().setClass(OpenAccountQuickLoginActivity.this, MainActivity.class));
                OpenAccountQuickLoginActivity.this.finish();
                break;
            case 1058:
                btn_finger.setEnabled(true);
                btn_finger.setClickable(true);
                break;
        }
    }
}
