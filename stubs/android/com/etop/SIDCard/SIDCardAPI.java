// Stand-in for the etop ID-card OCR engine (a native recognition engine, not rebuilt): the licence file must exist to start, and no card is ever recognised.
package com.etop.SIDCard;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.File;

public class SIDCardAPI {

    /** The licence file named at start-up is missing. */
    public static final int ERROR_NO_LICENCE = -1;
    /** The engine was not started. */
    public static final int ERROR_NOT_INITIALISED = -2;
    /** Nothing was recognised in the frame. */
    public static final int ERROR_NOT_RECOGNISED = -3;

    private boolean initialised;
    private int recogType;

    public int SIDCardKernalInit(String server, String licencePath, String userId, int type, int mode,
                                 TelephonyManager telephonyManager, Context context) {
        if (licencePath == null || !new File(licencePath).isFile()) {
            return ERROR_NO_LICENCE;
        }
        initialised = true;
        return 0;
    }

    public void SIDCardKernalUnInit() {
        initialised = false;
    }

    /** 0 reads either side, 1 the front, 2 the back. */
    public void SIDCardSetRecogType(int type) {
        recogType = type;
    }

    /** The side of the last recognised card: none here, so the type that was asked for. */
    public int SIDCardGetRecogType() {
        return recogType;
    }

    public int SIDCardRecognizeNV21(byte[] data, int width, int height, char[] result, int resultLength) {
        return initialised ? ERROR_NOT_RECOGNISED : ERROR_NOT_INITIALISED;
    }

    /** No card was recognised, so every field is empty. */
    public String SIDCardGetResult(int field) {
        return "";
    }

    /** No card image is held, so nothing is written. */
    public int SIDCardSaveCardImage(String path) {
        return initialised ? ERROR_NOT_RECOGNISED : ERROR_NOT_INITIALISED;
    }
}
