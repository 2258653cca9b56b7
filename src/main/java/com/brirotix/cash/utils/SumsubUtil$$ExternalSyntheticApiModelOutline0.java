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
 * first. The no-argument m() does nothing.
 */
public final /* synthetic */ class SumsubUtil$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ LocaleList m(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static /* synthetic */ Intent m(DownLoadApkService downLoadApkService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return downLoadApkService.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    /**
     * Display cutout mode exists only from API 28.
     */
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
