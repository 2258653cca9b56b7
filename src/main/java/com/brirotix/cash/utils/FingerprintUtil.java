package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.Context;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.PhoneInfo;
import com.zalmeza.android.fpjs_pro.Error;
import com.zalmeza.android.fpjs_pro.ZalmeZaPro;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

/**
 * Asks the device-fingerprint client for the visitor id and keeps it in PhoneInfo. The answer
 * comes back asynchronously; callers read PhoneInfo.getFingerPrintVisitorId() later.
 */
public class FingerprintUtil {

    public static void getFingerprint() {
        getFingerprint(MyApplication.getInstance().getApplicationContext());
    }

    public static void getFingerprint(Activity activity) {
        getFingerprint(activity.getApplicationContext());
    }

    private static void getFingerprint(Context context) {
        ZalmeZaPro.getClient(context).getVisitorId(new ZalmeZaPro.Listener() {
            @Override
            public void onSuccess(ZalmeZaProResponse response) {
                LogUtil.log("FingerprintUtil:visitorId=" + response.getVisitorId());
                if (!StringUtil.isEmpty(response.getVisitorId())) {
                    PhoneInfo.getPhoneInfo().setFingerPrintVisitorId(response.getVisitorId());
                }
            }

            @Override
            public void onError(Error error) {
                LogUtil.log("FingerprintUtil:error");
            }
        });
    }
}
