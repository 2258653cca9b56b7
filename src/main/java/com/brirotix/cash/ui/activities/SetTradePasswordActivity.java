/*
 * Collects a six-digit trade password through six single-character cells, asks for it twice, and
 * sends it to the server once both entries match. Each cell's text watcher moves a second typed
 * character into the next cell and records the digits in passwordArr. The focus listeners pull
 * focus back to the last filled cell, so typing always continues from the end. When the last cell
 * fills, type decides whether the digits are cached as the first entry or compared with that
 * cache; a match reveals the confirm button. Its click sends the request tagged 1024, whose reply
 * onPostGet handles, while onDialog acts on the dialogs opened there.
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
import android.widget.TextView;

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
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * 设置交易密码
 *
 */
public class SetTradePasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Hidden by the watchers until the confirm entry matches the first one; disabled on click and
     * re-enabled when the 1024 reply arrives.
     */
    Button btn_sure;
    TextView tv_notice;

    /**
     * Six input cells, index 0 to 5, each meant to hold one character; the listeners below address
     * neighbours as i-1 and i+1.
     */
    EditText[] et_code = new EditText[6];

    /**
     * Concatenation of the six confirmed digits, built when the confirm entry completes and sent
     * by changeTradePassword.
     */
    String password = "";   // 密码

    /**
     * Digit held by each cell; entries start as null and are set only when a two-character cell is
     * split or a cell is cleared.
     */
    String[] passwordArr = new String[6];

    /**
     * Index of the cell where the focus listeners settled; the keyboard is shown for this cell,
     * not necessarily for the one that received focus.
     */
    int focusableFlag = 0;  // 焦点
    int type = 0;   // 0 密码， 1确定
    /**
     * First entry, kept while the user types the confirmation; cleared when the two entries
     * differ.
     */
    String passwordCache = ""; // 密码缓存

    /**
     * code and passport come from the extras DATA_CODE and DATA_NUMBER and are passed unchanged to
     * the server request.
     */
    String code = "";
    String passport = "";
    /**
     * Gates the soft keyboard in the focus listener; set false once the confirm entry completes,
     * and set back to true in onResume or on dialog message 1047.
     */
    boolean showKeyFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trade_password);
        setTitle(R.string.settings_str_set_trade_password);
        showActionLeft();

        // Without extras, code and passport keep their empty defaults; with extras, a missing key
        // also yields an empty string.
        if(null != getIntent().getExtras()) {
            code = getIntent().getExtras().getString("DATA_CODE","");
            passport = getIntent().getExtras().getString("DATA_NUMBER","");
        }

        et_code[0] = findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1] = findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2] = findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3] = findViewById(R.id.et_activity_change_trade_password_3);
        et_code[4] = findViewById(R.id.et_activity_change_trade_password_4);
        et_code[5] = findViewById(R.id.et_activity_change_trade_password_5);

        for(int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        tv_notice = findViewById(R.id.tv_activity_change_trade_password_notice);

        btn_sure = findViewById(R.id.btn_activity_change_trade_password_sure);
        btn_sure.setOnClickListener(this);

        setNotice();

        // Starts input at cell 0, the only cell whose focus listener accepts focus without
        // checking its content.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();

    }

    /**
     * Shows the prompt for the current step: type 0 asks for the password, type 1 asks to repeat
     * it. The mismatch branch of the watcher writes its own text and does not call this method, so
     * that message stays until a first entry is completed again.
     */
    private void setNotice() {
        if(0 == type) {
            tv_notice.setText(R.string.trade_password_str_set_password);
            tv_notice.setTextColor(getResources().getColor(R.color.txt_color_blue));
        } else {
            tv_notice.setText(R.string.trade_password_str_sure);
            tv_notice.setTextColor(getResources().getColor(R.color.txt_color_blue));
        }
    }

    @Override
    protected void onResume() {
        showKeyFlag = true;
        LogUtil.log("onResume:showKeyFlag", showKeyFlag +"");
        super.onResume();
    }

    private void addTextFocus(final int i) {
        et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Redirects focus so that it rests on the last filled cell: an empty middle cell
                // hands focus to i-1, and a filled one whose successor is also filled hands it to
                // i+1. Example with cells 0 and 1 filled: tapping cell 3 moves focus to 2, then to
                // 1; cell 2 is empty, so focusableFlag becomes 1.
                if(hasFocus) {
                    if(i > 0 && i < 5) {
                        if (StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[i + 1])) {
                            et_code[i + 1].requestFocus();
                        } else
                            focusableFlag = i;
                    } else if(i == 0) {
                        // Cell 0 always keeps focus, which ends any chain of backward redirects.
                        focusableFlag = i;
                    } else if(i == 5) {
                        // The last cell has no successor, so only its own content decides: if it
                        // is empty, focus goes back to cell 4.
                        if(StringUtil.isEmpty(passwordArr[i])) {
                            et_code[i - 1].requestFocus();
                        } else
                            focusableFlag = i;
                    }

                    if(showKeyFlag)
                        Util.keyboardShow(SetTradePasswordActivity.this, et_code[focusableFlag]);
                }

            }
        });

    }

    private void addTextChange(final int i) {
        addTextFocus(i);
        et_code[i].setLongClickable(false); // 设置长按监听 无效
        et_code[i].setTextIsSelectable(false); // 设置长按复制粘贴时不可用
        et_code[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared cell drops its digit and moves focus back, with the cursor after the
                // previous digit, so the next backspace deletes that digit. In the confirm step
                // the button is hidden again because the entry is no longer complete.
                if(StringUtil.isEmpty(s.toString().trim())) {
                    passwordArr[i] = "";
                    if(i > 0) {
                        et_code[i-1].requestFocus();
                        et_code[i-1].setSelection(passwordArr[i-1].length());
                    }

                    if(1 == type)
                        btn_sure.setVisibility(View.GONE);

                } else if(2 == s.toString().trim().length()){
                    // The last cell has no next cell, so it keeps only its first character.
                    if(i == 5) {
                        et_code[i].setText(s.toString().trim().substring(0,1));
                        // setText re-enters this watcher with a single character, so the
                        // completion branch below runs again for cell 5 before this return.
                        et_code[i].setSelection(1);
                        return;
                    }
                    // Two characters mean the user typed past this cell: the first stays here and
                    // the second moves on. passwordArr is written before setText because setText
                    // runs the watchers again synchronously, and the completion check for cell 5
                    // reads passwordArr[5].
                    passwordArr[i] = s.toString().trim().substring(0,1);
                    passwordArr[i + 1] = s.toString().trim().substring(1);

                    // Trims this cell back to one character; the nested watcher call then takes
                    // the single-character branch.
                    et_code[i].setText(passwordArr[i]);
                    et_code[i + 1].setText(passwordArr[i + 1]);
                    et_code[i + 1].setSelection(passwordArr[i + 1].length());
                    // The focus listener accepts the next cell because the cell after it is still
                    // empty. If that nested call completed a first entry, the reset has already
                    // emptied cell 5, so focus is redirected step by step down to cell 0.
                    et_code[i + 1].requestFocus();

                } else {
                    // A single character in cells 0 to 4 cannot complete the entry, so the confirm
                    // button stays hidden.
                    if(i < 5) {
                        btn_sure.setVisibility(View.GONE);
                    } else {
                        switch(type) {
                            case 0:
                                // First entry complete: each digit is appended before its cell is
                                // cleared, because clearing fires the watcher, which empties that
                                // slot of passwordArr.
                                passwordCache = "";
                                for (int j = 0; j < 6; j++) {
                                    passwordCache += passwordArr[j];
                                    et_code[j].setText("");
                                    passwordArr[j] = "";
                                }
                                et_code[0].requestFocus();
                                type = 1;
                                setNotice();
                                break;
                            default:
                                // Stops the focus listener from reopening the keyboard while the
                                // result is shown.
                                showKeyFlag = false;
                                password = "";
                                for (String str : passwordArr) {
                                    password += str;
                                }

                                // Example: a first entry of 123456 with a confirmation of 123456
                                // reveals the button; a confirmation of 123455 resets both entries
                                // and returns to type 0.
                                if (passwordCache.equals(password)) {
                                    Util.keyboardHide(SetTradePasswordActivity.this, et_code[i]);
                                    btn_sure.setVisibility(View.VISIBLE);
                                }
                                else {
                                    tv_notice.setText(R.string.trade_password_str_no_same);
                                    tv_notice.setTextColor(getResources().getColor(R.color.txt_color_yellow));
                                    passwordCache = "";
                                    password = "";
                                    for (int j = 0; j < 6; j++) {
                                        et_code[j].setText("");
                                        passwordArr[j] = "";
                                    }
                                    // Returns to the first-entry step without calling setNotice,
                                    // so the mismatch text remains visible.
                                    type = 0;
                                    et_code[0].requestFocus();
                                }
                                break;
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Blocks repeated taps; for the confirm button, onPostGet restores the state when reply
        // 1024 arrives.
        v.setClickable(false);
        v.setEnabled(false);

        switch(v.getId()) {
            case R.id.btn_activity_change_trade_password_sure:
                changeTradePassword();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows the loading dialog and sends the confirmed password together with code and passport;
     * 1024 tags the reply so that onPostGet can pick it out.
     */
    private void changeTradePassword() {
        LoadingDialog.showDialog(this);
        HttpConnect.changeTradePassword(UserInfo.getInfo().getMobileWithCountryCode(), code, passport, password,
                this,
                1024);
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Closes the loading dialog and re-enables the button for every 1024 reply,
                // whatever its outcome.
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LogUtil.log("onPostGet:showKeyFlag", showKeyFlag +"");

                if (null != msg.getData()) {
                    // http_flag selects the case: 200 carries a body parsed into a map, 405 shows
                    // a generic error, and 404 carries an error text in http_message.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, String> map = HttpConnectResult
                                .getResultMap(msg.getData().getString("http_message"));

                        if (null == map) {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(map.get("respCode"))) {
                            if (UserInfo.getInfo().isHasPayPass()) {
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1, this);
                                noticeDialog.showSuccessDialog(R.string.trade_password_str_change_success);
                            } else {
                                UserInfo.getInfo().setHasPayPass(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1, this);
                                noticeDialog.showSuccessDialog(R.string.trade_password_str_set_success);
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            // The shared MyApplication flag is checked and set before the dialog
                            // is shown, so no second re-login notice appears while the flag stays
                            // set.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(SetTradePasswordActivity.this,
                                        1111, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this,
                                        1026, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other respCode shows the server's msg, or the generic connect
                            // error when msg is empty.
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources()
                                    .getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(error)) {
                            // Connection failures and timeouts, recognised by their message text,
                            // show a localized network error instead of the raw message.
                            if (error.contains("Failed to connect") || error.contains("Time_out")) {
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(R.string.http_connect_str_net_error);
                            } else {
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(error);
                            }
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard through the notice view; any exception is ignored so that
        // super.onDestroy still runs.
        try {
            Util.keyboardHide(SetTradePasswordActivity.this, tv_notice);
        } catch(Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        switch(msg.what) {
            case 1046:
                // DIALOG_FLAG values match the flags given to NoticeDialog in onPostGet: 1026
                // opens LoginActivity and closes the tracked activities, 1 only finishes, and 1111
                // also clears login data and opens BeginActivity.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    this.finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            case 1047:
                // Allows the keyboard again on focus, undoing the stop set when the confirm entry
                // completed.
                showKeyFlag = true;
                break;
        }
    }
}
