package com.brirotix.cash.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;

/**
 * ListView with pull-to-refresh and load-more. Its first row is the refresh header: pulling the
 * list down at the top opens it, and releasing it once it is fully open calls onRefresh() until
 * stopRefresh(). Its last row is the "load more" footer, shown while setPullLoadEnable(true):
 * clicking it, or pulling the list up at the bottom and releasing, calls onLoadMore() until
 * stopLoadMore(). Because of the header, item positions are one more than their adapter index.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RATIO = 1.8f;

    private static final int HINT_PULL = R.string.xlistview_pull;
    private static final int HINT_RELEASE = R.string.xlistview_release;
    private static final int HINT_REFRESHING = R.string.xlistview_refreshing;
    private static final int HINT_LOAD_MORE = R.string.xlistview_load_more;
    private static final int HINT_RELEASE_LOAD = R.string.xlistview_release_load;
    private static final int HINT_LOADING = R.string.xlistview_loading;

    private IXListViewListener mListener;

    private LinearLayout mHeader;
    private TextView tv_header_hint, tv_header_time;
    private int mHeaderOpenHeight;

    private TextView tv_footer;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = false;
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;

    private float mLastY = -1;
    private float mFooterPull = 0;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderOpenHeight = (int) (60 * density);
        int padding = (int) (10 * density);

        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        tv_header_hint = new TextView(context);
        tv_header_hint.setText(HINT_PULL);
        tv_header_time = new TextView(context);
        tv_header_time.setTextSize(12);
        tv_header_time.setPadding(0, 0, 0, padding);
        mHeader.addView(tv_header_hint);
        mHeader.addView(tv_header_time);
        addHeaderView(mHeader, null, false);

        FrameLayout footer = new FrameLayout(context);
        tv_footer = new TextView(context);
        tv_footer.setGravity(Gravity.CENTER);
        tv_footer.setPadding(0, padding, 0, padding);
        tv_footer.setText(HINT_LOAD_MORE);
        tv_footer.setVisibility(GONE);
        tv_footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(tv_footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mPullLoading = false;
            tv_footer.setText(HINT_LOAD_MORE);
            tv_footer.setVisibility(VISIBLE);
        } else {
            tv_footer.setVisibility(GONE);
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        tv_header_hint.setText(HINT_PULL);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            tv_footer.setText(HINT_LOAD_MORE);
        }
    }

    public void setRefreshTime(String time) {
        tv_header_time.setText(time);
    }

    private int getHeaderHeight() {
        return mHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        params.height = Math.max(0, height);
        mHeader.setLayoutParams(params);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        tv_header_hint.setText(HINT_REFRESHING);
        setHeaderHeight(mHeaderOpenHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        tv_footer.setText(HINT_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / PULL_RATIO));
                    tv_header_hint.setText(getHeaderHeight() >= mHeaderOpenHeight ? HINT_RELEASE : HINT_PULL);
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (mFooterPull > 0 || deltaY < 0)) {
                    mFooterPull = Math.max(0, mFooterPull - deltaY / PULL_RATIO);
                    tv_footer.setText(mFooterPull >= mHeaderOpenHeight ? HINT_RELEASE_LOAD : HINT_LOAD_MORE);
                }
                break;
            default:
                mLastY = -1;
                if (!mPullRefreshing && getHeaderHeight() > 0) {
                    if (mEnablePullRefresh && getHeaderHeight() >= mHeaderOpenHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                        tv_header_hint.setText(HINT_PULL);
                    }
                }
                if (mFooterPull > 0) {
                    boolean load = mFooterPull >= mHeaderOpenHeight;
                    mFooterPull = 0;
                    if (load) {
                        startLoadMore();
                    } else if (!mPullLoading) {
                        tv_footer.setText(HINT_LOAD_MORE);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
