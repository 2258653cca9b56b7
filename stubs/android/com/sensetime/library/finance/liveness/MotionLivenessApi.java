// Stand-in for SenseTime's MotionLivenessApi (liveness SDK not served): holds the frames and record of the last liveness capture.
package com.sensetime.library.finance.liveness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MotionLivenessApi {

    private static final MotionLivenessApi INSTANCE = new MotionLivenessApi();

    private List<byte[]> lastDetectImages = Collections.emptyList();
    private byte[] lastDetectProtoBufData = new byte[0];

    private MotionLivenessApi() {
    }

    public static MotionLivenessApi getInstance() {
        return INSTANCE;
    }

    /** The JPEG frames of the last capture; empty when none finished. */
    public synchronized List<byte[]> getLastDetectImages() {
        return lastDetectImages;
    }

    /** The record of the last capture (motions, frame size, timing). */
    public synchronized byte[] getLastDetectProtoBufData() {
        return lastDetectProtoBufData;
    }

    public synchronized void setLastDetect(List<byte[]> images, byte[] record) {
        lastDetectImages = Collections.unmodifiableList(new ArrayList<>(images));
        lastDetectProtoBufData = record;
    }

    public synchronized void clearLastDetect() {
        lastDetectImages = Collections.emptyList();
        lastDetectProtoBufData = new byte[0];
    }
}
