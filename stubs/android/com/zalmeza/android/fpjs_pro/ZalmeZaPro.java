// Stand-in for the device-fingerprint SDK's client (SDK not served): the visitor id is the SHA-256 of the device's Android id and build properties.
package com.zalmeza.android.fpjs_pro;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class ZalmeZaPro {

    public interface Listener {
        void onSuccess(ZalmeZaProResponse response);

        void onError(Error error);
    }

    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ZalmeZaPro(Context context) {
        this.context = context;
    }

    public static ZalmeZaPro getClient(Context context) {
        return new ZalmeZaPro(context.getApplicationContext());
    }

    /** Computes the visitor id on a worker thread; the listener is called on the main thread. */
    public void getVisitorId(final Listener listener) {
        final String requestId = newRequestId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String visitorId = sha256(deviceProperties());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(new ZalmeZaProResponse(requestId, visitorId));
                        }
                    });
                } catch (final NoSuchAlgorithmException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new Error(requestId, "Device properties could not be read: " + e.getMessage(), e));
                        }
                    });
                }
            }
        }, "visitor-id").start();
    }

    private String deviceProperties() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId + "|" + Build.BOARD + "|" + Build.BRAND + "|" + Build.DEVICE + "|" + Build.HARDWARE
                + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + Build.FINGERPRINT;
    }

    private static String sha256(String text) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String newRequestId() {
        StringBuilder id = new StringBuilder().append(System.currentTimeMillis()).append('.');
        for (int i = 0; i < 6; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }
}
