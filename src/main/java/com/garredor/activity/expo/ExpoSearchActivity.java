/*
 * Runs a keyword search over expo articles and shows the results in two tabs, one fragment per
 * article type, all fed by a single shared network query. onCreate builds the tab list and creates
 * one fragment per tab. It wires them to the pager and tab strip, then starts a first search.
 * doSearch shows a dialog and calls loadDatas, which clears the stored result, fetches and stores
 * the response data, then posts a search-expo event. That event tells each fragment to re-read its
 * list through the two result getters.
 */
package com.garredor.activity.expo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.bean.ExpoSearchResponse;
import com.garredor.bean.entity.Article;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpoSearchActivity extends BaseAppActivity {

    @BindView(R.id.et_search_keyword)
    EditText etSearch;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels paired with article type values; the order here sets the tab order and matches
     * mFragments index for index.
     */
    private final List<KeyValueBean> mTabs = new ArrayList<>();

    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navi_search_bar_whit_sliding_tab_layout;
    }

    @Override
    protected void initNaviHeadView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint("请输入关键字");
        etSearch.setOnEditorActionListener(this);
        mTabs.add(new KeyValueBean("展会活动", AppConstants.ARTICLE_TYPE_ACTIVITY));
        mTabs.add(new KeyValueBean("展会资讯", AppConstants.ARTICLE_TYPE_ZIXUN));

        for (KeyValueBean bean : mTabs) {
            // The value is cast to int, so each tab value must hold an Integer; the fragment keeps
            // it in its arguments to choose which result list it shows.
            mFragments.add(ExpoSearchFragment.getInstance((int) bean.getValue()));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), mTabs, mFragments);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // Searches as soon as the screen opens, using whatever the search field holds at that
        // moment.
        doSearch();
    }

    @OnClick(R.id.iv_search_btn)
    public void onBtnClick(View v) {
        if (v.getId() == R.id.iv_search_btn) {
            doSearch();
        }
    }

    @Override
    public void doSearch() {
        super.doSearch();

        // 先显示 Dialog, loadDatas 里的搜索是异步的，close dialog 在接口返回后。
        showDialog();
        loadDatas();
    }

    public String getSearchKeyword() {
        return etSearch.getText().toString();
    }

    public List<Article> getZixunResults() {
        // Returns null, not an empty list, until a search succeeds, and also while a new request
        // is in flight; the fragment treats null differently from an empty list when deciding
        // whether to show its empty hint.
        return searchResult == null ? null : searchResult.getInformation();
    }

    public List<Article> getActivityResults() {
        return searchResult == null ? null : searchResult.getActivity();
    }

    /**
     * Shared result of the last search; null before any success, from the start of each new
     * request, and after a failed or unsuccessful response.
     */
    private ExpoSearchResponse searchResult;

    private void loadDatas() {
        // Cleared first so both getters report null until the new response arrives, instead of
        // returning the previous keyword's results.
        searchResult = null;

        ApiManager.getInstance()
                .getApiService()
                .searchExpo(getSearchKeyword(), 1, 100)
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<ExpoSearchResponse>>() {

                    @Override
                    public void onSuccess(BaseResponse<ExpoSearchResponse> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            searchResult = response.getData();
                        } else {
                            toasty(response.getMessage());
                        }

                        // 通知子 Fragment 搜索结束
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SEARCH_EXPO, "搜索完成"));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        // The failure path posts the same flag, so fragments refresh either way
                        // and see a null result.
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SEARCH_EXPO, "搜索出错"));
                        toasty("搜索展会资讯/活动出错: " + e.getLocalizedMessage());
                    }
                });
    }
}
