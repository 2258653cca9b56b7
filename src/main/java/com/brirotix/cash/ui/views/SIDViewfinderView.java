package com.brirotix.cash.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Camera overlay of the ID-card scanner: darkens the preview around a frame with the proportions
 * of an ID card (85.6 x 54 mm) in its middle and marks the frame's corners. The frame takes 85% of
 * the screen width, or, for a wide ("fatty") screen, 75% of its height.
 */
public class SIDViewfinderView extends View {

    private static final float CARD_RATIO = 85.6f / 54f;

    private final Rect frame = new Rect();
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();

    public SIDViewfinderView(Context context, int width, int height) {
        this(context, width, height, false);
    }

    public SIDViewfinderView(Context context, int width, int height, boolean isFatty) {
        super(context);
        int frameWidth;
        int frameHeight;
        if (isFatty) {
            frameHeight = (int) (height * 0.75f);
            frameWidth = (int) (frameHeight * CARD_RATIO);
        } else {
            frameWidth = (int) (width * 0.85f);
            frameHeight = (int) (frameWidth / CARD_RATIO);
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);

        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        cornerPaint.setColor(Color.GREEN);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        float density = getResources().getDisplayMetrics().density;
        int length = (int) (20 * density);
        int thick = (int) (3 * density);
        // Two bars at each corner, drawn just inside the frame.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }
}
