/*
 * Fetches the Google advertising ID on a new thread and stores it through PhoneInfo.setImsi. Any
 * failure to reach Play services leaves the stored value untouched.
 */
package com.brirotix.cash.works;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.brirotix.cash.data.PhoneInfo;

import java.io.IOException;

public class GoogleAdvertisingIdTask {

    private Context ctx;

    public GoogleAdvertisingIdTask(Context ctx) {
        this.ctx = ctx;
    }

    public void doInBackground(){
        // The lookup runs off the calling thread because getAdvertisingIdInfo blocks and must not
        // run on the main thread.
        new Thread(){
            public void run() {
                String imsi = null;
                AdvertisingIdClient.Info info = null;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
                // info stays null after any caught exception, so only a successful lookup writes
                // the ID.
                if (info != null) {
                    try {
                        imsi = info.getId();
                        PhoneInfo.getPhoneInfo().setImsi(imsi);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };
        }.start();
    }
}
