/*
 * Keeps an app-wide static list of live activities in creation order. Lifecycle callbacks
 * registered in onCreate add each activity when it is created and remove it when it is destroyed,
 * so the last element is the most recently created activity still alive. Static helpers treat that
 * tail as the top, look up or finish activities by instance or by exact class, or finish all of
 * them. onCreate also stores the application context for getContext, which returns null before
 * onCreate has run.
 */
package com.pelredor.six.push.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("Registered")
public class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    protected static Context context;
    /**
     * This is a synchronized wrapper around a LinkedList. getTopActivity and getTopActivityName
     * lock on it so that the size check and the read of the last element see the same list.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<>());

    private static final String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        registerActivityListener();
    }

    public static Context getContext() {
        return context;
    }

    /** 添加Activity */
    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
        Log.d("activityList:size:", "" + mActivitys.size());
    }

    /** 移除Activity */
    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
        Log.d("activityList:size:", "" + mActivitys.size());
    }

    /** 获取当前Activity（栈顶Activity） */
    public static Activity currentActivity() {
        // An empty list gives null. Top means last created and not yet destroyed.
        if (mActivitys == null || mActivitys.isEmpty()) return null;
        return mActivitys.get(mActivitys.size()-1);
    }

    /** 结束当前Activity（栈顶Activity） */
    public static void finishCurrentActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // The tail element goes through finishActivity, which removes it from the list before
            // finishing it.
            finishActivity(mActivitys.get(mActivitys.size()-1));
        }
    }

    /** 结束指定的Activity */
    public static void finishActivity(Activity activity) {
        // When the list is empty the activity is not finished, even if it is non-null.
        if (mActivitys != null && !mActivitys.isEmpty()) {
            if (activity != null) {
                // It is removed before finish so the list drops it at once. When
                // onActivityDestroyed later runs, it finds the activity absent and skips
                // popActivity.
                mActivitys.remove(activity);
                activity.finish();
            }
        }
    }

    /** 结束指定类名的Activity */
    public static void finishActivity(Class<?> cls) {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // 遍历副本，避免在遍历时移除元素
            for (Activity activity : new ArrayList<>(mActivitys)) {
                // The match is on the exact class, so subclasses are not finished. Every matching
                // instance is: two open instances of the same class are both finished.
                if (activity.getClass().equals(cls)) finishActivity(activity);
            }
        }
    }

    /**
     * 获取指定的Activity
     *
     * @param cls
     * @return
     */
    public static Activity findActivity(Class<?> cls) {

        if (mActivitys != null) {
            // The scan runs in creation order and returns the first match, which is the oldest
            // live instance of exactly that class, or null if none matches.
            for (Activity activity : mActivitys) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }

        return null;
    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        int index = 0;
        synchronized (mActivitys) {
            // A size of 0 gives an index of -1, which returns null instead of calling get(-1).
            index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            return mActivitys.get(index);
        }
    }

    /**
     * 获取栈顶Activity名字
     */
    public String getTopActivityName() {
        String name = null;
        synchronized (mActivitys) {
            int index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            // This is the fully qualified class name, package included.
            name = mActivitys.get(index).getClass().getName();
        }
        return name;
    }

    /** 结束所有Activity */
    public static void finishAllActivity() {
        if (mActivitys == null) return;
        // Activities are finished oldest first, then the list is cleared, so later
        // onActivityDestroyed calls find it empty and return early.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
        mActivitys.clear();
    }

    /**
     * 退出应用程序
     */
    public static void appExit() {
        try {
            Log.e("-----------", "app exit");
            finishAllActivity();
        } catch (Exception e) {
        }
    }

    private void registerActivityListener() {
        // Activity生命周期监听
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(TAG, "onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
                // Each new activity goes to the tail and becomes the top.
                pushActivity(activity);
            }

            // The started, resumed, paused, stopped and save-state callbacks only log. Only the
            // created and destroyed callbacks change the list.
            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG, "onActivityStarted() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(TAG, "onActivityResumed() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(TAG, "onActivityPaused() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG, "onActivityStopped() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d(TAG, "onActivitySaveInstanceState() called with: activity = [" + activity + "], outState = [" + outState + "]");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, "onActivityDestroyed() called with: activity = [" + activity + "]");
                if (mActivitys == null || mActivitys.isEmpty()) return;

                // 监听到 Activity被销毁了，那么就将其从栈中移除
                if (mActivitys.contains(activity)) {
                    // The contains check skips activities already removed by finishActivity or
                    // finishAllActivity.
                    popActivity(activity);
                }
            }
        });
    }

}
