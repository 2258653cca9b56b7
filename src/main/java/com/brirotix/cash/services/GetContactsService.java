package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brirotix.cash.utils.ContactUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;

/**
 * Reads the device contacts through ContactUtil, logging start and end times, and then stops.
 */
public class GetContactsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        new Thread(){
            @Override
            public void run() {
                LogUtil.log("ContactS_begin", DateUtil.getSystemFormatTime());
                ContactUtil.getContacts(GetContactsService.this);
                LogUtil.log("ContactS_end", DateUtil.getSystemFormatTime());
                // The service stops only after getContacts has returned and the end time has been
                // logged.
                stopSelf();
            }
        }.run();
    }

}
