package com.brirotix.cash.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.stub.ExchangeApi;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.CurrencyExchangeActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeCompleteActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeDetailActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeListActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyAccountListActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyAddAccountActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyBuyOrderNoticeActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyOrderActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyOrderBuyDetailActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyOrderDetailActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyPostBuyActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencySaleOrderActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencySaleActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencySaleSuccessActivity;
import com.brirotix.cash.ui.activities.GlobalFastCompleteActivity;
import com.brirotix.cash.ui.activities.RechargeMasterAmountActivity;
import com.brirotix.cash.ui.activities.RechargeMasterPayActivity;
import com.brirotix.cash.ui.activities.ReturnActivity;
import com.brirotix.cash.ui.activities.SettlementAddAccountActivity;
import com.brirotix.cash.ui.activities.SettlementAddShopActivity;
import com.brirotix.cash.ui.activities.SettlementAmountActivity;
import com.brirotix.cash.ui.activities.SettlementConfirmActivity;
import com.brirotix.cash.ui.activities.SettlementGoodsActivity;
import com.brirotix.cash.ui.activities.SettlementPictureActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.utils.WeChatPayUtil;
import com.brirotix.cash.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Confirms with the trade password on the screen that caller started for a result; hands the result back. */
    void confirmWithTradePassword(Activity caller, String pin) throws InterruptedException {
        TradePasswordActivity password = nextScreen(TradePasswordActivity.class);
        typeTradePassword(password, pin);
        await(password::isFinishing);
        shadowOf(caller).receiveResult(password.getIntent(), shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
    }

    /** Taps the view with that id in the first row of the list that has one (once the list has rows). */
    static void tapRow(Activity screen, int rowViewId) throws InterruptedException {
        await(() -> {
            ListView shown = screen.findViewById(R.id.list_activity_xlist_container);
            return shown.getAdapter() != null && shown.getAdapter().getCount() > 2;
        });
        ListView list = screen.findViewById(R.id.list_activity_xlist_container);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(rowViewId);
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no row with that view");
    }

    /** Picks a row of the drop-down list the screen just opened (bank, platform), once its rows are drawn. */
    void pickFromPopup(int position) {
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_layout_simple_list);
        shadowOf(list).populateItems();
        list.performItemClick(null, position, position);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the app's notice dialog with that message. */
    static void awaitNotice(String text) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_notice_msg) != null && text.equals(shownNotice()));
    }

    /** The order detail has arrived (its order number is shown). */
    static boolean loaded(Activity detail, int orderNoId) {
        return ((TextView) detail.findViewById(orderNoId)).getText().length() > 0;
    }

    /** Presses "sure" on the dialog the app shows next. */
    static void sure() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_sure) != null);
        confirmNotice();
    }

    /** Saves a CNY account (type 3, the P2P payout accounts) through the app's call, as the add-account screen does. */
    void payoutAccount() throws InterruptedException {
        AtomicReference<Map> reply = new AtomicReference<>();
        HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), "", "LI WEI",
                "6222020200112233445", "Bank of China", "BOC", "13800138000", "3", "CNY", msg -> reply.set(HttpConnectResult.getResult(msg.getData())), 1076);
        await(() -> reply.get() != null);
        assertEquals("00", reply.get().get("respCode"));
    }

    /** The sale screen: 100 EUR for CNY to the payout account, payee name given (the lower fee), trade password. */
    void postSellOrder() throws InterruptedException {
        payoutAccount();
        ExchangeCurrencySaleActivity sale = start(ExchangeCurrencySaleActivity.class);
        await(() -> ((TextView) sale.findViewById(R.id.tv_activity_exchange_currency_sale_eur_rate)).getText().toString().startsWith("100EUR="));
        ((EditText) sale.findViewById(R.id.et_activity_exchange_currency_sale_eur_amount)).setText("100");
        ((EditText) sale.findViewById(R.id.et_activity_exchange_currency_sale_eur_user_name)).setText("LI WEI");
        sale.findViewById(R.id.btn_activity_exchange_currency_sale_eur_next).performClick();
        Intent pick = awaitStarted();
        ExchangeCurrencyAccountListActivity accounts = start(ExchangeCurrencyAccountListActivity.class, pick);
        tapRow(accounts, R.id.layout_item_exchange_currency_receipt_account_item);
        shadowOf(sale).receiveResult(pick, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        confirmWithTradePassword(sale, TRADE_PASSWORD);
        nextScreen(ExchangeCurrencySaleSuccessActivity.class);
    }

    String onlyOrderId() {
        synchronized (server.state()) {
            return String.valueOf(ExchangeApi.of(server).orders.get(ExchangeApi.of(server).orders.size() - 1).id);
        }
    }

    @Before
    public void smallP2pFees() {
        server.settings().set("api.fee.exchangeSale", "0.005");
        server.settings().set("api.fee.exchangeSaleUser", "0.003");
        server.settings().set("api.fee.exchangeBuy", "0.005");
    }

    BigDecimal balance(User user, String currency) {
        synchronized (server.state()) {
            return server.state().account(user, currency) == null ? BigDecimal.ZERO.setScale(2) : server.state().account(user, currency).balance;
        }
    }

    /** Exchanging 100 EUR to USD at the shown rate takes 100 EUR and adds 100 x rate USD. */
    @Test
    public void exchangeBetweenOwnAccountsAtTheShownRate() throws Exception {
        User user = newUser("500.00");
        signIn(user);
        CurrencyExchangeActivity screen = start(CurrencyExchangeActivity.class);
        ((EditText) screen.findViewById(R.id.et_activity_currency_exchange_sale_amount)).setText("100");
        screen.findViewById(R.id.btn_activity_currency_exchange_sure).performClick();

        CurrencyExchangeDetailActivity detail = nextScreen(CurrencyExchangeDetailActivity.class);
        String shown = ((TextView) detail.findViewById(R.id.tv_activity_currency_exchange_detail_rate)).getText().toString();
        BigDecimal rate = new BigDecimal(shown.replaceAll("^1EUR=|USD$", ""));
        detail.findViewById(R.id.btn_activity_currency_exchange_detail_sure).performClick();
        confirmWithTradePassword(detail, TRADE_PASSWORD);

        CurrencyExchangeCompleteActivity complete = nextScreen(CurrencyExchangeCompleteActivity.class);
        String usd = new BigDecimal("100").multiply(rate).setScale(2, RoundingMode.DOWN).toPlainString();
        assertEquals(usd + "USD", ((TextView) complete.findViewById(R.id.tv_activity_currency_exchange_complete_buy)).getText().toString());
        assertEquals(new BigDecimal("400.00"), balance(user, "EUR"));
        assertEquals(new BigDecimal(usd), balance(user, "USD"));
    }

    /** The rate table sells above it buys; a wrong trade password lets the user retype; an amount over the balance moves nothing. */
    @Test
    public void rateTableWrongTradePasswordAndAmountOverTheBalance() throws Exception {
        User user = newUser("50.00");
        signIn(user);
        CurrencyExchangeListActivity table = start(CurrencyExchangeListActivity.class);
        ListView rates = table.findViewById(R.id.list_activity_currency_exchange_list_container);
        await(() -> rates.getAdapter() != null && rates.getAdapter().getCount() > 2);
        assertEquals(5 + 2, rates.getAdapter().getCount());
        Map usd = (Map) rates.getAdapter().getItem(1);
        assertEquals("USD", usd.get("buyCurrency"));
        assertTrue(new BigDecimal((String) usd.get("sellPrice")).compareTo(new BigDecimal((String) usd.get("buyPrice"))) > 0);

        CurrencyExchangeActivity screen = start(CurrencyExchangeActivity.class);
        type(screen, R.id.et_activity_currency_exchange_sale_amount, "100");
        screen.findViewById(R.id.btn_activity_currency_exchange_sure).performClick();
        CurrencyExchangeDetailActivity detail = nextScreen(CurrencyExchangeDetailActivity.class);
        detail.findViewById(R.id.btn_activity_currency_exchange_detail_sure).performClick();
        TradePasswordActivity password = nextScreen(TradePasswordActivity.class);
        typeTradePassword(password, "654321");
        awaitNotice("Wrong trade password.");
        sure();
        assertFalse(password.isFinishing());
        typeTradePassword(password, TRADE_PASSWORD);
        awaitNotice("Insufficient balance.");
        sure();
        assertTrue(password.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(password).getResultCode());
        assertEquals(new BigDecimal("50.00"), balance(user, "EUR"));
        assertEquals(new BigDecimal("0.00"), balance(user, "USD"));
    }

    /** A buyer posts a wanted order; a seller fills it from the sell centre at the order's amount and price. */
    @Test
    public void wantedOrderIsFilledFromTheSellCentre() throws Exception {
        User buyer = newUser("0.00");
        signIn(buyer);
        ExchangeCurrencyPostBuyActivity post = start(ExchangeCurrencyPostBuyActivity.class);
        await(() -> ((TextView) post.findViewById(R.id.tv_activity_exchange_currency_sale_eur_rate)).getText().toString().startsWith("100EUR="));
        type(post, R.id.et_activity_exchange_currency_sale_eur_amount, "100");
        post.findViewById(R.id.btn_activity_exchange_currency_sale_eur_next).performClick();
        sure();
        nextScreen(ExchangeCurrencySaleSuccessActivity.class);

        User seller = newUser("500.00");
        signIn(seller);
        payoutAccount();
        ExchangeCurrencyOrderActivity centre = start(ExchangeCurrencyOrderActivity.class);
        ((TabHost) centre.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        tapRow(centre, R.id.btn_item_exchange_currency_sale_buy);
        ExchangeCurrencySaleOrderActivity fill = nextScreen(ExchangeCurrencySaleOrderActivity.class);
        assertEquals("100.00", ((EditText) fill.findViewById(R.id.et_activity_exchange_currency_sale_eur_amount)).getText().toString());
        assertTrue(((TextView) fill.findViewById(R.id.tv_activity_exchange_currency_sale_eur_price)).getText().toString().endsWith("780.00"));
        type(fill, R.id.et_activity_exchange_currency_sale_eur_user_name, "LI WEI");
        fill.findViewById(R.id.btn_activity_exchange_currency_sale_eur_next).performClick();
        Intent pick = awaitStarted();
        ExchangeCurrencyAccountListActivity accounts = start(ExchangeCurrencyAccountListActivity.class, pick);
        tapRow(accounts, R.id.layout_item_exchange_currency_receipt_account_item);
        shadowOf(fill).receiveResult(pick, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        confirmWithTradePassword(fill, TRADE_PASSWORD);
        nextScreen(ExchangeCurrencySaleSuccessActivity.class);

        assertEquals(new BigDecimal("399.70"), balance(seller, "EUR"));
        synchronized (server.state()) {
            ExchangeApi.Order order = ExchangeApi.of(server).orders.get(ExchangeApi.of(server).orders.size() - 1);
            assertEquals(seller.id, order.sellerId);
            assertEquals(buyer.id, order.buyerId);
            assertEquals("780.00", order.sellAmount.toPlainString());
        }
    }

    /** A sell order holds amount + fee; cancelled from the sell centre's order detail, both come back. */
    @Test
    public void sellOrderIsPostedAndCancelled() throws Exception {
        User seller = newUser("500.00");
        signIn(seller);
        postSellOrder();
        assertEquals(new BigDecimal("399.70"), balance(seller, "EUR"));

        ExchangeCurrencyOrderActivity centre = start(ExchangeCurrencyOrderActivity.class, new Intent().putExtra("DATA_TYPE", 1));
        ListView trading = centre.findViewById(R.id.list_activity_xlist_container);
        await(() -> trading.getAdapter() != null && trading.getAdapter().getCount() > 2);
        shadowOf(trading).performItemClick(1);
        ExchangeCurrencyOrderDetailActivity detail = nextScreen(ExchangeCurrencyOrderDetailActivity.class);
        await(() -> loaded(detail, R.id.tv_activity_exchange_currency_order_detail_id));
        detail.findViewById(R.id.tv_action_right).performClick();
        sure();
        await(() -> new BigDecimal("500.00").equals(balance(seller, "EUR")));
        sure();
        assertEquals(true, detail.isFinishing());
    }

    /** A buyer takes a listed sell order, reports the outside payment; the seller confirms and the buyer gets 100 EUR less the buyer fee. */
    @Test
    public void buyerTakesASellOrderAndIsCreditedOnceTheSellerConfirms() throws Exception {
        User seller = newUser("500.00");
        signIn(seller);
        postSellOrder();
        String order = onlyOrderId();
        User buyer = newUser("0.00");
        signIn(buyer);

        ExchangeCurrencyBuyOrderActivity market = start(ExchangeCurrencyBuyOrderActivity.class);
        tapRow(market, R.id.btn_item_exchange_currency_sale_buy);
        Intent take = awaitStarted();
        ExchangeCurrencyBuyOrderNoticeActivity notice = start(ExchangeCurrencyBuyOrderNoticeActivity.class, take);
        notice.findViewById(R.id.btn_activity_exchange_currency_buy_order_notice_sure).performClick();
        sure();
        sure();
        shadowOf(market).receiveResult(take, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        ExchangeCurrencyOrderBuyDetailActivity bought = nextScreen(ExchangeCurrencyOrderBuyDetailActivity.class);
        View paid = bought.findViewById(R.id.btn_activity_exchange_currency_order_buy_detail_sure);
        await(() -> loaded(bought, R.id.tv_activity_exchange_currency_order_buy_detail_id) && paid.getVisibility() == View.VISIBLE);
        paid.performClick();
        sure();
        await(() -> paid.getVisibility() == View.GONE);

        signIn(seller);
        ExchangeCurrencyOrderDetailActivity sold = start(ExchangeCurrencyOrderDetailActivity.class,
                new Intent().putExtra("DATA_NUMBER", order).putExtra("DATA_TYPE", "1"));
        View received = sold.findViewById(R.id.btn_activity_exchange_currency_order_detail_sure);
        await(() -> loaded(sold, R.id.tv_activity_exchange_currency_order_detail_id) && received.getVisibility() == View.VISIBLE);
        received.performClick();
        sure();
        nextScreen(ExchangeCurrencySaleSuccessActivity.class);
        assertEquals(new BigDecimal("99.50"), balance(buyer, "EUR"));
        assertEquals(new BigDecimal("399.70"), balance(seller, "EUR"));
    }

    /** First settlement: amount, new payout account, new shop, goods, (vouchers), confirm; amount + fee go out, CNY to the payout account. */
    @Test
    public void settleShopIncomeToANewPayoutAccount() throws Exception {
        User user = newUser("500.00");
        signIn(user);
        SettlementAmountActivity amount = start(SettlementAmountActivity.class);
        await(() -> ((TextView) amount.findViewById(R.id.tv_activity_global_fast_rate)).getText().toString().contains("1EUR="));
        type(amount, R.id.et_activity_global_fast_send_amount, "100");
        amount.findViewById(R.id.btn_activity_settlement_amount_sure).performClick();

        SettlementAddAccountActivity account = nextScreen(SettlementAddAccountActivity.class);
        type(account, R.id.et_activity_exchange_currency_add_account_name, "LI WEI");
        type(account, R.id.et_activity_global_fast_add_account_id_no, "11010519491231002X");
        account.findViewById(R.id.tv_activity_exchange_currency_add_account_bank).performClick();
        pickFromPopup(2);
        type(account, R.id.et_activity_exchange_currency_add_account_number, "6222020200112233445");
        type(account, R.id.et_activity_exchange_currency_add_account_mobile, "13800138000");
        account.findViewById(R.id.btn_activity_exchange_currency_add_account_save).performClick();

        SettlementAddShopActivity shop = nextScreen(SettlementAddShopActivity.class);
        // the platform drop-down offers the list the screen asks the server for when it opens
        awaitReplies();
        shop.findViewById(R.id.tv_activity_settlement_add_shop_plant).performClick();
        pickFromPopup(0);
        shop.findViewById(R.id.tv_activity_settlement_add_shop_country).performClick();
        pick(shop, "Germany");
        type(shop, R.id.et_activity_settlement_add_shop_name, "Anna Shop");
        type(shop, R.id.et_activity_settlement_add_shop_url, "shop.example.com");
        type(shop, R.id.et_activity_settlement_add_shop_account_name, "anna.shop");
        type(shop, R.id.et_activity_settlement_add_shop_account_number, "A1234567");
        shop.findViewById(R.id.btn_activity_settlement_add_shop_save).performClick();

        SettlementGoodsActivity goods = nextScreen(SettlementGoodsActivity.class);
        type(goods, R.id.et_item_settlement_goods_name, "Tea set");
        type(goods, R.id.et_item_settlement_goods_price, "50");
        type(goods, R.id.et_item_settlement_goods_number, "2");
        goods.findViewById(R.id.btn_activity_settlement_goods_sure).performClick();
        Intent vouchers = awaitStarted();
        assertEquals(SettlementPictureActivity.class.getName(), vouchers.getComponent().getClassName());
        // the voucher uploads go through the upload service; the screen then hands its extras on unchanged
        SettlementConfirmActivity confirm = start(SettlementConfirmActivity.class, new Intent().putExtras(vouchers));
        confirm.findViewById(R.id.btn_activity_payment_confirm_sure).performClick();
        confirmWithTradePassword(confirm, TRADE_PASSWORD);

        nextScreen(GlobalFastCompleteActivity.class);
        assertEquals(new BigDecimal("399.00"), balance(user, "EUR"));
        synchronized (server.state()) {
            ExchangeApi.Settlement done = ExchangeApi.of(server).settlements.get(ExchangeApi.of(server).settlements.size() - 1);
            assertEquals("1", done.status);
            assertEquals("Tea set", done.goods.get(0).get("goodsName"));
            assertEquals("6222020200112233445", done.trade.counterNumber);
        }
    }

    /** A top-up by card: the fee is quoted, the card data taken, and the card network declines it; nothing is booked. */
    @Test
    public void cardTopUpIsDeclinedByTheCardNetwork() throws Exception {
        User user = newUser("20.00");
        signIn(user);
        RechargeMasterAmountActivity amount = start(RechargeMasterAmountActivity.class, new Intent().putExtra("DATA_TYPE", 2));
        type(amount, R.id.et_activity_recharge_amount_money, "100");
        type(amount, R.id.et_activity_recharge_master_amount_number, "5555444433331111");
        amount.findViewById(R.id.btn_activity_recharge_master_amount_next).performClick();

        RechargeMasterPayActivity pay = nextScreen(RechargeMasterPayActivity.class);
        assertEquals("2.00", pay.getIntent().getStringExtra("DATA_FEE"));
        pay.findViewById(R.id.tv_activity_recharge_master_pay_date).performClick();
        DatePickerDialog expiry = (DatePickerDialog) ShadowDialog.getLatestDialog();
        expiry.updateDate(2030, 5, 1);
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        type(pay, R.id.et_activity_recharge_master_pay_cvv, "123");
        pay.findViewById(R.id.btn_activity_recharge_master_pay_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_recharge_sure_next).performClick();

        awaitNotice("The card payment was declined by the card issuer. Nothing has been charged.");
        assertEquals(new BigDecimal("20.00"), balance(user, "EUR"));
        synchronized (server.state()) {
            ExchangeApi.TopUp topUp = ExchangeApi.of(server).topUps.get(ExchangeApi.of(server).topUps.size() - 1);
            assertEquals("2", topUp.status);
            assertEquals("**** 1111", topUp.card);
        }
    }

    /** The remaining balance goes to the given account; the screen then shows the refund case. */
    @Test
    public void withdrawTheRemainingBalance() throws Exception {
        User user = newUser("250.00");
        signIn(user);
        ReturnActivity refund = start(ReturnActivity.class);
        awaitReplies(); // the screen's own case lookup is in before the form is sent
        type(refund, R.id.et_activity_payment_detail_name, "ANNA MUSTER");
        type(refund, R.id.et_activity_payment_detail_number, "DE89370400440532013000");
        refund.findViewById(R.id.btn_activity_payment_detail_sure).performClick();
        sure();
        sure();

        EditText caseNo = refund.findViewById(R.id.et_activity_payment_detail_case);
        await(() -> caseNo.getText().toString().startsWith("DR"));
        assertEquals(new BigDecimal("0.00"), balance(user, "EUR"));
        synchronized (server.state()) {
            Trade out = server.state().trades(user).get(0);
            assertEquals(110, out.type);
            assertEquals("0", out.status);
            assertEquals(new BigDecimal("250.00"), out.amount);
            assertEquals("DE89370400440532013000", out.counterNumber);
        }
    }

    /** A top-up by bank transfer is recorded pending and moves the balance only once the bank credits it. */
    @Test
    public void bankTransferTopUpStaysPendingUntilCredited() throws Exception {
        User user = newUser("0.00");
        ExchangeApi.TopUp topUp;
        synchronized (server.state()) {
            topUp = ExchangeApi.of(server).bankTransferIn(server.state(), user, "EUR", new BigDecimal("100.00"), "ANNA MUSTER", "DE89370400440532013000");
        }
        signIn(user);
        assertEquals("0.00", UserInfo.getInfo().getAccountList().get(0).get("balance"));
        synchronized (server.state()) {
            ExchangeApi.of(server).credit(server.state(), topUp);
        }
        signIn(user);
        assertEquals("100.00", UserInfo.getInfo().getAccountList().get(0).get("balance"));
        assertEquals("1", topUp.trade.status);
    }

    /** WeChat Pay (a card bought with it): with no WeChat on the device the request opens nothing; WeChat's paid answer opens the card's success screen. */
    @Test
    public void weChatPaidAnswerOpensTheSuccessScreen() throws Exception {
        Activity payer = Robolectric.setupActivity(Activity.class);
        MyApplication.setTempString("Your card is on its way.");
        Map<String, String> order = new HashMap<>();
        order.put("partnerid", "1900000109");
        order.put("prepayid", "wx201410272009395522657a690389285100");
        order.put("package", "Sign=WXPay");
        order.put("wxNonceStr", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS");
        order.put("timestamp", "1412000000");
        order.put("paySign", "C380BEC2BFD727A4B6845133519F3AD6");
        WeChatPayUtil.weChatPay(payer, order, 1);
        assertEquals(null, nextStarted());

        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        paid.prepayId = order.get("prepayid");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        paid.toBundle(answer.bundle);
        MMessageActV2.send(app, answer);
        nextScreen(WXPayEntryActivity.class);
        assertEquals("Your card is on its way.", awaitStarted().getStringExtra("DATA_REMARK"));
    }

    /** The payout account: a name or account number cut back below its minimum after a valid one is refused. */
    @Test
    public void shortenedNameAndAccountNumberAreRefused() throws Exception {
        signIn(newUser("0"));
        ExchangeCurrencyAddAccountActivity add = start(ExchangeCurrencyAddAccountActivity.class,
                new Intent().putExtra("DATA_CURRENCY", "USD").putExtra("DATA_TYPE", 1));
        type(add, R.id.et_activity_exchange_currency_add_account_name, "LI WEI");
        ((TextView) add.findViewById(R.id.et_activity_exchange_currency_add_account_bank)).setText("Bank of America");
        type(add, R.id.et_activity_exchange_currency_add_account_number, "123456789");
        type(add, R.id.et_activity_exchange_currency_add_account_number, "123");
        type(add, R.id.et_activity_exchange_currency_add_account_mobile, "13800138000");
        add.findViewById(R.id.btn_activity_exchange_currency_add_account_save).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_activity_exchange_currency_add_account_number_error).getVisibility());

        type(add, R.id.et_activity_exchange_currency_add_account_number, "123456789");
        type(add, R.id.et_activity_exchange_currency_add_account_name, "L");
        add.findViewById(R.id.btn_activity_exchange_currency_add_account_save).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_activity_exchange_currency_add_account_name_error).getVisibility());
    }

    /** A submit that waited for a rate that failed is not sent by itself when a later rate arrives. */
    @Test
    public void settlementWaitingForAFailedRateIsNotSentLater() throws Exception {
        User user = newUser("500.00");
        synchronized (server.state()) {
            server.state().openAccount(user, "USD").balance = new BigDecimal("500.00");
        }
        signIn(user);
        server.settings().set("api.settlement.currency", "EUR"); // no settlement rate for EUR
        SettlementAmountActivity amount = start(SettlementAmountActivity.class);
        awaitReplies();
        type(amount, R.id.et_activity_global_fast_send_amount, "100");
        amount.findViewById(R.id.btn_activity_settlement_amount_sure).performClick();
        awaitReplies();

        server.settings().set("api.settlement.currency", "CNY");
        amount.findViewById(R.id.layout_activity_settlement_send_currency).performClick();
        pickFromPopup(1);
        await(() -> ((TextView) amount.findViewById(R.id.tv_activity_global_fast_rate)).getText().toString().contains("1USD="));
        awaitReplies();
        synchronized (server.state()) {
            assertFalse(ExchangeApi.of(server).settlements.stream().anyMatch(s -> s.userId == user.id));
        }
    }
}
