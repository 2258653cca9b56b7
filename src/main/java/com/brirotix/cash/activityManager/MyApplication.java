/*
 * Sets up process-wide services when the application starts. It wraps the base context through
 * LanguageUtil, stores itself as a static instance, registers LanguageUtil's activity lifecycle
 * callbacks, and then initialises Intercom, AutoSize, AppsFlyer, a Cockroach crash handler and
 * Branch. It also holds two static values shared across the app, a login flag and a temporary
 * string, which are set and read through static accessors.
 */
package com.brirotix.cash.activityManager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.brirotix.cash.cockroach.Cockroach;
import com.brirotix.cash.cockroach.ExceptionHandler;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;

import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;

import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance returns null before that point.
	 */
	private static Application instance;
	private static boolean isLoginOtherShow;
	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
	
	public static void setIsLoginOtherShow(boolean isOtherShow) {
		isLoginOtherShow = isOtherShow;
	}
	
	public static boolean isIsLoginOtherShow() {
		return isLoginOtherShow;
	}
	
	public static Application getInstance() {
		return instance;
	}
	
    /**
     * Starts as an empty string and then holds whatever the last setTempString call passed, null
     * included.
     */
    private static String tempString = "";
    
    public static void setTempString(String temp) {
    	tempString = temp;
    }
    
    public static String getTempString() {
    	return tempString;
    }

	@Override
	public void onCreate() {
		super.onCreate();

        // Assigned before any initialiser runs, so code reached from them can already call
        // getInstance.
        instance = this;

		initBaidu();

		registerActivityLifecycleCallbacks(LanguageUtil.callbacks);
		Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
		configUnits();
		initAppsFlyer();
		install();

		Branch.enableLogging();
		Branch.getAutoInstance(this);
	}

	private void initAppsFlyer() {
		// Each callback only logs under the tag LOG_TAG, either every attribute key and value or
		// the error message; no conversion data is stored.
		AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
				for (String attrName : conversionData.keySet())
					Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
			}

			@Override
			public void onConversionDataFail(String errorMessage) {
				Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> conversionData) {
				for (String attrName : conversionData.keySet())
					Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
			}

			@Override
			public void onAttributionFailure(String errorMessage) {
				Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
			}
		};
		// init registers the key and listener, and startTracking then begins reporting, which is
		// why the two calls come in this order.
		AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, getApplicationContext());
		AppsFlyerLib.getInstance().startTracking(this);
	}

	/**
	 * Sets AutoSize to adapt layouts through pt subunits only: dp and sp scaling are turned off,
	 * logging is disabled and custom fragments are adapted too.
	 */
	private void configUnits() {
		AutoSize.initCompatMultiProcess(this);
		AutoSize.checkAndInit(this);
		boolean isLog = false;
		AutoSizeConfig.getInstance()
		.setLog(isLog)
		.setCustomFragment(true)
		.getUnitsManager()
		.setSupportDP(false)
		.setSupportSP(false)
		.setSupportSubunits(Subunits.PT);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Each base context first goes through LanguageUtil.attachBaseContext before the framework
		// receives it.
		super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
	}

	private void initBaidu() {
	}
	
	private void install() {
		// Captured before Cockroach.install runs, so onMayBeBlackScreen can still pass a crash to
		// the handler that was the default before installation.
		final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
		Cockroach.install(this, new ExceptionHandler() {
			@Override
			protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
				Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
				// Posted to the main looper so the log call runs on the main thread, whichever
				// thread crashed.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    	LogUtil.log("safe_mode_excep_tips");
                    }
                });
			}

			// Only prints the stack trace and logs a fixed marker; the exception is not rethrown.
			@Override
			protected void onBandageExceptionHappened(Throwable throwable) {
				throwable.printStackTrace();
				LogUtil.log("Cockroach Worked");
			}

			@Override
			protected void onEnterSafeMode() {
				LogUtil.log("safe_mode_tips");
			}

			@Override
			protected void onMayBeBlackScreen(Throwable e) {
				// Reports against the main thread and hands a new RuntimeException to the handler
				// saved before install, so this case bypasses Cockroach's own handling.
				Thread thread = Looper.getMainLooper().getThread();
				LogUtil.log("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---" +e.getMessage());
				//黑屏时建议直接杀死app
				sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
			}
		});
	}

}
