// Stand-in for Tencent XG push's XGPushConfig (push service not served): settings and the device token the stand-in registered.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class XGPushConfig {

    static final String PREFS = "tpush_standin";
    static final String KEY_TOKEN = "token";
    static final String KEY_ACCOUNT = "account";
    static final String KEY_DEBUG = "debug";
    static final String KEY_OTHER_PUSH = "other_push";

    private XGPushConfig() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean(KEY_DEBUG, debug).apply();
    }

    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_OTHER_PUSH, enable).apply();
    }

    /** The token of this device, or null before it has registered. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    /** Registers the device: its token is the SHA-256 of its id, build and package name. */
    static String register(Context context) {
        String token = getToken(context);
        if (token == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String source = androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT
                    + "|" + context.getPackageName();
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : hash) {
                    hex.append(String.format("%02x", b));
                }
                token = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
