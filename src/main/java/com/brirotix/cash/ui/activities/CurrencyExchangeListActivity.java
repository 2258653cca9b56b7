/*
 * Shows a paged list of exchange rates for one currency, fetched ten rows at a time. onRefresh and
 * onLoadMore set the start offset and isRefresh and call getDetail; the 1024 reply in onPostGet
 * either replaces mList behind a new adapter or appends to it, and keeps pull-to-load on only
 * while the server's total shows more rows. Tapping the currency row opens a CurrencyWindow over
 * buyCurrencyList; a 1068 dialog message carries the chosen index and reloads from offset 0. A
 * 1026 reply replaces buyCurrencyList with the server's comma-separated codes, and a 1047 dialog
 * message re-enables the currency row.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.CurrencyExchangeListAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 询汇列表
 *
 */
public class CurrencyExchangeListActivity extends BaseActivity implements OnHttpConnectListener,
        OnDialogListener,XListView.IXListViewListener {

    XListView mListView;
    CurrencyExchangeListAdapter mAdapter;
    List<Map> mList = new ArrayList<>();

    /**
     * Offset of the next page to request; it moves in steps of 10 and is reset to 0 on every
     * refresh or currency change.
     */
    int start = 0;
    LinearLayout layout_currency,layout_buy;
    TextView tv_currency;

    /**
     * Currency whose rates are listed; it starts as EUR and changes only through a 1068 selection.
     */
    String currencyType = "EUR";
    /**
     * Choices for the currency picker; null until a 1026 reply fills it or the first tap puts in
     * the EUR and USD defaults.
     */
    List<String> buyCurrencyList;

    /**
     * True when the pending 1024 reply should replace the list, false when it should be appended
     * as the next page.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_currency_exchange_list);

        showActionLeft();

        mListView = (XListView) findViewById(R.id.list_activity_currency_exchange_list_container);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        setTitle(R.string.currency_str_search);

        tv_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_list_currency);

        layout_currency = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_list_currency_show);
        layout_currency.setOnClickListener(this);

        layout_buy = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_list_currency);

        tv_currency.setText(currencyType);
        // The label gets the flag that CurrencyUtil returns for the current code.
        TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this,currencyType));

        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait,false);

        // The first page is loaded through onRefresh so the offset and mode start in refresh
        // state.
        onRefresh();
    }

    /**
     * Requests rows from the current start offset with a page size of "10" for the given currency;
     * the reply arrives in onPostGet as what 1024.
     */
    public void getDetail(String currencyType){
        HttpConnect.getCurrencyExchangeList(UserInfo.getInfo().getMobile(), currencyType, start + "",
                "10", this, 1024);
    }

    private void showCurrency(){
        // The reply to this request arrives in onPostGet as what 1026.
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(),
                "","1",this,1026);
    }

    @Override
    public void onClick(View v) {
        // The tapped view stays disabled until a 1047 dialog message re-enables the currency row,
        // so the picker cannot be opened twice.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.layout_activity_currency_exchange_list_currency_show:
                // Falls back to EUR and USD when no server list has arrived or it is empty.
                if (null == buyCurrencyList || buyCurrencyList.isEmpty()) {
                    buyCurrencyList = new ArrayList<>();
                    buyCurrencyList.add("EUR");
                    buyCurrencyList.add("USD");
                }
                CurrencyWindow currencyWindow = new CurrencyWindow(CurrencyExchangeListActivity.this,
                        2,buyCurrencyList,this);
                currencyWindow.setPopupWindow(layout_buy);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch(msg.what){
            case 1068:
                if(msg.getData() != null && !msg.getData().isEmpty()) {
                    // DATA_NUMBER is the chosen index into buyCurrencyList, defaulting to 0; with
                    // [EUR, USD] and index 1 while EUR is shown, USD differs and triggers a
                    // reload, while choosing the shown currency again does nothing.
                    String buyType = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                    if (buyType.equals(currencyType)) {
                        break;
                    } else {
                        currencyType = buyType;
                        tv_currency.setText(currencyType);
                        TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this,currencyType));
                        LoadingDialog.showDialog(this);
                        // Resetting start and isRefresh makes the reply replace the list instead
                        // of appending; rows of the old currency stay visible until that reply
                        // arrives.
                        start = 0;
                        isRefresh = true;
                        getDetail(currencyType);
                    }
                }
                break;
            case 1047:
                layout_currency.setClickable(true);
                layout_currency.setEnabled(true);
                break;
            case 1046:
                // Flag 1026 leads to LoginActivity, and 1111 clears the login state and leads to
                // BeginActivity; both close the activity list first, and any other flag is
                // ignored.
                int flag = msg.getData().getInt("DIALOG_FLAG",0);
                if(1026 == flag){
                    startActivity(new Intent().setClass(CurrencyExchangeListActivity.this,LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if(1111 == flag){
                    startActivity(new Intent().setClass(CurrencyExchangeListActivity.this,BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1024:
                // The loader and both pull indicators are stopped first, so they end whatever the
                // reply turns out to be.
                LoadingDialog.closeDialog();
                onLoadEnd();
                // A load-more reply returns the offset to the previous page unless it succeeds.
                if (!isRefresh) {
                    start -= 10;
                }
                if(msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                // Trace: onLoadMore moves start from 0 to 10, the step above takes
                                // it back to 0, and a success here restores 10.
                                if (!isRefresh) {
                                    start += 10;
                                }
                                // total may be missing or not a number; countN then stays 0,
                                // (start + 10) >= 0 holds and load-more is switched off.
                                String count = (String)map.get("total");
                                int countN = 0;
                                try {
                                    countN = Integer.valueOf(count);
                                } catch (Exception e) {}
                                // Example with total 25: start 10 gives 20 < 25, so load-more
                                // stays on; start 20 gives 30 >= 25, so it is switched off.
                                if ((start + 10) >= countN) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                }
                                // A success with no rows shows a format error and leaves the list
                                // as it is.
                                if (map.get("rateList") != null
                                        && ((List<Map>)map.get("rateList")).size() > 0) {
                                    if (isRefresh) {
                                        // On refresh the response's own list becomes mList behind
                                        // a new adapter; later pages are added to that same list
                                        // and the adapter is told to redraw.
                                        mList = (List<Map>) map.get("rateList");
                                        mAdapter = new CurrencyExchangeListAdapter(CurrencyExchangeListActivity.this, mList);
                                        mListView.setAdapter(mAdapter);
                                    } else {
                                        mList.addAll((List<Map>) map.get("rateList"));
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_format_error);
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                // The shared MyApplication flag lets a session dialog appear only
                                // while it is unset; "98" shows the login_again notice with flag
                                // 1111 and "99" the login_other notice with flag 1026.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeListActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeListActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Other codes show the server msg, or the generic connection error
                                // when msg is empty.
                                new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(
                                        StringUtil.isEmpty((String) map.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error)
                                                : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String info = msg.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by text in the message
                        // and shown as a network error; other 404 text is shown as received.
                        if (!StringUtil.isEmpty(info) && (info.contains("Failed to connect") || info.contains("Time_out"))) {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(info);
                        }
                    }
                }
                break;
            case 1026:
                // Only the loading dialog is closed here; this reply does not touch the list, the
                // offset or the pull indicators.
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                            break;
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                if(map.get("currencyArray") != null
                                        && !StringUtil.isEmpty((String)map.get("currencyArray"))){
                                    // Example: "EUR,USD,GBP" becomes three choices. Arrays.asList
                                    // gives a fixed-size list backed by the split array, replacing
                                    // any earlier list or the EUR/USD defaults; a missing or empty
                                    // currencyArray leaves buyCurrencyList unchanged.
                                    String[] currencyArray = ((String)map.get("currencyArray")).split(",");
                                    if(currencyArray != null && currencyArray.length > 0){
                                        buyCurrencyList = Arrays.asList(currencyArray);
                                    }
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeListActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeListActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(
                                        StringUtil.isEmpty((String) map.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error)
                                                : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String info = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(info) && (info.contains("Failed to connect") || info.contains("Time_out"))) {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(CurrencyExchangeListActivity.this).showDialog(info);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Ends both the load-more and refresh animations, whichever one started the request.
     */
    private void onLoadEnd(){
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        // Rows are cleared and the adapter notified before the request, so stale rows disappear
        // while the first page loads.
        if(mList != null && !mList.isEmpty()){
            mList.clear();
        }
        if(null!=mAdapter){
            mAdapter.notifyDataSetChanged();
        }

        // isRefresh is set before getDetail so the 1024 reply replaces the list.
        isRefresh = true;
        getDetail(currencyType);
    }

    @Override
    public void onLoadMore() {
        // The offset advances before the request; onPostGet steps it back by 10 and adds it again
        // only on success, so a failed page is requested at the same offset next time.
        start += 10;
        isRefresh = false;
        getDetail(currencyType);
    }
}
