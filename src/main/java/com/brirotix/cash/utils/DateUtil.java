package com.brirotix.cash.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtil {

    /**
     * Compact time stamp for file names, trade ids and the device report, e.g. "20240131235959".
     */
    public static String getSystemFormatTime() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /**
     * Current time as "2024-01-31 23:59:59" (list refresh time, event values).
     */
    public static String getSystemTime() {
        return getSystemTime(System.currentTimeMillis());
    }

    public static String getSystemTime(long timeMillis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(timeMillis));
    }

    public static String getSystemTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Today as "2024-01-31".
     */
    public static String getSystemDate() {
        return format("yyyy-MM-dd", new Date());
    }

    private static String format(String pattern, Date date) {
        // Locale.US keeps the digits ASCII whatever language the app shows.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
