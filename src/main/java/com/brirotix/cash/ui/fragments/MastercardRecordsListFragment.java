/*
 * Shows one account's card trade records as a list that is fetched ten at a time, and lets the
 * user pick another account or apply date and type filters. onRefresh resets the offset to zero,
 * and onLoadMore moves it forward by ten. Both call getList, and the reply comes back to onPostGet
 * under request id 1024. The shared fields start and isRefresh decide whether a reply replaces the
 * list or is appended to it, and whether errors appear in the empty-state layout or in a dialog.
 * Server codes "98" and "99" raise a login prompt, and onDialog answers it by sending the user to
 * a new screen.
 */
package com.brirotix.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardListActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.TradeListViewModel;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MastercardRecordsListFragment extends BaseFragment implements OnHttpConnectListener,OnDialogListener, XListView.IXListViewListener {

	View passportView;
	XListView mListView;
	List<Trade> mList;
	TradeRecordsAdapter mAdapter;

	SwipeRefreshLayout layout_no;
	TextView tv_no;

	LinearLayout layout_account;
	TextView tv_name,tv_account_number;

	//记录start
	int start = 0;

	int type = 0;

	boolean isRefresh = true;

	String startDate,endDate;
	String accountNum;

	TradeListViewModel model;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so reading arguments, wiring listeners and the first load
		// happen only on the first onCreateView.
		if(passportView==null){
			passportView = inflater.inflate(R.layout.activity_mastercard_records_xlist, null);

			//获取参数
			type = getArguments().getInt("DATA_TYPE", 0);
			startDate = getArguments().getString("DATA_DATE","");
			endDate = getArguments().getString("DATA_DATE_2","");
			// If no account number is passed, the logged-in user's own account number is used.
			accountNum = getArguments().getString("DATA_NUMBER", UserInfo.getInfo().getAccountNum());

			layout_no = passportView.findViewById(R.id.layout_activity_xlist_no);
			layout_no.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					MastercardRecordsListFragment.this.onRefresh();
				}
			});
			layout_account = passportView.findViewById(R.id.layout_trade_records_xlist_account);
			layout_account.setOnClickListener(this);
			tv_account_number = passportView.findViewById(R.id.tv_trade_records_xlist_account_number);
			tv_name = passportView.findViewById(R.id.tv_trade_records_xlist_account_name);
			tv_no = passportView.findViewById(R.id.tv_activity_xlist_no);
			mListView = passportView.findViewById(R.id.list_activity_xlist_container);
			mListView.setXListViewListener(this);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position is lowered by one whenever it is greater than the row id, and
					// the result is then used as an index into mList.
					if(position>id)
						position = position -1;
					Bundle bundle = new Bundle();
					bundle.putString("DATA_NUMBER", mList.get(position).getId()+"");
					bundle.putInt("DATA_TYPE",mList.get(position).getTradeType());
					Message message = new Message();
					// The clicked trade's id and type go to the fragment change listener as
					// message 1073.
					message.what = 1073;
					message.setData(bundle);
					mfragmentChangeListener.onChange(message);
				}
			});
			initAccount(getArguments().getString("DATA_NAME", ""),getArguments().getString("DATA_ACCOUNT_NUMBER"));
			// onPostGet closes this dialog when the reply to request 1024 arrives.
			LoadingDialog.showDialog(getContext(),R.string.dialog_str_progress_wait,false);
			onRefresh();
		}

		// The cached view may still be attached to an earlier container, and adding a view that
		// already has a parent throws IllegalStateException.
		ViewGroup vg = (ViewGroup) passportView.getParent();
		if(null != vg) {
			vg.removeView(passportView);
		}
		return passportView;
	}

	private void initAccount(String name,String number){
		tv_name.setText(name);
		tv_account_number.setText(number);
	}

	//设置查询条件
	public void setDate(String startDate, String endDate, String type){
		// An empty type becomes 0, which getList sends as "no type filter". A type that is not
		// numeric makes parseInt throw NumberFormatException.
		this.startDate = startDate;
		this.endDate = endDate;
		this.type = StringUtil.isEmpty(type)?0:Integer.parseInt(type);
		// Any filter change reloads from the first page.
		LoadingDialog.showDialog(getContext(),R.string.dialog_str_progress_wait,false);
		onRefresh();
	}

	//加载数据
	public void getList(int type, String accountNum, String startDate, String endDate){
		// Type 0 is sent as an empty string. start is the row offset and "10" is the page size, so
		// start 20 asks for the third page.
		HttpConnect.getMastercardTradeList(UserInfo.getInfo().getMobileWithCountryCode(), accountNum,(type==0?"":(type+"")),startDate,endDate,start+"","10",this, 1024);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.layout_trade_records_xlist_account:
				// The account picker is opened with request code 1030, and onActivityResult
				// handles its result.
				startActivityForResult(new Intent().setClass(getContext(), MastercardListActivity.class)
						.putExtra("DATA_TYPE",1), 1030);
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the picker changes the shown account and accountNum and starts a
		// fresh load. In that case data must carry extras.
		if(requestCode== 1030&&resultCode==Activity.RESULT_OK){
			initAccount(	data.getExtras().getString("DATA_NAME"),
					data.getExtras().getString("DATA_ACCOUNT_NUMBER"));
			accountNum = data.getExtras().getString("DATA_NUMBER");
			LoadingDialog.showDialog(getContext());
			onRefresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//网络请求后回调
	@Override
	public void onPostGet(Message message) {
		// Only the reply to the list request (what 1024) is handled.
		if(message.what==1024) {
			LoadingDialog.closeDialog();
			onLoadEnd();
			// A load-more has already moved start forward, so this undoes it first, and only a
			// "00" reply adds it back. For example, onLoadMore sets start from 10 to 20, this line
			// returns it to 10, and on success it goes back to 20. A failed page therefore never
			// moves the offset.
			if (!isRefresh) {
				start -= 10;
			}
			layout_no.setRefreshing(false);
			//返回200才表示正常成功返回
			if(message.getData()==null)return;
			if (200 == message.getData().getInt("http_flag")) {
				Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
				// Throughout this method, a failed first page shows its message in the empty-state
				// layout. A failed load-more keeps the rows already shown and shows a NoticeDialog
				// instead.
				if (map == null) {
					//无数据
					if (isRefresh) {
						layout_no.setVisibility(View.VISIBLE);
						tv_no.setText(R.string.http_connect_str_connect_error);
					} else {
						layout_no.setVisibility(View.GONE);
						new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
					}
				} else {
					if ("00".equals(map.get("respCode"))) {
						if (!isRefresh) {
							start += 10;
						}
						int total = 0;
						try {
							// If total is missing or not numeric it stays 0, and that turns
							// load-more off below.
							total = Integer.valueOf((String)map.get("total"));
						}catch (Exception e){}
						// With total 25, start 0 gives 10, which is below 25, so load-more stays
						// on. Start 20 gives 30, which is at least 25, so it turns off.
						if(start+10>=total){
							mListView.setPullLoadEnable(false);
						}else{
							mListView.setPullLoadEnable(true);
						}
						// An empty page shows "no records" only on a refresh. An empty load-more
						// just leaves the current rows.
						if (map.get("dataList") == null || ((List<Map<String, Object>>) map.get("dataList")).size() <= 0) {

							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(R.string.main_home_str_no_records);
							} else {
								layout_no.setVisibility(View.GONE);
							}
						} else {
							layout_no.setVisibility(View.GONE);

							if (isRefresh) {
								// A refresh builds a new list and a new adapter. A load-more
								// appends to the existing mList and mAdapter, so a refresh that
								// filled them must come first. Entries that are null or empty are
								// skipped.
								mList = new ArrayList<>();

								for (Map<String, Object> tradeMap : (List<Map<String, Object>>) map.get("dataList")) {
									if(tradeMap!=null&&tradeMap.size()>0)
										mList.add(HttpConnectResult.toTrade(tradeMap));
								}

								mAdapter = new TradeRecordsAdapter(getActivity(), mList);
								mListView.setAdapter(mAdapter);
							} else {
								List<Trade> tempList = new ArrayList<>();
								for (Map<String, Object> tradeMap : (List<Map<String, Object>>) map.get("dataList")) {
									if(tradeMap!=null&&tradeMap.size()>0)
										tempList.add(HttpConnectResult.toTrade(tradeMap));
								}
								mList.addAll(tempList);
								mAdapter.notifyDataSetChanged();
							}
						}
					} else if ("98".equals(map.get("respCode"))) {
						// The flag in MyApplication lets only one login prompt show at a time. It
						// is set here and is not reset anywhere in this file.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);

							//没有登录或者超时
							new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(map.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);

							//在其他地方登录
							new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {

						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							// The server's "msg" is shown when it is present, otherwise the
							// generic connection error.
							tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
						} else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
						}
					}
				}
			} else {
				// Non-200 statuses other than 405 and 404 change nothing here beyond stopping the
				// spinners.
				if (405 == message.getData().getInt("http_flag")) {

					if (isRefresh) {
						layout_no.setVisibility(View.VISIBLE);
						tv_no.setText(R.string.http_connect_str_connect_error);
					} else {
						layout_no.setVisibility(View.GONE);
						new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
					}
				} else if (404 == message.getData().getInt("http_flag")) {
					String errorStr = message.getData().getString("http_message");
					// A 404 that is empty or mentions a connect failure or a timeout shows the generic network
					// message. Any other 404 shows its own text.
					if (!StringUtil.isEmpty(errorStr) && !errorStr.contains("Failed to connect") && !errorStr.contains("Time_out")) {

						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(errorStr);
						} else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(getContext()).showDialog(errorStr);
						}
					} else {
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText(R.string.http_connect_str_net_error);
						} else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDialog(Message msg) {

		// The flags 1026 and 1111 were given to the NoticeDialogs created for codes "99" and "98",
		// so they tell which prompt was confirmed.
		if(msg.what == 1046){
			if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
				ActivityManager.getInstance().closeList();
				getActivity().finish();
			}else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
				// For flag 1111 the app also clears the stored login data with LoginOutUtil before
				// closing all activities that ActivityManager tracks. Flag 1026 only opens the
				// login screen and closes them.
				startActivity(new Intent().setClass(getActivity(),  BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				getActivity().finish();
			}
		}
	}

	/**
	 * Both indicators are stopped whatever started the request, since onPostGet cannot tell which
	 * one is running.
	 */
	private void  onLoadEnd(){
		mListView.stopLoadMore();
		mListView.stopRefresh();
	}

	@Override
	public void onRefresh() {
		// The old rows are cleared and the adapter is notified straight away, so stale records
		// vanish while the first page loads.
		start = 0;
		mListView.setRefreshTime(DateUtil.getSystemTime());
		if(mList!=null&&!mList.isEmpty()){
			mList.clear();
		}
		if(mAdapter!=null) {
			mAdapter.notifyDataSetChanged();
		}
		isRefresh = true;
		getList(type,accountNum,startDate,endDate);
	}

	@Override
	public void onLoadMore() {
		// start moves forward before the request is sent. onPostGet undoes this and applies it
		// again only on success.
		start+=10;
		isRefresh = false;
		getList(type,accountNum,startDate,endDate);
	}
}
