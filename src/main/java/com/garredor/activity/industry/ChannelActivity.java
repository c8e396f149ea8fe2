/*
 * Lets the user arrange industry channels in a four-column sectioned grid with two sections: "my
 * channels", and a recommended section of the remaining channels. The adapter reports edits
 * through the listener callbacks, which replace datas. On leaving, the my-channels section is
 * saved to IndustryChannelMgr and a sticky MessageEvent is posted with the selected channel, or
 * null if none was chosen. Reset removes the saved list and rebuilds both sections from the fixed
 * defaults.
 */
package com.garredor.activity.industry;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.bean.MessageEvent;
import com.garredor.R;
import com.garredor.adapter.IndustryChannelAdapter;
import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnIndustryChannelListener;
import com.garredor.utils.IndustryChannelMgr;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity implements OnIndustryChannelListener {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * After initDatas this holds two sections, my channels first and recommendations second.
     * onChannelRefresh swaps in the adapter's edited list.
     */
    private List<KeyListBean> datas = new ArrayList<>();

    private IndustryChannelAdapter mChannelAdapter;
    /**
     * Set only by onChannelSelected, so it stays null when the screen is left any other way.
     */
    private IndustryChannel channel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mChannelAdapter = new IndustryChannelAdapter(mActivity);
        mChannelAdapter.setTradeChannelListener(this);
        mRecyclerView.setAdapter(mChannelAdapter);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        // Span sizes come from the sectioned adapter through SectionedSpanSizeLookup instead of
        // one cell per item.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mChannelAdapter, layoutManager));
        mRecyclerView.setLayoutManager(layoutManager);

        initDatas();
    }

    private void initDatas() {
        datas.clear();
        List<IndustryChannel> myIndustryChannels = new ArrayList<>();
        List<IndustryChannel> chnList = IndustryChannelMgr.getInstance().getMyIndustryChannels();
        // A missing or empty saved list falls back to the fixed channels, so the first section
        // shows the defaults.
        if (chnList == null || chnList.isEmpty()) {
            myIndustryChannels.addAll(IndustryChannel.getIndustryFixedChannels());
        } else {
            myIndustryChannels.addAll(chnList);
        }

        // 推荐频道：全部频道中未被加入"我的频道"的部分
        List<IndustryChannel> mChannels = IndustryChannelMgr.getInstance().getIndustryChannels();
        List<IndustryChannel> moreItems = new ArrayList<>();
        // Each channel in the full list is checked with equals against the shown set. For example,
        // with all channels A, B, C, D and shown B, D, the recommended section gets A and C in
        // full-list order. The cost grows with the product of the two list sizes.
        for (int i = 0, ii = mChannels.size(); i < ii; i++) {
            boolean isEqual = false;
            // Recommendations are compared with the channels shown above, including the fixed
            // defaults when none are saved.
            for (IndustryChannel channelItem : myIndustryChannels) {
                if (mChannels.get(i).equals(channelItem)) {
                    isEqual = true;
                    break;
                }
            }

            if (!isEqual) {
                moreItems.add(mChannels.get(i));
            }
        }

        datas.add(new KeyListBean(AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY, "我的频道", myIndustryChannels));
        datas.add(new KeyListBean(AppConstants.CHANNEL_HEADER_VIEW_TYPE_RECOMMEND, "频道推荐", moreItems));
        mChannelAdapter.setDatas(datas);
    }

    @Override
    public void goBack() {
        channelUpdated();
        super.goBack();
    }

    private void channelUpdated() {
        // Only the first section of the my-channels type is saved. The event is posted as sticky,
        // so a subscriber that registers later still receives it.
        for (KeyListBean bean:datas) {
            if (bean.getType() == AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY) {
                List<IndustryChannel> channelItems = bean.getItems();
                IndustryChannelMgr.getInstance().setMyIndustryChannels(channelItems);
                break;
            }
        }

        EventBus.getDefault().postSticky(new MessageEvent(AppConstants.EVENT_MSG_FLAG_INDUSTRY_CHANNEL_UPDATE,
                "行业资讯类别更新", channel));
    }

    @Override
    public void onCloseBtnClick() {
        goBack();
    }

    @Override
    public void onChannelRefresh(List<KeyListBean> datas) {
        // The reference is replaced rather than copied, so channelUpdated saves whatever list the
        // adapter passed last.
        this.datas = datas;
    }

    @Override
    public void onChannelSelected(IndustryChannel channelItem) {
        channel = channelItem;
        goBack();
    }

    @Override
    public void onChannelResetBtnClick() {
        // Removing the saved list first makes initDatas take the fixed-channel branch.
        IndustryChannelMgr.getInstance().removeMyIndustryChannels();
        initDatas();
    }
}
