package com.brirotix.cash.ui.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * Base for screens without the standard action bar: the bar stays hidden unless the subclass puts
 * its own layout in it with setAction(layout), which shows it on a transparent background.
 */
public class BaseNoActionBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }

    @Override
    public void setAction(int layout) {
        super.setAction(layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getSupportActionBar().setElevation(0);
    }
}
