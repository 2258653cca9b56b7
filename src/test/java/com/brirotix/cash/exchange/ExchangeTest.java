package com.brirotix.cash.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.CurrencyExchangeActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeCompleteActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeDetailActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ExchangeTest extends AppTest {

    /** Types the trade password box by box as the keyboard does: each second digit moves on to the next box. */
    static void typeTradePassword(Activity screen, String pin) {
        int[] boxes = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1, R.id.et_activity_trade_password_2,
                R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4};
        ((EditText) screen.findViewById(boxes[0])).setText(pin.substring(0, 1));
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(pin.substring(i, i + 2));
        }
    }

    /** Opens the started screen after checking it is the expected one. */
    <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        Intent intent = awaitStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Confirms with the trade password on the screen that caller started for a result; hands the result back. */
    void confirmWithTradePassword(Activity caller, String pin) throws InterruptedException {
        Intent request = awaitStarted();
        assertEquals(TradePasswordActivity.class.getName(), request.getComponent().getClassName());
        TradePasswordActivity password = start(TradePasswordActivity.class, request);
        typeTradePassword(password, pin);
        await(password::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
    }

    BigDecimal balance(User user, String currency) {
        synchronized (server.state()) {
            return server.state().account(user, currency) == null ? BigDecimal.ZERO.setScale(2) : server.state().account(user, currency).balance;
        }
    }

    /** Job 29: exchanging 100 EUR to USD at the shown rate takes 100 EUR and adds 100 x rate USD. */
    @Test
    public void exchangeBetweenOwnAccountsAtTheShownRate() throws Exception {
        User user = newUser("500.00");
        signIn(user);
        CurrencyExchangeActivity screen = start(CurrencyExchangeActivity.class);
        ((EditText) screen.findViewById(R.id.et_activity_currency_exchange_sale_amount)).setText("100");
        screen.findViewById(R.id.btn_activity_currency_exchange_sure).performClick();

        CurrencyExchangeDetailActivity detail = next(CurrencyExchangeDetailActivity.class);
        String shown = ((TextView) detail.findViewById(R.id.tv_activity_currency_exchange_detail_rate)).getText().toString();
        BigDecimal rate = new BigDecimal(shown.replaceAll("^1EUR=|USD$", ""));
        detail.findViewById(R.id.btn_activity_currency_exchange_detail_sure).performClick();
        confirmWithTradePassword(detail, TRADE_PASSWORD);

        CurrencyExchangeCompleteActivity complete = next(CurrencyExchangeCompleteActivity.class);
        String usd = new BigDecimal("100").multiply(rate).setScale(2, RoundingMode.DOWN).toPlainString();
        assertEquals(usd + "USD", ((TextView) complete.findViewById(R.id.tv_activity_currency_exchange_complete_buy)).getText().toString());
        assertEquals(new BigDecimal("400.00"), balance(user, "EUR"));
        assertEquals(new BigDecimal(usd), balance(user, "USD"));
    }
}
