/*
 * Holds the scan screen's animation.
 */
package com.pelredor.six.push.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 扫码页的动画
 */
public class AnimationUtils {

    /**
     * 扫描线在取景框里上下来回移动，一直重复。
     */
    public static void moveUpDown(View view) {
        // Moves only vertically, from the view's own position down by 0.9 of the parent's height;
        // REVERSE makes each 1500 ms leg alternate down and up at constant speed, with no end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }
}
