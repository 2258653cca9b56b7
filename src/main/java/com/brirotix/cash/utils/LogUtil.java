package com.brirotix.cash.utils;

public class LogUtil {

    private static final String TAG = "acmewallet";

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
        // 日志输出已关闭
    }

}
