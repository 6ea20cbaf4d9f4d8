/*
 * Drives the invite flow against the server's in-memory state: two accounts are signed up, and the
 * server record of the second is edited so that the first is its inviter. The first test opens the
 * invite screen from the main screen's menu and checks the code on the page and on every poster.
 * It then reads the text each share button puts into the chooser, and opens the family screen,
 * where the WeChat entry must copy the inviter's id and then launch WeChat. The second test covers
 * an account with no inviter.
 */
package com.pelredor.six.push.people;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.TuiJinBigFamilyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share a poster or a link with one's invite code; copy the inviter's WeChat id. */
public class InviteTest extends AppTestBase {

    @Test
    public void shareTheCodeAndContactTheInviter() {
        // The first account becomes the inviter; its id is read before the next signUp replaces
        // App.userDetails.
        signUp("13900033001");
        String inviter = App.userDetails.getId();
        // Every direct edit of the shared server state in these tests is made while holding its
        // lock.
        synchronized (server.state()) {
            server.state().users.get(inviter).wechat = "wx_inviter";
        }
        signUp("13900033002");
        String code = App.userDetails.getInvitationCode();
        synchronized (server.state()) {
            // The inviter link exists only on the server, so the app learns of it when the family
            // screen loads the user.
            server.state().users.get(App.userDetails.getId()).inviterId = inviter;
        }
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.image_invite).performClick();
        Activity invite = follow(main);
        assertTrue(texts(invite.getWindow().getDecorView()).contains("邀请码 " + code));
        ViewPager posters = invite.findViewById(R.id.image_viewpager);
        // Three poster pages are expected, and the code must appear in the text bound into them.
        assertEquals(3, posters.getAdapter().getCount());
        assertTrue(texts(posters).contains("邀请码：" + code));

        invite.findViewById(R.id.share_url).performClick();
        String link = shared(invite).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains(code) && link.contains(server.baseUrl() + "invite?invitationCode=" + code));
        // A second of main-looper time lets work posted by the link share run before the poster
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        invite.findViewById(R.id.share_iamge).performClick();
        // The poster share's text carries the code on its first line and the path of the drawn
        // image file on its second.
        String[] poster = shared(invite).getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertTrue(poster[0].contains(code));
        assertTrue("the poster drawn to a file", new File(poster[1]).length() > 0);

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.family_layout).performClick();
        Activity family = follow(main);
        // waitFor polls until the inviter's details have loaded and are on screen, before the copy
        // is tried.
        waitFor("the inviter", () -> texts(family.getWindow().getDecorView()).contains("用户3001"));
        family.findViewById(R.id.input_wx).performClick();
        assertEquals("wx_inviter", ((ClipboardManager) family.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // WeChat's package must be the next activity started once the id has been copied.
        assertEquals("com.tencent.mm", nextStarted(family).getComponent().getPackageName());
    }

    @Test
    public void withoutAnInviterThereIsNoWechatToCopy() {
        signUp("13900033003");
        TuiJinBigFamilyActivity family = start(TuiJinBigFamilyActivity.class, null);
        // With no inviter the family screen's load fails, and its error toast must appear before
        // the tap.
        waitFor("the error", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        family.findViewById(R.id.input_wx).performClick();
        assertEquals("暂未设置微信号", ShadowToast.getTextOfLatestToast());
        // Only a toast results; no activity is started.
        assertEquals(null, shadowOf(family).getNextStartedActivity());
    }

    /** The share the share sheet was asked to show. */
    private static Intent shared(Activity from) {
        // Takes the next activity started from the given one, requires it to be a chooser, and
        // returns the intent the chooser wraps, failing the test otherwise.
        Intent chooser = nextStarted(from);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
