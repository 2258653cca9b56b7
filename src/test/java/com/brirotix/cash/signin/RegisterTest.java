package com.brirotix.cash.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.stub.SignInApi;
import com.brirotix.cash.stub.State;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.OpenAccountContinueActivity;
import com.brirotix.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectTypeActivity;
import com.brirotix.cash.ui.activities.RegisterActivity;
import com.brirotix.cash.ui.activities.RegisterEmailActivity;
import com.brirotix.cash.ui.activities.RegisterPassWordActivity;
import com.brirotix.cash.ui.activities.RegisterVerificationCodeActivity;
import com.brirotix.cash.ui.views.DragImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTest {

    private RegisterEmailActivity emailStep(String email) {
        RegisterEmailActivity screen = start(RegisterEmailActivity.class);
        ((EditText) screen.findViewById(R.id.et_activity_register_email)).setText(email);
        screen.findViewById(R.id.cb_activity_register_service).performClick();
        screen.findViewById(R.id.cb_activity_register_privacy_service).performClick();
        screen.findViewById(R.id.btn_activity_register_next).performClick();
        return screen;
    }

    /** Waits for the slide captcha and drags its piece to the gap plus offset pixels. */
    private void slide(String target, int offset) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_drag_view) != null);
        SeekBar bar = (SeekBar) ((DragImageView) ShadowDialog.getLatestDialog().findViewById(R.id.img_drag_view)).getChildAt(2);
        bar.setProgress(SignInApi.of(server).captchaGap(target) + offset);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private Activity next(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = awaitStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Job 6: e-mail with the slide captcha, e-mail code, mobile, SMS code, password; then the new user logs in. */
    @Test
    public void registerThroughTheScreensThenLogIn() throws Exception {
        String email = "new.user@mail.example";
        emailStep(email);
        slide(email, 0);
        typeCode(next(OpenAccountEmailCodeActivity.class), sentCode(email));

        Activity mobileStep = next(RegisterActivity.class);
        mobileStep.findViewById(R.id.tv_activity_register_country_code).performClick();
        pick(mobileStep, "Germany");
        ((EditText) mobileStep.findViewById(R.id.et_activity_register_mobile)).setText("15112345678");
        mobileStep.findViewById(R.id.btn_activity_register_next).performClick();
        typeCode(next(RegisterVerificationCodeActivity.class), sentCode("4915112345678"));

        Activity passwordStep = next(RegisterPassWordActivity.class);
        ((EditText) passwordStep.findViewById(R.id.et_activity_set_password_one)).setText("Newpass123");
        ((EditText) passwordStep.findViewById(R.id.et_activity_set_password_sure)).setText("Newpass123");
        passwordStep.findViewById(R.id.btn_activity_set_password_next).performClick();
        next(OpenAccountSelectTypeActivity.class);
        assertEquals(email, server.state().userByMobile("4915112345678").email);

        // the login screen remembers the new number; a new user goes on with opening the account
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText("Newpass123");
        login.findViewById(R.id.layout_activity_login_sure).performClick();
        assertEquals(OpenAccountContinueActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
