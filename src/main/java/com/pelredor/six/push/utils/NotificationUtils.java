/*
 * Posts push notifications on Android 8.0 and later, where a notification channel is required:
 * each send creates the high-importance, vibrating "six_push" channel, then builds and posts the
 * notification. A tap broadcasts to NotificationReceiver with the action
 * notification_clicked_message, and a dismissal broadcasts to the same receiver with no action.
 * The NotificationManager is fetched once and reused.
 */
package com.pelredor.six.push.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.pelredor.six.push.NotificationReceiver;
import com.pelredor.six.push.R;

/**
 * Android 8.0 及以上的推送通知：先建通知渠道，再发通知。
 * 点击通知交给 NotificationReceiver（action "notification_clicked_message"），与低版本分支一致。
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "six_push";
    private static final String CHANNEL_NAME = "推送消息";

    private NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    private void createNotificationChannel() {
        // Creating a channel whose ID already exists doesn't make a second one, so calling this on
        // every send keeps a single channel.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        getManager().createNotificationChannel(channel);
    }

    public void sendNotification(String title, String text, String ticker) {
        createNotificationChannel();
        // ONE_SHOT lets each pending intent fire only once; IMMUTABLE stops receivers from filling
        // in or changing the intent.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        //点击通知跳转
        Intent clickIntent = new Intent(this, NotificationReceiver.class);
        // The action lets the receiver tell a tap apart from a dismissal, whose intent has no
        // action.
        clickIntent.setAction("notification_clicked_message");
        //清除通知
        Intent deleteIntent = new Intent(this, NotificationReceiver.class);
        // Request codes 0 and 1 keep the tap and dismiss pending intents separate.
        Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.redbag)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(this, 0, clickIntent, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(this, 1, deleteIntent, flags))
                .build();
        // A fixed ID of 0 means each new notification replaces the one before it instead of
        // stacking.
        getManager().notify(0, notification);
    }
}
