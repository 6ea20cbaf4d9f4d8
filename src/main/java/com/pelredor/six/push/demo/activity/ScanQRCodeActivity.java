/*
 * Camera screen that scans codes through the app's CameraManager and CaptureActivityHandler, or
 * decodes one from a gallery image. Once the preview surface exists, onResume opens the camera,
 * sizes the scan frame from the crop layout and creates the handler. onPause stops the handler and
 * closes the camera, so this cycle repeats on every resume. handleDecode beeps, shows the decoded
 * text and asks the handler to restart the preview. Camera and storage permissions are requested
 * at start, and the screen closes if they are refused.
 */
package com.pelredor.six.push.demo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.Result;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.utils.AnimationUtils;
import com.pelredor.six.push.utils.BeepUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.zxing.CameraManager;
import com.pelredor.six.push.zxing.CaptureActivityHandler;
import com.pelredor.six.push.zxing.InactivityTimer;
import com.pelredor.six.push.zxing.QRCode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.List;

public class ScanQRCodeActivity extends BaseActivity {
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.scan_ray_image)
    ImageView scanRayImage;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.container)
    RelativeLayout container;


    /**
     * True while the preview surface exists. The surface callback sets it, and onResume reads it
     * to open the camera without waiting.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    /**
     * Null while paused or before the camera opens, and getHandler returns it to callers as it is.
     */
    private CaptureActivityHandler handler;
    private boolean vibrate = true;
    private boolean mFlashing = false;
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CameraManager must be initialized here, before onResume calls CameraManager.get().
        CameraManager.init(mContext);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initViews() {
        initToolBar("扫描二维码", true);
        rxPermissions = new RxPermissions(this);
        // Asks for camera and storage access together, and the callback gets one combined result.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If either permission is refused, the screen finishes right away.
                    if (!granted) {
                        Toast.makeText(mContext, "未能获取相机和写入权限", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
        AnimationUtils.moveUpDown(scanRayImage);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-shown item with id 1, which is the id onOptionsItemSelected checks to
        // open the gallery.
        menu.add(0, 1, 1, "相册").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 1) {
            // Single image pick without crop or compression. CHOOSE_REQUEST is the request code
            // checked in onActivityResult.
            PictureSelector.create(ScanQRCodeActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(false)
                    .isCamera(true)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(false)// 是否压缩 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = capturePreview.getHolder();
        // When the surface already exists, the camera opens at once. Otherwise opening waits for
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The flag check lets only the first callback to fire open the camera for a
                    // new surface, since each resume without a surface adds another callback.
                    if (!hasSurface) {
                        hasSurface = true;
                        initCamera(holder);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    hasSurface = false;
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }
            });
            // Sets the push-buffer type that older Android versions need for a camera preview
            // surface.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped and dropped before the camera closes, so initCamera on the next
        // resume creates a new one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            // The resolution's y becomes the width and its x the height.
            int width = point.y;
            int height = point.x;
            // Scales the crop layout from screen pixels to camera pixels, multiplying before
            // dividing to keep integer precision. For example, a 540 by 540 crop in a 1080 by 1920
            // container with x 1280 and y 720 gives 540*720/1080 = 360 and 540*1280/1920 = 360.
            int cropWidth = captureCropLayout.getWidth() * width / container.getWidth();
            int cropHeight = captureCropLayout.getHeight() * height / container.getHeight();
            // The frame size is stored in static CameraManager fields, which every user of
            // CameraManager shares.
            CameraManager.FRAME_WIDTH = cropWidth;
            CameraManager.FRAME_HEIGHT = cropHeight;
        } catch (IOException ioe) {
            ToastUtils.error("打开相机失败");
            return;
        } catch (RuntimeException e) {
            ToastUtils.error("打开相机失败");
            return;
        }
        // An existing handler is reused, and a new one is made only when it is null, as after
        // onPause.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }


    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        BeepUtils.playBeep(mContext, vibrate);
        String resultString = result.getText();

        Log.v("二维码/条形码 扫描结果",resultString);

        ToastUtils.success(resultString);
        // Sends restart_preview only while a handler exists, since onPause sets the handler to
        // null.
        if (handler != null) {
            handler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    private void light() {
        // Flips mFlashing and switches the flash to match the new value.
        if (mFlashing) {
            mFlashing = false;
            // 关闪光灯
            CameraManager.get().offLight();
        } else {
            mFlashing = true;
            // 开闪光灯
            CameraManager.get().openLight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectPhotoPath = null;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only a successful pick that returns data is decoded, and any other result falls
                // through to super.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        selectPhotoPath = selectList.get(0).getPath();
                        // Decodes the first chosen file to a bitmap and searches it for a code. A
                        // null result shows the not-found toast.
                        Result result = QRCode.decodeFromPhoto(BitmapFactory.decodeFile(selectPhotoPath));
                        if (result != null) {
                            ToastUtils.success(result.getText());
                        } else {
                            ToastUtils.error("未找到二维码");
                        }
                    }
                }
                break;

        }
        // super still runs for every request code, including CHOOSE_REQUEST.
        super.onActivityResult(requestCode, resultCode, data);

    }


}
