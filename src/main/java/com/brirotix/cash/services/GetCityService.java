package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.classes.City;
import com.brirotix.cash.data.CityList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the town list for one country code and replaces the cached CityList.
 */
public class GetCityService extends Service implements OnHttpConnectListener {

    String countryCode = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // A null intent or missing extras keeps the previous countryCode, which starts as an
            // empty string.
            countryCode = intent.getExtras().getString("DATA_CODE", "");
        }
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        HttpConnect.getCityList(UserInfo.getInfo().getMobileWithCountryCode(),
                countryCode, this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (1024 == msg.what) {
            // The loading dialog is closed on every reply to this request, whatever its outcome.
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> resultMap = HttpConnectResult.
                            getResultMap(msg.getData().getString("http_message"));
                    if (null != resultMap && "00".equals(resultMap.get("respCode"))) { // 请求成功
                        // A missing or empty townList leaves the cached city list as it was rather
                        // than clearing it.
                        if ((List)resultMap.get("townList") != null &&
                                ((List)resultMap.get("townList")).size() > 0) {
                            List<City> cityList = new ArrayList<>();
                            // Each entry must be a map. Any other element type throws
                            // ClassCastException here.
                            for (Map<String, Object> map : (List<Map<String, Object>>)resultMap.get("townList")) {
                                cityList.add(HttpConnectResult.toCity(map));
                            }
                            // The whole list is replaced at once and not merged with cities cached
                            // for another country.
                            CityList.getList(this).setCityList(cityList);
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
