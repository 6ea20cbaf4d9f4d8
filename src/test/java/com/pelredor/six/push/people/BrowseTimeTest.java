/*
 * Checks the browse-time screen's two exchanges against the backend. A user's own seconds buy
 * vitality at 600 seconds a point, also shown on the main screen's map. Friends' seconds buy coins
 * at 3600 seconds a unit. Tests set balances directly on the backend user under its lock, open the
 * screens, and wait for list texts, which shown lays out by hand before reading. The second test
 * changes the balance after the screen has loaded, so only the backend can refuse.
 */
package com.pelredor.six.push.people;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.fragment.browsetime.FriendsFragment;
import com.pelredor.six.push.fragment.browsetime.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse time; own seconds into vitality (the map shows it), friends' seconds into coins. */
public class BrowseTimeTest extends AppTestBase {

    @Test
    public void exchangeOwnSecondsForVitalityAndFriendsSecondsForCoins() {
        signUp("13900032001");
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        // Backend state is written under its lock because server threads read it.
        synchronized (server.state()) {
            me.seconds = 610;
            me.totalSeconds = 610;
            me.friendSeconds = 3600;
        }
        MainActivity main = start(MainActivity.class, null);
        TextView vitality = main.findViewById(R.id.vitality);
        // 5 is the vitality this test expects a new account to start with.
        waitFor("my vitality", () -> "5".equals(vitality.getText().toString()));
        main.findViewById(R.id.Readtime_layout).performClick();
        Activity browse = follow(main);

        RecyclerView mine = list(browse, MineFragment.class);
        waitFor("my seconds", () -> shown(mine).contains("610"));
        assertTrue(shown(mine).contains("600秒 = 1体力"));
        mine.findViewById(R.id.exchange_button).performClick();
        waitFor("the exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // 610 seconds less one 600-second unit leaves 10, and vitality goes from 5 to 6.
        assertEquals(10, me.seconds);
        assertEquals(6, me.vitality);
        // The list must show the record of the +1 exchange and the 10 seconds left.
        waitFor("the record", () -> shown(mine).contains("+1体力") && shown(mine).contains("10"));
        waitFor("the map's vitality", () -> "6".equals(vitality.getText().toString()));

        // 10 seconds left: refused before asking
        ShadowToast.reset();
        mine.findViewById(R.id.exchange_button).performClick();
        assertEquals("用户秒数不足", ShadowToast.getTextOfLatestToast());

        RecyclerView friends = list(browse, FriendsFragment.class);
        waitFor("friends' seconds", () -> shown(friends).contains("3600") && shown(friends).contains("3600秒 = 1元"));
        friends.findViewById(R.id.exchange_button).performClick();
        // The 3600 friends' seconds make one unit. coins count hundredths, so 100 shows as ¥ 1.00
        // and friendSeconds falls to 0.
        waitFor("the coins", () -> shown(friends).contains("¥ 1.00"));
        assertEquals(100, me.coins);
        assertEquals(0, me.friendSeconds);
    }

    @Test
    public void anExchangeTheServerRefusesShowsItsReason() {
        signUp("13900032002");
        BackendState.User me = server.state().users.get(App.userDetails.getId());
        synchronized (server.state()) {
            me.friendSeconds = 3600;
        }
        Activity browse = start(BrowseTimeActivity.class, null);
        RecyclerView friends = list(browse, FriendsFragment.class);
        waitFor("friends' seconds", () -> shown(friends).contains("3600"));
        // spent elsewhere since the screen loaded
        synchronized (server.state()) {
            me.friendSeconds = 0;
        }
        friends.findViewById(R.id.exchange_button).performClick();
        waitFor("the refusal", () -> "好友秒数不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused exchange leaves coins untouched.
        assertEquals(0, me.coins);
    }

    private static RecyclerView list(Activity browse, Class<? extends Fragment> page) {
        // Idles first so pending fragment work has run before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) browse).getSupportFragmentManager().getFragments()) {
            // Returns the recycler_view of the first fragment of the given type; the test fails if
            // there is none.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The texts of the list once laid out (the second page is off screen). */
    private static List<String> shown(RecyclerView list) {
        // A fixed 1080 by 1920 layout binds rows even when the page is not on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }
}
