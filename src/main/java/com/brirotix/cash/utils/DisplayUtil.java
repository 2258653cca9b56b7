package com.brirotix.cash.utils;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp to px with the screen density, rounded: 75dp at density 2.0 gives 150.
     */
    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
