/*
 * Holds a single process-wide camera. init creates the singleton and get returns it, null until
 * init has run. openDriver opens the default camera onto a surface and picks a preview size.
 * startPreview and stopPreview switch the preview and the flag that tracks it. requestPreviewFrame
 * delivers one preview frame to a Handler. closeDriver stops the preview and releases the camera.
 * The static frame sizes are read by the decoder to crop each frame.
 */
package com.pelredor.six.push.zxing;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机（android.hardware.Camera）单例：打开 / 关闭、预览、取一帧、闪光灯。
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    /** 取景框在相机画面里的大小（竖屏方向），由扫码页按界面比例算好写入 */
    public static int FRAME_WIDTH = 480;
    /**
     * Mutable statics read from the decode thread; a value of 0 or less makes the decoder use the
     * whole frame.
     */
    public static int FRAME_HEIGHT = 480;

    /**
     * Null until init; later init calls keep the first instance.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Tracks whether startPreview has run, so that repeated start or stop calls do nothing and
     * frames are only requested during a preview.
     */
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept, so the singleton holds no Activity.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // While a camera is already held, openDriver does nothing, and the surface holder is not
        // replaced.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = findPreviewSize(parameters);
            // Kept for requestPreviewFrame, which sends it as the frame's width and height.
            cameraResolution = new Point(size.width, size.height);
            parameters.setPreviewSize(size.width, size.height);
            // Continuous focus is set only when the device lists it; otherwise the default focus
            // mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // 竖屏显示
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * 选宽度（相机横着时的长边）和屏幕长边最接近的预览尺寸
     */
    private Camera.Size findPreviewSize(Camera.Parameters parameters) {
        // Only the width is compared, not the aspect ratio, and on a tie the earlier size is kept.
        // On a 1080×1920 screen, screenLong is 1920, so a 1920×1080 preview (distance 0) beats a
        // 1280×720 one (distance 640).
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Without a list of supported sizes, the camera's current preview size is kept.
        if (sizes == null) return best;
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width - screenLong) < Math.abs(best.width - screenLong)) {
                best = size;
            }
        }
        return best;
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping first also clears any pending one-shot callback before the camera is
            // released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Dropping the one-shot callback keeps a frame from being posted after the preview has
            // ended.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，交给 handler 的 message（obj 为 byte[]，arg1 / arg2 为宽 / 高）
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback fires for a single frame, so each decode cycle must call this
            // again.
            camera.setOneShotPreviewCallback((data, camera) -> {
                if (cameraResolution != null) {
                    handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Does nothing without an open camera. The mode is applied by reading, changing and writing
     * back the whole parameter set.
     */
    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
