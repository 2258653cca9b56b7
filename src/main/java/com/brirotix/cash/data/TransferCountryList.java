/*
 * Loads transfer countries from the countryList.json asset into a singleton and derives a SWIFT
 * country subset from a comma-separated code list. That list is read from preferences under
 * SWIFT_COUNTRY_LIST and defaults to a string resource. getList must run first so the stored
 * context exists before getCountryList reads preferences. The subset is built once and cached in
 * needCityList, and isCCCountry checks membership in that subset.
 */
package com.brirotix.cash.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.R;
import com.brirotix.cash.classes.TransferCountry;
import com.brirotix.cash.utils.PreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/****
 *       国家列表
 ****/
public class TransferCountryList {

    public List<TransferCountry> cityList = new ArrayList<>();
    public List<TransferCountry> needCityList = new ArrayList<>();

    static TransferCountryList mList;
    static Context mContext;

    public static TransferCountryList getList(Context context) {
        mContext = context.getApplicationContext();
        if (mList == null) {
            mList = new TransferCountryList();
            mList.doWork(context);
        }
        return mList;
    }

    public List<TransferCountry> getCCAndSepaCountryList() {
        return cityList;
    }

    public List<TransferCountry> getCountryList() {
        // Once filled, the cached subset is returned and later preference changes are not read.
        if (needCityList != null && needCityList.size() > 0) {
            return needCityList;
        } else if (cityList != null && cityList.size() > 0) {
            String str = PreferencesUtils.getString(mContext, "SWIFT_COUNTRY_LIST",
                    mContext.getResources().getString(R.string.universal_swift_country));

            // For example "DE,FR,XX" adds the DE and FR entries in that order and skips XX if no
            // entry matches it.
            String[] ss = str.split(",");
            for (String s : ss) {
                int index = getCountryIndexWithCode(s);
                if (index > -1) {
                    needCityList.add(cityList.get(index));
                }
            }
            return needCityList;
        }
        // Null is returned when the parsed list is null or empty, and isCCCountry then throws
        // NullPointerException.
        return null;
    }

    public boolean isCCCountry(String code) {
        TransferCountry city = new TransferCountry(code);
        // Membership uses TransferCountry.equals against a country built from the code alone.
        if (getCountryList().contains(city)) {
            return true;
        }
        return false;
    }

    public boolean isCCCountry(TransferCountry city) {
        if (getCountryList().contains(city)) {
            return true;
        }
        return false;
    }

    public int getCountryIndexWithCode(String code) {
        TransferCountry city = new TransferCountry(code);
        // contains and indexOf both use equals, so a code with no match gives -1.
        if (cityList.contains(city)) {
            int index = cityList.indexOf(city);
            if (index > -1) {
                return index;
            }
        }
        return -1;
    }

    public TransferCountry getCountryWithCode(String code) {
        for (TransferCountry cc : cityList) {
            if (code.equals(cc.getCode())) {
                return cc;
            }
        }
        return null;
    }

    public void doWork(Context context) {
        try (InputStream  is = context.getAssets().open("countryList.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Type type = new TypeToken<List<TransferCountry>>(){}.getType();
            Gson gson = new Gson();
            cityList = gson.fromJson(reader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
