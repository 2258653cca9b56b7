package com.brirotix.cash.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Numeric input kept within [min, max], e.g. a share of 0 to 100 percent: "100" passes, "1000"
 * is refused. Clearing the field is always allowed.
 */
public class InputFilterMaxMin implements InputFilter {

    private final float min;
    private final float max;

    public InputFilterMaxMin(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            float value = Float.parseFloat(result.replace(",", "."));
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        return dest.subSequence(dstart, dend);
    }
}
