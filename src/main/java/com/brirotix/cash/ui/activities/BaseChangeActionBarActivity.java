package com.brirotix.cash.ui.activities;

import android.os.Bundle;

/**
 * Base whose subclass picks the action bar: setActionBarTheme(style) before super.onCreate, then
 * setAction(layout, background) after setContentView.
 */
public class BaseChangeActionBarActivity extends BaseActivity {

    int actionBarTheme = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActionBarActivity sets its own theme in onCreate, so the chosen one is set again.
        if (actionBarTheme != 0) {
            setTheme(actionBarTheme);
        }
    }

    public void setActionBarTheme(int style) {
        actionBarTheme = style;
        setTheme(style);
    }
}
