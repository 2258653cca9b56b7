package com.brirotix.cash.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.ZxingCodeUtil;
import com.brirotix.cash.zxing.decoding.QRCodeDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A code picked from the album is read by QRCodeDecoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeDecoderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String save(Bitmap bitmap) throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void readsTheAppsOwnQrCodeFromAPicture() throws IOException {
        // The app's code has no quiet zone, a transparent background and its logo in the middle.
        PhoneInfo.getPhoneInfo().setWidth_50(20);
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        String text = "ppc://Zm9vYmFyYmF6cXV4MTIzNDU2Nzg5MGFiY2RlZmdoaWprbG1ub3BxcnN0dXZ3eHl6";
        Bitmap code = ZxingCodeUtil.createQRCode(text, 400, 400, logo, BarcodeFormat.QR_CODE);

        assertEquals(text, QRCodeDecoder.syncDecodeQRCode(save(code)));
    }

    @Test
    public void barcodeWithItsNumberUnderIsAsWideAsTheNumber() {
        // The bars are drawn 20 px in; the number strip under them is 40 px wider than the bars.
        Bitmap code = ZxingCodeUtil.createBarcode(RuntimeEnvironment.getApplication(), "6212345678901234", 300, 60, true);
        assertEquals(340, code.getWidth());
        assertEquals(120, code.getHeight());
    }

    @Test
    public void pictureWithoutCodeOrNoPictureGivesNull() throws IOException {
        Bitmap plain = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.LTGRAY);
        assertNull(QRCodeDecoder.syncDecodeQRCode(save(plain)));

        File text = folder.newFile("note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("no picture".getBytes("UTF-8"));
        }
        assertNull(QRCodeDecoder.syncDecodeQRCode(text.getAbsolutePath()));
    }
}
