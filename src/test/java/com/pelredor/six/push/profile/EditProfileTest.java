/*
 * Covers the profile editor: a full edit reached through the main menu and settings with an avatar
 * picked from the gallery, a save that must keep the sex loaded from the server, the camera
 * permission path, and validation of empty or blank fields. Each test holds the user's live server
 * record as me and asserts on its fields after a save, so the checks see what the app sent, not
 * what the screen shows. The helper find walks a dialog's view tree for its ListView, whose rows
 * are tapped by position: 0 for the camera and 1 for the gallery.
 */
package com.pelredor.six.push.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.EditInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.backend.BackendState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit your profile (avatar upload, nickname, WeChat, sex, signature). */
public class EditProfileTest extends AppTestBase {

    @Test
    public void editsTheProfileWithANewAvatarFromTheDrawer() throws Exception {
        signUp("13800003601");
        // me is the record object held in the server state, so the app's saves show up in its
        // fields.
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.setting_layout).performClick();
        Activity settings = follow(main);
        settings.findViewById(R.id.personal_information_layout).performClick();
        EditInformationActivity edit = (EditInformationActivity) follow(settings);
        // Edits begin only once the loaded nickname is on screen, so the load cannot overwrite the
        // text set below.
        waitFor("the profile", () -> text(edit, R.id.nick_name).equals(me.nickname));

        // A few bytes written to the app's cache dir stand as the picked image; they must reach
        // the server unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(picked.toPath(), png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.upload_image).performClick();
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 1 is the gallery entry; it starts a GET_CONTENT picker for a result.
        items.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Hands the picked file's uri back to the activity as the picker's result.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ((EditText) edit.findViewById(R.id.nick_name)).setText("新昵称");
        ((EditText) edit.findViewById(R.id.wechat_number)).setText("wx_new");
        ((EditText) edit.findViewById(R.id.signature)).setText("天天抢红包");
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping image_girl selects the sex that the save stores as 2.
        edit.findViewById(R.id.image_girl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.save).performClick();
        // The success toast marks the end of the save; only then are the record's fields read.
        waitFor("the save", () -> "用户信息已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新昵称", me.nickname);
        assertEquals("wx_new", me.wechat);
        assertEquals("天天抢红包", me.intro);
        assertEquals(2, me.sex);
        // The key is the avatar url from its last slash on, slash included, matching how objects
        // are keyed: an avatar ending in "/abc.jpg" gives the key "/abc.jpg".
        String key = me.avatar.substring(me.avatar.lastIndexOf('/'));
        assertTrue(key.endsWith(".jpg"));
        // The object stored under that key holds exactly the picked bytes, even though its name
        // ends in .jpg.
        assertArrayEquals(png, server.state().objects.get(key).bytes);
    }

    @Test
    public void savingKeepsTheLoadedSex() {
        signUp("13800003602");
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        // Sex, WeChat id and intro are set on the server before the screen opens, so its load
        // fills the fields.
        synchronized (server.state()) {
            me.sex = 1;
            me.wechat = "wx1";
            me.intro = "hi";
        }
        EditInformationActivity edit = start(EditInformationActivity.class, new Intent());
        // The wait is on the WeChat field because this test sets it, so it shows the load has
        // arrived.
        waitFor("the profile", () -> text(edit, R.id.wechat_number).equals("wx1"));
        ((EditText) edit.findViewById(R.id.nick_name)).setText("改个名");
        edit.findViewById(R.id.save).performClick();
        waitFor("the save", () -> "改个名".equals(me.nickname));
        // Sex is not touched on screen, so the save must send back the loaded 1 rather than a
        // default.
        assertEquals(1, me.sex);
    }

    @Test
    public void theGalleryOpensWithoutTheCameraPermissionAndTheCameraAsksForIt() {
        signUp("13800003604");
        EditInformationActivity edit = start(EditInformationActivity.class, new Intent());
        // No permission has been granted, yet the gallery entry still starts its picker.
        edit.findViewById(R.id.upload_image).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());

        edit.findViewById(R.id.upload_image).performClick();
        // Position 0 is the camera entry.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        // the system's permission request comes first, not the camera
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(edit).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the result callback directly, as the system would after the user grants, using the
        // activity's own request code.
        edit.onRequestPermissionsResult(EditInformationActivity.CAMERA_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Only after the grant does the camera capture intent start.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void emptyFieldsAreRefusedAndABlankNicknameComesBackFromTheServer() {
        signUp("13800003603");
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        String nickname = me.nickname;
        EditInformationActivity edit = start(EditInformationActivity.class, new Intent());
        waitFor("the profile", () -> text(edit, R.id.nick_name).equals(nickname));
        // Each row holds nickname, WeChat id and signature, then the toast expected on saving
        // them; the last row's nickname is three spaces, which passes the empty check and gets a
        // different toast.
        String[][] cases = {{"", "wx", "hi", "用户昵称不能为空"}, {"名", "", "hi", "微信号不能为空"},
                {"名", "wx", "", "用户描述不能为空"}, {"   ", "wx", "hi", "昵称不能为空"}};
        for (String[] c : cases) {
            ((EditText) edit.findViewById(R.id.nick_name)).setText(c[0]);
            ((EditText) edit.findViewById(R.id.wechat_number)).setText(c[1]);
            ((EditText) edit.findViewById(R.id.signature)).setText(c[2]);
            edit.findViewById(R.id.save).performClick();
            waitFor(c[3], () -> c[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No case changed the record: the nickname is still the one from sign-up, and the WeChat
        // id stays empty.
        assertEquals(nickname, me.nickname);
        assertEquals("", me.wechat);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first ListView at or under root, or null if there is none; used
     * on the latest dialog's decor view.
     */
    private static ListView find(android.view.View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
