package com.brirotix.cash.ui.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    XListView list;
    int loadMore;
    int refresh;

    @Before
    public void setUp() {
        list = new XListView(RuntimeEnvironment.getApplication());
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh++;
            }

            @Override
            public void onLoadMore() {
                loadMore++;
            }
        });
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
    }

    /** The footer row, laid out as the last child of the list. */
    private View footerText() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void clickingLoadMoreLoadsOnceUntilStopped() {
        list.setPullLoadEnable(true);
        View footer = footerText();
        assertEquals(View.VISIBLE, footer.getVisibility());

        footer.performClick();
        footer.performClick();
        assertEquals(1, loadMore);

        list.stopLoadMore();
        footer.performClick();
        assertEquals(2, loadMore);
        assertEquals(0, refresh);
    }

    @Test
    public void noLoadMoreWhileDisabled() {
        list.setPullLoadEnable(false);
        View footer = footerText();
        assertEquals(View.GONE, footer.getVisibility());

        footer.performClick();

        assertEquals(0, loadMore);
    }
}
