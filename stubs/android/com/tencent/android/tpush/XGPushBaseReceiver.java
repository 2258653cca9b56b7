// Stand-in for Tencent XG push's XGPushBaseReceiver (push service not served): turns the push channel's broadcasts into the receiver callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(XGPushChannel.EXTRA_TITLE);
        String content = intent.getStringExtra(XGPushChannel.EXTRA_CONTENT);
        String customContent = intent.getStringExtra(XGPushChannel.EXTRA_CUSTOM_CONTENT);
        if (XGPushChannel.ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
            return;
        }
        if (!XGPushChannel.ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int errorCode = intent.getIntExtra(XGPushChannel.EXTRA_ERROR_CODE, 0);
        long msgId = intent.getIntExtra(XGPushChannel.EXTRA_MSG_ID, 0);
        String activity = intent.getStringExtra(XGPushChannel.EXTRA_ACTIVITY);
        switch (intent.getIntExtra(XGPushChannel.EXTRA_FEEDBACK_TYPE, 0)) {
            case XGPushChannel.TYPE_REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(
                        intent.getStringExtra(XGPushChannel.EXTRA_TOKEN), intent.getStringExtra(XGPushChannel.EXTRA_ACCOUNT)));
                break;
            case XGPushChannel.TYPE_SET_ACCOUNT:
                onSetAccountResult(context, errorCode, intent.getStringExtra(XGPushChannel.EXTRA_ACCOUNT));
                break;
            case XGPushChannel.TYPE_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(msgId, title, content, customContent, activity));
                break;
            case XGPushChannel.TYPE_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(msgId, title, content, customContent, activity));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
