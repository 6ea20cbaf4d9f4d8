/*
 * Opens a user's home page both for another user, passed as a "userId" extra with type "55", and
 * for oneself, with neither. The packets and names shown come from records put straight into the
 * server state by rename and packet, under its lock. list measures and lays out the RecyclerView
 * on every call, so row can reach rows bound since the last call by adapter position; the name and
 * title menu sit in the list, and packets start at position 1. menu taps the title menu icon found
 * in the list, then one entry of the popup it opens.
 */
package com.pelredor.six.push.profile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.view.SixRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's home page and packets, block the user, report the user. */
public class PersonalHomePageTest extends AppTestBase {

    @Test
    public void othersPageShowsTheirPacketsAndBlocksAndReportsThem() {
        signUp("13800003001");
        String other = App.userDetails.getId();
        rename(other, "小红");
        packet(other, "小红的广播");
        signUp("13800003002");
        // The "55" type together with the userId extra opens another user's page; the own-page
        // test starts the screen with neither.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .setType("55").putExtra("userId", other);
        PersonalHomePageActivity page = start(PersonalHomePageActivity.class, intent);
        // the packets and the user's name come in two replies
        waitFor("the packets", () -> texts(list(page)).contains("小红的广播"));
        // The name is awaited separately because it arrives in its own reply, after or before the
        // packets.
        waitFor("the name", () -> texts(list(page)).contains("小红"));
        // Visiting another's page counts one access on their record; the own-page test expects 0.
        assertEquals(1, server.state().users.get(other).accessCount);

        // a packet opens its detail screen
        row(page, 1).findViewById(R.id.item_layout).performClick();
        // Tapping row 1, the first packet, must start the packet detail screen.
        assertEquals(GuangBoRedPacketInformationActivity.class.getName(),
                nextStarted(page).getComponent().getClassName());

        menu(page, R.id.layout_pingbi);
        // Confirms the block dialog by tapping its "是" button.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor("the block", () -> "你屏蔽了此用户".equals(ShadowToast.getTextOfLatestToast()));
        // The block is stored on the viewer's record as the other user's id.
        assertTrue(server.state().users.get(App.userDetails.getId()).blocked.contains(other));

        menu(page, R.id.layout_jubao);
        // The report dialog shows its types only after they load, so both the dialog and the type
        // text are awaited.
        waitFor("the report types", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("虚假诈骗"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "虚假诈骗");
        waitFor("the report", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The first stored report must target the other user, with target type "1" and type id 3
        // for the entry tapped.
        BackendState.Report report = server.state().reports.get(0);
        assertEquals(other, report.targetId);
        assertEquals("1", report.targetType);
        assertEquals(3, report.typeId);
    }

    @Test
    public void ownPageLoadsOwnPacketsWithoutTheMenu() {
        signUp("13800003003");
        String me = App.userDetails.getId();
        packet(me, "我的广播");
        PersonalHomePageActivity page = start(PersonalHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class));
        waitFor("own packets", () -> texts(list(page)).contains("我的广播"));
        assertEquals(View.GONE, page.findViewById(R.id.title_menu_image).getVisibility());
        // Opening one's own page counts no access.
        assertEquals(0, server.state().users.get(me).accessCount);
    }

    @Test
    public void aRowRefreshedFromOneImageToSeveralShowsTheSecondCard() {
        signUp("13800003005");
        String me = App.userDetails.getId();
        synchronized (server.state()) {
            // packet takes the same lock again, which Java allows for the holding thread, so
            // imgUrl is set before any load can read it.
            packet(me, "一张图").imgUrl = "a.png";
        }
        PersonalHomePageActivity page = start(PersonalHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class));
        waitFor("the packet", () -> texts(list(page)).contains("一张图"));
        // With a single image the row keeps its second card hidden.
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.card_view1).getVisibility());
        synchronized (server.state()) {
            packet(me, "三张图").imgUrl = "a.png,b.png,c.png";
        }
        // autoRefresh reloads the list, so row 1 is bound again and must now show the second card
        // for three images.
        find(page.getWindow().getDecorView(), SixRefreshLayout.class).autoRefresh();
        waitFor("the new packet", () -> texts(list(page)).contains("三张图"));
        assertEquals(View.VISIBLE, row(page, 1).findViewById(R.id.card_view1).getVisibility());
    }

    @Test
    public void unknownUserShowsTheServersError() {
        signUp("13800003004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .setType("55").putExtra("userId", "no-such-user");
        PersonalHomePageActivity page = start(PersonalHomePageActivity.class, intent);
        // An id with no user gets the server's error toast, then the empty-list text.
        waitFor("the error", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the empty list", () -> texts(list(page)).contains("暂无数据"));
    }

    private static void rename(String userId, String nickname) {
        synchronized (server.state()) {
            // The nickname is written under the state's lock, like every other direct edit.
            server.state().users.get(userId).nickname = nickname;
        }
    }

    /** A paid broadcast packet of the user, as the stand-in keeps it. */
    private static BackendState.Packet packet(String userId, String content) {
        BackendState.Packet p = new BackendState.Packet();
        // nanoTime keeps each packet id distinct within the run, and so its key in the packets
        // map.
        p.id = "p" + System.nanoTime();
        p.type = 2;
        p.userId = userId;
        p.content = content;
        p.amount = 1000;
        p.createTime = System.currentTimeMillis();
        synchronized (server.state()) {
            server.state().packets.put(p.id, p);
        }
        // The stored object is returned so callers can set further fields, as with imgUrl, while
        // still holding the lock.
        return p;
    }

    /** The page's list, laid out tall enough to bind every row. */
    private static RecyclerView list(PersonalHomePageActivity page) {
        RecyclerView list = find(page.getWindow().getDecorView(), RecyclerView.class);
        // Measured and laid out again on every call, so rows from replies that arrived after the
        // last layout are bound before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static View row(PersonalHomePageActivity page, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound row, so
        // asking for a missing row fails with a NullPointerException.
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the title menu and taps one of its entries. */
    private static void menu(PersonalHomePageActivity page, int entry) {
        list(page).findViewById(R.id.title_menu_image).performClick();
        // The popup is the latest popup window the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }
}
