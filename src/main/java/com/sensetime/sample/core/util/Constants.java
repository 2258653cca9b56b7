/*
 * Holds string keys for reading detection settings, plus a default detection list of
 * space-separated action names.
 */
package com.sensetime.sample.core.util;

public class Constants {
    public static final String NOTICE = "notice";

    public static final String COMPLEXITY = "comlexity";

    public static final String DETECTLIST = "detectList";
    public static final String DEFAULTDETECTLIST = "BLINK MOUTH YAW";

    public static final String OUTPUTTYPE = "outputtype";
}
