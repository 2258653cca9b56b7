/*
 * Loads the SEPA transfer country list from the bundled sepaCountry.json asset with Gson into a
 * lazily created process-wide singleton. getList builds the instance and parses the asset only on
 * the first call, and later calls just refresh the stored application context. getCountry looks a
 * country up by code and falls back to the first entry when nothing matches.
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

/****
 *   SEPA转账国家列表
 ***/
public class SepaCountryList {

    public List<Country> countryList = new ArrayList<>();
    public List<Country> usdCountryList = new ArrayList<>();

    static SepaCountryList mList;
    static Context mContext;

    public static SepaCountryList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new SepaCountryList();
            mList.doWork(context);
        }
        return mList;
    }

    public Country getCountry(String code){
        Country c = new Country(code);
        // indexOf relies on Country.equals, and an unmatched code yields index 0; on an empty list
        // get(0) throws IndexOutOfBoundsException.
        return countryList.get(countryList.indexOf(c) >= 0 ? countryList.indexOf(c) : 0);
    }

    public Country getCountry(String code, int i){
        Country c = new Country(code, i);
        return countryList.get(countryList.indexOf(c) >= 0 ? countryList.indexOf(c) : 0);
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public void doWork(Context context) {
        try (InputStream  is = context.getAssets().open("sepaCountry.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Type type = new TypeToken<List<Country>>(){}.getType();
            Gson gson = new Gson();
            // Replaces the initial empty list; if the asset cannot be opened the exception is only
            // printed and the empty list stays.
            countryList = gson.fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
