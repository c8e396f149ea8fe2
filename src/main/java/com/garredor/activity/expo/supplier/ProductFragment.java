/*
 * Lists a supplier's products in pages of 20, with pull-to-refresh, load-more, a keyword search
 * box and a row of category tags that filter the list. Loading goes through loadDatas, which uses
 * the keyword-search endpoint once a search button tap or the IME search key has set searchMode,
 * and the plain product listing otherwise. Either endpoint is filtered by the tag held in flowTag.
 * The tags come from a CompanyDetail delivered by a sticky EventBus event, and are added to the
 * row the first time the fragment is shown after that detail has arrived. Tapping a product opens
 * its detail screen by item id.
 */
package com.garredor.activity.expo.supplier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.ProductAdapter;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.bean.entity.CompanyProduct;
import com.garredor.bean.entity.FlowTag;
import com.garredor.bean.entity.Product;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFragment extends BaseFragment implements TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, FlowLayoutAdapter.OnFlowTagListener {

    @BindView(R.id.et_search_keyword)
    EditText etSearch;
    @BindView(R.id.flow_layout)
    FlowLayout tagFlowLayout;
    @BindView(R.id.iv_tag_flow_collapse_btn)
    ImageView ivFlowCollapseBtn;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private ProductAdapter mAdapter;
    private FlowLayoutAdapter mFlowAdapter;
    /**
     * Last supplier detail from the event bus, which stays null until an update carrying the
     * supplier-detail flag arrives.
     */
    private CompanyDetail companyDetail;
    /**
     * Set once the tags are added, so later show events never add them a second time.
     */
    private boolean productCategoryInited;
    /**
     * false shows the tag row cut to one line; true shows every line.
     */
    private boolean showAllProductFlowCategory;
    /**
     * Zero-based page index: onRefresh sets it to 0, onLoadMore raises it, and a failed load-more
     * lowers it again.
     */
    private int page;
    /**
     * Once a search action sets this, it stays true, so later refreshes, tag clicks and load-mores
     * keep using the search endpoint.
     */
    private boolean searchMode;
    /**
     * Selected category tag; while it is null, no category filter is sent.
     */
    private FlowTag flowTag;

    public static ProductFragment getInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        etSearch.setHint("请输入关键字搜索");
        etSearch.setOnEditorActionListener(this);

        mFlowAdapter = new FlowLayoutAdapter(mActivity, tagFlowLayout);
        mFlowAdapter.setOnFlowTagListener(this);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new ProductAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_search_btn, R.id.iv_tag_flow_collapse_btn})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            // This button and the IME search key both switch to search mode before reloading from
            // page 0.
            case R.id.iv_search_btn:
                searchMode = true;
                onRefresh();
                break;
            case R.id.iv_tag_flow_collapse_btn:
                // Each tap flips between the full tag row and a single line, and updateFlowLayout
                // swaps the arrow icon to match.
                showAllProductFlowCategory = !showAllProductFlowCategory;
                updateFlowLayout();
                break;
        }
    }

    private void updateFlowLayout() {
        ivFlowCollapseBtn.setImageResource(showAllProductFlowCategory ? R.mipmap.sort_up : R.mipmap.sort_down);
        if (showAllProductFlowCategory) {
            mFlowAdapter.resetLayout();
        } else {
            tagFlowLayout.specifyLines(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible; if the detail has not arrived yet, a later show
        // tries again.
        if (!hidden) {
            if (!productCategoryInited && companyDetail != null) {
                productCategoryInited = true;
                mFlowAdapter.addFlowTags(companyDetail.getCategoryTags());
                updateFlowLayout();
                // Starts with the first tag selected whenever the detail supplied any tags.
                if (mFlowAdapter.getCount() > 0) {
                    mFlowAdapter.onSelected(mFlowAdapter.getItem(0));
                }
            }
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyUpdate(MessageEvent event) {
        if (event.getFlag() == AppConstants.EVENT_MSG_FLAG_SUPPLIER_DETAIL_UPDATE) {
            // Only stores the detail; the tags are built later in onHiddenChanged.
            companyDetail = (CompanyDetail) event.getObject();
        }
    }

    @Override
    public void onRefresh() {
        // The body runs 200 ms later on the list's thread, and the null check skips the load if
        // the view was unbound in the meantime.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadDatas();
    }

    private void loadDatas() {
        String companyId = getArguments().getString("companyId");
        // Captured so the callbacks know which page they answer even if a refresh has changed page
        // meanwhile.
        final int requestPage = page;
        if (searchMode) {
            HashMap<String, Object> params = new HashMap<>();
            // The keyword goes under parameter and the company id under userid, while catid is
            // added only when a tag is selected.
            params.put("parameter", etSearch.getText().toString());
            params.put("userid", companyId);
            if (flowTag != null)
                params.put("catid", flowTag.getId());
            // Only the search path opens the progress dialog, but every callback on both paths
            // calls closeDialog.
            mActivity.showDialog();
            // Search pages by offset, so page 2 asks for results from offset 40 with a limit of
            // 20.
            ApiManager.getInstance().getCPhIApiService().searchProducts(params, page * 20, 20)
                    .compose(RxUtil.applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Product>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<Product>> response) {
                            closeDialog();
                            if (response.isSuccess()) {
                                int removeSize = response.getData() == null ? 0 : response.getData().size();
                                // A full page of 20 means more may follow, while a shorter page
                                // ends load-more.
                                boolean hasLoadMore = removeSize == 20;
                                showDatas(response.getData(), requestPage == 0, hasLoadMore);
                            } else {
                                // Rolls page back only for a load-more that nothing has
                                // superseded. For example, if a refresh reset page to 0 and then a
                                // late failure of page 1 arrives, page stays at 0 rather than
                                // dropping to -1. The null check covers callbacks that arrive
                                // after the view is gone.
                                if (mRecyclerView != null && requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            closeDialog();
                            if (mRecyclerView != null && requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty("搜索供应商产品失败: " + e.getLocalizedMessage());
                        }
                    });
        } else {
            // Sends an empty category string when no tag is selected, along with the page index
            // and a limit of 20.
            ApiManager.getInstance().getCPhIApiService().getCompanyProducts(companyId,
                    flowTag == null ? "" : String.valueOf(flowTag.getId()), page, 20)
                    .compose(RxUtil.applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<CompanyProduct>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<CompanyProduct>> response) {
                            closeDialog();
                            if (response.isSuccess()) {
                                int removeSize = response.getData() == null ? 0 : response.getData().size();
                                boolean hasLoadMore = removeSize == 20;
                                showDatas(response.getData(), requestPage == 0, hasLoadMore);
                            } else {
                                if (mRecyclerView != null && requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            closeDialog();
                            if (mRecyclerView != null && requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty("获取供应商产品失败: " + e.getLocalizedMessage());
                        }
                    });

        }
    }

    /**
     * Hides the progress dialog before checking the view, so the dialog closes even when the view
     * is already gone.
     */
    private void closeDialog() {
        mActivity.closeDialog();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Takes a raw List so that both CompanyProduct and Product pages can pass through; a page-0
     * response replaces the items and later pages append.
     */
    private void showDatas(List list, boolean clear, boolean hasLoadMore) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
        if (clear)
            mAdapter.clearDatas();
        mAdapter.addDatas(list);

        // Reports whether the page was empty and whether another page may follow.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasLoadMore);
    }

    @Override
    public void onFlowTagClick(List<FlowTag> tagList) {
        // Each click first resets the filter: a null or empty selection clears it, and otherwise
        // only the first selected tag is used. The list then reloads from page 0.
        flowTag = null;
        if (tagList != null && tagList.size() > 0) {
            flowTag = tagList.get(0);
        }
        onRefresh();
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_supplier_product;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchMode = true;
            onRefresh();
        }
        // Returns true for every action, so the editor treats each one as handled.
        return true;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Checked by type because the adapter holds CompanyProduct rows from the listing or
        // Product rows from a search, and both open the same detail screen by item id.
        Object obj = mAdapter.getItem(position);
        if (obj instanceof CompanyProduct) {
            CompanyProduct companyProduct = (CompanyProduct) obj;
            ProductDetailActivity.open(mActivity, companyProduct.getItemid());
        }
        if (obj instanceof Product) {
            Product product = (Product) obj;
            ProductDetailActivity.open(mActivity, product.getItemid());
        }
    }
}
