/*
 * Shows a paged list of trade records for one account, currency, trade type and date range, ten
 * rows per request. onCreateView reads the filters from its arguments, falling back to the
 * logged-in user's values, and starts the first load. Swipe-to-refresh, pull-to-refresh, setDate
 * and a newly picked account all go through onRefresh, while XListView's load-more goes through
 * onLoadMore. Both set the shared start offset and isRefresh flag and then call getList, and
 * onPostGet uses those two fields to replace or extend mList and to decide whether more pages
 * exist. Session errors lead through NoticeDialog into onDialog, which leaves for the login or
 * start screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.FunctionManage;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.AccountActivity;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.TradeRecordsDetailActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.TradeListViewModel;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeRecordsListFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener{
    View passportView;
    XListView mListView;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    TradeRecordsAdapter mAdapter;
    List<Trade> mList;
    TradeListViewModel model;
    /**
     * Offset of the first row asked from the server. It moves in steps of 10, matching the page
     * size that getList sends.
     */
    int start = 0;
    int type = 0;
    String startDate;
    String endDate;
    String currency;
    LinearLayout layout_account;
    ImageView img_head;
    TextView tv_account_number;
    TextView tv_name;
    String accountNum;
    /**
     * True while the pending request is a refresh, which replaces the list and shows errors in
     * layout_no. False for load-more, which appends rows, shows errors in a dialog and rolls the
     * offset back on failure.
     */
    boolean isRefresh = true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and the first load started only once. Later calls reuse the cached
        // view, so the filters and the list survive the fragment being shown again.
        if (passportView == null) {
            passportView = inflater.inflate(R.layout.activity_trade_records_xlist, null);
            // getArguments() must be non-null here. A missing filter falls back to the current
            // UserInfo value, and an absent date stays an empty string.
            type = getArguments().getInt("DATA_TYPE", 0);
            startDate = getArguments().getString("DATA_DATE", "");
            endDate = getArguments().getString("DATA_DATE_2", "");
            currency = getArguments().getString("DATA_CURRENCY", UserInfo.getInfo().getCurrencyType());
            String name = getArguments().getString("DATA_NAME", UserInfo.getInfo().getName());
            String accountType = getArguments().getString("DATA_TYPE_1", UserInfo.getInfo().getCardType());
            accountNum = getArguments().getString("DATA_NUMBER", UserInfo.getInfo().getAccountNum());
            layout_no = passportView.findViewById(R.id.layout_activity_xlist_no);

            layout_account = passportView.findViewById(R.id.layout_trade_records_xlist_account);
            layout_account.setOnClickListener(this);
            tv_account_number = passportView.findViewById(R.id.tv_trade_records_xlist_account_number);
            tv_name = passportView.findViewById(R.id.tv_trade_records_xlist_account_name);
            img_head = passportView.findViewById(R.id.img_trade_records_xlist_account_type);
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    TradeRecordsListFragment.this.onRefresh();
                }
            });
            tv_no = passportView.findViewById(R.id.tv_activity_xlist_no);

            mListView = passportView.findViewById(R.id.list_activity_xlist_container);
            mListView.setXListViewListener(this);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When the reported position is larger than the row id, it is shifted down by
                    // one so that it indexes mList, which holds only data rows.
                    if(position > id){
                        position --;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_NUMBER", "" + mList.get(position).getId());
                    bundle.putInt("DATA_TYPE", mList.get(position).getTradeType());
                    bundle.putString("DIALOG_FLAG", mList.get(position).getPrefix());
                    Intent mIntent = new Intent();
                    mIntent.putExtras(bundle);
                    // Trades whose transfer order is 2, 3 or 4 open the survey-order screen. Any
                    // other value, including null, opens the plain detail screen.
                    if("2".equals(mList.get(position).getTransferOrder()) ||
                            "3".equals(mList.get(position).getTransferOrder())||
                            "4".equals(mList.get(position).getTransferOrder())){
                        mIntent.setClass(getActivity(), TradeRecordsSurveyOrderActivity.class);
                    }else{
                        mIntent.setClass(getActivity(), TradeRecordsDetailActivity.class);
                    }
                    getActivity().startActivity(mIntent);
                }
            });
            initAccount(name, accountNum, accountType);
            // onPostGet closes this dialog when the 1024 response arrives, whatever its outcome.
            LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
            onRefresh();

        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned for a new one.
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if(parent != null){
            parent.removeView(passportView);
        }
        return passportView;
    }

    private void initAccount(String name, String accountNum, String accountType){
        tv_name.setText(name);
        // When the selected account type is 2, a "Master" card shows the card icon and a number
        // reformatted through Util.getFront6AndEnd4 and Util.get4Space. Other values show their
        // own icon and the raw number.
        if(2 == UserInfo.getInfo().getSelectAccountType()){
            if("Master".equals(accountType)){
                img_head.setImageResource(R.drawable.main_account_icon_head_mastercard);
                tv_account_number.setText(Util.get4Space(Util.getFront6AndEnd4(accountNum)));
            }else{
                img_head.setImageResource(R.drawable.main_account_icon_head_persion);
                tv_account_number.setText(accountNum);
            }
        }else{
            img_head.setImageResource(R.drawable.main_account_icon_head_business);
            tv_account_number.setText(accountNum);
        }
    }

    /**
     * Called with a new date range. The other filters are kept, and the list reloads from the
     * first page.
     */
    public void setDate(String startDate, String endDate){
        this.startDate = startDate;
        this.endDate = endDate;
        LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
        onRefresh();
    }

    /**
     * The start field is used rather than a parameter. Type 0 is sent as an empty string, and the
     * fixed "10" is the page size that onLoadMore and the (start + 10) check depend on. 1024 is
     * the tag that onPostGet switches on.
     */
    public void getList(int type, String currency, String accountNum, String startDate, String endDate){
        HttpConnect.
                getTradeList(UserInfo.getInfo().getMobileWithCountryCode(), 0 == type ? "" : "" + type, currency, accountNum, startDate, endDate,
                        "" + start, "1","10",TradeRecordsListFragment.this, 1024);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_trade_records_xlist_account:
                // Opens the account picker with request code 1030, which is handled in
                // onActivityResult.
                startActivityForResult(new Intent().setClass(getContext(), AccountActivity.class)
                                .putExtra("DATA_TYPE", 1), 1030);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1030:
                // Currency, number and header are re-read from UserInfo, not from the result
                // Intent.
                if(Activity.RESULT_OK == resultCode){
                    currency = UserInfo.getInfo().getCurrencyType();
                    accountNum = UserInfo.getInfo().getAccountNum();
                    initAccount(UserInfo.getInfo().getName(), accountNum, UserInfo.getInfo().getCardType());

                    // Message 1076 tells the host listener that the account changed, before the
                    // list reloads.
                    Message msg = new Message();
                    msg.what = 1076;
                    mfragmentChangeListener.onChange(msg);

                    LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
                    onRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Every 1024 response, success or failure, stops the loading dialog and both list
                // indicators first.
                LoadingDialog.closeDialog();
                onLoadEnd();
                layout_no.setRefreshing(false);
                // A load-more offset stays advanced only once its page has arrived.
                if(!isRefresh){
                    start -= 10;
                }
                if (null != msg.getData()) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A null map means the body could not be parsed, so it is handled like a
                        // connection error.
                        if(null == map){
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog mDialog = new NoticeDialog(getContext());
                                mDialog.showDialog(R.string.http_connect_str_connect_error);
                            }
                        }else{
                            if("00".equals(map.get("respCode"))){
                                // Example: start is 10 and the request for offset 20 is sent. The
                                // line above drops start back to 10, and a 00 response brings it
                                // back to 20.
                                if(!isRefresh){
                                    start += 10;
                                }
                                int total = 0;
                                // Parse errors are swallowed. total stays 0, so load-more is
                                // turned off below, and if "total" fails, transOrderNum is never
                                // read.
                                try {
                                    total = Integer.valueOf((String)map.get("total"));
                                    // transOrderNum is stored in SurveyOrderInfo, and a positive
                                    // count raises the FunctionManage change flag.
                                    SurveyOrderInfo.getInfo().setNumber(Integer.valueOf((String)map.get("transOrderNum")));
                                    if(Integer.valueOf((String)map.get("transOrderNum")) > 0){
                                        FunctionManage.getManage().setChangeFlag(true);
                                    }
                                }catch (Exception e){}

                                // Example with total 25: at start 0, 10 < 25 keeps load-more on;
                                // at start 10, 20 < 25 keeps it on; at start 20, 30 >= 25 turns it
                                // off.
                                if((start+10) >= total){
                                    mListView.setPullLoadEnable(false);
                                }else{
                                    mListView.setPullLoadEnable(true);
                                }
                                if(null != map.get("tradeList") && ((List)map.get("tradeList")).size() > 0){
                                    layout_no.setVisibility(View.GONE);
                                    // A refresh builds a new list and adapter. Load-more appends
                                    // to the same mList that the adapter already holds and
                                    // notifies it.
                                    if(isRefresh){
                                        mList = new ArrayList<Trade>();
                                        for (Map<String, Object> mapTrade :(List<Map<String, Object>>)map.get("tradeList")) {
                                            // Null or empty entries from the server are skipped.
                                            if(null != mapTrade && mapTrade.size() > 0){
                                                mList.add(HttpConnectResult.toTrade(mapTrade));
                                            }
                                        }
                                        mAdapter = new TradeRecordsAdapter(getActivity(), mList);
                                        mListView.setAdapter(mAdapter);
                                    }else{
                                        List<Trade> addList = new ArrayList<Trade>();
                                        for (Map<String, Object> mapTrade :(List<Map<String, Object>>)map.get("tradeList")) {
                                            if(null != mapTrade && mapTrade.size() > 0){
                                                addList.add(HttpConnectResult.toTrade(mapTrade));
                                            }
                                        }
                                        mList.addAll(addList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }else{
                                    // An empty page on load-more keeps the rows already shown and
                                    // only hides the empty view.
                                    if(isRefresh){
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(R.string.main_home_str_no_records);
                                    }else{
                                        layout_no.setVisibility(View.GONE);
                                    }
                                }
                            }else if("98".equals(map.get("respCode"))){
                                // The shared MyApplication flag keeps a second re-login dialog
                                // from opening. Code 1111 comes back through onDialog.
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getContext(), 1111, this)
                                            .showDialog(R.string.http_connect_str_login_again);
                                }

                            }else if("99".equals(map.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getActivity(), 1026, this)
                                            .showDialog(R.string.http_connect_str_login_other);
                                }
                            } else{
                                // Any other code shows the server's msg, or the generic error text
                                // when msg is empty.
                                if(isRefresh){
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
                                }else{
                                    layout_no.setVisibility(View.GONE);
                                    NoticeDialog mDialog = new NoticeDialog(getContext());
                                    mDialog.showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
                                }
                            }
                        }
                    }else if(405 == msg.getData().getInt("http_flag")){
                        // A 405 status gets the same generic connection error handling as an
                        // unparsable body.
                        if(isRefresh){
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        }else{
                            layout_no.setVisibility(View.GONE);
                            NoticeDialog mDialog = new NoticeDialog(getContext());
                            mDialog.showDialog(R.string.http_connect_str_connect_error);
                        }

                    }else if(404 == msg.getData().getInt("http_flag")){
                        // For 404, http_message carries error text. An empty text, connect failures and
                        // timeouts are replaced by the network error string; other text is shown as it is.
                        String strError = msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(strError) &&
                                !strError.contains("Failed to connect") && !strError.contains("Time_out")){
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(strError);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog mDialog = new NoticeDialog(getContext());
                                mDialog.showDialog(strError);
                            }
                        }else{
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                NoticeDialog mDialog = new NoticeDialog(getContext());
                                mDialog.showDialog(R.string.http_connect_str_net_error);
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
        // 1046 is the NoticeDialog callback. DIALOG_FLAG carries the code that was passed when the
        // dialog was built.
        switch (msg.what){
            case 1046:
                if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    // The 1111 case (response code 98) also calls LoginOutUtil.clean before
                    // closing the tracked activities.
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }

                break;
        }
    }
    /**
     * Stops both XListView indicators, since either one may be running when a response arrives.
     */
    private void onLoadEnd(){
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }
    @Override
    public void onRefresh() {
        // Clearing mList in place and notifying the adapter empties the visible list while the
        // request is pending. isRefresh then makes onPostGet build a fresh list.
        start = 0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        if(mList != null && !mList.isEmpty()){
            mList.clear();
        }
        if(mAdapter !=null ){
            mAdapter.notifyDataSetChanged();
        }
        isRefresh = true;
        getList(type, currency, accountNum, startDate, endDate);
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the request. onPostGet takes it back and reapplies it only
        // on a 00 response, so a failed page is asked for again on the next load-more.
        start += 10;
        isRefresh = false;
        getList(type, currency, accountNum, startDate, endDate);
    }
}
