/*
 * Holds a single shared list of BusinessScope entries, which Gson parses from the asset
 * businessScope.json. The parse happens only on the first getList call, and later calls reuse the
 * same instance. Lookups by code build a probe object and find it with List.indexOf, which relies
 * on BusinessScope.equals.
 */
package com.brirotix.cash.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.BusinessScope;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BusinessScopeList {
    static BusinessScopeList mList;
    static Context mContext;

    public List<BusinessScope> cityList = new ArrayList<>();

    public static BusinessScopeList getList(Context context) {
        // The application context is stored again on every call, not only on the first one.
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new BusinessScopeList();
            mList.doWork(context);
        }
        return mList;
    }

    public List<BusinessScope> getCityList() {
        return cityList;
    }

    public BusinessScope getCity(String code) {
        BusinessScope city = new BusinessScope(code);
        // If the code is not found, this falls back to the first entry. If the list is empty,
        // get(0) throws IndexOutOfBoundsException.
        return cityList.get(cityList.indexOf(city) >= 0 ? cityList.indexOf(city) : 0);
    }

    public void doWork(Context context) {
        try (InputStream inputStream = context.getAssets().open("businessScope.json");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream))) {
            Type listType = new TypeToken<List<BusinessScope>>() {
            }.getType();
            Gson gson = new Gson();
            cityList = gson.fromJson(reader, listType);
        } catch (IOException io) {
            io.printStackTrace();
        }
    }
}
