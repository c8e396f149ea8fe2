/*
 * Shows a paged list of articles of one content type, given by the "type" extra, with the screen
 * title taken from the "title" extra. A refresh loads page 0 after a short delay, and load-more
 * asks for the next page, 20 items per request. Each reply either replaces the list (page 0) or
 * appends to it. Tapping an item opens its detail screen for the same content type.
 */
package com.garredor.activity.expo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.ExpoArticleAdapter;
import com.garredor.bean.entity.Article;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class ExpoArticleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {


    /**
     * Starts this screen with the title and content type extras that initNaviHeadView and
     * loadDatas read.
     */
    public static void open(BaseActivity activity, String title, int type) {
        Intent intent = new Intent(activity, ExpoArticleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.forward(intent);
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ExpoArticleAdapter mAdapter;
    /**
     * Page number sent to the server as is, not as an item offset. Page 0 is the first page.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        String title = getIntent().getStringExtra("title");
        addTextViewByIdAndStr(R.id.navi_title_txt, title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new ExpoArticleAdapter(this);

        mRecyclerView.setAdapter(mAdapter);

        onRefresh();
    }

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

    /**
     * Page advances before loading; a failed load rolls it back, so that page is requested again
     * on the next load-more.
     */
    @Override
    public void onLoadMore() {
        page++;
        mRefreshLayout.setRefreshing(true);
        loadDatas();
    }

    private void loadDatas() {
        // The page is captured so a reply can tell whether it still belongs to the current page.
        // Rollback happens only when no refresh or other load-more has moved page since this
        // request was made.
        final int requestPage = page;
        ApiSubscriberCallBack<BaseResponse<List<Article>>> callBack = new ApiSubscriberCallBack<BaseResponse<List<Article>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Article>> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    int loadSize = response.getData() == null ? 0 : response.getData().size();
                    // A full page of 20 means more may follow: 20 items give hasNext true, 7 items
                    // give false.
                    boolean hasNext = loadSize == 20;
                    // Only a reply to page 0 clears the adapter before adding items.
                    showArticles(response.getData(), requestPage == 0, hasNext);
                } else {
                    if (requestPage > 0 && page == requestPage) {
                        page--;
                        mRecyclerView.loadMoreFinish(false, true);
                    }
                    toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                if (requestPage > 0 && page == requestPage) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                ExpoArticleActivity.this.toasty("获取失败: " + e.getLocalizedMessage());
            }
        };

        // A missing type defaults to the activity type. A type matching neither constant sends no
        // request, so no callback clears the refresh indicator.
        int contentType = getIntent().getIntExtra("type", AppConstants.ARTICLE_TYPE_ACTIVITY);
        if (contentType == AppConstants.ARTICLE_TYPE_ACTIVITY) {
            ApiManager.getInstance().getApiService().queryActivity("", page, 20)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(callBack);
        } else if (contentType == AppConstants.ARTICLE_TYPE_ZIXUN) {
            ApiManager.getInstance().getApiService().queryArticles("", page, 20)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(callBack);
        }
    }

    private void showArticles(List<Article> articles, boolean clear, boolean hasNext) {
        mRefreshLayout.setRefreshing(false);
        if (clear) mAdapter.clearDatas();

        mAdapter.addDatas(articles);

        // isEmpty describes this page alone, so an empty later page still leaves earlier items on
        // screen.
        boolean isEmpty = articles == null || articles.isEmpty();
        mRecyclerView.loadMoreFinish(isEmpty, hasNext);
    }


    @Override
    public void onItemClick(View itemView, int adapterPosition) {
        // Both content types open the same detail screen with the item's id and type. Any other
        // type ignores the tap.
        Article article = (Article) mAdapter.getItem(adapterPosition);
        int contentType = getIntent().getIntExtra("type", AppConstants.ARTICLE_TYPE_ACTIVITY);
        if (contentType == AppConstants.ARTICLE_TYPE_ACTIVITY) {
            ExpoArticleDetailActivity.open(this, article.getId(), contentType);
        } else if (contentType == AppConstants.ARTICLE_TYPE_ZIXUN) {
            ExpoArticleDetailActivity.open(this, article.getId(), contentType);
        }
    }


}
