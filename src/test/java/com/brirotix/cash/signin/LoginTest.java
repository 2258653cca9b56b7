package com.brirotix.cash.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.services.DownLoadApkService;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.InstallApkActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.LoginWithFingerActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.OpenAccountQuickLoginActivity;
import com.brirotix.cash.ui.activities.TradeVerificationCodeActivity;
import com.brirotix.cash.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

public class LoginTest extends AppTest {

    private LoginActivity logIn(String localMobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_activity_login_country_code).performClick();
        try {
            pick(login, "Germany");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ((EditText) login.findViewById(R.id.et_activity_login_mobile)).setText(localMobile);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(password);
        login.findViewById(R.id.layout_activity_login_sure).performClick();
        return login;
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Pick the country code, type mobile and password, and the fully opened account lands on the main screen. */
    @Test
    public void logInWithMobileAndPassword() throws Exception {
        User user = newUser("250.00");
        logIn(user.localMobile, PASSWORD);

        assertEquals(MainActivity.class.getName(), started(awaitStarted()));
        assertEquals("250.00", UserInfo.getInfo().getAccountList().get(0).get("balance"));
        assertEquals(user.localMobile, PreferencesUtils.getString(app, "LOGIN_MOBILE", ""));
    }

    /** A login from another phone asks for the SMS code first and logs in with it; a wrong code is refused with the server's words. */
    @Test
    public void newDeviceLogsInWithTheSmsCode() throws Exception {
        User user = newUser("10.00");
        signIn(user);
        PhoneInfo.getPhoneInfo().setImei("another-phone");
        LoginActivity login = logIn(user.localMobile, PASSWORD);
        Intent wrongStep = awaitStarted();
        Activity wrong = start(TradeVerificationCodeActivity.class, wrongStep);
        await(() -> lastCode(user.mobile) != null);
        typeCode(wrong, String.format("%06d", (Integer.parseInt(sentCode(user.mobile)) + 1) % 1000000));
        shadowOf(login).receiveResult(wrongStep, shadowOf(wrong).getResultCode(), shadowOf(wrong).getResultIntent());
        await(() -> "Wrong verification code.".equals(shownNotice()));
        confirmNotice();
        login.findViewById(R.id.layout_activity_login_sure).performClick();

        Intent codeStep = awaitStarted();
        assertEquals(TradeVerificationCodeActivity.class.getName(), started(codeStep));
        Activity code = start(TradeVerificationCodeActivity.class, codeStep);
        await(() -> lastCode(user.mobile) != null);
        typeCode(code, sentCode(user.mobile));
        shadowOf(login).receiveResult(codeStep, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertEquals(MainActivity.class.getName(), started(awaitStarted()));
    }

    /** A wrong password or an unknown number shows the server's words and stays on the login screen. */
    @Test
    public void wrongPasswordAndUnknownNumberShowTheServerMessage() throws Exception {
        User user = newUser("0.00");
        logIn(user.localMobile, "Wrong12345");
        await(() -> "Wrong mobile number or password.".equals(shownNotice()));

        logIn("1709999999", PASSWORD);
        await(() -> "This mobile number is not registered.".equals(shownNotice()));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** After a password login the app offers fingerprint login; once enabled, the finger alone logs in. */
    @Test
    public void fingerprintLoginOnceEnabled() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        User user = newUser("75.00");
        logIn(user.localMobile, PASSWORD);

        Intent offer = awaitStarted();
        assertEquals(OpenAccountQuickLoginActivity.class.getName(), started(offer));
        start(OpenAccountQuickLoginActivity.class, offer).findViewById(R.id.btn_activity_open_account_quick_login_finger).performClick();
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertEquals(1, PreferencesUtils.getInt(app, "LOGIN_TYPE", 0));

        Robolectric.buildActivity(LoginWithFingerActivity.class).setup().visible();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_finger_password) != null);
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(awaitStarted()));
        assertEquals("75.00", UserInfo.getInfo().getAccountList().get(0).get("balance"));
    }

    /** A newer version on the server is offered at login, downloaded and handed to the package installer. */
    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        server.state().publish("brirotix-cash-300.apk", "APK".getBytes(), "application/vnd.android.package-archive");
        server.settings().set("api.appVersion", "300");
        server.settings().set("api.appDownloadUrl", server.url() + "/files/brirotix-cash-300.apk");
        start(LoginActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_sure) != null);
        confirmNotice();

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownLoadApkService.class, download).create().startCommand(0, 1);
        // the device's download manager fetches the file and reports it complete
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(PreferencesUtils.getLong(app, "DOWNLOAD_APK_MANAGER_ID" + server.url() + "/files/brirotix-cash-300.apk", -1));
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        File apk = new File(shadowRequest.getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = nextStarted();
        assertEquals(InstallApkActivity.class.getName(), started(install));
        start(InstallApkActivity.class, install);
        Intent installer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath())));
    }

    /** Once the download service is done, it no longer listens for download changes. */
    @Test
    public void stoppedDownloadServiceStopsListening() {
        Intent download = new Intent(app, DownLoadApkService.class).putExtra("DATA_PATH", server.url() + "/files/brirotix-cash-300.apk");
        Robolectric.buildService(DownLoadApkService.class, download).create().startCommand(0, 1).destroy();

        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Uri.parse("content://downloads/my_downloads")).isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    /** A forced update (isPower 1), a notice with its one button, keeps the user from logging in with the old version. */
    @Test
    public void forcedUpdateBlocksLogin() throws Exception {
        server.settings().set("api.appVersion", "300");
        server.settings().set("api.appForceUpdate", "1");
        server.settings().set("api.appUpdateMsg", "Version 3.0 is required.");
        User user = newUser("0.00");
        LoginActivity login = start(LoginActivity.class);
        await(() -> "Version 3.0 is required.".equals(shownNotice()));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_cancel).getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cb_notice_select).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) login.findViewById(R.id.et_activity_login_mobile)).setText(user.localMobile);
        login.findViewById(R.id.tv_activity_login_country_code).performClick();
        pick(login, "Germany");
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(PASSWORD);
        login.findViewById(R.id.layout_activity_login_sure).performClick();

        assertEquals("Version 3.0 is required.", shownNotice());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.state().sessions.values().stream().noneMatch(session -> session.userId == user.id));
    }
}
