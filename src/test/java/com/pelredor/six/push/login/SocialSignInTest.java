/*
 * Drives social sign-in through LoginActivity, WriteInviteCodeActivity and BiddingAccountActivity.
 * A first sign-in goes through the invite-code and phone-binding screens; a second with the same
 * social account goes straight to MainActivity. It also checks the bind screen's refusals, that
 * its countdown stops with the screen, and the errors shown when the backend refuses or cannot be
 * reached. The static helpers type, text, click and smsCode are shared with the other sign-in
 * tests; smsCode reads the backend state under its lock.
 */
package com.pelredor.six.push.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.login.BiddingAccountActivity;
import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.activity.login.WriteInviteCodeActivity;
import com.pelredor.six.push.network.NetworkManager;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with WeChat; a new account names its inviter, then binds a phone. */
public class SocialSignInTest extends AppTestBase {

    @Test
    public void newWechatAccountNamesItsInviterBindsAPhoneAndSignsStraightInNextTime() {
        signUp("13800000201");
        // The id and invitation code of the account signUp just made, which the new social account
        // names as its inviter.
        String inviterId = App.userDetails.getId();
        String inviteCode = App.userDetails.getInvitationCode();
        App.user = null;
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.wechat_login);
        // The invite-code screen opens only after the backend answers, so the test waits for a
        // started activity before following it.
        waitFor("the invite-code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity invite = follow(login);
        assertEquals(WriteInviteCodeActivity.class, invite.getClass());

        type(invite, R.id.write_invitecode, inviteCode);
        // Next is enabled only once the code has been looked up, and the nickname shown must be
        // the inviter's in the backend.
        waitFor("the inviter", () -> invite.findViewById(R.id.next_step_button).isEnabled());
        assertEquals(server.state().users.get(inviterId).nickname, text(invite, R.id.user_name));
        click(invite, R.id.next_step_button);
        Activity bind = follow(invite);
        assertEquals(BiddingAccountActivity.class, bind.getClass());

        type(bind, R.id.write_mobile, "13800000202");
        click(bind, R.id.get_code_button);
        type(bind, R.id.write_code, smsCode(bind, "13800000202#2"));
        click(bind, R.id.bidding_button);
        waitFor("the main screen", bind::isFinishing);
        assertEquals(MainActivity.class, shadowOf(nextStarted(bind)).getIntentClass());
        assertTrue("the sign-in screen hears loginSuccess", login.isFinishing());
        BackendState.User user = server.state().userByMobile("13800000202");
        assertEquals(inviterId, user.inviterId);
        assertTrue(user.socialIds.contains("2:openid-0001"));
        // The backend must hold this device's push registration id; the next check keeps the
        // equality from passing with two empty values.
        assertEquals("this phone's push token", PushAgent.getInstance(login).getRegistrationId(), user.deviceToken);
        assertFalse(user.deviceToken.isEmpty());
        assertEquals(user.id, server.state().tokens.get(App.user.getToken()));

        App.user = null;
        // A second WeChat sign-in finds the bound social id and opens the main screen with no
        // invite or bind step.
        LoginActivity again = start(LoginActivity.class, new Intent());
        click(again, R.id.wechat_login);
        waitFor("the main screen", again::isFinishing);
        assertEquals(MainActivity.class, shadowOf(nextStarted(again)).getIntentClass());
        assertEquals(user.id, App.userDetails.getId());
    }

    @Test
    public void bindingRefusesAMissingOrWrongCode() {
        // Starts the bind screen as a social sign-in would, with the type and openId extras it
        // reads.
        Intent intent = new Intent().putExtra("type", 1).putExtra("openId", "qq-0203");
        BiddingAccountActivity bind = start(BiddingAccountActivity.class, intent);
        type(bind, R.id.write_mobile, "13800000203");
        click(bind, R.id.bidding_button);
        // A missing code is caught by the screen, so the toast is checked at once.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.get_code_button);
        String code = smsCode(bind, "13800000203#2");
        // Types whichever of two codes differs from the real one, so the code is wrong whatever
        // was sent.
        type(bind, R.id.write_code, code.equals("000000") ? "000001" : "000000");
        click(bind, R.id.bidding_button);
        waitFor("the error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.user);
        assertFalse(bind.isFinishing());
        // A wrong code must leave no account for the number.
        assertNull(server.state().userByMobile("13800000203"));
    }

    @Test
    public void leavingTheBindScreenEndsItsCountdown() {
        Intent intent = new Intent().putExtra("type", 1).putExtra("openId", "qq-0204");
        // Built through an ActivityController so the test can drive pause, stop and destroy
        // itself.
        ActivityController<BiddingAccountActivity> screen = Robolectric.buildActivity(BiddingAccountActivity.class, intent).setup();
        BiddingAccountActivity bind = screen.get();
        type(bind, R.id.write_mobile, "13800000204");
        click(bind, R.id.get_code_button);
        // The return value is unused; the call only waits until the countdown has started.
        smsCode(bind, "13800000204#2");
        screen.pause().stop().destroy();
        // Records the button text at destruction; moving the clock three seconds must leave it
        // unchanged, showing the countdown ended with the screen.
        String left = text(bind, R.id.get_code_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, text(bind, R.id.get_code_button));
    }

    @Test
    public void aFailedSocialSignInSaysWhy() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Cleared in finally so the property cannot reach later tests.
        System.setProperty("six.social.openId", "");
        try {
            click(login, R.id.wechat_login);
            waitFor("the server's answer", () -> "缺少 openId".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("six.social.openId");
        }

        // The screen is started while the base URL points at a loopback port, and the real URL is
        // restored at once. The test still expects the click to fail, that is, the screen keeps
        // the address it was started with.
        NetworkManager.setBaseUrl("http://127.0.0.1:1/");
        LoginActivity offline;
        try {
            offline = start(LoginActivity.class, new Intent());
        } finally {
            NetworkManager.setBaseUrl(server.baseUrl());
        }
        // Clears the earlier toast so the wait below needs a new one.
        ShadowToast.reset();
        click(offline, R.id.wechat_login);
        waitFor("the failure shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(App.user);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and idles, so the next click is not swallowed by the debouncer. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the stand-in sent by SMS, once the screen has its answer (the countdown runs). */
    static String smsCode(Activity activity, String key) {
        // The button text ends in 后重试 only while the countdown runs.
        waitFor("the countdown", () -> text(activity, R.id.get_code_button).endsWith("后重试"));
        // Server threads write the backend state, so the code is read under its lock.
        synchronized (server.state()) {
            return server.state().smsCodes.get(key);
        }
    }
}
