/*
 * Lists the user's card orders in pages of 10, requested by offset and page size, and opens the
 * detail screen for a tapped row with that row's "id" as DATA_NUMBER. Pull-to-refresh on the
 * XListView and a swipe on the empty-state layout both run onRefresh, which resets the offset,
 * while pulling up runs onLoadMore, which advances it. Both send request code 1024, so onPostGet
 * tells them apart by the shared isRefresh flag: a refresh replaces the list and shows errors in
 * the empty-state layout, a load-more appends and shows errors in a dialog, leaving loaded rows in
 * view.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.MastercardOrderRecordsAdapter;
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

import java.util.List;
import java.util.Map;

/**
 * 订卡管理<BR>
 * 1.从后台获取列表数据，参数：开始记录数、每页记录数<BR>
 */
public class MastercardOrderRecordsListActivity extends BaseActivity implements OnHttpConnectListener,
        OnDialogListener, XListView.IXListViewListener {

    // 列表控件
    XListView mListView;
    // 适配器
    MastercardOrderRecordsAdapter mAdapter;
    // 列表中的具体数据，每一行为一个Map
    List<Map<String, String>> mList;
    // 没有内容时的返回提示
    SwipeRefreshLayout layout_no;
    // 没有内容时的返回提示
    TextView tv_no;

    // 加载更多时的开始值
    int start = 0;
    // 记录是否是刷新状态
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_order_xlist);
        setTitle(R.string.mastercard_str_menu_order);
        showActionLeft();
        onCreateView();
    }

    public void onCreateView() {
        layout_no = findViewById(R.id.layout_activity_xlist_no);
        // The empty-state layout is a SwipeRefreshLayout, so when no rows are shown a swipe still
        // reloads through the activity's own onRefresh.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MastercardOrderRecordsListActivity.this.onRefresh();
            }
        });
        tv_no = findViewById(R.id.tv_activity_xlist_no);
        mListView = findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 去掉点击头后新开activity
                int pos = 0;
                // When position is larger than id, position is treated as one past the data index
                // and reduced by one before reading mList; for example position 3 with id 2 opens
                // mList.get(2), while position 2 with id 2 reads mList.get(2) directly.
                if (position > id) {
                    pos = position - 1;
                } else {
                    pos = position;
                }
                startActivity(new Intent(MastercardOrderRecordsListActivity.this,
                        MastercardOrderRecordsDetailActivity.class).putExtra("DATA_NUMBER",
                        mList.get(pos).get("id")));
            }
        });
        // The first page is requested at once through onRefresh, behind a loading dialog that
        // onPostGet closes.
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        onRefresh();
    }

    public void getList() {
        // The offset goes out as a string with a fixed page size of "10", which has to match the
        // step of 10 used in onLoadMore and onPostGet.
        HttpConnect.getMastercardOrderList(UserInfo.getInfo().getMobileWithCountryCode(), start + "", "10", this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                // A load-more offset only stays advanced once its page has arrived.
                if (!isRefresh) {
                    start = start - 10;
                }
                // Both list indicators and the empty-state spinner are stopped before the body is
                // examined, so they end even when the reply is an error.
                onLoadEnd();
                layout_no.setRefreshing(false);
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                            }
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                if (!isRefresh) {
                                    // Worked example: after a load-more start is 10, the step
                                    // above drops it to 0 and this line restores 10; on any
                                    // failure it stays 0, so the next load-more asks for offset 10
                                    // again.
                                    start = start + 10;
                                }
                                // A total that is missing or not a number leaves rows at 0, which
                                // turns load-more off. With total 25, start 10 gives 20 < 25 and
                                // keeps load-more on, while start 20 gives 30 ≥ 25 and turns it
                                // off; after a refresh with total 10, 0 + 10 ≥ 10 turns it off at
                                // once.
                                String total = (String) map.get("total");
                                int rows = 0;
                                try {
                                    rows = Integer.valueOf(total);
                                } catch (Exception e) {
                                }
                                if (start + 10 >= rows) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                }

                                @SuppressWarnings("unchecked")
                                List<Map<String, String>> list = (List<Map<String, String>>) map.get("orderList");

                                // An empty page during load-more only hides the empty-state layout
                                // and leaves the rows already shown untouched.
                                if (list == null || list.size() <= 0) {
                                    if (isRefresh) {
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(R.string.mastercard_str_order_list_no);
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                    }
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    // A refresh installs the reply's list and a new adapter; a
                                    // load-more appends to mList and notifies mAdapter, so both
                                    // must already have been set by an earlier successful refresh.
                                    if (isRefresh) {
                                        mList = list;
                                        mAdapter = new MastercardOrderRecordsAdapter(this, mList);
                                        mListView.setAdapter(mAdapter);
                                    } else {
                                        mList.addAll(list);
                                        // 通知列表刷新显示新追加的数据
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if ("98".equals(map.get("respCode"))) {
                                // The app-wide MyApplication flag lets only one of these session
                                // dialogs appear; its 1111 or 1026 flag comes back through
                                // onDialog.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Here and in the 405 and 404 branches, a refresh writes the error
                                // into the empty-state layout, while a load-more hides that layout
                                // and shows a dialog instead.
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    NoticeDialog noticeDialog = new NoticeDialog(this);
                                    noticeDialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        // Messages containing "Failed to connect" or "Time_out" get the network
                        // error text; any other 404 message is shown as it stands.
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(R.string.http_connect_str_net_error);
                            }
                        } else {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(str);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(str);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // Flag 1026 opens LoginActivity, flag 1111 clears user data and opens
                // BeginActivity, and both close the tracked activities and finish this one.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // 登录过期
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // 清除用户数据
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
     * 动作结束(上拉下拉完成时)
     */
    private void onLoadEnd() {
        // Both indicators are stopped whichever one started the request, since refresh and
        // load-more replies arrive as the same 1024 message.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing mList and notifying the adapter before the request empties the visible rows
        // while the first page loads; isRefresh makes onPostGet replace rather than append and
        // leave start at 0.
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        if (null != mList && !mList.isEmpty()) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        isRefresh = true;
        getList();
    }

    @Override
    public void onLoadMore() {
        // The offset advances before the request is sent; with isRefresh false, onPostGet steps it
        // back by 10 and re-adds the 10 only when the page arrives with respCode "00".
        start = start + 10;
        isRefresh = false;
        getList();
    }

}
