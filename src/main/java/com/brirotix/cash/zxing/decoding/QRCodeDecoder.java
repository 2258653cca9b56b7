package com.brirotix.cash.zxing.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * 解析图片中的二维码/条形码
 */
public class QRCodeDecoder {

    /**
     * Larger pictures are scaled down to about this size before decoding.
     */
    private static final int MAX_PICTURE_SIZE = 1200;

    /**
     * Returns the text of the code in the picture file, or null when the file is not a picture or
     * holds no code.
     */
    public static String syncDecodeQRCode(String picturePath) {
        return syncDecodeQRCode(getDecodeAbleBitmap(picturePath));
    }

    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Codes drawn without a quiet zone (ZxingCodeUtil uses margin 0) get a white border, and
        // transparent pixels count as white, the way the picture shows on screen.
        int border = Math.max(width, height) / 10 + 4;
        int paddedWidth = width + 2 * border;
        int paddedHeight = height + 2 * border;
        int[] padded = new int[paddedWidth * paddedHeight];
        Arrays.fill(padded, Color.WHITE);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                padded[(y + border) * paddedWidth + x + border] = overWhite(pixels[y * width + x]);
            }
        }
        Result result = decode(new RGBLuminanceSource(paddedWidth, paddedHeight, padded), hints());
        return result == null ? null : result.getText();
    }

    static Map<DecodeHintType, Object> hints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }

    /**
     * Tries the local-threshold binarizer first and the global one second; null when neither
     * finds a code.
     */
    static Result decode(LuminanceSource source, Map<DecodeHintType, Object> hints) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private static int overWhite(int color) {
        int alpha = color >>> 24;
        if (alpha == 0xFF) {
            return color;
        }
        int r = (((color >> 16) & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        int g = (((color >> 8) & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        int b = ((color & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        try {
            return getDecodeAbleBitmap(() -> new FileInputStream(picturePath));
        } catch (IOException e) {
            return null;
        }
    }

    /** Opens the picture afresh for each read: its size is read first, then the scaled-down picture. */
    public interface PictureSource {
        InputStream open() throws IOException;
    }

    /**
     * The picture, scaled down to about MAX_PICTURE_SIZE, or null when it is no picture.
     */
    public static Bitmap getDecodeAbleBitmap(PictureSource source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PICTURE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = source.open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
