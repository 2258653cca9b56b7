package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;

import java.util.Map;

/**
 * Fetches the invitation SMS text and share URL for the current user.
 */
public class GetInviteService extends Service implements OnHttpConnectListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getAd();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getAd() {
        HttpConnect.getInviteIncome(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (1024 == msg.what) {
            Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                // Both fields are set on every successful reply. A field absent from the reply
                // sets its value to null.
                UserInfo.getInfo().setInviteSms((String) resultMap.get("earningSMS"));
                UserInfo.getInfo().setInviteUrl((String) resultMap.get("shareUrl"));
            }
            // Stops after any reply to request 1024, whether it succeeded or not.
            stopSelf();
        }
    }

}
