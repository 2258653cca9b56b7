package com.brirotix.cash.ui.window;

/**
 * Holder of the app's floating window (the "article" ball of StaticArguments.ARTICLE_*). Every
 * screen hides it when it comes to the front.
 */
public class WindowUtil {

    private static WindowUtil instance;

    private WindowUtil() {
    }

    public static synchronized WindowUtil getInstance() {
        if (instance == null) {
            instance = new WindowUtil();
        }
        return instance;
    }

    public void hideWindow() {
        // No code of the app shows the floating window, so there is never one to remove.
    }
}
