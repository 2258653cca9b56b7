/*
 * Shows the user's cards as a list fetched ten rows at a time, with pull-to-refresh and
 * pull-to-load-more through XListView and a refreshable empty view. onRefresh and onLoadMore set
 * the start offset and the isRefresh flag, getList sends the request, and onPostGet merges the
 * reply into mList. The merged list is also handed to MastercardInfo so row taps can read it. With
 * DATA_TYPE 1 a tapped card is returned to the caller as the result; otherwise it becomes the
 * selected item and its status screen opens.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.MastercardAdapter;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MastercardListActivity extends BaseActivity implements OnHttpConnectListener,OnDialogListener,XListView.IXListViewListener {

    /**
     * Empty-state view, shown in place of the list when a refresh returns no rows or fails;
     * pulling it also refreshes.
     */
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    XListView mListView;
    MastercardAdapter mAdapter;

    String startDate;
    String endDate;
    String currency;

    /**
     * Row offset sent as the start parameter, moved in steps of 10, the page size getList
     * requests.
     */
    int start=0;
    /**
     * 1 is pick mode, where a tapped card is returned to the caller; any other value opens the
     * card's status screen.
     */
    int type=0;
    /**
     * True when the pending request replaces the list, false when it appends a page; it also
     * decides whether errors appear in the empty view or in a dialog.
     */
    boolean isRefresh=true;

    /**
     * Rows shown by the adapter, handed to MastercardInfo after each successful page.
     */
    List<Map> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mastercard_xlist);

        if(getIntent().getExtras()!=null){
            type=getIntent().getExtras().getInt("DATA_TYPE",0);
        }

        if(type==1){
            setTitle(R.string.mastercard_str_select_list_title);
        }else{
            setTitle(R.string.mastercard_str_list_title);
        }
        showActionLeft();

        initView();

    }


    public void initView(){
        layout_no=(SwipeRefreshLayout)findViewById(R.id.layout_activity_xlist_no);
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                MastercardListActivity.this.onRefresh();
            }
        });

        tv_no=(TextView) findViewById(R.id.tv_activity_xlist_no);

        mListView=(XListView)findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced by one whenever it exceeds the id, and the result
                // indexes the list held by MastercardInfo.
                if(position>id){
                    position--;
                }
                if(type==1){
                    Intent nIntent=new Intent();
                    // The pick-mode result carries the card's shown number, full number and
                    // account name.
                    nIntent.putExtra("DATA_ACCOUNT_NUMBER", (String) MastercardInfo.getInfo().getList().get(position).get("cardNo"));
                    nIntent.putExtra("DATA_NUMBER",(String)MastercardInfo.getInfo().getList().get(position).get("intactCardNo"));
                    nIntent.putExtra("DATA_NAME",(String)MastercardInfo.getInfo().getList().get(position).get("accountName"));
                    setResult(Activity.RESULT_OK,nIntent);
                    finish();
                }else{
                    MastercardInfo.getInfo().setItemSelect(position);

                    startActivity(new Intent().setClass(MastercardListActivity.this,MastercardStatusActivity.class));
                }
            }
        });

        // The loading dialog opened here is closed in onPostGet when the reply arrives.
        setLiveDate();
        LoadingDialog.showDialog(this);
        onRefresh();
    }

    private void setLiveDate() {
        Observer modelObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // Only the value 1 starts a reload. Observing with this activity as owner ties the
                // subscription to its lifecycle.
                if(s==1){
                    LoadingDialog.showDialog(MastercardListActivity.this);
                    onRefresh();
                }
            }
        };
        MastercardInfo.getInfo().isCheckLive().observe(this,modelObserver);

    }

    /**
     * Requests 10 rows from offset start; the reply reaches onPostGet under request code 1024.
     */
    public void getList(){
        HttpConnect.getMastercardList(UserInfo.getInfo().getMobileWithCountryCode(),
                UserInfo.getInfo().getAccountNum(),
                start+"", "10",
                MastercardListActivity.this,
                1024);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_activity_xlist_refresh){
            onRefresh();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();
                // Both list indicators stop on every reply, success or not.
                onLoadEnd();
                // onLoadMore has already advanced start by 10. It is taken back here and re-added
                // only on a "00" reply, so after a failed page the next pull asks for the same
                // rows again.
                if(!isRefresh){
                    start-=10;
                }
                layout_no.setRefreshing(false);
                if(msg.getData()!=null){
                    if(HttpURLConnection.HTTP_OK==msg.getData().getInt("http_flag")){
                        Map<String,Object> resultMap= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap==null){
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(MastercardListActivity.this).showDialog(
                                        R.string.http_connect_str_connect_error);
                            }
                        }else{
                            if("00".equals(resultMap.get("respCode"))){
                                if(!isRefresh){
                                    start+=10;
                                }
                                int total=0;
                                try{
                                    // A missing or non-numeric total leaves 0, which turns
                                    // load-more off below.
                                    total=Integer.valueOf((String)resultMap.get("total"));
                                }catch (Exception e){

                                }
                                // Load-more stays on while rows remain past the current page.
                                // Example with total 25: after a refresh 0+10<25 keeps it on;
                                // after two more pages start is 20 and 20+10>=25 turns it off.
                                if(start+10>=total){
                                    mListView.setPullLoadEnable(false);
                                }else{
                                    mListView.setPullLoadEnable(true);
                                }
                                if(resultMap.get("accountList")!=null&&((List)resultMap.get("accountList")).size()>0){
                                    List accountList=(List)resultMap.get("accountList");
                                    // The first entry is dropped if its cardNo contains ten
                                    // asterisks, or else if it is longer than three characters and
                                    // ends in three asterisks. Only position 0 is checked, on
                                    // every page.
                                    boolean index=((String)((Map)accountList.get(0)).get("cardNo")).contains("**********");
                                    if(!index&&!StringUtil.isEmpty((String)((Map)accountList.get(0)).get("cardNo"))&&((String)((Map)accountList.get(0)).get("cardNo")).length()>3){
                                        index=((String)((Map)accountList.get(0)).get("cardNo")).substring(((String)((Map)accountList.get(0)).get("cardNo")).length()-3).equals("***");
                                    }
                                    LogUtil.log("index="+index);
                                    if(index){
                                        accountList.remove(0);
                                    }
                                    // If dropping that entry empties the page, a refresh shows the
                                    // empty view.
                                    if(accountList!=null&&accountList.size()>0){
                                        layout_no.setVisibility(View.GONE);
                                        // A refresh rebuilds mList and sets a new adapter, while a
                                        // later page appends to mList and only notifies the
                                        // existing adapter. In both cases null entries and empty
                                        // maps are skipped.
                                        if(isRefresh){
                                            if(mList!=null&&!mList.isEmpty()){
                                                mList.clear();
                                            }
                                            for(Object o:accountList){
                                                if(o!=null&&((Map)o).size()>0){
                                                    mList.add(HttpConnectResult.getMap((Map)o));
                                                }

                                            }
                                            MastercardInfo.getInfo().setList(mList);
                                            mAdapter=new MastercardAdapter(MastercardListActivity.this,MastercardListActivity.this,
                                                    mList);
                                            mListView.setAdapter(mAdapter);
                                        }else{
                                            for(Object o:accountList){
                                                if(o!=null&&((Map)o).size()>0){
                                                    mList.add(HttpConnectResult.getMap((Map)o));
                                                }

                                            }
                                            MastercardInfo.getInfo().setList(mList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        // An empty page during load-more hides the empty view and
                                        // keeps the rows already shown.
                                        if(isRefresh){
                                            layout_no.setVisibility(View.VISIBLE);
                                        }else{
                                            layout_no.setVisibility(View.GONE);
                                        }
                                    }
                                }else{
                                    if(isRefresh){
                                        layout_no.setVisibility(View.VISIBLE);
                                    }else{
                                        layout_no.setVisibility(View.GONE);
                                    }
                                }
                            }else if("98".equals(resultMap.get("respCode"))){
                                // While the application-wide flag is set no further session dialog
                                // opens; setting it first keeps a second reply from stacking
                                // another. DIALOG_FLAG 1111 and 1026 are handled in onDialog.
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this,1111,MastercardListActivity.this).showDialog(
                                            R.string.http_connect_str_login_again);
                                }
                            }else if("99".equals(resultMap.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this,1026,MastercardListActivity.this).showDialog(
                                            R.string.http_connect_str_login_other);
                                }
                            } else{
                                // Other codes show the server's msg, or the generic error if msg
                                // is empty: in the empty view on a refresh, or in a dialog on a
                                // page load.
                                if(isRefresh){
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String)resultMap.get("msg"))?
                                            getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
                                }else{
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(this).showDialog(
                                            StringUtil.isEmpty((String)resultMap.get("msg"))?
                                                    getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
                                }
                            }
                        }

                    }else if(HttpURLConnection.HTTP_BAD_METHOD==msg.getData().getInt("http_flag")){
                        if(isRefresh){
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        }else{
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(MastercardListActivity.this).showDialog(
                                    R.string.http_connect_str_connect_error);
                        }
                    }else if(HttpURLConnection.HTTP_NOT_FOUND==msg.getData().getInt("http_flag")){
                        String httpMsg=msg.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by these substrings and
                        // shown as a network error; any other text is shown as received.
                        if(!StringUtil.isEmpty(httpMsg)&&(httpMsg.contains("Failed to connect")||httpMsg.contains("Time_out"))){
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(MastercardListActivity.this).showDialog(
                                        R.string.http_connect_str_net_error);
                            }
                        }else{
                            if(isRefresh){
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(httpMsg);
                            }else{
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(MastercardListActivity.this).showDialog(httpMsg);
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
        switch (msg.what){
            case 1046:
                if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(MastercardListActivity.this,
                            LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(MastercardListActivity.this,
                            BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1073:
                if(type==1){
                    Intent nIntent=new Intent();
                    nIntent.putExtra("DATA_NUMBER",(String)MastercardInfo.getInfo().getList().get(msg.getData().getInt("DATA_NUMBER")).get("intactCardNo"));
                    nIntent.putExtra("DATA_NAME",(String)MastercardInfo.getInfo().getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountName"));
                    nIntent.putExtra("DATA_ACCOUNT_NUMBER", (String) MastercardInfo.getInfo().getList().get(msg.getData().getInt("DATA_NUMBER")).get("cardNo"));
                    setResult(Activity.RESULT_OK,nIntent);
                    finish();
                }else{
                    MastercardInfo.getInfo().setItemSelect(msg.getData().getInt("DATA_NUMBER"));
                    startActivity(new Intent().setClass(MastercardListActivity.this,
                            MastercardStatusActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ends both XListView indicators, whichever gesture started the request.
     */
    private void onLoadEnd(){
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        if(mList!=null&&!mList.isEmpty()){
            mList.clear();
        }
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        start=0;
        mListView.setRefreshTime(DateUtil.getSystemTime());
        isRefresh=true;
        getList();

    }

    @Override
    public void onLoadMore() {
        start+=10;
        isRefresh=false;
        getList();
    }
}
