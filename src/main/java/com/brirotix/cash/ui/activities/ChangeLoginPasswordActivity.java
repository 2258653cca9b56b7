/*
 * Lets a signed-in user change the login password, or start the forgotten-password flow, from
 * three password fields. Text watchers turn each field into a pass/fail flag as the user types,
 * and isCanNext reads those flags plus a match check when the button is tapped. A passing check
 * sends the change request with code 1024. The forget link requests the user status (1026), which
 * leads either to the email-code screen or to an SMS code request (1027) throttled by a saved
 * timestamp. Every server reply comes back through onPostGet keyed by msg.what, and confirmation
 * dialogs call back into onDialog.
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
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class ChangeLoginPasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_forget;
    TextView tv_old_error, tv_one_error, tv_sure_error;
    Button btn_next;
    /**
     * Each flag is true only while its field's trimmed text passes that field's rule; the watchers
     * write them and isCanNext reads them, so they lag nothing behind the visible text.
     */
    boolean oldFlag, oneFlag, sureFlag;
    EditText et_old, et_one, et_sure;
    TextView tv_old_hint, tv_one_hint, tv_sure_hint;
    CheckBox cb_look, cb_sure_look;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password);
        setTitle(R.string.change_login_password_str_title);
        showActionLeft();
        FingerprintUtil.getFingerprint();
        tv_forget = findViewById(R.id.tv_activity_change_login_password_forget);
        tv_forget.setOnClickListener(this);
        tv_old_error = findViewById(R.id.tv_activity_change_login_password_old_error);
        tv_one_error = findViewById(R.id.tv_activity_change_login_password_one_error);
        tv_sure_error = findViewById(R.id.tv_activity_change_login_password_sure_error);
        btn_next = findViewById(R.id.btn_activity_change_login_password_next);
        btn_next.setOnClickListener(this);
        et_old = findViewById(R.id.et_activity_change_login_password_old);
        // The same asset font is applied to all three fields here and again whenever a visibility
        // checkbox toggles.
        et_old.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_old_hint = findViewById(R.id.tv_activity_change_login_password_old_hint);
        new EditTextShowUtil(tv_old_hint, et_old);
        et_one = findViewById(R.id.et_activity_change_login_password_one);
        et_one.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_one_hint = findViewById(R.id.tv_activity_change_login_password_one_hint);
        new EditTextShowUtil(tv_one_hint, et_one);
        cb_look = findViewById(R.id.cb_activity_change_login_password_look);
        cb_look.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching between visible and hidden password input can replace the field's
                    // typeface, so the asset font is set again after each switch.
                    et_one.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_one.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                et_one.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
                // Moves the cursor to the end after the input type change; the trimmed length is
                // never larger than the full text, so the index stays in range, though with
                // trailing spaces the cursor lands before them.
                et_one.setSelection(et_one.getText().toString().trim().length());
            }
        });
        et_sure = findViewById(R.id.et_activity_change_login_password_sure);
        et_sure.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_sure_hint = findViewById(R.id.tv_activity_change_login_password_sure_hint);
        new EditTextShowUtil(tv_sure_hint, et_sure);
        cb_sure_look = findViewById(R.id.cb_activity_change_login_password_sure_look);
        cb_sure_look.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_sure.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_sure.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                et_sure.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
                et_sure.setSelection(et_sure.getText().toString().trim().length());
            }
        });
        // Watchers are attached last, after every field and hint view they touch has been looked
        // up.
        addWatcher();

    }

    private void addWatcher() {
        //设置密码状态
        et_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or all-space field only clears the flag; the hint state and error view
                // are left as they were.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    oldFlag = false;
                } else if (s.toString().trim().length() > 7) {
                    oldFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_old_hint, true);
                    tv_old_error.setVisibility(View.INVISIBLE);
                } else {
                    oldFlag = false;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_old_hint, false);
                }
            }
        });
        et_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    oneFlag = false;
                } else if (s.toString().trim().length() > 7 && RegularUtil.isPassword(s.toString().trim())) {
                    oneFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_one_hint, true);
                    tv_one_error.setVisibility(View.INVISIBLE);
                } else {
                    oneFlag = false;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_one_hint, false);
                }
            }
        });
        et_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    sureFlag = false;
                } else if (s.toString().trim().length() > 7 && RegularUtil.isPassword(s.toString().trim())) {
                    sureFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_sure_hint, true);
                    tv_sure_error.setVisibility(View.INVISIBLE);
                } else {
                    sureFlag = false;
                    TextHintShowUtil.TextHintShowUtil(ChangeLoginPasswordActivity.this, tv_sure_hint, false);
                }
            }
        });
    }

    /**
     * Checks old, new, confirm and then equality in that order and stops at the first failure, so
     * at most one error message is visible; each check that passes hides its own error view.
     */
    private boolean isCanNext() {
        if (!oldFlag) {
            tv_old_error.setText(R.string.error_str_password_null);
            tv_old_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_old_error.setVisibility(View.INVISIBLE);
        if (!oneFlag) {
            tv_one_error.setText(R.string.error_str_password_length);
            tv_one_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_one_error.setVisibility(View.INVISIBLE);
        if (!sureFlag) {
            tv_sure_error.setText(R.string.error_str_password_length);
            tv_sure_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_sure_error.setVisibility(View.INVISIBLE);
        // Both sides are trimmed, matching the trimming used in the watchers and in the request,
        // so "abcd1234 " and "abcd1234" count as the same.
        if (!et_one.getText().toString().trim().equals(et_sure.getText().toString().trim())) {
            tv_sure_error.setText(R.string.error_str_change_password_no_same);
            tv_sure_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_sure_error.setVisibility(View.INVISIBLE);
        return true;
    }

    //修改登录密码
    private void changePassword() {
        LoadingDialog.showDialog(this);
        // The new password is taken from the confirm field, which isCanNext has already proven
        // equal to the new-password field; the reply arrives in onPostGet as 1024.
        HttpConnect.changePassword(UserInfo.getInfo().getMobileWithCountryCode(), 1, et_old.getText().toString().trim(), et_sure.getText().toString().trim(), this, 1024);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the forget link when returning to this screen, since onClick disabled it and
        // the path that opened another screen may not have restored it.
        tv_forget.setEnabled(true);
        tv_forget.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first so repeated taps cannot send duplicate requests;
        // whichever path finishes the work is responsible for enabling it again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.tv_activity_change_login_password_forget:
                getNeedMsg();
                break;
            case R.id.btn_activity_change_login_password_next:
                if (isCanNext()) {
                    changePassword();
                } else {
                    // A failed validation sends no request, so the button is re-enabled here
                    // instead of in onPostGet.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                // Other views are handed to the base class after being disabled by the lines
                // above.
                super.onClick(v);
                break;
        }
    }

    private void getFaceId() {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "2", this, 1025);
    }

    /**
     * First step of the forgotten-password flow; the reply is handled under 1026, which decides
     * between email and SMS verification.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        HttpConnect.forgetGetUserStatus(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    private void getCode() {
        long now = System.currentTimeMillis();
        LogUtil.log("VERIFICAtion_now", now + "");
        // Elapsed milliseconds since the last successful code request for this phone number, read
        // from the key that the 1027 handler writes; with no stored value the default 0 makes the
        // elapsed time equal to now, so a request is always sent.
        long time = now - PreferencesUtils.getLong(this, UserInfo.getInfo().getMobileWithCountryCode() + "DATA_TIME", 0L);
        LogUtil.log("VERIFICAtion", time + "");
        // A new code is requested only after 60 seconds; e.g. if the last request was saved 30000
        // ms ago, 30000 < 60000 and the user goes straight to the code entry screen without a new
        // request.
        if (time >= 60 * 1000) {
            LoadingDialog.showDialog(this);
            HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), "", 2, this, 1027);
        } else {
            goNext();
        }
    }

    private void goNext() {
        // DATA_TYPE 2 is what the code entry screen receives on the SMS route; the email route
        // uses 5 instead.
        startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 2));
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {

            // Reply to the password change request: the loading dialog is closed and the next
            // button re-enabled before any result is examined.
            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A 200 reply whose message cannot be parsed into a map is shown as a
                        // connection error and stops handling.
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            return;
                        }
                        if ("00".equals(map.get("respCode"))) {
                            // Success dialog is created with id 1046 so that confirming it reaches
                            // onDialog, which sends the user to the login screen.
                            new NoticeDialog(this, 1046, this).showSuccessDialogSure(R.string.login_password_str_change_success, getResources().getString(R.string.login_password_str_login_again));
                        } else if ("98".equals(map.get("respCode"))) {
                            // The application-wide flag is set before the dialog is shown, so
                            // while it stays set later "98" or "99" replies show nothing.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other response code shows the server's msg text, or a generic
                            // connection error when msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // For a 404 flag the message text is inspected: connect failures and
                        // timeouts get the network error string, other text is shown as is; flags
                        // other than 200, 404 and 405 show no dialog.
                        String error = msg.getData().getString("http_message");
                        if (StringUtil.isEmpty(error)) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if (error.contains("Failed to connect") || error.contains("Time_out")) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(error);
                        }
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                // Unlike 1024 and 1027, this reply is read through HttpConnectResult.getResult on
                // the whole bundle rather than by checking http_flag first.
                Map resultMap107 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap107.get("respCode"))) {
                    // Stores the kycApproved value converted to an int on the user info and the
                    // email on the open-account info before choosing the route.
                    UserInfo.getInfo().setFengkongStatus(Util.getStringInt((String) resultMap107.get("kycApproved")));
                    OpenAccountInfo.getInfo().setEmail((String) resultMap107.get("email"));
                    // No email on file leads to SMS verification through getCode; any email leads
                    // to the email code screen with DATA_TYPE 5.
                    if (StringUtil.isEmpty((String) resultMap107.get("email"))) {
                        getCode();
                    } else if (!StringUtil.isEmpty((String) resultMap107.get("email"))) {
                        startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 5));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap107.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap107.get("msg"));
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                Map resultMap108 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap108.get("respCode"))) {
                    // Saves the returned faceId for the verification screen, which receives the
                    // user id under DATA_MOBILE and type 2.
                    OpenAccountInfo.getInfo().setFaceId((String) resultMap108.get("faceId"));
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_MOBILE", UserInfo.getInfo().getUserId()).putExtra("DATA_TYPE", 2));
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap108.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap108.get("msg"));
                }
                break;
            case 1027:
                LoadingDialog.closeDialog();
                tv_forget.setEnabled(true);
                tv_forget.setClickable(true);
                // Reply to the SMS code request: same http_flag and response-code handling as
                // 1024, but it re-enables the forget link instead of the button.
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            return;
                        }
                        if ("00".equals(map.get("respCode"))) {
                            long goKin = System.currentTimeMillis();
                            LogUtil.log("VERIFICAtion_save", goKin + "");
                            // Records when the code was sent under the phone-specific key that
                            // getCode reads, starting the 60 second window before another request
                            // is made.
                            PreferencesUtils.putLong(this, UserInfo.getInfo().getMobileWithCountryCode() + "DATA_TIME", goKin);
                            goNext();
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        if (StringUtil.isEmpty(error)) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if (error.contains("Failed to connect") || error.contains("Time_out")) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // Confirming the success dialog (flag 1046) opens the login screen, closes the
                // activities held by ActivityManager and finishes this one.
                if (1046 == msg.getData().getInt("DIALOG_FLAG")) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
