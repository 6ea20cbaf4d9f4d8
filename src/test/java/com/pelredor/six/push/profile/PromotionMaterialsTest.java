/*
 * Exercises the promotion materials screen with materials added to the server's catalogue and
 * their media served from its objects map, under keys such as "/video/clip.mp4"; a "{base}" prefix
 * in linkUrl comes back as server.baseUrl(). The first test views images full screen, saves a
 * row's images and text, plays and saves a video, shares from the save dialog and from the row,
 * then turns the video into pictures and refreshes. The second test saves a missing image, a
 * missing video, and a video whose download is held until the screen is destroyed, and requires no
 * save dialog afterwards. Saved files land in a dsh folder in external storage, which the tests
 * count; Robolectric's native graphics mode is used.
 */
package com.pelredor.six.push.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PicViewerMaterialImageActivity;
import com.pelredor.six.push.activity.home.PromotionMaterialsActivity;
import com.pelredor.six.push.activity.home.SimplePlayerActivity;
import com.pelredor.six.push.view.SixRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stub.backend.BackendState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Promotion materials (copy the text, view and save images, play and save a video, share). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionMaterialsTest extends AppTestBase {

    @Test
    public void materialsAreViewedSavedPlayedAndShared() throws Exception {
        // A short byte array served as the clip; the saved .mp4 must hold exactly these bytes.
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3};
        BackendState.StoredObject video = new BackendState.StoredObject();
        video.bytes = clip;
        BackendState.Material material = new BackendState.Material();
        // Type 2 makes a video row with a play button; type 1, set later, makes a row of pictures.
        material.type = 2;
        material.content = "看视频学抢红包";
        material.linkUrl = "{base}video/clip.mp4";
        // Added before sign-up so the first load lists it; the test reaches it as row 2, so it
        // relies on the catalogue's earlier entries filling rows 0 and 1.
        synchronized (server.state()) {
            server.state().objects.put("/video/clip.mp4", video);
            server.state().catalogue.materials.add(material);
        }
        signUp("13800003401");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.material_layout).performClick();
        Activity page = follow(main);
        waitFor("the materials", () -> texts(list(page)).contains("看视频学抢红包"));

        // an image of the first material, full screen
        RecyclerView grid = row(page, 0).findViewById(R.id.recycler_view);
        // The inner image grid is laid out on its own so its holders are bound; position 1 is the
        // row's second image.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.material_image).performClick();
        Activity viewer = follow(page);
        assertEquals(PicViewerMaterialImageActivity.class, viewer.getClass());
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The viewer pages over the row's two images and opens at the one tapped.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // saving copies the text and writes both images
        File dsh = new File(Environment.getExternalStorageDirectory(), "dsh");
        row(page, 0).findViewById(R.id.save_layout).performClick();
        // Saving writes both images into dsh and sets the clipboard to the copy text checked
        // below, before the save dialog shows.
        waitFor("both images saved", () -> dsh.list() != null && dsh.list().length == 2);
        waitFor("the save dialog", () -> saveDialog() != null);
        assertEquals("打开地图就能抢红包，快来和我一起玩！", clipboard());
        // Cancel must close the save dialog; the loop checks no showing dialog still has a cancel
        // button.
        saveDialog().findViewById(R.id.cannel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("a save dialog left open", d.isShowing() && d.findViewById(R.id.cannel_button) != null);
        }

        // the video plays and is saved
        View videoRow = row(page, 2);
        videoRow.findViewById(R.id.start_video).performClick();
        Intent play = nextStarted(page);
        assertEquals(SimplePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "video/clip.mp4", play.getStringExtra("videourl"));
        // The player is started with the same intent, so it must open with that url.
        start(SimplePlayerActivity.class, play);
        videoRow.findViewById(R.id.save_layout).performClick();
        // The .mp4 joins the two saved images, making three files.
        waitFor("the video saved", () -> dsh.list().length == 3);
        ArrayList<String> names = new ArrayList<>(Arrays.asList(dsh.list()));
        // The app picks the file names, so the video is found by its extension.
        names.removeIf(n -> !n.endsWith(".mp4"));
        assertArrayEquals(clip, Files.readAllBytes(new File(dsh, names.get(0)).toPath()));
        shadowOf(Looper.getMainLooper()).idle();

        // sharing, from the save dialog and from the row
        String text = "看视频学抢红包\n" + play.getStringExtra("videourl") + "\n" + play.getStringExtra("videourl");
        // The video save opens the save dialog again; its share button and the row's send button
        // must produce the same text.
        waitFor("the save dialog", () -> saveDialog() != null);
        saveDialog().findViewById(R.id.share_button).performClick();
        assertEquals(text, nextStarted(page).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        videoRow.findViewById(R.id.send_layout).performClick();
        Intent share = nextStarted(page);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
        // Sending from the row also copies the content to the clipboard.
        assertEquals("看视频学抢红包", clipboard());

        // the video becomes pictures: its row, bound anew, shows their grid
        synchronized (server.state()) {
            // Changed under the lock, so the refresh below reads the material as pictures, with
            // two image links.
            material.type = 1;
            material.content = "看图学抢红包";
            material.linkUrl = "{base}img/material_1.png,{base}img/material_2.png";
        }
        ((SixRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("the pictures", () -> texts(list(page)).contains("看图学抢红包"));
        // After the refresh row 2, bound anew, must show the image grid.
        assertEquals(View.VISIBLE, row(page, 2).findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void failedSavesAndSavesThatOutliveTheScreenShowNoSaveDialog() {
        BackendState.StoredObject video = new BackendState.StoredObject();
        video.bytes = new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'};
        // Three materials: an image and a video with no stored object behind them, and a video
        // stored at "/video/late.mp4".
        List<BackendState.Material> added = Arrays.asList(material(1, "坏图", "{base}img/missing.png"),
                material(2, "坏视频", "{base}video/missing.mp4"), material(2, "晚到的视频", "{base}video/late.mp4"));
        int first;
        synchronized (server.state()) {
            server.state().objects.put("/video/late.mp4", video);
            // first is the position the first added material takes, so rows are addressed relative
            // to what the catalogue already held.
            first = server.state().catalogue.materials.size();
            server.state().catalogue.materials.addAll(added);
        }
        // The finally block removes the added materials, so later tests see the catalogue as it
        // was.
        try {
            signUp("13800003402");
            ActivityController<PromotionMaterialsActivity> controller =
                    Robolectric.buildActivity(PromotionMaterialsActivity.class).setup();
            Activity page = controller.get();
            waitFor("the materials", () -> texts(list(page)).contains("晚到的视频"));

            row(page, first).findViewById(R.id.save_layout).performClick();
            // A failed image save must still hide its progress dialog.
            waitFor("the progress hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
            row(page, first + 1).findViewById(R.id.save_layout).performClick();
            // The missing video gives the failure toast and no save dialog.
            waitFor("the failure", () -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(saveDialog());

            // the screen is left before the stand-in, held here, sends the video
            synchronized (server.state()) {
                // The tap and the destroy both happen while this thread holds the lock, so the
                // server cannot answer in between.
                row(page, first + 2).findViewById(R.id.save_layout).performClick();
                controller.pause().stop().destroy();
            }
            AtomicBoolean downloaded = new AtomicBoolean();
            // The serial executor runs its tasks one at a time in order, so this flag turns true
            // only after every task queued on it before this one.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> downloaded.set(true));
            waitFor("the download", downloaded::get);
            // Idling delivers anything the finished save posted to the main thread; the destroyed
            // screen must still show no save dialog.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(saveDialog());
        } finally {
            synchronized (server.state()) {
                server.state().catalogue.materials.removeAll(added);
            }
        }
    }

    private static BackendState.Material material(int type, String content, String linkUrl) {
        BackendState.Material m = new BackendState.Material();
        m.type = type;
        m.content = content;
        m.linkUrl = linkUrl;
        return m;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the application clipboard's text; an empty clipboard gives null from getText and
        // the call throws.
        return cm.getText().toString();
    }

    private static Dialog saveDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog with the cancel button counts as the save dialog; anything else
        // gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.cannel_button) != null ? d : null;
    }

    /** The materials list, laid out tall enough to bind every row. */
    private static RecyclerView list(Activity page) {
        // The search starts at refresh_layout, and the list is laid out again on every call, as in
        // the home page tests.
        RecyclerView list = find(page.findViewById(R.id.refresh_layout));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static View row(Activity page, int position) {
        // A position with no bound row makes findViewHolderForAdapterPosition return null and this
        // call throw.
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that checks root before its children, so the outer list is found before
     * any grid nested in its rows; returns null if there is none.
     */
    private static RecyclerView find(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
