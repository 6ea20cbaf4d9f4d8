/*
 * Robolectric tests that open each demo screen directly and drive it with clicks and faked
 * results. They cover the network screen's GET and POST replies from the test backend, and a QR
 * code made on screen then decoded from a saved picture, from a blank picture and from a synthetic
 * camera frame. They also check single and batch uploads against the bytes the backend stored, and
 * images loaded into plain and rounded views, compared by their centre pixel. Requests finish off
 * the main thread, so each check polls with waitFor while the main looper is idled.
 */
package com.pelredor.six.push.demo;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.demo.activity.DemoLoadImageActivity;
import com.pelredor.six.push.demo.activity.DemoNetworkActivity;
import com.pelredor.six.push.demo.activity.DemoQRCodeActivity;
import com.pelredor.six.push.demo.activity.DemoUploadActivity;
import com.pelredor.six.push.demo.activity.ScanQRCodeActivity;
import com.pelredor.six.push.zxing.CameraManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demo screens (network, QR code, upload, image loading), started by an Intent. */
public class DemoScreensTest extends AppTestBase {

    /**
     * The text the QR demo screen must encode; the picture scan is expected to toast it back
     * exactly.
     */
    private static final String QR_CONTENT = "wwww.baodasifopasdfk;sadkf;sadf.com";

    @Test
    public void networkDemoShowsTheGetAndPostReplies() {
        DemoNetworkActivity demo = start(DemoNetworkActivity.class, new Intent());
        demo.findViewById(R.id.get_button).performClick();
        // The reply reaches the view through the main looper, so the text is polled rather than
        // read right after the click.
        waitFor("the GET reply", () -> text(demo, R.id.get_text_view).length() > 0);
        assertEquals("{\"method\":\"GET\",\"name\":\"张三\",\"age\":28}", text(demo, R.id.get_text_view));
        // Drains main-looper work left from the GET before the POST click.
        shadowOf(Looper.getMainLooper()).idle();
        demo.findViewById(R.id.post_button).performClick();
        waitFor("the POST reply", () -> text(demo, R.id.post_text_view).length() > 0);
        assertEquals("{\"method\":\"POST\",\"name\":\"李四\",\"age\":32}", text(demo, R.id.post_text_view));
    }

    @Test
    public void makesAQrCodeAndScansItFromAPictureAndTheCamera() throws Exception {
        DemoQRCodeActivity demo = start(DemoQRCodeActivity.class, new Intent());
        demo.findViewById(R.id.create_qrCode).performClick();
        // Takes the bitmap the screen just showed; it is saved as the PNG that the picker returns
        // below.
        Bitmap code = ((BitmapDrawable) ((ImageView) demo.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        demo.findViewById(R.id.scan_qrCode).performClick();
        // follow starts the exact Intent the demo built, so the scan screen gets the same extras.
        ScanQRCodeActivity scan = (ScanQRCodeActivity) follow(demo);
        assertFalse(scan.isFinishing());

        // the picture: menu "相册" → the picker → the picked file is decoded
        shadowOf(scan).clickMenuItem(1);
        // The picker must be started with request code 188, and the answer is returned against
        // that same Intent.
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(QR_CONTENT, latestToast());
        // A blank 60×60 picture holds no code, so the screen must show its not-found toast.
        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).clickMenuItem(1);
        gallery = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plain)));
        assertEquals("未找到二维码", latestToast());

        // the camera: a landscape preview frame holding the code, turned as the sensor sees it
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so surfaceCreated is fired by hand; the camera read
        // next from CameraManager is expected to be open after it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        // The field is private, so reflection is used to reach the camera and its shadow.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode("camera-ok", BarcodeFormat.QR_CODE, 160, 160);
        // Sized like an NV21 frame: width*height luminance bytes plus half as much chroma. For
        // example, 640×480 gives 460800 bytes. Only the luminance part is filled, and the chroma
        // stays zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The 160×160 code is centred in the landscape frame, with dark modules as 0 and
                // everything else as 255. The decoder keeps only a centred box after turning the
                // frame, so a centred code stays inside it.
                int mx = x - (size.width - 160) / 2, my = y - (size.height - 160) / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < 160 && my < 160 && matrix.get(mx, my);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Clears earlier toasts, so the wait below can only pass on the camera result.
        ShadowToast.reset();
        // Feeds the frame to the one-shot callback set by requestPreviewFrame; decoding then runs
        // on the decode thread, hence the wait.
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor("the camera scan", () -> "camera-ok".equals(latestToast()));
    }

    @Test
    public void uploadsOneFileAndABatch() throws Exception {
        DemoUploadActivity demo = start(DemoUploadActivity.class, new Intent());
        // Tiny files with known bytes, so the backend's stored copies can be compared exactly.
        File a = picture("a.png", new byte[]{1, 2, 3});
        File b = picture("b.png", new byte[]{4, 5});
        demo.findViewById(R.id.single_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(demo).getNextStartedActivityForResult();
        shadowOf(demo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(a)));
        waitFor("the single upload", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传成功"));
        // The toast carries the URL after a fixed prefix, and the part from the last slash is the
        // backend's object key: ".../up/x.png" gives "/x.png".
        String url = ShadowToast.getTextOfLatestToast().substring("上传成功-----> ".length());
        assertArrayEquals(new byte[]{1, 2, 3}, server.state().objects.get(url.substring(url.lastIndexOf('/'))).bytes);

        // Drains the first upload and clears its toast, so the batch wait cannot match the first
        // success.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        demo.findViewById(R.id.multiple_upload).performClick();
        pick = shadowOf(demo).getNextStartedActivityForResult();
        // The batch picker must allow picking several files.
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent answer = new Intent();
        // ClipData holds the two picked files in order, a then b.
        answer.setClipData(ClipData.newRawUri("", Uri.fromFile(a)));
        answer.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        shadowOf(demo).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        waitFor("the batch upload", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传成功"));
        // The URLs come comma-separated in pick order, so urls[0] must hold a's bytes and urls[1]
        // b's.
        String[] urls = ShadowToast.getTextOfLatestToast().substring("上传成功-----> ".length()).split(",");
        assertEquals(2, urls.length);
        assertFalse("the batch's progress is closed", ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(new byte[]{1, 2, 3}, server.state().objects.get(urls[0].substring(urls[0].lastIndexOf('/'))).bytes);
        assertArrayEquals(new byte[]{4, 5}, server.state().objects.get(urls[1].substring(urls[1].lastIndexOf('/'))).bytes);
    }

    @Test
    public void loadsImagesIntoPlainCircularAndRoundedViews() {
        DemoLoadImageActivity demo = start(DemoLoadImageActivity.class, new Intent());
        // The two arrays are parallel: view i must end up showing the centre pixel of the mipmap
        // at colours[i].
        int[] ids = {R.id.imageView0, R.id.imageView1, R.id.imageView2, R.id.image_view3,
                R.id.imageView4, R.id.imageView5, R.id.imageView6};
        int[] colours = {R.mipmap.app_logo, R.mipmap.touxiang, R.mipmap.userhead, R.mipmap.redbag,
                R.mipmap.app_logo, R.mipmap.orabag, R.mipmap.pic_g};
        for (int i = 0; i < ids.length; i++) {
            ImageView view = demo.findViewById(ids[i]);
            int want = colourOf(colours[i]);
            // Loading is asynchronous, so each view is polled until its centre pixel matches the
            // source image's centre.
            waitFor("picture " + i, () -> centre(view) == want);
        }
        ImageView plain = demo.findViewById(R.id.imageView0);
        plain.performClick();
        // Tapping loads a different picture. The assert after it checks that the two pictures
        // differ at the centre, so this wait could not pass on the old image.
        waitFor("the tapped picture", () -> centre(plain) == colourOf(R.mipmap.guanfang));
        assertNotEquals(colourOf(R.mipmap.app_logo), colourOf(R.mipmap.guanfang));
    }

    private static int colourOf(int mipmap) {
        // Decodes the resource straight from resources; its centre pixel is the reference a loaded
        // view is compared with.
        Bitmap b = android.graphics.BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), mipmap);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        // Plain views hold a BitmapDrawable and rounded ones a RoundedDrawable, whose source
        // bitmap is read. Any other drawable, or none, gives 0.
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap()
                : d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap() : null;
        if (b == null) return 0;
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static File picture(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the last reset; otherwise the text is read from
        // the toast's TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
