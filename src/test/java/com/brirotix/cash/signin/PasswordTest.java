package com.brirotix.cash.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.stub.Des;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.ChangeLoginPasswordActivity;
import com.brirotix.cash.ui.activities.ChangeMobileActivity;
import com.brirotix.cash.ui.activities.FaceSafeVerifyActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.brirotix.cash.ui.activities.RegisterPassWordActivity;
import com.sensetime.sample.core.LivenessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PasswordTest extends AppTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** 'Forgot password' on the login screen up to the number's check: the number's status screen comes next. */
    private ChangeMobileActivity forgot(String localMobile) throws Exception {
        start(LoginActivity.class).findViewById(R.id.tv_activity_login_forget).performClick();
        ChangeMobileActivity number = nextScreen(ChangeMobileActivity.class);
        number.findViewById(R.id.tv_activity_change_mobile_country_code).performClick();
        pick(number, "Germany");
        type(number, R.id.et_activity_change_mobile_mobile, localMobile);
        number.findViewById(R.id.btn_activity_change_mobile_next).performClick();
        return number;
    }

    /** Forgot password: number, e-mail code, the face check, new password twice; the new password then logs in. */
    @Test
    public void forgotPasswordResetsItSoTheNewOneLogsIn() throws Exception {
        User user = newUser("30.00");
        forgot(user.localMobile);
        Activity emailCode = nextScreen(OpenAccountEmailCodeActivity.class);
        awaitEmailCodeSent();
        typeCode(emailCode, sentCode(user.email));

        // the identity-checked user's face check: the liveness screen finds no camera, so the identity SDK's selfie is taken
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FaceSafeVerifyActivity face = next(FaceSafeVerifyActivity.class);
        face.findViewById(R.id.btn_face_safe_verify_sure).performClick();
        Intent liveness = startedScreen(LivenessActivity.class);
        LivenessActivity noCamera = start(LivenessActivity.class, liveness);
        shadowOf(face).receiveResult(liveness, shadowOf(noCamera).getResultCode(), shadowOf(noCamera).getResultIntent());

        Activity password = next(RegisterPassWordActivity.class);
        type(password, R.id.et_activity_set_password_one, "Renewed123");
        type(password, R.id.et_activity_set_password_sure, "Renewed123");
        password.findViewById(R.id.btn_activity_set_password_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_sure) != null);
        confirmNotice();
        Activity login = nextScreen(LoginActivity.class);

        login.findViewById(R.id.tv_activity_login_country_code).performClick();
        pick(login, "Germany");
        type(login, R.id.et_activity_login_mobile, user.localMobile);
        type(login, R.id.et_activity_login_password, "Renewed123");
        login.findViewById(R.id.layout_activity_login_sure).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Change the login password with the old one (a one-button notice says so); a wrong old one is refused. */
    @Test
    public void changeLoginPasswordNeedsTheOldOne() throws Exception {
        User user = newUser("0.00");
        signIn(user);
        Activity change = start(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_activity_change_login_password_old, "NotMine123");
        type(change, R.id.et_activity_change_login_password_one, "Changed123");
        type(change, R.id.et_activity_change_login_password_sure, "Changed123");
        change.findViewById(R.id.btn_activity_change_login_password_next).performClick();
        await(() -> "The old password is wrong.".equals(shownNotice()));

        type(change, R.id.et_activity_change_login_password_old, PASSWORD);
        change.findViewById(R.id.btn_activity_change_login_password_next).performClick();
        await(() -> app.getString(R.string.login_password_str_change_success).equals(shownNotice()));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_cancel).getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cb_notice_select).getVisibility());
        assertEquals(Des.encrypt("Changed123", Des.PASSWORD_KEY), user.password);
        confirmNotice();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Forgot-password rules: an unknown number, an expired e-mail code and a reset without any check are refused. */
    @Test
    public void resetRefusesUnknownNumberExpiredCodeAndNoCheck() throws Exception {
        forgot("1701234567");
        await(() -> "This mobile number is not registered.".equals(shownNotice()));

        User user = newUser("0.00");
        user.fengkongStatus = 0;
        server.settings().set("api.codeTtlSeconds", "0");
        forgot(user.localMobile);
        Activity emailCode = nextScreen(OpenAccountEmailCodeActivity.class);
        awaitEmailCodeSent();
        Thread.sleep(5);
        typeCode(emailCode, sentCode(user.email));
        await(() -> "The verification code has expired.".equals(shownNotice()));

        UserInfo.getInfo().setCountryCode(user.countryCode);
        UserInfo.getInfo().setMobile(user.localMobile);
        Activity password = start(RegisterPassWordActivity.class, new Intent().putExtra("DATA_TYPE", 2));
        type(password, R.id.et_activity_set_password_one, "Sneaky1234");
        type(password, R.id.et_activity_set_password_sure, "Sneaky1234");
        password.findViewById(R.id.btn_activity_set_password_next).performClick();
        await(() -> "Please verify your identity first.".equals(shownNotice()));
        assertEquals(Des.encrypt(PASSWORD, Des.PASSWORD_KEY), user.password);
    }
}
