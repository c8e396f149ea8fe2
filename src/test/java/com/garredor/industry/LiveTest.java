/*
 * Tests the Industry tab's live channel, a live's detail and its video page. One test opens a live
 * from the live channel page and plays it, checking the video page's title and loaded URL. Another
 * logs in, collects a live by its star and finds it on the favourites' live tab. A third posts the
 * home screen's EventBus flag and checks that MainActivity switches to the Industry tab on its
 * live channel. The last two cover a detail without an id or with an unknown id, and the video
 * page's full-screen switch and its undoing.
 */
package com.garredor.industry;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cc.bean.MessageEvent;
import com.garredor.R;
import com.garredor.activity.industry.IndustryCollectActivity;
import com.garredor.activity.industry.LiveDetailActivity;
import com.garredor.activity.industry.LiveFragment;
import com.garredor.activity.industry.VideoWebViewActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.utils.LoginUserMgr;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live channel, a live's detail (meeting_video_info) and its video page. */
public class LiveTest extends IndustryTestBase {

    @Test
    public void theLiveChannelOpensALiveAndItsVideo() throws Exception {
        MainActivity main = openIndustryTab();
        // Page 2 is the fixed live channel, -2.
        pager(main).setCurrentItem(2);
        await(() -> rows(currentList(main)) == 2);
        IndustryLive live = item(currentList(main), 0);
        tap(currentList(main), live.getTitle());

        LiveDetailActivity detail = next(main, LiveDetailActivity.class);
        // The detail fills its title only after meeting_video_info replies, so the sponsor check
        // waits on the title.
        await(() -> text(detail, R.id.tv_live_detail_title).equals(live.getTitle()));
        assertEquals("主办: 展会主办方", text(detail, R.id.tv_live_detail_sponsor));
        click(detail, R.id.btn_live_detail_play);

        VideoWebViewActivity video = next(detail, VideoWebViewActivity.class);
        assertEquals(live.getTitle(), text(video, R.id.navi_title_txt));
        // The video page loads the live host's URL ending in the live's item id.
        assertEquals("https://live.expo-site.example/" + live.getItemid(), shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aLiveCollectedByItsStarIsListedInTheFavouritesLiveTab() throws Exception {
        LoginUserMgr.getInstance().setGiftChecked(true);
        // Logs in before the detail starts, so the collect click below is accepted.
        login("13900000002", "Expo2020b");
        LiveDetailActivity detail = start(LiveDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("liveId", "8301"));
        await(() -> text(detail, R.id.tv_live_detail_title).equals("原料药质量研讨会直播"));
        // Lets the detail's load finish before the click, so the star reflects the live's loaded
        // state.
        settle();
        click(detail, R.id.tv_collect_btn);
        await(() -> starFull(detail));
        IndustryCollectActivity favourites = start(IndustryCollectActivity.class, null);
        // The favourites screen has a tab per kind; tapping its text selects the live one.
        tap(favourites, "直播");
        await(() -> find(fragment(favourites, LiveFragment.class).getView(), "原料药质量研讨会直播") != null);
    }

    @Test
    public void theHomeLiveButtonShowsTheIndustryTabOnItsLiveChannel() throws Exception {
        // HomeAdapter's flag 100: selectedTab 2 is the fixed channel -2.
        MainActivity main = start(MainActivity.class, null);
        Map<String, Object> args = new HashMap<>();
        args.put("selectedTab", 2);
        // MainActivity is already running, so the posted flag reaches it once the main looper is
        // idled.
        EventBus.getDefault().post(new MessageEvent(100, "显示行业直播", args));
        shadowOf(Looper.getMainLooper()).idle();
        // The channel button is shown only when the Industry tab is showing.
        assertTrue(main.findViewById(R.id.tv_industry_channel_btn).isShown());
        assertEquals(2, pager(main).getCurrentItem());
        await(() -> rows(currentList(main)) == 2);
    }

    @Test
    public void withoutAnIdTheFirstLiveIsShownAndAnUnknownOneIsReported() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class);
        LiveDetailActivity current = start(LiveDetailActivity.class, intent);
        // With no liveId extra, the detail shows the first live and makes its play button visible.
        await(() -> text(current, R.id.tv_live_detail_title).equals("制药装备智能化论坛直播"));
        assertEquals(View.VISIBLE, current.findViewById(R.id.btn_live_detail_play).getVisibility());

        // Id "1" matches no live, so the detail reports it with a toast.
        LiveDetailActivity unknown = start(LiveDetailActivity.class, new Intent(intent).putExtra("liveId", "1"));
        await(() -> "直播不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(unknown, R.id.btn_live_detail_play);
        // After the toast, the play button starts nothing.
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void fullScreenPlaybackHidesTheHeaderAndTurnsTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWebViewActivity.class)
                .putExtra("title", "直播").putExtra("url", "https://live.expo-site.example/8301");
        VideoWebViewActivity video = start(VideoWebViewActivity.class, intent);
        WebView webView = (WebView) video.findViewById(R.id.webview);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // A plain View is passed as the full-screen player.
        View player = new View(video);

        // The custom-view callback is empty because the test never asks to leave full screen
        // through it.
        chrome.onShowCustomView(player, () -> { });
        assertEquals(View.GONE, video.findViewById(R.id.layout_video_navi).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        // While full screen, the player is attached to the video page's layout.
        assertTrue(player.getParent() != null);

        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_video_navi).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        // Hiding the custom view detaches the player and restores the header, web view and
        // portrait orientation.
        assertEquals(null, player.getParent());
    }
}
