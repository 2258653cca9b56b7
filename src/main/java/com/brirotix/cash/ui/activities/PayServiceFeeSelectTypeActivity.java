/*
 * Shows the euro open fee and lets the user pay it either by card or through WeChat. The card
 * option opens PayServiceFeePayActivity with no extras, which puts that screen in its open-fee
 * mode. The WeChat option sends a request using the trade id built in onCreate. onPostGet handles
 * the reply by starting WeChat pay, showing an error or showing a re-login dialog, whose choice
 * returns through onDialog. Each option disables itself when tapped: onResume re-enables the card
 * option and onPostGet re-enables the WeChat one.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.WeChatPayUtil;

import java.util.Map;

public class PayServiceFeeSelectTypeActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    TextView tv_amount;
    LinearLayout layout_union;
    LinearLayout layout_we_chat;
    String tradeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_service_fee_select_type);
        showActionLeft();
        addDealActivityToList();
        tv_amount = findViewById(R.id.tv_activity_pay_service_fee_select_type_amount);
        tv_amount.setText(getResources().getString(R.string.currency_str_eur_icon) + UserInfo.getInfo().getOpenFeeList().get("EUR"));
        layout_union = findViewById(R.id.layout_activity_pay_service_fee_select_type_union);
        layout_union.setOnClickListener(this);
        layout_we_chat = findViewById(R.id.layout_activity_pay_service_fee_select_type_we_chat);
        layout_we_chat.setOnClickListener(this);
        // Built once per screen instance, so repeated WeChat requests from the same screen reuse
        // this id. The "KH" prefix sets it apart from the ids built in PayServiceFeePayActivity.
        tradeId = getTradeId();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_action_left: {
                view.setEnabled(false);
                view.setClickable(false);
                finish();
            }
            break;
            case R.id.layout_activity_pay_service_fee_select_type_union: {
                view.setEnabled(false);
                view.setClickable(false);
                startActivity(new Intent().setClass(this, PayServiceFeePayActivity.class));
            }
            break;
            case R.id.layout_activity_pay_service_fee_select_type_we_chat: {
                view.setEnabled(false);
                view.setClickable(false);
                getWeChatParas();
            }
            break;
            default:
                super.onClick(view);
                break;
        }
    }

    private String getTradeId() {
        return "KH" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * Shows the loading dialog, then requests WeChat pay parameters for the euro open fee. The
     * reply reaches onPostGet with what equal to 1024, which closes that dialog.
     */
    private void getWeChatParas() {
        LoadingDialog.showDialog(this);
        String amount = UserInfo.getInfo().getOpenFeeList().get("EUR");
        HttpConnect.getPayServiceFeeWeChatPayParas(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, amount, this, 1024);
    }

    /**
     * Only the card option is re-enabled here; the WeChat option stays disabled until its network
     * reply arrives.
     */
    @Override
    protected void onResume() {
        layout_union.setClickable(true);
        layout_union.setEnabled(true);
        super.onResume();
    }

    /**
     * The DIALOG_FLAG values match those passed to NoticeDialog in onPostGet. 1026 goes to
     * LoginActivity, and 1111 clears the login state and goes to BeginActivity; both close the
     * tracked activities.
     */
    @Override
    public void onDialog(Message message) {
        if (message.what == 1046) {
            if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Closes the loading dialog and re-enables WeChat before looking at the result. Every
        // outcome, including an unrecognised http_flag, therefore leaves the option usable again.
        if (message.what == 1024) {
            LoadingDialog.closeDialog();
            layout_we_chat.setClickable(true);
            layout_we_chat.setEnabled(true);
            if (message.getData() != null) {
                if (200 == message.getData().getInt("http_flag")) {
                    String res = message.getData().getString("http_message");
                    // A body that cannot be turned into a map is treated as a connection error.
                    Map resMap = HttpConnectResult.getResultMap(res);
                    if (resMap == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        return;
                    }
                    if ("00".equals((String) resMap.get("respCode"))) {//success
                        Map wxMap = (Map) resMap.get("wxParams");
                        // A missing tips value is stored app-wide as an empty string before
                        // wxParams is handed to WeChatPayUtil.
                        MyApplication.setTempString(resMap.get("tips") == null ? "" : (String) resMap.get("tips"));
                        WeChatPayUtil.weChatPay(PayServiceFeeSelectTypeActivity.this, wxMap, 2);
                        return;
                    } else if ("98".equals((String) resMap.get("respCode"))) {//98 登陆超时，请重新登录
                        // The shared flag is set before the dialog opens, so only one re-login
                        // dialog appears even if several replies return 98 or 99.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);//98
                        }
                        return;
                    } else if ("99".equals((String) resMap.get("respCode"))) {//99	异地登陆，请重新登录
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);//99
                        }
                        return;
                    } else {
                        // Falls back to the generic error text when the server's msg is empty or
                        // absent.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resMap.get("msg"));
                        return;
                    }
                } else if (405 == message.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == message.getData().getInt("http_flag")) {
                    String error_message = message.getData().getString("http_message");
                    // Connection failures and timeouts are detected by substring in the error text
                    // and get the network error message. Anything else is shown as received.
                    if (!StringUtil.isEmpty(error_message) && (error_message.contains("Failed to connect") || error_message.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(error_message);
                    }
                }
            }
        }
    }
}
