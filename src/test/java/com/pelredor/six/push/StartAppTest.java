package com.pelredor.six.push;

import android.app.Activity;

import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The splash opens the sign-in screen when nobody is signed in, and the main screen for a
 * saved user. With -Dsix.start=true it is the app's start command: it prints the screen reached
 * and the texts on it.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void splashOpensSignInWhenNoUserIsSaved() {
        Activity reached = launch();
        assertEquals(LoginActivity.class, reached.getClass());
    }

    @Test
    public void splashOpensMainScreenForTheSavedUser() {
        signUp("13800000001");
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "good").setObject("user", App.user);
        App.user = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertNotNull("App restores the saved user", App.user);
        assertEquals(MainActivity.class, launch().getClass());
    }

    /** Starts the launcher, waits for its two seconds, and starts the screen it asks for. */
    private Activity launch() {
        ActivityController<StartUpPageActivity> splash = Robolectric.buildActivity(StartUpPageActivity.class).setup();
        waitFor("the splash to move on", () -> splash.get().isFinishing());
        Activity reached = follow(splash.get());
        if (Boolean.getBoolean("six.start")) {
            System.out.println("Screen: " + reached.getClass().getName());
            for (String text : texts(reached.getWindow().getDecorView())) System.out.println("  " + text);
        }
        return reached;
    }
}
