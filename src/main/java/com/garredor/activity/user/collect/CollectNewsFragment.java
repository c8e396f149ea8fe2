/*
 * Shows one favourites list in one of two modes, chosen by the "expo" argument. The portal mode
 * loads pages by the bound portal user id; the expo mode loads a single unpaged list by the login
 * user id. initView reads the arguments, onViewCreated picks the adapter for the mode and type,
 * and the first lazy load calls onRefresh. onRefresh and onLoadMore set page and call loadDatas,
 * whose shared callback passes rows to showDatas or rolls back a failed page. onItemClick opens
 * the detail screen that matches the row.
 */
package com.garredor.activity.user.collect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.expo.ExpoArticleDetailActivity;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.adapter.CollectExpoArticleAdapter;
import com.garredor.adapter.IndustryNewsAdapter;
import com.garredor.adapter.ProductAdapter;
import com.garredor.adapter.SupplierListAdapter;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.Company;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.Product;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 收藏列表。
 * getInstance(type)：绑定账号在门户的收藏(user_collect_info)，type 即 catid：1 产品, 2 供应商,
 * 3 资讯, 4 会议, 6 活动。
 * getExpoInstance(cid)：登录账号的展会收藏(get_collect)，cid 0 展会活动, 1 展会资讯。
 */
public class CollectNewsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    /**
     * Number of rows asked for per portal request. A reply with exactly this many rows is taken to
     * mean more may follow.
     */
    private static final int PAGE_SIZE = 20;

    private SwipeRefreshLayout mRefreshLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private TextView mEmptyTextView;
    private BaseAdapter mAdapter;

    /**
     * Holds the catid in portal mode and the cid in expo mode; both factories store it under the
     * same "type" argument.
     */
    private int type;
    private boolean expo;
    /**
     * Zero-based page of the portal list; the expo list comes in one piece.
     */
    private int page;

    public static CollectNewsFragment getInstance(int type) {
        return newInstance(type, false);
    }

    public static CollectNewsFragment getExpoInstance(int cid) {
        return newInstance(cid, true);
    }

    /**
     * The values travel as fragment arguments and are read back in initView, so a fragment
     * recreated by the manager keeps its mode and type.
     */
    private static CollectNewsFragment newInstance(int type, boolean expo) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putBoolean("expo", expo);
        CollectNewsFragment fragment = new CollectNewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        expo = getArguments().getBoolean("expo", false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mEmptyTextView = view.findViewById(R.id.empty_view);
        mEmptyTextView.setText("暂无收藏");
        mEmptyTextView.setVisibility(View.GONE);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        // Only the portal list pages, so only it listens for load-more.
        if (!expo) {
            mRecyclerView.setLoadMoreListener(this);
        }
        mRecyclerView.setSwipeItemClickListener(this);

        // Expo mode is tested first. After that come product and supplier, and every other type
        // uses IndustryNewsAdapter, whose flag is true only for meetings.
        if (expo) {
            mAdapter = new CollectExpoArticleAdapter(mActivity);
        } else if (type == AppConstants.COLLECT_TYPE_PRODUCT) {
            mAdapter = new ProductAdapter(mActivity);
        } else if (type == AppConstants.COLLECT_TYPE_SUPPLIER) {
            mAdapter = new SupplierListAdapter(mActivity);
        } else {
            mAdapter = new IndustryNewsAdapter(mActivity, type == AppConstants.COLLECT_TYPE_MEETING);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // Resetting page to 0 makes the reply count as a refresh, so showDatas clears the old
        // rows.
        page = 0;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the request. loadDatas puts it back if that page fails.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // requestPage keeps the page this request was sent for. The callback compares it with the
        // current page, so a failure rolls back only if nothing has changed page since. For
        // example, if page 2 fails while page is still 2, page returns to 1 and the next load-more
        // asks for 2 again. If a refresh has meanwhile set page to 0, page is left alone.
        final int requestPage = page;
        ApiSubscriberCallBack<BaseResponse<List>> callBack = new ApiSubscriberCallBack<BaseResponse<List>>() {
            @Override
            public void onSuccess(BaseResponse<List> response) {
                // The view may be gone when the answer arrives.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    // A null list counts as zero rows. In portal mode, 20 rows give hasMore true
                    // and 13 give false; expo mode never reports more.
                    int count = response.getData() == null ? 0 : response.getData().size();
                    showDatas(response.getData(), requestPage == 0, !expo && count == PAGE_SIZE);
                } else {
                    if (requestPage > 0 && page == requestPage) {
                        page--;
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                if (requestPage > 0 && page == requestPage) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                mActivity.toasty("获取收藏失败: " + e.getLocalizedMessage());
            }
        };

        if (expo) {
            ApiManager.getInstance().getApiService()
                    .getMyCollects(LoginUserMgr.getInstance().getLoginUserId(), type)
                    .compose(RxUtil.<BaseResponse<List>>applySchedulers())
                    .subscribe(callBack);
        } else {
            ApiManager.getInstance().getCPhIApiService()
                    .userCollectInfo(LoginUserMgr.getInstance().getBhUserId(), type, page * PAGE_SIZE, PAGE_SIZE)
                    .compose(RxUtil.<BaseResponse<List>>applySchedulers())
                    .subscribe(callBack);
        }
    }

    /**
     * On refresh the old rows are cleared before the new ones are appended. The recycler is told
     * whether this batch was empty and whether more may follow. The empty hint depends on the
     * adapter's total count, so an empty later page keeps earlier rows on screen.
     */
    private void showDatas(List datas, boolean isRefresh, boolean hasMore) {
        if (isRefresh) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);
        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), hasMore);
        mEmptyTextView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These nulls are what the load callbacks test to drop replies that arrive after the view
        // is gone.
        mRefreshLayout = null;
        mRecyclerView = null;
        mEmptyTextView = null;
    }

    /**
     * Opens the collected item's detail, as its list elsewhere does.
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {
        // The row's class follows the adapter chosen in onViewCreated, and each branch casts to
        // match it. Product rows are rebuilt as Product by serialising them to JSON with Gson and
        // reading that back.
        Object item = mAdapter.getItem(adapterPosition);
        if (expo) {
            Article article = (Article) item;
            ExpoArticleDetailActivity.open(mActivity, article.getId(),
                    type == AppConstants.COLLECT_TYPE_EXPO_ACTIVITY ? AppConstants.ARTICLE_TYPE_ACTIVITY
                            : AppConstants.ARTICLE_TYPE_ZIXUN);
        } else if (type == AppConstants.COLLECT_TYPE_PRODUCT) {
            // ProductAdapter keeps the rows as they came (Gson maps).
            Product product = new Gson().fromJson(new Gson().toJson(item), Product.class);
            ProductDetailActivity.open(mActivity, product.getItemid());
        } else if (type == AppConstants.COLLECT_TYPE_SUPPLIER) {
            SupplierDetailActivity.open(mActivity, ((Company) item).getUserid());
        } else {
            IndustryNews news = (IndustryNews) item;
            if (type == AppConstants.COLLECT_TYPE_MEETING) {
                IndustryNewsDetailActivity.open(mActivity, news.getItemid(), IndustryNewsDetailActivity.NEWS_TYPE_MEETING);
            } else if (type == AppConstants.COLLECT_TYPE_ACTIVITY) {
                // An activity row whose islink is "1" opens its linkurl in WebViewActivity under
                // its own title. Any other activity row opens the activity detail.
                if ("1".equals(news.getIslink())) {
                    WebViewActivity.openUrl(mActivity, news.getTitle(), news.getLinkurl());
                } else {
                    IndustryNewsDetailActivity.open(mActivity, news.getItemid(), IndustryNewsDetailActivity.NEWS_TYPE_ACTIVITY);
                }
            } else {
                // News and any type not matched above open the default detail.
                IndustryNewsDetailActivity.open(mActivity, news.getItemid());
            }
        }
    }
}
