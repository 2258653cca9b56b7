/*
 * Shows the DATA_NUMBER extra as text and as a barcode image, and tapping the code area closes the
 * screen. The shared union-code refresh live data can replace the number (DATA_TYPE "2", new value
 * in DATA_CODE) or close the screen ("3"). Each change runs createCode, which encodes on a new
 * thread and hands the bitmap to myHandler on the main thread; a sequence number there ensures
 * only the newest encoding is displayed.
 */
package com.brirotix.cash.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.utils.ZxingCodeUtil;

import java.util.Map;

public class UnionBarCodeShowActivity extends BaseActivity implements View.OnClickListener, OnDialogListener {

    ImageView img_code;
    TextView tv_notice;
    LinearLayout layout_parent;
    Bitmap mQrBitmap;
    /**
     * The number currently shown. A missing DATA_NUMBER key leaves it as an empty string.
     */
    String codeNumber = "";
    TextView tv_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_show);
        showActionLeft();
        layout_parent = (LinearLayout) findViewById(R.id.layout_bar_code_show);
        findViewById(R.id.layout_union_bar_code).setOnClickListener(this);
        tv_number = (TextView) findViewById(R.id.tv_bar_code_number);
        tv_notice = (TextView) findViewById(R.id.tv_bar_code_show_notice);
        img_code = (ImageView) findViewById(R.id.img_bar_code_show);

        //屏幕适配
        LogUtil.log(PhoneInfo.getPhoneInfo().getContextHeight() + "");
        // Each row gets the width PhoneInfo reports as getContextHeight and a height from
        // Util.setHeight of 400, 50, 30 and 200 for the container, number, notice and image.
        layout_parent.setLayoutParams(new LinearLayout.LayoutParams(
                PhoneInfo.getPhoneInfo().getContextHeight(),
                Util.setHeight("400")));
        tv_number.setLayoutParams(new LinearLayout.LayoutParams(
                PhoneInfo.getPhoneInfo().getContextHeight(),
                Util.setHeight("50")));
        tv_notice.setLayoutParams(new LinearLayout.LayoutParams(
                PhoneInfo.getPhoneInfo().getContextHeight(),
                Util.setHeight("30")));
        img_code.setLayoutParams(new LinearLayout.LayoutParams(
                PhoneInfo.getPhoneInfo().getContextHeight(),
                Util.setHeight("200")));

        setTitle(R.string.union_pay_code);
        codeNumber = getIntent().getExtras().getString("DATA_NUMBER", "");
        LogUtil.log(codeNumber);
        tv_number.setText(codeNumber);
        createCode();

        setLiveData();
    }

    private void setLiveData() {
        Observer<Map<String, String>> codeObserve = new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> stringStringMap) {
                // Null, empty or other DATA_TYPE values are ignored. The observer is tied to this
                // activity's lifecycle, so it stops when the screen is destroyed.
                if (null == stringStringMap || stringStringMap.isEmpty()) return;
                if ("3".equals(stringStringMap.get("DATA_TYPE"))) {
                    finish();
                } else if ("2".equals(stringStringMap.get("DATA_TYPE"))) {
                    // The number is replaced before createCode runs, because createCode reads
                    // codeNumber when it is called.
                    codeNumber = stringStringMap.get("DATA_CODE");
                    LogUtil.log(codeNumber);
                    tv_number.setText(codeNumber);
                    createCode();
                }
            }
        };
        InfoNoticeUtil.getInfo().getUnionCodeRefresh().observe(this, codeObserve);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled before the switch, so a second tap cannot reach finish or
        // the base handler.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.layout_union_bar_code:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Created during construction on the main thread, so bitmaps are applied on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Results are dropped when arg1 is an older sequence number. For example, if
                // createCode runs twice (seq 1, then 2) and the first thread finishes last, its
                // message has arg1 1 while mCodeSeq is 2, so it is discarded.
                if (msg.arg1 != mCodeSeq) return;
                mQrBitmap = (Bitmap) msg.obj;
                img_code.setPadding(0, 0, 0, 0);
                img_code.setImageBitmap(mQrBitmap);
                img_code.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    };

    /**
     * Encoding runs off the main thread, and each call starts a new thread. Only the result of
     * the latest call is shown, sized 250 by 40 design units.
     */
    int mCodeSeq;

    private void createCode() {
        // The number and sequence are copied into finals so that later changes to codeNumber or
        // mCodeSeq do not affect this thread's encoding or its tag.
        final String number = codeNumber;
        final int seq = ++mCodeSeq;
        new Thread() {
            public void run() {
                Bitmap bmp = ZxingCodeUtil.createBarcode(UnionBarCodeShowActivity.this, number, Util.setWidth("250"), Util.setHeight("40"), false);
                // The sequence travels as arg1 and the bitmap as obj.
                myHandler.obtainMessage(1, seq, 0, bmp).sendToTarget();
            }
        }.start();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                if (msg.getData() != null) {
                    msg.getData().getInt("DIALOG_FLAG", 0);
                }
                break;
        }
    }
}
