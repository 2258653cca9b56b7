/*
 * Shows a paged list of currency exchange orders loaded over HTTP, ten records per request, with
 * an optional search box. The root view is inflated once and reused. onResume, pull-to-refresh and
 * search all go through onRefresh, which resets paging. onRefresh and onLoadMore call getList, and
 * HttpConnect answers in onPostGet with code 1024. The fields start, isRefresh, mList and mAdapter
 * tie these steps together. Row taps send message 1073 to the host through
 * mfragmentChangeListener. onDialog handles 1092 by opening the sale screen for a row, and handles
 * dialog results that reset clickFlag or send the user back to login.
 */
package com.brirotix.cash.ui.fragments;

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
import com.brirotix.cash.ui.activities.ExchangeCurrencySaleOrderActivity;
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

public class ExchangeCurrencyOrderFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {
    /**
     * Root view cached across onCreateView calls, so inflation, argument reading and listener
     * setup happen only on the first call.
     */
    View passportView = null;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    EditText et_search;
    LinearLayout layout_search;
    ImageView img_delete;
    XListView mListView;
    ExchangeCurrencyOrderAdapter mAdapter;
    /**
     * Offset of the first record to request. onLoadMore adds 10 before each request, and onPostGet
     * takes it back unless the page succeeds. For example: 0 goes to 10, a "00" reply leaves it at
     * 10, and a failure returns it to 0.
     */
    int start = 0;
    /**
     * Read from the DATA_TYPE argument. Only value 0 enables the search bar and the type-0 request
     * parameters.
     */
    int type = 0;
    /**
     * True while the pending request replaces the whole list, false while it appends a page.
     * onPostGet uses it to choose between the empty panel and a dialog.
     */
    boolean isRefresh = true;
    List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
    String startDate;
    String endDate;
    String currency;
    /**
     * Blocks a second navigation from repeated taps until onResume or a 1047 dialog result clears
     * it.
     */
    boolean clickFlag = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is reused on later calls, so the arguments below are read once; getArguments()
        // is dereferenced directly, so arguments must be set.
        if (passportView == null) {
            passportView = inflater.inflate(R.layout.activity_exchange_currency_xlist, null);
            type = getArguments().getInt("DATA_TYPE", 0);
            // Pairs with getList, which reads et_search only when type is 0, so et_search is
            // initialised whenever it is read.
            if(type == 0){
                initSearch();
            }
            startDate = getArguments().getString("DATA_DATE","");
            endDate = getArguments().getString("DATA_DATE_2","");
            currency = getArguments().getString("DATA_CURRENCY","");
            layout_no = passportView.findViewById(R.id.layout_activity_xlist_no);
            // Pulling on the empty/error panel runs the same full reload as the list header.
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ExchangeCurrencyOrderFragment.this.onRefresh();
                }
            });
            tv_no = (TextView) passportView.findViewById(R.id.tv_activity_xlist_no);
            mListView = (XListView) passportView.findViewById(R.id.list_activity_xlist_container);
            mListView.setXListViewListener(this);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // skip the list header row
                    if (position > id)
                        position--;
                    // Rows whose orderStatus is "10" or "5" do nothing. For other rows, the order
                    // id goes to the host as message 1073, and clickFlag ignores further taps
                    // until it is reset.
                    if (!"10".equals(mList.get(position).get("orderStatus")) && !"5".equals(mList.get(position).get("orderStatus"))
                            && !clickFlag) {
                        clickFlag = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA_NUMBER", mList.get(position).get("id"));
                        Message message = new Message();
                        message.what = 1073;
                        message.setData(bundle);
                        mfragmentChangeListener.onChange(message);
                    }
                }
            });
        }
        // A reused view may still be attached to its previous container; it is detached because
        // Android refuses to add a view that already has a parent.
        ViewGroup p = (ViewGroup) passportView.getParent();
        if (p != null)
            p.removeView(passportView);
        return passportView;
    }

    /**
     * Shows the search bar. A keyboard search action hides the keyboard, shows the loading dialog
     * and reloads from offset 0 with the typed text; returning true consumes the action. Clicks on
     * the delete icon go to onClick.
     */
    private void initSearch() {
        layout_search = passportView.findViewById(R.id.layout_activity_exchange_currency_list_search);
        layout_search.setVisibility(View.VISIBLE);
        et_search = passportView.findViewById(R.id.et_activity_exchange_currency_list_search_input);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.keyboardHide(getContext(),et_search);
                    LoadingDialog.showDialog(getContext());
                    ExchangeCurrencyOrderFragment.this.onRefresh();
                    return true;
                }
                return false;
            }
        });
        img_delete = passportView.findViewById(R.id.img_activity_exchange_currency_list_search_delete);
        img_delete.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Each return to this fragment re-enables row taps and reloads the first page. onPostGet
        // closes the loading dialog when the reply arrives.
        clickFlag = false;
        LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
        onRefresh();
        super.onResume();
    }

    /**
     * The type parameter shadows the field, and both callers pass the field. For type 0 the
     * request sends "4" and "1"; for other types it sends "1" and the type as text, so type 3
     * sends "1","3". It always asks for page size "10" at offset start, with request code 1024,
     * which onPostGet matches.
     */
    public void getList(int type, String accountNum) {
        String string = "";
        String temp = "";
        // Blank search text leaves temp as "". Otherwise the trimmed text goes through
        // Util.getLongWithString and is sent as a string.
        if(type == 0 && !StringUtil.isEmpty(et_search.getText().toString().trim())){
            string = et_search.getText().toString().trim();
            temp+= Util.getLongWithString(string);
        }

        HttpConnect.getExchangeCurrencyOrderList(UserInfo.getInfo().getMobileWithCountryCode(), type == 0 ? "4" : "1"  ,type == 0 ? "1" : "" + type, accountNum, temp,
                "" + start, "10", this, 1024);
    }

    @Override
    public void onClick(View v) {
        // The delete icon only empties the box when it holds non-blank text and does not reload.
        // The list changes on the next search or refresh.
        int id = v.getId();
        if (id == R.id.btn_activity_xlist_refresh) {
            onRefresh();
        } else if (id == R.id.img_activity_exchange_currency_list_search_delete) {
            if (!StringUtil.isEmpty(et_search.getText().toString().trim())) {
                et_search.setText("");
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Both list indicators are stopped before the reply is examined. This is done for every
        // reply carrying code 1024, whatever its outcome.
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            onLoadEnd();
            // Undoes the onLoadMore increment at once, so error branches leave start at the last
            // loaded page and the same page can be asked for again.
            if (!isRefresh) {
                start -= 10;
            }
            layout_no.setRefreshing(false);
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if ("00".equals(map.get("respCode"))) {
                        if (!isRefresh) {
                            start += 10;
                        }
                        // A missing or non-numeric total leaves i at 0, which turns off load-more.
                        String total = (String) map.get("total");
                        int i=0;
                        try {
                            i = Integer.valueOf(total);
                        } catch (Exception e) {
                        }
                        // Load-more stays on only while the next offset is below total. With start
                        // 10 and total 25, 20 < 25 keeps it on; with start 20, 30 >= 25 turns it
                        // off.
                        if (start + 10 >= i) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                        }
                        // On refresh the rows replace mList and a new adapter is built (mode 4
                        // with this fragment as listener for type 0, mode 0 otherwise). On
                        // load-more, rows are appended and the existing adapter is notified.
                        if (map.get("orderList") != null && ((List<Map<String, Object>>) map.get("orderList")).size() > 0) {
                            layout_no.setVisibility(View.GONE);
                            if (isRefresh) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                }
                                // Null or empty entries in orderList are dropped, so list
                                // positions count only real rows.
                                for (Map m : (List<Map<String, Object>>) map.get("orderList")) {
                                    if (m != null && m.size() > 0)
                                        mList.add(HttpConnectResult.getMap(m));
                                }
                                if(type == 0)
                                    mAdapter = new ExchangeCurrencyOrderAdapter(getActivity(), 4,mList, this);
                                else
                                    mAdapter = new ExchangeCurrencyOrderAdapter(getActivity(), 0,mList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                for (Map m : (List<Map<String, Object>>) map.get("orderList")) {
                                    if (m != null && m.size() > 0)
                                        mList.add(HttpConnectResult.getMap(m));
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page shows the no-orders text only on refresh; an empty
                            // load-more keeps the current rows.
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.exchange_currency_str_list_no);
                            } else {
                                layout_no.setVisibility(View.GONE);
                            }
                        }
                    }  else if ("98".equals(map.get("respCode"))) {
                        // MyApplication's flag is checked and set together, so once a login notice
                        // is up this fragment shows no further one. The dialog flag 1111 is read
                        // back in onDialog.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(getContext(),1111, this);
                            noticeDialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        // Same guard as code 98, but with dialog flag 1026, which onDialog routes
                        // to the login screen instead.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog noticeDialog = new NoticeDialog(getActivity(),1026, this);
                            noticeDialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // Any other respCode shows the server's msg, or the generic connect error
                        // when msg is empty: in the panel on refresh, in a dialog on load-more.
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    // HTTP 405 shows the generic connect error, placed the same way as the other
                    // failures.
                    if (isRefresh) {
                        layout_no.setVisibility(View.VISIBLE);
                        tv_no.setText(R.string.http_connect_str_connect_error);
                    } else {
                        layout_no.setVisibility(View.GONE);
                        new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                    }
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String string = msg.getData().getString("http_message");
                    // For 404, a non-empty message without "Failed to connect" or "Time_out" is shown
                    // exactly as received. Otherwise the generic network error text is used.
                    if (!StringUtil.isEmpty(string)&&!string.contains("Failed to connect") && !string.contains("Time_out")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(string);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(getContext()).showDialog(string);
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
        // Dialog results and adapter callbacks arrive here, keyed by msg.what.
        switch (msg.what) {
            case 1092:
                if (!clickFlag) {
                    clickFlag = true;
                    // Here DATA_NUMBER is an int position in mList, not the order id string used
                    // by the row click.
                    String sellCurrency = mList.get(msg.getData().getInt("DATA_NUMBER")).get("sellCurrency");
                    // Continues unless the sell currency is "USD" and the user's exchange currency
                    // list is non-empty and lacks it. "EUR" always continues; "USD" with a list
                    // lacking it shows the notice. clickFlag stays set after the notice.
                    if(StringUtil.isEmpty(sellCurrency) || !"USD".equals(sellCurrency) || StringUtil.isEmpty(UserInfo.getInfo().getExchangeCurrencyList()) || UserInfo.getInfo().getExchangeCurrencyList().contains(sellCurrency)) {
                        // The row's fields are passed as extras under request code 1092.
                        startActivityForResult(new Intent().setClass(getActivity(), ExchangeCurrencySaleOrderActivity.class).putExtra("DATA_amount", mList.get(msg.getData().getInt("DATA_NUMBER")).get("amount"))
                                .putExtra("DATA_CURRENCY", mList.get(msg.getData().getInt("DATA_NUMBER")).get("currency"))
                                .putExtra("DATA_TOTAL_AMOUNT", mList.get(msg.getData().getInt("DATA_NUMBER")).get("sellAmount"))
                                .putExtra("DATA_CURRENCY_1", mList.get(msg.getData().getInt("DATA_NUMBER")).get("sellCurrency"))
                                .putExtra("DATA_RATE", mList.get(msg.getData().getInt("DATA_NUMBER")).get("exRate"))
                                .putExtra("WE_CHAT_PRE_PAY_ID", mList.get(msg.getData().getInt("DATA_NUMBER")).get("id"))
                                .putExtra("DATA_id", mList.get(msg.getData().getInt("DATA_NUMBER")).get("orderNo")), 1092);
                    } else{
                        new NoticeDialog(getContext(),this).showDialog(R.string.exchange_currency_cannot_sale_usd_notice);
                    }
                }
                break;
            case 1047:
                clickFlag = false;
                break;
            case 1046:
                // Flag 1026 opens LoginActivity. Flag 1111 also runs LoginOutUtil.clean and opens
                // BeginActivity. Both then close the tracked activities and finish the host.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Stops both the header refresh and footer load-more animations, whichever one started the
     * request.
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }
    @Override
    public void onRefresh() {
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
        start += 10;
        isRefresh = false;
        getList(type, UserInfo.getInfo().getAccountNum());
    }
}
