package com.brirotix.cash.ui.activities;

import android.os.Bundle;

/**
 * Base for the screens of a transaction ("deal") flow. Each one joins ActivityManager's deal list
 * when created, so the flow's last screen can close them all with closeDealList(); it leaves the
 * list when destroyed.
 */
public class BaseDealActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addDealActivityToList();
    }
}
