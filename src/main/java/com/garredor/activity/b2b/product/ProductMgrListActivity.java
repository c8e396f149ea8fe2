/*
 * Lists products in a pull-to-refresh swipe-menu list titled "商品管理". onCreate sets up the refresh
 * layout and the list through AppUtil, then attaches a ProductAdapter and registers this activity
 * as its item listener. Tapping any row opens ProductEditActivity.
 */
package com.garredor.activity.b2b.product;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.adapter.ProductAdapter;
import com.garredor.interfaces.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 商品管理
 */

public class ProductMgrListActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ProductAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "商品管理");
    }

    /**
     * The bound views are used right after super.onCreate, so they must already be bound by that
     * point. The adapter gets its click listener before it is attached to the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView);
        mAdapter = new ProductAdapter(this, true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The position is not used, and no extras are passed, so every row opens the same edit screen.
     */
    @Override
    public void onItemClick(int position) {
        forward(ProductEditActivity.class);
    }
}
