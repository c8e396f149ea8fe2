/*
 * Search screen for industry content. It builds one tab per fixed industry channel: the channel
 * with id -2 gets a LiveFragment and each other channel an IndustryNewsFragment, all in search
 * mode. A single request for the typed keyword returns one result list per category, which is
 * stored here. When the request ends, success or failure, a MessageEvent is posted; each tab then
 * calls getSearchResults with its category id to fill itself. A search runs when the screen opens,
 * when the search button is tapped and when a tab asks for one through its pull-to-refresh.
 */
package com.garredor.activity.industry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行业动态 搜索界面
 */
public class IndustrySearchActivity extends BaseAppActivity {

    @BindView(R.id.et_search_keyword)
    EditText etSearch;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Titles and fragments are filled in the same loop, so index i in both refers to the same
     * channel.
     */
    private String[] mTitles;
    private List<BaseFragment> mFragments;
    private MyPagerAdapter myPagerAdapter;
    /**
     * One inner list per category id, replaced only by a successful search response.
     */
    private List<List> results;

    @Override
    protected void initNaviHeadView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etSearch.setHint("请输入关键字");
        etSearch.setOnEditorActionListener(this);

        List<IndustryChannel> industryFixedChannels = IndustryChannel.getIndustryFixedChannels();
        int channelCount = industryFixedChannels.size();

        mTitles = new String[channelCount];
        mFragments = new ArrayList<>(channelCount);

        int i = 0;
        for (IndustryChannel channel : industryFixedChannels) {
            mTitles[i] = channel.getCatname();

            // The channel with id -2 is served by LiveFragment instead of the news list.
            if (channel.getCatid() == -2) {
                mFragments.add(LiveFragment.getInstance(true));
            } else {
                mFragments.add(IndustryNewsFragment.getInstance(channel.getCatid(), true));
            }
            i++;
        }
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);

        int screenWidth = DeviceInfo.getScreenWidth(mActivity);
        // Tabs share the screen width equally; for example, 1080 px across 4 channels gives 270 px
        // each, converted to dip before it is set.
        mTabLayout.setTabWidth(AppUtil.px2dip(mActivity, (1.0f * screenWidth / channelCount)));
        mTabLayout.setViewPager(mViewPager);

        // The first search runs at once with whatever the field holds when the screen opens.
        doSearch();
    }

    @OnClick({R.id.iv_search_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_btn:
                doSearch();
                break;
        }
    }

    @Override
    protected void doSearch() {
        // Also called by the search-mode fragments from their pull-to-refresh.
        super.doSearch();
        showDialog();
        loadDatas();
    }

    public String getSearchKeyword() {
        return etSearch.getText().toString();
    }

    public List getSearchResults(int catId) {
        // Returns null until a search has succeeded, or when catId has no slot in the response.
        if (results != null && catId < results.size()) {
            return results.get(catId);
        }
        return null;
    }

    private void loadDatas() {
        // A single request fetches up to 100 results from offset 0; the search tabs never page
        // further.
        ApiManager.getInstance().getCPhIApiService().searchIndustry(getSearchKeyword(), 0, 100)
                .compose(RxUtil.<BaseResponse<List<List>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<List>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<List>> model) {
                        closeDialog();
                        if (model.isSuccess()) {
                            // An unsuccessful response keeps the previous results, which tabs will
                            // read again after the event below.
                            results = model.getData();
                        } else {
                            toasty(model.getMessage());
                        }
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SEARCH_INDUSTRY, "搜索完成"));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        // Posted on failure as well, so every tab stops its refresh spinner.
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SEARCH_INDUSTRY, "搜索出错"));
                        toasty("搜索行业出错: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navi_search_bar_whit_sliding_tab_layout;
    }

    /**
     * Serves the prebuilt fragments and titles by position, in channel order.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
