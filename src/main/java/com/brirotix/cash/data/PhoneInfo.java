/*
 * Caches device and layout values in one shared instance and persists most of them through
 * PreferencesUtils under the SAVE_ keys. Setters write both the preference and the field, and
 * getters for ids, country code and text size reload from preferences while the field is still
 * empty or zero. getPhoneInfo() seeds the instance from preferences when it creates it, while
 * getInfo() creates it with field defaults only, so whichever runs first decides whether stored
 * values are loaded. Bar-height setters clamp small values to dip-based minimums. Location, window
 * size and content height setters keep values in memory only.
 */
package com.brirotix.cash.data;

import android.provider.Settings;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.utils.DisplayUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

public class PhoneInfo {
    public static final String SAVE_versionName = "SAVE_versionName";
    /**
     * Unlike the other keys, this key's value has no SAVE_ prefix.
     */
    public static final String SAVE_versionCode = "versionCode";
    public static final String SAVE_imei = "SAVE_imei";
    public static final String SAVE_imsi = "SAVE_imsi";
    public static final String SAVE_country_code = "SAVE_country_code";
    public static final String SAVE_statusBarHeight = "SAVE_statusBarHeight";
    public static final String SAVE_actionBarHeight = "SAVE_actionBarHeight";
    public static final String SAVE_winWidth = "SAVE_winWidth";
    public static final String SAVE_winHeight = "SAVE_winHeight";
    public static final String SAVE_33Height = "SAVE_33Height";
    public static final String SAVE_50Width = "SAVE_50Width";
    public static final String SAVE_txt_size_18 = "SAVE_txt_size_18";

    private static PhoneInfo mInfo;

    private PhoneInfo() {
    }

    private String countryCode = "";
    private int versionCode = -1;
    private String versionName = "";
    private String imei = "";
    private String imsi = "";
    /**
     * Field defaults used when the instance comes from getInfo(); getPhoneInfo() replaces them
     * with stored or clamped values.
     */
    private int statusBarHeight = 75;
    private int actionBarHeight = 100;
    private int contextHeight = 0;
    private int winHeight = 0;
    private int winWidth = 0;

    private double longitude = 0.0;
    private double latitude = 0.0;

    int height_33 = 0;
    int width_50 = 0;
    float txt_size_18 = 0;

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }

    /**
     * Converts by string concatenation, so an unset latitude reads as "0.0".
     */
    public String getLatitude(){
        return latitude+"";
    }

    String fingerPrintVisitorId = "";
    String fingerPrintRequestId = "";
    public void setFingerPrintRequestId(String fingerPrintRequestId){
        // Persisted under the key "setFingerPrintRequestId", which getFingerPrintRequestId reads
        // back when the field is empty.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), "setFingerPrintRequestId", fingerPrintRequestId);
        this.fingerPrintRequestId = fingerPrintRequestId;
    }
    public void setFingerPrintVisitorId(String fingerPrintVisitorId){
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), "setFingerPrintVisitorId", fingerPrintVisitorId);
        this.fingerPrintVisitorId = fingerPrintVisitorId;
    }

    /**
     * Reloads from preferences only while the cached id is empty; once read, it is kept in the
     * field.
     */
    public String getFingerPrintRequestId(){
        if (StringUtil.isEmpty(fingerPrintRequestId)){
            fingerPrintRequestId = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), "setFingerPrintRequestId", "");
        }
        return fingerPrintRequestId;
    }

    public String getFingerPrintVisitorId(){
        if (StringUtil.isEmpty(fingerPrintVisitorId)){
            fingerPrintVisitorId = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), "setFingerPrintVisitorId", "");
        }
        return fingerPrintVisitorId;
    }

    public double getDouLatitude(){
        return latitude;
    }

    public void setCountryCode(String countryCode) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), SAVE_country_code, countryCode);
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        // Lazily reloads the stored country code when the field is empty, defaulting to "".
        if (StringUtil.isEmpty(this.countryCode)) {
            this.countryCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_country_code, "");
        }
        return this.countryCode;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }

    public String getLongitude(){
        return longitude + "";
    }

    public double getDouLongitude(){
        return longitude;
    }

    /**
     * Only setHeight_33 or the seeding in getPhoneInfo fill this; unlike getTxt_size_18, it never
     * reloads from preferences.
     */
    public int getHeight_33() {
        return height_33;
    }

    public void setHeight_33(int height_33) {
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), SAVE_33Height, height_33);
        this.height_33 = height_33;
    }

    public int getWidth_50() {
        return width_50;
    }

    public void setWidth_50(int width_50) {
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), SAVE_50Width, width_50);
        this.width_50 = width_50;
    }

    public void setTxt_size_18(float txt_size_18) {
        PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), SAVE_txt_size_18, txt_size_18);
        this.txt_size_18 = txt_size_18;
    }

    public float getTxt_size_18() {
        // A zero or negative size counts as unset and is reloaded from preferences, and it stays 0
        // if nothing was stored.
        if (this.txt_size_18 <= 0) {
            this.txt_size_18 = PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), SAVE_txt_size_18, 0);
        }
        return txt_size_18;
    }

    /**
     * Zero or negative input is replaced by the stored value, and anything still below 50 becomes
     * dip2px(75). Example: 0 with nothing stored gives 0, then the dip fallback, while 120 is
     * kept. The result is always saved, so the fallback also becomes the stored value.
     */
    public void setActionBarHeight(int actionBarHeight) {
        if (actionBarHeight <= 0) {
            actionBarHeight = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_actionBarHeight, 0);
        }
        if (actionBarHeight < 50) {
            actionBarHeight = DisplayUtil.dip2px(75);
        }
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), SAVE_actionBarHeight, actionBarHeight);
        this.actionBarHeight = actionBarHeight;
    }

    public int getActionBarHeight() {
        // Same fallback chain as setActionBarHeight but without saving; the field default of 100
        // passes through unchanged.
        if (actionBarHeight <= 0) {
            actionBarHeight = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_actionBarHeight, 0);
        }
        if (actionBarHeight < 50) {
            actionBarHeight = DisplayUtil.dip2px(75);
        }
        return actionBarHeight;
    }

    public static PhoneInfo getInfo() {
        if (mInfo == null) {
            mInfo = new PhoneInfo();
        }
        return mInfo;
    }

    /**
     * Seeds fields only when this call creates the instance; if getInfo() created it first,
     * nothing is loaded here. The stored-value defaults 50 and 30 sit exactly at the clamp limits
     * of the bar setters, so they are kept as is. setHeight_33 and setWidth_50 write the loaded
     * values straight back to preferences.
     */
    public static PhoneInfo getPhoneInfo() {
        if (mInfo == null) {
            mInfo = new PhoneInfo();
            mInfo.setImei(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, ""));
            mInfo.setImsi(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, ""));
            mInfo.setVersionName(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_versionName, "2.2.6"));
            mInfo.setVersionCode(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_versionCode, 226));
            mInfo.setWinWidth(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_winWidth, 0));
            mInfo.setWinHeight(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_winHeight, 0));
            mInfo.setStatusBarHeight(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_statusBarHeight, 30));
            mInfo.setActionBarHeight(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_actionBarHeight, 50));
            mInfo.setHeight_33(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_33Height, 40));
            mInfo.setWidth_50(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_50Width, 60));
        }
        return mInfo;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        // Any code below 1 is replaced by 226 in the field, matching the default used when seeding
        // from preferences.
        if (versionCode < 1) {
            versionCode = 226;
        }
        return versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setImei(String imei) {
        if (!StringUtil.isEmpty(imei)) {
            // A non-empty value is written under two keys: the Settings.Secure.ANDROID_ID constant
            // used as a preference key, and SAVE_imei. An empty value is not stored but still
            // clears the field, and getImei then reloads the saved one.
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), Settings.Secure.ANDROID_ID, imei);
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, imei);
        }
        this.imei = imei;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getWinHeight() {
        return winHeight;
    }

    public int getWinWidth() {
        return winWidth;
    }

    public String getImei() {
        if (StringUtil.isEmpty(imei)) {
            imei = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imei, "");
        }
        return imei;
    }

    public String getImsi() {
        if (StringUtil.isEmpty(imsi)) {
            imsi = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, "");
        }
        return imsi;
    }

    public void setImsi(String imsi) {
        // Same rule as setImei: only non-empty values reach preferences, and the field is set
        // regardless.
        if (!StringUtil.isEmpty(imsi)) {
            PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), SAVE_imsi, imsi);
        }
        this.imsi = imsi;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        // Zero or negative input takes the stored value, and anything still under 30 becomes
        // dip2px(30) before being saved. Example: -1 with 12 stored gives 12, which then becomes
        // dip2px(30).
        if (statusBarHeight <= 0) {
            statusBarHeight = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), SAVE_statusBarHeight, 0);
        }
        if (statusBarHeight < 30) {
            statusBarHeight = DisplayUtil.dip2px(30);
        }
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), SAVE_statusBarHeight, statusBarHeight);
        this.statusBarHeight = statusBarHeight;
    }

    /**
     * Neither window-size setter writes a preference; SAVE_winWidth and SAVE_winHeight are only
     * read when getPhoneInfo seeds the instance.
     */
    public void setWinHeight(int winHeight) {
        this.winHeight = winHeight;
    }

    public void setContextHeight(int contentHeight) {
        this.contextHeight = contentHeight;
    }

    public int getContextHeight() {
        return contextHeight;
    }

    public void setWinWidth(int winWidth) {
        this.winWidth = winWidth;
    }
}
