/*
 * Takes a new password typed twice and checks both fields as the user types. On the Next button it
 * either registers the account (type 0) or resets a forgotten password (type 2), and both send a
 * network request tagged 1028. Text watchers keep oneFlag and sureFlag up to date, and isCanNext
 * reads those flags and compares the two texts before anything is sent. onPostGet handles the
 * reply: on success it stores the user id, key and login preferences and opens account-type
 * selection, or it shows a success dialog that onDialog answers by opening the login screen. The
 * Next button is disabled on each click and enabled again when validation fails, when a reply
 * arrives and on resume.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Map;

public class RegisterPassWordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    Button btn_next;

    EditText et_one, et_sure;
    TextView tv_one_hint, tv_sure_hint;
    CheckBox cb_password, cb_sure;
    TextView tv_one_error, tv_sure_error;

    /**
     * Each flag is true only when the trimmed text of its field is longer than 7 characters and
     * passes RegularUtil.isPassword. Only the watchers set them, so both stay false until the user
     * types.
     */
    boolean oneFlag, sureFlag;

    /**
     * Comes from the DATA_TYPE extra: 0 registers, 2 resets the password. With any other value a
     * valid click sends nothing and the button stays disabled until onResume enables it again.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setTitle(R.string.register_str_password_title);
        showActionLeft();

        // If there are no extras, or the key is absent, type stays 0 and the screen registers.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        btn_next = (Button) findViewById(R.id.btn_activity_set_password_next);
        btn_next.setOnClickListener(this);

        tv_one_error = (TextView) findViewById(R.id.tv_activity_set_password_one_error);
        tv_sure_error = (TextView) findViewById(R.id.tv_activity_set_password_sure_error);

        et_one = (EditText) findViewById(R.id.et_activity_set_password_one);
        et_one.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_one_hint = (TextView) findViewById(R.id.tv_activity_set_password_one_hint);
        new EditTextShowUtil(tv_one_hint, et_one);
        cb_password = (CheckBox) findViewById(R.id.cb_activity_set_password_look);
        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean flag) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (flag) {
                    et_one.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_one.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // The font is applied again after every input-type change because the typeface is
                // set only through these explicit calls.
                et_one.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
                // Puts the cursor at the trimmed length, so trailing spaces are skipped. For
                // example, "abc  " has length 5 but trims to 3, so the cursor lands at position 3,
                // before the spaces.
                et_one.setSelection(et_one.getText().toString().trim().length());
            }
        });

        et_sure = (EditText) findViewById(R.id.et_activity_set_password_sure);
        et_sure.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_sure_hint = (TextView) findViewById(R.id.tv_activity_set_password_sure_hint);
        new EditTextShowUtil(tv_sure_hint, et_sure);
        cb_sure = (CheckBox) findViewById(R.id.cb_activity_set_password_sure_look);
        cb_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean flag) {
                if (flag) {
                    et_sure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_sure.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Same font reapply and cursor placement as the first field, for the confirm
                // field.
                et_sure.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
                et_sure.setSelection(et_sure.getText().toString().trim().length());
            }
        });

        addWatcher();
    }

    /**
     * 添加监听器
     */
    private void addWatcher() {
        et_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only input clears the flag but leaves the hint and error
                // label unchanged.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    oneFlag = false;
                } else {
                    // Longer than 7 means at least 8 trimmed characters: "abcd1234" (8) passes the
                    // length test and "abc1234" (7) fails it. The error label is hidden only on
                    // success; a failing edit leaves it as it was.
                    if (s.toString().trim().length() > 7 && RegularUtil.isPassword(s.toString().trim())) {
                        oneFlag = true;
                        TextHintShowUtil.TextHintShowUtil(RegisterPassWordActivity.this, tv_one_hint, true);
                        tv_one_error.setVisibility(View.INVISIBLE);
                    } else {
                        oneFlag = false;
                        TextHintShowUtil.TextHintShowUtil(RegisterPassWordActivity.this, tv_one_hint, false);
                    }
                }
            }
        });
        et_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    sureFlag = false;
                } else {
                    // The confirm field is judged by the same rule, independently of the first
                    // field. Whether the two fields match is checked only in isCanNext.
                    if (s.toString().trim().length() > 7 && RegularUtil.isPassword(s.toString().trim())) {
                        sureFlag = true;
                        TextHintShowUtil.TextHintShowUtil(RegisterPassWordActivity.this, tv_sure_hint, true);
                        tv_sure_error.setVisibility(View.INVISIBLE);
                    } else {
                        sureFlag = false;
                        TextHintShowUtil.TextHintShowUtil(RegisterPassWordActivity.this, tv_sure_hint, false);
                    }
                }
            }
        });
    }

    /**
     * Runs the checks in a fixed order (first field, confirm field, then equality) and returns at
     * the first failure, so at most one new error message appears per click. A mismatch is
     * reported under the confirm field.
     */
    private boolean isCanNext() {
        if (!oneFlag) {
            tv_one_error.setText(R.string.error_str_password_length);
            tv_one_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_one_error.setVisibility(View.INVISIBLE);
        }

        if (!sureFlag) {
            tv_sure_error.setText(R.string.error_str_password_length);
            tv_sure_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_sure_error.setVisibility(View.INVISIBLE);
        }

        // Both texts are compared after trimming, so "abcd1234 " and "abcd1234" count as the same
        // password.
        if (!et_one.getText().toString().trim().equals(et_sure.getText().toString().trim())) {
            tv_sure_error.setText(R.string.error_str_change_password_no_same);
            tv_sure_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_sure_error.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled before any check so a second tap cannot start a second request.
        // Every path that sends nothing must enable it again, as the else branch below does.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_set_password_next:
                if (isCanNext()) {
                    if (type == 0) {
                        LoadingDialog.showDialog(this);
                        // On the registration path the trimmed first-field text goes through
                        // DES.encryptDES before it is put in the request. The reset path passes
                        // the confirm-field text to HttpConnect.forgetPassword without this step.
                        String password = DES.encryptDES(et_one.getText().toString().trim(), "11111111");
                        Map<String, Object> m = new HashMap<>();
                        m.put("steps", "0");
                        m.put("password", password);
                        m.put("localMobile", UserInfo.getInfo().getMobile());
                        m.put("invitationCode", UserInfo.getInfo().getInviteCode());//邀请码
                        // The request code 1028 is the value onPostGet checks to recognise this
                        // reply.
                        HttpConnect.openAccountRegister(UserInfo.getInfo().getMobileWithCountryCode(), m, this, 1028);
                    } else if (type == 2) {
                        LoadingDialog.showDialog(this);
                        // type is 2 only when extras were present, so getExtras() is non-null
                        // here. DATA_NUMBER falls back to an empty string.
                        HttpConnect.forgetPassword(UserInfo.getInfo().getMobileWithCountryCode(),
                                et_sure.getText().toString().trim(), getIntent().getExtras().getString("DATA_NUMBER", ""),
                                this, 1028);
                    }
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Enables the button again when the screen comes back, which covers the case where a click
        // left it disabled.
        btn_next.setClickable(true);
        btn_next.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onPostGet(Message msg) {
        // Only replies tagged 1028 are handled; any other message is ignored.
        if (msg.what == 1028) {
            // The button is enabled and the loading dialog closed before the reply is parsed, so
            // every outcome below leaves the screen usable.
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    // A reply body that cannot be parsed into a map is shown as a generic
                    // connection error.
                    Map obj = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (obj == null) {
                        new NoticeDialog(RegisterPassWordActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        // respCode "00" means success, "98" asks the user to log in again, and
                        // "99" means a format error. Any other code shows the server's msg, or the
                        // generic error if msg is empty.
                        if ("00".equals(obj.get("respCode"))) {
                            if (type == 0) {//注册
                                // A non-empty ipAddress from the server replaces the base URL used
                                // by HttpConnectURL. An absent or empty value keeps the current
                                // one.
                                if (obj.get("ipAddress") != null && !StringUtil.isEmpty((String) obj.get("ipAddress"))) {
                                    HttpConnectURL.setHttpURL((String) obj.get("ipAddress"));//注册成功后从后台获取ip
                                }
                                // userId is cast to Double and cut to an int, so a value such as
                                // 1234.0 is stored as "1234".
                                UserInfo.getInfo().setUserId("" + ((Double) obj.get("userId")).intValue());
                                UserInfo.getInfo().setMd5Key((String) obj.get("md5Key"));

                                // The user id must already be set at this point, because the
                                // analytics event and the Branch identity both read it.
                                sendRegisterToBack();
                                Util.startXGService(this);//启动信鸽服务

                                //注册Branch参数
                                Branch.getInstance().setIdentity(UserInfo.getInfo().getUserId());
                                BranchUtil.setEvent(this, "Successfully_registered");

                                //设置登录类别
                                PreferencesUtils.putString(this, "LOGIN_MOBILE", UserInfo.getInfo().getMobile());
                                PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
                                PreferencesUtils.putBoolean(this, "LOGIN_FLAG", true);
                                PreferencesUtils.putString(this, "LOGIN_COUNTRY_FLAG_1", UserInfo.getInfo().getCountryFlag());
                                PreferencesUtils.putString(this, "LOGIN_COUNTRY_CODE", UserInfo.getInfo().getCountryCode());
                                PreferencesUtils.putString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", et_one.getText().toString().trim());

                                Intent in = new Intent();
                                in.setClass(this, OpenAccountSelectTypeActivity.class);
                                startActivity(in);
                                ActivityManager.getInstance().closeDealList();
                                finish();
                            } else if (type == 2){
                                // This dialog is created with code 1046 and this activity as its
                                // listener; confirming it leads to onDialog.
                                NoticeDialog dialog = new NoticeDialog(this, 1046, RegisterPassWordActivity.this);
                                dialog.showSuccessDialog(R.string.login_password_str_change_success);
                            }
                        } else if ("98".equals(obj.get("respCode"))) {
                            // The MyApplication flag lets only one re-login dialog appear. It is
                            // set here and never cleared in this class.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog dialog = new NoticeDialog(RegisterPassWordActivity.this,
                                        1111, RegisterPassWordActivity.this);
                                dialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(obj.get("respCode"))) {
                            new NoticeDialog(RegisterPassWordActivity.this).showDialog(R.string.http_connect_str_format_error);
                        } else {
                            new NoticeDialog(RegisterPassWordActivity.this).showDialog(
                                    StringUtil.isEmpty((String) obj.get("msg")) ?
                                            getResources().getString(R.string.http_connect_str_connect_error) :
                                            (String) obj.get("msg"));
                        }
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    // HTTP status 405 is shown as a generic connection error.
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    // For 404 the message text holds the failure. Texts containing "Failed to
                    // connect" or "Time_out" map to a network error string, and any other text is
                    // shown as it is. Statuses other than 200, 404 and 405 show nothing.
                    String str = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                        new NoticeDialog(RegisterPassWordActivity.this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(RegisterPassWordActivity.this).showDialog(str);
                    }
                }
            }
        }
    }

    /**
     * 上报注册成功事件
     */
    private void sendRegisterToBack() {
        // Sends the user id and DateUtil.getSystemTime to AppsFlyer under the fixed event name
        // shown. It must run after the user id has been set.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_customer_user_id", UserInfo.getInfo().getUserId());
        eventValues.put("af_date_a", DateUtil.getSystemTime());
        AppsFlyerLib.getInstance().trackEvent(this, "注册成功", eventValues);
    }

    @Override
    public void onDialog(Message msg) {
        // Reacts only to messages whose what is 1046, then branches on DIALOG_FLAG. A flag of 1046
        // opens the login screen; 1111 clears login data and returns to the start screen.
        if (msg.what == 1046) {
            if (1046 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                Intent in = new Intent();
                in.setClass(RegisterPassWordActivity.this, LoginActivity.class);
                startActivity(in);
                // The activity list is closed before finish, so only the newly started login
                // screen remains.
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // BeginActivity is started first, then LoginOutUtil.clean clears the stored login
                // data before the activity list is closed and this screen finishes.
                startActivity(new Intent().setClass(RegisterPassWordActivity.this, BeginActivity.class));
                //清除登录信息并退到开始界面
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
