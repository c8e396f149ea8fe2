/*
 * Shows one category's content inside a single list: a header with a collapsible row of category
 * tags, a short product preview, and a footer pager of suppliers. The categories arrive as
 * fragment arguments and become tags in initView. On the first lazy load, the first tag is passed
 * to the tag adapter's onSelected. When a tag click reaches onFlowTagClick, its id is stored in
 * categoryId, which both requests and both "more" links read. Products are fetched first, and the
 * supplier request is always started from the product callback, so one loading dialog covers both
 * calls.
 */
package com.garredor.activity.b2b.instrument;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.CirclePageIndicator;
import com.cc.widgets.CustomViewPager;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.InstrumentProductAdapter;
import com.garredor.adapter.SupplierPageAdapter;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.FlowTag;
import com.garredor.bean.entity.InstrumentCompany;
import com.garredor.bean.entity.InstrumentProduct;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstrumentFragment extends BaseFragment implements View.OnClickListener, FlowLayoutAdapter.OnFlowTagListener,
        OnObjectItemClickListener{


    /**
     * Stores the list under the key "categories", which initView reads back, so the fragment needs
     * to be built here. initView also iterates that list, so it must not be null.
     */
    public static InstrumentFragment getInstance(ArrayList<Category> categories) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("categories", categories);

        InstrumentFragment fragment = new InstrumentFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private View mHeaderView, mFooterView;
    private FlowLayout mFlowLayout;
    /**
     * False means the tags are collapsed to one line, so the tags start collapsed.
     */
    private boolean showAllProductFlowCategory;
    private ImageView mIvFlowCollapseBtn;
    private FlowLayoutAdapter mFlowAdapter;
    private CustomViewPager mViewPagerSupplier;
    private CirclePageIndicator mPageIndicatorSupplier;
    private SupplierPageAdapter mSupplierPageAdapter;
    private InstrumentProductAdapter mAdapter;
    /**
     * Starts at 0 and is set only by onFlowTagClick, so a "more" link tapped before any tag is
     * chosen opens its list with 0.
     */
    private int categoryId;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(mActivity, R.color.divider_color)));

        mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.view_instrument_header, mRecyclerView, false);
        ViewFindUtils.find(mHeaderView, R.id.tv_instrument_product_more).setOnClickListener(this);
        mIvFlowCollapseBtn = ViewFindUtils.find(mHeaderView, R.id.iv_tag_flow_collapse_btn);
        mIvFlowCollapseBtn.setOnClickListener(this);
        mFlowLayout = ViewFindUtils.find(mHeaderView, R.id.flow_layout);
        mRecyclerView.addHeaderView(mHeaderView);

        mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.view_supplier_pager, mRecyclerView, false);
        ViewFindUtils.find(mFooterView, R.id.tv_b2b_suppliers_more).setOnClickListener(this);
        mViewPagerSupplier = ViewFindUtils.find(mFooterView, R.id.viewpager_suppliers);
        mPageIndicatorSupplier = ViewFindUtils.find(mFooterView, R.id.indicator_suppliers);
        mRecyclerView.addFooterView(mFooterView);

        mAdapter = new InstrumentProductAdapter(mActivity);
        mAdapter.setOnObjectItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);


        // Each category becomes a tag whose id is its catid and whose text is its catname.
        // onFlowTagClick later reads that id back as the category.
        ArrayList<Category> categories = getArguments().getParcelableArrayList("categories");
        List<FlowTag> tags = new ArrayList<>();
        for (Category category : categories) {
            tags.add(new FlowTag(category.getCatid(), category.getCatname()));
        }

        mFlowAdapter = new FlowLayoutAdapter(mActivity, mFlowLayout);
        mFlowAdapter.setOnFlowTagListener(this);
        mFlowAdapter.addFlowTags(tags);
        // Applies the initial collapsed state after the tags are added, so the first render shows
        // one line with the down icon.
        updateFlowLayout();

        mSupplierPageAdapter = new SupplierPageAdapter(mActivity, true);
        mViewPagerSupplier.setAdapter(mSupplierPageAdapter);
        int screenWidth = DeviceInfo.getScreenWidth(mActivity);
        // The pager takes the full screen width and a height of two item heights plus one margin.
        // For example, an item height of 100 px and a margin of 10 px gives 210 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
                2 * mSupplierPageAdapter.getEachHeight() + mSupplierPageAdapter.getMargin());
        mViewPagerSupplier.setLayoutParams(params);
        mPageIndicatorSupplier.setViewPager(mViewPagerSupplier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_instrument_product_more:
                InstrumentProductListActivity.open(mActivity, categoryId);
                break;
            case R.id.tv_b2b_suppliers_more:
                InstrumentCompanyListActivity.open(mActivity, categoryId);
                break;
            case R.id.iv_tag_flow_collapse_btn:
                showAllProductFlowCategory = !showAllProductFlowCategory;
                updateFlowLayout();
                break;
        }
    }

    private void updateFlowLayout() {
        mIvFlowCollapseBtn.setImageResource(showAllProductFlowCategory ? R.mipmap.sort_up : R.mipmap.sort_down);
        // The expanded state re-lays the tags through the adapter, and the collapsed state limits
        // the flow layout to a single line.
        if (showAllProductFlowCategory) {
            mFlowAdapter.resetLayout();
        } else {
            mFlowLayout.specifyLines(1);
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // With no categories there is no tag to select, so nothing is loaded and categoryId stays
        // 0.
        if (mFlowAdapter.getCount() > 0) {
            mFlowAdapter.onSelected(mFlowAdapter.getItem(0));
        }
    }

    @Override
    public void onFlowTagClick(List<FlowTag> flowTags) {
        // Only the first tag in the list is used, so several tags still load a single category. An
        // empty list leaves the current category and data as they are.
        if (flowTags.size() > 0) {
            categoryId = flowTags.get(0).getId();
            fetchProducts();
        }
    }

    private void fetchProducts() {
        // The dialog opened here is closed only in fetchSupplier's callbacks, which is why every
        // product outcome below goes on to fetchSupplier.
        mActivity.showDialog();
        // Requests page 0 with a size of 3 as a preview. InstrumentProductListActivity calls the
        // same service with a size of 20 for the full list.
        ApiManager.getInstance().getCPhIApiService()
                .getInstrumentProducts(categoryId, 0, 3)
                .compose(RxUtil.<BaseResponse<List<InstrumentProduct>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<InstrumentProduct>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InstrumentProduct>> response) {
                        if (response.isSuccess()) {
                            mAdapter.fillDatas(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                        fetchSupplier();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.toasty("获取产品失败: " + e.getLocalizedMessage());
                        fetchSupplier();
                    }
                });
    }

    private void fetchSupplier() {
        // Asks for page 0 with a size of 12 for the same categoryId to fill the footer pager.
        ApiManager.getInstance().getCPhIApiService()
                .getInstrumentCompany(categoryId, 0, 12)
                .compose(RxUtil.<BaseResponse<List<InstrumentCompany>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<InstrumentCompany>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InstrumentCompany>> response) {
                        // Closes the dialog opened in fetchProducts before the result is handled,
                        // as the failure callback also does.
                        mActivity.closeDialog();
                        if (response.isSuccess()) {
                            // A null data list is replaced with an empty one, so setUp always gets
                            // a list. The indicator is then bound to the pager again so it follows
                            // the new content.
                            mSupplierPageAdapter.setUp(response.getData() != null ? response.getData() : new ArrayList<InstrumentCompany>());
                            mPageIndicatorSupplier.setViewPager(mViewPagerSupplier);
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.closeDialog();
                        mActivity.toasty("获取供应商失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onItemClick(Object o) {
        // The cast relies on the product adapter reporting InstrumentProduct items, and the
        // numeric itemid is passed on as a string.
        InstrumentProduct item = (InstrumentProduct) o;
        ProductDetailActivity.open(mActivity, String.valueOf(item.getItemid()));
    }
}
