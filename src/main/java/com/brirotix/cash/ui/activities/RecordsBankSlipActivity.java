/*
 * Shows one image inside a WebView page built on the fly and lets the user email it. The image
 * address comes from the launching intent's DATA_TYPE extra. onCreate sets up the action bar and
 * calls setWeb, which fixes the app language, configures the WebView and loads the generated page
 * behind a loading dialog that onPageFinished closes. Tapping the right action text disables it
 * and opens an email dialog; its result reaches onDialog, which re-enables the text and calls
 * sendBankSlip. The server's reply comes back to onPostGet under request code 1024. onDestroy
 * re-applies the language that setWeb recorded.
 */
package com.brirotix.cash.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.ChangeEmailDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class RecordsBankSlipActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    ImageView img_show;

    WebView web;

    /**
     * Language code chosen in setWeb and re-applied in onDestroy; it stays empty if setWeb never
     * ran.
     */
    String locale_language = "";

    String locale_country = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        showActionLeft();
        // The title comes from the DATA_NAME extra, so the launching intent must carry extras or
        // getExtras() returns null and this call throws.
        setTitle(getIntent().getExtras().getString("DATA_NAME"));
        setWeb();
        // The right action text is the send-email trigger that onClick handles under
        // R.id.tv_action_right.
        showActionRightTv(R.string.trade_records_str_send_email);
        setTitle(getIntent().getExtras().getString("DATA_NAME"));
    }

    /**
     * Picks the display language, configures the WebView and its client callbacks, then loads the
     * page produced by getHtml while a loading dialog is shown.
     */
    private void setWeb() {
        // Both branches assign locale_language. If the app locale already matches the setting, its
        // language is used; otherwise the APP_LANGUAGE preference (empty by default) is read and
        // applied first.
        if (LanguageUtil.isSameWithSetting(this)) {
            locale_language = (LanguageUtil.getAppLocale(this)).getLanguage();
        }
        else{
            locale_language = PreferencesUtils.getString(this, "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(this, locale_language);
        }
        web = this.findViewById(R.id.web_activity_web);
        WebSettings settings = web.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        // No cache is used, so each load fetches the image again instead of showing a stored copy
        // for the same address.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件,若为false,则该WebView不可缩放
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setDisplayZoomControls(false);
        //查阅文档知，MIXED_CONTENT_NEVER_ALLOW：安全的页面不加载来自不安全来源的内容；
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode with a wide viewport fits the page width to the screen, working with the
        // viewport meta tag that getHtml writes.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 设置是否使用定位
        settings.setGeolocationEnabled(true);
        // A hardware layer is requested only when the view is already hardware accelerated.
        if (web.isHardwareAccelerated()) {// 开启硬件加速
            web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {

            // Any SSL error cancels that load with no prompt, so content behind a bad certificate
            // is not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Closes the loading dialog opened in setWeb or by a navigation below; every finished
            // page closes it.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.closeDialog();
            }

            // Navigations reported with a WebResourceRequest are loaded in this same WebView
            // behind a loading dialog. Returning true stops the default handling. Unlike the
            // String overload below, this variant does not check for close_webview.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                LoadingDialog.showDialog(RecordsBankSlipActivity.this);
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            // A resource whose URL contains close_webview ends the activity instead of being
            // loaded.
            @Override
            public void onLoadResource(WebView view, String url) {
                if(!StringUtil.isEmpty(url)&&url.contains("close_webview")){
                    finish();
                }else {
                    super.onLoadResource(view, url);
                }
            }

            // A URL containing close_webview finishes the activity. Any other URL is loaded in
            // place behind a loading dialog. Both cases return true so the platform does not
            // handle the navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(!StringUtil.isEmpty(url)&&url.contains("close_webview")){
                    finish();
                }else {
                    LoadingDialog.showDialog(RecordsBankSlipActivity.this);
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // The dialog goes up before the load starts so that onPageFinished has one to close.
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, true);
        // With a null base URL the generated page runs with an about:blank origin; the image URL
        // is taken from the DATA_TYPE extra.
        web.loadDataWithBaseURL(null,getHtml(getIntent().getStringExtra("DATA_TYPE")).toString(),
                "text/html", "utf-8", null);
    }

    /**
     * SSL证书错误弹出框
     */
    private void showAlterDialog(final SslErrorHandler handler) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(R.string.notification_error_ssl_cert_invalid);

        alertBuilder.setPositiveButton(R.string.payment_detail_str_continue,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
        alertBuilder.setNegativeButton(R.string.dialog_str_cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();

                    }
                });
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    /**
     * Builds a minimal page whose only content is one img limited to the screen width. The path is
     * HTML-escaped so it cannot break out of the src attribute; for example a"b becomes a&quot;b.
     * A null path is appended by StringBuilder as the text null.
     */
    private String getHtml(String path){
        StringBuilder html = new StringBuilder();
        html.append("<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, minimum-scale=0.1\">" +
                "</head>" +
                "<body style=\"margin: 0px; background: #ffffff;\">" +
                "<img style=\"-webkit-user-select: none;max-width: 100%;margin: auto;align-items: center;\" " +
                "src=\"");
        html.append(path == null ? null : TextUtils.htmlEncode(path));
        html.append("\">" +
                "</body>" +
                "</html>");
        return html.toString();
    }

    /**
     * The left action closes the screen. The right action opens the email dialog. Other views fall
     * back to BaseActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_action_left:
                this.finish();
                break;
            case R.id.tv_action_right:
                // Disabling the text stops repeated taps from stacking email dialogs; onDialog
                // re-enables it for results 1047 and 1062.
                view.setEnabled(false);
                view.setClickable(false);
                // The dialog is prefilled with the user's stored email and reports back to this
                // activity through onDialog.
                new ChangeEmailDialog(this, 1, this)
                        .showDialog(getResources().getString(R.string.trade_records_str_send_bank_slicp),
                                UserInfo.getInfo().getEmail(), getResources().getString(R.string.dialog_str_cancel),
                                getResources().getString(R.string.dialog_str_sure));
                break;
            default:
                super.onClick(view);
        }
    }

    private String showEmail() {
        String email = UserInfo.getInfo().getEmail();
        int index = email.indexOf("@");
        if (index <= 0) {
            index = 0;
        }
        String s = "";
        while (index > 3 && s.length() < 3) {
            s += "*";
        }
        return email.substring(0, 1) + s + email.substring(index > 2 ? index - 2 : index);
    }

    /**
     * Shows a loading dialog and sends the DATA_NUMBER extra together with the chosen email; the
     * reply arrives in onPostGet under code 1024, which closes the dialog.
     */
    private void sendBankSlip(String email) {
        LoadingDialog.showDialog(this);
        HttpConnect.sendRecordBankSlip(UserInfo.getInfo().getMobileWithCountryCode(),
                getIntent().getExtras().getString("DATA_NUMBER"),
                email, this, 1024);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Re-applies the language recorded in setWeb as the activity goes away.
        LanguageUtil.changeLanguage(this, locale_language);
    }

    /**
     * Handles dialog results. For 1046 the DIALOG_FLAG is the value given to the NoticeDialog in
     * onPostGet. Flag 1026 (from respCode 99) opens LoginActivity. Flag 1111 (from respCode 98)
     * also clears the session through LoginOutUtil and opens BeginActivity. Both close the listed
     * activities and this one. Any other flag does nothing.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            // Result 1047 only re-enables the send text.
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                break;
            // Result 1062 carries the entered email in DATA_data and sends it right after
            // re-enabling the text.
            case 1062:
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                sendBankSlip(msg.getData().getString("DATA_data"));
                break;
        }
    }

    /**
     * Only request code 1024 is handled, and the loading dialog is closed first whatever the
     * outcome.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                /////请求结束//
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // An http_flag of 200 is parsed as a string map. Flags 405 and 404 show
                    // errors. Any other flag shows nothing beyond closing the dialog.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, String> map = HttpConnectResult.getResultMapString(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // respCode 00 shows a success dialog with the server's msg, or the
                            // default sent text when msg is empty.
                            if ("00".equals(map.get("respCode"))) {
                                new NoticeDialog(this).showSuccessDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.email_authorization_str_send_success) : map.get("msg"));
                            } else if ("98".equals(map.get("respCode"))) {
                                // The shared MyApplication flag is set before showing the dialog,
                                // so only one re-login notice appears even if several replies
                                // arrive.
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
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // For 404, messages containing Failed to connect or Time_out show the
                        // network error text; any other message is shown as is.
                        String s = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(s) && (s.contains("Failed to connect") || s.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(s);
                        }
                    }
                }
                break;
        }
    }

}
