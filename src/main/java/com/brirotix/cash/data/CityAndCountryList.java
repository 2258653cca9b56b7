/*
 * Singleton that loads every country from countryList.json and every city from cityList.json, but
 * only on the first getList call. Right after parsing, it sorts CN, LT and US cities into their
 * own lists. getCityList(code) answers those three countries from memory. For any other country it
 * starts GetCityService and returns null. mCityList is filled only through setCityList, and
 * nothing in this class reads it. Lookups by code compare against the lists with indexOf on a
 * probe City or Country.
 */
package com.brirotix.cash.data;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.services.GetCityService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class CityAndCountryList {
    static com.brirotix.cash.data.CityAndCountryList mList;
    static Context mContext;

    public List<City> cityList = new ArrayList<>();
    public List<Country> countryList = new ArrayList<>();
    private MutableLiveData<List<City>> mCityList = new MutableLiveData<>();

    public List<City> cnCityList = new ArrayList<>();
    public List<City> usCityList = new ArrayList<>();
    public List<City> ltCityList = new ArrayList<>();

    /**
     * getList must run before getCityList(String), because that method starts the service through
     * the static mContext, which is null until then.
     */
    public static com.brirotix.cash.data.CityAndCountryList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new com.brirotix.cash.data.CityAndCountryList();
            mList.doWork(context);
        }
        return mList;
    }

    public MutableLiveData<List<City>> getCityListLive() {
        return mCityList;
    }

    public void setCityList(List<City> list) {
        // postValue is asynchronous, so getCityListLive().getValue() can still return the old list
        // right after this call.
        mCityList.postValue(list);
    }

    public List<City> getCityList(String countryCode) {
        if ("CN".equals(countryCode)) {
            return cnCityList;
        }
        if ("LT".equals(countryCode)) {
            return ltCityList;
        }
        if ("US".equals(countryCode)) {
            return usCityList;
        }
        // Any code other than CN, LT or US asks GetCityService for the cities, passing the code in
        // the DATA_CODE extra, and returns null. Callers must handle null here.
        mContext.startService(new Intent(mContext, GetCityService.class).putExtra("DATA_CODE", countryCode));
        return null;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public City getCity(String code) {
        City city = new City(code);
        // A code that is not found falls back to the first city. If the list is empty, get(0)
        // throws.
        return cityList.get(cityList.indexOf(city) >= 0 ? cityList.indexOf(city) : 0);
    }

    public Country getCountryOrNull(String code) {
        Country country = new Country(code);
        // Unlike getCountry, a code that is not found gives null instead of the first country.
        return countryList.indexOf(country) >= 0 ? countryList.get(countryList.indexOf(country)) : null;
    }

    public Country getCountry(String code) {
        Country country = new Country(code);
        return countryList.get(countryList.indexOf(country) >= 0 ? countryList.indexOf(country) : 0);
    }

    public Country getCountry(String code, int param) {
        // The probe is built with the extra int, so whether it matches depends on how Country
        // compares instances built this way.
        Country country = new Country(code, param);
        return countryList.get(countryList.indexOf(country) >= 0 ? countryList.indexOf(country) : 0);
    }

    public List<City> getCnCityList() {
        return cnCityList;
    }

    public List<City> getLtCityList() {
        return ltCityList;
    }

    public List<City> getUsCityList() {
        return usCityList;
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public void doWork(Context context) {
        try (InputStream inputStream = context.getAssets().open("countryList.json");
             InputStream inputStream1 = context.getAssets().open("cityList.json")) {
            // The readers wrap the streams opened above and are not closed themselves. The
            // underlying streams close when the try block ends.
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
            Type listType = new TypeToken<List<Country>>() {
            }.getType();

            JsonReader reader1 = new JsonReader(new InputStreamReader(inputStream1));
            Type listType1 = new TypeToken<List<City>>() {
            }.getType();
            Gson gson = new Gson();
            // Countries are parsed before cities, and selectCity must run after cityList is
            // assigned, because it reads that list.
            countryList = gson.fromJson(reader, listType);
            cityList = gson.fromJson(reader1, listType1);
            selectCity();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    public void selectCity() {
        // Cities are appended without clearing the lists first, so a second call would duplicate
        // every CN, LT and US entry. Cities of any other country stay only in cityList.
        for (City city : cityList) {
            if ("CN".equals(city.getCountryCode())) {
                cnCityList.add(city);
            } else if ("LT".equals(city.getCountryCode())) {
                ltCityList.add(city);
            } else if ("US".equals(city.getCountryCode())) {
                usCityList.add(city);
            }
        }
    }
}
