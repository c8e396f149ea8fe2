/*
 * Shows one tab of expo search results, either activities or news depending on the type argument,
 * using result lists held by the host ExpoSearchActivity. Pull-to-refresh asks the host to search
 * again. The list is refilled when a MessageEvent with the search-expo flag arrives on the main
 * thread. Tapping a row opens IndustryNewsDetailActivity for that article. The fragment subscribes
 * to EventBus in initView and unsubscribes in onDestroyView.
 */
package com.garredor.activity.industry;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.activity.expo.ExpoSearchActivity;
import com.garredor.adapter.ExpoArticleAdapter;
import com.garredor.bean.entity.Article;
import com.garredor.interfaces.AppConstants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果列表
 */

public class ExpoSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ExpoArticleAdapter mAdapter;

    public static ExpoSearchFragment getInstance(int type) {
        // The type is stored in the arguments so it is restored with the fragment; isActivityMode
        // reads it back from there.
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
        EventBus.getDefault().register(this);

        AppUtil.initRefreshRecyclerView(mActivity,mRefreshLayout, mRecyclerView, true);

        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new ExpoArticleAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    private ExpoSearchActivity getSearchActivity() {
        // The cast throws ClassCastException if the host is any other activity.
        return (ExpoSearchActivity) mActivity;
    }

    private boolean isActivityMode() {
        // A missing type counts as activity mode, because the default value equals the constant it
        // is compared with.
        return getArguments().getInt("type", AppConstants.ARTICLE_TYPE_ACTIVITY) == AppConstants.ARTICLE_TYPE_ACTIVITY;
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();

        setupDatas();
    }

    private void setupDatas() {
        if (isActivityMode()) {
            mAdapter.fillDatas(getSearchActivity().getActivityResults());
        } else {
            mAdapter.fillDatas(getSearchActivity().getZixunResults());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the search event arrives and onEvent turns it off.
        mRefreshLayout.setRefreshing(true);
        getSearchActivity().doSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister from throwing if initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag() == AppConstants.EVENT_MSG_FLAG_SEARCH_EXPO) {
            mRefreshLayout.setRefreshing(false);
            setupDatas();
        }
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Activity results open with NEWS_TYPE_ACTIVITY, while news results use the overload
        // without a type. The article id is passed as a string.
        Article news = (Article) mAdapter.getItem(adapterPosition);
        if (isActivityMode()) {
            IndustryNewsDetailActivity.open(getSearchActivity(), String.valueOf(news.getId()),
                    IndustryNewsDetailActivity.NEWS_TYPE_ACTIVITY);
        } else {
            IndustryNewsDetailActivity.open(getSearchActivity(), String.valueOf(news.getId()));
        }
    }
}
