/*
 * Shows a paged list of VR showroom entries from the API, with pull-to-refresh and load-more, and
 * opens a web page for a tapped entry. The shared page field links onRefresh, onLoadMore and
 * loadDatas: a refresh resets it to 0, and load-more increments it before each request. Each
 * request keeps its own page number, so a reply is handled by the page it was asked for. A
 * successful reply goes to showVRDatas, which clears the list only for page 0; a failure goes to
 * loadFailed, which undoes the page increment.
 */
package com.garredor.activity.b2b;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.adapter.VRAdapter;
import com.garredor.bean.entity.B2BVR;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class VRActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private VRAdapter mAdapter;
    /**
     * Zero-based page index; loadDatas turns it into an offset of page * 20.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "VR展厅");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final argument and the empty header view are handled inside AppUtil and the recycler
        // library.
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);

        mRecyclerView.addHeaderView(AppUtil.createEmptyView(this));

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new VRAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The 200 ms delay also applies to the first load, which onCreate starts by calling this
        // method. The page is reset inside the delayed runnable, so a load-more in that window
        // still reads the old page.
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
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Captured so that the callbacks test the page this request was for. Example: page is 2,
        // so the request asks for offset 40 and limit 20, and requestPage stays 2 even if page
        // changes while the request is in flight.
        final int requestPage = page;
        ApiManager.getInstance().getCPhIApiService().getVRList(page * 20, 20)
                .compose(RxUtil.<BaseResponse<List<B2BVR>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BVR>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<B2BVR>> response) {
                        if (response.isSuccess()) {
                            // More pages are assumed only when exactly 20 rows arrive. With 20
                            // rows the next load-more asks for the next offset; with 19 rows or a
                            // null list, load-more is turned off.
                            boolean canLoadMore = (response.getData() == null ? 0 : response.getData().size()) == 20;
                            // Only a reply for page 0 replaces the list; replies for later pages
                            // are appended.
                            showVRDatas(response.getData(), requestPage == 0, canLoadMore);
                        } else {
                            loadFailed(requestPage);
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the refresh spinner is stopped and page goes back to its
                        // previous value.
                        loadFailed(requestPage);
                        mActivity.toasty("获取VR数据失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The rollback happens only for a load-more page, and only if no newer load has moved page in
     * the meantime. Example: page 3 fails while page is still 3, so page becomes 2 and the next
     * load-more asks for page 3 again. A failed refresh leaves page at 0.
     */
    private void loadFailed(int requestPage) {
        mRefreshLayout.setRefreshing(false);
        if (requestPage > 0 && page == requestPage) {
            page--;
        }
        // Per the recycler library's loadMoreFinish(dataEmpty, hasMore), this reports the list as
        // not empty and more as available, so load-more stays possible after the error.
        mRecyclerView.loadMoreFinish(false, true);
    }

    private void showVRDatas(List<B2BVR> list, boolean clear, boolean canLoadMore) {
        mRefreshLayout.setRefreshing(false);
        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        // The first argument is true when this page brought no rows; canLoadMore decides whether
        // the footer offers more.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), canLoadMore);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        B2BVR vr = mAdapter.getItem(position);
        WebViewActivity.openUrl(VRActivity.this, vr.getTitle(), vr.getFromurl());
    }
}
