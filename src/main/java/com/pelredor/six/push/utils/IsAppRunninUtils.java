/*
 * Reports whether this app's process runs at foreground importance, by finding the running process
 * whose name equals the package name.
 */
package com.pelredor.six.push.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 判断本应用是否在前台
 */
public class IsAppRunninUtils {

    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The list can be null, and then the app counts as not foreground.
        if (processes == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The first process named exactly like the package decides; processes named with a
            // ":suffix" don't match.
            if (process.processName.equals(packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
