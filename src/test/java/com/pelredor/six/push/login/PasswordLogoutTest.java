/*
 * Covers two settings actions. Changing the password must pass the screen's own match check and
 * then the backend's check of the old password. Logging out must clear the session in the app, in
 * preferences and on the backend. Both tests start from an account made by signUp and open
 * SettingsActivity directly.
 */
package com.pelredor.six.push.login;

import android.app.Activity;
import android.content.Intent;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.SettingsActivity;
import com.pelredor.six.push.activity.login.ChangePasswordActivity;
import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.pelredor.six.push.login.SocialSignInTest.click;
import static com.pelredor.six.push.login.SocialSignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Change the password with the old one; log out. */
public class PasswordLogoutTest extends AppTestBase {

    @Test
    public void changeThePasswordWithTheOldOne() {
        signUp("13800000601");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.change_password_layout);
        Activity change = follow(settings);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        type(change, R.id.old_password_edittext, "abc123456");
        type(change, R.id.new_password_edittext, "new601601");
        type(change, R.id.new_password_again_edittext, "new601602");
        click(change, R.id.sure_button);
        // The mismatch is caught by the screen itself, so the toast is there at once.
        assertEquals("两次密码输入的不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_password_again_edittext, "new601601");
        // The confirmation is corrected and the old password broken instead, so the next refusal
        // can only come from the backend.
        type(change, R.id.old_password_edittext, "abc123450");
        click(change, R.id.sure_button);
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the stored password as it was.
        assertEquals("abc123456", server.state().userByMobile("13800000601").password);
        type(change, R.id.old_password_edittext, "abc123456");
        click(change, R.id.sure_button);
        waitFor("the change", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new601601", server.state().userByMobile("13800000601").password);
    }

    @Test
    public void logOutForgetsTheUserAndOpensTheSignInScreen() {
        String token = signUp("13800000602").getToken();
        SharedPreferencesUtils good = new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "good");
        // Writes the session into preferences first, so the test can see logout remove it.
        good.setObject("user", App.user);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.login_out_button);
        waitFor("the sign-in screen", settings::isFinishing);
        assertEquals(LoginActivity.class, shadowOf(nextStarted(settings)).getIntentClass());
        assertNull(App.user);
        assertNull(App.userDetails);
        assertNull(good.getObject("user", UserToken.class));
        // The backend drops the token as well, so it no longer maps to a user.
        assertFalse(server.state().tokens.containsKey(token));
    }
}
