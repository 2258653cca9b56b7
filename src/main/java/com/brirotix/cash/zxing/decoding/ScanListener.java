package com.brirotix.cash.zxing.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.brirotix.cash.zxing.view.ViewfinderView;

/**
 * 扫码界面回调
 */
public interface ScanListener {

    Handler getHandler();

    ViewfinderView getViewfinderView();

    void drawViewfinder();

    void handleDecode(Result result, Bitmap barcode);

    void setScanResult(int result, Intent intent);
}
