/*
 * Robolectric tests that drive the app's ranking page against a stub server, whose state they seed
 * before the screens open and read afterwards, always holding the state object's monitor while
 * changing it. paidBroadcast creates each broadcast through the app's own API and marks its order
 * paid. openRanking then reaches the page, and shown and rowWith force layout so that rows exist
 * to inspect. open captures the intent that a row's click launches for a result, start builds the
 * detail screen from that intent, and back returns the detail screen's result to the main activity
 * so the list can update.
 */
package com.pelredor.six.push.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.pelredor.six.push.App;
import com.pelredor.six.push.Apis;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.activity.redpacket.OfficialRedpacketInforActivity;
import com.pelredor.six.push.fragment.find.BroadcastTopFragment;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.network.NetworkManager;
import com.pelredor.six.push.view.SixRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot broadcast and official ranking; open an entry, read it, open it again. */
public class BroadcastTopTest extends AppTestBase {

    /**
     * Text of the official entry, which the first test expects in the ranking next to the user
     * broadcasts and which it also uses to find that entry's row.
     */
    private static final String OFFICIAL = "欢迎来到红包地图，阅读本条广播即可领取官方红包。";

    /**
     * The reader's id is read after the second signUp, so the reader is a different user from the
     * sender and the read is recorded against that user.
     */
    @Test
    public void openAnEntryAndReadItOnlyTheFirstReadCounts() {
        String packetId = paidBroadcast("13400000001", "开业大酬宾");
        signUp("13400000002");
        String me = App.userDetails.getId();
        MainActivity main = openRanking();
        RecyclerView list = find(top(main).getView(), RecyclerView.class);
        waitFor("the ranking", () -> shown(list).contains("开业大酬宾") && shown(list).contains(OFFICIAL));

        // The row's click is captured rather than followed, so the test can pin the type string
        // and the packet id that the detail screen receives.
        Intent asked = open(main, rowWith(list, "开业大酬宾").findViewById(R.id.broadcast_layout));
        assertEquals("5", asked.getType());
        assertEquals(packetId, asked.getStringExtra("id"));
        Activity detail = start(GuangBoRedPacketInformationActivity.class, asked);
        waitFor("the packet", () -> texts(detail.getWindow().getDecorView()).contains("开业大酬宾"));
        // Advances the main looper's clock by nine seconds so that the detail screen's
        // time-delayed work runs; only after that is the server polled for the reader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitFor("the read", () -> server.state().packets.get(packetId).readers.contains(me));
        // Handing the detail screen's result back to the ranking is what updates the row. The row
        // is looked up again afterwards because the list may have rebound its views.
        back(main, asked, detail);
        assertEquals("1", ((TextView) rowWith(list, "开业大酬宾").findViewById(R.id.read_num)).getText().toString());

        // read already: back at once, and the count stays
        asked = open(main, rowWith(list, "开业大酬宾").findViewById(R.id.broadcast_layout));
        // A second open of the same broadcast carries isRead=true. Going back at once must leave
        // the count at "1", which shows that only the first read is counted.
        assertTrue(asked.getBooleanExtra("isRead", false));
        back(main, asked, start(GuangBoRedPacketInformationActivity.class, asked));
        assertEquals("1", ((TextView) rowWith(list, "开业大酬宾").findViewById(R.id.read_num)).getText().toString());

        // The official row uses a different clickable layout and opens a different activity, so
        // its own type and officialId are asserted instead of the packet id.
        asked = open(main, rowWith(list, OFFICIAL).findViewById(R.id.official_layout));
        assertEquals("11", asked.getType());
        assertEquals("1", asked.getStringExtra("officialId"));
        Activity official = start(OfficialRedpacketInforActivity.class, asked);
        waitFor("the official packet", () -> texts(official.getWindow().getDecorView()).contains("官方红包的红包"));
    }

    /**
     * Checks that recycled rows drop pictures from their earlier binding. The first load shows one
     * broadcast with two comma-joined image URLs and an official banner. A refresh then reorders
     * the ranking so that a broadcast with no pictures, and an official entry with an empty image,
     * take over those rows.
     */
    @Test
    public void rowsWithoutPicturesShowNoneOfTheRowsTheyReplace() {
        String pictured = paidBroadcast("13400000011", "有图的广播");
        String bare = paidBroadcast("13400000012", "没图的广播");
        synchronized (server.state()) {
            server.state().packets.get(pictured).imgUrl = server.baseUrl() + "img/picture_1.png," + server.baseUrl() + "img/picture_2.png";
            server.state().packets.get("2").imgUrl = "";
            server.state().packets.get(pictured).browserCount = 100;
            server.state().packets.get("1").browserCount = 99;
        }
        signUp("13400000013");
        MainActivity main = openRanking();
        RecyclerView list = find(top(main).getView(), RecyclerView.class);
        waitFor("the ranking", () -> shown(list).contains("有图的广播"));
        ImageView official = rowWith(list, OFFICIAL).findViewById(R.id.official_image);
        // The image view's tag holds a Glide Request. Waiting until it is complete makes banner
        // the loaded drawable, which is then compared against a row after the refresh.
        waitFor("the official picture", () -> ((Request) official.getTag()).isComplete());
        Drawable banner = official.getDrawable();

        synchronized (server.state()) {
            server.state().packets.get(bare).browserCount = 100;
            server.state().packets.get("2").browserCount = 99;
            server.state().packets.get(pictured).browserCount = 0;
            server.state().packets.get("1").browserCount = 0;
        }
        // autoRefresh reloads the list from the changed counts. Row 0 holding the bare broadcast
        // confirms that the new order has arrived.
        find(top(main).getView(), SixRefreshLayout.class).autoRefresh();
        waitFor("the new ranking", () -> texts(row(list, 0)).contains("没图的广播"));
        RecyclerView strip = row(list, 0).findViewById(R.id.recycler_view);
        // The bare broadcast's picture strip must be empty, whether it has no adapter or an
        // adapter with zero items.
        assertTrue(strip.getAdapter() == null || strip.getAdapter().getItemCount() == 0);
        ImageView empty = rowWith(list, "邀请好友一起读广播，好友领到红包你也有分成。").findViewById(R.id.official_image);
        // The other official entry must not still show the banner drawable loaded for the first
        // official row.
        assertNotSame(banner, empty.getDrawable());
    }

    /**
     * Clicks the bottom tab, then pages the pager to index 1. It idles after each step so that
     * fragments attach before the next step looks them up.
     */
    private static MainActivity openRanking() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.second_item).performClick();
        idleMain();
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        idleMain();
        return main;
    }

    /** A broadcast sent by a new user through the app's API and paid (as only a test can). */
    private static String paidBroadcast(String mobile, String content) {
        signUp(mobile);
        SendBroadcastParam param = new SendBroadcastParam();
        param.setContent(content);
        param.setAmount(1000);
        String order = NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class)
                .sendBroadcast(param).blockingFirst().getMsg();
        synchronized (server.state()) {
            server.state().orders.get(order).paid = true;
            return server.state().orders.get(order).targetId;
        }
    }

    /**
     * Idles first so that pending work on the row has run before the click. The same launch is
     * then popped from Robolectric's plain started-activity queue as well, so that later lookups
     * of that queue don't return it.
     */
    private static Intent open(MainActivity main, View entry) {
        idleMain();
        entry.performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        return asked;
    }

    /** Presses back on the detail screen and hands its result to the ranking. */
    private static void back(MainActivity main, Intent asked, Activity detail) {
        // The back press must finish the detail screen, otherwise the result code and intent read
        // on the next line would not be final.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idleMain();
    }

    /**
     * Searches only one level of child fragment managers under the activity's fragments, and
     * throws if no BroadcastTopFragment is attached.
     */
    private static BroadcastTopFragment top(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof BroadcastTopFragment) return (BroadcastTopFragment) child;
            }
        }
        throw new AssertionError("no ranking page");
    }

    /** The texts of the list once laid out (the second page of the pager is off screen). */
    private static List<String> shown(RecyclerView list) {
        // Measures and lays the list out at exactly 1080 by 1920 pixels so that the RecyclerView
        // binds rows even though its pager page is not on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    /**
     * For each adapter position it idles and re-lays the list before asking for the view holder,
     * and returns the first row whose texts include the given string. If no row matches, it throws
     * AssertionError.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            idleMain();
            shown(list);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }
}
