/*
 * Shows the user's saved receiving accounts for one currency and lets the user open, add or delete
 * one, or, when launched for selection, pick one. onRefresh empties the current list and calls
 * getList. Its reply, under request code 1024, either builds a new ExchangeCurrencyCommonAdapter
 * over the returned accountList or shows the layout_no panel with a message. Row events come back
 * through onDialog: 1092 opens the account in ExchangeCurrencyAddAccountActivity, 1074 returns the
 * chosen id to the caller, and 1091 asks for confirmation before deleteAccountFromList sends
 * request 1091. The handlers share clickType and clickNumber, so only one row action proceeds at a
 * time and a confirmed delete knows which row to send.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.ExchangeCurrencyCommonAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * 收款账户列表
 */
public class ExchangeCurrencyAccountListActivity extends BaseChatActivity implements OnHttpConnectListener,
        XListView.IXListViewListener {

    XListView mListView; // 列表

    ExchangeCurrencyCommonAdapter mAdapter; // 列表展示适配器

    /**
     * Holds the rows of the last successful load. The same list object is handed to the adapter,
     * so clearing it in onRefresh also empties what is shown. Row events index it by their
     * DATA_NUMBER position.
     */
    List<Map> mList;

    /**
     * Read from the DATA_TYPE extra. 1 selects pick mode (its title and the 1074 handler); any
     * other value gets the management title. The value is also forwarded to the add screen and the
     * adapter.
     */
    int type = 0;

    ImageView img_no;

    TextView tv_no;

    /**
     * Set to true by each onRefresh. While true, failures and empty results appear in the
     * layout_no panel; otherwise they appear in a popup notice.
     */
    boolean isRefresh = true;

    /**
     * -1 means no row action is in progress. 1 and 3 mark an opened detail or a pick, and block
     * further row events until onResume, a dismissed dialog (1047) or a delete reply resets the
     * value.
     */
    int clickType = -1;

    /**
     * Position of the row awaiting delete confirmation, or -1 when none. It is set by the 1091 row
     * event and cleared after sending or on dismissal.
     */
    int clickNumber = -1;

    SwipeRefreshLayout layout_no;

    String currency; // 币种类型

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exchange_currency_xlist);
        showActionRightImg(R.drawable.exchange_currency_icon_sale_add);
        showActionLeft();
        iniView();
    }

    public void iniView() {
        // getExtras is read without a null check, so the launching intent must carry extras. A
        // missing DATA_TYPE falls back to 0.
        type = this.getIntent().getExtras().getInt("DATA_TYPE", 0);
        if (type == 1) {
            setTitle(R.string.exchange_currency_str_account_list_select_title);
        } else {
            setTitle(R.string.exchange_currency_str_sale_eur_account_title);
        }
        // Empty when no DATA_CURRENCY extra is given; it is passed unchanged to the list request.
        currency = getIntent().getExtras().getString("DATA_CURRENCY", "");
        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        // Pulling down on the empty-state panel reloads the same way the list's own refresh does.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ExchangeCurrencyAccountListActivity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
        img_no = (ImageView) findViewById(R.id.img_activity_exchange_currency_xlist_no);
        img_no.setImageResource(R.drawable.exchange_currency_icon_card_no);
        mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        // Only pull-to-refresh is enabled and onLoadMore is empty, so the list is always fetched
        // whole.
        mListView.setPullLoadEnable(false);
        // This blocking loading dialog is closed in onPostGet when the 1024 reply arrives.
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        onRefresh();
    }

    public void getList() {
        // The reply comes back to onPostGet tagged 1024. The mobile number and account number come
        // from the shared UserInfo.
        HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), "3", currency, UserInfo
                .getInfo().getAccountNum(), this, 1024);
    }

    @Override
    public void onClick(View view) {
        // Every clicked view is locked first. The right image is unlocked again in onResume, and
        // the refresh button in the 1024 reply.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.img_action_right:
                // Adding and editing an account both use request code 1076, so onActivityResult
                // reloads the list after either returns RESULT_OK.
                startActivityForResult(new Intent(this, ExchangeCurrencyAddAccountActivity.class).putExtra(
                        "DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY", ""))
                        .putExtra("DATA_TYPE", type), 1076);
                break;
            case R.id.btn_activity_xlist_refresh:
                onRefresh();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1076:
                // Any other result, such as a cancelled add, leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                    onRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what) {
            case 1024:
                // Every list reply first closes the loading dialog, stops the list's refresh
                // animations and the swipe indicator, and unlocks the refresh button, whatever the
                // outcome.
                LoadingDialog.closeDialog();
                onLoadEnd();
                layout_no.setRefreshing(false);
                findViewById(R.id.btn_activity_xlist_refresh).setEnabled(true);
                findViewById(R.id.btn_activity_xlist_refresh).setClickable(true);
                if (message.getData() != null) {
                    // http_flag 200 means there is a body to parse, and 405 and 404 are handled
                    // below. Any other flag leaves the screen as it is.
                    if (200 == message.getData().getInt("http_flag")) {
                        Map<String, Object> resutlMap = HttpConnectResult.getResultMap(message.getData().getString(
                                "http_message"));
                        // A body that cannot be turned into a map is treated as a connection
                        // error.
                        if (resutlMap == null) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            }
                        } else if ("00".equals(resutlMap.get("respCode"))) {
                            // A new adapter is built only on refresh. With an empty or missing
                            // accountList, the panel shows the no-accounts text instead.
                            if (resutlMap.get("accountList") != null
                                    && ((List) resutlMap.get("accountList")).size() > 0) {
                                layout_no.setVisibility(View.GONE);
                                if (isRefresh) {
                                    mList = (List<Map>) resutlMap.get("accountList");
                                    mAdapter = new ExchangeCurrencyCommonAdapter(this, type, this, mList);
                                    mListView.setAdapter(mAdapter);
                                }
                            } else {
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(R.string.exchange_currency_str_sale_eur_account_list_no);
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                }
                            }
                        } else if ("98".equals(resutlMap
                                .get("respCode"))) {
                            // The shared login-notice flag lets only the first session notice
                            // appear. Through onDialog, 98 leads to the start screen and 99 to
                            // login.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resutlMap
                                .get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Other response codes show the server's msg, or the generic
                            // connection error when msg is empty.
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(StringUtil.isEmpty((String) resutlMap.get("msg")) ? getResources()
                                        .getString(R.string.http_connect_str_connect_error) : (String) resutlMap
                                        .get("msg"));
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resutlMap.get("msg"))
                                        ? getResources().getString(R.string.http_connect_str_connect_error)
                                        : (String) resutlMap.get("msg"));
                            }
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (404 == message.getData().getInt("http_flag")) {
                        // For 404, the raw message decides the text. If it contains "Failed to
                        // connect" or "Time_out", the network error string is shown; otherwise the
                        // message itself is displayed.
                        String str = message.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str)
                                && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                            }
                        } else {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(str);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(this).showDialog(str);
                            }
                        }
                    }
                }
                break;
            case 1091:
                LoadingDialog.closeDialog();
                // Clearing clickType lets rows react again once the delete reply has arrived,
                // whether it succeeded or not.
                clickType = -1;
                if (message.getData() != null) {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map<String, Object> resutlMap1 = HttpConnectResult.getResultMap(message.getData().getString(
                                "http_message"));
                        if (resutlMap1 == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(resutlMap1.get("respCode"))) {
                            // The success notice uses code 1024, so its confirmation triggers a
                            // fresh load in onDialog.
                            new NoticeDialog(this, 1024, this)
                                    .showDialog(R.string.exchange_currency_str_account_list_delete_success);
                        } else if ("98".equals(resutlMap1
                                .get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resutlMap1
                                .get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resutlMap1.get("msg"))
                                    ? getResources().getString(R.string.http_connect_str_connect_error)
                                    : (String) resutlMap1.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String str = message.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str)
                                && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Coming back from the detail or add screen releases the row lock and the add button that
        // onClick locked.
        clickType = -1;
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();

    }

    private void deleteAccountFromList() {
        // The row id is cast to Double and truncated to an int string, so 42.0 becomes "42".
        // clickNumber is cleared right after, so a repeated confirmation sends nothing.
        if (clickNumber != -1) {
            LoadingDialog.showDialog(this);
            HttpConnect
                    .deleteCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(),
                            (((Double) mList.get(clickNumber).get("id")).intValue()) + "", this,
                            1091);
            clickNumber = -1;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // 1046 is a confirmed dialog, and DIALOG_FLAG tells which one. 1024 reloads after a
            // delete, 1091 sends the pending delete, and 1026 and 1111 end the session.
            case 1046:
                if (1024 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                    onRefresh();
                } else if (1091 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    deleteAccountFromList();
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt(
                        "DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1092: // 点击收款账户详情
                // Only the first row tap passes the clickType guard. The fields of row DATA_NUMBER
                // are copied into extras with DATA_TYPE 2, and names are decoded with
                // Util.decodeSpecialStr.
                if (clickType == -1) {
                    clickType = 1;
                    Intent mIntent = new Intent();
                    mIntent.setClass(this, ExchangeCurrencyAddAccountActivity.class);
                    mIntent.putExtra(
                            "DATA_NAME",
                            Util.decodeSpecialStr((String) mList.get(message.getData().getInt("DATA_NUMBER"))
                                    .get("enAccountName")));
                    mIntent.putExtra("DATA_TYPE", 2);
                    mIntent.putExtra("DATA_NUMBER",
                            (String) mList.get(message.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    mIntent.putExtra("DATA_MOBILE",
                            (String) mList.get(message.getData().getInt("DATA_NUMBER")).get("telephone"));
                    mIntent.putExtra("DATA_PATH",
                            Util.decodeSpecialStr((String) mList.get(message.getData().getInt("DATA_NUMBER"))
                                    .get("enBankName")));
                    mIntent.putExtra("DATA_CODE",
                            (String) mList.get(message.getData().getInt("DATA_NUMBER")).get("bankCode"));
                    mIntent.putExtra("DATA_CURRENCY",
                            (String) mList.get(message.getData().getInt("DATA_NUMBER")).get("currency"));
                    mIntent.putExtra("DATA_id",
                            (((Double) mList.get(message.getData().getInt("DATA_NUMBER")).get("id"))
                                    .intValue()));
                    startActivityForResult(mIntent, 1076);
                }
                break;
            case 1047:
                clickType = -1;
                clickNumber = -1;
                break;
            case 1074:
                // Picking works only in mode 1. The row id, converted as in deleteAccountFromList,
                // goes back to the caller as DATA_NUMBER and this screen closes.
                if (clickType == -1 && type == 1) {
                    clickType = 3;
                    Intent mIntent2 = new Intent();
                    mIntent2.putExtra("DATA_NUMBER",
                            (((Double) mList.get(message.getData().getInt("DATA_NUMBER")).get("id")).intValue())
                                    + "");
                    setResult(RESULT_OK, mIntent2);
                    finish();
                }
                break;
            case 1091:
                if (clickType == -1) {
                    // A negative position is ignored. Otherwise the row is remembered and a
                    // confirmation dialog with code 1091 is shown; confirming it calls
                    // deleteAccountFromList.
                    clickNumber = message.getData().getInt("DATA_NUMBER");
                    if (clickNumber > -1) {
                        new NoticeDialog(this, 1091, this).showDialog(
                                R.string.exchange_currency_str_account_list_delete_notice,
                                getResources().getString(R.string.dialog_str_cancel),
                                getResources().getString(R.string.dialog_str_sure));
                    }
                }
                break;
        }
        // Every message is also passed on to the base class after local handling.
        super.onDialog(message);
    }

    private void onLoadEnd() {
        // Both stop calls are made so the list leaves whichever loading state it was in.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Clearing the list and notifying the adapter before the request hides stale rows while
        // the reload is in flight. The refresh label is stamped with the current system time.
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mListView.setRefreshTime(DateUtil.getSystemTime());
        isRefresh = true;
        getList();
    }
}
