/*
 * Sets up a segmented tab bar in the fragment_segment_tablayout layout. initView passes three
 * titles, the host activity, the fragment_container id and a fragment list to setTabData, which
 * uses them to switch fragments inside that container.
 */
package com.garredor.activity.user.msg;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.garredor.R;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class MessageSegmentFragment extends BaseFragment {
    @BindView(R.id.layout_segment_tab)
    SegmentTabLayout mSegmentTabLayout;


    @Override
    protected void initView() {
        ArrayList<Fragment> mFragments = new ArrayList<>(2);
        String[] mTitles = {"消息", "询盘消息", "求购消息"};

        mSegmentTabLayout.setTabData(mTitles, mActivity,R.id.fragment_container, mFragments);
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_segment_tablayout;
    }
}
