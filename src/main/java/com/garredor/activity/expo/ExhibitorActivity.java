/*
 * Lists exhibitors by querying two exhibitor services, one for English entries and one for Chinese
 * entries, and shows the English list first and the Chinese list after it. A pull-to-refresh,
 * starting a search or leaving a search resets the page to 0, while load-more advances it. Each
 * page is fetched from both services at once, at an offset of page times the page size. Each reply
 * updates its own list and empty flag and then rebuilds the whole adapter from both lists, so the
 * order in which the two replies arrive does not change the order shown. Search mode adds the
 * typed company name as a filter, and the back action leaves search mode before it leaves the
 * screen.
 */
package com.garredor.activity.expo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.bean.KeyValueBean;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.ExhibitorAdapter;
import com.garredor.bean.entity.Exhibitor;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ExhibitorActivity extends BaseAppActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, View.OnClickListener, TextWatcher {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.et_search_keyword)
    EditText etSearch;

    private View headerView;
    private ExhibitorAdapter mAdapter;
    /**
     * page is the zero-based page index, and the request offset is page * pageSize, so page 2 asks
     * for entries starting at 40.
     */
    private int page, pageSize = 20;
    /**
     * Set to true after a search starts. It adds the keyword filter to requests, makes each reply
     * close the progress dialog, and makes goBack reset the search instead of leaving the screen.
     */
    private boolean searchMode;
    /**
     * datas holds the Chinese-service entries and enDatas holds the English-service entries. Each
     * is replaced by a page-0 reply and appended to by later pages.
     */
    private List<Exhibitor> datas,enDatas;
    /**
     * Each flag records whether the last reply from its service held no entries. Both start false.
     */
    private boolean enEmpty, cnEmpty;

    /**
     * Request codes for the list picker results handled in onActivityResult, each mapped to the
     * text view that shows the chosen value.
     */
    private final int REQUEST_CODE_EPXO_AREA = 1;
    private final int REQUEST_CODE_PRODUCT_TYPE = 2;
    private final int REQUEST_CODE_COUNTRY_AREA = 3;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exhibitor_search;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展商名单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each keystroke re-checks whether the cancel button should show.
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);

        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView, true);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);

        mAdapter = new ExhibitorAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Clears the adapter and sets the cancel button's visibility before the first delayed
        // refresh loads page 0.
        updateUI();

        onRefresh();
    }


    @Override
    public void onClick(View v) {
        // Only views tagged with a KeyValueBean open the picker. The key becomes the picker title
        // and the flag becomes the request code that onActivityResult later switches on.
        Object tag = v.getTag();
        if (tag == null || !(tag instanceof KeyValueBean)) return;
        KeyValueBean keyValueBean = (KeyValueBean) tag;
        Intent intent = new Intent(this, ListPickerActivity.class);
        intent.putExtra("title", keyValueBean.getKey());
        forward(intent, keyValueBean.getFlag());
    }

    @OnClick({R.id.iv_search_btn, R.id.tv_search_cancel_btn})
    public void onBtncClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_btn:
                doSearch();
                break;
            case R.id.tv_search_cancel_btn:
                goBack();
                break;
        }
    }

    /**
     * Starts a new search from page 0. The list is cleared at once, and a progress dialog shows
     * until a reply from either service closes it.
     */
    @Override
    protected void doSearch() {
        super.doSearch();
        searchMode = true;
        page = 0;
        updateUI();
        showDialog();
        loadDatas();
    }

    private void updateUI() {
        updateSearchBar();
        mAdapter.clearDatas();
    }

    private void updateSearchBar() {
        String keyword = etSearch.getText().toString();
        // The cancel button shows only while the search field holds text: hidden for an empty
        // field, visible after one letter is typed.
        int visible = TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE;
        ViewFindUtils.find(this, R.id.tv_search_cancel_btn).setVisibility(visible);
    }

    @Override
    public void goBack() {
        // In search mode, back clears the keyword and reloads the unfiltered list from page 0
        // instead of closing the screen.
        if (searchMode) {
            //重置查询条件
            this.searchMode = false;
            etSearch.setText("");
            updateUI();
            onRefresh();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onRefresh() {
        // The 200 ms delay postpones both the refresh indicator and the page-0 load. page is reset
        // inside the runnable, so it overrides any load-more that ran during the delay.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                ExhibitorActivity.this.page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page advances before both requests are sent, and a failed request does not step it
        // back.
        page++;
        loadDatas();
    }


    private void loadDatas() {


        // The same params map and offset are sent to both services.
        HashMap<String, Object> params = new HashMap<>();

        if (searchMode) {
            String company = etSearch.getText().toString();
            params.put("company", company);
        }
        // Example: with pageSize 20, page 0 starts at 0 and page 3 starts at 60.
        int start = page * pageSize;

        // English service request. Its reply fills enDatas and enEmpty.
        ApiManager.getInstance().getEmanualApiService("https://en.exhibition.example/app/").queryExhibitors(params, start, 0)
                .compose(RxUtil.applySchedulers()) // 线程处理
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Exhibitor>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Exhibitor>> response) {
                        mRefreshLayout.setRefreshing(false);
                        if (searchMode) closeDialog();
                        if (response.isSuccess()) {
                            // A page-0 reply replaces the list. A later page is appended only when
                            // both the stored list and the new data exist, so if page 0 returned
                            // null data, later pages are not kept.
                            if (page == 0) {
                                enDatas = response.getData();
                            } else {
                                if (enDatas != null && response.getData() != null) {
                                    enDatas.addAll(response.getData());
                                }
                            }
                            // The list is only marked empty once both the English and the Chinese
                            // pages came back empty.
                            int dataCount = response.getData() == null ? 0 : response.getData().size();
                            // The flag reflects only this reply's page, while the other flag keeps
                            // the value from its own service's last reply.
                            enEmpty = dataCount == 0;
                            showDatas(enEmpty && cnEmpty,true);
                        } else {
                            // On an unsuccessful reply, load-more is finished only for later
                            // pages. A page-0 refresh just stops the spinner and shows the
                            // message.
                            if (page > 0) {
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (searchMode) closeDialog();
                        mRefreshLayout.setRefreshing(false);
                        if (page > 0) {
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                    }
                });



        // Chinese service request, handled the same way but writing datas and cnEmpty. The two
        // replies can arrive in either order.
        ApiManager.getInstance().getEmanualApiService("https://cn.exhibition.example/app/").queryExhibitors(params, start, 0)
                .compose(RxUtil.applySchedulers()) // 线程处理
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Exhibitor>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Exhibitor>> response) {
                        mRefreshLayout.setRefreshing(false);
                        if (searchMode) closeDialog();
                        if (response.isSuccess()) {
                            if (page == 0) {
                                datas = response.getData();
                            } else {
                                if (datas != null && response.getData() != null) {
                                    datas.addAll(response.getData());
                                }

                            }

                            int dataCount = response.getData() == null ? 0 : response.getData().size();
                            cnEmpty = dataCount == 0;
                            showDatas(enEmpty && cnEmpty,true);
                        } else {
                            if (page > 0) {
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (searchMode) closeDialog();
                        mRefreshLayout.setRefreshing(false);
                        if (page > 0) {
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                    }
                });

    }


    /**
     * Rebuilds the whole adapter from both stored lists on every reply, English entries first.
     * Every English entry is flagged again on each call, which also covers entries appended since
     * the last call. Both callers pass hasNext as true.
     */
    private void showDatas(boolean isEmpty, boolean hasNext) {
        mRefreshLayout.setRefreshing(false);
        mAdapter.clearDatas();
        if (enDatas != null){
            for (Exhibitor data : enDatas) {
                data.setEng(true);
            }
        }
        mAdapter.addDatas(enDatas);
        mAdapter.addDatas(datas);
        mRecyclerView.loadMoreFinish(isEmpty, hasNext);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSearchBar();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are read, with the chosen value taken from the "data" extra.
        // Unknown request codes are ignored.
        if (resultCode == RESULT_OK) {
            String selectValue = data.getStringExtra("data");
            switch (requestCode) {
                case REQUEST_CODE_EPXO_AREA: {
                    addTextViewByIdAndStr(R.id.tv_exhibitor_expo_area, selectValue);
                    break;
                }
                case REQUEST_CODE_PRODUCT_TYPE:
                    addTextViewByIdAndStr(R.id.tv_exhibitor_product_category, selectValue);
                    break;
                case REQUEST_CODE_COUNTRY_AREA:
                    addTextViewByIdAndStr(R.id.tv_exhibitor_country_area, selectValue);
                    break;
            }
        }
    }
}
