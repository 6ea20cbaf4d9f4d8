/*
 * Covers official and broadcast packet details, comments and replies, the lists of who received a
 * packet, and the packet history screen. Data is set up directly through the Retrofit services
 * (broadcasts, games, comments, replies, reads) and by writing into the backend state. Screens are
 * then started with the intents the app builds for them and checked through their texts, the
 * activities they start, and the comments, shares and orders the backend stored. Users are
 * switched by signing up again, so App.userDetails names whoever signed up last unless a test sets
 * it back; backend state is locked while it is read or written.
 */
package com.pelredor.six.push.records;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.ReplyCommentListActivity;
import com.pelredor.six.push.activity.redpacket.OfficialRedbagWebActivity;
import com.pelredor.six.push.activity.redpacket.OfficialRedpacketInforActivity;
import com.pelredor.six.push.activity.redpacket.RedPacketInformationActivity;
import com.pelredor.six.push.activity.redpacket.RedPacketRecordingActivity;
import com.pelredor.six.push.adapter.find.ReplyCommentListAdapter;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.GameForResultParam;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.network.NetworkManager;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read an official packet and visit the advertiser; comment, reply, delete; who received how much; packet history. */
public class PacketDetailsAndRecordsTest extends AppTestBase {

    @Test
    public void readTheOfficialPacketVisitTheAdvertiserAndSeeWhoReceivedIt() {
        signUp("13900000001");
        BroadcastInforParam open = new BroadcastInforParam();
        open.setId("1");
        open.setType(1);
        // Loads packet 1 with type 1 and passes the returned model in the intent together with
        // type 66, as the map route does.
        InquireDetailsModel model = api().broadcastRedPacketInfor(open).blockingFirst();
        // as FirstFragment opens it from the map
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialRedpacketInforActivity.class);
        intent.setType("1");
        intent.putExtra("redBagInfor", model);
        intent.putExtra("type", 66);
        intent.putExtra("redBagId", model.getId());
        intent.putExtra("redBagType", String.valueOf(model.getType()));
        OfficialRedpacketInforActivity packet = start(OfficialRedpacketInforActivity.class, intent);
        assertEquals("0.65", ((TextView) packet.findViewById(R.id.red_packet_num)).getText().toString());

        // Back does not close the screen before the reading time has passed; idling seven seconds
        // lets that timer run, after which the read is reported and a share for this user is
        // recorded.
        packet.onBackPressed();
        assertFalse("back waits for the reading time", packet.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitFor("the read to be reported", () -> "你阅读了本条红包!".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            assertEquals(App.userDetails.getId(), server.state().packets.get("1").shares.get(0).userId);
        }

        // The ad image opens a web screen that must load the model's link.
        packet.findViewById(R.id.single_image_layout).performClick();
        Activity web = follow(packet);
        assertEquals(OfficialRedbagWebActivity.class, web.getClass());
        assertEquals(model.getLinkUrl(), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        packet.findViewById(R.id.lingqurenshu_layout).performClick();
        Activity who = follow(packet);
        assertEquals(RedPacketInformationActivity.class, who.getClass());
        waitFor("the claimers", () -> texts(who.getWindow().getDecorView()).contains(App.userDetails.getNickname()));
        assertTrue(texts(who.getWindow().getDecorView()).contains("0.65 元"));

        // from the records the details come by request: a tap on the ad before them opens nothing
        OfficialRedpacketInforActivity again;
        // The screen is started and tapped while this thread holds the state lock, so the details
        // cannot arrive in between if the backend's handlers take the same lock; the tap therefore
        // lands while the details are still missing.
        synchronized (server.state()) {
            again = openFromRecords("1");
            again.findViewById(R.id.single_image_layout).performClick();
        }
        assertNull(shadowOf(again).getNextStartedActivity());
        // The lock has been released, so the details load; the content text is compared with
        // endsWith because the field may carry a prefix.
        waitFor("the details", () -> ((TextView) again.findViewById(R.id.context)).getText().toString().endsWith(model.getContent()));
        again.findViewById(R.id.single_image_layout).performClick();
        // Once the details have loaded, the same tap starts the web screen with the link in the
        // "linkurl" extra.
        assertEquals(model.getLinkUrl(), nextStarted(again).getStringExtra("linkurl"));
    }

    @Test
    public void commentReplyReadTheRepliesAndDeleteOne() {
        signUp("13900000011");
        // One user comments on packet 2 through the API; the value returned is used as the
        // comment's id.
        String theirs = comment("2", "沙发");
        signUp("13900000012");
        String me = App.userDetails.getId();
        OfficialRedpacketInforActivity packet = openFromRecords("2");
        RecyclerView comments = packet.findViewById(R.id.comment_recycler_view);
        waitFor("their comment", () -> count(comments) == 1);

        // Tapping the commenter's name puts the shared box into reply mode for that comment.
        row(comments, 0).findViewById(R.id.reply_user).performClick();
        EditText box = packet.findViewById(R.id.send_button);
        send(box, "回复沙发");
        waitFor("the reply", () -> replies(theirs).size() == 1);
        // after a reply the box writes comments again
        waitFor("the screen to take the reply", () -> "发表评论...".contentEquals(box.getHint()));
        send(box, "我的评论");
        waitFor("my comment", () -> count(comments) == 2);
        // There is still exactly one reply, so "我的评论" went in as a top-level comment and not as a
        // second reply.
        synchronized (server.state()) {
            assertEquals(1, replies(theirs).size());
        }

        // Row 1 now holds their comment, because the newer comment of mine is listed first.
        row(comments, 1).findViewById(R.id.look_more_comment).performClick();
        ReplyCommentListActivity thread = (ReplyCommentListActivity) follow(packet);
        RecyclerView list = find(thread.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the replies", () -> texts(list).contains("回复沙发"));
        // Replying to a row in the thread makes the new reply name that row's author as replayId.
        row(list, 0).findViewById(R.id.reply_comment).performClick();
        send(thread.findViewById(R.id.send_button), "补一句");
        waitFor("the second reply", () -> count(list) == 2);
        synchronized (server.state()) {
            assertEquals("a reply to my reply names me", me, replies(theirs).get(1).replayId);
        }

        // A long press opens a confirmation dialog; choosing "是" deletes the second reply and
        // keeps the first.
        row(list, 1).findViewById(R.id.reply_comment).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor("the deleted reply", () -> count(list) == 1);
        synchronized (server.state()) {
            assertEquals("回复沙发", replies(theirs).get(0).content);
        }
    }

    @Test
    public void aReplyOrADeletionAfterLoadingMoreShowsTheThreadFromItsFirstPage() {
        signUp("13900000031");
        String packet = broadcast("盖楼", 100, true);
        String thread = comment(packet, "盖楼");
        // Eleven replies are one more than the ten-row first page, so a second load has exactly
        // one row to add.
        for (int i = 1; i <= 11; i++) reply(thread, packet, "第" + i + "楼");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyCommentListActivity.class);
        intent.setType("3");
        intent.putExtra("id", thread);
        intent.putExtra("userId", App.userDetails.getId());
        intent.putExtra("BiddingId", packet);
        intent.putExtra("type", 3);
        ReplyCommentListActivity replies = start(ReplyCommentListActivity.class, intent);
        RecyclerView list = find(replies.getWindow().getDecorView(), RecyclerView.class);
        SmartRefreshLayout more = find(replies.getWindow().getDecorView(), SmartRefreshLayout.class);
        waitFor("the first page", () -> count(list) == 10);
        more.autoLoadmore();
        waitFor("the second page", () -> count(list) == 11);

        // After a send the list goes back to its first ten rows and drops the loaded second page,
        // while the backend now holds 12 replies.
        send(replies.findViewById(R.id.send_button), "第12楼");
        waitFor("the first page again", () -> replies(thread).size() == 12 && count(list) == 10);
        more.autoLoadmore();
        waitFor("the new reply", () -> count(list) == 12);
        // The new reply sits at index 11, so the thread lists replies oldest first.
        assertEquals("第12楼", ((ReplyCommentListAdapter) list.getAdapter()).getData().get(11).getContent());

        row(list, 0).findViewById(R.id.reply_comment).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // Deleting row 0 ("第1楼") also reloads the first page, which now starts with "第2楼".
        waitFor("the first page without it", () -> replies(thread).size() == 11 && count(list) == 10);
        assertEquals("第2楼", ((ReplyCommentListAdapter) list.getAdapter()).getData().get(0).getContent());
    }

    @Test
    public void emptyCommentsAreRefusedAndOnlyOwnCommentsAreDeleted() {
        signUp("13900000021");
        comment("1", "别人的评论");
        signUp("13900000022");
        OfficialRedpacketInforActivity packet = openFromRecords("1");
        RecyclerView comments = packet.findViewById(R.id.comment_recycler_view);
        waitFor("the comment", () -> count(comments) == 1);
        EditText box = packet.findViewById(R.id.send_button);
        // A comment made only of spaces is refused before any request, so the toast can be read
        // without waiting.
        send(box, "   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        row(comments, 0).findViewById(R.id.reply_user).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor("the refusal", () -> "只能删除自己的评论".equals(ShadowToast.getTextOfLatestToast()));

        send(box, "我自己的");
        waitFor("my comment", () -> count(comments) == 2);
        // Row 0 is now this user's own comment, because the newest is listed first.
        row(comments, 0).findViewById(R.id.reply_user).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor("my comment gone", () -> count(comments) == 1);
        // The backend must still hold the other user's comment and only that one for packet 1.
        List<String> left = new ArrayList<>();
        synchronized (server.state()) {
            for (BackendState.Comment c : server.state().comments.values()) {
                if ("1".equals(c.targetId)) left.add(c.content);
            }
        }
        assertEquals("[别人的评论]", left.toString());
    }

    @Test
    public void theSenderSeesWhoReceivedTheBroadcastAndLoadingMoreRepeatsNobody() {
        UserToken sender = signUp("13700000001");
        SelUserDetailsModel senderDetails = App.userDetails;
        // A paid 100-cent broadcast. Ten different users each claim it, and only the first
        // claimer's nickname is kept to wait on.
        String id = broadcast("开张大吉", 100, true);
        String first = null;
        for (int i = 0; i < 10; i++) {
            signUp("1370000001" + i);
            claim(id);
            if (first == null) first = App.userDetails.getNickname();
        }
        String firstClaimer = first;
        // The sender is restored by assigning the saved token and details instead of signing in
        // again, which would create a new user.
        App.user = sender;
        App.userDetails = senderDetails;
        // as the broadcast's detail opens it from its claimers row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketInformationActivity.class);
        intent.setType("1");
        intent.putExtra("redpacketId", id);
        Activity who = start(RedPacketInformationActivity.class, intent);
        waitFor("the claimers", () -> texts(who.getWindow().getDecorView()).contains(firstClaimer));
        List<String> shown = texts(who.getWindow().getDecorView());
        // 100 cents less the 35% fee leaves 65 cents, shown as "0.65元", shared by 10 claimers; at
        // least one row must read "0.06 元".
        assertTrue(shown.toString(), shown.contains("已领 10 / 10 ,  共 0.65元 ，服务费35%"));
        assertTrue(shown.contains("0.06 元"));

        RecyclerView list = find(who.getWindow().getDecorView(), RecyclerView.class);
        int rows = list.getAdapter().getItemCount();
        // autoLoadmore must start; the loop then pumps the looper 25 times with 20 ms sleeps so a
        // response from another thread can land. The unchanged row count shows that the next page
        // repeats none of the claimers.
        assertTrue(find(who.getWindow().getDecorView(), SmartRefreshLayout.class).autoLoadmore());
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void historyListsBroadcastAndGamePacketsSentAndReceived() {
        signUp("13700000021");
        fund();
        // The first user sends a word game. The second user then sends a broadcast and a game,
        // claims official packet 2 and plays the first user's game, so each of the four tabs
        // should list exactly one packet.
        game("w2", 0);
        String theirGame = lastPacket();
        signUp("13700000022");
        fund();
        broadcast("我发的广播", 500, true);
        game("w1", 0);
        claim("2");
        GameForResultParam play = new GameForResultParam();
        play.setRedBagId(theirGame);
        play.setSeconds(0);
        api().gameRedPacketForResult(play).blockingFirst();

        // as the map's red_packet button opens it
        RedPacketRecordingActivity records = start(RedPacketRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketRecordingActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = records.findViewById(R.id.red_packet_recording_tablayout);
        assertEquals(4, tabs.getTabCount());
        String[] expected = {"邀请好友一起读广播，好友领到红包你也有分成。", "我发的广播", "万事如意", "一帆风顺"};
        ViewPager pager = records.findViewById(R.id.red_packet_recording_Collection);
        View first = fragment(records, 0).getView();
        waitFor("the received packet", () -> texts(first).contains(expected[0]));
        // Opening a received broadcast from the records passes its id in the "red_id" extra.
        row(find(first, RecyclerView.class), 0).findViewById(R.id.red_details).performClick();
        Intent opened = nextStarted(records);
        assertEquals(OfficialRedpacketInforActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("red_id"));

        for (int page = 0; page < 4; page++) {
            // Each page is selected and the looper idled so its fragment and view exist before
            // they are looked up by tag.
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            View view = fragment(records, page).getView();
            String want = expected[page];
            waitFor(tabs.getTabAt(page).getText() + " to list " + want, () -> texts(view).contains(want));
            assertEquals(texts(view).toString(), 1, find(view, RecyclerView.class).getAdapter().getItemCount());
        }

    }

    @Test
    public void aRowReusedForAPacketWithoutPicturesDropsTheStackedCards() {
        signUp("13700000031");
        String pictures = broadcast("两张图", 100, true);
        String plain = broadcast("没有图", 100, true);
        synchronized (server.state()) {
            // Gives only the first packet two comma-separated image URLs, so only its row uses the
            // stacked cards.
            server.state().packets.get(pictures).imgUrl = "{base}img/official_banner.png,{base}img/official_banner.png";
        }
        signUp("13700000032");
        claim(pictures);
        RedPacketRecordingActivity records = start(RedPacketRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketRecordingActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        View received = fragment(records, 0).getView();
        waitFor("the packet with pictures", () -> texts(received).contains("两张图"));
        RecyclerView list = find(received, RecyclerView.class);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cardView2).getVisibility());

        claim(plain);
        // The refresh puts the newer, imageless packet into row 0, reusing that row's view; both
        // extra cards must then be hidden again.
        find(received, SixRefreshLayout.class).autoRefresh();
        waitFor("the newer packet", () -> texts(received).contains("没有图"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cardView2).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cardView3).getVisibility());
    }

    private static Apis.RedPacketService api() {
        return NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class);
    }

    private static String comment(String packetId, String text) {
        CommentParam param = new CommentParam();
        param.setContent(text);
        param.setTargetId(packetId);
        param.setTargetType(1);
        // The response's content field is returned as the new comment's id: callers match it
        // against parentId and pass it as the thread id.
        return api().redPackageComment(param).blockingFirst().getContent();
    }

    private static void reply(String commentId, String packetId, String text) {
        ReplayCommentParam param = new ReplayCommentParam();
        param.setCommentsId(commentId);
        param.setContent(text);
        param.setTargetId(packetId);
        param.setTargetType(1);
        api().replayComment(param).blockingFirst();
    }

    /** As ReceivedRedPacketBroadcastFragment opens a received official packet. */
    private static OfficialRedpacketInforActivity openFromRecords(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialRedpacketInforActivity.class);
        // Type "666" with a "red_id" extra is the records route, where the screen fetches the
        // packet details itself.
        intent.setType("666");
        intent.putExtra("red_id", id);
        return start(OfficialRedpacketInforActivity.class, intent);
    }

    private static String broadcast(String text, int cents, boolean paid) {
        SendBroadcastParam param = new SendBroadcastParam();
        param.setContent(text);
        param.setAmount(cents);
        // sendBroadcast answers with the order id in msg. The order's paid flag is then set in the
        // backend, and its targetId is returned as the broadcast's packet id.
        String order = api().sendBroadcast(param).blockingFirst().getMsg();
        synchronized (server.state()) {
            server.state().orders.get(order).paid = paid;
            return server.state().orders.get(order).targetId;
        }
    }

    /** Opens a packet from the map and reads it to the end, as the detail screens do. */
    private static void claim(String id) {
        BroadcastInforParam open = new BroadcastInforParam();
        open.setId(id);
        open.setType(2);
        api().broadcastRedPacketInfor(open).blockingFirst();
        // A claim is an open with type 2 followed by finishRead; without finishRead no share is
        // recorded.
        NetworkManager.getInstance().getRetrofit().create(Apis.CoinService.class).finishRead(id, 1).blockingFirst();
    }

    private static void fund() {
        synchronized (server.state()) {
            server.state().users.get(App.userDetails.getId()).balance = 10000;
        }
    }

    private static void game(String wordId, int condition) {
        SendGameRedPacketParam param = new SendGameRedPacketParam();
        param.setGamePricingId("1");
        param.setGameResourceId(wordId);
        param.setConditionType(condition);
        param.setType(3);
        api().sendGameRedPacket(param).blockingFirst();
    }

    private static String lastPacket() {
        synchronized (server.state()) {
            String id = null;
            // Like sendGame in GamePacketTest, this takes the last key the packets map yields as
            // the newest packet.
            for (String key : server.state().packets.keySet()) id = key;
            return id;
        }
    }

    private static Fragment fragment(RedPacketRecordingActivity records, int page) {
        ViewPager pager = records.findViewById(R.id.red_packet_recording_Collection);
        // Fragment pager adapters tag their fragments "android:switcher:<pager id>:<position>";
        // the lookup returns null until that page has been created.
        return records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
    }

    /**
     * Collects the replies whose parentId is the given comment, in the order the comments map
     * yields them; tests index into the result and rely on that order.
     */
    private static List<BackendState.Comment> replies(String commentId) {
        List<BackendState.Comment> out = new ArrayList<>();
        synchronized (server.state()) {
            for (BackendState.Comment c : server.state().comments.values()) {
                if (commentId.equals(c.parentId)) out.add(c);
            }
        }
        return out;
    }

    /** Types into the box and presses Enter (Robolectric keeps the activity's focus apart from the views'). */
    private static void send(EditText box, String text) {
        // Idling first lets any pending reload finish before the box is focused and filled.
        shadowOf(Looper.getMainLooper()).idle();
        box.requestFocus();
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        // Only the key-down Enter event is sent, which is what triggers the send here.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static int count(RecyclerView list) {
        // Returns -1 while the list has no adapter, so a waitFor comparing counts keeps waiting
        // instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
