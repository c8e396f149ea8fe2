/*
 * Hosts the three message categories as tabs over a ViewPager and marks the user's messages as
 * seen when the screen is created. The tab labels and their fragments are added in matching order
 * and passed together to TabPagerAdapter, so position i pairs the i-th label with the i-th
 * fragment.
 */
package com.garredor.activity.user.msg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.utils.MessageCheckHelper;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    private final List<KeyValueBean> mTabs=new ArrayList<>();
    private final List<BaseFragment> mFragments=new ArrayList<>();
    private TabPagerAdapter mAdapter;

    @BindView(R.id.sliding_tab_layout) SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tab order here must match the fragment order below: exhibition first, then B2B
        // enquiries, then system.
        mTabs.add(new KeyValueBean("展会",1));
        mTabs.add(new KeyValueBean("B2B询盘",2));
        mTabs.add(new KeyValueBean("系统",3));

        mFragments.add(new MessageExpoFragment());
        mFragments.add(new MessageB2BFragment());
        mFragments.add(new MessageSysFragment());


        // Uses the activity's support fragment manager to hold the pages.
        mAdapter=new TabPagerAdapter(mActivity.getSupportFragmentManager(),mTabs,mFragments);
        viewPager.setAdapter(mAdapter);
        // The tab strip is attached only after the pager has its adapter, so it can read the page
        // count and titles from it.
        slidingTabLayout.setViewPager(viewPager);

        // Opening this screen marks the message check as set up and clears the new-message flag on
        // the shared MessageCheckHelper instance.
        MessageCheckHelper.getInst().setInitialized(true);
        MessageCheckHelper.getInst().setHasNewMessage(false);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sliding_tab_layout;
    }
}
