package com.brirotix.cash.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brirotix.cash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void leftArrowFinishesTheScreen() {
        // LanguageActivity shows the arrow and leaves its click to the base.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View left = screen.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertFalse(screen.isFinishing());

        assertTrue(left.performClick());

        assertTrue(screen.isFinishing());
    }

    @Test
    public void lastDealScreenClosesTheFlow() {
        ActivityController<MastercardChangeCompleteActivity> destroyed =
                Robolectric.buildActivity(MastercardChangeCompleteActivity.class).setup();
        destroyed.pause().stop().destroy();
        MastercardChangeCompleteActivity earlier = Robolectric.buildActivity(MastercardChangeCompleteActivity.class).setup().get();
        MastercardBindingCompleteActivity last = Robolectric.buildActivity(MastercardBindingCompleteActivity.class).setup().get();

        last.findViewById(R.id.btn_activity_mastercard_recharge_complete_sure).performClick();

        assertTrue(earlier.isFinishing());
        assertTrue(last.isFinishing());
        // A destroyed screen has left the deal list and is not finished again.
        assertFalse(destroyed.get().isFinishing());
    }
}
