// Stand-in for the Veriff SDK's verification screens (identity-verification service not rebuilt): a session with a URL ends as submitted (DONE), one without as ERROR; the decision is the server's.
package com.veriff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class VerificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionUrl = getIntent().getStringExtra(Sdk.EXTRA_SESSION_URL);
        Result.Status status = TextUtils.isEmpty(sessionUrl) ? Result.Status.ERROR : Result.Status.DONE;
        Sdk.log("session " + sessionUrl + " " + status);
        setResult(RESULT_OK, new Intent().putExtra(Result.EXTRA_STATUS, status.name()));
        finish();
    }
}
