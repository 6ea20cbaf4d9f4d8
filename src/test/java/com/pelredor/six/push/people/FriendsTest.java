package com.pelredor.six.push.people;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: the friends tab; take a friend's vitality (once a day), and the home tab shows it. */
public class FriendsTest extends AppTestBase {

    @Test
    public void job31_takeAFriendsVitalityOnceADay() {
        signUp("13900031001");
        String friend = App.userDetails.getId();
        signUp("13900031002");
        String me = App.userDetails.getId();
        invited(friend, me);
        MainActivity main = start(MainActivity.class, null);
        TextView vitality = main.findViewById(R.id.vitality);
        waitFor("my vitality", () -> "5".equals(vitality.getText().toString()));
        RecyclerView list = friendsTab(main);
        waitFor("the friend", () -> texts(list).contains("用户1001"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.jiantou_image).getVisibility());

        row(list, 0).findViewById(R.id.user_head).performClick();
        Intent page = nextStarted(main);
        assertEquals(PersonalHomePageActivity.class, shadowOf(page).getIntentClass());
        assertEquals(friend, page.getStringExtra("userId"));

        idleMain();
        row(list, 0).findViewById(R.id.repacket_image).performClick();
        waitFor("the vitality taken", () -> "获得1点体力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, server.state().users.get(me).vitality);
        assertEquals(4, server.state().users.get(friend).vitality);
        waitFor("the home tab's vitality", () -> "6".equals(vitality.getText().toString()));
        waitFor("the arrow gone", () -> row(list, 0).findViewById(R.id.jiantou_image).getVisibility() == View.GONE);

        idleMain();
        row(list, 0).findViewById(R.id.repacket_image).performClick();
        waitFor("the refusal", () -> "今天已经领取过该好友的体力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, server.state().users.get(me).vitality);
    }

    @Test
    public void signingInRefreshesTheListAndAFriendWithoutVitalityShowsNoArrow() {
        signUp("13900031003");
        String me = App.userDetails.getId();
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = friendsTab(main);
        waitFor("the empty list", () -> list.getAdapter() != null);
        signUp("13900031004");
        String friend = App.userDetails.getId();
        invited(friend, me);
        synchronized (server.state()) {
            server.state().users.get(friend).vitality = 0;
        }
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        waitFor("the new friend", () -> texts(list).contains("用户1004"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.jiantou_image).getVisibility());
        row(list, 0).findViewById(R.id.repacket_image).performClick();
        waitFor("the refusal", () -> "好友体力不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void invited(String invitee, String inviter) {
        synchronized (server.state()) {
            server.state().users.get(invitee).inviterId = inviter;
        }
    }

    private static RecyclerView friendsTab(MainActivity main) {
        main.findViewById(R.id.fourth_item).performClick();
        idleMain();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendListFragment) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no friends tab");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idleMain();
    }
}
