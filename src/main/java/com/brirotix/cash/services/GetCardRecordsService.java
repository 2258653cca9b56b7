package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches one card's trade list and hands the raw reply to MastercardInfo, keyed by card number.
 */
public class GetCardRecordsService extends Service {

    String cardAsn = "";
    private int pendingRequests = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // Without extras the previous cardAsn is kept. A missing DATA_NUMBER gives an empty
            // string.
            cardAsn = intent.getExtras().getString("DATA_NUMBER", "");
        }
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        final String asn = cardAsn;
        pendingRequests++;
        HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(),
                "", "EUR", asn, "", "",
                "0", "2", new OnHttpConnectListener() {
                    @Override
                    public void onPostGet(Message msg) {
                        onTradeList(msg, asn);
                    }
                }, 1024);
    }

    private void onTradeList(Message msg, String asn) {
        if (1024 == msg.what) {
            Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                LogUtil.log("getCardRecordService");
                Map cardDatas = new HashMap<>();
                cardDatas.put("DATA_NUMBER", asn);
                // The raw http_message is stored rather than the parsed map, so readers of the
                // card records must parse it themselves.
                cardDatas.put("DATA_data", msg.getData().getString("http_message"));
                MastercardInfo.getInfo().addCardRecords(cardDatas);
            }
            // Stops once every pending request 1024 has had a reply, whether it succeeded or not.
            if (--pendingRequests == 0) stopSelf();
        }
    }

}
