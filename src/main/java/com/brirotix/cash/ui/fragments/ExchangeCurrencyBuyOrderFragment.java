/*
 * Shows a paged list of currency exchange orders fetched from the server, with pull-to-refresh and
 * load-more. When the DATA_TYPE argument is 2, it instead shows an unpaged push-order list,
 * filtered by an order number typed into a search box. onRefresh and onLoadMore set start and
 * isRefresh and then call getList. Every response arrives in onPostGet under request code 1024,
 * which rebuilds or extends mList, decides whether more pages can load, and shows errors in the
 * empty placeholder on refresh or in a dialog on load-more. Clicks and dialog callbacks hand off
 * to other screens through mfragmentChangeListener or activities, and flag lets a return from the
 * notice activity skip the reload in onResume.
 */
package com.brirotix.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.ExchangeCurrencyOrderAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderNoticeActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExchangeCurrencyBuyOrderFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener,
        XListView.IXListViewListener {

    View passportView;
    View headerNoView;

    XListView mListView;
    SwipeRefreshLayout layout_no;
    TextView tv_no;

    /**
     * Offset of the next page, sent as a string with page size "10". It only moves in steps of 10.
     */
    int start = 0;//每次加载的请求参数
    int type = 0;
    String status = "";// 筛选状态
    String currency;// 交易币种
    /**
     * True when the pending request replaces the list, false when it appends a page. onPostGet
     * uses it to choose between replacing and appending and between the placeholder and a dialog
     * for errors.
     */
    boolean isRefresh = true;//刷新/加载更多 标记
    List<Map<String, String>> mList = new ArrayList<>();
    ExchangeCurrencyOrderAdapter mAdapter;

    /**
     * Set to 1 just before opening the buy-order notice screen, so the onResume that follows skips
     * one reload.
     */
    int flag = 0;//为1时 onResume 不刷新

    LinearLayout layout_search;
    EditText et_search;
    ImageView img_delete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (passportView == null) {
            passportView = inflater.inflate(R.layout.activity_exchange_currency_xlist, null);
            headerNoView = inflater.inflate(R.layout.xlistview_header_no, null);

            type = getArguments().getInt("DATA_TYPE", 0);
            // Only type 2 shows and wires the search box. Other types leave et_search null, and
            // getList reads it only for type 2.
            if (type == 2) {
                initSearch();
            }
            status = getArguments().getString("DATA_STATUS", "");//状态
            currency = getArguments().getString("DATA_CURRENCY", "");//交易币种

            layout_no = (SwipeRefreshLayout) passportView.findViewById(R.id.layout_activity_xlist_no);
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ExchangeCurrencyBuyOrderFragment.this.onRefresh();
                }
            });
            tv_no = (TextView) passportView.findViewById(R.id.tv_activity_xlist_no);

            mListView = (XListView) passportView.findViewById(R.id.list_activity_xlist_container);
            mListView.setXListViewListener(this);
            mListView.setPullLoadEnable(true);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Clicks on type 2 rows are ignored here.
                    if (type != 2) {

                        // If the click position is greater than the row id, the position is taken
                        // to include a header row and is shifted down by one to index mList.
                        if (i > l)
                            i--;

                        if ("10".equals(mList.get(i).get("orderStatus")) || "5".equals(mList.get(i).get("orderStatus"))) {//状态为10、5时 不进入下个页面
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("DATA_NUMBER", mList.get(i).get("id"));//订单号
                        bundle.putString("DATA_amount", mList.get(i).get("amount"));//订单金额

                        Message message = new Message();
                        // Message 1073 passes the order id and amount to the host through
                        // mfragmentChangeListener.
                        message.what = 1073;//下个页面
                        message.setData(bundle);
                        mfragmentChangeListener.onChange(message);
                    }
                }
            });
        }
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if (parent != null) {
            parent.removeView(passportView);
        }

        return passportView;
    }

    private void initSearch() {
        layout_search = (LinearLayout) passportView.findViewById(R.id.layout_activity_exchange_currency_list_search);
        layout_search.setVisibility(View.VISIBLE);

        et_search = (EditText) passportView.findViewById(R.id.et_activity_exchange_currency_list_search_input);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action hides the keyboard, shows the loading dialog,
                // and reloads with the current search text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //键盘搜索
                    Util.keyboardHide(getContext(), et_search);
                    //搜索
                    LoadingDialog.showDialog(getContext());

                    onRefresh();

                    return true;
                }
                return false;
            }
        });
        img_delete = (ImageView) passportView.findViewById(R.id.img_activity_exchange_currency_list_search_delete);
        img_delete.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Reloads on every resume unless flag was set. A skipped reload clears flag, so the next
        // resume reloads again.
        if (flag == 0) {
            LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
            onRefresh();
        } else {
            flag = 0;
        }
        super.onResume();
    }

    public void getList(int type, String idNo) {
        // For type 2, the order id is the search text converted by Util.getLongWithString and
        // appended to an empty string. Empty search text sends an empty id. This request carries
        // no paging values.
        if (type == 2) {
            String orderId = "";
            String num = et_search.getText().toString().trim();
            if (!StringUtil.isEmpty(num)) {
                orderId += Util.getLongWithString(num);
            }
            HttpConnect.getExchangeCurrencyPushOrderList(UserInfo.getInfo().getMobileWithCountryCode(), orderId, this, 1024);
        } else {
            // The type, status and account number go to the server together with offset start and
            // a page size of 10. Every request uses code 1024, so onPostGet can recognise the
            // reply.
            HttpConnect.getExchangeCurrencyOrderList(UserInfo.getInfo().getMobileWithCountryCode(), type + "", status, idNo, "", start + "", "10", this, 1024);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_xlist_refresh:
                onRefresh();
                break;
            case R.id.img_activity_exchange_currency_list_search_delete:
                //清除搜索框
                if (!StringUtil.isEmpty(et_search.getText().toString().trim())) {
                    et_search.setText("");
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // onActivityResult runs before onResume, so an OK result from the notice screen sets
            // flag back to 0 and the list reloads. A cancelled return keeps flag at 1 and skips
            // the reload.
            case 1092:
                if (resultCode == Activity.RESULT_OK) {
                    selectCenter(data.getExtras());
                    flag = 0;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Forwards the notice screen's result extras to the host as message 1092.
     */
    private void selectCenter(Bundle data) {
        Message message = new Message();
        message.what = 1092;
        message.setData(data);
        mfragmentChangeListener.onChange(message);
    }

    @Override
    public void onPostGet(Message message) {
        if (message.what == 1024) {
            LoadingDialog.closeDialog();
            onLoadEnd();
            // onLoadMore has already added 10 to start. That step is undone here and added back
            // only on a "00" response, so any failed page leaves start at the last loaded offset.
            // For example: 10 becomes 0 here, then 10 again on success.
            if (!isRefresh) {
                start -= 10;
            }
            layout_no.setRefreshing(false);
            if (message.getData() != null) {
                if (200 == message.getData().getInt("http_flag")) {
                    Map<String, Object> result = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                    if (result == null) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else {
                        if ("00".equals(result.get("respCode"))) {
                            if (!isRefresh) {
                                start += 10;
                            }
                            // An unreadable or missing total stays 0, which makes the check below
                            // disable load-more.
                            int total = 0;
                            try {
                                total = Integer.valueOf((String) result.get("total"));
                            } catch (Exception e) {

                            }
                            // Load-more stays enabled while the pages loaded so far cover fewer
                            // rows than total. For total 25: start 0 gives 10 < 25 (enabled),
                            // start 10 gives 20 < 25 (enabled), and start 20 gives 30 >= 25
                            // (disabled).
                            if ((start + 10) >= total) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                mListView.setPullLoadEnable(true);
                            }
                            if (result.get("orderList") != null && ((List<Map<String, String>>) result.get("orderList")).size() > 0) {
                                layout_no.setVisibility(View.GONE);
                                // A refresh clears mList and builds a new adapter. Type 2 uses
                                // adapter mode 1 with this fragment as its listener, and other
                                // types use mode 3. Null or empty rows are skipped, and each kept
                                // row goes through HttpConnectResult.getMap.
                                if (isRefresh) {
                                    if (mList != null && !mList.isEmpty())
                                        mList.clear();
                                    for (Map<String, String> map : (List<Map<String, String>>) result.get("orderList")) {
                                        if (map != null && map.size() > 0) {
                                            mList.add(HttpConnectResult.getMap(map));
                                        }
                                    }
                                    if (type == 2)// 挂单推送
                                        mAdapter = new ExchangeCurrencyOrderAdapter(getActivity(), 1, mList, ExchangeCurrencyBuyOrderFragment.this);
                                    else
                                        mAdapter = new ExchangeCurrencyOrderAdapter(getActivity(), 3, mList);
                                    mListView.setAdapter(mAdapter);
                                } else {
                                    for (Map<String, String> map : (List<Map<String, String>>) result.get("orderList")) {
                                        if (map != null && map.size() > 0) {
                                            mList.add(HttpConnectResult.getMap(map));
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page shows the empty placeholder on refresh. On
                                // load-more the placeholder is hidden and the rows already shown
                                // stay.
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                }
                            }
                        } else if ("99".equals(result.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other response code shows the server's msg, or the generic
                            // connection error when msg is empty. It goes in the placeholder on
                            // refresh and in a dialog on load-more.
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                            }
                        }
                    }
                } else if (405 == message.getData().getInt("http_flag")) {
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(R.string.http_connect_str_connect_error);
                    } else {
                        layout_no.setVisibility(View.GONE);
                        new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                    }
                } else if (404 == message.getData().getInt("http_flag")) {
                    String string = message.getData().getString("http_message");
                    if (!StringUtil.isEmpty(string) && (string.contains("Failed to connect") || string.contains("Time_out"))) {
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
                            tv_no.setText(string);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(string);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1046:
                // Dialog result 1046 carries the flag of the dialog that produced it. 1026, the
                // logged-in-elsewhere dialog, opens the login screen and closes the tracked
                // activities.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //重新登陆
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);

                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BeginActivity.class);
                    startActivity(intent);

                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            //跳转至挂单提示页面
            case 1092:
                // Setting flag before starting the activity makes the onResume on return skip its
                // reload unless onActivityResult receives RESULT_OK. DATA_NUMBER here is the row's
                // index in mList, not an order number.
                flag = 1;
                Intent intent = new Intent().setClass(getActivity(), ExchangeCurrencyBuyOrderNoticeActivity.class);
                intent.putExtra("DATA_amount", mList.get(message.getData().getInt("DATA_NUMBER")).get("amount"));
                intent.putExtra("DATA_CURRENCY", mList.get(message.getData().getInt("DATA_NUMBER")).get("currency"));
                intent.putExtra("DATA_id", mList.get(message.getData().getInt("DATA_NUMBER")).get("id"));
                startActivityForResult(intent, 1092);
                break;
            default:
                break;
        }
    }

    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing the list and notifying the adapter empties the screen at once while the first
        // page is loading.
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        isRefresh = true;
        getList(type, UserInfo.getInfo().getAccountNum());
    }

    @Override
    public void onLoadMore() {
        // The type 2 push list has no paging, so load-more does nothing there. Otherwise the
        // offset moves forward a page before the request, and onPostGet reverses it unless the
        // reply succeeds.
        if (type != 2) {
            start += 10;
            isRefresh = false;
            getList(type, UserInfo.getInfo().getAccountNum());
        }
    }
}
