package com.pelredor.six.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.rxbus2.RxBus;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.network.NetworkManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free loopback port
 * for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetworkManager.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void signedOut() throws Exception {
        App.user = null;
        App.userDetails = null;
        // Screens of earlier tests are never destroyed and stay on the bus, their presenters bound
        // to an earlier class's stopped backend: a fresh bus keeps their answers out of this test.
        Field bus = RxBus.class.getDeclaredField("sDefault");
        bus.setAccessible(true);
        bus.set(null, null);
        // Butter Knife's click debounce is static and is re-enabled through the main looper, which
        // Robolectric clears between tests: a click that ended an earlier test must not block this one.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (requests run on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Registers a user through the app's own API and signs them in, as the sign-in screens do. */
    protected static UserToken signUp(String mobile) {
        Apis.LoginService login = NetworkManager.getInstance().getRetrofit().create(Apis.LoginService.class);
        AuthCodeParam param = new AuthCodeParam();
        param.setMobile(mobile);
        param.setAuthCodeType(1);
        login.getPhoneCode(param).blockingFirst();
        App.user = login.register(mobile, server.state().smsCodes.get(mobile + "#1"), "abc123456").blockingFirst();
        App.userDetails = login.seluserInforDetails().blockingFirst();
        return App.user;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity the screen asked Android to start next, or fails. */
    protected static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) fail(activity.getClass().getSimpleName() + " started nothing");
        return next;
    }

    /** Starts the screen that the activity asked for, with the Intent it built. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent next = nextStarted(from);
        return start((Class<Activity>) shadowOf(next).getIntentClass(), next);
    }

    protected static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's fragment of the given class, or fails. */
    protected static <T extends Fragment> T page(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The first view of the given class under root, depth first, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks every text view under root that shows exactly this text. */
    protected static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The row at position, after laying the list out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        idleMain();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every visible text on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
