/*
 * Collects a resident-permit number, an issue date and an expiry date, checks them, and sends them
 * to the server in one of two ways, depending on the IS_ACTIVATION extra. A text watcher and the
 * date-dialog callbacks set three boolean flags, and isCanNext reads those flags when Next is
 * tapped. In activation mode the fields go to activationMasterCard4ResidentPermit with request
 * code 1109. Otherwise they go to openAccount as step "61" with request code 1024. onPostGet
 * routes each reply by that request code, and onDialog handles picked dates, notice-dialog
 * outcomes and cancelled dialogs.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PictureDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * EU居留证信息输入Activity
 *
 */
public class OpenAccountInputEUCardActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

    /**
     * Intent extra key; when its boolean is true the screen runs in card-activation mode: it
     * registers with ActivityManager, hides the live-chat icon, finishes directly on back, and
     * submits to the activation endpoint.
     */
    public static String IS_ACTIVATION = "is_activation";
    /**
     * Intent extra key for the card value, which is sent with the activation request and passed on
     * to MastercardActivationThirdActivity.
     */
    public static String MASTER_CARD = "master_card";
    EditText et_passport;
    TextView tv_passport_hint, tv_open_hint, tv_date_hint;
    TextView tv_passport_error, tv_open_error, tv_date_error;
    TextView tv_open, tv_date;

    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    /**
     * passportFlag follows the text watcher and can turn false again. openFlag and dateFlag are
     * set only to true, in onDialog once a date has been picked, and nothing here resets them.
     */
    boolean passportFlag, openFlag, dateFlag;
    /**
     * 2 selects the issue-date field and 3 the expiry-date field; onDialog matches the same two
     * values in DIALOG_FLAG to decide which field receives the picked date.
     */
    int dateType = 0;
    /**
     * Read in onCreate and used only when the risk-control status is 2, to choose the next screen
     * after a successful submit.
     */
    String refuseStep = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refuseStep = UserInfo.getInfo().getStep();
        setContentView(R.layout.activity_open_account_eu_card_info);
        // Both branches set the same title, so corporate and personal users see identical text.
        if ("1".equals(UserInfo.getInfo().getIsCorp())) {
            setTitle(R.string.open_account_eu_card_str_title);
        } else {
            setTitle(R.string.open_account_eu_card_str_title);
        }

        showActionLeft();
        // Activation-mode screens join ActivityManager's deal list so they can be closed as a
        // group; onDestroy removes the entry again.
        if (getIntent() != null && getIntent().getBooleanExtra(IS_ACTIVATION, false)) {
            //存储自己当前
            ActivityManager.getInstance().addDealActivityToList(this);
        } else {
            showActionRightImg(R.drawable.live_chat_icon_right);
        }

        tv_passport_error = (TextView) findViewById(R.id.tv_activity_passport_input_number_error);
        tv_open_error = (TextView) findViewById(R.id.tv_activity_passport_input_open_period_error);
        tv_date_error = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period_error);

        et_passport = (EditText) findViewById(R.id.et_activity_passport_input_number);
        tv_passport_hint = (TextView) findViewById(R.id.tv_activity_passport_input_number_hint);
        // Ties each hint label to its field; the same pairing is repeated below for the two date
        // fields.
        new EditTextShowUtil(tv_passport_hint, et_passport);

        tv_open = (TextView) findViewById(R.id.tv_activity_passport_input_open_period);
        tv_open_hint = (TextView) findViewById(R.id.tv_activity_passport_input_open_period_hint);
        new EditTextShowUtil(tv_open_hint, tv_open);
        // The date fields are tapped rather than typed into; onClick opens a DateDialog for them.
        tv_open.setOnClickListener(this);

        tv_date = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period);
        tv_date_hint = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period_hint);
        new EditTextShowUtil(tv_date_hint, tv_date);
        tv_date.setOnClickListener(this);

        findViewById(R.id.btn_activity_passport_input_next).setOnClickListener(this);

        initView();

    }

    /**
     * 调用时间控件
     */
    private void showDatePickDialog() {
        // This activity is both the context and the listener, so the picked date comes back
        // through onDialog.
        DateDialog dateDialog = new DateDialog(this, dateType, this);
        dateDialog.showDatePickDialog();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // Only afterTextChanged does any work; it runs on every edit, so passportFlag always
        // reflects the current text.
        et_passport.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length decides the state. An empty field just clears the flag.
                // "AB12C" (5 characters) clears the flag and resets the hint. "AB12CD" (6
                // characters) sets the flag, marks the hint and hides the error.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    passportFlag = false;
                } else if (s.toString().trim().length() > 5) {
                    passportFlag = true;
                    EditTextShowUtil.showCorrectly(OpenAccountInputEUCardActivity.this, tv_passport_hint);
                    tv_passport_error.setVisibility(View.INVISIBLE);
                } else {
                    passportFlag = false;
                    EditTextShowUtil.hintCorrectly(tv_passport_hint);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        // onClick disables any view it handles, and the live-chat branch never turns the icon back
        // on; re-enabling it here makes it usable again after returning from
        // ServiceAndSupportActivity.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same two paths as the left action icon in onClick, so both exits
        // behave alike.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent() != null && getIntent().getBooleanExtra(IS_ACTIVATION, false)) {
                finish();
            } else {
                backOrFinish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(final View v) {
        // Every clicked view is disabled at once to block double taps. Each path must turn it back
        // on: Next is restored in onPostGet or when validation fails, the date fields in onDialog
        // after a pick or a cancel, and the left icon in onDialog.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_left:
                if (getIntent() != null && getIntent().getBooleanExtra(IS_ACTIVATION, false)) {
                    finish();
                } else {
                    backOrFinish();
                }
                break;
            // The live-chat icon is shown only outside activation mode.
            case R.id.img_action_right:
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class));
                break;

            case R.id.tv_action_right:
                new PictureDialog(this, this).showDialog(R.drawable.open_account_icon_passport_example);
                break;
            case R.id.tv_activity_passport_input_open_period:
                // dateType must be set before showDatePickDialog, because the dialog is built from
                // its current value.
                dateType = 2;
                showDatePickDialog();
                break;
            case R.id.tv_activity_passport_input_validity_period:
                dateType = 3;
                showDatePickDialog();
                break;
            case R.id.btn_activity_passport_input_next:
                // When validation fails, nothing is sent and the button is re-enabled at once. On
                // success it stays disabled until onPostGet handles the reply.
                if (isCanNext()) {

                    if (getIntent() != null && getIntent().getBooleanExtra(IS_ACTIVATION, false)) {
                        LoadingDialog.showDialog(this);
                        // Sends the user's phone, the card from the intent and the three trimmed
                        // field values; the reply comes back to onPostGet under 1109.
                        HttpConnect.activationMasterCard4ResidentPermit(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getStringExtra(MASTER_CARD), et_passport.getText().toString().trim(), tv_open.getText().toString().trim(), tv_date.getText().toString().trim(), this, 1109);

                    } else {
                        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                        Map<String, Object> map = new HashMap<>();
                        // "61" marks this step; on success onPostGet removes the same token from
                        // the user's skipped-steps string.
                        map.put("steps", "61");
                        map.put("residentPermit", et_passport.getText().toString().trim());
                        map.put("issueDate", tv_open.getText().toString().trim());
                        map.put("expiryDate", tv_date.getText().toString().trim());
                        HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
                    }
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first one that fails, so only that
     * field's error is updated. For example, a valid number with no issue date hides the number
     * error and shows the issue-date error, but leaves the expiry error as it was.
     */
    private boolean isCanNext() {
        if (!passportFlag) {
            tv_passport_error.setText(R.string.error_str_open_eu_card_number_error);
            tv_passport_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_passport_error.setVisibility(View.INVISIBLE);
        }

        if (!openFlag) {
            tv_open_error.setText(R.string.error_str_open_passport_open_error);
            tv_open_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_open_error.setVisibility(View.INVISIBLE);
        }

        if (!dateFlag) {
            tv_date_error.setText(R.string.error_str_open_passport_date_error);
            tv_date_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_date_error.setVisibility(View.INVISIBLE);
        }


        return true;
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // A picked date arrives with DIALOG_FLAG 2 or 3 and its text in msg.obj. The matching
            // field is filled, its flag set, and its clickability restored, since onClick had
            // disabled it.
            case 1061:
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 2) {
                    tv_open.setText((String) msg.obj);
                    openFlag = true;
                    tv_open.setEnabled(true);
                    tv_open.setClickable(true);
                    EditTextShowUtil.showCorrectly(this, tv_open_hint);
                    tv_open_error.setVisibility(View.INVISIBLE);
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 3) {
                    tv_date.setText((String) msg.obj);
                    dateFlag = true;
                    tv_date.setEnabled(true);
                    tv_date.setClickable(true);
                    EditTextShowUtil.showCorrectly(this, tv_date_hint);
                    tv_date_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1046:
                // The left icon is re-enabled first, whatever DIALOG_FLAG follows. The 1026 and
                // 1111 values match the codes given to the NoticeDialogs built in onPostGet.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //重复登录 跳转到登录页
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    //清空不相关界面
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    //跳转到个人注册页面
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    //清空不相关界面
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //登录失效 清除登录信息并回到起始页
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    //清空不相关界面
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            case 1047:
                //对话框取消 恢复控件可点击
                tv_open.setEnabled(true);
                tv_open.setClickable(true);
                tv_date.setEnabled(true);
                tv_date.setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }


    @Override
    public void onPostGet(Message mess) {
        switch (mess.what) {

            case 1024:
                // The loading dialog closes and Next is re-enabled before the reply is examined,
                // so the user can retry after any outcome, including an error.
                LoadingDialog.closeDialog();
                findViewById(R.id.btn_activity_passport_input_next).setClickable(true);
                findViewById(R.id.btn_activity_passport_input_next).setEnabled(true);
                if (mess.getData() != null) {
                    if (200 == mess.getData().getInt("http_flag")) {
                        // A null map means the response body could not be turned into a result,
                        // and a generic connection error is shown.
                        Map resultMap = HttpConnectResult.getResultMap(mess.getData().getString("http_message"));
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            //从跳过的步骤中移除当前步骤
                            if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("61")) {
                                UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver().replace("61", ""));
                            }
                            // Risk-control status 2 sends the user to the step chosen from
                            // refuseStep. Otherwise corporate users go to the business KYC screen
                            // and personal users to the EEA address screen.
                            if (2 == UserInfo.getInfo().getFengkongStatus()) {
                                startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                            } else if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                            }

                        } else if ("98".equals(resultMap.get("respCode"))) {
                            // The shared MyApplication flag is set before the dialog is shown, so
                            // only one re-login dialog appears even if several replies arrive.
                            // Code 98 uses flag 1111 (session expired) and code 99 uses 1026
                            // (logged in elsewhere).
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog otherDialog = new NoticeDialog(this, 1111, this);
                                otherDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog otherDialog = new NoticeDialog(this, 1026, this);
                                otherDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            // Shows the server's msg text when present, else the generic
                            // connection-error text.
                            noticeDialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (405 == mess.getData().getInt("http_flag")) {
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == mess.getData().getInt("http_flag")) {
                        String retStr = mess.getData().getString("http_message");
                        if (!StringUtil.isEmpty(retStr) && (retStr.contains("Failed to connect") || retStr.contains("Time_out"))) {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_net_error);
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(retStr);
                        }
                    }
                }
                break;

            // Handles the reply the same way as 1024 except on success: there the card status, not
            // the account step, decides where to go.
            case 1109:
                LoadingDialog.closeDialog();
                findViewById(R.id.btn_activity_passport_input_next).setClickable(true);
                findViewById(R.id.btn_activity_passport_input_next).setEnabled(true);
                if (mess.getData() != null) {
                    if (200 == mess.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(mess.getData().getString("http_message"));
                        // Logs the parsed map as JSON for debugging; Gson turns a null map into
                        // the text "null".
                        LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(resultMap));
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            //返回成功，判断卡是否有效
                            if (resultMap.get("cardStatus") != null && "1".equals(resultMap.get("cardStatus"))) {//卡是激活状态，跳到third页面
                                Intent intent = new Intent(this, MastercardActivationThirdActivity.class);
                                intent.putExtra(MastercardActivationThirdActivity.IS_JUMP, false);
                                intent.putExtra("DATA_ISSUE", getIntent().getStringExtra("DATA_ISSUE"));
                                intent.putExtra(MastercardActivationThirdActivity.MASTER_CARD, getIntent().getStringExtra(MASTER_CARD));
                                startActivity(intent);
                            } else if (resultMap.get("cardStatus") != null && "2".equals(resultMap.get("cardStatus"))) {//卡是注销或已经激活，跳到third页面
                                Intent intent = new Intent(this, MastercardActivationThirdActivity.class);
                                intent.putExtra(MastercardActivationThirdActivity.IS_JUMP, false);
                                intent.putExtra("DATA_ISSUE", getIntent().getStringExtra("DATA_ISSUE"));
                                intent.putExtra(MastercardActivationThirdActivity.MASTER_CARD, getIntent().getStringExtra(MASTER_CARD));
                                startActivity(intent);
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog otherDialog = new NoticeDialog(this, 1111, this);
                                otherDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog otherDialog = new NoticeDialog(this, 1026, this);
                                otherDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (405 == mess.getData().getInt("http_flag")) {
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == mess.getData().getInt("http_flag")) {
                        String str = mess.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_net_error);
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(str);
                        }
                    }
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate; the same IS_ACTIVATION check keeps adding and
        // removing paired.
        if (getIntent() != null && getIntent().getBooleanExtra(IS_ACTIVATION, false)) {
            //清除自己的记录
            ActivityManager.getInstance().removeActivityFromList(this);
        }
        super.onDestroy();
    }
}
