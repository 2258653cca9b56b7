package com.brirotix.cash.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.LocaleList;
import android.view.WindowManager;

import com.brirotix.cash.services.DownLoadApkService;

import java.util.Locale;

/**
 * Each method wraps a platform call that needs a newer API level, so callers must check SDK_INT
 * first. The no-argument noOp() does nothing.
 */
public final class NewerApiCalls {
    public static void noOp() {
    }

    public static LocaleList newLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static Intent registerReceiver(DownLoadApkService downLoadApkService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return downLoadApkService.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    /**
     * Display cutout mode exists only from API 28.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
