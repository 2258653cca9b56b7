/*
 * Runs a six-box email verification-code screen whose behaviour depends on the integer type read
 * from the DATA_TYPE extra. onCreate picks and masks the address and, unless a send is on record
 * from the last 60 seconds, requests a code through sendEmail. Filling the sixth box joins all six
 * entries and passes them to check, whose reply reaches onPostGet; on success goNext routes to the
 * page for that type. Server replies and dialog results both arrive as Message objects keyed by
 * request code or flag, so the numbers handed to HttpConnect and dialogs must match the switch
 * cases. The last send time is kept in preferences under EMAILDATA_TIME and seeds the mHandler
 * countdown that unlocks resend.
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
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.ChangeEmailDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PictureDragDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱验证码页面
 * <p>
 * type    0:开户邮箱验证码
 * 8:变更地址
 * 9:变更邮箱
 * 11:图片验证后发送验证码
 */

public class OpenAccountEmailCodeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {


    /**
     * Shows the address in masked form, set in onCreate and again when a new address comes back
     * from a dialog under 1062.
     */
    TextView tv_mobile;
    TextView tv_regain;
    /**
     * One box per code character; index i here always pairs with passwordArr[i] and with the
     * listeners registered for that index.
     */
    EditText[] et_code = new EditText[6];

    String verificationCode = "";
    /**
     * Holds the trimmed text of each box, set to "" whenever that box is emptied, and joined in
     * order when the last box is filled.
     */
    String[] passwordArr = new String[6];// 输入的验证码
    int focusableFlag = 0;
    int type = 0;
    String email = "";
    /**
     * Filled from the uniqueId field of a successful 1031 send reply and sent back by check; while
     * empty, check resends instead of verifying for every type except 0 and 11.
     */
    String uniqueId = "";

    /**
     * Taken from UserInfo in onCreate and used by goNext only when the fengkong status is 2, to
     * pick the next open-account page.
     */
    String refuseStep = "-1";

    boolean showKeyFlag = true;

    /**
     * The Y value from a picture-puzzle reply (1026 or 1066-style 66 retry), sent back with the
     * drag result in getVerificationCode.
     */
    String positionY = "";

    /**
     * Seconds left before resend unlocks; 60 by default, lowered in onCreate when a recent send is
     * on record.
     */
    int secondShow = 60;
    PictureDragDialog mDragDialog;

    /**
     * Each message schedules the next tick one second later while more than one second remains,
     * then decrements and redraws. Starting at 60, the first message shows 59, and the tick that
     * finds 1 shows 0, posts nothing more and unlocks the button.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (secondShow > 1) {
                postDelayed(mRunnable, 1000);
            }
            secondShow--;
            sendButtonShow(secondShow);

        }

    };
    /**
     * Only posts message 1, so every tick, including the first one sent directly, goes through the
     * same decrement in handleMessage.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_email_code);
        // 设置标题栏
        setTitle(R.string.email_authorization_str_title);
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);

        FingerprintUtil.getFingerprint();


        // Without extras type stays 0, the open-account case.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        refuseStep = UserInfo.getInfo().getStep();

        // 页面元素
        tv_mobile = findViewById(R.id.tv_activity_verification_code_mobile);
        et_code[0] = findViewById(R.id.et_activity_verification_code_0);
        et_code[1] = findViewById(R.id.et_activity_verification_code_1);
        et_code[2] = findViewById(R.id.et_activity_verification_code_2);
        et_code[3] = findViewById(R.id.et_activity_verification_code_3);
        et_code[4] = findViewById(R.id.et_activity_verification_code_4);
        et_code[5] = findViewById(R.id.et_activity_verification_code_5);

        // Registers the focus, delete-key and text listeners for each of the six boxes before any
        // box gets focus or text.
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }
        // 短信重发（邮箱重发）
        tv_regain = findViewById(R.id.tv_activity_verification_code_regain_send_code);
        tv_regain.setOnClickListener(this);

        // Type 9 reads the new address from the DATA_NUMBER extra; other types prefer the
        // open-account email and fall back to the user's stored email when it is empty.
        if (9 == type) {
            email = getIntent().getExtras().getString("DATA_NUMBER", "");
        } else {
            email = StringUtil.isEmpty(OpenAccountInfo.getInfo().getEmail()) ? UserInfo.getInfo().getEmail() : OpenAccountInfo.getInfo().getEmail();
        }


        // With no address, type 0 asks for one through ChangeEmailDialog, whose result returns as
        // 1062; other types show a notice flagged 1026, which on dismissal opens LoginActivity and
        // closes the activity list.
        if (StringUtil.isEmpty(email)) {
            if (type == 0) {
                new ChangeEmailDialog(this, 1, this).showDialog(getResources().getString(R.string.email_authorization_str_change), email, getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure_1));
            } else {
                new NoticeDialog(this, 1026, this).showDialog(R.string.error_str_login_again);
            }
        } else {
            // Resumes a running countdown. Example: a send recorded 25.4 s ago gives 25400/1000.0
            // = 25.4, intValue 25, so secondShow becomes 35 and the first tick shows 34. Under 1 s
            // or at 60 s and beyond, secondShow keeps 60.
            if (System.currentTimeMillis() - PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0) > 1000 && System.currentTimeMillis() - PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0) < 60 * 1000) {
                secondShow = 60 - Double.valueOf((System.currentTimeMillis() - PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0)) / 1000.0).intValue();
            }

            // Resend stays locked until sendButtonShow reaches 0 and re-enables it.
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
            mHandler.sendEmptyMessage(1);
            // 格式化邮箱
            String mobile_str = email;
            if (email.indexOf("@") > 4) {
                mobile_str = email.substring(0, 2) + "***" + email.substring(email.indexOf("@") - 2);
            }
            tv_mobile.setText(mobile_str);
            // Type 11 sends nothing here; a later resend tap goes through sendEmail, which fetches
            // a picture puzzle instead of mailing a code.
            if (type != 11) {
                //之前发过了不需要重新发送
                long currentTime = System.currentTimeMillis();
                LogUtil.log("VERIFICAtion_now", currentTime + "");
                long interval = currentTime - PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0);
                LogUtil.log("VERIFICAtion", interval + "");
                // With no stored time the default 0 makes the interval huge, so a code is sent.
                // Within 60 s of a previous send nothing is sent and uniqueId stays empty, so
                // check will resend rather than verify for types other than 0 and 11.
                if (interval >= 60 * 1000) {
                    LoadingDialog.showDialog(this);
                    // 发送邮箱验证码
                    sendEmail();
                }
            }
        }
        // Requesting focus here fires the focus listener from addTextFocus, which shows the
        // keyboard on the first box.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }


    /**
     * On gaining focus a filled box passes focus forward, and an empty box whose left neighbour is
     * also empty passes it back, each request firing the neighbour's listener in turn. Focus thus
     * settles on the first empty box after the filled ones, and only there is the keyboard shown.
     * Example: boxes 0 and 1 filled, user taps box 4: 4 hands to 3, 3 to 2, and 2 sees box 1
     * filled, so it keeps focus.
     */
    private void addTextFocus(final int index) {
        //区分光标位置
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取焦点时，判断当前是否为空
                    if (!StringUtil.isEmpty(et_code[index].getText().toString())) {
                        // The last box has nowhere to move forward, so it keeps focus and opens
                        // the keyboard.
                        if (index < 5) {
                            et_code[index + 1].requestFocus();
                        } else {
                            Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[index]);
                        }
                    } else {
                        if (index > 0) {
                            if (StringUtil.isEmpty(et_code[index - 1].getText().toString())) {
                                et_code[index - 1].requestFocus();
                            } else {
                                Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[index]);
                            }
                        } else {
                            Util.keyboardShow(OpenAccountEmailCodeActivity.this, et_code[index]);
                        }
                    }
                }
            }
        });
    }


    /**
     * 邮箱验证码输入框输入变化
     *
     * @param index 第N个输入框（ 0 - 5）
     */
    private void addTextChange(final int index) {
        //区分光标位置
        addTextFocus(index);
        //监听删除控制聚焦
        setKeyDownListener(index);
        //禁止长按黏贴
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
                // Clearing a box only empties its slot; focus is not moved here, since the
                // delete-key listener handles stepping back.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    passwordArr[index] = "";
                    return;
                } else {
                    passwordArr[index] = s.toString().trim();
                }

                // Moving focus to the next box runs that box's focus listener, so a box that is
                // already filled passes focus on again.
                if (index < 5) {
                    // 切换下一个输入控件
                    et_code[index + 1].requestFocus();
                } else {
                    // Filling box 5 submits the code even when earlier boxes are empty, joining
                    // the six slots in index order.
                    showKeyFlag = false;
                    // 输入的验证码
                    verificationCode = "";
                    for (String s1 : passwordArr) {
                        verificationCode += s1;
                    }
                    // The keyboard is hidden before check opens the loading dialog and sends the
                    // request.
                    Util.keyboardHide(OpenAccountEmailCodeActivity.this, et_code[index]);
                    check(verificationCode);
                }
            }
        });
    }


    /**
     * 监听删除,并且能聚焦当前首部
     *
     * @param index 第N个输入框（ 0 - 5）
     */
    private void setKeyDownListener(final int index) {
        et_code[index].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the key-down of delete, so each press is handled once rather than
                // again on key-up.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // setText("") runs afterTextChanged, which resets that box's passwordArr slot
                    // to "".
                    if (!StringUtil.isEmpty(et_code[index].getText().toString())) {
                        //当前有值时，删除该值并不聚焦任何光标
                        et_code[index].setText("");
                    } else {
                        //当前没有值时，删除前一个（如果没有则不处理），并且（上一个）聚焦
                        if (index > 0) {
                            // On an already empty box the delete removes the previous box's text
                            // and moves focus back; on box 0 nothing happens.
                            et_code[index - 1].setText("");
                            et_code[index - 1].requestFocus();
                        }
                    }
                }

                // The event is not consumed, so the box's own delete handling still runs after
                // this listener.
                return false;
            }
        });

    }


    /**
     * 发送邮箱验证码
     */
    private void sendEmail() {
        // Every mail-sending branch answers on request code 1031; the string literals passed to
        // HttpConnect are sent unchanged.
        if (type == 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("steps", "2");
            map.put("newEmail", email);
            map.put("sendVCode", "1");
            HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1031);
        } else if (type == 5 || 55 == type) {
            HttpConnect.forgetSendEmail(UserInfo.getInfo().getMobileWithCountryCode(), email, "5", this, 1031);
        } else if (type == 6) {
            HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), "2", this, 1031);
        } else if (type == 7) {
            HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), "1", this, 1031);
        } else if (type == 8) {
            HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), "3", this, 1031);
        } else if (type == 9) {
            HttpConnect.sendEmail(UserInfo.getInfo().getMobileWithCountryCode(), email, "4", this, 1031);
        } else if (type == 11) {
            getCodePicture();
        } else {
            LoadingDialog.closeDialog();
        }
    }


    /**
     * Uses the open-account email, not the email field, to request the puzzle images.
     */
    private void getCodePicture() {
        LoadingDialog.showDialog(this);
        HttpConnect.getPictureVerification(OpenAccountInfo.getInfo().getEmail(), this, 1026);
    }

    /**
     * Sends the drag result together with positionY from the puzzle reply; the server answers on
     * 1027.
     */
    private void getVerificationCode(String code) {
        LoadingDialog.showDialog(this);
        HttpConnect.getVerificationCode(OpenAccountInfo.getInfo().getEmail(), "", "", 11, code, positionY, this, 1027);
    }


    /**
     * Type 0 is tested before the uniqueId check, so it always verifies, even with no uniqueId.
     * For other types except 11, an empty uniqueId triggers a fresh send instead, e.g. after
     * reopening within 60 s of a send. All verify calls answer on 1024.
     */
    private void check(String code) {
        LoadingDialog.showDialog(this);
        if (type == 0) {
            HttpConnect.checkEmail(UserInfo.getInfo().getMobileWithCountryCode(), uniqueId, code, this, 1024);
        } else if (type != 11 && StringUtil.isEmpty(uniqueId)) {
            sendEmail();
        } else if (type == 5 || 55 == type) {
            HttpConnect.forgetVerifyEmail(UserInfo.getInfo().getMobileWithCountryCode(), email, uniqueId, code, this, 1024);
        } else if (type == 9) {
            HttpConnect.checkEmail(UserInfo.getInfo().getMobileWithCountryCode(), email, uniqueId, code, this, 1024);
        } else if (type == 11) {
            HttpConnect.checkValidateCode(email, verificationCode, type, this, 1024);
        } else {
            HttpConnect.checkEmail(UserInfo.getInfo().getMobileWithCountryCode(), uniqueId, code, this, 1024);
        }
    }

    /**
     * At 0 or below the link reads the plain resend text in the darker blue and is clickable;
     * above 0 it is locked, in light blue, with the seconds filled into the format string.
     */
    private void sendButtonShow(int seconds) {
        String buttonText;
        // 设置倒计时时按钮颜色
        if (seconds <= 0) {
            buttonText = getResources().getString(R.string.verification_code_str_regain);
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_blue));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_blue_light));
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
            buttonText = String.format(getResources().getString(R.string.verification_code_str_regain_with_seconds), seconds);
        }
        tv_regain.setText(buttonText);
    }

    /**
     * The tapped view is disabled first so repeat taps do nothing until a reply or dialog handler
     * enables it again.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        int id = v.getId();
        if (id == R.id.img_action_right) {//右上角的客服图标
            GoToNext.goToServiceTalk(this, v);
        } else if (id == R.id.tv_activity_verification_code_regain_send_code) {// 短信（邮箱）重发
            // Resets the counter only; the countdown restarts when a send succeeds in the 1027 or
            // 1031 reply.
            secondShow = 60;
            // Type 0 resend first lets the user change the address; the chosen one returns through
            // onDialog as 1062, and 1047 re-enables the link.
            if (type == 0) {
                new ChangeEmailDialog(this, 1, this).showDialog(getResources().getString(R.string.email_authorization_str_change), email, getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure_1));
            } else {
                LoadingDialog.showDialog(this);
                sendEmail();
            }
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void onPostGet(Message msg) {
        // Every case closes the loading dialog first, since each matching request opened one.
        switch (msg.what) {
            case 1024://验证邮箱验证码
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // Only http_flag 200, 405 and 404 are handled; any other flag just closes the
                    // loading dialog.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, String> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        if ("00".equals(result.get("respCode"))) {
                            // The verificationCodeId is forwarded as text; goNext uses it only for
                            // type 11.
                            goNext(result.get("verificationCodeId") != null ? ("" + result.get("verificationCodeId")) : "");
                        } else if ("98".equals(result.get("respCode"))) {
                            // The application-wide flag lets only one session-expired notice show
                            // at a time, even across screens.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(result.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // 其他未归类的异常
                        String str_msg = msg.getData().getString("http_message");
                        // Connection failures and timeouts map to the network-error string; any
                        // other message is shown raw.
                        if (!StringUtil.isEmpty(str_msg) && (str_msg.contains("Failed to connect") || str_msg.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str_msg);
                        }
                    }
                }
                break;

            case 1026:
                LoadingDialog.closeDialog();
                Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                // On success the puzzle images are decoded and Y is kept for the drag result;
                // positionY is parsed as a float for the dialog.
                if ("00".equals(result.get("respCode"))) {
                    positionY = result.get("Y");
                    mDragDialog = new PictureDragDialog(OpenAccountEmailCodeActivity.this, this);
                    mDragDialog.showDialog(ImageUtil.stringToBitmap(result.get("shadeImage")), ImageUtil.stringToBitmap(result.get("cutoutImage")), Float.parseFloat(positionY));
                } else {
                    // A failed puzzle fetch re-enables resend so the user can retry.
                    tv_regain.setEnabled(true);
                    tv_regain.setClickable(true);
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                }
                break;
            case 1027: //发送邮箱验证码
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, String> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (resultMap == null) {
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                            break;
                        }
                        // A passed puzzle closes the drag dialog, records the send time, and
                        // restarts the countdown from 60.
                        if ("00".equals(resultMap.get("respCode"))) {
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            new NoticeDialog(this, 1057, this).showSuccessDialog(R.string.email_authorization_str_send_success);
                            secondShow = 60;
                            long currentTime = System.currentTimeMillis();
                            LogUtil.log("VERIFICAtion_save", currentTime + "");
                            PreferencesUtils.putLong(this, "EMAILDATA_TIME", currentTime);
                            // Pending ticks are removed so only one countdown chain runs; two
                            // chains would each decrement once per second.
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.sendEmptyMessage(1);
                        } else if ("66".equals(resultMap.get("respCode"))) {
                            positionY = resultMap.get("Y");
                            mDragDialog.showDialog(ImageUtil.stringToBitmap(resultMap.get("shadeImage")), ImageUtil.stringToBitmap(resultMap.get("cutoutImage")), Float.parseFloat(positionY), StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : resultMap.get("msg"));


                        } else {
                            // Any other reply closes the puzzle and unlocks resend before showing
                            // the server message.
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : resultMap.get("msg"));

                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        if (mDragDialog != null) {
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        if (mDragDialog != null) {
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        tv_regain.setEnabled(true);
                        tv_regain.setClickable(true);
                        // 其他未归类的异常
                        String str_msg = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str_msg) && (str_msg.contains("Failed to connect") || str_msg.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str_msg);
                        }
                    }

                }
                break;
            case 1031://获取邮箱验证码
                LoadingDialog.closeDialog();
                // Resend is enabled again on every reply. A successful send then restarts the
                // countdown, which redraws the button text and disables it until 0.
                tv_regain.setEnabled(true);
                tv_regain.setClickable(true);
                if (msg.getData() == null) {
                    break;
                }
                Bundle setemaildata = msg.getData();
                Map<String, String> setmap = HttpConnectResult.getResult(setemaildata);
                if ("00".equals(setmap.get("respCode"))) {
                    // An emailStatus of "1" skips the code entry and continues straight to goNext
                    // with an empty id.
                    if ("1".equals(setmap.get("emailStatus"))) {
                        goNext("");
                    } else {
                        secondShow = 60;
                        long currentTime = System.currentTimeMillis();
                        LogUtil.log("VERIFICAtion_save", currentTime + "");
                        PreferencesUtils.putLong(this, "EMAILDATA_TIME", currentTime);
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessage(1);
                        new NoticeDialog(this, 1057, this).showSuccessDialog(R.string.email_authorization_str_send_success);
                        // Kept for check; a missing uniqueId becomes "", which makes the next
                        // check resend.
                        uniqueId = setmap.get("uniqueId") != null ? setmap.get("uniqueId") : "";
                    }
                } else if ("98".equals(setmap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(setmap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(setmap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : setmap.get("msg"));
                }
                break;
            case 1025://获取faceid
                LoadingDialog.closeDialog();
                // The face ID is stored on OpenAccountInfo; type 5 opens face verification with
                // DATA_TYPE 2, every other type with 4.
                Map<String, String> mapFace = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(mapFace.get("respCode"))) {
                    OpenAccountInfo.getInfo().setFaceId(mapFace.get("faceId"));
                    if (type == 5) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 2));
                    } else {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 4));
                    }
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty(mapFace.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : mapFace.get("msg"));
                }
                break;
        }
    }

    /**
     * Routes by type after a successful verification or skipped send; the id argument is used only
     * for type 11.
     */
    private void goNext(String _verificationId) {
        if (type == 0) {
            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                BranchUtil.setEvent(this, "Company_email_verified");
            } else {
                BranchUtil.setEvent(this, "Personal_email_verified");
            }
            // Fengkong status 2 sends the user to the open-account step chosen from refuseStep;
            // otherwise registration completes and the deal activity list is closed.
            if (2 == UserInfo.getInfo().getFengkongStatus()) {
                startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(OpenAccountEmailCodeActivity.this, RegisterCompleteActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().closeDealList();
                finish();
            }
        } else if (type == 6) {
            // Type 6 continues only after the face ID request answers on 1025.
            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "1");
        } else if (type == 7) {
            startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", type));
            finish();
        } else if (type == 8) {
            // 变更地址
            startActivity(new Intent().setClass(this, ChangeAddressActivity.class));
            finish();
        } else if (type == 11) {
            // Type 11 hands the verification id on to RegisterActivity as DATA_UNIQUEID.
            startActivity(new Intent().setClass(this, RegisterActivity.class).putExtra("DATA_UNIQUEID", _verificationId));
            finish();
        } else if (type == 9) {
            // 变更邮箱
            UserInfo.getInfo().setEmail(email);
            new NoticeDialog(this, 1079, this).showSuccessDialog(R.string.trade_password_str_change_success);
        } else if (type == 5 || 55 == type) {
            // For types 5 and 55, a fengkong status other than 1 leads to setting a password;
            // status 1 leads to face verification, and this screen stays open.
            if (1 != UserInfo.getInfo().getFengkongStatus()) {
                startActivity(new Intent().setClass(this, RegisterPassWordActivity.class).putExtra("DATA_TYPE", 2));
                finish();
            } else {
                // Type 55 clears the stored user id before face verification.
                if (type == 55) {
                    UserInfo.getInfo().setUserId("");
                }
                startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 2));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing queued ticks stops the countdown from touching views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getFaceId(String number, String idType) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(number, idType, this, 1025);
    }

    /**
     * Dialog results arrive here keyed by msg.what; case 1046 carries the flag that was given when
     * the dialog was created.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1045:
                // 图片验证结果
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String code = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(code)) {
                        getVerificationCode(code);
                        break;
                    }
                }
                tv_regain.setEnabled(true);
                tv_regain.setClickable(true);
                break;
            case 1046:
                // Flags: 1057 (send success) shows the keyboard on box 0; 1079 (email change)
                // closes the deal list and finishes; 1026 opens login; 1111 clears login data and
                // opens BeginActivity.
                if (1057 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Util.keyboardShow(this, et_code[0]);
                } else if (1079 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    ActivityManager.getInstance().closeDealList();
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // 重新登录
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountEmailCodeActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // A newly entered address is stored on OpenAccountInfo, so later puzzle and check
            // calls that read it see the same value.
            case 1062:
                LoadingDialog.showDialog(this);
                tv_regain.setClickable(true);
                tv_regain.setEnabled(true);
                email = msg.getData().getString("DATA_data");
                OpenAccountInfo.getInfo().setEmail(email);
                // 格式化邮箱
                String mobile_str = email;
                // Same masking rule as in onCreate: only addresses with "@" past index 4 are
                // masked.
                if (email.indexOf("@") > 4) {
                    mobile_str = email.substring(0, 2) + "***" + email.substring(email.indexOf("@") - 2);
                }
                tv_mobile.setText(mobile_str);
                // Sends with the same fields as the type 0 branch of sendEmail, whatever the type;
                // the reply comes back on 1031.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("steps", "2");
                map.put("sendVCode", "1");
                map.put("newEmail", email);
                HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1031);
                break;
            // Re-enables resend; the view can be null when this arrives before onCreate has looked
            // it up.
            case 1047:
                showKeyFlag = true;
                if (tv_regain != null) {
                    tv_regain.setClickable(true);
                    tv_regain.setEnabled(true);
                }
                break;
        }
    }


}
