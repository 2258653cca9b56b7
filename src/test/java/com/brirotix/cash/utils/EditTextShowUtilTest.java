package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextShowUtilTest {

    Context context = RuntimeEnvironment.getApplication();
    TextView tv_hint;
    TextView tv_error;
    EditText et_name;

    @Before
    public void setUp() {
        tv_hint = new TextView(context);
        tv_error = new TextView(context);
        et_name = new EditText(context);
        et_name.setHint("Name");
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

        // New wording (another holder type) goes where the hint shows now.
        EditTextShowUtil.setEditHint(et_name, tv_hint, "Company name", tv_error);
        et_name.setText("ACME");
        assertEquals("Company name", tv_hint.getText().toString());
    }

    @Test
    public void checkedFieldMarksInputAndClearsItsError() {
        new EditTextShowUtil(tv_hint, et_name, true, tv_error);

        EditTextShowUtil.setEditError(context, tv_error, et_name, tv_hint);
        assertEquals(View.VISIBLE, tv_error.getVisibility());
        assertTrue(tv_error.getText().toString().length() > 0);

        et_name.setText("Ann");
        assertEquals(View.INVISIBLE, tv_error.getVisibility());
        assertNotNull(tv_hint.getCompoundDrawables()[0]);

        et_name.setText("");
        assertNull(tv_hint.getCompoundDrawables()[0]);
    }
}
