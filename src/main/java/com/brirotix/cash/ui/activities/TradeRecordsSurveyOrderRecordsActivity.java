/*
 * Hosts two tabs, each an instance of TradeRecordsSurveyOrderListFragment that differs only in its
 * DATA_TYPE argument (2 for the first tab, 5 for the second). initTabHost must call setup on the
 * FragmentTabHost before adding tabs. Each tab view comes from prepareTabView, and a change
 * listener restyles the labels so that the selected one is 16 and bold and the others are 14 and
 * regular.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.fragments.TradeRecordsSurveyOrderListFragment;

public class TradeRecordsSurveyOrderRecordsActivity extends BaseActivity {

	FragmentTabHost myTabhost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_global_fast_rules);
		showActionLeft();
		setTitle(R.string.survey_order_str_title);

		initView();
	}

	/**
	 * 初始化页面并进行调用
	 */
	public void initView() {
		initTabHost();
	}

	/**
	 * 初始化TabHost
	 */
	private void initTabHost() {
		/*
		 * 返回FragmentTabHost控件
		 */
		myTabhost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
		// 得到fragment的个数
		int count = 2;
		/* 初始化TabHost */
		myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		Bundle b;
		// Each tab's tag is its index as text, "0" or "1", which onTabChanged parses back to
		// compare with each child's position.
		TabHost.TabSpec[] tab = new TabHost.TabSpec[count];

		for (int i = 0; i < tab.length; i++) {
			/*
			 * 复用tabSpec，承装Fragment(选项卡)
			 */
			tab[i] = myTabhost.newTabSpec(String.valueOf(i));
			/*
			 * 加载Fragment的标题
			 */
			View v = prepareTabView(this, i == 0 ? R.string.survey_order_str_records_now : R.string.survey_order_str_records_history, i);
			tab[i].setIndicator(v);
			b = new Bundle();
			/*
			 * 添加fragment
			 */
			/* 这里是添加要传递的参数 */
			b.putInt("DATA_TYPE", i == 0 ? 2 : 5);
			myTabhost.addTab(tab[i], TradeRecordsSurveyOrderListFragment.class, b);

		}

		/*
		 * 设置菜单切换监听
		 */
		myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {

				for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
					/*
					 * 改变选项卡的时候判断是那个编号的选项卡 找到选项卡的文字说明控件
					 */
					TextView tv = (TextView) myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_trade_records_label_name);

					// Integer.valueOf works here only because every tag was created from a numeric
					// index.
					if (i == Integer.valueOf(tabId)) {
						/*
						 * 选中的文字加大并加粗
						 */
						tv.setTextSize(16.f);
						tv.getPaint().setFakeBoldText(true);
					}
					else {
						/*
						 * 未选中的文字恢复常规大小且不加粗
						 */
						tv.setTextSize(14.f);
						tv.getPaint().setFakeBoldText(false);
					}
				}
			}
		});
	}

	/**
	 * 设置选项卡名字
	 *
	 * @param context     环境
	 * @param index       选项卡的名称index
	 * @param tag         选项卡编号，0为默认选中
	 */
	private View prepareTabView(Context context, int index, int tag) {

		View view = LayoutInflater.from(context).inflate(R.layout.tab_trade_records_label, null);

		TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_tab_trade_records_label_name);
		tv_tab_name.setText(index);
		// Tab 0 is styled as selected from the start, because the listener restyles labels only
		// when the tab changes.
		if (tag == 0) {
			tv_tab_name.setTextSize(16.f);
			tv_tab_name.getPaint().setFakeBoldText(true);
		}
		else {
			tv_tab_name.setTextSize(14.f);
			tv_tab_name.getPaint().setFakeBoldText(false);
		}
		return view;

	}

}
