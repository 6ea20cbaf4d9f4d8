/*
 * Exercises the friends tab of MainActivity. Taking a friend's vitality moves one point from the
 * friend to the user, once a day, and the home tab's vitality follows. Friendships are made by
 * setting inviterId on the backend user. An animated arrow keeps the main looper busy, so openMain
 * pauses the choreographer. From then on, await moves the clock one frame per poll and shown lays
 * the list out by hand, in place of waitFor and normal layout.
 */
package com.pelredor.six.push.people;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.fragment.FriendListFragment;
import com.pelredor.six.push.utils.MessageEvent;
import com.luck.picture.lib.rxbus2.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The friends tab; take a friend's vitality (once a day), and the home tab shows it. */
public class FriendsTest extends AppTestBase {

    @Test
    public void takeAFriendsVitalityOnceADay() {
        signUp("13900031001");
        String friend = App.userDetails.getId();
        signUp("13900031002");
        String me = App.userDetails.getId();
        // Setting the friend's inviter to me is what puts the friend on my list; the second signUp
        // leaves me as the current user.
        invited(friend, me);
        MainActivity main = openMain();
        TextView vitality = main.findViewById(R.id.vitality);
        // Both accounts are expected to start at 5 vitality.
        await("my vitality", () -> "5".equals(vitality.getText().toString()));
        RecyclerView list = friendsTab(main);
        await("the friend", () -> shown(list).contains("用户1001"));
        // The arrow shows while the friend's vitality can be taken.
        assertEquals(View.VISIBLE, frameRow(list, 0).findViewById(R.id.jiantou_image).getVisibility());

        frameRow(list, 0).findViewById(R.id.user_head).performClick();
        // Tapping the avatar opens the friend's home page, with the friend's id passed as userId.
        Intent page = nextStarted(main);
        assertEquals(PersonalHomePageActivity.class, shadowOf(page).getIntentClass());
        assertEquals(friend, page.getStringExtra("userId"));

        // Advances the paused clock one frame between the two taps.
        idleOneFrame();
        frameRow(list, 0).findViewById(R.id.repacket_image).performClick();
        await("the vitality taken", () -> "获得1点体力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, server.state().users.get(me).vitality);
        assertEquals(4, server.state().users.get(friend).vitality);
        await("the home tab's vitality", () -> "6".equals(vitality.getText().toString()));
        // The arrow is hidden once the vitality has been taken today.
        await("the arrow gone", () -> frameRow(list, 0).findViewById(R.id.jiantou_image).getVisibility() == View.GONE);

        idleOneFrame();
        frameRow(list, 0).findViewById(R.id.repacket_image).performClick();
        // A second take the same day is refused and my vitality stays 6.
        await("the refusal", () -> "今天已经领取过该好友的体力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, server.state().users.get(me).vitality);
    }

    @Test
    public void signingInRefreshesTheListAndAFriendWithoutVitalityShowsNoArrow() {
        signUp("13900031003");
        String first = App.userDetails.getId();
        signUp("13900031004");
        String second = App.userDetails.getId();
        signUp("13900031005");
        invited(first, App.userDetails.getId());
        MainActivity main = openMain();
        RecyclerView list = friendsTab(main);
        await("the first friend", () -> shown(list).contains("用户1003"));
        // Only the first friend was linked before the tab opened, so the second can appear only if
        // the posted event reloads the list.
        invited(second, App.userDetails.getId());
        synchronized (server.state()) {
            // With no vitality the second friend, in row 1, must show no arrow and refuse a take.
            server.state().users.get(second).vitality = 0;
        }
        // as the sign-in screens post it
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        await("the new friend", () -> shown(list).contains("用户1004"));
        View row = frameRow(list, 1);
        assertEquals("用户1004", ((TextView) row.findViewById(R.id.user_name_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.jiantou_image).getVisibility());
        row.findViewById(R.id.repacket_image).performClick();
        await("the refusal", () -> "好友体力不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A friend whose vitality can be taken gets an arrow that bounces forever, and idling the
     * looper would run its frames forever: once the screen is up, frames wait for the clock,
     * which await moves a frame at a time.
     */
    private static MainActivity openMain() {
        MainActivity main = start(MainActivity.class, null);
        ShadowChoreographer.setPaused(true);
        return main;
    }

    /** waitFor, idling one frame at a time. */
    private static void await(String what, BooleanSupplier condition) {
        // Polls for up to ten seconds, advancing one frame each round and sleeping 20 ms so
        // replies from other threads can arrive, then fails with the message.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idleOneFrame();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt aborts the wait as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static void invited(String invitee, String inviter) {
        synchronized (server.state()) {
            // Sets the invitee's inviterId under the backend state's lock.
            server.state().users.get(invitee).inviterId = inviter;
        }
    }

    private static RecyclerView friendsTab(MainActivity main) {
        // Clicking fourth_item and letting one frame pass brings up the FriendListFragment whose
        // list is returned.
        main.findViewById(R.id.fourth_item).performClick();
        idleOneFrame();
        return page(main, FriendListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The texts of the list, laid out by hand (frames wait for the clock). */
    private static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    private static View frameRow(RecyclerView list, int position) {
        shown(list);
        // Lays the list out first so a holder exists at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idleOneFrame() {
        // Advances the paused clock by one frame delay, running only what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }
}
