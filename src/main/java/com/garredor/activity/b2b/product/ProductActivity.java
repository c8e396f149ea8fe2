/*
 * Shows a paged product list under a header that holds an image banner and a row of category tags,
 * with pull-to-refresh and load-more. Choosing a tag sets currentCategory, and onRefresh resets
 * page to 0 and calls loadDatas. loadDatas asks for hot products when no category is set, or for
 * that category's products otherwise, 20 at a time from offset page * 20. The trailing tag with id
 * -1 instead opens ProductCategoryActivity in pick mode under request code 300, and
 * onActivityResult turns the returned Category into the current filter. The banner is drawn from
 * BannerMgr at start and drawn again after fetchBanners stores fresh data there.
 */
package com.garredor.activity.b2b.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.ProductAdapter;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.FlowTag;
import com.garredor.bean.entity.Product;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.BannerGlideImageLoader;
import com.garredor.utils.BannerMgr;
import com.garredor.utils.CategoryMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseAppActivity
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener,
        SwipeItemClickListener, View.OnClickListener, FlowLayoutAdapter.OnFlowTagListener, OnBannerListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    @BindView(R.id.et_search_keyword)
    EditText etSearch;

    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;

    private View mHeaderView;
    private Banner mBanner;
    private FlowLayout mFlowLayout;
    private ImageView mIvFlowCollapseBtn;

    /**
     * Zero-based page index; a request starts at item page * 20, so page 2 asks from item 40.
     * onRefresh resets it to 0, onLoadMore raises it, and a failed load-more lowers it again.
     */
    private int page;
    private ProductAdapter mAdapter;
    private FlowLayoutAdapter mFlowAdapter;
    /**
     * Tag whose id filters the list; null selects the hot-product list instead.
     */
    private FlowTag currentCategory;
    /**
     * True while the tag row shows every line, false while it is limited to one line; the collapse
     * button toggles it.
     */
    private boolean showAllProductFlowCategory;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "产品");
        ivNaviRightBtn.setVisibility(View.VISIBLE);
        ivNaviRightBtn.setImageResource(R.mipmap.icon_remind);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        if (!checkLogin())
            return;
        forward(MessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        etSearch.setOnEditorActionListener(this);
        ViewFindUtils.find(this, R.id.iv_search_btn).setOnClickListener(this);

        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);

        // Inflated against the list as parent but not attached, so addHeaderView below decides
        // where it goes while its layout params still resolve.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_product_header, mRecyclerView, false);
        mBanner = ViewFindUtils.find(mHeaderView, R.id.banner);
        mFlowLayout = ViewFindUtils.find(mHeaderView, R.id.flow_layout);
        mIvFlowCollapseBtn = ViewFindUtils.find(mHeaderView, R.id.iv_tag_flow_collapse_btn);
        mIvFlowCollapseBtn.setOnClickListener(this);

        mRecyclerView.addHeaderView(mHeaderView);

        mAdapter = new ProductAdapter(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mFlowAdapter = new FlowLayoutAdapter(mActivity, mFlowLayout);
        mFlowAdapter.setOnFlowTagListener(this);

        // The header is built from cached banners and categories first. fetchBanners may rebuild
        // the banner when the server answers, and onRefresh loads the first page.
        setupBanner();

        setupCategory(CategoryMgr.getInstance().getProductCategory());
        fetchBanners();
        onRefresh();
    }

    /**
     * Turns categories into flow tags in the same order, appends the picker tag and selects the
     * first tag. With null or no categories the list holds only the picker tag, so get(0) below
     * always finds an element.
     */
    private void setupCategory(List<Category> cates) {
        if (cates == null) {
            cates = new ArrayList<>();
        }
        List<FlowTag> flowTags = new ArrayList<>();
        for (Category category : cates) {
            flowTags.add(new FlowTag(category.getCatid(), category.getCatname()));
        }
        // trailing tag that opens the full category picker
        flowTags.add(new FlowTag(-1, "全部分类"));

        mFlowAdapter.addFlowTags(flowTags);
        mFlowAdapter.onSelected(flowTags.get(0));
        updateFlowLayout();
    }

    /**
     * On success the list is stored in BannerMgr and setupBanner reads it back from there. A
     * server-side error shows its message, and a transport failure is ignored, leaving the current
     * banner as it is.
     */
    private void fetchBanners() {
        ApiManager.getInstance().getApiService().getProductBanner()
                .compose(RxUtil.<BaseResponse<List<com.garredor.bean.entity.Banner>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<com.garredor.bean.entity.Banner>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<com.garredor.bean.entity.Banner>> response) {
                        if (response.isSuccess()) {
                            BannerMgr.getInstance().setProductBanners(response.getData());
                            setupBanner();
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Hides the banner when nothing is cached. Otherwise it spans the full screen width with a
     * height of width / BANNER_RATIO; for example, a 1080 px wide screen with a ratio of 2 would
     * give 540 px. It can run twice, so every call sets the listener, loader and images again.
     */
    private void setupBanner() {
        List<com.garredor.bean.entity.Banner> banners = BannerMgr.getInstance().getProductBanners();
        if (banners == null || banners.isEmpty()) {
            mBanner.setVisibility(View.GONE);
            return;
        } else {
            mBanner.setVisibility(View.VISIBLE);
        }
        int height = (int) (DeviceInfo.getScreenWidth(mActivity) / AppConstants.BANNER_RATIO);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DeviceInfo.getScreenWidth(mActivity), height);
        mBanner.setLayoutParams(params);
        mBanner.setOnBannerListener(this);
        mBanner.setImageLoader(new BannerGlideImageLoader());
        //设置轮播图片源
        mBanner.setImages(banners);
        mBanner.setBannerStyle(1);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * position indexes the same BannerMgr list that setupBanner passed to the banner. The clicked
     * entry's title and link open in the web view.
     */
    @Override
    public void OnBannerClick(int position) {
        com.garredor.bean.entity.Banner banner = BannerMgr.getInstance().getProductBanners().get(position);
        WebViewActivity.openUrl(mActivity, banner.getTitle(), banner.getLink());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            // Auto-play runs only between onResume and onPause, so the banner does not rotate
            // while the screen is in the background.
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onItemClick(View itemView, int adapterPosition) {
        // The item at adapterPosition is cast to Product, and its item id opens the detail screen.
        ProductDetailActivity.open(this, ((Product) mAdapter.getItem(adapterPosition)).getItemid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                doSearch();
                break;
            case R.id.iv_tag_flow_collapse_btn:
                // Flips between the full tag list and a single line, then redraws the row and its
                // arrow icon.
                showAllProductFlowCategory = !showAllProductFlowCategory;
                updateFlowLayout();
                break;
        }
    }

    @Override
    protected void doSearch() {
        super.doSearch();
        // Only empty text is ignored; whitespace-only text still opens the search screen,
        // untrimmed.
        if (TextUtils.isEmpty(etSearch.getText().toString())) return;
        ProductSearchActivity.open(this, etSearch.getText().toString());
    }

    /**
     * Expanded shows the up arrow and lets the adapter lay out every tag again. Collapsed shows
     * the down arrow and limits the FlowLayout to one line.
     */
    private void updateFlowLayout() {
        mIvFlowCollapseBtn.setImageResource(showAllProductFlowCategory ? R.mipmap.sort_up : R.mipmap.sort_down);
        if (showAllProductFlowCategory) {
            mFlowAdapter.resetLayout();
        } else {
            mFlowLayout.specifyLines(1);
        }
    }

    /**
     * Only the first selected tag is used. No selection clears the filter back to hot products.
     * The picker tag (id -1) opens the category screen when the adapter holds more than one tag.
     * Any other case makes the tag the filter and reloads from page 0.
     */
    @Override
    public void onFlowTagClick(List<FlowTag> selectedTags) {
        if (selectedTags.size() == 0) {
            currentCategory = null;
            onRefresh();
        } else {
            FlowTag tag = selectedTags.get(0);
            if (tag.getId() == -1 && mFlowAdapter.getCount() > 1) {
                Intent intent = new Intent(this, ProductCategoryActivity.class);
                intent.putExtra("pickMode", true);
                forward(intent, 300);
            } else {
                this.currentCategory = tag;
                onRefresh();
            }
        }
    }

    /**
     * Every filter change reloads through here. The work is posted 200 ms later on the list's
     * queue, where it turns on the spinner, resets page to 0 and requests the first page.
     */
    @Override
    public void onRefresh() {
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
        // page is raised before loading so that the new offset is page * 20. If this request
        // fails, loadDatas lowers it again.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        Flowable<BaseResponse<List<Product>>> flowable = null;
        if (currentCategory == null) {
            flowable = ApiManager.getInstance().getCPhIApiService().getHotProducts(page * 20, 20)
                    .compose(RxUtil.<BaseResponse<List<Product>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread());
        } else {
            flowable = ApiManager.getInstance().getCPhIApiService().getProducts(currentCategory.getId(), page * 20, 20)
                    .compose(RxUtil.<BaseResponse<List<Product>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
        // Captures the page as it was when the request was sent, because page may change before
        // the reply arrives. The callback uses it to tell a refresh (0) from a load-more and to
        // undo only its own increment.
        final int requestPage = page;
        Subscriber<BaseResponse<List<Product>>> callback = new ApiSubscriberCallBack<BaseResponse<List<Product>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    // A full page of exactly 20 means more may follow; for example, 13 items end
                    // paging, while 20 keep load-more on.
                    int dataSize = response.getData() == null ? 0 : response.getData().size();
                    // A request for page 0 marks a refresh, so the adapter is cleared before adding.
                    showProductsDatas(response.getData(), requestPage == 0, dataSize == 20);
                } else {
                    // Rolls page back only for a load-more whose page is still current, so a newer
                    // refresh or load-more is not undone. A failed page 3 request returns page to
                    // 2 and tells the list the load ended, not empty, with more still available,
                    // so the user can scroll to retry.
                    if (requestPage > 0 && page == requestPage) {
                        page--;
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                mRefreshLayout.setRefreshing(false);
                if (requestPage > 0 && page == requestPage) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                mActivity.toasty("获取产品失败: " + error.getLocalizedMessage());
            }
        };
        flowable.subscribe(callback);
    }

    /**
     * The adapter is cleared only on a refresh before the rows are appended. The list is then told
     * the load was empty when datas is null or empty, and whether more pages exist.
     */
    private void showProductsDatas(List<Product> datas, boolean isRefresh, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);

        if (isRefresh) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);

        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), hasMore);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker changes the filter: the Category stored under
        // "category" becomes the current tag.
        if (requestCode == 300 && Activity.RESULT_OK == resultCode) {
            Category category = data.getParcelableExtra("category");
            // This tag is built here and never added to the flow row; only currentCategory changes
            // before the reload.
            this.currentCategory = new FlowTag(category.getCatid(), category.getCatname());
            onRefresh();
        }
    }
}
