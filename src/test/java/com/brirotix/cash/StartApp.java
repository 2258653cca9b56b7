package com.brirotix.cash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.stub.ApiServer;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start (README: mvn -B test -Dtest=StartApp): starts the stand-in API server, points the app at
 * it, launches BeginActivity, runs each service and activity the app starts, as Android would, until a screen waits for
 * the user, then prints that screen's visible texts and saves a picture of every screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("api.port", 0));
        try {
            // the app's server setting: the manual URL, and api.url for the default it falls back to after a logout
            HttpConnectURL.setHttpURL(server.url());
            System.setProperty("api.url", server.url());
            System.out.println("API server: " + server.url());
            Application app = RuntimeEnvironment.getApplication();
            // this device's user allows the location the launcher asks for
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (Boolean.getBoolean("start.guideSeen")) {
                // the app data of an earlier start in which the user finished the guide (as GuideFragment records it)
                PreferencesUtils.putInt(app, StaticArguments.GUIDE_NO, StaticArguments.GUIDE_NUM);
            }
            Activity screen = Robolectric.buildActivity(BeginActivity.class).setup().get();
            int shown = 0;
            for (int quiet = 0; quiet < 20; quiet++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent service;
                while ((service = shadowOf(app).getNextStartedService()) != null) {
                    runService(service);
                    quiet = 0;
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    save(screen, shown++);
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    quiet = 0;
                }
            }
            save(screen, shown);
            System.out.println("Waiting for the user: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static void runService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        System.out.println("service: " + type.getSimpleName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static void save(Activity screen, int index) throws Exception {
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + index + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName() + " -> " + file);
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
