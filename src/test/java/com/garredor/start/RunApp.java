package com.garredor.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BaseFragment;
import com.garredor.AppTest;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.main.B2BFragment;
import com.garredor.activity.main.ExpoFragment;
import com.garredor.activity.main.HomeFragment;
import com.garredor.activity.main.IndustryFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.main.MyFragment;
import com.garredor.activity.main.TutorialActivity;
import com.garredor.core.ServerSetting;
import com.garredor.utils.CategoryMgr;
import com.garredor.utils.ExpoMgr;
import com.garredor.utils.IndustryChannelMgr;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its users start it, printed: the launcher activity that the manifest names,
 * the consent dialog of the first run, the tutorial, then MainActivity and each of its five tabs
 * with the texts it shows (from the stand-in server). The README's start command runs this class
 * alone; mvn test runs it with the other tests (StartTest covers the other branches of the start).
 * The window is tall, so that each tab's whole list is laid out and printed at once.
 */
@Config(qualifiers = "w360dp-h6000dp")
public class RunApp extends AppTest {

    private static final Class<?>[] TABS = {HomeFragment.class, ExpoFragment.class, B2BFragment.class,
            IndustryFragment.class, MyFragment.class};

    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    @Test
    public void launcherThroughConsentAndTutorialToMainTabs() throws Exception {
        firstRun();
        System.out.println("stand-in server: " + System.getProperty(ServerSetting.PROPERTY) + " (expo.server)");
        Activity splash = launch();
        System.out.println("launcher: " + splash.getClass().getName());

        idle(4);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        System.out.println("consent dialog: " + texts(consent.getWindow().getDecorView()));
        click(consent.findViewById(R.id.btn_ok));
        assertTrue(ExpoMgr.getInstance().getFirstStart());

        TutorialActivity tutorial = follow(splash, TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.viewpager);
        View begin = tutorial.findViewById(R.id.iv_tutorial_begin_btn);
        System.out.println("tutorial: " + pager.getAdapter().getCount() + " pages");
        assertFalse(begin.isShown());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle(1);
        assertTrue(begin.isShown());
        click(begin);

        final MainActivity main = follow(tutorial, MainActivity.class);
        final JsonObject seed = seed();
        final List<Integer> ads = new ArrayList<>();
        await(() -> {
            ads.clear();
            for (JsonElement ad : seed.getAsJsonArray("ads")) {
                int position = ad.getAsJsonObject().get("position").getAsInt();
                if (EXApp.getEXApp().getAdvertisement(position) != null) {
                    ads.add(position);
                }
            }
            return ads.size() == seed.getAsJsonArray("ads").size();
        });
        System.out.println("fetched by EXApp at start: ads at positions " + ads + ", "
                + IndustryChannelMgr.getInstance().getIndustryChannels().size() + " industry channels, "
                + CategoryMgr.getInstance().getProductCategory().size() + " product categories");

        // What each tab must show from the server: its banner, and some texts of its lists.
        String[] banners = {"banner of " + count(seed, "banners", "type", 1),
                "banner of " + count(seed, "banners", "type", 8), "banner of " + count(seed, "banners", "type", 9), null, null};
        final String[][] expected = {
                {seed.getAsJsonObject("index").getAsJsonArray("exhibition").get(0).getAsJsonObject().get("title").getAsString(),
                        first(seed, "buys", "title")},
                {first(seed, "articles", "title")},
                {first(seed, "buys", "title")},
                {},
                {"联系客服"}};
        final ViewGroup tabBar = main.findViewById(R.id.main_tab_layout);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            click(tabBar.getChildAt(tab));
            assertEquals(TABS[tab], shownTab(main).getClass());
            await(() -> {
                List<String> shown = texts(shownTab(main).getView());
                if (tab == 3) {
                    // the industry tab's first channel: some of the server's industry news
                    for (JsonElement news : seed.getAsJsonArray("industry_news")) {
                        if (shown.contains(news.getAsJsonObject().get("title").getAsString())) {
                            return true;
                        }
                    }
                    return false;
                }
                return shown.containsAll(Arrays.asList(expected[tab]));
            });
            List<String> bannerShown = banners(shownTab(main).getView());
            System.out.println("tab " + texts(tabBar.getChildAt(tab)) + ": " + bannerShown + texts(shownTab(main).getView()));
            if (banners[tab] != null) {
                assertEquals(Arrays.asList(banners[tab]), bannerShown);
            }
        }
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            // the first entry's gift check, over the main screen
            System.out.println("dialog over main: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    @After
    public void destroyActivities() {
        destroyAll();
    }

    /** The state of a fresh install: consent not given, no tutorial seen, nobody logged in. */
    static void firstRun() {
        ExpoMgr.getInstance().setFirstStart(false);
        ExpoMgr.getInstance().setAppTutorial(false);
        ExpoMgr.getInstance().setFirstEnterMain(false);
        if (LoginUserMgr.getInstance().isLogin()) {
            LoginUserMgr.getInstance().userLogout();
        }
    }

    /** Starts the activity that the manifest names as the launcher, as the home screen does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(cls, intent)).setup().get();
    }

    /** The activity the given one started last, created and resumed (and destroyed after the test). */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(cls, intent)).setup().get();
    }

    /** The activity by its plain Intent, created and resumed (and destroyed after the test). */
    static <T extends Activity> T open(Class<T> cls) {
        return track(Robolectric.buildActivity(cls)).setup().get();
    }

    private static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /** Destroys the activities a test started, so that none stays registered on the EventBus. */
    static void destroyAll() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        controllers.clear();
    }

    /** Lets the given seconds of the main looper's clock pass while the server's replies come in. */
    static void idle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        settle();
    }

    /** The one tab fragment of MainActivity that is not hidden. */
    static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** "banner of N" for each shown banner under the view (its pictures have no text). */
    private static List<String> banners(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof Banner) {
            ViewPager pager = findPager((Banner) view);
            out.add("banner of " + (pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(banners(group.getChildAt(i)));
            }
        }
        return out;
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }

    /** The stand-in server's seed data. */
    static JsonObject seed() {
        return new JsonParser().parse(new InputStreamReader(RunApp.class.getResourceAsStream(
                "/com/garredor/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int count(JsonObject seed, String list, String field, int value) {
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) {
                n++;
            }
        }
        return n;
    }

    private static String first(JsonObject seed, String list, String field) {
        JsonArray array = seed.getAsJsonArray(list);
        return array.get(0).getAsJsonObject().get(field).getAsString();
    }
}
