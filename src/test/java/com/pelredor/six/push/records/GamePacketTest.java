/*
 * Exercises game red packets from end to end. A sender is signed up, funded directly in the
 * backend state and sends a word or picture packet through the Retrofit service; then a new player
 * opens the play screen and taps tiles or swaps pieces. A win is checked through the popup or
 * dialog and through the backend's share list. A loss is checked through toasts, the failure
 * screen and timeouts, which are driven by idling the main looper for more than thirty seconds.
 * Each read or write of server.state() is done while holding that object's lock.
 */
package com.pelredor.six.push.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.Apis;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.GameRedPacketInformationActivity;
import com.pelredor.six.push.activity.spellimage.GameActivity;
import com.pelredor.six.push.activity.spellimage.GameFailedActivity;
import com.pelredor.six.push.activity.spellimage.GameView;
import com.pelredor.six.push.activity.spellimage.SecondSpellPlayRedPacActivity;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.network.NetworkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play a word or picture game packet, see the win or the loss and who won. */
public class GamePacketTest extends AppTestBase {

    /**
     * Appended to the sender's phone number so each sendGame call signs up a different sender;
     * because the field is static, it keeps counting across the tests in this class.
     */
    private static int sMobiles;

    @Test
    public void spellTheWordInTimeWinAndSeeWhoWon() {
        // A word game (type 3) with condition 0. The player answers at once, so the win popup must
        // show "0秒" together with "偶数".
        String id = sendGame("w1", 3, 0);
        // Signing up after sendGame makes App.userDetails the player, so the share checked below
        // belongs to someone other than the sender.
        signUp("13600000001");
        SecondSpellPlayRedPacActivity play = spell(id, "一帆风顺");
        tap(play, "一帆风顺");
        // The win appears as a PopupWindow, which is found through the application shadow's latest
        // popup and not through the activity.
        waitFor("the win", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow win = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(win.getContentView()).containsAll(Arrays.asList("0秒", "偶数", App.userDetails.getNickname())));
        synchronized (server.state()) {
            assertEquals(App.userDetails.getId(), server.state().packets.get(id).shares.get(0).userId);
        }
        win.getContentView().findViewById(R.id.close_button).performClick();
        assertTrue(play.isFinishing());

        // This screen takes the packet id as an int extra, so the backend's string key is parsed;
        // the player's nickname and the "0.65 元" amount must appear in its list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRedPacketInformationActivity.class);
        intent.putExtra("redpacketid", Integer.parseInt(id));
        Activity who = start(GameRedPacketInformationActivity.class, intent);
        waitFor("the winners", () -> texts(who.getWindow().getDecorView()).contains(App.userDetails.getNickname()));
        assertTrue(texts(who.getWindow().getDecorView()).contains("0.65 元"));
    }

    @Test
    public void aWrongWordTheWrongTimeOrRunningOutLosesAndLeavingEarlyEndsTheGame() {
        String id = sendGame("w3", 3, 0);
        // The same word game with condition 1. Answering it at once (0 seconds) is refused by the
        // toast about time instead of paying out.
        String odd = sendGame("w4", 3, 1);
        signUp("13600000002");
        tap(spell(odd, "新年快乐"), "新年快乐");
        waitFor("the refusal at an even time", () -> "很遗憾，用时不符合红包的条件，没有抢到".equals(ShadowToast.getTextOfLatestToast()));

        SecondSpellPlayRedPacActivity wrong = spell(id, "心想事成");
        // Tapping the characters in reverse spells a wrong word, which finishes the play screen
        // straight away and starts GameFailedActivity.
        tap(wrong, "成事想心");
        assertTrue(wrong.isFinishing());
        Activity failed = follow(wrong);
        assertEquals(GameFailedActivity.class, failed.getClass());
        failed.findViewById(R.id.return_home_page).performClick();
        assertTrue(failed.isFinishing());

        SecondSpellPlayRedPacActivity slow = spell(id, "心想事成");
        // Nothing is tapped; 32 seconds of idle time lets the screen's timer run out, and
        // nextStarted shows that the failure screen was requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals(GameFailedActivity.class.getName(), nextStarted(slow).getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondSpellPlayRedPacActivity.class);
        intent.putExtra("redBagContent", "心想事成");
        intent.putExtra("redBagId", id);
        // A controller is used instead of start so the activity can be taken through pause, stop
        // and destroy. The 32-second idle that follows then proves that a screen the player left
        // starts no failure screen.
        ActivityController<SecondSpellPlayRedPacActivity> left = Robolectric.buildActivity(SecondSpellPlayRedPacActivity.class, intent).setup();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertNull("no failure screen after the player left", shadowOf(left.get()).getNextStartedActivity());
        // None of the attempts in this test added a share to either packet.
        synchronized (server.state()) {
            assertTrue(server.state().packets.get(id).shares.isEmpty());
            assertTrue(server.state().packets.get(odd).shares.isEmpty());
        }
    }

    @Test
    public void solveThePictureInTimeToWinOrRunOutOfTime() {
        String id = sendGame("p1", 4, 0);
        signUp("13600000004");
        // Paints a 90x90 image as a 3x3 grid whose red channel holds each 30-pixel cell's index
        // times 20. The index is column + 3 × row, so the pixel at x=45, y=75 lies in cell 1 + 3×2
        // = 7 and gets red 140. piece() divides by 20 to get the index back. The image is cleared
        // in finally so it does not leak into later tests.
        App.bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 90; y++) App.bitmap.setPixel(x, y, Color.rgb(20 * (x / 30 + 3 * (y / 30)), 80, 80));
        }
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
            intent.putExtra("id", Integer.parseInt(id));
            GameActivity game = start(GameActivity.class, intent);
            GameView board = game.findViewById(R.id.gameview);
            // A selection sort done by swaps. For each place in turn, the later tile that holds
            // the piece belonging there is clicked together with that place, and the test relies
            // on two clicks exchanging those tiles. Pieces are unique, so once a place is filled
            // no later tile matches it, and the board ends in order 0..8.
            for (int place = 0; place < 9; place++) {
                for (int j = place + 1; j < 9; j++) {
                    if (piece(board, j) == place) {
                        board.getChildAt(place).performClick();
                        board.getChildAt(j).performClick();
                    }
                }
            }
            // The win and the timeout are shown as Dialogs here, not as the popup that the word
            // game uses.
            waitFor("the win", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜你抢到 0.65 元"));
            synchronized (server.state()) {
                assertEquals(App.userDetails.getId(), server.state().packets.get(id).shares.get(0).userId);
            }
            clickText(ShadowDialog.getLatestDialog(), "确定");
            assertTrue(game.isFinishing());

            // Reuses the same intent for a second game that is left untouched; 31 seconds of idle
            // time lets it expire and show the timeout dialog.
            GameActivity slow = start(GameActivity.class, intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("很遗憾没有在规定时间内完成！"));
            clickText(ShadowDialog.getLatestDialog(), "下次再来");
            assertTrue(slow.isFinishing());
        } finally {
            App.bitmap = null;
        }
    }

    /** A sender with money in the wallet sends a game packet of the given word or picture. */
    private static String sendGame(String resource, int type, int condition) {
        // Each call signs in a new sender, which replaces App.userDetails; callers sign the player
        // up afterwards.
        signUp("1350000000" + sMobiles++);
        synchronized (server.state()) {
            // The balance is written straight into the backend's user record, so the sender has
            // money without going through any payment flow.
            server.state().users.get(App.userDetails.getId()).balance = 10000;
        }
        SendGameRedPacketParam param = new SendGameRedPacketParam();
        param.setGamePricingId("1");
        param.setGameResourceId(resource);
        param.setConditionType(condition);
        param.setType(type);
        // blockingFirst makes the send finish before the packets map is read below.
        NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class).sendGameRedPacket(param).blockingFirst();
        synchronized (server.state()) {
            String id = null;
            // Takes the last key the packets map yields as the id of the new packet.
            for (String key : server.state().packets.keySet()) id = key;
            return id;
        }
    }

    private static SecondSpellPlayRedPacActivity spell(String id, String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondSpellPlayRedPacActivity.class);
        intent.putExtra("redBagContent", word);
        intent.putExtra("redBagId", id);
        return start(SecondSpellPlayRedPacActivity.class, intent);
    }

    /** Taps the shuffled tiles that spell the word, in its order. */
    private static void tap(SecondSpellPlayRedPacActivity play, String word) {
        RecyclerView tiles = play.findViewById(R.id.recycler_view);
        for (char c : word.toCharArray()) {
            // The list is measured and laid out at 1080x1920 before each character, because
            // findViewHolderForAdapterPosition only returns holders for rows that have been laid
            // out.
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            tiles.layout(0, 0, 1080, 1920);
            for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
                View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
                // Clicks the first tile whose text equals the character and then stops scanning,
                // so a character that appears twice always matches the earliest such tile.
                if (((TextView) tile.findViewById(R.id.text_word)).getText().toString().equals(String.valueOf(c))) {
                    tile.findViewById(R.id.word_layout).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
    }

    /** Which piece of the picture lies at a place on the board, told by its colour. */
    private static int piece(GameView board, int place) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) board.getChildAt(place)).getDrawable()).getBitmap();
        // Pixel (1,1) lies inside the flat colour of a 30-pixel cell, so its red value divided by
        // 20 gives the piece index that the test painted.
        return Color.red(shown.getPixel(1, 1)) / 20;
    }

    private static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
        // Idling after the click lets the dialog button's handler, such as finishing the activity,
        // run before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
