/*
 * Fetches the service fees and limits for the current user's mobile number and appends one titled
 * list section per data set to layout_parent. onCreate starts the request under tag 1024 behind a
 * loading dialog. onPostGet closes that dialog, parses the reply, and either builds the sections
 * or shows an error dialog. Response codes 98 and 99 open a re-login dialog once across the app.
 * The dialog's confirmation comes back to onDialog as message 1046, where DIALOG_FLAG picks
 * BeginActivity or LoginActivity before every tracked activity is closed.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.ServiceFeeAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 服务费费率详情界面
 */
public class ServiceFeeSingleActivity extends BaseXListActivity implements OnHttpConnectListener,OnDialogListener {
    LinearLayout layout_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_fee);
        setTitle(R.string.service_fee_str_title);
        showActionLeft();

        layout_parent = findViewById(R.id.layout_card_rule_parent);

        getAccount();
    }

    private void getAccount() {
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        // The tag 1024 must match the case in onPostGet, or the reply is ignored and the loading
        // dialog stays open.
        HttpConnect.getServiceFee(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    /**
     * Each call inflates a new section and appends it, so sections appear in call order. A null or
     * empty list still adds the title, with an empty ListView.
     */
    private void addView(String title, List<Map> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_service_fee_list, null);
        ((TextView) view.findViewById(R.id.tv_item_card_rule_title)).setText(title);

        ListView listView = view.findViewById(R.id.list_activity_list_container);
        if (list != null && list.size() > 0) {
            listView.setAdapter(new ServiceFeeAdapter(this, list));
        }

        layout_parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //添加第一个含有费率列表的条目
    private void setText(List<Map> result) {
        // Only the first entry with a non-empty feeList becomes a section; the break skips the
        // rest. For example, entries [{}, {feeList:[a]}, {feeList:[b]}] produce one section
        // listing a.
        if (result != null && result.size() > 0) {
            for (Map data : result) {
                if (data != null && !data.isEmpty()) {
                    if(data.get("feeList")!=null && !((List<Map>) data.get("feeList")).isEmpty()) {
                        List<Map> list = (List<Map>) data.get("feeList");
                        addView(getResources().getString(R.string.fee_service_fee), list);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:

                // The dialog is closed before the status is checked, so it disappears on success
                // and on every failure path.
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A 200 reply whose body does not parse into a map is reported as a
                        // connection error.
                        if (result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // On "00" the fee section is added before the limit section. A list
                            // that is missing or empty adds no section.
                            if (("00").equals(result.get("respCode"))) {
                                if(result.get("serviceFeeList") != null && ((List) result.get("serviceFeeList")).size() > 0){
                                    setText((List<Map>) result.get("serviceFeeList"));
                                }
                                if(result.get("userLimitList") != null && ((List) result.get("userLimitList")).size() > 0){
                                    addView(getResources().getString(R.string.fee_service_limit), (List<Map>) result.get("userLimitList"));
                                }
                            }else if (("98").equals(result.get("respCode"))) {
                                // The shared MyApplication flag ensures only one re-login dialog
                                // opens, even if several screens receive 98 or 99.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if (("99").equals(result.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // For other response codes, the server's msg text is shown, or the
                                // generic connection error when msg is empty.
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                            }
                        }

                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");

                        //连接失败或超时视为网络异常
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // Flag 1026 (from code 99) goes to LoginActivity. Flag 1111 (from code 98) calls
                // LoginOutUtil.clean and goes to BeginActivity. Both then close the tracked
                // activity list and this screen.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
