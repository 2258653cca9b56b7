package com.brirotix.cash.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Amount input with at most digits decimals (2 by default): "12.34" passes, a third decimal or a
 * second separator is refused. '.' and ',' both count as the separator.
 */
public class InputFilterDouble2 implements InputFilter {

    private int digits = 2;

    public InputFilterDouble2 setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String decimals = digits > 0 ? "([.,]\\d{0," + digits + "})?" : "";
        if (Pattern.matches("^\\d*" + decimals + "$", result)) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
