/*
 * Static navigation helpers that open the support screen, launch the Veriff identity verification
 * SDK and read its result. goToVeriff starts the SDK for a result under request code 1028. The
 * result intent then arrives in the calling activity's onActivityResult, where handleResult can
 * read it. Errors during launch are reported through BackWork instead of being thrown.
 */
package com.brirotix.cash.works;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.activities.ServiceAndSupportActivity;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.veriff.Branding;
import com.veriff.Configuration;
import com.veriff.Logger;
import com.veriff.Result;
import com.veriff.Sdk;

import java.util.Locale;

/**
 * 统一的页面跳转
 */
public class GoToNext {


    public static void openAccountNext() {
    }


    public static void goToServiceTalk(Context mContext, View view) {
        // The keyboard is hidden for the given view before the screen changes.
        Util.keyboardHide(mContext, view);
        mContext.startActivity(new Intent(mContext, ServiceAndSupportActivity.class));
    }

    public static void goToVeriff(Activity mContext) {
        final int VERIFF_ACTIVITY_REQUEST_CODE = 1028;
        try {

            // Routes SDK log lines through LogUtil with a VeriffSdk prefix; the int argument is
            // not logged.
            Sdk.setLogger(new Logger() {
                @Override
                public void log(int oid, String s, String s1) {
                    LogUtil.log("VeriffSdk:" + "s=" + s + ";s1=" + s1);
                }
            });

            Branding branding = new Branding.Builder()
                    .onPrimary(mContext.getResources().getColor(R.color.blue_btn_back)) //Text color on primary action buttons
                    .onSecondary(mContext.getResources().getColor(R.color.blue_btn_back)) //Text color on secondary action buttons
                    .background(mContext.getResources().getColor(R.color.white)) //Background color of Veriff SDK screens
                    .onBackgroundSecondary(mContext.getResources().getColor(R.color.black)) //Text color on background of Veriff SDK screens
                    .logo(R.drawable.veriff_toolbar)
                    .secondary(mContext.getResources().getColor(R.color.txt_color_black))
                    .buttonRadius(24.0F)
                    .build();

            Configuration configuration = new Configuration.Builder().branding(branding).locale(new Locale(LanguageUtil.getAppLocaleLanguage())).build();
            // The session URL comes from UserInfo, and the SDK locale comes from the app's
            // language setting.
            mContext.startActivityForResult(Sdk.createLaunchIntent(mContext, UserInfo.getInfo().getVeriffUrl(), configuration), VERIFF_ACTIVITY_REQUEST_CODE);
        } catch (Exception ex) {
            // Reports use the application context and the type Veriff; exceptions with an empty
            // message are dropped without a report.
            if (!StringUtil.isEmpty(ex.getMessage())) {
                BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "Veriff", ex.getMessage());
            }
        }

    }

    /**
     * Returns true only for a DONE status. ERROR, CANCELED and an intent without a Veriff result
     * all give false.
     */
    public static boolean handleResult(Intent data) {
        boolean isIntercept = false;
        Result result = Result.fromResultIntent(data);
        if (result != null) {
            switch (result.getStatus()) {
                case DONE:
                    isIntercept = true;
                    break;
                case ERROR:
                case CANCELED:
                    isIntercept = false;
                    break;
            }
        }
        return isIntercept;
    }

    private int[] chineseUserTypes = {1, 2, 3, 5, 6, 62, 63, 7};
    private int[] chineseEuroTypes = {1, 2, 3, 5, 6, 62, 63, 7};


}
