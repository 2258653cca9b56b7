/*
 * Collects a bank account (currency, account holder name, bank, account number and phone number)
 * and sends it to the server, either as a new entry or, when launched with edit data, with the id
 * of an existing account. onCreate binds the views, attaches text watchers that each keep one
 * validity flag, applies the launch extras and requests the list of selectable currencies. The
 * reply to that request (code 1024) fills buyCurrencyList, which the currency picker reads. Taps
 * on the currency field, or on the bank field when the currency is CNY, open pickers whose results
 * return through onDialog and update the same flags. The save button runs isCanNext over the flags
 * and sends the account with code 1076, and the success notice leads back through onDialog to
 * setResult and finish.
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
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.ChinaBankPopWindow;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the HTTP callback (onPostGet) and the dialog callback (onDialog); request and
 * message codes used in one method are tested in the other, so a code changed in one place must
 * change in both.
 */
public class ExchangeCurrencyAddAccountActivity extends BaseChatActivity implements OnHttpConnectListener, OnDialogListener{

    // 币种名称 贷币
    TextView tv_currency, tv_currency_hint, tv_currency_error;
    // 手机号码
    EditText et_mobile;
    /**
     * Each input has a hint view, switched by TextHintShowUtil as its flag changes, and an error
     * view that only isCanNext makes visible; the watchers hide the error again once the input
     * becomes valid.
     */
    TextView tv_mobile_hint, tv_mobile_error;
    // 账户名称
    EditText et_name;
    TextView tv_name_hint, tv_name_error;
    // 开户行
    TextView et_bank;
    /**
     * The bank field is typed as a TextView so isBankInput can switch it between a tap-to-pick
     * control for CNY and typed input for other currencies.
     */
    TextView tv_bank_hint, tv_bank_error;
    // 账户号码
    EditText et_number;
    TextView tv_number_hint, tv_number_error;
    // 保存按钮
    Button btn_save;
    //通过接口取得的可卖的货币
    List<String> buyCurrencyList;

    // 数据的合法标志
    boolean currencyFlag, mobileFlag, nameFlag, bankFlag, numberFlag;
    // 交易币种
    String currencyType = "";
    // 银行代码
    String bankCode = "";
    // type==1 币种不可修改  type==2 修改
    int type = 0;
    // 修改时的账户ID
    String id="";

    /**
     * Builds the form, then applies intent extras: DATA_CURRENCY preselects a currency, DATA_TYPE
     * 1 locks the currency field, and DATA_TYPE 2 also prefills bank, name, number and phone for
     * the account DATA_id. The currency list request is sent last, on every launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_add_account);
        setTitle(R.string.exchange_currency_str_account_list_add);
        showActionLeft();

        tv_currency_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency_error);
        tv_mobile_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_error);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_name_error);
        tv_bank_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_bank_error);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_number_error);

        // 贷币
        tv_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency);
        tv_currency_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency_hint);
        new EditTextShowUtil(tv_currency_hint, tv_currency);
        // Taps on the currency field go to onClick, which opens the picker only once the currency
        // list has arrived.
        tv_currency.setOnClickListener(this);
        // 电话号码
        et_mobile = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_mobile);
        tv_mobile_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);
        // 输入姓名
        et_name = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);
        // 开户行
        et_bank = (TextView) findViewById(R.id.et_activity_exchange_currency_add_account_bank);
        tv_bank_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_bank_hint);
        new EditTextShowUtil(tv_bank_hint, et_bank);
        // 输入开户行卡号
        et_number = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);

        btn_save = (Button) findViewById(R.id.btn_activity_exchange_currency_add_account_save);
        btn_save.setOnClickListener(this);
        // Watchers are attached before the extras are applied, so the setText calls in the edit
        // branch run through them and set nameFlag, numberFlag and mobileFlag for prefilled
        // values; moving this call below the extras would leave those flags false, and isCanNext
        // would reject an unchanged edit.
        initListener();

        // Without extras the form starts with no currency and type 0, so the currency field stays
        // editable and the bank entry mode is set only once a currency is picked.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // 贷币
            currencyType = getIntent().getExtras().getString("DATA_CURRENCY", "");
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            // A preselected currency counts as valid at once, and the bank field is reconfigured
            // for it; for example CNY turns the bank field into a picker.
            if (!StringUtil.isEmpty(currencyType)) {
                tv_currency.setText(CurrencyUtil.getCurrencyName(ExchangeCurrencyAddAccountActivity.this, currencyType));
                currencyFlag = true;
                // 显示旗帜
                TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(ExchangeCurrencyAddAccountActivity.this,currencyType));
                TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_currency_hint, true);
                isBankInput();
            }

            // With type 1 the currency field is disabled, so taps on it no longer reach onClick
            // and the passed currency cannot be changed.
            if (type == 1) {
                tv_currency.setEnabled(false);
                tv_currency.setClickable(false);
            } else if (type == 2) {
                // In edit mode bank validity comes from whether DATA_PATH was non-empty rather
                // than from the watcher, and isBankInput runs again after the text is set so the
                // field mode matches the preselected currency.
                et_bank.setFocusable(true);
                et_bank.setText(getIntent().getExtras().getString("DATA_PATH", ""));
                // 开户行代码
                bankCode = getIntent().getExtras().getString("DATA_CODE", "");
                bankFlag = !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_PATH", ""));
                TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, bankFlag);
                isBankInput();

                // 户名
                et_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
                // 账户号码
                et_number.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
                // 卡预留号码
                et_mobile.setText(getIntent().getExtras().getString("DATA_MOBILE", ""));
                // 账户ID
                id = getIntent().getExtras().getInt("DATA_id", -1) + "";
            }
        }
        // The list is requested with EUR as the currency argument, and the 1024 branch of
        // onPostGet removes EUR from the reply, so EUR is left out of the offered currencies.
        showCurrency("EUR");
    }

    /**
     * 取得可卖币种
     */
    private void showCurrency(String currency) {
        // The loading dialog opened here is closed by the 1024 branch of onPostGet, which gets the
        // reply because this activity is passed as listener together with request code 1024.
        LoadingDialog.showDialog(ExchangeCurrencyAddAccountActivity.this);
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(),
                currency, this, 1024);
    }

    /**
     * Installs watchers on phone, account number and name; each recomputes its flag after every
     * edit from the trimmed text, so leading or trailing spaces do not count toward the length
     * rules.
     */
    private void initListener() {
        // 输入的电话号码的验证是否符合规则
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
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_mobile_hint, false);
                } else {
                    // Any non-empty phone number passes isCanNext; the 11-character length only
                    // drives the hint and hides the error, so "12345" sets mobileFlag true while
                    // the hint stays off.
                    mobileFlag = true;
                    if (s.toString().trim().length() == 11) {
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_mobile_hint, true);
                        tv_mobile_error.setVisibility(View.INVISIBLE);
                    } else {
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_mobile_hint, false);
                    }
                }
            }
        });

        // 输入的账号的验证是否符合规则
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
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_number_hint, false);
                } else {
                    // The account number needs at least six characters after trimming: "12345"
                    // leaves numberFlag false, "123456" sets it true and hides the error.
                    if (s.toString().trim().length() > 5) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_number_hint, false);
                    }
                }
            }
        });

        // 输入的户名的验证是否符合规则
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
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_name_hint, false);
                } else {
                    // A name needs at least two characters after trimming, so a single letter
                    // keeps nameFlag false.
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_name_hint, true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_name_hint, false);
                    }
                }
            }
        });
    }

    /**
     * 判断输入是否合法
     */
    private boolean isCanNext() {
        // 判断贷币是否完成
        if (!currencyFlag) {
            // Checks run in the order currency, name, bank, number, phone and return at the first
            // failure, so only the earliest invalid field gets its error shown while later error
            // views keep whatever visibility they had.
            tv_currency_error.setVisibility(View.VISIBLE);
            tv_currency_error.setText(R.string.error_str_exchange_currency_type_no);
            return false;
        } else {
            tv_currency_error.setVisibility(View.INVISIBLE);
        }

        if (!nameFlag) {
            tv_name_error.setVisibility(View.VISIBLE);
            tv_name_error.setText(R.string.error_str_exchange_currency_account_name_no);
            return false;
        } else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }

        // The bank error text depends on the currency: CNY gets the select message, because its
        // bank comes from the picker, and any other currency gets the input message.
        if (!bankFlag && currencyType.equals("CNY")) {
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_select);
            return false;
        } else if(!bankFlag) {
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_input);
            return false;
        } else {
            tv_bank_error.setVisibility(View.INVISIBLE);
        }

        if (!numberFlag) {
            tv_number_error.setVisibility(View.VISIBLE);
            tv_number_error.setText(R.string.error_str_exchange_currency_account_number);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }

        if (!mobileFlag) {
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.error_str_exchange_currency_account_mobile);
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * The tapped view is disabled first so repeated taps cannot open a second picker or send a
     * second request; each branch re-enables it on its own failure path or leaves that to a later
     * callback (1047 or 1068 for the currency field, 1066 for the bank field, the 1076 reply for
     * the save button).
     */
    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_activity_exchange_currency_add_account_currency: {
                // Until the 1024 reply has filled buyCurrencyList, a tap here only undoes the
                // disabling.
                if (buyCurrencyList != null && buyCurrencyList.size() > 0) {
                    new CurrencyWindow(ExchangeCurrencyAddAccountActivity.this, 2, buyCurrencyList, (OnDialogListener) this)
                            .setPopupWindow(tv_currency);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            }
            case R.id.et_activity_exchange_currency_add_account_bank: {
                // 隐藏键盘
                Util.keyboardHide(this, et_bank);
                // The activity becomes the bank field's click listener in isBankInput when the
                // currency is CNY; the field stays disabled until the 1066 message in onDialog
                // re-enables it.
                new ChinaBankPopWindow(ExchangeCurrencyAddAccountActivity.this, ExchangeCurrencyAddAccountActivity.this).setPopupWindow(et_bank);
                break;
            }
            case R.id.btn_activity_exchange_currency_add_account_save: {
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // Sends the trimmed form values plus bankCode, which is filled by the bank
                    // picker or the DATA_CODE extra and may be "" when the bank name was typed;
                    // code 1076 routes the reply to onPostGet.
                    HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(),
                            id, et_name.getText().toString().trim(),
                            et_number.getText().toString().trim(), et_bank.getText().toString().trim(), bankCode, et_mobile.getText().toString().trim(),"3",currencyType,
                            this, 1076);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            }
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * For CNY the field is made non-focusable and tap-driven, and the watcher is removed so
     * bankFlag is set only by the picker result. For other currencies the click listener is
     * dropped and focus is restored for typing, with mBankWatcher deriving bankFlag from the text.
     * Switching currency therefore changes both how the bank is entered and what sets its flag.
     */
    private void isBankInput(){
        if("CNY".equals(currencyType)){
            et_bank.setFocusable(false);
            et_bank.setOnClickListener(this);
            et_bank.removeTextChangedListener(mBankWatcher);
        }else{
            et_bank.setOnClickListener(null);
            et_bank.setFocusable(true);
            et_bank.setClickable(true);
            et_bank.setFocusableInTouchMode(true);
            et_bank.setEnabled(true);
            et_bank.addTextChangedListener(mBankWatcher);
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Handles picker and notice results; super.onDialog still receives every message after the
        // local handling.
        switch (msg.what) {
            case 1066: {
                // The bank field is re-enabled here because onClick disabled it; a message without
                // DATA_NAME changes nothing else, so the previous bank entry stays.
                et_bank.setClickable(true);
                et_bank.setEnabled(true);
                if (msg.getData() != null && !StringUtil.isEmpty(msg.getData().getString("DATA_NAME", ""))) {
                    // Focusability is switched on for the setText and back off afterwards, so the
                    // field ends tap-only, as isBankInput set it for CNY.
                    et_bank.setFocusable(true);
                    et_bank.setText(msg.getData().getString("DATA_NAME", ""));
                    bankCode = msg.getData().getString("DATA_CODE", "");
                    bankFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, true);
                    et_bank.setFocusable(false);
                }
                break;
            }

            // Only re-enables the currency field that onClick disabled; the selected currency is
            // left as it was.
            case 1047: {
                tv_currency.setEnabled(true);
                tv_currency.setClickable(true);
                break;
            }
            case 1068: {
                tv_currency.setEnabled(true);
                tv_currency.setClickable(true);
                // DATA_NUMBER is an index into buyCurrencyList, defaulting to 0. When it picks a
                // currency different from a non-empty current one, bank name, code and flag are
                // cleared so a bank entered under one currency does not carry over; the first pick
                // or the same currency keeps the bank. Example: list [USD, CNY], current USD,
                // index 1 gives CNY, the bank is reset and isBankInput switches the field to
                // picker mode.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (!StringUtil.isEmpty(currencyType) && !currencyType.equals(buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0)))) {
                        et_bank.setFocusable(true);
                        et_bank.setText("");
                        bankCode = "";
                        bankFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, bankFlag);
                    }
                    currencyType = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                    currencyFlag = true;
                    tv_currency.setText(CurrencyUtil.getCurrencyName(ExchangeCurrencyAddAccountActivity.this, currencyType));
                    // 显示旗帜
                    TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(ExchangeCurrencyAddAccountActivity.this,currencyType));
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_currency_hint, true);
                    isBankInput();
                }
                break;
            }
            // DIALOG_FLAG is compared with the codes this activity gives NoticeDialog in
            // onPostGet: 1076 (save success) returns RESULT_OK to the caller, 1026 (respCode 99)
            // opens LoginActivity and closes the tracked activities, and 1111 (respCode 98) also
            // calls LoginOutUtil.clean and opens BeginActivity instead.
            case 1046: {
                if (1076 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(ExchangeCurrencyAddAccountActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(ExchangeCurrencyAddAccountActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            }
        }
        super.onDialog(msg);
    }

    @Override
    public void onPostGet(Message msg) {
        Map resultMap;
        switch (msg.what) {
            case 1024: {
                LoadingDialog.closeDialog();
                if (msg.getData() == null) {
                    return;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    resultMap = HttpConnectResult.getResultMap(msg.getData()
                            .getString("http_message"));
                    // 判断返回的结果是否为null
                    if (resultMap == null) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        return;
                    }
                    if ("00".equals(resultMap.get("respCode"))) {
                        // An absent or empty currencyArray leaves buyCurrencyList unchanged, so
                        // the currency field still does nothing when tapped.
                        if (resultMap.get("currencyArray") == null || StringUtil.isEmpty((String) resultMap.get("currencyArray"))) {
                            return;
                        }
                        // EUR is removed wherever it sits: "USD,EUR,CNY" loses "EUR," and becomes
                        // "USD,CNY", which splits into [USD, CNY]; "USD,EUR" loses ",EUR" and
                        // becomes "USD".
                        String buyCurreency = ((String) resultMap.get("currencyArray")).replace("EUR,", "").
                                replace(",EUR", "").replace("EUR", "");
                        String[] buyCurrencyArray = buyCurreency.split(",");

                        if (buyCurrencyArray != null && buyCurrencyArray.length > 0) {
                            // Arrays.asList gives a fixed-size list backed by the array; the
                            // picker and the index lookup in onDialog only read from it.
                            buyCurrencyList = Arrays.asList(buyCurrencyArray);
                        }
                    } else if ("98".equals(resultMap.get("respCode"))) {
                        // The application-wide flag is checked and set before the notice is shown,
                        // so while it stays set later 98 or 99 replies show no further dialog;
                        // this class does not clear it.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1111, this)
                                    .showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1026, this)
                                    .showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ?
                                ExchangeCurrencyAddAccountActivity.this.getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String error = msg.getData().getString("http_message");
                    // A 404 whose message mentions "Failed to connect" or "Time_out" gets the
                    // generic network text; any other message is shown as it came.
                    if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(error);
                    }
                }
                break;
            }

            case 1076: {
                // The save button is re-enabled before any early return, so it is usable again
                // whatever the reply.
                btn_save.setEnabled(true);
                btn_save.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() == null) {
                    return;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (resultMap == null) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        return;
                    }
                    if ("00".equals(resultMap.get("respCode"))) {
                        // 添加银行账户成功
                        new NoticeDialog(this, 1076, this).showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
                    } else if ("98".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1111, this)
                                    .showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1026, this)
                                    .showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ?
                                ExchangeCurrencyAddAccountActivity.this.getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String error = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(error);
                    }
                }
                break;
            }
            // Fills the bank field with enBankName after Util.decodeSpecialStr, replacing what is
            // there; when the field is in typed mode the watcher recomputes bankFlag from the new
            // text.
            case 1026: {
                LoadingDialog.closeDialog();
                if (msg.getData() == null) {
                    return;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    // 判断返回的结果是否为null
                    if (resultMap == null) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        return;
                    }
                    if ("00".equals(resultMap.get("respCode"))) {
                        // 显示银行英文名称
                        if (resultMap.get("enBankName") != null && !StringUtil.isEmpty((String) resultMap.get("enBankName"))) {
                            et_bank.setText(Util.decodeSpecialStr((String) resultMap.get("enBankName")));
                        }
                    } else if ("98".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1111, this)
                                    .showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(ExchangeCurrencyAddAccountActivity.this, 1026, this)
                                    .showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
                                ExchangeCurrencyAddAccountActivity.this.getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String error = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(ExchangeCurrencyAddAccountActivity.this).showDialog(error);
                    }
                }
                break;
            }
        }
    }

    /**
     * Created together with the activity, so it exists before isBankInput first adds or removes
     * it; keeping one instance lets removeTextChangedListener detach the same object that was
     * added.
     */
    TextWatcher mBankWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isEmpty(s.toString().trim())) {
                bankFlag = false;
                TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, false);
            } else {
                // A typed bank name passes from two trimmed characters; a single character keeps
                // bankFlag false and leaves the error view as it was.
                if (s.toString().trim().length() > 1) {
                    bankFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, true);
                    tv_bank_error.setVisibility(View.INVISIBLE);
                } else {
                    bankFlag = false;
                    TextHintShowUtil.TextHintShowUtil(ExchangeCurrencyAddAccountActivity.this, tv_bank_hint, false);
                }
            }
        }
    };

}
