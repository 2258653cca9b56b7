package com.brirotix.cash.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.PaymentStore;
import com.brirotix.cash.stub.PaymentUnion;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.GlobalFastActivity;
import com.brirotix.cash.ui.activities.GlobalFastAddAccountActivity;
import com.brirotix.cash.ui.activities.GlobalFastAddChinaBankAccountActivity;
import com.brirotix.cash.ui.activities.GlobalFastCompleteActivity;
import com.brirotix.cash.ui.activities.GlobalFastConfirmActivity;
import com.brirotix.cash.ui.activities.GlobalFastRuleWithTabActivity;
import com.brirotix.cash.ui.activities.UnionPayOpenSmallActivity;
import com.brirotix.cash.ui.activities.UnionPayPayCodeActivity;
import com.brirotix.cash.ui.activities.UnionPayResultActivity;
import com.brirotix.cash.ui.activities.UnionScanPayActivity;
import com.brirotix.cash.ui.activities.UnionScanResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** UnionPay scan-to-pay, the UnionPay pay code and its small-amount setting, global fast transfer. */
public class UnionPayAndGlobalFastTest extends AppTest {

    @Test
    public void scanAMerchantCodeAndPayFromTheAccount() throws Exception {
        User anna = newUser("100");
        signIn(anna);
        String merchantCode = "000201" + "010212" + "5303978" + "540512.50" + "5910Cafe Milan" + "6304ABCD";
        start(UnionScanResultActivity.class, new Intent().putExtra("SCAN_CODE_RESULT", merchantCode));
        UnionScanPayActivity pay = start(UnionScanPayActivity.class, awaitStarted());
        // The card is picked before confirming.
        pay.findViewById(R.id.layout_union_scan_pay_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_item_union_card_info_item).performClick();
        pay.findViewById(R.id.btn_union_scan_pay_sure).performClick();
        typeInDialog(TRADE_PASSWORD);
        Intent result = awaitStarted();
        assertEquals(UnionPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1250", result.getStringExtra("DATA_TOTAL_AMOUNT"));
        assertEquals("87.50", balance(anna));
        Trade trade = lastTrade(anna);
        assertEquals(151, trade.type);
        assertEquals("Cafe Milan", trade.counterName);
    }

    /** A second scan that reaches the open scan screen asks the server about the new code, not the first one. */
    @Test
    public void aNewScanOnTheOpenScreenAsksAboutTheNewCode() throws Exception {
        signIn(newUser("100"));
        Robolectric.buildActivity(UnionScanResultActivity.class, new Intent().putExtra("SCAN_CODE_RESULT", "0002015910Cafe Milan"))
                .setup().newIntent(new Intent().putExtra("SCAN_CODE_RESULT", "0002015906Bakery"));
        awaitReplies();
        String replies = nextStarted().getStringExtra("DATA_data") + nextStarted().getStringExtra("DATA_data");
        assertTrue(replies, replies.contains("Bakery"));
    }

    @Test
    public void payCodeChargedAtTheTillThenSmallAmountsWithoutPassword() throws Exception {
        User anna = newUser("100");
        signIn(anna);
        start(UnionPayPayCodeActivity.class);
        PaymentStore.Order code = awaitCode(null);
        assertEquals("4", PaymentUnion.till(server, code.barcode, new BigDecimal("80.00"), "Corner Shop"));
        withClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_card_trade_password_0) != null);
        typeInDialog(TRADE_PASSWORD);
        withClock(() -> peekStarted(UnionPayResultActivity.class));
        assertEquals(1, nextStarted().getIntExtra("DATA_TYPE", 0));
        assertEquals("20.00", balance(anna));

        // Switched on (after the trade password), a small charge is paid at once.
        UnionPayOpenSmallActivity small = start(UnionPayOpenSmallActivity.class);
        await(() -> small.findViewById(R.id.layout_activity_union_settings_finger_pay).isEnabled());
        small.findViewById(R.id.layout_activity_union_settings_finger_pay).performClick();
        typeInDialog(TRADE_PASSWORD);
        await(() -> "1".equals(extra(anna)));
        start(UnionPayPayCodeActivity.class);
        PaymentStore.Order second = awaitCode(code);
        assertEquals("1", PaymentUnion.till(server, second.emv, new BigDecimal("15.00"), "Bakery"));
        assertEquals("5.00", balance(anna));
    }

    @Test
    public void globalFastTransferToANewBeneficiary() throws Exception {
        User anna = newUser("1000");
        signIn(anna);
        GlobalFastActivity fast = start(GlobalFastActivity.class, new Intent().putExtra("DATA_TYPE", 2).putExtra("DATA_COUNTRY", "HK"));
        await(() -> ((TextView) fast.findViewById(R.id.tv_activity_global_fast_rate)).getText().toString().contains("8.45"));

        fast.findViewById(R.id.layout_activity_global_fast_rule).performClick();
        Activity rules = start(GlobalFastRuleWithTabActivity.class, nextStarted());
        await(() -> rules.findViewById(R.id.tv_tab_trade_records_label_name) != null);
        // A device's TabHost shows the first tab when it is added; Robolectric's stand-in leaves that to the caller.
        ((TabHost) rules.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        await(() -> rules.findViewById(R.id.tv_item_global_fast_rule_value_amount) != null);
        assertEquals("50000.00", ((TextView) rules.findViewById(R.id.tv_item_global_fast_rule_value_amount)).getText().toString());

        ((EditText) fast.findViewById(R.id.et_activity_global_fast_send_amount)).setText("200");
        fast.findViewById(R.id.btn_activity_global_fast_sure).performClick();
        GlobalFastAddAccountActivity add = start(GlobalFastAddAccountActivity.class, awaitStarted());
        ViewGroup rows = add.findViewById(R.id.layout_fragment_global_fast_add_account_contain);
        String[] form = {"WONG", "MEI", "1 Queen's Road", "012345678901"};
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_item_global_fast_add_account_name)).setText(form[i]);
        }
        add.findViewById(R.id.btn_fragment_global_fast_add_account_sure).performClick();
        Activity confirm = start(GlobalFastConfirmActivity.class, awaitStarted());
        Intent complete = PaymentTest.pay(confirm, R.id.btn_activity_payment_confirm_sure, TRADE_PASSWORD);
        assertEquals(GlobalFastCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("New transfer", ((TextView) start(GlobalFastCompleteActivity.class, complete)
                .findViewById(R.id.btn_activity_global_fast_complete_regain)).getText().toString());

        // 200 EUR and the fee for amounts up to the free quota (3.00) leave; 1690.00 HKD are on their way.
        assertEquals("797.00", balance(anna));
        Trade trade = lastTrade(anna);
        assertEquals(127, trade.type);
        assertEquals("3.00", trade.fee.toPlainString());
        assertEquals("MEI WONG", trade.counterName);
        assertEquals("1690.00", trade.extra.get("receiveAmount"));
    }

    /** Types the six digits into the payment password boxes of the dialog on top. */
    private static void typeInDialog(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.et_dialog_card_trade_password_0, R.id.et_dialog_card_trade_password_1, R.id.et_dialog_card_trade_password_2,
                R.id.et_dialog_card_trade_password_3, R.id.et_dialog_card_trade_password_4, R.id.et_dialog_card_trade_password_5};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(password.substring(i, i + 1));
        }
    }

    /** Waits while letting the screen's clock run, for the pay code screen that polls every 3 s. */
    private static void withClock(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return done.getAsBoolean();
        });
    }

    private boolean peekStarted(Class<?> screen) {
        Intent next = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity();
        return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /** The newest pay code waiting at a till, once it is not the previous one. */
    private PaymentStore.Order awaitCode(PaymentStore.Order previous) throws InterruptedException {
        PaymentStore.Order[] found = new PaymentStore.Order[1];
        await(() -> {
            synchronized (server.state()) {
                for (PaymentStore.Order order : PaymentStore.of(server).orders.values()) {
                    if ("code".equals(order.kind) && "2".equals(order.status) && order != previous) {
                        found[0] = order;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private String balance(User user) {
        synchronized (server.state()) {
            return server.state().account(user, "EUR").balance.toPlainString();
        }
    }

    private Trade lastTrade(User user) {
        synchronized (server.state()) {
            return server.state().trades(user).get(0);
        }
    }

    private String extra(User user) {
        synchronized (server.state()) {
            return (String) user.extra.get("unionSmallAmount");
        }
    }

    /** "Transfer all" after typing in the receive field puts the balance's maximum in the send field and recomputes what arrives. */
    @Test
    public void transferAllAfterTypingTheReceiveAmount() throws Exception {
        signIn(newUser("1000"));
        GlobalFastActivity fast = start(GlobalFastActivity.class, new Intent().putExtra("DATA_TYPE", 2).putExtra("DATA_COUNTRY", "HK"));
        await(() -> ((TextView) fast.findViewById(R.id.tv_activity_global_fast_rate)).getText().toString().contains("8.45"));
        EditText receive = fast.findViewById(R.id.et_activity_global_fast_receive_amount);
        receive.requestFocus();
        receive.setText("845");
        assertEquals("100.00", ((EditText) fast.findViewById(R.id.et_activity_global_fast_send_amount)).getText().toString());

        fast.findViewById(R.id.tv_global_fast_withdraw).performClick();
        // (1000 - 2.00 fixed fee) / 1.005 = 993.03 EUR, at 8.45 that is 8391.10 HKD.
        assertEquals("993.03", ((EditText) fast.findViewById(R.id.et_activity_global_fast_send_amount)).getText().toString());
        assertEquals("8391.10", receive.getText().toString());
    }

    /** Opened without a currency, the China bank account form offers the currencies when its currency field is tapped. */
    @Test
    public void chinaBankAccountWithoutCurrencyOffersTheCurrencies() throws Exception {
        signIn(newUser("100"));
        GlobalFastAddChinaBankAccountActivity add = start(GlobalFastAddChinaBankAccountActivity.class);
        awaitReplies();
        TextView currency = add.findViewById(R.id.tv_activity_exchange_currency_add_account_currency);
        currency.performClick();
        ListView list = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_layout_simple_list);
        org.robolectric.Shadows.shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("CNY", currency.getText().toString());
    }
}
