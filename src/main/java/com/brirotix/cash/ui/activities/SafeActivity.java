/*
 * Shows the account security settings: a masked email and phone number, rows that open the login-
 * and trade-password screens, and a checkbox for fingerprint login. onClick disables the tapped
 * row so a second tap cannot launch a second screen, and onResume re-enables the rows when the
 * user comes back. The phone row first asks the server whether a message code is needed (request
 * code 1026), and onPostGet picks one of two verification screens from the reply. The fingerprint
 * checkbox opens FingerDialog, and its results, delivered to onDialog, set the stored LOGIN_TYPE
 * to 1 or 0.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class SafeActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    RelativeLayout layout_mobile;
    RelativeLayout layout_email;
    TextView tv_mobile;
    TextView tv_email;

    TextView tv_change_trade_password;
    CheckBox cb_touch_id_login;

    RelativeLayout layout_change_login;
    RelativeLayout layout_change_trade;
    RelativeLayout layout_touch_id_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_safe);
        setTitle(R.string.safe_title);
        showActionLeft();
        layout_mobile = findViewById(R.id.layout_activity_safe_mobile);
        layout_mobile.setOnClickListener(this);
        layout_email = findViewById(R.id.layout_activity_safe_email);
        layout_email.setOnClickListener(this);
        tv_mobile = findViewById(R.id.tv_activity_safe_mobile);
        tv_email = findViewById(R.id.tv_activity_safe_email);
        String email = UserInfo.getInfo().getEmail();
        if ((!StringUtil.isEmpty(UserInfo.getInfo().getEmail()) && UserInfo.getInfo().getEmail().indexOf("@") > 4)) {
            email = UserInfo.getInfo().getEmail().substring(0, 2) + "***" + UserInfo.getInfo().getEmail().substring(
                    UserInfo.getInfo().getEmail().indexOf("@") - 2);
        }
        tv_email.setText(email);
        String mobile = UserInfo.getInfo().getMobile();
        // Numbers longer than four characters keep the first four and the last two, so
        // "13812345678" becomes "1381***78".
        if ((!StringUtil.isEmpty(UserInfo.getInfo().getMobile())
                && UserInfo.getInfo().getMobile().length() > 4)) {
            mobile = UserInfo.getInfo().getMobile().substring(0, 4) + "***" + UserInfo.getInfo().getMobile().substring(
                    UserInfo.getInfo().getMobile().length() - 2);
        }
        // The country code is always prefixed with "+", whether or not the number was masked.
        tv_mobile.setText("+" + UserInfo.getInfo().getCountryCode() + mobile);
        layout_change_login = findViewById(R.id.layout_activity_settings_change_login_password);
        layout_change_login.setOnClickListener(this);
        layout_change_trade = findViewById(R.id.layout_activity_settings_change_trade_password);
        layout_change_trade.setOnClickListener(this);
        layout_touch_id_login = findViewById(R.id.layout_activity_settings_touch_id_login);

        // The fingerprint row appears only when Util.checkFingerprint passes for this device.
        if (Util.checkFingerprint(this)) {
            layout_touch_id_login.setVisibility(View.VISIBLE);
        } else {
            layout_touch_id_login.setVisibility(View.GONE);
        }
        tv_change_trade_password = findViewById(R.id.tv_activity_settings_change_trade_password);
        if (UserInfo.getInfo().isHasPayPass()) {
            tv_change_trade_password.setText(R.string.safe_trade_password_change);
        } else {
            tv_change_trade_password.setText(R.string.safe_trade_password_set);
        }
        cb_touch_id_login = findViewById(R.id.cb_activity_settings_touch_id_login);
        // LOGIN_TYPE 1 means fingerprint login is on, and a missing key reads as 0. The box is set
        // before the listener is attached, so this initial setChecked does not open the dialog.
        if (1 == PreferencesUtils.getInt(this, "LOGIN_TYPE", 0)) {
            cb_touch_id_login.setChecked(true);
        } else {
            cb_touch_id_login.setChecked(false);
        }
        cb_touch_id_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box writes nothing yet. The preference becomes 1 only when
                // FingerDialog reports 1057. Unchecking clears it at once.
                if (isChecked) {
                    new FingerDialog(SafeActivity.this, 0, SafeActivity.this).showDialog();
                } else {
                    PreferencesUtils.putInt(SafeActivity.this, "LOGIN_TYPE", 0);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every tapped view is disabled here, including ones passed on to super.onClick. onResume
        // re-enables only the four rows, and onPostGet also re-enables the phone row.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.layout_activity_safe_mobile:
                getNeedMsg();
                break;
            case R.id.layout_activity_safe_email:
                startActivity(new Intent().setClass(this, TradePasswordActivity.class).putExtra("DATA_TYPE", 22));
                break;
            case R.id.layout_activity_settings_change_login_password:
                startActivity(new Intent().setClass(this, ChangeLoginPasswordActivity.class));
                break;
            case R.id.layout_activity_settings_change_trade_password:
                // Which screen opens depends on whether a trade password already exists.
                if (UserInfo.getInfo().isHasPayPass()) {
                    startActivity(new Intent().setClass(this, ChangeTradePasswordActivity.class));
                } else {
                    startActivity(new Intent().setClass(this, SetTradePasswordActivity.class));
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }


    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        // The request code 1026 must match the check in onPostGet, which also closes this loading
        // dialog.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "1", this, 1026);
    }

    @Override
    protected void onResume() {
        // Undoes the disabling from onClick. The label is refreshed because the screen just closed
        // may have set a trade password, which changes isHasPayPass.
        layout_email.setClickable(true);
        layout_email.setEnabled(true);
        layout_mobile.setClickable(true);
        layout_mobile.setEnabled(true);
        layout_change_trade.setClickable(true);
        layout_change_trade.setEnabled(true);
        layout_change_login.setClickable(true);
        layout_change_login.setEnabled(true);
        if (UserInfo.getInfo().isHasPayPass()) {
            tv_change_trade_password.setText(R.string.safe_trade_password_change);
        } else {
            tv_change_trade_password.setText(R.string.safe_trade_password_set);
        }
        super.onResume();
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // Logs out: clears the stored user data, sets LOGIN_FLAG to false, opens the
            // login/register screen, then closes the managed activities and this one.
            case 1046:
                LoginOutUtil.clean();
                PreferencesUtils.putBoolean(SafeActivity.this, "LOGIN_FLAG", false);
                startActivity(new Intent().setClass(SafeActivity.this, SelectLoginOrRegisterActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
                break;
            // FingerDialog accepted the fingerprint, so fingerprint login is stored as enabled.
            case 1057:
                PreferencesUtils.putInt(this, "LOGIN_TYPE", 1);
                break;
            case 1070:
                // switch touch id login off again and show the dialog's message
                PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
                cb_touch_id_login.setChecked(false);
                new NoticeDialog(SafeActivity.this).showDialog((String)message.obj);
                break;
            // Resets the preference and unchecks the box. setChecked(false) fires the listener's
            // unchecked branch, which writes 0 again.
            case 1058:
                PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
                cb_touch_id_login.setChecked(false);
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Only the mobile-check reply is handled. The loading dialog is closed and the phone row
        // re-enabled whether the call succeeded or not.
        if (message.what == 1026) {
            LoadingDialog.closeDialog();
            layout_mobile.setEnabled(true);
            layout_mobile.setClickable(true);
            Map resultMap = HttpConnectResult.getResult(message.getData());
            // A respCode of "00" means success. A needMsg of "1" leads to the code-entry screen
            // with DATA_TYPE 6, and any other value to face verification with DATA_TYPE 4.
            if ("00".equals(resultMap.get("respCode"))) {
                if ("1".equals(resultMap.get("needMsg"))) {
                    startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 6));
                } else {
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 4));
                }
            } else {
                // The server's msg is shown if present; an empty msg falls back to the generic
                // connection-error string.
                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
            }
        }
    }

}
