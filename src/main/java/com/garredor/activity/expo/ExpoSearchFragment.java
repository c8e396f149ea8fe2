/*
 * Shows one of the two expo search result lists in a pull-to-refresh recycler, choosing the list
 * by the type stored in its arguments. It never fetches data itself; it reads results from the
 * host ExpoSearchActivity. It renders them when it becomes visible, and again whenever the
 * search-expo event arrives over EventBus on the main thread. Pulling to refresh asks the activity
 * to search again, and tapping a row opens the detail screen for that article with this fragment's
 * type. It must be hosted in ExpoSearchActivity, because it casts its activity to that class.
 */
package com.garredor.activity.expo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.adapter.ExpoArticleAdapter;
import com.garredor.bean.entity.Article;
import com.garredor.interfaces.AppConstants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpoSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener {

    @BindView(R.id.empty_view)
    TextView mEmptyTextView;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private ExpoArticleAdapter mAdapter;

    /**
     * Stores the article type under "type", the only argument the fragment reads.
     */
    public static ExpoSearchFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ExpoSearchFragment fragment = new ExpoSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {

        // Registration is checked again on visibility and removed in onDestroyView, so events do
        // not reach a fragment whose views are gone.
        EventBus.getDefault().register(this);
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new ExpoArticleAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    private ExpoSearchActivity getSearchActivity() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        return (ExpoSearchActivity) mActivity;
    }

    private boolean isActivityMode() {
        // A missing "type" defaults to activity mode; any value other than the activity type shows
        // the information list.
        return getArguments().getInt("type", AppConstants.ARTICLE_TYPE_ACTIVITY) == AppConstants.ARTICLE_TYPE_ACTIVITY;
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();

        // Refills from whatever the activity holds now, which is null while a search is running.
        setupDatas();

        // Re-registers when onDestroyView has unregistered this fragment and it becomes visible
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setupDatas() {
        if (isActivityMode()) {
            mAdapter.fillDatas(getSearchActivity().getActivityResults());

            // The empty hint shows only for a non-null empty list; null (no result yet or a failed
            // search) hides it. Example: a successful search with zero activities makes it
            // VISIBLE, while a failed search makes it GONE.
            if (getSearchActivity().getActivityResults() != null && getSearchActivity().getActivityResults().size() == 0) {
                mEmptyTextView.setVisibility(View.VISIBLE);
            } else {
                mEmptyTextView.setVisibility(View.GONE);
            }
        } else {
            mAdapter.fillDatas(getSearchActivity().getZixunResults());

            if (getSearchActivity().getZixunResults() != null && getSearchActivity().getZixunResults().size() == 0) {
                mEmptyTextView.setVisibility(View.VISIBLE);
            } else {
                mEmptyTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the search-expo event arrives, which the activity posts on
        // both success and failure.
        mRefreshLayout.setRefreshing(true);
        // Starts a shared search, so the other tab's fragment also receives the completion event
        // and refreshes.
        getSearchActivity().doSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Events with any other flag are ignored.
        if (messageEvent.getFlag() == AppConstants.EVENT_MSG_FLAG_SEARCH_EXPO) {
            mRefreshLayout.setRefreshing(false);
            setupDatas();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's current list, which is the last one passed to fillDatas.
        Article article = (Article) mAdapter.getItem(position);
        if (isActivityMode()) {
            ExpoArticleDetailActivity.open(getSearchActivity(), article.getId(), AppConstants.ARTICLE_TYPE_ACTIVITY);
        } else {
            ExpoArticleDetailActivity.open(getSearchActivity(), article.getId(), AppConstants.ARTICLE_TYPE_ZIXUN);
        }
    }
}
