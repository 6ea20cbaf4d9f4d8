/*
 * Tests game packets on SecondSpellRedPacketActivity, whose word tab and picture tab are
 * SpellingFontFragment and SpellingImageFragment. Each test signs up a user with a set wallet
 * balance. pickFromLibrary starts the library screen the tab asked for, taps its first entry and
 * passes the result back. chooseTierAndOdd picks the price tier and the odd option from dialogs.
 * Sending charges the wallet in the backend, and the packet is stored with type 3 and the game
 * details. The gameType is 3 for words and 4 for pictures.
 */
package com.pelredor.six.push.redpacket;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.SecondSpellRedPacketActivity;
import com.pelredor.six.push.fragment.redpacket.SpellingFontFragment;
import com.pelredor.six.push.fragment.redpacket.SpellingImageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game packet set up from the word or picture library, paid from the wallet. */
public class SendGameRedPacketTest extends AppTestBase {

    @Test
    public void wordGameFromLibraryWithTierAndOddIsSent() {
        // 10000 minus the 10-yuan tier of 1000 leaves the 9000 asserted below.
        BackendState.User me = richUser("13500000001", 10000);
        SecondSpellRedPacketActivity screen = start(SecondSpellRedPacketActivity.class, null);
        View page = tab(screen, SpellingFontFragment.class);
        page.findViewById(R.id.put_money_into_redpacket).performClick();
        // Sending without a word is refused before any request.
        assertEquals("请选择文字", ShadowToast.getTextOfLatestToast());

        pickFromLibrary(screen, page.findViewById(R.id.setting_word_layout), R.id.two_level_recyclerview, R.id.text_context);
        waitFor("the word", () -> "一帆风顺".equals(((TextView) page.findViewById(R.id.text_word)).getText().toString()));
        chooseTierAndOdd(page);
        page.findViewById(R.id.put_money_into_redpacket).performClick();
        // Game packets are stored with type 3, and the test polls until one exists.
        waitFor("the game packet", () -> server.state().packets.values().stream().anyMatch(p -> p.type == 3));
        BackendState.Packet packet = server.state().packets.values().stream().filter(p -> p.type == 3).findFirst().get();
        assertEquals(3, packet.gameType);
        // The first library entry and the second tier are stored as these ids, and the odd choice
        // comes with conditionType 1.
        assertEquals("w1", packet.gameResourceId);
        assertEquals("2", packet.gamePricingId);
        assertEquals(1, packet.conditionType);
        assertEquals(9000, me.balance);
        waitFor("the answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("10 元"));
    }

    @Test
    public void pictureGameRefusedWithoutPictureOrMoneyThenSent() {
        BackendState.User me = richUser("13500000002", 500);
        SecondSpellRedPacketActivity screen = start(SecondSpellRedPacketActivity.class, null);
        View page = tab(screen, SpellingImageFragment.class);
        page.findViewById(R.id.put_money_into_redpacket).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        pickFromLibrary(screen, page.findViewById(R.id.choose_image_layout), R.id.two_level_recyclerview, R.id.image);
        chooseTierAndOdd(page);
        page.findViewById(R.id.put_money_into_redpacket).performClick();
        // 500 is below the 1000 tier, so the send is refused and the balance stays as it was.
        waitFor("the refusal", () -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, me.balance);

        synchronized (server.state()) {
            // A balance equal to the price is enough, and the send takes it to exactly 0.
            me.balance = 1000;
        }
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.put_money_into_redpacket).performClick();
        waitFor("the game packet", () -> me.balance == 0);
        BackendState.Packet packet = server.state().packets.values().stream().filter(p -> me.id.equals(p.userId)).findFirst().get();
        assertEquals(4, packet.gameType);
        assertEquals("p1", packet.gameResourceId);
    }

    /**
     * Signs up the user and sets the wallet under the lock; balance is in cents.
     */
    private static BackendState.User richUser(String mobile, int cents) {
        signUp(mobile);
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        synchronized (server.state()) {
            me.balance = cents;
        }
        return me;
    }

    private static View tab(SecondSpellRedPacketActivity screen, Class<? extends Fragment> cls) {
        // Idling first lets the tab fragments attach, so their views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return page(screen, cls).getView();
    }

    /** Opens the library, taps the first entry and hands its answer back to the tab. */
    private static void pickFromLibrary(Activity screen, View entry, int listId, int childId) {
        // The tap starts the library for a result, and the test starts that activity itself from
        // the captured intent. The library list loads asynchronously. A tap on row 0 sets the
        // result and finishes the library, and that result is then delivered to the game screen.
        shadowOf(Looper.getMainLooper()).idle();
        entry.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity library = start(shadowOf(asked.intent).getIntentClass().asSubclass(Activity.class), asked.intent);
        RecyclerView list = library.findViewById(listId);
        waitFor("the library", () -> list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(childId).performClick();
        assertTrue(library.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the second price tier (10 yuan) and "odd". */
    private static void chooseTierAndOdd(View page) {
        // Tiers load into the dialog asynchronously, and row 1 is the second tier. A separate
        // dialog offers single or double, and single_number is tapped.
        page.findViewById(R.id.choose_red_packet_money).performClick();
        waitFor("the price tiers", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.red_pac_dialog_recycler_view) != null);
        RecyclerView tiers = ShadowDialog.getLatestDialog().findViewById(R.id.red_pac_dialog_recycler_view);
        row(tiers, 1).findViewById(R.id.item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.choose_single_or_double).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.single_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
