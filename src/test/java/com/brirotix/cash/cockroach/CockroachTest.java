package com.brirotix.cash.cockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CockroachTest {

    final List<Throwable> reported = new ArrayList<>();
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private void install() {
        Cockroach.install(RuntimeEnvironment.getApplication(), new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                reported.add(throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                reported.add(throwable);
            }

            @Override
            protected void onEnterSafeMode() {
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                reported.add(e);
            }
        });
    }

    @Test
    public void otherThreadsCrashReachTheHandler() throws Exception {
        install();
        final RuntimeException crash = new RuntimeException("worker");
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw crash;
            }
        });
        worker.start();
        worker.join();

        assertEquals(1, reported.size());
        assertSame(crash, reported.get(0));
    }

    @Test
    public void mainLooperExceptionStillFailsTheTest() {
        install();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("main");
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the exception was swallowed");
        } catch (IllegalStateException expected) {
            assertEquals("main", expected.getMessage());
        }
        assertEquals(0, reported.size());
    }
}
