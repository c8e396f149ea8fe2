/*
 * Renders the supplier home tab: a header filled from the published company detail, followed by
 * category tags, featured products and a short product list. A refresh runs two requests in
 * sequence, featured products and then products, both filtered by the selected category tag, and
 * setUpDatas turns their results into adapter sections. Company detail arrives through a sticky
 * EventBus subscription held between onViewCreated and onDestroyView, which updates the header and
 * the adapter's category tags. The adapter calls back to reload for a new tag or to switch the
 * activity to its second tab.
 */
package com.garredor.activity.expo.supplier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.SupplierDetailAdapter;
import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.bean.entity.CompanyProduct;
import com.garredor.bean.entity.CompanyProductCategory;
import com.garredor.bean.entity.FlowTag;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.CategoryMgr;
import com.garredor.utils.ExpoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SupplierDetailAdapter.OnSupplierDetailListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private View headerView;
    private SupplierDetailAdapter mAdapter;
    private List<CompanyProduct> productsList;
    /**
     * Each field holds the result of the last successful request for its step; a failed step 0
     * keeps the earlier featured list, so the next render can pair it with fresh products.
     */
    private List<CompanyProduct> mainPushProducts;

    /**
     * Selected category tag; null means no filter and is sent as an empty tag id.
     */
    private FlowTag productCategory;

    /**
     * The company id travels in the fragment arguments and is read back in loadDatas on every
     * request.
     */
    public static SupplierFragment getInstance(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        SupplierFragment fragment = new SupplierFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.view_supplier_detail_header, mRecyclerView, false);
        // The header gets its empty state up front so it shows something until onCompanyUpdate
        // supplies the detail.
        ExpoUtil.updateSupplierDetailHeaderView(mActivity, headerView, null); // 空数据设定
        mRecyclerView.addHeaderView(headerView);
        mAdapter = new SupplierDetailAdapter(mActivity);
        mAdapter.setOnSupplierDetailListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first data load happens only when the fragment is first lazily shown, not in
        // initView.
        this.onRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the subscription is sticky, the latest matching sticky event is delivered as
        // soon as this registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister paired with the registration made in
        // onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyUpdate(MessageEvent event) {
        // Other MessageEvent flags reach this method too and are ignored.
        if (event.getFlag() != AppConstants.EVENT_MSG_FLAG_SUPPLIER_DETAIL_UPDATE) {
            return;
        }
        // For this flag the event object must be a CompanyDetail; its category tags go to the
        // adapter and the whole detail to the header.
        CompanyDetail detail = (CompanyDetail) event.getObject();
        mAdapter.setProductCategory(detail.getCategoryTags());
        ExpoUtil.updateSupplierDetailHeaderView(mActivity, headerView, detail);
    }

    @Override
    public void onRefresh() {
        // The load is posted 200 ms later and checks mRefreshLayout because the view may have been
        // unbound meanwhile, which leaves the bound fields null.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                loadDatas(0);
            }
        }, 200);
    }

    /**
     * The two loads run in a chain: index 0 fetches featured products and then starts index 1 for
     * the product list, even when step 0 fails. Only index 1 renders and stops the spinner.
     */
    private void loadDatas(final int index) { // 0-主推产品
        ApiSubscriberCallBack<BaseResponse<List<CompanyProduct>>> callback = new ApiSubscriberCallBack<BaseResponse<List<CompanyProduct>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CompanyProduct>> rep) {
                // A null layout means the view was unbound, so the result is dropped and step 1 is
                // not started.
                if (mRefreshLayout == null) {
                    return;
                }
                if (index == 1) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (rep.isSuccess()) {
                    if (index == 0) {
                        mainPushProducts = rep.getData();
                        loadDatas(1);
                    } else if (index == 1) {
                        productsList = rep.getData();
                        setUpDatas();
                    }
                    return;
                } else {
                    // A failed response at step 1 renders nothing, so the list keeps showing its
                    // previous data.
                    mActivity.toasty(rep.getMessage());
                    if (index == 0) {
                        loadDatas(1);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (index == 1 && mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                mActivity.toasty("获取供应商主推产品失败: " + e.getLocalizedMessage());
                // Step 0 only moves on to step 1 while the view is still bound.
                if (index == 0 && mRefreshLayout != null) {
                    loadDatas(1);
                }
            }
        };
        String companyId = getArguments().getString("companyId");
        // An empty tag id is sent when no category is selected; a tag with id 12 is sent as "12".
        String tagId = productCategory == null ? "" : String.valueOf(productCategory.getId());
        if (index == 0) {
            ApiManager.getInstance().getCPhIApiService().getCompanyMainProducts(companyId, tagId,
                    0, 3)
                    .compose(RxUtil.<BaseResponse<List<CompanyProduct>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            ApiManager.getInstance().getCPhIApiService().getCompanyProducts(companyId, tagId,
                    0, 5)
                    .compose(RxUtil.<BaseResponse<List<CompanyProduct>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    private void setUpDatas() {
        List<KeyListBean> dataList = new ArrayList<>();
        // 产品分类数据：一对多数据
        List<CompanyProductCategory> categoryList = new ArrayList<>();
        // The category section is always added, even with no categories: one
        // CompanyProductCategory wraps a FlowTag for every category from CategoryMgr.
        CompanyProductCategory categoryBean = new CompanyProductCategory();
        List<FlowTag> categoryTagList = new ArrayList<>();
        List<Category> parent = CategoryMgr.getInstance().getProductCategory();
        for (Category c : parent) {
            categoryTagList.add(new FlowTag(c.getCatid(), c.getCatname()));
        }
        categoryBean.setProductCategory(categoryTagList);
        categoryList.add(categoryBean);
        dataList.add(new KeyListBean("产品分类", categoryList));
        // 产品主推数据：一对多数据
        if (mainPushProducts != null && !mainPushProducts.isEmpty()) {
            // The view type is written into the product objects themselves, so the same objects
            // carry it into the adapter.
            for (CompanyProduct p : mainPushProducts) {
                p.setViewType(AppConstants.SUPPLIER_VIEW_TYPE_PRODUCT_MAIN_PUSH); // 主推标记
            }
            dataList.add(new KeyListBean("主推产品", mainPushProducts));
        }
        // 产品列表数据：一对多数据
        if (productsList != null && !productsList.isEmpty()) {
            for (CompanyProduct p : productsList) {
                p.setViewType(AppConstants.SUPPLIER_VIEW_TYPE_PRODUCT_LIST); // 产品标记
            }
            dataList.add(new KeyListBean(999, "产品列表", productsList));
        }
        // Sections reach the adapter in a fixed order: categories, then featured products if any,
        // then the product list if any.
        mAdapter.setUp(dataList);
    }

    @Override
    public void onOpenProductList() {
        // The tab only switches when hosted by SupplierDetailActivity; index 1 is the second entry
        // of that activity's tab arrays.
        if (mActivity instanceof SupplierDetailActivity) {
            ((SupplierDetailActivity) mActivity).openTab(1);
        }
    }

    @Override
    public void onCategoryTagSelected(FlowTag productCategory) {
        // The tag is kept for every later refresh, and both steps reload filtered by it.
        this.productCategory = productCategory;
        onRefresh();
    }
}
