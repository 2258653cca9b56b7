// Stand-in for the Tencent XG push channel (push service not served): delivers what the server or a test sends to the app's push receivers, as the push client would.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

public final class XGPushChannel {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    static final String EXTRA_ERROR_CODE = "error_code";
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_ACCOUNT = "account";
    static final String EXTRA_MSG_ID = "msg_id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    static final String EXTRA_ACTIVITY = "activity";

    static final int TYPE_REGISTER = 1;
    static final int TYPE_SET_ACCOUNT = 2;
    static final int TYPE_SHOWED = 3;
    static final int TYPE_CLICKED = 4;

    static final int ERROR_FAILED = -1;

    private static final String CHANNEL_ID = "tpush";
    private static final AtomicInteger NEXT_MSG_ID = new AtomicInteger(1);

    private XGPushChannel() {
    }

    /**
     * A pass-through message: reaches the receivers' onTextMessage. False when the device has not
     * registered for push.
     */
    public static boolean sendTextMessage(Context context, String title, String content, String customContent) {
        if (XGPushConfig.getToken(context) == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_PUSH_MESSAGE)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        return true;
    }

    /**
     * A notification: shown in the status bar and reported to onNotificationShowedResult. Tapping it
     * reports onNotificationClickedResult and opens activityUri (a VIEW intent), or the launcher when
     * that is empty. Returns the message id, or -1 when the device has not registered for push.
     */
    public static int showNotification(Context context, String title, String content, String customContent,
                                       String activityUri) {
        if (XGPushConfig.getToken(context) == null) {
            return -1;
        }
        int msgId = NEXT_MSG_ID.getAndIncrement();
        Intent click = message(new Intent(context, XGPushClickActivity.class), msgId, title, content, customContent,
                activityUri);
        PendingIntent pending = PendingIntent.getActivity(context, msgId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(msgId, builder.build());
        sendFeedback(context, message(feedback(TYPE_SHOWED), msgId, title, content, customContent, activityUri));
        return msgId;
    }

    static Intent feedback(int type) {
        return new Intent(ACTION_FEEDBACK).putExtra(EXTRA_FEEDBACK_TYPE, type);
    }

    static Intent message(Intent intent, int msgId, String title, String content, String customContent,
                          String activityUri) {
        return intent.putExtra(EXTRA_MSG_ID, msgId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_CUSTOM_CONTENT, customContent)
                .putExtra(EXTRA_ACTIVITY, activityUri);
    }

    static void sendFeedback(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
