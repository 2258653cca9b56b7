/*
 * Shows the settings menu: each row opens another screen, the logout button asks for confirmation,
 * and a switch turns fingerprint login on or off. onClick disables the tapped view to block double
 * taps, and onResume re-enables the rows when the user comes back. The trade-password row reads
 * UserInfo both at creation and on every resume, so once a trade password is first set it offers
 * changing it instead. Fingerprint and logout outcomes arrive in onDialog, which writes LOGIN_TYPE
 * and LOGIN_FLAG to preferences.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;

/**
 * 安全设置
 *
 */
public class SettingsActivity extends BaseActivity implements OnDialogListener {
    /**
     * layout_log is not re-enabled in onResume; its own click case re-enables it.
     * layout_touch_id_login gets no click listener.
     */
    RelativeLayout layout_log, layout_abort, layout_person, layout_language, layout_change_login, layout_change_trade,
            layout_touch_id_login, layout_touch_id_trade, layout_about, layout_contact, layout_mastercard;

    Switch cb_touch_id_login, cb_touch_id_trade;


    Button btn_login_out;

    TextView tv_change_trade_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.settings_str_title);
        showActionLeft();

        layout_log = findViewById(R.id.layout_activity_settings_log);
        layout_log.setOnClickListener(this);

        layout_abort = findViewById(R.id.layout_activity_settings_abort);
        layout_abort.setOnClickListener(this);

        layout_person = findViewById(R.id.layout_activity_settings_person);
        layout_person.setOnClickListener(this);

        btn_login_out = findViewById(R.id.btn_activity_settings_login_out);
        btn_login_out.setOnClickListener(this);

        layout_language = findViewById(R.id.layout_activity_settings_language);
        layout_language.setOnClickListener(this);

        layout_contact = findViewById(R.id.layout_activity_settings_contact_us);
        layout_contact.setOnClickListener(this);

        layout_mastercard = findViewById(R.id.layout_activity_settings_mastercard);
        layout_mastercard.setOnClickListener(this);

        // The Mastercard row is hidden when getIsCorp returns "1"; its listener stays registered,
        // but a gone view cannot be tapped.
        if("1".equals(UserInfo.getInfo().getIsCorp())) {
            layout_mastercard.setVisibility(View.GONE);
        }

        layout_change_login = findViewById(R.id.layout_activity_settings_change_login_password);
        layout_change_login.setOnClickListener(this);

        layout_change_trade = findViewById(R.id.layout_activity_settings_change_trade_password);
        layout_change_trade.setOnClickListener(this);

        layout_touch_id_login = findViewById(R.id.layout_activity_settings_touch_id_login);

        layout_about = findViewById(R.id.layout_activity_settings_about);
        layout_about.setOnClickListener(this);

        tv_change_trade_password = findViewById(R.id.tv_activity_settings_change_trade_password);
        // The label follows isHasPayPass; onResume repeats this check so the label updates after
        // returning from SetTradePasswordActivity.
        if(UserInfo.getInfo().isHasPayPass()) {
            tv_change_trade_password.setText(R.string.settings_str_change_trade_password);
        } else {
            tv_change_trade_password.setText(R.string.settings_str_set_trade_password);
        }

        cb_touch_id_login = findViewById(R.id.cb_activity_settings_touch_id_login);
        // LOGIN_TYPE 1 means fingerprint login is on. The switch state is restored before its
        // listener is attached, so restoring it does not open the fingerprint dialog.
        if(1 == PreferencesUtils.getInt(this, "LOGIN_TYPE", 0))
            cb_touch_id_login.setChecked(true);
        else
            cb_touch_id_login.setChecked(false);
        cb_touch_id_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on only opens the fingerprint dialog; LOGIN_TYPE becomes 1
                // later, when message 1057 reaches onDialog. Turning it off writes 0 at once.
                if(isChecked) {
                    // 弹出录入手机指纹窗口
                    FingerDialog fingerDialog = new FingerDialog(SettingsActivity.this, 0,
                            SettingsActivity.this);
                    fingerDialog.showDialog();
                } else {
                    PreferencesUtils.putInt(SettingsActivity.this, "LOGIN_TYPE", 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view to block double taps; onResume re-enables it when the opened
        // screen returns.
        v.setClickable(false);
        v.setEnabled(false);

        switch(v.getId()) {
            case R.id.layout_activity_settings_log:
                startActivity(new Intent().setClass(this, LogActivity.class));
                // The log row is not covered by onResume, so it is re-enabled right away.
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.layout_activity_settings_abort:
                startActivity(new Intent().setClass(this, DeleteAccountActivity.class));
                break;
            case R.id.layout_activity_settings_person:
                startActivity(new Intent().setClass(this, PersonInfoActivity.class));
                break;
            case R.id.layout_activity_settings_language:
                startActivity(new Intent().setClass(this, LanguageActivity.class));
                break;
            case R.id.layout_activity_settings_contact_us:
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class));
                break;
            case R.id.layout_activity_settings_mastercard:
                startActivity(new Intent().setClass(this, MastercardListActivity.class));
                break;
            case R.id.layout_activity_settings_change_login_password:
                startActivity(new Intent().setClass(this, ChangeLoginPasswordActivity.class));
                break;
            case R.id.layout_activity_settings_change_trade_password:
                // Opens the change screen when a trade password exists, otherwise the set screen,
                // which records hasPayPass as true on success.
                if(UserInfo.getInfo().isHasPayPass())
                    startActivity(new Intent().setClass(this, ChangeTradePasswordActivity.class));
                else
                    startActivity(new Intent().setClass(this, SetTradePasswordActivity.class));
                break;
            case R.id.layout_activity_settings_about:
                startActivity(new Intent().setClass(this, AboutActivity.class));
                break;
            case R.id.btn_activity_settings_login_out:
                v.setClickable(false);
                v.setEnabled(false);
                // onDialog handles 1046 by logging out and 1047 by re-enabling this button.
                NoticeDialog noticeDialog = new NoticeDialog(this, 1046, this);
                noticeDialog.showDialog(R.string.settings_str_login_out_notice, R.string.dialog_str_cancel);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {

        // Re-enables every row that onClick disables, except the log row, which re-enables itself.
        layout_abort.setClickable(true);
        layout_abort.setEnabled(true);

        layout_person.setClickable(true);
        layout_person.setEnabled(true);

        layout_about.setClickable(true);
        layout_about.setEnabled(true);

        layout_mastercard.setClickable(true);
        layout_mastercard.setEnabled(true);

        layout_language.setClickable(true);
        layout_language.setEnabled(true);

        layout_change_trade.setClickable(true);
        layout_change_trade.setEnabled(true);

        layout_change_login.setClickable(true);
        layout_change_login.setEnabled(true);

        layout_contact.setClickable(true);
        layout_contact.setEnabled(true);

        btn_login_out.setClickable(true);
        btn_login_out.setEnabled(true);

        if(UserInfo.getInfo().isHasPayPass()) {
            tv_change_trade_password.setText(R.string.settings_str_change_trade_password);
        } else {
            tv_change_trade_password.setText(R.string.settings_str_set_trade_password);
        }

        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch(msg.what) {
            case 1046:
                // Logout: clears login data, stores LOGIN_FLAG as false, opens
                // SelectLoginOrRegisterActivity and closes the tracked activities before finishing
                // this one.
                LoginOutUtil.clean();

                PreferencesUtils.putBoolean(SettingsActivity.this, "LOGIN_FLAG", false);
                Intent intent = new Intent(SettingsActivity.this, SelectLoginOrRegisterActivity.class);
                intent.setClass(SettingsActivity.this, SelectLoginOrRegisterActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().closeList();
                this.finish();
                break;
            case 1047:
                btn_login_out.setClickable(true);
                btn_login_out.setEnabled(true);
                break;
            case 1057:
                // 1057 stores fingerprint login as on; 1058 and 1070 store it as off and uncheck
                // the switch, and 1070 also shows the error text from msg.obj.
                PreferencesUtils.putInt(SettingsActivity.this, "LOGIN_TYPE", 1);
                break;
            case 1058:
                PreferencesUtils.putInt(SettingsActivity.this, "LOGIN_TYPE", 0);
                // Unchecking fires the switch listener, which writes LOGIN_TYPE 0 once more.
                cb_touch_id_login.setChecked(false);
                break;
            case 1070:
                PreferencesUtils.putInt(SettingsActivity.this, "LOGIN_TYPE", 0);
                cb_touch_id_login.setChecked(false);
                String error = (String) msg.obj;
                NoticeDialog noticeDialog = new NoticeDialog(SettingsActivity.this);
                noticeDialog.showDialog(error);
                break;
        }
    }
}
