/*
 * Sends the DATA_data code from the start intent to the server and stops once the reply arrives.
 * If the code is absent or empty, the service stops at once without sending anything. The reply
 * handling changes no state; it only closes the loading dialog before stopping.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class SendBranchInfoService extends Service implements OnHttpConnectListener{

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults to "" so that a null intent or missing extras lead to the empty-code path in
        // getCity.
        String code="";
        if(intent!=null&&intent.getExtras()!=null) {
            code = intent.getExtras().getString("DATA_data", "");
        }
        getCity(code);
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity(String code) {
        // An empty code stops the service here. In that case onPostGet is never called for this
        // start.
        if(StringUtil.isEmpty(code)){
            stopSelf();
        }else{
            // Request code 1024 is the value onPostGet checks before handling a reply.
            HttpConnect.sendBranchInfo("111111",code, this, 1024);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {
        if(msg.what== 1024){
            LoadingDialog.closeDialog();
            if (msg.getData()!=null){
                if(200==msg.getData().getInt("http_flag")){
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map != null){
                        if ("00".equals(map.get("respCode"))){
                        }
                    }
                }else if(405==msg.getData().getInt("http_flag")){

                }else if (404 == msg.getData().getInt("http_flag")) {
                    String findNumberMessage = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(findNumberMessage)) {
                        if (!findNumberMessage.contains("Failed to connect")) {
                            if (!findNumberMessage.contains("Time_out")) {
                            }
                        }
                    }
                }
            }
            // Runs for every 1024 reply whatever its status, so each non-empty code produces one
            // request and one stop.
            stopSelf();
        }
    }
}
