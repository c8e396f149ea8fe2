package com.garredor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garredor.activity.user.LoginActivity;
import com.garredor.bean.entity.LoginUser;
import com.garredor.core.ServerSetting;
import com.garredor.server.ExpoServer;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real EXApp from the manifest against the API stand-in server on a free loopback port,
 * with expo.server pointing the app's clients at it. The main looper is paused.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ExpoServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ExpoServer.start(0);
        }
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    /**
     * The app starts logged out, with no EventBus subscribers and no sticky flags; singletons and the
     * default EventBus outlive a test (with the screens of earlier tests still subscribed).
     */
    @Before
    public void cleanState() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        EventBus.getDefault().removeAllStickyEvents();
        LoginUserMgr.getInstance().userLogout();
    }

    /** Idles the main looper until the condition holds: replies come on RxJava's io threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Like waitFor, but moves the main looper's clock on too, for the screens' postDelayed loads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast " + toast());
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets the pending network replies arrive and be handled. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Clicks a view, then idles, so ButterKnife's debouncing lets the next click through. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return start(cls, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in on the app's login screen. */
    protected static void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        await(() -> LoginUserMgr.getInstance().isLogin());
    }

    protected static void login(String phone, String password) throws Exception {
        logIn(start(LoginActivity.class, null), phone, password);
    }

    /** Sets the login state as LoginActivity does after a reply: user, bound B2B id, identity. */
    protected static void loggedInAs(int uid, String bhUserId, int identity) {
        LoginUserMgr mgr = LoginUserMgr.getInstance();
        mgr.setLoginUser(new Gson().fromJson("{\"uid\":" + uid + "}", LoginUser.class));
        if (bhUserId != null && !bhUserId.isEmpty()) {
            mgr.setBhUserId(bhUserId);
        }
        mgr.setIdentify(identity);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
