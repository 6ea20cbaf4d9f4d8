/*
 * Covers the map page of MainActivity, where a paid broadcast shows as a marker whose snippet is
 * "2," plus the packet id. A marker tap opens a popup only after the page holds its vitality
 * reply, which FirstFragment keeps in the private vitalityData field. Opening a packet spends one
 * vitality and starts the detail screen with redBagType "2". The share is credited only after the
 * reading time passes on the main looper. Tests change users, vitality and balances directly in
 * server.state(), under its lock. They swap App.user and App.userDetails to act as other users,
 * and reset FirstFragment's static lastClickTime by reflection.
 */
package com.pelredor.six.push.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.pelredor.six.push.Apis;
import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.fragment.FirstFragment;
import com.pelredor.six.push.activity.home.VitalityInstructionsActivity;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.network.NetworkManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets on the map, vitality, opening a broadcast and reading it to collect it. */
public class MapRedPacketTest extends AppTestBase {

    @Test
    public void openBroadcastFromMapSpendsVitalityAndReadingCollectsIt() {
        // Sends 1000, which under the one-share-per-10 rule asserted below makes 100 shares.
        String packetId = paidBroadcast("13700000001", "开业大酬宾", 1000);
        signUp("13700000002");
        MainActivity main = start(MainActivity.class, null);
        TextView vitality = main.findViewById(R.id.vitality);
        Marker marker = waitForMarker(main, "2," + packetId);
        // A newly signed-up user shows 5 vitality once the reply arrives.
        waitFor("vitality", () -> "5".equals(vitality.getText().toString()));

        main.findViewById(R.id.vitality_layout).performClick();
        Activity rules = follow(main);
        assertEquals(VitalityInstructionsActivity.class, rules.getClass());
        assertTrue(texts(rules.getWindow().getDecorView()).contains("体力"));

        // The marker tap needs both the marker and the vitality reply, and both were waited for
        // above.
        mapOf(main).performMarkerClick(marker);
        PopupWindow dialog = waitForPopup();
        dialog.getContentView().findViewById(R.id.open_red_packet).performClick();
        waitFor("the detail screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Opening spends exactly one vitality, from 5 to 4, and dismisses the popup.
        waitFor("vitality spent", () -> "4".equals(vitality.getText().toString()));
        assertFalse(dialog.isShowing());

        Intent next = nextStarted(main);
        assertEquals("2", next.getStringExtra("redBagType"));
        GuangBoRedPacketInformationActivity detail = (GuangBoRedPacketInformationActivity) start(
                GuangBoRedPacketInformationActivity.class, next);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("开业大酬宾"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("未领取到红包"));
        // The first back press comes before the reading time and is ignored.
        detail.onBackPressed();
        assertFalse("back waits for the reading time", detail.isFinishing());

        // Six seconds of main-looper time covers the reading time, after which the share is sent
        // to the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        waitFor("the share", () -> me.balance > 0);
        assertEquals("a hundredth of what is left after the fee: one share per 10 fen sent", 6, me.balance);
        // Once the share is credited, back finishes the screen.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void noVitalityOrAnEmptiedPacketOpensNothing() throws Exception {
        // With 10 sent, the one-share-per-10 rule leaves a single share, which the other user
        // takes below.
        String packetId = paidBroadcast("13700000003", "只剩一个", 10);
        signUp("13700000004");
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        synchronized (server.state()) {
            // Vitality is set before MainActivity starts, so the first reply already reports 0.
            me.vitality = 0;
        }
        MainActivity main = start(MainActivity.class, null);
        Marker marker = waitForMarker(main, "2," + packetId);
        // the layout already shows 0: a tap before the reply would find no count at all
        waitFor("the vitality reply", () -> vitalityOf(main) != null);
        assertEquals("0", ((TextView) main.findViewById(R.id.vitality)).getText().toString());
        mapOf(main).performMarkerClick(marker);
        // Zero vitality is refused at the tap itself, and no popup is created.
        assertEquals("用户体力不足", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());

        synchronized (server.state()) {
            me.vitality = 3;
        }
        MainActivity again = start(MainActivity.class, null);
        marker = waitForMarker(again, "2," + packetId);
        waitFor("vitality", () -> "3".equals(((TextView) again.findViewById(R.id.vitality)).getText().toString()));
        // signUp replaces the current user, so the reader's token and details are saved here and
        // put back after the other user has taken the share.
        UserToken reader = App.user;
        SelUserDetailsModel readerDetails = App.userDetails;
        signUp("13700000005");
        BroadcastInforParam quicker = new BroadcastInforParam();
        quicker.setId(packetId);
        quicker.setType(2);
        // The other user opens the packet through the API, which takes its only share.
        api().broadcastRedPacketInfor(quicker).blockingFirst();
        App.user = reader;
        App.userDetails = readerDetails;
        // past the map's two-second guard against double taps, whose static time an earlier test
        // class may have left ahead of this test's clock
        Field lastClick = FirstFragment.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mapOf(again).performMarkerClick(marker);
        PopupWindow dialog = waitForPopup();
        dialog.getContentView().findViewById(R.id.open_red_packet).performClick();
        waitFor("the refusal", () -> "红包已被抢完了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
        // The refusal for an emptied packet leaves vitality at 3, since nothing is spent.
        assertEquals(3, me.vitality);
    }

    @Test
    public void aMarkerTappedBeforeTheVitalityReplyOpensNothing() {
        String packetId = paidBroadcast("13700000006", "体力还没来", 1000);
        signUp("13700000007");
        // Fetched before the lock is taken; the backend does not answer while the test holds it,
        // so a blocking call inside would not return.
        List<InquireRedPacketModel> packets = api().inquireMapRedPacket().blockingFirst();
        synchronized (server.state()) {
            // the stand-in answers nothing while the test holds its state: the markers come first
            MainActivity main = start(MainActivity.class, null);
            // Markers are handed straight to the page, so they exist while vitalityData is still
            // null.
            page(main, FirstFragment.class).inquireMapRedPacketSuccess(packets);
            assertNull(vitalityOf(main));
            mapOf(main).performMarkerClick(waitForMarker(main, "2," + packetId));
            // A missing vitality reply gives the same refusal as zero vitality.
            assertEquals("用户体力不足", ShadowToast.getTextOfLatestToast());
            assertNull(latestPopup());
        }
    }

    /** A broadcast sent by a new user through the app's API and paid (as only a test can). */
    private static String paidBroadcast(String mobile, String content, int cents) {
        signUp(mobile);
        SendBroadcastParam param = new SendBroadcastParam();
        param.setContent(content);
        param.setAmount(cents);
        String order = api().sendBroadcast(param).blockingFirst().getMsg();
        synchronized (server.state()) {
            server.state().orders.get(order).paid = true;
        }
        return server.state().orders.get(order).targetId;
    }

    private static Apis.RedPacketService api() {
        return NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class);
    }

    private static AMap mapOf(Activity main) {
        return ((TextureMapView) main.findViewById(R.id.map)).getMap();
    }

    /**
     * Every poll rescans all on-screen markers and keeps the last whose snippet matches; the array
     * lets the lambda hand the marker back.
     */
    private static Marker waitForMarker(Activity main, String snippet) {
        Marker[] found = new Marker[1];
        waitFor("marker " + snippet, () -> {
            for (Marker m : mapOf(main).getMapScreenMarkers()) {
                if (snippet.equals(m.getSnippet())) found[0] = m;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The vitality reply that the map screen keeps for marker taps, or null before it comes. */
    private static Object vitalityOf(MainActivity main) {
        // A renamed or missing field becomes an AssertionError, so tests fail instead of reading
        // null.
        try {
            Field data = FirstFragment.class.getDeclaredField("vitalityData");
            data.setAccessible(true);
            return data.get(page(main, FirstFragment.class));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Requiring isShowing skips an earlier popup that is still the latest but has been dismissed.
     */
    private static PopupWindow waitForPopup() {
        waitFor("the packet dialog", () -> latestPopup() != null
                && latestPopup().isShowing());
        return latestPopup();
    }
}
