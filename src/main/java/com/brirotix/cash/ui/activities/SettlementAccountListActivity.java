/*
 * Shows the user's settlement accounts in a pull-to-refresh list loaded from the server, and lets
 * the user add, edit, delete or pick an account. onCreate calls iniView, which reads the intent
 * extras and calls onRefresh; onRefresh sends the list request tagged 1024. Server replies come
 * back through onPostGet, which dispatches on msg.what: 1024 for the list, 1091 for a delete, 1026
 * for the shop check. Row and dialog events arrive in onDialog, where clickType and clickNumber
 * act as shared guards so only one action runs at a time. Picking an account stores its details in
 * mBundle, checks for a shop, then opens the shop list or the add-shop screen.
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
import com.brirotix.cash.adapters.SettlementCommonAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结汇业务账户列表
 *
 */
public class SettlementAccountListActivity extends BaseDealActivity implements
        OnHttpConnectListener, OnDialogListener, XListView.IXListViewListener {


    /**
     * Pull-to-refresh list of accounts; paging is switched off in iniView, so the whole list comes
     * in one response.
     */
    XListView mListView;
    SettlementCommonAdapter mAdapter;

    /**
     * tv_no, layout_no and img_no form the panel shown when the list is empty or the request
     * failed; tv_no carries the reason text.
     */
    TextView tv_no;
    SwipeRefreshLayout layout_no;
    ImageView img_no;
    /**
     * Account maps from the server's accountList, plus one extra entry whose itemType is "-2",
     * appended on each refresh. The DATA_NUMBER indexes in onDialog and clickNumber index this
     * list.
     */
    List<Map> mList;

    String currency;
    /**
     * Read from DATA_TYPE. Value 1 enables choosing an account (1074) and opens the add screen
     * automatically when there are no accounts or respCode is "10".
     */
    int type = 0;

    /**
     * Set to true by onRefresh before each list request. When true, failures show inline in the
     * empty panel; when false, the panel is hidden and a NoticeDialog shows instead.
     */
    boolean isRefresh = true;
    /**
     * Holds DATA_BENID, DATA_NAME and DATA_NUMBER of the chosen account. It is merged into the
     * shop-screen intents after the caller's extras, so these keys override any copies that
     * arrived with the intent.
     */
    Bundle mBundle = new Bundle();
    /**
     * -1 means idle. Events 1076, 1092, 1091 and 1074 only act while it is -1; they set it to 1
     * (add/edit) or 3 (choose). It is reset by onResume, by event 1047 and by the delete response.
     */
    int clickType = -1;
    /**
     * Row index waiting for delete confirmation, or -1 when none is pending.
     */
    int clickNumber = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_xlist);
        showActionRightImg(R.drawable.exchange_currency_icon_sale_add);
        showActionLeft();
        setTitle(R.string.exchange_currency_str_account_list_select_title);
        iniView();
    }


    /**
     * * 初始化界面控件
     */
    public void iniView() {
        // Needs the starting intent to carry extras; with none, getExtras returns null and this
        // line throws. addAccount and next also forward these extras.
        type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        currency =getIntent().getExtras().getString("DATA_CURRENCY_1", "");
        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        // Pulling on the empty panel runs the same reload as pulling the list.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SettlementAccountListActivity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
        img_no = (ImageView) findViewById(R.id.img_activity_exchange_currency_xlist_no);
        img_no.setImageResource(R.drawable.exchange_currency_icon_card_no);
        mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
        // Non-cancelable wait dialog; it is closed at the start of the 1024 branch of onPostGet,
        // whatever the outcome.
        LoadingDialog.showDialog(this,R.string.dialog_str_progress_wait,false);
        onRefresh();
    }

    public void getList() {
        // Tag 1024 routes the reply to the first case of onPostGet.
        HttpConnect.getSettlementCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    /**
     * 控件点击事件处理
     *
     * @param v 点击控件
     */
    @Override
    public void onClick(View v) {
        // Disabled so a second tap cannot fire the action twice. The action image is re-enabled in
        // onActivityResult and onResume; the refresh button once its request has been sent.
        v.setClickable(false);
        // The refresh branch re-enables the view straight away, because the list request does not
        // wait for a screen to return.
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_right:
                addAccount();
                break;
            case R.id.btn_activity_xlist_refresh:
                onRefresh();
                v.setClickable(true);
                v.setEnabled(true);
                break;
            default:
                // Ids not handled here fall through to the base activity.
                super.onClick(v);
                break;
        }
    }

    private void addAccount() {
        // putExtra comes after putExtras, so DATA_TYPE is always 1 for the add screen even if the
        // caller passed another value. Request code 1076 is handled in onActivityResult.
        startActivityForResult(new Intent(this, SettlementAddAccountActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_TYPE", 1), 1076);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1076:
                setActionRightImgClick();
                // The list is reloaded only when the add or edit screen reports RESULT_OK; a
                // cancel just leaves the current list.
                if (resultCode == RESULT_OK) {
                    LoadingDialog.showDialog(this,R.string.dialog_str_progress_wait,false);
                    onRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void next() {

        // Order matters: caller extras first, then the chosen account from mBundle, then DATA_TYPE
        // 1, so later keys win.
        startActivity(new Intent().setClass(this, SettlementShopListActivity.class).putExtras(getIntent().getExtras()).putExtras(mBundle).putExtra("DATA_TYPE", 1));
    }

    /**
     * 线程返回接口
     *
     * @param msg 线程发送过来的数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Both list indicators and the panel spinner are stopped first, so a failed or
                // unknown reply still ends the loading state.
                LoadingDialog.closeDialog();
                onLoadEnd();
                layout_no.setRefreshing(false);
                if (null != msg.getData()) {
                    // Only http_flag 200 has a body to parse; 405 and 404 map to error text, and
                    // any other flag changes nothing beyond stopping the indicators.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A null map means the body could not be parsed into a result.
                        if (null == map) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                            }
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                // A missing or empty accountList is treated as "no accounts", not
                                // as an error.
                                if (null == map.get("accountList") || ((List<Map>) map.get("accountList")).size() <= 0) {
                                    if(isRefresh) {
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(R.string.exchange_currency_str_sale_eur_account_list_no);
                                        // In selection mode with no accounts, the add screen opens
                                        // at once so the user can create one.
                                        if (type==1) {
                                            addAccount();
                                        }
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                    }


                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        // The list object from the response is kept and gets one
                                        // trailing entry. Example: two accounts give mList size 3,
                                        // with index 2 holding itemType "-2". A new adapter is
                                        // built on every refresh.
                                        mList = (List<Map>) map.get("accountList");
                                        Map add = new HashMap();
                                        add.put("itemType", "-2");
                                        mList.add(add);
                                        mAdapter = new SettlementCommonAdapter(SettlementAccountListActivity.this, 0, this, mList);
                                        mListView.setAdapter(mAdapter);
                                    }

                                }

                            } else if ("10".equals(map.get("respCode"))) {
                                // respCode "10" is handled like other server errors, but in
                                // selection mode it also opens the add screen.
                                if (isRefresh) {
                                    if (type==1) {
                                        addAccount();
                                    }
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(SettlementAccountListActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                }

                            } else if ("98".equals(map.get("respCode"))) {
                                // "98" and "99" share one app-wide flag in MyApplication, so only
                                // one re-login notice shows. The dialog tag (1111 or 1026) decides
                                // the confirm action in onDialog.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementAccountListActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }

                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementAccountListActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }

                            } else {
                                // Any other respCode shows the server's msg, falling back to the
                                // generic connect error when msg is empty.
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(SettlementAccountListActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        }

                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        // A 404 whose message contains "Failed to connect" or "Time_out" counts as
                        // a network error; any other 404 shows the raw message.
                        if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_net_error);
                            }

                        } else {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementAccountListActivity.this).showDialog(error);
                            }

                        }
                    }
                }
                break;
            case 1091:
                LoadingDialog.closeDialog();
                // Clearing clickType here lets the next row action start whatever the delete
                // outcome.
                clickType = -1;
                if (null != msg.getData()) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                // The success dialog is tagged 1024; confirming it comes back as
                                // event 1046 with DIALOG_FLAG 1024, which reloads the list.
                                new NoticeDialog(SettlementAccountListActivity.this, 1024, this).showDialog(R.string.exchange_currency_str_account_list_delete_success);
                            } else if ("98".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementAccountListActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }

                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementAccountListActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }

                            } else {
                                new NoticeDialog(SettlementAccountListActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            new NoticeDialog(SettlementAccountListActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(SettlementAccountListActivity.this).showDialog(error);
                        }
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                // Unlike the other cases, the result is read directly from the message data, and
                // the map is used without a null check.
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // hasShop "1" goes to the shop list; anything else opens the add-shop screen
                    // with DATA_TYPE 3. Both carry mBundle.
                    if (null != map.get("hasShop") && "1".equals(map.get("hasShop"))) {
                        next();
                    } else {
                        startActivity(new Intent(this, SettlementAddShopActivity.class).putExtras(getIntent().getExtras()).putExtras(mBundle).putExtra("DATA_TYPE", 3));
                    }
                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(SettlementAccountListActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }

                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(SettlementAccountListActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }

                } else {
                    // An unrecognised respCode still continues to the shop list.
                    next();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Coming back to this screen clears the action guard and re-enables the add icon, which
        // onClick disabled.
        clickType = -1;
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();
    }

    /**
     * 删除所选账户
     */
    private void deleteAccountFromList() {
        // clickNumber is set in onDialog case 1091. Clearing it after sending keeps a repeated
        // confirm from sending a second delete.
        if (clickNumber != -1) {
            LoadingDialog.showDialog(this);
            // The id comes from the mList entry at clickNumber, so the index must still match the
            // list that was shown.
            HttpConnect.deleteSettlementCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), (String) mList.get(clickNumber).get("id"), this, 1091);
            clickNumber = -1;
        }
    }

    /**
     * 提示框点击事件处理
     *
     * @param msg 点击事件传过来的数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1091:
                if (clickType == -1) {
                    // Step one of delete: the event carries the row index, and a confirm dialog
                    // tagged 1091 is shown. Confirming returns as 1046 with DIALOG_FLAG 1091,
                    // which calls deleteAccountFromList.
                    clickNumber = msg.getData().getInt("DATA_NUMBER");
                    if (clickNumber > -1) {
                        new NoticeDialog(this, 1091, this).showDialog(R.string.exchange_currency_str_account_list_delete_notice, getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure));
                    }
                }
                break;
            case 1046:
                // DIALOG_FLAG values match the tags given to the NoticeDialogs created in this
                // class, so each confirm runs the follow-up for the dialog that raised it.
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    LoadingDialog.showDialog(this,R.string.dialog_str_progress_wait,false);
                    onRefresh();
                } else if (1091 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    deleteAccountFromList();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Tag 1026: opens the login screen, closes the activities tracked by
                    // ActivityManager, then this one.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Tag 1111: returns to BeginActivity and clears login data through
                    // LoginOutUtil before closing the tracked activities.
                    startActivity(new Intent().setClass(SettlementAccountListActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1076:
                if (clickType == -1) {
                    // clickType 1 blocks further row actions until onResume, event 1047 or a
                    // delete reply resets it.
                    clickType = 1;
                    addAccount();
                }
                break;
            case 1074:
                // Choosing an account works only in selection mode. clickType 3 holds the guard
                // while the shop check runs.
                if (clickType == -1 && type == 1) {
                    clickType = 3;
                    // The key DATA_NUMBER means two things: in the message it is the row index, in
                    // mBundle it is the account number string.
                    mBundle.putString("DATA_BENID", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("id"));
                    mBundle.putString("DATA_NAME", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("name")));
                    mBundle.putString("DATA_NUMBER", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    getShopList();
                }
                break;
            case 1047:
                clickType = -1;
                clickNumber = -1;
                break;
            case 1092:
                if (clickType == -1) {
                    clickType = 1;
                    // Editing reuses the add-account screen with DATA_TYPE 2 and the row's fields.
                    // Names are passed through Util.decodeSpecialStr, and the 1076 result reloads
                    // the list on RESULT_OK.
                    Intent intent = new Intent();
                    intent.setClass(this, ExchangeCurrencyAddAccountActivity.class);
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("name")));
                    intent.putExtra("DATA_TYPE", 2);
                    intent.putExtra("DATA_NUMBER", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    intent.putExtra("DATA_MOBILE", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("telephone"));
                    intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                    intent.putExtra("DATA_CODE", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("bankCode"));
                    intent.putExtra("DATA_CURRENCY", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                    intent.putExtra("DATA_id", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("id"));
                    startActivityForResult(intent, 1076);
                }
                break;
            default:
                break;
        }
    }


    private void onLoadEnd() {
        // Both the load-more and refresh indicators are stopped, since either gesture may have
        // started the request.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared and the adapter notified, so stale accounts disappear while the
        // new request is pending.
        if (null != mList && !mList.isEmpty()) {
            mList.clear();
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        // Stamps the pull header with the current system time.
        mListView.setRefreshTime(DateUtil.getSystemTime());
        // The reply to the next request will be handled as a full refresh.
        isRefresh = true;
        getList();
    }

    /**
     * Paging is disabled in iniView, so no page request is needed here.
     */
    @Override
    public void onLoadMore() {
    }

    private void getShopList() {
        LoadingDialog.showDialog(SettlementAccountListActivity.this);
        // Tag 1026 sends the reply to the shop-check case of onPostGet, which chooses the next
        // screen.
        HttpConnect.settlementHasShop(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }
}
