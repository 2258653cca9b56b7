package com.brirotix.cash.utils;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.constants.StaticArguments;

public class LogUtil {

    private static final String TAG = "acmewallet";

    private static int count;

    public static void SystemLog4Debug(String msg) {
        SystemLog4Debug(TAG, msg);
    }

    public static void log(String msg) {
        SystemLog4Debug(TAG, msg);
    }

    public static void log(String tag ,String msg) {
        SystemLog4Debug(tag, msg);
    }

    /**
     * Every overload ends here, so this body alone decides whether any message is written
     * anywhere.
     */
    public static void SystemLog4Debug(String tag, String msg){
        // Keyed as LogContainer reads it back: the time in tenths of a second (it multiplies by 100), then three characters.
        PreferencesUtils.putString(MyApplication.getInstance(), StaticArguments.PREFERENCES_LOG_NAME,
                System.currentTimeMillis() / 100 + String.format("%03d", count++ % 1000), tag + ": " + msg);
    }

}
