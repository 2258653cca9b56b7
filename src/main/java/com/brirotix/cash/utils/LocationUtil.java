/*
 * Reads the device position once, as a process-wide singleton, and hands it to a caller-supplied
 * listener. getInstance stores the context that getLngAndLat later uses. getLngAndLat delivers any
 * cached last-known fix through onLocationResult straight away, then asks for one fresh fix, which
 * arrives through locationListener as OnLocationChange. The no-argument getLngAndLat writes both
 * kinds of result into PhoneInfo's latitude and longitude. isOpenGps and goToOpenGps check and
 * open the system location setting, and removeListener cancels the request made by getLngAndLat.
 */
package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.brirotix.cash.data.PhoneInfo;

public class LocationUtil {

    private Context mContext;
    private LocationManager locationManager;
    private static LocationUtil instance;

    /**
     * Two callbacks: onLocationResult receives a cached last-known fix during getLngAndLat, and
     * OnLocationChange receives the fresh fix requested afterwards.
     */
    public interface OnLocationResultListener {
        void OnLocationChange(Location location);
        void onLocationResult(Location location);
    }

    /**
     * Registered by getLngAndLat for a single update and forwards only position changes. It reads
     * mOnLocationListener at delivery time, so it reports to whichever listener the latest
     * getLngAndLat call stored.
     */
    public LocationListener locationListener = new LocationListener() {

        /**
         * Provider状态变化时调用。
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.log("onProviderEnabled:provider="+provider);
        }

        /**
         * Provider被enable时触发此函数；比如GPS被打开
         */
        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.log("onProviderEnabled:provider="+provider);
        }

        /**
         * Provider被disable时触发此函数；比如GPS被关闭
         */
        @Override
        public void onProviderDisabled(String provider) {
        }

        /**
         * 位置发生改变的时候，触发此函数.
         */
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null)
                mOnLocationListener.OnLocationChange(location);
        }
    };

    /**
     * 是否开启了定位（GPS 或网络定位）
     */
    public static boolean isOpenGps(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either provider is enough: with GPS off but network location on, the result is still
        // true.
        boolean result = isGPSEnabled || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LogUtil.log("isLocationEnabled:"+result);
        return result;
    }

    //去打开定位
    public static void goToOpenGps(Activity context) {
        // Opens the system location settings screen; the call returns at once and does not report
        // whether the user turned anything on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    private LocationUtil() { }

    /**
     * Lazily creates the single instance and overwrites its context on every call, so the next
     * getLngAndLat uses the context of the most recent caller.
     */
    public static LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil();
        }
        instance.mContext = context;
        return instance;
    }

    private OnLocationResultListener mOnLocationListener;

    public void getLngAndLat(OnLocationResultListener listener) {
        // Stored before the checks below, so the listener is replaced even when the method returns
        // early.
        mOnLocationListener = listener;
        if (mContext == null) return;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Asks for a coarse, low-power provider with no altitude or bearing; getBestProvider with
        // true then picks only from enabled providers.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        if (locationManager == null) return;
        String provider = locationManager.getBestProvider(criteria, true);
        // Stops only when both fine and coarse permission are missing; holding either one lets the
        // method continue.
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.log("LocationUtil-->No");
            return;
        }

        // With no matching enabled provider, only a cached network fix is reported, and no fresh
        // update is requested.
        if (provider == null ) {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Location location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null && mOnLocationListener != null)   mOnLocationListener.onLocationResult(location);
            }

            return;
        }

        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            if (mOnLocationListener != null) mOnLocationListener.onLocationResult(location);
        } else {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    if (mOnLocationListener != null) mOnLocationListener.onLocationResult(location);
                    provider = LocationManager.NETWORK_PROVIDER;
                } else {
                    provider = locationManager.getBestProvider(criteria, true);
                }
            }
        }
        // A null Looper makes the callback run on the calling thread, which therefore needs a
        // Looper, such as the main thread.
        locationManager.requestSingleUpdate(provider, locationListener, null);

    }

    /**
     * Default listener: both callbacks log the fix and copy its latitude and longitude into the
     * shared PhoneInfo object.
     */
    public void getLngAndLat() {
        getLngAndLat(new OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                LogUtil.log("onLocationResult:Latitude=" + location.getLatitude());
                LogUtil.log("onLocationResult:Longitude=" + location.getLongitude());
                PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
            }

            @Override
            public void OnLocationChange(Location location) {
                LogUtil.log("OnLocationChange:Latitude=" + location.getLatitude());
                LogUtil.log("OnLocationChange:Longitude=" + location.getLongitude());
                PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
            }
        });
    }

    /**
     * Depends on getLngAndLat having assigned locationManager first.
     */
    public void removeListener() {
        locationManager.removeUpdates(locationListener);
    }

}
