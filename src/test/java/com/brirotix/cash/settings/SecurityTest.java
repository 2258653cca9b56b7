package com.brirotix.cash.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.stub.Des;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.ChangeAddressActivity;
import com.brirotix.cash.ui.activities.ChangeEmailActivity;
import com.brirotix.cash.ui.activities.ChangeTradePasswordActivity;
import com.brirotix.cash.ui.activities.DeleteAccountActivity;
import com.brirotix.cash.ui.activities.FaceSafeVerifyActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.brirotix.cash.ui.activities.PersonInfoActivity;
import com.brirotix.cash.ui.activities.RegisterVerificationCodeActivity;
import com.brirotix.cash.ui.activities.SafeActivity;
import com.brirotix.cash.ui.activities.SetTradePasswordActivity;
import com.brirotix.cash.ui.activities.SettingsActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.works.ForgetTradePasswordWork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Settings, security centre, personal info, trade password, closing the account. */
public class SecurityTest extends AppTest {

    /** Settings offers changing the trade password the user has; the security centre verifies a mobile change by e-mail code. */
    @Test
    public void settingsAndSecurityCentreOpenTheChanges() throws Exception {
        signIn(newUser("0"));
        SettingsActivity settings = start(SettingsActivity.class);
        TextView trade = settings.findViewById(R.id.tv_activity_settings_change_trade_password);
        assertEquals(app.getString(R.string.settings_str_change_trade_password), trade.getText().toString());
        settings.findViewById(R.id.layout_activity_settings_change_trade_password).performClick();
        startedScreen(ChangeTradePasswordActivity.class);

        start(SafeActivity.class).findViewById(R.id.layout_activity_safe_mobile).performClick();
        assertEquals(6, startedScreen(OpenAccountEmailCodeActivity.class).getIntExtra("DATA_TYPE", 0));
    }

    /** A new address from the country and city pickers is stored by the server and shown in the personal info. */
    @Test
    public void addressChangeReachesServerAndPersonalInfo() throws Exception {
        User user = newUser("0");
        signIn(user);
        ActivityController<PersonInfoActivity> info = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        info.get().findViewById(R.id.tv_activity_person_info_address_change).performClick();
        ChangeAddressActivity change = next(ChangeAddressActivity.class);
        pickParis(change);
        ((EditText) change.findViewById(R.id.et_activity_change_address_zip)).setText("75001");
        ((EditText) change.findViewById(R.id.et_activity_change_address_detail)).setText("12 Rue de Rivoli");

        change.findViewById(R.id.btn_activity_change_address_next).performClick();
        await(() -> app.getString(R.string.trade_password_str_change_success).equals(shownNotice()));
        confirmNotice();

        assertEquals("FR/FR01/75001/12 Rue de Rivoli", user.residenceCountry + "/" + user.cityCode + "/" + user.zip + "/" + user.address);
        info.pause().resume();
        assertEquals("12 Rue de Rivoli", ((TextView) info.get().findViewById(R.id.tv_activity_person_info_address)).getText().toString());
    }

    /** A new e-mail address needs the trade password first and is confirmed by the code sent to it. */
    @Test
    public void emailChangeNeedsTradePasswordAndTheNewAddressCode() throws Exception {
        User user = newUser("0");
        signIn(user);
        ChangeEmailActivity change = start(ChangeEmailActivity.class);
        ((InputItemLayout) change.findViewById(R.id.item_change_email_input)).getEditView().setText("anna@new.example");
        change.findViewById(R.id.btn_change_email_next).performClick();
        Intent codeScreen = startedScreen(OpenAccountEmailCodeActivity.class);
        start(OpenAccountEmailCodeActivity.class, codeScreen);
        await(() -> "Please verify your identity first.".equals(shownNotice()));

        typeDigits(start(TradePasswordActivity.class, new Intent().putExtra("DATA_TYPE", 22)), "et_activity_trade_password_", TRADE_PASSWORD);
        // the checked trade password leads on to the face check, which this test leaves out
        startedScreen(FaceSafeVerifyActivity.class);
        assertTrue(user.extra.containsKey("securityCheckedAt"));
        OpenAccountEmailCodeActivity code = start(OpenAccountEmailCodeActivity.class, codeScreen);
        awaitEmailCodeSent();
        typeCode(code, sentCode("anna@new.example"));

        await(() -> app.getString(R.string.trade_password_str_change_success).equals(shownNotice()));
        assertEquals("anna@new.example", user.email);
    }

    /** The old trade password opens the set screen, where the new one is typed twice and stored. */
    @Test
    public void tradePasswordChangesAfterTheOldOne() throws Exception {
        User user = newUser("0");
        signIn(user);
        typeDigits(start(ChangeTradePasswordActivity.class), "et_activity_change_trade_password_", TRADE_PASSWORD);
        SetTradePasswordActivity set = next(SetTradePasswordActivity.class);
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        // A digit typed into the full last cell is dropped.
        EditText last = set.findViewById(R.id.et_activity_change_trade_password_5);
        last.append("7");
        assertEquals("0", last.getText().toString());

        set.findViewById(R.id.btn_activity_change_trade_password_sure).performClick();

        await(() -> app.getString(R.string.trade_password_str_change_success).equals(shownNotice()));
        assertEquals(Des.encrypt("246810", Des.PASSWORD_KEY), user.tradePassword);
    }

    /** A wrong old trade password, or none at all, changes nothing; a forgotten one is reset after an SMS code. */
    @Test
    public void tradePasswordNeedsTheOldOneOrACode() throws Exception {
        User user = newUser("0");
        signIn(user);
        ChangeTradePasswordActivity change = start(ChangeTradePasswordActivity.class);
        typeDigits(change, "et_activity_change_trade_password_", "111111");
        await(() -> "Wrong trade password.".equals(shownNotice()));
        assertNull(nextStarted());

        SetTradePasswordActivity set = start(SetTradePasswordActivity.class);
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        set.findViewById(R.id.btn_activity_change_trade_password_sure).performClick();
        await(() -> "Please verify your identity first.".equals(shownNotice()));
        assertEquals(Des.encrypt(TRADE_PASSWORD, Des.PASSWORD_KEY), user.tradePassword);

        // forgotten: the SMS code (then the face check) lets the set screen store a new one
        new ForgetTradePasswordWork(change).forget();
        RegisterVerificationCodeActivity sms = next(RegisterVerificationCodeActivity.class);
        await(() -> lastCode(user.mobile) != null);
        typeCode(sms, sentCode(user.mobile));
        await(() -> lastCode(user.mobile).verified);
        set = start(SetTradePasswordActivity.class);
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        typeDigits(set, "et_activity_change_trade_password_", "246810");
        set.findViewById(R.id.btn_activity_change_trade_password_sure).performClick();
        await(() -> Des.encrypt("246810", Des.PASSWORD_KEY).equals(user.tradePassword));
    }

    /** With a reason of 20 characters and a confirmation the account is closed and can no longer log in. */
    @Test
    public void closedAccountCanNoLongerLogIn() throws Exception {
        User user = newUser("0");
        signIn(user);
        DeleteAccountActivity delete = start(DeleteAccountActivity.class);
        EditText reason = delete.findViewById(R.id.et_delete_account_reason);
        reason.setText("Moving");
        delete.findViewById(R.id.btn_delete_account_apply).performClick();
        assertEquals(app.getString(R.string.delete_account_reason_notice), shownNotice());
        confirmNotice();

        reason.setText("I am moving abroad and close my accounts here");
        delete.findViewById(R.id.btn_delete_account_apply).performClick();
        confirmNotice();
        await(() -> app.getString(R.string.delete_account_success_notice).equals(shownNotice()));
        confirmNotice();
        startedScreen(LoginActivity.class);

        AtomicReference<Map> reply = new AtomicReference<>();
        HttpConnect.login(user.mobileWithPlus(), PASSWORD, msg -> reply.set(HttpConnectResult.getResult(msg.getData())), 1029, user.localMobile);
        await(() -> reply.get() != null);
        assertNotEquals("00", reply.get().get("respCode"));
    }

    /** Outside the US the postcode may stay blank. */
    @Test
    public void addressChangeWithoutPostcodeOutsideTheUs() throws Exception {
        User user = newUser("0");
        signIn(user);
        ChangeAddressActivity change = start(ChangeAddressActivity.class);
        pickParis(change);
        ((EditText) change.findViewById(R.id.et_activity_change_address_detail)).setText("12 Rue de Rivoli");

        change.findViewById(R.id.btn_activity_change_address_next).performClick();
        await(() -> app.getString(R.string.trade_password_str_change_success).equals(shownNotice()));
        assertEquals("FR/FR01//12 Rue de Rivoli", user.residenceCountry + "/" + user.cityCode + "/" + user.zip + "/" + user.address);
    }

    /** A digit typed into the full last box after a wrong old trade password keeps the screen working. */
    @Test
    public void extraDigitAfterAWrongOldTradePassword() throws Exception {
        signIn(newUser("0"));
        ChangeTradePasswordActivity change = start(ChangeTradePasswordActivity.class);
        typeDigits(change, "et_activity_change_trade_password_", "111111");
        await(() -> "Wrong trade password.".equals(shownNotice()));
        confirmNotice();

        typeDigits(change, "et_activity_change_trade_password_", "2");
        assertEquals("1", ((EditText) change.findViewById(R.id.et_activity_change_trade_password_5)).getText().toString());
    }

    /** Picks France and then Paris on the address screen's pickers, as their result screens hand them back. */
    private void pickParis(ChangeAddressActivity change) {
        change.findViewById(R.id.tv_activity_change_address_country).performClick();
        shadowOf(change).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("DATA_CODE", "FR")
                .putExtra("DATA_NAME", "France").putExtra("DATA_PATH", R.drawable.national_flag_fr));
        change.findViewById(R.id.tv_activity_change_address_city).performClick();
        shadowOf(change).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("DATA_CODE", "FR01").putExtra("DATA_NAME", "Paris"));
    }
}
