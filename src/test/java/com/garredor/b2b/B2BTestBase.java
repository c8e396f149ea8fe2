package com.garredor.b2b;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.server.Store;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.OrderMgr;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the B2B tests: the server's store outlives each test, so tests read what they added. */
public abstract class B2BTestBase extends AppTest {

    @Before
    public void loggedOut() {
        // the login's gift offer is another job's
        LoginUserMgr.getInstance().setGiftChecked(true);
        // as OrderListActivity.onDestroy does: an order list left open by an earlier test keeps it
        OrderMgr.clear();
    }

    static Store store() {
        return server.store();
    }

    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

    /** Swipes a row's menu open (as a finished swipe leaves it) and taps its delete item. */
    static void swipeDelete(Activity a, int id, int position) {
        row(a, id, position);
        View item = ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
        android.view.ViewGroup menu = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        item.scrollTo(menu.getWidth(), 0);
        click(menu.getChildAt(0));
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
