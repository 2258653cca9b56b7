package com.brirotix.cash.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.brirotix.cash.ui.activities.WebActivity;
import com.brirotix.cash.ui.views.DragImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RegisterTest extends AppTest {

    private RegisterEmailActivity emailStep(String email) {
        RegisterEmailActivity screen = start(RegisterEmailActivity.class);
        ((EditText) screen.findViewById(R.id.et_activity_register_email)).setText(email);
        screen.findViewById(R.id.cb_activity_register_service).performClick();
        screen.findViewById(R.id.cb_activity_register_privacy_service).performClick();
        screen.findViewById(R.id.btn_activity_register_next).performClick();
        return screen;
    }

    /** The slide captcha on screen, or null. */
    private static DragImageView captcha() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.img_drag_view) != null) {
                return dialog.findViewById(R.id.img_drag_view);
            }
        }
        return null;
    }

    /** Waits for the slide captcha and drags its piece to the gap plus offset pixels. */
    private void slide(String target, int offset) throws InterruptedException {
        await(() -> captcha() != null);
        SeekBar bar = (SeekBar) captcha().getChildAt(2);
        bar.setProgress(SignInApi.of(server).captchaGap(target) + offset);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** E-mail with the slide captcha, e-mail code, mobile, SMS code, password; then the new user logs in. */
    @Test
    public void registerThroughTheScreensThenLogIn() throws Exception {
        String email = "new.user@mail.example";
        emailStep(email);
        slide(email, 0);
        typeCode(nextScreen(OpenAccountEmailCodeActivity.class), sentCode(email));

        Activity mobileStep = nextScreen(RegisterActivity.class);
        mobileStep.findViewById(R.id.tv_activity_register_country_code).performClick();
        pick(mobileStep, "Germany");
        ((EditText) mobileStep.findViewById(R.id.et_activity_register_mobile)).setText("15112345678");
        mobileStep.findViewById(R.id.btn_activity_register_next).performClick();
        typeCode(nextScreen(RegisterVerificationCodeActivity.class), sentCode("4915112345678"));

        Activity passwordStep = nextScreen(RegisterPassWordActivity.class);
        ((EditText) passwordStep.findViewById(R.id.et_activity_set_password_one)).setText("Newpass123");
        ((EditText) passwordStep.findViewById(R.id.et_activity_set_password_sure)).setText("Newpass123");
        passwordStep.findViewById(R.id.btn_activity_set_password_next).performClick();
        nextScreen(OpenAccountSelectTypeActivity.class);
        assertEquals(email, server.state().userByMobile("4915112345678").email);

        // the login screen remembers the new number; a new user goes on with opening the account
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText("Newpass123");
        login.findViewById(R.id.layout_activity_login_sure).performClick();
        assertEquals(OpenAccountContinueActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Register rules: a missed slide brings a new picture; a taken e-mail or mobile and a wrong SMS code are refused with the server's words. */
    @Test
    public void registerRefusesMissedSlideTakenAddressesAndWrongCode() throws Exception {
        User taken = newUser("0.00");
        emailStep(taken.email);
        slide(taken.email, 30);
        await(() -> "Please slide the piece into the gap.".equals(((TextView) captcha().getChildAt(1)).getText().toString()));
        slide(taken.email, 0);
        await(() -> "This e-mail address is already registered.".equals(shownNotice()));

        String email = "second@mail.example";
        State.Code checked;
        synchronized (server.state()) {
            checked = server.state().sendCode(email, "11");
            server.state().checkCode(email, checked.code);
        }
        OpenAccountInfo.getInfo().setEmail(email);
        Activity mobileStep = start(RegisterActivity.class, new Intent().putExtra("DATA_UNIQUEID", checked.uniqueId));
        mobileStep.findViewById(R.id.tv_activity_register_country_code).performClick();
        pick(mobileStep, "Germany");
        EditText mobile = mobileStep.findViewById(R.id.et_activity_register_mobile);
        mobile.setText(taken.localMobile);
        mobileStep.findViewById(R.id.btn_activity_register_next).performClick();
        await(() -> "This mobile number is already registered.".equals(shownNotice()));

        mobile.setText("15199887766");
        mobileStep.findViewById(R.id.btn_activity_register_next).performClick();
        Activity codeStep = nextScreen(RegisterVerificationCodeActivity.class);
        String code = sentCode("4915199887766");
        typeCode(codeStep, code.substring(1) + (code.charAt(0) == '9' ? "0" : "9"));
        await(() -> "Wrong verification code.".equals(shownNotice()));
        assertEquals(null, server.state().userByMobile("4915199887766"));
    }

    /** The agreement link opens the server's page in the in-app browser, which a close_webview link shuts. */
    @Test
    public void agreementOpensInTheInAppBrowser() throws Exception {
        RegisterEmailActivity screen = start(RegisterEmailActivity.class);
        TextView link = screen.findViewById(R.id.tv_activity_register_service_total);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        WebActivity browser = nextScreen(WebActivity.class);

        WebView web = browser.findViewById(R.id.web_activity_web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "/admin/protocol.html", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Service agreement"));
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/app/close_webview");
        assertTrue(browser.isFinishing());
    }
}
