/*
 * Shows a pull-to-refresh list of meeting bookings. Above the list sits a header with a flow
 * layout of four category tags. The fragment acts as both the row-click listener and the adapter's
 * OnTalkBookListener, and initView wires both. Tapping a row opens ExpoMeetingDetailActivity, and
 * the adapter's booking callback opens MeetingBookActivity.
 */
package com.garredor.activity.user.meeting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseFragment;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.activity.expo.meeting.ExpoMeetingDetailActivity;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.TalkBookAdapter;
import com.garredor.bean.entity.FlowTag;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener ,
        SwipeItemClickListener, TalkBookAdapter.OnTalkBookListener  {

    private View mHeaderView;
    private FlowLayout mFlowLayoutCompanyCategory;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private TalkBookAdapter mAdapter;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        // The header is inflated on its own and added to the recycler view as a header row, so it
        // scrolls with the list. Its flow layout is looked up here, before the header is attached.
        mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.view_talk_book_header, null);
        mFlowLayoutCompanyCategory = mHeaderView.findViewById(R.id.flow_layout);
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRecyclerView.addHeaderView(mHeaderView);
        mRecyclerView.setSwipeItemClickListener(this);
        // The adapter reports booking and collect actions back to this fragment through
        // OnTalkBookListener.
        mAdapter = new TalkBookAdapter(mActivity);
        mAdapter.setOnTalkBookListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Each FlowTag pairs an id from 1 to 4 with its label. FlowLayoutAdapter turns the list
        // into tag views inside the header's flow layout.
        List<FlowTag> list = new ArrayList<>();
        list.add(new FlowTag(1, "CHPI产品分类"));
        list.add(new FlowTag(2, "天然提取产品分类"));
        list.add(new FlowTag(3, "医药包装材料"));
        list.add(new FlowTag(4, "实验室仪器产品分类"));

        new FlowLayoutAdapter(mActivity, mFlowLayoutCompanyCategory).addFlowTags(list);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The position is not used, so every row opens the same detail screen.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        mActivity.forward(ExpoMeetingDetailActivity.class);
    }

    @Override
    public void onBooking() {
        mActivity.forward(MeetingBookActivity.class);
    }

    @Override
    public void onCollect() {

    }
}
