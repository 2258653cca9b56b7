/*
 * Runs the phone-and-password login screen. It restores the last country code and mobile number
 * from preferences, checks for an app update, validates the input and the device location, then
 * sends a login request and routes the user according to the server's reply. Requests and dialogs
 * carry integer ids, and the replies come back through onPostGet, onDialog and onActivityResult,
 * which switch on those same ids to continue the flow. A successful login reply (1029) is followed
 * by an account fetch (1030) before the screen leaves, unless the reply diverts to a refusal,
 * continuation, face-check or verification-code screen. countryCode and codeFlagId are shared
 * across all these callbacks, and a download-progress LiveData drives the update dialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.viewmodels.VersionUpdateViewModel;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LocationUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PhoneInfoUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.UpdateUtil;
import com.brirotix.cash.utils.Util;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Locale;
import java.util.Map;

public class LoginActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the update info parsed from the version reply (1024): download url, message, flag,
     * isPower and version. checkUpdate, the download observer and the dialog callbacks all read
     * it, so it stays empty until that reply arrives.
     */
    VersionUpdateViewModel model;

    ImageView img_password_delete, img_mobile_delete;
    EditText et_mobile, et_password;
    TextView tv_country_code, tv_country_hint, tv_mobile_hint, tv_password_hint, tv_country_error, tv_mobile_error, tv_password_error;

    CheckBox cb_password;
    /**
     * Created lazily on the first non-negative download progress and set back to null when the
     * download ends or is cancelled, so at most one progress dialog is shown at a time.
     */
    DownloadProgressDialog mProgressDialog;
    /**
     * Both start empty and are filled from preferences or from the country picker. They are
     * written back to preferences only after a successful login. codeFlagId is lower-cased to
     * build a drawable name such as "national_flag_<id>".
     */
    String countryCode = "", codeFlagId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the application-wide flag that keeps the "login again" and "login elsewhere"
        // notices from being shown more than once.
        MyApplication.setIsLoginOtherShow(false);
        setContentView(R.layout.activity_login);

        PhoneInfo.getPhoneInfo().setStatusBarHeight(PhoneInfoUtil.getStatusHeight(this));
        setTitle(R.string.login_str_login);

        LoginOutUtil.clean();
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);
        model = ViewModelProviders.of(this).get(VersionUpdateViewModel.class);

        tv_country_error = findViewById(R.id.tv_activity_login_country_code_error);
        tv_mobile_error = findViewById(R.id.tv_activity_login_mobile_error);
        tv_password_error = findViewById(R.id.tv_activity_login_password_error);

        tv_country_code = findViewById(R.id.tv_activity_login_country_code);
        tv_country_code.setOnClickListener(this);
        tv_country_hint = findViewById(R.id.tv_activity_login_country_code_hint);
        new EditTextShowUtil(tv_country_hint, tv_country_code);
        et_mobile = findViewById(R.id.et_activity_login_mobile);
        tv_mobile_hint = findViewById(R.id.tv_activity_login_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);
        et_password = findViewById(R.id.et_activity_login_password);
        // The custom font is loaded from assets here and loaded again in onCheckedChanged, because
        // changing the input type there resets the typeface.
        et_password.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_password_hint = findViewById(R.id.tv_activity_login_password_hint);
        new EditTextShowUtil(tv_password_hint, et_password);
        cb_password = findViewById(R.id.cb_activity_login_password_look);
        cb_password.setOnCheckedChangeListener(this);
        img_password_delete = findViewById(R.id.img_activity_login_password_delete);
        img_password_delete.setOnClickListener(this);
        img_mobile_delete = findViewById(R.id.img_activity_login_mobile_delete);
        img_mobile_delete.setOnClickListener(this);
        findViewById(R.id.layout_activity_login_sure).setOnClickListener(this);
        findViewById(R.id.tv_activity_login_forget).setOnClickListener(this);

        initEdit();

        // Prefills the last mobile number that logged in successfully and puts the cursor at its
        // end.
        String number = PreferencesUtils.getString(this, "LOGIN_MOBILE","");
        if(!StringUtil.isEmpty(number)){
            et_mobile.setText(number);
            et_mobile.setSelection(number.length());
        }

        countryCode = PreferencesUtils.getString(this, "LOGIN_COUNTRY_CODE","");
        codeFlagId = PreferencesUtils.getString(this, "LOGIN_COUNTRY_FLAG_1","");
        // The saved country is restored only when both the code and the flag id were saved. The
        // input length limit follows the code: "86" allows 11 characters and any other code allows
        // 20.
        if(!StringUtil.isEmpty(countryCode) && !StringUtil.isEmpty(codeFlagId)){
            tv_country_code.setText("+" + countryCode);
            if("86".equals(countryCode)){
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }else{
                et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            TextHintShowUtil.textSetFlag(tv_country_code,getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_" + codeFlagId.toLowerCase(Locale.ROOT))));
            TextHintShowUtil.TextHintShowUtil(this,tv_country_hint,true);
        }
        // The version check is skipped while DOWNLOAD_APK_FLAG is set. The cancel branch in
        // onDialog (1050) clears that flag.
        if (!PreferencesUtils.getBoolean(this, "DOWNLOAD_APK_FLAG", false)) {
            getAppVersion();
        }

        setDownloadLive();
    }

    /**
     * Observes the shared download progress for the lifetime of this activity. Values of 0 and
     * above show and update the progress dialog, and -2 closes it and falls back to a web update.
     * Every value is ignored until the version reply has stored an update url.
     */
    private void setDownloadLive(){
        Observer<Integer> mDownLoadObserver = aInteger -> {
            if(model==null || StringUtil.isEmpty(model.getUpdateUrl())){
                return;
            }
            if(aInteger>=0){
                if(mProgressDialog==null){
                    mProgressDialog = new DownloadProgressDialog(LoginActivity.this, 1050, LoginActivity.this);
                    mProgressDialog.show();
                }
                mProgressDialog.setProgress(aInteger);
            }else if(aInteger==-2){
                if(mProgressDialog!=null){
                    mProgressDialog.close();
                    mProgressDialog = null;
                }
                // Resets the progress to -1 before opening the web update. -1 matches neither
                // branch, so the observer does nothing further until a new download starts.
                DownLoadProgress.getInfo().setProgress(-1);
                UpdateUtil.updateWithWeb(LoginActivity.this, model.getUpdateUrl());
            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(this, mDownLoadObserver);
    }

    /**
     * Adds watchers that switch the field hints and delete icons as the user types. The thresholds
     * mirror checkSure: a mobile number of more than 4 characters (exactly 11 for code "86") and a
     * password of more than 7 characters count as valid and hide the matching error.
     */
    private void initEdit(){
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lengths are measured after trimming, so input made only of spaces counts as
                // empty and hides the delete icon.
                if(StringUtil.isEmpty(editable.toString().trim())){
                    img_mobile_delete.setVisibility(View.GONE);
                    TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_mobile_hint,false);
                }else{
                    img_mobile_delete.setVisibility(View.VISIBLE);
                    if("86".equals(countryCode)){
                        if(editable.toString().trim().length()==11){
                            TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_mobile_hint,true);
                            tv_mobile_error.setVisibility(View.INVISIBLE);
                        }else{
                            TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_mobile_hint,false);
                        }
                    }else{
                        // For example, with code "44", five characters turn the hint on and hide
                        // the mobile error, while four characters leave it off. checkSure likewise
                        // rejects anything under 5.
                        if(editable.toString().trim().length()>4){
                            TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_mobile_hint,true);
                            tv_mobile_error.setVisibility(View.INVISIBLE);
                        }else{
                            TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_mobile_hint,false);
                        }
                    }

                }
            }

        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtil.isEmpty(editable.toString().trim())){
                    img_password_delete.setVisibility(View.GONE);
                    TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_password_hint,false);
                }else{
                    img_password_delete.setVisibility(View.VISIBLE);
                    if(editable.toString().trim().length()>7){
                        TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_password_hint,true);
                        tv_password_error.setVisibility(View.INVISIBLE);
                    }else{
                        TextHintShowUtil.TextHintShowUtil(LoginActivity.this,tv_password_hint,false);
                    }
                }
            }

        });
    }

    private void getAppVersion() {
        // The reply arrives in onPostGet under the same id 1024.
        HttpConnect.getAPPVersion(this, 1024);
    }

    @Override
    public void onClick(View v) {
        // Records the action bar height in the shared PhoneInfo on every click, before the clicked
        // view is disabled.
        PhoneInfo.getPhoneInfo().setActionBarHeight(getSupportActionBar().getHeight());
        // The clicked view is disabled to block repeat taps. Each path must re-enable it later:
        // the delete icons do it at once, failed validation does it right away, the login button
        // waits for reply 1029, the country code waits for the picker result, and the forget link
        // and right action image wait for onResume.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_left:
                startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                finish();
                break;
            case R.id.img_action_right:
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class).putExtra("DATA_TYPE", 1));
                break;
            case R.id.tv_activity_login_country_code:
                Util.keyboardHide(this, tv_country_code);
                // The picker result comes back in onActivityResult under 1067, which re-enables
                // this view.
                startActivityForResult(new Intent().setClass(this, SearchCountryCodeWithTitleListActivity.class).putExtra("DIALOG_FLAG", 2), 1067);
                break;
            case R.id.img_activity_login_mobile_delete:
                et_mobile.setText("");
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.img_activity_login_password_delete:
                et_password.setText("");
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.layout_activity_login_sure:
                // All checks must pass first. A forced update (checkUpdate returns 1, after it has
                // already shown the full-screen dialog) also stops the login. A result of 0 or 2,
                // or a missing model, lets the login continue.
                if (checkSure()) {
                    if(model!=null && 1==checkUpdate(model.getVersion())){
                        v.setClickable(true);
                        v.setEnabled(true);
                        break;
                    }
                }else {
                    v.setClickable(true);
                    v.setEnabled(true);
                    break;
                }
                LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                // Stores the country code and mobile in the shared UserInfo before the request.
                // The 1027 retry in onActivityResult falls back to these values.
                UserInfo.getInfo().setCountryCode(countryCode);
                UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());
                // The account is sent as "+" plus the country code plus the trimmed mobile, so
                // code "44" and mobile "12345" give "+4412345". The reply is handled in onPostGet
                // case 1029.
                HttpConnect.login("+" + countryCode + et_mobile.getText().toString().trim(), et_password.getText().toString().trim(), this, 1029,et_mobile.getText().toString().trim());
                break;
            case R.id.tv_activity_login_forget:
                startActivity(new Intent().setClass(this, ChangeMobileActivity.class).putExtra("DATA_TYPE", 2));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the left action: it opens the login-or-register chooser and finishes
        // this screen, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs every check without stopping early, so all field errors show at once, and returns true
     * only if every check passed. Because the location check runs last, it still runs when a field
     * is invalid.
     */
    private boolean checkSure() {
        boolean next = true;
        if (StringUtil.isEmpty(countryCode)) {
            next = false;
            tv_country_error.setVisibility(View.VISIBLE);
            tv_country_error.setText(R.string.error_str_country_code);
        }
        String mobile = et_mobile.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            next = false;
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.register_str_mobile_error);
        }else if(mobile.length()<5){
            next = false;
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.register_str_mobile_error);
        }
        String password = et_password.getText().toString().trim();
        if (StringUtil.isEmpty(password)) {
            next = false;
            tv_password_error.setVisibility(View.VISIBLE);
            tv_password_error.setText(R.string.error_str_password_null);
        }else if(password.length()<8){
            next = false;
            tv_password_error.setVisibility(View.VISIBLE);
            tv_password_error.setText(R.string.error_str_password_null);
        }
        // Since && binds tighter than ||, this reads as: both coordinates are 0, or either
        // coordinate string contains "4.9E". In that case the saved coordinates are loaded and
        // tested the same way.
        if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0
                || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {

            PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(this, "GPS_LATITUDE1", 0));
            PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(this, "GPS_LONGITUDE1", 0));

            // If the saved coordinates are also unusable, the login is blocked. A notice with id
            // 1102 is shown, whose confirmation opens the GPS settings in onDialog, and a location
            // request is started. If the saved coordinates pass, the login may go ahead while a
            // fresh fix is requested. This fallback path does not set the country code.
            if (PhoneInfo.getPhoneInfo().getDouLongitude() == 0 && PhoneInfo.getPhoneInfo().getDouLatitude() == 0
                    || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
                NoticeDialog dialog = new NoticeDialog(this, 1102, this);
                dialog.showDialog(R.string.error_str_no_location);
                startService(new Intent(this, GetLocationService.class));
                LocationUtil.getInstance(this).getLngAndLat();
                next = false;
            } else {
                LocationUtil.getInstance(this).getLngAndLat();
            }
        } else {
            // rough bounding box of China
            if (73 < PhoneInfo.getPhoneInfo().getDouLongitude() && 135.5 > PhoneInfo.getPhoneInfo().getDouLongitude() &&
                    3.5 < PhoneInfo.getPhoneInfo().getDouLatitude() && 54 > PhoneInfo.getPhoneInfo().getDouLatitude()) {
                // For example, longitude 121.5 with latitude 31.2 falls inside the box and gives
                // "CN". Longitude 2.3 with latitude 48.9 fails the longitude test and gives
                // "WORLD".
                PhoneInfo.getPhoneInfo().setCountryCode("CN");
            } else {
                PhoneInfo.getPhoneInfo().setCountryCode("WORLD");
            }
            LogUtil.log("name:" + PhoneInfo.getPhoneInfo().getCountryCode());
            // Saves the good fix as floats so later attempts can fall back to it when a reading is
            // missing.
            PreferencesUtils.putFloat(this, "GPS_LONGITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLongitude());
            PreferencesUtils.putFloat(this, "GPS_LATITUDE1", (float) PhoneInfo.getPhoneInfo().getDouLatitude());
        }
        return next;
    }

    @Override
    public void onDialog(Message msg) {
        // Handles results sent back by dialogs. For message 1046, the DIALOG_FLAG extra is the id
        // given when each dialog was built, and it selects the action to take.
        switch (msg.what) {
            case 1046:
                if (1102 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    LocationUtil.goToOpenGps(this);
                }else if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    LogUtil.log("DOWNLOAD1111 =" + model.getUpdateUrl());
                    // Starts the update using the url and web flag stored from the version reply.
                    UpdateUtil.update(LoginActivity.this, model.getUpdateUrl(), model.getFlag());
                }  else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    // 1026 comes from the "logged in elsewhere" notice. It reopens a fresh login
                    // screen after closing the tracked activities.
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Handles the same picker result as onActivityResult 1067, but when it is delivered as
            // a dialog message. An empty bundle only re-enables the country code view.
            case 1067:
                tv_country_code.setEnabled(true);
                tv_country_code.setClickable(true);

                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    countryCode = msg.getData().getString("DATA_NUMBER","");
                    if("86".equals(countryCode)){
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }else{
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    codeFlagId = msg.getData().getString("DATA_CODE", "");
                    tv_country_code.setText("+" + countryCode);
                    TextHintShowUtil.textSetFlag(tv_country_code,getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
                    tv_country_error.setVisibility(View.GONE);
                    TextHintShowUtil.TextHintShowUtil(this,tv_country_hint,true);
                }
                break;
            case 1050:
                // Cancelling the download (1048) resets the progress, clears the flag that skips
                // the version check, and deletes the partly downloaded file.
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1048) {
                    DownLoadProgress.getInfo().setProgress(-1);
                    PreferencesUtils.putBoolean(this, "DOWNLOAD_APK_FLAG", false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
                    mProgressDialog = null;
                }
                break;
            case 1062:
                LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                // Retries the login with msg.obj as an extra argument. The account is rebuilt from
                // the displayed country code with "+" removed, so it is sent without the "+" used
                // at 278.
                HttpConnect.login(tv_country_code.getText().toString().trim().replace("+", "") + et_mobile.getText().toString().trim(),(String)msg.obj, et_password.getText().toString().trim(), this, 1029,et_mobile.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the account for the full mobile number stored in UserInfo. The reply arrives as 1030
     * in onPostGet, which closes the loading dialog.
     */
    private void getAccount() {
        LoadingDialog.showDialog(LoginActivity.this, R.string.dialog_str_progress_wait, false);
        HttpConnect.getAccount(UserInfo.getInfo().getMobileWithCountryCode(), LoginActivity.this, 1030);
    }

    @Override
    public void onPostGet(Message msg) {
        String message = "", code = "";
        switch (msg.what) {
            case 1029:
                // The login button was disabled in onClick and is re-enabled on every login reply,
                // whatever the outcome.
                findViewById(R.id.layout_activity_login_sure).setEnabled(true);
                findViewById(R.id.layout_activity_login_sure).setClickable(true);
                Map<String, String> loginMap = HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
                message = "";
                // A missing respCode becomes "", which falls through to the generic error branch
                // below.
                code =  (loginMap.get("respCode") == null ? "" : loginMap.get("respCode"));
                if("00".equals(code)) {
                    // On success the flags, country and mobile are saved. LOGIN_TYPE is reset only
                    // when the mobile differs from the saved one.
                    PreferencesUtils.putBoolean(this, "LOGIN_FLAG", true);
                    if (!PreferencesUtils.getString(this, "LOGIN_MOBILE", "").equals(et_mobile.getText().toString().trim())) {
                        PreferencesUtils.putString(this, "LOGIN_MOBILE", et_mobile.getText().toString().trim());
                        PreferencesUtils.putInt(this, "LOGIN_TYPE", 0);
                    }
                    PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), "LOGIN_USER_FLAG", true);
                    PreferencesUtils.putString(this, "LOGIN_COUNTRY_FLAG_1", codeFlagId);
                    PreferencesUtils.putString(this, "LOGIN_COUNTRY_CODE", countryCode);
                    PreferencesUtils.putString(this, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", et_password.getText().toString().trim());
                    // The success routes are checked in this order: status 9 opens the refusal
                    // screen, experience account "2" resumes at the last step, and remoteLogin "1"
                    // opens a face check whose result comes back as 1040. Only when none of these
                    // match does the account fetch run directly.
                    if (9 ==  UserInfo.getInfo().getFengkongStatus()) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(LoginActivity.this, OpenAccountRefuseActivity.class).putExtra("DATA_TYPE", 9).putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));
                        finish();
                    } else if ("2".equals(UserInfo.getInfo().getIsExperienceAccount())) {
                        LoadingDialog.closeDialog();
                        startActivity(new Intent().setClass(LoginActivity.this, OpenAccountContinueActivity.class).putExtra("DATA_NUMBER", UserInfo.getInfo().getLastStep()));
                        finish();
                    } else if ("1".equals(loginMap.get("remoteLogin"))) {
                        LoadingDialog.closeDialog();
                        OpenAccountInfo.getInfo().setFaceId(loginMap.get("faceId"));
                        startActivityForResult(new Intent().setClass(LoginActivity.this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 1)
                                , 1040);
                    } else {
                        loginIntercom();
                        Util.startXGService(this);
                        getAccount();
                    }
                } else if ("98".equals(code)) {
                    LoadingDialog.closeDialog();
                    // The application-wide flag makes sure this notice is shown once, even if
                    // several replies return "98". Confirming it runs the 1111 branch in onDialog.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(LoginActivity.this, 1111, LoginActivity.this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(code)) {
                    LoadingDialog.closeDialog();
                    NoticeDialog dialog = new NoticeDialog(LoginActivity.this);
                    dialog.showDialog(R.string.http_connect_str_format_error);
                } else if ("12".equals(code)) {
                    LoadingDialog.closeDialog();
                    // "12" opens a verification-code screen. Its RESULT_OK comes back as 1027 and
                    // resends the login together with that code.
                    startActivityForResult(new Intent().setClass(LoginActivity.this, TradeVerificationCodeActivity.class)
                            .putExtra("DATA_TYPE", 3), 1027);
                } else {
                    LoadingDialog.closeDialog();
                    message = loginMap.get("msg");
                    // The server's msg is shown when present, and the generic connection error
                    // otherwise.
                    if (StringUtil.isEmpty(message)) {
                        message = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog dialog = new NoticeDialog(LoginActivity.this);
                    dialog.showDialog(message);
                }
                break;
            case 1030:
                LoadingDialog.closeDialog();
                Map<String, String> map = HttpConnectResult.getUserInfoResult(HttpConnectResult.getResult(msg.getData()));
                message = "";
                code = (map.get("respCode") == null ? "" : map.get("respCode"));
                if ("00".equals(code)) {
                    // On success, devices with a fingerprint go to the quick-login setup while
                    // FINGER_LOGIN_NOTICE is unset or true. All others go straight to the main
                    // screen.
                    if (Util.checkFingerprint(this) && PreferencesUtils.getBoolean(LoginActivity.this,"FINGER_LOGIN_NOTICE", true)) {
                        startActivity(new Intent().setClass(this, OpenAccountQuickLoginActivity.class));
                    } else {
                        startActivity(new Intent().setClass(LoginActivity.this, MainActivity.class));
                    }
                    ActivityManager.getInstance().closeDealParentList();
                    finish();

                } else if ("98".equals(code)) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(LoginActivity.this, 1111, LoginActivity.this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(code)) {
                    // Here "99" means logged in elsewhere and confirming leads to the 1026 branch,
                    // unlike reply 1029 where "99" shows a format error.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(LoginActivity.this, 1026, LoginActivity.this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    message = map.get("msg");
                    if (StringUtil.isEmpty(message)) {
                        message = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog dialog = new NoticeDialog(LoginActivity.this);
                    dialog.showDialog(message);
                }
                break;
            case 1024:
                // Only an HTTP 200 reply with a parsable body is read. Any other reply leaves the
                // model empty, so the update checks and the download observer stay inactive.
                if (msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {
                    Map<String, String> map1 = HttpConnectResult.getResultMap(msg.getData().getString(
                            "http_message"));
                    if (map1 != null) {
                        code = (map1.get("respCode") == null ? "" : map1.get("respCode"));
                        if ("00".equals(code)) {
                            model.setUpdateUrl(map1.get("downloadUrl"));
                            model.setUpdateMsg((map1.get("msg") == null ? getResources().getString(R.string.about_str_new_version_notice) : map1.get("msg")));
                            model.setFlag((map1.get("webFlag") == null ? "" : map1.get("webFlag")));
                            model.setIsPower(map1.get("isPower"));
                            model.setVersion(map1.get("appVersion"));
                            // checkUpdate returns 1 after showing the forced full-screen dialog
                            // itself, and 2 when an optional update exists, which gets the
                            // cancellable dialog.
                            if(2==checkUpdate(map1.get("appVersion"))){
                                showUpdateDialog();
                            }
                        } else if ("98".equals(code)) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog dialog = new NoticeDialog(LoginActivity.this, 1111, LoginActivity.this);
                                dialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1067:
                tv_country_code.setEnabled(true);
                tv_country_code.setClickable(true);
                // Applies the chosen country: the code, the length filter (11 characters for "86",
                // otherwise 20), the flag drawable id from DATA_PATH, and the hint. The error is
                // cleared. A cancelled pick only re-enables the country code view.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    countryCode = data.getExtras().getString("DATA_NUMBER","");
                    if("86".equals(countryCode)){
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }else{
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    codeFlagId = data.getExtras().getString("DATA_CODE", "");
                    tv_country_code.setText("+" + countryCode);
                    TextHintShowUtil.textSetFlag(tv_country_code,getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                    tv_country_error.setVisibility(View.GONE);
                    TextHintShowUtil.TextHintShowUtil(this,tv_country_hint,true);
                }
                break;
            case 1027:
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(LoginActivity.this);
                    // Uses the full number stored in UserInfo unless it is empty or just "+".
                    // Otherwise it rebuilds "+<code><mobile>" from the screen. The last argument
                    // likewise prefers the stored mobile.
                    HttpConnect.login(!StringUtil.isEmpty(UserInfo.getInfo().getMobileWithCountryCode())&&!"+".equals(UserInfo.getInfo().getMobileWithCountryCode())?
                                    UserInfo.getInfo().getMobileWithCountryCode():"+" + countryCode + et_mobile.getText().toString().trim(),
                            data.getExtras().getString("DATA_CODE"), et_password.getText().toString().trim(), this, 1029,
                            StringUtil.isEmpty(UserInfo.getInfo().getMobile())?et_mobile.getText().toString().trim():UserInfo.getInfo().getMobile());
                }
                break;
            case 1040:
                // After a passed face check the login is already done, so only the account fetch
                // remains.
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(LoginActivity.this);
                    getAccount();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Compares the server version with the installed version code. For example, with re "105", an
     * installed code of 104 and isPower "1", it shows the forced dialog and returns 1. With any
     * other isPower it returns 2. A non-numeric re leaves newV at -1, and an installed code of -1
     * also gives 0, meaning no update.
     */
    private int checkUpdate(String re){
        int newV = -1;
        try {
            newV = Integer.valueOf(re);
        }catch (Exception e){}

        int verName = PhoneInfoUtil.getVerCode(this);
        if(verName!=-1 && newV>verName){
            if("1".equals(model.getIsPower())){
                NoticeFullDialog dialog = new NoticeFullDialog(LoginActivity.this, 1024, LoginActivity.this);
                // "||" in the server message is turned into line breaks. The empty third text
                // leaves the forced dialog with only the update action.
                dialog.showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version), model.getUpdateMsg().replace("||","\n"), "", getResources().getString(R.string.dialog_str_version_update));
                return 1;
            }else{
                return 2;
            }
        }
        return 0;
    }

    /**
     * Registers the logged-in user with Intercom by user id, then sends the user's name, email,
     * phone and app language as attributes.
     */
    private void loginIntercom(){
        Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());

        Intercom.client().registerIdentifiedUser(registration);

        Intercom.client().handlePushMessage();

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                .withName(UserInfo.getInfo().getName())
                .withEmail(UserInfo.getInfo().getEmail())
                .withCustomAttribute("app_platform", "Paytend")
                .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                .build();
        Intercom.client().updateUser(userAttributes);
    }



    /**
     * Optional update dialog with cancel and update actions. Its confirmation returns through
     * onDialog with DIALOG_FLAG 1024.
     */
    private void showUpdateDialog(){
        NoticeStandardDialog dialog = new NoticeStandardDialog(LoginActivity.this, 1024, LoginActivity.this);
        dialog.showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version), model.getUpdateMsg().replace("||","\n"),
                getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_version_update));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_activity_login_password_look:
                if (isChecked) {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et_password.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
                // The cursor goes to the trimmed text length, so it lands before any trailing
                // spaces rather than after them.
                et_password.setSelection(et_password.getText().toString().trim().length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Re-enables the views that onClick disabled before opening another screen without
        // finishing this one.
        findViewById(R.id.tv_activity_login_forget).setClickable(true);
        findViewById(R.id.tv_activity_login_forget).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
