/*
 * Purchase tab: runs buySearch with the captured keyword, the page index and a page size of 20,
 * then shows the rows through showDatas, replacing the list on page 0 and appending otherwise. A
 * success, an error reply and a transport failure each close the dialog and stop the refresh
 * spinner first.
 */
package com.garredor.activity.b2b.search;

import android.view.View;

import com.cc.base.BaseAdapter;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.adapter.PurchaseAdapter;
import com.garredor.bean.entity.B2BBuy;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PurchaseSearchFragment extends B2BBaseSearchFragment{
    private PurchaseAdapter mAdapter;

    @Override
    protected void doSearch() {
        // Kept so the reply is judged against the page it asked for, even if page moved meanwhile.
        final int requestPage = page;
        ApiManager.getInstance().getCPhIApiService().buySearch(keyword,page, 20).compose(RxUtil.<BaseResponse<List<B2BBuy>>>applySchedulers())
                .unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BBuy>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<B2BBuy>> response) {
                            // A reply arriving after the views were cleared is ignored.
                            if (mRefreshLayout==null){
                                return;
                            }
                            searchCompleted();
                            if (response.isSuccess()) {
                                int result = response.getData()==null?0:response.getData().size();
                                // A page of exactly 20 rows leaves load-more on; fewer rows end
                                // it.
                                boolean hasMore = result == 20;
                                showDatas(response.getData(), requestPage==0, hasMore);
                            } else {
                                // A failed page above 0 is given back only if no newer request
                                // changed page. If page 3 fails, page returns to 2 and the next
                                // scroll retries 3; refresh failures leave page at 0.
                                if (requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(response.getMessage());
                            }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mRefreshLayout==null){
                            return;
                        }
                        searchCompleted();
                        // A transport failure gets the same rollback as an error reply.
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("搜索紧急采购数据失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter==null){
            mAdapter = new PurchaseAdapter(getSearchActivity());
        }
        return mAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
