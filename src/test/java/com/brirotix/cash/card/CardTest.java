package com.brirotix.cash.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.CardStore;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardApplyCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardApplyPayActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.views.InputItemLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowDialog;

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

    /** Types the trade password on the screen caller started for a result and hands the result back. */
    private void tradePassword(Activity caller, String password) throws InterruptedException {
        Intent request = awaitStarted();
        assertEquals(TradePasswordActivity.class.getName(), request.getComponent().getClassName());
        TradePasswordActivity screen = start(TradePasswordActivity.class, request);
        int[] boxes = {R.id.et_activity_trade_password_0, R.id.et_activity_trade_password_1, R.id.et_activity_trade_password_2,
                R.id.et_activity_trade_password_3, R.id.et_activity_trade_password_4};
        ((EditText) screen.findViewById(boxes[0])).setText(password.substring(0, 1));
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(password.substring(i, i + 2));
        }
        await(screen::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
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
}
