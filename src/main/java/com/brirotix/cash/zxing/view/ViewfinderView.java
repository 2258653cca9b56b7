package com.brirotix.cash.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框
 */
public final class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
