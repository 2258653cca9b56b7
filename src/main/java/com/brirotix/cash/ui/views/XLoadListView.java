package com.brirotix.cash.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the home page's records layout (fragment_main_home_load); a plain ListView.
 */
public class XLoadListView extends ListView {

    public XLoadListView(Context context) {
        super(context);
    }

    public XLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
