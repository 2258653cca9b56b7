package com.brirotix.cash.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.classes.Function;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.stub.Account;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.AccountActivity;
import com.brirotix.cash.ui.activities.AccountCardActivity;
import com.brirotix.cash.ui.activities.AccountDetailWithCurrencyActivity;
import com.brirotix.cash.ui.activities.CameraActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.PdfActivity;
import com.brirotix.cash.ui.activities.ReceiptApplicationActivity;
import com.brirotix.cash.ui.activities.ReceiptDetailGlobalActivity;
import com.brirotix.cash.ui.activities.ReceiptPictureActivity;
import com.brirotix.cash.ui.activities.ReceiptSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTest {

    /** The main screen opens on the home tab of four, the account tab shows the account; back asks before exiting (which ends the process). */
    @Test
    public void mainScreenTabsAndExitQuestion() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MainActivity main = start(MainActivity.class);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals("0", tabs.getCurrentTabTag());
        tabs.setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        assertEquals("Anna Muster", ((TextView) main.findViewById(R.id.tv_fragment_main_account_name)).getText().toString());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.settings_str_login_out_notice),
                ((TextView) exit.findViewById(R.id.tv_dialog_notice_msg)).getText().toString());
        exit.findViewById(R.id.btn_dialog_notice_cancel).performClick();
        assertFalse(main.isFinishing());
    }

    /** After a transfer the home balance and the recent-transactions list show it. */
    @Test
    public void homeShowsBalanceAndLastTrades() throws Exception {
        User user = newUser("1000.00");
        server.state().book(server.state().account(user, "EUR"), 121, false, new BigDecimal("100.00"), new BigDecimal("0.50"),
                "", "Bob Payee", "DE89370400440532013000", "Rent");
        signIn(user);
        MainActivity main = start(MainActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView records = main.findViewById(R.id.list_fragment_main_home_records);
        await(() -> records.getAdapter() != null);

        assertEquals("€899.50", ((TextView) main.findViewById(R.id.tv_fragment_main_home_balance)).getText().toString());
        assertEquals(1, records.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = records.getAdapter().createViewHolder(records, 0);
        records.getAdapter().bindViewHolder(row, 0);
        assertEquals("Bob Payee", ((TextView) row.itemView.findViewById(R.id.tv_item_payment_name)).getText().toString());
        assertEquals("-€100.00", ((TextView) row.itemView.findViewById(R.id.tv_item_payment_amount)).getText().toString());
    }

    /** Scrolling to the bottom again while the next page still loads skips no trades. */
    @Test
    public void homePagingWhileAPageLoadsSkipsNoTrades() throws Exception {
        User user = newUser("1000.00");
        for (int i = 0; i < 30; i++) {
            server.state().book(server.state().account(user, "EUR"), 121, false, BigDecimal.ONE, BigDecimal.ZERO, "", "Payee " + i, "", "");
        }
        signIn(user);
        MainActivity main = start(MainActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView records = main.findViewById(R.id.list_fragment_main_home_records);
        await(() -> records.getAdapter() != null);
        NestedScrollView scroll = main.findViewById(R.id.scroll_fragment_main_home);
        Runnable toBottom = () -> {
            ShadowLooper.idleMainLooper();
            scroll.scrollTo(0, 0);
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        };
        toBottom.run();
        toBottom.run();
        awaitReplies();
        toBottom.run();
        awaitReplies();
        assertEquals(30, records.getAdapter().getItemCount());
    }

    /** On the accounts screen the user switches to the USD account; home then shows its balance and its trades; the accounts-and-cards overview lists the account. */
    @Test
    public void switchAccountFromHome() throws Exception {
        User user = newUser("100.00");
        Account usd = server.state().openAccount(user, "USD");
        server.state().book(usd, 100, true, new BigDecimal("50.00"), BigDecimal.ZERO, "", "Cash deposit", "", "");
        signIn(user);
        MainActivity main = start(MainActivity.class);
        awaitReplies(); // home's first (EUR) trade list is in before the switch asks for the USD one
        main.findViewById(R.id.tv_fragment_main_home_balance).performClick();
        AccountActivity accounts = start(AccountActivity.class, nextStarted());
        ListView groups = accounts.findViewById(R.id.list_fragment_account_list);
        shadowOf(groups).populateItems();
        ListView balances = groups.getChildAt(0).findViewById(R.id.list_item_account_number_container);
        shadowOf(balances).populateItems();
        balances.getChildAt(1).findViewById(R.id.layout_item_account_balance_container).performClick();

        assertTrue(accounts.isFinishing());
        assertEquals("USD", UserInfo.getInfo().getCurrencyType());
        RecyclerView records = main.findViewById(R.id.list_fragment_main_home_records);
        await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertEquals("$50.00", ((TextView) main.findViewById(R.id.tv_fragment_main_home_balance)).getText().toString());

        ListView overview = start(AccountCardActivity.class).findViewById(R.id.list_fragment_account_list);
        shadowOf(overview).populateItems();
        assertEquals("Anna Muster", ((TextView) overview.getChildAt(0).findViewById(R.id.tv_fragment_account_name)).getText().toString());
    }

    /** The account tab shows the account; its "account proof" function loads the generated PDF into the page view. */
    @Test
    public void accountTabShowsAccountProof() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        MainActivity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        assertEquals("Stand-in Bank UAB", ((TextView) main.findViewById(R.id.tv_fragment_main_account_bank)).getText().toString());
        ListView functions = main.findViewById(R.id.list_fragment_main_account_function);
        for (int i = 0; i < functions.getCount(); i++) {
            if (((Function) functions.getItemAtPosition(i)).getId() == R.id.account_item_account) {
                functions.performItemClick(null, i, i);
            }
        }
        PdfActivity pdf = start(PdfActivity.class, nextStarted());
        // The page view downloads the PDF into the cache (Robolectric has no PDF renderer to draw it).
        await(() -> cachedPdf(pdf.getCacheDir()).endsWith("%%EOF\n"));
        assertTrue(cachedPdf(pdf.getCacheDir()).contains("IBAN " + server.state().account(user, "EUR").iban));
    }

    /** The receiving details show the IBAN; home's top-up by bank asks for a USD receiving account, which needs a document and, once reviewed, shows its details. */
    @Test
    public void receivingAccounts() throws Exception {
        User user = newUser("100.00");
        signIn(user);
        AccountDetailWithCurrencyActivity details = start(AccountDetailWithCurrencyActivity.class);
        TextView iban = details.findViewById(R.id.tv_activity_detail_eur_account_number);
        await(() -> iban.getText().toString().equals(server.state().account(user, "EUR").iban));

        MainActivity main = start(MainActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.tv_fragment_main_home_recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_recharge_type_bank).performClick();
        ReceiptSelectActivity select = start(ReceiptSelectActivity.class, nextStarted());
        // the currency list comes with getCurrencyList's reply (the main screen's replies close the same loading dialog)
        awaitReplies();
        select.findViewById(R.id.tv_activity_receipt_select_currency).performClick();
        ListView currencies = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_layout_simple_list);
        shadowOf(currencies).populateItems();
        currencies.performItemClick(currencies.getChildAt(1), 1, 1);
        select.findViewById(R.id.tv_activity_receipt_select_country).performClick();
        pick(select, "United States");
        select.findViewById(R.id.btn_activity_receipt_select_next).performClick();
        ReceiptApplicationActivity apply = start(ReceiptApplicationActivity.class, awaitStarted());
        apply.findViewById(R.id.btn_activity_receipt_application_sure).performClick();
        ReceiptPictureActivity documents = start(ReceiptPictureActivity.class, awaitStarted());
        assertEquals("Proof of address", ((TextView) documents.findViewById(R.id.tv_item_receipt_picture_name)).getText().toString());

        // The photo goes up through the document upload; OK on the notice closes the screen; the review then approves.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        documents.findViewById(R.id.layout_item_receipt_picture_show).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent camera = startedScreen(CameraActivity.class);
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("DATA_PATH"))) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(documents).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> ((ImageView) documents.findViewById(R.id.img_item_receipt_picture_show)).getDrawable() != null);
        documents.findViewById(R.id.btn_activity_receipt_picture_sure).performClick();
        await(() -> app.getString(R.string.receipt_picture_update_success).equals(shownNotice()));
        confirmNotice();
        ShadowLooper.idleMainLooper();
        assertTrue(documents.isFinishing());
        server.settings().set("api.reviewDecision", "approve");
        try {
            apply.findViewById(R.id.btn_activity_receipt_application_sure).performClick();
            Intent global = awaitStarted();
            assertEquals(ReceiptDetailGlobalActivity.class.getName(), global.getComponent().getClassName());
            assertEquals(user.extra.get("receipt.USD.number"), global.getStringExtra("DATA_NUMBER"));
            TextView number = start(ReceiptDetailGlobalActivity.class, global).findViewById(R.id.tv_layout_receipt_detail_global_account_number);
            assertTrue(number.isShown());
            assertTrue(server.state().account(user, "USD") != null);
        } finally {
            server.settings().set("api.reviewDecision", "review");
        }
    }

    static String cachedPdf(File dir) {
        try {
            File[] files = dir.listFiles((d, name) -> name.startsWith("pdf_view_"));
            return files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
