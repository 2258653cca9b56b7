/*
 * Collects the device position from two sources when the service is started: a LocationUtil
 * listener and the Google Play services fused location provider. Each accepted fix is written to
 * the shared PhoneInfo singleton and then saved as floats under GPS_LONGITUDE1 and GPS_LATITUDE1,
 * so the callback that runs last decides the stored values. Every callback uses the same filter.
 * It skips null fixes, coordinates whose string form is empty or contains "4.9E", and fixes where
 * latitude and longitude are both exactly zero. The service is stopped by whichever comes first:
 * the fused current-location success or the LocationUtil change callback.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.LocationUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

public class GetLocationService extends Service {
    /**
     * Sends both location requests and returns at once. The fixes arrive later in callbacks, so
     * nothing is stored by the time this method returns. A repeated start sends both requests
     * again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //请求系统位置信息
        getCity();//请求手机获取位置信息
        getGmsLocation();//请求GMS获取位置信息
        // The base implementation returns START_STICKY on current target SDKs, so the system may
        // restart the service with a null intent; this method never reads the intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Asks the fused provider for two results: the cached last location and a fresh low-power fix.
     * Each success listener applies the shared filter before writing to PhoneInfo and preferences.
     */
    private void getGmsLocation(){
        LogUtil.log("google_location:getGmsLocation");
        FusedLocationProviderClient fusedLocationProviderClient;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The cached last location never stops the service. Only the getCurrentLocation success
        // and the LocationUtil change update call stopSelf.
        Task<Location> lastLocationTask = fusedLocationProviderClient.getLastLocation();
        // The cached location is null when the device holds no recent fix; that case is only
        // logged.
        lastLocationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                LogUtil.log("google_location:getLastLocation");
                if (location != null) {
                    LogUtil.log("google_location:location.getLatitude()"+location.getLatitude());
                    LogUtil.log("google_location:location.getLongitude()"+location.getLongitude());
                    String lng=location.getLongitude()+"";
                    String lat=location.getLatitude()+"";
                    // A match here drops the fix. Otherwise only one coordinate must be non-zero.
                    // For example, latitude 0.0 with longitude 103.8 is stored, while 0.0 and 0.0
                    // is not.
                    if(StringUtil.isEmpty(lng)||StringUtil.isEmpty(lat)||lng.contains("4.9E")||lat.contains("4.9E")){

                    }else if(location.getLatitude()!=0||location.getLongitude()!=0) {
                        // The coordinates are set on PhoneInfo first and then read back through
                        // its getters for saving, so preferences hold whatever PhoneInfo returns.
                        PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                        PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                        // The cast to float keeps only about seven significant digits. For
                        // example, 22.3193039 is saved as roughly 22.319304.
                        PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1",
                                (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                        PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1",
                                (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    }
                }
            }
        });
        // PRIORITY_LOW_POWER favours coarse, network-based sources over GPS. The token passed here
        // never reports cancellation, so the request runs until the provider answers.
        Task<Location> currentLocationTask = fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_LOW_POWER, new CancellationToken() {
            @Override
            public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                return null;
            }

            @Override
            public boolean isCancellationRequested() {
                return false;
            }
        });

        // No failure listener is attached. If this task fails, the stop has to come from
        // OnLocationChange in getCity.
        currentLocationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                LogUtil.log("google_location:getCurrentLocation");
                if (location != null) {
                    LogUtil.log("google_location:location.getLatitude()"+location.getLatitude());
                    LogUtil.log("google_location:location.getLongitude()"+location.getLongitude());
                    String lng=location.getLongitude()+"";
                    String lat=location.getLatitude()+"";
                    if(StringUtil.isEmpty(lng)||StringUtil.isEmpty(lat)||lng.contains("4.9E")||lat.contains("4.9E")){

                    }else if(location.getLatitude()!=0||location.getLongitude()!=0) {
                        PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                        PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                        PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1",
                                (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                        PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1",
                                (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                    }
                }
                // Runs even when the fix was null or filtered out, so the service ends as soon as
                // the fused provider answers.
                stopSelf();
            }
        });
    }

    /**
     * Registers a listener with the LocationUtil singleton. onLocationResult only stores an
     * accepted fix, while OnLocationChange stores it and then stops the service. When and how
     * often each one fires is decided by LocationUtil.
     */
    private void getCity() {
        LocationUtil utils = LocationUtil.getInstance(this);
        utils.getLngAndLat(new LocationUtil.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                LogUtil.log("LocationUtil:onLocationResult");
                if(location!=null){
                    LogUtil.log("LocationUtil:location.getLatitude()"+location.getLatitude());
                    LogUtil.log("LocationUtil:location.getLongitude()"+location.getLongitude());

                    String lng=location.getLongitude()+"";
                    String lat=location.getLatitude()+"";
                    // Same filter as the fused callbacks, except that the zero check sits inside
                    // the else branch after the extra logging.
                    if(StringUtil.isEmpty(lng)||StringUtil.isEmpty(lat)||lng.contains("4.9E")||lat.contains("4.9E")){

                    }else {
                        LogUtil.log("phone_location:location.getLatitude()"+location.getLatitude());
                        LogUtil.log("phone_location:location.getLongitude()"+location.getLongitude());
                        if(location.getLatitude()!=0||location.getLongitude()!=0) {
                            PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                            PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                            PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1",
                                    (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                            PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1",
                                    (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                        }
                    }
                }
            }

            @Override
            public void OnLocationChange(Location location) {
                LogUtil.log("LocationUtil:OnLocationChange");
                if(location!=null){
                    LogUtil.log("LocationUtil:location.getLatitude()"+location.getLatitude());
                    LogUtil.log("LocationUtil:location.getLongitude()"+location.getLongitude());

                    String lng=location.getLongitude()+"";
                    String lat=location.getLatitude()+"";
                    if(StringUtil.isEmpty(lng)||StringUtil.isEmpty(lat)||lng.contains("4.9E")||lat.contains("4.9E")){

                    }else {
                        LogUtil.log("phone_location:location.getLatitude()"+location.getLatitude());
                        LogUtil.log("phone_location:location.getLongitude()"+location.getLongitude());
                        if(location.getLatitude()!=0||location.getLongitude()!=0) {
                            PhoneInfo.getPhoneInfo().setLatitude(location.getLatitude());
                            PhoneInfo.getPhoneInfo().setLongitude(location.getLongitude());
                            PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1",
                                    (float) PhoneInfo.getPhoneInfo().getDouLongitude());
                            PreferencesUtils.putFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1",
                                    (float) PhoneInfo.getPhoneInfo().getDouLatitude());
                        }
                    }
                }
                // Stops the service even for a null or filtered fix. Because stopSelf is called
                // without a start id, it ends the service no matter how many starts are pending.
                stopSelf();
            }
        });
    }

    /**
     * The service is only ever started, never bound, so binding clients get no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
