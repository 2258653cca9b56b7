/*
 * Lets the user enter an amount to settle from one of their accounts into a fixed CNY receiving
 * currency, then opens either the settlement account list or the add-account screen. The two
 * amount fields are linked: whichever one has focus drives calculateFee, which fills in the other
 * through the fetched rate and works out a fee from feeRate, minFee and maxFee. Network replies
 * come back through onPostGet, keyed by request code: 1026 for the rate, 1024 for the order
 * update, 1025 for the account check. The order of calls is rate, then order update, then account
 * check, then navigation.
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
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in plain fields shared between the text watchers, the click handler and the
 * HTTP and dialog callbacks, all of which run through this one instance.
 */
public class SettlementAmountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * An empty string means no rate is known yet, either before the first reply or after getRate
     * clears it; the watchers and onClick check for that case.
     */
    String rate = "";
    /**
     * Multiplied by the send amount to give the raw fee; it is replaced on each successful rate
     * reply, and becomes "" when the reply leaves it out.
     */
    String feeRate = "0";
    String sendCurrencyType = "";
    /**
     * The receiving side is fixed to CNY and is never changed by the code.
     */
    String receiveCurrencyType = "CNY";
    /**
     * Marks which field was last typed into and so drives calculateFee: 0 is the send amount and 1
     * is the receive amount.
     */
    int inputFlag = 0;
    /**
     * Set by the focus listeners. The text watchers act only when their own field has focus, so
     * text written into the other field by code does not feed back.
     */
    int focusFlag = 0;
    String tradeId = "";
    /**
     * Set when the user confirms while the rate is still unknown. The next rate reply then submits
     * the order automatically.
     */
    boolean getRateFlag = false;
    /**
     * Holds the fee string last shown by setFee. It is sent with updateOrder and used as a
     * fallback in the confirm bundle.
     */
    String fee = "";
    /**
     * Supplies the receiving country label and the flag shown on the screen.
     */
    Country countryCN = new Country("中国", "CHINA", "CN", "86");

    // xml控件
    LinearLayout layout_receive_country;// 接收国家
    ImageView img_country;// 接收国家图标
    TextView tv_receive_country; // 接收国家文本
    LinearLayout layout_send_currency_show;// 发送币种显示区域
    LinearLayout layout_send_currency; // 发送币种
    TextView tv_send_currency; // 发送币种文本
    ImageView img_send; // 发送币种图标
    EditText et_send_amount;// 发送币种数量
    TextView tv_rate; // 汇率
    TextView tv_fee;// 额外费用
    TextView tv_receive_currency; // 接收币种
    ImageView img_receive; // 接收币种图标
    EditText et_receive_amount;// 接收币种数量
    Button btn_sure; // 确定
    // 数据绑定
    List<String> sendCurrencyList;
    String hasAccount = "0";
    /**
     * Built in the order-update reply and passed on as extras by next() and by the add-account
     * launch. It is only set after a 1024 reply with respCode "00".
     */
    Bundle mConfirmBundle;
    /**
     * minFee and maxFee come from the rate reply and act as the floor and cap in calculateFee.
     */
    String minFee = "";
    String maxFee = "";

    /***********************************************
     * 各方法重写
     ***********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // fail.
        setContentView(R.layout.activity_settlement_amount);
        setTitle(R.string.settlement_title);
        showActionLeft();

        layout_receive_country = (LinearLayout) findViewById(R.id.layout_activity_global_fast_country);
        img_country = (ImageView) findViewById(R.id.img_activity_global_fast_country_flag);
        tv_receive_country = (TextView) findViewById(R.id.tv_activity_global_fast_country);
        layout_send_currency_show = (LinearLayout) findViewById(R.id.layout_activity_settlement_send_currency_show);
        layout_send_currency = (LinearLayout) findViewById(R.id.layout_activity_settlement_send_currency);
        tv_send_currency = (TextView) findViewById(R.id.tv_activity_global_fast_send_currency);
        img_send = (ImageView) findViewById(R.id.img_activity_global_fast_send_currency_flag);
        et_send_amount = (EditText) findViewById(R.id.et_activity_global_fast_send_amount);
        // The send-currency row and the confirm button both route to this class's onClick.
        layout_send_currency.setOnClickListener(this);
        tv_rate = (TextView) findViewById(R.id.tv_activity_global_fast_rate);
        tv_fee = (TextView) findViewById(R.id.tv_activity_global_fast_fee);
        tv_receive_currency = (TextView) findViewById(R.id.tv_activity_global_fast_receive_currency);
        img_receive = (ImageView) findViewById(R.id.img_activity_global_fast_receive_currency_flag);
        et_receive_amount = (EditText) findViewById(R.id.et_activity_global_fast_receive_amount);
        btn_sure = (Button) findViewById(R.id.btn_activity_settlement_amount_sure);
        btn_sure.setOnClickListener(this);
        // initView runs last because it uses the views bound above and starts the first rate
        // request.
        initView();

    }

    /***********************************************
     * 各方法实现
     ***********************************************/
    private void initView() {

        // The focus listeners keep focusFlag on the field the user is in, so only that field's
        // afterTextChanged recalculates.
        et_send_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusFlag = 0;
                }
            }
        });
        et_receive_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusFlag = 1;
                }
            }
        });

        // Send-amount watcher. onTextChanged tidies the typed text, and afterTextChanged then
        // derives the receive amount and the fee.
        et_send_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Without this check, calculateFee writing the send field in receive-driven mode
                // would run this branch and overwrite the user's input.
                if (focusFlag == 0) {
                    inputFlag = 0;
                    // With no text or no rate, the other field is cleared and the fee is reset to
                    // "0.00" instead of calculating.
                    if (StringUtil.isEmpty(s.toString().trim()) || StringUtil.isEmpty(rate)) {
                        et_receive_amount.setText("");
                        setFee("0.00");
                    } else {
                        // Text like "05" (a leading zero not followed by a dot) clears the other
                        // field rather than converting it.
                        if ((s.toString().trim().startsWith("0")) && (s.toString().trim().length() > 1) && (!s.toString().trim().substring(1, 2).equals("."))) {
                            et_receive_amount.setText("");
                        } else {
                            // Only a positive value from Util.getLongWithString triggers a
                            // calculation; anything else blanks the receive field.
                            if (Util.getLongWithString(s.toString().trim()) > 0) {
                                calculateFee();
                            } else {
                                et_receive_amount.setText("");
                            }

                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Calling setText here fires this watcher again with the corrected text, so each rule
            // must leave text that it would not change a second time.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts input to two decimal places. For "12.345" the dot is at index 2 and
                    // three digits follow it, so the text becomes subSequence(0, 5), which is
                    // "12.34", and the caret moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_send_amount.setText(s);
                        et_send_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the caret is put after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_send_amount.setText(s);
                    et_send_amount.setSelection(2);
                }
                // A leading zero followed by another digit collapses to "0". For example, "07"
                // becomes "0" and the caret is placed at index 1.
                if (s.toString().startsWith("0") && (s.toString().trim().length() > 1)
                        && (!s.toString().substring(1, 2).equals("."))) {
                    et_send_amount.setText(s.subSequence(0, 1));
                    et_send_amount.setSelection(1);
                }
            }
        });
        // Mirror of the send watcher for the receive field. It runs only while focusFlag is 1 and
        // sets inputFlag to 1, so calculateFee divides by the rate instead of multiplying.
        et_receive_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (focusFlag == 1) {
                    inputFlag = 1;
                    if (StringUtil.isEmpty(s.toString().trim()) || StringUtil.isEmpty(rate)) {
                        et_send_amount.setText("");
                        setFee("0.00");
                    } else {
                        if ((s.toString().trim().startsWith("0")) && (s.toString().trim().length() > 1)
                                && (!s.toString().trim().substring(1, 2).equals("."))) {
                            et_send_amount.setText("");
                        } else {
                            if (Util.getLongWithString(s.toString().trim()) > 0) {
                                calculateFee();
                            } else {
                                et_send_amount.setText("");
                            }

                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Applies the same two-decimal, leading-dot and leading-zero rules to the receive
            // field.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_receive_amount.setText(s);
                        et_receive_amount.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_receive_amount.setText(s);
                    et_receive_amount.setSelection(2);
                }
                if (s.toString().startsWith("0") && (s.toString().trim().length() > 1)
                        && (!s.toString().substring(1, 2).equals("."))) {
                    et_receive_amount.setText(s.subSequence(0, 1));
                    et_receive_amount.setSelection(1);
                }
            }
        });

        // The send currency starts as the currency of the account selected in UserInfo.
        // getCurrency falls back to the first account if that index is out of range.
        sendCurrencyType = getCurrency(UserInfo.getInfo().getSelectAccountItem());
        tv_send_currency.setText(sendCurrencyType.toUpperCase());
        img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, sendCurrencyType));
        tv_receive_currency.setText(receiveCurrencyType.toUpperCase());
        img_receive.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
        img_country.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, receiveCurrencyType));
        // The country name follows the UI language: the Chinese text when LanguageUtil.isChinese
        // is true, otherwise the English name.
        tv_receive_country.setText(LanguageUtil.isChinese(this) ? countryCN.getText() : countryCN.getEnglish());

        // The first rate request is sent at once, so the rate-dependent fields stay blank until
        // the 1026 reply arrives.
        getRate();
    }

    private void setFee(String fee) {
        this.fee = fee;
        // The label shows the localized prefix, then the fee, then the send currency code, for
        // example the prefix followed by "5.00USD".
        tv_fee.setText(getResources().getString(R.string.payment_confirm_str_payment_fee) + fee + sendCurrencyType);
    }

    private void setRate(String rate) {
        // Only the label is updated here; the rate used for calculations is stored in the rate
        // field by onPostGet.
        tv_rate.setText(getResources().getString(R.string.exchange_currency_str_order_rate) + rate);
    }

    /**
     * Works out the counterpart amount and the fee from whichever field inputFlag points to. The
     * fee is always based on the send amount, and writing the counterpart field is safe because
     * the focus check in the watchers ignores it.
     */
    private void calculateFee() {
        if (inputFlag == 0) {
            if (StringUtil.isEmpty(et_send_amount.getText().toString().trim())) {
                setFee("0.00");
            } else {
                if (Util.getLongWithString(et_send_amount.getText().toString().trim()) > 0) {
                    // Send-driven: receive = send × rate. For example, "100" with rate "7" gives
                    // 700, formatted by Util.doubleToStr.
                    String temp = Util.doubleToStr(Util.stringMultiply(et_send_amount.getText().toString().trim(), rate));
                    et_receive_amount.setText(temp);

                    // 手续费
                    if (Util.isBig(maxFee, "0")
                            && Util.isBig(Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate) + "", maxFee)) {
                        setFee(maxFee);
                    } else if (Util.isBig(minFee, Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate) + "")) {
                        setFee(minFee);
                    } else {
                        setFee(Util.doubleToStr(Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate)));
                    }

                } else {
                    setFee("0.00");
                }
            }

        } else if (inputFlag == 1) {
            if (StringUtil.isEmpty(et_receive_amount.getText().toString().trim())) {
                setFee("0.00");
            } else {

                if (Util.getLongWithString(et_receive_amount.getText().toString().trim()) > 0) {
                    // Receive-driven: send = receive ÷ rate, written back first so the fee lines
                    // below read the send amount just set. For example, "700" with rate "7" gives
                    // 100.
                    String temp = Util.doubleToStr(Util.stringDivide(et_receive_amount.getText().toString().trim(), rate));
                    et_send_amount.setText(temp);
                    // 手续费
                    if (Util.isBig(maxFee, "0")
                            && Util.isBig(Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate) + "", maxFee)) {
                        setFee(maxFee);
                    } else if (Util.isBig(minFee, Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate) + "")) {
                        setFee(minFee);
                    } else {
                        setFee(Util.doubleToStr(Util.stringMultiply(et_send_amount.getText().toString().trim(), feeRate)));
                    }

                } else {
                    setFee("0.00");
                }
            }
        } else {
            // Any other inputFlag value resets the fee to "0.00".
            setFee("0.00");
        }

    }

    /**
     * Reads the "currency" entry of the account map at the given index. An index past the end of
     * the list falls back to account 0; for example, index 3 with two accounts returns the first
     * account's currency.
     */
    private String getCurrency(int index) {
        String currency = "";
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > index) {
            currency = (String) UserInfo.getInfo().getAccountList().get(index).get("currency");
        } else {
            currency = (String) UserInfo.getInfo().getAccountList().get(0).get("currency");
        }
        return currency;
    }

    /**
     * Opens the account list with DATA_TYPE 1. It depends on mConfirmBundle, which is built only
     * by a successful order-update reply.
     */
    private void next() {
        startActivity(new Intent().setClass(this, SettlementAccountListActivity.class).putExtras(mConfirmBundle)
                .putExtra("DATA_TYPE", 1));
    }

    /***********************************************
     * 生命周期
     ***********************************************/
    @Override
    protected void onResume() {
        // onClick disables each view it handles, and the 1025 reply does not re-enable the button,
        // so coming back to this screen turns the confirm button and the action bar's right view
        // back on.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
        super.onResume();
    }

    /***********************************************
     * 接口回调
     ***********************************************/
    @Override
    public void onDialog(Message msg) {
        // Handles results from this screen's NoticeDialog and CurrencyWindow instances.
        switch (msg.what) {
            case 1046:
                // The flags 1026 and 1111 are the ones passed to NoticeDialog for respCode "99"
                // and "98" in onPostGet; both close the tracked activities, and "98" also runs
                // LoginOutUtil.clean first.
                if (1046 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Turns the currency and country rows back on after onClick disabled them.
                layout_send_currency.setEnabled(true);
                layout_send_currency.setClickable(true);
                layout_receive_country.setEnabled(true);
                layout_receive_country.setClickable(true);
                break;
            case 1068:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // DATA_NUMBER indexes sendCurrencyList, which onClick builds before the
                        // CurrencyWindow can be opened. A new rate is fetched only when the picked
                        // currency differs from the current one.
                        String temp = sendCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                        if (!sendCurrencyType.equals(temp)) {
                            sendCurrencyType = temp;
                            tv_send_currency.setText(temp);
                            img_send.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, sendCurrencyType));
                            getRate();
                        }

                    }

                }
                break;

            default:
                break;
        }
    }

    // ===================验证=============
    private boolean isCanNext() {
        // An empty amount, or one whose Util.getLongWithString value is not above zero, shows an
        // amount error and blocks the order.
        if (StringUtil.isEmpty(et_send_amount.getText().toString().trim())
                || Util.getLongWithString(et_send_amount.getText().toString().trim()) <= 0) {
            new NoticeDialog(this).showDialog(R.string.error_str_global_fast_amount_error);
            return false;
        } else {
            if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {

                // Only the first account whose currency matches the send currency is checked
                // against its balance, and the loop breaks after it. If no account matches, the
                // amount passes.
                for (Map<String, String> map : UserInfo.getInfo().getAccountList()) {

                    // 只检查第一个币种相同的账户
                    if (sendCurrencyType.equals(map.get("currency"))) {
                        if (Util.getLongWithString(et_send_amount.getText().toString().trim()) > Util.getLongWithString(map.get("balance")
                                + "")) {
                            new NoticeDialog(this).showDialog(R.string.error_str_balance);
                            return false;
                        }
                        break;
                    }
                }

            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The view is disabled first so a double tap cannot send two requests. It is turned back
        // on when validation fails, by the 1026 and 1024 replies for the button, or by onResume.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_settlement_amount_sure:
                if (isCanNext()) {
                    // With no rate yet, the order is deferred: getRateFlag makes the 1026 reply
                    // call updateOrder once the rate arrives.
                    if (StringUtil.isEmpty(rate)) {
                        getRateFlag = true;
                        getRate();
                    } else {
                        updateOrder();
                    }

                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.layout_activity_settlement_send_currency:
                // The currency list is built once, one entry per account in list order, so two
                // accounts with the same currency give duplicate entries. Picked indexes map
                // straight back to this list in onDialog.
                if (sendCurrencyList == null) {
                    sendCurrencyList = new ArrayList<String>();
                    for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {
                        sendCurrencyList.add(getCurrency(i));
                    }
                }
                new CurrencyWindow(this, 1, sendCurrencyList, this)
                        .setPopupWindow(layout_send_currency_show);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /***********************************************
     * 网络交互
     ***********************************************/
    private void updateOrder() {
        // A new trade id is made on every submit and kept in tradeId, so the 1024 reply can put it
        // into the confirm bundle.
        tradeId = getTradeId();
        LoadingDialog.showDialog(this);
        // Amounts and fee are sent as their Util.getLongWithString values turned into strings. The
        // reply arrives in onPostGet under request code 1024.
        HttpConnect.settlementUpdateOrder(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, UserInfo.getInfo()
                .getAccountNum(), Util.getLongWithString(et_send_amount.getText().toString().trim()) + "", Util.getLongWithString(fee)
                + "", Util.getLongWithString(et_receive_amount.getText().toString().trim()) + "", sendCurrencyType, rate, this,
                1024);
    }

    private void getRate() {
        // Clearing rate first means an early confirm tap takes the deferred path instead of using
        // a stale rate from the previous currency.
        rate = "";
        LoadingDialog.showDialog(this);
        HttpConnect.getSettlementRate(UserInfo.getInfo().getMobileWithCountryCode(), sendCurrencyType, this,
                1026);
    }

    /***********************************************
     * 数据回调
     ***********************************************/
    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        // Each case matches a request code passed to HttpConnect. Responses "98" and "99" open a
        // session dialog only while the MyApplication flag is unset, so a burst of failures shows
        // a single dialog.
        switch (msg.what) {
            case 1026:
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                rate = "";
                // The flag is read and cleared before the reply is parsed, so a failed rate reply
                // never leads to a later, unexpected submit.
                boolean submitAfterRate = getRateFlag;
                getRateFlag = false;
                Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result.get("respCode"))) {
                    // The rate, fee settings and derived amounts are refreshed only when the reply
                    // carries a non-empty rate; otherwise rate stays "" from the reset above.
                    if (result.get("rate") != null && !StringUtil.isEmpty(result.get("rate"))) {
                        rate = result.get("rate") != null ? result.get("rate") : "";
                        feeRate = result.get("feeRate") != null ? result.get("feeRate") : "";
                        minFee = result.get("minFee") != null ? result.get("minFee") : "";
                        maxFee = result.get("maxFee") != null ? result.get("maxFee") : "";
                        setRate("1" + sendCurrencyType + "=" + rate + receiveCurrencyType);
                        // Recomputes any amount already typed in, using the new rate and fee
                        // settings.
                        calculateFee();
                        if (submitAfterRate) {
                            updateOrder();
                        }
                    }
                } else if ("98".equals(result.get("respCode"))) {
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
                    // The server's msg is shown when present, otherwise a generic connection error
                    // string.
                    String str = result.get("msg") != null
                            && !StringUtil.isEmpty(result.get("msg")) ? result
                            .get("msg") : getResources().getString(R.string.http_connect_str_connect_error);
                    new NoticeDialog(this).showDialog(str);
                }
                break;
            case 1024:
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                Map<String, Object> result1 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(result1.get("respCode"))) {
                    // Each entry takes the server's value when present and falls back to the local
                    // field otherwise. For example, DATA_FEE uses the reply's "fee" when present,
                    // or else the fee shown on screen.
                    mConfirmBundle = new Bundle();
                    mConfirmBundle.putString("DATA_id", tradeId);
                    mConfirmBundle.putString("DATA_UNIQUEID",
                            result1.get("uniqueId") != null ? (String) result1.get("uniqueId") : "");
                    mConfirmBundle.putString("DATA_CURRENCY", result1.get("currency") != null ? (String) result1
                            .get("currency") : sendCurrencyType);
                    mConfirmBundle.putString("DATA_ACCOUNT_NUMBER", result1.get("payAccountNo") != null ? (String) result1
                            .get("payAccountNo") : UserInfo.getInfo().getAccountNum());
                    mConfirmBundle.putString("DATA_FEE", result1.get("fee") != null ? (String) result1
                            .get("fee") : fee);
                    mConfirmBundle.putString("DATA_amount", result1.get("amount") != null ? (String) result1
                            .get("amount") : et_send_amount.getText().toString().trim());
                    mConfirmBundle.putString("DATA_DATE", result1.get("settlementDate") != null ? (String) result1
                            .get("settlementDate") : "");
                    // needSMS is cast to Boolean, so the reply map must hold a boolean value under
                    // that key.
                    mConfirmBundle.putBoolean("DATA_ISSUE", result1.get("needSMS") != null ? (Boolean) result1
                            .get("needSMS") : false);
                    mConfirmBundle.putString("DATA_EXCHANGE_AMOUNT", result1.get("exAmount") != null ? (String) result1
                            .get("exAmount") : et_receive_amount.getText().toString().trim());
                    mConfirmBundle.putString("DATA_RATE", result1.get("rate") != null ? (String) result1
                            .get("rate") : rate);

                    mConfirmBundle.putString("DATA_CURRENCY_1", result1.get("exCurrency") != null ? (String) result1
                            .get("exCurrency") : receiveCurrencyType);

                    // A successful order update is followed by the account check, whose reply
                    // (1025) decides which screen opens next.
                    getAccountList();
                } else if ("98".equals(result1.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this)
                                .showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(result1.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    String str = result1.get("msg") != null
                            && !StringUtil.isEmpty((String) result1.get("msg")) ? (String) result1
                            .get("msg") : getResources().getString(R.string.http_connect_str_connect_error);
                    new NoticeDialog(this).showDialog(str);
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, String> result2 = HttpConnectResult.getResult(msg.getData());
                // When the result is null, the check is skipped and the account list opens
                // directly.
                if (result2 == null) {
                    // 网络异常
                    next();
                    return;
                }
                if ("00".equals(result2.get("respCode"))) {

                    // A "hasAccount" of "1" goes to the account list; any other value opens the
                    // add-account screen with DATA_TYPE 3 and the same confirm bundle.
                    if (result2.get("hasAccount") != null
                            && "1".equals(result2.get("hasAccount"))) {
                        // 有账户
                        next();
                    } else {
                        startActivity(new Intent(this, SettlementAddAccountActivity.class).putExtras(mConfirmBundle).putExtra(
                                "DATA_TYPE", 3));
                    }
                } else if ("98".equals(result2.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this)
                                .showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(result2.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this)
                                .showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // Non-session failures of the account check still go on to the account list.
                    next();
                }

                break;
            default:
                break;
        }
    }

    private String getTradeId() {
        // The id is "EC", then the user id, then the formatted system time, then five random
        // digits from RandomUtil.
        return "EC" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime()
                + RandomUtil.getRandomNumStr(5);
    }

    private void getAccountList() {
        // The loading dialog opened here is closed by the 1025 reply.
        LoadingDialog.showDialog(this);
        HttpConnect.settlementHasAccount(UserInfo.getInfo().getMobileWithCountryCode(), this,
                1025);
    }

}
