/*
 * Logs a just-registered user in automatically, then loads their account and sends them to the
 * matching account-opening screen. onCreate calls login() with request code 1029, and onPostGet
 * handles the reply. A good reply either shows the refusal screen or registers the user with
 * Intercom and calls getAccount() with code 1030. The 1030 reply picks the next screen from fields
 * on the shared UserInfo singleton. Notice dialogs report back through onDialog, and the
 * verification screen reports back through onActivityResult, which retries the login.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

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
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

/**
 * 注册完成后自动登录，并跳转到开户页面
 */
public class RegisterCompleteActivity extends BaseAppCompatActivity implements OnHttpConnectListener, OnDialogListener {


    /**
     * No user input is needed here; the login request starts as soon as the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);
        login();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to LoginActivity and closes every activity that ActivityManager tracks, so the
        // user can't return to a half-finished registration. Returning true consumes the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            startActivity(new Intent().setClass(this, LoginActivity.class));
            ActivityManager.getInstance().closeList();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only after a good 1029 reply, so the name, email and phone it sends to Intercom come
     * from UserInfo as it stands after that login.
     */
    private void loginIntercom() {
        Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());
        Intercom.client().registerIdentifiedUser(registration);
        Intercom.client().handlePushMessage();
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                .withName(UserInfo.getInfo().getName())
                .withEmail(UserInfo.getInfo().getEmail())
                .withCustomAttribute("app_platform", "Northwind")
                .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                .build();
        Intercom.client().updateUser(userAttributes);
    }


    /**
     * 登陆
     */
    private void login() {
        LoadingDialog.showDialog(this);
        // The password is read from preferences under the phone number plus "LOGIN_PASSWORD". For
        // "+85212345678" the key is "+85212345678LOGIN_PASSWORD"; if the key is missing, "1" is
        // used. Code 1029 sends the reply to onPostGet.
        HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), PreferencesUtils.getString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", "1"), RegisterCompleteActivity.this, 1029, UserInfo.getInfo().getMobile());
    }

    /**
     * 获取账户信息
     */
    private void getAccount() {
        // No loading dialog is shown here, because the one opened in login() is still showing.
        HttpConnect.getAccount(UserInfo.getInfo().getMobileWithCountryCode(),  this,
                1030);
    }

    @Override
    public void onPostGet(Message msg) {
        Map<String, String> ret;
        switch (msg.what) {
            case 1029:
                // The parsed map's respCode picks the branch; any code not handled below falls
                // through to the generic error branch.
                ret = HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));

                if ("00".equals(ret.get("respCode"))) {
                    //埋点
                    BranchUtil.setEvent(this, BRANCH_STANDARD_EVENT.LOGIN.getName());

                    // Status 9 shows the refusal screen with the stored message. This activity
                    // stays open, and neither Intercom nor getAccount is called.
                    if (9 == UserInfo.getInfo().getFengkongStatus()) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(this, OpenAccountRefuseActivity.class).putExtra("DATA_TYPE", 9).putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));

                    } else {
                        // The loading dialog stays open on this path; case 1030 closes it.
                        loginIntercom();
                        getAccount();


                    }

                } else if ("98".equals(ret.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    // The app-wide flag allows only one "log in again" notice, across all screens.
                    // It is set before the dialog opens, so a second 98 reply shows nothing.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(ret.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    new NoticeDialog(this, this).showDialog(R.string.http_connect_str_format_error);
                } else if ("12".equals(ret.get("respCode"))) {
                    LoadingDialog.closeDialog();

                    // Code 12 means a verification code is needed. The screen opens with DATA_TYPE
                    // 3, and its result returns under request code 1027.
                    Intent intent = new Intent();
                    intent.setClass(this, TradeVerificationCodeActivity.class);
                    intent.putExtra("DATA_TYPE", 3);
                    startActivityForResult(intent, 1027);
                } else {
                    LoadingDialog.closeDialog();
                    // Shows the server's msg if there is one, otherwise the generic
                    // connection-error string.
                    new NoticeDialog(this, this).showDialog(
                            StringUtil.isEmpty(ret.get("msg")) ? getResources()
                                    .getString(R.string.http_connect_str_connect_error) : ret.get("msg"));
                }
                break;

            case 1030:
                // Closed first because no branch below starts another request.
                LoadingDialog.closeDialog();
                ret = HttpConnectResult.getUserInfoResult(HttpConnectResult.getResult(msg.getData()));
                if ("00".equals(ret.get("respCode"))) {
                    // A user range of "1" goes straight to the personal instructions. Other users
                    // are split into corporate (isCorp "1") and authorised person.
                    if ("1".equals(UserInfo.getInfo().getUserRange())) {//个人开户
                        startActivity(new Intent().setClass(this, OpenAccountInstructionsActivity.class));
                        finish();
                    } else {

                        if ("1".equals(UserInfo.getInfo().getIsCorp())) {//是法人信息
                            // Both corporate cases open the same activity and differ only in
                            // DATA_NUMBER: 15 when the business country is "HK", 11 otherwise.
                            if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {//香港
                                startActivity(new Intent().setClass(this, OpenAccountInstructionsBusinessActivity.class).putExtra("DATA_NUMBER", 15));

                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountInstructionsBusinessActivity.class).putExtra("DATA_NUMBER", 11));
                            }
                            finish();
                        } else {//是授权人
                            startActivity(new Intent().setClass(this, OpenAccountInstructionsActivity.class));
                            finish();
                        }
                    }
                } else if ("98".equals(ret.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(ret.get("respCode"))) {
                    // Here 99 shows the "logged in elsewhere" notice with flag 1026 and the same
                    // one-time gate. In case 1029, 99 shows the format-error notice instead.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this, this).showDialog(
                            StringUtil.isEmpty(ret.get("msg")) ? getResources()
                                    .getString(R.string.http_connect_str_connect_error) : ret.get("msg"));
                }
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Message 1047 always leads back to login. Message 1046 acts on the DIALOG_FLAG that
        // matches the flag given to NoticeDialog above; any other flag, or none (read as 0), does
        // nothing.
        switch (msg.what) {
            case 1047:

                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
                break;

            case 1046:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111, the "log in again" notice, clears the session with LoginOutUtil
                    // and restarts at BeginActivity. Flag 1026 just returns to LoginActivity.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1027:
                // Only a confirmed verification retries. The retry sends the DATA_CODE extra with
                // the same stored password and request code 1029, so its reply goes back through
                // the same branches in onPostGet.
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(this);
                    HttpConnect.login(UserInfo.getInfo().getMobileWithCountryCode(), data.getExtras().getString("DATA_CODE"), PreferencesUtils.getString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", "1"), RegisterCompleteActivity.this, 1029, UserInfo.getInfo().getMobile());
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
