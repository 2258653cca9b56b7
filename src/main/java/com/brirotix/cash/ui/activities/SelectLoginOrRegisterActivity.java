/*
 * Entry screen for choosing login or registration, with an auto-rotating four-page guide pager, a
 * language indicator and a camera scan shortcut. onCreate calls LoginOutUtil.clean and builds the
 * pager. When the activity is started with DATA_TYPE 1 and no download is flagged, it also asks
 * the server for the app version. The reply arrives in onPostGet and fills the shared
 * VersionUpdateViewModel, which checkUpdate, the update dialogs and the download-progress observer
 * all read. Request code 1024 links the version request, its response and the update dialog
 * callbacks in onDialog, and 1050 identifies the download progress dialog. Clicked views are
 * disabled in onClick and re-enabled in onResume.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.data.DownLoadProgress;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DownloadProgressDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.fragments.SelectRegisterOrLoginFragment;
import com.brirotix.cash.ui.viewmodels.VersionUpdateViewModel;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PhoneInfoUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.UpdateUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class SelectLoginOrRegisterActivity extends BaseActionBarActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * Holds the update URL, message, isPower flag, server version and webFlag taken from the
     * version response; its fields stay unset until that response arrives.
     */
    VersionUpdateViewModel mModel;
    ViewPager vp_ad;
    ImageView img_scan;
    ImageView img_flag;
    TextView tv_language;
    TextView tv_status;
    TextView tv_bottom;
    LinearLayout layout_back;
    /**
     * Created on the first non-negative download progress value and set back to null when the
     * download is dismissed or falls back to the web, so a non-null value means the dialog is on
     * screen.
     */
    DownloadProgressDialog mProgressDialog;
    private GuideFragmentAdapter vpAdapter;
    private ArrayList<Fragment> views;
    //底部小点图片
    private ImageView pointImage1;
    private ImageView pointImage2;
    private ImageView pointImage3;
    private ImageView pointImage4;
    private ImageView pointImage5;
    /**
     * Read from the DATA_TYPE extra; only the value 1 triggers the version check at startup, and 0
     * is used when the extra is absent.
     */
    int type = 0;

    // Advances the guide pager to the next page, wrapping around to the first one
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // Runs for message 1, which is queued 3000 ms ahead. With four pages and the current item
        // at 3, it wraps to 0; at 1, it moves to 2. It does not queue the next message itself. The
        // next advance is queued in onPageScrollStateChanged when the pager's scroll state
        // changes.
        @Override
        public void handleMessage(@NonNull Message msg) {
            int currentItem = vp_ad.getCurrentItem();
            if (currentItem == vpAdapter.getCount() - 1) {
                vp_ad.setCurrentItem(0, true);
            } else {
                vp_ad.setCurrentItem(currentItem + 1, true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the status bar height in the PhoneInfo singleton before the layout is inflated,
        // so later screens can read it.
        PhoneInfo.getPhoneInfo().setStatusBarHeight(PhoneInfoUtil.getStatusHeight(this));
        LoginOutUtil.clean();
        LanguageUtil.setChangeLanguageFlag(0);

        setContentView(R.layout.activity_select_login_or_register);
        tv_status = this.findViewById(R.id.tv_activity_select_login_or_register_status);
        tv_bottom = this.findViewById(R.id.tvBottom);
        mModel = ViewModelProviders.of(this).get(VersionUpdateViewModel.class);
        // The version check runs only for DATA_TYPE 1, and only while DOWNLOAD_APK_FLAG is false.
        // It is skipped when that preference says an APK download is already under way.
        if (null != getIntent() && null != getIntent().getExtras()) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (1 == type) {
                if (!PreferencesUtils.getBoolean(this, "DOWNLOAD_APK_FLAG", false)) {
                    getAppVersion();
                }
            }
        }
        // Registered here and removed in onDestroy, so ActivityManager's list only holds this
        // activity while it exists.
        ActivityManager.getInstance().addDealParentActivityToList(this);
        findViewById(R.id.btn_activity_select_login_or_register_login).setOnClickListener(this);
        findViewById(R.id.btn_activity_select_login_or_register_register).setOnClickListener(this);
        findViewById(R.id.layout_activity_select_login_or_register_language).setOnClickListener(this);
        layout_back = this.findViewById(R.id.layout_select_back);

        // The pager and all five dot views must be found before initData, because initData
        // attaches the adapter and page listener and starts the timer that uses them.
        vp_ad = this.findViewById(R.id.vp_activity_select_login_or_register_ad);
        pointImage1 = this.findViewById(R.id.point_guide_1);
        pointImage2 = this.findViewById(R.id.point_guide_2);
        pointImage3 = this.findViewById(R.id.point_guide_3);
        pointImage4 = this.findViewById(R.id.point_guide_4);
        pointImage5 = this.findViewById(R.id.point_guide_5);
        initData();

        // img_flag and tv_language must be assigned before getDefaultLanguage, which writes the
        // current language's flag and name into them.
        img_flag = this.findViewById(R.id.img_activity_select_login_or_register_language);
        img_scan = this.findViewById(R.id.img_fragment_main_home_scan);
        img_scan.setOnClickListener(this);
        tv_language = this.findViewById(R.id.tv_activity_select_login_or_register_language);
        getDefaultLanguage();

        // Called after mModel is assigned, because the observer reads the update URL from it on
        // every change.
        setDownloadLive();
    }


    /**
     * Observes the APK download progress; a value of -2 falls back to updating through the web.
     */
    private void setDownloadLive() {
        // Observes with this activity as lifecycle owner, so updates stop when it is destroyed.
        // Nothing happens until the model has a non-empty update URL. Values below 0 other than -2
        // are ignored, so -1 means idle.
        Observer<Integer> observerInt = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer integer) {
                if (mModel != null && !StringUtil.isEmpty(mModel.getUpdateUrl())) {
                    if (integer >= 0) {
                        if (mProgressDialog == null) {
                            mProgressDialog = new DownloadProgressDialog(SelectLoginOrRegisterActivity.this, 1050, SelectLoginOrRegisterActivity.this);
                            mProgressDialog.show();
                        }
                        mProgressDialog.setProgress(integer);
                    } else if (integer == -2) {
                        if (mProgressDialog != null) {
                            mProgressDialog.close();
                            mProgressDialog = null;
                        }
                        // Resetting to -1 means the -2 is not replayed as the latest value when
                        // the observer becomes active again, so the web fallback opens only once.
                        DownLoadProgress.getInfo().setProgress(-1);
                        UpdateUtil.updateWithWeb(SelectLoginOrRegisterActivity.this, mModel.getUpdateUrl());
                    }
                }
            }
        };
        DownLoadProgress.getInfo().getProgressLive().observe(SelectLoginOrRegisterActivity.this, observerInt);
    }


    /**
     * Matches the app locale's language code against the parallel arrays. Index i in locales,
     * language_name and language_national_flag must describe the same language, and language_name
     * must not have more than eight entries, or locales[i] goes out of bounds. Example: with app
     * locale "fr", the match is at index 3, so flag 3 and name 3 are shown. The loop has no break,
     * so a later match would overwrite an earlier one. national_flag_fr is used only when the flag
     * entry has no resource id. If no language matches, the views keep their layout defaults.
     */
    private void getDefaultLanguage() {
        Locale locale1 = new Locale("es");
        Locale locale2 = new Locale("lt");
        Locale locale3 = new Locale("nl");
        Locale[] locales = {Locale.GERMANY, Locale.ENGLISH, locale1, Locale.FRENCH, Locale.ITALIAN, locale2, locale3, Locale.CHINESE};
        String[] languageNames = getResources().getStringArray(R.array.language_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.language_national_flag);
        String locale = LanguageUtil.getAppLocale(this).getLanguage();
        for (int i = 0; i < languageNames.length; i++) {
            if (locale.equals(locales[i].getLanguage())) {
                img_flag.setImageResource(typedArray.getResourceId(i, R.drawable.national_flag_fr));
                tv_language.setText(languageNames[i]);
            }
        }
        typedArray.recycle();
    }

    /**
     * The loading dialog stays open until onPostGet handles the response with request code 1024
     * and closes it.
     */
    private void getAppVersion() {
        LoadingDialog.showDialog(this);
        HttpConnect.getAPPVersion(this, 1024);
    }


    @Override
    protected void onDestroy() {
        // Drops any pending auto-advance message so the handler does not touch vp_ad after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        ActivityManager.getInstance().removeDealParentActivity(this);
    }

    /**
     * Builds four guide fragments that differ only in their guide_number argument, 1 to 4, which
     * is what sets the pager's page count to four.
     */
    private void initData() {
        views = new ArrayList<>();
        views = new ArrayList<>();
        SelectRegisterOrLoginFragment first = new SelectRegisterOrLoginFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("guide_number", 1);
        first.setArguments(bundle1);
        SelectRegisterOrLoginFragment second = new SelectRegisterOrLoginFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("guide_number", 2);
        second.setArguments(bundle2);
        SelectRegisterOrLoginFragment third = new SelectRegisterOrLoginFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("guide_number", 3);
        third.setArguments(bundle3);
        SelectRegisterOrLoginFragment four = new SelectRegisterOrLoginFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("guide_number", 4);
        four.setArguments(bundle4);

        views.add(first);
        views.add(second);
        views.add(third);
        views.add(four);
        vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);
        // The page listener is attached before the adapter. The first 3000 ms auto-advance is then
        // scheduled, and later advances are queued by the listener.
        vp_ad.setOnPageChangeListener(new MyOnPageChangeListener());
        vp_ad.setAdapter(vpAdapter);
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Updates the status bar, background colour and indicator dots for the selected guide page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        /**
         * Each case sets the status bar and the background of layout_back to the same colour, and
         * highlights the dot whose number is position + 1. The status bar call is wrapped
         * separately so an exception there is only logged and the background and dots still
         * update.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    try {
                        StatusBarUtil.setStatusBarColor(SelectLoginOrRegisterActivity.this.getWindow(), getResources().getColor(R.color.gray_f5));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                    layout_back.setBackgroundColor(getResources().getColor(R.color.gray_f5));
                    pointImage1.setImageResource(R.drawable.dot_selects);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    pointImage5.setImageResource(R.drawable.dot_unselected);
                    break;
                case 1:
                    try {
                        StatusBarUtil.setStatusBarColor(SelectLoginOrRegisterActivity.this.getWindow(), getResources().getColor(R.color.purple_c2));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                    layout_back.setBackgroundColor(getResources().getColor(R.color.purple_c2));
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_selects);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    pointImage5.setImageResource(R.drawable.dot_unselected);
                    break;
                case 2:
                    try {
                        StatusBarUtil.setStatusBarColor(SelectLoginOrRegisterActivity.this.getWindow(), getResources().getColor(R.color.yellow_ff));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                    layout_back.setBackgroundColor(getResources().getColor(R.color.yellow_ff));
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_selects);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    pointImage5.setImageResource(R.drawable.dot_unselected);
                    break;
                case 3:
                    try {
                        StatusBarUtil.setStatusBarColor(SelectLoginOrRegisterActivity.this.getWindow(), getResources().getColor(R.color.green_cb));
                    } catch (Exception e) {
                        LogUtil.log(e.getMessage());
                    }
                    layout_back.setBackgroundColor(getResources().getColor(R.color.green_cb));
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_selects);
                    pointImage5.setImageResource(R.drawable.dot_unselected);
                    break;
                case 4:
                    try {
                        StatusBarUtil.setStatusBarColor(SelectLoginOrRegisterActivity.this.getWindow(), getResources().getColor(R.color.pink_ff));
                    } catch (Exception e) {
                    }
                    layout_back.setBackgroundColor(getResources().getColor(R.color.pink_ff));
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    pointImage5.setImageResource(R.drawable.dot_selects);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            try {
                mHandler.removeMessages(1);
            } catch (Exception e) {
            }
            mHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // 1046 with request code 1024 comes from an update dialog created by checkUpdate or
            // showUpdateDialog. It starts the update using the URL and webFlag stored from the
            // version response.
            case 1046:
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    UpdateUtil.update(this, mModel.getUpdateUrl(), mModel.getFlag());
                }
                break;
            case 1050:
                // download dialog dismissed: drop the partial APK and reset the progress
                if (1048 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    PreferencesUtils.putBoolean(this, "DOWNLOAD_APK_FLAG", false);
                    StoreFileUtil.deleteFile(StoreFileUtil.getPath(mModel.getUpdateUrl()));
                    DownLoadProgress.getInfo().setProgress(-1);
                    mProgressDialog = null;
                }

                break;
            default:
                break;

        }

    }

    @Override
    public void onPostGet(Message msg) {
        // A late response after the screen is closing only closes the loading dialog, so no update
        // dialog is attached to a dead window.
        if (isFinishing() || isDestroyed()) {
            LoadingDialog.closeDialog();
            return;
        }
        switch (msg.what) {
            case 1024:

                LoadingDialog.closeDialog();
                // Only an HTTP 200 whose JSON map has respCode "00" fills the model. Any other
                // outcome leaves the model unset and shows no dialog.
                if (null != msg.getData() && 200 == msg.getData().getInt("http_flag")) {
                    Map objectMap = HttpConnectResult.getResultMap
                            (msg.getData().getString("http_message"));
                    if (null != objectMap) {
                        if ("00".equals(objectMap.get("respCode"))) {

                            mModel.setUpdateUrl((String) objectMap.get("downloadUrl"));
                            // A missing msg falls back to the built-in new-version text, and a
                            // missing webFlag becomes an empty string, so the dialogs and
                            // UpdateUtil always receive non-null strings for these fields.
                            mModel.setUpdateMsg(objectMap.get("msg") == null ? getResources()
                                    .getString(R.string.about_str_new_version_notice)
                                    : (String) objectMap.get("msg"));
                            mModel.setIsPower((String) objectMap.get("isPower"));
                            mModel.setVersion((String) objectMap.get("appVersion"));
                            mModel.setFlag(objectMap.get("webFlag") == null ? "" : (String) objectMap.get("webFlag"));
                            // Only the optional case (2) needs a dialog here, because checkUpdate
                            // already shows the forced dialog itself when it returns 1.
                            if (2 == checkUpdate((String) objectMap.get("appVersion"))) {
                                showUpdateDialog();
                            }
                        } else if ("99".equals(objectMap.get("respCode"))) {

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares the server version with the installed one.
     * Returns 1 when a forced update dialog was shown, 2 when an optional update exists, 0 otherwise.
     */
    private int checkUpdate(String version) {
        // Example: a server version "12" with installed code 10 and isPower "1" shows the
        // full-screen dialog and returns 1; with isPower "0" it returns 2. A null or non-numeric
        // version becomes -1 and returns 0. An installed code of -1 also returns 0.
        int serviceVersion;
        try {
            serviceVersion = Integer.valueOf(version);
        } catch (Exception ignored) {
            serviceVersion = -1;
        }
        int localVersion = PhoneInfoUtil.getVerCode(this);
        if (-1 != localVersion && serviceVersion > localVersion) {
            if ("1".equals(mModel.getIsPower())) {
                new NoticeFullDialog(this, 1024, this)
                        .showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version)
                                , mModel.getUpdateMsg().replace("||", "\n"), "", getResources().getString(R.string.dialog_str_version_update));
                return 1;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    private void showUpdateDialog() {
        new NoticeStandardDialog(this, 1024, this)
                .showDialog(R.drawable.new_version, getResources().getString(R.string.about_find_new_version)
                        , mModel.getUpdateMsg().replace("||", "\n"), getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_version_update));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 1106 is the request code used by isCameraOk. The method re-checks the camera permission
        // itself rather than reading grantResults, and opens the scanner only if it is now
        // granted.
        switch (requestCode) {
            case 1106:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent().setClass(this, ScanUnionCodeActivity.class));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Returns true only when the camera permission is already held. Otherwise it asks for it and
     * returns false, and the scanner opens later from onRequestPermissionsResult.
     */
    private boolean isCameraOk() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is disabled first so a second tap cannot start a duplicate screen.
        // onResume re-enables the views when the user comes back.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.img_fragment_main_home_scan:
                if (isCameraOk()) {
                    startActivity(new Intent().setClass(this, ScanUnionCodeActivity.class));
                }
                break;
            case R.id.layout_activity_select_login_or_register_language:
                startActivity(new Intent().setClass(this, LanguageActivity.class));
                break;
            case R.id.btn_activity_select_login_or_register_log:
                startActivity(new Intent().setClass(this, LogActivity.class));
                break;
            case R.id.btn_activity_select_login_or_register_register:
                // While a forced update is pending, checkUpdate shows its dialog again and returns
                // 1, so the button is re-enabled and registration is blocked. Before the version
                // response, getVersion is unset, checkUpdate returns 0 and navigation proceeds.
                if (null != mModel && 1 == checkUpdate(mModel.getVersion())) {
                    view.setClickable(true);
                    view.setEnabled(true);
                } else {
                    startActivity(new Intent().setClass(this, RegisterEmailActivity.class));
                }
                break;
            case R.id.btn_activity_select_login_or_register_login:
                if (null != mModel && 1 == checkUpdate(mModel.getVersion())) {
                    view.setClickable(true);
                    view.setEnabled(true);
                } else {
                    // Unlike registration, login finishes this activity, so Back from the login
                    // screen does not return here.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    finish();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Calls LoginOutUtil.clean again on each resume and re-enables every button that onClick
        // may have disabled. This runs before super.onResume.
        LoginOutUtil.clean();
        img_scan.setEnabled(true);
        img_scan.setClickable(true);
        findViewById(R.id.btn_activity_select_login_or_register_log).setEnabled(true);
        findViewById(R.id.btn_activity_select_login_or_register_log).setClickable(true);
        findViewById(R.id.btn_activity_select_login_or_register_login).setEnabled(true);
        findViewById(R.id.btn_activity_select_login_or_register_login).setClickable(true);
        findViewById(R.id.btn_activity_select_login_or_register_register).setEnabled(true);
        findViewById(R.id.btn_activity_select_login_or_register_register).setClickable(true);
        findViewById(R.id.layout_activity_select_login_or_register_language).setEnabled(true);
        findViewById(R.id.layout_activity_select_login_or_register_language).setClickable(true);
        super.onResume();
    }
}
