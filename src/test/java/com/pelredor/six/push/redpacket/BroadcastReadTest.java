/*
 * Drives the broadcast detail screen, GuangBoRedPacketInformationActivity, against the backend
 * that server holds. Each test first has paidBroadcast create and pay a broadcast as one user. It
 * then usually signs up a second user, so the screen is seen as a reader. open starts the screen
 * and waits until the broadcast text is on it. Taps go through click, which drains the main looper
 * on both sides, so dialogs, popups and started intents exist when asserted. Results are read back
 * from server.state(). Call order matters, because signUp replaces App.userDetails: any id of the
 * sender must be read before the reader signs up.
 */
package com.pelredor.six.push.redpacket;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.ReplyCommentListActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.network.NetworkManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** On a broadcast's detail screen: contact the sender, discuss it, report it. */
public class BroadcastReadTest extends AppTestBase {

    @Test
    public void readerReachesTheSenderByPhoneWechatLinkAndProfile() {
        String id = paidBroadcast("13400000001");
        // Read now, while the sender is still App.userDetails; the signUp below makes the reader
        // current.
        String sender = App.userDetails.getId();
        signUp("13400000002");
        // Type "7" opens the screen as a received packet, which is the reader's view.
        GuangBoRedPacketInformationActivity detail = open(id, "7");

        // The phone row opens a dialog with the linkMobile given in paidBroadcast. Tapping the
        // number and then the dial button must start ACTION_DIAL with a tel: URI, not place a
        // call.
        click(detail.findViewById(R.id.phone_layout));
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.phone_number);
        assertEquals("13912345678", number.getText().toString());
        click(number);
        click(button(ShadowDialog.getLatestDialog(), "拨打"));
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        // Unlike the phone row, this row shows a popup window rather than a dialog, so it is found
        // through the application's latest popup.
        click(detail.findViewById(R.id.wechat_layout));
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("shop_wx", ((TextView) card.findViewById(R.id.wechat_number)).getText().toString());
        click(card.findViewById(R.id.wechat));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_wx", clip.getText().toString());
        // Drains whatever the copy tap may have started, so that nextStarted below returns the
        // link's intent and not an earlier one.
        shadowOf(detail).getNextStartedActivity();

        // The link needs a yes in a confirmation dialog. paidBroadcast stored the link without a
        // scheme, and the intent carries it with an https scheme added.
        click(detail.findViewById(R.id.lianjie_layout));
        click(button(ShadowDialog.getLatestDialog(), "是"));
        assertEquals("https://shop.example.com", nextStarted(detail).getDataString());

        // The avatar opens the sender's home page, passing the id captured above as the userId
        // extra.
        click(detail.findViewById(R.id.user_head));
        Intent profile = nextStarted(detail);
        assertEquals(PersonalHomePageActivity.class, shadowOf(profile).getIntentClass());
        assertEquals(sender, profile.getStringExtra("userId"));
    }

    @Test
    public void commentReplyThenCommentAgainAndDeleteOnlyOwn() {
        // This comment is posted while the sender is still current, so it belongs to the sender,
        // which the delete checks below rely on.
        String id = paidBroadcast("13400000003");
        CommentParam theirs = new CommentParam();
        theirs.setContent("欢迎光临");
        theirs.setTargetId(id);
        theirs.setTargetType(1);
        api().redPackageComment(theirs).blockingFirst();
        signUp("13400000004");
        GuangBoRedPacketInformationActivity detail = open(id, "7");
        RecyclerView list = detail.findViewById(R.id.comment_recycler_view);
        // Comments load after the screen shows, so the test polls until the adapter exists and
        // holds exactly the one comment.
        waitFor("the comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // Empty text is refused with a toast and sends nothing.
        enter(detail, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Tapping reply_user on a row puts the box into reply mode, so the next submission is
        // stored with that row's comment as parentId. After a successful reply the box returns to
        // plain comments, as the null parentId of the third text shows.
        click(row(list, 0).findViewById(R.id.reply_user));
        enter(detail, "谢谢");
        waitFor("the reply", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        enter(detail, "下次还来");
        waitFor("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendState.Comment reply = comment("谢谢");
        assertEquals(comment("欢迎光临").id, reply.parentId);
        assertNull("a comment after a reply is a comment", comment("下次还来").parentId);

        // With two comments, row 0 is the reader's new one and row 1 the sender's; the replies
        // link on row 1 carries the sender comment's id.
        waitFor("the new comment listed", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1).findViewById(R.id.look_more_comment));
        Intent replies = nextStarted(detail);
        assertEquals(ReplyCommentListActivity.class, shadowOf(replies).getIntentClass());
        assertEquals(comment("欢迎光临").id, replies.getStringExtra("id"));

        // A long press on someone else's comment asks for confirmation and is then refused. The
        // same steps on the reader's own row delete it both from the list and from the backend.
        row(list, 1).findViewById(R.id.reply_user).performLongClick();
        click(button(ShadowDialog.getLatestDialog(), "是"));
        waitFor("the refusal", () -> "只能删除自己的评论".equals(ShadowToast.getTextOfLatestToast()));
        row(list, 0).findViewById(R.id.reply_user).performLongClick();
        click(button(ShadowDialog.getLatestDialog(), "是"));
        waitFor("the deletion", () -> list.getAdapter().getItemCount() == 1);
        assertNull(comment("下次还来"));
    }

    @Test
    public void readerReportsThePacketButTheSenderCannot() {
        // The sender stays current here, so type "8" opens the packet as sent. The report is
        // refused with a toast, and the test checks no backend state for that refusal.
        String id = paidBroadcast("13400000005");
        GuangBoRedPacketInformationActivity own = open(id, "8");
        reportFirstType(own);
        assertEquals("不能举报你自己", ShadowToast.getTextOfLatestToast());

        signUp("13400000006");
        reportFirstType(open(id, "7"));
        // A report is sent asynchronously, so the test polls for the first report and checks that
        // it names the packet and the reader.
        waitFor("the report", () -> server.state().reports.size() == 1);
        assertEquals(id, server.state().reports.get(0).targetId);
        assertEquals(App.userDetails.getId(), server.state().reports.get(0).userId);
    }

    private static Apis.RedPacketService api() {
        return NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class);
    }

    /** A broadcast with every contact, sent by a new user through the app's API and paid (as only a test can). */
    private static String paidBroadcast(String mobile) {
        signUp(mobile);
        SendBroadcastParam param = new SendBroadcastParam();
        param.setContent("新店开张");
        param.setAmount(500);
        param.setLinkMobile("13912345678");
        param.setLinkWechat("shop_wx");
        param.setLinkUrl("shop.example.com");
        String order = api().sendBroadcast(param).blockingFirst().getMsg();
        synchronized (server.state()) {
            server.state().orders.get(order).paid = true;
        }
        return server.state().orders.get(order).targetId;
    }

    /** Opens the detail as the records lists do: "7" received, "8" sent. */
    private static GuangBoRedPacketInformationActivity open(String id, String type) {
        // The record type travels as the intent's MIME type and the packet id as the red_id extra.
        Intent intent = new Intent().setType(type).putExtra("red_id", id);
        GuangBoRedPacketInformationActivity detail = start(GuangBoRedPacketInformationActivity.class, intent);
        waitFor("the packet", () -> texts(detail.getWindow().getDecorView()).contains("新店开张"));
        return detail;
    }

    /**
     * The report types arrive after the dialog opens, so the test polls until the dialog's list
     * exists and then taps the first type.
     */
    private static void reportFirstType(GuangBoRedPacketInformationActivity detail) {
        click(detail.findViewById(R.id.report_button));
        waitFor("the report types", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view) != null);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view);
        click(row(types, 0).findViewById(R.id.menu_name));
    }

    /**
     * A linear scan over every stored comment; returns the first whose content matches, or null,
     * which the deletion check relies on.
     */
    private static BackendState.Comment comment(String content) {
        for (BackendState.Comment c : server.state().comments.values()) {
            if (content.equals(c.content)) return c;
        }
        return null;
    }

    /**
     * Submission happens on the Enter key's ACTION_DOWN alone, and idling afterwards runs the work
     * it posted. The EditText is looked up by the id send_button.
     */
    private static void enter(GuangBoRedPacketInformationActivity detail, String text) {
        EditText box = detail.findViewById(R.id.send_button);
        box.requestFocus();
        // Robolectric's activity keeps its own focused view apart from the window's
        shadowOf(detail).setCurrentFocus(box);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling before the click finishes pending layout, and idling after lets the dialogs, toasts
     * and intents it causes appear.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A CircleDialog button, found by its text. */
    private static View button(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
