package com.brirotix.cash.cockroach;

/**
 * Callbacks of Cockroach. All of them run on the thread the exception happened on.
 */
public abstract class ExceptionHandler {

    /**
     * An uncaught exception of any thread, reported before Cockroach decides what happens next.
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * An exception of the main looper caught while in safe mode; the app keeps running.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * The main thread crashed and its looper is restarted by Cockroach.
     */
    protected abstract void onEnterSafeMode();

    /**
     * An exception in safe mode thrown while an activity was launched, resumed or drawn, so its
     * screen may stay black.
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
