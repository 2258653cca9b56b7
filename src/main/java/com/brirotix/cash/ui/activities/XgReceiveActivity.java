/*
 * Handles the launch from a push notification. It reads msgType and printMsg from the intent's
 * data URI into the shared XgPushInfo singleton, routes to a screen based on the message type, and
 * then finishes at once. When no user is logged in, it only marks the push as waiting for login
 * and opens BeginActivity, leaving the type and message stored in XgPushInfo. With a user, types 1
 * to 6, 8 and 9 set a refresh flag, open a list or detail screen, or start a status service. List
 * screens already present in ActivityManager's list are not opened again.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.services.XGGetUnionStatusService;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

/**
 * Has no interaction of its own; every path reaches the finish() at the end of onCreate.
 */
public class XgReceiveActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xg_receive);
        if(getIntent()!=null){
            Uri data=getIntent().getData();
            // Without a data URI, both values are cleared so that values from an earlier push are
            // not reused.
            if(data!=null){
                LogUtil.log("XG_TAG",data.toString());
                // customContent is only logged and is not stored.
                LogUtil.log("XG_TAG_custom",data.getQueryParameter("customContent"));
                XgPushInfo.getInfo().setType(data.getQueryParameter("msgType"));
                XgPushInfo.getInfo().setPrintMsg(data.getQueryParameter("printMsg"));
            }else{
                XgPushInfo.getInfo().setType("");
                XgPushInfo.getInfo().setPrintMsg("");
            }
        }

        // An empty user id means no one is logged in.
        if(StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
            XgPushInfo.getInfo().setXgLogin(true);
            if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.SelectLoginOrRegisterActivity")||
                    ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.LoginActivity")||
                    ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.LoginWithFingerActivity")){
                startActivity(new Intent().setClass(this, BeginActivity.class));
            }else{
                startActivity(new Intent().setClass(this,BeginActivity.class));
            }
        }else {
            XgPushInfo.getInfo().setXgLogin(false);
            LogUtil.log("XG_TAG","msgType="+XgPushInfo.getInfo().getType());
            // Type 1 only sets the records refresh flag and opens nothing.
            if("1".equals(XgPushInfo.getInfo().getType())){
                XgPushInfo.getInfo().setRecordsRefresh(true);
            }else if("2".equals(XgPushInfo.getInfo().getType())){
                // Types 2 and 3 open MessageRecordsActivity with DATA_TYPE 0 or 1, unless it is
                // already in ActivityManager's list; in that case only a log line is written.
                if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG","containActivity=com.brirotix.cash.ui.activities.MessageRecordsActivity");
                }else{
                    startActivity(new Intent().setClass(this,MessageRecordsActivity.class).putExtra("DATA_TYPE",0));
                }
            }else if("3".equals(XgPushInfo.getInfo().getType())){
                if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MessageRecordsActivity")) {
                    LogUtil.log("XG_TAG","containActivity=com.brirotix.cash.ui.activities.MessageRecordsActivity");
                }else{
                    startActivity(new Intent().setClass(this,MessageRecordsActivity.class).putExtra("DATA_TYPE",1));
                }
            }else if("4".equals(XgPushInfo.getInfo().getType())){
                // Type 4 opens the detail for the order number in printMsg with DIALOG_FLAG 1 and
                // DATA_TYPE as the string "1". Without printMsg, it falls back to the order list
                // with the integer DATA_TYPE 1.
                if(!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startActivity(new Intent().setClass(XgReceiveActivity.this, ExchangeCurrencyOrderDetailActivity.class)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()).putExtra("DIALOG_FLAG",1).putExtra("DATA_TYPE", "1"));
                }else{
                    if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity")) {
                        LogUtil.log("XG_TAG","containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity");
                    }else{
                        startActivity(new Intent().setClass(this,ExchangeCurrencyOrderActivity.class).putExtra("DATA_TYPE",1));
                    }
                }
            }else if("5".equals(XgPushInfo.getInfo().getType())){
                // Type 5 opens the buy-order list with no extras if it is not already open.
                if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                    LogUtil.log("XG_TAG","containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                }else{
                    startActivity(new Intent().setClass(this,ExchangeCurrencyBuyOrderActivity.class));
                }
            }else if("6".equals(XgPushInfo.getInfo().getType())){
                // Types 6 and 8 share one shape. An empty printMsg opens the buy-order list with
                // DATA_TYPE 1 for type 6 and 2 for type 8; otherwise the buy detail screen opens
                // for that order number with DIALOG_FLAG 1 or 2.
                if(StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                        LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                    } else {
                        startActivity(new Intent().setClass(this, ExchangeCurrencyBuyOrderActivity.class).putExtra("DATA_TYPE", 1));
                    }
                }else{
                    startActivity(new Intent().setClass(this,ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_TYPE","1")
                            .putExtra("DIALOG_FLAG",1).putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }

            }else if("8".equals(XgPushInfo.getInfo().getType())){
                if(StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity")) {
                        LogUtil.log("XG_TAG", "containActivity=com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity");
                    } else {
                        startActivity(new Intent().setClass(this,ExchangeCurrencyBuyOrderActivity.class).putExtra("DATA_TYPE",2));
                    }
                }else{
                    startActivity(new Intent().setClass(this,ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_TYPE","1")
                            .putExtra("DIALOG_FLAG",2).putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }

            }else if("9".equals(XgPushInfo.getInfo().getType())){
                // Type 9 opens no screen. It starts XGGetUnionStatusService with printMsg as
                // DATA_NUMBER, and an empty printMsg does nothing.
                if(!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startService(new Intent().setClass(this, XGGetUnionStatusService.class)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            }
        }
        // Reached for every type, including unknown ones, so this screen does not stay on the back
        // stack.
        finish();
    }
}
