/*
 * Lists the enquiries attached to one purchase request, and a tap on a row opens that enquiry's
 * detail. The request comes in as a serializable extra, and its enquiry list fills the adapter
 * once during onCreate. Row taps are read back from that same adapter by position.
 */
package com.garredor.activity.b2b.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.activity.user.msg.B2BEnquiriesDetailActivity;
import com.garredor.adapter.MyPurchaseEnquiriesAdapter;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.bean.entity.MyBuy;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

/**
 * 求购询盘信息
 */
public class MyPurchaseEnquiriesActivity extends BaseActivity implements SwipeItemClickListener {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private MyPurchaseEnquiriesAdapter mAdapter;

    /**
     * data is the whole request, but only its enquiries are shown here.
     */
    public static void open(BaseActivity activity, MyBuy data) {
        Intent intent = new Intent(activity, MyPurchaseEnquiriesActivity.class);
        intent.putExtra("data", data);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "求购询盘信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
        // Taps on rows reach onItemClick below.
        mRecyclerView.setSwipeItemClickListener(this);
        mAdapter = new MyPurchaseEnquiriesAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        setupDatas();
    }

    private void setupDatas() {
        MyBuy data = (getIntent() == null ? null : (MyBuy) getIntent().getSerializableExtra("data"));
        // With no extra, a new MyBuy is used, so fillDatas receives that object's default enquiry
        // value.
        if (data == null) data = new MyBuy();
        mAdapter.fillDatas(data.getEnquiries());
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // adapterPosition indexes the adapter's items directly. Each item is cast to B2BEnquiries,
        // and the cast fails for any other type.
        B2BEnquiriesDetailActivity.open(this, (B2BEnquiries) mAdapter.getItem(adapterPosition));
    }
}
