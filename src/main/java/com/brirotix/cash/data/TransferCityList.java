/*
 * Loads all cities from the cityList.json asset into a singleton and filters them by country code
 * or parent code. getList parses once on the first call. Both filters reuse one shared result
 * list, so each call clears and refills the list the previous call returned. A separate LiveData
 * holds a city list that callers set, independent of the parsed list.
 */
package com.brirotix.cash.data;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.TransferCity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 *   所有的城市信息列表
 ***/
public class TransferCityList {
    static TransferCityList mList;

    public List<TransferCity> cityList = new ArrayList<>();
    public List<TransferCity>  needCityList = new  ArrayList<>();

    static Context mContext;

    private MutableLiveData<List<TransferCity>> mCityList = new MutableLiveData<>();

    public static TransferCityList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new TransferCityList();
            mList.doWork(context);
        }
        return mList;
    }

    public List<TransferCity> getCityList() {
        return cityList;
    }

    public MutableLiveData<List<TransferCity>> getCityListLive() {
        return mCityList;
    }

    public void setCityList(List<TransferCity> cityList) {
        // setValue must run on the main thread and publishes immediately; postValue then queues
        // the same list again.
        mCityList.setValue(cityList);
        mCityList.postValue(cityList);
    }

    public TransferCity getCityWithCode(String code) {
        for (TransferCity cc : cityList) {
            // Calls equals on the argument, so a null code throws; returns the first match or
            // null.
            if (code.equals(cc.getCode())) {
                return cc;
            }
        }
        return null;
    }


    public void doWork(Context context) {
        try (InputStream  is = context.getAssets().open("cityList.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Type type = new TypeToken<List<TransferCity>>(){}.getType();
            Gson gson = new Gson();
            // On IOException the initial empty list remains, so every lookup finds nothing.
            cityList = gson.fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public List<TransferCity> selectCityWithCountry(String countryCode) {
        if (needCityList != null && !needCityList.isEmpty()) {
            // Clears the shared list in place, so a caller still holding the previous result sees
            // it change.
            needCityList.clear();
        }
        for(TransferCity cc : cityList) {
            if (countryCode.equals(cc.getCountrycode())) {
                needCityList.add(cc);
            }
        }

        return needCityList;
    }

    public List<TransferCity> selectCityWithParent(String parentCode) {

        if (needCityList != null && !needCityList.isEmpty()) {
            needCityList.clear();
        }
        for(TransferCity cc : cityList) {
            if (parentCode.equals(cc.getParentcode())) {
                needCityList.add(cc);
            }
        }

        return needCityList;
    }

}
