package com.brirotix.cash.kyc;

import static com.brirotix.cash.kyc.OnboardingTest.attach;
import static com.brirotix.cash.kyc.OnboardingTest.dialog;
import static com.brirotix.cash.kyc.OnboardingTest.flag;
import static com.brirotix.cash.kyc.OnboardingTest.jpeg;
import static com.brirotix.cash.kyc.OnboardingTest.liveness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.services.GetCertificateExpireService;
import com.brirotix.cash.stub.KycApi;
import com.brirotix.cash.stub.Trade;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.AccountUpdateActivity;
import com.brirotix.cash.ui.activities.AccountUpdateCompleteActivity;
import com.brirotix.cash.ui.activities.AccountUpdateNoticeActivity;
import com.brirotix.cash.ui.activities.FaceSafeVerifyActivity;
import com.brirotix.cash.ui.activities.OpenAccountReviewActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectPassportActivity;
import com.brirotix.cash.ui.activities.SetTradePasswordActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.activities.UpdatePictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * An opened account: level upgrade and opening fee, supplementary and
 * expired documents, face security check.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTest {

    /** An approved junior-level customer living outside the EEA, who owes the opening fee. */
    User junior(String eurBalance) throws InterruptedException {
        User user = newUser(eurBalance);
        synchronized (server.state()) {
            user.accountLevel = "1";
            user.residenceCountry = "CH";
            user.extra.put("login.isNotEEAUser", "1");
            user.extra.put("login.openFee", "1");
        }
        signIn(user);
        return user;
    }

    /** From the upgrade notice to the fee dialog; confirms the dialog's selected way of paying (after tapping another, if given). */
    AccountUpdateActivity payFee(int otherWay) throws InterruptedException {
        start(AccountUpdateNoticeActivity.class).findViewById(R.id.btn_dialog_notice_sure).performClick();
        AccountUpdateActivity update = next(AccountUpdateActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mastercard_apply_pay_sure) != null);
        if (otherWay != 0) {
            ShadowDialog.getLatestDialog().findViewById(otherWay).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mastercard_apply_pay_sure).performClick();
        return update;
    }

    @Test
    public void openingFeePaidFromTheBalanceUpgradesTheAccount() throws Exception {
        User user = junior("50.00");
        AccountUpdateActivity update = payFee(0);
        Intent password = OnboardingTest.request(update).intent;
        assertEquals(21, password.getIntExtra("DATA_TYPE", 0));
        confirmTradePassword(update, password, TRADE_PASSWORD);
        startedScreen(AccountUpdateCompleteActivity.class);
        synchronized (server.state()) {
            assertEquals("40.10", server.state().account(user, "EUR").balance.toPlainString());
            Trade fee = server.state().trades(user).get(0);
            assertEquals(500, fee.type);
            assertEquals("9.90", fee.amount.toPlainString());
            assertEquals("2", user.accountLevel);
        }
    }

    @Test
    public void wrongPasswordAndOutsideChannelsPayNothing() throws Exception {
        User user = junior("50.00");
        AccountUpdateActivity update = payFee(0);
        TradePasswordActivity trade = Robolectric.buildActivity(TradePasswordActivity.class, OnboardingTest.request(update).intent).setup().get();
        typeDigits(trade, "et_activity_trade_password_", "654321");
        await(() -> shownNotice().equals("Wrong payment password."));
        // WeChat Pay is an outside party: it declines
        payFee(R.id.layout_dialog_mastercard_apply_pay_wechat);
        await(() -> shownNotice().equals("WeChat Pay declined the payment."));
        synchronized (server.state()) {
            assertEquals("50.00", server.state().account(user, "EUR").balance.toPlainString());
            assertEquals("1", user.accountLevel);
        }
    }

    @Test
    public void supplementaryDocumentsAndExpiredIdentityDocument() throws Exception {
        User user = newUser("0.00");
        Map<String, String> idCard = new HashMap<>();
        idCard.put("idno", "T22000129");
        idCard.put("idnoExpiryDate", "2020-01-31");
        synchronized (server.state()) {
            KycApi.application(user).forms.put("openaccount.5", idCard);
        }
        signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UpdatePictureActivity upload = start(UpdatePictureActivity.class);
        awaitReplies(); // the list of documents to supply is in
        attach(upload, 0, jpeg("bill.jpg"));
        attach(upload, 1, jpeg("salary.jpg"));
        upload.findViewById(R.id.btn_activity_update_picture_sure).performClick();
        await(() -> shownNotice().equals(app.getString(R.string.receipt_picture_update_success)));
        synchronized (server.state()) {
            KycApi.Application application = KycApi.application(user);
            assertEquals("3", application.supplements.get("20"));
            assertEquals("3", application.supplements.get("30"));
            assertNotNull(application.files.get("30"));
        }

        // the identity card has expired: the home screen's check says so, and the renewed one goes through the identity SDK
        Robolectric.buildService(GetCertificateExpireService.class).create().startCommand(0, 1);
        await(() -> "1".equals(CertificateInfo.getInfo().getExpire()));
        OpenAccountSelectPassportActivity renew = start(OpenAccountSelectPassportActivity.class,
                new Intent().putExtra("DATA_TYPE_1", 2).putExtra("DATA_TYPE", 4));
        renew.findViewById(R.id.btn_activity_open_account_passport_update).performClick();
        assertEquals(2, startedScreen(OpenAccountReviewActivity.class).getIntExtra("DATA_TYPE", 0));
        synchronized (server.state()) {
            assertEquals("ODD", KycApi.application(user).forms.get("expired").get("type"));
        }
    }

    @Test
    public void faceCheckBeforeANewTradePassword() throws Exception {
        User user = newUser("0.00");
        signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FaceSafeVerifyActivity face = start(FaceSafeVerifyActivity.class, new Intent().putExtra("DATA_TYPE", 3));
        face.findViewById(R.id.btn_face_safe_verify_sure).performClick();
        liveness(face);
        startedScreen(SetTradePasswordActivity.class);

        // the server may refuse the face: the screen shows the failure and can be retried
        server.settings().set("api.face.decision", "refuse");
        FaceSafeVerifyActivity again = start(FaceSafeVerifyActivity.class, new Intent().putExtra("DATA_TYPE", 3));
        again.findViewById(R.id.btn_face_safe_verify_sure).performClick();
        liveness(again);
        await(() -> app.getString(R.string.face_safe_verify_fail).equals(((TextView) again.findViewById(R.id.tv_face_safe_notice)).getText().toString()));
        server.settings().set("api.face.decision", "approve");
    }

    @Test
    public void removingTheLastOfAFullListOfDocumentsKeepsTheOthers() throws Exception {
        User user = newUser("0.00");
        signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UpdatePictureActivity upload = start(UpdatePictureActivity.class);
        awaitReplies();
        // three files fill the first item's list (its limit), then the third one is removed again
        attach(upload, 0, jpeg("bill.jpg"));
        attach(upload, 0, jpeg("lease.jpg"));
        attach(upload, 0, jpeg("old.jpg"));
        Bundle third = flag(0);
        third.putInt("DATA_NUMBER", 2);
        dialog(upload, 1091, third, null);
        attach(upload, 1, jpeg("salary.jpg"));
        upload.findViewById(R.id.btn_activity_update_picture_sure).performClick();
        await(() -> shownNotice().equals(app.getString(R.string.receipt_picture_update_success)));
        synchronized (server.state()) {
            KycApi.Application application = KycApi.application(user);
            assertNotNull(application.files.get("21"));
            assertNull(application.files.get("22"));
        }
    }
}
