/*
 * Checks the industry search and the favourites list against the server's store. The search test
 * opens search from the Industry tab, waits for its first search with no keyword, then searches
 * one keyword and checks the hits on each pager page. The news page has one hit, and the live page
 * has one that opens LiveDetailActivity by liveId. Another page is empty and shows its empty view,
 * and the meeting page opens a meeting detail. The favourites test logs in through the favourites
 * button, makes sure one news item is collected, then opens favourites and checks that item is
 * listed first and opens its detail by newsId.
 */
package com.garredor.industry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garredor.R;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.industry.IndustryCollectActivity;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.industry.IndustrySearchActivity;
import com.garredor.activity.industry.LiveDetailActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.bean.entity.IndustryNews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The industry search, and the industry favourites. */
public class IndustrySearchTest extends IndustryTestBase {

    @Test
    public void aKeywordFillsEachChannelTabWithItsHits() throws Exception {
        MainActivity main = openIndustryTab();
        click(main, R.id.tv_industry_search_btn);
        IndustrySearchActivity search = next(main, IndustrySearchActivity.class);
        // It searches once on open, with no keyword: every news item.
        await(() -> rows(currentList(search)) == 5);

        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("原料药");
        // The keyword takes effect only when the search button is tapped.
        click(search, R.id.iv_search_btn);
        await(() -> rows(currentList(search)) == 1);
        assertEquals("示范地区发布原料药产业扶持办法", this.<IndustryNews>item(currentList(search), 0).getTitle());

        pager(search).setCurrentItem(2);
        await(() -> rows(currentList(search)) == 1);
        assertEquals("原料药质量研讨会直播", this.<IndustryLive>item(currentList(search), 0).getTitle());
        tap(currentList(search), "原料药质量研讨会直播");
        // A live hit opens LiveDetailActivity with the live's item id as its liveId extra.
        assertEquals("8301", next(search, LiveDetailActivity.class).getIntent().getStringExtra("liveId"));

        pager(search).setCurrentItem(3);
        // Zero rows alone would also hold before the reply arrives, so the visible empty view is
        // awaited too.
        await(() -> rows(currentList(search)) == 0 && emptyShown(search));

        pager(search).setCurrentItem(1);
        await(() -> rows(currentList(search)) == 1);
        tap(currentList(search), "原料药质量研讨会");
        IndustryNewsDetailActivity meeting = next(search, IndustryNewsDetailActivity.class);
        assertEquals("会议详情", text(meeting, R.id.navi_title_txt));
    }

    @Test
    public void theFavouritesNeedALoginAndListTheCollectedNews() throws Exception {
        MainActivity main = openIndustryTab();
        click(main, R.id.tv_industry_collect_btn);
        // With nobody logged in, the favourites button starts LoginActivity first.
        logIn(next(main, LoginActivity.class), "13900000002", "Expo2020b");

        await(() -> rows(currentList(main)) == 5);
        IndustryNews news = item(currentList(main), 2);
        // Collects the third item only when the store lacks it, so the end state is the same
        // whether or not it was collected before.
        if (!collected("3001", news.getItemid())) {
            tap(currentList(main), news.getTitle());
            IndustryNewsDetailActivity detail = next(main, IndustryNewsDetailActivity.class);
            // Lets the detail finish loading before the click, so the click acts on the loaded
            // article.
            settle();
            click(detail, R.id.tv_collect_btn);
            await(() -> starFull(detail));
        }

        // Now logged in, the same button opens the favourites screen.
        click(main, R.id.tv_industry_collect_btn);
        IndustryCollectActivity favourites = next(main, IndustryCollectActivity.class);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.recyclerview);
        await(() -> rows(list) > 0);
        // The item collected above is expected first in the favourites list.
        assertEquals(news.getTitle(), this.<IndustryNews>item(list, 0).getTitle());
        tap(list, news.getTitle());
        assertEquals(news.getItemid(), next(favourites, IndustryNewsDetailActivity.class).getIntent().getStringExtra("newsId"));
    }

    private static boolean emptyShown(IndustrySearchActivity search) {
        // The empty view lives in the pager page two levels above the recycler view, not inside
        // the list.
        View page = ((View) currentList(search).getParent().getParent());
        return page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
    }
}
