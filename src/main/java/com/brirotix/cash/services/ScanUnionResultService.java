/*
 * Sends a scanned payment QR code to the server and opens the screen that matches the reply. Each
 * start needs extras. It builds a new order number from the formatted system time plus four random
 * characters and posts it with the SCAN_CODE_RESULT text. On the 1024 reply it opens
 * UnionScanPayActivity when respCode is "00", and otherwise opens UnionPayResultActivity with a
 * notice. Both activities are started from the service context, which is why
 * FLAG_ACTIVITY_NEW_TASK is set; the service then stops.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.UnionPayResultActivity;
import com.brirotix.cash.ui.activities.UnionScanPayActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class ScanUnionResultService extends Service implements OnHttpConnectListener {
    /**
     * Each start overwrites this field. If a second start runs before the first reply, the first
     * reply's activity gets the newer order number.
     */
    String orderNo="";
    boolean isCheckFlag=false;
    int pauseFlag=0;//0:未暂停，1：正在暂停，2：已经暂停
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras nothing is sent. stopSelf(startId) stops the service only if this is the
        // latest start, and START_NOT_STICKY keeps the system from restarting it for this start.
        if (intent == null || intent.getExtras() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        login(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void login(Intent intent) {
        orderNo = DateUtil.getSystemFormatTime() + RandomUtil.getRandomStr(4);
        // A missing SCAN_CODE_RESULT extra sends an empty string as the QR content.
        String qrDetail= intent.getExtras().getString("SCAN_CODE_RESULT","");
        HttpConnect.unionPayScan(UserInfo.getInfo().getMobileWithCountryCode(), qrDetail, orderNo, this, 1024);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.log("pauseFlag1=" + pauseFlag);
            if (msg.what == 1) {
                if (ScanUnionResultService.this != null) {
                    if (isCheckFlag) {
                        if (pauseFlag == 1) {
                            pauseFlag = 2;
                            LogUtil.log("pauseFlag=" + pauseFlag);
                        } else {
                            long mTime = System.currentTimeMillis();
                            long lastTime = PreferencesUtils.getLong(ScanUnionResultService.this, "UNION_PAY_CODE_TIME", 0L);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onPostGet(Message msg) {
        if(msg.what== 1024){
            LoadingDialog.closeDialog();
            Map<String,Object> map=HttpConnectResult.getResult(msg.getData());
            if ("00".equals(map.get("respCode"))) {
                // Passes the order number and the raw response body on as extras, so the activity
                // receives the unparsed reply.
                startActivity(new Intent(this, UnionScanPayActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_id", orderNo)
                        .putExtra("DATA_data", msg.getData().getString("http_message")));
            }else if("98".equals(map.get("respCode"))){
                // Codes "98" and "99" show fixed login-related notices. Every non-success case
                // uses DATA_TYPE 3.
                startActivity(new Intent(this, UnionPayResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_notice",getResources().getString(R.string.http_connect_str_login_again)).putExtra("DATA_TYPE",3));
            }else if("99".equals(map.get("respCode"))){
                startActivity(new Intent(this, UnionPayResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_notice",getResources().getString(R.string.http_connect_str_login_other)).putExtra("DATA_TYPE",3));
            }else{
                // For any other code, the server's msg is shown, or the generic connect-error
                // string when msg is empty.
                startActivity(new Intent(this, UnionPayResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_notice",StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg")).putExtra("DATA_TYPE",3));
            }
            stopSelf();
        }
    }
}
