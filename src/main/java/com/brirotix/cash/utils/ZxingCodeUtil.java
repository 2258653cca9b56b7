/*
 * Renders ZXing barcodes and QR codes into Android bitmaps. createBarcode encodes the content as
 * CODE_128 through encodeAsBitmap. When text is wanted, it renders the same content with
 * createCodeBitmap and stacks the two with mixtureBitmap, placing the text under the bars.
 * createQRCode encodes with UTF-8 and zero margin and paints a scaled icon over the centre of the
 * code. Encoding failures come back as null bitmaps rather than exceptions.
 */
package com.brirotix.cash.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码 条形码 生成
 */
public class ZxingCodeUtil {

    /**
     * Returns only the bar bitmap when needText is false. Otherwise it returns the combined
     * bitmap, which is 40 px wider than widthPix and about twice heightPix tall.
     */
    public static Bitmap createBarcode(Context context, String content, int widthPix, int heightPix, boolean needText) {
        Bitmap codeBitmap = null;
        Bitmap textBitmap = null;
        Bitmap resultBitmap = null;
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
        codeBitmap = encodeAsBitmap(content, barcodeFormat, widthPix, heightPix);
        if (needText) {
            // The text strip is 40 px wider than widthPix because mixtureBitmap draws the bars 20
            // px in. For widthPix 300, bars 300 px wide span x 20 to 320 of a 340 px strip,
            // centred over the text.
            textBitmap = createCodeBitmap(content, widthPix + 40, heightPix, context);
            // The text is drawn at y = heightPix, directly below bars that are heightPix tall. A
            // null bar bitmap makes mixtureBitmap return null.
            resultBitmap = mixtureBitmap(codeBitmap, textBitmap, new PointF(0, heightPix));
            return resultBitmap;
        }
        return codeBitmap;
    }

    /**
     * Encodes without hints and turns the BitMatrix into opaque black and white ARGB_8888 pixels.
     * The bitmap takes the matrix's own size, which can differ from the desired size. Returns null
     * when ZXing rejects the content or format.
     */
    protected static Bitmap encodeAsBitmap(String content, BarcodeFormat format, int desiredWidth,
                                           int desiredHeight) {
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;
        int w;
        int h;
        int[] pixels;
        Bitmap result = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = null;

        try {
            bitMatrix = writer.encode(content, format, desiredWidth, desiredHeight,
                    null);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        w = bitMatrix.getWidth();
        h = bitMatrix.getHeight();
        pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are row-major, at index y * w + x, which matches setPixels with a stride of
            // w.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);

        return result;
    }

    /**
     * Renders the text off-screen through a TextView's drawing cache. setWidth and setHeight fix
     * both the minimum and maximum size, so measuring with UNSPECIFIED specs still yields width by
     * height.
     */
    protected static Bitmap createCodeBitmap(String contents, int width, int height,
                                             Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Layout has to happen before buildDrawingCache, because the cache is drawn at the view's
        // laid-out size.
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }

    /**
     * Draws first 20 px from the left at the top and second at fromPoint, on a transparent
     * ARGB_4444 canvas. Any null argument returns null.
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
        if (first == null || second == null || fromPoint == null) {
            return null;
        }

        // Width is the wider of the first bitmap plus its 20 px offset and the second, and height
        // is the sum of both heights. For example, 300 and 340 give 340 px wide.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(first.getWidth() + 20, second.getWidth()), first.getHeight()
                + second.getHeight(), Bitmap.Config.ARGB_4444);

        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 20, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }

    /**
     * @param contents   二维码url
     * @param width      二维码宽度
     * @param height     二维码高度
     * @param img        icon
     * @param codeFormat 二维码格式
     */
    public static Bitmap createQRCode(String contents, int width, int height, Bitmap img, BarcodeFormat codeFormat) {
        // Any exception lands in the empty catch and ends in a null return, including a null img
        // or an encode failure.
        try {
            // EXPECTED_BITMAP_SIZE is half the side of the centre window. The icon is scaled to
            // twice that value so it covers the whole window.
            int EXPECTED_BITMAP_SIZE = Util.setWidth("30");
            Matrix matrix = new Matrix();
            matrix.setScale((float) (EXPECTED_BITMAP_SIZE * 2) / img.getWidth(), (float) (EXPECTED_BITMAP_SIZE * 2) / img.getHeight());
            // 将图标缩放到二维码中心区域的大小
            Bitmap newb = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
                    matrix, false);
            int QRCODE_WIDTH = newb.getWidth();
            int QRCODE_HEIGHT = newb.getHeight();
            LogUtil.log("" + QRCODE_WIDTH);
            LogUtil.log("" + QRCODE_HEIGHT);
            MultiFormatWriter writer = new MultiFormatWriter();
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 0 removes the quiet zone, so the outer modules touch the bitmap edges.
            hst.put(EncodeHintType.MARGIN, 0);

            BitMatrix encode = writer.encode(contents, codeFormat, width, height, hst);

            int codeWidth = encode.getWidth();
            int codeHeight = encode.getHeight();
            int[] pixels = new int[codeWidth * codeHeight];
            // Example: a 400 px code with EXPECTED_BITMAP_SIZE 30 gives a half of 200. The strict
            // bounds make the window x and y from 171 to 229, which maps to icon coordinates 1 to
            // 59 of an icon about 60 px wide.
            int halfWidth = codeWidth / 2;
            int halfHeight = codeHeight / 2;

            for (int y = 0; y < codeHeight; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    // Inside the centre window the icon pixel replaces the code module. Outside
                    // it, only dark modules are written.
                    if (x > halfWidth - EXPECTED_BITMAP_SIZE
                            && x < halfWidth + EXPECTED_BITMAP_SIZE
                            && y > halfHeight - EXPECTED_BITMAP_SIZE
                            && y < halfHeight + EXPECTED_BITMAP_SIZE) {
                        pixels[y * codeWidth + x] = newb.getPixel(x - halfWidth
                                + EXPECTED_BITMAP_SIZE, y - halfHeight
                                + EXPECTED_BITMAP_SIZE);
                    } else if (encode.get(x, y)) {
                        pixels[y * codeWidth + x] = Color.BLACK;
                    }
                }
            }

            // Light modules stay at 0, which in ARGB_8888 is fully transparent, so whatever sits
            // behind the bitmap shows through.
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            return bitmap;
        } catch (Exception ex) {
        }
        return null;
    }
}
