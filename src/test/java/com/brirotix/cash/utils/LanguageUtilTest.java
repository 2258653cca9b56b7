package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brirotix.cash.constants.StaticArguments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void followsTheSystemUntilALanguageIsChosen() {
        assertTrue(LanguageUtil.isSameWithSetting(app));
        assertSame(app, LanguageUtil.attachBaseContext(app));
        assertFalse(LanguageUtil.isChinese(app));
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        LanguageUtil.changeLanguage(app, Locale.CHINESE.getLanguage());

        assertEquals("zh", PreferencesUtils.getString(app, StaticArguments.APP_LANGUAGE, ""));
        assertTrue(PreferencesUtils.getBoolean(app, StaticArguments.APP_LANGUAGE_SETTING, false));
        assertEquals("zh", LanguageUtil.getAppLocale(app).getLanguage());
        assertEquals("zh", LanguageUtil.getAppLocaleLanguage());
        assertTrue(LanguageUtil.isChinese(app));
        assertTrue(LanguageUtil.isSameWithSetting(app));
    }

    @Test
    public void storedLanguageReachesNewContextsAndActivities() {
        // As left by an earlier session: the app starts again with German stored.
        PreferencesUtils.putString(app, StaticArguments.APP_LANGUAGE, "de");
        PreferencesUtils.putString(app, StaticArguments.APP_COUNTRY, "DE");
        assertFalse(LanguageUtil.isSameWithSetting(app));

        Context wrapped = LanguageUtil.attachBaseContext(app.getBaseContext());
        assertEquals(Locale.GERMANY, LanguageUtil.getAppLocale(wrapped));

        // MyApplication registered the callbacks, which apply the language to each new screen.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals("de", LanguageUtil.getAppLocale(activity).getLanguage());
        assertTrue(LanguageUtil.isSameWithSetting(activity));
    }
}
