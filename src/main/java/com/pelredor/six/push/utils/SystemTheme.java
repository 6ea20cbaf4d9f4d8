/*
 * Gives a window a white status bar with dark icons on Android 6.0 and later; earlier versions are
 * left unchanged.
 */
package com.pelredor.six.push.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏主题
 */
public class SystemTheme {

    /**
     * 白色状态栏，深色图标
     */
    public static void LightWhite(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window must draw the system bar background for setStatusBarColor to apply.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            // ORed in so that UI visibility flags already set are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
