/*
 * Bridges a callback to a blocking call: a producer hands its value to complete, which stores it
 * and releases a one-shot latch, while the consumer blocks in awaitValue until then or until an
 * optional timeout in milliseconds ends.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingResult<T> implements Callback<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile T value;

    public static int threadId;

    private final ErrorReporter syncLock = new ErrorReporter();

    public static int instanceCount;


    @Override
    public final void complete(T val) {
        // Only the first completion counts; once the latch reaches zero, later values are ignored.
        if (this.latch.getCount() != 0) {
            this.value = val;
            this.latch.countDown();
        }
    }

    public final T awaitValue(Long blockingCallTimeoutMillis) {
        try {
            if (blockingCallTimeoutMillis != null) {
                this.latch.await(blockingCallTimeoutMillis, TimeUnit.MILLISECONDS);
            } else {
                this.latch.await();
            }
            // A timed-out wait leaves the count at one, so control falls to the exception, which
            // the catch rethrows unchecked, as it does an interruption.
            if (this.latch.getCount() == 0) {
                return this.value;
            }
            throw new IllegalStateException("Check failed.".toString());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls Process.myTid only when the call counter is a multiple of 9957960, the first call at 0
     * included; other calls return the cached id.
     */
    public static int currentThreadId() {
        int previousId = instanceCount;
        boolean isWrapAround = (previousId % 9957960) == 0;
        instanceCount++;
        if (!isWrapAround) {
            return threadId;
        }
        int currentId = Process.myTid();
        threadId = currentId;
        return currentId;
    }

    // Rethrows any throwable (including checked ones) without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
