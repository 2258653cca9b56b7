/*
 * Collects Mastercard details for a recharge and sends the payment request. The card number and
 * amount come from the intent extras, the expiry date comes from a date dialog, and the CVV and
 * optional holder name are typed in. Text watchers and dialog callbacks set three validity flags,
 * which isCanNext checks when the sure button is tapped before a confirmation dialog opens. When
 * that dialog reports back through onDialog, unionRecharge sends the request tagged 1024.
 * onPostGet then opens a web page, the completion screen, a login notice or an error notice, and
 * onActivityResult handles a failed web payment.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.RechargeSureDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Dialog results arrive in onDialog and network replies in onPostGet, both as Message objects
 * whose what field selects the case.
 */
public class RechargeMasterPayActivity extends BaseDealActivity implements
        OnDialogListener, OnHttpConnectListener {

    Button btn_sure;

    LinearLayout layout_name;

    TextView tv_amount;
    TextView tv_card_type;
    TextView tv_card_type_hint;
    TextView tv_number;
    TextView tv_number_hint;
    TextView tv_number_error;
    TextView tv_date;
    TextView tv_date_hint;
    TextView tv_date_error;
    TextView tv_cvv_hint;
    TextView tv_cvv_error;
    TextView tv_name_hint;
    TextView tv_name_error;
    EditText et_cvv;
    EditText et_name;

    /**
     * True only while the CVV field holds exactly three characters after trimming; set by the CVV
     * watcher.
     */
    private boolean cvvFlag;
    /**
     * Starts false and becomes true only when the date dialog reports a pick (message 1061);
     * nothing shown sets it back to false.
     */
    private boolean dateFlag = false;
    /**
     * Set in onCreate from DATA_BANK_NAME: when the name row is hidden it starts true, so
     * isCanNext never blocks on a name the user cannot enter.
     */
    private boolean nameFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_master_pay);
        showActionLeft();

        addDealActivityToList();

        btn_sure = (Button) findViewById(R.id.btn_activity_recharge_master_pay_sure);
        btn_sure.setOnClickListener(this);

        tv_amount = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_amount);

        tv_number = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_number_hint);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_number_error);
        new EditTextShowUtil(tv_number_hint, tv_number);

        tv_date = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_date);
        tv_date.setOnClickListener(this);
        tv_date_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_date_hint);
        tv_date_error = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_date_error);
        new EditTextShowUtil(tv_date_hint, tv_date);

        et_cvv = (EditText) findViewById(R.id.et_activity_recharge_master_pay_cvv);
        tv_cvv_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_cvv_hint);
        tv_cvv_error = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_cvv_error);
        new EditTextShowUtil(tv_cvv_hint, et_cvv);

        layout_name = (LinearLayout) findViewById(R.id.layout_activity_recharge_master_pay_name);
        et_name = (EditText) findViewById(R.id.et_activity_recharge_master_pay_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_name_hint);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_name_error);
        new EditTextShowUtil(tv_name_hint, et_name);

        // Must run after et_name and et_cvv are looked up, since the watchers are attached to
        // those views.
        addWatcher();

        if (getIntent() != null) {
            if (getIntent().getExtras() != null
                    && getIntent().getExtras().size() > 0) {
                setTitle(R.string.pay_service_fee_str_pay);

                // the card holder name is only asked for when requested
                if (getIntent().getExtras()
                        .getBoolean("DATA_BANK_NAME", false)) {
                    layout_name.setVisibility(View.VISIBLE);
                    nameFlag = false;
                } else {
                    layout_name.setVisibility(View.GONE);
                    nameFlag = true;
                }

                // Falls back to "EUR" and "0.00" when the currency or total amount extra is
                // absent.
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(
                        RechargeMasterPayActivity.this, getIntent().getExtras()
                                .getString("DATA_CURRENCY", "EUR"),
                        getIntent().getExtras().getString(
                                "DATA_TOTAL_AMOUNT", "0.00")));
            }
        }

        tv_card_type = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_card_type);
        tv_card_type_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_pay_card_type_hint);
        new EditTextShowUtil(tv_card_type_hint, tv_card_type);

        tv_card_type.setText(R.string.card_type_master);
        TextHintShowUtil.textSetFlag(tv_card_type, getResources().getDrawable(
                R.drawable.master_card_pay_icon_master));
        EditTextShowUtil.showCorrectly(tv_card_type_hint);
        // The card number is passed in by the caller and shown in a TextView, so the user cannot
        // edit it here.
        tv_number.setText(getIntent().getExtras().getString(
                "DATA_NUMBER"));
        EditTextShowUtil.showCorrectly(tv_number_hint);

    }

    /**
     * Each watcher re-checks its field after every edit and stores the outcome in its flag for
     * isCanNext to read later.
     */
    private void addWatcher() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input clears the flag but leaves the hint and error
                // label as they were.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                } else {
                    // At least two non-space characters are needed: "A" stays invalid, "Al"
                    // becomes valid and hides any name error.
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(
                                RechargeMasterPayActivity.this, tv_name_hint,
                                true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(
                                RechargeMasterPayActivity.this, tv_name_hint,
                                false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input clears the flag without touching the hint or
                // error label.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    cvvFlag = false;
                } else {
                    // Only an exact length of 3 passes: "12" and "1234" fail, "123" passes and
                    // hides the CVV error.
                    if (s.toString().trim().length() == 3) {
                        cvvFlag = true;
                        TextHintShowUtil.TextHintShowUtil(
                                RechargeMasterPayActivity.this, tv_cvv_hint,
                                true);
                        tv_cvv_error.setVisibility(View.INVISIBLE);
                    } else {
                        cvvFlag = false;
                        TextHintShowUtil.TextHintShowUtil(
                                RechargeMasterPayActivity.this, tv_cvv_hint,
                                false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }


    /**
     * Checks name, then date, then CVV, and stops at the first failure, so at most one new error
     * label is shown per tap. For example, with a valid name and no date picked, the date error
     * appears and the CVV is not checked, so its label keeps its previous state.
     */
    private boolean isCanNext() {
        if (!nameFlag) {
            tv_name_error.setText(R.string.error_str_payment_transfer_name_error);
            tv_name_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }

        if (!dateFlag) {
            tv_date_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
            tv_date_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_date_error.setVisibility(View.INVISIBLE);
        }
        if (!cvvFlag) {
            tv_cvv_error.setText(R.string.error_str_pay_master_card_cvv);
            tv_cvv_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_cvv_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    protected void onResume() {
        // onClick disables the tapped view before handling it, so returning to this screen
        // re-enables the sure button and the right action image.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        getSupportActionBar().getCustomView()
                .findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView()
                .findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled at once to block repeated taps. It is re-enabled on failed
        // validation, by dialog callbacks, by onResume or when the network reply arrives.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_recharge_master_pay_sure:
                if (isCanNext()) {
                    RechargeSureDialog dialog = new RechargeSureDialog(
                            RechargeMasterPayActivity.this, this);
                    // The confirmation dialog receives all intent extras and answers through
                    // onDialog with message 1064.
                    dialog.showDialog(getIntent().getExtras());
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.tv_activity_recharge_master_pay_date:
                // The date view stays disabled until the date dialog reports back with 1061 or
                // 1047.
                new DateDialog(this, this).showDatePickDialogYearAndMonth();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Builds the trade id as "CZ" + user id + formatted system time + 5 random digits; for user id
     * 42 it starts with "CZ42" and ends with five digits.
     */
    private String getRechargeTradeId() {
        return "CZ" + UserInfo.getInfo().getUserId()
                + DateUtil.getSystemFormatTime()
                + RandomUtil.getRandomNumStr(5);
    }

    @Override
    public void onDialog(Message msg) {
        // Dispatches callbacks from the notice, date and confirmation dialogs.
        switch (msg.what) {
            case 1046:
                // notice dialog closed: 1026 and 1111 require a new login
                switch (msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 is the one given to the notice opened for respCode "99" in
                    // onPostGet: go to login and close the tracked activities.
                    case 1026:
                        startActivity(new Intent().setClass(this,
                                LoginActivity.class));
                        ActivityManager.getInstance().closeList();
                        finish();
                        break;
                    // Flag 1111 matches the notice for respCode "98": clear login data with
                    // LoginOutUtil.clean, go to BeginActivity and close the tracked activities.
                    // Any other flag, such as 1036 from the error notice, does nothing.
                    case 1111:
                        startActivity(new Intent().setClass(this,
                                BeginActivity.class));
                        LoginOutUtil.clean();
                        ActivityManager.getInstance().closeList();
                        finish();
                        break;
                }
                break;
            case 1047:
                // Re-enables the card type and date views without setting a date, so dateFlag
                // keeps whatever value it had.
                tv_card_type.setClickable(true);
                tv_card_type.setEnabled(true);
                tv_date.setClickable(true);
                tv_date.setEnabled(true);
                break;
            case 1061:
                // expiry date picked
                tv_date.setClickable(true);
                tv_date.setEnabled(true);
                if (msg.getData() != null) {
                    tv_date.setText(msg.getData().getString(
                            "DATA_REMARK"));
                    EditTextShowUtil.showCorrectly(this, tv_date_hint);
                    // Only a picked date makes the date check in isCanNext pass.
                    dateFlag = true;
                }
                break;

            case 1064:
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // The request is sent only when the confirmation reports DATA_TYPE 2; a
                    // missing value reads as 0 and sends nothing.
                    if (2 == msg.getData().getInt("DATA_TYPE", 0)) {
                        unionRecharge();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The loading dialog opened here is closed in onPostGet case 1024, the tag passed as the last
     * argument. When the name row is hidden, the name is sent as an empty string. The amount and
     * fee extras go through Util.getLongWithString and are turned back into strings.
     */
    private void unionRecharge() {
        LoadingDialog.showDialog(this);
        HttpConnect
                .unionRecharge(
                        UserInfo.getInfo().getUserId(),
                        et_name.getText().toString().trim(),
                        "2",
                        getRechargeTradeId(),
                        tv_number.getText().toString().trim(),
                        tv_date.getText().toString().trim(),
                        et_cvv.getText().toString().trim(),
                        UserInfo.getInfo().getMobileWithCountryCode(),
                        "EUR",
                        Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")) + "",
                        Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE")) + "",
                        getIntent().getExtras().getString(
                                "DATA_ACCOUNT_NUMBER"), "", "", this,
                        1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Only tag 1024, the reply to unionRecharge, is handled here.
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                Map<String, Object> result = null;
                result = HttpConnectResult.getResult(msg.getData());
                // respCode "00" is success. With a non-empty payUrl, the payment continues in
                // WebActivity (request 1099) and this screen stays open. Otherwise
                // CompleteActivity opens with DATA_TYPE 1, and the deal activities and this screen
                // are closed.
                if ("00".equals(result.get("respCode"))) {
                    // a pay url means the payment continues in a web page
                    if (result.get("payUrl") != null
                            && !StringUtil.isEmpty((String) result.get("payUrl"))) {
                        startActivityForResult(
                                new Intent()
                                        .setClass(
                                                RechargeMasterPayActivity.this,
                                                WebActivity.class)
                                        .putExtras(getIntent().getExtras())
                                        .putExtra("DATA_data", (String) result.get("payUrl"))
                                        .putExtra("DATA_NAME", getResources().getString(R.string.pay_service_fee_str_pay)),
                                1099);
                    } else {
                        startActivity(
                                new Intent()
                                        .setClass(
                                                RechargeMasterPayActivity.this,
                                                CompleteActivity.class)
                                        .putExtras(getIntent().getExtras())
                                        .putExtra(
                                                "DATA_TYPE",
                                                1));
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    }
                } else if ("98".equals(result.get("respCode"))) {
                    // The shared MyApplication flag ensures that only one login notice is shown;
                    // if it is already set, nothing happens here.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(
                                RechargeMasterPayActivity.this,
                                1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(result.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(
                                RechargeMasterPayActivity.this,
                                1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    NoticeDialog dialog2;
                    dialog2 = new NoticeDialog(
                            RechargeMasterPayActivity.this,
                            1036, this);
                    // Shows the server's msg text, or the generic connection error when that text
                    // is empty.
                    dialog2.showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the return from the WebActivity started for payUrl.
        switch (requestCode) {
            case 1099:
                // Only result code 1 is treated, as a failure: the button is re-enabled and an
                // error is shown. Any other result code for 1099 is ignored.
                if (resultCode == 1) {
                    btn_sure.setEnabled(true);
                    btn_sure.setClickable(true);
                    // Prefers the http_message extra returned by the web page, and falls back to
                    // the generic recharge failure text.
                    if (data != null
                            && data.getExtras() != null
                            && !StringUtil.isEmpty(data.getExtras().getString(
                            "http_message"))) {
                        NoticeDialog dialog2;
                        dialog2 = new NoticeDialog(
                                RechargeMasterPayActivity.this);
                        dialog2.showErrorDialog(data.getExtras().getString(
                                "http_message"));
                    } else {
                        NoticeDialog dialog2;
                        dialog2 = new NoticeDialog(
                                RechargeMasterPayActivity.this);
                        dialog2.showErrorDialog(R.string.recharge_master_fail);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
