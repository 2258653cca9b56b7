/*
 * Collects card number, expiry, CVV and mobile for a card-application payment and submits them
 * together with order details passed in through the launching intent's extras. Text watchers and
 * the date dialog callback set one validity flag per field, and isCanNext reads those flags when
 * the submit button is pressed. transfer sends the request with request code 1024, and onPostGet
 * handles that reply: it navigates to the completion screen on success or shows a notice dialog
 * otherwise. Flags 1111 and 1026 are given to notice dialogs in onPostGet and read back in
 * onDialog under message 1046, where they lead to a restart or a login screen.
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
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.HashMap;
import java.util.Map;

public class MastercardApplyUnionPayActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_amount;

    EditText et_name;
    TextView tv_name_hint;
    TextView tv_name_error;
    EditText et_number;
    TextView tv_number_hint;
    TextView tv_number_error;
    TextView et_date;
    TextView tv_date_hint;
    TextView tv_date_error;
    EditText et_cvv;
    TextView tv_cvv_hint;
    TextView tv_cvv_error;
    EditText et_mobile;
    TextView tv_mobile_hint;
    TextView tv_mobile_error;

    TextView tv_card_type;
    TextView tv_card_type_hint;
    String cardType = "";
    TextView tv_card_type_error;

    Button btn_sure;

    /**
     * Validity flags for each input. The text watchers and the 1061 dialog message set them, and
     * isCanNext reads the number, date, CVV and mobile flags in that order.
     */
    private boolean nameFlag;
    private boolean numberFlag;
    private boolean dateFlag = false;
    private boolean cvvFlag;
    private boolean mobileFlag = false;
    private boolean cardTypeFlag = false;

    /**
     * Order number sent as orderNo. It is created in onCreate and created again after every 1024
     * reply, so each retry after a reply sends a fresh value.
     */
    String tradeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_service_fee_pay);
        setTitle(R.string.mastercard_str_apply_pay_title);
        showActionLeft();
        addDealActivityToList();

        tv_amount = findViewById(R.id.tv_activity_pay_service_fee_pay_amount);
        // getExtras() is dereferenced with no null check, so this screen must be started with
        // extras that include DATA_amount. The amount text is the currency icon string followed by
        // that value.
        tv_amount.setText(getResources().getString(R.string.currency_str_eur_icon) + getIntent().getExtras().getString("DATA_amount"));

        et_name = findViewById(R.id.et_activity_pay_service_fee_pay_name);
        tv_name_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_name_hint);
        tv_name_error = findViewById(R.id.tv_activity_pay_service_fee_pay_name_error);
        new EditTextShowUtil(tv_name_hint, et_name);

        et_number = findViewById(R.id.et_activity_pay_service_fee_pay_number);
        tv_number_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_number_hint);
        tv_number_error = findViewById(R.id.tv_activity_pay_service_fee_pay_number_error);
        new EditTextShowUtil(tv_number_hint, et_number);

        et_date = findViewById(R.id.et_activity_pay_service_fee_pay_date);
        et_date.setOnClickListener(this);
        tv_date_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_date_hint);
        tv_date_error = findViewById(R.id.tv_activity_pay_service_fee_pay_date_error);
        // et_date is a TextView rather than an EditText. Its value comes only from the date dialog
        // opened in onClick, never from typing.
        new EditTextShowUtil(tv_date_hint, et_date);

        et_cvv = findViewById(R.id.et_activity_pay_service_fee_pay_cvv);
        tv_cvv_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_hint);
        tv_cvv_error = findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_error);
        new EditTextShowUtil(tv_cvv_hint, et_cvv);

        et_mobile = findViewById(R.id.et_activity_pay_service_fee_pay_mobile);
        tv_mobile_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_mobile_hint);
        tv_mobile_error = findViewById(R.id.tv_activity_pay_service_fee_pay_mobile_error);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);

        // The watchers are attached before the name is prefilled further down, so that setText
        // already runs the name watcher and sets nameFlag.
        addWatcher();

        btn_sure = findViewById(R.id.btn_activity_pay_service_fee_pay_sure);
        btn_sure.setOnClickListener(this);

        tv_card_type = findViewById(R.id.tv_activity_pay_service_fee_pay_card_type);
        tv_card_type_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_card_type_hint);
        new EditTextShowUtil(tv_card_type_hint, tv_card_type);
        tv_card_type.setText(R.string.pay_service_fee_str_pay_card_type_credit);
        // The card type is fixed to the credit label and its icon. Nothing here lets the user
        // change it.
        TextHintShowUtil.textSetFlag(tv_card_type, getResources().getDrawable(R.drawable.pay_service_fee_icon_card_type_union));

        // The name comes from the stored user info and the field is then disabled. Because
        // isCanNext does not check nameFlag, the name never blocks submission.
        et_name.setText(UserInfo.getInfo().getNameCN());
        et_name.setEnabled(false);

        // Focus starts on the card number, the first field the user can type in.
        et_number.requestFocus();

        // Creates the first order number. onPostGet replaces it after each reply.
        tradeId = getTradeId();
    }

    /**
     * Each watcher works the same way on the trimmed text. Empty text clears the flag and leaves
     * the hint alone. Text that passes the length rule sets the flag, marks the hint as correct
     * and hides the error. Any other text clears the flag and marks the hint as incorrect.
     */
    private void addWatcher() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                } else if (s.toString().trim().length() > 1) {
                    nameFlag = true;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_name_hint, true);
                    tv_name_error.setVisibility(View.INVISIBLE);
                } else {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_name_hint, false);
                }
            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    numberFlag = false;
                } else if (s.toString().trim().length() > 8) {
                    numberFlag = true;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_number_hint, true);
                    tv_number_error.setVisibility(View.INVISIBLE);
                } else {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_number_hint, false);
                }
            }
        });

        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    cvvFlag = false;
                } else if (s.toString().trim().length() == 3) {
                    cvvFlag = true;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_cvv_hint, true);
                    tv_cvv_error.setVisibility(View.INVISIBLE);
                } else {
                    cvvFlag = false;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_cvv_hint, false);
                }
            }
        });

        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mobileFlag = false;
                } else if (s.toString().trim().length() > 5) {
                    mobileFlag = true;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_mobile_hint, true);
                    tv_mobile_error.setVisibility(View.INVISIBLE);
                } else {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(MastercardApplyUnionPayActivity.this, tv_mobile_hint, false);
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first invalid one, so only that field's
     * error is shown. For example, if the number is valid and no date has been picked, the number
     * error is hidden, the date error is shown, and the CVV and mobile are not examined yet.
     */
    private boolean isCanNext() {
        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_pay_service_fee_pay_card_number);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }
        if (!dateFlag) {
            tv_date_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
            tv_date_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_date_error.setVisibility(View.INVISIBLE);
        }
        if (!cvvFlag) {
            tv_cvv_error.setText(R.string.error_str_pay_service_fee_pay_card_cvv);
            tv_cvv_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_cvv_error.setVisibility(View.INVISIBLE);
        }
        if (!mobileFlag) {
            tv_mobile_error.setText(R.string.error_str_pay_service_fee_pay_card_mobile);
            tv_mobile_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * onClick disables whichever view was tapped. Coming back to this screen, for example from the
     * support screen opened by the right action icon, makes the submit button and that icon usable
     * again.
     */
    @Override
    protected void onResume() {
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first so a quick second tap cannot open two dialogs or send
        // two requests. Each branch or a later callback must enable it again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.et_activity_pay_service_fee_pay_date:
                // Opens a year-and-month picker with this activity as listener. The picked value
                // comes back through onDialog as message 1061.
                new DateDialog(this, MastercardApplyUnionPayActivity.this).showDatePickDialogYearAndMonth();
                break;
            case R.id.btn_activity_pay_service_fee_pay_sure:
                if (isCanNext()) {
                    // The button stays disabled while the request runs. onPostGet enables it again
                    // when the 1024 reply arrives.
                    transfer();
                } else {
                    // Validation failed, so the button is enabled at once to let the user correct
                    // the fields and retry.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_action_right:
                Intent intent = new Intent().setClass(MastercardApplyUnionPayActivity.this, ServiceAndSupportActivity.class);
                startActivity(intent);
                break;
            default:
                // Any other click, such as the left action, goes to the base activity's handler.
                super.onClick(v);
                break;
        }
    }

    private String getTradeId() {
        // Builds the order number by joining "PY", the user id, the formatted system time and a
        // 5-character random number string. For a user id of 42 it starts with "PY42", and the
        // random tail keeps two ids created in the same time unit apart.
        return "PY" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    private void transfer() {

        // The loading dialog stays open until the 1024 reply reaches onPostGet, which closes it.
        LoadingDialog.showDialog(this);

        Map<String, Object> map = new HashMap<>();

        // The order and recipient fields come from the intent extras, and each missing key is sent
        // as an empty string. The card fields come from the form, and paymentType is always "3".
        map.put("orderNo", tradeId);
        map.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
        map.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
        map.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
        map.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
        map.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
        map.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
        map.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
        map.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));
        map.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));
        map.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
        map.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));
        map.put("paymentType", "3");
        map.put("couponCode", getIntent().getExtras().getString("DATA_CODE", ""));

        map.put("pan", et_number.getText().toString().trim());
        map.put("expiredDate", et_date.getText().toString().trim());
        map.put("cvv", et_cvv.getText().toString().trim());
        // The mobile number is passed as its own argument rather than in the map. The request code
        // 1024 is what onPostGet matches when the reply arrives.
        HttpConnect.mastercardApplyPay(et_mobile.getText().toString().trim(), map, this, 1024);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1047:
                // Makes the card type and date views usable again. onClick disabled the date view
                // when it opened the picker.
                tv_card_type.setClickable(true);
                tv_card_type.setEnabled(true);
                et_date.setClickable(true);
                et_date.setEnabled(true);
                break;
            case 1061:
                // The picked date text is stored under DATA_REMARK. Setting it marks the date
                // valid. Nothing clears dateFlag afterwards.
                if (msg.getData() != null) {
                    et_date.setText(msg.getData().getString("DATA_REMARK"));
                    EditTextShowUtil.showCorrectly(MastercardApplyUnionPayActivity.this, tv_date_hint);
                    dateFlag = true;
                }
                break;
            case 1046:
                // 1026 is the flag that onPostGet gives the notice dialog for respCode 99. Sends
                // the user to the login screen, closes the activities in the manager's list and
                // finishes this one.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent().setClass(MastercardApplyUnionPayActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent().setClass(MastercardApplyUnionPayActivity.this, BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Closes the loader, creates a new order number and enables the submit button
                // before reading the reply, so each outcome below leaves the form ready for
                // another attempt.
                LoadingDialog.closeDialog();
                tradeId = getTradeId();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if (msg.getData() != null) {
                    // http_flag 200 means a body came back. getResultMap returning null is
                    // reported as a connection error, and otherwise the branch depends on the
                    // respCode string.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this);
                            noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(map.get("respCode"))) {
                            // On success the stored card info is marked with check value 1 and the
                            // completion screen receives the server's msg and tips, or empty
                            // strings if they are missing. closeDealList then closes the deal
                            // activities, including this one, which onCreate registered.
                            MastercardInfo.getInfo().setCheck(1);
                            Intent intent = new Intent(MastercardApplyUnionPayActivity.this, MastercardApplyCompleteActivity.class);
                            intent.putExtra("DATA_notice", map.get("msg") == null ? "" : (String) map.get("msg"));
                            intent.putExtra("DATA_REMARK", map.get("tips") == null ? "" : (String) map.get("tips"));
                            startActivity(intent);
                            ActivityManager.getInstance().closeDealList();
                            finish();
                        } else if ("98".equals(map.get("respCode"))) {
                            // The shared MyApplication flag lets only one such login notice be
                            // shown while the flag is set, even if several replies report the same
                            // state.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this, 1111, MastercardApplyUnionPayActivity.this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this, 1026, MastercardApplyUnionPayActivity.this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this);
                            // Any other respCode shows the server's msg, or the generic connection
                            // error text when msg is empty.
                            noticeDialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        // http_flag 405 always shows the generic connection error. Flags other
                        // than 200, 404 and 405 show nothing, although the loader is already
                        // closed and the button enabled.
                        NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        // An empty message, or one about a failed connection or timeout, becomes the network-error
                        // text. Any other message is shown as it is.
                        if (!StringUtil.isEmpty(message) && !message.contains("Failed to connect") && !message.contains("Time_out")) {
                            NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this);
                            noticeDialog.showDialog(message);
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(MastercardApplyUnionPayActivity.this);
                            noticeDialog.showDialog(R.string.http_connect_str_net_error);
                        }
                    }
                }
                break;
        }
    }

}
