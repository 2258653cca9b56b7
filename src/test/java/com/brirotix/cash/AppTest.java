package com.brirotix.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.AdPictureInfo;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.ContactsInfo;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.data.MessagesInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.ServiceFeeData;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.stub.ApiServer;
import com.brirotix.cash.stub.Des;
import com.brirotix.cash.stub.State;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: one stand-in API server per test class (the app reaches it through
 * HttpConnectURL and the api.url setting), a clean signed-out app with a device position and the
 * server's default settings before each test, users made directly in the server's state, and
 * sign-in through the app's own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.RealTabHost.class, AppTest.RealTabSpec.class})
public abstract class AppTest {

    public static final String PASSWORD = "Secret123";
    public static final String TRADE_PASSWORD = "123456";

    protected static ApiServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("api.url");
        server.stop();
    }

    @Before
    public void signedOut() throws Exception {
        newProcess();
        LoginOutUtil.clean();
        server.settings().clear();
        HttpConnectURL.setHttpURL(server.url());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferencesUtils.putFloat(app, "GPS_LATITUDE1", 52.52f);
        PreferencesUtils.putFloat(app, "GPS_LONGITUDE1", 13.40f);
        PhoneInfo.getPhoneInfo().setLatitude(52.52);
        PhoneInfo.getPhoneInfo().setLongitude(13.40);
        PhoneInfo.getPhoneInfo().setImei("");
    }

    /**
     * Lets the requests a test leaves running end, and their replies reach its screens, before the next test starts
     * (else a late reply of one test closes the loading dialog or shows a notice in the next one); then empties the
     * static holders for the tests that don't use this fixture.
     */
    @After
    public void repliesDelivered() throws Exception {
        awaitReplies();
        newProcess();
    }

    /** Waits until every request the app has sent is answered and the screens have handled the replies. */
    protected static void awaitReplies() throws InterruptedException {
        ThreadPoolExecutor requests;
        try {
            Field field = HttpConnect.class.getDeclaredField("WORKERS");
            field.setAccessible(true);
            requests = (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int[] quiet = {0};
        await(() -> {
            boolean idle = requests.getActiveCount() == 0 && requests.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
    }

    /**
     * Robolectric makes a new Application for each test but keeps static fields for the whole run: the app's static
     * holders (those LoginOutUtil.clean leaves) start empty, as in a new process, so no test sees what an earlier one
     * left there (its screens in ActivityManager's lists, a push, messages, the loading dialog...).
     */
    private static void newProcess() throws Exception {
        forget(ActivityManager.class, "instance");
        forget(LoadingDialog.class, "mProgressDialog");
        forget(PhoneInfo.class, "mInfo");
        forget(MessagesInfo.class, "mInfo");
        forget(CertificateInfo.class, "info");
        forget(SurveyOrderInfo.class, "mInfo");
        forget(GlobalFastAddInfo.class, "mInfo");
        forget(ContactsInfo.class, "mInfo");
        forget(AdPictureInfo.class, "mInfo");
        forget(InfoNoticeUtil.class, "mInfo");
        XgPushInfo.clean();
        ServiceFeeData.clear();
    }

    private static void forget(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A registered, fully opened user (onboarding done, standard level) with an EUR account holding eurBalance. */
    protected User newUser(String countryCode, String mobile, String password, String tradePassword, String email,
                           String givenNames, String surname, String eurBalance) {
        synchronized (server.state()) {
            User user = server.state().addUser(countryCode, mobile);
            user.password = Des.encrypt(password, Des.PASSWORD_KEY);
            user.tradePassword = tradePassword.isEmpty() ? "" : Des.encrypt(tradePassword, Des.PASSWORD_KEY);
            user.email = email;
            user.givenNames = givenNames;
            user.surname = surname;
            user.address = "Unter den Linden 1";
            user.residenceCountry = "DE";
            user.citizenship = "DE";
            user.cityCode = "DE01";
            user.zip = "10117";
            user.status = 1;
            user.fengkongStatus = 1;
            user.lastStep = 7;
            user.accountLevel = "2";
            server.state().openAccount(user, "EUR").balance = new BigDecimal(eurBalance).setScale(2);
            return user;
        }
    }

    /** The same with a fresh German mobile, PASSWORD, TRADE_PASSWORD and a made-up e-mail. */
    protected User newUser(String eurBalance) {
        String mobile = "151" + server.state().randomDigits(8);
        return newUser("49", mobile, PASSWORD, TRADE_PASSWORD, mobile + "@mail.example", "Anna", "Muster", eurBalance);
    }

    /** Signs in as LoginActivity does on success: login, getLoginResult, getAccount into UserInfo's accounts. */
    protected void signIn(User user) throws InterruptedException {
        UserInfo.getInfo().setCountryCode(user.countryCode);
        UserInfo.getInfo().setMobile(user.localMobile);
        AtomicReference<Map> reply = new AtomicReference<>();
        HttpConnect.login(user.mobileWithPlus(), Des.decrypt(user.password, Des.PASSWORD_KEY),
                msg -> reply.set(HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()))), 1029, user.localMobile);
        await(() -> reply.get() != null);
        assertEquals(String.valueOf(reply.get().get("msg")), "00", reply.get().get("respCode"));
        PreferencesUtils.putBoolean(app, "LOGIN_FLAG", true);
        PreferencesUtils.putBoolean(app, "LOGIN_USER_FLAG", true);
        PreferencesUtils.putString(app, "LOGIN_MOBILE", user.localMobile);
        PreferencesUtils.putString(app, "LOGIN_COUNTRY_CODE", user.countryCode);
        reply.set(null);
        HttpConnect.getAccount(UserInfo.getInfo().getMobileWithCountryCode(),
                msg -> reply.set(HttpConnectResult.getUserInfoResult(HttpConnectResult.getResult(msg.getData()))), 1030);
        await(() -> reply.get() != null);
        assertEquals(String.valueOf(reply.get().get("msg")), "00", reply.get().get("respCode"));
    }

    /** Idles the main looper (where replies arrive) until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("not reached within 10 s", done.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started (any screen), or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start an activity (after a server reply) and returns its intent. */
    protected Intent awaitStarted() throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Opens the screen the app starts next (waiting for it), after checking it is the expected one. */
    protected <T extends Activity> T nextScreen(Class<T> expected) throws InterruptedException {
        Intent intent = awaitStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Runs the picker the caller just started (a Search*ListActivity): types search, lays it out as the screen does, taps the first row, returns the choice. */
    protected void pick(Activity caller, String search) throws ClassNotFoundException {
        Intent request = nextStarted();
        Activity picker = start(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request);
        ((EditText) picker.findViewById(R.id.et_actionbar_search_delete_input)).setText(search);
        ShadowLooper.idleMainLooper();
        ListView list = picker.findViewById(R.id.list_activity_list_container);
        assertTrue("the picker's list has no height", list.getHeight() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The newest code the server sent (by SMS or e-mail) to that mobile or e-mail. */
    protected String sentCode(String mobileOrEmail) {
        State.Code code = lastCode(mobileOrEmail);
        if (code == null) {
            throw new AssertionError("no code sent to " + mobileOrEmail);
        }
        return code.code;
    }

    /** The newest code the server sent to that mobile or e-mail, or null (the server keeps the codes of the class's earlier tests too). */
    protected static State.Code lastCode(String mobileOrEmail) {
        synchronized (server.state()) {
            for (int i = server.state().codes.size() - 1; i >= 0; i--) {
                State.Code code = server.state().codes.get(i);
                if (code.target.equals(mobileOrEmail.contains("@") ? mobileOrEmail.toLowerCase() : State.digits(mobileOrEmail))) {
                    return code;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the e-mail code screen's send reply (the notice it shows then): until it has the reply's uniqueId
     * the screen answers a typed code by sending a new one instead of checking it.
     */
    protected void awaitEmailCodeSent() throws InterruptedException {
        await(() -> app.getString(R.string.email_authorization_str_send_success).equals(shownNotice()));
    }

    /** Types a code into a six-box code screen (SMS or e-mail code). */
    protected static void typeCode(Activity screen, String code) {
        int[] boxes = {R.id.et_activity_verification_code_0, R.id.et_activity_verification_code_1, R.id.et_activity_verification_code_2,
                R.id.et_activity_verification_code_3, R.id.et_activity_verification_code_4, R.id.et_activity_verification_code_5};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** The message of the app's latest notice dialog ("" while another dialog is on top). */
    protected static String shownNotice() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_notice_msg);
        return message == null ? "" : message.getText().toString();
    }

    /** The next screen of that type the app starts (waiting for server replies), skipping the others it started. */
    protected Intent startedScreen(Class<? extends Activity> type) throws InterruptedException {
        AtomicReference<Intent> found = new AtomicReference<>();
        await(() -> {
            for (Intent next = nextStarted(); next != null && found.get() == null; next = nextStarted()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Opens the next screen of that type the app starts (waiting for server replies), skipping the others it started. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return start(type, startedScreen(type));
    }

    /** Opens the date field's picker and takes the date it offers (today). */
    protected static void pickToday(Activity screen, int field) {
        screen.findViewById(field).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the confirm button of the app's latest notice dialog. */
    protected static void confirmNotice() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_notice_sure).performClick();
    }

    /** Types digits as the keyboard does: each key goes to the box (ids idPrefix + 0..5) that has the focus. */
    protected static void typeDigits(Activity screen, String idPrefix, String digits) {
        for (char digit : digits.toCharArray()) {
            EditText box = screen.findViewById(screen.getResources().getIdentifier(idPrefix + 0, "id", screen.getPackageName()));
            for (int i = 0; i < 6 && !box.isFocused(); i++) {
                EditText next = screen.findViewById(screen.getResources().getIdentifier(idPrefix + i, "id", screen.getPackageName()));
                box = next.isFocused() ? next : box;
            }
            box.append(String.valueOf(digit));
        }
    }

    /** Types text as a keyboard does (through the field's key listener and input filters, which setText skips); returns what the field then holds. */
    protected static String type(EditText field, String text) {
        field.append(text);
        return field.getText().toString();
    }

    /** Types the trade password on the screen that caller started for a result (request) and, once it closes, hands its result back. */
    protected static void confirmTradePassword(Activity caller, Intent request, String password) throws InterruptedException {
        TradePasswordActivity screen = start(TradePasswordActivity.class, request);
        typeDigits(screen, "et_activity_trade_password_", password);
        await(screen::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Robolectric's own TabHost shadow keeps tabs out of the TabWidget, so MainActivity's tab
     * badges find no tab views: these empty shadows let the real TabHost and TabSpec run.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
