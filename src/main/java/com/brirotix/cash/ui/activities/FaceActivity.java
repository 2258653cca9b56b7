package com.brirotix.cash.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.Util;

import java.io.ByteArrayOutputStream;

/**
 * Face capture of face channel 2, started for result 1040. It takes one picture with the device
 * camera (front camera asked for) and returns RESULT_OK with the picture as a Base64 JPEG token in
 * DATA_data, which the caller sends with updatePhotosToken; 1 with the error text in DATA_notice;
 * 0 when the user backs out.
 */
public class FaceActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra("android.intent.extras.CAMERA_FACING", 1), 1088);
            } catch (ActivityNotFoundException e) {
                finishWithError();
            }
        }
    }

    private void finishWithError() {
        setResult(1, new Intent().putExtra("DATA_notice", getResources().getString(R.string.open_account_face_str_error)));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1088) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            finishWithError();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        setResult(RESULT_OK, new Intent().putExtra("DATA_data", Util.base64Encode(out.toByteArray())));
        finish();
    }
}
