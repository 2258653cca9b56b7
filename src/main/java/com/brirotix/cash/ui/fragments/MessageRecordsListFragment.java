/*
 * Shows one category of server messages in a pull-to-refresh list, where the category comes from
 * the fragment's "DATA_TYPE" argument. Each resume or refresh requests the list with code 1024,
 * and onPostGet stores the parsed News items in an activity-scoped view model keyed by that
 * category, then rebuilds the adapter from it. onDialog receives row actions carrying the row
 * index in "DATA_NUMBER": 1074 opens the detail screen and 1091 sends a delete, whose reply also
 * arrives in onPostGet and triggers a refresh. Session-expired replies show a dialog whose
 * confirmation comes back as 1046 and sends the user to a login or start screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.MessageRecordsAdapter;
import com.brirotix.cash.classes.News;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MessageRecordsDetailActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.MessageListViewModel;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageRecordsListFragment extends BaseFragment implements
        OnHttpConnectListener, XListView.IXListViewListener,
        OnDialogListener {

    /**
     * Message category, read once when the view is first built; it is sent to the server and used
     * as the key into the shared view model.
     */
    int type = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached, so later calls reuse the same widgets and
        // listeners.
        if (passportView == null) {

            // Requires arguments to be set; a missing "DATA_TYPE" falls back to 0.
            type = getArguments().getInt("DATA_TYPE", 0);

            // Scoped to the activity, so fragments for different categories share one view model
            // and keep their lists apart by type.
            viewModel = ViewModelProviders.of(getActivity()).get(MessageListViewModel.class);


            passportView = inflater.inflate(R.layout.activity_xlist, null);

            mListView = (XListView) passportView.findViewById(R.id.list_activity_xlist_container);
            mListView.setXListViewListener(this);
            // Paging is off, which is why onLoadMore does nothing.
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(true);

            layout_no = (SwipeRefreshLayout) passportView.findViewById(R.id.layout_activity_xlist_no);
            // The empty-state layout has its own swipe refresh, so the user can retry even when
            // the list is hidden.
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    MessageRecordsListFragment.this.onRefresh();
                }
            });
            img_no = (ImageView) passportView.findViewById(R.id.img_activity_xlist_no);
            tv_no = (TextView) passportView.findViewById(R.id.tv_activity_xlist_no);
        }
        // A cached view may still be attached to the container from an earlier onCreateView;
        // detaching it avoids adding a child that already has a parent.
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if (parent != null) {
            parent.removeView(passportView);
        }
        return passportView;
    }



    @Override
    public void onResume() {
        // The dialog stays open until the 1024 reply closes it.
        LoadingDialog.showDialog(getActivity(),R.string.dialog_str_progress_wait,false);
        onRefresh();
        // Clears the tap guard set when a row was opened, so rows respond again after returning
        // from the detail screen.
        clickType = -1;
        super.onResume();
    }

    View passportView;
    XListView mListView;
    SwipeRefreshLayout layout_no;

    ImageView img_no;
    TextView tv_no;

    private void getList() {
        // The request code 1024 comes back as msg.what in onPostGet.
        HttpConnect.getMessageList(UserInfo.getInfo().getMobile(), type, MessageRecordsListFragment.this, 1024);
    }


    MessageRecordsAdapter mAdapter;
    MessageListViewModel viewModel;

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // The dialog and both refresh indicators are stopped before any early return, so
                // no outcome leaves a spinner running.
                LoadingDialog.closeDialog();
                mListView.stopRefresh();
                layout_no.setRefreshing(false);
                if (msg.getData() == null) {
                    return;
                }

                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(getActivity()).showDialog(R.string.http_connect_str_connect_error);
                    } else if ("00".equals(map.get("respCode"))) {

                        // Tells the host whether new messages exist, reusing the keys: "DATA_TYPE"
                        // holds the boolean and "DATA_NUMBER" holds this category. hasNew "true"
                        // gives true; any other value, or a missing one (which concatenates to
                        // "null"), gives false.
                        Message message = new Message();
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("DATA_TYPE","true".equals(map.get("hasNew")+""));
                        bundle.putInt("DATA_NUMBER",type);
                        message.setData(bundle);
                        message.what=1074;
                        mfragmentChangeListener.onChange(message);

                        // A missing or empty "newList" shows the empty-state image and text
                        // instead of the list.
                        if (map.get("newList") == null || ((List<Map<String, Object>>) map.get("newList")).size() <= 0) {
                            layout_no.setVisibility(View.VISIBLE);
                            img_no.setVisibility(View.VISIBLE);
                            img_no.setImageResource(R.drawable.message_icon_list_no);
                            tv_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.message_str_message_list_no);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            List<News> list = new ArrayList<>();
                            for (Map<String, Object> m : (List<Map<String, Object>>) map.get("newList")) {
                                list.add(HttpConnectResult.toNews(m));
                            }
                            // The adapter is built from the view model's list, so indices passed
                            // back to onDialog refer to the same entries.
                            viewModel.setList(type, list);
                            mAdapter = new MessageRecordsAdapter(getActivity(), viewModel.getList(type),type,MessageRecordsListFragment.this);
                            mListView.setAdapter(mAdapter);

                        }
                    } else if ("98".equals(map.get("respCode"))) {
                        //重新登陆
                        if (!MyApplication.isIsLoginOtherShow()) {
                            // The global flag keeps several fragments from each opening a re-login
                            // dialog; flag 1111 is handled in onDialog.
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getContext(), 1111, MessageRecordsListFragment.this).showDialog(R.string.http_connect_str_login_again);
                        }
                    }  else if ("99".equals(map.get("respCode"))) {
                        //重新登陆
                        if (!MyApplication.isIsLoginOtherShow()) {
                            // Flag 1026 makes the confirmation open the login screen.
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getActivity(),1026, MessageRecordsListFragment.this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // Uses the server's message when it is non-empty, otherwise a generic
                        // connection error.
                        new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String message_err = msg.getData().getString("http_message");
                    // For 404 the text is the failure description; connect failures and timeouts
                    // map to a network error string, and any other text is shown as is.
                    if (!StringUtil.isEmpty(message_err) && (message_err.contains("Failed to connect") || message_err.contains("Time_out"))) {
                        new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(getContext()).showDialog(message_err);
                    }
                }


                break;
            case 1091:
                // Releases the guard set when the delete was sent, whatever the outcome.
                clickType=-1;
                if (msg.getData()==null){
                    return;
                }
                Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // The loading dialog opened for the delete stays up until the refreshed list's
                    // 1024 reply closes it.
                    onRefresh();
                } else if ("98".equals(map.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    //重新登陆
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, MessageRecordsListFragment.this).showDialog(R.string.http_connect_str_login_again);
                    }
                }  else if ("99".equals(map.get("respCode"))) {
                    LoadingDialog.closeDialog();
                    //重新登陆
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getActivity(),1026, MessageRecordsListFragment.this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    LoadingDialog.closeDialog();
                    new NoticeDialog(getActivity()).showDialog(
                            StringUtil.isEmpty((String) map
                                    .get("msg")) ? getResources()
                                    .getString(
                                            R.string.http_connect_str_connect_error)
                                    : (String) map.get("msg"));
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Stamps the header's last-refresh time before the request goes out.
        mListView.setRefreshTime(DateUtil.getSystemTime());
        getList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // 1046 is the notice-dialog confirmation, and "DIALOG_FLAG" tells which notice it
                // was. 1026 opens the login screen, while 1111 clears the stored login and opens
                // the start screen. In both cases the tracked activities are closed first, so the
                // back stack does not return to them.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();

                }
                break;

            case 1074:
                // Opens the row only when no other action is pending; 3 blocks further taps until
                // onResume resets the guard.
                if (clickType==-1){
                    clickType=3;
                    int index = msg.getData().getInt("DATA_NUMBER");

                    viewModel.setItemSelect(type,index);
                    // The id is parsed as a double and truncated, so an id of 12.0 is passed as
                    // "12".
                    startActivity(new Intent(getContext(), MessageRecordsDetailActivity.class).putExtra("DATA_id", Double.valueOf( viewModel.getList(type).get(index).getId()).intValue()+""));
                    // Marks the row read locally so it redraws without waiting for a refetch.
                    viewModel.getList(type).get(index).setIsRead("2");
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case 1091:
                if (clickType==-1){
                    // 2 blocks other taps until the delete reply resets the guard in onPostGet.
                    clickType=2;
                    LoadingDialog.showDialog(getActivity());
                    int index=msg.getData().getInt("DATA_NUMBER");
                    // This request identifies the user with the country-code form of the mobile
                    // number, while the list request uses getMobile.
                    HttpConnect.deleteMessageToList(UserInfo.getInfo().getMobileWithCountryCode(), Double.valueOf(viewModel.getList(type).get(index).getId()).intValue()+"", MessageRecordsListFragment.this, 1091);
                }

                break;
        }
    }

    /**
     * Tap guard: -1 idle, 2 delete in flight, 3 detail screen opened.
     */
    int clickType = -1;
}
