/*
 * Supplier tab: calls searchCompany with the captured keyword, an empty filter map, a row offset
 * of page times 20 and a limit of 20, and feeds the companies to showDatas. Page 0 replaces the
 * list and later pages append. A short page stops load-more, and a failed load-more gives its page
 * back. Tapping a row opens the supplier detail screen for that company's user id.
 */
package com.garredor.activity.b2b.search;

import android.view.View;

import com.cc.base.BaseAdapter;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.adapter.SupplierListAdapter;
import com.garredor.bean.entity.Company;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SupplierSearchFragment extends B2BBaseSearchFragment{

    private SupplierListAdapter mAdapter;

    @Override
    protected void doSearch() {
        // Copied so the reply is checked against the page it requested; with an offset of page*20,
        // requestPage 3 fetches rows from 60.
        final int requestPage = page;
        // this endpoint takes a row offset rather than a page index
        ApiManager.getInstance().getCPhIApiService().searchCompany(keyword, new HashMap<String, Object>(), page* 20, 20).compose(RxUtil.<BaseResponse<List<Company>>>applySchedulers())
                .unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Company>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Company>> response) {
                            // A reply after the views were cleared is dropped.
                            if (mRefreshLayout==null){
                                return;
                            }
                            searchCompleted();
                            if (response.isSuccess()) {
                                int result = response.getData()==null?0:response.getData().size();
                                // Exactly 20 rows means another page may exist; 7 rows or a null
                                // list ends load-more.
                                boolean hasMore = result == 20;
                                showDatas(response.getData(), requestPage==0, hasMore);
                            } else {
                                // Page is returned only for a load-more that is still current: 2
                                // goes back to 1, so the next scroll re-requests offset 40.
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
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("搜索供应商失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter==null){
            mAdapter = new SupplierListAdapter(getSearchActivity());
        }
        return mAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the adapter's rows; the company's user id is what the detail screen
        // receives.
        Company info = (Company) getAdapter().getItem(position);
        SupplierDetailActivity.open(getSearchActivity(),info.getUserid());
    }
}
