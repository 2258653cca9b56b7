/*
 * Collects a card PIN twice through a row of one-character EditText boxes and sends it to set or
 * change the card's password. onCreate reads the channel, set/change mode, old PIN and card number
 * from the intent extras. It makes four boxes, or six when DATA_ISSUE is "2", and wires each with
 * addTextChange, which also installs the focus handler from addTextFocus. The watchers keep
 * passwordArr in step with the boxes and move focus between them. They use type to switch from
 * first entry (0) to confirmation (1): a full first entry is cached and cleared, a matching second
 * entry reveals the confirm button, and a mismatch restarts at the first stage. The button sends
 * the PIN under request code 1024, and onPostGet and onDialog handle the reply, session-expiry
 * codes and closing.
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
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class MastercardSetPasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {


    //密码
    EditText[] et_code;
    /**
     * Slot i holds the character in box i. All slots are concatenated to build the cached and
     * confirmed PIN.
     */
    String[] passwordArr;
    //密码输入框焦点
    int focusableFlag = 0;

    //当前输入是否完毕
    int type = 0;

    /**
     * The confirmed PIN, built only when the second entry completes; this is the value sent on
     * submit.
     */
    String password = "";

    /**
     * The first entry, held while the user repeats it; cleared on a mismatch.
     */
    String passwordCache = "";

    /**
     * Card number and old PIN come from DATA_NUMBER and DATA_CODE and are sent to the server
     * unchanged.
     */
    String cardAsn ="";
    String oldpin ="";

    /**
     * Also sent to the server as the string "1" or "0" and used to pick the success message.
     */
    int setType = 0;//1 设置 0 修改
    TextView tv_notice;

    TextView tv_use_notice;

    Button btn_sure;

    /**
     * Controls whether a focus change pops up the keyboard. It is cleared once the confirmation
     * entry completes and set again in onResume and on dialog message 1047.
     */
    boolean showKeyFlag = true;
    String cardChannel = "";
    //密码位数
    int etCodeNumber = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_change_password);
        setTitle(R.string.mastercard_str_set_password);
        showActionLeft();
        if(this.getIntent().getExtras()!=null){
            cardChannel =  getIntent().getExtras().getString("DATA_ISSUE","");
            setType = getIntent().getExtras().getInt("DATA_TYPE", 0);
            oldpin = getIntent().getExtras().getString("DATA_CODE","");
            cardAsn=getIntent().getExtras().getString("DATA_NUMBER","");
        }
        // Channel "2" uses six boxes. Boxes 4 and 5 are made visible here, and both arrays are
        // sized to match.
        if("2".equals(cardChannel)){
            etCodeNumber = 6;
            et_code = new EditText[6];
            passwordArr  = new String[6];
            et_code[4] = (EditText) findViewById(R.id.et_activity_change_trade_password_4);
            et_code[5] = (EditText) findViewById(R.id.et_activity_change_trade_password_5);
            et_code[4].setVisibility(View.VISIBLE);
            et_code[5].setVisibility(View.VISIBLE);
        }else{
            etCodeNumber = 4;
            et_code = new EditText[4];
            passwordArr = new String[4];
        }

        et_code[0] = (EditText) findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_change_trade_password_3);

        // Listeners are attached only to the boxes in use, etCodeNumber of them.
        for (int i = 0; i < etCodeNumber; i++) {
            addTextChange(i);

        }
        tv_notice = (TextView) findViewById(R.id.tv_activity_change_trade_password_notice);
        tv_use_notice=findViewById(R.id.tv_activity_mastercard_change_password_use_notice);
        btn_sure = (Button) findViewById(R.id.btn_activity_change_trade_password_sure);
        btn_sure.setOnClickListener(this);
        setNotice();
        // Focusing box 0 triggers its focus handler, which records index 0 and shows the keyboard
        // for it.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();

    }

    private void setNotice()
    {
        // In the first stage the usage notice shows only when setting a new PIN (setType 1). The
        // confirmation stage always hides it and asks the user to repeat the PIN.
        if (type == 0) {
            if(setType==1){
                tv_use_notice.setVisibility(View.VISIBLE);
            }else{
                tv_use_notice.setVisibility(View.INVISIBLE);
            }
            tv_notice.setText(R.string.trade_password_str_set_password);
            tv_notice.setTextColor(this.getResources().getColor(R.color.txt_color_blue));
        } else {
            tv_use_notice.setVisibility(View.INVISIBLE);
            tv_notice.setText(R.string.trade_password_str_sure);
            tv_notice.setTextColor(this.getResources().getColor(R.color.txt_color_blue));
        }
    }

    private void addTextFocus(final int index) {//设置监听
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Sends focus back to the last filled box. For a middle box, if it is empty
                    // focus steps back; if the next box is filled focus steps forward; otherwise
                    // this box is recorded. Example: with "1" only in box 0, tapping box 2 passes
                    // through box 1 to box 0, and the next keypress spills into box 1.
                    if (0 < index && index < etCodeNumber - 1) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else if (!StringUtil.isEmpty(passwordArr[index + 1])) {
                            et_code[index + 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    } else {
                        // Box 0 is always accepted. The last box is accepted only when it already
                        // holds a character.
                        if (index == 0) {
                            focusableFlag = index;
                        } else if (index == etCodeNumber - 1) {
                            if (StringUtil.isEmpty(passwordArr[index])) {
                                et_code[index - 1].requestFocus();
                            } else {
                                focusableFlag = index;
                            }
                        }
                    }
                    // The keyboard targets focusableFlag, the box last accepted, not necessarily
                    // v.
                    if (showKeyFlag)
                        Util.keyboardShow(MastercardSetPasswordActivity.this, et_code[focusableFlag]);
                }
            }
        });
    }

    private void addTextChange(final int index) {
        addTextFocus(index);
        // Blocks the long-press menu and text selection, so a box changes only by typing or
        // deleting.
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletion: clears the slot and moves focus to the previous box with the cursor
                // after its text. In the confirmation stage the confirm button is hidden again.
                if (StringUtil.isEmpty(s.toString().trim())) {//删除
                    passwordArr[index] = "";
                    if (index > 0) {
                        et_code[index - 1].requestFocus();
                        et_code[index - 1].setSelection(passwordArr[index - 1].length());
                    }
                    if (type == 1)
                        btn_sure.setVisibility(View.GONE);
                } else {
                    // Two characters mean a key was typed into a box that already held one. The
                    // first stays and the second spills into the next box, which takes focus. This
                    // split is the only place slots get a character. For example, box 0 holding
                    // "1" and receiving "2" becomes "1", and box 1 becomes "2".
                    if (s.toString().trim().length() == 2) {
                        if (index == etCodeNumber - 1) {
                            // The last box keeps only its first character. This setText re-enters
                            // the watcher with one character, which runs the completion branch
                            // below.
                            et_code[index].setText(s.toString().trim().substring(0, 1));
                            et_code[index].setSelection(1);
                            return;
                        }
                        passwordArr[index] = s.toString().trim().substring(0, 1);
                        passwordArr[index + 1] = s.toString().trim().substring(1);

                        et_code[index].setText(passwordArr[index]);
                        et_code[index + 1].setText(passwordArr[index + 1]);
                        et_code[index + 1].setSelection(passwordArr[index + 1].length());
                        et_code[index + 1].requestFocus();
                    } else {
                        // A single character in a box before the last is not stored yet. It is
                        // stored when the next keypress makes the box two characters long, and the
                        // button stays hidden meanwhile.
                        if (index < etCodeNumber - 1) {



                            btn_sure.setVisibility(View.GONE);

                        } else {


                            // First entry complete, which happens when the last box receives its
                            // character. For example, with four boxes, "1234" is cached in
                            // passwordCache, every box and slot is cleared, focus returns to box
                            // 0, and the prompt switches to confirmation.
                            if (type == 0) {

                                passwordCache = "";

                                for (int i = 0; i < etCodeNumber; i++) {

                                    passwordCache += passwordArr[i];
                                    et_code[i].setText("");
                                    passwordArr[i] = "";
                                }

                                et_code[0].requestFocus();


                                type = 1;

                                setNotice();

                            } else {
                                // Second entry complete; keyboard pop-ups stop so the user can
                                // reach the button.
                                showKeyFlag = false;
                                password = "";
                                for (String code : passwordArr) {
                                    password += code;
                                }
                                // A match reveals the confirm button and keeps the boxes filled. A
                                // mismatch shows the yellow warning and discards both entries. It
                                // then returns to stage 0 so the user starts again; the warning
                                // stays until the next first entry completes.
                                if (passwordCache.equals(password)) {

                                    btn_sure.setVisibility(View.VISIBLE);

                                } else {

                                    tv_notice.setText(R.string.trade_password_str_no_same);
                                    tv_notice.setTextColor(getResources().getColor(R.color.txt_color_yellow));

                                    passwordCache = "";
                                    password = "";
                                    for (int i = 0; i < etCodeNumber; i++) {
                                        et_code[i].setText("");
                                        passwordArr[i] = "";
                                    }

                                    type = 0;

                                    et_code[0].requestFocus();


                                }
                            }


                        }

                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

        // The view is disabled before dispatch so repeated taps cannot send the request twice. The
        // confirm button is re-enabled when reply 1024 arrives.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_change_trade_password_sure:
                changeTradePassword();
                break;

            default:
                super.onClick(v);
                break;
        }
    }


    private void changeTradePassword() {
            LoadingDialog.showDialog(this);
            // Sends the mobile number, setType as "1" or "0", card number, old PIN and the
            // confirmed PIN. The code 1024 returns as msg.what in onPostGet.
            HttpConnect.changeMastercardPassword(UserInfo.getInfo().getMobileWithCountryCode(), setType + "",cardAsn, oldpin, this.password, this, 1024);

    }

    @Override
    public void onPostGet(Message msg) {

        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The button is re-enabled before the reply is checked, so the user can retry after
            // any failure.
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (result == null)
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    else {
                        if ("00".equals(result.get("respCode"))) {
                            // Check becomes 1 on any success and then 2 when a PIN was set, so
                            // setting leaves 2 and changing leaves 1. Both success dialogs carry
                            // flag 1, which closes this screen in onDialog.
                            MastercardInfo.getInfo().setCheck(1);
                            if(1==setType){
                                MastercardInfo.getInfo().setCheck(2);
                                new NoticeDialog(this, 1, this).showSuccessDialog(R.string.mastercard_str_status_set_password_success);
                            }else{
                                new NoticeDialog(this, 1, this).showSuccessDialog(R.string.mastercard_str_status_change_password_success);

                            }
                        }  else if ("98".equals(result.get("respCode"))) {
                            // The app-wide flag is set before the dialog is shown, so a second
                            // expired-session reply shows no further dialog while it stays set.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(result.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : ((String) result.get("msg")));
                    }
                } else if (405 == msg.getData().getInt("http_flag"))
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                else if (404 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // Only messages containing "Failed to connect" or "Time_out" are mapped to the
                    // network error text.
                    if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out")))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    else
                        new NoticeDialog(this).showDialog(message);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Returning to the screen re-enables keyboard pop-ups on focus changes.
        showKeyFlag = true;
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1047:
                showKeyFlag = true;
                break;
            case 1046:
                // Flag 1026 ("99") goes to LoginActivity and flag 1111 ("98") cleans login data
                // and goes to BeginActivity. Each starts the next screen before ActivityManager's
                // closeList and finish. Flag 1, from the success dialog, just closes this screen.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(MastercardSetPasswordActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    MastercardSetPasswordActivity.this.finish();
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    this.finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(MastercardSetPasswordActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    MastercardSetPasswordActivity.this.finish();
                }
                break;
        }
    }
}
