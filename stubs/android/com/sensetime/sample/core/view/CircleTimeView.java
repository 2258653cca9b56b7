// Stand-in for SenseTime's CircleTimeView (liveness SDK not served): a ring that shows the part of a step's time that is left.
package com.sensetime.sample.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleTimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float remaining = 1f;

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
    }

    /** The share of the step's time that is left, 0 to 1. */
    public void setRemaining(float remaining) {
        this.remaining = Math.max(0f, Math.min(1f, remaining));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90, 360 * remaining, false, paint);
    }
}
