// Stand-in for Tencent XG push's XGPushManager (push service not served): registers this device and binds an account to it.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {

    private XGPushManager() {
    }

    /**
     * Registers the device if needed, binds the account to its token and reports both to the app's
     * push receivers; the callback runs on the main thread.
     */
    public static void bindAccount(Context context, final String account, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        boolean firstRegistration = XGPushConfig.getToken(app) == null;
        final String token = XGPushConfig.register(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || account == null || account.isEmpty()) {
                    callback.onFail(String.valueOf(account), XGPushChannel.ERROR_FAILED, "no token or account");
                    return;
                }
                XGPushConfig.prefs(app).edit().putString(XGPushConfig.KEY_ACCOUNT, account).apply();
                if (firstRegistration) {
                    XGPushChannel.sendFeedback(app, XGPushChannel.feedback(XGPushChannel.TYPE_REGISTER)
                            .putExtra(XGPushChannel.EXTRA_TOKEN, token)
                            .putExtra(XGPushChannel.EXTRA_ACCOUNT, account));
                }
                XGPushChannel.sendFeedback(app, XGPushChannel.feedback(XGPushChannel.TYPE_SET_ACCOUNT)
                        .putExtra(XGPushChannel.EXTRA_ACCOUNT, account));
                callback.onSuccess(token, 0);
            }
        });
    }
}
