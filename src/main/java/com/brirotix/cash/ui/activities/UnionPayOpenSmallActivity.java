/*
 * Shows and changes whether small-amount payment is enabled, taking the state from the server each
 * time rather than from a stored preference. onCreate asks for the current state with an empty
 * type. Every reply to tag 1024 then sets isChecked and the switch image from isSmallAmount.
 * Turning on first opens a password dialog: its code reaches onDialog 1045, is verified with tag
 * 1101, and only a 00 reply sends type 1. Turning off sends type 2 at once with no password.
 * Replies 98 and 99 raise a session notice whose 1046 callback leaves for the login or start
 * screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.brirotix.cash.ui.dialogs.UnionPayPasswordDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class UnionPayOpenSmallActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
    RelativeLayout layout_small;
    ImageView cb_open;
    /**
     * Mirrors the server state from the last 1024 reply. While the password is being asked, the
     * switch image may already show on ahead of this value.
     */
    boolean isChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_small_amount);
        setTitle(R.string.union_pay_open_small_amount_title);
        showActionLeft();
        layout_small = (RelativeLayout) findViewById(R.id.layout_activity_union_settings_finger_pay);
        layout_small.setOnClickListener(this);
        cb_open = (ImageView) findViewById(R.id.cb_activity_union_settings_finger_pay);
        // An empty type only reads the current setting, and the reply sets the switch from it.
        openOrCloseSmall("");
    }

    /**
     * Type is "" to query, "1" to enable and "2" to disable. Every call uses tag 1024 and shows a
     * loading dialog that onPostGet 1024 closes.
     */
    private void openOrCloseSmall(String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.openSmallAmount(UserInfo.getInfo().getMobileWithCountryCode(), type, this, 1024);
    }

    /**
     * Verifies the password dialog's code with tag 1101. On 00 the loading dialog stays up, and
     * the enable request that follows closes it.
     */
    private void payPassword(String token) {
        LoadingDialog.showDialog(this);
        HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), token, this, 1101);
    }

    @Override
    public void onClick(View v) {
        // The row stays disabled until onResume, onDialog 1045 or the 1024 reply re-enables it, so
        // a double tap cannot send two requests.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.layout_activity_union_settings_finger_pay:
                // The image flips at once as feedback. isChecked changes only when a 1024 reply
                // arrives, and a cancelled or failed password attempt flips the image back to off.
                if (!isChecked) {
                    cb_open.setImageResource(R.drawable.btn_switch_on);
                    UnionPayPasswordDialog dialog = new UnionPayPasswordDialog(UnionPayOpenSmallActivity.this, 1, this);
                    dialog.showDialog("");
                } else {
                    cb_open.setImageResource(R.drawable.btn_switch_off);
                    openOrCloseSmall("2");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Re-enabling here, before super.onResume, covers a return to this screen after onClick
        // disabled the row.
        layout_small.setClickable(true);
        layout_small.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Flags 1026 and 1111 come from the session notices raised in onPostGet for replies 99
            // and 98. Only 1111 also runs LoginOutUtil.clean and goes to BeginActivity.
            case 1046:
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
            case 1045:
                layout_small.setEnabled(true);
                layout_small.setClickable(true);
                // A missing bundle or an empty code means no password was given, so the switch
                // resets to off without any request.
                String code = "";
                if (null != msg.getData() && msg.getData().size() > 0) {
                    code = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(code)) {
                        payPassword(code);
                    } else {
                        isChecked = false;
                        cb_open.setImageResource(R.drawable.btn_switch_off);
                    }
                } else {
                    isChecked = false;
                    cb_open.setImageResource(R.drawable.btn_switch_off);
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
                layout_small.setEnabled(true);
                layout_small.setClickable(true);
                Map json = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                // On 00, isSmallAmount "1" means enabled, and any other value, including a missing
                // key, shows off. After sending type 2, for example, the reply's isSmallAmount
                // decides the final image, not the tap.
                if ("00".equals(json.get("respCode"))) {
                    if ("1".equals((String) json.get("isSmallAmount"))) {
                        isChecked = true;
                        cb_open.setImageResource(R.drawable.btn_switch_on);
                    } else {
                        isChecked = false;
                        cb_open.setImageResource(R.drawable.btn_switch_off);
                    }
                } else if ("98".equals(json.get("respCode"))) {
                    // The shared isLoginOtherShow flag lets only one session notice appear while
                    // it is set.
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
                    String s = getResources().getString(R.string.http_connect_str_connect_error);
                    if (!StringUtil.isEmpty((String) json.get("msg"))) {
                        s = (String) json.get("msg");
                    }
                    httpErrorDialog.showDialog(s);
                }
                break;
            case 1101:
                Map json1 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                // Any reply other than 00 resets the switch image, because enabling does not go
                // ahead.
                if (!"00".equals(json1.get("respCode"))) {
                    cb_open.setImageResource(R.drawable.btn_switch_off);
                }
                if ("00".equals(json1.get("respCode"))) {
                    // The password was accepted, so the enable request is sent. Its 1024 reply
                    // closes the loading dialog and sets the final state.
                    openOrCloseSmall("1");
                } else if ("55".equals(json1.get("respCode"))) {
                    // Each non-00 branch closes the loading dialog itself, because no further
                    // request follows.
                    LoadingDialog.closeDialog();
                    NoticeDialog noticeDialog = new NoticeDialog(UnionPayOpenSmallActivity.this);
                    noticeDialog.showDialog(StringUtil.isEmpty((String) json1.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) json1.get("msg"));
                } else if ("98".equals(json1.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(json1.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    LoadingDialog.closeDialog();
                    NoticeDialog httpErrorDialog = new NoticeDialog(this);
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
