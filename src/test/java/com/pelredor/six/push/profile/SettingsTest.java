/*
 * Drives the settings screen and the screens reached from it under Robolectric, signing up a new
 * user in each test and then checking the texts, toasts and stored values that result. Rows are
 * tapped through the open helper, which pumps the main looper, follows the activity that settings
 * started and asserts its class. The feedback tests read the backend's recorded feedback list to
 * check what was sent, and that nothing was sent when the form was refused.
 */
package com.pelredor.six.push.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.AboutUsActivity;
import com.pelredor.six.push.activity.home.HelpCenterActivity;
import com.pelredor.six.push.activity.home.LeaderboardActivity;
import com.pelredor.six.push.activity.home.OpinionFeedbackActivity;
import com.pelredor.six.push.activity.home.PushNotificationsSettingsActivity;
import com.pelredor.six.push.activity.home.SettingsActivity;
import com.pelredor.six.push.activity.home.TermsProtocolActivity;
import com.pelredor.six.push.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, feedback, the help centre and the leaderboard. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsRowsOpenNotificationsTermsAndAbout() {
        signUp("13800003701");
        // Every later open call in this test taps a row on this one settings instance, so it must
        // stay usable after each child screen is shown.
        SettingsActivity settings = start(SettingsActivity.class, new Intent());

        Activity push = open(settings, R.id.push_notifications_layout, PushNotificationsSettingsActivity.class);
        assertTrue(texts(push.getWindow().getDecorView()).contains("新红包通知"));
        // Each of the three switches is tapped once and save is tapped last, with the main looper
        // idled after every click so posted work runs before the next tap; moving save earlier
        // would store the states before the switches change.
        for (int id : new int[]{R.id.drawableSwitch1, R.id.drawableSwitch2, R.id.drawableSwitch3, R.id.save_button}) {
            push.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Save both shows this toast and finishes the screen, so both are checked.
        assertEquals("设置已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());
        // Opened again, the kept states show: a tap now turns switch 1 off, and 保存 keeps that.
        Activity again = open(settings, R.id.push_notifications_layout, PushNotificationsSettingsActivity.class);
        again.findViewById(R.id.drawableSwitch1).performClick();
        again.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the stored states through the same "push" preferences the screen writes to:
        // switch1 was tapped in both visits and ends false, while switch3 was tapped only in the
        // first visit and stays true.
        SharedPreferencesUtils kept = new SharedPreferencesUtils(again, "push");
        assertEquals(Boolean.FALSE, kept.getObject("switch1", Boolean.class));
        assertEquals(Boolean.TRUE, kept.getObject("switch3", Boolean.class));
        // Terms and About are each checked only by a heading found in their view tree.
        Activity terms = open(settings, R.id.terms_protocol_layout, TermsProtocolActivity.class);
        assertTrue(texts(terms.getWindow().getDecorView()).contains("用户协议"));
        Activity about = open(settings, R.id.about_us_layout, AboutUsActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于我们"));

    }

    @Test
    public void helpCentreShowsTheBackendsQuestionsAndAnswers() {
        signUp("13800003901");
        Activity help = start(HelpCenterActivity.class, new Intent());
        // Takes the first help entry from the backend catalogue, so the test does not depend on
        // its exact text; the screen fills in asynchronously, which is why it waits for the
        // question before it checks the answer.
        BackendState.HelpQa first = server.state().catalogue.helpQA.get(0);
        waitFor("the questions", () -> texts(help.getWindow().getDecorView()).contains(first.question));
        assertTrue(texts(help.getWindow().getDecorView()).contains(first.answer));
    }

    @Test
    public void feedbackIsSentWithTheUsersName() {
        signUp("13800003801");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        Activity feedback = open(settings, R.id.opinion_feedback_layout, OpinionFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.write_wecht)).setText("wx38");
        ((EditText) feedback.findViewById(R.id.context_edittext)).setText("地图上的红包太少");
        feedback.findViewById(R.id.submit_button).performClick();
        // Submitting goes over the network, so the test waits until the screen finishes instead of
        // idling the looper once.
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("您的反馈已提交", ShadowToast.getTextOfLatestToast());
        // The last recorded feedback is taken as this submission. linkName must match the
        // signed-up user's nickname, which the form never asked for, and the untouched QQ field
        // arrives as an empty string, not null.
        BackendState.Feedback sent = server.state().feedbacks.get(server.state().feedbacks.size() - 1);
        assertEquals("地图上的红包太少", sent.content);
        assertEquals(App.userDetails.getNickname(), sent.linkName);
        assertEquals("wx38", sent.wechat);
        assertEquals("", sent.qq);
    }

    @Test
    public void feedbackNeedsAContactAndAText() {
        signUp("13800003802");
        OpinionFeedbackActivity feedback = start(OpinionFeedbackActivity.class, new Intent());
        // The count is kept so the last assertion can prove that neither refused submit reached
        // the backend.
        int before = server.state().feedbacks.size();
        // With both fields empty, the contact check fires first and its toast can be read at once,
        // without idling.
        feedback.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.write_qq)).setText("10001");
        feedback.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.state().feedbacks.size());
    }

    @Test
    public void leaderboardListsItsRows() {
        signUp("13800003501");
        // There is no waitFor here, so the title and the "活跃度 0" row must already be in the view
        // tree when start returns.
        LeaderboardActivity board = start(LeaderboardActivity.class, new Intent());
        List<String> texts = texts(board.getWindow().getDecorView());
        assertTrue(texts.contains("排行榜"));
        assertTrue(texts.contains("活跃度 0"));
    }

    /** Taps a settings row and starts the screen it asks for. */
    private static Activity open(Activity settings, int row, Class<?> expected) {
        // Idling lets the click's posted work run before follow reads the activity that settings
        // started; the class check fails the test if the row led somewhere else.
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity next = follow(settings);
        assertEquals(expected, next.getClass());
        return next;
    }
}
