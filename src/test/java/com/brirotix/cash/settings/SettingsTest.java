package com.brirotix.cash.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.Comm100Activity;
import com.brirotix.cash.ui.activities.IncomeInviteActivity;
import com.brirotix.cash.ui.activities.LanguageActivity;
import com.brirotix.cash.ui.activities.LogActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.SelectLoginOrRegisterActivity;
import com.brirotix.cash.ui.activities.ServiceAndSupportActivity;
import com.brirotix.cash.ui.activities.SetIpActivity;
import com.brirotix.cash.ui.activities.Web1Activity;
import com.brirotix.cash.ui.activities.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/** Language, customer service, invitations, log export and the server address. */
public class SettingsTest extends AppTest {

    /** Picking Chinese stores it and the screen opened next shows Chinese. */
    @Test
    public void chineseRecreatesTheScreensInChinese() throws Exception {
        LanguageActivity language = start(LanguageActivity.class);
        ListView list = language.findViewById(R.id.list_layout_simple_list);
        list.performItemClick(null, 7, 7);

        SelectLoginOrRegisterActivity next = next(SelectLoginOrRegisterActivity.class);
        String login = loginLabel(Locale.CHINESE);
        assertNotEquals(loginLabel(Locale.ENGLISH), login);
        assertEquals(login, ((Button) next.findViewById(R.id.btn_activity_select_login_or_register_login)).getText().toString());
        assertEquals("中文", ((TextView) next.findViewById(R.id.tv_activity_select_login_or_register_language)).getText().toString());
    }

    private String loginLabel(Locale locale) {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        return app.createConfigurationContext(config).getString(R.string.login_str_login);
    }

    /** The FAQ opens in the browser screen, the e-mail row copies the support address, the chat window loads with the user. */
    @Test
    public void customerServiceOffersFaqMailAndChat() throws Exception {
        signIn(newUser("0"));
        ActivityController<ServiceAndSupportActivity> service = Robolectric.buildActivity(ServiceAndSupportActivity.class).setup();
        service.get().findViewById(R.id.layout_activity_service_question).performClick();
        assertEquals("https://www.acme.example/en/knowledge", startedScreen(WebActivity.class).getStringExtra("DATA_data"));
        service.pause().resume().get().findViewById(R.id.layout_activity_service_email).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.service_support_str_email_address), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Comm100Activity chat = start(Comm100Activity.class);
        WebView window = (WebView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        String page = shadowOf(window).getLastLoadedUrl();
        assertTrue(page, page.contains("CUSTOM!Name=" + UserInfo.getInfo().getName().replace(" ", "%20") + "(" + UserInfo.getInfo().getMobileWithCountryCode().replace("+", "%2B") + ")"));
    }

    /** The income tab counts the friends registered with the user's code; the invite sends the server's SMS text. */
    @Test
    public void invitationIncomeAndInviteText() throws Exception {
        User user = newUser("0");
        newUser("0").invitedBy = "" + user.id;
        signIn(user);
        MainActivity main = start(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        await(() -> main.findViewById(R.id.tv_fragment_main_income_register_number) != null
                && "1".equals(((TextView) main.findViewById(R.id.tv_fragment_main_income_register_number)).getText().toString()));
        assertEquals("5.00", ((TextView) main.findViewById(R.id.tv_fragment_main_income_earn_amount)).getText().toString());

        main.findViewById(R.id.layout_fragment_main_income_invite).performClick();
        IncomeInviteActivity invite = next(IncomeInviteActivity.class);
        invite.findViewById(R.id.btn_activity_income_invite_sure).performClick();
        Intent sms = nextStarted();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(user.inviteCode));
    }

    /** The income tab's earn row opens the invitation page with the app's language; links followed there carry it once, in their query. */
    @Test
    public void invitationPageLinksCarryTheLanguageOnce() throws Exception {
        signIn(newUser("0"));
        MainActivity main = start(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        await(() -> main.findViewById(R.id.layout_fragment_main_income_earn) != null);
        main.findViewById(R.id.layout_fragment_main_income_earn).performClick();
        WebView web = next(Web1Activity.class).findViewById(R.id.web_activity_web);
        String invite = shadowOf(web).getLastLoadedUrl();
        assertEquals(UserInfo.getInfo().getInvitationUrl() + "&local=en", invite);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, invite);
        assertEquals(invite, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/invite#rules");
        assertEquals(server.url() + "/invite?local=en#rules", shadowOf(web).getLastLoadedUrl());
    }

    /** The log screen writes what the app logged (here the sign-in's reply) to a file in Downloads; the server address can be set by hand. */
    @Test
    public void logExportAndServerAddress() throws Exception {
        signIn(newUser("0"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogActivity log = start(LogActivity.class);
        String shown = ((EditText) log.findViewById(R.id.et_amount)).getText().toString();
        assertTrue(shown, shown.contains("HttpConnect: " + server.url() + HttpConnectURL.LOGIN_URL + " -> {"));

        log.findViewById(R.id.btn_export).performClick();
        await(() -> shownNotice().contains(".txt"));
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocVault/LOG").listFiles();
        assertEquals(1, files.length);
        assertEquals(shown, new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
        assertTrue(shownNotice().endsWith(files[0].getPath()));

        SetIpActivity setIp = start(SetIpActivity.class);
        EditText address = setIp.findViewById(R.id.et_activity_set_ip);
        assertEquals(server.url(), address.getText().toString());
        address.setText("http://127.0.0.1:1");
        setIp.findViewById(R.id.btn_activity_set_ip_sure).performClick();
        assertEquals("http://127.0.0.1:1", HttpConnectURL.getHttpURL());
    }
}
