package com.garredor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garredor.activity.user.LoginActivity;
import com.garredor.bean.entity.LoginUser;
import com.garredor.core.ServerSetting;
import com.garredor.server.ExpoServer;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real EXApp from the manifest against the API stand-in server on a free loopback port,
 * with expo.server pointing the app's clients at it. The main looper is paused.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so it is shared by every test class in the JVM and started once. Port 0 lets the
     * system pick a free port.
     */
    protected static ExpoServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ExpoServer.start(0);
        }
        // Set before each test class so that ServerSetting.redirect sends the app's requests to
        // this local server.
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    /**
     * The app starts logged out, with no EventBus subscribers and no sticky flags; singletons and the
     * default EventBus outlive a test (with the screens of earlier tests still subscribed).
     */
    @Before
    public void cleanState() throws Exception {
        // Reads EventBus's private subscriber map by reflection. The keys are copied first because
        // unregister changes that map while the loop runs.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // Sticky events left over from earlier tests would otherwise be delivered to the new
        // screens' subscribers.
        EventBus.getDefault().removeAllStickyEvents();
        LoginUserMgr.getInstance().userLogout();
    }

    /**
     * Moves the main looper's clock on until the condition holds: replies come on RxJava's io
     * threads, and some screens load in postDelayed tasks.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // There is a 10-second wall-clock limit. Each round sleeps 20 ms of real time so
        // background threads can reply, then moves the looper clock 50 ms so delayed posts become
        // due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast " + toast());
            }
            Thread.sleep(20);
            pass(50);
        }
    }

    /** Moves the main looper's clock on by the given milliseconds. */
    protected static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the pending network replies arrive and be handled. */
    protected static void settle() throws Exception {
        // About 300 ms of real time in 15 rounds. idle() runs only tasks already due and does not
        // move the clock.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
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

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The texts of the shown TextViews under the view, in screen order, trimmed. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            // Runs of whitespace become one space, so "a\n  b" is listed as "a b".
            String text = ((TextView) view).getText().toString().trim().replaceAll("\\s+", " ");
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root showing exactly this text (line breaks ignored), lists' rows scrolled to; or null. */
    protected static View find(View root, String text) {
        // Only newlines are dropped; there is no trimming, so surrounding spaces make the match
        // fail.
        if (root instanceof TextView && ((TextView) root).getText().toString().replace("\n", "").equals(text)) {
            return root;
        }
        // A RecyclerView holds only bound rows as children, so each position is scrolled to
        // through row(). This lets rows off screen be searched too.
        if (root instanceof RecyclerView) {
            for (int i = 0; i < count(root); i++) {
                View row = row(root, i);
                View v = row == null ? null : find(row, text);
                if (v != null) {
                    return v;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Once a view under root shows the text, clicks it or its nearest parent that takes clicks. */
    protected static void tap(View root, String text) throws Exception {
        await(() -> find(root, text) != null);
        View v = find(root, text);
        // Climbs to the nearest ancestor with a click listener. If none has one, the top view
        // reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Rows of a list, headers and footers included. */
    protected static int count(View list) {
        RecyclerView rv = (RecyclerView) list;
        // A list with no adapter counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected static int count(View root, int id) {
        return count(root.findViewById(id));
    }

    protected static int count(Activity activity, int id) {
        return count(activity.findViewById(id));
    }

    /** Rows of a list's own adapter (headers and footers left out). */
    protected static int rows(View list) {
        SwipeMenuRecyclerView rv = (SwipeMenuRecyclerView) list;
        // getOriginAdapter is the adapter without the list's headers and footers.
        return rv == null || rv.getOriginAdapter() == null ? 0 : rv.getOriginAdapter().getItemCount();
    }

    /**
     * The row at an adapter position (headers included), scrolled into view; in a list with swipe
     * menus, the adapter's own view inside the menu's layout. Null when the list shows no such row.
     */
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // After scrolling, 50 ms on the clock lets layout bind the holder. Without it, an
        // off-screen position gives no holder.
        rv.scrollToPosition(position);
        pass(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        // In swipe-menu lists, swipe_content wraps the adapter's row view as its first child.
        View content = holder.itemView.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return content == null ? holder.itemView : ((ViewGroup) content).getChildAt(0);
    }

    protected static View row(View root, int id, int position) {
        return row(root.findViewById(id), position);
    }

    protected static View row(Activity activity, int id, int position) {
        return row(activity.findViewById(id), position);
    }

    /** The first row of a list that shows exactly this text, or null. */
    protected static View row(View list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The screen's fragment of this class, child fragments included. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = fragment(activity.getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Searches depth-first and only into the child managers of added fragments. A
            // fragment's own match wins over its children's.
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so the next call sees the one started after
        // it.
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
        // The login reply comes on a background thread, so this waits for LoginUserMgr rather than
        // for the click.
        await(() -> LoginUserMgr.getInstance().isLogin());
    }

    /** Logs in on the login screen, which then closes (the tests that log so skip the gift check). */
    protected static void login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        logIn(login, phone, password);
        // Then waits for the login screen to finish, so the caller starts from a closed login.
        await(login::isFinishing);
    }

    /** Sets the login state as LoginActivity does after a reply: user, bound B2B id, identity. */
    protected static void loggedInAs(int uid, String bhUserId, int identity) {
        LoginUserMgr mgr = LoginUserMgr.getInstance();
        // Only uid is set; every other LoginUser field keeps Gson's default.
        mgr.setLoginUser(new Gson().fromJson("{\"uid\":" + uid + "}", LoginUser.class));
        // A null or empty id skips setBhUserId.
        if (bhUserId != null && !bhUserId.isEmpty()) {
            mgr.setBhUserId(bhUserId);
        }
        mgr.setIdentify(identity);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
