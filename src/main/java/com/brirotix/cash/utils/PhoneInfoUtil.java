package com.brirotix.cash.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 手机信息
 */
public class PhoneInfoUtil {

    /**
     * The installed version code, compared with the server's for updates; -1 when unknown.
     */
    public static int getVerCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Status bar height in px from the system dimension; 0 when the system has none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String phoneBrand() {
        return Build.BRAND;
    }

    public static String phoneType() {
        return Build.MODEL;
    }

    public static String systemVersion() {
        return Build.VERSION.RELEASE;
    }
}
