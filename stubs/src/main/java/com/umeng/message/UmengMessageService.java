/*
 * Stand-in for the Umeng push SDK (com.umeng.message.UmengMessageService). The push service is
 * not rebuilt: whoever starts the app's subclass (a test, or the start command) hands it an Intent
 * whose string extra "body" is the push's JSON (the form UMessage reads); onStartCommand passes
 * that Intent to onMessage on the main thread, and the service then stops itself.
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
