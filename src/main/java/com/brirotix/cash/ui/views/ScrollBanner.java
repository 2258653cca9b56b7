package com.brirotix.cash.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One-line notice banner: shows the titles ("enTitle") of a message list one after another,
 * scrolling up to the next every three seconds while started. getPosition() is one more than the
 * index of the message shown.
 */
public class ScrollBanner extends LinearLayout {

    private static final long INTERVAL = 3000;

    private final TextSwitcher mSwitcher;
    private List<Map> mList = new ArrayList<>();
    private int position = 0;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                int index = position % mList.size();
                mSwitcher.setText(getTitle(index));
                position = index + 1;
                postDelayed(this, INTERVAL);
            }
        }
    };

    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwitcher = new TextSwitcher(context);
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                return textView;
            }
        });
        mSwitcher.setInAnimation(slide(1f, 0f));
        mSwitcher.setOutAnimation(slide(0f, -1f));
        addView(mSwitcher, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    private String getTitle(int index) {
        Object title = mList.get(index).get("enTitle");
        return title == null ? "" : Util.decodeSpecialStr(title.toString());
    }

    /**
     * Shows the first message of the list at once.
     */
    public void setListMap(List<Map> list) {
        mList = list == null ? new ArrayList<Map>() : list;
        position = 0;
        if (mList.size() > 0) {
            mSwitcher.setCurrentText(getTitle(0));
            position = 1;
        } else {
            mSwitcher.setCurrentText("");
        }
    }

    public void startScroll() {
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, INTERVAL);
    }

    public void stopScroll() {
        removeCallbacks(mScrollTask);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
