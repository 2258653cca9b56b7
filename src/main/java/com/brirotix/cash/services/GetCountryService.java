package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Keeps the cached list of registration country codes in step with the server, tracked by a
 * version string.
 */
public class GetCountryService extends Service implements OnHttpConnectListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCountryList();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCountryList() {
        // "1" is the version assumed before any list has been cached. The local version is sent
        // with the request.
        String version = PreferencesUtils.getString(this, "COUNTRY_REGISTER_VERSION_0", "1");
        LogUtil.log("version", version);
        HttpConnect.getCountryList("110","3", version,this, 1025);
    }

    @Override
    public void onPostGet(Message msg) {
        // 1025 matches the request code in getCountryList. Other codes are ignored.
        if(1025==(msg.what)) {
            Map<String, Object> resultMap = HttpConnectResult.getResult(msg.getData());
            if("00".equals(resultMap.get("respCode"))) {
                Map<String, Object> msgMap = (Map<String, Object>) resultMap.get("regCountry");
                if (msgMap != null && !msgMap.isEmpty() && msgMap.size() > 0) {
                    // Read again at reply time, so the comparison uses whatever is stored then,
                    // not the value that was sent.
                    String local =  PreferencesUtils.
                            getString(this, "COUNTRY_REGISTER_VERSION_0", "1");
                    LogUtil.log("localVersion", local);
                    // List and version are replaced only when Util.stringSub(local, server) is
                    // negative and codes is non-empty. An empty codes string is never stored.
                    if (Util.stringSub(local, (String) msgMap.get("version")) < 0 &&
                            !StringUtil.isEmpty((String)msgMap.get("codes"))) {
                        PreferencesUtils.putString(this,
                                "COUNTRY_REGISTER_LIST", (String)msgMap.get("codes"));
                        PreferencesUtils.putString(this, "COUNTRY_REGISTER_VERSION_0",
                                (String) msgMap.get("version"));
                        LogUtil.log("COUNTRY_REGISTER_VERSION_0", (String)msgMap.get("version"));
                    }
                }
            }

            stopSelf();
        }
    }

}
