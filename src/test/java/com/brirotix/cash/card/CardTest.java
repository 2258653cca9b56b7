package com.brirotix.cash.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.ApiServer;
import com.brirotix.cash.stub.Endpoint;
import com.brirotix.cash.stub.CardStore;
import com.brirotix.cash.stub.PaymentStore;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.services.GetCardRecordsService;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardApplyCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardApplyPayActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.ui.activities.CameraActivity;
import com.brirotix.cash.ui.activities.CardOrderMailDetailActivity;
import com.brirotix.cash.ui.activities.ChangeMobileActivity;
import com.brirotix.cash.ui.activities.RegisterVerificationCodeActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.MastercardActivationFirstActivity;
import com.brirotix.cash.ui.activities.MastercardActivationSecondActivity;
import com.brirotix.cash.ui.activities.MastercardActivationThirdActivity;
import com.brirotix.cash.ui.activities.OpenAccountInputEUCardActivity;
import com.brirotix.cash.ui.activities.MastercardCashActivity;
import com.brirotix.cash.ui.activities.MastercardCashSuccessActivity;
import com.brirotix.cash.ui.activities.MastercardChangePasswordActivity;
import com.brirotix.cash.ui.activities.MastercardChangeCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardListActivity;
import com.brirotix.cash.ui.activities.MastercardLookPasswordActivity;
import com.brirotix.cash.ui.activities.MastercardOrderRecordsDetailActivity;
import com.brirotix.cash.ui.activities.MastercardOrderRecordsListActivity;
import com.brirotix.cash.ui.activities.MastercardRuleActivity;
import com.brirotix.cash.ui.activities.MastercardSetPasswordActivity;
import com.brirotix.cash.ui.activities.MastercardTransferActivity;
import com.brirotix.cash.ui.activities.MastercardTransferCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardTransferConfirmActivity;
import com.brirotix.cash.ui.activities.MastercardTransferDetailActivity;
import com.brirotix.cash.ui.activities.ServiceFeeActivity;
import com.brirotix.cash.ui.activities.MastercardBindingAddressActivity;
import com.brirotix.cash.ui.activities.MastercardBindingCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardRechargeActivity;
import com.brirotix.cash.ui.activities.MastercardRechargeSuccessActivity;
import com.brirotix.cash.ui.activities.MastercardReplaceOrderActivity;
import com.brirotix.cash.ui.activities.MastercardStatusActivity;
import com.brirotix.cash.ui.activities.MastercardStatusSuccessActivity;
import com.brirotix.cash.ui.views.InputItemLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class CardTest extends AppTest {

    /** Lets the replies still under way reach their (finished) screens now rather than in the next test. */
    @After
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The main screen on its card tab. */
    private MainActivity cardTab() {
        MainActivity main = start(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Types the trade password on the screen the app just started. */
    private TradePasswordActivity typeTradePassword(String password) throws InterruptedException {
        TradePasswordActivity screen = next(TradePasswordActivity.class);
        typeDigits(screen, "et_activity_trade_password_", password);
        return screen;
    }

    /** Confirms with the trade password on the screen caller started for a result and hands the result back. */
    private void tradePassword(Activity caller, String password) throws InterruptedException {
        confirmTradePassword(caller, startedScreen(TradePasswordActivity.class), password);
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

    /** A fresh card tab once it shows the user's cards (a page each and the apply page). */
    private MainActivity cardTab(int cards) throws InterruptedException {
        MastercardInfo.clear();
        MainActivity main = cardTab();
        ViewPager pages = main.findViewById(R.id.vp_card_mastercard);
        await(() -> MastercardInfo.getInfo().getList() != null && MastercardInfo.getInfo().getList().size() == cards
                && pages.getAdapter() != null && pages.getAdapter().getCount() == cards + 1);
        ShadowLooper.idleMainLooper();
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

    /** Apply for a physical Mastercard on the card tab: the address from a Places suggestion, a coupon, the fee paid from the balance. */
    @Test
    public void applyForAPhysicalCard() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MastercardApplyPayActivity pay = physicalCardCheckout("WELCOME5");
        await(() -> text(pay, R.id.tv_activity_mastercard_apply_pay_preferential).contains("5.00"));
        payApplication(pay);
        assertEquals("75.10", server.state().account(user, "EUR").balance.toPlainString());
        CardStore.Card card = cards(user).get(0);
        assertEquals("2/3/4", card.cardType + "/" + card.channel + "/" + card.status);
        CardStore.Order order = CardStore.of(server).orders.get(CardStore.of(server).orders.size() - 1);
        assertEquals("3 Unter den Linden 77, 10117 Berlin, Germany Apt 2, 10117 Berlin, Germany", order.status + " " + order.addrLine);
    }

    /** A refused coupon is not sent with the application: after a mistyped code the card is bought at the full fee. */
    @Test
    public void refusedCouponStaysOutOfTheApplication() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MastercardApplyPayActivity pay = physicalCardCheckout("WELCOME6");
        await(() -> "This coupon code is not valid.".equals(shownNotice()));
        confirmNotice();
        payApplication(pay);
        assertEquals("70.10", server.state().account(user, "EUR").balance.toPlainString());
    }

    /** The checkout of a physical Mastercard applied for on the card tab, delivered to an address from a Places suggestion, with a coupon code typed. */
    private MastercardApplyPayActivity physicalCardCheckout(String coupon) throws InterruptedException {
        cardTab().findViewById(R.id.layout_card_apply).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_apply_card_type_mastercard_entity) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_apply_card_type_mastercard_entity).performClick();

        MastercardApplyAddressActivity address = next(MastercardApplyAddressActivity.class);
        await(() -> ((EditText) address.findViewById(R.id.et_activity_mastercard_apply_receiver)).getText().length() > 0);
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_address)).getEditView().setText("Unter den Linden 77 Berlin");
        ListView suggestions = address.findViewById(R.id.list_apply_address);
        await(() -> suggestions.getAdapter() != null);
        shadowOf(suggestions).populateItems();
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_address_door)).setEditText("Apt 2");
        ((EditText) address.findViewById(R.id.tv_activity_mastercard_apply_receiver_city)).setText("Berlin");
        address.findViewById(R.id.btn_activity_mastercard_apply_next).performClick();
        MastercardApplyPayActivity pay = next(MastercardApplyPayActivity.class);
        pay.findViewById(R.id.layout_activity_mastercard_apply_pay_preferential).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input_preferential_input)).setText(coupon);
        confirmNotice();
        return pay;
    }

    /** Pays the application with the trade password; the complete screen follows. */
    private void payApplication(MastercardApplyPayActivity pay) throws InterruptedException {
        pay.findViewById(R.id.btn_activity_mastercard_apply_pay_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mastercard_apply_pay_sure).performClick();
        tradePassword(pay, TRADE_PASSWORD);
        assertEquals(MastercardApplyCompleteActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** The card tab and the card list show the card's number, holder, balance and its transactions; the holder's mobile changes with an SMS code to the new number. */
    @Test
    public void cardTabShowsTheCard() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "1", "5", "20.00");
        Trade trade = new Trade();
        trade.id = server.state().nextId();
        trade.userId = user.id;
        trade.accountNum = card.number;
        trade.type = 120;
        trade.amount = new BigDecimal("20.00");
        trade.counterName = "Anna Muster";
        server.state().trades.add(trade);
        signIn(user);
        MainActivity main = cardTab(1);
        Intent records = shadowOf(app).getNextStartedService();
        while (!GetCardRecordsService.class.getName().equals(records.getComponent().getClassName())) {
            records = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(GetCardRecordsService.class, records).create().startCommand(0, 1);
        ListView rows = main.findViewById(R.id.list_card_records);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(card.number, text(main, R.id.tv_fragment_card_number));
        assertEquals("Anna Muster", text(main, R.id.tv_fragment_card_name));
        assertEquals("20.00", text(main, R.id.tv_card_front_eur));
        assertEquals("05/29", text(main, R.id.tv_fragment_card_date));

        ListView list = start(MastercardListActivity.class).findViewById(R.id.list_activity_xlist_container);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        assertEquals(card.number.substring(0, 4) + " **** **** " + card.number.substring(12),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_mastercard_info_number)).getText().toString());

        main.findViewById(R.id.img_fragment_card_mobile_change).performClick();
        ChangeMobileActivity change = next(ChangeMobileActivity.class);
        change.findViewById(R.id.tv_activity_change_mobile_country_code).performClick();
        pick(change, "Germany");
        ((EditText) change.findViewById(R.id.et_activity_change_mobile_mobile)).setText("15112345678");
        change.findViewById(R.id.btn_activity_change_mobile_next).performClick();
        typeCode(next(RegisterVerificationCodeActivity.class), sentCode("4915112345678"));
        await(() -> "+4915112345678".equals(card.holderMobile));

        // once its expiry month has passed, the card tab shows the expired card's layout, which offers a replacement
        card.expiry = "2020-01";
        MainActivity expired = cardTab(1);
        assertEquals(View.VISIBLE, expired.findViewById(R.id.layout_card_expired_replace).getVisibility());
        // the apply page after the last card shows none of the card's views
        ((ViewPager) expired.findViewById(R.id.vp_card_mastercard)).setCurrentItem(1);
        assertEquals("false false true", expired.findViewById(R.id.layout_card_expired_replace).isShown() + " "
                + expired.findViewById(R.id.tv_fragment_card_number).isShown() + " " + expired.findViewById(R.id.layout_card_apply).isShown());
    }

    /** Twelve cards: the card list shows ten, and "load more" adds the other two, each once. */
    @Test
    public void cardListLoadsTheNextTen() throws Exception {
        User user = newUser("10.00");
        for (int i = 0; i < 12; i++) {
            card(user, "1", "5", "0.00");
        }
        signIn(user);
        ListView list = start(MastercardListActivity.class).findViewById(R.id.list_activity_xlist_container);
        awaitReplies();
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
        awaitReplies();
        // the rows between the refresh header and the "load more" footer
        assertEquals(12, list.getAdapter().getCount() - 2);
    }

    /** Bind a physical card from the bank's stock by number and CVV; the complete screen shows its PIN. */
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

    /** Recharge 50 onto the card from the account: the account goes down, the card tab shows the new card balance. */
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

    /** Freeze the card with the trade password, then replace it: the new card keeps the balance, the old one stops. */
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

    /** An unavailable card is replaced from the card tab; back from the replacement screen, its replace button still takes a tap. */
    @Test
    public void unavailableCardReplaceAnswersAfterGoingBack() throws Exception {
        User user = newUser("10.00");
        card(user, "1", "10", "0.00");
        signIn(user);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        View replace = main.get().findViewById(R.id.layout_fragment_main_card_replace);
        await(replace::isShown);
        ShadowView.clickOn(replace);
        startedScreen(MastercardReplaceOrderActivity.class);
        main.pause().resume();
        ShadowView.clickOn(replace);
        startedScreen(MastercardReplaceOrderActivity.class);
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

    /** The order list, an order's detail and the courier's trace of a physical card on its way. */
    @Test
    public void followACardOrder() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "2", "4", "0.00");
        synchronized (server.state()) {
            CardStore.Order order = new CardStore.Order();
            order.orderNo = "PY" + user.id;
            order.userId = user.id;
            order.cardType = "2";
            order.cardAsn = card.number;
            order.contactName = "Anna Muster";
            order.addrLine = "Unter den Linden 1, 10117 Berlin, Germany";
            CardStore.of(server).orders.add(order);
            server.settings().set("api.card.courier", "ship");
        }
        signIn(user);
        MastercardOrderRecordsListActivity list = start(MastercardOrderRecordsListActivity.class);
        ListView rows = list.findViewById(R.id.list_activity_xlist_container);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(1), 1, 0);

        MastercardOrderRecordsDetailActivity detail = next(MastercardOrderRecordsDetailActivity.class);
        await(() -> text(detail, R.id.tv_activity_mastercard_order_detail_post_bill).startsWith("SP"));
        assertEquals(main(R.string.mastercard_str_order_status_mail), text(detail, R.id.tv_activity_mastercard_order_detail_status));
        detail.findViewById(R.id.tv_activity_mastercard_order_detail_post_search).performClick();
        CardOrderMailDetailActivity mail = next(CardOrderMailDetailActivity.class);
        ListView trace = mail.findViewById(R.id.list_card_order_mail_container);
        await(() -> trace.getAdapter() != null && trace.getAdapter().getCount() == 1);
        server.settings().set("api.card.courier", "hold");
    }

    /**
     * A holder from outside the EEA activates a virtual card: picks its network, gives the
     * billing address, photographs the residence permit (both sides), enters it, takes a selfie.
     */
    @Test
    public void activateAVirtualCard() throws Exception {
        User user = newUser("10.00");
        user.citizenship = "CN";
        CardStore.Card card = card(user, "1", "4", "0.00");
        signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        cardTab(1).findViewById(R.id.layout_card_activation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_apply_card_type_mastercard_virtual).performClick();
        confirmNotice();

        MastercardApplyAddressActivity address = next(MastercardApplyAddressActivity.class);
        address.findViewById(R.id.tv_activity_mastercard_apply_receiver_country_code).performClick();
        pick(address, "Germany");
        ((EditText) address.findViewById(R.id.tv_activity_mastercard_apply_receiver_city)).setText("Berlin");
        ((EditText) address.findViewById(R.id.et_activity_mastercard_apply_receiver_zip)).setText("10117");
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_card_holder)).setEditText("Anna Muster");
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_address)).setEditText("Unter den Linden 1");
        ((InputItemLayout) address.findViewById(R.id.item_card_apply_address_door)).setEditText("Apt 2");
        address.findViewById(R.id.btn_activity_mastercard_apply_next).performClick();

        MastercardActivationFirstActivity front = next(MastercardActivationFirstActivity.class);
        photo(front, R.id.rl_activity_mastercard_activation_first, R.id.iv_activity_mastercard_activation_first_pic);
        front.findViewById(R.id.btn_activity_mastercard_activation_first_next).performClick();
        MastercardActivationSecondActivity back = next(MastercardActivationSecondActivity.class);
        photo(back, R.id.rl_activity_mastercard_activation_second, R.id.iv_activity_mastercard_activation_second_pic);
        back.findViewById(R.id.btn_activity_mastercard_activation_second_next).performClick();

        OpenAccountInputEUCardActivity permit = next(OpenAccountInputEUCardActivity.class);
        ((EditText) permit.findViewById(R.id.et_activity_passport_input_number)).setText("DE1234567");
        for (int field : new int[]{R.id.tv_activity_passport_input_open_period, R.id.tv_activity_passport_input_validity_period}) {
            pickToday(permit, field);
        }
        permit.findViewById(R.id.btn_activity_passport_input_next).performClick();
        MastercardActivationThirdActivity selfie = next(MastercardActivationThirdActivity.class);
        photo(selfie, R.id.rl_activity_mastercard_activation_third, R.id.iv_activity_mastercard_activation_third_pic);
        selfie.findViewById(R.id.btn_activity_mastercard_activation_third_next).performClick();

        startedScreen(MastercardBindingCompleteActivity.class);
        assertEquals("5/Berlin/DE1234567", card.status + "/" + card.activation.get("receiveTown") + "/" + card.activation.get("permitNo"));
        assertEquals(3, server.state().uploads(user).size());
    }

    /** Takes a photo for the screen as its picture chooser does: the camera choice, then the document camera writing the picture. */
    private void photo(Activity screen, int area, int picture) throws Exception {
        screen.findViewById(area).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        while (!CameraActivity.class.getName().equals(camera.intent.getComponent().getClassName())) {
            camera = shadowOf(screen).getNextStartedActivityForResult();
        }
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(camera.intent.getStringExtra("DATA_PATH"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        await(() -> ((ImageView) screen.findViewById(picture)).getDrawable() != null);
    }

    /** A physical card activates only with the expiry date and CVV printed on it. */
    @Test
    public void physicalCardActivatesWithItsOwnCvv() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "2", "4", "0.00");
        signIn(user);
        MainActivity main = cardTab(1);
        for (String cvv : new String[]{"999", "123"}) {
            main.findViewById(R.id.layout_card_activation).performClick();
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_card_activation_date)).setText("05/29");
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_card_activation_cvv)).setText(cvv);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_notice_sure).performClick();
            String notice = "999".equals(cvv) ? "The expiry date or CVV does not match the card." : main(R.string.mastercard_str_activation_success);
            await(() -> notice.equals(shownNotice()));
            assertEquals("999".equals(cvv) ? "4" : "5", card.status);
        }
    }

    /** A physical card without a PIN asks for one before its PIN can be viewed; the PIN typed twice is set, then viewed with the trade password and changed. */
    @Test
    public void setViewAndChangeThePin() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "2", "5", "0.00");
        signIn(user);
        cardTab(1).findViewById(R.id.layout_card_look).performClick();
        confirmNotice();

        MastercardSetPasswordActivity set = next(MastercardSetPasswordActivity.class);
        typeDigits(set, "et_activity_change_trade_password_", "2580");
        typeDigits(set, "et_activity_change_trade_password_", "2580");
        set.findViewById(R.id.btn_activity_change_trade_password_sure).performClick();
        await(() -> "2580".equals(card.pin));

        cardTab(1).findViewById(R.id.layout_card_look).performClick();
        typeBoxes(ShadowDialog.getLatestDialog(), "et_dialog_card_trade_password_", TRADE_PASSWORD);
        MastercardLookPasswordActivity look = next(MastercardLookPasswordActivity.class);
        await(() -> "0".equals(text(look, R.id.et_activity_change_trade_password_3)));
        look.findViewById(R.id.img_look_password_pin_change).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        typeBoxes(change, "et_dialog_card_trade_pin_", "1357");
        typeBoxes(change, "et_dialog_card_trade_pin_", "1357");
        change.findViewById(R.id.tv_mastercard_change_password_sure).performClick();
        assertEquals(MastercardChangeCompleteActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("1357", card.pin);
    }

    /** Types digits into a dialog's boxes (ids idPrefix + 0..n) as the keyboard does: a second digit in a box moves on to the next. */
    private static void typeBoxes(Dialog dialog, String idPrefix, String digits) {
        Context context = dialog.getContext();
        EditText first = dialog.findViewById(context.getResources().getIdentifier(idPrefix + 0, "id", context.getPackageName()));
        first.setText(digits.substring(0, 1));
        for (int i = 0; i + 1 < digits.length(); i++) {
            EditText box = dialog.findViewById(context.getResources().getIdentifier(idPrefix + i, "id", context.getPackageName()));
            box.setText(digits.substring(i, i + 2));
        }
    }

    /** A wrong PIN is refused with the tries left; the third wrong one locks the PIN, and then even the right one is refused. */
    @Test
    public void wrongPinsLockThePin() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "2", "5", "0.00");
        card.pin = "2580";
        signIn(user);
        Intent intent = new Intent().putExtra("DATA_NUMBER", card.number).putExtra("DATA_ISSUE", "3");
        String[] notices = {"Wrong PIN. 2 tries left.", "Wrong PIN. 1 tries left.", "Wrong PIN. The PIN is now locked.",
                "The PIN is locked. Unlock the card first."};
        for (int i = 0; i < notices.length; i++) {
            typeDigits(start(MastercardChangePasswordActivity.class, intent), "et_activity_change_trade_password_", i < 3 ? "1111" : "2580");
            String notice = notices[i];
            await(() -> notice.equals(shownNotice()));
        }
        cardTab(1);
        assertEquals("1", MastercardInfo.getInfo().getList().get(0).get("pinLock"));
    }

    /** Cash-out from the card to the holder's own account (its payee row), a transfer to another customer's account, then a cash-out to that saved payee. */
    @Test
    public void moveMoneyOffTheCard() throws Exception {
        User user = newUser("10.00");
        User payee = newUser("0.00");
        CardStore.Card card = card(user, "1", "5", "80.00");
        synchronized (server.state()) {
            PaymentStore.Payee own = new PaymentStore.Payee();
            own.id = server.state().nextId();
            own.userId = user.id;
            own.type = "4";
            own.name = user.enName();
            own.number = server.state().account(user, "EUR").iban;
            own.currency = "EUR";
            PaymentStore.of(server).payees.add(own);
        }
        signIn(user);
        cardTab(1).findViewById(R.id.layout_card_transfer).performClick();
        Intent transferScreen = awaitStarted();
        cashOutToPayee(transferScreen, 1, "20");
        assertEquals("60.00/30.00", card.balance + "/" + server.state().account(user, "EUR").balance);

        MastercardTransferActivity transfer = start(MastercardTransferActivity.class, transferScreen);
        transfer.findViewById(R.id.tv_fragment_payment_function).performClick();
        MastercardTransferDetailActivity detail = next(MastercardTransferDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_activity_payment_detail_name)).setText("Bob Payee");
        ((EditText) detail.findViewById(R.id.et_activity_payment_detail_number)).setText(server.state().account(payee, "EUR").iban);
        ((EditText) detail.findViewById(R.id.et_activity_payment_detail_amount)).setText("30");
        detail.findViewById(R.id.btn_activity_payment_detail_sure).performClick();
        MastercardTransferConfirmActivity confirm = next(MastercardTransferConfirmActivity.class);
        confirm.findViewById(R.id.btn_activity_payment_confirm_sure).performClick();
        tradePassword(confirm, TRADE_PASSWORD);

        assertEquals(MastercardTransferCompleteActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("30.00/30.00", card.balance + "/" + server.state().account(payee, "EUR").balance);
        assertEquals(2, PaymentStore.of(server).payees.stream().filter(p -> p.userId == user.id).count());

        cashOutToPayee(transferScreen, 2, "10");
        assertEquals("20.00/40.00", card.balance + "/" + server.state().account(payee, "EUR").balance);
    }

    /** On the card transfer screen, taps the last of its saved payee rows (once there are that many) and cashes amount out to it. */
    private void cashOutToPayee(Intent transferScreen, int payees, String amount) throws InterruptedException {
        MastercardTransferActivity transfer = start(MastercardTransferActivity.class, transferScreen);
        RecyclerView rows = transfer.findViewById(R.id.list_fragment_payment_common);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == payees);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(payees - 1).findViewById(R.id.layout_item_payment_common).performClick();
        MastercardCashActivity cash = next(MastercardCashActivity.class);
        ((EditText) cash.findViewById(R.id.et_activity_mastercard_recharge_amount)).setText(amount);
        cash.findViewById(R.id.btn_activity_mastercard_recharge_sure).performClick();
        tradePassword(cash, TRADE_PASSWORD);
        assertEquals(MastercardCashSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** The card rules page has a tab per card kind; the fee page lists the account fees and the card fees. */
    @Test
    public void feesLimitsAndRules() throws Exception {
        User user = newUser("10.00");
        signIn(user);
        MastercardRuleActivity rules = start(MastercardRuleActivity.class);
        TabHost tabs = rules.findViewById(android.R.id.tabhost);
        await(() -> tabs.getTabWidget() != null && tabs.getTabWidget().getTabCount() == 2);
        ShadowLooper.idleMainLooper();
        ListView rows = rules.findViewById(R.id.list_activity_list_container);
        shadowOf(rows).populateItems();
        assertEquals("€5.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_service_fee_number)).getText().toString());

        ServiceFeeActivity fees = start(ServiceFeeActivity.class);
        await(() -> ((ViewGroup) fees.findViewById(R.id.layout_card_rule_parent)).getChildCount() == 2);
    }

    /** The fee page left before its fees arrive closes quietly. */
    @Test
    public void feesLeftBeforeTheyArrive() throws Exception {
        signIn(newUser("10.00"));
        Map<String, Endpoint> endpoints = endpoints();
        String[] paths = {"/api/passport/getservicefeelist.html", "/api/passport/getmcardtraderule_v1.html"};
        Map<String, Endpoint> kept = new HashMap<>();
        CountDownLatch left = new CountDownLatch(1);
        for (String path : paths) {
            Endpoint fees = endpoints.get(path);
            kept.put(path, fees);
            endpoints.put(path, r -> {
                left.await();
                return fees.handle(r);
            });
        }
        try {
            ActivityController<ServiceFeeActivity> fees = Robolectric.buildActivity(ServiceFeeActivity.class).setup();
            fees.get().getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).performClick();
            fees.pause().stop().destroy();
        } finally {
            left.countDown();
            endpoints.putAll(kept);
        }
        awaitReplies();
    }

    /** The stand-in server's endpoints by path, so a test can wrap one (register refuses a second). */
    @SuppressWarnings("unchecked")
    private static Map<String, Endpoint> endpoints() throws ReflectiveOperationException {
        Field field = ApiServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        return (Map<String, Endpoint>) field.get(server);
    }

    private String main(int string) {
        return app.getString(string);
    }

    /** The card fee paid through the card payment link asks the gateway for the fee and postage less the coupon. */
    @Test
    public void cardFeeByCardLinkAsksForTheFee() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MastercardApplyPayActivity pay = physicalCardCheckout("WELCOME5");
        await(() -> text(pay, R.id.tv_activity_mastercard_apply_pay_preferential).contains("5.00"));
        Map<String, Endpoint> endpoints = endpoints();
        String path = "/api/passport/openfee_dectapay.html";
        Endpoint gateway = endpoints.get(path);
        AtomicReference<String> amount = new AtomicReference<>();
        endpoints.put(path, r -> {
            amount.set(r.field("amount"));
            return gateway.handle(r);
        });
        try {
            pay.findViewById(R.id.btn_activity_mastercard_apply_pay_sure).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_mastercard_apply_pay_master).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mastercard_apply_pay_sure).performClick();
            await(() -> amount.get() != null);
        } finally {
            endpoints.put(path, gateway);
        }
        assertEquals("24.90", amount.get());
    }

    /** A digit typed into the filled last box after a wrong PIN leaves the PIN screen working. */
    @Test
    public void digitAfterAWrongPinKeepsThePinScreen() throws Exception {
        User user = newUser("10.00");
        CardStore.Card card = card(user, "2", "5", "0.00");
        card.pin = "2580";
        signIn(user);
        MastercardChangePasswordActivity screen = start(MastercardChangePasswordActivity.class,
                new Intent().putExtra("DATA_NUMBER", card.number).putExtra("DATA_ISSUE", "3"));
        typeDigits(screen, "et_activity_change_trade_password_", "1111");
        await(() -> "Wrong PIN. 2 tries left.".equals(shownNotice()));
        confirmNotice();
        typeDigits(screen, "et_activity_change_trade_password_", "2");
        awaitReplies();
        assertEquals(false, screen.isFinishing());
    }
}
