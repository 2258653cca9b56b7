// Stand-in for the Tencent XG push client's notification tap handling (push service not served): reports the click, then opens the message's target.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class XGPushClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String activityUri = in.getStringExtra(XGPushChannel.EXTRA_ACTIVITY);
        XGPushChannel.sendFeedback(this, XGPushChannel.message(XGPushChannel.feedback(XGPushChannel.TYPE_CLICKED),
                in.getIntExtra(XGPushChannel.EXTRA_MSG_ID, 0),
                in.getStringExtra(XGPushChannel.EXTRA_TITLE),
                in.getStringExtra(XGPushChannel.EXTRA_CONTENT),
                in.getStringExtra(XGPushChannel.EXTRA_CUSTOM_CONTENT),
                activityUri));
        Intent target;
        if (TextUtils.isEmpty(activityUri)) {
            target = getPackageManager().getLaunchIntentForPackage(getPackageName());
        } else {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(activityUri)).setPackage(getPackageName());
        }
        if (target != null) {
            startActivity(target);
        }
        finish();
    }
}
