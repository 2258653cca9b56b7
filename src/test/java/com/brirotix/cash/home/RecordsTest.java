package com.brirotix.cash.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.MessagesInfo;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.services.GetMessagesService;
import com.brirotix.cash.stub.Account;
import com.brirotix.cash.stub.Message;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.MessageRecordsActivity;
import com.brirotix.cash.ui.activities.MessageRecordsDetailActivity;
import com.brirotix.cash.ui.activities.PdfActivity;
import com.brirotix.cash.ui.activities.RecordsBankSlipActivity;
import com.brirotix.cash.ui.activities.RecordsBillSelectActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.activities.TradeRecordsActivity;
import com.brirotix.cash.ui.activities.TradeRecordsDetailActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSelectActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderCompleteActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderRecordsActivity;
import com.brirotix.cash.ui.activities.TradeSurveyOrderPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordsTest extends AppTest {

    /** The records list, narrowed to today by the date filter, opens a trade's detail and e-mails its e-receipt. */
    @Test
    public void recordsFilterDetailAndReceipt() throws Exception {
        User user = newUser("1000.00");
        Account eur = server.state().account(user, "EUR");
        server.state().book(eur, 100, true, new BigDecimal("200.00"), BigDecimal.ZERO, "", "Card top-up", "", "").time -= 40L * 86400000;
        server.state().book(eur, 121, false, new BigDecimal("100.00"), new BigDecimal("0.50"), "", "Bob Payee", "DE89370400440532013000", "Rent");
        signIn(user);
        TradeRecordsActivity records = start(TradeRecordsActivity.class);
        ListView list = records.findViewById(R.id.list_activity_xlist_container);
        await(() -> rows(list) == 2);

        action(records, R.id.img_action_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_records_menu_select).performClick();
        Intent filter = nextStarted();
        TradeRecordsSelectActivity select = start(TradeRecordsSelectActivity.class, filter);
        pickToday(select, R.id.tv_fragment_trade_records_select_date_star);
        pickToday(select, R.id.tv_fragment_trade_records_select_date_end);
        select.findViewById(R.id.btn_fragment_trade_records_select_sure).performClick();
        shadowOf(records).receiveResult(filter, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        await(() -> rows(list) == 1);

        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 0);
        TradeRecordsDetailActivity detail = start(TradeRecordsDetailActivity.class, nextStarted());
        ListView fields = detail.findViewById(R.id.list_activity_trade_records_detail_container);
        await(() -> fields.getAdapter() != null);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < fields.getCount() - 1; i++) {
            values.add(((Map) fields.getItemAtPosition(i)).get("value") + "");
        }
        assertTrue(values.toString(), values.contains("Bob Payee") && values.contains("0.50EUR") && values.contains("Rent"));
        assertEquals("-€100.00", ((TextView) detail.findViewById(R.id.tv_activity_trade_records_detail_amount)).getText().toString());

        action(detail, R.id.tv_action_right).performClick();
        RecordsBankSlipActivity slip = start(RecordsBankSlipActivity.class, awaitStarted());
        action(slip, R.id.tv_action_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shownNotice().contains(user.email));
    }

    /** The statement of a period comes as a PDF of its trades. */
    @Test
    public void statementPdf() throws Exception {
        User user = newUser("300.00");
        server.state().book(server.state().account(user, "EUR"), 121, false, new BigDecimal("42.00"), BigDecimal.ZERO, "", "Grocer Ltd", "FR7630006000011234567890189", "");
        signIn(user);
        TradeRecordsActivity records = start(TradeRecordsActivity.class);
        action(records, R.id.img_action_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_records_menu_bill_out).performClick();
        RecordsBillSelectActivity bill = start(RecordsBillSelectActivity.class, nextStarted());
        pickToday(bill, R.id.tv_fragment_trade_records_select_date_star);
        pickToday(bill, R.id.tv_fragment_trade_records_select_date_end);
        bill.findViewById(R.id.btn_fragment_trade_records_select_sure).performClick();

        PdfActivity pdf = start(PdfActivity.class, awaitStarted());
        await(() -> HomeTest.cachedPdf(pdf.getCacheDir()).endsWith("%%EOF\n"));
        assertTrue(HomeTest.cachedPdf(pdf.getCacheDir()).contains("Grocer Ltd  -42.00 EUR"));
    }

    /** A payment received from another customer is refunded after the trade password; a wrong password moves nothing. */
    @Test
    public void refundAfterTradePassword() throws Exception {
        User payer = newUser("500.00");
        User shop = newUser("0.00");
        server.state().book(server.state().account(payer, "EUR"), 121, false, new BigDecimal("30.00"), BigDecimal.ZERO, "", shop.enName(), shop.accountNum, "Order 7");
        Trade paid = server.state().book(server.state().account(shop, "EUR"), 120, true, new BigDecimal("30.00"), BigDecimal.ZERO, "", payer.enName(), payer.accountNum, "Order 7");
        signIn(shop);
        TradeRecordsDetailActivity detail = start(TradeRecordsDetailActivity.class, new Intent(app, TradeRecordsDetailActivity.class)
                .putExtra("DATA_NUMBER", "" + paid.id).putExtra("DATA_TYPE", 120).putExtra("DIALOG_FLAG", "+"));
        ListView fields = detail.findViewById(R.id.list_activity_trade_records_detail_container);
        View refund = detail.findViewById(R.id.btn_trade_records_detail_refund);
        await(() -> fields.getAdapter() != null && refund.getVisibility() == View.VISIBLE);
        refund.performClick();
        Intent password = nextStarted();

        typeDigits(start(TradePasswordActivity.class, password), "et_activity_trade_password_", "654321");
        await(() -> shownNotice().equals("Wrong trade password."));
        assertEquals(new BigDecimal("30.00"), server.state().account(shop, "EUR").balance);

        confirmTradePassword(detail, password, TRADE_PASSWORD);
        assertEquals(detail.getString(R.string.records_refund_successfully), shownNotice());
        assertEquals(new BigDecimal("0.00"), server.state().account(shop, "EUR").balance);
        assertEquals(new BigDecimal("500.00"), server.state().account(payer, "EUR").balance);
    }

    /** A large transfer abroad becomes a survey order; the user answers it and sends the proof by e-mail, and it goes under review. */
    @Test
    public void surveyOrderAnswered() throws Exception {
        User user = newUser("9000.00");
        Trade transfer = server.state().book(server.state().account(user, "EUR"), 121, false, new BigDecimal("6000.00"), BigDecimal.ZERO, "",
                "Acme Ltd", "GB29NWBK60161331926819", "Machines");
        signIn(user);
        TradeRecordsSurveyOrderRecordsActivity orders = start(TradeRecordsSurveyOrderRecordsActivity.class);
        ListView list = orders.findViewById(R.id.list_activity_xlist_container);
        await(() -> rows(list) == 1);
        assertEquals(1, SurveyOrderInfo.getInfo().getNumberValue());

        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 0);
        TradeRecordsSurveyOrderActivity order = start(TradeRecordsSurveyOrderActivity.class, nextStarted());
        View next = order.findViewById(R.id.btn_activity_trade_records_survey_order_next);
        await(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        TradeRecordsSurveyOrderCompleteActivity answers = start(TradeRecordsSurveyOrderCompleteActivity.class, nextStarted());
        LinearLayout questions = answers.findViewById(R.id.layout_activity_survey_order_complete_container);
        assertEquals(3, questions.getChildCount());
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((EditText) questions.getChildAt(i).findViewById(R.id.tv_item_pay_service_fee_show_value)).setText("Answer " + i);
        }
        answers.findViewById(R.id.btn_activity_survey_order_complete_sure).performClick();
        TradeSurveyOrderPictureActivity proof = start(TradeSurveyOrderPictureActivity.class, awaitStarted());
        proof.findViewById(R.id.btn_trade_survey_picture_email).performClick();
        confirmNotice();
        await(() -> "3".equals(transfer.extra.get("transferOrder")));
        assertEquals("Answer 0", ((Map) transfer.extra.get("surveyAnswers")).get("purpose"));

        server.settings().set("api.reviewDecision", "approve");
        try {
            TradeRecordsSurveyOrderRecordsActivity again = start(TradeRecordsSurveyOrderRecordsActivity.class);
            ((FragmentTabHost) again.findViewById(android.R.id.tabhost)).setCurrentTab(1);
            await(() -> "5".equals(transfer.extra.get("transferOrder")) && again.findViewById(R.id.list_activity_xlist_container) != null
                    && rows(again.findViewById(R.id.list_activity_xlist_container)) == 1);
        } finally {
            server.settings().set("api.reviewDecision", "review");
        }
    }

    /** A survey order refused after review offers its refund, which returns amount and fee to the account. */
    @Test
    public void refusedSurveyOrderRefunded() throws Exception {
        User user = newUser("8000.00");
        Trade transfer = server.state().book(server.state().account(user, "EUR"), 121, false, new BigDecimal("6000.00"), new BigDecimal("5.00"), "",
                "Acme Ltd", "GB29NWBK60161331926819", "Machines");
        transfer.extra.put("transferOrder", "4");
        signIn(user);
        TradeRecordsSurveyOrderActivity order = start(TradeRecordsSurveyOrderActivity.class, new Intent(app, TradeRecordsSurveyOrderActivity.class)
                .putExtra("DATA_NUMBER", "" + transfer.id).putExtra("DATA_TYPE", 121));
        View refund = order.findViewById(R.id.btn_trade_survey_order_refund);
        await(() -> refund.getVisibility() == View.VISIBLE);
        refund.performClick();
        confirmNotice();
        Intent password = nextStarted();
        confirmTradePassword(order, password, TRADE_PASSWORD);
        assertEquals(order.getString(R.string.trade_refund_success), shownNotice());
        assertEquals(new BigDecimal("8000.00"), server.state().account(user, "EUR").balance);
    }

    /** Messages reach the home ticker; a personal one opens its text, and a deleted one is gone. */
    @Test
    public void messagesReadAndDeleted() throws Exception {
        User user = newUser("10.00");
        Message personal = server.state().addMessage(user.id, 1, "Payment received", "Bob sent you 5.00 EUR.");
        server.state().addMessage(0, 2, "Maintenance", "The service pauses on Sunday night.");
        signIn(user);
        Robolectric.buildService(GetMessagesService.class).create().startCommand(0, 1);
        await(() -> MessagesInfo.getInfo().getHasNewFlag() && MessagesInfo.getInfo().getMessages().size() == 2);

        ActivityController<MessageRecordsActivity> screen = Robolectric.buildActivity(MessageRecordsActivity.class).setup();
        MessageRecordsActivity messages = screen.get();
        ListView list = messages.findViewById(R.id.list_activity_xlist_container);
        await(() -> rows(list) == 1);
        shadowOf(list).populateItems();
        assertEquals("Payment received", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_message_records_type)).getText().toString());
        list.getChildAt(1).findViewById(R.id.layout_item_message_records_item).performClick();
        MessageRecordsDetailActivity detail = start(MessageRecordsDetailActivity.class, nextStarted());
        TextView text = detail.findViewById(R.id.tv_fragment_message_detail_context);
        await(() -> text.getText().toString().equals("Bob sent you 5.00 EUR."));
        assertTrue(personal.read);
        screen.pause().resume();
        await(() -> rows(list) == 1);
        shadowOf(list).populateItems();

        list.getChildAt(1).findViewById(R.id.tv_item_message_records_delete).performClick();
        TextView none = messages.findViewById(R.id.tv_activity_xlist_no);
        await(() -> none.getVisibility() == View.VISIBLE && none.getText().toString().equals(messages.getString(R.string.message_str_message_list_no)));
        assertTrue(personal.deleted);
    }

    /** The records list of a user without trades says so; a request without a valid session asks to log in again and restarts the app. */
    @Test
    public void emptyListAndExpiredSession() throws Exception {
        User user = newUser("0.00");
        signIn(user);
        TradeRecordsActivity records = start(TradeRecordsActivity.class);
        TextView none = records.findViewById(R.id.tv_activity_xlist_no);
        await(() -> none.getText().toString().equals(records.getString(R.string.main_home_str_no_records)));

        server.state().logout(UserInfo.getInfo().getMd5Key());
        TradeRecordsActivity expired = start(TradeRecordsActivity.class);
        await(() -> shownNotice().equals(expired.getString(R.string.http_connect_str_login_again)));
        confirmNotice();
        assertEquals(BeginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", UserInfo.getInfo().getAccountNum());
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View action(Activity screen, int id) {
        return ((AppCompatActivity) screen).getSupportActionBar().getCustomView().findViewById(id);
    }
}
