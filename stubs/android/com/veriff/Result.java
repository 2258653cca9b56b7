// Stand-in for the Veriff SDK's Result (identity-verification service not rebuilt): how a verification session ended.
package com.veriff;

import android.content.Intent;

public final class Result {

    static final String EXTRA_STATUS = "veriff_status";

    public enum Status {
        DONE, ERROR, CANCELED
    }

    private final Status status;

    private Result(Status status) {
        this.status = status;
    }

    /** Null when the intent carries no session result. */
    public static Result fromResultIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_STATUS) == null) {
            return null;
        }
        return new Result(Status.valueOf(data.getStringExtra(EXTRA_STATUS)));
    }

    public Status getStatus() {
        return status;
    }
}
