package com.brirotix.cash.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;


import com.google.zxing.BarcodeFormat;
import com.brirotix.cash.R;
import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.ui.activities.ScanPaymentActivity;
import com.brirotix.cash.ui.activities.ScanUnionCodeActivity;
import com.brirotix.cash.ui.activities.UnionScanResultActivity;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.ZxingCodeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A code read from an album picture on the scan screen leads to the screen that pays it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanUnionCodeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Intent scanFromAlbum(String code, boolean loggedIn) throws Exception {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), StaticArguments.LOGIN_USER_FLAG, loggedIn);
        PhoneInfo.getPhoneInfo().setWidth_50(20);
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        File picture = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ZxingCodeUtil.createQRCode(code, 400, 400, logo, BarcodeFormat.QR_CODE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ScanUnionCodeActivity activity = Robolectric.buildActivity(ScanUnionCodeActivity.class).setup().get();
        activity.findViewById(R.id.layout_union_scan_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(1094, pick.requestCode);
        shadow.getNextStartedActivity();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 200 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadow.getNextStartedActivity();
    }

    @Test
    public void collectionCodeOpensThePaymentToItsOwner() throws Exception {
        String code = "ppc://Zm9vYmFyYmF6cXV4MTIzNDU2Nzg5MA==";
        Intent next = scanFromAlbum(code, true);
        assertEquals(ScanPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("SCAN_CODE_RESULT"));
    }

    @Test
    public void codeScannedBeforeLoginIsARegisterCode() throws Exception {
        Intent next = scanFromAlbum("REG20240101ABCDEF", false);
        assertEquals(UnionScanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("DATA_TYPE_1", 0));
        assertEquals("REG20240101ABCDEF", next.getStringExtra("SCAN_CODE_RESULT"));
    }
}
