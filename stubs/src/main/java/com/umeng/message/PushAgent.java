/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent). The push service is not rebuilt:
 * register makes this install's device token once (a random id kept in the app's preferences
 * "umeng_push") and answers with it; pushes reach the app through UmengMessageService.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private final SharedPreferences mPreferences;

    private PushAgent(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    /** The agent of this install; its state lives in the preferences, so any instance serves. */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPreferences.edit().putString("device_token", token).commit();
        }
        callback.onSuccess(token);
    }

    /** This install's device token, or "" before register. */
    public String getRegistrationId() {
        return mPreferences.getString("device_token", "");
    }
}
