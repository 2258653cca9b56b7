/*
 * Shows a six-box screen for a transaction SMS code: it asks the server to send the code, runs a
 * 60-second resend countdown and hands the typed code back to the calling screen. Intent extras
 * choose the request type (DATA_TYPE) and carry identifiers. Type 11 sends a quick-pay request
 * built from card extras and shows DATA_MOBILE; other types use the logged-in user's mobile.
 * mHandler and mRunnable tick the countdown once a second and sendButtonShow draws it, while a
 * saved send time lets a reopened screen resume the countdown. Server replies come back through
 * onPostGet, and session-expiry dialogs through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * TradeVerificationCodeActivity
 * 交易短信验证码页面
 *
 */
public class TradeVerificationCodeActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * tv_mobile shows at most the last four characters of the mobile number; tv_regain is the
     * resend button whose label carries the countdown.
     */
    TextView tv_mobile, tv_regain;
    EditText[] et_code = new EditText[6];

    /**
     * Built only when the sixth box is filled, by joining every entry of passwordArr in index
     * order.
     */
    String verificationCode = "";
    /**
     * Trimmed text of each entry box, indexed like et_code; the focus and delete-key listeners
     * read it to decide where the cursor belongs.
     */
    String[] passwordArr = new String[6];
    /**
     * Index of the box the delete key acts on, updated by the focus listener whenever focus
     * settles on a box.
     */
    int focusableFlag = 0;
    /**
     * Request type from DATA_TYPE, defaulting to 4; 11 selects the quick-pay path, and
     * getVerificationCode rewrites 44 to 4 for the rest of this screen.
     */
    int type = 4;
    /**
     * requestId starts from DATA_NUMBER and is replaced by a non-empty uniqueId in a successful
     * send reply; it is returned to the caller with the code.
     */
    String uniqueId = "", requestId = "";

    /**
     * Seconds left before resend is allowed; getVerificationCode resets it to 60 and each handler
     * message lowers it by one.
     */
    int secondShow = 60;
    Handler mHandler = new Handler() {
        // Each message shows one tick and schedules the next only while more than one second
        // remains. Example: at 2 it posts another tick, drops to 1 and shows 1; that tick posts
        // nothing, drops to 0, and sendButtonShow re-enables the button.
        public void handleMessage(Message msg) {
            if (secondShow > 1) {
                postDelayed(mRunnable, 1000);
            }
            secondShow--;
            sendButtonShow(secondShow);
        }
    };
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-enters handleMessage on the main thread, so every delayed tick goes through the
            // same decrement and redraw.
            mHandler.sendEmptyMessage(1);
        }
    };

    /**********************************************
     * 创建
     *********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);

        setTitle(R.string.verification_code_str_title);
        showActionLeft();


        FingerprintUtil.getFingerprint();

        //获取交易头信息
        if (getIntent().getExtras() != null) {
            // The extras are read only when present, so type stays 4 and both ids stay empty for a
            // bare intent.
            type = getIntent().getExtras().getInt("DATA_TYPE", 4);
            requestId = getIntent().getExtras().getString("DATA_NUMBER", "");
            uniqueId = getIntent().getExtras().getString("DATA_UNIQUEID", "");
        }

        //获取页面控件
        tv_mobile = (TextView) findViewById(R.id.tv_activity_verification_code_mobile);
        et_code[0] = (EditText) findViewById(R.id.et_activity_verification_code_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_verification_code_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_verification_code_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_verification_code_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_verification_code_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_verification_code_5);

        // Registers the focus, delete-key and text listeners on each box; they all share
        // passwordArr and focusableFlag.
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }

        tv_regain = (TextView) findViewById(R.id.tv_activity_verification_code_regain_send_code);
        tv_regain.setOnClickListener(this);


        //设置显示手机号码
        if(type==11){
            // Quick pay shows the mobile passed in DATA_MOBILE rather than the user's, and sends a
            // code at once without checking the saved send time.
            tv_mobile.setText(StringUtil.isEmpty(getIntent().getExtras().getString("DATA_MOBILE"))||getIntent().getExtras().getString("DATA_MOBILE").length()<=4 ? getIntent().getExtras().getString("DATA_MOBILE") : getIntent().getExtras().getString("DATA_MOBILE").substring(getIntent().getExtras().getString("DATA_MOBILE").length() - 4));
            LoadingDialog.showDialog(this);
            getVerificationCode();
        }else {
            tv_mobile.setText(StringUtil.isEmpty(UserInfo.getInfo().getMobile())||UserInfo.getInfo().getMobile().length()<=4 ? UserInfo.getInfo().getMobile() : UserInfo.getInfo().getMobile().substring(UserInfo.getInfo().getMobile().length() - 4));
            if (type != 4) {
                //已获取验证码
                long sendVerificationTime = System.currentTimeMillis() - PreferencesUtils.getLong(this, UserInfo.getInfo().getMobileWithCountryCode() + "DATA_TIME", 0);
                if (sendVerificationTime > 1000 && sendVerificationTime < 60 * 1000) {
                    // Whole seconds already used, rounded down: 23 500 ms gives 23, so secondShow
                    // becomes 37 and the first tick shows 36.
                    int miao = Double.valueOf(sendVerificationTime / 1000.0).intValue();
                    secondShow = 60 - miao;
                    mHandler.sendEmptyMessage(1);

                    tv_regain.setEnabled(false);
                    tv_regain.setClickable(false);
                } else if (sendVerificationTime > 60 * 1000) {
                    //获取短信验证码
                    getVerificationCode();
                } else {
                    // Reached when at most one second has passed (or exactly 60 000 ms); the
                    // countdown starts from the full 60 without a new request.
                    mHandler.sendEmptyMessage(1);

                    tv_regain.setEnabled(false);
                    tv_regain.setClickable(false);
                }
            } else {
                // Type 4 never requests a code on opening; it only locks the resend button and
                // starts the full countdown.
                mHandler.sendEmptyMessage(1);

                tv_regain.setEnabled(false);
                tv_regain.setClickable(false);
            }
        }


        // Putting focus on box 0 runs its focus listener, which sets focusableFlag before any
        // typing.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();


    }


    //注册密码输入监听
    private void addTextFocus(final int i) {
        et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is pushed toward the first empty box after the filled ones. Example with
                // boxes 0 and 1 filled: tapping box 4 moves focus back through 3 to 2, tapping box
                // 0 moves it forward through 1 to 2, and focusableFlag ends at 2.
                if (hasFocus) {
                    if (i < 5) {
                        // If this box or the next holds a digit, focus jumps forward and the
                        // method returns before the backward check.
                        if (StringUtil.isEmpty(passwordArr[i]) && StringUtil.isEmpty(passwordArr[i + 1])) {
                            focusableFlag = i;
                        } else {
                            et_code[i + 1].requestFocus();
                            return;
                        }
                    }
                    if (i > 0) {
                        if (StringUtil.isEmpty(passwordArr[i - 1])) {
                            et_code[i - 1].requestFocus();
                        } else {
                            focusableFlag = i;
                        }
                    }
                }
            }
        });
    }

    private void addTextChange(final int i) {
        addTextFocus(i);
        setKeyDownListener(i);
        // Turning off long-click and selection keeps each box to typed input, which the listeners
        // assume.
        et_code[i].setLongClickable(false);
        et_code[i].setTextIsSelectable(false);


        et_code[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing a box only empties its slot and leaves focus where it is; moving focus
                // back is left to the delete-key listener.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    passwordArr[i] = "";
                } else {
                    passwordArr[i] = s.toString().trim();
                    if (i < 5) {
                        // Moving focus forward runs the next box's focus listener, which updates
                        // focusableFlag.
                        et_code[i + 1].requestFocus();
                    } else {
                        verificationCode = "";
                        for (String sd : passwordArr) {
                            verificationCode += sd;
                        }

                        // The code is not checked here; it goes back to the caller as DATA_CODE
                        // together with requestId as DATA_NUMBER, and the screen closes.
                        setResult(RESULT_OK, new Intent().putExtra("DATA_CODE", verificationCode).putExtra("DATA_NUMBER", requestId));
                        finish();


                    }
                }
            }
        });
    }

    /***********************************************
     * 校验用户输入的验证码信息
     ***********************************************/
    private void checkVerification(String code) {
        // Sends the code with the DATA_id extra and the current type; the reply arrives in
        // onPostGet under 1024.
        LoadingDialog.showDialog(this);
        HttpConnect.checkValidateCode(UserInfo.getInfo().getMobileWithCountryCode(), code, getIntent().getExtras().getString("DATA_id"), type, this, 1024);
    }


    //删除键之后回调光标位置变换
    private void setKeyDownListener(final int i) {
        et_code[i].setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Box 0 has no earlier box, so delete only clears it when it holds a
                        // digit.
                        if (focusableFlag == 0) {
                            if (!StringUtil.isEmpty(passwordArr[0])) {
                                et_code[0].setText("");
                                et_code[0].requestFocus();
                            }
                        } else {
                            // On an empty box, delete steps back and clears the previous one.
                            // Example: boxes 0 to 2 filled and focus on empty box 3, delete clears
                            // box 2 and focuses it.
                            if (StringUtil.isEmpty(passwordArr[focusableFlag])) {
                                focusableFlag--;
                                passwordArr[focusableFlag] = "";
                                et_code[focusableFlag].setText("");
                                et_code[focusableFlag].requestFocus();
                            } else {
                                passwordArr[focusableFlag] = "";
                                et_code[focusableFlag].setText("");
                                et_code[focusableFlag].requestFocus();
                            }
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the box's own delete
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click disables the clicked view first, so repeated taps cannot start a second
        // request; the resend button is re-enabled by sendButtonShow or by a failed send reply.
        v.setClickable(false);
        v.setEnabled(false);

        if (v.getId() == R.id.tv_activity_verification_code_regain_send_code) {
            LoadingDialog.showDialog(this);
            getVerificationCode();
        } else {
            super.onClick(v);
        }
    }


    private void getVerificationCode() {
        // The countdown is reset but not started here; it starts only when a successful send reply
        // reaches onPostGet.
        secondShow = 60;
        tv_regain.setEnabled(false);
        tv_regain.setClickable(false);

        if(type==11){
            // Quick pay passes the card and payment details from the intent extras with the user's
            // id and ID number.
            HttpConnect.getQuickPayCode(
                    UserInfo.getInfo().getUserId(),
                    getIntent().getExtras().getString("DATA_id"),
                    getIntent().getExtras().getString("DATA_NUMBER"),
                    getIntent().getExtras().getString("DATA_DATE"),
                    getIntent().getExtras().getString("DATA_CODE"),
                    getIntent().getExtras().getString("DATA_NAME"),
                    getIntent().getExtras().getString("DATA_MOBILE"),
                    getIntent().getExtras().getString("DATA_amount"),
                    UserInfo.getInfo().getIdno(), this, 1027);
        }else {
            // Types other than 4, 5 and 44 request a code without a unique id; those three also
            // pass DATA_UNIQUEID.
            if (type != 5 && type != 4 && type != 44) {
                HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), type, this, 1027);
            } else {
                if (type == 44) {
                    // Rewriting 44 to 4 changes the field itself, so later resends and checks also
                    // use 4.
                    type = 4;
                }
                HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), type, getIntent().getExtras().getString("DATA_UNIQUEID"), this, 1027);
            }
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // Dropping pending ticks stops the countdown from touching views after the screen is
            // gone.
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
        super.onDestroy();
    }


    //显示0，发送按钮恢复 默认为60
    private void sendButtonShow(int i) {
        String str = "";
        // At zero or below the button shows the resend text in the clickable colour and is
        // enabled; otherwise it shows the seconds in the dimmed colour and its enabled state is
        // left as it is.
        if (i <= 0) {
            str = getResources().getString(R.string.verification_code_str_regain);
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_blue));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_no_click_blue));
            str = String.format(getResources().getString(R.string.verification_code_str_regain_with_seconds), i);
        }
        tv_regain.setText(str);
    }


    /**********************************************
     * 网络接口实现
     *********************************************/
    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        Map<String, String> map = null;
        switch (msg.what) {
            /********************************************
             * 向服务器发送用户输入的验证码信息
             *******************************************/
            case 1024:
                // Both replies close the loading dialog first, whatever their outcome.
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {

                        map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                        if (map == null) {

                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {

                            // "00" means the code was accepted; the caller receives RESULT_OK with
                            // no extras.
                            if ("00".equals(map.get("respCode"))) {
                                setResult(RESULT_OK);
                                finish();
                            } else if ("98".equals(map.get("respCode"))) {
                                //在弹框时其他页面触发登录失效的情况
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            } else {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            }

                        }

                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String msg_str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(msg_str) && (msg_str.contains("Failed to connect") || msg_str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(msg_str);
                        }
                    }
                }
                break;


            /***********************************************
             * 发送短信验证码
             ***********************************************/
            case 1027:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {

                        map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                        if (map == null) {

                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            // On every failed send except "98" the resend button is re-enabled,
                            // since the countdown that would unlock it was never started.
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                        } else {

                            if ("00".equals(map.get("respCode"))) {
                                // Saving the send time under the mobile plus "DATA_TIME" lets
                                // onCreate resume the countdown when the screen is reopened within
                                // a minute.
                                PreferencesUtils.putLong(this, UserInfo.getInfo().getMobileWithCountryCode() + "DATA_TIME", System.currentTimeMillis());
                                // The returned uniqueId replaces requestId only when present and
                                // non-empty, so an empty reply keeps the id from the intent.
                                requestId = map.get("uniqueId") == null || StringUtil.isEmpty(map.get("uniqueId")) ? requestId : map.get("uniqueId");
                                // Starts the countdown from the 60 set in getVerificationCode.
                                mHandler.sendEmptyMessage(1);

                            } else if ("98".equals(map.get("respCode"))) {
                                //在弹框时其他页面触发登录失效的情况
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else {
                                tv_regain.setEnabled(true);
                                tv_regain.setClickable(true);
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            }

                        }

                    } else if (405 == msg.getData().getInt("http_flag")) {
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        String msg_str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(msg_str) && (msg_str.contains("Failed to connect") || msg_str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(msg_str);
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onDialog(Message msg) {
        // 1046 is the dialog callback; DIALOG_FLAG tells which dialog closed, and other flags do
        // nothing.
        if (msg.what == 1046) {
            //如果需要刷新登录
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // 1026 opens the login screen and closes every activity tracked by
                // ActivityManager, this one included.
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // 1111, from the "98" dialog, calls LoginOutUtil.clean and restarts from
                // BeginActivity after closing the tracked activities.
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
