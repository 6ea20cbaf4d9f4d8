/*
 * Shows toasts through the application context: plain short or long ones, and short colored ones
 * whose custom view is a rounded, padded TextView with white centered text, on green for success
 * or red for errors.
 */
package com.pelredor.six.push.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.six.push.base.BaseApplication;

/**
 * 全局 Toast，用 Application 的 Context，不需要调用方传 Context（Presenter 里也能用）。
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /** 成功提示：绿色底 */
    public static void success(String msg) {
        showColored(msg, Color.parseColor("#4CAF50"));
    }

    /** 错误提示：红色底 */
    public static void error(String msg) {
        showColored(msg, Color.parseColor("#F44336"));
    }

    private static void showColored(String msg, int color) {
        Context context = BaseApplication.getContext();
        // Sizes are dp scaled by density: at density 2 the padding is 24 px top and bottom and 48
        // px on the sides, with a 12 px corner radius.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(6 * density);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(background);
        int padding = (int) (12 * density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // A toast built with new Toast has no view of its own, so setView is needed before show.
        toast.setView(textView);
        toast.show();
    }
}
