/*
 * Drives the Industry tab against the server's store and checks what the screens show. The first
 * test opens an article from the first channel, checks its detail header, then goes through like,
 * collect, report and share, logging in when like first asks for it. The second sets the user's
 * channels to the fixed ones plus a category channel, then checks that each pager page lists the
 * right items and opens the matching kind of detail or web page. The third starts a detail
 * directly by newsId and checks the login and B2B-binding gates. The two private helpers read the
 * store's likes, so like results are checked against the server's own records.
 */
package com.garredor.industry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.garredor.R;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.BindEmailTypeActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.LoginUser;
import com.garredor.utils.IndustryChannelMgr;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Industry tab's channels, an article, its recommendations, collect, like, report and share. */
public class IndustryNewsTest extends IndustryTestBase {

    @Test
    public void newsChannelOpensAnArticleToCollectLikeReportAndShare() throws Exception {
        MainActivity main = openIndustryTab();
        // Waits until the first channel has more than one row, so that row 0 is loaded before it
        // is read and tapped.
        await(() -> rows(currentList(main)) > 1);
        RecyclerView list = currentList(main);
        IndustryNews first = item(list, 0);
        tap(list, first.getTitle());

        IndustryNewsDetailActivity detail = next(main, IndustryNewsDetailActivity.class);
        LinearLayout interested = (LinearLayout) detail.findViewById(R.id.layout_interested);
        // The recommendations block fills only once the detail's reply is in, so waiting on it
        // makes the title checks below see loaded content.
        await(() -> interested.getChildCount() > 0);
        assertEquals("资讯详情", text(detail, R.id.navi_title_txt));
        assertEquals(first.getTitle(), text(detail, R.id.tv_article_title));

        // Like and collect ask for a login first.
        click(detail, R.id.tv_zan_btn);
        // The first like click only started LoginActivity, so the like is not recorded yet; this
        // logs in as uid 1 there.
        logIn(next(detail, LoginActivity.class), "13900000001", "Expo2020a");
        // Reads the like state before the click, so the test checks a change and holds whichever
        // state the store starts in.
        boolean liked = liked(1, first.getItemid());
        click(detail, R.id.tv_zan_btn);
        // The server's like count, shown once the reply is in.
        await(() -> liked(1, first.getItemid()) != liked
                && text(detail, R.id.tv_zan_btn).equals("赞(" + likes(first.getItemid()) + ")"));
        click(detail, R.id.tv_collect_btn);
        await(() -> starFull(detail));
        // The collect is stored under the user's B2B user id "2001", not under uid 1.
        assertTrue(collected("2001", first.getItemid()));

        click(detail, R.id.tv_jb_btn);
        // Only the started intent is checked; ReportActivity itself is not created.
        assertEquals(ReportActivity.class.getName(), nextName(detail));

        // Calls the share handler directly with a null view; getLastShown gives the share the app
        // last showed.
        detail.onShareBtnClick(null);
        assertEquals(first.getTitle(), OnekeyShare.getLastShown().getText());
        assertTrue(OnekeyShare.getLastShown().getUrl().endsWith("/web/news/" + first.getItemid()));
    }

    @Test
    public void theChannelIdPicksTheListCallAndTheKindOfDetail() throws Exception {
        // 会议 (-1) and 活动 (-3) list industry_index catid 2 and 4; a category channel (12) lists news_list.
        List<IndustryChannel> mine = IndustryChannel.getIndustryFixedChannels();
        // Added after the fixed channels, so it becomes pager page 4; pages 1 and 3 are the
        // meeting and activity channels used below.
        mine.add(new IndustryChannel(12, "市场动态"));
        // Set before the tab is opened, so the pager is built from this list.
        IndustryChannelMgr.getInstance().setMyIndustryChannels(mine);
        MainActivity main = openIndustryTab();

        pager(main).setCurrentItem(1);
        await(() -> rows(currentList(main)) == 2);
        assertEquals("制药装备智能化论坛", this.<IndustryNews>item(currentList(main), 0).getTitle());
        tap(currentList(main), "制药装备智能化论坛");
        IndustryNewsDetailActivity meeting = next(main, IndustryNewsDetailActivity.class);
        await(() -> text(meeting, R.id.tv_article_title).equals("制药装备智能化论坛"));
        assertEquals("会议详情", text(meeting, R.id.navi_title_txt));
        // A meeting detail links to the next meeting by its title, and that link opens another
        // meeting detail.
        assertEquals("下一篇: 原料药质量研讨会", text(meeting, R.id.tv_next_article));
        click(meeting, R.id.tv_next_article);
        IndustryNewsDetailActivity nextMeeting = next(meeting, IndustryNewsDetailActivity.class);
        assertEquals("会议详情", text(nextMeeting, R.id.navi_title_txt));

        pager(main).setCurrentItem(3);
        await(() -> rows(currentList(main)) == 2);
        tap(currentList(main), "展前线上说明会");
        // One activity item opens a WebViewActivity with its url extra instead of a detail.
        assertEquals("https://www.expo-site.example/online/briefing", next(main, WebViewActivity.class).getIntent().getStringExtra("url"));
        tap(currentList(main), "展商交流晚宴");
        // next() takes the latest started activity, so the web page started just before is not
        // picked up here.
        IndustryNewsDetailActivity activity = next(main, IndustryNewsDetailActivity.class);
        await(() -> text(activity, R.id.tv_article_title).equals("展商交流晚宴"));
        assertEquals("活动详情", text(activity, R.id.navi_title_txt));

        pager(main).setCurrentItem(4);
        await(() -> rows(currentList(main)) == 2);
        // The category channel lists news_list items in this order: the second-newest title comes
        // second.
        assertEquals("海外订单回暖", this.<IndustryNews>item(currentList(main), 0).getTitle());
        assertEquals("辅料市场需求稳步增长", this.<IndustryNews>item(currentList(main), 1).getTitle());
        tap(currentList(main), "辅料市场需求稳步增长");
        assertEquals("资讯详情", text(next(main, IndustryNewsDetailActivity.class), R.id.navi_title_txt));
    }

    @Test
    public void likeAndReportNeedALoginAndCollectABoundB2bAccountToo() throws Exception {
        // Started directly with only a newsId; nobody is logged in, so each of the three buttons
        // below only starts LoginActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndustryNewsDetailActivity.class)
                .putExtra("newsId", "8004");
        IndustryNewsDetailActivity detail = start(IndustryNewsDetailActivity.class, intent);
        for (int id : new int[]{R.id.tv_collect_btn, R.id.tv_zan_btn, R.id.tv_jb_btn}) {
            click(detail, id);
            assertEquals(LoginActivity.class.getName(), nextName(detail));
        }

        // Logged in without a bound B2B account (as LoginActivity keeps it): like works, collect asks for the binding.
        LoginUserMgr.getInstance().setLoginUser(new Gson().fromJson("{\"uid\":3}", LoginUser.class));
        // The user is set directly with a uid and no B2B account; as in the first test, the like
        // is checked as a change from this state.
        boolean liked = liked(3, "8004");
        click(detail, R.id.tv_zan_btn);
        await(() -> liked(3, "8004") != liked);
        click(detail, R.id.tv_collect_btn);
        // Collect needs a bound B2B account, so with none the detail starts the binding screen
        // instead.
        assertEquals(BindEmailTypeActivity.class.getName(), nextName(detail));
    }

    /**
     * True if any stored like has both this user id and this article id; false when the store has
     * no likes.
     */
    private static boolean liked(int uid, String itemid) {
        for (JsonObject l : server.store().likes()) {
            if (l.get("userid").getAsInt() == uid && l.get("article_id").getAsString().equals(itemid)) return true;
        }
        return false;
    }

    /**
     * Counts the likes of every user for one article, which is the number the like button shows in
     * its brackets.
     */
    private static int likes(String itemid) {
        int n = 0;
        for (JsonObject l : server.store().likes()) if (l.get("article_id").getAsString().equals(itemid)) n++;
        return n;
    }
}
