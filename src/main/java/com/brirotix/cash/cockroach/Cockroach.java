package com.brirotix.cash.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Crash guard. Exceptions of other threads only reach the handler. When the main thread dies of
 * an uncaught exception, its looper is started again on that same thread (safe mode), so the app
 * keeps running, and each later exception of the main looper is caught and reported instead.
 * Nothing changes before such a crash: the main looper runs as usual until then.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
                }
                // Only the main thread whose Looper.loop() has just ended is taken over.
                if (thread == Looper.getMainLooper().getThread() && Looper.myLooper() == Looper.getMainLooper()) {
                    enterSafeMode();
                }
            }
        });
    }

    private static void enterSafeMode() {
        if (sExceptionHandler != null) {
            sExceptionHandler.onEnterSafeMode();
        }
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (sExceptionHandler == null) {
                    continue;
                }
                if (isLifecycleOrDrawException(e)) {
                    sExceptionHandler.onMayBeBlackScreen(e);
                } else {
                    sExceptionHandler.onBandageExceptionHappened(e);
                }
            }
        }
    }

    /**
     * True when the exception came out of an activity launch, resume or relaunch, or out of a frame
     * being laid out and drawn.
     */
    private static boolean isLifecycleOrDrawException(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                String className = element.getClassName();
                String method = element.getMethodName();
                if ("android.app.ActivityThread".equals(className)
                        && (method.equals("handleLaunchActivity") || method.equals("performLaunchActivity")
                        || method.equals("handleResumeActivity") || method.equals("performResumeActivity")
                        || method.equals("handleRelaunchActivity"))) {
                    return true;
                }
                if ("android.view.Choreographer".equals(className) && method.equals("doFrame")) {
                    return true;
                }
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
