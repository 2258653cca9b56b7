/*
 * Offers the two currency exchange directions, each reachable from both a button and an image,
 * plus a notice dialog from the action bar text. A click locks the tapped view and opens
 * ExchangeCurrencyOrderActivity for selling or ExchangeCurrencyBuyOrderActivity for buying. When
 * the user comes back, onResume unlocks all four entry views. The action bar text is unlocked
 * instead when its dialog reports 1047 through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.ExchangeCurrencyNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;

public class ExchangeCurrencyActivity extends BaseChatActivity implements OnDialogListener {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exchange_currency);
        setTitle(R.string.exchange_currency_str_title);
        showActionLeft();
        showActionRightTv(R.string.exchange_currency_str_dialog_notice);
        findViewById(R.id.btn_activity_exchange_currency_sale_eur).setOnClickListener(this);
        findViewById(R.id.btn_activity_exchange_currency_buy_eur).setOnClickListener(this);
        findViewById(R.id.img_activity_exchange_currency_sale_eur).setOnClickListener(this);
        findViewById(R.id.img_activity_exchange_currency_buy_eur).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Any loading dialog left open is closed on return. All four entry views are re-enabled
        // because onClick disabled whichever one was tapped.
        LoadingDialog.closeDialog();
        findViewById(R.id.img_activity_exchange_currency_buy_eur).setEnabled(true);
        findViewById(R.id.img_activity_exchange_currency_buy_eur).setClickable(true);
        findViewById(R.id.img_activity_exchange_currency_sale_eur).setEnabled(true);
        findViewById(R.id.img_activity_exchange_currency_sale_eur).setClickable(true);
        findViewById(R.id.btn_activity_exchange_currency_buy_eur).setEnabled(true);
        findViewById(R.id.btn_activity_exchange_currency_buy_eur).setClickable(true);
        findViewById(R.id.btn_activity_exchange_currency_sale_eur).setEnabled(true);
        findViewById(R.id.btn_activity_exchange_currency_sale_eur).setClickable(true);
        setWindowFlag(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Locking before dispatch stops a second tap from starting the same screen twice.
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.img_activity_exchange_currency_sale_eur:
            case R.id.btn_activity_exchange_currency_sale_eur:
                startActivity(new Intent(this, ExchangeCurrencyOrderActivity.class));
                break;
            case R.id.img_activity_exchange_currency_buy_eur:
            case R.id.btn_activity_exchange_currency_buy_eur:
                startActivity(new Intent(this, ExchangeCurrencyBuyOrderActivity.class));
                break;
            case R.id.tv_action_right:
                // The dialog receives this activity as its listener, so its dismissal reaches
                // onDialog below.
                new ExchangeCurrencyNoticeDialog(this, this).showDialog();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1047:
                // Only 1047 unlocks the action bar text; other messages go straight to the base
                // class.
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                break;
        }
        super.onDialog(message);
    }
}
