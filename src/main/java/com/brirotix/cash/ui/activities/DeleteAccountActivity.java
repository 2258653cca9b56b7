/*
 * Collects a written reason for closing the account, confirms the request, submits it and routes
 * the user according to the server's answer. A TextWatcher keeps reasonFlag in step with the
 * reason field, and the apply button checks that flag before opening a confirmation dialog created
 * with code 1039. Confirming that dialog arrives in onDialog as message 1046 with DIALOG_FLAG
 * 1039, which calls deleteAccount; its reply returns through onPostGet under request code 1024.
 * The success and session dialogs opened there carry their own codes, which onDialog matches again
 * to decide between the login and the start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 申请注销
 */
public class DeleteAccountActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    Button btn_next;

    EditText et_reason;

    /**
     * Set only by the text watcher: true when the trimmed reason has at least 20 characters.
     * isCanNext reads it before the confirmation dialog may open.
     */
    boolean reasonFlag = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delete_account);
        setTitle(R.string.delete_account_title);
        showActionLeft();
        et_reason = (EditText) findViewById(R.id.et_delete_account_reason);
        btn_next = (Button) findViewById(R.id.btn_delete_account_apply);
        // The activity handles the apply button's clicks itself, in onClick below.
        btn_next.setOnClickListener(this);
        addTextWatcher();
    }

    private void addTextWatcher() {

        TextWatcher tw = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // 注销原因至少 20 个字符
                if (!StringUtil.isEmpty(e.toString().trim()) && e.toString().trim().length() >= 20) {
                    reasonFlag = true;
                } else {
                    reasonFlag = false;
                }
            }
        };
        et_reason.addTextChangedListener(tw);
    }

    @Override
    public void onClick(View view) {
        // The tapped view is locked at once to stop double taps. On the apply path it stays locked
        // until one of three things happens: the reason check fails just below, the confirmation
        // is dismissed (1047), or the submit reply reaches onPostGet.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.btn_delete_account_apply:
                if (isCanNext()) {
                    // Code 1039 marks this confirmation so that onDialog can recognise it and
                    // start the submit.
                    new NoticeFullDialog(this, 1039, this).showDialog(
                            R.string.delete_account_apply_notice,
                            getResources().getString(R.string.dialog_str_cancel));
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void deleteAccount() {
        // The loading dialog stays up until onPostGet closes it for request code 1024. The reason
        // is sent trimmed, matching what the watcher measured.
        LoadingDialog.showDialog(this);
        HttpConnect.submitDeleteAccount(UserInfo.getInfo().getMobileWithCountryCode(),
                et_reason.getText().toString().trim(), this, 1024);
    }

    /**
     * 判断是否可以提交
     */
    private boolean isCanNext() {
        // When the reason is too short, a notice explains the rule and the caller unlocks the
        // button itself.
        if (!reasonFlag) {
            new NoticeDialog(this).showDialog(R.string.delete_account_reason_notice);
            return false;
        }
        return true;
    }

    @Override
    public void onPostGet(Message message) {
        // Only request code 1024, used by deleteAccount, is handled. The button is unlocked before
        // the result is examined, so every outcome leaves it usable.
        if (message.what == 1024) {
            LoadingDialog.closeDialog();
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
            Map<String, Object> maps = HttpConnectResult.getResult(message.getData());
            // respCode "00" shows a success dialog with code 1031, whose confirmation leads to
            // login. "98" and "99" open session notices with codes 1111 and 1026. Any other code
            // shows the server's msg text.
            if ("00".equals(maps.get("respCode"))) {
                new NoticeDialog(this, 1031, this)
                        .showSuccessDialog(R.string.delete_account_success_notice);
            } else if ("98".equals(maps.get("respCode"))) {
                // The application-wide flag is set before the notice opens, so while it stays true
                // no screen that checks it shows a second session notice.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1111, this)
                            .showDialog(R.string.http_connect_str_login_again);
                }
            } else if ("99".equals(maps.get("respCode"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1026, this)
                            .showDialog(R.string.http_connect_str_login_other);
                }
            } else {
                new NoticeDialog(this).showDialog((String) maps.get("msg"));
            }
        }
    }


    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // Dismissing a dialog (1047) unlocks both the apply button and the back image. A
            // confirmation (1046) unlocks only the back image and then acts on which dialog was
            // confirmed.
            case 1047:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1039 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    deleteAccount();
                } else if (1031 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    // Success (1031) and the login-elsewhere notice (1026) both start the login
                    // screen, call ActivityManager.closeList and finish this screen.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1026 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if ( message.getData().getInt(
                        "DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    // A 1111 confirmation instead goes to BeginActivity and calls
                    // LoginOutUtil.clean before closeList.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
