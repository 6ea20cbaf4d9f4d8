/*
 * Feeds a push message to MyPushIntentService and captures the single notification it posts. It
 * then plays the tap by handing the intent wrapped in the notification straight to
 * NotificationReceiver. When the app is in front, the receiver must open MainActivity. When the
 * process looks cached, it must open StartUpPageActivity. Either way the messages tab must end up
 * visible. Everything runs on Robolectric's main looper, which push idles so the service's posted
 * work completes.
 */
package com.pelredor.six.push.login;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.MyPushIntentService;
import com.pelredor.six.push.NotificationReceiver;
import com.pelredor.six.push.StartUpPageActivity;
import com.pelredor.six.push.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receive a push and open the app from it. */
public class PushTest extends AppTestBase {

    /**
     * The Robolectric application, used as context for the service, the system services and the
     * receiver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushWithoutTypeNotifiesAndItsTapOpensTheMessagesTab() {
        signUp("13800000701");
        MainActivity main = start(MainActivity.class, new Intent());
        Notification notification = push("{\"body\": {\"title\": \"新消息\", \"text\": \"你有一条新消息\", \"ticker\": \"新消息\"}}");
        assertEquals("新消息", notification.extras.getString(Notification.EXTRA_TITLE));
        // The already-open main screen switches to its messages on the push alone.
        assertTrue("the open screen shows its messages", messagesShown(main));

        // getSavedIntent is the intent inside the notification's PendingIntent; calling onReceive
        // with it plays the system delivering the tap.
        new NotificationReceiver().onReceive(app, shadowOf(notification.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(opened).getIntentClass());
        // Starting MainActivity with that intent must land on the messages tab.
        assertTrue(messagesShown(start(MainActivity.class, opened)));
    }

    @Test
    public void aTapWhileTheAppIsInTheBackgroundGoesThroughTheSplash() {
        signUp("13800000702");
        Notification notification = push("{\"body\": {\"title\": \"红包\", \"text\": \"t\", \"ticker\": \"t\"}, \"extra\": {\"type\": \"2\"}}");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // One process entry for this package marked cached makes the receiver see the app as in
        // the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        new NotificationReceiver().onReceive(app, shadowOf(notification.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartUpPageActivity.class, shadowOf(opened).getIntentClass());
        StartUpPageActivity splash = start(StartUpPageActivity.class, opened);
        waitFor("the splash to move on", splash::isFinishing);
        // The splash must go on to MainActivity opened on the messages tab.
        assertTrue(messagesShown((MainActivity) follow(splash)));
    }

    /** Hands the push to the service as the push stand-in does; answers the notification shown. */
    private Notification push(String body) {
        Intent intent = new Intent(app, MyPushIntentService.class).putExtra("body", body);
        // Flags 0 and start id 1 run the service as a single start; the idle after it lets work it
        // posted to the main thread finish.
        Robolectric.buildService(MyPushIntentService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is expected, so a second push in the same test would fail here.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static boolean messagesShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Answers for the first MessageFragment found; false when the activity has none.
            if (f instanceof MessageFragment) return f.isVisible();
        }
        return false;
    }
}
