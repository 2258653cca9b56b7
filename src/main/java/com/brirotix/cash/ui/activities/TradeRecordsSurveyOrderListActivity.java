/*
 * Shows trade records in pages of 10, with pull-to-refresh, load-more and a tap that opens a
 * detail screen. onResume and the swipe layout both call onRefresh, which resets the offset start
 * to 0; onLoadMore advances it by 10, and both then call getList. The reply arrives in onPostGet
 * under code 1024, which replaces mList when isRefresh is true and appends to it otherwise. A
 * failed load-more subtracts 10 from start again, so the same page is requested next time.
 * Response codes "98" and "99" open a session dialog that onDialog turns into navigation.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeRecordsSurveyOrderListActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {

	/**
	 * The swipe layout doubles as the empty and error view, and swiping it also calls onRefresh.
	 */
	SwipeRefreshLayout layout_no;
	XListView mListView;
	TextView tv_no;
	ImageView img_no;

	TradeRecordsAdapter mAdapter;
	/**
	 * mList and mAdapter are created only by a refresh that returns items; load-more appends to
	 * them.
	 */
	List<Trade> mList;

	/** 分页 */
	int start = 0;
	/** 是否刷新-false为加载更多 */
	boolean isRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_xlist);
		showActionLeft();

		setTitle(R.string.survey_order_str_title);

		initView();
	}

	/**
	 * 初始化页面并进行调用
	 */
	public void initView() {
		layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
		layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				TradeRecordsSurveyOrderListActivity.this.onRefresh();
			}
		});
		tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
		img_no = (ImageView) findViewById(R.id.img_activity_xlist_no);

		mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When the position exceeds the row id, it is shifted down by one to index mList;
				// for example, position 3 with id 2 reads mList.get(2).
				if (position > id)
					position--;
				Bundle bundle = new Bundle();
				bundle.putString("DATA_NUMBER", "" + mList.get(position).getId());
				bundle.putInt("DATA_TYPE", mList.get(position).getTradeType());
				Intent i = new Intent();
				i.putExtras(bundle);
				i.setClass(TradeRecordsSurveyOrderListActivity.this, TradeRecordsSurveyOrderActivity.class);
				startActivity(i);
			}
		});

		// The dialog is closed in onPostGet; the first request is sent from onResume rather than
		// from here.
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
	}

	public void getList(String currency, String account, String search, String state) {
		// The offset start is sent as text, and the trailing "10" matches the step of 10 used by
		// onLoadMore and by the end-of-list check in onPostGet.
		HttpConnect.getTradeList(
				UserInfo.getInfo().getMobileWithCountryCode(),
				"",
				"",
				currency, account, search, state, "" + start,
				"", "2", "10",
				this,
				1024);
	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024: {
			// Both list loaders and the swipe indicator are stopped for every reply, before its
			// result is inspected.
			LoadingDialog.closeDialog();
			onLoadEnd();
			layout_no.setRefreshing(false);
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String, Object> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (result == null) {
						// A failed refresh shows the error in the empty view, while a failed
						// load-more shows a dialog and rolls start back by 10.
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(R.string.http_connect_str_connect_error);
						}
						else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
							start -= 10;
						}
					}
					else if ("00".equals(result.get("respCode"))) {
						// A missing or non-numeric total is stored as 0, which also turns
						// load-more off below.
						String number = (String) result.get("total");
						int num = 0;
						try {
							num = Integer.valueOf(number);
							SurveyOrderInfo.getInfo().setNumber(num);
						} catch (Exception e) {
							SurveyOrderInfo.getInfo().setNumber(num);
						}

						// Load-more stays on until start + 10 reaches the total; with a total of
						// 25, start 0 gives 10 (on), start 10 gives 20 (on), and start 20 gives 30
						// (off).
						if ((start + 10) >= num) {
							mListView.setPullLoadEnable(false);
						}
						else {
							mListView.setPullLoadEnable(true);
						}

						// An empty page on refresh shows the no-records text and icon; on
						// load-more it just hides the empty view and keeps the rows already
						// loaded.
						if (result.get("tradeList") == null || ((List<Map<String, Object>>) result.get("tradeList")).size() <= 0) {
							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(R.string.survey_order_str_list_no);
								tv_no.setVisibility(View.VISIBLE);

								img_no.setImageResource(R.drawable.survey_order_icon_no_records);
								img_no.setVisibility(View.VISIBLE);
							}
							else {
								layout_no.setVisibility(View.GONE);
							}
						}
						else {
							layout_no.setVisibility(View.GONE);

							if (isRefresh) {
								// A refresh builds a new list and adapter; entries that are null
								// or empty maps are skipped, in both branches.
								mList = new ArrayList<Trade>();

								for (Map<String, Object> item : ((List<Map<String, Object>>) result.get("tradeList"))) {
									if (item != null && item.size() > 0) {
										mList.add(HttpConnectResult.toTrade(item));
									}
								}
								mAdapter = new TradeRecordsAdapter(this, mList);
								mListView.setAdapter(mAdapter);
							}
							else {
								List<Trade> list = new ArrayList<Trade>();

								for (Map<String, Object> item : ((List<Map<String, Object>>) result.get("tradeList"))) {
									if (item != null && item.size() > 0) {
										list.add(HttpConnectResult.toTrade(item));
									}
								}

								// The append relies on an earlier refresh having created mList and
								// mAdapter.
								mList.addAll(list);

								mAdapter.notifyDataSetChanged();
							}
						}
					}
					else if ("98".equals(result.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if ("99".equals(result.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					}
					else {
						// Any other response code is reported like a failure: shown in the empty
						// view on refresh, or as a dialog with start rolled back on load-more; the
						// server msg is used when present.
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
						}
						else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
							start -= 10;
						}
					}
				}
				else if (405 == msg.getData().getInt("http_flag")) {
					if (isRefresh) {
						layout_no.setVisibility(View.VISIBLE);
						tv_no.setText(R.string.http_connect_str_connect_error);
					}
					else {
						start -= 10;
						layout_no.setVisibility(View.GONE);
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}
				}
				else if (404 == msg.getData().getInt("http_flag")) {
					String data = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(data) && (data.contains("Failed to connect") || data.contains("Time_out"))) {
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(R.string.http_connect_str_net_error);
						}
						else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
							start -= 10;
						}
					}
					else {
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(data);
						}
						else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(this).showDialog(data);
							start -= 10;
						}
					}
				}
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// onRefresh runs before super.onResume, so every return to this screen reloads from the
		// first page.
		onRefresh();
		super.onResume();
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}
			else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 停止加载操作
	 */
	private void onLoadEnd() {
		mListView.stopLoadMore();
		mListView.stopRefresh();
	}

	@Override
	public void onRefresh() {
		// The old rows are cleared and the adapter notified at once, so stale items vanish while
		// the request is pending.
		this.start = 0;
		mListView.setRefreshTime(DateUtil.getSystemTime());
		if (mList != null && !mList.isEmpty())
			mList.clear();
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();

		isRefresh = true;

		getList(UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "");
	}

	@Override
	public void onLoadMore() {
		// isRefresh false makes onPostGet append the page, and roll start back if it fails.
		this.start += 10;
		isRefresh = false;
		getList(UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "");
	}
}
