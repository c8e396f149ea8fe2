/*
 * Robolectric tests of the Industry tab's channel editor. The channel list comes from EXApp's
 * start, and MainActivity opens the editor, ChannelActivity. Adding, removing, selecting or
 * resetting channels there must change the page count and titles of the Industry tab's pager in
 * MainActivity. The final channel list is read back from IndustryChannelMgr.
 */
package com.garredor.industry;

import android.view.View;

import com.garredor.R;
import com.garredor.activity.industry.ChannelActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.utils.IndustryChannelMgr;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The channel editor, and the sticky flag 140 that rebuilds the Industry tab's channels. */
public class ChannelTest extends IndustryTestBase {

    @Test
    public void aRecommendedChannelAddedBecomesATabOfTheIndustryPage() throws Exception {
        // The recommendations are EXApp's news_category reply.
        await(() -> IndustryChannelMgr.getInstance().getIndustryChannels() != null);
        MainActivity main = openIndustryTab();
        await(() -> rows(currentList(main)) > 0);
        click(main, R.id.tv_industry_channel_btn);
        ChannelActivity channels = next(main, ChannelActivity.class);
        // A leading "+" marks a recommended channel that is not yet among the user's channels.
        tap(grid(channels), "+市场动态");
        click(grid(channels).findViewById(R.id.iv_close_btn));

        assertTrue(channels.isFinishing());
        // The four fixed channels plus the one just added make five pages, with the new channel
        // last at index 4.
        assertEquals(5, pager(main).getAdapter().getCount());
        assertEquals("市场动态", pager(main).getAdapter().getPageTitle(4));
        pager(main).setCurrentItem(4);
        // The new channel's page loads its own news list, two items here.
        await(() -> rows(currentList(main)) == 2);
        assertEquals("海外订单回暖", this.<IndustryNews>item(currentList(main), 0).getTitle());
    }

    @Test
    public void aTappedChannelIsSelectedAndResetBringsBackTheFixedOnes() throws Exception {
        await(() -> IndustryChannelMgr.getInstance().getIndustryChannels() != null);
        MainActivity main = openIndustryTab();
        await(() -> rows(currentList(main)) > 0);

        // Fixed channels can't be removed; an added one can, in edit mode.
        click(main, R.id.tv_industry_channel_btn);
        ChannelActivity channels = next(main, ChannelActivity.class);
        tap(grid(channels), "+研发前沿");
        tap(grid(channels), "+企业新闻");
        click(grid(channels).findViewById(R.id.tv_my_channel_edit));
        // A fixed channel's remove button stays invisible, even in edit mode.
        assertEquals(View.INVISIBLE, removeButtonOf(channels, "资讯").getVisibility());
        click(removeButtonOf(channels, "研发前沿"));
        // Without the "+", this taps the channel as one of the user's own. That selects it and
        // closes the editor, leaving it as the current page.
        tap(grid(channels), "企业新闻");
        assertEquals(5, pager(main).getAdapter().getCount());
        assertEquals(4, pager(main).getCurrentItem());
        assertEquals("企业新闻", pager(main).getAdapter().getPageTitle(4));

        click(main, R.id.tv_industry_channel_btn);
        channels = next(main, ChannelActivity.class);
        // Reset leaves exactly the fixed channels, so the pager falls back to four pages.
        click(grid(channels).findViewById(R.id.tv_my_channel_reset));
        click(grid(channels).findViewById(R.id.iv_close_btn));
        List<IndustryChannel> mine = IndustryChannelMgr.getInstance().getMyIndustryChannels();
        assertEquals(IndustryChannel.getIndustryFixedChannels(), mine);
        assertEquals(4, pager(main).getAdapter().getCount());
    }

    /** The channel grid. */
    private static View grid(ChannelActivity channels) {
        return channels.findViewById(R.id.recyclerview);
    }

    private static View removeButtonOf(ChannelActivity channels, String name) {
        // Finds the grid row showing the name and returns that row's remove button.
        return row(grid(channels), name).findViewById(R.id.btn_channel_remove);
    }
}
