package com.brirotix.cash.works;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.etop.SIDCard.SIDCardAPI;

import java.io.File;

/**
 * 从照片识别身份证
 * Reads an id card picture with the same recognizer and licence file as ScanIdCardActivity.
 */
public class ScanIdWithPictureWork {

    private final static String UserID = "YOUR_SIDCARD_USER_ID"; // 识别SDK授权id

    /**
     * side 1 reads the front (DATA_NAME, DATA_NUMBER, DATA_ADDRESS), 2 the back (DATA_ISSUE,
     * DATA_TIME as yyyy-MM-dd). DIALOG_FLAG tells whether the card was read.
     */
    public static Bundle ReadPicture(Context context, Bitmap bitmap, int side) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DIALOG_FLAG", false);
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "SIDCard/";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SIDCardAPI api = new SIDCardAPI();
        if (api.SIDCardKernalInit("", path + UserID + ".lic", UserID, 2, 2, tm, context) != 0) {
            return bundle;
        }
        api.SIDCardSetRecogType(side); // 1: 正面 2: 反面
        // NV21 needs an even width and height.
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        char[] retID = new char[256];
        if (api.SIDCardRecognizeNV21(toNV21(bitmap, width, height), width, height, retID, 256) == 0) {
            if (side == 1) {
                bundle.putString("DATA_NAME", api.SIDCardGetResult(0));
                bundle.putString("DATA_NUMBER", api.SIDCardGetResult(5));
                bundle.putString("DATA_ADDRESS", api.SIDCardGetResult(4));
            } else {
                // Field 7 is the validity period "yyyyMMdd-yyyyMMdd".
                String[] time = api.SIDCardGetResult(7).split("-");
                String issue = time[0];
                String end = time.length > 1 ? time[1] : "";
                bundle.putString("DATA_ISSUE", issue.length() > 7 ? toDate(issue.substring(0, 8)) : issue);
                bundle.putString("DATA_TIME", end.length() > 7 ? toDate(end.substring(end.length() - 8)) : end);
            }
            bundle.putBoolean("DIALOG_FLAG", true);
        }
        api.SIDCardKernalUnInit();
        return bundle;
    }

    private static String toDate(String date) {
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
    }

    private static byte[] toNV21(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[j * width + i];
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                nv21[j * width + i] = clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    nv21[uvIndex++] = clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uvIndex++] = clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static byte clamp(int value) {
        return (byte) Math.max(0, Math.min(255, value));
    }
}
