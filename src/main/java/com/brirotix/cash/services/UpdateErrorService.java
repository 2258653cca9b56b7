/*
 * Reports an error type and message from the start intent to the server under the user's
 * country-coded mobile number. The service stops once the 1024 reply arrives. If either value is
 * missing or empty, it stops at once without sending.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

public class UpdateErrorService extends Service implements OnHttpConnectListener{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only a null intent is checked, so a non-null intent must carry extras. A null intent
        // sends nothing and stops the service.
        if(intent!=null){
            updateError(
                    intent.getExtras().getString("DATA_TYPE", ""),
                    intent.getExtras().getString("DATA_notice", ""));
        }else{
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateError(String type,String msg) {
        LogUtil.log("updateError:type="+type+";msg="+msg);
        // Both values default to "" when their extras are absent, so a missing key for either one
        // leads here.
        if(StringUtil.isEmpty(type)||StringUtil.isEmpty(msg)){
            stopSelf();
        }else{
            HttpConnect.updateError(UserInfo.getInfo().getMobileWithCountryCode(),type,msg, this, 1024);
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {
        if(msg.what== 1024){
            // Stops whatever the reply contains; only the completion time is logged.
            LogUtil.log("updateError:"+DateUtil.getSystemTime());
            stopSelf();
        }
    }
}
