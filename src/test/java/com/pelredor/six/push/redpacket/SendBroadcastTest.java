/*
 * Tests the broadcast form, GuangBoRedPacketActivity, reached from MainActivity through
 * ChooseRedPacketTypeActivity or started directly. Photos go in through openPicker, which lays out
 * the image grid, taps its last cell, picks the sheet's second entry and captures the picker
 * intent. pickPhoto then answers that intent with a temporary file written from the PNG constant.
 * Submitting uploads the photos and creates a packet and an order in the backend, then starts
 * PaymentPageActivity for the order. The tests read that packet and order back from
 * server.state().
 */
package com.pelredor.six.push.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.activity.redpacket.ChooseRedPacketTypeActivity;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the kind of packet, write a broadcast with a photo and go to payment. */
public class SendBroadcastTest extends AppTestBase {

    /**
     * Base64 of a small PNG image that pickPhoto writes to a temporary file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void broadcastWithPhotoGoesToPaymentForTheTypedAmount() throws IOException {
        signUp("13600000001");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.five_item).performClick();
        ChooseRedPacketTypeActivity choose = (ChooseRedPacketTypeActivity) follow(main);
        // The other packet kind only shows a toast, whose text is read from the toast's view.
        choose.findViewById(R.id.famiaopin_redpacket).performClick();
        assertEquals("敬请期待", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        idleMain();
        choose.findViewById(R.id.faguangbo_redpacket).performClick();
        GuangBoRedPacketActivity send = (GuangBoRedPacketActivity) follow(choose);

        ((EditText) send.findViewById(R.id.write_context)).setText("新店开张");
        ((EditText) send.findViewById(R.id.write_phone_num)).setText("13912345678");
        ((EditText) send.findViewById(R.id.write_lianjie)).setText("shop.example.com");
        ((EditText) send.findViewById(R.id.write_money)).setText("1.13");
        send.findViewById(R.id.image_down).performClick();
        idleMain();
        // The sex dialog's girl choice is stored on the packet as sex 2.
        send.findViewById(R.id.release_person_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.girl).performClick();
        pickPhoto(send);

        // The amount typed as 1.13 yuan becomes 113 in both the packet and the order. The payment
        // intent carries type "1", the order number and the typed text unchanged as allmoney.
        send.findViewById(R.id.put_money_into_redpacket).performClick();
        waitFor("payment", () -> shadowOf(send).peekNextStartedActivity() != null);
        Intent pay = nextStarted(send);
        assertEquals(PaymentPageActivity.class, shadowOf(pay).getIntentClass());
        assertEquals("1", pay.getType());
        assertEquals("1.13", pay.getStringExtra("allmoney"));
        BackendState.Order order = server.state().orders.get(pay.getStringExtra("ordernumber"));
        BackendState.Packet packet = server.state().packets.get(order.targetId);
        assertEquals("no fen lost", 113, packet.amount);
        assertEquals(113, order.amount);
        assertEquals("as many shares as the form showed", ((TextView) send.findViewById(R.id.write_amount)).getText().toString(), String.valueOf(packet.totalNum));
        assertEquals("新店开张", packet.content);
        assertEquals("13912345678", packet.linkMobile);
        assertEquals("shop.example.com", packet.linkUrl);
        assertEquals(2, packet.sex);
        // The object key is the last path segment of imgUrl, including its leading slash.
        String key = packet.imgUrl.substring(packet.imgUrl.lastIndexOf('/'));
        assertNotNull("the photo was uploaded before sending", server.state().objects.get(key));
        assertTrue(send.isFinishing());
    }

    @Test
    public void missingOrOutOfRangeFieldsAreRefused() throws IOException {
        signUp("13600000002");
        GuangBoRedPacketActivity send = start(GuangBoRedPacketActivity.class, null);
        View put = send.findViewById(R.id.put_money_into_redpacket);
        // Checks run in order: the text first, then at least one photo, then the amount's range.
        put.performClick();
        assertEquals("请输入你想要说的话", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.write_context)).setText("新店开张");
        idleMain();
        put.performClick();
        assertEquals("最少选择一张图片", ShadowToast.getTextOfLatestToast());

        pickPhoto(send);
        ((EditText) send.findViewById(R.id.write_money)).setText("250");
        put.performClick();
        // The range checks come after the asynchronous photo upload, so their toasts are polled
        // rather than read at once.
        waitFor("the upper bound", () -> "红包金额不能大于200元".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) send.findViewById(R.id.write_money)).setText("0.5");
        idleMain();
        put.performClick();
        waitFor("the lower bound", () -> "红包金额不能少于1元".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused taps created a packet for this user.
        assertTrue(server.state().packets.values().stream().noneMatch(p -> App.userDetails.getId().equals(p.userId)));
    }

    @Test
    public void aCancelledPickKeepsTheAddCellAndASecondTapSendsItsOwnUploads() throws IOException {
        signUp("13600000003");
        GuangBoRedPacketActivity send = start(GuangBoRedPacketActivity.class, null);
        ((EditText) send.findViewById(R.id.write_context)).setText("新店开张");
        pickPhoto(send);
        // A cancelled second pick must not remove the added photo or the add cell.
        shadowOf(send).receiveResult(openPicker(send), Activity.RESULT_CANCELED, null);
        idleMain();
        RecyclerView grid = send.findViewById(R.id.recycler_view);
        assertEquals("the photo and the add cell", 2, grid.getAdapter().getItemCount());
        pickPhoto(send);

        View put = send.findViewById(R.id.put_money_into_redpacket);
        ((EditText) send.findViewById(R.id.write_money)).setText("250");
        put.performClick();
        waitFor("the upper bound", () -> "红包金额不能大于200元".equals(ShadowToast.getTextOfLatestToast()));
        // the refused tap has uploaded the photos once already: the second tap is a second batch
        ((EditText) send.findViewById(R.id.write_money)).setText("5");
        idleMain();
        put.performClick();
        waitFor("payment", () -> shadowOf(send).peekNextStartedActivity() != null);
        // Waits half a second of wall time, so that a duplicate send from the two taps would be
        // stored before the count below.
        long settled = System.currentTimeMillis() + 500;
        waitFor("any later send", () -> System.currentTimeMillis() > settled);
        List<BackendState.Packet> sent = server.state().packets.values().stream()
                .filter(p -> App.userDetails.getId().equals(p.userId)).collect(Collectors.toList());
        assertEquals("one packet", 1, sent.size());
        String[] urls = sent.get(0).imgUrl.split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each URL's last segment, with a slash prepended, must name an uploaded object.
            assertNotNull(url, server.state().objects.get("/" + url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    /** Taps the add cell, chooses the gallery and answers the picker with a small PNG file. */
    private static void pickPhoto(Activity send) throws IOException {
        Intent picker = openPicker(send);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleMain();
    }

    /** Taps the add cell and chooses the gallery; returns the picker's Intent. */
    private static Intent openPicker(Activity send) {
        idleMain();
        RecyclerView grid = send.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.head).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = findList(sheet.getWindow().getDecorView());
        items.performItemClick(null, 1, 1);
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        // The picker is also removed from the plain started list, so the later wait for payment is
        // not met by the picker.
        shadowOf(send).getNextStartedActivity();
        return picker;
    }

    /**
     * Depth-first, returning the first ListView found or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
