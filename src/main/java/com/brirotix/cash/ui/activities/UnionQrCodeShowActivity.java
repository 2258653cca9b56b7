/*
 * Shows a QR code built from a code string passed in the intent, and rebuilds it whenever a shared
 * LiveData source pushes a new code. createCode renders the bitmap on a background thread and
 * posts it to myHandler, which applies it on the main thread. A generation counter makes sure only
 * the newest render reaches the ImageView. The observer from setLiveData either closes the screen
 * or takes the new code from one of two map keys, chosen by the flag read in onCreate.
 */
package com.brirotix.cash.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.utils.ZxingCodeUtil;

import java.util.Map;

public class UnionQrCodeShowActivity extends BaseActivity implements View.OnClickListener, OnDialogListener {
    String codeNumber = "";
    Bitmap mQrBitmap;
    /**
     * Counts createCode calls; only the main thread changes it, and myHandler compares each result
     * against it.
     */
    int mCodeGeneration = 0;
    ImageView img_code;
    boolean isChinaFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_qr_code_show);
        showActionLeft();
        // Decides which map key the observer later reads a refreshed code from.
        isChinaFlag = getIntent().getExtras().getBoolean("DIALOG_FLAG", false);
        img_code = findViewById(R.id.img_qr_code_show);
        findViewById(R.id.layout_union_qr_code).setOnClickListener(this);
        setTitle(R.string.union_pay_code);
        codeNumber = getIntent().getExtras().getString("DATA_NUMBER", "");
        // codeNumber must be set first, because createCode copies it when it is called.
        createCode();
        // Observed with this activity as lifecycle owner, so refreshes stop reaching it once it is
        // destroyed.
        setLiveData();
    }


    private void setLiveData() {
        Observer<Map<String, String>> observer = new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> dataMap) {
                if (null != dataMap && !dataMap.isEmpty()) {
                    // DATA_TYPE "3" closes the screen and "2" carries a new code; an empty map or
                    // any other type is ignored.
                    if ("3".equals(dataMap.get("DATA_TYPE"))) {
                        finish();
                    } else if ("2".equals(dataMap.get("DATA_TYPE"))) {
                        if (isChinaFlag) {
                            codeNumber = dataMap.get("DATA_CODE");
                        } else {
                            codeNumber = dataMap.get("UNION_PAY_CODE_TIME");
                        }
                        LogUtil.log(codeNumber);
                        createCode();
                    }
                }
            }
        };
        InfoNoticeUtil.getInfo().getUnionCodeRefresh().observe(this, observer);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled before dispatch, so a quick second tap does nothing.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.layout_union_qr_code:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    private void createCode() {
        // Copying the code and the new generation before starting the thread keeps later refreshes
        // from changing this render.
        final String code = codeNumber;
        final int generation = ++mCodeGeneration;
        //生成二维码
        new Thread() {
            @Override
            public void run() {
                int veWidth = Util.setWidth("400");
                int veHeight = Util.setHeight("400");
                int codeSize;
                // The code is square, with the larger of the two scaled sizes as its side; for
                // example, 600 and 533 give 600 by 600.
                if (veWidth > veHeight) {
                    codeSize = veWidth;
                } else {
                    codeSize = veHeight;
                }
                Bitmap bitmap = ZxingCodeUtil.createQRCode(code, codeSize, codeSize, BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.code_icon_app), BarcodeFormat.QR_CODE);
                myHandler.obtainMessage(1, generation, 0, bitmap).sendToTarget();
            }
        }.start();

    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stale renders are dropped: if refreshes start generations 1 and 2 and render
                    // 1 finishes last, its arg1 of 1 no longer matches 2.
                    if (msg.arg1 != mCodeGeneration) {
                        break;
                    }
                    mQrBitmap = (Bitmap) msg.obj;
                    img_code.setPadding(0, 0, 0, 0);
                    img_code.setImageBitmap(mQrBitmap);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1046) {
            if (null != msg.getData()) {
                int dialogFlag = msg.getData().getInt("DIALOG_FLAG", 0);
            }
        }
    }
}
