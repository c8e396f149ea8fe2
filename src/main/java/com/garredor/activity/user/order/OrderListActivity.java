/*
 * Hosts order list pages in a ViewPager under a sliding tab bar. Each KeyValueBean title yields
 * one OrderListFragment built from its value; with the single entry here the tab bar is hidden.
 * Leaving the activity clears the shared OrderMgr cache that the fragments read from.
 */
package com.garredor.activity.user.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.utils.OrderMgr;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabPagerAdapter mAdapter;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "我的订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<KeyValueBean> titles = new ArrayList<>();
        titles.add(new KeyValueBean("待接受的订单", 1));


        List fragments = new ArrayList<>();
        for (KeyValueBean title : titles) {
            // The value 1 becomes the fragment's status argument, which the fragment stores as 0.
            fragments.add(OrderListFragment.getInstance((int)title.getValue()));
        }

        mAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), titles, fragments);

        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here makes the next visit's fragment fetch again, since a fragment only loads
        // on its own when OrderMgr reports zero orders.
        OrderMgr.clear();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sliding_tab_layout;
    }
}
