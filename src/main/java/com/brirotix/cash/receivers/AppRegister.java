/*
 * Broadcast receiver that, on any intent it receives, creates a WeChat API handle for the
 * configured app id and registers the app with it.
 */
package com.brirotix.cash.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirotix.cash.utils.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 自己写一个广播接收，微信发送广播app
 */

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same app id string goes to createWXAPI and registerApp; the true flag asks the SDK
        // to check signatures.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        LogUtil.log("onReceive");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
