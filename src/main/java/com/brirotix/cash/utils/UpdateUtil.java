/*
 * Starts an app update, either by opening the given path as a URL in a viewer activity or by
 * starting DownLoadApkService to fetch the package.
 */
package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brirotix.cash.R;
import com.brirotix.cash.services.DownLoadApkService;

public class UpdateUtil {
    /**
     * 分情况进行更新
     * @param mContext
     * @param path
     * @param flag
     */
    public static void update(Activity mContext, String path, String flag)
    {
        // Only the flag "9" chooses the web page; every other value, including null, downloads the
        // package.
        if("9".equals(flag))
        {
            updateWithWeb( mContext, path );
        }
        else
        {
            update( mContext, path );
        }
    }
    /**
     * 下载安装包进行更新
     * @param path
     */
    public static void update(Activity mContext, String path)
    {
        // While the stored DOWNLOAD_APK_FLAG preference is true, no service is started and a toast
        // is shown; the default false lets the download start.
        if (!PreferencesUtils.getBoolean(mContext, "DOWNLOAD_APK_FLAG", false))
        {
            LogUtil.log("DOWNLOAD ="+path);
            // 启动下载Apk服务
            Intent intent = new Intent(mContext, DownLoadApkService.class)
                    .putExtra("DATA_PATH", path);
            mContext.startService(intent);
        } else
        {
            Toast.makeText(mContext, R.string.update_str_apk_download_back, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 跳转到网页进行更新
     * @param path
     */
    public static void updateWithWeb(Activity mContext, String path)
    {
        // The path must be a URI that some installed activity can view with ACTION_VIEW.
        Uri uri = Uri.parse(path);
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
