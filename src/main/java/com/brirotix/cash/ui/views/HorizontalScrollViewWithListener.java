/*
 * Forwards each scroll position change to one optional listener and halves fling speed.
 * onScrollChanged lets the superclass update first, then passes this view with the new and old
 * offsets to the listener registered through setScrollViewListener; with no listener set,
 * scrolling only updates the view.
 */
package com.brirotix.cash.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports scroll changes to a listener.
 */

public class HorizontalScrollViewWithListener extends HorizontalScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(HorizontalScrollView view, int x, int y, int oldx, int oldy);
    }

    /**
     * Null until setScrollViewListener is called; passing null again stops the callbacks.
     */
    private OnScrollChangeListener scrollChangeListener = null;

    public HorizontalScrollViewWithListener(Context context) {
        super(context);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollChangeListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    // Halves the fling velocity to slow down flings.
    @Override
    public void fling(int velocityX) {
        // Integer division truncates toward zero, so 1001 becomes 500 and -3 becomes -1.
        super.fling(velocityX / 2);
    }
}
