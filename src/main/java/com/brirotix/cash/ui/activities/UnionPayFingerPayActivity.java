/*
 * Lets the user turn fingerprint payment on or off, keeping the state as an int preference under
 * UNION_PAY_FINGER, where 1 means on and anything else means off. Turning it on goes through a
 * password dialog. Its code reaches onDialog as 1045 and is checked on the server with request tag
 * 1101. A 00 reply opens a FingerDialog, and the later 1057 or 1058 results store 1 or 0. Turning
 * it off asks for confirmation in a NoticeDialog and clears the preference locally on 1048 with
 * flag 1. Server replies 98 and 99 raise a session notice whose 1046 callback leaves for the login
 * or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.UnionPayPasswordDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class UnionPayFingerPayActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
    /**
     * Only one of the two buttons is visible at a time, and setView picks which.
     */
    Button btn_open, btn_close;
    TextView tv_notice, tv_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_finger_pay);
        setTitle(R.string.union_pay_finger_pay);
        showActionLeft();
        tv_status = (TextView) findViewById(R.id.tv_union_finger_pay_status);
        tv_notice = (TextView) findViewById(R.id.tv_union_finger_pay_notice);
        btn_open = (Button) findViewById(R.id.btn_activity_union_finger_open);
        btn_close = (Button) findViewById(R.id.btn_activity_union_finger_close);
        btn_close.setOnClickListener(this);
        btn_open.setOnClickListener(this);
        // The stored int is turned into a string so setView can compare it with "1". With nothing
        // stored, the default 0 gives "0" and the screen shows the open state.
        setView(PreferencesUtils.getInt(this, "UNION_PAY_FINGER", 0) + "");
    }

    /**
     * Shows the close button and the enabled texts only when the value is exactly "1". Any other
     * value, including "0" or an empty string, shows the open button and the texts for the
     * disabled state.
     */
    private void setView(String isFingerPay) {
        if ("1".equals(isFingerPay)) {
            btn_close.setVisibility(View.VISIBLE);
            btn_open.setVisibility(View.GONE);
            tv_status.setText(R.string.union_pay_finger_pay_opened);
            tv_notice.setText(R.string.union_pay_finger_pay_opened_notice);
        } else {
            btn_close.setVisibility(View.GONE);
            btn_open.setVisibility(View.VISIBLE);
            tv_status.setText(R.string.union_pay_open_finger);
            tv_notice.setText(R.string.union_pay_open_finger_notice);
        }
    }

    /**
     * Sends the code from the password dialog to the server with tag 1101. The reply lands in
     * onPostGet case 1101, which closes the loading dialog shown here.
     */
    private void payPassword(String token) {
        LoadingDialog.showDialog(this);
        HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), token, this, 1101);
    }

    @Override
    public void onClick(View v) {
        // The tapped button stays disabled until a dialog result re-enables it: btn_open in
        // onDialog 1045, and btn_close in 1046 or 1048. This keeps a double tap from opening a
        // second dialog.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_union_finger_close:
                // Flag 1 comes back as DIALOG_FLAG in the 1048 callback, and only that value
                // switches fingerprint pay off.
                NoticeDialog noticeDialog = new NoticeDialog(UnionPayFingerPayActivity.this, 1, this);
                noticeDialog.showDialog(R.string.union_pay_finger_pay_close_notice,
                        getString(R.string.union_pay_finger_pay_close), getString(R.string.union_pay_finger_pay_close_later));
                break;
            case R.id.btn_activity_union_finger_open:
                UnionPayPasswordDialog dialog = new UnionPayPasswordDialog(UnionPayFingerPayActivity.this, 1, this);
                dialog.showDialog("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // This is the password dialog's result. A missing bundle or an empty DATA_CODE just
            // re-enables the button and sends no request.
            case 1045:
                btn_open.setClickable(true);
                btn_open.setEnabled(true);
                String code = "";
                if (null != msg.getData() && msg.getData().size() > 0) {
                    code = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(code)) {
                        payPassword(code);
                    }
                }
                break;
            case 1046:
                btn_close.setEnabled(true);
                btn_close.setClickable(true);
                // Flags 1026 and 1111 are the ones given to the session notices in onPostGet for
                // replies 99 and 98. Any other flag only re-enables the button.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent();
                    intent.setClass(this, BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1048:
                btn_close.setEnabled(true);
                btn_close.setClickable(true);
                // A missing flag reads as 0, so only the confirm result of the flag-1 notice
                // clears the setting. The preference changes locally, with no server call.
                int flag = msg.getData().getInt("DIALOG_FLAG", 0);
                if (1 == flag) {
                    PreferencesUtils.putInt(UnionPayFingerPayActivity.this, "UNION_PAY_FINGER", 0);
                    setView("0");
                }
                break;
            // Stores 1 and switches the view to the opened state.
            case 1057:
                PreferencesUtils.putInt(UnionPayFingerPayActivity.this, "UNION_PAY_FINGER", 1);
                setView("1");
                break;
            case 1058:
                // Stores 0 without calling setView, so the screen keeps showing the open button.
                // An error text in msg.obj is shown in a plain NoticeDialog only when it is a
                // non-empty string.
                PreferencesUtils.putInt(UnionPayFingerPayActivity.this, "UNION_PAY_FINGER", 0);
                if (msg.obj != null && !StringUtil.isEmpty((String) msg.obj)) {
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog((String) msg.obj);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                Map json = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                // Only a respCode other than 00 is acted on; a 00 reply just closes the loading
                // dialog.
                if (!"00".equals(json.get("respCode"))) {
                    if ("98".equals(json.get("respCode"))) {
                        // The isLoginOtherShow flag on MyApplication is set before the dialog
                        // appears. While it stays true, further 98 or 99 replies raise no second
                        // session notice.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                            noticeDialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(json.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                            noticeDialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        NoticeDialog httpErrorDialog = new NoticeDialog(this);
                        // Falls back to the generic connection error text when the reply has no
                        // msg or an empty one.
                        String s = getResources().getString(R.string.http_connect_str_connect_error);
                        if (!StringUtil.isEmpty((String) json.get("msg"))) {
                            s = (String) json.get("msg");
                        }
                        httpErrorDialog.showDialog(s);
                    }
                }
                break;
            case 1101:
                LoadingDialog.closeDialog();
                Map json1 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                // 00 means the password was accepted, and the fingerprint dialog is opened with
                // flag 0 to carry on enabling.
                if ("00".equals(json1.get("respCode"))) {
                    FingerDialog fingerDialog = new FingerDialog(UnionPayFingerPayActivity.this, 0, this);
                    fingerDialog.showDialog();
                } else if ("55".equals(json1.get("respCode"))) {
                    NoticeDialog noticeDialog = new NoticeDialog(UnionPayFingerPayActivity.this);
                    noticeDialog.showDialog(StringUtil.isEmpty((String) json1.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) json1.get("msg"));
                } else if ("98".equals(json1.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(json1.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // Unlike the 1024 branch, this error notice carries flag 1036 and reports back
                    // to this activity's onDialog.
                    NoticeDialog httpErrorDialog = new NoticeDialog(this, 1036, this);
                    String s = getResources().getString(R.string.http_connect_str_connect_error);
                    if (!StringUtil.isEmpty((String) json1.get("msg"))) {
                        s = (String) json1.get("msg");
                    }
                    httpErrorDialog.showDialog(s);
                }
                break;
            default:
                break;
        }
    }
}
