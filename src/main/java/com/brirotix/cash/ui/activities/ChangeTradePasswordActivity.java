/*
 * Checks the user's current six-digit trade password before letting them set a new one, and offers
 * a "forget" path into identity verification. Each of the six one-character boxes copies its text
 * into passwordArr through a text watcher. A focus listener moves focus to the last filled box, so
 * typing and deleting travel across the boxes. Filling the sixth box joins the six slots and sends
 * them to checkOldPassword. onPostGet routes replies by request code (1024 password check, 1025
 * face id, 1030 forget flow), and onDialog handles session-expiry dialogs by sending the user to
 * login or to the start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Description:重置交易密码
 */

public class ChangeTradePasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener{
    /**
     * Six one-character input boxes, left to right; each index matches the same index in
     * passwordArr.
     */
    EditText[] et_code = new EditText[6];
    TextView tv_forget;
    TextView tv_notice;
    String password = "";
    /**
     * Holds the character last accepted in each box; the entries are joined in index order to form
     * the password sent to the server.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box where the focus listener let focus rest; the keyboard is shown for that
     * box.
     */
    int focusableFlag = 0;

    /**
     * Cleared once the sixth digit is submitted so focus changes stop reopening the keyboard;
     * onDialog sets it again on message 1047.
     */
    boolean showKeyFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trade_password);
        setTitle(R.string.settings_str_change_trade_password);
        showActionLeft();

        et_code[0] = (EditText) findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_change_trade_password_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_change_trade_password_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_change_trade_password_5);

        // Each box gets both its focus listener and its text watcher in this one call.
        for(int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        tv_notice = (TextView) findViewById(R.id.tv_activity_change_trade_password_notice);
        tv_forget = (TextView) findViewById(R.id.tv_activity_change_trade_password_forget);
        tv_forget.setOnClickListener(this);
        tv_forget.setVisibility(View.VISIBLE);
        tv_notice.setText(R.string.trade_password_str_old);

        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    /**
     * Landing on an empty box after the first sends focus one box back, and landing on a box whose
     * right neighbour is filled sends it one box forward. Each redirect fires this listener again
     * on the neighbour, so focus walks until a box keeps it and is stored in focusableFlag.
     * Example: with boxes 0 and 1 filled, tapping box 4 walks 4→3→2→1, and box 1 stays because box
     * 2 is empty.
     */
    private void addTextFocus(final int i) {
        et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if(i > 0 && i < 5) {
                        if(StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else if(!StringUtil.isEmpty(passwordArr[i + 1])) {
                            et_code[i + 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    } else if(i == 0) {
                        if(!StringUtil.isEmpty(passwordArr[i + 1])) {
                            et_code[i + 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    } else if(i == 5) {
                        if(StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    }
                    // By this point any nested redirects have returned, so focusableFlag names the
                    // box where focus came to rest.
                    if(showKeyFlag) {
                        Util.keyboardShow(ChangeTradePasswordActivity.this, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Because focus rests on the last filled box, a new digit arrives there as a second character
     * and is split into the next box; emptying a box moves focus back.
     */
    private void addTextChange(final int i){
        addTextFocus(i);
        // Selection and long-press are turned off so a box shows neither a selection nor a
        // long-press menu.
        et_code[i].setLongClickable(false);
        et_code[i].setTextIsSelectable(false);
        et_code[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an emptied box, its slot is cleared and focus goes to the previous box with
                // the caret after its character, so the next delete removes that character.
                if(StringUtil.isEmpty(s.toString().trim())) {
                    passwordArr[i] = "";
                    if(i > 0) {
                        et_code[i - 1].requestFocus();
                        et_code[i - 1].setSelection(passwordArr[i - 1].length());
                    }
                } else {
                    // The last box has no neighbour, so the extra character is dropped; setText
                    // re-enters this watcher with one character, which then takes the submit
                    // branch.
                    if(s.toString().trim().length() == 2 && i == 5) {
                        et_code[i].setText(s.toString().trim().substring(0, 1));
                        et_code[i].setSelection(1);
                    } else if(s.toString().trim().length() == 2) {
                        passwordArr[i] = s.toString().trim().substring(0, 1);
                        passwordArr[i + 1] = s.toString().trim().substring(1);
                        et_code[i].setText( passwordArr[i]);
                        et_code[i + 1].setText(passwordArr[i + 1]);
                        et_code[i + 1].setSelection(passwordArr[i + 1].length());
                        et_code[i + 1].requestFocus();
                    } else {
                        // A single character is stored as is; only the sixth box triggers
                        // submission.
                        passwordArr[i] = s.toString().trim();
                        if(i == 5) {
                            LogUtil.log("Password:input");
                            // Keyboard showing is turned off before the loading dialog appears, so
                            // focus events during the request do not reopen it.
                            showKeyFlag = false;
                            Util.keyboardHide(ChangeTradePasswordActivity.this, et_code[i]);
                            LoadingDialog.showDialog(ChangeTradePasswordActivity.this);
                            password = "";
                            for(String ss : passwordArr) {
                                password += ss;
                            }
                            // The reply arrives in onPostGet under 1024.
                            HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), password, ChangeTradePasswordActivity.this, 1024);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clicked view is disabled to block repeat taps. The forget link is enabled again in
        // onResume and when the 1030 reply arrives.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_activity_change_trade_password_forget:
                getNeedMsg();
                break;
            default:
                super.onClick(view);
        }
    }

    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        // Asks the server whether the forget flow needs a message-code step; the reply is handled
        // under 1030.
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobile(), "3", this, 1030);
    }

    /**
     * Requests a face id; the reply is handled under 1025, which stores the id and opens face
     * verification.
     */
    private void getFaceId(String needMsg, String type) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(needMsg, type, this, 1025);
    }

    @Override
    protected void onResume() {
        tv_forget.setClickable(true);
        tv_forget.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    if(200 == msg.getData().getInt("http_flag")) {
                        Map<String, String> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if("00".equals(result.get("respCode"))) {
                            //密码一致，进入设置交易密码页面
                            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class));
                            // The screen closes on success, so back navigation skips the
                            // old-password step.
                            finish();
                        } else if("98".equals(result.get("respCode"))) {
                            // Codes "98" and "99" both end the session. The shared MyApplication
                            // flag lets only one such dialog open, and the flag passed (1111 or
                            // 1026) decides what onDialog does next.
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if("99".equals(result.get("respCode"))) {
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                        }

                    } else if(405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if(404 == msg.getData().getInt("http_flag")) {
                        // Messages naming a connect failure or a timeout get the generic
                        // network-error text; any other message is shown as received.
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, String> result25 = HttpConnectResult.getResult(msg.getData());
                if("00".equals(result25.get("respCode"))) {
                    // The face id is stored in OpenAccountInfo for the verification screen opened
                    // next.
                    OpenAccountInfo.getInfo().setFaceId(result25.get("faceId"));

                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
                            .putExtra("DATA_TYPE", 3));
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(result25.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result25.get("msg"));
                }
                break;
            case 1030:
                LoadingDialog.closeDialog();
                // Re-enables the forget link that onClick disabled, whatever the outcome.
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                if("00".equals(result.get("respCode"))) {
                    // A needMsg of "1" opens code verification (type 7) and closes this screen.
                    // Otherwise face verification (type 3) opens on top, and this screen stays in
                    // the back stack.
                    if("1".equals(result.get("needMsg"))) {
                        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class)
                                .putExtra("DATA_TYPE", 7));
                        finish();
                    } else {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 3));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        try{
            // Any exception while hiding the keyboard is swallowed, so teardown still reaches
            // super.onDestroy.
            Util.keyboardHide(this, tv_notice);
        }catch (Exception e){

        }
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1047:
                showKeyFlag = true;
                break;
            case 1046:
                // These flags match the ones given to NoticeDialog for the "99" (1026) and "98"
                // (1111) replies. 1026 opens login, and 1111 also runs LoginOutUtil.clean and
                // opens the start screen; both close the managed activities.
                if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
