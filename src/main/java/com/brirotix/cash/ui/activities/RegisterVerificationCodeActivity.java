/*
 * Collects a six-digit SMS verification code typed one digit per box, sends it to the server once
 * the last box is filled, and routes to the next screen according to the integer type taken from
 * the DATA_TYPE extra (default 1). The text watcher, focus and key listeners share passwordArr and
 * focusableFlag to move the cursor forward on input and backward on delete. A Handler ticks a
 * 60-second countdown that keeps the resend label disabled, and the last send time is saved per
 * mobile number so the countdown resumes on reopening. Every network reply comes back through
 * onPostGet, keyed by request code, and dialog results come back through onDialog.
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
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PictureDragDialog;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class RegisterVerificationCodeActivity extends BaseDealActivity implements OnHttpConnectListener,
        OnDialogListener {
    /**
     * Shows only the last four characters of the target mobile number, or the whole string when it
     * is empty or four characters or fewer.
     */
    TextView tv_mobile;
    /**
     * Resend label, disabled while the countdown runs and re-enabled when it reaches zero or when
     * a send request fails.
     */
    TextView tv_regain;
    /**
     * One single-character box per digit, filled in onCreate and indexed 0 to 5 by all the
     * listeners.
     */
    EditText[] et_code = new EditText[6];
    /**
     * Rebuilt from passwordArr only when box 5 receives text, then sent by check().
     */
    String verificationCode = "";
    /**
     * Trimmed content of each box, kept in step by afterTextChanged, so the listeners can test
     * emptiness without reading the views.
     */
    String[] passwordArr = new String[6];

    /**
     * Index of the box that a delete key press acts on, set by the focus listener and moved back
     * by the key listener.
     */
    int focusableFlag = 0;
    /**
     * Selects which request check() sends, which success branch onPostGet takes, and whether
     * onCreate requests a code itself.
     */
    int type = 1;
    String mobileStr = "";
    /**
     * Vertical puzzle position from the last picture reply, sent back with the next code request.
     */
    String positionY = "";
    PictureDragDialog mDragDialog;

    /**
     * Seconds left before a resend is allowed, reset to 60 by both getVerificationCode overloads.
     */
    int secondShow = 60;// 显示数字

    /**
     * Each message lowers secondShow by one and redraws the label; while the value before lowering
     * is above 1 it also queues mRunnable a second later, which sends the next message. Starting
     * from 60 this gives 60 ticks, and the last tick reaches 0 and enables the resend label.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (secondShow > 1) {
                postDelayed(mRunnable, 1000);
            }
            secondShow--;
            sendButtonShow(secondShow);
        }
    };

    /**
     * Feeds the countdown by turning each delayed post back into a message for mHandler.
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
        setContentView(R.layout.activity_verification_code);
        setTitle(R.string.verification_code_str_title);
        showActionLeft();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 1);
        }
        // 获取指纹
        FingerprintUtil.getFingerprint();

        tv_mobile = (TextView) findViewById(R.id.tv_activity_verification_code_mobile);
        et_code[0] = (EditText) findViewById(R.id.et_activity_verification_code_0);
        et_code[1] = (EditText) findViewById(R.id.et_activity_verification_code_1);
        et_code[2] = (EditText) findViewById(R.id.et_activity_verification_code_2);
        et_code[3] = (EditText) findViewById(R.id.et_activity_verification_code_3);
        et_code[4] = (EditText) findViewById(R.id.et_activity_verification_code_4);
        et_code[5] = (EditText) findViewById(R.id.et_activity_verification_code_5);
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }
        tv_regain = (TextView) findViewById(R.id.tv_activity_verification_code_regain_send_code);
        tv_regain.setOnClickListener(this);

        // Types 1, 2, 6 and 10 do not request a code here, so the screen only resumes or starts
        // the countdown; any other type requests a code at once.
        if (type != 1 && type != 2 && type != 6 && type != 10) {
            getVerificationCode();
        } else {
            if (type == 6 || type == 10) {
                mobileStr = "+" + getIntent().getExtras().getString("DATA_NUMBER", "");
            } else {
                mobileStr = UserInfo.getInfo().getMobileWithCountryCode();
            }
            // For a number such as +15551234567 the label shows 4567.
            tv_mobile.setText(StringUtil.isEmpty(mobileStr) || mobileStr.length() <= 4 ? mobileStr : mobileStr
                    .substring(mobileStr.length() - 4));
            // 注册倒计时 防止第二次出现
            if (System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr + "DATA_TIME", 0) > 1000
                    && System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr + "DATA_TIME", 0) < 60000) {
                // A send recorded 25.4 s ago gives 25.4, intValue 25, so the countdown resumes at
                // 35; outside the 1 s to 60 s window secondShow stays at 60.
                Double seconds = Double.valueOf((System.currentTimeMillis() - PreferencesUtils.getLong(this, mobileStr
                        + "DATA_TIME", 0)) / 1000.0);
                secondShow = 60 - seconds.intValue();
            }
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
            // Starts the countdown with the first tick, so the label shows 59 (or the resumed
            // value minus one) right away.
            mHandler.sendEmptyMessage(1);
        }
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();
    }

    /**
     * Keeps the cursor at the border between filled and empty boxes. Tapping box 3 while only
     * boxes 0 and 1 are filled sets focusableFlag to 3, then moves focus to the empty box 2, whose
     * own focus event sets focusableFlag to 2.
     */
    private void addTextFocus(final int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Box 5 has no next box, so this forward check is skipped for it.
                    if (index < 5) {
                        // 输入时可以向前跳过下一个
                        if (StringUtil.isEmpty(passwordArr[index]) && StringUtil.isEmpty(passwordArr[index + 1])) {
                            focusableFlag = index;
                        } else {
                            et_code[index + 1].requestFocus();
                        }
                    }

                    // Both checks can run on the same focus event; this backward one runs last, so
                    // a move back to an empty earlier box wins.
                    if (index > 0) {
                        if (StringUtil.isEmpty(passwordArr[index - 1])) {// 前一个EditText内容为空时
                            et_code[index - 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires all three listeners for one box and turns off long click and text selection, so the
     * text can only change by typing or deleting.
     */
    private void addTextChange(final int index) {
        addTextFocus(index);
        setKeyDownListener(index);
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace counts as empty, so a blank entry clears the slot without moving
                // focus.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    passwordArr[index] = "";
                } else {
                    passwordArr[index] = editable.toString().trim();
                    // A digit in boxes 0 to 4 moves focus forward, and that focus change updates
                    // focusableFlag through addTextFocus.
                    if (index < 5) {
                        et_code[index + 1].requestFocus();
                    } else {
                        // Joins the six slots in box order, so the code is digit 0 first, and
                        // submits it as soon as the last box is filled.
                        verificationCode = "";
                        for (String str : passwordArr) {
                            verificationCode += str;
                        }
                        check();
                    }
                }
            }
        });
    }

    private void setKeyDownListener(final int index) {
        et_code[index].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled, so one press clears one box.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // At box 0 there is nothing to step back to, so only its own content is
                    // cleared.
                    if (focusableFlag == 0) {
                        if (!StringUtil.isEmpty(passwordArr[0])) {
                            et_code[0].setText("");
                            et_code[0].requestFocus();
                        }
                    } else {
                        // If the flagged box is already empty, the press steps back one box and
                        // clears that one; with boxes 0 to 2 filled and focusableFlag 3, one press
                        // clears box 2 and leaves focusableFlag at 2.
                        if (StringUtil.isEmpty(passwordArr[focusableFlag])) {
                            focusableFlag--;
                            passwordArr[focusableFlag] = "";
                            // setText fires afterTextChanged, which also writes an empty string
                            // into passwordArr for that box.
                            et_code[focusableFlag].setText("");
                            et_code[focusableFlag].requestFocus();
                        } else {
                            passwordArr[focusableFlag] = "";
                            et_code[focusableFlag].setText("");
                            et_code[focusableFlag].requestFocus();
                        }
                    }
                }
                // Returning false lets the EditText still handle the key itself after this
                // listener has run.
                return false;
            }
        });
    }

    /**
     * Sends the joined code with request code 1024; types 6 and 10 check against the new number
     * from DATA_NUMBER with a plus prefix, and the other handled types check against the logged-in
     * user's number.
     */
    private void check() {
        LoadingDialog.showDialog(this);
        if (type == 1 || type == 3 || type == 2 || type == 8) {
            HttpConnect.checkValidateCode(UserInfo.getInfo().getMobileWithCountryCode(), verificationCode, type, this,
                    1024);
        } else if (type == 7 || type == 9) {
            HttpConnect.verifyValidateCode(UserInfo.getInfo().getMobileWithCountryCode(), verificationCode, this, 1024);
        } else if (type == 6 || type == 10) {
            HttpConnect.checkValidateCode("+" + getIntent().getExtras().getString("DATA_NUMBER", ""),
                    verificationCode, type, this, 1024);
        }
    }

    /**
     * The clicked view is disabled before dispatch so a second tap cannot send a second request;
     * the countdown end or a failed reply enables the resend label again.
     */
    @Override
    public void onClick(View view) {
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_activity_verification_code_regain_send_code:
                getVerificationCode();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Resolves the target number the same way as onCreate, then sends the code request; replies
     * arrive under 1027, and the countdown starts only when that reply succeeds.
     */
    private void getVerificationCode() {
        secondShow = 60;
        if (type == 6 || type == 10) {
            mobileStr = "+" + getIntent().getExtras().getString("DATA_NUMBER", "");
        } else {
            mobileStr = UserInfo.getInfo().getMobileWithCountryCode();
        }
        tv_mobile.setText(StringUtil.isEmpty(mobileStr) || mobileStr.length() <= 4 ? mobileStr : mobileStr.substring(
                mobileStr.length() - 4));
        // Type 1 uses the longer request that also carries the invite code, puzzle data, email and
        // DATA_UNIQUEID extra.
        if (type == 1) {
            getVerificationCode("");
        } else {
            HttpConnect.getVerificationCode(mobileStr, "", type, this, 1027);
        }
        tv_regain.setEnabled(false);
        tv_regain.setClickable(false);
    }

    /**
     * The code argument is empty on a first attempt and is the position returned by the drag
     * dialog on a retry; it is sent with positionY from the last puzzle reply.
     */
    private void getVerificationCode(String code) {
        secondShow = 60;
        {
            LoadingDialog.showDialog(this);
            HttpConnect.getVerificationCode(mobileStr, "", UserInfo.getInfo().getInviteCode(), type, code, positionY,
                    OpenAccountInfo.getInfo().getEmail(), getIntent().getExtras().getString(
                            "DATA_UNIQUEID", ""), this, 1027);
            tv_regain.setEnabled(false);
            tv_regain.setClickable(false);
        }
    }

    /**
     * Asks for a sliding picture puzzle for the logged-in number; the reply is handled under 1026.
     */
    private void getCodePicture() {
        LoadingDialog.showDialog(this);
        HttpConnect.getPictureVerification(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * A count of zero or less shows the plain resend text in blue and enables the label; a
     * positive count shows the seconds in a lighter blue.
     */
    private void sendButtonShow(int showCount) {
        String text = "";
        if (showCount <= 0) {
            text = getResources().getString(R.string.verification_code_str_regain);
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_blue));
            tv_regain.setEnabled(true);
            tv_regain.setClickable(true);
        } else {
            tv_regain.setTextColor(getResources().getColor(R.color.txt_color_blue_light));
            text = String.format(getResources().getString(R.string.verification_code_str_regain_with_seconds),
                    showCount);
        }
        tv_regain.setText(text);
    }

    /**
     * Dispatches on the request code set when each call was made: 1024 code check, 1025 face id,
     * 1026 picture puzzle, 1027 code send and 1079 mobile change.
     */
    @Override
    public void onPostGet(Message msg) {
        Map<String, String> resultMap;
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // Only http_flag 200, 405 and 404 are handled; any other value closes the
                    // loading dialog and shows nothing.
                    if (200 == msg.getData().getInt("http_flag")) {
                        resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // Storing 0 as the send time makes the elapsed time exceed 60 s, so a
                            // later visit for this number will not resume the countdown.
                            if ("00".equals(resultMap.get("respCode"))) {
                                // 清空缓存
                                PreferencesUtils.putLong(this, mobileStr + "DATA_TIME", 0);
                                // Each branch sends the user to the next step for the flow it
                                // serves: return to the caller, set a password, change email, face
                                // check, or a follow-up mobile change request under 1079.
                                if (type == 8) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (type == 1) {
                                    startActivity(new Intent().setClass(this, RegisterPassWordActivity.class));
                                    finish();
                                } else if (type == 9) {
                                    // 修改邮箱验证
                                    startActivity(new Intent().setClass(this, ChangeEmailActivity.class));
                                    finish();
                                } else if (type == 7) {
                                    getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                                } else if (type == 6) {
                                    LoadingDialog.showDialog(this);
                                    // The uniqueId returned by the code check is passed on with
                                    // the change request.
                                    HttpConnect.changeMobile(UserInfo.getInfo().getMobileWithCountryCode(), "+"
                                            + getIntent().getExtras().getString("DATA_NUMBER"),
                                            resultMap.get("uniqueId"), "", this, 1079);
                                } else if (type == 10) {
                                    LoadingDialog.showDialog(this);
                                    HttpConnect.changeCardMobile("+" + getIntent().getExtras().getString(
                                            "DATA_NUMBER"), getIntent().getExtras().getString(
                                            "DATA_ACCOUNT_NUMBER"), this, 1079);
                                } else if (type == 2) {
                                    // Only a needFace value of 1 leads to a face check; a missing,
                                    // empty or other value goes straight to the password screen.
                                    if (resultMap.get("needFace") != null && !StringUtil.isEmpty(resultMap.get(
                                            "needFace"))) {
                                        if ("1".equals(resultMap.get("needFace"))) { // 需要刷脸
                                            getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "2");
                                        } else {
                                            startActivity(new Intent().setClass(this, RegisterPassWordActivity.class)
                                                    .putExtra("DATA_TYPE", type));
                                            finish();
                                        }
                                    } else {
                                        startActivity(new Intent().setClass(this, RegisterPassWordActivity.class)
                                                .putExtra("DATA_TYPE", type));
                                        finish();
                                    }
                                }
                            } else if ("98".equals(resultMap.get("respCode"))) {
                                // The shared flag in MyApplication keeps more than one of these
                                // session dialogs from showing at once; the 1111 and 1026 flags
                                // are read back in onDialog.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(
                                            R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty(resultMap.get("msg")) ? getResources()
                                                .getString(R.string.http_connect_str_connect_error) : resultMap.get(
                                                "msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        // A message containing these connection texts gets the generic network
                        // error; any other 404 message is shown as it came.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains(
                                "Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
            case 1025:
                // 查询faceID
                LoadingDialog.closeDialog();
                // On success the face id is saved in OpenAccountInfo before opening the face
                // check, which gets DATA_TYPE 2 for type 2 and 3 for type 7.
                resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("respCode"))) {
                    OpenAccountInfo.getInfo().setFaceId(resultMap.get("faceId"));
                    if (type == 2) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 2));
                    } else if (type == 7) {
                        startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 3));
                    }
                    // The activity finishes on success whatever the type, even when no face screen
                    // was opened.
                    finish();
                } else {
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(
                                    R.string.http_connect_str_connect_error) : resultMap.get("msg"));
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("respCode"))) {
                    // Y is stored so the next code request can send it back, and the same dialog
                    // instance is reused if one is already open.
                    positionY = resultMap.get("Y");
                    if (mDragDialog == null) {
                        mDragDialog = new PictureDragDialog(this, this);
                    }
                    mDragDialog.showDialog(ImageUtil.stringToBitmap(resultMap.get("shadeImage")), ImageUtil
                            .stringToBitmap(resultMap.get("cutoutImage")), Float.parseFloat(positionY));
                } else {
                    // A failed puzzle request enables resend again so the user can retry.
                    tv_regain.setEnabled(true);
                    tv_regain.setClickable(true);
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(
                                    R.string.http_connect_str_connect_error) : resultMap.get("msg"));
                }
                break;
            case 1027:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (resultMap == null) {
                            // When the reply cannot be parsed, the puzzle is closed and resend is
                            // enabled again.
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            // Saves the send time under the number plus DATA_TIME, which onCreate
                            // reads to resume the countdown, then starts the countdown.
                            long time = System.currentTimeMillis();
                            LogUtil.log("VERIFICAtion_save", time + "");
                            PreferencesUtils.putLong(this, mobileStr + "DATA_TIME", time);
                            mHandler.sendEmptyMessage(1);
                        } else if ("66".equals(resultMap.get("respCode"))) {
                            // 在这里滑动错误 再次刷新
                            positionY = resultMap.get("Y");
                            if (mDragDialog == null) {
                                mDragDialog = new PictureDragDialog(this, this);
                            }
                            mDragDialog.showDialog(ImageUtil.stringToBitmap(resultMap.get("shadeImage")), ImageUtil
                                            .stringToBitmap(resultMap.get("cutoutImage")), Float.parseFloat(positionY),
                                    StringUtil.isEmpty(resultMap.get(
                                            "msg")) ? getResources().getString(
                                            R.string.http_connect_str_connect_error) : resultMap.get(
                                            "msg"));
                        } else {
                            // Every other failure closes the puzzle and enables resend again so
                            // the user can start over.
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            tv_regain.setEnabled(true);
                            tv_regain.setClickable(true);
                            new NoticeDialog(this).showDialog(
                                    StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(
                                            R.string.http_connect_str_connect_error) : resultMap.get(
                                            "msg"));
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
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains(
                                "Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
            case 1079:
                LoadingDialog.closeDialog();
                resultMap = HttpConnectResult.getResult(msg.getData());
                // A success shows a dialog created with flag 1046, which onDialog uses to end the
                // flow.
                if ("00".equals(resultMap.get("respCode"))) {
                    // 成功
                    new NoticeDialog(this, 1046, this).showSuccessDialog(R.string.trade_password_str_change_success);
                } else if ("98".equals(resultMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(resultMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(
                                R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty(resultMap.get("msg")) ? getResources().getString(
                                    R.string.http_connect_str_connect_error) : resultMap.get("msg"));
                }
                break;
        }
    }

    /**
     * Drops the pending tick and any queued message so the countdown no longer touches the views
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * The flag picks which face flow the server prepares: type 2 passes 2 and type 7 passes 3, and
     * the reply comes under 1025.
     */
    private void getFaceId(String mobile, String flag) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(mobile, flag, this, 1025);
    }

    /**
     * 1045 comes from the drag dialog and 1046 from notice dialogs; the DIALOG_FLAG values 1046,
     * 1026 and 1111 match the flags used when those dialogs were created in onPostGet.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1045:
                // Resend is enabled first, so closing the puzzle without a position still leaves
                // the user able to retry.
                tv_regain.setEnabled(true);
                tv_regain.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // The returned position is sent as the code argument of the type-1 request,
                    // which again replies under 1027.
                    String positionX = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(positionX)) {
                        getVerificationCode(positionX);
                    }
                }
                break;
            case 1046:
                if (1046 == msg.getData().getInt("DIALOG_FLAG")) {
                    // After a card mobile change only the deal screens are closed; after any other
                    // success the user is sent back to login with the activity list closed.
                    if (type == 10) {
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    } else {
                        // 退出登陆
                        startActivity(new Intent().setClass(this, LoginActivity.class));
                        ActivityManager.getInstance().closeList();
                        finish();
                    }
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {// 登陆在别处
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Login-again clears the stored login through LoginOutUtil and restarts from
                    // BeginActivity.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();// 请重新登陆
                }
                break;
        }
    }
}
