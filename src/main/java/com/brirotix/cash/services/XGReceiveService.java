/*
 * Handles a tapped push notification by copying msgType and printMsg from the intent's data URI
 * into the shared XgPushInfo singleton and then routing the user. With no stored user id, it marks
 * the push as received while logged out and opens BeginActivity, unless a login screen is already
 * tracked by ActivityManager. With a user id, it picks a target screen from msgType and skips the
 * launch when that screen is already in the activity list. Each start runs this routing once and
 * then stops the service.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.ui.activities.AccountCardActivity;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyOrderBuyDetailActivity;
import com.brirotix.cash.ui.activities.MessageRecordsActivity;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

public class XGReceiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Routing goes through the private onCreate(Intent) overload rather than the lifecycle
        // onCreate(), because it needs the start intent. It runs on every start command, including
        // repeated starts of an already running instance.
        onCreate(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service, so binding returns null.
        return null;
    }

    private void onCreate(Intent intent) {
        //信鸽参数
        if (null != intent) {
            // Type and printMsg are only overwritten when a data URI is present; a start without
            // one routes on whatever values the singleton already holds.
            if (null != intent.getData()) {
                Uri uri = intent.getData();
                if (null != uri) {
                    LogUtil.log("XG_TAG", uri.toString());
                    // getQueryParameter returns null for an absent key, so a URI without msgType
                    // stores null and matches none of the type branches below.
                    XgPushInfo.getInfo().setType(uri.getQueryParameter("msgType"));
                    XgPushInfo.getInfo().setPrintMsg(uri.getQueryParameter("printMsg"));
                }
            }
        }

        // An empty user id counts as logged out.
        if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {

            // Records that this push arrived while logged out; the logged-in path resets it to
            // false.
            XgPushInfo.getInfo().setXgLogin(true);

            // 没有登录时，若登录页面都未打开，则打开启动页
            if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.SelectLoginOrRegisterActivity") ||
                    ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.LoginActivity") ||
                    ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.LoginWithFingerActivity")) {

            } else {
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
                // Service context, which has no task of its own.
                startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, BeginActivity.class));
            }
        } else {
            XgPushInfo.getInfo().setXgLogin(false);
            LogUtil.log("XG_TAG", "msgType=" + XgPushInfo.getInfo().getType());

            // Type 1 opens nothing; it only raises the records refresh flag.
            if ("1".equals(XgPushInfo.getInfo().getType())) {
                XgPushInfo.getInfo().setRecordsRefresh(true);

            } else if ("2".equals(XgPushInfo.getInfo().getType())) {
                // Types 2 and 3 both open MessageRecordsActivity and differ only in the DATA_TYPE
                // extra, 0 versus 1. If that activity is already listed, nothing is launched, so
                // an open instance does not receive the new extra.
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.MessageRecordsActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 0));
                }

            } else if ("3".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.MessageRecordsActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, MessageRecordsActivity.class).putExtra("DATA_TYPE", 1));
                }
            } else if ("4".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, ExchangeCurrencyOrderActivity.class).putExtra("DATA_TYPE", 1));
                }
            } else if ("5".equals(XgPushInfo.getInfo().getType())) {
                // Types 5 and 6 target the same buy order screen: type 5 passes no DATA_TYPE
                // extra, and type 6 passes 1.
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, ExchangeCurrencyBuyOrderActivity.class));
                }
            } else if ("6".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, ExchangeCurrencyBuyOrderActivity.class).putExtra("DATA_TYPE", 1));
                }
            } else if ("7".equals(XgPushInfo.getInfo().getType())) {
                if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.AccountCardActivity")) {
                    LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.AccountCardActivity");
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, AccountCardActivity.class).putExtra("DATA_TYPE", 1));
                }
            } else if ("8".equals(XgPushInfo.getInfo().getType())) {
                // Type 8 branches on printMsg. When it is empty, the buy order list opens with
                // DATA_TYPE 2 unless it is already listed. When it is non-empty, the detail screen
                // always opens, with printMsg as DATA_NUMBER and DATA_TYPE passed as the string
                // "1" rather than an int.
                if (StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                        LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                    } else {
                        startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, ExchangeCurrencyBuyOrderActivity.class).putExtra("DATA_TYPE", 2));
                    }
                } else {
                    startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(this, ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_TYPE", "1").putExtra("DIALOG_FLAG", 2).putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            } else if ("9".equals(XgPushInfo.getInfo().getType())) {
                // Type 9 launches no screen; it hands a non-empty printMsg to
                // XGGetUnionStatusService as DATA_NUMBER and does nothing otherwise.
                if (!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startService(new Intent().setClass(this, XGGetUnionStatusService.class).putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            }
        }
        // the service only bridges the push message to an activity, so stop it right away
        this.stopSelf();
    }
}
