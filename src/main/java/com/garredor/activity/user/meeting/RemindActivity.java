/*
 * Displays a pull-to-refresh list of meeting reminders, with its title set in the navigation bar.
 * onCreate configures the refresh layout and recycler view through AppUtil and then attaches a
 * RemindAdapter.
 */
package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.adapter.RemindAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * <pre>
 *     desc   : 提醒列表
 * </pre>
 */
public class RemindActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private RemindAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "会谈提醒");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used immediately after super.onCreate, so the base class must set
        // the content layout and bind views inside its own onCreate.
        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView);
        mAdapter = new RemindAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }
}
