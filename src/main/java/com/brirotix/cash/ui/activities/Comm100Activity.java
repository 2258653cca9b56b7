/*
 * Shows a live chat web view as the whole screen. On create it may request storage and camera
 * permissions and installs a WebViewClient that shows the loading dialog for each in-view
 * navigation and closes it when a page finishes. It then loads the chat page with the user's name,
 * mobile number, email and app language as query parameters. The activity passes its lifecycle
 * calls and activity results on to the chat view.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvavia.livechat.view.ChatWindowWebView;
import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.LanguageUtil;

/**
 * @Description Comm100客服——聊天
 */
public class Comm100Activity extends BaseActivity {


    ChatWindowWebView mChatWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.service_support_str_chat_title); // 客服聊天
        showActionLeft();

        mChatWindow = new ChatWindowWebView(this);

        // 照相及文件保存权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13, both permissions are requested together if either is missing; the
            // result for request code 1 is not handled in this class.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                // 权限设置
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                }, 1);
            }
        }

        setContentView(mChatWindow);

        mChatWindow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoadingDialog.showDialog(Comm100Activity.this);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.closeDialog();
            }

        });


        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, true);
        // Name and mobile are joined as "name(mobile)" and URI-encoded so that spaces and
        // parentheses survive in the query string.
        String name = Uri.encode(UserInfo.getInfo().getName() + "(" + UserInfo.getInfo().getMobileWithCountryCode() + ")");
        mChatWindow.loadUrl("https://chatserver.elvavia.com/chatwindow.aspx?siteId=YOUR_SITE_ID&planId=25&CUSTOM!Skill=" + LanguageUtil.getAppLocale(this).getLanguage() + "&CUSTOM!Name=" + name + "&&CUSTOM!Email=" + Uri.encode(UserInfo.getInfo().getEmail()));
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChatWindow.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChatWindow.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that the chat view can act on activities it started.
        mChatWindow.onActivityResult(requestCode, resultCode, data);
    }
}
