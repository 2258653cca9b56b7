package com.brirotix.cash.activityManager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The application starts with its SDK set-up, and its crash guard reports a worker thread's crash instead of dying. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsAndGuardsWorkerCrashes() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();

        assertTrue(ShadowLog.getLogsForTag("AndroidRuntime").stream()
                .anyMatch(log -> log.msg.contains("onUncaughtExceptionHappened") && log.throwable instanceof IllegalStateException));
    }
}
