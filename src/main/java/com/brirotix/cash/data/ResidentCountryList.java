/*
 * Loads the resident-country list once from the residentCountryList.json asset with Gson into a
 * shared instance and looks countries up in it by phone code.
 */
package com.brirotix.cash.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.classes.Country;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResidentCountryList {

    static ResidentCountryList mList;
    public List<Country> countryList = new ArrayList<>();

    static Context mContext;
    public static ResidentCountryList getList(Context context){
        // The application context is stored on every call, but the asset is read only the first
        // time, when the instance is built.
        mContext = context.getApplicationContext();
        if (mList == null){
            mList = new ResidentCountryList();
            mList.doWork(context);
        }
        return mList;
    }
    public Country getCountry(String phoneCode){
        // Finds a match with indexOf, so matching follows Country's equals; when none matches, the
        // first country is returned, which needs a non-empty list.
        Country temp = new Country(phoneCode);
        return countryList.get(countryList.indexOf(temp) >=0 ? countryList.indexOf(temp) : 0);
    }

    public Country getCountry(String phoneCode, int type){
        Country temp = new Country(phoneCode, type);
        return countryList.get(countryList.indexOf(temp) >=0 ? countryList.indexOf(temp) : 0);
    }

    public List<Country> getCountryList(){
        return countryList;
    }

    public void doWork(Context context) {
        try (InputStream inputStream = context.getAssets().open("residentCountryList.json");
             JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream))) {
            Type type = new TypeToken<List<Country>>() {
            }.getType();
            countryList = new Gson().fromJson(jsonReader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
