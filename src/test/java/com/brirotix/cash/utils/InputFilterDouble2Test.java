package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputFilterDouble2Test {

    @Test
    public void priceKeepsAtMostTwoDecimals() {
        EditText et_price = new EditText(RuntimeEnvironment.getApplication());
        et_price.setFilters(new InputFilter[]{new InputFilterDouble2().setDigits(2)});

        et_price.append("12.3");
        et_price.append("4");
        et_price.append("5");
        assertEquals("12.34", et_price.getText().toString());

        et_price.append(".");
        assertEquals("12.34", et_price.getText().toString());

        et_price.getText().insert(0, "9");
        assertEquals("912.34", et_price.getText().toString());
    }

    @Test
    public void shareStaysWithinItsRange() {
        EditText et_share = new EditText(RuntimeEnvironment.getApplication());
        et_share.setFilters(new InputFilter[]{new InputFilterMaxMin(0.0F, 100.0F)});

        et_share.append("10");
        et_share.append("0");
        et_share.append("0");
        assertEquals("100", et_share.getText().toString());
    }
}
