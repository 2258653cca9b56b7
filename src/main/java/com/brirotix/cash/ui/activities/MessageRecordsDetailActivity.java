/*
 * Shows one message, fetched by the id passed in the DATA_id extra. onCreate binds the four text
 * views, shows a loading dialog and sends the request with this activity as HTTP listener and
 * request code 1024. onPostGet handles the reply: it fills the views on respCode "00" and
 * otherwise shows a notice. For codes 98 and 99 it opens flagged dialogs whose result returns to
 * onDialog, which sends the user to BeginActivity or LoginActivity and closes the managed
 * activities.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetMessagesService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * 消息详情页
 */
public class MessageRecordsDetailActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_team;
    TextView tv_name;
    TextView tv_time;
    TextView tv_context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_detail);
        setTitle(R.string.message_str_title);
        showActionLeft();

        tv_team = findViewById(R.id.tv_fragment_message_detail_team);
        tv_name = findViewById(R.id.tv_fragment_message_detail_name);
        tv_time = findViewById(R.id.tv_fragment_message_detail_time);
        tv_context = findViewById(R.id.tv_fragment_message_detail_context);

        LoadingDialog.showDialog(this);
        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // missing DATA_id falls back to an empty id.
        HttpConnect.getNewsDetail(UserInfo.getInfo().getMobile(),
                getIntent().getExtras().getString("DATA_id", ""), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Only request code 1024, the one sent in onCreate, is handled.
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The message service is started for every 1024 reply, before the outcome is checked.
            startService(new Intent().setClass(this, GetMessagesService.class));
            if (msg.getData() != null) {
                // http_flag carries the transport status. 200 means there is a body to parse, 405
                // and 404 are failure cases, and any other value shows nothing.
                if (200 == msg.getData().getInt("http_flag")) {
                    // Parsed as a string map, so each field below is read directly as text.
                    Map<String, String> map = HttpConnectResult.getResultMapString(
                            msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if ("00".equals(map.get("respCode"))) {
                        // The greeting and team line are built locally. Only the date, title and
                        // body come from the reply, and the title and body pass through
                        // Util.decodeSpecialStr before display.
                        tv_name.setText("Hi " + UserInfo.getInfo().getGivnames() + ",");
                        tv_team.setText("The Cashpoint Team");
                        tv_time.setText(map.get("newsDate"));
                        setTitle(Util.decodeSpecialStr(map.get("enNewsTitle")));
                        tv_context.setText(Util.decodeSpecialStr(map.get("enNewsContent")));
                    } else if ("98".equals(map.get("respCode"))) {
                        // The shared MyApplication flag is checked and then set, so while it stays
                        // set only one session dialog is shown, even across screens.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // Other codes show the server's msg, falling back to the generic error
                        // when it is empty.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg"))
                                ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {//405请求方法错误
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {//请求异常、socket超时，网络不通
                    String s = msg.getData().getString("http_message");
                    // Connection failures and timeouts are recognised by substring. For example, a
                    // message containing "Failed to connect" shows the network-error string, and
                    // any other message is shown verbatim.
                    if (!StringUtil.isEmpty(s) && (s.contains("Failed to connect") || s.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(s);
                    }
                }
            }
        }
    }

    /**
     * 对话框回调
     */
    @Override
    public void onDialog(Message msg) {
        // Flag 1026 (respCode 99) goes to LoginActivity, and flag 1111 (respCode 98) goes to
        // BeginActivity after clearing login state. Both then close the managed activities and
        // this one, and other flags are ignored.
        if (msg.what == 1046) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(MessageRecordsDetailActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(MessageRecordsDetailActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
