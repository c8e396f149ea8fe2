/*
 * Product picker for the exhibitor invitation: a swipe-menu list of products under a header, with
 * a row of category tags above it. onCreate configures the list with a header, vertical layout,
 * colored dividers and an adapter. It then fills the flow layout with a fixed list of eight
 * category tags through FlowLayoutAdapter, which is created locally and not kept.
 */
package com.garredor.activity.expo.invitation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.adapter.ExhibitorInvitationProductAdapter;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.bean.entity.FlowTag;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorInvitationProductActivity extends BaseActivity {
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ExhibitorInvitationProductAdapter mAdapter;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展商邀请函");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.addHeaderView(AppUtil.createEmptyView(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));

        mAdapter = new ExhibitorInvitationProductAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Tags are hard-coded with ids 1 to 8; id 1 is the catch-all category and the rest are
        // specific product categories.
        List<FlowTag> flowTagList = new ArrayList<>();
        flowTagList.add(new FlowTag(1, "所有类别"));
        flowTagList.add(new FlowTag(2, "医药中间体"));
        flowTagList.add(new FlowTag(3, "蛋白质/抗原/多肽"));
        flowTagList.add(new FlowTag(4, "蛋白检测"));
        flowTagList.add(new FlowTag(5, "蛋白纯化"));
        flowTagList.add(new FlowTag(6, "酶"));
        flowTagList.add(new FlowTag(7, "检验试剂"));
        flowTagList.add(new FlowTag(8, "酶类及其他生化制剂"));

        // Called on the still-empty flow layout, before the adapter adds the tags.
        mFlowLayout.relayoutToCompressAndAlign();
        // The adapter takes the activity and the bound flow layout; addFlowTags then puts the list
        // into that layout.
        FlowLayoutAdapter flowLayoutAdapter = new FlowLayoutAdapter(mActivity, mFlowLayout);
        flowLayoutAdapter.addFlowTags(flowTagList);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exhibitor_invitation_product;
    }
}
