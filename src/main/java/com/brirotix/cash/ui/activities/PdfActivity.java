/*
 * Displays a PDF statement inside the app and lets the user save or share it. On creation, the PDF
 * address comes either straight from the launching intent or from an account-proof request to the
 * server; request code 1025 returns it to onPostGet, which stores it in path and renders it. The
 * download icon and the bottom button both set downloadFlag, check the storage permission and
 * download to a local file; request code 1024 reports the result. downloadFlag is shared state: it
 * chooses the target folder in getPath(String) and whether a finished download is shared or only
 * announced. Server replies that end the session route through NoticeDialog callbacks to onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.network.HttpConnectUtil;
import com.brirotix.cash.pdf.PDFView;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;

import java.io.File;
import java.util.Map;

public class PdfActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    com.brirotix.cash.pdf.PDFView pdfView;
    /**
     * Holds the language to restore in onDestroy, so leaving this screen reapplies the app's
     * chosen locale.
     */
    String locale_language = "";
    TextView tv_download;
    String locale_country = "";
    int downloadFlag = 0; // 1--保存到公用文件夹   2--保存并分享   其他--保存文件
    /**
     * Remote URL of the PDF; empty until it is set from the intent or from the 1025 reply.
     * Downloads use it as the source and derive the local file name from it.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        // When the system locale already matches the app setting, only the current language is
        // recorded; otherwise the saved APP_LANGUAGE is read and applied before any text is shown.
        if (LanguageUtil.isSameWithSetting(this)) {
            locale_language = LanguageUtil.getAppLocale(this).getLanguage();

        } else {
            locale_language = PreferencesUtils.getString(this, "" + "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(this, locale_language);
        }

        setTitle(getIntent().getExtras().getString("DATA_NAME"));
        showActionLeft();

        showActionRightImg(R.drawable.bill_out_img_download);

        tv_download = (TextView) findViewById(R.id.tv_activity_pdf_download_sure);
        tv_download.setOnClickListener(this);
        tv_download.setText(R.string.records_str_menu_bill_out);

        pdfView = (com.brirotix.cash.pdf.PDFView) findViewById(R.id.pdfView_activity_pdf);
        // DATA_TYPE_1 equal to 1 means the PDF address must be fetched from the server first; any
        // other value means DATA_TYPE already holds the URL to render.
        if (getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("DATA_TYPE_1", 0)) {
            getPath();
        } else {
            path = getIntent().getExtras().getString("DATA_TYPE");
            //渲染PDF
            pdfView.loadOnlinePDF(getIntent().getExtras().getString("DATA_TYPE"));
        }
    }

    /**
     * Shows the loading dialog, which the 1025 branch of onPostGet closes before it renders the
     * returned filePath.
     */
    private void getPath() {
        LoadingDialog.showDialog(this);
        HttpConnect.getAccountProofPath(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Both download entries check the storage permission first; when a request is pending, the
        // view is re-enabled and the download resumes in onRequestPermissionsResult with the
        // downloadFlag set here.
        if (i == R.id.img_action_right) {//下载
            downloadFlag = 1;
            if (checkPermissions()) {
                downloadPdf();
            } else {
                view.setClickable(true);
                view.setEnabled(true);
            }
        } else if (i == R.id.tv_activity_pdf_download_sure) {
            downloadFlag = 2;
            if (checkPermissions()) {
                downloadPdf();
            } else {
                view.setClickable(true);
                view.setEnabled(true);
            }
        } else {
            super.onClick(view);
        }
    }

    private boolean checkPermissions() {
        // From Android 13 onward no write permission is requested, so this returns true at once;
        // on older versions a missing grant starts request 1104 and returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1104);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1104) {
            // The permission state is read again instead of grantResults, and a refusal silently
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadPdf();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The local target depends on downloadFlag through getPath(String), so the flag must be set
     * before this is called; completion arrives in onPostGet as 1024.
     */
    private void downloadPdf() {
        LoadingDialog.showDialog(this);
        HttpConnectUtil.HttpDownLoadGet(path, getPath(path), this, 1024);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LanguageUtil.changeLanguage(this, locale_language);
    }

    @Override
    public void onDialog(Message msg) {
        // Only message 1046 is handled; DIALOG_FLAG carries the code each NoticeDialog was created
        // with. 1025 closes this screen after a failed proof request, and 1026, 1029 and 1111
        // clear the activity list and restart at a login or start screen. 1111 also wipes the
        // login state first.
        if (msg.what == 1046) {
            if (1025 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                finish();
            } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {//请重新登录
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    /**
     * Builds the path shown in the success message, using the same last-segment naming as
     * getPath(String) but through getStoreFilePath.
     */
    private String getPathString(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        return StoreFileUtil.getStoreFilePath("FileDownload", StringUtil.isEmpty(name) ? DateUtil.getSystemFormatTime() : name);
    }

    private String getPath(String url) {
        // The name is the text after the last slash, e.g. "x/y/bill.pdf" gives "bill.pdf"; a URL
        // ending in a slash gives an empty name, so a formatted system time is used instead.
        // Without any slash, lastIndexOf returns -1 and the whole string becomes the name.
        String name = url.substring(url.lastIndexOf("/") + 1);
        if (StringUtil.isEmpty(name)) {
            name = DateUtil.getSystemFormatTime();
        }
        // Flag 1 (the download icon) saves to public storage; flag 2 and every other value save to
        // the app's own store folder, which shareFile later reads.
        if (downloadFlag == 1) {
            return StoreFileUtil.getStorePublicFile("FileDownload", name);
        } else {
            return StoreFileUtil.getStoreFile("FileDownload", name);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // The bottom button is re-enabled and the loading dialog is closed for every
                // outcome. Only HTTP 200, 405 and 404 show anything; other codes end silently.
                tv_download.setEnabled(true);
                tv_download.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {//http code

                        if (2 == downloadFlag) {
                            shareFile();
                        } else {
                            new NoticeDialog(PdfActivity.this).showSuccessDialog(R.string.records_str_menu_bill_download_success,
                                    getResources().getString(R.string.records_str_menu_bill_download_success_notice) + " " + getPathString(path));
                        }

                    } else if (405 == msg.getData().getInt("http_flag")) {//http code
                        new NoticeDialog(PdfActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {//404错误码
                        String message = msg.getData().getString("http_message");
                        // A 404 message that contains "Failed to connect" or "Time_out" is shown
                        // as a generic network error; otherwise the server message is shown as it
                        // is.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {//连接失败
                            new NoticeDialog(PdfActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(PdfActivity.this).showDialog(message);
                        }
                    }
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, String> map = HttpConnectResult.getResult(msg.getData());
                // The respCode "98" and "99" dialogs are shown only while the shared MyApplication
                // flag is unset, so at most one session-expired notice appears even if several
                // screens get such replies.
                if ("00".equals(map.get("respCode"))) {
                    path = map.get("filePath");
                    //渲染PDF
                    pdfView.loadOnlinePDF(map.get("filePath"));
                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(//请重新登录
                                R.string.http_connect_str_login_again);
                    }

                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(//账户已在其它设备登录
                                R.string.http_connect_str_login_other);
                    }
                } else {
                    // Created with flag 1025 and this listener, so dismissing the error reaches
                    // onDialog and closes the screen, since there is no PDF to show.
                    new NoticeDialog(PdfActivity.this, 1025, this).showDialog(
                            StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                }
                break;
        }
    }


    private void shareFile() {
        // From Android 7 the file is shared through the FileProvider authority as a content URI
        // with read permission, and any exception quietly ends the share. Older versions open the
        // file directly by file URI with a viewer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brirotix.cash.apk.file.provider", new File(getPath(path))));
                intent.setType("application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, ""));
            } catch (Exception e) {
                return;
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(getPath(path))), "application/pdf");
            startActivity(intent);
        }

    }


}
