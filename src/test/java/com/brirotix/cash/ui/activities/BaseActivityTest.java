package com.brirotix.cash.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen as the app's subclasses build one: content, title, back arrow. */
    public static class PlainScreen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            setTitle("Plain");
            showActionLeft();
        }
    }

    public static class DealScreen extends BaseDealActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            showActionLeft();
        }
    }

    @Test
    public void leftArrowFinishesTheScreen() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        View left = screen.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertFalse(screen.isFinishing());

        assertTrue(left.performClick());

        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeDealListFinishesTheOpenDealScreens() {
        ActivityController<DealScreen> closed = Robolectric.buildActivity(DealScreen.class).setup();
        closed.pause().stop().destroy();
        DealScreen first = Robolectric.buildActivity(DealScreen.class).setup().get();
        DealScreen second = Robolectric.buildActivity(DealScreen.class).setup().get();

        ActivityManager.getInstance().closeDealList();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // A destroyed screen left the list, so it is not finished a second time.
        assertFalse(closed.get().isFinishing());
    }
}
