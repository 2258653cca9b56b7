package com.brirotix.cash.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.CardStore;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardApplyCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardApplyPayActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.MastercardBindingAddressActivity;
import com.brirotix.cash.ui.activities.MastercardBindingCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardRechargeActivity;
import com.brirotix.cash.ui.activities.MastercardRechargeSuccessActivity;
import com.brirotix.cash.ui.activities.MastercardReplaceOrderActivity;
import com.brirotix.cash.ui.activities.MastercardStatusActivity;
import com.brirotix.cash.ui.activities.MastercardStatusSuccessActivity;
import com.brirotix.cash.ui.views.InputItemLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Config(shadows = {CardTest.RealTabHost.class, CardTest.RealTabSpec.class})
public class CardTest extends AppTest {

    /** Shadows that keep Robolectric's list-only TabHost away, so MainActivity builds its tab views as on a device (as the home tests do). */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** The main screen on its card tab. */
    private MainActivity cardTab() {
        MainActivity main = start(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Opens the started screen after checking it is the expected one. */
    private <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        Intent intent = awaitStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Types the trade password on the screen the app just started (as the keyboard does, the second digit moves on). */
    private TradePasswordActivity typeTradePassword(String password) throws InterruptedException {
        TradePasswordActivity screen = next(TradePasswordActivity.class);
        int[] boxes = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1, R.id.et_activity_trade_password_2,
                R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4};
        ((EditText) screen.findViewById(boxes[0])).setText(password.substring(0, 1));
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(password.substring(i, i + 2));
        }
        return screen;
    }

    /** Confirms with the trade password on the screen caller started for a result and hands the result back. */
    private void tradePassword(Activity caller, String password) throws InterruptedException {
        TradePasswordActivity screen = typeTradePassword(password);
        await(screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A card of the user as the bank issued it (virtual "1" or physical "2" Mastercard). */
    private CardStore.Card card(User user, String cardType, String status, String balance) {
        synchronized (server.state()) {
            CardStore.Card card = new CardStore.Card();
            card.userId = user.id;
            card.number = "5" + server.state().randomDigits(15);
            card.expiry = "2029-05";
            card.cvv = "123";
            card.acs = "654321";
            card.cardType = cardType;
            card.status = status;
            card.holderName = user.enName();
            card.balance = new BigDecimal(balance).setScale(2);
            CardStore.of(server).cards.add(card);
            return card;
        }
    }

    /** A fresh card tab once it shows the user's cards. */
    private MainActivity cardTab(int cards) throws InterruptedException {
        MastercardInfo.clear();
        MainActivity main = cardTab();
        await(() -> MastercardInfo.getInfo().getList() != null && MastercardInfo.getInfo().getList().size() == cards);
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private List<CardStore.Card> cards(User user) {
        List<CardStore.Card> list = new ArrayList<>();
        synchronized (server.state()) {
            for (CardStore.Card card : CardStore.of(server).cards) {
                if (card.userId == user.id) {
                    list.add(card);
                }
            }
        }
        return list;
    }

    /** Job 36: apply for a virtual Mastercard on the card tab, keep the saved address, pay the fee from the balance. */
    @Test
    public void applyForAVirtualCardPayingFromTheBalance() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MainActivity main = cardTab();
        main.findViewById(R.id.layout_card_apply).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_apply_card_type_mastercard_virtual) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_apply_card_type_mastercard_virtual).performClick();

        MastercardApplyAddressActivity address = next(MastercardApplyAddressActivity.class);
        await(() -> ((EditText) address.findViewById(R.id.et_activity_mastercard_apply_receiver)).getText().length() > 0);
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_address_door)).setEditText("Apt 2");
        ((EditText) address.findViewById(R.id.tv_activity_mastercard_apply_receiver_city)).setText("Berlin");
        address.findViewById(R.id.btn_activity_mastercard_apply_next).performClick();

        MastercardApplyPayActivity pay = next(MastercardApplyPayActivity.class);
        pay.findViewById(R.id.btn_activity_mastercard_apply_pay_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mastercard_apply_pay_sure).performClick();
        tradePassword(pay, TRADE_PASSWORD);

        assertEquals(MastercardApplyCompleteActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("95.00", server.state().account(user, "EUR").balance.toPlainString());
        CardStore.Card card = cards(user).get(0);
        assertEquals("1/3/4", card.cardType + "/" + card.channel + "/" + card.status);
    }

    /** Job 35: the card tab shows the card's number, holder and balance. */
    @Test
    public void cardTabShowsTheCard() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "1", "5", "20.00");
        signIn(user);
        MainActivity main = cardTab(1);
        assertEquals(card.number, text(main, R.id.tv_fragment_card_number));
        assertEquals("Anna Muster", text(main, R.id.tv_fragment_card_name));
        assertEquals("20.00", text(main, R.id.tv_card_front_eur));
        assertEquals("05/29", text(main, R.id.tv_fragment_card_date));
    }

    /** Job 39: bind a physical card from the bank's stock by number and CVV; the complete screen shows its PIN. */
    @Test
    public void bindAPhysicalCard() throws Exception {
        User user = newUser("10.00");
        CardStore.Card stock = null;
        synchronized (server.state()) {
            for (CardStore.Card card : CardStore.of(server).cards) {
                stock = card.userId == 0 && "3".equals(card.channel) ? card : stock;
            }
        }
        signIn(user);
        cardTab().findViewById(R.id.layout_card_binding).performClick();
        MastercardBindingAddressActivity bind = next(MastercardBindingAddressActivity.class);
        ((EditText) bind.findViewById(R.id.et_activity_mastercard_binding_number)).setText(stock.number);
        ((EditText) bind.findViewById(R.id.et_activity_mastercard_binding_cvv)).setText(stock.cvv);
        bind.findViewById(R.id.btn_activity_mastercard_binding_next).performClick();

        MastercardBindingCompleteActivity complete = next(MastercardBindingCompleteActivity.class);
        assertEquals(stock.pin, text(complete, R.id.tv_activity_mastercard_binding_complete_pin));
        assertEquals(user.id + "/5/Anna Muster", stock.userId + "/" + stock.status + "/" + stock.holderName);
    }

    /** Job 40: recharge 50 onto the card from the account: the account goes down, the card tab shows the new card balance. */
    @Test
    public void rechargeTheCard() throws Exception {
        User user = newUser("100.00");
        card(user, "1", "5", "0.00");
        signIn(user);
        cardTab(1).findViewById(R.id.layout_card_charge).performClick();
        MastercardRechargeActivity recharge = next(MastercardRechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_activity_mastercard_recharge_amount)).setText("50");
        recharge.findViewById(R.id.btn_activity_mastercard_recharge_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_card_charge_sure).performClick();
        tradePassword(recharge, TRADE_PASSWORD);

        assertEquals(MastercardRechargeSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("50.00", server.state().account(user, "EUR").balance.toPlainString());
        assertEquals("50.00", text(cardTab(1), R.id.tv_card_front_eur));
    }

    /** Job 42: freeze the card with the trade password, then replace it: the new card keeps the balance, the old one stops. */
    @Test
    public void freezeAndReplaceTheCard() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "1", "5", "30.00");
        signIn(user);
        cardTab(1).findViewById(R.id.layout_card_lost).performClick();
        MastercardStatusActivity status = next(MastercardStatusActivity.class);
        status.findViewById(R.id.btn_activity_mastercard_status_lost).performClick();
        tradePassword(status, TRADE_PASSWORD);
        assertEquals(MastercardStatusSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("6", card.status);

        cardTab(1).findViewById(R.id.layout_card_lost).performClick();
        status = next(MastercardStatusActivity.class);
        status.findViewById(R.id.btn_activity_mastercard_status_add).performClick();
        MastercardReplaceOrderActivity replace = next(MastercardReplaceOrderActivity.class);
        replace.findViewById(R.id.btn_activity_mastercard_replace_sure).performClick();
        await(() -> cards(user).size() == 2);
        CardStore.Card replacement = cards(user).get(1);
        assertEquals("9/0.00", card.status + "/" + card.balance);
        assertEquals("4/30.00", replacement.status + "/" + replacement.balance);
    }

    /** A frozen card takes no recharge: the card tab asks to unfreeze it first, and the server refuses the recharge itself. */
    @Test
    public void frozenCardRefusesARecharge() throws Exception {
        User user = newUser("100.00");
        CardStore.Card card = card(user, "1", "6", "0.00");
        signIn(user);
        cardTab(1).findViewById(R.id.layout_card_charge).performClick();
        await(() -> main(R.string.mastercard_str_main_card_lost_notice).equals(shownNotice()));

        MastercardRechargeActivity recharge = start(MastercardRechargeActivity.class, new Intent().putExtra("DATA_NUMBER", card.number));
        ((EditText) recharge.findViewById(R.id.et_activity_mastercard_recharge_amount)).setText("50");
        recharge.findViewById(R.id.btn_activity_mastercard_recharge_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_card_charge_sure).performClick();
        typeTradePassword(TRADE_PASSWORD);
        await(() -> "This card is frozen.".equals(shownNotice()));
        assertEquals("100.00/0.00", server.state().account(user, "EUR").balance + "/" + card.balance);
    }

    private String main(int string) {
        return app.getString(string);
    }
}
