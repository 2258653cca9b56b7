// Stand-in for the Veriff SDK entry (identity-verification service not rebuilt): launches the stand-in verification screen for a session URL.
package com.veriff;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class Sdk {

    static final String EXTRA_SESSION_URL = "veriff_session_url";
    static final String EXTRA_LOCALE = "veriff_locale";

    private static Logger logger;

    private Sdk() {
    }

    public static void setLogger(Logger logger) {
        Sdk.logger = logger;
    }

    public static Intent createLaunchIntent(Activity activity, String sessionUrl, Configuration configuration) {
        log("createLaunchIntent " + sessionUrl);
        Intent intent = new Intent(activity, VerificationActivity.class).putExtra(EXTRA_SESSION_URL, sessionUrl);
        if (configuration != null && configuration.locale != null) {
            intent.putExtra(EXTRA_LOCALE, configuration.locale.toLanguageTag());
        }
        return intent;
    }

    static void log(String message) {
        if (logger != null) {
            logger.log(Log.DEBUG, "Veriff", message);
        }
    }
}
