package com.garredor.b2b;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.activity.user.LoginActivity;
import com.garredor.bean.entity.LoginUser;
import com.garredor.server.Store;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.OrderMgr;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the B2B tests: the server's store outlives each test, so tests read what they added. */
public abstract class B2BTestBase extends AppTest {

    @Before
    public void loggedOut() {
        LoginUserMgr.getInstance().userLogout();
        // the login's gift offer is another job's
        LoginUserMgr.getInstance().setGiftChecked(true);
        // as OrderListActivity.onDestroy does: an order list left open by an earlier test keeps it
        OrderMgr.clear();
    }

    static Store store() {
        return server.store();
    }

    /** Like waitFor, but moves the main looper's clock on, for the screens' postDelayed loads. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Rows of a list, headers and footers included. */
    static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static int count(Activity a, int id) {
        return count(a.getWindow().getDecorView(), id);
    }

    /** The row's own view (inside the swipe menu's layout, if the list has swipe menus). */
    static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        rv.scrollToPosition(position);
        pass(50);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        View content = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return content == null ? item : ((android.view.ViewGroup) content).getChildAt(0);
    }

    static View row(Activity a, int id, int position) {
        return row(a.getWindow().getDecorView(), id, position);
    }

    /** The first row of a list whose text view shows the value. */
    static View rowWith(Activity a, int listId, int textId, String value) {
        for (int i = 0; i < count(a, listId); i++) {
            View item = row(a, listId, i);
            if (item.findViewById(textId) != null && value.equals(text(item, textId))) return item;
        }
        throw new AssertionError("no row showing " + value);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Swipes a row's menu open (as a finished swipe leaves it) and taps its delete item. */
    static void swipeDelete(Activity a, int id, int position) {
        row(a, id, position);
        View item = ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
        android.view.ViewGroup menu = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        item.scrollTo(menu.getWidth(), 0);
        click(menu.getChildAt(0));
    }

    /** Logs in through the app's login screen. */
    static void login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        await(() -> LoginUserMgr.getInstance().isLogin());
    }

    /** Sets the login state as LoginActivity does: user, bound B2B id, identity. */
    static void loggedInAs(int uid, String bhUserId, int identity) {
        LoginUserMgr.getInstance().setLoginUser(new Gson().fromJson("{\"uid\":" + uid + "}", LoginUser.class));
        if (bhUserId != null) LoginUserMgr.getInstance().setBhUserId(bhUserId);
        LoginUserMgr.getInstance().setIdentify(identity);
    }

    /** The first item whose fields have the given values (key, value, key, value...). */
    static JsonObject find(List<JsonObject> items, String... keyValues) {
        next:
        for (JsonObject o : items) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (!o.has(keyValues[i]) || !o.get(keyValues[i]).getAsString().equals(keyValues[i + 1])) continue next;
            }
            return o;
        }
        return null;
    }
}
