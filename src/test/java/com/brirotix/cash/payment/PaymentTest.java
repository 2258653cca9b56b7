package com.brirotix.cash.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.stub.Account;
import com.brirotix.cash.stub.PaymentStore;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.CodeCollectionActivity;
import com.brirotix.cash.ui.activities.PaymentActivity;
import com.brirotix.cash.ui.activities.PaymentCompleteActivity;
import com.brirotix.cash.ui.activities.PaymentMobileActivity;
import com.brirotix.cash.ui.activities.PaymentPayActivity;
import com.brirotix.cash.ui.activities.PaymentRequestActivity;
import com.brirotix.cash.ui.activities.PaymentTransferActivity;
import com.brirotix.cash.ui.activities.PaymentTransferConfirmActivity;
import com.brirotix.cash.ui.activities.PaymentTransferPayerAddressActivity;
import com.brirotix.cash.ui.activities.ScanPaymentActivity;
import com.brirotix.cash.ui.activities.ScanUnionCodeActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.activities.TradeVerificationCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

/** Bank transfers, paying and requesting by mobile, collection QR codes; trade password and balance rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void transferToANewPayeeWhoIsThenSaved() throws Exception {
        User anna = newUser("1000");
        User berta = newUser("0");
        signIn(anna);
        PaymentActivity payment = start(PaymentActivity.class);
        payment.findViewById(R.id.layout_fragment_payment_swift).performClick();
        PaymentTransferActivity transfer = start(PaymentTransferActivity.class, nextStarted());
        Activity confirm = check(transfer, "100", "BERTA MUSTER", eur(berta).iban);
        assertEquals(PaymentCompleteActivity.class.getName(), pay(confirm, R.id.btn_activity_payment_confirm_sure, TRADE_PASSWORD).getComponent().getClassName());

        assertEquals("900.00", eur(anna).balance.toPlainString());
        assertEquals("100.00", eur(berta).balance.toPlainString());
        assertTrade(anna, 121, "100.00");
        assertTrade(berta, 120, "100.00");

        // Back on the payment screen the payee is listed; tapping it starts a transfer to the saved account.
        RecyclerView saved = start(PaymentActivity.class).findViewById(R.id.list_fragment_payment_common);
        await(() -> saved.getChildCount() > 0);
        saved.getChildAt(0).findViewById(R.id.layout_item_payment_common).performClick();
        Intent again = nextStarted();
        assertEquals(1, again.getIntExtra("DATA_TYPE", 0));
        assertEquals(eur(berta).iban, again.getStringExtra("DATA_NUMBER"));
    }

    @Test
    public void payByMobileThenRequestAndAnswer() throws Exception {
        User anna = newUser("500");
        User berta = newUser("20");
        signIn(anna);
        PaymentMobileActivity mobile = start(PaymentMobileActivity.class, new Intent().putExtra("DATA_TYPE", 3));
        mobile.findViewById(R.id.tv_activity_payment_mobile_country_code).performClick();
        pick(mobile, "Germany");
        ((EditText) mobile.findViewById(R.id.et_activity_payment_mobile_number)).setText(berta.localMobile);
        mobile.findViewById(R.id.btn_activity_payment_mobile_next).performClick();
        PaymentTransferActivity transfer = start(PaymentTransferActivity.class, awaitStarted());
        Activity confirm = check(transfer, "25", null, null);
        pay(confirm, R.id.btn_activity_payment_confirm_sure, TRADE_PASSWORD);
        assertEquals("475.00", eur(anna).balance.toPlainString());
        assertEquals("45.00", eur(berta).balance.toPlainString());

        // Berta asks Anna for 10 EUR; Anna pays it with her trade password and an SMS code.
        signIn(berta);
        PaymentRequestActivity request = start(PaymentRequestActivity.class,
                new Intent().putExtra("DATA_NAME", anna.enName()).putExtra("DATA_NUMBER", anna.mobileWithPlus()));
        ((EditText) request.findViewById(R.id.et_activity_payment_request_pay_amount)).setText("10");
        request.findViewById(R.id.btn_activity_payment_request_pay_send).performClick();
        await(() -> PaymentStore.of(server).requests.size() == 1);
        PaymentStore.PayRequest asked = PaymentStore.of(server).requests.get(0);

        signIn(anna);
        PaymentPayActivity answer = start(PaymentPayActivity.class, new Intent().putExtra("DATA_NUMBER", (int) anna.id)
                .putExtra("DATA_CODE", (int) asked.id).putExtra("DATA_NAME", berta.enName()).putExtra("DATA_amount", "10.00")
                .putExtra("DATA_CURRENCY", "EUR"));
        answer.findViewById(R.id.btn_activity_payment_pay_sure).performClick();
        ShadowActivity.IntentForResult password = shadowOf(answer).getNextStartedActivityForResult();
        TradePasswordActivity trade = start(TradePasswordActivity.class, password.intent);
        typeDigits(trade, "et_activity_trade_password_", TRADE_PASSWORD);
        returnResult(answer, password.intent, trade);
        ShadowActivity.IntentForResult sms = shadowOf(answer).getNextStartedActivityForResult();
        TradeVerificationCodeActivity code = start(TradeVerificationCodeActivity.class, sms.intent);
        // the screen asks for the code when it opens (the first one sent to anna)
        await(() -> lastCode(anna.mobile) != null);
        typeCode(code, sentCode(anna.mobile));
        returnResult(answer, sms.intent, code);
        await(() -> asked.status == 1);
        assertEquals("465.00", eur(anna).balance.toPlainString());
        assertEquals("55.00", eur(berta).balance.toPlainString());
        assertTrade(berta, 120, "10.00");
    }

    @Test
    public void collectionCodeReadFromAPictureLeadsToAPaymentToItsOwner() throws Exception {
        User anna = newUser("0");
        User berta = newUser("300");
        signIn(anna);
        CodeCollectionActivity collection = start(CodeCollectionActivity.class);
        ImageView code = collection.findViewById(R.id.img_activity_code_collection_code);
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        File picture = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        signIn(berta);
        ScanUnionCodeActivity scan = start(ScanUnionCodeActivity.class);
        scan.findViewById(R.id.layout_union_scan_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ScanPaymentActivity payment = next(ScanPaymentActivity.class);
        ((EditText) payment.findViewById(R.id.et_activity_scan_payment_amount)).setText("30");
        payment.findViewById(R.id.btn_activity_scan_payment_sure).performClick();
        Activity confirm = start(PaymentTransferConfirmActivity.class, awaitStarted());
        pay(confirm, R.id.btn_activity_payment_confirm_sure, TRADE_PASSWORD);
        assertEquals("30.00", eur(anna).balance.toPlainString());
        assertEquals("270.00", eur(berta).balance.toPlainString());
    }

    @Test
    public void wrongTradePasswordKeepsTheMoneyAndTheScreen() throws Exception {
        User anna = newUser("100");
        User berta = newUser("0");
        signIn(anna);
        Activity confirm = check(start(PaymentTransferActivity.class), "40", "BERTA MUSTER", eur(berta).iban);
        confirm.findViewById(R.id.btn_activity_payment_confirm_sure).performClick();
        TradePasswordActivity trade = start(TradePasswordActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent);
        typeDigits(trade, "et_activity_trade_password_", "654321");
        await(() -> "Wrong trade password.".equals(shownNotice()));
        assertFalse(trade.isFinishing());
        assertEquals("100.00", eur(anna).balance.toPlainString());
        assertEquals("0.00", eur(berta).balance.toPlainString());
    }

    @Test
    public void transfersAboveTheBalanceAreRefusedAndExternalOnesLeaveTheBankWithAFee() throws Exception {
        User anna = newUser("100");
        signIn(anna);
        PaymentTransferActivity transfer = start(PaymentTransferActivity.class);
        fill(transfer, "150", "CARL OTHER", "DE89370400440532013000");
        await(() -> "Insufficient balance.".equals(shownNotice()));
        assertNull(nextStarted());

        // 99.50 + the SEPA fee of 0.50 just fits; the money leaves the bank, the record waits for settlement.
        Activity confirm = check(transfer, "99.50", "CARL OTHER", "DE89370400440532013000");
        pay(confirm, R.id.btn_activity_payment_confirm_sure, TRADE_PASSWORD);
        assertEquals("0.00", eur(anna).balance.toPlainString());
        Trade out = assertTrade(anna, 121, "99.50");
        assertEquals("0.50", out.fee.toPlainString());
        assertEquals("0", out.status);
    }

    // ---- steps of the flows ----

    /** Types amount (and a new payee) on the transfer screen and sends the check. */
    private void fill(PaymentTransferActivity transfer, String amount, String name, String iban) {
        ((EditText) transfer.findViewById(R.id.et_activity_payment_detail_amount)).setText(amount);
        if (name != null) {
            ((EditText) transfer.findViewById(R.id.et_activity_payment_detail_name)).setText(name);
            ((EditText) transfer.findViewById(R.id.et_activity_payment_detail_number)).setText(iban);
        }
        transfer.findViewById(R.id.btn_activity_payment_detail_sure).performClick();
    }

    /** The confirmation screen the checked transfer leads to. */
    private Activity check(PaymentTransferActivity transfer, String amount, String name, String iban) throws InterruptedException {
        fill(transfer, amount, name, iban);
        return start(PaymentTransferConfirmActivity.class, awaitStarted());
    }

    /** Taps the confirm button, enters the trade password on the screen it opens and returns what comes next. */
    static Intent pay(Activity confirm, int button, String password) throws InterruptedException {
        confirm.findViewById(button).performClick();
        confirmTradePassword(confirm, shadowOf(confirm).getNextStartedActivityForResult().intent, password);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void returnResult(Activity caller, Intent request, Activity screen) {
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private Account eur(User user) {
        synchronized (server.state()) {
            return server.state().account(user, "EUR");
        }
    }

    private Trade assertTrade(User user, int type, String amount) {
        synchronized (server.state()) {
            Trade trade = server.state().trades(user).get(0);
            assertEquals(type, trade.type);
            assertEquals(amount, trade.amount.toPlainString());
            assertTrue(trade.balanceAfter.compareTo(BigDecimal.ZERO) >= 0);
            return trade;
        }
    }

    @Test
    public void payerAddressOutsideTheUsGoesOnWithoutAZip() throws Exception {
        signIn(newUser("100"));
        PaymentTransferPayerAddressActivity address = start(PaymentTransferPayerAddressActivity.class,
                new Intent().putExtra("DATA_CURRENCY", "EUR").putExtra("DATA_amount", "10"));
        picked(address, R.id.tv_activity_change_address_country, new Intent().putExtra("DATA_CODE", "DE")
                .putExtra("DATA_NAME", "Germany").putExtra("DATA_PATH", R.drawable.live_chat_icon_right));
        picked(address, R.id.tv_activity_change_address_city, new Intent().putExtra("DATA_CODE", "BER").putExtra("DATA_NAME", "Berlin"));
        ((EditText) address.findViewById(R.id.et_activity_change_address_detail)).setText("Hauptstrasse 5");
        address.findViewById(R.id.btn_activity_change_address_next).performClick();
        assertNotEquals(View.VISIBLE, address.findViewById(R.id.tv_activity_change_address_zip_error).getVisibility());
        // the payer address goes to the server's SWIFT check
        await(() -> !shownNotice().isEmpty() || shadowOf(address).peekNextStartedActivityForResult() != null);
    }

    /** Taps the picker field and answers the picker it starts with that choice. */
    private static void picked(Activity screen, int field, Intent choice) {
        screen.findViewById(field).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, choice);
    }
}
