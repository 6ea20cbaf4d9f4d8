/*
 * Plays a short beep on the notification stream, and vibrates as well when asked, as feedback for
 * a successful scan.
 */
package com.pelredor.six.push.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Vibrator;

/**
 * 扫码成功的提示：响一声，可选震动。
 */
public class BeepUtils {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    public static void playBeep(Context context, boolean vibrate) {
        try {
            // A new generator is made on each call, and its release is posted 200 ms later (the
            // 150 ms tone plus 50 ms).
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
            // 响完再释放
            new Handler().postDelayed(toneGenerator::release, BEEP_MS + 50);
        } catch (RuntimeException e) {
            // 取不到音频通道时只是不响
            LogUtils.e("playBeep: " + e.getMessage());
        }
        // Vibration runs even when the beep failed, because the catch only logs.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The service may be missing, so a null vibrator is skipped; the buzz lasts 200 ms.
            if (vibrator != null) vibrator.vibrate(VIBRATE_MS);
        }
    }
}
