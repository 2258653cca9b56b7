/*
 * Re-logs in a remembered user by fingerprint. It reads the saved mobile and country code, shows
 * them masked, and after the first layout either asks the server for the app version or opens the
 * finger login dialog. Dialogs report back through onDialog and network calls through onPostGet,
 * each keyed by the numeric code given when the dialog or request was created: 1024 for the
 * version check, 1029 for login and 1030 for the account fetch. A successful login routes to a
 * different screen depending on the user's state, or fetches the account and opens MainActivity. A
 * shared LiveData download progress drives a progress dialog, and isShow lets onResume reopen the
 * finger dialog that onPause closed.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.DownLoadProgress;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.ui.dialogs.DownloadProgressDialog;
import com.brirotix.cash.ui.dialogs.FingerLoginDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.viewmodels.VersionUpdateViewModel;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PhoneInfoUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.UpdateUtil;
import com.brirotix.cash.utils.Util;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

/**
 * Implements both listener interfaces so dialogs and HTTP calls created here with "this" call back
 * into onDialog and onPostGet.
 */
public class LoginWithFingerActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener{

    /**
     * Created lazily on the first showFingerDialog call and reused after that.
     */
    FingerLoginDialog mDialog;
    TextView tv_finger, tv_mobile, tv_other;
    String mobile, countryCode;
    /**
     * -1 means not shown or dismissed, 0 means shown, and 1 means closed by onPause and to be
     * reopened by onResume.
     */
    int isShow = -1;
    /**
     * Filled from the 1024 version response; checkUpdate and the update and cancel branches of
     * onDialog read it.
     */
    VersionUpdateViewModel model;
    /**
     * Created on the first non-negative progress value, and set back to null when the download
     * falls back to the web or is cancelled.
     */
    DownloadProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting this global flag lets the one-time "login again" and "login elsewhere" notices
        // in onPostGet appear again in this session.
        MyApplication.setIsLoginOtherShow(false);
        LoginOutUtil.clean();
        setContentView(R.layout.activity_login_with_finger);
        setTitle(R.string.login_str_login_finger);

        tv_mobile = findViewById(R.id.tv_activity_login_with_finger_mobile);
        tv_finger = findViewById(R.id.tv_activity_login_with_finger_finger);
        tv_finger.setOnClickListener(this);

        tv_other = findViewById(R.id.tv_activity_login_with_finger_other);
        tv_other.setOnClickListener(this);

        model = ViewModelProviders.of(this).get(VersionUpdateViewModel.class);

        mobile = PreferencesUtils.getString(LoginWithFingerActivity.this, "LOGIN_MOBILE", "");
        countryCode = PreferencesUtils.getString(LoginWithFingerActivity.this, "LOGIN_COUNTRY_CODE", "");

        // Keeps the first and last four characters, e.g. "13812345678" becomes "1381****5678". A
        // number of four characters or fewer is shown unmasked, and for five to seven characters
        // the two halves overlap, e.g. "123456" becomes "1234****3456".
        String maskedMobile = "";
        if (mobile.length() > 4){
            maskedMobile = mobile.substring(0, 4);
            maskedMobile += "****";
            maskedMobile += mobile.substring(mobile.length() - 4);
        }
        else maskedMobile = mobile;
        // For example, country code "44" gives "+44 1381****5678". With nothing saved, only "+ "
        // is shown.
        tv_mobile.setText("+" + countryCode + " " + maskedMobile);

        setDownloadLive();

        initOnLayoutListener();
    }

    /**
     * Runs the startup step once, after the window has been laid out, so that dialogs and the
     * action bar exist. The listener removes itself after the first call.
     */
    private void initOnLayoutListener(){
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // When a download flag is saved, the version check is skipped and the finger
                // dialog opens directly.
                if (!PreferencesUtils.getBoolean(LoginWithFingerActivity.this, "DOWNLOAD_APK_FLAG", false))
                    getAppVersion();
                else showFingerDialog();
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setDownloadLive(){

        // Observes the shared download progress for the lifetime of this activity.
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Ignores progress until a version response has stored an update URL.
                if (model == null || StringUtil.isEmpty(model.getUpdateUrl())) return;
                // Non-negative values are progress. The dialog is created with id 1050, so its
                // cancel comes back as onDialog case 1050.
                if (integer >= 0){
                    if (mProgressDialog == null) {
                        mProgressDialog = new DownloadProgressDialog(LoginWithFingerActivity.this, 1050, LoginWithFingerActivity.this);
                        mProgressDialog.show();
                    }
                    mProgressDialog.setProgress(integer);
                }
                else if (integer == -2) {
                    if (mProgressDialog != null) {
                        mProgressDialog.close();
                        mProgressDialog = null;
                    }
                    DownLoadProgress.getInfo().setProgress(-1);

                    UpdateUtil.updateWithWeb(LoginWithFingerActivity.this, model.getUpdateUrl());
                }

            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(this, observer);

    }

    /**
     * The response arrives as onPostGet case 1024, which closes this loading dialog.
     */
    private void getAppVersion(){
        LoadingDialog.showDialog(this);
        HttpConnect.getAPPVersion(LoginWithFingerActivity.this, 1024);
    }

    private void showFingerDialog(){
        isShow = 0;
        if (mDialog == null)
            mDialog = new FingerLoginDialog(this, 1057, this);
        mDialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_activity_login_with_finger_other:
                Intent intent = new Intent().setClass(LoginWithFingerActivity.this, SelectLoginOrRegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_activity_login_with_finger_finger:
                // With no model the dialog opens directly. Otherwise checkUpdate returns 2 for an
                // optional update, and the dialog is opened here; it returns 1 after showing a
                // forced-update dialog, so no finger dialog opens; and it returns 0 after opening
                // the finger dialog itself. For example, an empty stored version parses as -1,
                // which gives 0.
                if (model == null || 2 == checkUpdate(model.getVersion()))
                    showFingerDialog();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onPause() {
        // Marking 1 before closing tells onResume to reopen the dialog.
        if (mDialog != null && mDialog.isShowing()) {
            isShow = 1;
            mDialog.close();
        }
        super.onPause();
    }

    /**
     * Returns true when usable coordinates exist, first from the live values and then from the
     * last saved pair. If neither is usable it shows a notice, starts GetLocationService and
     * returns false.
     */
    private boolean isCanLogin(){
        // && binds tighter than ||, so this is "both coordinates zero, or either coordinate's text
        // contains 4.9E". A single zero coordinate passes.
        if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0 ||
                PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")){
            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(LoginWithFingerActivity.this, "GPS_LATITUDE1", 0));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(LoginWithFingerActivity.this, "GPS_LONGITUDE1", 0));
            if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0 ||
                    PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")){
                new NoticeDialog(LoginWithFingerActivity.this).showDialog(R.string.error_str_no_location);
                Intent serviceIntent = new Intent(LoginWithFingerActivity.this, GetLocationService.class);
                startService(serviceIntent);
                return false;
            }
        }
        else {
            // Live coordinates that pass are saved as floats, so they can serve as the fallback on
            // a later login.
            PreferencesUtils.putFloat(LoginWithFingerActivity.this, "GPS_LONGITUDE1", (float)PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(LoginWithFingerActivity.this, "GPS_LATITUDE1", (float)PhoneInfo.getPhoneInfo().getDouLatitude());
        }
        return true;
    }

    @Override
    public void onDialog(Message message) {
        // Records the action bar height on every dialog callback, before dispatching it.
        PhoneInfo.getPhoneInfo().setActionBarHeight(getSupportActionBar().getHeight());
        switch (message.what){
            // Button callback. The update dialogs built with id 1024 start the update. The 1111
            // notice, shown for respCode "98", clears login state, closes the tracked activities
            // and goes to BeginActivity.
            case 1046:
                if (1024 == message.getData().getInt("DIALOG_FLAG", 0))
                    UpdateUtil.update(LoginWithFingerActivity.this, model.getUpdateUrl(), model.getFlag());
                else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)){
                    Intent intent = new Intent().setClass(LoginWithFingerActivity.this, BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Dismissal resets the flag unless onPause caused it, so onResume can still reopen
                // the dialog.
                if (isShow != 1) isShow = -1;
                // Only a dismissal of the finger dialog, id 1057, switches to LoginActivity.
                if (message.getData() != null && 1057 == message.getData().getInt("DIALOG_FLAG", 0)){
                    Intent intent = new Intent().setClass(LoginWithFingerActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // Login without a code. Case 1062 below is identical except that it sends message.obj
            // as the second argument. The saved password is looked up under "+" + countryCode +
            // mobile + "LOGIN_PASSWORD", defaulting to "1". The reply arrives as onPostGet case
            // 1029.
            case 1057:
                if (isCanLogin()){
                    LoadingDialog.showDialog(LoginWithFingerActivity.this, R.string.dialog_str_progress_wait, false);
                    HttpConnect.login("+" + countryCode + mobile, "", "1", PreferencesUtils.getString(LoginWithFingerActivity.this, "+" + countryCode + mobile + "LOGIN_PASSWORD", "1"),
                            LoginWithFingerActivity.this, 1029, mobile);
                }
                break;
            case 1062:
                if (isCanLogin()){
                    LoadingDialog.showDialog(LoginWithFingerActivity.this, R.string.dialog_str_progress_wait, false);
                    HttpConnect.login("+" + countryCode + mobile, (String)message.obj, "1", PreferencesUtils.getString(LoginWithFingerActivity.this, "+" + countryCode + mobile + "LOGIN_PASSWORD", "1"),
                            LoginWithFingerActivity.this, 1029, mobile);
                }
                break;
            case 1070:
                Intent nextIntent = new Intent().setClass(this, LoginActivity.class);
                startActivity(nextIntent);
                finish();
                break;
            // Cancel from the progress dialog created with id 1050. It clears the download flag,
            // deletes the file stored for the update URL, resets progress to -1 so the observer
            // goes idle, and drops the dialog reference.
            case 1050:
                if (1048 == message.getData().getInt("DIALOG_FLAG", 0)){
                    PreferencesUtils.putBoolean(LoginWithFingerActivity.this, "DOWNLOAD_APK_FLAG", false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
                    DownLoadProgress.getInfo().setProgress(-1);
                    mProgressDialog = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The reply arrives as onPostGet case 1030, which closes this loading dialog.
     */
    private void getAccount(){
        LoadingDialog.showDialog(LoginWithFingerActivity.this, R.string.dialog_str_progress_wait, false);
        HttpConnect.getAccount(UserInfo.getInfo().getMobileWithCountryCode(), LoginWithFingerActivity.this, 1030);
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what){
            // A null result map, a non-200 status or any code other than "00" all fall back to the
            // finger dialog. With no data bundle, nothing is shown.
            case 1024:
                LoadingDialog.closeDialog();
                if (message.getData() != null){
                    if (200 == message.getData().getInt("http_flag")){
                        Map<String, Object> mMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (mMap == null) showFingerDialog();
                        else if ("00".equals(mMap.get("respCode"))){
                            model.setUpdateUrl((String)mMap.get("downloadUrl"));
                            // A missing msg uses the default new-version text, and a missing
                            // webFlag is stored as "".
                            model.setUpdateMsg((mMap.get("msg") == null ? getResources().getString(R.string.about_str_new_version_notice) :
                                    (String)mMap.get("msg")));
                            model.setIsPower((String)mMap.get("isPower"));
                            model.setVersion((String)mMap.get("appVersion"));
                            model.setFlag((mMap.get("webFlag") == null ? "" : (String)mMap.get("webFlag")));
                            // checkUpdate opens the finger dialog itself for 0 and the
                            // forced-update dialog for 1. Only 2 leads to this cancellable dialog.
                            int status = checkUpdate((String)mMap.get("appVersion"));
                            if (2 == status){
                                NoticeStandardDialog mDialog = new NoticeStandardDialog(LoginWithFingerActivity.this, 1024, LoginWithFingerActivity.this);
                                mDialog.showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version),
                                        model.getUpdateMsg().replace("||", "\n"), getResources().getString(R.string.dialog_str_cancel),
                                        getResources().getString(R.string.dialog_str_version_update));
                            }
                        }
                        else {
                            if ("99".equals(mMap.get("respCode"))) showFingerDialog();
                            else showFingerDialog();
                        }
                    }
                    else showFingerDialog();
                }
                break;
            case 1030:
                LoadingDialog.closeDialog();
                // "00" opens MainActivity. "98" and "99" each show their notice only while the
                // global flag is unset, then set it so repeated replies don't stack dialogs.
                Map<String, Object> map= HttpConnectResult.getUserInfoResult(HttpConnectResult.getResult(message.getData()));
                if ("00".equals(map.get("respCode"))){
                    Intent intent = new Intent().setClass(LoginWithFingerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                }
                else if ("98".equals(map.get("respCode"))){
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this, 1111, LoginWithFingerActivity.this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                }
                else if ("99".equals(map.get("respCode"))){
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this, 1026, LoginWithFingerActivity.this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                }
                else{
                    NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this);
                    // An empty server message falls back to the generic connection-error text.
                    noticeDialog.showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) :
                            (String)map.get("msg"));
                }
                break;
            case 1029:
                // On the "00" path that ends in getAccount, the loading dialog stays open because
                // getAccount shows its own and case 1030 closes it. Every other path here closes
                // it.
                Map<String, Object> mUserMap = HttpConnectResult.getLoginResult(HttpConnectResult.getResult(message.getData()));
                if ("00".equals(mUserMap.get("respCode"))){
                    // Saves the login type and flags, logs a Branch login event and records the
                    // mobile and country code before choosing the next screen.
                    PreferencesUtils.putInt(LoginWithFingerActivity.this, "LOGIN_TYPE", 1);
                    PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), "LOGIN_USER_FLAG", true);
                    BranchUtil.setEvent(LoginWithFingerActivity.this, BRANCH_STANDARD_EVENT.LOGIN.getName());
                    PreferencesUtils.putBoolean(LoginWithFingerActivity.this, "LOGIN_FLAG", true);
                    UserInfo.getInfo().setMobile(mobile);
                    UserInfo.getInfo().setCountryCode(countryCode);

                    // Order matters: the risk status 9 check wins over the experience-account
                    // check, which wins over remote-login face verification.
                    if (9 == UserInfo.getInfo().getFengkongStatus()){
                        LoadingDialog.closeDialog();
                        Intent intent = new Intent().setClass(LoginWithFingerActivity.this, OpenAccountRefuseActivity.class)
                                .putExtra("DATA_TYPE", 9).putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg());
                        startActivity(intent);
                        finish();
                    }
                    else if ("2".equals(UserInfo.getInfo().getIsExperienceAccount())){
                        LoadingDialog.closeDialog();
                        Intent intent = new Intent().setClass(LoginWithFingerActivity.this, OpenAccountContinueActivity.class)
                                .putExtra("DATA_NUMBER", UserInfo.getInfo().getLastStep());
                        startActivity(intent);
                        finish();
                    }
                    else if ("1".equals(mUserMap.get("remoteLogin"))) {
                        LoadingDialog.closeDialog();
                        OpenAccountInfo.getInfo().setFaceId((String)mUserMap.get("faceId"));
                        Intent intent = new Intent().setClass(LoginWithFingerActivity.this, FaceSafeVerifyActivity.class)
                                .putExtra("DATA_TYPE", 1);
                        // The result returns through onActivityResult case 1040, which fetches the
                        // account.
                        startActivityForResult(intent, 1040);
                    }
                    else {
                        loginIntercom();
                        Util.startXGService(LoginWithFingerActivity.this);
                        getAccount();
                    }
                }
                else if ("98".equals(mUserMap.get("respCode"))){
                    LoadingDialog.closeDialog();
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this, 1111, LoginWithFingerActivity.this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                }
                else if ("99".equals(mUserMap.get("respCode"))){
                    LoadingDialog.closeDialog();
                    NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this);
                    noticeDialog.showDialog(R.string.http_connect_str_format_error);
                }
                else if ("12".equals(mUserMap.get("respCode"))){
                    LoadingDialog.closeDialog();
                    Intent intent = new Intent();
                    intent.setClass(LoginWithFingerActivity.this, TradeVerificationCodeActivity.class);
                    intent.putExtra("DATA_TYPE", 3);
                    startActivityForResult(intent, 1027);
                }
                else{
                    LoadingDialog.closeDialog();
                    NoticeDialog noticeDialog = new NoticeDialog(LoginWithFingerActivity.this);
                    noticeDialog.showDialog(StringUtil.isEmpty((String)mUserMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) :
                            (String)mUserMap.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers the user id with Intercom and sends locale, name, email, a fixed platform
     * attribute and phone as user attributes.
     */
    private void loginIntercom(){
        Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());
        Intercom.client().registerIdentifiedUser(registration);
        Intercom.client().handlePushMessage();
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                .withName(UserInfo.getInfo().getName())
                .withEmail(UserInfo.getInfo().getEmail())
                .withCustomAttribute("app_platform", "ExamplePay")
                .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                .build();
        Intercom.client().updateUser(userAttributes);
    }

    /**
     * Compares the integer server version with the local version code. Returns 1 after showing a
     * forced-update dialog with an empty cancel label, 2 for an optional update without showing
     * anything, and 0 after opening the finger dialog. For example, server "105" against local 104
     * gives 1 when isPower is "1" and 2 otherwise. "104" against 104 gives 0.
     */
    private int checkUpdate(String serverVersion) {
        int mServerVertion = -1;
        try {
            // A null or non-numeric version fails to parse and stays -1, so it never counts as
            // newer.
            mServerVertion = Integer.valueOf(serverVersion);
        } catch (Exception e) {
        }

        int localVersion = PhoneInfoUtil.getVerCode(LoginWithFingerActivity.this);
        // A local version of -1 is also treated as "no update".
        if (localVersion != -1 && mServerVertion > localVersion) {
            if ("1".equals(model.getIsPower())) {
                NoticeFullDialog mDialog = new NoticeFullDialog(LoginWithFingerActivity.this, 1024, LoginWithFingerActivity.this);
                mDialog.showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version),
                        model.getUpdateMsg().replace("||", "\n"), "", getResources().getString(R.string.dialog_str_version_update));
                return 1;
            } else return 2;

        } else{
            showFingerDialog();
            return 0;
        }
    }

    @Override
    protected void onResume() {
        // Reopens the finger dialog that onPause closed.
        if (isShow == 1) showFingerDialog();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1027:
                if(resultCode == Activity.RESULT_OK){
                    LoadingDialog.showDialog(LoginWithFingerActivity.this);
                    // Uses the mobile from UserInfo unless it is empty or just "+", in which case
                    // it rebuilds it from the saved country code and mobile. The code entered on
                    // the verification screen is sent as the second argument, and the reply is
                    // handled as case 1029.
                    HttpConnect.login((StringUtil.isEmpty(UserInfo.getInfo().getMobileWithCountryCode()) ||
                                    "+".equals(UserInfo.getInfo().getMobileWithCountryCode()) ? "+" + countryCode + mobile : UserInfo.getInfo().getMobileWithCountryCode()),
                            data.getExtras().getString("DATA_CODE"), "1", PreferencesUtils.getString(LoginWithFingerActivity.this, "+" + countryCode + mobile + "LOGIN_PASSWORD", "1"),
                            LoginWithFingerActivity.this, 1029, (StringUtil.isEmpty(UserInfo.getInfo().getMobile()) ? mobile : UserInfo.getInfo().getMobile()));
                }
                break;
            case 1040:
                // After successful face verification, goes straight to fetching the account. Other
                // result codes do nothing.
                if(resultCode == Activity.RESULT_OK){
                    LoadingDialog.showDialog(LoginWithFingerActivity.this);
                    getAccount();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
