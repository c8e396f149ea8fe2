/*
 * Shows a paged, pull-to-refresh list of the meetings for one date, filtered by the category id
 * that the hosting ExpoMeetingActivity reports. A refresh resets page to 0 after a short delay,
 * and load-more advances it; both go through loadDatas, which builds the query and applies the
 * response to the adapter and the recycler view. The page counter and currentCategoryId are shared
 * between these entry points and the asynchronous callbacks. The host activity must be an
 * ExpoMeetingActivity, because mActivity is cast to it when the category is read. Tapping a row
 * opens the detail screen for that meeting's id.
 */
package com.garredor.activity.expo.meeting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.ExpoMeetingAdapter;
import com.garredor.bean.meeting.MeetingDate;
import com.garredor.bean.meeting.MeetingList;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 展会的会议列表
 */

public class ExpoMeetingFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        SwipeItemClickListener {

    /**
     * Both views are filled in by ExpoMeetingFragment_ViewBinding and set back to null on unbind,
     * which is why the delayed and network callbacks check mRefreshLayout for null before touching
     * views.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ExpoMeetingAdapter mAdapter;
    /**
     * Category id of the last load. It starts at 0, so if the activity reports, for example, 3
     * when the fragment is first shown, 0 != 3 and onVisibleToUser reloads.
     */
    private int currentCategoryId;

    /**
     * The date travels as a Serializable under the key "date", and getDate reads it back from the
     * arguments on each call.
     */
    public static ExpoMeetingFragment getInstance(MeetingDate date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", date);
        ExpoMeetingFragment fragment = new ExpoMeetingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    /**
     * This expects the fragment to have been built by getInstance; without arguments,
     * getArguments() returns null and this call throws.
     */
    private MeetingDate getDate() {
        return (MeetingDate) getArguments().getSerializable("date");
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mAdapter = new ExpoMeetingAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    /**
     * The list is reloaded only when the activity's category differs from the one last loaded, so
     * switching back to an unchanged fragment keeps its list and scroll position.
     */
    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (currentCategoryId != ((ExpoMeetingActivity) mActivity).getCategoryId()) {
            currentCategoryId = ((ExpoMeetingActivity) mActivity).getCategoryId();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Work is deferred 200 ms, so by the time it runs the view may have been unbound; the
        // category is read again here so the request uses the latest value.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(true);
                currentCategoryId = ((ExpoMeetingActivity) mActivity).getCategoryId();
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page next time.
        page++;
        loadDatas();
    }

    /**
     * Zero-based page index sent with each request. onRefresh sets it to 0, onLoadMore increments
     * it, and failed load-more callbacks step it back.
     */
    private int page;

    private void loadDatas() {
        HashMap<String, Object> map = new HashMap<>();
        // The query always carries cid and page. time2 is added only when a date was supplied and
        // its text is non-blank, so otherwise the list is filtered by category alone.
        map.put("cid", currentCategoryId);
        if (getDate() != null && StringUtils.isNotBlank(getDate().getDate())) {
            map.put("time2", getDate().getDate());
        }
        map.put("page", page);
        // This captures the page this request asked for, so the callbacks can tell a first-page
        // response from a later one even if page has changed meanwhile, for example if a refresh
        // reset it to 0 while a load-more was in flight.
        final int requestPage = page;
        ApiManager.getInstance()
                .getMeetingApiService()
                .getMeetingList(map)
                .compose(RxUtil.<BaseResponse<List<MeetingList>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MeetingList>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MeetingList>> response) {
                        if (mRefreshLayout == null) return;
                        //刷新加载完成
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            List<MeetingList> data = response.getData();
                            // Only a first-page response replaces the list; later pages are
                            // appended.
                            if (requestPage == 0) {
                                mAdapter.clearDatas();
                            }
                            mAdapter.addDatas(data);
                            // More items remain only if page info is present and fewer items are
                            // shown than the total. For example, with a total of 25, 20 rows gives
                            // true and 25 rows gives false.
                            boolean more = response.getPage() != null
                                    && mAdapter.getItemCount() < response.getPage().getTotalcount();
                            // The first argument marks an empty result when the returned page is
                            // null or has no rows.
                            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), more);
                        } else {
                            // Only a load-more is rolled back, and only if page still equals
                            // requestPage. A refresh that already reset page to 0 is left alone.
                            // For example, if page 2 fails, page becomes 1 and load-more stays
                            // enabled.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mRefreshLayout == null) return;
                        //刷新加载完成
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取展会会议数据失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the adapter's current data, so the item is the meeting in that row.
        MeetingList item = mAdapter.getItem(position);
        ExpoMeetingDetailActivity.open(mActivity, item.getId());
    }
}
