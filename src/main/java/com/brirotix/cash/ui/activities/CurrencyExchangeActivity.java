/*
 * Runs a currency-exchange quote form. The user picks a sale currency from their own accounts, a
 * buy currency from a server-supplied list, and whether the typed amount is the sell side or the
 * buy side, then asks for a quote. onCreate wires the views and calls initView, which picks
 * defaults and fetches the buy list (request 1024). The confirm button passes isCanNext and then
 * getRate (request 1026), whose reply in onPostGet opens the detail screen. Popup choices return
 * through onDialog, which updates the shared fields saleCurrencyType, buyCurrencyType and
 * inputFlag; clicked views are disabled until a reply, onResume or dialog message 1047 turns them
 * back on.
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
import android.widget.ImageView;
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
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 购汇-汇价计算
 */
public class CurrencyExchangeActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * 汇率
     */
    String rate = "";
    /**
     * 购汇支出币种
     */
    String saleCurrencyType = "";
    /**
     * 购汇收入币种
     */
    String buyCurrencyType = "";
    /**
     * 输入标识
     */
    int inputFlag = 0;
    Button btn_sure;
    LinearLayout layout_behavior, layout_amount, layout_sale, layout_buy, layout_sale_currency, layout_buy_currency;
    ImageView img_sale, img_buy;
    /**
     * 数据
     */
    List<String> buyCurrencyList, saleCurrencyList, behaviorArr;
    /**
     * 金额
     */
    EditText et_amount;
    /**
     * 货币
     */
    TextView tv_currency, tv_sale_currency, tv_buy_currency, tv_behavior;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_exchange);
        setTitle(R.string.currency_exchange_str_title);
        showActionLeft();
        //这个是外汇汇率查询，列表中含 "100" 时不显示
        if (StringUtil.isEmpty(UserInfo.getInfo().getListDesc())) {
            showActionRightTv(R.string.currency_str_search);
        } else {
            String[] mArray = UserInfo.getInfo().getListDesc().split(",");
            if (mArray == null || mArray.length <= 0) {
                showActionRightTv(R.string.currency_str_search);
            } else {
                boolean hideSearch = false;
                for (String s : mArray) {
                    if ("100".equals(s)) {
                        hideSearch = true;
                        break;
                    }
                }
                if (!hideSearch) {
                    showActionRightTv(R.string.currency_str_search);
                }
            }
        }

        tv_buy_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_buy_currency);
        tv_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_amount_currency);
        tv_behavior = (TextView) findViewById(R.id.tv_activity_currency_exchange_amount_behavior);
        tv_buy_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_buy_currency);
        tv_sale_currency = (TextView) findViewById(R.id.tv_activity_currency_exchange_sale_currency);
        et_amount = (EditText) findViewById(R.id.et_activity_currency_exchange_sale_amount);
        layout_buy = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_buy);
        layout_buy_currency = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_buy_currency);
        layout_sale_currency = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_sale_currency);
        layout_sale = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_sale);
        layout_amount = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_amount);
        layout_behavior = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_behavior);
        layout_behavior.setOnClickListener(this);

        btn_sure = (Button) findViewById(R.id.btn_activity_currency_exchange_sure);
        btn_sure.setOnClickListener(this);

        img_buy = (ImageView) findViewById(R.id.img_activity_currency_exchange_buy_currency);
        img_sale = (ImageView) findViewById(R.id.img_activity_currency_exchange_sale_currency);

        layout_sale_currency.setOnClickListener(this);
        layout_buy_currency.setOnClickListener(this);
        // initView must run after the lookups above, because it writes to tv_currency, the flags
        // and et_amount and immediately starts a network request.
        initView();
    }

    /**
     * 初始化主界面
     */
    private void initView() {
        // Keeps the amount to at most two decimals, turns a lone "." into "0." and blocks leading
        // zeros. Each setText call fires this watcher again with the corrected text, and the later
        // checks in the same call work on the reassigned sequence.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
                if (sequence.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345", indexOf(".") is 2 and 6 - 1
                    // - 2 = 3 > 2, so the text is cut to subSequence(0, 5), giving "12.34", and
                    // the cursor moves to the end.
                    if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                        sequence = sequence.toString().subSequence(0, sequence.toString().
                                indexOf(".") + 3);
                        et_amount.setText(sequence);
                        et_amount.setSelection(sequence.length());
                    }
                }

                // substring(0) returns the whole trimmed text, so this matches only when the
                // entire input is ".". It becomes "0." and the cursor goes after the point at
                // index 2.
                if (sequence.toString().trim().substring(0).equals(".")) {
                    sequence = "0" + sequence;
                    et_amount.setText(sequence);
                    et_amount.setSelection(2);
                }

                // A leading "0" followed by anything other than "." resets the field to just "0".
                // For example, "05" becomes "0", while "0.5" is left alone.
                if (sequence.toString().startsWith("0")
                        && sequence.toString().trim().length() > 1) {
                    if (!sequence.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(sequence.subSequence(0, 1));
                        et_amount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Greys the currency label while the amount is blank and turns it black once
                // something is typed.
                if (!StringUtil.isEmpty(editable.toString().trim())) {
                    tv_currency.setTextColor(getResources().getColor(R.color.txt_color_black));
                } else {
                    tv_currency.setTextColor(getResources().getColor(R.color.txt_color_gray));
                }
            }
        });

        // The default sale currency comes from the account at the user's selected index, and the
        // buy currency starts as USD. showCurrency then fetches the currencies that sale currency
        // can be exchanged into, and its 1024 reply may replace USD.
        saleCurrencyType = getCurrency(UserInfo.getInfo().getSelectAccountItem());
        //默认买入货币为美金
        buyCurrencyType = "USD";
        showCurrency(saleCurrencyType);

        tv_currency.setText(saleCurrencyType);
        tv_sale_currency.setText(saleCurrencyType.toUpperCase());
        img_sale.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
        tv_buy_currency.setText(buyCurrencyType.toUpperCase());
        img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));

        rate = "1";
    }

    /**
     * Returns the "currency" entry of the account at index item. If item is past the end it falls
     * back to the first account, and if there are no accounts it returns "EUR". For example, with
     * 2 accounts and item 5 the result is account 0's currency.
     */
    private String getCurrency(int item) {
        String currency = "";
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
            if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > item)
                currency = (String) UserInfo.getInfo().getAccountList().get(item).get("currency");
            else
                currency = (String) UserInfo.getInfo().getAccountList().get(0).get("currency");
        } else {
            currency = "EUR";
        }
        return currency;
    }

    //可换汇币种
    private void showCurrency(String currency) {
        // The loading dialog opened here is closed at the start of the 1024 branch in onPostGet,
        // whatever the outcome of the request.
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(),
                currency,
                "1",
                CurrencyExchangeActivity.this, 1024);
    }

    //结售汇计算
    private void getRate() {
        // Requests a quote for the typed amount. The direction string tells the server which side
        // the amount belongs to, based on inputFlag. The reply arrives in onPostGet case 1026,
        // which closes the loading dialog and re-enables the confirm button.
        LoadingDialog.showDialog(CurrencyExchangeActivity.this);
        String buy = "buy";
        if (inputFlag == 0) {//当前输入框内的是支出币种
            buy = "sell";
        }
        HttpConnect.getCurrencyExchangeRate(UserInfo.getInfo().getMobileWithCountryCode(),
                UserInfo.getInfo().getAccountNum(),
                saleCurrencyType, buyCurrencyType, buy,
                "" + Util.getLongWithString(et_amount.getText().toString().trim()),
                CurrencyExchangeActivity.this, 1026);
    }

    @Override
    protected void onResume() {
        // onClick disables whatever it handles before dispatching. Opening another screen, such as
        // the exchange list from the title-bar text, would leave that view disabled, so returning
        // to this screen re-enables both the confirm button and the title-bar text.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
        super.onResume();
    }


    @Override
    public void onDialog(Message msg) {
        // Receives results from the notice, currency and behavior popups. msg.what picks the popup
        // kind, and DIALOG_FLAG carries the tag the popup was created with.
        switch (msg.what) {
            case 1046:
                // These DIALOG_FLAG values match the tags given to NoticeDialog in onPostGet. 1046
                // is the success notice and closes this screen. 1026 opens the login screen and
                // closes the managed activities. 1111 also clears the login state through
                // LoginOutUtil and restarts from BeginActivity.
                if (1046 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CurrencyExchangeActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(CurrencyExchangeActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1068:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // DIALOG_FLAG 1 is the sale-currency window, created with tag 1. Any other
                    // flag, such as the 2 used for the buy window, indexes buyCurrencyList.
                    // DATA_NUMBER is the tapped row and falls back to row 0 if absent.
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        //货币类型选择
                        String data = saleCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                        if (!saleCurrencyType.equals(data)) {
                            saleCurrencyType = data;

                            tv_sale_currency.setText(saleCurrencyType);
                            img_sale.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
                            // A new sale currency can change which buy currencies are allowed, so
                            // the buy list is fetched again. Its reply may switch buyCurrencyType
                            // when the current one is no longer offered.
                            showCurrency(saleCurrencyType);
                        }
                    } else {
                        //货币类型选择
                        String data = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                        if (!buyCurrencyType.equals(data)) {
                            buyCurrencyType = data;

                            tv_buy_currency.setText(buyCurrencyType);
                            img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
                        }
                    }
                }
                //显示货币
                if (inputFlag == 1) {
                    if (!StringUtil.isEmpty(buyCurrencyType))
                        tv_currency.setText(buyCurrencyType);
                } else {
                    if (!StringUtil.isEmpty(saleCurrencyType))
                        tv_currency.setText(saleCurrencyType);
                }
                break;

            case 1069:
                //金额输入所属选择
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // The row index goes straight into inputFlag, so the order of behaviorArr
                        // (sale first, buy second) must match the 0/1 meaning used by getRate.
                        inputFlag = msg.getData().getInt("DATA_NUMBER", 0);//0 代表 sell，1 代表 buy
                        tv_behavior.setText(behaviorArr.get(msg.getData().getInt("DATA_NUMBER", 0)));
                    }
                    //显示货币
                    if (inputFlag == 1) {
                        if (!StringUtil.isEmpty(buyCurrencyType))
                            tv_currency.setText(buyCurrencyType);
                    } else {
                        if (!StringUtil.isEmpty(saleCurrencyType))
                            tv_currency.setText(saleCurrencyType);
                    }
                }
                break;

            // Re-enables the three selector layouts that onClick disabled. The behavior layout is
            // turned back on only through this message.
            case 1047:
                //控件可点击
                layout_sale_currency.setEnabled(true);
                layout_sale_currency.setClickable(true);
                layout_buy_currency.setEnabled(true);
                layout_buy_currency.setClickable(true);
                layout_behavior.setEnabled(true);
                layout_behavior.setClickable(true);
                break;
        }
    }

    /**
     * 是否下一步操作
     */
    private boolean isCanNext() {
        // Rejects a sale and buy currency that are the same before checking the amount, so only
        // one notice is shown per attempt.
        if (saleCurrencyType.equals(buyCurrencyType)) {
            new NoticeDialog(this).showDialog(R.string.error_str_currency_type_same);
            return false;
        }

        // The amount must be non-blank and must parse to a value above zero through
        // Util.getLongWithString. Otherwise a notice is shown and the caller re-enables the
        // button.
        if (StringUtil.isEmpty(et_amount.getText().toString().trim())
                || Util.getLongWithString(et_amount.getText().toString().trim()) <= 0) {
            new NoticeDialog(this).showDialog(R.string.error_str_currency_change_amount_null);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Disabling first blocks double taps while a request or popup is pending. Each branch
        // either hands re-enabling to a later callback or restores the view itself when it does
        // nothing.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_action_right:
                //查询交易记录
                startActivity(new Intent().setClass(this, CurrencyExchangeListActivity.class));
                break;
            case R.id.btn_activity_currency_exchange_sure:
                if (isCanNext()) {
                    getRate();
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;

            case R.id.layout_activity_currency_exchange_behavior:
                if (behaviorArr == null || behaviorArr.isEmpty()) {
                    behaviorArr = new ArrayList<>();
                    behaviorArr.add(getResources().getString(R.string.currency_str_sale));
                    behaviorArr.add(getResources().getString(R.string.currency_str_buy));
                }
                //这里用0表示sale，1表示buy
                new SimpleDialog(this, 1, behaviorArr, this).setPopupWindow(layout_amount);
                break;

            case R.id.layout_activity_currency_exchange_sale_currency:
                // Built once from every account's currency using getCurrency, so the list order
                // matches the account list. With no accounts it holds only "EUR", the same
                // fallback getCurrency uses.
                if (saleCurrencyList == null) {
                    saleCurrencyList = new ArrayList<>();
                    if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
                        for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {
                            saleCurrencyList.add(getCurrency(i));
                        }
                    } else {
                        saleCurrencyList.add("EUR");
                    }
                }
                new CurrencyWindow(CurrencyExchangeActivity.this, 1, saleCurrencyList, CurrencyExchangeActivity.this).setPopupWindow(layout_sale);
                break;

            case R.id.layout_activity_currency_exchange_buy_currency:
                // Until a 1024 reply has filled buyCurrencyList, tapping the buy selector only
                // re-enables itself and shows nothing.
                if (buyCurrencyList != null && buyCurrencyList.size() > 0) {
                    new CurrencyWindow(CurrencyExchangeActivity.this, 2,
                            buyCurrencyList, CurrencyExchangeActivity.this).setPopupWindow(layout_buy);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;

            default:
                // Clicks not handled here, such as the left action, go to BaseDealActivity.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024://可换汇币种
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(map.get("respCode"))) {
                            // currencyArray is a comma-separated string. An empty or missing value
                            // leaves the previous buyCurrencyList and buy currency untouched.
                            if (map.get("currencyArray") != null && !StringUtil.isEmpty((String) map.get("currencyArray"))) {
                                String[] currencyArray = ((String) map.get("currencyArray")).split(",");
                                if (currencyArray != null && currencyArray.length > 0) {
                                    buyCurrencyList = Arrays.asList(currencyArray);
                                    // Keeps the current buy currency if the server still offers
                                    // it; otherwise it switches to the first entry. For example,
                                    // with a reply of "GBP,JPY" and USD selected, the buy currency
                                    // becomes GBP. The amount label follows only when the amount
                                    // is in buy currency.
                                    if (buyCurrencyList != null && buyCurrencyList.size() > 0 && !buyCurrencyList.contains(buyCurrencyType)) {//不包含的情况
                                        if (!StringUtil.isEmpty(buyCurrencyList.get(0))) {
                                            buyCurrencyType = buyCurrencyList.get(0);
                                            tv_buy_currency.setText(buyCurrencyType);
                                            img_buy.setImageDrawable(CurrencyUtil.getCurrencyFlag(CurrencyExchangeActivity.this, buyCurrencyType));
                                            if (inputFlag == 1 && !StringUtil.isEmpty(buyCurrencyType))
                                                tv_currency.setText(buyCurrencyType);
                                        }
                                    }
                                }
                            }

                        } else if ("98".equals(map.get("respCode"))) {
                            // The application-wide flag stops more than one re-login notice from
                            // showing when several replies report the same session problem at
                            // once. The tag 1111 or 1026 passed here comes back to onDialog as
                            // DIALOG_FLAG.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        // Connection failures are recognized only by these substrings in the
                        // message. Any other 404 text is shown to the user as it is.
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_net_error);
                        else
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(str);
                    }
                }
                break;

            case 1036://购汇
                // The button is re-enabled before the reply is examined, so every outcome,
                // including a parse failure, lets the user try again.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);

                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(map.get("respCode"))) {
                            // The success notice carries tag 1046, so dismissing it makes onDialog
                            // finish this screen.
                            new NoticeDialog(CurrencyExchangeActivity.this, 1046, this).showSuccessDialog(R.string.currency_str_success);
                        } else if ("98".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_net_error);
                        else
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(str);
                    }
                }
                break;

            case 1026://结售汇汇率
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);

                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(map.get("respCode"))) {
                            // A successful reply without a rate shows nothing and stays on this
                            // screen. A missing fee is sent as "0.00", while the other fields are
                            // forwarded as received, including null when absent.
                            if (map.get("rate") != null && !StringUtil.isEmpty((String) map.get("rate"))) {
                                startActivity(new Intent().setClass(this, CurrencyExchangeDetailActivity.class)
                                        .putExtra("DATA_STATUS", inputFlag)
                                        .putExtra("DATA_FEE", (String) (map.get("fee") == null ? "0.00" : map.get("fee")))
                                        .putExtra("DATA_amount", (String) map.get("sellAmount"))
                                        .putExtra("DATA_CURRENCY", (String) map.get("sellCurrency"))
                                        .putExtra("DATA_ISSUE", (String) map.get("buyCurrency"))
                                        .putExtra("DATA_NUMBER", (String) map.get("buyAmount"))
                                        .putExtra("DATA_data", (String) map.get("rate"))
                                        .putExtra("DATA_DATE", (String) map.get("settlementDate")));
                            }

                        } else if ("98".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(CurrencyExchangeActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(R.string.http_connect_str_net_error);
                        else
                            new NoticeDialog(CurrencyExchangeActivity.this).showDialog(str);
                    }
                }
                break;
        }
    }

}
