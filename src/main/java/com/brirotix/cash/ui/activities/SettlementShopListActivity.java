/*
 * Shows the settlement shops registered to the logged-in user's mobile number, with a
 * pull-to-refresh empty-state layout for when the list is empty or the request fails. onRefresh
 * clears the current rows and calls getList, whose reply with code 1024 arrives in onPostGet,
 * which either rebuilds the adapter from "shopList" or reports the error. Row actions reach
 * onDialog: 1092 edits a row, 1091 asks for confirmation before deleting, and 1074 opens the goods
 * screen. clickType stops two row actions from starting at once and is cleared in onResume, by
 * message 1047 and by the delete reply. NoticeDialogs built with a code return it as DIALOG_FLAG
 * in a 1046 message, which picks the follow-up step.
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
import com.brirotix.cash.adapters.SettlementShopAdapter;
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

public class SettlementShopListActivity extends BaseDealActivity implements OnHttpConnectListener,
        OnDialogListener, XListView.IXListViewListener {
    /**
     * XListView is the list itself and also reports pull-to-refresh through onRefresh.
     */
    XListView mListView;
    /**
     * Wraps the empty/error message so the user can still pull to retry while no list is shown.
     */
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    ImageView img_no;
    /**
     * After a successful load this is the list taken from the result map, plus one appended marker
     * entry.
     */
    List<Map> mList;
    SettlementShopAdapter mAdapter;
    /**
     * Read from DATA_TYPE; when it is 1, an empty result opens the add screen at once and row code
     * 1074 opens the goods screen.
     */
    int type = 0;
    String currency;

    /**
     * Chooses how a failure is shown: true puts the message in the empty layout, false hides that
     * layout and shows a NoticeDialog instead; onRefresh sets it to true.
     */
    boolean isRefresh = true;

    /**
     * -1 means no row action is running; 1 is set for add or edit and 3 for the goods screen,
     * which blocks further row actions until reset.
     */
    int clickType = -1;
    /**
     * Row index into mList of the shop waiting for delete confirmation, or -1 when none is
     * pending.
     */
    int clickNumber = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_xlist);
        showActionRightImg(R.drawable.exchange_currency_icon_sale_add);
        showActionLeft();
        setTitle(R.string.settlement_shop_list_title);
        iniView();
    }

    /**
     * Calls getInt directly on getExtras(), so the launching intent must carry extras or this
     * throws a NullPointerException.
     */
    public void iniView() {
        type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        currency = getIntent().getExtras().getString("DATA_CURRENCY_1", "");
        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        // Swiping the empty layout runs the same reload as pulling the list.
        layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SettlementShopListActivity.this.onRefresh();
            }
        });
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);
        img_no = (ImageView) findViewById(R.id.img_activity_exchange_currency_xlist_no);
        img_no.setImageResource(R.drawable.exchange_currency_icon_card_no);
        mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
        mListView.setXListViewListener(this);
        // Load-more stays off because one request returns the whole list; onLoadMore is empty to
        // match.
        mListView.setPullLoadEnable(false);
        // This loading dialog is closed when the 1024 reply reaches onPostGet.
        LoadingDialog.showDialog(SettlementShopListActivity.this, R.string.dialog_str_progress_wait, false);
        onRefresh();
    }

    /**
     * The request code 1024 is how onPostGet tells this reply apart from the delete reply 1091.
     */
    public void getList() {
        HttpConnect.getSettlementShopList(UserInfo.getInfo().getMobileWithCountryCode(),
                this, 1024);
    }

    @Override
    public void onClick(View v) {
        // The view is disabled here. The refresh button is enabled again at once; the add icon is
        // enabled again in onResume and on the 1076 result.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_xlist_refresh:
                v.setClickable(true);
                v.setEnabled(true);
                onRefresh();
                break;
            case R.id.img_action_right:
                addAccount();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Passes on all of this screen's extras but overrides DATA_TYPE with 1; the result comes back
     * to onActivityResult under 1076, which the edit path in onDialog also uses.
     */
    private void addAccount() {
        startActivityForResult(new Intent(this, SettlementAddShopActivity.class).
                putExtras(getIntent().getExtras()).putExtra("DATA_TYPE", 1),
                1076);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1076:
                // The add icon is re-enabled whatever the result; only RESULT_OK reloads the list,
                // with a blocking loading dialog.
                setActionRightImgClick();
                if (RESULT_OK == resultCode) {
                    LoadingDialog.showDialog(SettlementShopListActivity.this, R.string.dialog_str_progress_wait, false);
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
                LoadingDialog.closeDialog();
                onLoadEnd();
                layout_no.setRefreshing(false);
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A body that does not parse into a map is treated as a connection error.
                        if (null == resultMap) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_connect_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                            }
                        } else {
                            // respCode "00" is success, "10" and any other code show the server's
                            // msg (or a generic error when msg is empty), and "98"/"99" end the
                            // session.
                            if ("00".equals(resultMap.get("respCode"))) {
                                // A missing or empty shopList is handled as "no shops", not as an
                                // error.
                                if (resultMap.get("shopList") != null && ((List) resultMap.get("shopList")).size() > 0) {
                                    layout_no.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        // The appended map with itemType "-2" makes the list one
                                        // entry longer than the shops: with 3 shops, indices 0 to
                                        // 2 are shops and index 3 is this marker.
                                        mList = (List) resultMap.get("shopList");
                                        Map map = new HashMap();
                                        map.put("itemType", "-2");
                                        mList.add(map);
                                        // A new adapter is built on every successful refresh
                                        // rather than updating the old one.
                                        mAdapter = new SettlementShopAdapter(SettlementShopListActivity.this, 0, SettlementShopListActivity.this, mList);
                                        mListView.setAdapter(mAdapter);
                                    }
                                } else {
                                    if (isRefresh) {
                                        layout_no.setVisibility(View.VISIBLE);
                                        tv_no.setText(R.string.settlement_shop_list_no);
                                        // With type 1 and no shops, the user is sent straight to
                                        // the add screen.
                                        if (type == 1) {
                                            addAccount();
                                        }
                                    } else {
                                        layout_no.setVisibility(View.GONE);
                                    }
                                }
                            } else if ("10".equals(resultMap.get("respCode"))) {
                                if (isRefresh) {
                                    // Code "10" also opens the add screen when type is 1, then
                                    // shows the server message in the empty layout.
                                    if (type == 1) {
                                        addAccount();
                                    }
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(SettlementShopListActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                                }
                            } else if ("98".equals(resultMap.get("respCode"))) {
                                // The flag in MyApplication stops more than one re-login dialog
                                // from showing; 1111 later clears login data and 1026 opens the
                                // login screen.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementShopListActivity.this, 1111, SettlementShopListActivity.this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementShopListActivity.this, 1026, SettlementShopListActivity.this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                if (isRefresh) {
                                    layout_no.setVisibility(View.VISIBLE);
                                    tv_no.setText(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                                } else {
                                    layout_no.setVisibility(View.GONE);
                                    new NoticeDialog(SettlementShopListActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        if (isRefresh) {
                            layout_no.setVisibility(View.VISIBLE);
                            tv_no.setText(R.string.http_connect_str_connect_error);
                        } else {
                            layout_no.setVisibility(View.GONE);
                            new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorInfo = msg.getData().getString("http_message");
                        // A 404 whose text mentions "Failed to connect" or "Time_out" shows the
                        // network-error string; any other text is shown as-is.
                        if (!StringUtil.isEmpty(errorInfo)
                                && (errorInfo.contains("Failed to connect") || errorInfo.contains("Time_out"))) {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(R.string.http_connect_str_net_error);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_net_error);
                            }
                        } else {
                            if (isRefresh) {
                                layout_no.setVisibility(View.VISIBLE);
                                tv_no.setText(errorInfo);
                            } else {
                                layout_no.setVisibility(View.GONE);
                                new NoticeDialog(SettlementShopListActivity.this).showDialog(errorInfo);
                            }
                        }
                    }
                }
                break;
            // Reply to the delete request; clickType is cleared first so row actions work again
            // whatever the outcome.
            case 1091:
                LoadingDialog.closeDialog();
                clickType = -1;
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == resultMap) {
                            new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            if ("00".equals(resultMap.get("respCode"))) {
                                // The success dialog carries code 1024, so dismissing it through
                                // 1046 reloads the list.
                                new NoticeDialog(SettlementShopListActivity.this, 1024, SettlementShopListActivity.this).showDialog(R.string.settlement_shop_list_delete_success);
                            } else if ("98".equals(resultMap.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementShopListActivity.this, 1111, SettlementShopListActivity.this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(SettlementShopListActivity.this, 1026, SettlementShopListActivity.this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(SettlementShopListActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorInfo = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(errorInfo)
                                && (errorInfo.contains("Failed to connect") || errorInfo.contains("Time_out"))) {
                            new NoticeDialog(SettlementShopListActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(SettlementShopListActivity.this).showDialog(errorInfo);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        clickType = -1;
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();
    }

    /**
     * Sends the delete for the row saved by onDialog 1091, then resets clickNumber so a repeated
     * confirmation sends nothing.
     */
    private void deleteAccountFromList() {
        if (clickNumber != -1) {
            LoadingDialog.showDialog(SettlementShopListActivity.this);
            HttpConnect.settlementDeleteShopFromList(UserInfo.getInfo().getMobileWithCountryCode(),
                    idText(mList.get(clickNumber).get("id")), SettlementShopListActivity.this,
                    1091);
            clickNumber = -1;
        }
    }

    /**
     * JSON numbers parsed as Number are cut to an int, so 12.0 becomes "12"; a String passes
     * through, null stays null, and any other type throws ClassCastException.
     */
    private static String idText(Object id) {
        return id instanceof Number ? String.valueOf(((Number) id).intValue()) : (String) id;
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1076:
                if (clickType == -1) {
                    clickType = 1;
                    addAccount();
                }
                break;
            case 1092:
                // Edit reuses request code 1076, so a RESULT_OK from the edit screen also reloads
                // the list.
                if (clickType == -1) {
                    clickType = 1;
                    Intent intent = new Intent();
                    intent.setClass(SettlementShopListActivity.this, ExchangeCurrencyAddAccountActivity.class);
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                    intent.putExtra("DATA_TYPE", 2);
                    intent.putExtra("DATA_NUMBER", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    intent.putExtra("DATA_MOBILE", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("telephone"));
                    intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                    intent.putExtra("DATA_CODE", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("bankCode"));
                    intent.putExtra("DATA_CURRENCY", (String) mList.get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                    // Unlike idText, this casts the id straight to Double, so this path needs the
                    // parsed id to be a Double.
                    intent.putExtra("DATA_id", ((Double) mList.get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                    startActivityForResult(intent, 1076);
                }
                break;
            case 1091:
                if (clickType == -1) {
                    // Only the row index is stored here; the request is sent once the confirmation
                    // dialog returns DIALOG_FLAG 1091.
                    clickNumber = msg.getData().getInt("DATA_NUMBER");
                    if (clickNumber > -1) {
                        new NoticeDialog(SettlementShopListActivity.this, 1091, this).showDialog(R.string.settlement_shop_list_delete_notice, getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure));
                    }
                }
                break;
            case 1074:
                if (clickType == -1) {
                    // When type is not 1, this row action does nothing and clickType stays -1.
                    if (type == 1) {
                        clickType = 3;
                        Intent intent = new Intent();
                        intent.setClass(this, SettlementGoodsActivity.class);
                        intent.putExtras(getIntent().getExtras());
                        intent.putExtra("DATA_ISSUE", idText(mList.get(msg.getData().getInt("DATA_NUMBER")).get("id")));
                        startActivity(intent);
                    }
                }
                break;
            case 1047:
                // Clears any pending row action and any row waiting for delete confirmation.
                clickType = -1;
                clickNumber = -1;
                break;
            case 1046:
                // DIALOG_FLAG is the code the NoticeDialog was built with: 1024 reloads, 1091
                // deletes, 1026 goes to login and 1111 also clears login data first.
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    LoadingDialog.showDialog(SettlementShopListActivity.this, R.string.dialog_str_progress_wait, false);
                    onRefresh();
                } else if (1091 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    deleteAccountFromList();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementShopListActivity.this, LoginActivity.class));
                    // closeList runs before finish so the activities ActivityManager tracks are
                    // closed, not just this one.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementShopListActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops both header and footer animations, since a reply may end either kind of load.
     */
    private void onLoadEnd() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    /**
     * Runs from a list pull, a swipe on the empty layout, the refresh button, a RESULT_OK from add
     * or edit, and the delete-success dialog.
     */
    @Override
    public void onRefresh() {
        // Clears the list in place and notifies the adapter, so old rows disappear while the new
        // request runs.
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

    @Override
    public void onLoadMore() {
    }
}
