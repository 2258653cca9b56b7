/*
 * Shows a paged list of trade records with pull-to-refresh. Each request asks HttpConnect for ten
 * records, and onPostGet either rebuilds the list or adds to it. onRefresh and onLoadMore set the
 * shared offset start and the isRefresh flag before calling getList, and the response handler
 * reads both to decide whether to replace or append rows. Empty results and errors show a
 * placeholder panel on refresh and a NoticeDialog on load-more. Tapping a row opens
 * TradeRecordsSurveyOrderActivity with that trade's id and type, and session-expiry responses go
 * through onDialog to another screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsSurveyAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单查询交易记录列表
 */
public class TradeRecordsSurveyOrderListFragment extends Fragment implements
        OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    XListView mListView;
    /**
     * Offset of the first record requested, moved in steps of 10 to match the page size sent in
     * getList.
     */
    int start = 0;
    TradeRecordsSurveyAdapter mAdapter;
    List<Trade> mList;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    ImageView img_no;
    /**
     * True while the pending request is a refresh from offset 0 and false for load-more. onPostGet
     * uses it to choose between rebuilding and appending, and between the error panel and a
     * dialog.
     */
    boolean isRefresh = true;
    /**
     * Root view kept across onCreateView calls, so the list and its state survive when the
     * fragment's view is recreated.
     */
    View passportView;
    /**
     * Type code sent with every request, read from the DATA_TYPE argument (0 if absent). Only
     * value 2 also stores the total in SurveyOrderInfo.
     */
    int transferOrder = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates, reads the type and wires the widgets only once. Later calls reuse the cached
        // view, so a changed DATA_TYPE argument is not read again.
        if (passportView == null) {
            passportView = inflater.inflate(R.layout.activity_simple_xlist, null);
            transferOrder = getArguments().getInt("DATA_TYPE", 0);
            initView(passportView);
        }

        ViewGroup parent = (ViewGroup) passportView.getParent();

        // A view can have only one parent, so the cached view is detached from its old container
        // first. Returning it still attached would make the framework throw IllegalStateException
        // when it adds the view again.
        if (parent != null) {
            parent.removeView(passportView);
        }

        return passportView;
    }

    /**
     * 初始化界面
     *
     * @param passportView 本界面布局文件对应的视图
     */
    public void initView(View passportView) {
        layout_no = passportView.findViewById(R.id.layout_activity_xlist_no);
        // Pulling the empty-state panel runs the same refresh as the list's own pull gesture.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TradeRecordsSurveyOrderListFragment.this.onRefresh();
            }
        });
        tv_no = passportView.findViewById(R.id.tv_activity_xlist_no);
        img_no = passportView.findViewById(R.id.img_activity_xlist_no);

        mListView = passportView
                .findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
                // The position is reduced by one whenever it exceeds the row id, so a position
                // counted with a leading row maps onto mList. For example, position 3 with id 2
                // reads mList.get(2).
                arg2 = (arg2 > arg3 ? arg2 - 1 : arg2);

                Bundle bundle = new Bundle();
                bundle.putString("DATA_NUMBER", mList.get(arg2).getId() + "");
                bundle.putInt("DATA_TYPE", mList.get(arg2).getTradeType());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getContext(), TradeRecordsSurveyOrderActivity.class);
                startActivity(intent);
            }
        });

        // The wait dialog opened here is closed by the next 1024 response in onPostGet, and the
        // refresh started in onResume sends that request.
        LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
    }

    /**
     * 根据请求时间及币种获取交易列表
     *
     * @param orderCurrency 币种
     * @param account       账户ID
     * @param createTimeBg  开始时间
     * @param createTimeEnd 结束时间
     */
    public void getList(String orderCurrency, String account, String createTimeBg, String createTimeEnd) {
        // Sends the offset start, page size "10" and transferOrder as strings under request code
        // 1024, which onPostGet matches. The blank fields are sent empty.
        HttpConnect.getTradeList(
                UserInfo.getInfo().getMobileWithCountryCode(),
                "",
                "",
                orderCurrency,
                account,
                createTimeBg,
                createTimeEnd,
                start + "",
                "",
                transferOrder + "",
                "10",
                this,
                1024);
    }

    @Override
    public void onPostGet(Message result) {
        switch (result.what) {
            case 1024:
                // Whatever the outcome, the wait dialog closes and both list spinners stop first,
                // so every response ends the loading state, including http_flag values that no
                // branch below handles.
                LoadingDialog.closeDialog();
                onLoadEnd();
                layout_no.setRefreshing(false);
                // A load-more offset stays advanced only once its page has arrived.
                if (!isRefresh) {
                    start -= 10;
                }
                if (result.getData() != null) {
                    if (200 == result.getData().getInt("http_flag")) {
                        Map<String, Object> data = HttpConnectResult.getResultMap(result
                                .getData().getString("http_message"));

                        if (data == null) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                            }
                        } else {
                            // respCode "00" marks success; "98" and "99" are session responses,
                            // and any other code is shown as an error.
                            if ("00".equals(data.get("respCode"))) {
                                if (!isRefresh) {
                                    // Example: load-more moved start from 0 to 10, the rollback
                                    // above set it back to 0, and this success restores 10. A
                                    // failed page is therefore requested again at the same offset.
                                    start += 10;
                                }
                                int number = 0;
                                // If total is missing or not numeric, number stays 0, and for type
                                // 2 that 0 is still stored.
                                try {
                                    number = Integer.valueOf((String) (data.get("total")));
                                    if (2 == transferOrder) {
                                        SurveyOrderInfo.getInfo().setNumber(number);
                                    }
                                } catch (Exception e) {
                                    if (2 == transferOrder) {
                                        SurveyOrderInfo.getInfo().setNumber(number);
                                    }
                                }

                                // Load-more is turned off once this page reaches the total. With
                                // total 25, start 0 gives 10 < 25 and stays on, while start 20
                                // gives 30 >= 25 and turns it off.
                                if (start + 10 >= number) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                }

                                if ((data.get("tradeList") != null) && (((List<?>) data
                                        .get("tradeList")).size() > 0)) {
                                    layout_no.setVisibility(View.GONE);

                                    // A refresh builds a new list and adapter. Load-more appends
                                    // to the existing mList and adapter, so it relies on an
                                    // earlier refresh having created them.
                                    if (isRefresh) {
                                        mList = new ArrayList<>();
                                        List<?> list = (List<?>) data.get("tradeList");

                                        for (int i = 0; i < list.size(); i++) {
                                            Map<String, Object> map = (Map<String, Object>) (list.get(i));

                                            // Null or empty entries are skipped, so a full page
                                            // can show fewer than ten rows.
                                            if ((map != null) && (map.size() > 0)) {
                                                mList.add(HttpConnectResult.toTrade(map));
                                            }
                                        }

                                        mAdapter = new TradeRecordsSurveyAdapter(
                                                getActivity(), mList);
                                        mListView.setAdapter(mAdapter);
                                    } else {
                                        List<Trade> tempList = new ArrayList<>();
                                        List<?> list = (List<?>) data.get("tradeList");

                                        for (int i = 0; i < list.size(); i++) {
                                            Map<String, Object> map = (Map<String, Object>) (list.get(i));

                                            if ((map != null) && (map.size() > 0)) {
                                                tempList.add(HttpConnectResult.toTrade(map));
                                            }
                                        }
                                        mList.addAll(tempList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page on refresh shows the no-records panel, while
                                    // on load-more the rows already shown stay.
                                    if (isRefresh) {
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(R.string.survey_order_str_list_no);
                                        tv_no.setVisibility(View.VISIBLE);
                                        img_no.setImageResource(R.drawable.survey_order_icon_no_records);
                                        img_no.setVisibility(View.VISIBLE);
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                    }
                                }
                            } else if ("98".equals((data.get("respCode")))) {
                                // The flag shared through MyApplication lets only one such dialog
                                // appear at a time. Its flag 1111 comes back to onDialog when it
                                // closes.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getContext(),
                                            1111, this).showDialog(
                                            R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals((data.get("respCode")))) {
                                // Same one-dialog guard, with flag 1026 passed back to onDialog.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getContext(),
                                            1026, this).showDialog(
                                            R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Shows the server's msg, or the generic connection error when msg
                                // is empty.
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) data.get("msg")) ? getResources()
                                            .getString(R.string.http_connect_str_connect_error) : (String) data.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) data.get("msg")) ? getResources()
                                            .getString(R.string.http_connect_str_connect_error) : (String) data.get("msg"));
                                }
                            }
                        }
                    } else if (405 == result.getData().getInt("http_flag")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (404 == result.getData().getInt("http_flag")) {
                        String message = result.getData().getString("http_message");

                        // Messages containing the connect-failure or time-out markers get the
                        // network error text, and any other 404 message is shown as sent.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
                            }
                        } else {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(message);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(getContext()).showDialog(message);
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshing here reloads from offset 0 each time the fragment resumes, dropping pages
        // added by load-more.
        onRefresh();
        super.onResume();
    }

    /**
     * 异常提示框关闭事件
     *
     * @param result dialog返回的message
     */
    @Override
    public void onDialog(Message result) {
        // Only dialog result 1046 is handled, and the DIALOG_FLAG given when the dialog was built
        // picks the target. 1026 opens LoginActivity, and 1111 opens BeginActivity after
        // LoginOutUtil.clean. Both then call closeList and finish the host activity.
        switch (result.what) {
            case 1046:
                if (1026 == result.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == result
                        .getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * 结束加载与刷新状态
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the visible rows at once. Setting
        // isRefresh before getList tells onPostGet to rebuild rather than append.
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());

        if ((mList != null) && (!mList.isEmpty())) {
            mList.clear();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        isRefresh = true;
        getList(UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "");
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Advances the offset before the request, e.g. from 10 to 20, so getList asks for the next
        // page. onPostGet undoes this step on every response and reapplies it on success.
        start += 10;
        isRefresh = false;
        getList(UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "");
    }
}
