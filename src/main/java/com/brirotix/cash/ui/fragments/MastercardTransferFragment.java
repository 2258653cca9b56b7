/*
 * Shows the user's saved transfer accounts for one card channel and turns actions on them into
 * requests or new screens. onCreateView builds the view once and caches it. onResume reloads the
 * list through getCommonList, and onPostGet handles the 1030 reply by storing the accounts in the
 * ViewModel and attaching a MastercardCommonAdapter that is given this fragment. onDialog handles
 * delete, transfer and edit codes that carry a row index into that stored list, and runs them only
 * while clickType is -1. Server codes 98 and 99 raise a notice, and confirming it in onDialog
 * sends the user to the start or login screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.MastercardCommonAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardCashActivity;
import com.brirotix.cash.ui.activities.MastercardTransferDetailActivity;
import com.brirotix.cash.ui.activities.PaymentEditActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.CommonAccountListViewModel;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class MastercardTransferFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {
    View homeView;
    TextView tv_function;//用于转账
    RecyclerView list_common;//常用信息列表
    LinearLayout layout_common;//常用信息列表布局
    /**
     * A value of -1 or empty means no channel was given, and onCreateView then takes it from
     * UserInfo. The value picks the merchant type in getCommonList and the adapter mode, and it is
     * passed to transfer screens as DATA_TYPE_1.
     */
    String cardChannel = "-1";//卡组织
    CommonAccountListViewModel model;

    /**
     * -1 means idle. 1 is set by the function button and by edit, 2 by delete and 3 by a
     * saved-account transfer. Only onPostGet sets it back to -1, so after leaving for another
     * screen the row actions stay blocked until the reload started in onResume gets its reply.
     */
    int clickType = -1;//是否正在删除或转账或编辑

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept in homeView, so the setup below, including the
        // cardChannel lookup, runs only on the first call.
        if (homeView == null) {
            LogUtil.log("pay_time_fragment" + DateUtil.getSystemTimeMillis());
            // The default "" means a missing key also falls through to the UserInfo value below.
            // This assumes arguments were set on the fragment.
            cardChannel = getArguments().getString("DATA_ISSUE", "");
            LogUtil.log("cardChannel=" + cardChannel);
            LogUtil.log("UsercardChannel=" + UserInfo.getInfo().getCardChannel());
            if ("-1".equals(cardChannel) || StringUtil.isEmpty(cardChannel)) {
                cardChannel = UserInfo.getInfo().getCardChannel();
                LogUtil.log("cardChannel=" + cardChannel);
            }
            // The model is scoped to this fragment, and its list is what onDialog indexes into.
            model = ViewModelProviders.of(this).get(CommonAccountListViewModel.class);
            homeView = inflater.inflate(R.layout.fragment_mastercard_transfer, null);
            tv_function = homeView.findViewById(R.id.tv_fragment_payment_function);
            tv_function.setOnClickListener(this);
            list_common = homeView.findViewById(R.id.list_fragment_payment_common);
            list_common.setLayoutManager(new LinearLayoutManager(getContext()));
            layout_common = homeView.findViewById(R.id.layout_fragment_payment_common);
            initView();
        }
        // Because homeView is reused, it may still be attached from an earlier call, and Android
        // throws if a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_payment_function:
                Intent intent = new Intent();
                // DATA_data carries the fragment's DATA_NUMBER argument, and Bundle.getString
                // gives null if that key is absent.
                intent.setClass(getContext(), MastercardTransferDetailActivity.class).putExtra("DATA_TYPE_1", cardChannel).putExtra("DATA_data", getArguments().getString("DATA_NUMBER"));
                // This path sets clickType without first checking that it is -1.
                clickType = 1;
                startActivity(intent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Labels the function button and puts the new-account icon above its text at the drawable's
     * intrinsic size.
     */
    private void initView() {
        tv_function.setText(R.string.payment_to_paytend_card);
        Drawable drawable = getResources().getDrawable(R.drawable.payment_icon_new_bank_account);
        tv_function.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list after returning from the detail, cash or
        // edit screens, and the reply is what frees clickType.
        getCommonList();
        super.onResume();
    }

    /**
     * 常用列表
     */
    private void getCommonList() {
        LoadingDialog.showDialog(getActivity());
        // Maps channel to merchant type: "2" -> "8", "4" -> "9", "5" -> "10", and any other value,
        // including null, -> "4". For example, cardChannel "4" sends "9".
        String merchantType = "2".equals(cardChannel) ? "8" : ("4".equals(cardChannel)) ? "9" : ("5".equals(cardChannel)) ? "10" : "4";
        // Tags the request with 1030, the code onPostGet handles for this list.
        HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), merchantType, getArguments().getString("DATA_NUMBER"), this, 1030);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialog(Message message) {
        // Codes 1091, 1074 and 1092 read the tapped row's index from DATA_NUMBER. The index must
        // lie within the list last stored in the model.
        switch (message.what) {
            case 1091:
                //删除常用信息
                if (clickType == -1) {
                    clickType = 2;
                    LoadingDialog.showDialog(getActivity());
                    // The cast needs the row id to be a Double, which is truncated to int and sent
                    // as text. For example, 37.0 is sent as "37". The reply is handled under 1091
                    // in onPostGet.
                    HttpConnect.deleteCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), (int) (double) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("id") + "", this, 1091);
                }
                break;

            case 1074:
                //常用信息转账卡
                if (clickType == -1) {
                    clickType = 3;
                    String cardNumber = (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("accountNum");
                    // Account numbers starting with "LT" or "PE" open MastercardCashActivity. All
                    // others, including empty ones, open MastercardTransferDetailActivity with the
                    // same extras.
                    if (!StringUtil.isEmpty(cardNumber)
                            && (cardNumber.startsWith("LT") || cardNumber.startsWith("PE"))) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MastercardCashActivity.class);
                        intent.putExtra("DATA_TYPE", 1);
                        intent.putExtra("DATA_TYPE_1", cardChannel);
                        intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent.putExtra("DATA_NUMBER", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent.putExtra("DATA_CODE", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        // DATA_data is the fragment's own DATA_NUMBER argument. The row's account
                        // number goes in DATA_NUMBER.
                        intent.putExtra("DATA_data", getArguments().getString("DATA_NUMBER", ""));
                        // DATA_ISSUE holds the row id truncated to int, as in the delete path.
                        intent.putExtra("DATA_ISSUE", (int) (double) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("id"));
                        intent.putExtra("DATA_CURRENCY", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent.putExtra("DATA_MOBILE", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("mobile"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MastercardTransferDetailActivity.class);
                        intent.putExtra("DATA_TYPE", 1);
                        intent.putExtra("DATA_TYPE_1", cardChannel);
                        intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent.putExtra("DATA_NUMBER", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent.putExtra("DATA_CODE", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        intent.putExtra("DATA_data", getArguments().getString("DATA_NUMBER", ""));
                        intent.putExtra("DATA_ISSUE", (int) (double) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("id"));
                        intent.putExtra("DATA_CURRENCY", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent.putExtra("DATA_MOBILE", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("mobile"));
                        startActivity(intent);
                    }
                }
                break;

            case 1092:
                //常用信息编辑
                if (clickType == -1) {
                    // Edit uses the same clickType value as the function button.
                    clickType = 1;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PaymentEditActivity.class);
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                    intent.putExtra("DATA_NUMBER", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    intent.putExtra("DATA_CODE", (String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                    // DATA_PATH carries the decoded bank name, and DATA_id carries the row id as
                    // an int.
                    intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("enBankName")));
                    intent.putExtra("DATA_id", (int) (double) model.getList().get(message.getData().getInt("DATA_NUMBER")).get("id"));
                    startActivity(intent);
                }
                break;


            case 1046:
                // These flags match the codes given to NoticeDialog in onPostGet: 1026 for
                // respCode 99 and 1111 for respCode 98. Any other flag does nothing.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent();
                    startActivity(intent.setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent();
                    startActivity(intent.setClass(getActivity(), BeginActivity.class));
                    // Only the 1111 path clears login data before closing the tracked activities
                    // and finishing this one.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what) {
            case 1030:
                // Whatever the outcome, the list reply first closes the loading dialog and frees
                // clickType.
                LoadingDialog.closeDialog();
                clickType = -1;
                if (message.getData() != null) {
                    // Apart from the 98 and 99 session notices, every failure in this branch hides
                    // the saved-list area and shows no error.
                    if (200 == message.getData().getInt("http_flag")) {
                        Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (null == map) {//处理网络连接异常
                            layout_common.setVisibility(View.GONE);
                        } else {
                            model.setCheck(true);
                            if ("00".equals(map.get("respCode"))) {
                                // The area is shown only when accountList is present and
                                // non-empty. A missing or empty list hides it.
                                if (null != (List<Map<String, Object>>) map.get("accountList") && (((List<Map<String, Object>>) map.get("accountList")).size() > 0)) {
                                    layout_common.setVisibility(View.VISIBLE);
                                    model.setList((List<Map<String, Object>>) map.get("accountList"));
                                    // The adapter is built from model.getList(), the same list
                                    // onDialog reads rows from. It uses mode 2 for channel "2" and
                                    // mode 3 for any other channel.
                                    MastercardCommonAdapter adapter = new MastercardCommonAdapter(getActivity(),
                                            ("2".equals(cardChannel)) ? 2 : 3, MastercardTransferFragment.this, model.getList());
                                    list_common.setAdapter(adapter);
                                } else {//常用列表为空时
                                    layout_common.setVisibility(View.GONE);
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                // The shared flag in MyApplication is set before the dialog is
                                // shown, so while it stays set, later 98 or 99 replies show no
                                // second notice.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Any other respCode hides the area.
                                layout_common.setVisibility(View.GONE);
                            }
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        // A 405, or any 404 whether or not it is a connection failure, also hides
                        // the area silently.
                        layout_common.setVisibility(View.GONE);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String error = message.getData().getString("http_message");
                        if (!StringUtil.isEmpty(error)
                                && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            layout_common.setVisibility(View.GONE);
                        } else {
                            layout_common.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1091:
                // Unlike the list load, delete errors are shown to the user. Any delete reply
                // clears clickType.
                LoadingDialog.closeDialog();
                clickType = -1;
                if (message.getData() != null) {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (null == map) {//处理网络连接异常
                            // A reply that does not parse into a map shows the generic
                            // connection-error text.
                            new NoticeDialog(getContext()).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(map.get("respCode"))) {
                            clickType = -1;
                            // On success the list is fetched again, which shows the loading dialog
                            // once more and rebuilds the adapter from the server's current list.
                            getCommonList();
                        } else if ("98".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Other codes show the server's msg, or the generic connection-error
                            // text when msg is empty.
                            new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(getActivity()).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String error = message.getData().getString("http_message");
                        // Connection failures and time-outs get the network-error text, and any
                        // other 404 message is shown as returned.
                        if (!StringUtil.isEmpty(error)
                                && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            new NoticeDialog(getActivity()).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(getActivity()).showDialog(error);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
