package com.brirotix.cash.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.constants.StaticArguments;

import java.util.Locale;

/**
 * 应用语言设置: the chosen language is kept under APP_LANGUAGE (and its country under
 * APP_COUNTRY); APP_LANGUAGE_SETTING marks that the user picked one. Without a stored choice the
 * app follows the system language.
 */
public class LanguageUtil {

    /**
     * 2 while a switch made on the language screen is carried to the next first screen, which
     * sets it back to 0.
     */
    private static int changeLanguageFlag = 0;

    /**
     * Registered by MyApplication: every activity gets the stored language before it inflates its
     * views, so screens opened after a switch show the new language.
     */
    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!isSameWithSetting(activity)) {
                setLocale(activity, getSettingLocale(activity));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void setChangeLanguageFlag(int flag) {
        changeLanguageFlag = flag;
    }

    /**
     * Wraps the application's base context in a configuration with the stored language, so the
     * application context speaks it from the start. Without a stored choice newBase is returned.
     */
    public static Context attachBaseContext(Context newBase) {
        if (newBase == null || !hasSetting(newBase)) {
            return newBase;
        }
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(getSettingLocale(newBase));
        return newBase.createConfigurationContext(config);
    }

    /**
     * Switches to language (a code such as "de") and stores it as the user's choice.
     */
    public static void changeLanguage(Context context, String language) {
        if (StringUtil.isEmpty(language)) {
            return;
        }
        changeAppLanguage(context, new Locale(language), true);
    }

    /**
     * Applies locale to context and to the application context; with persistence the choice is
     * stored so later screens and restarts keep it.
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean persistence) {
        if (context == null || locale == null || StringUtil.isEmpty(locale.getLanguage())) {
            return;
        }
        setLocale(context, locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            setLocale(appContext, locale);
        }
        if (persistence) {
            PreferencesUtils.putString(context, StaticArguments.APP_LANGUAGE, locale.getLanguage());
            PreferencesUtils.putString(context, StaticArguments.APP_COUNTRY, locale.getCountry());
            PreferencesUtils.putBoolean(context, StaticArguments.APP_LANGUAGE_SETTING, true);
        }
    }

    /**
     * The locale context's resources use now.
     */
    public static Locale getAppLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /**
     * Language code for the SDKs that take one: the stored choice, else the application's locale.
     */
    public static String getAppLocaleLanguage() {
        Context context = MyApplication.getInstance();
        if (context == null) {
            return Locale.getDefault().getLanguage();
        }
        if (hasSetting(context)) {
            return getSettingLocale(context).getLanguage();
        }
        return getAppLocale(context).getLanguage();
    }

    /**
     * True when no language is stored, or when context already shows the stored one.
     */
    public static boolean isSameWithSetting(Context context) {
        if (context == null || !hasSetting(context)) {
            return true;
        }
        return getSettingLocale(context).getLanguage().equals(getAppLocale(context).getLanguage());
    }

    public static boolean isChinese(Context context) {
        return Locale.CHINESE.getLanguage().equals(getAppLocale(context).getLanguage());
    }

    private static boolean hasSetting(Context context) {
        return !StringUtil.isEmpty(PreferencesUtils.getString(context, StaticArguments.APP_LANGUAGE, ""));
    }

    private static Locale getSettingLocale(Context context) {
        return new Locale(PreferencesUtils.getString(context, StaticArguments.APP_LANGUAGE, ""),
                PreferencesUtils.getString(context, StaticArguments.APP_COUNTRY, ""));
    }

    private static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
