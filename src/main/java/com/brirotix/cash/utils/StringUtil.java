package com.brirotix.cash.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * Null, blank text and the literal "null" (as a JSON null reads once turned into text) all
     * count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Groups a card number by four: "6222021234567890" gives "6222 0212 3456 7890". Spaces
     * already in the text are dropped first.
     */
    public static String format4Space(String str) {
        if (isEmpty(str)) {
            return "";
        }
        return Util.get4Space(str.replace(" ", ""));
    }

    /**
     * 字节数组转换为十六进制字符串 (lower case, two digits a byte)
     */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16));
            sb.append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
