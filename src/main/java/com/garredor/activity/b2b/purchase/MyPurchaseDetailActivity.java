/*
 * Lists one purchase request as label/value rows, and its header button opens the request's
 * enquiries. The request arrives as a serializable intent extra, together with a flag for
 * automatic matches. setupDatas reads both in onCreate, stores the request in data and queues the
 * rows. The same data field is later passed to the enquiries screen, so that screen gets whatever
 * this one showed, including an empty MyBuy when no extra was sent.
 */
package com.garredor.activity.b2b.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.adapter.MyPurchaseDetailAdapter;
import com.garredor.bean.entity.MyBuy;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

/**
 * 求购详情
 */
public class MyPurchaseDetailActivity extends BaseActivity {

    @BindView(R.id.navi_right_img_btn)
    ImageView ivRightBtn;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private MyPurchaseDetailAdapter mAdapter;
    private MyBuy data;

    /**
     * automatic is true for requests from the automatic tab, and it decides whether contact rows
     * are shown.
     */
    public static void open(BaseActivity activity, MyBuy data, boolean automatic) {
        Intent intent = new Intent(activity, MyPurchaseDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("autoModel", automatic);//是否为自动匹配的
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "求购详情");
        ivRightBtn.setVisibility(View.VISIBLE);
        ivRightBtn.setImageResource(R.mipmap.icon_message);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        // data is set by setupDatas during onCreate, so it is non-null by the time a click can
        // arrive.
        MyPurchaseEnquiriesActivity.open(this, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
        mAdapter = new MyPurchaseDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        setupDatas();
    }

    private void setupDatas() {
        // A missing intent or extra falls back to a new MyBuy, so the getters below are never
        // called on null.
        data = (getIntent() == null ? null : (MyBuy) getIntent().getSerializableExtra("data"));
        if (data == null) data = new MyBuy();
        mAdapter.addData(new KeyValueBean("产品名称", data.getTitle()));
        mAdapter.addData(new KeyValueBean("产品分类", data.getCatname()));
        mAdapter.addData(new KeyValueBean(mAdapter.VIEW_TYPE_REMARK, "详细说明", data.getContent()));//多行显示的条目类型
        mAdapter.addData(new KeyValueBean("有效期", data.getValidate()));
        mAdapter.addData(new KeyValueBean("采购数量", data.getNum()));
        mAdapter.addData(new KeyValueBean("单位", data.getUnit()));
        mAdapter.addData(new KeyValueBean("采购类型", data.getTypeid()));
        mAdapter.addData(new KeyValueBean("采购地", data.getAddress()));
        // Contact, phone and email rows are added only for manually matched requests. A missing
        // flag counts as manual.
        if (getIntent() != null && getIntent().getBooleanExtra("autoModel", false)) {
            //自动模式，需要隐藏联系人、电话、邮箱
        } else {
            // Each row falls back field by field. For example, an empty username shows the contact
            // value instead, and an empty telephone shows tel.
            mAdapter.addData(new KeyValueBean("联系人", TextUtils.isEmpty(data.getUsername()) ? data.getContact() : data.getUsername()));
            mAdapter.addData(new KeyValueBean("电话", TextUtils.isEmpty(data.getTelephone()) ? data.getTel() : data.getTelephone()));
            mAdapter.addData(new KeyValueBean("邮箱", data.getEmail()));
        }
        // A single refresh after all rows are queued draws them in the order they were added.
        mAdapter.notifyDataSetChanged();
    }
}
