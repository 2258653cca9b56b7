/*
 * Shows a confirmation screen for a payment transfer, filled from the launching Intent's extras,
 * and drives the steps that follow. onCreate binds the views and initEdit fills them. A tap on the
 * confirm button passes a balance check in isCanNext, then checkIsSend either asks the server for
 * a verification code (answered in onPostGet under request code 1027) or opens the trade password
 * screen directly under 1087. onActivityResult chains these: a confirmed code leads to the
 * password screen, and a confirmed password leads to PaymentCompleteActivity. The confirm button
 * is disabled while a step is pending and re-enabled when it fails or returns.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * The activity passes itself as the HTTP callback to HttpConnect and as the dialog callback to
 * NoticeDialog, so both kinds of answer arrive back here.
 */
public class PaymentTransferConfirmActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    @Override
    public void onPostGet(final Message msg) {
        // The 1027 here matches the request code handed to HttpConnect.getVerificationCode in
        // checkIsSend; any other message is ignored.
        switch (msg.what) {
            case 1027:
                // The button that onClick disabled is re-enabled before the result is inspected,
                // so every outcome of the request lets the user try again.
                btn_sure.setClickable(true);
                btn_sure.setEnabled(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // An http_flag of 200 means the server answered, and its body is parsed into a
                    // map; a null map is treated as a connection error.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map result = HttpConnectResult
                                .getResultMap(msg.getData().getString("http_message"));
                        if (result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(result.get("respCode"))) {
                            // On respCode "00" the code entry screen opens under request code
                            // 1027, and its answer is handled in onActivityResult.
                            final Intent intent = new Intent();
                            intent.setClass(this, TradeVerificationCodeActivity.class);
                            intent.putExtra("DATA_UNIQUEID", getIntent().getExtras().getString("DATA_UNIQUEID", ""));
                            // This is the uniqueId from the response, or "" when it is absent or
                            // empty; for example, a null uniqueId is sent as "".
                            intent.putExtra("DATA_NUMBER", result.get("uniqueId") != null && !StringUtil.isEmpty((String) result.get("uniqueId")) ? (String) result.get("uniqueId") : "");
                            intent.putExtra("DATA_TYPE", getIntent().getExtras().getInt("DATA_TYPE"));
                            startActivityForResult(intent, 1027);
                        } else if ("98".equals(result.get("respCode"))) {
                            // Codes "98" and "99" raise a re-login dialog only while the
                            // MyApplication flag is unset, and it is set here, so a second such
                            // answer shows no further dialog. The dialog flags 1111 and 1026 are
                            // handled in onDialog.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(result.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // For any other code the server's msg is shown, or the generic
                            // connection error when msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result
                                    .get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // On 404 the message carries error text: a connection failure or timeout
                        // shows the network error string, and any other text is shown as it is.
                        // Flags other than 200, 404 and 405 show nothing.
                        String netWork = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(netWork)
                                && (netWork.contains("Failed to connect") || netWork
                                .contains("Time_out"))) {
                            new NoticeDialog(this)
                                    .showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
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
        // A what of 1046 is handled here, and DIALOG_FLAG tells which of the two login dialogs
        // raised by onPostGet was confirmed.
        if (msg.what == 1046) {
            if (1026 == msg.getData()
                    .getInt("DIALOG_FLAG", 0)) {
                // 进入登录页面
                startActivity((new Intent()).setClass(this, LoginActivity.class));
                // The new screen is started before the managed activity list is closed and this
                // one finishes, so a screen is still left on top.
                ActivityManager.getInstance().closeList();
                finish();

            } else if (1111 == msg.getData().getInt(
                    "DIALOG_FLAG", 0)) {
                startActivity((new Intent()).setClass(this, BeginActivity.class));
                // For flag 1111, LoginOutUtil.clean runs before the app returns to BeginActivity.
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    TextView tv_free, tv_name, tv_number, tv_swift, tv_receipt_name, tv_receipt_number, tv_amount, tv_fee, tv_total, tv_date, tv_rate, tv_bank_name, tv_middle_code, tv_middle_name;
    LinearLayout layout_rate;
    LinearLayout layout_bank_name, layout_date, layout_middle_code, layout_middle_name, layout_middle_title;
    Button btn_sure;
    /**
     * Set from DATA_CURRENCY in initEdit; isCanNext uses it to find the account to check the
     * balance against.
     */
    String currencyType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm);
        setTitle(R.string.payment_detail_str_title);
        showActionLeft();
        FingerprintUtil.getFingerprint();

        tv_free = (TextView) findViewById(R.id.tv_activity_payment_confirm_notice);
        tv_name = (TextView) findViewById(R.id.tv_activity_payment_confirm_name);
        tv_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_account);
        tv_swift = (TextView) findViewById(R.id.tv_activity_payment_confirm_swift);
        tv_receipt_name = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_name);
        tv_receipt_number = (TextView) findViewById(R.id.tv_activity_payment_confirm_receipt_account);
        tv_amount = (TextView) findViewById(R.id.tv_activity_payment_confirm_amount);
        tv_fee = (TextView) findViewById(R.id.tv_activity_payment_confirm_fee);
        tv_total = (TextView) findViewById(R.id.tv_activity_payment_confirm_total);
        tv_date = (TextView) findViewById(R.id.tv_activity_payment_confirm_date);
        tv_rate = (TextView) findViewById(R.id.tv_activity_payment_confirm_rate);
        layout_rate = (LinearLayout) findViewById(R.id.layout_activity_payment_confirm_rate);
        tv_bank_name = (TextView) findViewById(R.id.tv_activity_payment_confirm_bank_name);
        layout_bank_name = (LinearLayout) findViewById(R.id.layout_activity_payment_confirm_bank_name);
        layout_date = (LinearLayout) findViewById(R.id.layout_activity_payment_confirm_date);
        tv_middle_name = (TextView) findViewById(R.id.tv_payment_confirm_middle_bank_name);
        layout_middle_name = (LinearLayout) findViewById(R.id.layout_payment_confirm_middle_bank_name);
        tv_middle_code = (TextView) findViewById(R.id.tv_payment_confirm_middle_swift);
        layout_middle_code = (LinearLayout) findViewById(R.id.layout_payment_confirm_middle_bank_swift);
        layout_middle_title = (LinearLayout) findViewById(R.id.layout_payment_confirm_middle_bank_title);


        btn_sure = (Button) findViewById(R.id.btn_activity_payment_confirm_sure);
        // Clicks on the confirm button are handled in onClick, which passes any other view id to
        // BaseDealActivity.
        btn_sure.setOnClickListener(this);

        initEdit();
    }

    /**
     * Looks for the first account whose currency equals currencyType and compares
     * DATA_TOTAL_AMOUNT with that account's balance, both read through Util.getLongWithString. If
     * the total is larger it shows the insufficient balance dialog and returns false. When the
     * list is null or empty, or no currency matches, it returns true. Example: if the total
     * converts to 150 and the balance to 100, then 150 > 100, so the call returns false.
     */
    private boolean isCanNext() {
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0)
            for (Map account : UserInfo.getInfo().getAccountList())
                if (currencyType.equals(account.get("currency"))) {
                    // Only the first account with a matching currency is checked, because the loop
                    // breaks after it.
                    if (Util.getLongWithString(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", ""))
                            > Util.getLongWithString(account.get("balance") + "")) {
                        new NoticeDialog(PaymentTransferConfirmActivity.this).showDialog(R.string.error_str_balance);
                        return false;
                    } else
                        break;
                }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The view is disabled at once so a double tap cannot start a second request. On the
        // confirm path it is re-enabled only when the balance check fails.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_payment_confirm_sure:
                // 继续
                if (isCanNext())
                    checkIsSend();
                else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initEdit() {
        String currency = getIntent().getExtras().getString("DATA_CURRENCY");
        currencyType = currency;
        // Amount, fee and total are all formatted with the transfer currency's symbol, except for
        // the second fee value.
        tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_amount")));
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_notice", ""))) {
            tv_free.setVisibility(View.VISIBLE);
            tv_free.setText(getIntent().getExtras().getString("DATA_notice", ""));
        }

        if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_RATE", ""))) {
            layout_rate.setVisibility(View.VISIBLE);
            tv_rate.setText(getIntent().getExtras().getString("DATA_RATE", ""));
        }
        // When DATA_FEE_1 is present, the fee is shown in the transfer currency followed by
        // DATA_FEE_1 in EUR in parentheses, as fee(fee1). Otherwise only the transfer-currency fee
        // is shown.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_FEE_1", ""))) {
            tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_FEE"))
                    + "(" + CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", getIntent().getExtras().getString("DATA_FEE_1")) + ")");
        } else {
            tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_FEE")));
        }
        tv_total.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")));
        tv_receipt_name.setText(getIntent().getExtras().getString("DATA_NAME"));
        tv_receipt_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
        tv_name.setText(UserInfo.getInfo().getName());
        tv_number.setText(UserInfo.getInfo().getAccountNum());
        // The date row is hidden when DATA_DATE is empty; otherwise the text is the date label
        // followed by the date.
        if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", "")))
            layout_date.setVisibility(View.GONE);
        else
            tv_date.setText(getResources().getString(R.string.payment_confirm_str_date) + getIntent().getExtras().getString("DATA_DATE"));
        tv_swift.setText(getIntent().getExtras().getString("DATA_CODE", "").trim());
        if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_BANK_NAME", "")))
            layout_bank_name.setVisibility(View.GONE);
        else
            tv_bank_name.setText(getIntent().getExtras().getString("DATA_BANK_NAME"));
        // The intermediary bank title is hidden only when both the intermediary bank name and its
        // code are empty. The rows below then hide each empty field on its own.
        if (StringUtil.isEmpty(getIntent().getExtras().getString("middleDATA_BANK_NAME", ""))
                &&
                StringUtil.isEmpty(getIntent().getExtras().getString("middleDATA_CODE", ""))
        ) {
            layout_middle_title.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(getIntent().getExtras().getString("middleDATA_BANK_NAME", "")))
            layout_middle_name.setVisibility(View.GONE);
        else
            tv_middle_name.setText(getIntent().getExtras().getString("middleDATA_BANK_NAME"));

        if (StringUtil.isEmpty(getIntent().getExtras().getString("middleDATA_CODE", "")))
            layout_middle_code.setVisibility(View.GONE);
        else
            tv_middle_code.setText(getIntent().getExtras().getString("middleDATA_CODE"));
    }


    /*
     * 判断是否发送验证码
     */
    private void checkIsSend() {
        // When DATA_ISSUE is true, a verification code is requested from the server first.
        // Otherwise the password screen opens at once with the same extras.
        if (getIntent().getExtras().getBoolean("DATA_ISSUE"))
        {
            LoadingDialog.showDialog(PaymentTransferConfirmActivity.this);
            HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo
                            .getInfo().getUserId(), getIntent().getExtras().getInt("DATA_TYPE"),
                    getIntent().getExtras().getString("DATA_UNIQUEID"),
                    PaymentTransferConfirmActivity.this,
                    1027);
        } else {
            final Intent intent = new Intent();
            intent.setClass(this, TradePasswordActivity.class);
            intent.putExtras(getIntent().getExtras());
            // This put comes after putExtras, so DATA_TYPE 4 replaces the copied value.
            intent.putExtra("DATA_TYPE", 4);
            startActivityForResult(intent, 1087);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // After a confirmed code, the password screen gets the original extras plus the
            // entered code as DATA_DATE_2. The returned DATA_NUMBER replaces DATA_UNIQUEID because
            // it is put after the copy.
            case 1027: {
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.setClass(this, TradePasswordActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("DATA_DATE_2", data.getExtras().getString("DATA_CODE"));
                    intent.putExtra("DATA_UNIQUEID", data.getExtras().getString("DATA_NUMBER"));
                    intent.putExtra("DATA_TYPE", 4);
                    startActivityForResult(intent, 1087);
                }
            }
            break;

            case 1087: {

                // The button is re-enabled whatever the password screen returned, so a cancelled
                // step leaves the screen usable.
                btn_sure.setClickable(true);
                btn_sure.setEnabled(true);
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtras(getIntent().getExtras());
                    // The result extras are added after the original ones, so on a duplicate key
                    // the password screen's value wins.
                    intent.putExtras(data.getExtras());
                    intent.setClass(PaymentTransferConfirmActivity.this, PaymentCompleteActivity.class);
                    startActivity(intent);
                    finish();
                } else if (resultCode == 1) {
                    setResult(1);
                    finish();
                }
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


}
