package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

/**
 * Completes the sale of an order from the sell centre (ExchangeCurrencyOrderFragment): the order's
 * amount to sell (DATA_amount in DATA_CURRENCY), its price paid outside the app (DATA_TOTAL_AMOUNT
 * in DATA_CURRENCY_1) and rate (DATA_RATE) are fixed, as the order list shows them; the user picks the payout account and confirms with the trade
 * password (DATA_TYPE 5, with the order number DATA_id and WE_CHAT_PRE_PAY_ID). Same layout and
 * fee rules as ExchangeCurrencySaleActivity.
 */
public class ExchangeCurrencySaleOrderActivity extends BaseChatActivity {

    EditText et_amount;
    EditText et_user_name;
    TextView tv_fee;
    Button btn_next;

    String saleCurrencyType = "";
    String buyCurrencyType = "";
    String saleAmount = "";
    String rate = "";
    String saleFee = "0.0";
    /**
     * 0 empty name, 1 one character (refused), 2 longer (user fee rate), as on the sale screen.
     */
    int userNameFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_sale_eur);
        setTitle(R.string.exchange_currency_str_sale_eur_title);
        showActionLeft();

        Bundle extras = getIntent().getExtras();
        saleCurrencyType = extras.getString("DATA_CURRENCY", "");
        saleAmount = extras.getString("DATA_amount", "");
        buyCurrencyType = extras.getString("DATA_CURRENCY_1", "");
        rate = extras.getString("DATA_RATE", "");

        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_currency)).setText(saleCurrencyType);
        ((ImageView) findViewById(R.id.img_activity_exchange_currency_sale_currency)).setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_amount_currency)).setText(CurrencyUtil.getCurrencySymbolOrName(this, saleCurrencyType));
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_currency)).setText(buyCurrencyType);
        ((ImageView) findViewById(R.id.img_activity_exchange_currency_sale_eur_currency)).setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_price_currency)).setText(
                String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_price)).setText(
                CurrencyUtil.getAmountAndCurrencySymbol(this, buyCurrencyType, extras.getString("DATA_TOTAL_AMOUNT", "")));
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_rate)).setText(
                "100" + saleCurrencyType + "=" + Util.doubleToStr(Util.stringMultiply("100", rate)) + buyCurrencyType);
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account_number)).setText(UserInfo.getInfo().getAccountNum());
        ((TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account)).setText(
                String.format(getResources().getString(R.string.exchange_currency_str_sale_out_account), UserInfo.getInfo().getName()));

        // The order fixes amount and currencies.
        et_amount = (EditText) findViewById(R.id.et_activity_exchange_currency_sale_eur_amount);
        et_amount.setText(saleAmount);
        et_amount.setEnabled(false);
        findViewById(R.id.layout_activity_exchange_currency_sale_currency).setEnabled(false);
        findViewById(R.id.layout_activity_exchange_currency_sale_currency_select).setEnabled(false);

        tv_fee = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_fee);
        et_user_name = (EditText) findViewById(R.id.et_activity_exchange_currency_sale_eur_user_name);
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Characters in U+4E00 to U+9FFF are removed as on the sale screen.
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c >= 0x4e00 && c <= 0x9fff) {
                        s.delete(i, i + 1);
                    }
                }
                if (StringUtil.isEmpty(s.toString().trim())) {
                    userNameFlag = 0;
                } else {
                    userNameFlag = s.toString().trim().length() > 1 ? 2 : 1;
                }
                setFee();
            }
        });
        btn_next = (Button) findViewById(R.id.btn_activity_exchange_currency_sale_eur_next);
        btn_next.setOnClickListener(this);
        setFee();
    }

    private void setFee() {
        String amount = StringUtil.isEmpty(saleAmount) ? "0" : saleAmount;
        saleFee = Util.doubleToStr(Util.stringMultiply(amount, 2 == userNameFlag ? UserInfo.getInfo().getExchangeCurrencySaleUserFeeRate() : UserInfo.getInfo().getExchangeCurrencySaleFeeRate()));
        tv_fee.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_fee),
                CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, saleFee),
                CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, Util.doubleToStr(Util.stringAdd(amount, saleFee)))));
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_activity_exchange_currency_sale_eur_next:
                if (1 == userNameFlag) {
                    new NoticeDialog(this).showDialog(R.string.error_str_sale_eur_user_name_error);
                    view.setEnabled(true);
                    view.setClickable(true);
                } else {
                    startActivityForResult(new Intent().setClass(this, ExchangeCurrencyAccountListActivity.class)
                            .putExtra("DATA_TYPE", 1)
                            .putExtra("DATA_CURRENCY", buyCurrencyType), 1043);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1043:
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (resultCode == RESULT_OK) {
                    startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class)
                            .putExtra("DATA_TYPE", 5)
                            .putExtra("DATA_CODE", saleCurrencyType)
                            .putExtra("DATA_CURRENCY", buyCurrencyType)
                            .putExtra("DATA_data", rate)
                            .putExtra("DATA_NAME", et_user_name.getText().toString().trim())
                            .putExtra("DATA_DATE_2", saleFee)
                            .putExtra("DATA_amount", saleAmount)
                            .putExtra("DATA_id", getIntent().getExtras().getString("DATA_id", ""))
                            .putExtra("WE_CHAT_PRE_PAY_ID", getIntent().getExtras().getString("WE_CHAT_PRE_PAY_ID", ""))
                            .putExtra("DATA_NUMBER", data.getExtras().getString("DATA_NUMBER")), 1087);
                }
                break;
            case 1087:
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, ExchangeCurrencySaleSuccessActivity.class));
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
