/*
 * Base for list screens. onCreate inflates activity_xlist, binds the XListView with this activity
 * as its listener, and shows the empty-state text and refresh button. onRefresh and onLoadMore are
 * empty hooks for subclasses to fill.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

public class BaseXListActivity extends BaseActivity implements XListView.IXListViewListener {
	XListView mListView;
	TextView tv_no;
	Button btn_refresh;
	SwipeRefreshLayout layout_no;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xlist);
		mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
		// Registering here routes the list's refresh and load-more callbacks to the two methods
		// below.
		mListView.setXListViewListener(this);
		layout_no=(SwipeRefreshLayout)findViewById(R.id.layout_activity_xlist_no);
		btn_refresh=(Button)findViewById(R.id.btn_activity_xlist_refresh);
		tv_no=(TextView)findViewById(R.id.tv_activity_xlist_no);
		tv_no.setVisibility(View.VISIBLE);
		btn_refresh.setVisibility(View.VISIBLE);
		// The activity is the click listener, so refresh-button clicks reach BaseActivity's
		// onClick or a subclass override.
		btn_refresh.setOnClickListener(this);
	}
	
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		
	}
}
