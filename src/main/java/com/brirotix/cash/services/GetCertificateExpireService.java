package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * Asks the server whether the user's documents have expired and records only an expired flag.
 */
public class GetCertificateExpireService extends Service implements OnHttpConnectListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        HttpConnect.getDocumentsExpired(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (1024 == msg.what) {
            // The loading dialog is closed on every reply to this request, whatever its outcome.
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                // Only HTTP 200 is parsed. 404 and 405 replies change no state.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> resultMap = HttpConnectResult.
                            getResultMap(msg.getData().getString("http_message"));
                    if (null != resultMap && "00".equals(resultMap.get("respCode"))) { // 请求成功
                        // Only "1" is stored, so this service never clears an expired flag set
                        // earlier in CertificateInfo.
                        if (!StringUtil.isEmpty((String) resultMap.get("expire")) &&
                                "1".equals(resultMap.get("expire"))) {
                            CertificateInfo.getInfo().setExpire((String) resultMap.get("expire"));
                        }
                    }
                } else if (405 == msg.getData().
                        getInt("http_flag")) {
                } else if (404 == msg.getData().
                        getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    if (null != message && !StringUtil.isEmpty(message) &&
                            !message.contains("Failed to connect")) {
                        if (message.contains("Time_out")) {
                        } else {
                        }
                    }
                }
            }
            // Stops after any reply with request code 1024, even when getData() is null.
            stopSelf();
        }
    }

}
