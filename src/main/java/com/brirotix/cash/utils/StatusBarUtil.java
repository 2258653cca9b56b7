/*
 * Measures system bars in pixels and sets the status bar's color and icon tone on a window. From
 * Android 11, size and presence checks read window insets; before that they read the platform's
 * navigation_bar_height dimen. Status bar height starts from the value PhoneInfo holds and is
 * widened by display cutout insets. The color setters catch exceptions and only log them, so a
 * failure is not thrown to the caller.
 */
package com.brirotix.cash.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.brirotix.cash.data.PhoneInfo;

public class StatusBarUtil {

    /**
     * 获取虚拟键高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return 0;
            }
            Insets insets = null;
            // getInsetsIgnoringVisibility reports the bar's size even while it is hidden. The
            // result is the height the bar would take, not a sign that it is showing.
            insets = windowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
            return insets.bottom;
        } else {
            int result = 0;
            // getIdentifier returns 0 when the resource is absent, which leaves the result at 0.
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }
    }


    /**
     * 是否有虚拟键
     *
     * @param activity
     * @return 返回有，返回true;返回没有，返回false;
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Root insets are null until the decor view is attached, so calling this too early
            // returns false.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets ==null){
                return false;
            }
            // Unlike getNavigationBarHeight, getInsets honours visibility, so a hidden bar gives
            // bottom 0 and false.
            Insets insets = windowInsets.getInsets(WindowInsets.Type.navigationBars());
            if (insets.bottom <= 0) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        } else {
            Resources resources = activity.getResources();
            // Checks only that the dimen exists and is positive, not whether the bar is shown.
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // 获取NavigationBar的高度
            if (id > 0 && resources.getDimensionPixelSize(id) > 0) {
                hasNavigationBar = true;
            }
        }
        return hasNavigationBar;
    }


    public static int getStatusHeight(Activity activity) {
        // Cutout insets exist only from Android 9. Before that, or with no activity, the stored
        // status bar height is returned as it is.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return PhoneInfo.getPhoneInfo().getStatusBarHeight();
        } else {
            if (activity.getWindow() == null ||
                    activity.getWindow().getDecorView() == null ||
                    activity.getWindow().getDecorView().getRootWindowInsets() == null) {
                return PhoneInfo.getPhoneInfo().getStatusBarHeight();
            }
            DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout == null) {
                return PhoneInfo.getPhoneInfo().getStatusBarHeight();
            } else {
                int result = PhoneInfo.getPhoneInfo().getStatusBarHeight();
                int safeInsetBottom = displayCutout.getSafeInsetBottom();
                int safeInsetTop = displayCutout.getSafeInsetTop();
                int safeInsetLeft = displayCutout.getSafeInsetLeft();
                int safeInsetRight = displayCutout.getSafeInsetRight();
                // Takes the largest of the stored height and the four safe insets. For example, a
                // stored 24 with top inset 80 and the others 0 gives 80; a cutout never lowers the
                // result below the stored value.
                result = Math.max(safeInsetBottom, result);
                result = Math.max(safeInsetTop, result);
                result = Math.max(safeInsetLeft, result);
                result = Math.max(safeInsetRight, result);
                return result;
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setStatusBarColor(Window window, int color, boolean isDarkFont) {
        try {
            window.setStatusBarColor(color);
            if (isDarkFont) {
                // 状态栏使用深色字体
                int ui = window.getDecorView().getSystemUiVisibility();
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on a light bar; OR-ing it in
                // keeps every other visibility flag already set.
                window.getDecorView().setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                int ui = window.getDecorView().getSystemUiVisibility();
                // AND with the inverted flag clears only the light-bar bit, which brings back
                // light icons.
                window.getDecorView().setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            // An exception with an empty message is logged under a fixed tag, so the log line is
            // never blank.
            LogUtil.log(StringUtil.isEmpty(e.getMessage()) ? "setStatusBarColor_Exception" : e.getMessage());
        }
    }


    /**
     * Changes only the color and leaves the icon tone flag as it is.
     */
    public static void setStatusBarColor(Window window, int color) {
        try {
            window.setStatusBarColor(color);
        } catch (Exception e) {
            LogUtil.log(StringUtil.isEmpty(e.getMessage()) ? "setStatusBarColor_Exception" : e.getMessage());
        }
    }

    /**
     * Changes only the icon tone and leaves the bar color as it is.
     */
    public static void setStatusBarColor(Window window, boolean isDarkFont) {
        try {
            if (isDarkFont) {
                // 状态栏使用深色字体
                int ui = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                int ui = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            LogUtil.log(StringUtil.isEmpty(e.getMessage()) ? "setStatusBarColor_Exception" : e.getMessage());
        }
    }

}
