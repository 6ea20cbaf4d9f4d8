/*
 * Runs the scan loop between the main thread and a dedicated decode thread. The constructor starts
 * the preview and requests one frame, which goes to DecodeHandler on the decode thread. The
 * decoder rotates and crops the frame, runs ZXing, and posts decode_succeeded or decode_failed to
 * the handler the activity returns. On failure the next frame is requested; on success the result
 * goes to the activity and no more frames are asked for. The state field gates restarts, and
 * quitSynchronously stops the preview, ends the decode thread and drops queued results.
 */
package com.pelredor.six.push.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelredor.six.push.R;
import com.pelredor.six.push.demo.activity.ScanQRCodeActivity;

/**
 * 扫码页的主线程 Handler：开预览，把一帧帧预览画面交给解码线程，
 * 解出来就交给 ScanQRCodeActivity.handleDecode，解不出来再取下一帧。
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * PREVIEW while a frame is out for decoding; SUCCESS after a code was found, and at start;
     * DONE after quitting.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ScanQRCodeActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(ScanQRCodeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper());
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its check and send
        // the first frame request.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // A restart is ignored unless the state is SUCCESS, so it cannot start a second frame loop
        // while one is already running.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            // No further frame is requested here; scanning only resumes when a restart_preview
            // message arrives.
            activity.handleDecode((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // 这一帧没解出来，接着取下一帧
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // quit stops the decode looper, and join waits up to 500 ms. The result messages already
        // queued from that thread are then removed below.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 不再等
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * 解码线程
     */
    private final class DecodeHandler extends Handler {

        /**
         * Used only on the decode thread, and reset after each frame.
         */
        private final MultiFormatReader multiFormatReader = new MultiFormatReader();

        DecodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            }
        }

        /**
         * 预览数据是横向的（width x height），先转成竖向，再只解中间取景框那一块
         */
        private void decode(byte[] data, int width, int height) {
            // Copies only the first width*height bytes, the luminance plane, turned a quarter
            // clockwise: source (x, y) goes to row x, column height-1-y. With width 4 and height
            // 2, (0,0) lands at index 1 and (3,1) at index 6.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // After the turn, a 1920×1080 frame becomes 1080 wide and 1920 tall.
            int rotatedWidth = height;
            int rotatedHeight = width;
            // The crop is the frame size from CameraManager, clipped to the image. For example,
            // 480×480 in a 1080×1920 image gives a box at left 300, top 720.
            int frameWidth = Math.min(CameraManager.FRAME_WIDTH, rotatedWidth);
            int frameHeight = Math.min(CameraManager.FRAME_HEIGHT, rotatedHeight);
            // A non-positive frame size falls back to decoding the whole image.
            if (frameWidth <= 0 || frameHeight <= 0) {
                frameWidth = rotatedWidth;
                frameHeight = rotatedHeight;
            }
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    (rotatedWidth - frameWidth) / 2, (rotatedHeight - frameHeight) / 2, frameWidth, frameHeight, false);
            Result result = null;
            try {
                result = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 这一帧里没有码
            } finally {
                // The reset runs in finally, so nothing from this frame carries into the next one,
                // whether decoding succeeded or threw.
                multiFormatReader.reset();
            }
            Handler handler = activity.getHandler();
            // Without a handler the result is discarded and no further frame is requested, which
            // ends the loop.
            if (handler == null) return;
            if (result != null) {
                Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
            } else {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
