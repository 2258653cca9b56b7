// Stand-in for the Veriff SDK's Logger (identity-verification service not rebuilt): receives the SDK's log lines.
package com.veriff;

public interface Logger {

    void log(int priority, String tag, String message);
}
