/*
 * Hands an APK to the system package installer and then closes. onCreate takes a file path and an
 * optional content URI from the launching intent's extras and passes them to installApkO. On API
 * 26 to 29, installApkO first checks that the app may install unknown apps and sends the user to
 * the settings screen when it may not. onActivityResult resumes from that screen, and installApk
 * builds the ACTION_VIEW intent, preferring the supplied URI over the path, starts it and
 * finishes.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.brirotix.cash.utils.LogUtil;

import java.io.File;

public class InstallApkActivity extends BaseActivity {
    /**
     * Path from the DATA_PATH extra; it stays empty when the extra is missing and is only used
     * when fileUri is null.
     */
    String path = "";
    /**
     * URI from the DATA_PATH_1 extra; it is null when absent, which makes installApk fall back to
     * the path.
     */
    Uri fileUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            path = getIntent().getExtras().getString("DATA_PATH","");
            fileUri = getIntent().getExtras().getParcelable("DATA_PATH_1");
            LogUtil.log(path);
            installApkO(this,path);
        }else {
            // With no extras there is nothing to install, so the screen closes at once.
            finish();
        }
    }

    private void installApkO(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk(context, path);
            }else {
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:"+ getPackageName());
                // Request code 10086 is matched in onActivityResult, where installation continues
                // or the activity finishes.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 10086);
            }
        }else {
            installApk(context,path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10086:
                // The permission is checked again here rather than read from the result code,
                // since the settings screen may report a cancelled result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()){
                    installApk(this,path);
                }else {
                    finish();
                }
                break;
        }
    }

    public void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (null != fileUri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }
        }else {
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // 前面授权添加标记后，在这里会进行授权
                Uri uri = FileProvider.getUriForFile(context, "com.brirotix.cash.apk.file.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
        }
        LogUtil.log(intent.getDataString());
        context.startActivity(intent);
        // The activity finishes right after starting the installer, so nothing here waits for the
        // install outcome.
        finish();
    }

}
