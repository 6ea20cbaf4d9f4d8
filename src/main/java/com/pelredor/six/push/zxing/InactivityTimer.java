/*
 * Finishes the given activity after five minutes with no activity on the main thread. The
 * constructor arms the timer, onActivity re-arms it and shutdown cancels it.
 */
package com.pelredor.six.push.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置 5 分钟没有扫到东西就关掉页面，省电。
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = activity::finish;
        onActivity();
    }

    /** 有动作（扫到码）时重新计时 */
    public void onActivity() {
        // Removing first keeps at most one pending finish, so each call pushes the deadline back
        // instead of adding another.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
