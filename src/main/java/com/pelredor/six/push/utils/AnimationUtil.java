/*
 * Fades views in or out with an alpha animation and queues calls on the same view, so each fade
 * starts when the previous one ends. A weak map keyed by view records when that view's queued
 * fades finish, in uptimeMillis; a new call waits out the remaining time, then moves the finish
 * time forward by its own duration. A fade-out sets the view GONE when it ends.
 */
package com.pelredor.six.push.utils;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 控件淡入显示 / 淡出隐藏。
 * 同一个控件连着调用（先显示再隐藏）时，后一个动画等前一个播完再开始。
 */
public class AnimationUtil {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /** 每个控件当前排队的动画在什么时候（uptimeMillis）播完 */
    private static final Map<View, Long> sBusyUntil = new WeakHashMap<>();

    public static void showAndHiddenAnimation(final View view, final AnimationState state, final long duration) {
        long now = SystemClock.uptimeMillis();
        Long busyUntil = sBusyUntil.get(view);
        // Example: a view queued until 1300, with now at 1000 and a duration of 500, gets a delay
        // of 300 and a new finish time of 1800.
        long delay = busyUntil != null && busyUntil > now ? busyUntil - now : 0;
        // 没有排队的动画、控件本来就看不见时，隐藏不用播
        if (delay == 0 && state == AnimationState.STATE_HIDDEN && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        sBusyUntil.put(view, now + delay + duration);
        if (delay == 0) {
            startAnimation(view, state, duration);
        } else {
            view.postDelayed(() -> startAnimation(view, state, duration), delay);
        }
    }

    private static void startAnimation(final View view, AnimationState state, long duration) {
        // Stops any animation still running so that the new fade starts cleanly.
        view.clearAnimation();
        if (state == AnimationState.STATE_SHOW) {
            // Made visible before the fade starts, so the fade-in is drawn.
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(duration);
            view.startAnimation(animation);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(duration);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        }
    }
}
