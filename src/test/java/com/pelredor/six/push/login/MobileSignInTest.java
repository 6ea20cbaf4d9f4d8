/*
 * Drives the mobile-number screens under Robolectric against the backend in AppTestBase's server,
 * checking both what the screens show and what the backend state records. Each test makes accounts
 * with signUp and clears App.user so the app starts signed out. It then types and clicks through
 * the helpers shared from SocialSignInTest. Screens that call the backend finish asynchronously,
 * so outcomes are awaited with waitFor before the backend's users, tokens and SMS codes are read.
 * A successful sign-in is checked three ways: the backend's token map, the UserToken saved in
 * preferences, and App.userDetails.
 */
package com.pelredor.six.push.login;

import android.app.Activity;
import android.content.Intent;

import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.login.ForgetPasswordActivity;
import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.activity.login.MobileLoginActivity;
import com.pelredor.six.push.activity.login.RegisteredActivity;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static com.pelredor.six.push.login.SocialSignInTest.click;
import static com.pelredor.six.push.login.SocialSignInTest.smsCode;
import static com.pelredor.six.push.login.SocialSignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with mobile and password, register, and reset a forgotten password. */
public class MobileSignInTest extends AppTestBase {

    @Test
    public void signInWithMobileAndPassword() {
        // The backend's tokens map goes from token to user id, so this is the id of the account
        // signUp just made; clearing App.user next makes the app start signed out.
        String id = server.state().tokens.get(signUp("13800000301").getToken());
        App.user = null;
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.mobile_login);
        Activity mobile = follow(login);
        assertEquals(MobileLoginActivity.class, mobile.getClass());
        type(mobile, R.id.write_mobile, "13800000301");
        // abc123456 is the password these tests expect signUp to give the account; the
        // change-password test relies on it too.
        type(mobile, R.id.write_password, "abc123456");
        click(mobile, R.id.login_button);
        waitFor("the main screen", mobile::isFinishing);
        assertEquals(MainActivity.class, shadowOf(nextStarted(mobile)).getIntentClass());
        assertTrue("the sign-in screen hears loginSuccess", login.isFinishing());
        assertEquals(id, server.state().tokens.get(App.user.getToken()));
        // saved() reads the copy written to preferences, so the token must have been persisted and
        // not only held in App.user.
        assertEquals(App.user.getToken(), saved().getToken());
        assertEquals(id, App.userDetails.getId());
    }

    @Test
    public void signInChecksTheFormThenShowsTheBackendsRefusal() {
        signUp("13800000302");
        App.user = null;
        MobileLoginActivity mobile = start(MobileLoginActivity.class, new Intent());
        // Each row is mobile, password and expected toast. Each row passes one more check than the
        // row before: empty mobile, a ten-digit number, no password, then a five-character
        // password below the 6 to 16 range.
        String[][] steps = {{"", "", "请输入手机号"}, {"1380000030", "", "请输入正确格式的手机号"},
                {"13800000302", "", "请输入密码"}, {"13800000302", "abc12", "请输入6-16位字母和数字组成的密码"}};
        for (String[] step : steps) {
            type(mobile, R.id.write_mobile, step[0]);
            type(mobile, R.id.write_password, step[1]);
            click(mobile, R.id.login_button);
            // Read right after the click with no waitFor, so these refusals must come from the
            // form itself.
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The mobile field still holds the last row's valid number; only the password changes, to
        // one the form accepts but the backend does not.
        type(mobile, R.id.write_password, "abc123457");
        click(mobile, R.id.login_button);
        waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.user);
        // A refused sign-in leaves the screen open and App.user unset.
        assertFalse(mobile.isFinishing());
    }

    @Test
    public void registerWithMobileCodeAndPasswordSignsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.register_text);
        Activity register = follow(login);
        assertEquals(RegisteredActivity.class, register.getClass());
        type(register, R.id.write_mobile, "13800000401");
        click(register, R.id.get_code_button);
        // The key is the mobile plus a suffix that differs by screen in these tests: #1 on
        // register, #2 on bind, #3 on reset.
        type(register, R.id.write_code, smsCode(register, "13800000401#1"));
        type(register, R.id.write_password, "pass401401");
        click(register, R.id.register_button);
        waitFor("the main screen", register::isFinishing);
        assertEquals(MainActivity.class, shadowOf(nextStarted(register)).getIntentClass());
        BackendState.User user = server.state().userByMobile("13800000401");
        // The backend keeps the password as typed, so it can be compared directly.
        assertEquals("pass401401", user.password);
        assertEquals(user.id, server.state().tokens.get(App.user.getToken()));
        assertEquals(App.user.getToken(), saved().getToken());
        assertEquals(user.id, App.userDetails.getId());
    }

    @Test
    public void registerRefusesATakenNumberAndAWrongCode() {
        signUp("13800000402");
        App.user = null;
        RegisteredActivity register = start(RegisteredActivity.class, new Intent());
        type(register, R.id.write_mobile, "13800000402");
        click(register, R.id.get_code_button);
        // A taken number is refused as soon as a code is requested.
        waitFor("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.write_mobile, "13800000403");
        click(register, R.id.get_code_button);
        String code = smsCode(register, "13800000403#1");
        // Types whichever of two codes differs from the real one, so the code is wrong whatever
        // the backend sent.
        type(register, R.id.write_code, code.equals("000000") ? "000001" : "000000");
        type(register, R.id.write_password, "pass403403");
        click(register, R.id.register_button);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not create the account.
        assertNull(server.state().userByMobile("13800000403"));
        assertNull(App.user);
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() {
        signUp("13800000501");
        App.user = null;
        MobileLoginActivity mobile = start(MobileLoginActivity.class, new Intent());
        click(mobile, R.id.forget_password_button);
        Activity forget = follow(mobile);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.write_mobile, "13800000599");
        click(forget, R.id.get_code_button);
        // An unregistered number is refused at the code request.
        waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.write_mobile, "13800000501");
        click(forget, R.id.get_code_button);
        type(forget, R.id.write_code, smsCode(forget, "13800000501#3"));
        type(forget, R.id.write_password, "new501501");
        click(forget, R.id.sure_button);
        // The reset screen closes itself on success.
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals("new501501", server.state().userByMobile("13800000501").password);
    }

    private static UserToken saved() {
        // Reads the UserToken the app stores under the key user in the preferences file good.
        return new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "good").getObject("user", UserToken.class);
    }
}
