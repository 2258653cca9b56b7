package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditTextShowUtilTest {

    Activity activity;
    TextView tv_hint;
    TextView tv_error;
    EditText et_name;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        tv_hint = new TextView(activity);
        tv_error = new TextView(activity);
        et_name = new EditText(activity);
        et_name.setHint("Name");
        layout.addView(tv_hint);
        layout.addView(et_name);
        layout.addView(tv_error);
        activity.setContentView(layout);
    }

    @Test
    public void hintMovesUpWhileTheFieldIsFilled() {
        new EditTextShowUtil(tv_hint, et_name);
        assertEquals("", tv_hint.getText().toString());

        et_name.setText("Ann");
        assertEquals("Name", tv_hint.getText().toString());
        assertEquals("", et_name.getHint().toString());

        et_name.setText("");
        assertEquals("", tv_hint.getText().toString());
        assertEquals("Name", et_name.getHint().toString());
    }

    @Test
    public void checkedFieldMarksInputAndClearsItsError() {
        new EditTextShowUtil(tv_hint, et_name, true, tv_error);

        EditTextShowUtil.setEditError(activity, tv_error, et_name, tv_hint);
        assertEquals(View.VISIBLE, tv_error.getVisibility());
        assertTrue(tv_error.getText().toString().length() > 0);

        et_name.setText("Ann");
        assertEquals(View.INVISIBLE, tv_error.getVisibility());
        assertNotNull(tv_hint.getCompoundDrawables()[0]);

        et_name.setText("");
        assertNull(tv_hint.getCompoundDrawables()[0]);
    }
}
