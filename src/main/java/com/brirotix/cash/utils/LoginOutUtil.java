/*
 * Resets session state on logout by blanking two stored preference values and clearing each
 * in-memory data holder, the HTTP base URL and the Intercom session.
 */
package com.brirotix.cash.utils;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.FunctionManage;
import com.brirotix.cash.data.FundSource;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;

import io.intercom.android.sdk.Intercom;

public class LoginOutUtil {

    public static void clean() {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), "CARD_EXPIRED_DIALOG_NOTICEtitle" , "");
        PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG" , false);
        UserInfo.clear();
        MyApplication.setIsLoginOtherShow(false);
        MastercardInfo.clear();
        HttpConnectURL.setHttpURL("");
        OpenAccountInfo.clean();
        // Intercom logout errors are swallowed, so FunctionManage and FundSource are still cleared
        // afterwards.
        try {
            Intercom.client().logout();
        } catch (Exception e) {

        }
        FunctionManage.clear();
        FundSource.clean();
    }

}
