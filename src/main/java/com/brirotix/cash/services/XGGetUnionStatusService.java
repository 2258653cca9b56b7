/*
 * Looks up the status of a payment order whose number is passed as DATA_NUMBER, then shows the
 * result screen. When respCode is "00", tradeStatus decides the outcome. "3" opens
 * UnionPayResultActivity as a failure with the server message. "1" opens it as a success with the
 * amount, merchant, currency, date and reference fields. Any other status opens nothing, including
 * the default "2" used when the field is absent. The service stops after the 1026 reply.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.UnionPayResultActivity;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class XGGetUnionStatusService extends Service  implements OnHttpConnectListener{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a DATA_NUMBER no request is sent and the service stops for this start.
        if(intent!=null&&intent.getExtras()!=null&&!StringUtil.isEmpty(intent.getExtras().getString("DATA_NUMBER"))) {
            login(intent.getExtras().getString("DATA_NUMBER"));
        } else {
            // stopSelf(startId) ends the service only if no newer start has arrived since this
            // one.
            stopSelf(startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void login(String orderNo) {
        // Request code 1026 is the value onPostGet checks before handling a reply.
        HttpConnect.getUnionPayCodeStatus(UserInfo.getInfo().getMobileWithCountryCode(),orderNo, this, 1026);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {
        if(msg.what== 1026){
            LogUtil.log("getUnionPayCodeStatus","getUnionPayCodeStatus");
            Map<String, Object>  mMap=HttpConnectResult.getResult(msg.getData());
            if("00".equals(mMap.get("respCode"))) {
                // The default "2" is used when tradeStatus is absent, and it matches neither
                // branch below.
                String status = "2";
                if(mMap.get("tradeStatus")!=null){
                    status= (String)mMap.get("tradeStatus");
                }
                if ("3".equals(status)) {//失敗的情況
                    LogUtil.log("tradeStatus=" + status);
                    //显示失败页面
                    startActivity(new Intent(this, UnionPayResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_TYPE", 2).putExtra("DATA_notice", (String) mMap.get("msg")));
                } else if ("1".equals(status)) {//成功的情况
                    LogUtil.log("tradeStatus=" + status);
                    // The success extras carry server fields directly. tipFeeType and tipFee
                    // travel under DATA_CITY and DATA_CITY_2.
                    startActivity(new Intent(this, UnionPayResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("DATA_TYPE", 1)
                            .putExtra("DATA_amount", (String) mMap.get("txAmount")).putExtra("DATA_TOTAL_AMOUNT", (String) mMap.get("totalAmount"))
                            .putExtra("DATA_NAME", (String) mMap.get("merchantName")).putExtra("DATA_CURRENCY", (String) mMap.get("currency"))
                            .putExtra("DATA_DATE", (String) mMap.get("txDate"))
                            .putExtra("DATA_id", (String) mMap.get("retrievalReferenceNumber"))
                            .putExtra("DATA_CITY", (String) mMap.get("tipFeeType")).putExtra("DATA_CITY_2", (String) mMap.get("tipFee")));
                }
            }
            // Stops whether or not respCode was "00", so a failed query shows no screen.
            stopSelf();
        }
    }
}
