package com.brirotix.cash.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.services.XGRegisterService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Description: 通用工具类
 */

public class Util {

    /**
     * Returns whether a usable position is known. A fix counts as missing when both coordinates
     * are exactly 0, or when either text form contains "4.9E". In that case the saved
     * GPS_LATITUDE1/GPS_LONGITUDE1 values are loaded and a new lookup plus GetLocationService are
     * started. The second check only sees what those steps have stored by the time they return.
     */
    public static boolean hadGps() {
        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0d && PhoneInfo.getPhoneInfo().getDouLatitude() == 0d) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            // Failures while restoring or requesting a location are ignored so that the caller
            // still gets an answer.
            try {
                PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", 0f));
                PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", 0f));
                LocationUtil.getInstance(MyApplication.getInstance().getApplicationContext()).getLngAndLat();
                MyApplication.getInstance().getApplicationContext().startService(new Intent(MyApplication.getInstance().getApplicationContext(), GetLocationService.class));
            } catch (Exception e) {
            }
            return !((PhoneInfo.getPhoneInfo().getDouLongitude() == 0d && PhoneInfo.getPhoneInfo().getDouLatitude() == 0d) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E"));
        }
        return true;
    }


    /**
     * 描述：判断字符串是否为纯数字.
     */
    public static boolean isNumeric(String str) {
        // Null and empty are rejected first because matcher() cannot take null. Only ASCII digits
        // match "\\d+", so signs, dots and spaces give false.
        if (str == null || str.isEmpty())
            return false;
        Pattern pattern = Pattern.compile("\\d+");
        return pattern.matcher(str).matches();
    }

    /**
     * Keeps the first 6 and last 4 digits around six stars, then groups by fours. For example,
     * "6222 0212 3456 7890" gives "622202******7890" and then "6222 02** **** 7890". Input that is
     * not all digits, or has fewer than 6 digits, comes back unchanged, spaces included. With 6 to
     * 9 digits the head and tail overlap: "1234567" gives "123456******4567".
     */
    public static String getNumberFront6AndEnd4WithSpace(String number) {
        if (StringUtil.isEmpty(number)) {
            return number;
        }
        String digits = number.replace(" ", "");
        if (!StringUtil.isEmpty(digits) && digits.length() >= 6) {
            if (isNumeric(digits)) {
                return get4Space(digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4));
            }
        }
        return number;
    }

    /**
     * Same masking as above without grouping. On rejection it returns the original input with its
     * spaces, not the stripped digits.
     */
    public static String getNumberFront6AndEnd4(String number) {
        if (StringUtil.isEmpty(number)) {
            return number;
        }
        String digits = number.replace(" ", "");
        if (!StringUtil.isEmpty(digits) && digits.length() >= 6) {
            if (isNumeric(digits)) {
                return digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4);
            }
        }
        return number;
    }

    /**
     * Unlike the two methods above, this has no digit check. A string shorter than 6 is returned
     * with its spaces removed rather than as given.
     */
    public static String getFront6AndEnd4(String number) {
        if (StringUtil.isEmpty(number)) {
            return number;
        }
        String result = number.replace(" ", "");
        if (!StringUtil.isEmpty(result)) {
            if (result.length() >= 6) {
                String first6 = result.substring(0, 6);
                String end4 = result.substring(result.length() - 4);
                return first6 + "******" + end4;
            }
        }
        return result;
    }

    /**
     * Strings shorter than 5 already fit in one group and are returned unchanged. The last group
     * may be short: "ABCDEFGHIJ" gives "ABCD EFGH IJ".
     */
    public static String get4Space(String s) {
        if (!StringUtil.isEmpty(s) && s.length() >= 5) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < s.length()) {
                if (i > 0) sb.append(" ");
                sb.append(s.substring(i, Math.min(i + 4, s.length())));
                i = i + 4;
            }
            s = sb.toString();
        }
        return s;
    }


    public static String getStarWithSeparator(String source) {
        if (StringUtil.isEmpty(source)) {
            return source;
        }
        return source.replaceAll("[^/]", "*");
    }

    /**
     * Restores a missing fix the same way as hadGps, then tests a plain latitude/longitude
     * rectangle. A fix that is still (0,0) lies outside the bounds and gives false.
     */
    public static boolean isInChina() {
        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0d && PhoneInfo.getPhoneInfo().getDouLatitude() == 0d) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            try {
                PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", 0f));
                PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", 0f));
                LocationUtil.getInstance(MyApplication.getInstance().getApplicationContext()).getLngAndLat();
                MyApplication.getInstance().getApplicationContext().startService(new Intent(MyApplication.getInstance().getApplicationContext(), GetLocationService.class));
            } catch (Exception e) {
            }
        }

        //纬度范围：北纬3.51°至53.33°
        //经度范围：东经73.33°至135.05°
        return 3.51 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 53.33
                && PhoneInfo.getPhoneInfo().getDouLongitude() >= 73.33 && PhoneInfo.getPhoneInfo().getDouLongitude() <= 135.05;
    }

    /**
     * Null or empty arrays give -1. A null search value matches a null element.
     */
    public static int indexOf(String[] arrays, String one) {
        if (arrays == null || arrays.length < 1) {
            return -1;
        }
        List<String> stringToList = Arrays.asList(arrays);
        return stringToList.indexOf(one);
    }

    public static boolean containList(String[] arrays, String one) {
        if (arrays == null || arrays.length < 1) {
            return false;
        }
        List<String> stringToList = Arrays.asList(arrays);
        return stringToList.contains(one);
    }

    /**
     * 注册信鸽服务
     */
    public static void startXGService(Activity activity) {
        activity.startService(new Intent().setClass(activity, XGRegisterService.class));
    }

    /**
     * 获取到 手机信息
     */
    public static String getMobileInfo() {
        // Builds the device report. Every double quote is stripped from the assembled JSON text,
        // including any quote inside a value.
        Map<String, String> mobileMap = new HashMap<>();
        mobileMap.put("mobileID", PhoneInfo.getPhoneInfo().getImei());// 手机唯一串号 设备识别码
        mobileMap.put("temNo", PhoneInfo.getPhoneInfo().getImsi());// 手机sim卡信息
        mobileMap.put("appVersion", PhoneInfo.getPhoneInfo().getVersionCode() + "");// 版本号
        mobileMap.put("mobileType", PhoneInfoUtil.phoneBrand() + PhoneInfoUtil.phoneType());// 手机品牌与型号
        mobileMap.put("sysVersion", PhoneInfoUtil.systemVersion());// 当前手机系统版本
        // The missing-fix restore runs before the coordinates are read, so the saved position is
        // reported when no live fix exists.
        if ((PhoneInfo.getPhoneInfo().getDouLongitude() == 0d && PhoneInfo.getPhoneInfo().getDouLatitude() == 0d) || PhoneInfo.getPhoneInfo().getLatitude().contains("4.9E") || PhoneInfo.getPhoneInfo().getLongitude().contains("4.9E")) {
            try {
                PhoneInfo.getPhoneInfo().setLatitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LATITUDE1", 0f));
                PhoneInfo.getPhoneInfo().setLongitude(PreferencesUtils.getFloat(MyApplication.getInstance().getApplicationContext(), "GPS_LONGITUDE1", 0f));
                LocationUtil.getInstance(MyApplication.getInstance().getApplicationContext()).getLngAndLat();
                MyApplication.getInstance().getApplicationContext().startService(new Intent(MyApplication.getInstance().getApplicationContext(), GetLocationService.class));
            } catch (Exception e) {
            }
        }
        mobileMap.put("longitude", PhoneInfo.getPhoneInfo().getLongitude());// 手机经度坐标
        mobileMap.put("latitude", PhoneInfo.getPhoneInfo().getLatitude());// 手机纬度坐标
        mobileMap.put("timeZone", getTimeZone());// 时区
        mobileMap.put("appTime", DateUtil.getSystemFormatTime());// APP 发送消息时的当前时间
        mobileMap.put("appName", "passport.cash");   // 应用名称
        mobileMap.put("platformType", "0");// 平台类型： 0 （Android）

        return JsonUtil.assemblyJson(mobileMap).replace("\"", "");
    }


    /**
     * 通过 屏幕实际高度 按比例缩放获取到 view在不同手机中的高度
     *
     * @param percent 元素基于手机的 比例数
     */
    public static int setHeight(String percent) {
        // Result = height_33 × percent / 33, rounded to 2 places, then truncated to int. With
        // height_33 = 660 and percent "10": 6600 / 33 = 200.
        return stringDivideInt("" + stringMultiply(PhoneInfo.getPhoneInfo().getHeight_33() + "", percent), "33");
    }

    /**
     * Same scaling against txt_size_18 with divisor 18.
     */
    public static int setTextSize(String percent) {
        return stringDivideInt("" + stringMultiply(PhoneInfo.getPhoneInfo().getTxt_size_18() + "", percent), "18");
    }

    /**
     * Same scaling against width_50 with divisor 50.
     */
    public static int setWidth(String percent) {
        return stringDivideInt("" + stringMultiply(PhoneInfo.getPhoneInfo().getWidth_50() + "", percent), "50");
    }


    /**
     * bundle 转换为  map
     */
    public static Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<String, String>();
        if (bundle == null) {
            return map;
        }
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Values that are not Strings, or are null, come back as "" rather than being
            // converted.
            String appendStr = bundle.getString(key, "");
            map.put(key, appendStr);
        }
        return map;
    }

    /**
     * 判断 手机软键盘是否打开
     */
    public static boolean isSoftShowing(Activity activity) {
        //获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView()
                .getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        // Any non-zero difference, in either direction, is read as the keyboard being shown.
        return screenHeight - rect.bottom != 0;
    }

    /**
     * 判断应用进程是否处于后台
     */
    public static boolean isRunBackground(Context context) {
        // Only IMPORTANCE_BACKGROUND gives true. Any other importance level, or the process not
        // being listed, gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 判断应用进程是否处于前台
     */
    public boolean isRunForeground(Context context) {
        // Unlike isRunBackground, this is an instance method and handles a null process list. Only
        // IMPORTANCE_FOREGROUND counts.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if(processInfos == null){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo app : processInfos) {
            if (app.processName.equals(packageName) &&
                    app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }



    /**
     * Base64.DEFAULT wraps lines every 76 characters. trim() drops only the leading and trailing
     * whitespace, so longer output keeps its inner line breaks.
     */
    public static String base64Encode(byte[] data) {
        if (data == null) {
            return "";
        }
        String resultStr = "";
        try {
            resultStr = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return resultStr.trim();
    }


    /**
     * Encodes with the platform default charset. Empty input gives "", and on failure the trimmed
     * input is returned instead.
     */
    public static String base64Encode(String data) {
        if (StringUtil.isEmpty(data)) {
            return "";
        }
        String resultStr = data;
        try {
            resultStr = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return data.trim();
        }
        return resultStr.trim();
    }


    /**
     * Decodes Base64 to UTF-8 text. Input that is not valid Base64 is returned as it was, so
     * callers cannot tell decoded text from untouched text.
     */
    public static String decodeSpecialStr(String data) {
        if (StringUtil.isEmpty(data)) {
            return "";
        }
        String resultStr = data;
        try {

            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            resultStr = new String(bytes, Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return resultStr;
    }

    public static void keyboardHide(Context context, View edittextView) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edittextView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static void keyboardShow(Context context, View edittextView) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edittextView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    public static String getTimeZone() {
        // Uses the raw offset, so daylight saving is not included. Every '0' is removed: +8h gives
        // "GMT+08.00" and then "GMT+8.", and +5:30 gives "GMT+5.3".
        return createGmtOffsetString(true, true, TimeZone.getDefault().getRawOffset()).replace("0", "");
    }

    /**
     * Creates a GMT offset string from an offset in milliseconds.
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        // Whole minutes only, as seconds are truncated. The sign is taken first and the absolute
        // value is formatted, so -210 minutes gives "GMT-03.30". The separator is '.', not ':'.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(".");
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits. Longer values are written in full.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    // 计算大写MD5
    public static String calcMD5(String source) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // A null source throws NullPointerException. The hex digest is uppercased before return.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(source.getBytes("UTF-8"));
        byte[] digest = md.digest();
        // 字节数组转换为 十六进制 字符串
        String md5Str = StringUtil.bytesToHexStr(digest);
        return md5Str.toUpperCase();
    }


    /**
     * 获取newMd5key，并替换掉旧的key
     */
    public static String getNewMd5Key(String oldMd5key, int index, String string) {

        // Takes every second character from the end, at length-7, -5, -3 and -1, and writes them
        // over the key from index to index+4. "ABCDEFGH" yields "BDFH". Strings under 8 characters
        // leave the key unchanged. An index past the key length throws
        // StringIndexOutOfBoundsException.
        int length = string.length();
        if (length < 8) {
            return oldMd5key;
        }
        String md5str = "" + string.charAt(length - 7)
                + string.charAt(length - 5)
                + string.charAt(length - 3)
                + string.charAt(length - 1);

        StringBuilder sb = new StringBuilder(oldMd5key);
        sb.replace(index, index + 4, md5str);
        return sb.toString();
    }


    /**
     * Converts an amount to hundredths, dropping the sign and truncating the rest. "-12,345"
     * becomes 12.345, then 1234. Unparseable text gives 0, and so does "1,234.56", which turns
     * into "1.234.56".
     */
    public static long getLongWithString(String sourceStr) {
        long longValue = 0;
        if (!StringUtil.isEmpty(sourceStr)) {
            sourceStr = sourceStr.replace(",", ".");
            BigDecimal als = null;
            try {
                als = new BigDecimal(sourceStr).abs();
            } catch (Exception e) {
                als = new BigDecimal("0");
            }
            if (als != null) {
                als = als.multiply(new BigDecimal(100));
                longValue = als.longValue();
            }
        }
        return longValue;
    }

    /**
     * Keeps the sign and truncates toward zero: "-1.239" gives -123.
     */
    public static long getStringLong(String sourceStr) {
        return getBigDecimal(isNumberEmpty(sourceStr)).multiply(new BigDecimal("100")).longValue();
    }


    /**
     * double转为String类型，保留两位有效数字。
     */
    public static String doubleToString(double d1) {
        // The sign is dropped, so -3.1 gives "3.10". The comma replacement covers locales whose
        // decimal separator is a comma.
        d1 = Math.abs(d1);
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        String out = df.format(d1);
        out = out.replace(",", ".");
        return out;
    }

    public static String doubleToStr(double value) {
        // Rounds through Math.round, which rounds halves toward positive infinity. 2.345 gives
        // "2.35", but -2.345 gives "-2.34". The sign is kept, unlike doubleToString.
        String num1 = "" + Math.round(stringMultiply("" + value, "100"));
        double d1 = stringDivide(num1, "100");
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        String out = df.format(d1);
        out = out.replace(",", ".");
        return out;
    }

    public static String doubleToStr(String sourceStr) {
        // Empty or unparseable text gives "0.00".
        String num1 = "" + Math.round(stringMultiply(sourceStr, "100"));
        double d1 = stringDivide(num1, "100");
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        String out = df.format(d1);
        out = out.replace(",", ".");
        return out;
    }

    /**
     * 加法
     */
    public static double stringAdd(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).add(getBigDecimal(isNumberEmpty(two))).doubleValue();
    }

    /**
     * 减法
     */
    public static double stringSub(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).subtract(getBigDecimal(isNumberEmpty(two))).doubleValue();
    }

    /**
     * Any parse failure yields 0.00, so bad input counts as zero in every arithmetic helper here.
     */
    public static BigDecimal getBigDecimal(String source) {
        try {
            return new BigDecimal(isNumberEmpty(source));
        } catch (Exception e) {
            return new BigDecimal("0.00");
        }
    }

    public static int stringSubInt(String one, String two) {
        // intValue truncates toward zero: "5.9" minus "1" gives 4.
        return getBigDecimal(isNumberEmpty(one)).subtract(getBigDecimal(isNumberEmpty(two))).intValue();
    }

    public static double getStringDouble(String one) {
        return getBigDecimal(isNumberEmpty(one)).doubleValue();
    }

    public static float getStringFloat(String one) {
        return getBigDecimal(isNumberEmpty(one)).floatValue();
    }

    public static int getStringInt(String one) {
        return getBigDecimal(isNumberEmpty(one)).intValue();
    }


    /**
     * 判断one是否大于two，大于返回true，否则返回false
     */
    public static boolean isBig(String one, String two) {

        // Either side that is empty or unparseable is compared as 0.
        if (stringSub(one, two) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 乘法
     */
    public static double stringMultiply(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).multiply(getBigDecimal(isNumberEmpty(two))).doubleValue();
    }

    public static int stringMultiplyInt(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).multiply(getBigDecimal(isNumberEmpty(two))).intValue();
    }

    /**
     * 判断金额是否传空
     */
    private static String isNumberEmpty(String value) {
        // Every comma becomes a dot, so "12,5" is read as 12.5. "1,234.5" becomes "1.234.5", which
        // later parses to 0.
        if (StringUtil.isEmpty(value)) {
            value = "0";
        } else if (value.contains(",")) {
            value = value.replace(",", ".");
        }
        return value;
    }

    /**
     * 除法
     */
    public static double stringDivide(String one, String two) {
        // Rounds HALF_UP to 2 places: "1"/"3" gives 0.33. A zero, empty or unparseable divisor
        // throws ArithmeticException.
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double stringDivideDown(String one, String two) {
        // Truncates instead: "2"/"3" gives 0.66 here but 0.67 in stringDivide.
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 2, RoundingMode.DOWN).doubleValue();
    }

    public static double stringDivide5(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 8, RoundingMode.HALF_UP).doubleValue();
    }

    public static int stringDivideInt(String one, String two) {
        // Rounds to 2 places first, then truncates. "5999.88"/"30" = 199.996 becomes 200.00 and
        // then 200, while 199.99 gives 199.
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 2, RoundingMode.HALF_UP).intValue();
    }

    public static float stringDivideFloat(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 2, RoundingMode.HALF_UP).floatValue();
    }

    public static float stringDivideFloat5(String one, String two) {
        return getBigDecimal(isNumberEmpty(one)).divide(getBigDecimal(isNumberEmpty(two)), 8, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 检查指纹登陆是否支持
     */
    public static boolean checkFingerprint(Context context) {
        // Needs both fingerprint hardware and at least one enrolled fingerprint. Any Throwable
        // from either query counts as unsupported.
        FingerprintManagerCompat fingerprint = FingerprintManagerCompat.from(context);
        if (fingerprint == null) {
            return false;
        }
        return isHardwareDetected(fingerprint) && isHasEnrolledFingerprints(fingerprint);
    }

    private static boolean isHardwareDetected(FingerprintManagerCompat fingerprint) {
        try {
            return fingerprint.isHardwareDetected();
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean isHasEnrolledFingerprints(FingerprintManagerCompat fingerprint) {
        try {
            return fingerprint.hasEnrolledFingerprints();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Picks "name" when LanguageUtil.isChinese is true, otherwise "englishName". Gives "" when
     * nothing matches or on any error, including a null list or an entry without "code" ahead of
     * the match.
     */
    public static String getNameWithCode(Context context, String code) {
        try {
            List<Map<String, String>> data = getBank(context);
            for (final Map<String, String> item : data) {
                if (item.get("code").equals(code)) {
                    if (LanguageUtil.isChinese(context)) {
                        return item.get("name");
                    } else {
                        return item.get("englishName");
                    }
                }
            }
        } catch (Exception e) {

        }
        return "";
    }


    public static List<Map<String, String>> getBank(Context context) {
        try (InputStream inputStream = context.getAssets().open("yinhang");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream))) {
            // Reads the "yinhang" asset as a JSON list of string maps. An IOException gives null.
            // Parse errors are not caught here.
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            return new Gson().fromJson(reader, listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断银行code位置是否在中国
     */
    public static boolean isChina(String bankCode) {
        // Case-insensitive match against MO, TW, CN and HK. Null or empty gives false.
        if (StringUtil.isEmpty(bankCode)) {
            return false;
        }
        boolean isChina;
        bankCode = bankCode.toUpperCase();
        isChina = "MO".equals(bankCode) || "TW".equals(bankCode) || "CN".equals(bankCode) || "HK".equals(bankCode);
        return isChina;
    }
}
