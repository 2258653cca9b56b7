package com.brirotix.cash.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.services.UpdateErrorService;
import com.brirotix.cash.services.XGRegisterService;
import com.brirotix.cash.stub.SettingsApi;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.MessageRecordsActivity;
import com.brirotix.cash.ui.activities.UnionScanResultActivity;
import com.brirotix.cash.ui.activities.UrlJumpOpenActivity;
import com.brirotix.cash.ui.activities.XgReceiveActivity;
import com.brirotix.cash.works.BackWork;
import com.tencent.android.tpush.XGPushChannel;
import com.tencent.android.tpush.XGPushClickActivity;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Push notifications, web links and the background services. */
public class PushTest extends AppTest {

    /** After login the app binds the user to push; a pushed message of type 2, tapped, opens the message screen. */
    @Test
    public void pushedMessageOfType2OpensTheMessages() throws Exception {
        User user = newUser("0");
        signIn(user);
        Robolectric.buildService(XGRegisterService.class).create().startCommand(0, 1);
        await(() -> XGPushConfig.getToken(app) != null);
        SettingsApi.registerPush(user, UserInfo.getInfo().getUserId());
        SettingsApi.of(server).pushService = push -> XGPushChannel.showNotification(app, push.title, push.content, push.customContent(), push.activityUri());

        SettingsApi.of(server).push(user, "2", "", "New message", "You have a new message.");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        start(XGPushClickActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        Intent open = nextStarted();
        assertEquals(XgReceiveActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        await(() -> "2".equals(XgPushInfo.getInfo().getType()));
        start(XgReceiveActivity.class, open);
        assertEquals(0, startedScreen(MessageRecordsActivity.class).getIntExtra("DATA_TYPE", -1));
    }

    /** A web link with type=PPOS, opened while the user is in the app, opens the UnionPay order. */
    @Test
    public void pposLinkOpensTheUnionPayOrder() throws Exception {
        signIn(newUser("0"));
        start(MainActivity.class);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brirotixcash://open?type=PPOS&orderId=PP20240001"));
        assertEquals(UrlJumpOpenActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        start(UrlJumpOpenActivity.class, link);

        assertEquals(1, startedScreen(UnionScanResultActivity.class).getIntExtra("DATA_TYPE_1", 0));
        assertEquals("PP20240001", XgPushInfo.getInfo().getPrintMsg());
    }

    /** An error report goes through UpdateErrorService to the server; every service and receiver is declared. */
    @Test
    public void errorReportReachesTheServerAndServicesAreDeclared() throws Exception {
        User user = newUser("0");
        signIn(user);
        BackWork.updateError(app, "Camera", "camera could not be opened");
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(UpdateErrorService.class.getName(), report.getComponent().getClassName());
        Robolectric.buildService(UpdateErrorService.class, report).create().startCommand(0, 1);
        List<Map<String, String>> reports = SettingsApi.of(server).errorReports;
        await(() -> !reports.isEmpty());
        assertEquals("Camera: camera could not be opened from " + user.mobileWithPlus(),
                reports.get(0).get("type") + ": " + reports.get(0).get("msg") + " from " + reports.get(0).get("mobile"));

        PackageInfo declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
        List<String> names = new ArrayList<>();
        for (ComponentInfo component : declared.services) {
            names.add(component.name);
        }
        for (ComponentInfo component : declared.receivers) {
            names.add(component.name);
        }
        for (String folder : new String[]{"services", "receivers"}) {
            for (String file : new File(getClass().getClassLoader().getResource("com/brirotix/cash/" + folder).toURI()).list()) {
                if (!file.contains("$")) {
                    String name = "com.brirotix.cash." + folder + "." + file.replace(".class", "");
                    assertTrue(name, names.contains(name));
                }
            }
        }
    }
}
