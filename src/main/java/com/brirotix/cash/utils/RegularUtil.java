package com.brirotix.cash.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    /**
     * Letters and digits both present, no spaces. The length (8 or more) is checked by the
     * callers.
     */
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)\\S+$", password);
    }

    /**
     * 中国居民身份证号: 18 characters with a valid birth date and check digit (last may be X), or
     * the old 15-digit form with a valid birth date.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim().toUpperCase();
        if (Pattern.matches("^\\d{15}$", id)) {
            return isDate("19" + id.substring(6, 12), "yyyyMMdd");
        }
        if (!Pattern.matches("^\\d{17}[\\dX]$", id) || !isDate(id.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks[sum % 11] == id.charAt(17);
    }

    /**
     * A real calendar date written yyyy-MM-dd, as the date pickers and the ID scan give it.
     */
    public static boolean isIdCardDate(String date) {
        return date != null && Pattern.matches("^\\d{4}-\\d{2}-\\d{2}$", date.trim()) && isDate(date.trim(), "yyyy-MM-dd");
    }

    /**
     * 中国大陆手机号: 11 digits starting with 13-19.
     */
    public static boolean isChinaPhoneNumber(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile.replace(" ", ""));
    }

    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
