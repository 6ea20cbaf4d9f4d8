/*
 * Handles an incoming Umeng push message. It parses the message body as JSON, signals listeners
 * over RxBus, and shows a system notification. When the major Android version is above 7,
 * NotificationUtils builds the notification; otherwise it is built here, with click and dismissal
 * delivered as broadcasts to NotificationReceiver. Both display paths post a "tuisong" event after
 * showing the notification.
 */
package com.pelredor.six.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.NotificationUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        // Any failure in here is only printed, and the message is then dropped without a
        // notification. That includes malformed JSON and a release string that is not numeric.
        try {
            //可以通过MESSAGE_BODY取得消息体
            String message = intent.getStringExtra("body");
            // The body has to be a JSON object; a malformed body throws into the catch below.
            UMessage msg = new UMessage(new JSONObject(message));
            String type = (msg.extra.get("type"));
            Log.e("type",""+type);
            // Comparing from the literal side means a missing type just skips this event. Type "2"
            // posts updateVitality in addition to the notification, not instead of it.
            if("2".equals(type)){
                MessageEvent messageEvent = new MessageEvent("updateVitality");
                RxBus.getDefault().post(messageEvent);
            }
            //取主版本号，兼容两位数的版本号
            if (Double.parseDouble(getSystemVersion().split("\\.")[0]) > 7) {
                NotificationUtils notificationUtils = new NotificationUtils(this);
                notificationUtils.sendNotification(msg.title,msg.text,msg.ticker);
                MessageEvent messageEvent = new MessageEvent("tuisong");
                RxBus.getDefault().post(messageEvent);
            } else {

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(context);
                // The click intent carries the action NotificationReceiver checks, and the dismiss
                // intent has none. So the two PendingIntents stay distinct even though both use
                // request code 0, and a dismissal only reaches the receiver's logging.
                Intent clickIntent = new Intent(this, NotificationReceiver.class);
                clickIntent.setAction("notification_clicked_message");
                //点击通知跳转
                builder.setContentIntent(PendingIntent.getBroadcast(this, 0, clickIntent, PendingIntent.FLAG_ONE_SHOT));
                //清除通知跳转
                Intent qingchuIntent = new Intent(this, NotificationReceiver.class);
                builder.setDeleteIntent(PendingIntent.getBroadcast(this, 0, qingchuIntent, PendingIntent.FLAG_ONE_SHOT));
                builder.setSmallIcon(R.mipmap.redbag);
                builder.setContentTitle(msg.title);
                builder.setContentText(msg.text);
                builder.setWhen(System.currentTimeMillis());
                builder.setAutoCancel(false);//设置为false  点击后不会消失
                builder.setTicker(msg.ticker);
                builder.setOngoing(false);
                // The notification is posted below with the fixed id 0, so each message shown
                // through this branch replaces the previous one.
                Notification notification = builder.build();
                //是否声音提醒
                notification.defaults |= Notification.DEFAULT_SOUND;
                //是否震动提醒
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults = Notification.DEFAULT_ALL;
                //设置flag 在点击通知后 通知消失
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                //显示消息通知
                notificationManager.notify(0, notification);
                MessageEvent messageEvent = new MessageEvent("tuisong");
                RxBus.getDefault().post(messageEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the user-visible release string, such as "9" or "7.1.2", which onMessage splits on
     * dots.
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
