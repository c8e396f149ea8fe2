/*
 * Shows a paged list of companies under a scrolling header that holds a banner carousel, a line of
 * category tags, four filter rows filled from a picker screen, and three sort toggles. In browse
 * mode a load sends the filters and sort to getCompany with an item offset of page*20. In search
 * mode the filters are hidden and the typed keyword goes to searchCompany with the raw page index.
 * A refresh resets page to 0 after a 200 ms delay, and a load-more increments it. A full page of
 * 20 means more may follow, and a failed later page rolls the counter back. Picker results return
 * through onActivityResult, which writes them into the header text views; loadDatas reads those
 * text views back as filter values.
 */
package com.garredor.activity.expo.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.bean.KeyValueBean;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.adapter.FlowLayoutAdapter;
import com.garredor.adapter.SupplierListAdapter;
import com.garredor.bean.ExpoIdName;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.Company;
import com.garredor.bean.entity.FlowTag;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 供应商列表
 */
public class SupplierActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener
        , SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, View.OnClickListener, OnBannerListener
        , FlowLayoutAdapter.OnFlowTagListener, TextWatcher {

    /**
     * SupplierActivity_ViewBinding assigns these by id, so they stay non-private. initNaviHeadView
     * and onCreate use them, so binding must happen before either runs.
     */
    @BindView(R.id.navi_right_img_btn)  ImageView ivNaviRightBtn;
    @BindView(R.id.et_search_keyword)   EditText etSearch;
    @BindView(R.id.tv_search_cancel_btn) TextView btnCancelSearch;
    @BindView(R.id.refresh_layout)      SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)        SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view_supplier) TextView mEmptyTextView;

    /**
     * 0 sorts by hits, 1 by editdate, 2 by r_year. It picks which sortUp flag and which sorder key
     * loadDatas sends.
     */
    private int sortIndex;
    /**
     * Each column keeps its own direction, so switching columns and back restores the earlier
     * direction. false sends "down".
     */
    private boolean sortUp0 = false;
    private boolean sortUp1 = false;
    private boolean sortUp2 = false;
    /**
     * Zero-based page counter: a refresh sets it to 0, load-more adds one, and a failed later page
     * subtracts one.
     */
    private int page;

    private View mHeaderView;
    private Banner mBanner;
    private SupplierListAdapter mAdapter;
    /**
     * The selected category tag, sent as catid in browse mode only; null sends no catid.
     */
    private FlowTag productCategory;
    /**
     * The last area picker result; an id of 0 means no provinces parameter is sent.
     */
    private ExpoIdName area;
    private FlowLayoutAdapter mFlowAdapter;
    private FlowLayout mFlowLayout;
    private ImageView mIvFlowCollapseBtn;
    /**
     * false limits the tag flow to a single line; the header collapse button toggles it.
     */
    private boolean showAllFlowTags;
    /**
     * Chooses the request endpoint and the header visibility, and also whether callbacks close the
     * progress dialog and update the empty-result view.
     */
    private boolean searchMode;


    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "供应商");
        ivNaviRightBtn.setVisibility(View.VISIBLE);
        ivNaviRightBtn.setImageResource(R.mipmap.icon_remind);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        // Stops here when checkLogin reports the user is not logged in, so the message screen is
        // not opened.
        if (!checkLogin())
            return;
        forward(MessageActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The swipe-refresh, load-more and item-click listeners must be set here, before the first
        // load that updateSortUI starts below.
        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        // Inflated with no parent and then added as a recycler header, so the banner, tags,
        // filters and sort bar scroll with the list. Every header lookup below needs this view to
        // exist first.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_supplier_header, null);
        mBanner = ViewFindUtils.find(mHeaderView, R.id.banner);

        mFlowLayout = ViewFindUtils.find(mHeaderView, R.id.flow_layout);
        mIvFlowCollapseBtn = ViewFindUtils.find(mHeaderView, R.id.iv_tag_flow_collapse_btn);
        mIvFlowCollapseBtn.setOnClickListener(this);

        mRecyclerView.addHeaderView(mHeaderView);

        mAdapter = new SupplierListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // setupCategory below fills this adapter, so it has to exist before that call.
        mFlowAdapter = new FlowLayoutAdapter(mActivity, mFlowLayout);
        mFlowAdapter.setCancelSelectSelf(false);
        mFlowAdapter.setOnFlowTagListener(this);

        // Order matters. setupBanner shows any cached banners before fetchBanners replaces them,
        // and updateSortUI ends in onRefresh, which makes the first load. The clearDatas inside
        // updateUI still runs before that load, because onRefresh posts its work 200 ms later.
        setupSearchViewListener();
        setupCategory();
        setupBanner();

        fetchBanners();
        updateSortUI();
        updateSearchBar();
        updateUI();
    }

    private void setupSearchViewListener() {
        // 筛选条件
        List<KeyValueBean> beans = new ArrayList<>();
        // Each bean holds the picker request code as its key, a label, and the header row id as
        // its value. onClick later reads the bean back from the row tag to open the picker.
        beans.add(new KeyValueBean(AppConstants.LIST_PICKER_SUPPLIER_AREA, "区域", R.id.layout_section_area));
        beans.add(new KeyValueBean(AppConstants.LIST_PICKER_SUPPLIER_BUSINESS_TYPE, "业务类型", R.id.layout_select_business_type));
        beans.add(new KeyValueBean(AppConstants.LIST_PICKER_SUPPLIER_MAIN_SALE_MARKET, "销售主要市场", R.id.layout_select_main_sale_market));
        beans.add(new KeyValueBean(AppConstants.LIST_PICKER_SUPPLIER_CONTRACT_MAKE, "合约制造", R.id.layout_select_contract_make));
        for (KeyValueBean bean: beans){
            // The value must be an Integer view id or this cast fails.
            View view = ViewFindUtils.find(mHeaderView, ((Integer) bean.getValue()).intValue());
            view.setTag(bean);
            view.setOnClickListener(this);
        }

        // 排序点击
        ViewFindUtils.find(mHeaderView, R.id.layout_supplier_sort_hits).setOnClickListener(this);
        ViewFindUtils.find(mHeaderView, R.id.layout_supplier_sort_time).setOnClickListener(this);
        ViewFindUtils.find(mHeaderView, R.id.layout_supplier_sort_r_year).setOnClickListener(this);

        // search view listener
        ViewFindUtils.find(this, R.id.iv_search_btn).setOnClickListener(this);
        btnCancelSearch.setOnClickListener(this);
    }

    /**
     * 分类标签
     */
    private void setupCategory() {
        List<FlowTag> flowTags = new ArrayList<>();
        // One tag is built per product category held by CategoryMgr. With no categories nothing is
        // selected, so productCategory stays null and no catid is sent.
        for (Category category: CategoryMgr.getInstance().getProductCategory()){
            flowTags.add(new FlowTag(category.getCatid(), category.getCatname()));
        }
        mFlowAdapter.addFlowTags(flowTags);
        if (flowTags.size() > 0)
            mFlowAdapter.onSelected(mFlowAdapter.getItem(0));
        // showAllFlowTags starts false, so the tags open collapsed to one line.
        updateFlowLayout();
    }

    /**
     * 拉取供应商Banners
     */
    private void fetchBanners(){
        // On success the list is stored in BannerMgr and setupBanner reads it back. A server error
        // shows a toast. A network failure is ignored and leaves the cached or hidden banner as it
        // was.
        ApiManager.getInstance().getApiService().getSupplierBanner()
                .compose(RxUtil.<BaseResponse<List<com.garredor.bean.entity.Banner>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<com.garredor.bean.entity.Banner>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<com.garredor.bean.entity.Banner>> response) {
                        if (response.isSuccess()){
                            BannerMgr.getInstance().setSupplierBanners(response.getData());
                            setupBanner();
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) { }
                });
    }

    private void setupBanner(){
        List<com.garredor.bean.entity.Banner> imgs = BannerMgr.getInstance().getSupplierBanners();
        // A null or empty list hides the carousel and skips configuring it.
        if (imgs == null || imgs.isEmpty()){
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);

        // 宽高 2.7777
        int screenW = DeviceInfo.getScreenWidth(mActivity);
        // The height follows the screen width. For example, with a ratio of 2.7777 a 1080 px wide
        // screen gives 1080/2.7777 = 388.8, which truncates to 388 px.
        int height = (int)(screenW/AppConstants.BANNER_RATIO);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(screenW, height);
        mBanner.setLayoutParams(lp);

        //banner监听
        mBanner.setOnBannerListener(this);

		//设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());
		//设置图片集合
		mBanner.setImages(imgs);
		//设置banner样式
		mBanner.setBannerStyle(1);
		//banner设置方法全部调用完毕时最后调用
		mBanner.start();
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the same BannerMgr list that setupBanner passed to setImages.
        com.garredor.bean.entity.Banner banner = BannerMgr.getInstance().getSupplierBanners().get(position);
        WebViewActivity.openUrl(mActivity, banner.getTitle(), banner.getLink());
    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner!=null){
            mBanner.startAutoPlay();
        }
    }

    //结束轮播
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner!=null){
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void goBack() {
        // In search mode, back leaves search instead of closing the screen. Clearing the text
        // hides the cancel button through onTextChanged, the header is restored, the list is
        // emptied, and browse data reloads.
        if (searchMode) {
            searchMode = false;
            etSearch.setText("");
            updateUI();
            onRefresh();
        } else {
            super.goBack();
        }
    }

    private void updateUI(){
        // The same flag drives every row, so the filter rows and their divider lines all hide or
        // show together.
        mBanner.setVisibility(searchMode? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.view_tag_flow).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.line_flow_search_filter).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.layout_section_area).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.line_section_area).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.layout_select_business_type).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.line_select_business_type).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.layout_select_main_sale_market).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.line_select_main_sale_market).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.layout_select_contract_make).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        ViewFindUtils.find(mHeaderView, R.id.line_select_contract_make).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        updateSearchBar();
        // Emptied so results from the previous mode are not shown while the new load is running.
        mAdapter.clearDatas();
    }

    @Override
    public void onRefresh() {
        // Each call posts its own delayed load, so quick repeated calls each send a request for
        // page 0.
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
        // Incremented before loading; loadDatas captures the new value as requestPage.
        page ++;
        loadDatas();
    }

    /**
     * 拉取供应商
     */
    private void loadDatas() {
        // Captured so the callbacks know which page a response belongs to, even if page has
        // changed since the request.
        final int requestPage = page;
        ApiSubscriberCallBack callback = new ApiSubscriberCallBack<BaseResponse<List<Company>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Company>> response) {
                mRefreshLayout.setRefreshing(false);
                if (searchMode){
                    closeDialog();
                }
                if (response.isSuccess()) {
                    int size = response.getData() == null? 0 : response.getData().size();
                    // Only an exactly full page of 20 counts as having more. For example, 20 items
                    // keeps load-more open and 13 ends it.
                    boolean hasNext = size == 20;
                    // The page this request asked for decides whether to clear or append.
                    showCompanyDatas(response.getData(), requestPage==0, hasNext);
                }
                else {
                    // Rolls back only a later page whose counter has not moved since. For example,
                    // if page 3 fails while page is still 3, page returns to 2 and the next
                    // load-more asks for page 3 again. A refresh that has already reset page to 0
                    // is left alone.
                    if (requestPage > 0 && page == requestPage) {
                        page--;
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (searchMode){
                    closeDialog();
                }
                mRefreshLayout.setRefreshing(false);
                if (requestPage > 0 && page == requestPage) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                mActivity.toasty("获取供应商失败: " + e.getLocalizedMessage());
            }
        };

        // 动态排序查询
        HashMap<String, Object> params = new HashMap<>();
        // The active column sends its direction as "up" or "down" plus the field name to sort on.
        if (sortIndex == 0) {
            params.put("updown", sortUp0 ? "up" : "down");
            params.put("sorder", "hits");
        }
        else if (sortIndex == 1) {
            params.put("updown", sortUp1 ? "up" : "down");
            params.put("sorder", "editdate");
        }
        else if (sortIndex == 2){
            params.put("updown", sortUp2 ? "up" : "down");
            params.put("sorder", "r_year");
        }
        // Search sends the keyword and the sort but none of the header filters.
        if (searchMode) {
            ApiManager.getInstance().getCPhIApiService()
                    .searchCompany(etSearch.getText().toString(), params, page, 20)
                    .compose(RxUtil.<BaseResponse<List<Company>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
        else {
            // Browse mode adds the category and the area only when they are set.
            if (productCategory != null)
                params.put("catid", productCategory.getId());
            if (area != null && area.getId() != 0)
                params.put("provinces", area.getId());
            // These three filters are the current display text of the header views, sent exactly
            // as shown.
            params.put("business", getHeaderTvValue(R.id.tv_select_business_type));
            params.put("shoplimit", getHeaderTvValue(R.id.tv_select_main_sale_market));
            params.put("orders", getHeaderTvValue(R.id.tv_select_contract_make));
            ApiManager.getInstance().getCPhIApiService()
                    .getCompany(params, page*20, 20)
                    .compose(RxUtil.<BaseResponse<List<Company>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * isFresh clears the old rows before appending. loadMoreFinish receives whether this page was
     * empty and whether more may follow.
     */
    private void showCompanyDatas(List<Company> results, boolean isFresh, boolean hasNext) {
        mRefreshLayout.setRefreshing(false);
        if (isFresh)
            mAdapter.clearDatas();
        mAdapter.addDatas(results);
        mRecyclerView.loadMoreFinish(results == null || results.isEmpty(), hasNext);
        if (searchMode) {
            // The empty-result view appears only in search mode, and only when a first page comes
            // back as an empty non-null list. Any other outcome hides it.
            if (isFresh && results != null && results.size() == 0) {
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
            else {
                mEmptyTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's company opens its detail screen by user id.
        Company company = (Company) mAdapter.getItem(position);
        SupplierDetailActivity.open(this, company.getUserid());
    }

    /**
     * Only the active column's arrow icon is updated; the other columns keep whatever icon they
     * had. It then reloads from page 0.
     */
    private void updateSortUI() {
        TextView tvSort0 = ViewFindUtils.find(mHeaderView, R.id.tv_supplier_sort_hits);
        TextView tvSort1 = ViewFindUtils.find(mHeaderView, R.id.tv_supplier_sort_time);
        TextView tvSort2 = ViewFindUtils.find(mHeaderView, R.id.tv_supplier_sort_r_year);

        if (sortIndex == 0)
            tvSort0.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortUp0 ? R.mipmap.icon_sort_asc : R.mipmap.icon_sort_desc, 0);
        if (sortIndex == 1)
            tvSort1.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortUp1 ? R.mipmap.icon_sort_asc : R.mipmap.icon_sort_desc, 0);
        if (sortIndex == 2)
            tvSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortUp2 ? R.mipmap.icon_sort_asc : R.mipmap.icon_sort_desc, 0);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Filter rows carry no dedicated id branch here; they reach the final else through their
        // KeyValueBean tag.
        if (v.getId() == R.id.iv_search_btn){
            doSearch();
        }
        else if (v.getId() == R.id.tv_search_cancel_btn){
            mEmptyTextView.setVisibility(View.GONE);
            goBack();
        }
        else if (v.getId() == R.id.layout_supplier_sort_hits) {
            // A click flips that column's own direction and makes it active, so the first click on
            // a column sorts it "up".
            sortUp0 = !sortUp0;
            sortIndex = 0;
            updateSortUI();
        }
        else if (v.getId() == R.id.layout_supplier_sort_time) {
            sortUp1 = !sortUp1;
            sortIndex = 1;
            updateSortUI();
        }
        else if (v.getId() == R.id.layout_supplier_sort_r_year) {
            sortUp2 = !sortUp2;
            sortIndex = 2;
            updateSortUI();
        }
        else if (v.getId() == R.id.iv_tag_flow_collapse_btn){
            showAllFlowTags = ! showAllFlowTags;
            updateFlowLayout();
        }
        else {
            Object tag = v.getTag();
            // Opens the picker with the bean key as the request code, so the result comes back to
            // onActivityResult under that code.
            if (tag != null && tag instanceof KeyValueBean) {
                KeyValueBean keyValueBean = (KeyValueBean) tag;
                ListPickerActivity.openPicker(this, keyValueBean.getKey(), keyValueBean.getFlag());
            }
        }
    }

    @Override
    protected void doSearch() {
        super.doSearch();
        searchMode = true;
        page = 0;
        updateUI();
        showDialog();
        loadDatas();
    }

    private void updateFlowLayout(){
        mIvFlowCollapseBtn.setImageResource(showAllFlowTags? R.mipmap.sort_up : R.mipmap.sort_down);
        // Expanded resets the layout to show every tag; collapsed limits it to one line.
        if (showAllFlowTags) {
            mFlowAdapter.resetLayout();
        } else {
            mFlowLayout.specifyLines(1);
        }
    }

    @Override
    public void onFlowTagClick(List<FlowTag> selectedItems) {
        // Only the first selected tag is used. Clicking the current tag again returns without
        // reloading. An empty selection clears the category and reloads without catid.
        FlowTag clickTag = selectedItems.size()>0? selectedItems.get(0) : null;
        if (clickTag != null && productCategory != null && clickTag.equals(productCategory))
            return;
        productCategory = clickTag;
        onRefresh();
    }

    /**
     * 接收筛选条件选择结果
     * @param requestCode   请求code
     * @param resultCode    code 结果
     * @param data          返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A missing extra becomes an empty ExpoIdName,
        // so the getName calls below get an object rather than null.
        if (resultCode == Activity.RESULT_OK) {
            ExpoIdName result = (ExpoIdName) data.getSerializableExtra("data");
            result = result == null ? new ExpoIdName() : result;
            switch (requestCode) {
                case AppConstants.LIST_PICKER_SUPPLIER_AREA:
                    // Only the area keeps its id in a field. The other three filters live only in
                    // their header text, which loadDatas reads back.
                    area = result;
                    addTextViewByIdAndStr(mHeaderView, R.id.tv_select_area, area.getName());
                    break;
                case AppConstants.LIST_PICKER_SUPPLIER_BUSINESS_TYPE:
                    addTextViewByIdAndStr(mHeaderView, R.id.tv_select_business_type, result.getName());
                    break;
                case AppConstants.LIST_PICKER_SUPPLIER_MAIN_SALE_MARKET:
                    addTextViewByIdAndStr(mHeaderView, R.id.tv_select_main_sale_market, result.getName());
                    break;
                case AppConstants.LIST_PICKER_SUPPLIER_CONTRACT_MAKE:
                    addTextViewByIdAndStr(mHeaderView, R.id.tv_select_contract_make, result.getName());
                    break;
            }
            // Any OK result reloads, even for a request code that no case above matches.
            onRefresh();
        }
    }

    private String getHeaderTvValue(int resId){
        // Throws ClassCastException if the id does not name a TextView in the header.
        return ((TextView) ViewFindUtils.find(mHeaderView, resId)).getText().toString();
    }

    private void updateSearchBar(){
        // The cancel button shows only while the keyword field has text.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            btnCancelSearch.setVisibility(View.GONE);
        } else {
            btnCancelSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so the cancel button follows the field's contents as the user types.
        updateSearchBar();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
