/*
 * Seeds one notification of type 2 for a freshly signed-up user, opens the main screen's third tab
 * and checks that its two nested message pages split the messages between them. The welcome
 * carrying the invitation code must appear only among system notifications, and the seeded message
 * only among the assistant's. Tapping the first system notification must open the detail screen
 * showing that message.
 */
package com.pelredor.six.push.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.message.MessageInformationListActivity;
import com.pelredor.six.push.fragment.message.MessageAssistantFragment;
import com.pelredor.six.push.fragment.message.SystemNotificationFragment;

import org.junit.Test;

import stub.backend.BackendState;

import static com.pelredor.six.push.wallet.WalletTest.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** System notifications and assistant messages in the messages tab; open one. */
public class MessagesTest extends AppTestBase {

    @Test
    public void messagesTabListsEachKindAndOpensOne() {
        signUp("13800002401");
        BackendState.User me = me();
        synchronized (server.state()) {
            BackendState.Notification n = new BackendState.Notification();
            n.id = "n24";
            n.userId = me.id;
            n.type = 2;
            n.title = "好友领取了你的1点体力";
            n.time = System.currentTimeMillis();
            server.state().notifications.add(n);
        }
        // The main screen is started with no intent.
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.third_item).performClick();
        idleMain();
        // Both message pages are children of the tab's fragment, hence nestedPage rather than
        // page.
        View system = nestedPage(main, SystemNotificationFragment.class).getView();
        View assistant = nestedPage(main, MessageAssistantFragment.class).getView();
        String welcome = "欢迎加入，你的邀请码是 " + me.invitationCode;
        waitFor("the notifications", () -> texts(system).contains(welcome));
        waitFor("the assistant's messages", () -> texts(assistant).contains("好友领取了你的1点体力"));
        // Each message must stay on its own page, so each is checked to be absent from the other.
        assertFalse(texts(system).contains("好友领取了你的1点体力"));
        assertFalse(texts(assistant).contains(welcome));

        // Position 0 of the system list is expected to be the welcome, which the detail screen
        // must then show.
        find(system, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow(main);
        assertEquals(MessageInformationListActivity.class, detail.getClass());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("消息详情"));
        waitFor("the tapped message", () -> texts(detail.getWindow().getDecorView()).contains(welcome));
    }

    /**
     * Searches only one level down, through the children of each top fragment; throws an
     * AssertionError naming the class when none matches.
     */
    private static Fragment nestedPage(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) return child;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
