package com.garredor.industry;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.activity.main.IndustryFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.utils.IndustryChannelMgr;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/** What the industry tests share: a clean start, the Industry tab, its channel pages and the collect state. */
abstract class IndustryTestBase extends AppTest {

    @Before
    public void noSavedChannels() {
        IndustryChannelMgr.getInstance().removeMyIndustryChannels();
    }

    /** MainActivity with its Industry tab (the fourth) tapped. */
    static MainActivity openIndustryTab() {
        MainActivity main = start(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(3));
        return main;
    }

    /** The channel pager: the Industry tab's on the main screen, else the screen's own. */
    static ViewPager pager(Activity activity) {
        if (activity instanceof MainActivity) {
            for (Fragment tab : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
                if (tab instanceof IndustryFragment) return (ViewPager) tab.getView().findViewById(R.id.view_pager);
            }
        }
        return (ViewPager) activity.findViewById(R.id.view_pager);
    }

    /** The recycler view of the pager's current page. */
    static RecyclerView currentList(Activity activity) {
        ViewPager pager = pager(activity);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    /** The item of the row, as the list's own adapter gives it. */
    @SuppressWarnings("unchecked")
    static <T> T item(RecyclerView list, int row) {
        return (T) ((BaseAdapter) ((SwipeMenuRecyclerView) list).getOriginAdapter()).getItem(row);
    }

    /** The class name of the activity the given one started last (not started here). */
    static String nextName(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static boolean collected(String bhUserId, String itemid) {
        for (JsonObject c : server.store().userCollects()) {
            if (c.get("userid").getAsString().equals(bhUserId) && c.get("itemid").getAsString().equals(itemid)) return true;
        }
        return false;
    }

    /** The detail's collect star shows collected. */
    static boolean starFull(Activity detail) {
        Drawable star = ((TextView) detail.findViewById(R.id.tv_collect_btn)).getCompoundDrawables()[0];
        return star != null && shadowOf(star).getCreatedFromResId() == R.mipmap.icon_collect_star_full;
    }
}
