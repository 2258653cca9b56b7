/*
 * Shows the euro receiving-account screen, with SEPA and non-SEPA bank detail fields and two copy
 * icons whose clicks return to onClick. getList asks HttpConnect for one page of trades under
 * request code 1024. The answer arrives in onPostGet, which closes the loading dialog and turns
 * failures into NoticeDialogs. Session codes 98 and 99 open a notice with this fragment as
 * listener; confirming it calls onDialog, which opens a login screen and closes the open pages.
 * The login-other flag on MyApplication is shared, and while it is set no further session notice
 * appears.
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

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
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

import java.util.Map;

public class ReceiptEURFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener {
    /**
     * Inflated once and kept, so later onCreateView calls hand back the same views with their
     * listeners already set.
     */
    View homeView;

    TextView tv_sepa_name;
    TextView tv_sepa_number;
    TextView tv_sepa_bank;
    TextView tv_sepa_swift;

    TextView tv_other_name;
    TextView tv_other_number;
    TextView tv_other_bank;
    TextView tv_other_country;
    TextView tv_other_address;
    TextView tv_other_swift;
    TextView tv_other_reference;

    ImageView img_sepa_copy;
    ImageView img_other_copy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lookups and listener wiring run only on the first call; later calls go straight to the
        // detach step.
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.fragment_receipt_eur, null);

            img_sepa_copy = homeView.findViewById(R.id.img_fragment_receipt_eur_sepa_account_name_copy);
            img_other_copy = homeView.findViewById(R.id.img_fragment_receipt_eur_no_sepa_account_name_copy);
            img_other_copy.setOnClickListener(this);
            img_sepa_copy.setOnClickListener(this);

            tv_sepa_name = homeView.findViewById(R.id.tv_fragment_receipt_eur_sepa_account_name);
            tv_sepa_number = homeView.findViewById(R.id.tv_fragment_receipt_eur_sepa_account_number);
            tv_sepa_bank = homeView.findViewById(R.id.tv_fragment_receipt_eur_sepa_bank_name);
            tv_sepa_swift = homeView.findViewById(R.id.tv_fragment_receipt_eur_sepa_swift);

            tv_other_name = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_account_name);
            tv_other_number = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_account_number);
            tv_other_bank = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_bank_name);
            tv_other_country = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_bank_country);
            tv_other_address = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_bank_address);
            tv_other_swift = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_swift_bic);
            tv_other_reference = homeView.findViewById(R.id.tv_fragment_receipt_eur_no_sepa_reference_no);
        }

        // A View can have only one parent. Detaching it from the earlier container keeps the
        // framework's add of the returned view from throwing IllegalStateException.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }

        return homeView;
    }

    /**
     * An index of 0 is sent as an empty string and any other value as its decimal text, so 3 goes
     * out as "3". The fixed "0" and "10" sit in the offset and page-size places, and 1024 is the
     * what value onPostGet matches.
     */
    public void getList(int index, String currencyType, String accountNum, String startDate, String endDate) {
        HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(),
                (index == 0) ? "" : ("" + index),
                currencyType, accountNum, startDate, endDate, "0",
                "10", this, 1024);
    }

    @Override
    public void onClick(View v) {
        // The SEPA copy icon's click ends here without reaching BaseFragment; every other view,
        // the non-SEPA copy icon included, goes to super.onClick.
        switch (v.getId()) {
            case R.id.img_fragment_receipt_eur_sepa_account_name_copy:

                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Closed first so the loader goes away on every outcome, including a missing
                // bundle.
                LoadingDialog.closeDialog();

                if (msg.getData() == null)
                    return;

                // getInt yields 0 when http_flag is absent, which matches none of 200, 405 or 404,
                // so such a message only closes the loader.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (null == map) {
                        new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        return;
                    } else if (!"00".equals(map.get("respCode"))) {
                        if ("98".equals(map.get("respCode"))) {
                            // The flag is set before the dialog is built, so responses arriving
                            // while it stays true show nothing. The 1111 tag comes back as
                            // DIALOG_FLAG in onDialog.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                            return;
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                // Code 99 tags its notice 1026, the other value onDialog checks.
                                new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                            return;
                        } else {
                            // Shows the server's msg text, or the generic connection error when
                            // msg is null or empty.
                            new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            return;
                        }
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String result = msg.getData().getString("http_message");
                    // Connect failures and timeouts get the network error string; any other 404
                    // text is shown as it came.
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

                // DIALOG_FLAG is compared with the ids 1026 and 1111 that onPostGet gave
                // NoticeDialog; any other value, including the default 0, does nothing.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {//下线
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();//清空全部页面
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {//重新登录
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    // Only the 1111 path calls LoginOutUtil.clean, before the pages are closed.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();//清空全部页面
                    getActivity().finish();
                }

                break;
        }
    }
}
