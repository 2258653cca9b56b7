package com.brirotix.cash.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * Largest JPEG, in bytes, that compressImage(Bitmap) returns.
     */
    private static final int MAX_BITMAP_BYTES = 200 * 1024;

    /**
     * Largest upload, in bytes, that compressImage(byte[], String) returns; PictureUpdateUtil
     * compresses files above this size.
     */
    private static final int MAX_FILE_BYTES = 1000000;

    /**
     * Base64 text (as stored for the ad picture or sent for the slider captcha) to a bitmap; null
     * when it is not a picture.
     */
    public static Bitmap stringToBitmap(String string) {
        if (StringUtil.isEmpty(string)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PNG bytes as Base64 text, read back by stringToBitmap.
     */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * JPEG bytes of bitmap, for uploads named "jpeg".
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static byte[] drawableToByte(Drawable drawable) {
        if (drawable == null) {
            return new byte[0];
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return bitmapToByte(((BitmapDrawable) drawable).getBitmap());
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmapToByte(bitmap);
    }

    /**
     * Lowers the JPEG quality (down to 10) until the picture fits MAX_BITMAP_BYTES.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BITMAP_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    /**
     * Shrinks an upload to at most MAX_FILE_BYTES in the format its extension names ("png" stays
     * PNG, "jpg"/"jpeg" JPEG): JPEG first loses quality, then both lose size. Data that is not a
     * picture, or that already fits, comes back unchanged.
     */
    public static byte[] compressImage(byte[] data, String extension) {
        if (data == null || data.length <= MAX_FILE_BYTES) {
            return data;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return data;
        }
        boolean png = "png".equalsIgnoreCase(extension);
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = png ? 100 : 90;
        bitmap.compress(format, quality, out);
        while (out.size() > MAX_FILE_BYTES) {
            if (!png && quality > 50) {
                quality -= 10;
            } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5, true);
            } else {
                break;
            }
            out.reset();
            bitmap.compress(format, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * The three liveness frames side by side, left to right, in one bitmap as tall as the tallest.
     */
    public static Bitmap toConformBitmap(Bitmap first, Bitmap second, Bitmap third) {
        Bitmap[] bitmaps = {first, second, third};
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                width += bitmap.getWidth();
                height = Math.max(height, bitmap.getHeight());
            }
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int left = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, left, 0, null);
                left += bitmap.getWidth();
            }
        }
        return result;
    }
}
