/*
 * Lets the user sell an amount of a sale currency (EUR until changed) for a buy currency (CNY
 * until changed), showing the rate, the buy-side price and a fee, then passes the order to an
 * account picker and a trade-password screen. Startup sends two requests: the rate request 1026
 * from initRate and the currency-list request 1024 from showCurrency, whose reply fetches the rate
 * again for whatever pair it leaves selected. Server replies arrive in onPostGet and picker
 * choices in onDialog under message 1068; both update the shared fields rate, buyCurrencyType,
 * saleCurrencyType and the lists that later fill the outgoing Intent. Three text watchers keep the
 * amount to two decimals, recompute price and fee when the amount or payee name changes, and set
 * userNameFlag, which picks the fee rate and can block Next. Clickable views disable themselves on
 * click and are re-enabled by the matching activity result, dialog message or onResume.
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
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Registered as OnHttpConnectListener so HttpConnect replies come back through onPostGet, told
 * apart by the request code passed with each call (1024 for the list, 1026 for the rate).
 */
public class ExchangeCurrencySaleActivity extends BaseChatActivity implements OnHttpConnectListener {

    /**
     * Tapped to open the buy-currency picker, which shows buyCurrencyList; re-enabled by dialog
     * message 1047 or at once when the list is not loaded.
     */
    LinearLayout layout_buy;

    EditText et_amount;
    EditText et_user_name;
    TextView tv_amount_currency;//金额币种
    TextView tv_currency;//投资币种
    ImageView img_currency;//投资币种图标
    TextView tv_rate;
    TextView tv_price;
    TextView tv_price_currency;
    TextView tv_account_name;
    TextView tv_account_number;
    TextView tv_fee;

    Button btn_next;


    LinearLayout layout_sale_currency;
    TextView tv_sale_currency;
    ImageView img_sale_currency;

    /**
     * Filled only by a successful 1024 reply, with EUR removed; null until then, so the buy picker
     * stays shut.
     */
    List<String> buyCurrencyList;
    /**
     * Loaded on the first sale-picker tap from the comma-separated list in UserInfo and reused
     * afterwards; onDialog reads it by the picked position.
     */
    List<String> saleCurrencyList;

    /**
     * Set from currencyRate in a 1026 reply as a decimal string; stays empty until then, and the
     * price watcher shows zero while it is empty. Also sent to the password screen as DATA_data.
     */
    String rate = "";
    String buyCurrencyType = "CNY";
    String saleCurrencyType = "EUR";
    String accountNum = "";
    /**
     * Fee for the current amount in the sale currency, recomputed by setFee and passed on as
     * DATA_DATE_2.
     */
    String saleFee = "0.0";//手续费
    /**
     * 0 when the trimmed name is empty. Value 2 switches setFee to the per-user fee rate; value 1
     * makes isCanNext refuse to continue.
     */
    int userNameFlag = 0;//1, 输入的长度等于1;2,输入的长度大于1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exchange_currency_sale_eur);

        setTitle(R.string.exchange_currency_str_sale_eur_title);
        showActionLeft();
        showActionRightTv(R.string.exchange_currency_str_sale_eur_account);


        layout_buy = (LinearLayout) findViewById(R.id.layout_activity_exchange_currency_sale_currency);
        layout_buy.setOnClickListener(this);

        layout_sale_currency = (LinearLayout) findViewById(R.id.layout_activity_exchange_currency_sale_currency_select);
        layout_sale_currency.setOnClickListener(this);

        tv_sale_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_currency);
        img_sale_currency = (ImageView) findViewById(R.id.img_activity_exchange_currency_sale_currency);
        tv_amount_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_amount_currency);

        et_amount = (EditText) findViewById(R.id.et_activity_exchange_currency_sale_eur_amount);
        tv_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_currency);
        tv_price_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_price_currency);
        tv_account_name = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account);
        tv_account_number = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account_number);
        tv_account_number.setText(UserInfo.getInfo().getAccountNum());
        tv_account_name.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_out_account),
                UserInfo.getInfo().getName()));
        tv_price = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_price);
        tv_rate = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_rate);
        img_currency = (ImageView) findViewById(R.id.img_activity_exchange_currency_sale_eur_currency);

        btn_next = (Button) findViewById(R.id.btn_activity_exchange_currency_sale_eur_next);
        btn_next.setOnClickListener(this);
        tv_fee = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_fee);

        et_user_name = (EditText) findViewById(R.id.et_activity_exchange_currency_sale_eur_user_name);

        // The name watcher is attached first; it calls setFee, which reads tv_fee and et_amount,
        // both already bound above.
        addWatcher();
        // One of two watchers on et_amount: this one keeps the fee line current, while the one
        // added in initRate trims the input and updates the price.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank amount shows the fee for 0.0 rather than passing an empty string on.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    setFee("0.0");
                } else {
                    setFee(editable.toString().trim());
                }
            }
        });
        // initRate attaches the second amount watcher, fills the labels for the default pair,
        // shows a zero fee and sends the rate request 1026.
        initRate();
        // Requests the buy currencies offered for the sale currency; the 1024 reply may replace
        // buyCurrencyType and then asks for the rate again.
        showCurrency(saleCurrencyType);

    }

    /**
     * Shows amount times rate in the buy currency, with an empty amount counted as 0; e.g. amount
     * 100 at rate 7.5 gives 750, written with the buy currency's symbol by CurrencyUtil.
     */
    private void setPrice(String amount) {
        if (StringUtil.isEmpty(amount)) {
            amount = "0";
        }
        tv_price.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, buyCurrencyType,
                Util.doubleToStr(Util.stringMultiply(amount, rate))));
    }

    /**
     * 用户名判断
     */
    private void addWatcher() {
        // 删除输入的汉字
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes characters in the CJK Unified Ideographs range 0x4E00 to 0x9FFF from the
                // payee name; deleting from the Editable re-enters this watcher with the shortened
                // text.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char str = s.charAt(i);
                        if (str >= 0x4e00 && str <= 0x9fff) {
                            s.delete(i, i + 1);
                        }
                    }
                }


                // The flag counts trimmed characters: an empty name gives 0, "A" gives 1 and "Al"
                // gives 2, so only a one-character name blocks Next.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    userNameFlag = 0;
                } else {
                    int len = s.toString().trim().length();
                    if (len > 1) {
                        userNameFlag = 2;
                    } else {
                        userNameFlag = 1;
                    }
                }
                // A name change can swap the fee rate, so the fee is recomputed for the current
                // amount.
                setFee(StringUtil.isEmpty(et_amount.getText().toString()) ? "0.00" : et_amount.getText().toString());
            }
        });

    }

    /**
     * saleFee is amount times the fee rate, and the shown total adds that fee to the amount. With
     * amount 100 and rate 0.01 the fee is 1 and the total 101, both shown in the sale currency.
     */
    private void setFee(String amount) {
        if (StringUtil.isEmpty(amount)) {
            amount = "0";
        }
        // userNameFlag 2 selects the per-user fee rate from UserInfo; 0 or 1 use the base sale fee
        // rate.
        saleFee = Util.doubleToStr(Util.stringMultiply(amount, 2 == userNameFlag ? UserInfo.getInfo().getExchangeCurrencySaleUserFeeRate() : UserInfo.getInfo().getExchangeCurrencySaleFeeRate()));
        String feeStr = Util.doubleToStr(Util.stringAdd(amount, saleFee));
        tv_fee.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_fee),
                CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, saleFee),
                CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, feeStr)));
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own notice; onClick
     * re-enables Next when this returns false.
     */
    private boolean isCanNext() {
        // buyCurrencyType becomes empty when the 1024 list holds only EUR, since splitting the
        // empty remainder yields one empty entry that becomes the selection.
        if (StringUtil.isEmpty(buyCurrencyType)) {
            new NoticeDialog(this).showDialog(R.string.error_str_currency_type_same);
            return false;
        }
        // Rejects a blank amount and any amount that Util.getLongWithString reads as zero or less.
        if (StringUtil.isEmpty(et_amount.getText().toString().trim()) ||//金额为空
                Util.getLongWithString(et_amount.getText().toString().trim()) <= 0) {//金额小于等于0
            new NoticeDialog(this).showDialog(R.string.error_str_currency_change_amount_null);
            return false;
        }
        // A one-character payee name is refused; an empty name is allowed and charged the base fee
        // rate.
        if(1 == userNameFlag){
            new NoticeDialog(this).showDialog(R.string.error_str_sale_eur_user_name_error);
            return false;
        }

        return true;
    }


    /**
     * Shows the loading dialog, which onPostGet closes when reply 1024 arrives.
     */
    private void showCurrency(String currencyType) {
        LoadingDialog.showDialog(this);
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(), currencyType, this, 1024);
    }


    /**
     * The trade id is "HH", the user id, the formatted system time and five random digits, built
     * fresh each time the password screen is opened.
     */
    private String getTradeId() {
        return "HH" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    @Override
    public void onClick(View view) {
        // Every view is disabled first to stop repeat taps; each branch that opens nothing
        // re-enables it, the others wait for onActivityResult, dialog message 1047 or onResume.
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.layout_activity_exchange_currency_sale_currency:
                Util.keyboardHide(this, layout_buy);
                // The buy picker opens only after a 1024 reply filled the list; otherwise the tap
                // is undone. CurrencyWindow type 2 comes back in onDialog as a DIALOG_FLAG other
                // than 1.
                if (null != buyCurrencyList && buyCurrencyList.size() > 0) {
                    new CurrencyWindow(this, 2, buyCurrencyList, this).setPopupWindow(layout_buy);
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            case R.id.layout_activity_exchange_currency_sale_currency_select:
                Util.keyboardHide(this, layout_sale_currency);
                // Sale currencies fall back to the comma-separated list in UserInfo; Arrays.asList
                // gives a fixed-size list.
                if (null == saleCurrencyList || saleCurrencyList.size() < 1) {
                    saleCurrencyList = Arrays.asList(UserInfo.getInfo().getExchangeCurrencyList().split(","));
                }
                // Type 1 marks this picker so onDialog treats the returned index as a sale
                // currency.
                new CurrencyWindow(this, 1, saleCurrencyList, this).setPopupWindow(layout_sale_currency);
                break;
            case R.id.btn_activity_exchange_currency_sale_eur_next:
                if (isCanNext()) {
                    // The account list opens in select mode (DATA_TYPE 1) for the buy currency;
                    // its result arrives as request 1043, which re-enables Next.
                    startActivityForResult(new Intent().setClass(this, ExchangeCurrencyAccountListActivity.class)
                                    .putExtra("DATA_TYPE", 1)
                                    .putExtra("DATA_CURRENCY", buyCurrencyType)
                            , 1043);
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                }

                break;
            // The title-bar action opens the account list in view mode (DATA_TYPE 0); onResume
            // re-enables the action when the user returns.
            case R.id.tv_action_right:
                startActivity(new Intent(this, ExchangeCurrencyAccountListActivity.class).putExtra("DATA_TYPE", 0));
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    //获取汇率
    private void getRate() {
        LoadingDialog.showDialog(this);
        HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(), saleCurrencyType, buyCurrencyType, this, 1026);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1043:
                // Next is re-enabled whatever the result, so a cancelled account pick leaves the
                // form usable.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);

                if (resultCode == RESULT_OK) {
                    // The chosen account number comes back as DATA_NUMBER; the order, with trade
                    // id, fee and rate, then goes to the password screen as request 1087.
                    accountNum = data.getExtras().getString("DATA_NUMBER");
                    startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class)
                                    .putExtra("DATA_TYPE", 5)
                                    .putExtra("DATA_CODE", saleCurrencyType)
                                    .putExtra("DATA_CURRENCY", buyCurrencyType)
                                    .putExtra("DATA_data", rate)
                                    .putExtra("DATA_NAME", et_user_name.getEditableText().toString().trim())
                                    .putExtra("DATA_DATE_2", saleFee)//手续费
                                    .putExtra("DATA_amount", et_amount.getText().toString().trim())
                                    .putExtra("DATA_id", getTradeId())
                                    .putExtra("DATA_NUMBER", accountNum)
                            , 1087);

                }
                break;
            // Only a confirmed trade moves on to the success screen and closes this one; a
            // cancelled password step leaves the form as it was.
            case 1087:
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, ExchangeCurrencySaleSuccessActivity.class));
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Re-enables the title-bar action that onClick disabled; the custom action bar view must hold
     * tv_action_right.
     */
    @Override
    protected void onResume() {
        (getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right)).setEnabled(true);
        (getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right)).setClickable(true);
        super.onResume();
    }

    /**
     * Must run after et_amount, the currency labels and tv_fee are bound, since it writes all of
     * them and may start a request.
     */
    private void initRate() {
        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Corrects the text as it is typed; each setText re-runs every watcher on
                // et_amount with the corrected text. E.g. "12.345" becomes "12.34", "." becomes
                // "0." with the cursor after it, and "07" becomes "0".
                String temp = s.toString();
                // 判断小数点后两位的数字的长度，小数点后只能输入两位
                if (temp.contains(".") && s.length() - 1 - temp.indexOf(".") > 2) {
                    s = temp.subSequence(0, temp.indexOf(".") + 3);
                    et_amount.setText(s);
                    et_amount.setSelection(s.length());
                }
                // 如果第一个字符是小数点，前面加个"0"
                if (s.toString().trim().substring(0).equals(".")) {
                    // The check above matches only when the whole trimmed text is a single dot.
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }
                // "0"后面不是小数点
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by any character other than a dot is cut back to the
                    // lone zero.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price shows zero while the amount is blank or no rate has arrived; for an
                // amount read as zero or less it is left unchanged.
                if (StringUtil.isEmpty(s.toString().trim()) ||
                        StringUtil.isEmpty(rate)) {
                    setPrice("0");
                } else if (Util.getLongWithString(s.toString().trim()) > 0) {
                    setPrice(et_amount.getText().toString().trim());
                }
            }
        });
        // Labels for both currencies are filled from the defaults before any reply arrives.
        tv_sale_currency.setText(saleCurrencyType);
        tv_amount_currency.setText(CurrencyUtil.getCurrencySymbolOrName(this, saleCurrencyType));
        img_sale_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
        setFee("0");

        tv_currency.setText(buyCurrencyType);
        tv_price_currency.setText(
                String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
        img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
        // Sends the rate request only when both codes are set; at startup they are the field
        // defaults.
        if (!StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)) {
            getRate();
        }

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Message 1046 carries the DIALOG_FLAG given to NoticeDialog: 1046 closes this screen,
            // 1026 comes from the respCode 99 dialog and 1111 from the respCode 98 dialog, each
            // opening LoginActivity or BeginActivity and closing the tracked activities.
            case 1046:
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1046) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // For 1111, LoginOutUtil.clean also runs before the tracked activities close.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Message 1047 re-enables both pickers, which onClick left disabled when it opened
                // a CurrencyWindow.
                layout_buy.setEnabled(true);
                layout_buy.setClickable(true);
                layout_sale_currency.setEnabled(true);
                layout_sale_currency.setClickable(true);
                break;
            case 1068:
                // DIALOG_FLAG 1 is the sale picker and any other value the buy picker; DATA_NUMBER
                // is the index into the list that picker showed, 0 if absent.
                if (null != msg.getData() && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // The fee is in the sale currency, so it is redrawn at once with the new
                        // code.
                        saleCurrencyType = saleCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                        tv_sale_currency.setText(saleCurrencyType);
                        img_sale_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
                        tv_amount_currency.setText(CurrencyUtil.getCurrencySymbolOrName(this, saleCurrencyType));
                        if (StringUtil.isEmpty(et_amount.getText().toString().trim())) {
                            setFee("0.0");
                        } else {
                            setFee(et_amount.getText().toString().trim());
                        }
                        // Reloads the buy list for the new sale currency. The 1024 reply may
                        // switch the buy currency and then fetches the rate for the new pair.
                        showCurrency(saleCurrencyType);
                    } else {
                        // The price is redrawn with the old rate here; the rate request below then
                        // replaces it.
                        buyCurrencyType = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                        tv_currency.setText(buyCurrencyType);
                        img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
                        tv_price_currency.setText(
                                String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
                        setPrice(et_amount.getText().toString().trim());
                    }
                }
                // Runs after a buy-currency pick. After a sale-currency pick the 1024 reply
                // fetches the rate.
                if (1 != msg.getData().getInt("DIALOG_FLAG", 0) && !StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)) {
                    getRate();
                }
                break;
            default:
                break;
        }
        // super.onDialog runs for every message after the local handling.
        super.onDialog(msg);
    }

    @Override
    public void onPostGet(Message msg) {

        switch (msg.what) {
            case 1024:
                // Closes the dialog from showCurrency before anything else, since getRate below
                // shows a new one.
                LoadingDialog.closeDialog();
                if (null != msg.getData()) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        // respCode "00" is success, "98" and "99" open a single session dialog,
                        // and anything else shows the server msg or a generic error.
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            //请求数据接口失败
                            new NoticeDialog(this).showDialog(getResources().getString(
                                    R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                if (null != map.get("currencyArray") && !StringUtil.isEmpty((String) map.get("currencyArray"))) {
                                    // EUR is removed whatever the sale currency: "EUR,CNY,USD" and
                                    // "CNY,EUR,USD" both become "CNY,USD".
                                    String[] array = ((String) map.get("currencyArray")).replace("EUR,", "")
                                            .replace(",EUR", "")
                                            .replace("EUR", "")
                                            .split(",");
                                    if (null != array && array.length > 0) {
                                        buyCurrencyList = Arrays.asList(array);
                                        // Keeps the current buy currency when the new list still
                                        // offers it. Otherwise it falls back to the first entry.
                                        if (!buyCurrencyList.contains(buyCurrencyType)) {
                                            buyCurrencyType = buyCurrencyList.get(0);
                                            tv_currency.setText(buyCurrencyType);
                                            img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
                                            tv_price_currency.setText(
                                                    String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
                                        }
                                    }
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                // The application-wide flag keeps a second session dialog from
                                // opening while one is already shown.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) map.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(
                                R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // A 404 flag carries the failure text: connection failures and timeouts
                        // map to the network error, any other text is shown as it is.
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) &&
                                (str.contains("Failed to connect")
                                        || str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(
                                    R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str);
                        }
                    }
                }
                // Runs after every 1024 reply, success or not, so the rate is fetched for whatever
                // pair is now selected.
                if (!StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)) {
                    getRate();
                }
                break;
            // Reply to getRate; the loading dialog is closed before the result is checked.
            case 1026:
                LoadingDialog.closeDialog();

                if (null != msg.getData()) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            //请求数据接口失败
                            new NoticeDialog(this).showDialog(getResources().getString(
                                    R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                if (null != map.get("currencyRate") && !StringUtil.isEmpty((String) map.get("currencyRate"))) {
                                    // rate is kept as the server string and reused by setPrice and
                                    // the password screen.
                                    rate = (String) map.get("currencyRate");

                                    // The label shows the rate for 100 units: rate 7.5 gives
                                    // 100EUR=750CNY, with 750 written by Util.doubleToStr.
                                    double rate100 = Util.stringMultiply("100", rate);

                                    tv_rate.setText("100" + saleCurrencyType + "=" + Util.doubleToStr(rate100) + buyCurrencyType);
                                    // The price is redrawn for the new rate, or shown as zero when
                                    // the amount is blank or not positive.
                                    if (StringUtil.isEmpty(et_amount.getText().toString().trim())
                                            || Util.getLongWithString(et_amount.getText().toString().trim()) <= 0) {
                                        setPrice("0");
                                    } else {
                                        setPrice(et_amount.getText().toString().trim());
                                    }

                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) map.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) map.get("msg"));
                            }
                        }


                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(
                                R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) &&
                                (str.contains("Failed to connect")
                                        || str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(
                                    R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
