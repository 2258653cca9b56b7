package com.brirotix.cash.ui.activities;

import android.os.Bundle;

import com.brirotix.cash.R;

/**
 * Base for full-screen screens that draw their own top bar. The AppCompat action bar stays hidden;
 * it still holds the standard custom view, which some of them enable and disable.
 */
public class BaseAppCompatActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setCustomView(R.layout.actionbar);
    }
}
