/*
 * Robolectric tests for the app's start and main screens: a later start that skips consent, the
 * consent dialog's links and cancel path on a first run, the home purchase flipper across a
 * refresh, home buttons that switch tabs and industry pages, and the contact screen reached from
 * the tab bar. The tests drive screens through RunApp and the helpers inherited from AppTest, and
 * read results from started Intents, shown dialogs and view texts. The class qualifier gives every
 * test the same tall screen.
 */
package com.garredor.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.activity.industry.IndustryNewsFragment;
import com.garredor.activity.main.ExpoFragment;
import com.garredor.activity.main.B2BFragment;
import com.garredor.activity.main.HomeFragment;
import com.garredor.activity.main.IndustryFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.YSActivity;
import com.garredor.activity.user.sys.KefuActivity;
import com.garredor.utils.ExpoMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The branches of the start that RunApp's first run doesn't take, the tab switching of
 * MainActivity, and the contact screen reached from the My tab (with the com.cc base classes
 * it stands on).
 */
@Config(qualifiers = "w360dp-h1600dp")
public class StartTest extends AppTest {

    @After
    public void destroyActivities() {
        // JUnit runs this after every test, whether it passed or failed, so activities launched by
        // one test are handed to RunApp.destroyAll before the next test starts.
        RunApp.destroyAll();
    }

    @Test
    public void laterStartGoesStraightToMainAfterTheSplashDelay() throws Exception {
        // What agreeing and the tutorial stored on the first run.
        ExpoMgr.getInstance().setFirstStart(true);
        // Both flags are set before launch, so the splash takes the path of an app whose consent
        // and tutorial are already done.
        ExpoMgr.getInstance().setAppTutorial(true);
        Activity splash = RunApp.launch();
        // Idling 2900 ms with nothing started, then 200 ms more before MainActivity shows up,
        // places the splash delay between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // latestDialog may be null on this path, so either no dialog at all or a hidden one
        // passes.
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
        assertTrue(splash.isFinishing());
        // Confirms the Intent the finishing splash started leads to MainActivity.
        RunApp.follow(splash, MainActivity.class);
    }

    @Test
    public void consentLinksAndCancelShowExplanationThenConsentAgain() throws Exception {
        // Puts the stored state back to a first run, which is what makes the consent dialog
        // appear.
        RunApp.firstRun();
        Activity splash = RunApp.launch();
        // Four idle passes give the splash time to show the consent dialog that the next line
        // reads.
        RunApp.idle(4);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());

        // The privacy link starts a screen with the page address in the "url" extra; peek reads
        // the Intent without taking it, so follow can still open it.
        click(consent.findViewById(R.id.textview_ys));
        Intent terms = shadowOf(splash).peekNextStartedActivity();
        assertEquals("https://app.expo-host.example/ys.html", terms.getStringExtra("url"));
        YSActivity ys = RunApp.follow(splash, YSActivity.class);
        assertEquals("隐私声明", text(ys, R.id.navi_title_txt));
        // The left navigation button closes the privacy screen, leaving the consent dialog where
        // it was.
        click(ys, R.id.navi_left_img_btn);
        assertTrue(ys.isFinishing());

        // Cancel does not end the app: it hides consent and shows an explanation dialog offering
        // to look again.
        click(consent.findViewById(R.id.btn_cancel));
        assertFalse(consent.isShowing());
        Dialog explanation = latestDialog();
        assertTrue(explanation.isShowing());
        assertTrue(texts(explanation.getWindow().getDecorView()).contains("再次查看"));
        // OK on the explanation shows the same consent dialog object again rather than a new one.
        click(explanation.findViewById(R.id.btn_ok));
        assertTrue(consent.isShowing());
        // Nothing goes on without consent, however long the splash waits.
        RunApp.idle(3);
        // The first-start flag is still false, because consent was never given.
        assertFalse(ExpoMgr.getInstance().getFirstStart());
        // Null here means the splash started nothing after the privacy screen, even after three
        // more idle passes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void homePurchaseFlipperHoldsEachRequestOnceAfterAPullToRefresh() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        SwipeRefreshLayout refresh = home.getView().findViewById(R.id.refresh_layout);
        View list = home.getView().findViewById(R.id.recyclerview);
        // Waits for the purchase header text and for the spinner to stop, so the first load has
        // finished before the pages are read.
        await(() -> find(list, "本周新增求购 12 条") != null && !refresh.isRefreshing());
        List<String> pages = buyPages(list);
        // The set is only as large as the list when every page has a different first buyer, so any
        // page shown twice fails here.
        assertEquals(new HashSet<>(pages).size(), pages.size());
        // The refresh listener is called directly instead of a swipe; the 300 ms pass lets the
        // refresh begin before the test waits for it to end.
        home.onRefresh();
        pass(300);
        await(() -> !refresh.isRefreshing());
        // Identical pages in the same order show the refresh replaced the flipper's pages instead
        // of adding a second copy.
        assertEquals(pages, buyPages(list));
    }

    /** The first buyer of each page of the home purchase row's flipper. */
    private static List<String> buyPages(View list) {
        // The return value is dropped; the call is made so the purchase row is located before its
        // flipper is looked up by id.
        find(list, "本周新增求购 12 条");
        ViewGroup flipper = list.findViewById(R.id.vf_purchase_buy);
        List<String> pages = new ArrayList<>();
        // Each flipper child is one page, and that page's first buyer text stands for the whole
        // page.
        for (int i = 0; i < flipper.getChildCount(); i++) pages.add(text(flipper.getChildAt(i), R.id.tv_buy0));
        return pages;
    }

    @Test
    public void homeButtonsSwitchTabsByMessageEvents() throws Exception {
        MainActivity main = startMain();
        // The home view is kept because the later clicks reach the home buttons through it, even
        // while another tab is shown.
        View home = RunApp.shownTab(main).getView();
        assertEquals(HomeFragment.class, RunApp.shownTab(main).getClass());

        // Index 3 depends on the order in which MainActivity adds its tab fragments.
        IndustryFragment industry = (IndustryFragment) main.getSupportFragmentManager().getFragments().get(3);
        ViewPager pages = industry.getView().findViewById(R.id.view_pager);

        click(find(home, "展会"));      // 110
        assertEquals(ExpoFragment.class, RunApp.shownTab(main).getClass());
        click(find(home, "采购"));      // 120
        assertEquals(B2BFragment.class, RunApp.shownTab(main).getClass());
        click(find(home, "行业"));      // 100
        assertEquals(IndustryFragment.class, RunApp.shownTab(main).getClass());
        assertEquals(0, pages.getCurrentItem());
        // Page 0 has to show rows before the next page is checked, so the neighbour's empty list
        // cannot come from a load that has not started yet.
        RunApp.await(() -> items(pageAt(pages, 0)) > 0);
        // The next page is built beside the shown one, but loads only once it is selected.
        IndustryNewsFragment meetings = (IndustryNewsFragment) pageAt(pages, 1);
        RunApp.idle(1);
        assertEquals(0, items(meetings));
        click(find(home, "会议"));      // 100 with selectedTab 1
        // The meetings button both shows the industry tab and moves its pager to page 1.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("会议", pages.getAdapter().getPageTitle(1));
        RunApp.await(() -> items(meetings) > 0);
        click(find(home, "活动"));      // 100 with selectedTab 3
        // Only the title of the current page is checked, not its index.
        assertEquals("活动", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void contactServiceFromMyTab() throws Exception {
        MainActivity main = startMain();
        ViewGroup tabBar = main.findViewById(R.id.main_tab_layout);
        // The fifth child of the tab bar; the test name calls it the My tab.
        click(tabBar.getChildAt(4));
        RunApp.idle(1);
        // getNextStartedActivity takes one Intent off the queue on each call, so the empty loop
        // drains the queue and follow below finds the contact screen first.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what a push event left for this screen
        }
        click(find(RunApp.shownTab(main).getView(), "联系客服"));
        KefuActivity kefu = RunApp.follow(main, KefuActivity.class);
        assertEquals("联系客服", text(kefu, R.id.navi_title_txt));
        // texts gathers every text under the list: section titles and contact lines alike.
        List<String> shown = texts(kefu.findViewById(R.id.recyclerview));
        assertTrue(shown.containsAll(Arrays.asList("会员与广告销售", "采购服务", "投稿专线", "市场合作", "客服热线",
                "Anna Lee: 000-00000001", "Eva.Lu@contact.example")));
        // The exact count of 15 makes any extra or missing entry fail, which containsAll alone
        // would miss.
        assertEquals(15, shown.size());
        click(kefu, R.id.navi_left_img_btn);
        assertTrue(kefu.isFinishing());
    }

    /** MainActivity by its plain Intent, as the splash and the tutorial start it (no gift check). */
    private static MainActivity startMain() throws Exception {
        // With this flag false MainActivity opens the download gift dialog (the gift test in
        // MoreJobsTest relies on it), which would cover the tabs.
        ExpoMgr.getInstance().setFirstEnterMain(true);
        MainActivity main = RunApp.open(MainActivity.class);
        // Two idle passes let the tabs build before the caller reads them.
        RunApp.idle(2);
        return main;
    }

    private static Fragment pageAt(ViewPager pages, int position) {
        // The cast requires the industry pager to use a FragmentStatePagerAdapter; callers read
        // the view of the fragment returned, so it has to be the one the pager shows.
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(position);
    }

    /** The rows of the fragment's list, its header and footer views not counted. */
    private static int items(Fragment fragment) {
        SwipeMenuRecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // For example, an adapter count of 7 with one header and one footer gives 5 rows.
        return list.getAdapter().getItemCount() - list.getHeaderItemCount() - list.getFooterItemCount();
    }
}
