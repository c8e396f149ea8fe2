/*
 * Shows the expo meeting list as swipeable pages, one tab for all meetings plus up to three date
 * tabs, under a row of category tags that filters the current page. onCreate wires the tag adapter
 * and the pager adapter, then starts two separate requests. The date list builds the tabs and
 * fragments through setupTab, and the category list fills the tag row through setupCategory. A tag
 * click stores the chosen tag in currentCategory and asks the visible fragment to refresh;
 * fragments can read the chosen id back through getCategoryId. The collapse button switches the
 * tag row between one line and all lines.
 */
package com.garredor.activity.expo.meeting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseActivity;
import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.bean.entity.FlowTag;
import com.garredor.bean.meeting.MeetingCategory;
import com.garredor.bean.meeting.MeetingDate;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the tag listener so that onFlowTagClick receives tag selections from
 * mFlowAdapter.
 */
public class ExpoMeetingActivity extends BaseActivity implements FlowLayoutAdapter.OnFlowTagListener {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.iv_tag_flow_collapse_btn)
    ImageView mIvFlowCollapseBtn;

    private FlowLayoutAdapter mFlowAdapter;
    private TabPagerAdapter mAdapter;
    /**
     * mTabs and mFragments stay index-aligned: entry i of each is pager page i, and onFlowTagClick
     * relies on this when it indexes mFragments with the pager's current item.
     */
    private final List<KeyValueBean> mTabs = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * False means the tag row is clipped to a single line.
     */
    private boolean showAllFlowCategory = false;
    /**
     * Null means no tag is selected, which getCategoryId reports as 0.
     */
    private FlowTag currentCategory;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展会会议");
        addTextViewByIdAndStr(R.id.navi_right_txt_btn, "我的会议");
        // Shows the text button on the right and hides the image button, so the header's right
        // side is the "my meetings" label.
        ViewFindUtils.find(this, R.id.navi_right_txt_btn).setVisibility(View.VISIBLE);
        ViewFindUtils.find(this, R.id.navi_right_img_btn).setVisibility(View.GONE);
    }

    @Override
    public void onNaviRightClick(android.view.View view) {
        super.onNaviRightClick(view);
        forward(ExpoRemindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager adapter below starts empty; setupTab fills it once the dates arrive.
        mFlowAdapter = new FlowLayoutAdapter(mActivity, mFlowLayout);
        mFlowAdapter.setOnFlowTagListener(this);

        mAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tab strip takes its tabs from the pager, so it is attached only after the adapter is
        // set.
        slidingTabLayout.setViewPager(viewPager);
        // Both requests run side by side; each one shows the dialog and closes it when it
        // finishes.
        fetchMeetingDates();
        fetchCategory();
    }

    @OnClick({R.id.iv_tag_flow_collapse_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tag_flow_collapse_btn:
                // Flips the state first, so updateFlowLayout redraws the tag row and the arrow
                // icon for the new state.
                showAllFlowCategory = !showAllFlowCategory;
                updateFlowLayout();
                break;
        }
    }

    private void fetchMeetingDates() {
        showDialog();
        ApiManager.getInstance()
                .getMeetingApiService().getDateList()
                .compose(RxUtil.<BaseResponse<List<MeetingDate>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MeetingDate>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MeetingDate>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // The data may be null; setupTab then builds only the all-meetings
                            // tab.
                            setupTab(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取会议日期失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void setupTab(List<MeetingDate> response) {
        // Clears both lists first, so a repeated call rebuilds the tabs instead of appending to
        // them.
        mTabs.clear();
        mFragments.clear();
        mTabs.add(new KeyValueBean("全部会议", 0));
        // The all-meetings page gets an empty MeetingDate, unlike the date pages.
        mFragments.add(ExpoMeetingFragment.getInstance(new MeetingDate()));
        int length;
        if (response == null) {
            length = 0;
        } else {
            length = response.size();
            // Caps the date tabs at three. For example, 5 dates give the all tab plus 3 date tabs,
            // 4 tabs in total; 2 dates give 3 tabs.
            int showDaysCount = 3;
            if (length > showDaysCount) {
                length = showDaysCount;
            }
        }

        for (int i = 0; i < length; i++) {
            MeetingDate meetingDate = response.get(i);
            mTabs.add(new KeyValueBean(meetingDate.getTime(), meetingDate));
            mFragments.add(ExpoMeetingFragment.getInstance(meetingDate));
        }

        mAdapter.setup(mTabs, mFragments);

        int width = DeviceInfo.getScreenWidth(mActivity);
        // Each tab gets an equal share of the screen width, converted to dp. For example, a 1080
        // px screen with 4 tabs gives 270 px per tab. The 1f makes the division floating point, so
        // 1080 / 7 is not truncated. mFragments always holds at least the all tab, so the divisor
        // is never zero.
        slidingTabLayout.setTabWidth(AppUtil.px2dip(mActivity, 1f * width / mFragments.size()));
        slidingTabLayout.notifyDataSetChanged();
    }

    private void fetchCategory() {
        showDialog();
        ApiManager.getInstance()
                .getMeetingApiService().getCategory()
                .compose(RxUtil.<BaseResponse<List<MeetingCategory>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MeetingCategory>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MeetingCategory>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            setupCategory(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取分类失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void setupCategory(List<MeetingCategory> response) {
        List<FlowTag> flowTagList = new ArrayList<>();
        FlowTag allCategoryTag = new FlowTag(0, "全部主题");
        flowTagList.add(allCategoryTag);

        // Null data is treated as an empty list, which leaves only the all-topics tag.
        for (MeetingCategory category : response != null ? response : new ArrayList<MeetingCategory>()) {
            // Category ids arrive as strings and must parse as int; otherwise parseInt throws
            // NumberFormatException inside onSuccess.
            FlowTag flowTag = new FlowTag(Integer.parseInt(category.getId()), category.getTitle());
            flowTagList.add(flowTag);
        }

        // The all-topics tag, id 0, goes first, so index 0 below preselects it.
        mFlowAdapter.addFlowTags(flowTagList);
        mFlowAdapter.onSelected(flowTagList.get(0));

        // Re-applies the current collapse state to the newly added tags.
        updateFlowLayout();
    }

    private void updateFlowLayout() {
        // The icon shows sort_up when the row is expanded and sort_down when it is collapsed.
        mIvFlowCollapseBtn.setImageResource((showAllFlowCategory ? R.mipmap.sort_up : R.mipmap.sort_down));
        if (showAllFlowCategory) {
            mFlowAdapter.resetLayout();
        } else {
            mFlowLayout.specifyLines(1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expo_meeting;
    }

    public int getCategoryId() {
        // Returns 0 both when nothing is selected and when the all-topics tag (id 0) is chosen.
        return currentCategory == null ? 0 : currentCategory.getId();
    }

    @Override
    public void onFlowTagClick(List<FlowTag> selected) {
        if (selected.size() == 0) {// 没有选择
            currentCategory = null;
        } else {
            // 点击了同一个  直接return
            FlowTag flowTag = selected.get(0);
            // Re-clicking the tag already held, compared with equals, skips the refresh.
            if (currentCategory != null && flowTag.equals(currentCategory)) {
                return;
            }
            currentCategory = flowTag;
        }

        // Tag clicks can arrive before setupTab has filled mFragments, so an empty list skips the
        // refresh.
        if (mFragments.size() != 0) {
            ExpoMeetingFragment currentFragment = (ExpoMeetingFragment) mFragments.get(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
        }
    }
}
