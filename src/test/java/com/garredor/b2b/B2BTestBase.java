package com.garredor.b2b;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.server.Store;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.OrderMgr;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.util.List;

/** Helpers of the B2B tests: the server's store outlives each test, so tests read what they added. */
public abstract class B2BTestBase extends AppTest {

    /**
     * Runs before every test of a subclass. The tests share one app and one server, so state left
     * by an earlier test is reset here.
     */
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

    /** Swipes a row's menu open (as a finished swipe leaves it) and taps its delete item. */
    static void swipeDelete(Activity a, int id, int position) {
        // Reading the row first lets the holder exist before findViewHolderForAdapterPosition,
        // which gives null for a row not laid out.
        row(a, id, position);
        View item = ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
        android.view.ViewGroup menu = item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        // Scrolling by the menu's width puts the right menu on screen, as a completed swipe would.
        item.scrollTo(menu.getWidth(), 0);
        click(menu.getChildAt(0));
    }

    /** The first item whose fields have the given values (key, value, key, value...). */
    static JsonObject find(List<JsonObject> items, String... keyValues) {
        // A missing key or an unequal value on any pair moves on to the next item. Values compare
        // as strings, so a number 3 matches "3". An empty key list matches the first item, an
        // odd-length list fails on the last key, and no match gives null.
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
