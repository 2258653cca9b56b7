/*
 * Lists the signed-in user's trades in a RecyclerView, ten per request. refresh and loadMore both
 * go through getRecords, which shows the loading dialog, records whether the page replaces or
 * extends the list, and requests trades under code 1026. onPostGet handles the answer: a refresh
 * refills recordsList and sets a new RecordsAdapter, a load-more appends and notifies the adapter,
 * and failures become NoticeDialogs. start and total decide whether loadMore sends anything.
 * Session codes 98 and 99 end in onDialog, which opens a login screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.RecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordsRecyclerFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener {

    RecyclerView list_records;

    RecordsAdapter mRecordsAdapter;
    /**
     * Rows behind the adapter; a refresh empties it in place and a load-more appends to it.
     */
    List<Trade> recordsList = new ArrayList<>();
    /**
     * Mode of the latest getRecords call; onPostGet applies it to the next response that arrives.
     */
    boolean isRefresh = false;
    /**
     * Offset of the last page requested, moved in steps of 10.
     */
    int start = 0;
    /**
     * Record count from the last "00" answer. It is 0 until then or when unparsable, and at 0
     * loadMore sends nothing.
     */
    int total = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated fresh on every call, with a refresh at once, so each new view reloads from
        // offset 0.
        View homeView = inflater.inflate(R.layout.fragment_records_recycler, null);

        list_records = homeView.findViewById(R.id.list_fragment_records_recycler_list);
        list_records.setLayoutManager(new LinearLayoutManager(getContext()));

        refresh();

        return homeView;
    }

    /**
     * The offset is advanced before the check. With total 25, requests go out at 0, 10 and 20; the
     * call that makes start 30 sends nothing. Only refresh resets start; a load-more whose page
     * does not arrive steps it back.
     */
    public void loadMore() {
        start += 10;
        if (start < total)
            getRecords(false, start);
    }

    public void refresh() {
        start = 0;
        getRecords(true, start);
    }

    /**
     * The parameter shadows the field and is copied into it so onPostGet knows how to merge. The
     * offset goes as decimal text, "10" must match the step of 10 used in loadMore and onPostGet,
     * and 1026 is the what value onPostGet switches on.
     */
    private void getRecords(boolean isRefresh, int start) {
        LoadingDialog.showDialog(getActivity());
        this.isRefresh = isRefresh;
        HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(),
                "",
                UserInfo.getInfo().getCurrencyType(),
                UserInfo.getInfo().getAccountNum(), "",
                "", start + "", "10", this,
                1026);
    }


    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1026:
                LoadingDialog.closeDialog();
                // A load-more offset stays advanced only once its page has arrived.
                if (!isRefresh) {
                    // For example, loadMore takes start from 10 to 20, and here it drops back to
                    // 10. Only a "00" answer adds the 10 again, so after any failure the next
                    // loadMore asks for 20 once more.
                    start -= 10;
                }

                if (msg.getData() == null)
                    return;

                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (null == map) {
                        new NoticeDialog(getActivity()).showDialog(R.string.http_connect_str_connect_error);
                        return;
                    } else if ("00".equals(map.get("respCode"))) {
                        if (!isRefresh) {
                            start += 10;
                        }
                        try {
                            // total arrives as a String. A missing value or any other type lands
                            // in the catch, and total becomes 0.
                            total = Integer.parseInt((String) map.get("total"));
                        } catch (Exception e) {
                            total = 0;
                        }

                        // When tradeList is missing or empty, a refresh clears the shown rows and an
                        // append changes nothing else; total has already been updated above.
                        if (null != (List) map.get("tradeList") && ((List) map.get("tradeList")).size() > 0) {
                            if (isRefresh) {
                                if (recordsList != null)
                                    recordsList.clear();
                                else
                                    recordsList = new ArrayList<>();

                                // Null or empty entries are skipped, so a page can add fewer than
                                // ten rows.
                                for (Map<String, Object> mapChild : (List<Map<String, Object>>) map.get("tradeList")) {
                                    if (mapChild != null && mapChild.size() > 0)
                                        recordsList.add(HttpConnectResult.toTrade(mapChild));
                                }
                                mRecordsAdapter = new RecordsAdapter(getActivity(), this, recordsList);
                                // Each refresh puts a new adapter on the list, built over
                                // recordsList, with setLoadMore(false).
                                mRecordsAdapter.setLoadMore(false);
                                list_records.setAdapter(mRecordsAdapter);
                            } else {
                                // Appends to the same list the adapter was built over, then relies
                                // on the adapter set by an earlier refresh that returned rows.
                                for (Map<String, Object> mapChild : (List<Map<String, Object>>) map.get("tradeList")) {
                                    if (mapChild != null && mapChild.size() > 0)
                                        recordsList.add(HttpConnectResult.toTrade(mapChild));
                                }

                                mRecordsAdapter.notifyDataSetChanged();
                            }

                        } else if (isRefresh) {
                            recordsList.clear();
                            if (mRecordsAdapter != null)
                                mRecordsAdapter.notifyDataSetChanged();
                        }

                    } else if ("98".equals(map.get("respCode"))) {
                        // These early returns leave start at its stepped-back value, like every
                        // other failure path.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                        return;
                    } else if ("99".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                        }
                        return;
                    } else {
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        return;
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String result = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(result) && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                        new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
                    } else
                        new NoticeDialog(getContext()).showDialog(result);
                }

                break;
        }

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:

                // DIALOG_FLAG is checked against the 1026 and 1111 tags set in onPostGet; any
                // other value, including the default 0, does nothing.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//下线
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();//清空全部页面
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {//重新登录
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    // Only the 1111 path clears stored login state, and it does so before the
                    // pages are closed.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();//清空全部页面
                    getActivity().finish();
                }

                break;
        }
    }
}
