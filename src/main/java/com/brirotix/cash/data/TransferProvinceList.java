/*
 * Loads all provinces from the provinceMaps.json asset into a singleton and filters them by
 * country code or parent code. getList parses only on the first call. Both filters write into the
 * same needCityList and clear it first, so one call's result is overwritten by the next.
 */
package com.brirotix.cash.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.TransferProvince;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/****
 *   所有的地址信息列表
 ***/
public class TransferProvinceList {
    static TransferProvinceList mList;

    public List<TransferProvince> cityList = new ArrayList<>();
    public List<TransferProvince> needCityList = new ArrayList<>();

    static Context mContext;

    public static TransferProvinceList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new TransferProvinceList();
            mList.doWork(context);
        }
        return mList;
    }

    public List<TransferProvince> getCityList() {
        return cityList;
    }

    public TransferProvince getProvinceWithCode(String code) {
        for (TransferProvince cc : cityList) {
            // Linear scan returning the first province whose code matches, or null; a null code
            // throws.
            if (code.equals(cc.getCode())) {
                return cc;
            }
        }

        return null;
    }

    public void doWork(Context context) {
        try (InputStream  is = context.getAssets().open("provinceMaps.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Type type = new TypeToken<List<TransferProvince>>(){}.getType();
            Gson gson = new Gson();
            // If the asset fails to open, the exception is printed and cityList stays empty.
            cityList = gson.fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public List<TransferProvince> selectCityWithCountry(String countryCode) {
        if (needCityList != null && !needCityList.isEmpty()) {
            needCityList.clear();
        }
        for(TransferProvince cc : cityList) {
            // Calls equals on the argument, so a null countryCode throws as soon as any province
            // is scanned.
            if (countryCode.equals(cc.getCountrycode())) {
                needCityList.add(cc);
            }
        }

        return needCityList;
    }

    public List<TransferProvince> selectCityWithParent(String parentCode) {

        if (needCityList != null && !needCityList.isEmpty()) {
            needCityList.clear();
        }
        for(TransferProvince cc : cityList) {
            // Follows the same shared-list pattern as selectCityWithCountry but matches on parent
            // code; the returned list is the live field, not a copy.
            if (parentCode.equals(cc.getParentcode())) {
                needCityList.add(cc);
            }
        }

        return needCityList;
    }
}
