package com.brirotix.cash.systembar;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A static facade in which every call delegates to StatusBarCompatLollipop.
 */
public class StatusBarCompat {

    /**
     * Set status bar color.
     *
     * @param activity Activity
     * @param color    ARGB
     * @param alpha    alpha
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // The resulting color is opaque; alpha darkens it rather than making it translucent.
        setStatusBarColor(activity, calculateStatusBarColor(color, alpha));
    }

    /**
     * Set status bar color.
     *
     * @param activity Activity
     * @param color    ARGB
     */
    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarCompatLollipop.setStatusBarColor(activity, color);
    }

    /**
     * Make status bar translucent.
     *
     * @param activity Activity
     */
    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /**
     * Make status bar translucent.
     *
     * @param activity                        Activity.
     * @param hideStatusBarBackground A boolean value presents to hide statusBar background or not.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        StatusBarCompatLollipop.translucentStatusBar(activity, hideStatusBarBackground);
    }

    /**
     * Set status bar color for a layout with a collapsing toolbar.
     *
     * @param activity                Activity.
     * @param appBarLayout            Your AppBarLayout.
     * @param collapsingToolbarLayout Your CollapsingToolbarLayout.
     * @param toolbar                 Your Toolbar.
     * @param statusBarColor          ARGB
     */
    public static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusBarColor) {
        StatusBarCompatLollipop.setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
    }

    /**
     * Calculate an opaque status bar color by darkening the color with the alpha value.
     *
     * @param color Color value.
     * @param alpha Alpha value.
     * @return Final color value.
     */
    static int calculateStatusBarColor(int color, int alpha) {
        // a is the share of each channel kept: alpha 0 keeps the color and 255 gives black. The
        // input color's own alpha byte is ignored.
        float a = 1 - alpha / 255f;
        // Masking with 0xff after the shift keeps one 8-bit channel and drops the sign bits an
        // arithmetic shift brings in.
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to nearest. For example, red 200 with alpha 128
        // gives a ≈ 0.498, and 200 × 0.498 ≈ 99.6, which rounds to 100.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // 0xff << 24 always sets full opacity.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
