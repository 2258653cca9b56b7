package com.brirotix.cash.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher opens the first-run guide once; the guide's last page and every later start
 * lead to the advert screen, which then routes by the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class BeginActivityTest {

    private Intent launch() {
        Activity begin = Robolectric.buildActivity(BeginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(begin).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenLaterRunsTheAdvert() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.view4.getView().findViewById(R.id.btn_fragment_guide_sure).performClick();
        assertEquals(SecondAdActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PreferencesUtils.getInt(guide, "guide_flag", 0));

        next = launch();
        assertEquals(SecondAdActivity.class.getName(), next.getComponent().getClassName());
        // A saved login now leads to the login screens instead of the welcome screen.
        assertEquals(0, PreferencesUtils.getInt(guide, "guide_flag", -1));
    }

    /** The position service the launcher starts runs until a fix arrives, then stores it and stops. */
    @Test
    public void locationServiceRunsUntilAFixArrives() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Service service = Robolectric.buildService(GetLocationService.class).create().startCommand(0, 1).get();
        assertFalse(shadowOf(service).isStoppedBySelf());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.14);
        fix.setLongitude(11.58);
        shadowOf(service.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(48.14f, PreferencesUtils.getFloat(service, "GPS_LATITUDE1", 0), 0.001f);
    }
}
