package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.XgPushInfo;

/**
 * Success page of the currency-exchange orders and the fast remittance. DATA_TYPE 1: receipt
 * confirmed (order finished); 2: buy order posted; none: sell order / remittance submitted.
 */
public class ExchangeCurrencySaleSuccessActivity extends BaseChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        setTitle(R.string.exchange_currency_sale_success_str_title);

        int type = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("DATA_TYPE", 0);
        TextView tv_title = (TextView) findViewById(R.id.tv_activity_complete_amount);
        TextView tv_notice = (TextView) findViewById(R.id.tv_activity_complete_notice);
        tv_title.setText(R.string.exchange_currency_sale_success_str_title);
        if (type == 1) {
            tv_notice.setText(R.string.exchange_currency_sale_success_str_receipt);
        } else if (type == 2) {
            tv_notice.setText(R.string.exchange_currency_sale_success_str_buy);
        } else {
            tv_notice.setText(R.string.exchange_currency_sale_success_str_sale);
        }
        Button btn_sure = (Button) findViewById(R.id.btn_activity_complete_regain);
        btn_sure.setText(R.string.payment_complete_str_complete);
        btn_sure.setOnClickListener(this);

        // Balances and records changed, so the lists reload.
        XgPushInfo.getInfo().setRecordsRefresh(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_complete_regain:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
