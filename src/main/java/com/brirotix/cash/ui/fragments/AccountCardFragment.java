/*
 * Shows either the user's Iban and Wallet accounts, taken from UserInfo, or a card list fetched
 * from the server, and runs the card replace and add flows from that list. onCreateView reads
 * DATA_TYPE and either builds the account list at once or calls getList, whose reply arrives in
 * onPostGet under code 1024 and is stored in mapList for initCardView. Row taps and dialog answers
 * come back through onDialog, which checks the tapped card's status fields, records selectPosition
 * and either shows a notice or asks for the trade password. The password result returns in
 * onActivityResult, where the request code picks gotoAddCard or gotoReplaceCard before the host
 * activity is finished.
 */
package com.brirotix.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.AccountCardAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardReplaceOrderActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.dialogs.CardReplaceTypeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountCardFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {
    /**
     * Inflated once and reused on later onCreateView calls, so the list and its state survive when
     * the fragment's view is recreated.
     */
    View homeView;
    /**
     * Read from the DATA_TYPE argument with default 2; the card handling in onDialog only runs
     * when it is exactly 1.
     */
    int type = 0;// 0 = account list, otherwise the card list is loaded

    /**
     * Empty-state container that is also the pull-to-refresh layout; initCardView shows it when
     * the card list is null or empty.
     */
    SwipeRefreshLayout layout_no;
    TextView tv_no;

    ListView listView;
    /**
     * Card entries from the last successful 1024 reply, each converted through
     * HttpConnectResult.getMap; null when the reply had no cards or failed. The row indexes coming
     * back in onDialog point into it.
     */
    List<Map> mapList;

    /**
     * Index into mapList of the card chosen in the 1074 branch; -1 until a card passes the status
     * checks there. gotoAddCard, gotoReplaceCard and the 1025 reply all read it.
     */
    int selectPosition = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only on the first call; later calls reuse homeView.
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.fragment_account_card, null);
            layout_no = homeView.findViewById(R.id.layout_activity_xlist_no);
            layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh only reloads the card list, because the account list is
                    // built from cached UserInfo without a network call.
                    if (type != 0)
                        getList();
                }
            });
            tv_no = homeView.findViewById(R.id.tv_activity_xlist_no);

            listView = homeView.findViewById(R.id.list_fragment_account_list);

            // Any value other than 0, including the default 2 when the argument is absent, takes
            // the network path.
            type = getArguments().getInt("DATA_TYPE", 2);

            if (type == 0)
                initView();
            else
                getList();
        }

        // A reused homeView may still be attached to the container of an earlier view; detaching
        // it avoids the exception Android throws when a view that already has a parent is added
        // again.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }

        return homeView;
    }

    @Override
    public void onDialog(Message msg) {
        // 1074 carries the tapped row index in DATA_id, 1069 carries the index back in DIALOG_FLAG
        // with the chosen action in DATA_TYPE, and 1046 reports a confirmed NoticeDialog
        // identified by DIALOG_FLAG.
        switch (msg.what) {
            case 1074:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (type == 1) {
                        int id = msg.getData().getInt("DATA_id");

                        // The checks run in order and the first match wins: status 8 shows the
                        // freeze notice, status 9 or expiredStatus 3 shows the replace notice, and
                        // only a card passing all three becomes selectPosition. For example, a
                        // card with status 9 and expiredStatus 0 stops at the second check.
                        if ("8".equals(mapList.get(id).get("status"))) {
                            new NoticeDialog(getContext()).showDialog(R.string.card_freeze_notice);
                        } else if ("9".equals(mapList.get(id).get("status"))) {
                            new NoticeDialog(getContext()).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                        } else if ("3".equals(mapList.get(id).get("expiredStatus"))) {
                            new NoticeDialog(getContext()).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                        } else {
                            // Stored before the dialog opens because gotoAddCard and
                            // gotoReplaceCard later read selectPosition rather than the index
                            // carried in the reply.
                            selectPosition = id;
                            new CardReplaceTypeDialog(getContext(), id, this).showDialog(true);
                        }
                    }
                }
                break;
            case 1069:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (type == 1) {
                        int id = msg.getData().getInt("DIALOG_FLAG");
                        Map map = mapList.get(id);
                        // DATA_TYPE 1 is the replace path; any other value is the add path.
                        if (msg.getData().getInt("DATA_TYPE") == 1) {
                            // expiredStatus 0 only shows a notice; any other value asks for the
                            // trade password with request code 1087, which onActivityResult maps
                            // to gotoReplaceCard.
                            if ("0".equals(map.get("expiredStatus"))) {
                                new NoticeDialog(getContext()).showTitleDialog(R.string.dialog_str_notice, R.string.card_dialog_replace_expire_notice, R.string.dialog_str_ok);
                            } else {
                                gotoVerifyPassword(1087);
                            }
                        } else {
                            // Status 6 or pinLock 1 opens the add flow straight away; otherwise a
                            // confirmation tagged 1108 is shown, and confirming it reaches the
                            // 1046 branch below.
                            if ("6".equals(map.get("status")) || "1".equals(map.get("pinLock"))) {
                                gotoAddCard();
                            } else {
                                new NoticeDialog(getContext(), 1108, this).showTitleDialog(R.string.card_dialog_add, R.string.card_dialog_add_lock_notice, R.string.dialog_str_cancel, R.string.dialog_str_sure);
                            }
                        }
                    }
                }
                break;

            case 1046:
                // 1108 continues the add flow through password request 1078; 1026 and 1111 leave
                // for the login or start screen and close every tracked activity, 1111 also
                // clearing login data; 1024 only closes the host activity.
                if (1108 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    gotoVerifyPassword(1078);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if ((1024 == msg.getData().getInt("DIALOG_FLAG", 0))) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Asks the server about the user's card position; the reply comes back in onPostGet under
     * request code 1025.
     */
    private void checkUerPosition() {
        LoadingDialog.showDialog(getContext());
        HttpConnect.cardCheckPosition(UserInfo.getInfo().getMobileWithCountryCode(), this,
                1025);
    }

    /**
     * Reads the card at selectPosition, so that must index a valid mapList entry. cardType 1 goes
     * to MastercardReplaceOrderActivity with DATA_TYPE_1 set to 1, any other type to
     * MastercardApplyAddressActivity with 2, and both receive DATA_TYPE 4.
     */
    private void gotoAddCard() {
        Map map = mapList.get(selectPosition);
        if ("1".equals(map.get("cardType"))) {
            startActivity(new Intent().setClass(getContext(), MastercardReplaceOrderActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) map.get("accountName"))
                    .putExtra("DATA_TYPE_1", "1")
                    .putExtra("DATA_ISSUE", (String) map.get("cardChannel"))
                    .putExtra("DATA_balance", (String) map.get("balance"))
                    .putExtra("DATA_data", (String) map.get("intactCardNo"))
                    .putExtra("DATA_TYPE", 4));
        } else {
            startActivity(new Intent().setClass(getContext(), MastercardApplyAddressActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) map.get("accountName"))
                    .putExtra("DATA_ISSUE", (String) map.get("cardChannel"))
                    .putExtra("DATA_TYPE_1", "2")
                    .putExtra("DATA_balance", (String) map.get("balance"))
                    .putExtra("DATA_data", (String) map.get("intactCardNo"))
                    .putExtra("DATA_TYPE", 4));
        }
    }

    // 验证密码
    private void gotoVerifyPassword(int requestCode) {
        // The request code is the only link back to the caller's intent: onActivityResult uses
        // 1078 for add and 1087 for replace.
        startActivityForResult(new Intent(getActivity(), TradePasswordActivity.class)
                .putExtra("DATA_TYPE", 8), requestCode);
    }

    /**
     * Same target choice as gotoAddCard, but DATA_TYPE_1 carries the card's own cardType instead
     * of a fixed value, and DATA_TYPE is 5.
     */
    private void gotoReplaceCard() {
        if ("1".equals(mapList.get(selectPosition).get("cardType"))) {
            startActivity(new Intent(getActivity(), MastercardReplaceOrderActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) mapList.get(selectPosition).get("accountName"))
                    .putExtra("DATA_ISSUE", (String) mapList.get(selectPosition).get("cardChannel"))
                    .putExtra("DATA_TYPE_1", (String) mapList.get(selectPosition).get("cardType"))
                    .putExtra("DATA_balance", (String) mapList.get(selectPosition).get("balance"))
                    .putExtra("DATA_data", (String) mapList.get(selectPosition).get("intactCardNo"))
                    .putExtra("DATA_TYPE", 5));
        } else {
            startActivity(new Intent(getActivity(), MastercardApplyAddressActivity.class)
                    .putExtra("DATA_ACCOUNT_NAME", (String) mapList.get(selectPosition).get("accountName"))
                    .putExtra("DATA_ISSUE", (String) mapList.get(selectPosition).get("cardChannel"))
                    .putExtra("DATA_TYPE_1", (String) mapList.get(selectPosition).get("cardType"))
                    .putExtra("DATA_balance", (String) mapList.get(selectPosition).get("balance"))
                    .putExtra("DATA_data", (String) mapList.get(selectPosition).get("intactCardNo"))
                    .putExtra("DATA_TYPE", 5));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // On RESULT_OK the next screen is started and then the host activity is finished, so
            // leaving that screen does not return here; any other result leaves the user on this
            // screen.
            case 1078:
                // 验证交易密码
                if (resultCode == Activity.RESULT_OK) {
                    // 成功
                    gotoAddCard();
                    // 关闭当前页面
                    getActivity().finish();
                }
                break;

            case 1087:
                // 验证交易密码
                if (resultCode == Activity.RESULT_OK) {
                    gotoReplaceCard();
                    // 关闭当前页面
                    getActivity().finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void initView() {
        // Entries without a non-empty info list, or whose cardType is neither Iban nor Wallet
        // ignoring case, are skipped.
        if (UserInfo.getInfo().getAccountTotalList() != null) {
            List<Map> mItemList = new ArrayList<>();
            for (Map map : UserInfo.getInfo().getAccountTotalList()) {
                if (map != null && (List<Map>) map.get("info") != null && ((List<Map>) map.get("info")).size() > 0) {
                    if ("Iban".equalsIgnoreCase((String) map.get("cardType")) || "Wallet".equalsIgnoreCase((String) map.get("cardType"))) {
                        // A shallow copy, so the adapter gets its own top-level map while nested
                        // values such as the info list stay shared with UserInfo.
                        Map mm = new HashMap();
                        mm.putAll(map);
                        mItemList.add(mm);
                    }
                }
            }
            LogUtil.log("mItemList.size=" + mItemList.size());
            LogUtil.log(JsonUtil.toListJson(mItemList));

            listView.setAdapter(new AccountCardAdapter(getActivity(), this, mItemList));
        }
    }

    private void initCardView() {
        // With no cards only the empty view is shown and the list's adapter is left as it was.
        if (mapList == null || mapList.size() == 0) {
            layout_no.setVisibility(View.VISIBLE);
        } else {
            layout_no.setVisibility(View.GONE);
            listView.setAdapter(new AccountCardAdapter(getActivity(), this, mapList));
        }
    }


    /**
     * The loading dialog shown here is closed by the 1024 branch of onPostGet.
     */
    private void getList() {
        LoadingDialog.showDialog(getContext());
        HttpConnect.getMastercardList(UserInfo.getInfo().getMobileWithCountryCode(),
                UserInfo.getInfo().getAccountNum(), this, 1024);
    }


    @Override
    public void onPostGet(Message msg) {
        Map map, map1;
        // Replies are told apart by the request code passed with each call: 1024 for the card
        // list, 1025 for the position check.
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                // setRefreshing is wrapped so a failure there cannot stop the reply from being
                // handled.
                try {
                    layout_no.setRefreshing(false);
                } catch (Exception e) {
                }

                // 返回消息处理
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    // respCode 00 is success; 98 and 99 each lead to a single re-login dialog;
                    // anything else clears the list and shows the server's msg, or a generic
                    // connection error when msg is empty.
                    if ("00".equals(map.get("respCode"))) {
                        if (map.get("accountList") != null && ((List<Map>) map.get("accountList")).size() > 0) {
                            List<Map> maps = new ArrayList<>();
                            for (Map maps1 : (List<Map>) map.get("accountList")) {
                                // Null or empty entries are dropped, so mapList indexes count only
                                // kept cards; for example three entries with one empty give a list
                                // of two.
                                if (maps1 != null && maps1.size() > 0) {
                                    map1 = HttpConnectResult.getMap(maps1);
                                    maps.add(map1);
                                }
                            }

                            mapList = maps;
                        } else {
                            mapList = null;
                        }
                        initCardView();
                    } else {
                        if ("98".equals(map.get("respCode"))) {
                            // The shared MyApplication flag is set before the dialog is shown, so
                            // while it stays true no later reply here opens a second session
                            // dialog.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            mapList = null;
                            initCardView();
                            new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    }
                }
                break;

            case 1025:
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // On success the selected card goes through the same status 6 or pinLock 1
                    // rule as the add path in onDialog.
                    map = mapList.get(selectPosition);
                    if ("6".equals(map.get("status")) || "1".equals(map.get("pinLock"))) {
                        gotoAddCard();
                    } else {
                        new NoticeDialog(getContext(), 1108, this).showTitleDialog(R.string.card_dialog_add, R.string.card_dialog_add_lock_notice, R.string.dialog_str_cancel, R.string.dialog_str_sure);
                    }
                } else {
                    if ("98".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(getContext(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                }

                break;

        }
    }

}
