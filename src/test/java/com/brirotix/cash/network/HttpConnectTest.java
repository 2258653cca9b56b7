package com.brirotix.cash.network;

import static com.brirotix.cash.AppTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.services.GetCountryService;
import com.brirotix.cash.stub.ApiServer;
import com.brirotix.cash.stub.Geo;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.utils.PreferencesUtils;

import java.io.File;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectTest {

    private ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        HttpConnectURL.setHttpURL(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Message reply(java.util.function.Consumer<OnHttpConnectListener> call) throws InterruptedException {
        AtomicReference<Message> got = new AtomicReference<>();
        call.accept(msg -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            got.set(msg);
        });
        await(() -> got.get() != null);
        return got.get();
    }

    /** The start service fetches the register countries the login and register pickers read. */
    @Test
    public void countryListReachesThePickers() throws Exception {
        Robolectric.buildService(GetCountryService.class).create().startCommand(0, 1);
        await(() -> !PreferencesUtils.getString(context, "COUNTRY_REGISTER_LIST", "").isEmpty());
        assertEquals(Geo.countryCodes(), PreferencesUtils.getString(context, "COUNTRY_REGISTER_LIST", ""));
        assertEquals("2", PreferencesUtils.getString(context, "COUNTRY_REGISTER_VERSION_0", ""));
    }

    @Test
    public void replyCarriesCodeFlagAndBody() throws Exception {
        server.settings().set("api.appVersion", "7");
        Message msg = reply(l -> HttpConnect.getAPPVersion(l, 1024));
        assertEquals(1024, msg.what);
        assertEquals(200, msg.getData().getInt("http_flag"));
        Map result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
        assertEquals("00", result.get("respCode"));
        assertEquals("7", result.get("appVersion"));
    }

    @Test
    public void closedPortGivesConnectFailure() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpConnectURL.setHttpURL("http://127.0.0.1:" + port);
        Message msg = reply(l -> HttpConnect.getAPPVersion(l, 1024));
        assertEquals(404, msg.getData().getInt("http_flag"));
        assertTrue(msg.getData().getString("http_message").contains("Failed to connect"));
    }

    @Test
    public void unknownPathGives405() throws Exception {
        HttpConnectURL.setHttpURL(server.url() + "/missing");
        Message msg = reply(l -> HttpConnect.getAPPVersion(l, 1024));
        assertEquals(405, msg.getData().getInt("http_flag"));
    }

    /** The session key of the login reply goes with each request: none -> "98", replaced by a newer login -> "99". */
    @Test
    public void sessionKeyDecidesTheReply() throws Exception {
        User user = server.state().addUser("49", "1510000001");
        String first = server.state().login(user);

        UserInfo.getInfo().setMd5Key("");
        assertEquals("98", HttpConnectResult.getResult(reply(l -> HttpConnect.getCurrencyList("+491510000001", "EUR", l, 1024)).getData()).get("respCode"));

        UserInfo.getInfo().setMd5Key(first);
        Map ok = HttpConnectResult.getResult(reply(l -> HttpConnect.getCurrencyList("+491510000001", "EUR", l, 1024)).getData());
        assertEquals("00", ok.get("respCode"));
        assertFalse(((String) ok.get("currencyArray")).contains("EUR"));

        server.state().login(user);
        assertEquals("99", HttpConnectResult.getResult(reply(l -> HttpConnect.getCurrencyList("+491510000001", "EUR", l, 1024)).getData()).get("respCode"));
    }

    /** PdfActivity saves a file the server serves by GET. */
    @Test
    public void downloadSavesTheFile() throws Exception {
        File target = new File(context.getCacheDir(), "ad.png");
        Message msg = reply(l -> HttpConnectUtil.HttpDownLoadGet(server.url() + "/files/ad/001.png", target.getPath(), l, 1024));
        assertEquals(200, msg.getData().getInt("http_flag"));
        assertNotNull(msg.getData().getString("http_message"));
        assertEquals(server.state().files.get("/files/ad/001.png").bytes.length, target.length());
    }
}
