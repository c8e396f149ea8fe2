/*
 * Base for the search tabs: each tab fragment shows a pull-to-refresh, load-more list and fills it
 * through its own doSearch. A refresh can come from a pull, the first lazy load, the activity's
 * search button, or the tab coming into view under a changed keyword. It waits 200 ms, resets page
 * to 0, records the keyword and shows the activity's dialog, then calls doSearch; load-more raises
 * page instead. Subclasses read page and keyword for the request and report back through
 * searchCompleted and showDatas.
 */
package com.garredor.activity.b2b.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseFragment;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public abstract class B2BBaseSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        SwipeItemClickListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView mEmptyTextView;

    /**
     * Zero-based index of the last requested page; 0 marks a fresh list that replaces the old
     * rows.
     */
    protected int page;
    /**
     * Keyword the shown list was searched with, null until the first load.
     */
    protected String keyword;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab swiped into view reloads only if its list was built for other text: a list for
        // "abc" with the field now "abcd" refreshes, and a null keyword before the first load also
        // differs.
        if (isVisibleToUser && isResumed()) {
            if (!getSearchActivity().getSearchKeyword().equals(keyword)) {
                onRefresh();
            }
        }
    }

    protected B2BSearchActivity getSearchActivity() {
        return (B2BSearchActivity) mActivity;
    }

    protected void searchCompleted() {
        getSearchActivity().closeDialog();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Skips the call while the views are not bound.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(true);
                // Reset inside the delayed task, so loadDatas sees page 0 and takes the new
                // keyword.
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // The keyword is captured only when a refresh starts at page 0, so load-more pages keep
        // the keyword of the list already shown.
        if (page == 0) {
            keyword = getSearchActivity().getSearchKeyword();
        }
        getSearchActivity().showDialog();
        doSearch();
    }

    protected void showDatas(List result, boolean clear, boolean hasMore) {
        if (clear) {
            getAdapter().clearDatas();
        }
        getAdapter().addDatas(result);
        // The first argument is true when the page brought no rows, and hasMore decides whether
        // load-more stays enabled.
        mRecyclerView.loadMoreFinish((result == null || result.isEmpty()), hasMore);
        // Only a non-null empty first page shows the empty view; a null result or an empty later
        // page hides it.
        if (clear && result != null && result.size() == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    protected abstract void doSearch();

    protected abstract BaseAdapter getAdapter();
}
