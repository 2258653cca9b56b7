/*
 * Builds random strings and ints. Each call makes a fresh java.util.Random, so results are not
 * cryptographically strong.
 */
package com.brirotix.cash.utils;

import java.util.Random;

/**
 * 随机生成数工具类
 */
public class RandomUtil {


    /**
     * 获取由26个大写字母 26个小写字母和10个数字组成的随机字符串
     */
    public static String getRandomStr(int num) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num; i++) {
            // nextInt(62) picks an index 0..61 into base with equal chance; a num of zero or less
            // returns an empty string.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 获取由小写字母以及数字组成的随机字符串
     */
    public static String getRandomString(int num) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    /**
     * 获取num位的随机数
     */
    public static String getRandomNumStr(int num) {
        Random random = new Random();
        String result = "";
        for (int i = 0; i < num; i++) {
            // Each step appends one digit 0..9, so leading zeros are kept; for example num 3 can
            // give "047".
            result += random.nextInt(10);
        }
        return result;
    }

    /**
     * 获取0--num 的随机数（不含num）
     */
    public static int getRandomNum(int num) {
        Random random = new Random();
        // The result is in [0, num); a num of zero or less makes nextInt throw
        // IllegalArgumentException.
        return random.nextInt(num);
    }

}
