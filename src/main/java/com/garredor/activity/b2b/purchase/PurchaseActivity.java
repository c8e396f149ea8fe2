/*
 * Shows a paged, pull-to-refresh list of purchase entries that the user can narrow by province,
 * purchase type and publish time. Each filter tab opens ListPickerActivity. The chosen ExpoIdName
 * comes back through onActivityResult and is stored in a field. updateFilterUI then redraws the
 * tab labels and restarts the list from page 0. loadDatas builds a parameter map from whichever
 * filters are set and calls one of two list endpoints, 20 items per page, with the shared page
 * counter tying refresh, load-more and the failure rollback together. showPurchaseDatas is where
 * every successful page reaches the adapter.
 */
package com.garredor.activity.b2b.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.PurchaseAdapter;
import com.garredor.bean.ExpoIdName;
import com.garredor.bean.entity.B2BBuy;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * @DESC 紧急采购
 */
public class PurchaseActivity extends BaseAppActivity implements OnMyItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private PurchaseAdapter mAdapter;
    /**
     * Filter selections, where null means not chosen; province is the exception, because
     * updateFilterUI fills it with the first provinces entry before any load.
     */
    private ExpoIdName province, purchaseType, publishTime;
    /**
     * Zero-based page index; the offset sent is page * 20, so page 2 requests items 40 to 59.
     * onRefresh resets it, onLoadMore advances it, and a failed load-more steps it back.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_b2b_purchase_urgent;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "紧急采购");
    }

    @Override
    public void onNaviRightClick(View v) {
        super.onNaviRightClick(v);
        forward(PurchaseMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);

        mRecyclerView.addHeaderView(AppUtil.createEmptyView(this));
        mAdapter = new PurchaseAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Runs the first load, since updateFilterUI ends in onRefresh; it must come after the
        // adapter is set because results go straight into mAdapter.
        updateFilterUI();
    }

    private void updateFilterUI() {
        // After the first call province is never null again, so the area tab always has a name and
        // loadDatas always sends a province id.
        if (null == province) {
            province = ExpoIdName.getProvinces().get(0);
        }
        addTextViewByIdAndStr(R.id.tv_tab_caigou_area, province.getName());
        addTextViewByIdAndStr(R.id.tv_tab_caigou_type, purchaseType == null ? "采购类型" : purchaseType.getName());
        addTextViewByIdAndStr(R.id.tv_tab_caigou_publish_time, publishTime == null ? "发布时间" : publishTime.getName());
        // Every label update triggers a reload from page 0, so picking any filter replaces the
        // list rather than appending to it.
        onRefresh();
    }

    @OnClick({R.id.layout_tab_caigou_area, R.id.layout_tab_caigou_type, R.id.layout_tab_caigou_publish_time})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tab_caigou_area:
                ListPickerActivity.openPicker(this, "采购区域", AppConstants.LIST_PICKER_PURCHASE_AREA);
                break;
            case R.id.layout_tab_caigou_type:
                ListPickerActivity.openPicker(this, "采购类型", AppConstants.LIST_PICKER_PURCHASE_TYPE);
                break;
            case R.id.layout_tab_caigou_publish_time:
                ListPickerActivity.openPicker(this, "发布时间", AppConstants.LIST_PICKER_PURCHASE_PUBLISH_TIME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves filters and list untouched. A
        // request code matching no case still falls through to updateFilterUI and reloads.
        if (resultCode == RESULT_OK) {
            ExpoIdName idName = (ExpoIdName) data.getSerializableExtra("data");
            switch (requestCode) {
                case AppConstants.LIST_PICKER_PURCHASE_AREA:
                    province = idName;
                    break;
                case AppConstants.LIST_PICKER_PURCHASE_TYPE:
                    purchaseType = idName;
                    break;
                case AppConstants.LIST_PICKER_PURCHASE_PUBLISH_TIME:
                    publishTime = idName;
                    break;
            }
            updateFilterUI();
        }
    }

    @Override
    public void onMyItemGoActivityClick(Class<?> cls) {
        forward(cls);
    }

    @Override
    public void onRefresh() {
        // The spinner, the page reset and the load run 200 ms later on the list view's queue, so
        // page becomes 0 only when the runnable fires, not when onRefresh returns.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the callback's requestPage is the page that
        // was actually asked for.
        page++;
        mRefreshLayout.setRefreshing(true);
        loadDatas();
    }

    /**
     * Reads filters and page at call time. requestPage freezes the page so callbacks can tell a
     * first-page result (which clears the list) and check whether page is still current before
     * rolling it back.
     */
    private void loadDatas() {
        HashMap<String, Object> params = new HashMap<>();
        if (province != null) {
            params.put("province", province.getId());
        }
        if (purchaseType != null) {
            params.put("type_id", purchaseType.getId());
        }
        if (publishTime != null) {
            params.put("ordershidden", publishTime.getId());
        }
        final int requestPage = page;
        // Uses the unfiltered buyList endpoint when no filter is set, or when only province is set
        // and its id is 0; every other combination goes to buyList_filtered. Example: province id
        // 0 with a type picked gives two entries, so the filtered endpoint is used.
        if (params.size() == 0 || (params.size() == 1 && province.getId() == 0)) {
            ApiManager.getInstance().getCPhIApiService().buyList(params, page * 20, 20)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BBuy>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<B2BBuy>> rsp) {
                            if (rsp.isSuccess()) {
                                int cnt = rsp.getData() == null ? 0 : rsp.getData().size();
                                // A page of exactly 20 rows is taken to mean more exist, while 7
                                // rows marks the end. A requestPage of 0 clears existing rows
                                // first.
                                showPurchaseDatas(rsp.getData(), requestPage == 0, cnt == 20);
                            } else {
                                mRefreshLayout.setRefreshing(false);
                                // Undoes the page advance only for a load-more whose page is still
                                // current, so the next scroll retries the same page and a newer
                                // request's page is left alone. loadMoreFinish(false, true) keeps
                                // load-more enabled.
                                if (requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(rsp.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mRefreshLayout.setRefreshing(false);
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty("获取紧急采购数据失败: " + e.getLocalizedMessage());
                        }
                    });
        } else {
            // Same callbacks and rollback as the unfiltered branch; only the endpoint differs.
            ApiManager.getInstance().getCPhIApiService().buyList_filtered(params, page * 20, 20)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BBuy>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<B2BBuy>> rsp) {
                            if (rsp.isSuccess()) {
                                int cnt = rsp.getData() == null ? 0 : rsp.getData().size();
                                showPurchaseDatas(rsp.getData(), requestPage == 0, cnt == 20);
                            } else {
                                mRefreshLayout.setRefreshing(false);
                                if (requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(rsp.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mRefreshLayout.setRefreshing(false);
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty("获取紧急采购数据失败: " + e.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * clear is true only for page-0 responses. loadMoreFinish receives whether this page was
     * empty, plus hasMore from the 20-row check, which decides whether the list keeps offering
     * load-more.
     */
    private void showPurchaseDatas(List<B2BBuy> datas, boolean clear, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);
        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);
        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), hasMore);
    }
}
