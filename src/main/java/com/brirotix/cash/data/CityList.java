/*
 * Singleton that loads every city from cityList.json on the first getList call. It keeps the most
 * recently filtered subset in a LiveData as a one-entry cache. getCityList(countryCode) and
 * getCityListWithParent(parentCode) share that cache. They reuse it when its first element matches
 * the requested key. Otherwise they filter the full list, post the result and return it. Each
 * getList call posts null, which clears the cache.
 */
package com.brirotix.cash.data;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.City;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class CityList {
    static CityList mList;
    static Context mContext;

    public List<City> cityList = new ArrayList<>();
    private MutableLiveData<List<City>> mCityList = new MutableLiveData<>();

    public static CityList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new CityList();
            mList.doWork(context);
        }
        // This posts null on every call, not only the first. The clear is asynchronous, so a
        // filtered list can still be read until the main thread handles the post.
        mList.mCityList.postValue(null);
        return mList;
    }

    public MutableLiveData<List<City>> getCityListLive() {
        return mCityList;
    }

    public void setCityList(List<City> list) {
        mCityList.postValue(list);
    }


    public List<City> getCityList() {
        return cityList;
    }

    public City getCity(String code) {
        City city = new City(code);
        return cityList.get(cityList.indexOf(city) >= 0 ? cityList.indexOf(city) : 0);
    }

    public void doWork(Context context) {
        try (InputStream inputStream = context.getAssets().open("cityList.json");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream))) {
            Type listType = new TypeToken<List<City>>() {
            }.getType();

            Gson gson = new Gson();
            cityList = gson.fromJson(reader, listType);
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    public List<City> getMCityList() {
        // mCityList is initialized at declaration, so this check only guards against a later
        // reassignment. The result is whatever value was last delivered.
        if (mCityList != null) {
            return mCityList.getValue();
        }
        return null;
    }

    //获取countryCode的省市
    public List<City> getCityList(String countryCode) {
        List<City> cityList1 = getMCityList();
        if (cityList1 != null && !cityList1.isEmpty()) {
            // Only the first element is checked. A null countryCode throws NullPointerException
            // here, or in the loop below when the cache is empty.
            if (countryCode.equals(cityList1.get(0).getCountryCode())) {
                return cityList1;
            }
        }
        // The cached list held by the LiveData is left untouched; a new list is built and posted,
        // so observers see the change when it is delivered.
        cityList1 = new ArrayList<>();
        for (City city : cityList) {
            if (countryCode.equals(city.getCountryCode())) {
                cityList1.add(city);
            }
        }
        // With no match, null is returned, but the previous list stays in the LiveData.
        if (cityList1 == null || cityList1.isEmpty() || cityList1.size() < 1) {
            return null;
        }
        // Example: with cities A (CN), B (US) and C (CN), the call "CN" returns [A, C] and posts
        // it. Because the post is asynchronous, an immediate second "CN" call may filter again
        // instead of hitting the cache.
        setCityList(cityList1);
        return cityList1;
    }
    public List<City> getCityListWithParent(String parentCode) {
        List<City> cityList1 = getMCityList();
        if (cityList1 != null && !cityList1.isEmpty()) {
            // The same cache is used, keyed on the parent code. A list cached by country is reused
            // here only if its first city's parent code happens to match.
            if (parentCode.equals(cityList1.get(0).getParentcode())) {
                return cityList1;
            }
        }
        cityList1 = new ArrayList<>();
        for (City city : cityList) {
            if (parentCode.equals(city.getParentcode())) {
                cityList1.add(city);
            }
        }
        // With no city under this parent, null is returned and the cache keeps its previous list.
        if (cityList1==null||cityList1.isEmpty()||cityList1.size() < 1){
            return null;
        }
        setCityList(cityList1);
        return cityList1;
    }
}
