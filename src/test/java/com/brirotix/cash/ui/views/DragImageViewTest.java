package com.brirotix.cash.ui.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragImageViewTest {

    /** Drags the slider from its left end to x and lets go. */
    private static void drag(SeekBar seekBar, float x) {
        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        float start = seekBar.getPaddingLeft();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void reportsThePieceOffsetInBackgroundPixels() {
        DragImageView view = new DragImageView(RuntimeEnvironment.getApplication());
        final List<Float> reported = new ArrayList<>();
        view.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float position) {
                reported.add(position);
            }
        });
        // Background 300 px wide, piece 60 px: the piece can move 0..240 px. The view is twice as wide.
        view.setUp(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), 75f, "");
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 600, view.getMeasuredHeight());
        SeekBar seekBar = (SeekBar) view.getChildAt(view.getChildCount() - 1);
        float trackStart = seekBar.getPaddingLeft();
        float trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();

        drag(seekBar, trackStart + trackWidth / 2);
        drag(seekBar, seekBar.getWidth() + 50);

        assertEquals(2, reported.size());
        assertEquals(120f, reported.get(0), 2f);
        assertEquals(240f, reported.get(1), 0f);
    }
}
