/*
 * Walks the main screen after sign-up: the fragment shown as each bottom tab is tapped, the
 * activity the centre button starts, and the screen each side-menu entry starts. Tabs are paired
 * with their expected fragments by index across two parallel arrays, and menu entries with screens
 * the same way, so each pair of arrays must keep the same order and length. Between taps the main
 * looper is idled so that queued fragment transactions and clicks finish before anything is read.
 * shownTab scans the fragment manager for the visible fragment and fails if more than one is
 * visible.
 */
package com.pelredor.six.push.people;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.activity.home.HelpCenterActivity;
import com.pelredor.six.push.activity.home.InviteFriendsActivity;
import com.pelredor.six.push.activity.home.MyMoneyBagActivity;
import com.pelredor.six.push.activity.home.OpenVipActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.home.PromotionMaterialsActivity;
import com.pelredor.six.push.activity.home.RedEnvelopeDoubleActivity;
import com.pelredor.six.push.activity.home.SettingsActivity;
import com.pelredor.six.push.activity.home.TuiJinBigFamilyActivity;
import com.pelredor.six.push.activity.redpacket.ChooseRedPacketTypeActivity;
import com.pelredor.six.push.activity.redpacket.CoinStoreActivity;
import com.pelredor.six.push.activity.redpacket.MyCoinActivity;
import com.pelredor.six.push.fragment.FindFragment;
import com.pelredor.six.push.fragment.FirstFragment;
import com.pelredor.six.push.fragment.FriendListFragment;
import com.pelredor.six.push.fragment.MessageFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the centre button, the side menu and its entries. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void tabsSwitchAndEveryMenuEntryOpensItsScreen() {
        signUp("13900008001");
        MainActivity main = start(MainActivity.class, null);
        // The first tab is shown on start, and the menu already carries the user's invitation
        // code.
        assertEquals(FirstFragment.class, shownTab(main));
        assertTrue(texts(main.findViewById(R.id.dragmenulayout)).contains("邀请码：" + App.userDetails.getInvitationCode()));

        // The cycle ends on first_item, so the last step checks the return to the starting
        // fragment.
        int[] tabs = {R.id.second_item, R.id.third_item, R.id.fourth_item, R.id.first_item};
        Class<?>[] pages = {FindFragment.class, MessageFragment.class, FriendListFragment.class, FirstFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Fragment transactions commit on the main looper, so it is idled before the visible
            // fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], shownTab(main));
        }
        main.findViewById(R.id.five_item).performClick();
        // getIntentClass resolves the class the started intent targets, whatever else the intent
        // carries.
        assertEquals(ChooseRedPacketTypeActivity.class, shadowOf(nextStarted(main)).getIntentClass());

        // the avatar on the map opens the side menu
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar is tapped only after queued work from the centre button has run.
        main.findViewById(R.id.user_infor).performClick();
        // A second of looper time lets the menu finish opening before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second child of the dl layout is taken as the content; once the menu opens it sits
        // to the right, so its left edge is above zero.
        View content = ((ViewGroup) main.findViewById(R.id.dl)).getChildAt(1);
        assertTrue("the menu is open", content.getLeft() > 0);

        int[] entries = {R.id.user_head, R.id.image_invite, R.id.Readtime_layout, R.id.family_layout,
                R.id.open_vip_layout, R.id.hbfb_layout, R.id.my_money_bag_layout, R.id.my_coin_layout,
                R.id.gift_store_layout, R.id.material_layout, R.id.help_center_layout, R.id.setting_layout};
        Class<?>[] screens = {PersonalHomePageActivity.class, InviteFriendsActivity.class, BrowseTimeActivity.class,
                TuiJinBigFamilyActivity.class, OpenVipActivity.class, RedEnvelopeDoubleActivity.class,
                MyMoneyBagActivity.class, MyCoinActivity.class, CoinStoreActivity.class,
                PromotionMaterialsActivity.class, HelpCenterActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Idling before each tap lets work queued by the previous entry's click run first.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(entries[i]).performClick();
            // Each entry's tap must start exactly the screen at the same index in screens.
            assertEquals(screens[i], shadowOf(nextStarted(main)).getIntentClass());
        }
    }

    /**
     * Returns the class of the one visible fragment, or null when none is visible; a second
     * visible fragment trips the assertion inside the loop.
     */
    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one tab at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
