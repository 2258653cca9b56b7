package com.brirotix.cash.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding with the first 8 UTF-8 bytes of the given key; the cipher text travels as
 * Base64. The server side uses the same scheme: it decrypts the passwords and pins sent with
 * encryptDES, and encrypts what the app reads with decryptMode (card pins, upload parameters).
 */
public class DES {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * Encrypts text; "" when text is null or the key is shorter than 8 bytes.
     */
    public static String encryptDES(String text, String key) {
        if (text == null) {
            return "";
        }
        try {
            byte[] data = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts Base64 text; "" when it cannot be decrypted with key.
     */
    public static String decryptMode(String key, String text) {
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        try {
            byte[] data = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text.trim(), Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts the "uploadParam" of a reply (the picture-storage credentials as JSON text).
     */
    public static String aliphotoDecryptMode(String text, String key) {
        return decryptMode(key, text);
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }
}
