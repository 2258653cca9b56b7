/*
 * Confirms a currency buy order: computes the fee from the passed amount and the user's buy fee
 * rate, then shows the fee and the amount left after it. Tapping confirm disables the button and
 * opens a confirmation dialog. Confirming sends the buy request, with 1026 as its callback code. A
 * "00" reply stores the order id and shows a success dialog; dismissing that returns the id to the
 * caller with RESULT_OK. Replies "98" and "99" end the session through a dialog shown at most once
 * while the app-wide flag stays set.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class ExchangeCurrencyBuyOrderNoticeActivity extends BaseChatActivity implements OnHttpConnectListener {

    /**
     * Step image, chosen by language in onCreate.
     */
    ImageView img_step;
    TextView tv_fee;

    /**
     * Holds "0.0" until onCreate computes the fee; the buy request sends this value.
     */
    String feeAmount = "0.0";
    /**
     * Empty until a "00" reply sets it; it is returned as DATA_NUMBER.
     */
    String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_exchange_currency_buy_order_notice);

        // 设置标题
        setTitle(R.string.exchange_currency_str_buy_order_notice_title);

        // 设置标题左按钮文字
        showActionLeft();

        //初始化按钮点击事件
        findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).setOnClickListener(this);

        //初始化图片
        img_step = findViewById(R.id.img_activity_exchange_currency_buy_order_step);
        // Uses the Chinese step image when the UI language is Chinese, otherwise the English one.
        if(LanguageUtil.isChinese(ExchangeCurrencyBuyOrderNoticeActivity.this)){
            img_step.setImageResource(R.drawable.exchange_currency_icon_buy_order_step_detail);
        }else{
            img_step.setImageResource(R.drawable.exchange_currency_icon_buy_order_step_detail_en);
        }

        //初始化费用显示
        tv_fee = findViewById(R.id.tv_activity_exchange_currency_buy_order_notice_fee);
        // The intent must carry extras; DATA_amount and DATA_CURRENCY are read as strings.
        String amount = getIntent().getExtras().getString("DATA_amount");
        String currency = getIntent().getExtras().getString("DATA_CURRENCY");

        // fee = amount × buy fee rate, and the remaining amount = amount − fee. For example,
        // amount 100 at rate 0.01 gives a fee of 1 and leaves 99, formatted by Util.doubleToStr.
        feeAmount = Util.doubleToStr(Util.stringMultiply(amount,UserInfo.getInfo().getExchangeCurrencyBuyFeeRate()));

        String levelAmount = Util.doubleToStr(Util.stringSub(amount,feeAmount));

        tv_fee.setText(String.format(getResources().getString(R.string.exchange_currency_str_order_buy_notice_fee), CurrencyUtil.getAmountAndCurrencySymbol(ExchangeCurrencyBuyOrderNoticeActivity.this,currency,feeAmount),CurrencyUtil.getAmountAndCurrencySymbol(ExchangeCurrencyBuyOrderNoticeActivity.this,currency,levelAmount)));

    }

    @Override
    public void onClick(View view) {

        // The clicked view is disabled first so repeat taps cannot stack dialogs. It is enabled
        // again on dialog message 1046 with flag 1024, or on 1047.
        view.setEnabled(false);
        view.setClickable(false);

        switch (view.getId()) {
            case R.id.btn_activity_exchange_currency_buy_order_notice_sure:

                new NoticeFullDialog(ExchangeCurrencyBuyOrderNoticeActivity.this, 1024, this).showDialog(R.string.exchange_currency_str_buy_order_sure, getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.exchange_currency_str_buy_order_notice_sure));

                break;

            default:
                super.onClick(view);
                break;
        }

    }

    @Override
    public void onPostGet(Message msg) {

        switch (msg.what) {

            // 1026 is the callback code given to HttpConnect.exchangeCurrencyBuyEur, so only the
            // buy reply lands here.
            case 1026:

                // 等待框消失
                LoadingDialog.closeDialog();

                // The loading dialog is already closed whatever the outcome. A missing bundle or
                // an unknown http_flag then shows nothing.
                if (null != msg.getData()) {

                    if (200 == msg.getData().getInt("http_flag")) {

                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                        // A 200 reply whose body gives no result map is treated as a connection
                        // error.
                        if (null == map) {
                            new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {

                            // respCode picks the outcome: "00" success, "98" log in again, "99"
                            // logged in elsewhere, anything else shows the server's msg.
                            if ("00".equals(map.get("respCode"))) {

                                orderId = (String)map.get("orderId");

                                new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this, 1092, this).showSuccessDialog(R.string.exchange_currency_str_order_buy_success);

                            } else if("98".equals(map.get("respCode"))){
                                //弹框提示，不让登录
                                if(MyApplication.isIsLoginOtherShow() == false){
                                    // The app-wide flag is set before the dialog opens, so the
                                    // next "98" or "99" reply shows no second dialog. Flag 1111
                                    // leads to BeginActivity and flag 1026 to LoginActivity in
                                    // onDialog.
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }

                            } else if("99".equals(map.get("respCode"))){
                                //弹框提示，不让登录
                                if(MyApplication.isIsLoginOtherShow() == false){
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }

                            } else {
                                // An empty or missing msg falls back to the generic connection
                                // error text.
                                new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        }

                    } else if(405 == msg
                            .getData().getInt("http_flag")){
                        // A 405 flag always shows the generic connection error.
                        new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {

                        // Empty texts and texts containing "Failed to connect" or "Time_out" count
                        // as network failure. Any other text is shown as returned.
                        String errorMessage = msg.getData().getString("http_message");

                        //  服务器返回内容错误
                        if (!StringUtil.isEmpty(errorMessage) && !errorMessage.contains("Failed to connect") && !errorMessage.contains("Time_out")) {
                            new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this).showDialog(errorMessage);
                        } else {
                            //  网络异常
                            new NoticeDialog(ExchangeCurrencyBuyOrderNoticeActivity.this).showDialog(R.string.http_connect_str_net_error);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {

        // 分状态
        switch (msg.what) {
            // Message 1046 with dialog flag 1024 is the buy confirmation, 1092 the success dialog,
            // 1026 the "logged in elsewhere" dialog and 1111 the "log in again" dialog.
            case 1046:
                if(1024 == msg.getData().getInt("DIALOG_FLAG",0)){

                    // The button is enabled again before the request, so after a failed reply the
                    // user can retry without reopening the screen.
                    findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).setClickable(true);
                    findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).setEnabled(true);

                    //等待框
                    LoadingDialog.showDialog(this);

                    //通讯，去支付
                    HttpConnect.exchangeCurrencyBuyEur(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getExtras().getString("DATA_id"),Util.getLongWithString(feeAmount) + "",UserInfo.getInfo().getAccountNum(),ExchangeCurrencyBuyOrderNoticeActivity.this, 1026);

                }else if(1092 == msg.getData().getInt("DIALOG_FLAG",0)){

                    // The result carries only DATA_NUMBER.
                    Intent intent = new Intent();
                    // orderId is the value stored from the "00" reply; the caller reads it as
                    // DATA_NUMBER.
                    intent.putExtra("DATA_NUMBER",orderId);

                    //更新页面
                    setResult(RESULT_OK, intent);

                    finish();

                }else if(1026 == msg.getData().getInt("DIALOG_FLAG",0)){

                    // Opens login, then closes every activity ActivityManager tracks, then this
                    // one.
                    startActivity(new Intent().setClass(ExchangeCurrencyBuyOrderNoticeActivity.this, LoginActivity.class));

                    //关闭所有界面
                    ActivityManager.getInstance().closeList();

                    finish();

                }else if(1111 == msg.getData().getInt("DIALOG_FLAG",0)){

                    // Clears the login state with LoginOutUtil.clean before closing the tracked
                    // activities, then finishes this one.
                    startActivity(new Intent().setClass(ExchangeCurrencyBuyOrderNoticeActivity.this, BeginActivity.class));

                    //关闭所有界面
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();

                }
                break;
            case 1047:
                // 1047 only re-enables the button; no request is sent.
                findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).setClickable(true);
                findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).setEnabled(true);
                break;
        }

        // super.onDialog runs after every case, including ones this switch ignores.
        super.onDialog(msg);

    }
    
}
