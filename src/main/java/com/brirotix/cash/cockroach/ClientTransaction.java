package com.brirotix.cash.cockroach;

import android.os.IBinder;

/**
 * Offers getActivityToken, which always returns null, so callers never get an IBinder from it.
 */
public class ClientTransaction {

    public IBinder getActivityToken() {
        return null;
    }

}
