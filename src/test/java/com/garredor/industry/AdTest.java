/*
 * Robolectric tests of the home banner, the in-app ad and the splash ad. The main screen fetches
 * the splash ad's image and video into the app's files directory. On a later start, SplashActivity
 * shows the ad with a close button that counts down, then opens MainActivity. The @Before step
 * resets the first-start, tutorial and stored-ad state that the tests change. Each test then
 * adjusts those flags or the ad files itself.
 */
package com.garredor.industry;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.SplashActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.utils.AdvMgr;
import com.garredor.utils.ExpoMgr;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Banners and in-app ads open their pages; the splash ad fetched by MainActivity shows on a later start. */
public class AdTest extends IndustryTestBase {

    @Before
    public void freshInstall() {
        // Consent given and tutorial seen, as after a first start; no splash ad kept yet.
        ExpoMgr.getInstance().setFirstStart(true);
        ExpoMgr.getInstance().setAppTutorial(true);
        // Clearing the stored image and video URLs means each test decides for itself whether a
        // splash ad exists.
        AdvMgr.getInstance().getAdvSp().removeImage();
        AdvMgr.getInstance().getAdvSp().removeVideo();
    }

    /**
     * The splash ad's files live under the app's files directory, with the names adv_image.jpg and
     * adv_video.mp4.
     */
    private static File adFile(String name) {
        return new File(EXApp.getEXApp().getFilesDir(), name);
    }

    @Test
    public void aBannerAndAnAdOpenTheirPages() throws Exception {
        // The ads come with EXApp's start, before the main screen builds its tabs.
        await(() -> EXApp.getEXApp().getAdvertisement(3) != null);
        MainActivity main = start(MainActivity.class, null);

        await(() -> find(main.getWindow().getDecorView(), Banner.class) != null);
        Banner banner = find(main.getWindow().getDecorView(), Banner.class);
        // The banner is sized by hand to 1080 by 388, so its pager has a laid-out first page that
        // can be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(388, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 388);
        ViewPager pages = find(banner, ViewPager.class);
        click(pages.getChildAt(0));
        assertEquals("https://www.expo-site.example/visit/why", next(main, WebViewActivity.class).getIntent().getStringExtra("url"));

        // The tab at index 2 holds the middle ad image tapped next.
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2));
        click(main, R.id.image_adv_middle);
        assertEquals("https://www.expo-site.example/ad/b2b-middle", next(main, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theSplashAdFetchedByTheMainScreenShowsOnTheNextStart() throws Exception {
        start(MainActivity.class, null);
        // AdvMgr keeps the URLs in AdvSp and DownloadUtils writes the files SplashActivity reads.
        await(() -> AdvMgr.getInstance().getImage() != null && AdvMgr.getInstance().getVideo() != null
                && adFile("adv_image.jpg").length() > 0 && adFile("adv_video.mp4").length() > 0);

        // Ticks at 3 s, then every second: 5s, 4s, ... 1s, then the main screen.
        SplashActivity splash = start(SplashActivity.class, null);
        // At 3.5 s the first tick, at 3 s, has shown "5s". Ticks at 4, 5, 6 and 7 s bring "1s" at
        // 7.5 s, and the tick at 8 s opens the main screen.
        pass(3500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_splash_time_down_btn).getVisibility());
        assertEquals("5s | 关闭", text(splash, R.id.tv_splash_time_down_btn));
        pass(4000);
        assertEquals("1s | 关闭", text(splash, R.id.tv_splash_time_down_btn));
        pass(1000);
        next(splash, MainActivity.class);
    }

    @Test
    public void theAdsCloseButtonSkipsTheCountdownAndATapOnTheAdOpensItsPage() throws Exception {
        // Only a 3-byte image file is left, so the splash has an image ad and no video.
        adFile("adv_video.mp4").delete();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(adFile("adv_image.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        SplashActivity ad = start(SplashActivity.class, null);
        // After 4.5 s two ticks, at 3 s and 4 s, have run, so the button reads "4s".
        pass(4500);
        assertEquals("4s | 关闭", text(ad, R.id.tv_splash_time_down_btn));
        click(ad, R.id.tv_splash_time_down_btn);
        assertEquals(MainActivity.class.getName(), nextName(ad));

        SplashActivity tapped = start(SplashActivity.class, null);
        // Tapping the ad image opens its page and finishes the splash.
        click(tapped, R.id.imageView);
        assertEquals("https://m.expo-host.example/", next(tapped, WebViewActivity.class).getIntent().getStringExtra("url"));
        assertTrue(tapped.isFinishing());
    }

    @Test
    public void theCloseButtonBeforeConsentShowsTheConsentDialogOnce() throws Exception {
        // Consent not yet given, so the close button has to ask for it first.
        ExpoMgr.getInstance().setFirstStart(false);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(adFile("adv_image.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        SplashActivity ad = start(SplashActivity.class, null);
        pass(4500);
        click(ad, R.id.tv_splash_time_down_btn);
        // the countdown stops with the close button, so it opens no second dialog at zero
        pass(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
